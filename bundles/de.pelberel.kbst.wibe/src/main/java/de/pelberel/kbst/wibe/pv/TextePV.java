/*
 * Lazily builds, on first request, one Textbuendel for the pv package from a labels bundle and a
 * messages bundle, and caches it in a static field for all later text lookups.
 */
package de.pelberel.kbst.wibe.pv;

import de.pelberel.kbst.wibe.basis.Textbuendel;

import java.util.ResourceBundle;

public class TextePV {
    private static Textbuendel m_Texte = null;
    
    private static Textbuendel holenTexte() {
        
        // Built only on first use, so a missing bundle fails at the first holenText call, with
        // ResourceBundle's MissingResourceException.
        if (m_Texte == null) {
            m_Texte = new Textbuendel(
                            ResourceBundle.getBundle(Textbuendel.PAKET
                                    + "pv" + Textbuendel.BESCHRIFTUNGEN),
                            ResourceBundle.getBundle(Textbuendel.PAKET
                                    + "pv" + Textbuendel.MELDUNGEN));
        }
        return m_Texte;
    }

    public static String holenText(final String schluessel) {
        return holenTexte().holenText(schluessel);
    }
}
