package de.pelberel.kbst.wibe.kv.sicht.sichten;

import de.pelberel.kbst.wibe.basis.jface.AbstraktSicht;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalogdatenAnzeigenMaske;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;

import org.eclipse.swt.widgets.Composite;

/**
 * Die Sicht, die die aktuellen Katalogkopfdaten anzeigt
 */
public class KatalogkopfdatenSicht extends AbstraktSicht {

	/**
	 * Die zugrundeliegende Maske
	 */
	private KatalogdatenAnzeigenMaske m_Maske;

	/** Die ID der Sicht */
	public static final String ID_SICHT = "KatalogkopfdatenSicht";

	/**
	 * Liefert die ID der Sicht
	 */
	public static final String holenId(){
		// Returns the fully qualified class name, which differs from ID_SICHT; the view is looked
		// up by this name, while ID_SICHT is used only as the context help key.
		return KatalogkopfdatenSicht.class.getName();
	}

	/**
	 * @see WorkbenchPart#createPartControl(Composite)
	 */
	public void createPartControl(Composite aParent) {
		// The mask must exist before setzenKatalog or setFocus is called, since both use m_Maske
		// without a null check.
		m_Maske = new KatalogdatenAnzeigenMaske(aParent);
		m_Maske.setzenKontextHilfe(Einschub.holenId(),KatalogkopfdatenSicht.ID_SICHT);

		// Shows a catalog that was selected before this view opened; with none selected the mask
		// stays empty.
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
