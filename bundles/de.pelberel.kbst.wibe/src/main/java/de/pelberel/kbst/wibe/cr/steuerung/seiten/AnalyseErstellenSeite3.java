package de.pelberel.kbst.wibe.cr.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.modell.IAnalyseErzeuger;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchseIOListe;
import de.pelberel.kbst.wibe.cr.sicht.masken.KennwerteXYAuswahlMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite 3 des Dialogs fuer das Erstellen einer neuen Analyse.
 * Auf dieser Seite werden die Kennwerte bestimmt die auf der X-Achse und der
 * Y-Achse dargestellt werden sollen
 */
public class AnalyseErstellenSeite3 extends AbstraktSeite {

	/**
	 * ID der Seite
	 */
	public static final String ID_SEITE = "AnalyseErstellenSeite3";
	
	/** Maske der Seite von der alle Eingaben gespeichert werden */
	private KennwerteXYAuswahlMaske m_Maske;

	/** Analyseerzeuger */
	private IAnalyseErzeuger m_Erzeuger;
	
	/**
	 * Konstruktor
	 */
	public AnalyseErstellenSeite3(IAnalyseErzeuger erzeuger) {
		super(
				ID_SEITE,
				TexteCR.holenText("AnalyseErstellenSeite3.Titel"),
				TexteCR.holenText("AnalyseErstellenSeite3.Beschreibung"));
		// The page starts incomplete until both axes hold a value in the creator.
		setPageComplete(false);
		m_Erzeuger = erzeuger;
	}

	/**
	 * Initialisiert die Maske der Seite
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected AbstraktMaske erzeugenMaske(Composite parent) {
		m_Maske = new KennwerteXYAuswahlMaske(parent, true, "");
		m_Maske.anmeldenBeobachter(this);
		m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
		return m_Maske;
	}

	/**
	 * Die Seite ist vollstaendig, wenn fuer beide Achsen ein Kennwert gewaehlt ist.
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#auswertenNachricht(int,
	 *      java.lang.String)
	 */
	@Override
	public void auswertenNachricht(int ereignisID, String erzeuger)
		throws FachlicheAusnahme {

		switch (ereignisID) {
			case EINTRAG_AUSGEWAEHLT :
				// Each axis mask updates only its own value in the creator; the other axis keeps
				// its earlier choice.
				if ("KennwerteAuswahlMaskeX".equals(erzeuger))
					m_Erzeuger.setzenKennwertX(m_Maske.holenKennwertXAuswahl());
				else if ("KennwerteAuswahlMaskeY".equals(erzeuger))
					m_Erzeuger.setzenKennwertY(m_Maske.holenKennwertYAuswahl());
				// This runs after every event 2, whatever the sender, and checks the values stored
				// in the creator rather than the mask. For example, an X choice made earlier still
				// counts when Y is chosen.
				if (m_Erzeuger.holenKennwertX() != null &&
					m_Erzeuger.holenKennwertY() != null)
					setPageComplete(true);
				else
					setPageComplete(false);
				break;
		}
	}
	
	/**
	 * Setzt die fuer beide Achsen auswaehlbaren Kennwerte.
	 */
	public void setzenMoeglicheKennwerte(KennwertAchseIOListe werte)
	{
		// Both axes get the same list, so the same value can be chosen for X and Y; nothing here
		// prevents that.
		m_Maske.setzenKennwertlisteX(werte);
		m_Maske.setzenKennwertlisteY(werte);
	}
}
