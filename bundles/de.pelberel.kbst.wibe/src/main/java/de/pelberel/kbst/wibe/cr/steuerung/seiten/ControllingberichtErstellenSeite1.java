/*
 * A wizard page on which the user picks one analysis for a controlling report. erzeugenMaske
 * builds the selection mask and registers the page as its observer. Selection events then come in
 * through auswertenNachricht, which stores the chosen analysis and marks the page complete. The
 * caller fills the list with hinzufuegenAnalyseInfos, which only works after erzeugenMaske has set
 * m_Maske. It reads the result with holenAuswahl, which stays null until a selection has arrived.
 */
package de.pelberel.kbst.wibe.cr.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.modell.AnalyseIO;
import de.pelberel.kbst.wibe.cr.modell.AnalysenIOListe;
import de.pelberel.kbst.wibe.cr.sicht.masken.AnalyseAuswahlMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard-Seite zur Auswahl einer Analyse fuer einen Controllingbericht.
 */
public class ControllingberichtErstellenSeite1 extends AbstraktSeite {

	/**
	 * ID der Seite
	 */
	public static final String ID_SEITE = "ControllingberichtErstellenSeite1";

	/** Maske zur Dateneingabe */
	private AnalyseAuswahlMaske m_Maske;

	/** Informationen ueber die ausgewaehlte Analyse */
	private AnalyseIO m_AnalyseInfo;

	/**
	 * Konstruktor
	 */
	public ControllingberichtErstellenSeite1() {
		super(ID_SEITE, TexteCR.holenText("ControllingberichtErstellenSeite1.Titel"),
				TexteCR.holenText("ControllingberichtErstellenSeite1.Beschreibung"));
		// The page starts incomplete, so the wizard cannot advance until an analysis is chosen.
		setPageComplete(false);
	}

	/**
	 * Initialisiert die Maske der Seite
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected AbstraktMaske erzeugenMaske(Composite parent) {
		m_Maske = new AnalyseAuswahlMaske(parent, true, 30, 10);
		// Registering as observer routes the mask's selection events into auswertenNachricht;
		// without it the page would never become complete.
		m_Maske.anmeldenBeobachter(this);
		m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
		return m_Maske;
	}

	/**
	 * Es muss eine Analyse ausgewaehlt werden.
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#auswertenNachricht(int,
	 *      java.lang.String)
	 */
	@Override
	public void auswertenNachricht(int ereignisID, String erzeuger)
			throws FachlicheAusnahme {

		switch (ereignisID) {
		case EINTRAG_AUSGEWAEHLT:
			// Only events from the sender "AnalyseAuswahlMaske" count; any other event ID or
			// sender leaves the stored selection and completion state unchanged.
			if ("AnalyseAuswahlMaske".equals(erzeuger)) {
				m_AnalyseInfo = m_Maske.holenAnalyse();
				// A null selection fails this JFace assertion and throws before the page is marked
				// complete.
				Assert.isNotNull(m_AnalyseInfo, 
					getClass().getName() + " benachrichtigen:m_AnalyseInfo");
				setPageComplete(true);
			}
			break;
		}
	}

	/**
	 * Setzt die auswaehlbaren Analysen.
	 */
	public void hinzufuegenAnalyseInfos(AnalysenIOListe liste) {
		// m_Maske is only set in erzeugenMaske, so this must not be called before the mask exists.
		m_Maske.setzenAnalysen(liste);
	}

	/**
	 * Liefert die ausgewaehlte Analyse
	 */
	public AnalyseIO holenAuswahl() {
		return m_AnalyseInfo;
	}
}
