package de.pelberel.kbst.wibe.cr.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.modell.AnalyseIO;
import de.pelberel.kbst.wibe.cr.modell.AnalysenIOListe;
import de.pelberel.kbst.wibe.cr.sicht.masken.AnalyseAuswahlMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;

import org.eclipse.swt.widgets.Composite;

/**
 * Wizardseite zum Oeffnen einer Analyse.
 *
 */
public class AnalyseOeffnenSeite1 extends AbstraktSeite {

	/**
	 * ID der Seite
	 */
	public static final String ID_SEITE = "AnalyseOeffnenSeite1";
	
	/** Maske der Seite von der alle Eingaben gespeichert werden */
	private AnalyseAuswahlMaske m_Maske;

	/** Ausgewaehlte Analyse */
	private AnalyseIO m_Analyse;
	
	/**
	 * Konstruktor
	 */
	public AnalyseOeffnenSeite1() {
		super(
				ID_SEITE,
				TexteCR.holenText("AnalyseOeffnenSeite1.Titel"),
				TexteCR.holenText("AnalyseOeffnenSeite1.Beschreibung"));
		// The page starts incomplete until an analysis is selected.
		setPageComplete(false);
	}

	/**
	 * Initialisiert die Maske der Seite
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected AbstraktMaske erzeugenMaske(Composite parent) {
		m_Maske = new AnalyseAuswahlMaske(parent, true, 30, 10);
		m_Maske.anmeldenBeobachter(this);
		m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
		return m_Maske;
	}

	/**
	 * Reagiert auf Aenderungen und aktiviert die Weiterleitung nur, wenn eine
	 * Analyseauswahl getroffen wurde.
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#auswertenNachricht(int,
	 *      java.lang.String)
	 */
	@Override
	public void auswertenNachricht(int ereignisID, String erzeuger)
		throws FachlicheAusnahme {

		switch (ereignisID) {		
			case EINTRAG_AUSGEWAEHLT :
				if ("AnalyseAuswahlMaske".equals(erzeuger))
				{
					// The chosen analysis is stored here so it can be read after the dialog
					// without the mask.
					m_Analyse = m_Maske.holenAnalyse();
					// Any selection event marks the page complete. It is never set back to
					// incomplete here.
					setPageComplete(true);
				}
				break;
		}
	}
	
	/**
	 * Initialisiert die angebenen Analysen
	 * @param analysen die angebenen Analysen
	 */
	public void setzenAnalysenInfos(AnalysenIOListe analysen) {
		// Requires the mask from erzeugenMaske; before that m_Maske is null.
		m_Maske.setzenAnalysen(analysen);
	}
	
	/**
	 * Liefert die ausgewaehlte Analyse
	 * @return die Analyse
	 */
	public AnalyseIO holenAusgewaehlteAnalyse()
	{
		// Stays null until the mask has reported a selection with event 2.
		return m_Analyse;
	}
	
}
