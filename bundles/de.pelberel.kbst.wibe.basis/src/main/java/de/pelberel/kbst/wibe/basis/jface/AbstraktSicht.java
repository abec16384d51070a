package de.pelberel.kbst.wibe.basis.jface;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * <p>
 * Titel: AbstraktSicht<br>
 * 
 * Beschreibung: Von dieser Klasse werden alle Sichten (Views) abgeleitet.
 * </p>
 * 
 */
public abstract class AbstraktSicht extends ViewPart {

	/**
	 * Liefert das Title-Image der Sicht, Default: <code>null</code>
	 * 
	 * @see ViewPart#getTitleImage()
	 * @return Image
	 */
	public Image getTitleImage() {
		// Returns no title image, overriding the ViewPart default.
		return null;
	}

	/**
	 * Erstellt die Rahmenbedingungen der abgeleiteten Sicht
	 * 
	 * @param parent Sicht
	 * @see org.eclipse.ui.IWorkbenchPart#createPartControl(Composite)
	 */
	public abstract void createPartControl(final Composite parent);

	/**
	 * Anzeige der Statuszeile
	 * 
	 * @param text Nachricht
	 */
	public void anzeigenStatuszeile(final String text) {
		// Needs the view site, so this works only after the view is initialised.
		getViewSite().getActionBars().getStatusLineManager().setMessage(text);
	}

	/**
	 * Setzt den Fokus der Sicht
	 * 
	 * @see org.eclipse.ui.IWorkbenchPart#setFocus()
	 */
	public abstract void setFocus();

}
