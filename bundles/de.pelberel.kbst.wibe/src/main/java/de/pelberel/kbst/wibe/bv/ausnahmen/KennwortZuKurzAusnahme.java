package de.pelberel.kbst.wibe.bv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.bv.TexteBV;

/**
 * Fehlermeldung, wenn ein Kennwort zu kurz ist
 */
public class KennwortZuKurzAusnahme extends FachlicheAusnahme
{
    /**
     * Message text comes from the key "KennwortZuKurz" in the bv bundle.
     */
    public KennwortZuKurzAusnahme()
    {
        super(TexteBV.holenText("KennwortZuKurz"));
    }
}//de.pelberel.kbst.wibe.bv.ausnahmen.KennwortZuKurzAusnahme
