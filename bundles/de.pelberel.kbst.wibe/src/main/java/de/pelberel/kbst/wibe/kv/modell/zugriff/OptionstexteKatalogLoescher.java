package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.util.Map;

/**
 * Loeschen der Optionstexte aller Kriterien eines Katalogs.
 */
class OptionstexteKatalogLoescher extends DefaultSQLOperation
  implements SqlKonstanten
{
  /**
   * Loeschen der den Kriterien eines Katalogs zugeordneten Optionstexte.
   * 
   * @param katalogId Id des Katalogs, dessen Optionstexte geloescht
   * werden sollen.
   */
  OptionstexteKatalogLoescher(Integer katalogId)
  {
    // The subselect removes texts of every criterion in the catalog, including subcriteria whose
    // KATALOGID matches.
    super("DELETE FROM OPTIONSTEXTE WHERE KRITERIUMID IN (SELECT KRITERIUMID FROM KRITERIEN WHERE KATALOGID = ?)",
          DELETE_OPTIONSTEXTE_KATALOG_SPALTEN);
    Persistable persistable = new DefaultPersistable();
    Map properties = persistable.getProperties();
    properties.put("KATALOGID", katalogId);
    setPersistable(persistable);
  }
}
