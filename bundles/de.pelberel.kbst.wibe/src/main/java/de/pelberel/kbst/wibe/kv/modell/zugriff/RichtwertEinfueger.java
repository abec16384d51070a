package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Einfuegen eines neuen Richtwertes.
 */
class RichtwertEinfueger extends DefaultSQLOperation implements SqlKonstanten
{
	/**
	 * Einfuegen eines neuen Richtwertes.
	 * 
	 * @param persistable
	 * 		Persistable mit den Richtwertdaten.
	 */
	RichtwertEinfueger(RichtwertPO persistable)
	{
		// Values are bound by position in the order of INSERT_RICHTWERT_SPALTEN.
		super("INSERT INTO RICHTWERTE(RICHTWERTID,RICHTWERTTABELLENID,BEZEICHNUNG,AENDERUNGSZEIT) VALUES(?,?,?,?)",
          INSERT_RICHTWERT_SPALTEN);
		setPersistable(persistable);
	}
}
