package de.pelberel.kbst.wibe.kv;

import de.pelberel.kbst.wibe.basis.Textbuendel;

import java.util.ResourceBundle;

/**
 * Klasse zum Zugreifen auf Textbündel für Katalogverwaltung
 */
public class TexteKV
{
    /**
     * Loaded lazily on first text request and kept for the life of the class.
     */
    private static Textbuendel  m_Texte = null;

    private static Textbuendel holenTexte()
    {
        // The null check is not synchronized, so two threads may each build a Textbuendel; the
        // last one assigned wins.
        if (m_Texte == null)
        {
            // Bundle names join the package prefix, "kv" and the suffix; a missing bundle raises
            // MissingResourceException here.
            ResourceBundle beschriftungen =  ResourceBundle.getBundle(Textbuendel.PAKET + "kv" + Textbuendel.BESCHRIFTUNGEN );
            ResourceBundle meldungen =  ResourceBundle.getBundle(Textbuendel.PAKET + "kv" + Textbuendel.MELDUNGEN );
            m_Texte = new Textbuendel(beschriftungen,meldungen);
        }
        return m_Texte;
    }
    
    /**
     * The first call loads both bundles. Later calls reuse the cached Textbuendel, and the key
     * lookup itself is done by Textbuendel.
     */
    public static String holenText(String schluessel)
    {
        return holenTexte().holenText(schluessel);
    }
}//de.pelberel.kbst.wibe.bv.TexteKV
