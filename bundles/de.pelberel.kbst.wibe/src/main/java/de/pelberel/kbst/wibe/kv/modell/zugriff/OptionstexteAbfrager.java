/*
 * Lists every option text of one criterion, ordered by factor, and maps each result row to an
 * OptionstextWO. The constructor binds the criterion id through a DefaultPersistable's property
 * map. The static factory asserts that the persistable and its map are non-null, then builds the
 * object from one row's properties. It maps rows the same way as OptionstextAbfrager, since both
 * queries select the same columns with the same alias.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWO;

import java.util.Date;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Abfragen der Optionstexte eines Kriteriums.
 */
class OptionstexteAbfrager extends DefaultSQLOperation implements SqlKonstanten
{
  /**
   * Abfragen der Optionstexte eines Kriteriums, sortiert nach Faktor.
   */
	OptionstexteAbfrager(Integer kriteriumId)
  {
    // ORDER BY FAKTOR sorts ascending, and rows with an equal factor come back in no fixed order.
    super("SELECT OPTIONSTEXTID,KRITERIUMID,FAKTOR,BEZEICHNUNG,AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM OPTIONSTEXTE WHERE KRITERIUMID = ? ORDER BY FAKTOR",
          SELECT_KRITERIUM_OPTIONSTEXTE_SPALTEN);
    DefaultPersistable persistable = 
                                  new DefaultPersistable();
    Map properties = persistable.getProperties();
    properties.put("KRITERIUMID", kriteriumId);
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
		Assert.isNotNull(persistable, OptionstexteAbfrager.class + 
                                                  ":persistable");
		Map properties = persistable.getProperties();
		Assert.isNotNull(properties, OptionstexteAbfrager.class + 
                                            ":properties");
		OptionstextWO optionstext = new OptionstextWO(
                     (Integer)properties.get("OPTIONSTEXTID"),
                     (Date)properties.get("AENDERUNGSZEIT_ALT"),
                     (Integer)properties.get("FAKTOR"));
		// The description is not a constructor argument, so it is set after the object is created.
		optionstext.setzenBezeichnung((String)properties.get("BEZEICHNUNG"));
		return optionstext;
	}
}
