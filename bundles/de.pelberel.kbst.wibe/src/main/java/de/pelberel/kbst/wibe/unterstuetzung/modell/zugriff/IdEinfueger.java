package de.pelberel.kbst.wibe.unterstuetzung.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Klasse, die durch einen SQL-Befehl einen neuen Eintrag in die Tabelle Technische_Ids durchfuehrt.
 *
 */
class IdEinfueger
	extends DefaultSQLOperation
	implements SqlKonstanten
{
    /**
	 * Konstruktor
	 */
	IdEinfueger(IdPO po)
    {
    	// The three names map the three placeholders, in order, to keys of the property map of po.
    	super(INSERT_TECHNISCHE_IDS, INSERT_TECHNISCHE_IDS_SPALTEN);
       
    	setPersistable(po);
	}
}
