package de.pelberel.kbst.wibe.pv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.IAlternativeErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IVersionErzeuger;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.steuerung.seiten.VersionAnlegenSeite1;
import de.pelberel.kbst.wibe.pv.steuerung.seiten.VersionAnlegenSeite2;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Ein Assistent zum Anlegen einer Version.<br>
 * 
 */
public class VersionAnlegenAssistent
	extends AbstraktAssistent
	implements IBeobachter {

	public static final String ID_ASSISTENT = "VersionAnlegenAssistent"; //$NON-NLS-1$

	private ProjektWO m_Projekt;

	private VersionWO m_Version;

	private VersionAnlegenSeite1 m_Seite1;

	private VersionAnlegenSeite2 m_Seite2;

	private IVersionErzeuger m_VersionsErzeuger;

	private IAlternativeErzeuger m_AlternativenErzeuger;

	/**
	 * Next free number: highest existing version number plus one, e.g. highest 3 gives 4.
	 */
	private int m_Versionsnummer;

	/**
	 * Read once at construction; versions added afterwards do not appear on page 1.
	 */
	private VersionIOListe m_VersionsListe;

	/**
	 * Erzeugt einen neuen Anlegen-Assistenten für eine Version des übergebenen
	 * Projekts.<br>
	 * @param projekt das Projekt, zu dem die Version angelegt werden soll
	 */
	public VersionAnlegenAssistent(ProjektWO projekt)
		throws DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {

		super(ID_ASSISTENT, TextePV.holenText("VersionAnlegenAssistentName"));

		/* Erzeuge die URL des Bildpfades */
		try {
			// A malformed image URL is only logged, not thrown, so construction continues.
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

		// The version creator is bound to the project before any page can use it.
		m_VersionsErzeuger =
			ProjektverwaltungModellFabrik.holenVersionsErzeuger();
		m_VersionsErzeuger.setzenProjekt(m_Projekt);

		// The alternative creator is taken from the factory unchanged; its number is set later in
		// createPageControls.
		m_AlternativenErzeuger =
			ProjektverwaltungModellFabrik.holenAlternativeErzeuger();

		/*
		 * Hole die höchste Versionsnummer des Projekts, damit die Versionen
		 * nummeriert werden können
		 */
		m_Versionsnummer =
			ProjektverwaltungModellFabrik
				.holenProjektInformation()
				.holenHoechsteVersionsnummer(
				m_Projekt.holenID()).intValue()
				+ 1;

		/* Hole die Versionen des Projekts */
		m_VersionsListe =
			ProjektverwaltungModellFabrik
				.holenProjektInformation()
				.holenVersionInfoListe(m_Projekt.holenID());

	} /* ctor */

	/**
	 * Liefert die angelegte Version.
	 * @return die Version
	 */
	public VersionWO holenVersion() {
		return m_Version;
	}

	/**
	 * {@inheritDoc}
	 */
	public void addPages() {

		// Both pages get the creators and register this wizard as observer, so their messages
		// reach auswertenNachricht.
		m_Seite1 = new VersionAnlegenSeite1(m_VersionsErzeuger);

		m_Seite1.anmeldenBeobachter(this);

		addPage(m_Seite1);

		m_Seite2 = new VersionAnlegenSeite2(m_AlternativenErzeuger);

		m_Seite2.anmeldenBeobachter(this);

		addPage(m_Seite2);

	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent
	 * #createPageControls(org.eclipse.swt.widgets.Composite)
	 */
	/**
	 * {@inheritDoc}
	 */
	public void createPageControls(Composite pageContainer) {

		// Pages are filled only after their controls exist, hence the super call first.
		super.createPageControls(pageContainer);

		/* Initialisiere Seite 1 */

		Integer nr = new Integer(m_Versionsnummer);

		// The creator gets the same number that appears in the proposed name, e.g. version 4 with
		// the default text followed by 4.
		m_VersionsErzeuger.setzenNummer(nr);

		/* Schlage einen Namen für die Version vor */
		m_Seite1.setzenName(
			TextePV.holenText("VersionNameDefault") + nr);

		m_Seite1.setzenVersionenInfo(m_VersionsListe);

		/* Initialisiere Seite 2 */
		nr = new Integer(1);

		// A new version always starts with alternative number 1.
		m_AlternativenErzeuger.setzenNummer(nr);

		/* Schlage einen Namen für die Alternative vor */
		m_Seite2.setzenName(
			TextePV.holenText("AlternativeNameDefault") + nr);

	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#ausfuehren()
	 */
	/**
	 * {@inheritDoc}
	 */
	protected boolean ausfuehren() throws FachlicheAusnahme {

		/*
		 * Daten in den VersionsErzeuger setzen und die Version erzeugen.
		 */

		/* Versionseinstellungen an Erzeuger übergeben (von Seite 1) */
		m_Seite1.setzenDatenInErzeuger();

		/*
		 * Alternativeneinstellungen an Alternativenerzeuger übergeben (von
		 * Seite 2)
		 */
		m_Seite2.setzenDatenInErzeuger();

		/* Alternative erzeugen */
		AlternativeWO alternative = m_AlternativenErzeuger.erzeugenAlternative();

		/* Alternative dem Versionserzeuger zuordnen */
		m_VersionsErzeuger.setzenAktuelleAlternative(alternative);

		// The alternative must be assigned to the version creator before the version is built.
		m_Version = m_VersionsErzeuger.erzeugenVersion();

		/* Speichere die Version */

		if (m_Seite1.istMitDatenUebernahme()) {
			/*
			 * Kopiere die Eingabedaten der kopierten Version in die neue
			 * Version
			 */
			m_Version =
				ProjektverwaltungModellFabrik.holenProjektModell().kopierenVersion(
					m_Seite1.holenVersionInfo(),
					m_Projekt,
					m_Version,
					m_Seite1.istNotizenUebernahmeGewaehlt());

		} else {
			/* Erzeuge eine neue Version */
			m_Version =
				ProjektverwaltungModellFabrik.holenProjektModell().anlegenVersion(
					m_Projekt,
					m_Version);

		} /* if */

		/* Alles o.k. */
		return true;

	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent
	 * #auswertenNachricht(int, java.lang.String)
	 */
	/**
	 * {@inheritDoc}
	 */
	protected void auswertenNachricht(
			int nachricht,
			String erzeugerId)
		throws FachlicheAusnahme {

		// Only message 10 from page 1 is handled; all other messages are ignored.
		switch (nachricht) {

			// Page 1 reports a change of its input.
			case SEITE_VOLLSTAENDIG :
				if ("VersionAnlegenSeite1".equals(erzeugerId)) {

					// With data takeover a source version must be chosen; page 2 then counts as
					// complete as well.
					if (m_Seite1.istMitDatenUebernahme()) {
						/*
						 * Der Nutzer übernimmt Daten einer bestehenden
						 * Version, hole diese aus Seite 1
						 */
						VersionIO info = m_Seite1.holenVersionInfo();

						/* Stelle sicher, dass eine Version gewählt ist */
						Assert.isNotNull(
							info,
							getClass()
								+ ":benachrichtigen:" //$NON-NLS-1$
								+ "version"); //$NON-NLS-1$

						/* Erkläre die Seite zur komplett bearbeiteten Seite */
						m_Seite2.setPageComplete(true);

					} /* if */

					/* Erkläre die Seite zur komplett bearbeiteten Seite */
					m_Seite1.setPageComplete(true);

				} /* if */

				// Page 1 is marked complete in every case of this message, with or without
				// takeover.
				break;

		} /* switch */

	}

}
