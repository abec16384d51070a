package de.pelberel.kbst.wibe.berechnungen;

import de.pelberel.kbst.wibe.basis.Textbuendel;

import java.util.ResourceBundle;

/**
 * Sprachabhaengige Texte besorgen.
 * 
 */
public class TexteBerechnungen
{
    /**
     * Referenz auf ein Textbuendel.
     */
    private static Textbuendel m_Texte = null;

    /**
     * Textbuendel besorgen.
     * 
     * @return der Texte.
     */
    private static Textbuendel holenTexte()
    {
        // Both bundles are loaded on the first request and then reused for every later text
        // lookup.
        if (m_Texte == null)
        {
            // The bundle names are PAKET + "berechnungen" + suffix. If either bundle is missing,
            // ResourceBundle.getBundle throws MissingResourceException.
            m_Texte = new Textbuendel(ResourceBundle.getBundle(Textbuendel.PAKET + "berechnungen"
                    + Textbuendel.BESCHRIFTUNGEN), ResourceBundle.getBundle(Textbuendel.PAKET + "berechnungen"
                    + Textbuendel.MELDUNGEN));
        }
        return m_Texte;
    }

    /**
     * Beschriftung besorgen.
     * 
     * @param i_Schluessel Identifikationswert des einzelnen Textes.
     * @return der Text.
     */
    public static String holenText(String i_Schluessel)
    {
        return holenTexte().holenText(i_Schluessel);
    }
}
