package de.pelberel.kbst.wibe.cr.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.modell.AlternativenbaumWO;
import de.pelberel.kbst.wibe.cr.modell.IAnalyseErzeuger;
import de.pelberel.kbst.wibe.cr.sicht.masken.AlternativenAuswahlMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite 2 des Dialogs fuer das Erstellen einer neuen Analyse.
 * Auf dieser Seite werden die zu vergleichenden Alternativen bestimmt
 */
public class AnalyseErstellenSeite2 extends AbstraktSeite {

	/**
	 * ID der Seite
	 */
	public static final String ID_SEITE = "AnalyseErstellenSeite2";
	
	/** Maske der Seite von der alle Eingaben gespeichert werden */
	private AlternativenAuswahlMaske m_Maske;

	/** Analyseerzeuger */
	private IAnalyseErzeuger m_Erzeuger;
	
	/**
	 * Konstruktor
	 */
	public AnalyseErstellenSeite2(IAnalyseErzeuger erzeuger) {
		super(
				ID_SEITE,
				TexteCR.holenText("AnalyseErstellenSeite2.Titel"),
				TexteCR.holenText("AnalyseErstellenSeite2.Beschreibung"));
		// The page starts incomplete until the tree mask reports a selection.
		setPageComplete(false);
		m_Erzeuger = erzeuger;
	}

	/**
	 * Initialisiert die Maske der Seite
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected AbstraktMaske erzeugenMaske(Composite parent) {
		m_Maske = new AlternativenAuswahlMaske(parent, true);
		m_Maske.anmeldenBeobachter(this);
		m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
		return m_Maske;
	}

	/**
	 * Die Seite ist vollstaendig, wenn mindestens eine Alternative ausgewaehlt ist.
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#auswertenNachricht(int,
	 *      java.lang.String)
	 */
	@Override
	public void auswertenNachricht(int ereignisID, String erzeuger)
		throws FachlicheAusnahme {

		switch (ereignisID) {
			case EINTRAG_AUSGEWAEHLT :
				// Only event 2 from the tree mask is evaluated; other senders and event IDs leave
				// the page unchanged.
				if ("BaumStrukturMaske".equals(erzeuger)) {
					AlternativeIOListe alternativen = m_Maske.holenAuswahl(); 
					// The list goes to the creator even when empty, so the creator always mirrors
					// the current selection.
					m_Erzeuger.setzenAlternativen(alternativen);
					// Zero selected alternatives makes the page incomplete again, so clearing the
					// selection blocks progress.
					if (alternativen.holenAnzahl() > 0)
						setPageComplete(true);
					else
						setPageComplete(false);
				}
				break;
		}
	}
	
	/**
	 * @param baum
	 *            Baum, der dargestellt werden soll
	 */
	public void setzenAlternativenInfos(AlternativenbaumWO baum) {
		// Requires the mask from erzeugenMaske; before that m_Maske is null.
		m_Maske.setzenAuswahlBaum(baum);
	}
}
