package de.pelberel.kbst.wibe.kv.sicht.sichten;

import de.pelberel.kbst.wibe.basis.jface.AbstraktSicht;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalogStrukturAnzeigenMaske;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;

import org.eclipse.swt.widgets.Composite;

/**
 * Die Sicht, die die aktuellen Katalogkriterien anzeigt
 */
public class KatalogkriterienSicht extends AbstraktSicht {

	/**
	 * Die zugrundeliegende Maske
	 */
	private KatalogStrukturAnzeigenMaske m_Maske;
	
	/** Die ID der Sicht */
	public static final String ID_SICHT = "KatalogkriterienSicht";

	/**
	 * Liefert die ID der Sicht
	 */
	public static final String holenId(){
		// Returns the fully qualified class name, not ID_SICHT; the view is opened by this name,
		// while ID_SICHT only keys the context help.
		return KatalogkriterienSicht.class.getName();
	}

	/**
	 * @see WorkbenchPart#createPartControl(Composite)
	 */
	public void createPartControl(Composite aParent) {
		// Created first, because setFocus and setzenKatalog use m_Maske without a null check.
		m_Maske = new KatalogStrukturAnzeigenMaske(aParent);
		m_Maske.setzenKontextHilfe(Einschub.holenId(),KatalogkriterienSicht.ID_SICHT);

		// Picks up a catalog already selected before the view was created; if none is selected,
		// the mask is left empty.
		KatalogWO katalog = KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().holenKatalog();
		if (katalog != null)
		{
			setzenKatalog(katalog);
		}
	}

	/**
	 * @see WorkbenchPart#setFocus()
	 */
	public void setFocus() {
		m_Maske.setFocus();
	}
	
	/**
	 * Zur Anzeige des Kataloges
	 */
	public void setzenKatalog(KatalogWO aKatalog)
	{
		m_Maske.setzenKatalog(aKatalog);
	}

}
