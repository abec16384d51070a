package de.pelberel.kbst.wibe.kv.sicht;

import de.pelberel.kbst.wibe.kv.sicht.sichten.KatalogkopfdatenSicht;
import de.pelberel.kbst.wibe.kv.sicht.sichten.KatalogkriterienSicht;
import de.pelberel.kbst.wibe.kv.sicht.sichten.RichtwerteSicht;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * <b>Klasse</b>
 *    Perspektive für die Sichten des Kriterienvorrats anlegen.<br>
 * <b>Paket</b>
 *    de.pelberel.kbst.wibe.kv.sicht<br>
 * <b>Aufgabe</b>
 *    Objektklasse wird von Eclipse aufgerufen und erzeugt die 
 *    Kriterienvorratsperspektive.<br> 
 */

public class KatalogPerspektive 
implements IPerspectiveFactory
{
	/**
	 * The perspective id is the fully qualified class name, so renaming or moving this class
	 * changes the id that the plug-in registration and the perspective shortcut refer to.
	 */
	public static final String holenId()
	{
		return KatalogPerspektive.class.getName();
	}

	/**
	 * Order matters: each addView is placed relative to a view or area added before it, so the
	 * reference id must already exist in the layout.
	 */
	public void createInitialLayout(IPageLayout layout)
	{
		// EditorBereich soll unsichtbar sein
		layout.setEditorAreaVisible(false);
		
		// Richtwertesicht im linken Fenster anlegen
		layout.addView(RichtwerteSicht.holenId(), IPageLayout.LEFT, 0.25f, IPageLayout.ID_EDITOR_AREA);
		
		// Kopfdatensicht oberhalb der Richtwertesicht erzeugen
		layout.addView(KatalogkopfdatenSicht.holenId(), IPageLayout.TOP, 0.75f, RichtwerteSicht.holenId());

		// Kriteriensicht rechts neben der Kopfdatensicht erzeugen
		layout.addView(KatalogkriterienSicht.holenId(), IPageLayout.RIGHT, 0.5f, KatalogkopfdatenSicht.holenId());
		
		// nützliche Shortcuts anlegen:
		
		// Shortcuts auf die einzelnen Sichten anlegen.
		layout.addShowViewShortcut(KatalogkopfdatenSicht.holenId());
		// Only views with a shortcut appear in the window's quick show-view list for this
		// perspective.
		layout.addShowViewShortcut(KatalogkriterienSicht.holenId());
		layout.addShowViewShortcut(RichtwerteSicht.holenId());
		
		// Shortcut für die Kriterienvorrats-Perspektive anlegen
		layout.addPerspectiveShortcut(holenId());
	}

} // Ende der Objektklasse KatalogPerspektive
