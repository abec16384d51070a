package de.pelberel.kbst.wibe.unterstuetzung.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Klasse zur Abfrage der technischen ID
 */
class IdAbfrager
	extends DefaultSQLOperation
	implements SqlKonstanten
{
    /**
	 * Konstruktor
	 */
	IdAbfrager()
    {
	    // Querystring
    	super(SELECT_MAX_ID, SELECT_MAX_ID_SPALTEN);
       
    	// With no columns listed, the MAX(ID) row comes back as a DefaultPersistable under the key
    	// ID.
    	setPersistable(new DefaultPersistable());
	}
}
