/*
 * Stands in for a running workbench in UI tests: one dynamic proxy over five workbench interfaces
 * answers each call from its return type alone, and a display timer polls every 100 ms to handle
 * whatever visible shell is on top. Tests read m_Dialoge afterwards to see which dialogs appeared,
 * in order; answers must be queued in m_Antworten before the dialogs that need them open, because
 * each message shell consumes the next queued entry.
 */
package de.pelberel.kbst.wibe;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.application.IWorkbenchConfigurer;

/**
 * Anwendungsfenster ohne laufende Arbeitsumgebung: Fenster, Arbeitsumgebung, aktive Seite und deren
 * Perspektive (m_Perspektive) sind ein Objekt auf einer Shell. Es beantwortet die modalen Fenster wie ein
 * Benutzer: Assistenten werden mit dem Namen ihrer Klasse mitgeschrieben und geschlossen (Abbruch), Meldungen
 * mit ihrem Text mitgeschrieben und mit dem nächsten Knopf aus m_Antworten, sonst dem Standardknopf, beantwortet.
 */
public class Testfenster implements InvocationHandler, Runnable
{
	/**
	 * One entry per handled shell, in the order handled: a wizard's simple class name, or the
	 * label texts of a message shell joined without separator.
	 */
	public final List<String> m_Dialoge = new ArrayList<String>();
	/**
	 * Button labels consumed front first, one per message shell; an entry matching no button is
	 * still used up and the default button is pressed instead.
	 */
	public final LinkedList<String> m_Antworten = new LinkedList<String>();
	/**
	 * Returned for every proxied method whose return type is String, so the perspective id, its
	 * label and toString all yield this value; null until a test sets it.
	 */
	public String m_Perspektive;
	private final Shell m_Shell;
	private final Object m_Stellvertreter;

	public Testfenster(Shell shell)
	{
		m_Shell = shell;
		// The same proxy object is handed out as each interface, so the casts in holenFenster and
		// holenKonfigurator both succeed.
		m_Stellvertreter = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {IWorkbenchWindow.class,
				IWorkbench.class, IWorkbenchPage.class, IPerspectiveDescriptor.class, IWorkbenchConfigurer.class}, this);
		// Starts the polling; run reschedules itself on each tick until the shell is disposed.
		shell.getDisplay().timerExec(100, this);
	}

	public IWorkbenchWindow holenFenster()
	{
		return (IWorkbenchWindow) m_Stellvertreter;
	}

	public IWorkbenchConfigurer holenKonfigurator()
	{
		return (IWorkbenchConfigurer) m_Stellvertreter;
	}

	public Object invoke(Object stellvertreter, Method methode, Object[] argumente)
	{
		Class<?> typ = methode.getReturnType();
		// equals is answered by identity; hashCode and toString fall through to the return-type
		// rules below (0 and m_Perspektive).
		if (methode.getName().equals("equals")) return Boolean.valueOf(stellvertreter == argumente[0]);
		if (typ == Shell.class) return m_Shell;
		if (typ == String.class) return m_Perspektive;
		// Methods returning one of the proxied interfaces, such as getActivePage, getWorkbench or
		// getPerspective, return the proxy itself, so call chains stay on this one object.
		if (typ.isInstance(stellvertreter)) return stellvertreter;
		// Primitive boolean and int return types get boxed defaults, since a proxy cannot unbox
		// null for them.
		if (typ == boolean.class) return Boolean.FALSE;
		if (typ == int.class) return Integer.valueOf(0);
		return null;
	}

	public void run()
	{
		// Stops the polling for good once the test shell is gone; no further timer is scheduled.
		if (m_Shell.isDisposed()) return;
		Shell oben = null;
		// The last visible shell in the display's list is taken as the topmost one.
		for (Shell s : m_Shell.getDisplay().getShells()) if (s.isVisible()) oben = s;
		// A JFace window stores itself as its shell's data, which is how a wizard dialog is
		// recognised here.
		if (oben != null && oben.getData() instanceof WizardDialog)
		{
			m_Dialoge.add(((WizardDialog) oben.getData()).getCurrentPage().getWizard().getClass().getSimpleName());
			oben.close();
		}
		else if (oben != null)
		{
			StringBuilder text = new StringBuilder();
			// With nothing queued, null is searched for, which matches no button text.
			Button knopf = suchen(oben, m_Antworten.isEmpty() ? null : m_Antworten.removeFirst(), text);
			if (knopf == null) knopf = oben.getDefaultButton();
			m_Dialoge.add(text.toString());
			knopf.notifyListeners(SWT.Selection, new Event());
		}
		// Rescheduled after handling, so a dialog opened by the button just pressed is picked up
		// on the next tick.
		m_Shell.getDisplay().timerExec(100, this);
	}

	/** Sammelt die Texte der Beschriftungen und liefert den Knopf mit der Beschriftung. */
	private static Button suchen(Composite c, String beschriftung, StringBuilder text)
	{
		Button gefunden = null;
		for (Control k : c.getChildren())
		{
			if (k instanceof Label && ((Label) k).getImage() == null) text.append(((Label) k).getText());
			// Depth-first over all descendants; if several buttons carry the label, the last one
			// visited wins.
			if (k instanceof Button && ((Button) k).getText().equals(beschriftung)) gefunden = (Button) k;
			if (k instanceof Composite)
			{
				Button b = suchen((Composite) k, beschriftung, text);
				if (b != null) gefunden = b;
			}
		}
		return gefunden;
	}
}
