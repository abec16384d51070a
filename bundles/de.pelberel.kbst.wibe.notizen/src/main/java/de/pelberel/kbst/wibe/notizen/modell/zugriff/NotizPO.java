package de.pelberel.kbst.wibe.notizen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.notizen.modell.TextnotizWO;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Bildet eine Instanz des Persistable-Objektes fuer den Datenbankzugriff auf Notizen.
 * Zur Implementierung der Template-Methode getProperties() wird ein Map-Objeckt
 * befuellt und bereitgestellt.
 *
 */
class NotizPO implements Persistable {

  private Integer m_NotizId = null;
  private Timestamp m_AenderungszeitAlt = null;
  /**
   * AenderungszeitAlt is the time the caller read, used in the WHERE clause of the update;
   * AenderungszeitNeu is the value to be written.
   */
  private Timestamp m_AenderungszeitNeu = null;

  /**
   * Erzeugt ein PersistableObjekt aus einem Wertobjekt zum Einfuegen und Aendern in die DB.
   *
   * @param notiz Notiz-Wertobjekt, das in die DB eingefuegt und geaendert werden soll.
   * @param id Surrogat-ID der Notiz
   * @param aenderungszeit Neuer Änderungszeitstempel
   */
  NotizPO(TextnotizWO notiz, Integer id, Timestamp aenderungszeit) {
    setzenAttribute(notiz);
    m_NotizId = id;
    m_AenderungszeitNeu = aenderungszeit;
  }

  /**
   * Erzeugt ein PersistableObjekt nur mit der Surrogat-ID einer Notiz.
   *
   * @param id id der zu suchenden Notiz.
   */
  NotizPO(Integer id) {
    // Only the id is set here, so both change times stay null; use this form only with statements
    // that bind NOTIZID alone.
    m_NotizId = id;
  }

  /**
   * Setzt die Werte des Wertobjektes in dieses Objekt.
   */
  private void setzenAttribute(TextnotizWO notiz) {
    m_NotizId = notiz.holenID();
    // This fails with an exception if the value object has no change time.
    m_AenderungszeitAlt = new Timestamp(notiz.holenAenderungszeit().getTime());
  }

  /**
   * The keys are the symbolic names from SqlKonstanten, which the *_SPALTEN arrays use to bind
   * parameters in order. A fresh map is returned on each call.
   */
  public Map getProperties() {
    Map properties = new HashMap();
    properties.put( SqlKonstanten.NOTIZID, m_NotizId);
    properties.put( SqlKonstanten.AENDERUNGSZEIT_ALT, m_AenderungszeitAlt);
    properties.put( SqlKonstanten.AENDERUNGSZEIT_NEU, m_AenderungszeitNeu);
    return properties;
  }

  public void setProperties( Map properties ) {
    Assert.isNotNull( properties,getClass() + ":setProperties:properties");
    // A missing key sets the field to null, and a value of the wrong type fails the cast.
    m_NotizId = (Integer)properties.get( SqlKonstanten.NOTIZID );
    m_AenderungszeitAlt = (Timestamp)properties.get( SqlKonstanten.AENDERUNGSZEIT_ALT );    
    m_AenderungszeitNeu = (Timestamp)properties.get( SqlKonstanten.AENDERUNGSZEIT_NEU );    
  }

}
