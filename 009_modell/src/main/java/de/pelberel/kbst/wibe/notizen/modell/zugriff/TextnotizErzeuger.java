/*
 * Turns result rows, given as Persistable property maps, into note value objects and part texts.
 * ZugriffNotizen calls it once for each row that NotizAbfrager or NotizTeileAbfrager reads.
 */
package de.pelberel.kbst.wibe.notizen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.notizen.modell.TextnotizWO;

import java.sql.Timestamp;
import java.util.Map;

/**
 * Infrastruktur-Klasse zum erzeugen der Textnotiz-Wertobjekte aus den Persistable
 * 
 */
class TextnotizErzeuger {

  static TextnotizWO erzeugenNotiz(Persistable p) {
    Map m = p.getProperties();
    TextnotizWO notiz = new TextnotizWO(
              (Integer)m.get(SqlKonstanten.NOTIZID),
              (Timestamp)m.get(SqlKonstanten.AENDERUNGSZEIT),
              "TODO" //TODO problem: PO enthaelt keinen Text
    );
    return notiz;
  }

  /**
   * Reads the TEXT key, which is the only column SELECT_NOTIZTEILE returns.
   */
  static String ermittelnText(Persistable p) {
    Map m = p.getProperties();
    return (String)m.get(SqlKonstanten.TEXT);
  }

}
