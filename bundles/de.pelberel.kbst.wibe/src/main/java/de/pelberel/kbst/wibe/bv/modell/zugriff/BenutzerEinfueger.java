/*
 * Pairs INSERT_BENUTZER with its key list and the given BenutzerPO as value source for one new
 * row.
 */
package de.pelberel.kbst.wibe.bv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

public class BenutzerEinfueger extends DefaultSQLOperation implements SqlKonstanten
{
    BenutzerEinfueger(BenutzerPO persistable)
    {
        super(INSERT_BENUTZER, INSERT_BENUTZER_SPALTEN);
        setPersistable(persistable);
    }
}
