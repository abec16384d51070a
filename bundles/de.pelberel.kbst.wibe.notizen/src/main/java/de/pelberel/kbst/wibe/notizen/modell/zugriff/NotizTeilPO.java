package de.pelberel.kbst.wibe.notizen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Ermoeglicht das Einfuegen in die Tabelle NOTIZENTEILE.
 * Ein Text-Teil besteht aus einem Text, der fortlaufenden Nummer der Teile des
 * Textes und aus der Surrogat-Id des zugehoerigen Notiz-Pos.
 */
class NotizTeilPO implements Persistable {

  private Integer m_NotizId = null;
  /**
   * The part number is 0-based and sets the order in which the parts are joined when read.
   */
  private Integer m_TeilId = null;
  private String m_Text = null;

  /**
   * Erzeugt ein PersistableObjekt aus einem Text-Teil zum Einfuegen in die DB.
   *
   * @param id Surrogat-ID der Notiz-PO
   * @param teilID Fortlaufende Nummer des Textteils
   * @param text Text des Textteils
   */
  NotizTeilPO(Integer id, Integer teilID, String text) {
    m_NotizId = id;
    m_TeilId = teilID;
    m_Text = text;
  }

  /**
   * AENDERUNGSZEIT is not among these keys, so only the three columns of a text part are carried.
   */
  public Map getProperties() {
    Map properties = new HashMap();
    properties.put( SqlKonstanten.NOTIZID, m_NotizId);
    properties.put( SqlKonstanten.TEILID, m_TeilId);
    properties.put( SqlKonstanten.TEXT, m_Text);
    return properties;
  }

  public void setProperties( Map properties ) {
    Assert.isNotNull( properties,getClass() + ":setProperties:properties");
    m_NotizId = (Integer)properties.get( SqlKonstanten.NOTIZID );
    m_TeilId = (Integer)properties.get( SqlKonstanten.TEILID );    
    m_Text = (String)properties.get( SqlKonstanten.TEXT );    
  }

}
