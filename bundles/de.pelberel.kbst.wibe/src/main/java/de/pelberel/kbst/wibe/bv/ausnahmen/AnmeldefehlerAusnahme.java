/*
 * Business exception for a failed login, whose message is the localized text under key
 * AnmeldefehlerText.
 */
package de.pelberel.kbst.wibe.bv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.bv.TexteBV;

/**
 * Fehlermeldung, wenn Anmeldung im K-Begr-WiBe-System fehlschlägt
 */
public class AnmeldefehlerAusnahme extends FachlicheAusnahme
{
    public AnmeldefehlerAusnahme()
    {
        // The first exception built may trigger loading of the user-management bundles.
        super(TexteBV.holenText("AnmeldefehlerText"));
    }
}//de.pelberel.kbst.wibe.bv.ausnahmen.AnmeldefehlerAusnahme
