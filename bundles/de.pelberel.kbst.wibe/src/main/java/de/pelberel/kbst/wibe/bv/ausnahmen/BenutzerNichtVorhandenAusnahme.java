/*
 * Business exception for an unknown user, carrying both the localized text and the given name.
 */
package de.pelberel.kbst.wibe.bv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.bv.TexteBV;

/**
 * Fehlermeldung, wenn ein Benutzer nicht vorhanden ist
 */
public class BenutzerNichtVorhandenAusnahme extends FachlicheAusnahme
{
    public BenutzerNichtVorhandenAusnahme(String name)
    {
        // The name goes to the superclass as a second argument, next to the text found under key
        // BenutzerNichtVorhanden.
        super(TexteBV.holenText("BenutzerNichtVorhanden"), name);
    }
}//de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme
