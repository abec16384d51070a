package de.pelberel.kbst.wibe.kv.sicht.sichten;

import de.pelberel.kbst.wibe.basis.jface.AbstraktSicht;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.kv.sicht.masken.RichtwerttabelleMaske;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

/**
 * Die Sicht, die eine Richtwerttabelle darstellt.
 */
public class RichtwerteSicht extends AbstraktSicht {

	/**
	 * Die Maske mit der Darstellung der aktuellen Richtwerttabelle
	 */
	private RichtwerttabelleMaske m_Maske;

	/** Die ID der Sicht */
	public static final String ID_SICHT = "RichtwerteSicht";

	/**
	 * Liefert die ID der Sicht
	 */
	public static final String holenId(){
		// The fully qualified class name is the lookup key for the view; ID_SICHT serves only as
		// the context help key.
		return RichtwerteSicht.class.getName();
	}
	
	/**
	 * Die Standardkonstruktor.
	 */
	public RichtwerteSicht() {
		super();
	}

	/**
	 * @see WorkbenchPart#createPartControl(Composite)
	 */
	public void createPartControl(Composite aParent) {
		// The view does not load any table itself; data arrives later through setzenDaten.
		m_Maske = new RichtwerttabelleMaske(aParent, false);
		m_Maske.setzenKontextHilfe(Einschub.holenId(), RichtwerteSicht.ID_SICHT);
	}

	/**
	 * @see WorkbenchPart#setFocus()
	 */
	public void setFocus() {
		m_Maske.setFocus();
	}

	/**
	 * Setzt die Daten in der Sicht
	 */
	public void setzenDaten(RichtwerttabelleWO aRichtwerttabelle) {
		// Must run after createPartControl, because m_Maske is null until then.
		m_Maske.setzenRichtwerttabelle(aRichtwerttabelle);
		// Groesse kurz aendern, damit die Maske neu ausgelegt wird
		Point groesse = m_Maske.getSize();
		// Changing the height by one pixel and then restoring it forces a new layout without
		// leaving any lasting change in size; for example, 300 becomes 301 and then 300 again.
		groesse.y = groesse.y + 1;
		m_Maske.setSize(groesse);
		groesse.y = groesse.y - 1;
		m_Maske.setSize(groesse);
	}

}
