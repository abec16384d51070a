/*
 * Business exception for a login name that is already taken, with its message looked up under key
 * AnmeldenameVorhanden.
 */
package de.pelberel.kbst.wibe.bv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.bv.TexteBV;

/**
 * Fehlermeldung, wenn ein Anmeldename bereits vorhanden ist
 */
public class AnmeldenameVorhandenAusnahme extends FachlicheAusnahme
{
    public AnmeldenameVorhandenAusnahme()
    {
        super(TexteBV.holenText("AnmeldenameVorhanden"));
    }
}
