package de.pelberel.kbst.wibe.cr.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.ausnahmen.AnalyseNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.cr.modell.IAnalyseErzeuger;
import de.pelberel.kbst.wibe.cr.sicht.masken.AnalyseNameUndKatalogMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite 1 des Dialogs fuer das Erstellen einer neuen Analyse.
 * Auf dieser Seite wird ein Katalog zur Einordnung der Analyse ausgewaehlt und
 * der Name und die Bezeichnung der Analyse bestimmt.
 *
 */
public class AnalyseErstellenSeite1 extends AbstraktSeite {

	/**
	 * ID der Seite
	 */
	public static final String ID_SEITE = "AnalyseErstellenSeite1";
	
	/** Maske der Seite von der alle Eingaben gespeichert werden */
	private AnalyseNameUndKatalogMaske m_Maske;

	/** Analyseerzeuger */
	private IAnalyseErzeuger m_Erzeuger;
	
	/**
	 * Konstruktor
	 */
	public AnalyseErstellenSeite1(IAnalyseErzeuger erzeuger) {
		super(
				ID_SEITE,
				TexteCR.holenText("AnalyseErstellenSeite1.Titel"),
				TexteCR.holenText("AnalyseErstellenSeite1.Beschreibung"));
		// The page starts incomplete and only events from the mask can make it complete.
		setPageComplete(false);
		m_Erzeuger = erzeuger;
	}

	/**
	 * Initialisiert die Maske der Seite
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected AbstraktMaske erzeugenMaske(Composite parent) {
		m_Maske = new AnalyseNameUndKatalogMaske(parent, true);
		m_Maske.anmeldenBeobachter(this);
		m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
		return m_Maske;
	}

	/**
	 * Uebernimmt Katalogauswahl und Analysename in den Erzeuger und prueft,
	 * ob die Seite vollstaendig ist.
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#auswertenNachricht(int,
	 *      java.lang.String)
	 */
	@Override
	public void auswertenNachricht(int ereignisID, String erzeuger)
		throws FachlicheAusnahme {

		switch (ereignisID) {
			case EINTRAG_AUSGEWAEHLT :
				if ("KatalogAuswahlMaske".equals(erzeuger)) {
					m_Erzeuger.setzenKatalogInfo(m_Maske.holenKatalogAuswahl());
					setPageComplete(pruefenSeiteVollstaendig());
				}
				break;
			case FELD_MODIFIZIERT :
				// The old message is cleared first, so an earlier duplicate-name error disappears
				// once the name changes. It is shown again only if setzenName throws
				// AnalyseNameVorhandenAusnahme.
				setErrorMessage(null);
				if ("AnalyseNameUndKatalogMaskeAnalyseName".equals(erzeuger)) {
					try {
						m_Erzeuger.setzenName(m_Maske.holenAnalysename());
					}
					catch (AnalyseNameVorhandenAusnahme ex) {
						setErrorMessage(ex.getMessage());
					}					
					// This also runs after a rejected name, so completeness follows the name the
					// creator holds, not the text in the field.
					setPageComplete(pruefenSeiteVollstaendig());
				}
				break;
		}
	}
	
	/**
	 * Prueft, ob die Seite vollstaendig ausgefuellt worden ist.
	 */
	private boolean pruefenSeiteVollstaendig() {
		// The page is complete only with a catalog and a non-null, non-empty name, e.g. "" fails
		// while "A" passes.
		if (m_Erzeuger.holenAktuellenKatalog() != null && 
			m_Erzeuger.holenName() != null && 
			m_Erzeuger.holenName().length() > 0) {
			// The designation is passed to the creator only here, on a successful check. It is
			// taken over only once catalog and name are both set.
			m_Erzeuger.setzenBezeichnung(m_Maske.holenBezeichnung());
			// Event 10 with this page's ID is sent on every successful check, not only on the
			// first one.
			benachrichtigenBeobachter(SEITE_VOLLSTAENDIG, ID_SEITE);
			return true;
		}
		else
			return false;
	}
	
	/**
	 * @param katalogInfos
	 *            Liste aller existierenden Kataloge
	 */
	public void setzenKatalogInfos(KatalogIOListe katalogInfos) {
		// Requires erzeugenMaske to have run; before that m_Maske is null.
		m_Maske.setzenKatalogliste(katalogInfos);
	}
}
