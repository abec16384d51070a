/*
 * Wizard that creates a new alternative in a chosen version of a project, either empty or as a
 * copy of an existing alternative. The constructor loads the project's version list, and
 * createPageControls passes it to the first page with the project's current version preselected.
 * The wizard observes both pages: when the first page reports itself complete, it loads the chosen
 * version into m_Version, proposes the next alternative number and name, and gives the second page
 * that version's alternatives. ausfuehren later uses m_Version and the shared
 * IAlternativeErzeuger, filled by page two, to create or copy the alternative.
 */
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
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.steuerung.seiten.AlternativeAnlegenSeite1;
import de.pelberel.kbst.wibe.pv.steuerung.seiten.AlternativeAnlegenSeite2;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

public class AlternativeAnlegenAssistent extends AbstraktAssistent implements IBeobachter {
	/**
	 * Passed to the base class as the wizard ID; the image text key is holenId() followed by
	 * "Image".
	 */
	public final static String ID_ASSISTENT = "ProjektalternativeAnlegenAssistent";

	private ProjektWO m_Projekt;
	private VersionWO m_Version;
	/**
	 * One creator shared by both pages and the wizard; page two writes its data into it, the
	 * wizard sets its number, and ausfuehren calls erzeugenAlternative on it.
	 */
	private IAlternativeErzeuger m_AlternativenErzeuger;

	private AlternativeAnlegenSeite1 m_Seite1;
	private AlternativeAnlegenSeite2 m_Seite2;

	/**
	 * Result of ausfuehren; stays null until the wizard finishes.
	 */
	private AlternativeWO m_Alternative;
	private VersionIOListe m_Versionen;

	/**
	 * Erzeugt den Assistenten zum Anlegen einer Alternative. <br>
	 * Holt die Versionen des Projekts für die Auswahl.
	 *
	 * @param projekt Das Projekt, dem eine Alternative hinzugefügt werden soll.
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 * @throws ZugriffVerweigertAusnahme
	 */
	public AlternativeAnlegenAssistent(ProjektWO projekt)
		throws
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		super(ID_ASSISTENT, TextePV.holenText("ProjektalternativeAnlegenAssistentName"));

		// A malformed image URL is only logged, and the constructor carries on.
		try {
			setzenImage(new URL(
				Einschub.holenURL(),
				TextePV.holenText(holenId() + "Image")));
		}
		catch (MalformedURLException ausnahme) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
		}

		m_Projekt = projekt;
		m_AlternativenErzeuger = ProjektverwaltungModellFabrik.holenAlternativeErzeuger();

		m_Versionen =
			ProjektverwaltungModellFabrik
				.holenProjektInformation()
				.holenVersionInfoListe(m_Projekt.holenID());

	}

	/**
	 * Holt die angelegte Alternative.
	 *
	 * @return AlternativeWO Die angelegte Alternative.
	 */
	public AlternativeWO holenAlternative() {
		return m_Alternative;
	}

	/**
	 * Liefert die Version, in der die Alternative angelegt wurde.
	 * @return die Version
	 */
	public VersionWO holenVersion() {
		return m_Version;
	}

	/**
	 * Erzeugt und fügt die benötigten Seiten des Assistenten hinzu.
	 *
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {
		// The wizard registers itself as observer of both pages, which is how it learns that page
		// one is complete.
		m_Seite1 = new AlternativeAnlegenSeite1(m_AlternativenErzeuger);
		m_Seite1.anmeldenBeobachter(this);
		addPage(m_Seite1);
		m_Seite2 = new AlternativeAnlegenSeite2(m_AlternativenErzeuger);
		m_Seite2.anmeldenBeobachter(this);
		addPage(m_Seite2);
	}

	/**
	 * Erzeugt die Steuerelemente auf den Seiten.
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);

		// Finds the entry for the project's current version so the first page can preselect it;
		// with an empty list, null is passed.
		Integer versionID = m_Projekt.holenAktuelleVersion().holenID();
		VersionIO version = null;
		for (int i = 0; i < m_Versionen.holenAnzahl(); i++) {
			version = m_Versionen.holenVersionInfo(i);
			if (version.holenID().equals(versionID)) {
				break;
			}
		}

		m_Seite1.setzenProjektVersionInfos(m_Versionen, version);
	}

	/**
	 * Erledigt alle Fragen/Aktionen, die beim Verlassen des Assistenten mit Bestätigen nötig
	 * sind.
	 */
	protected boolean ausfuehren() throws FachlicheAusnahme {
		// Page two's data must be written into the creator before erzeugenAlternative builds the
		// alternative from it.
		m_Seite2.setzenDatenInErzeuger();
		AlternativeWO alternative = m_AlternativenErzeuger.erzeugenAlternative();
		// Both branches use m_Version, which is only set once page one has reported itself
		// complete.
		if (m_Seite2.istUebernehmenDatenGewaehlt()) {
			m_Alternative =
				ProjektverwaltungModellFabrik.holenProjektModell().kopierenAlternative(
					m_Seite2.holenGewaehlteAlternative(),
					m_Version,
					alternative,
					m_Seite2.istNotizenUebernahmeGewaehlt());
		}
		else {
			m_Alternative =
				ProjektverwaltungModellFabrik.holenProjektModell().anlegenAlternative(
					m_Version,
					alternative);
		}
		return true;
	}

	/**
	 * Reagiert auf Nachrichten des Beobachteten (hier erste Seite des Assistenten)
	 */
	protected void auswertenNachricht(int nachricht, String erzeugerId)
		throws FachlicheAusnahme {
		switch (nachricht) {
			case SEITE_VOLLSTAENDIG :
				// Name für neue Alternative vorgeben
				if ("AlternativeAnlegenSeite1".equals(erzeugerId)) {
					VersionIO versionIO = m_Seite1.holenVersionInfo();
					Assert.isNotNull(versionIO,this.getClass() + ":benachrichtigen:version");
					m_Version =
						ProjektverwaltungModellFabrik
							.holenProjektInformation()
							.holenVersion(versionIO.holenID());
					// The next number is the version's highest alternative number plus one, e.g.
					// highest 3 gives 4, and the proposed name is the default text followed by 4.
					Integer nr =
						new Integer(
							ProjektverwaltungModellFabrik
								.holenProjektInformation()
								.holenHoechsteAlternativennummer(
									versionIO.holenID())
								.intValue()
								+ 1);
					m_Seite2.setzenName(
						TextePV.holenText("AlternativeNameDefault") + nr);
					m_AlternativenErzeuger.setzenNummer(nr);
					m_Seite2.setzenProjektAlternativeInfos(
						ProjektverwaltungModellFabrik.holenProjektInformation().holenAlternativenInfoListe(versionIO.holenID()));
				}
				break;
		}
	}
}
