package de.pelberel.kbst.wibe.ercp;

import de.pelberel.kbst.wibe.basis.Einstellungen;
import de.pelberel.kbst.wibe.basis.ercp.ERCPUnterstuetzung;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.Assert;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Die Hauptklasse der Applikation
 * 
 */
public class Einschub extends AbstractUIPlugin {

    /**
     * Instanz der Klasse
     */
    private static Einschub m_Einschub = null;

    /**
     * Der Konstruktor; merkt sich die erzeugte Instanz
     */
    public Einschub()
    {
        super();
        // The static instance is set when the platform constructs the plugin, and every static
        // accessor depends on it.
        m_Einschub = this;
    }

    /**
     * Liefert die Instanz des Einschubs
     * 
     * @return die Instanz des Einschubs
     */
    public static Einschub holenInstanz()
    {
        return m_Einschub;
    }

    /**
     * Liefert die ID des Einschubs
     * 
     * @return ID
     */
    public static String holenId()
    {
        String id;
        if (m_Einschub != null) {
            id = m_Einschub.getBundle().getSymbolicName();
        }
        else {
            // Before the plugin is constructed, the class name serves as a fallback id.
            id = Einschub.class.toString();
        }

        return id;
    }

    /**
     * Liefert den Pfad des Plugin Roots
     * 
     * @return Pfad als URL
     */
    public static URL holenURL()
    {
        URL url = null;

        if (m_Einschub != null && m_Einschub.getBundle() != null) {
            url = m_Einschub.getBundle().getEntry("/");
        }

        // If there is no bundle or no root entry, the fallback is "/"; null is returned only if
        // even that URL fails.
        if (url == null) {
            try {
                url = new URL("/");
            }
            catch (MalformedURLException e) {
                // dann wird null geliefert
            }
        }

        return url;
    }

    /**
     * Liefert den Einschubpräferenzwertspeicher
     * 
     * @return Einschuppräferenzwertspeicher
     */
    public static IPreferenceStore holenEinstellungsspeicher()
    {
        Einschub einschub = m_Einschub;
        StringBuffer meldung = new StringBuffer();
        meldung.append(Einschub.class);
        meldung.append(":holenEinstellungsspeicher:");
        meldung.append("m_Einschub");
        // This fails with an assertion if the plugin has not been constructed yet.
        Assert.isNotNull(einschub, meldung.toString());
        return m_Einschub.getPreferenceStore();
    }

    /**
     * Startet die Laufzeitumgebung für den Einschub
     * 
     * @param kontext Plugin Kontext
     * @see org.eclipse.ui.plugin.AbstractUIPlugin#start
     */
    public void start(BundleContext kontext)
        throws Exception
    {
        super.start(kontext);
        // Verzeichnis in dem die Einstellungen liegen setzen
        Einstellungen
            .setzenArbeitsverzeichnis(ERCPUnterstuetzung.holenBenutzerverzeichnis());
        // The working directory is set before the settings because the settings file is located
        // relative to it.
        Einstellungen.setzenEinstellungen(holenEinstellungsspeicher());
    }

    /**
     * Beendet die Laufzeitumgebung für den Einschub
     * 
     * @param kontext Plugin Kontext
     * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop
     */
    public void stop(BundleContext kontext)
        throws Exception
    {
        super.stop(kontext);
    }

}
