package de.pelberel.kbst.wibe.basis.ercp;

import de.pelberel.kbst.wibe.basis.IErweiterungsAuswerter;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

/**
 * Utility-Klasse die diverse Methoden zur Unterstützung bei der Arbeit mit dem Eclipse Rich Client
 * Platform (Workbench, Sichten, Erweiterungspunkten, ...) bietet.
 */
public class ERCPUnterstuetzung
{
	/**
	 * Liefert das Verzeichnis, in dem die Entwicklungsumgebung installiert ist.
	 * 
	 * @return Name des Installationsverzeichnis.
	 */
	public static String holenInstallationsverzeichnis()
	{
		// getFile returns the URL path part without decoding, e.g. file:/opt/app/ gives
		// "/opt/app/". Percent escapes stay as they are.
		String verzeichnis = Platform.getInstallLocation().getURL().getFile();

		return verzeichnis;
	}

	/**
	 * Liefert das Verzeichnis, in dem die Konfiguration enthalten ist.
	 * 
	 * @return Name des Konfigurationsverzeichnisses
	 */
	public static String holenKonfigurationsverzeichnis()
	{
		// Same conversion as above: the URL path part, not a decoded file system path.
		String verzeichnis = Platform.getConfigurationLocation().getURL().getFile();

		return verzeichnis;
	}

	/**
	 * Liefert das Verzeichnis, von dem Entwicklungsumgebung gestartet wurde.
	 * 
	 * @return Name des Verzeichnisses
	 */
	public static String holenInstanzverzeichnis()
	{
		// Same conversion as above: the URL path part, not a decoded file system path.
		String verzeichnis = Platform.getInstanceLocation().getURL().getFile();

		return verzeichnis;
	}

	/**
	 * Liefert das Verzeichnis, der aktuellen Platform Default User.
	 * 
	 * @return Name des Verzeichnisses
	 */
	public static String holenBenutzerverzeichnis()
	{
		// Same URL-to-path conversion as the other location getters, read through the internal
		// platform.
		String verzeichnis = InternalPlatform.getDefault().getUserLocation().getURL().getFile();

		return verzeichnis;
	}

	/**
	 * Liefert zu einer Perspektiven-ID die entsprechende Perspektive und setzt diese Perspektive als
	 * aktive Sicht.
	 * 
	 * @param perspektiveId
	 *            ID der gesuchten Perspektive
	 * @return Referenz auf die gesuchte Perspektive
	 * @throws TechnischeAusnahme
	 *             Wenn die Perspektive für die ID nicht initialisiert werden kann.
	 */
	public static IWorkbenchPage anzeigenPerspektive(String perspektiveId)
	{
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
		IWorkbenchPage page = null;

		try
		{
			// Switches the active window to this perspective. Every other method here calls this
			// first, so each lookup also activates the perspective.
			page = workbench.showPerspective(perspektiveId, window);
		}
		catch (WorkbenchException e)
		{
			StringBuffer buffer = new StringBuffer();
			// The position names the class, the method label and the ID, e.g. "class
			// de.pelberel.kbst.wibe.basis.ercp.ERCPUnterstuetzung:holenPerspektive:<id>".
			throw new TechnischeAusnahme(buffer.append(ERCPUnterstuetzung.class).append(":holenPerspektive:").append(
					perspektiveId).toString(), e.getLocalizedMessage());
		}

		return page;
	}

	/**
	 * Liefert zu einer Sichten-ID die entsprechende Sicht und setzt diese Sicht als aktive Sicht.
	 * 
	 * @param perspektiveId
	 *            ID der Perspektive in der die Sicht liegt.
	 * @param sichtId
	 *            ID der gesuchten Sicht.
	 * @return Referenz auf die gesuchte Sicht.
	 * @throws TechnischeAusnahme
	 *             Wenn die Sicht für die ID nicht initialisiert werden kann.
	 */
	public static IViewPart anzeigenSicht(String perspektiveId, String sichtId)
	{
		IWorkbenchPage page = anzeigenPerspektive(perspektiveId);
		IViewPart view = null;

		try
		{
			// showView opens the view if needed and makes it the active one.
			view = page.showView(sichtId);
		}
		catch (PartInitException e)
		{
			StringBuffer buffer = new StringBuffer();
			throw new TechnischeAusnahme(buffer.append(ERCPUnterstuetzung.class).append(":holenSicht:").append(
					sichtId).toString(), e.getLocalizedMessage());
		}

		return view;
	}

	/**
	 * Liefert zu einer Sichten-ID die entsprechende Sicht und setzt diese Sicht als aktive Sicht.
	 * 
	 * @param perspektiveId
	 *            ID der Perspektive in der die Sicht liegt.
	 * @param sichtId
	 *            ID der gesuchten Sicht.
	 * @param instanzId
	 *            Sekundäre ID die die Instanz der Sichten-ID kennzeichnet.
	 * @return Referenz auf die gesuchte Sicht.
	 * @throws TechnischeAusnahme
	 *             Wenn die Sicht für die ID nicht initialisiert werden kann.
	 */
	public static IViewPart anzeigenSicht(String perspektiveId, String sichtId, String instanzId)
	{
		IWorkbenchPage page = anzeigenPerspektive(perspektiveId);
		IViewPart view = null;

		try
		{
			IViewReference ref = page.findViewReference(sichtId, instanzId);

			// Noch nicht vorhandene Sicht zuerst erzeugen, danach in jedem Fall aktivieren
			if (ref == null)
				view = page.showView(sichtId, instanzId, IWorkbenchPage.VIEW_CREATE);
			// This result replaces the one from VIEW_CREATE. A newly created view is therefore
			// activated as well.
			view = page.showView(sichtId, instanzId, IWorkbenchPage.VIEW_ACTIVATE);
		}
		catch (PartInitException e)
		{
			StringBuffer buffer = new StringBuffer();
			// The position also carries the instance ID, as
			// "...:holenSicht:<sichtId>:<instanzId>".
			throw new TechnischeAusnahme(buffer.append(ERCPUnterstuetzung.class).append(":holenSicht:").append(
					sichtId).append(":").append(instanzId).toString(), e.getLocalizedMessage());
		}

		return view;
	}

	/**
	 * Schließt zu einer Sichten-ID die entsprechende Sicht.
	 * 
	 * @param perspektiveId
	 *            ID der Perspektive in der die Sicht liegt.
	 * @param sichtId
	 *            ID der Sicht, die geschlossen werden soll.
	 * @param instanzId
	 *            Sekundäre ID die die Instanz der Sichten-ID kennzeichnet.
	 */
	public static void loeschenSicht(String perspektiveId, String sichtId, String instanzId)
	{
		IWorkbenchPage page = anzeigenPerspektive(perspektiveId);

		IViewReference ref = page.findViewReference(sichtId, instanzId);

		// If no matching view exists, nothing is closed and no error is raised.
		if (ref != null)
		{
			// The reference also closes a view that was never instantiated.
			page.hideView(ref);
		}

	}

	/**
	 * Liefert Referenz auf die gegenwärtig aktive Sicht.
	 * 
	 * @param perspektiveId
	 *            ID der Perspektive in der die aktive Sicht liegt.
	 * @return aktive Sicht oder <code>null</code> wenn der aktive Teil keine Sicht ist.
	 */
	public static IViewPart holenAktiveSicht(String perspektiveId)
	{
		IWorkbenchPage page = anzeigenPerspektive(perspektiveId);
		IViewPart view = null;

		// The active part is taken from the page of the perspective just activated. An editor as
		// active part yields null.
		IWorkbenchPart part = page.getActivePart();

		if (part instanceof IViewPart)
		{
			view = (IViewPart) part;
		}

		return view;
	}

	/**
	 * Liefert alle Sichten zu einer Perspektive.
	 * 
	 * @param perspektiveId
	 *            ID der Perspektive.
	 * @return Sichten-Referenz.
	 */
	public static IViewPart[] holenSichten(String perspektiveId)
	{
		IWorkbenchPage page = anzeigenPerspektive(perspektiveId);
		IViewReference[] sichtenReferenz = page.getViewReferences();
		// Same length as the reference list. Entries for views not yet created stay null rather
		// than being dropped.
		IViewPart[] views = new IViewPart[sichtenReferenz.length];

		for (int i = 0; i < sichtenReferenz.length; i++)
		{
			// Nur diejenigen View-Referenzen, die bereits instanziiert sind.
			// (Durch restore=false)
			views[i] = sichtenReferenz[i].getView(false);
		}

		return views;
	}

	/**
	 * Fügt die Einschübe, für die der Erweiterungspunkt und der Auswerter gegeben sind, zusammen.
	 * 
	 * @param auswerter
	 *            Der Einschubauswerter, der die Einschübe verwaltet, d. h. die Einschübe entsprechend
	 *            des zu implementierenden Anwendungsfalles verwendet und aufbewahrt. Er liefert
	 *            auch die ID des Erweiterungspunktes.
	 * @return Zeiger auf die als Key-Value-Paar gespeicherte Information
	 *         <ul>
	 *         <li>Key: Die ID des Einschubes</li>
	 *         <li>Value: Das Auswerterobjekt, das von dem Auswerter zurückgeliefert wird. Die
	 *         Benutzung des Zeigers bleibt der Auswerterimplementierung überlassen, normalerweise
	 *         wird man das im Einschub enthaltene Resultat zum Einschub hin finden.</li>
	 *         </ul>
	 */
	public static Map auswertenErweiterungen(IErweiterungsAuswerter auswerter)
	{
		// Das Ergebnis des Auswertungsvorganges wird in einschuebe gespeichert
		Map einschuebe = new HashMap(); // LinkedHashMap auch noch möglich

		// Without an extension registry the empty map is returned.
		IExtensionRegistry registry = Platform.getExtensionRegistry();

		if (registry != null)
		{
			// The evaluator's ID selects the extension point.
			IExtensionPoint extensionPoint = registry.getExtensionPoint(auswerter.holenId());
			IExtension[] extensions = extensionPoint.getExtensions();
			IExtension extension;
			IConfigurationElement[] elements;
			IConfigurationElement element;
			for (int i = 0; i < extensions.length; i++)
			{
				// iteriere über alle für diesen Erweiterungspunkt registrierten Erweiterungen
				extension = extensions[i];

				// lies die Elemente aus
				elements = extension.getConfigurationElements();
				for (int j = 0; j < elements.length; j++)
				{ // elements enthält alle Elemente vom Typ IConfigurationElement der Erweiterung.
					// in element liegt der j-te Einschub
					element = elements[j];
					// The evaluator decides what goes into the shared map. As a HashMap, it keeps
					// no iteration order.
					auswerter.auswerten(element, einschuebe);
				}
			}

			return einschuebe;
		}
		else
			return einschuebe;
	}

	/**
	 * Liefert <code>true</code>, wenn die eindeutig definierte Sicht (Perspektive, Sichten-ID und
	 * Instanzid) in der Seite vorhanden ist.
	 * 
	 * @param perspektiveId
	 *            ID der Perspektive.
	 * @param sichtId
	 *            ID der Sicht.
	 * @param instanzId
	 *            Instanz ID der Sicht.
	 * @return <code>true</code> wenn die Sicht vorhanden ist.
	 */
	public static boolean istSichtAktiv(String perspektiveId, String sichtId, String instanzId)
	{
		boolean aktiv = false;

		IWorkbenchPage page = anzeigenPerspektive(perspektiveId);

		// Only the existence of a reference is checked, not whether the view is the active part.
		// The perspective is still activated as a side effect.
		if (page.findViewReference(sichtId, instanzId) != null)
			aktiv = true;

		return aktiv;
	}
}
