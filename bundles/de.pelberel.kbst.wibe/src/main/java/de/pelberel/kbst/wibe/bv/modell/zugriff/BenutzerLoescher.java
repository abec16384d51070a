/*
 * Pairs DELETE_BENUTZER with its key list and the given BenutzerPO, deleting only a row whose
 * change time matches.
 */
package de.pelberel.kbst.wibe.bv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class BenutzerLoescher extends DefaultSQLOperation implements SqlKonstanten
{
    BenutzerLoescher(BenutzerPO persistable)
    {
        super(DELETE_BENUTZER, DELETE_BENUTZER_SPALTEN);
        setPersistable(persistable);
    }
}
