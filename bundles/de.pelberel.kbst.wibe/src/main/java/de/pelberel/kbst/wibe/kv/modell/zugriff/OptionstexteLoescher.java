package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.util.Map;

/**
 * Loeschen der Optionstexte durch Abfrage ueber die Id des Kriteriums.
 */
class OptionstexteLoescher extends DefaultSQLOperation implements SqlKonstanten
{
  /**
   * Loeschen der einem Kriterium zugeordneten Optionstexten.
   * 
   * @param kriteriumId Id des Kriteriums, dessen Optionstexte geloescht
   * werden sollen.
   */
	OptionstexteLoescher(Integer kriteriumId)
	{
		// Deleting no rows is not an error for this statement.
		super("DELETE FROM OPTIONSTEXTE WHERE KRITERIUMID = ?", DELETE_OPTIONSTEXTE_SPALTEN);
		Persistable persistable = new DefaultPersistable();
		Map properties = persistable.getProperties();
		properties.put("KRITERIUMID", kriteriumId);
		setPersistable(persistable);
	}
}
