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
import de.pelberel.kbst.wibe.pv.steuerung.seiten.ProjektAttributLoeschenSeite1;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.swt.widgets.Composite;

/**
 * Ein Assistent zum Löschen von Projektattributen.<br>
 * 
 */
public class ProjektattributeLoeschenAssistent
	extends AbstraktAssistent {

	public static final String ID_ASSISTENT =
		"ProjektattributeLoeschenAssistent"; //$NON-NLS-1$

	private ProjektWO m_Projekt;

	private ProjektAttributLoeschenSeite1 m_Seite1 = null;

	/**
	 * Konstruiert einen Projektattribute-Löschen-Assistenten.<br>
	 * @param projekt das Projekt, aus dem ein Projektattribut gelöscht
	 *            werden soll
	 */
	public ProjektattributeLoeschenAssistent(ProjektWO projekt) {

		// The identifier also forms the key of the image text read just below.
		super(
			ID_ASSISTENT,
			TextePV.holenText("ProjektattributeLoeschenAssistentName"));

		/* Erzeuge die URL des Bildpfades */
		try {
			// A malformed image URL is only logged; the wizard works without an image.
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

	/**
	 * {@inheritDoc}
	 */
	public void addPages() {

		m_Seite1 = new ProjektAttributLoeschenSeite1();

		addPage(m_Seite1);

	}

	/**
	 * {@inheritDoc}
	 */
	public void createPageControls(Composite pageContainer) {

		// The page controls must exist before the list is passed on, so the super call has to come
		// first.
		super.createPageControls(pageContainer);

		/* Übergebe die Projektattribute, die Seite 1 anzeigen soll */
		m_Seite1.setzenProjektattributListe(
			m_Projekt.holenProjektattribute());

	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#ausfuehren()
	 */
	/**
	 * {@inheritDoc}
	 */
	protected boolean ausfuehren() throws FachlicheAusnahme {

		ProjektattributWO attribut =
			m_Seite1.holenProjektattribut();

		boolean ergebnis = false;

		// Without a selection an error is shown and false is returned, keeping the wizard open.
		if (attribut == null) {

			Fehlermeldung.oeffnen(
				getShell(),
				TextePV.holenText("KeinAttributAusgewaehlt"));

		} else {

			/* Lösche das Projektattribut */
			ProjektverwaltungModellFabrik
				.holenProjektModell()
				.loeschenProjektattribut(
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

			// True only after deletion, reload of the attribute list and marking the project as
			// changed.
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
	protected void auswertenNachricht(int nachricht, String text)
		throws FachlicheAusnahme {
	} /* auswertenNachricht */

}
