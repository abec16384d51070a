package de.pelberel.kbst.wibe.ercp;

import de.pelberel.kbst.wibe.basis.Textbuendel;

import java.util.ResourceBundle;

/**
 * Klasse um die Texte aus den verschiedenen Buendeln abzufragen.
 *
 *
 */
public class TexteErcp {

    /** Sprache **/
    private static Textbuendel m_Texte = null;

    /**
     * Holt das Sprach Buendel.
     * 
     * @return Textbuendel
     */
    private static Textbuendel holenTexte() {

        // Both bundles are loaded on first use and then kept. The names are PAKET + "ercp" +
        // suffix. If a bundle is missing, getBundle throws, the field stays null, and the next
        // call tries again.
        if (m_Texte == null)
            m_Texte = new Textbuendel(ResourceBundle.getBundle(new StringBuffer(String.valueOf(Textbuendel.PAKET)).append(
                    "ercp").append(Textbuendel.BESCHRIFTUNGEN).toString()),
                    ResourceBundle
                    .getBundle(new StringBuffer(String.valueOf(Textbuendel.PAKET)).append("ercp").append(
                            Textbuendel.MELDUNGEN).toString()));

        return m_Texte;
    }

    /**
     * Holt den Text.
     * 
     * @param key
     *            Schluessel
     * 
     * @return String
     */
    static public String holenText(String key) {
        return holenTexte().holenText(key);
    }
}
