package de.pelberel.kbst.wibe.pv.steuerung.assistenten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.basis.jface.Benutzerhinweis;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.seiten.VersionLoeschenSeite1;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Ein Assistent zum Löschen von Versionen.<br>
 * 
 */
public class VersionLoeschenAssistent
	extends AbstraktAssistent {

	public static final String ID_ASSISTENT =
		"VersionLoeschenAssistent"; //$NON-NLS-1$

	private VersionLoeschenSeite1 m_Seite1;

	private ProjektIOListe m_Projekte;

	private VersionIO m_Version;

	private ProjektWO m_Projekt;

	/**
	 * Erzeugt einen neuen Löschen-Assistenten für Versionen der Projekte des
	 * Benutzers.<br>
	 * @param benutzer der Nutzer, für den der Assistent aufgemacht wird
	 */
	public VersionLoeschenAssistent(BenutzerWO benutzer)
		throws KatalogNichtVorhandenAusnahme,
			ProjektNichtVorhandenAusnahme,
			BenutzerNichtVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			BenutzerNichtAngemeldetAusnahme,
			ZugriffVerweigertAusnahme {

		// The identifier also serves as prefix of the image text key.
		super(ID_ASSISTENT, TextePV.holenText("VersionLoeschenAssistentName"));

		/* Erzeuge die URL des Bildpfades */
		try {
			// A malformed image URL is only logged; construction goes on.
			setzenImage(
				new URL(
					Einschub.holenURL(),
					TextePV.holenText(holenId() + "Image")));
		} catch (MalformedURLException e) {
			Protokollierung.protokollierenFehler(
				Einschub.holenInstanz(),
				e);
		}

		/* Hole die Projekte des Benutzers */
		m_Projekte =
			ProjektverwaltungModellFabrik
				.holenProjektInformation()
				.holenProjektInfoListe(benutzer);

	} /* ctor */

	/**
	 * {@inheritDoc}
	 */
	public void addPages() {

		m_Seite1 = new VersionLoeschenSeite1();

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

		m_Version = m_Seite1.holenAusgewaehlteVersion();

		// Without a selected version an error is shown and false keeps the wizard open.
		if (m_Version == null) {

			Fehlermeldung.oeffnen(
				getShell(),
				TextePV.holenText("VersionAuswaehlen"));

		} else {

			/* hole das Projekt, welches die zu löschende Version enthält */
			m_Projekt = m_Seite1.holenAusgewaehltesProjekt();

			// A selected version implies a selected project; a null here fails the assertion.
			Assert.isNotNull(
				m_Projekt,
				getClass()
					+ ":ausfuehren:" + "holenAusgewaehltesProjekt"); //$NON-NLS-1$ //$NON-NLS-2$

			/* Prüfe, ob diese Version Teil einer Analyse ist, wenn ja -> Abbruch */
			if (WiBeFabrik
				.holenAnalyseInformation()
				.istVersionTeilEinerAnalyse(
					m_Version.holenID())) {

				/* Zeige die Fehlermeldung */
				Fehlermeldung.oeffnen(
					getShell(),
					TextePV.holenText("VersionInAnalyse"),
					m_Version.holenName());

			} else

			if (SicherheitsAbfrage.oeffnen(
				getShell(),
				TextePV.holenText("VersionLoeschenFrage"),
				m_Version.holenName())) {

				/* Hole die Version aus der Datenbank */
				Integer versionId = m_Version.holenID();

				// Declining the safety question leaves the result false, so the wizard stays open.
				try {
					// The full version is loaded by its ID because the selection holds only the
					// info object.
					VersionWO v =
						WiBeFabrik
							.holenProjektInformation()
							.holenVersion(
							versionId);

					/* Lösche die Version */
					ProjektverwaltungModellFabrik
						.holenProjektModell()
						.loeschenVersion(
							v,
							m_Projekt.holenID());

					/* Setze das Projekt in den Zustand geändert */
					ProjektverwaltungSteuerungFabrik
						.holenProjektVerwaltung()
						.setzenProjektGeaendert();
				} catch (DatensatzGeloeschtAusnahme ausnahme) {
					/*
					 * Zeige dem Benutzer, daß der Datensatz, den er versucht zu
					 * löschen, schon gelöscht worden ist
					 */
					Benutzerhinweis.oeffnen(
						getShell(),
						TextePV.holenText("VersionNichtVorhanden"),
						m_Version.holenName());
				} /* try */

				/* Alles o.k. */
				ergebnis = true;

			} /* if */

		} /* if */

		// True also when the version was already deleted elsewhere; the user only gets a notice in
		// that case.
		return ergebnis;
	}

	/**
	 * {@inheritDoc}
	 */
	public void createPageControls(Composite pageContainer) {

		super.createPageControls(pageContainer);

		/* Initialisiere Seite 1 (Wizard) */

		m_Seite1.setzenProjektInfos(m_Projekte);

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

	/**
	 * Liefert die ausgewählte zu löschende Version.<br>
	 * @return ausgewählte Version
	 */
	public VersionIO holenAusgewaehlteVersion() {
		// Null until ausfuehren has run, and still null when nothing was selected.
		return m_Version;
	}

	/**
	 * Liefert das ausgewählte Projekt
	 * @return ausgewähltes Projekt
	 */
	public ProjektWO holenAusgewaehltesProjekt() {
		// Set only once a version was selected in ausfuehren; otherwise null.
		return m_Projekt;
	}

}
