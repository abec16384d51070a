/*
 * Pairs UPDATE_BENUTZER with its key list and the given BenutzerPO as value source.
 */
package de.pelberel.kbst.wibe.bv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class BenutzerAenderer extends DefaultSQLOperation implements SqlKonstanten
{
    BenutzerAenderer(BenutzerPO persistable)
    {
        super(UPDATE_BENUTZER, UPDATE_BENUTZER_SPALTEN);
        setPersistable(persistable);
    }
}
