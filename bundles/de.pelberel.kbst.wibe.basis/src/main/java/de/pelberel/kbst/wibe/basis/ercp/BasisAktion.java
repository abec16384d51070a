package de.pelberel.kbst.wibe.basis.ercp;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtBerechtigtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Basis-Implementierung für eine Eclipse Workbench Aktion.
 * 
 */
public abstract class BasisAktion extends Action implements IPerspectiveListener
{
	/**
	 * Perspective ID value that enables the action in every perspective.
	 */
	public static final String STANDARDAKTION = "Standard";
	protected IWorkbenchWindow m_Window;

	private String m_PerspektivenID;
	private boolean m_istBerechtigt;
	/**
	 * Stays false until run is called for the first time.
	 */
	private boolean m_istAbgebrochen = false;

	/**
	 * Konstruktor.
	 * 
	 * @param window
	 *            Fenster
	 * @param perspektivenID
	 *            ID der Perspektive, für die diese Aktion nutzbar ist. {@link BasisAktion#STANDARDAKTION}
	 *            als Eintrag für alle Perspektiven.
	 * @throws BenutzerNichtAngemeldetAusnahme
	 *             Wenn der Benutzer nicht angemeldet ist.
	 */
	protected BasisAktion(IWorkbenchWindow window, String perspektivenID)
			throws BenutzerNichtAngemeldetAusnahme
	{
		super();

		m_Window = window;
		// These fields are set before the abstract erzeugenBerechtigung runs below. Subclass
		// fields still hold their defaults during that call, because the subclass constructor has
		// not run yet.
		m_PerspektivenID = perspektivenID;

		// Berechtigung prüfen
		m_istBerechtigt = erzeugenBerechtigung();

		// Without a window the action is never registered as a listener, so perspectiveActivated
		// never enables or disables it.
		if (m_Window != null)
			// Registrierung als Listener
			window.addPerspectiveListener(this);
	}

	/**
	 * Methode zur Berechtigungsprüfung.<br>
	 * Je nach Ergebnis der Prüfung muss die Aktion ggf. deaktiviert werden und es kann eine
	 * Exception geworfen werden.
	 * 
	 * @return</br> <code>true</code> - Zeigt an, dass der Benutzer berechtigt ist.</br>
	 *         <code>false</code> - Sonst.
	 * @throws BenutzerNichtAngemeldetAusnahme
	 *             Wenn der Benutzer nicht angemeldet ist.
	 */
	protected abstract boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme;

	/**
	 * Methode, die die Aktion ausführt.
	 * 
	 * @return </br> <code>true</code> - Die Aktion wurde erfolgreich ausgeführt.</br>
	 *         <code>false</code> - sonst.
	 * @throws FachlicheAusnahme
	 */
	protected abstract boolean ausfuehren() throws FachlicheAusnahme;

	/**
	 * Setzte die Berechtigung für diese Aktion. Es sollte die Überprüfung auf Berechtigung über die
	 * entsprechende Methode zur Prüfung erfolgen. In dieser Methode sollte dann der Wert für die
	 * Berechtigung gesetzt werden.
	 * 
	 * @param zustand
	 *            Berechtigung des Benutzers für diese Aktion.
	 *            <ul>
	 *            <li><code>true</code> - Aktion darf ausgeführt werden</li>
	 *            <li><code>false</code> - Aktion darf nicht augeführt werden</li>
	 *            </ul>
	 */
	protected void setzenBerechtigung(boolean zustand)
	{
		// Overwrites the value computed in the constructor. run reads the current value on every
		// call.
		m_istBerechtigt = zustand;
	}

	/**
	 * Setzt die {@link org.eclipse.jface.action.IAction} ID.
	 * 
	 * @param id
	 *            ID der Aktion.
	 */
	public void setzenID(String id)
	{
		super.setId(id);
	}
	
	/**
	 * Liefert das Workbench-Interface.
	 * 
	 * @return Workbench-Interface.
	 */
	public IWorkbench holenWorkbench()
	{
		// Null when the action was built without a window.
		return m_Window == null ? null : m_Window.getWorkbench();
	}

	/**
	 * Liefert das Shell-Interface der Anwendung.
	 * 
	 * @return Shell-Interface.
	 */
	public Shell holenShell()
	{
		// Null when the action was built without a window. Error dialogs in run then get a null
		// shell.
		return m_Window == null ? null : m_Window.getShell();
	}

	/**
	 * Zeigt an, ob der Nutzer diese Aktion ausführen darf.
	 * 
	 * @return <code>true</code> - Der Nutzer darf diese Aktion ausführen.</br>
	 *         <code>false</code> - Der Nutzer darf diese Aktion nicht ausführen.
	 */
	public boolean istBerechtigt()
	{
		return m_istBerechtigt;
	}

	/**
	 * Liefert den Abbruch Status der Aktion.
	 * 
	 * @return <code>true</code> - Aktion wurde abgebrochen.</br> <code>false</code> - ansonsten.
	 */
	public boolean istAbgebrochen()
	{
		return m_istAbgebrochen;
	}

	/**
	 * Wird aufgerufen, wenn eine Perspektive aktiviert wird. Für alle anderen Perspektiven wird die
	 * Aktion deaktiviert dargestellt.
	 * 
	 * @see org.eclipse.ui.IPerspectiveListener#perspectiveActivated(org.eclipse.ui.IWorkbenchPage,
	 *      org.eclipse.ui.IPerspectiveDescriptor)
	 */
	public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor perspective)
	{
		// STANDARDAKTION enables the action everywhere. m_PerspektivenID must be non-null, or this
		// throws whenever the IDs differ.
		if (perspective.getId().equals(m_PerspektivenID) || m_PerspektivenID.equals(STANDARDAKTION))
			setEnabled(true);
		else
			setEnabled(false);
	}

	/**
	 * Wird aufgerufen, wenn sich Optionen innerhalb einer Perspektive ändern.
	 * 
	 * @see org.eclipse.ui.IPerspectiveListener#perspectiveChanged(org.eclipse.ui.IWorkbenchPage,
	 *      org.eclipse.ui.IPerspectiveDescriptor, java.lang.String)
	 */
	public void perspectiveChanged(IWorkbenchPage page, IPerspectiveDescriptor perspective,
			String changeId)
	{}

	/**
	 * Führt die Aktion aus und prüft auf Berechtigung.
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run()
	{
		// Set to cancelled first, so a missing permission or any caught exception leaves the
		// action reported as cancelled.
		m_istAbgebrochen = true;
		
		try
		{
			// Permission is checked again on every run, not only at construction.
			if (!istBerechtigt()) throw new BenutzerNichtBerechtigtAusnahme();

			// A false result from ausfuehren also counts as cancelled.
			m_istAbgebrochen = !ausfuehren();
		}
		catch (FachlicheAusnahme e)
		{
			// Errors are shown in a dialog and never leave run.
			Fehlermeldung.oeffnen(holenShell(), e);
		}
		catch (TechnischeAusnahme e)
		{
			// Must stay before the RuntimeException catch. TechnischeAusnahme is a subclass of it,
			// and the reverse order does not compile.
			Fehlermeldung.oeffnen(holenShell(), e);
		}
		catch (RuntimeException e)
		{
			// Any other unchecked exception is also shown in a dialog. Errors are not caught.
			Fehlermeldung.oeffnen(holenShell(), e);
		}
	}
}
