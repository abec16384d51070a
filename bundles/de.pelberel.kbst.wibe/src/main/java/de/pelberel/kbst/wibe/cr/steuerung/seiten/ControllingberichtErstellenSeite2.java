/*
 * A wizard page for choosing the output medium of a controlling report. It is complete from
 * construction, so it never blocks the wizard. It does not observe its mask, and its message
 * handler ignores every event. holenDruckAuswahl reads the medium straight from the mask each time
 * it is called; the page keeps no copy.
 */
package de.pelberel.kbst.wibe.cr.steuerung.seiten;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.sicht.masken.DruckAuswahlMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;

import org.eclipse.swt.widgets.Composite;

/**
 * Wizard-Seite zur Auswahl des Ausgabemediums fuer einen Controllingbericht.
 */
public class ControllingberichtErstellenSeite2 extends AbstraktSeite {

	/**
	 * ID der Seite
	 */
	public static final String ID_SEITE = "ControllingberichtErstellenSeite2";
	
	/** Maske zur Dateneingabe */
	private DruckAuswahlMaske m_Maske;

	/**
	 * Konstruktor
	 */
	public ControllingberichtErstellenSeite2() {
		super(
				ID_SEITE,
				TexteCR.holenText("ControllingberichtErstellenSeite2.Titel"),
				TexteCR.holenText("ControllingberichtErstellenSeite2.Beschreibung"));
		// Marked complete at construction, so no user event is needed before the wizard may move
		// on or finish.
		setPageComplete(true);
	}

	/**
	 * Initialisiert die Maske der Seite
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected AbstraktMaske erzeugenMaske(Composite parent) {
		// Unlike the selection pages, this page does not register as the mask's observer, so it
		// receives no events from it.
		m_Maske = new DruckAuswahlMaske(parent, true);
		m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
		return m_Maske;
	}

	/**
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#auswertenNachricht(int,
	 *      java.lang.String)
	 */
	@Override
	protected void auswertenNachricht(int ereignisID, String erzeuger)
		throws FachlicheAusnahme {}

	/**
	 * Liefert das ausgewaehlte Ausgabemedium
	 * @return die Auswahl
	 */
	public DruckAuswahl holenDruckAuswahl()
	{
		// Reads the mask's current state at call time; m_Maske is null until erzeugenMaske has
		// run.
		return m_Maske.holenAuswahl();
	}
}
