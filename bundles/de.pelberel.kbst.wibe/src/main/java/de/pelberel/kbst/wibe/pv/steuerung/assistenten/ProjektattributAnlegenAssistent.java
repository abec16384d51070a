package de.pelberel.kbst.wibe.pv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.seiten.ProjektAttributAnlegenSeite1;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Ein Assistent zum Anlegen von Projektattributen.<br>
 * 
 */
public class ProjektattributAnlegenAssistent
	extends AbstraktAssistent {

	public static final String ID_ASSISTENT =
		"ProjektattributAnlegenAssistent"; //$NON-NLS-1$

	private ProjektWO m_Projekt;

	private ProjektAttributAnlegenSeite1 m_Seite1 = null;

	/**
	 * Konstruiert einen Projektattribute-Anlegen-Assistenten.<br>
	 * @param projekt das Projekt, zu dem das Projektattribut hinzugefügt werden
	 *            soll
	 */
	public ProjektattributAnlegenAssistent(ProjektWO projekt) {

		// The identifier is also the prefix of the image text key, read back below via holenId() +
		// "Image".
		super(
			ID_ASSISTENT,
			TextePV.holenText("ProjektattributAnlegenAssistentName"));

		/* Erzeuge die URL des Bildpfades */
		try {
			// The image path is resolved relative to the plug-in URL; a malformed path is only
			// logged, so the wizard still opens without an image.
			setzenImage(
				new URL(
					Einschub.holenURL(),
					TextePV.holenText(holenId() + "Image")));
		} catch (MalformedURLException e) {
			Protokollierung.protokollierenFehler(
				Einschub.holenInstanz(),
				e);
		}
		/* Speichern Sie das Projekt */
		m_Projekt = projekt;

	} /* ctor */

	/**
	 * Liefert das Projekt, auf das sich der Assistent bezieht.
	 * @return das Projekt
	 */
	public ProjektWO holenProjekt()

	{
		return m_Projekt;
	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#addPages()
	 * @see org.eclipse.jface.wizard.Wizard
	 */
	/**
	 * {@inheritDoc}
	 */
	public void addPages() {

		// The page is created here and not in the constructor, so m_Seite1 stays null until the
		// wizard framework calls addPages.
		m_Seite1 = new ProjektAttributAnlegenSeite1();

		addPage(m_Seite1);

	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#ausfuehren()
	 */
	/**
	 * {@inheritDoc}
	 */
	protected boolean ausfuehren() throws FachlicheAusnahme {

		boolean ergebnis = false;

		/*
		 * Hole die Daten, mit denen das neue Projektattribut erzeugt werden
		 * sollen
		 */
		String name = m_Seite1.holenProjektattributName();

		/* Prüfe, ob dieser Name schon vergeben ist */
		boolean istAttributVorhanden =
			ProjektverwaltungModellFabrik.holenProjektInformation().istProjektattributVorhanden(
				m_Projekt,
				name);

		// A duplicate name opens an error message and returns false, so the wizard stays open for
		// a different name.
		if (istAttributVorhanden) {
			/*
			 * Es existiert schon ein Attribut mit diesem Namen. Zeige eine
			 * Fehlermeldung für diesen Fall
			 */
			Fehlermeldung.oeffnen(
				getShell(),
				TextePV.holenText("AttributnameVorhanden"),
				name);

		} else {
			// The attribute is built locally first; the model call returns the stored instance,
			// which replaces it.
			ProjektattributWO attribut = new ProjektattributWO(name);

			attribut.setzenWert(
				m_Seite1.holenProjektattributWert());

			/* Lege das Projektattribut im Modell an */
			attribut =
				ProjektverwaltungModellFabrik
					.holenProjektModell()
					.anlegenProjektattribut(
					m_Projekt,
					attribut);

			/* Hole die Projektattribute neu */
			ProjektattributWOListe attribute =
				ProjektverwaltungModellFabrik.holenProjektInformation().holenProjektattributListe(
					m_Projekt.holenID());

			/* Setze die Projektattribute im Projekt */
			m_Projekt.setzenProjektattribute(attribute);

			/* Setze das Projekt in den Zustand geändert */
			ProjektverwaltungSteuerungFabrik
				.holenProjektVerwaltung()
				.setzenProjektGeaendert();

			/* Anzeigen der Projektattribute sicherstellen */
			ProjektverwaltungSteuerungFabrik
				.holenProjektVerwaltung()
				.anzeigenProjektattribute(
					m_Projekt);

			// Only reached after the attribute was stored, the project list was reloaded and the
			// project was marked as changed.
			ergebnis = true;

		}

		return ergebnis;
	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent
	 * #auswertenNachricht(int, java.lang.String)
	 */
	/**
	 * {@inheritDoc}
	 */
	protected void auswertenNachricht(int nachricht, String erzeugerId)
		throws FachlicheAusnahme {
	} /* auswertenNachricht */

}
