/*
 * Business exception for an invalid password, whose message is the localized text stored under key
 * KennwortUngueltig.
 */
package de.pelberel.kbst.wibe.bv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.bv.TexteBV;

/**
 * Fehlermeldung, wenn ein Kennwort ungültig ist
 */
public class KennwortUngueltigAusnahme extends FachlicheAusnahme
{
    public KennwortUngueltigAusnahme()
    {
        super(TexteBV.holenText("KennwortUngueltig"));
    }
}//de.pelberel.kbst.wibe.bv.ausnahmen.KennwortUngueltigAusnahme
