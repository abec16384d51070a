package de.pelberel.kbst.wibe.basis;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.jface.util.Assert;

/**
 * Zeichenketten für die Texte einer Komponente. Ein Textschlüssel wird nacheinander
 * in den lokalen Beschriftungen und Meldungen und danach in den Basistextbündeln
 * de.pelberel.kbst.wibe.basis.beschriftungen bzw. de.pelberel.kbst.wibe.basis.meldungen
 * gesucht; wird er nirgends gefunden, so wird der Schlüssel in Ausrufezeichen
 * eingeschlossen zurückgegeben ("!"+schlüssel+"!").
 */
public class Textbuendel
    {
    /** Paketname. */
    public static String PAKET = "de.pelberel.kbst.wibe.";
    /** Ergänzung um Beschriftungen zu bekommen. */
    public static String BESCHRIFTUNGEN = ".beschriftungen";
    /** Ergänzung um Meldungen zu bekommen. */
    public static String MELDUNGEN = ".meldungen";

    /** Beschriftungen für das Basisbundle. */
    private static ResourceBundle m_BasisBeschriftungen = null;
    /** Meldungen für das Basisbundle. */
    private static ResourceBundle m_BasisMeldungen = null;

    /** Beschriftungen. */
    private ResourceBundle m_Beschriftungen;
    /** Meldungen. */
    private ResourceBundle m_Meldungen;
    
    /**
     * Bestimmt die Standardressourcenbündel.
     */
    Textbuendel()
        {
        super();
        // The base bundles are static and loaded once for all instances. If the first getBundle
        // throws MissingResourceException, the field stays null and the next construction retries.
        if (m_BasisBeschriftungen == null)
            {
            // Resolves to "de.pelberel.kbst.wibe.basis.beschriftungen", and below to
            // "de.pelberel.kbst.wibe.basis.meldungen".
            m_BasisBeschriftungen = ResourceBundle.getBundle(new StringBuffer().append(PAKET).append("basis").append(BESCHRIFTUNGEN).toString());
            m_BasisMeldungen = ResourceBundle.getBundle(new StringBuffer().append(PAKET).append("basis").append(MELDUNGEN).toString());
            }
        } //Textbuendel

    /**
     * Bestimmt die Standardressourcenbündel und die lokalen Ressourcen.
     */
    public Textbuendel(ResourceBundle beschriftungen, ResourceBundle meldungen)
        {
        // this() loads the base bundles first. Either local bundle may be null, and null bundles
        // are skipped during lookup.
        this();
        m_Beschriftungen = beschriftungen;
        m_Meldungen = meldungen;
        }

    /**
     * Gibt den String für einen Schlüsselwert zurück.
     *
     * @param schluessel  Schlüsselwert
     * @return Text für den Textschlüssel
     */
    public String holenText(String schluessel)
        {
        Assert.isNotNull(schluessel, new StringBuffer().append(
                Textbuendel.class).append(":holenWert:schluessel").toString());
        // Lookup order is local labels, local messages, base labels, base messages. The first hit
        // wins, so local keys hide base keys with the same name.
        if (m_Beschriftungen != null)
            {
            try {return m_Beschriftungen.getString(schluessel);}
            catch (MissingResourceException exc) {}
            }
        if (m_Meldungen != null)
            {
            try {return m_Meldungen.getString(schluessel);}
            catch (MissingResourceException exc) {}
            }
        if (m_BasisBeschriftungen != null)
            {
            try {return m_BasisBeschriftungen.getString(schluessel);}
            catch (MissingResourceException exc) {}
            }
        if (m_BasisMeldungen != null)
            {
            try {return m_BasisMeldungen.getString(schluessel);}
            catch (MissingResourceException exc) {}
            }
        // A key found nowhere does not throw. "titel" comes back as "!titel!", which stays visible
        // in the interface.
        return new StringBuffer().append('!').append(schluessel).append('!').toString();
        } //holenText
    } //Textbuendel
