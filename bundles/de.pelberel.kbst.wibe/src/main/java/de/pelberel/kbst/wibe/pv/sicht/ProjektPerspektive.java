/*
 * Defines the Eclipse perspective for project work, which has no editor area and lays out its
 * views in three columns. The left column holds project header data above project attributes. The
 * middle column holds the version/alternative tree, key figures below it and, when the security
 * system is on, project members below those. The right column holds the project criteria. Each
 * view is placed relative to a view or the editor area placed before it, so the order of the
 * addView calls fixes the layout. Each view and the perspective itself also get shortcuts.
 */
package de.pelberel.kbst.wibe.pv.sicht;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * Diese Klasse definiert die Projektansicht.
 *
 */
public class ProjektPerspektive implements IPerspectiveFactory	//NLS-IGNORE
{
	/**
	 * Liefert die Id der Ansicht
	 * @return Id der Ansicht
	 */
	public static final String holenId()	//NLS-IGNORE
	{
		// The id is the fully qualified class name, which must match the id this perspective is
		// registered under.
		return ProjektPerspektive.class.getName();
	}
	
	/* (Dokumentation automatisch vom Interface uebernommen)
	 * @see org.eclipse.ui.IPerspectiveFactory#createInitialLayout(org.eclipse.ui.IPageLayout)
	 */
	public void createInitialLayout(final IPageLayout pLayout)
	{
		// The editor area stays hidden, but it remains the anchor that the column splits below are
		// made against.
		pLayout.setEditorAreaVisible(false);

		// linke Spalte zuerst
		pLayout.addView(de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektkopfdatenSicht.holenId(), IPageLayout.LEFT, (float) 0.4, IPageLayout.ID_EDITOR_AREA);		// Projektkopfdaten
		// In a BOTTOM split the reference view keeps the ratio, so header data keeps 70% of the
		// height and attributes get 30%.
		pLayout.addView(de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektattributeSicht.holenId(),IPageLayout.BOTTOM, (float) 0.7, de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektkopfdatenSicht.holenId());		// Projektattribute

		// mittlere Spalte
		pLayout.addView(de.pelberel.kbst.wibe.pv.sicht.sichten.VersionAlternativeSicht.holenId(), IPageLayout.LEFT, (float) 0.4, IPageLayout.ID_EDITOR_AREA);		// Versions-/Alternativenbaum
		// Here the tree keeps only 30% of its column's height and key figures take the other 70%.
		pLayout.addView(de.pelberel.kbst.wibe.pv.sicht.sichten.KennwerteSicht.holenId(),IPageLayout.BOTTOM, (float) 0.3, de.pelberel.kbst.wibe.pv.sicht.sichten.VersionAlternativeSicht.holenId());		// Kennzahlen
		// The member view exists only with the security system on, and the same check guards its
		// shortcut below.
		if (de.pelberel.kbst.wibe.WiBeFabrik.holenBenutzerInformation().istSicherheitssystemEingeschaltet()) {
			// Must come after the key figures view, because it splits that view: the key figures
			// keep 60% and members get 40%.
			pLayout.addView(de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektmitarbeiterSicht.holenId(),IPageLayout.BOTTOM, (float) 0.6, de.pelberel.kbst.wibe.pv.sicht.sichten.KennwerteSicht.holenId());		// Projektmitarbeiter
		}
		
		// rechte Spalte
		pLayout.addView(de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektkriterienSicht.holenId(), IPageLayout.LEFT, (float) 0.5, IPageLayout.ID_EDITOR_AREA);

		// Abkuerzungen
		pLayout.addShowViewShortcut(de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektkopfdatenSicht.holenId());
		// Adds each view to the Show View menu of this perspective, so a closed view can be opened
		// again.
		pLayout.addShowViewShortcut(de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektattributeSicht.holenId());
		pLayout.addShowViewShortcut(de.pelberel.kbst.wibe.pv.sicht.sichten.VersionAlternativeSicht.holenId());
		pLayout.addShowViewShortcut(de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektkriterienSicht.holenId());
		pLayout.addShowViewShortcut(de.pelberel.kbst.wibe.pv.sicht.sichten.KennwerteSicht.holenId());
		if (de.pelberel.kbst.wibe.WiBeFabrik.holenBenutzerInformation().istSicherheitssystemEingeschaltet()) {
			pLayout.addShowViewShortcut(de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektmitarbeiterSicht.holenId());
		}
		// Lists this perspective among the perspective shortcuts, using the same id as holenId.
		pLayout.addPerspectiveShortcut(holenId());
	}
}
