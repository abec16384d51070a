package de.pelberel.kbst.wibe.pv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektVersionAuswahlMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Die Klasse VersionLoeschenSeite1.
 */
public class VersionLoeschenSeite1 extends AbstraktSeite {

	/**
	 * Interne ID des Wizardseite
	 */
	public static final String ID_SEITE = "VersionLoeschenSeite1";

	//
	// Objektattribute
	//

	private ProjektVersionAuswahlMaske m_Maske = null;

	/**
	 * Both selections are cleared when the project changes, so the version of another project can
	 * never be returned together with a new project.
	 */
	private ProjektWO m_projekt = null;

	private VersionIO m_Version = null;

	//
	// Methoden
	//

	/** Standardkonstruktor */
	public VersionLoeschenSeite1() {

		super(ID_SEITE, TextePV.holenText("VersionLoeschenSeite1.Titel") , //$NON-NLS-1$
				TextePV.holenText("VersionLoeschenSeite1.Beschreibung")); //$NON-NLS-1$
		this.setPageComplete(false);

	}

	/**
	 * Erzeugt die Maske
	 *
	 * @param compositeArg Parent Widget
	 */
	@Override
	protected AbstraktMaske erzeugenMaske(Composite compositeArg) {

		// As in the project open dialog, the mask is built with the flag true and the value 30.
		m_Maske = new ProjektVersionAuswahlMaske(compositeArg, true, 30);
		m_Maske.anmeldenBeobachter(this);

		return m_Maske;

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

		switch (nachrichtArg) {
			case EINTRAG_AUSGEWAEHLT:
				setErrorMessage(null);
				if (erzeugerIdArg.equals("ProjektAuswahlMaske")) {

					m_projekt = null;
					m_Version = null;

					projektInfo = m_Maske.holenProjektInfo();
					Assert.isNotNull(projektInfo,
							this.getClass() + ":benachrichtigen:projektInfo");

					m_projekt = ProjektverwaltungModellFabrik.holenProjektInformation()
							.holenProjekt(projektInfo.holenID());

					// Only versions without a lock are listed, so a locked version cannot be
					// selected for deletion.
					VersionIOListe versionen = ProjektverwaltungModellFabrik
							.holenProjektInformation().holenVersionOhneSperreInfoListe(
									projektInfo.holenID());
					m_Maske.setzenVersionInfos(versionen);

					// A new project invalidates the earlier version selection; the page stays
					// incomplete until a version is selected.
					setPageComplete(false);

				} else if (erzeugerIdArg.equals("VersionAuswahlMaske")) {

					// The page is completed without a null check, so holenAusgewaehlteVersion may
					// return whatever the mask returns here.
					m_Version = m_Maske.holenVersionInfo();
					setPageComplete(true);

				} // else
				break;

			default:
		} // switch

	}

	/**
	 * Liefert das ausgewaehlte Projekt.
	 *
	 * @return ProjektWO Projekt
	 */
	public ProjektWO holenAusgewaehltesProjekt() {

		return m_projekt;

	}

	/**
	 * Liefert die ausgewaehlte Version
	 *
	 * @return VersionIO Version
	 */
	public VersionIO holenAusgewaehlteVersion() {

		return m_Version;

	}

}
