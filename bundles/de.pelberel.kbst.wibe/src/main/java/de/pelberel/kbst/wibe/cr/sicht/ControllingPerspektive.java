package de.pelberel.kbst.wibe.cr.sicht;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * Erzeugt fuer eine bestimmte Perspektive den Ausgangszustand.<br>
 * <br>
 * <br>
 * 
 */
public class ControllingPerspektive
    implements IPerspectiveFactory
    
{

    
	/************************************************************************/

	static Class klasseCache;

	/************************************************************************/

	/**
	 * Liefert den UID der Perspektive
	 * 
	 * @return <code>String</code> die UID
	 */
	static public final String holenId()
	{
	    Class tempKlasse;
	    
	    // The class object is looked up only on the first call and kept in klasseCache for all
	    // later calls.
	    if (klasseCache == null)
		{
			try
			{
				tempKlasse = Class.forName("de.pelberel.kbst.wibe.cr.sicht.ControllingPerspektive");
			}
			catch (ClassNotFoundException ex)
			{
				// Turns the checked exception into an Error, so callers need no throws clause.
				throw new NoClassDefFoundError(ex.getMessage());
			}

			klasseCache = tempKlasse;
		}

	  return klasseCache.getName();
	}
	
	
	/**
	 * Erzeugt den Initialen Ausgangszustand fuer die Perspektive.
	 * 
	 * @param layout
	 */
	public void createInitialLayout(IPageLayout layout)
	{
		// This perspective shows no editor area, only views.
		layout.setEditorAreaVisible(false);
		
    	// The class name from holenId() also serves as the perspective id for the shortcut.
    	layout.addPerspectiveShortcut(holenId());
	}
	
	
}	// ControllingPerspektive
