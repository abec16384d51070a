package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Aendern eines bereits persistenten Optionstextes.
 */
class OptionstextAenderer extends DefaultSQLOperation implements SqlKonstanten
{
  /**
   * Aendern eines bereits persistenten Optionstextes.
   * 
   * @param persistable
   *   Persistable mit den Optionstextdaten.
   */
  OptionstextAenderer(OptionstextPO persistable)
  {
    // The extra check on AENDERUNGSZEIT makes the update hit no row if the text changed since it
    // was read.
    super("UPDATE OPTIONSTEXTE SET BEZEICHNUNG = ?,AENDERUNGSZEIT = ? WHERE OPTIONSTEXTID = ? AND AENDERUNGSZEIT = ?", 
          UPDATE_OPTIONSTEXT_SPALTEN);
    setPersistable(persistable);
  }
}
