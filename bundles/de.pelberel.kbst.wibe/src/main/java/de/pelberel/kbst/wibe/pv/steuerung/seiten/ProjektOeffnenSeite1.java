package de.pelberel.kbst.wibe.pv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektAlternativeAuswahlMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Die Klasse ProjektOeffnenSeite1.
 */
public class ProjektOeffnenSeite1 extends AbstraktSeite {

	/**
	 * Interne ID der Seite
	 */
	public static final String ID_SEITE = "ProjektOeffnenSeite1";

	//
	// Objektattribute
	//

	private ProjektAlternativeAuswahlMaske m_Maske = null;

	//
	// Methoden
	//

	public ProjektOeffnenSeite1() {
		super(ID_SEITE, TextePV.holenText("ProjektOeffnenSeite1.Titel") , //$NON-NLS-1$
				TextePV.holenText("ProjektOeffnenSeite1.Beschreibung")); //$NON-NLS-1$
		// Stays incomplete until a selection message from one of the sub-masks marks the page
		// complete in auswertenNachricht.
		this.setPageComplete(false);
	}

	/**
	 * Erzeugt die Maske
	 *
	 * @param compositeArg Parent Widget
	 */
	@Override
	protected AbstraktMaske erzeugenMaske(Composite compositeArg) {

		// m_Maske is only set here, so every setzen/holen method below fails with a
		// NullPointerException if called before the page's controls exist.
		m_Maske = new ProjektAlternativeAuswahlMaske(compositeArg, true, 30);
		// Registering this page as observer routes the mask's selection events into
		// auswertenNachricht.
		m_Maske.anmeldenBeobachter(this);

		return m_Maske;

	}

	/**
	 * Uebernahme der Listen-Daten in die Eingabemaske
	 *
	 * @param alternativenInfosArg Liste der Alternativen-Infos.
	 */
	public void setzenAlternativenInfos(AlternativeIOListe alternativenInfosArg) {

		m_Maske.setzenAlternativeInfos(alternativenInfosArg);

	}

	/**
	 * Uebernahme der Listen-Daten in die Eingabemaske
	 *
	 * @param versionenInfosArg Liste der Versionen-Infos.
	 */
	public void setzenVersionenInfos(VersionIOListe versionenInfosArg) {

		m_Maske.setzenVersionInfos(versionenInfosArg);

	}

	/**
	 * Uebernahme der Listen-Daten in die Eingabemaske
	 *
	 * @param projektInfosArg Liste der Projekt-Infos.
	 */
	public void setzenProjektInfos(ProjektIOListe projektInfosArg) {

		m_Maske.setzenProjektInfos(projektInfosArg);

	}

	/**
	 * Liefert die in der Maske ausgewaehlte Alternative
	 *
	 * @return Alternative-Info.
	 */
	public AlternativeIO holenAlternativeInfo() {

		return m_Maske.holenAlternativeInfo();

	}

	/**
	 * Liefert die in der Maske ausgewaehlte Version
	 *
	 * @return Version-Info.
	 */
	public VersionIO holenVersionInfo() {

		return m_Maske.holenVersionInfo();

	}

	/**
	 * Liefert das in der Maske ausgewaehlte Projekt
	 *
	 * @return Projekt-Info.
	 */
	public ProjektIO holenProjektInfo() {

		return m_Maske.holenProjektInfo();

	}

	/**
	 * Reaktion auf Eingabenachrichten
	 *
	 * @param nachrichtArg Zu verarbeitende Nachricht
	 * @param erzeugerIdArg Id, der Instanz, die diese Methode aufruft
	 *
	 * @throws FachlicheAusnahme Fachliche Ausnahme
	 */
	@Override
	protected void auswertenNachricht(int nachrichtArg, String erzeugerIdArg)
			throws FachlicheAusnahme {

		ProjektIO projektInfo = null;
		VersionWO version = null;
		ProjektWO projekt = null;
		VersionIO versionInfo = null;
		AlternativeIO alternativeInfo = null;

		// Only message 2 is handled; every other message leaves the selection and the completion
		// state unchanged.
		switch (nachrichtArg) {

			case EINTRAG_AUSGEWAEHLT:
				setErrorMessage(null);
				// Selecting a project cascades: its current version and that version's current
				// alternative are loaded and preselected, so the page is complete without further
				// clicks.
				if (erzeugerIdArg.equals("ProjektAuswahlMaske".intern())) {

					projektInfo = m_Maske.holenProjektInfo();
					Assert.isNotNull(projektInfo,
							this.getClass() + ":benachrichtigen:projektInfo");

					projekt = ProjektverwaltungModellFabrik.holenProjektInformation().holenProjekt(
							projektInfo.holenID());
					// holenAktuelleVersion and holenAktuelleAlternative are dereferenced
					// unchecked; a project without a current version would throw here.
					version = projekt.holenAktuelleVersion();

					// Versions must be set before alternatives because the alternative list is
					// fetched for the version chosen here.
					setzenVersionen(projekt.holenID(), version.holenID());
					setzenAlternativen(version.holenID(), version.holenAktuelleAlternative()
							.holenID());

					setPageComplete(true);

				} else if (erzeugerIdArg.equals("VersionAuswahlMaske".intern())) {

					versionInfo = m_Maske.holenVersionInfo();
					Assert.isNotNull(versionInfo,
							this.getClass() + ":benachrichtigen:version");

					// A version change reloads only the alternatives; the project list and its
					// selection stay as they are.
					version = ProjektverwaltungModellFabrik.holenProjektInformation().holenVersion(
							versionInfo.holenID());
					setzenAlternativen(versionInfo.holenID(), version.holenAktuelleAlternative()
							.holenID());
					setPageComplete(true);

				} else if (erzeugerIdArg.equals("AlternativeAuswahlMaske")) {

					alternativeInfo = m_Maske.holenAlternativeInfo();
					Assert.isNotNull(alternativeInfo, this.getClass()
							+ ":benachrichtigen:alternative");

					setPageComplete(true);

				} // else
				break;

			default:
		} // switch

	}

	/**
	 * Versionen setzen
	 *
	 * @param projektIDArg
	 * @param versionIDArg
	 *
	 * @throws ZugriffVerweigertAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 */
	private void setzenVersionen(Integer projektIDArg, Integer versionIDArg)
			throws DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {

		VersionIOListe versionenInfoListe = ProjektverwaltungModellFabrik
				.holenProjektInformation().holenVersionInfoListe(projektIDArg);
		m_Maske.setzenVersionInfos(versionenInfoListe);

		// Linear search for the version with the given ID; if none matches, the list is shown
		// without a preselection. The first match wins.
		for (int i = 0; i < versionenInfoListe.holenAnzahl(); i++) {

			if (versionenInfoListe.holen(i).holenID().equals(versionIDArg)) {

				// Integer IDs are compared with equals, not ==, so values outside the boxing cache
				// still match.
				m_Maske.setzenVersionsAuswahl((VersionIO) versionenInfoListe.holen(i));
				break;

			} // if

		} // for i

	}

	/**
	 * Alternativen setzen
	 *
	 * @param versionIDArg
	 * @param alternativeIDArg
	 *
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 * @throws ZugriffVerweigertAusnahme
	 */
	private void setzenAlternativen(Integer versionIDArg, Integer alternativeIDArg)
			throws DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {

		AlternativeIOListe alternativenInfoListe = ProjektverwaltungModellFabrik
				.holenProjektInformation().holenAlternativenInfoListe(versionIDArg);
		m_Maske.setzenAlternativeInfos(alternativenInfoListe);

		// Unlike setzenVersionen the loop does not stop at a match, so with duplicate IDs the last
		// matching alternative ends up selected.
		for (int i = 0; i < alternativenInfoListe.holenAnzahl(); i++) {

			if (alternativenInfoListe.holen(i).holenID().equals(alternativeIDArg)) {

				m_Maske.setzenAlternativenAuswahl((AlternativeIO) alternativenInfoListe.holen(i));
			} // if

		} // for

	}

}
