/*
 * Eclipse UI plugin class whose constructor stores the instance in a static field, so static code
 * can reach it through holenInstanz and holenId. holenId returns the bundle's symbolic name once
 * an instance exists and otherwise falls back to the string form of the loaded class. start and
 * stop only delegate to the superclass.
 */
package de.pelberel.kbst.wibe.berechnungen;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Besorgen die Plugineigenschaften dieses Einschubs.
 */
public class Einschub extends AbstractUIPlugin
{
    /**
     * Instanz dieses Plugins.
     */
    private static Einschub m_Einschub = null;

    /**
     * Konstruktor.
     */
    public Einschub()
    {
        super();
        // Until the framework constructs the plugin, this field stays null and holenInstanz
        // returns null.
        m_Einschub = this;
    }

    /**
     * Identifikationswert dieses Plugins.
     */
    public static String holenId()
    {
        if(m_Einschub == null)
        {
            if(m_Klasse == null)
            {
                try
                {
                    // m_Klasse is cached, so later calls made before construction skip
                    // Class.forName.
                    m_Klasse = Class.forName("de.pelberel.kbst.wibe.berechnungen.Einschub");
                }
                catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            // Class.toString yields "class " followed by the qualified name, so callers get that
            // form before the plugin exists.
            return m_Klasse.toString();
        }
        else
        {
            Bundle b = m_Einschub.getBundle();
            return b.getSymbolicName();
        }
    }

    /**
     * Verweis auf dieses Plugin.
     */
    public static Einschub holenInstanz()
    {
        return m_Einschub;
    }

    /**
     * Zwischengespeicherte Klasse dieses Plugins.
     */
    static Class m_Klasse;

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext i_Umgebung) throws Exception
    {
        super.start(i_Umgebung);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext i_Umgebung) throws Exception
    {
        super.stop(i_Umgebung);
    }
}
