/*
 * Opens a workbench view described by an IViewDescriptor, using the descriptor's label as the
 * action text. When run, it asks the window's active page to show the view by its ID and turns a
 * PartInitException into a TechnischeAusnahme. Its permission check always grants access.
 */
package de.pelberel.kbst.wibe.ercp.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;

import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.views.IViewDescriptor;

/**
 * Aktion um eine View zu öffnen.
 *
 */
public class ZeigeSichtAktion extends BasisAktion
{

	/**
	 * Beschreibt die View, die erzeugt wird.
	 */
	private IViewDescriptor m_Beschreibung;

	/**
	 * Konstruktor.
	 */
	public ZeigeSichtAktion(IWorkbenchWindow p_Window, IViewDescriptor p_Beschreibung)
	throws BenutzerNichtAngemeldetAusnahme
	{
		// The second argument "Standard" is handed to BasisAktion unchanged; the descriptor is
		// checked only after the superclass constructor has run.
		super(p_Window, "Standard");
		Assert.isNotNull(p_Beschreibung, getClass() + ":beschreibung");
		m_Beschreibung = p_Beschreibung;
		this.setText(m_Beschreibung.getLabel());
	}

	/* (non-Javadoc)
			 * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
			 */
		protected boolean ausfuehren() throws FachlicheAusnahme
		{
			// zur Sicherheit
		IWorkbenchPage seite = m_Window.getActivePage();
		// Without an active page nothing is shown, yet the method still returns true.
		if (seite != null)
		{
			try
			{
				seite.showView(m_Beschreibung.getId());
			}
			catch (PartInitException e)
			{
				// Only the message of the PartInitException is kept; its stack trace and cause are
				// not passed on.
				throw new TechnischeAusnahme(e.getMessage());
			}
		}
				
		return true;
	}

    /**
     * Always grants permission, so this action adds no restriction of its own.
     */
    protected boolean erzeugenBerechtigung() {
        return true;
    }
}
