package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Einfuegen eines neuen Optionstextes.
 */
class OptionstextEinfueger extends DefaultSQLOperation implements SqlKonstanten
{
	/**
   * Einfuegen eines neuen Optionstextes.
	 * 
	 * @param persistable
	 * 		Persistable mit den Optionstextdaten.
	 */
	OptionstextEinfueger(OptionstextPO persistable)
	{
		// The column order must match INSERT_OPTIONSTEXT_SPALTEN, since the values are bound by
		// position.
		super("INSERT INTO OPTIONSTEXTE(OPTIONSTEXTID,KRITERIUMID,FAKTOR,BEZEICHNUNG,AENDERUNGSZEIT) VALUES(?,?,?,?,?)", 
          INSERT_OPTIONSTEXT_SPALTEN);
		setPersistable(persistable);
	}
}
