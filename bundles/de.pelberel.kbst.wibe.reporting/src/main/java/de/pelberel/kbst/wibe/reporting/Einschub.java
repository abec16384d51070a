package de.pelberel.kbst.wibe.reporting;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Der Kontext für das "Reporting"-Plugin
 */
public class Einschub extends AbstractUIPlugin
{
	/**
	 * Set by the constructor. It stays null until the platform has created the plugin, and a later
	 * instance would overwrite it.
	 */
	private static Einschub m_Einschub = null;

	/**
     * Erzeugt den Einschub. Sollte nur einmal aufgerufen werden!
     */
	public Einschub()
	{
		// The instance is published for holenInstanz(), which the report generators use to find
		// the bundle directory.
		m_Einschub = this;
	}

    /**
     * Liefert die Instanz des Einschubs.
     */
	public static Einschub holenInstanz()
	{
		return m_Einschub;
	}

    /**
     * Wird beim Starten des Einschubs aufgerufen
     * @param context Der Kontext
     * @throws Exception Ausnahme
     */
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
	}
}
