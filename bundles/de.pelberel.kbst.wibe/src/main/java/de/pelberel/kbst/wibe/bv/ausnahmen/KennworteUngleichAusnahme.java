package de.pelberel.kbst.wibe.bv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.bv.TexteBV;

/**
 * Fehlermeldung, wenn zwei Kennwörter (z.B. bei doppelter Eingabe zur Sicherheit)
 * nicht übereinstimmen. 
 */
public class KennworteUngleichAusnahme extends FachlicheAusnahme
{
    /**
     * Message text comes from the key "KennworteUngleich"; no values of either password are
     * included.
     */
    public KennworteUngleichAusnahme()
    {
        super(TexteBV.holenText("KennworteUngleich"));
    }
}//de.pelberel.kbst.wibe.bv.ausnahmen.KennworteUngleichAusnahme
