/*
 * Builds a one-row query for a single option text by its primary key, and turns a result row back
 * into an OptionstextWO. The constructor binds the id to the statement's only placeholder through
 * a DefaultPersistable. The static factory reads a row's property map into the object. The change
 * time is aliased to AENDERUNGSZEIT_ALT, the same key OptionstextPO uses for the stored time that
 * OptionstextAenderer compares in its WHERE clause.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWO;

import java.util.Date;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Abfragen eines Optionstextes.
 */
class OptionstextAbfrager extends DefaultSQLOperation implements SqlKonstanten
{
  /**
   * Abfragen des Optionstextes.
   * 
   * @param optionstextId
   *          Id als Primaerschluessel des Optionstextes.
   */
	OptionstextAbfrager(Integer optionstextId)
	{
		super("SELECT OPTIONSTEXTID,KRITERIUMID,FAKTOR,BEZEICHNUNG,AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM OPTIONSTEXTE WHERE OPTIONSTEXTID = ?",
          SELECT_OPTIONSTEXT_SPALTEN);
    DefaultPersistable persistable = 
                                  new DefaultPersistable();
    Map properties = persistable.getProperties();
    // The key matches the column named in the WHERE clause, the only parameter of this query.
    properties.put("OPTIONSTEXTID", optionstextId);
    setPersistable(persistable);
	}
	
  /**
   * Erzeugen eines OptionstextWO in Abhaengigkeit von einem Persistable
   *  mit den Optionstextparametern.
   *  
   * @param persistable Persistable mit den Optionstextparametern.
   * 
   * @return Den Optionstext.
   */
	static OptionstextWO erzeugenOptionstextWO(Persistable persistable)
	{
		Assert.isNotNull(persistable, OptionstextAbfrager.class + 
                                              ":persistable");
		Map properties = persistable.getProperties();
		Assert.isNotNull(properties, OptionstextAbfrager.class + 
                                              ":properties");
		// Timestamp is a subclass of Date, so the aliased change time can be cast to Date here.
		OptionstextWO optionstext = new OptionstextWO(
                             (Integer)properties.get("OPTIONSTEXTID"),
                             (Date)properties.get("AENDERUNGSZEIT_ALT"),
                             (Integer)properties.get("FAKTOR"));
		optionstext.setzenBezeichnung((String)properties.get("BEZEICHNUNG"));
		return optionstext;
	}
}
