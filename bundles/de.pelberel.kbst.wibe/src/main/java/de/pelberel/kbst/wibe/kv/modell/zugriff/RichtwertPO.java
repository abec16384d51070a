package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.kv.modell.RichtwertWO;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Wrapper fuer einen persistierenden Richtwert.
 */
class RichtwertPO implements Persistable
{
	private Integer m_RichtwertId = null;
	private Integer m_RichtwerttabelleId = null;
	private String m_Bezeichnung = null;
  /**
   * Timestamp read from the guide value.
   */
  private Timestamp m_AenderungszeitAlt = null;
  /**
   * Timestamp to be written, set only by the constructor.
   */
  private Timestamp m_AenderungszeitNeu = null;
  
  /**
   * Das PO wird mit den Werten eines Richtwert-Wrapper Objektes belegt.
   * 
   * @param wo
   * 		Richtwert-Wrapper Objekt.
   * @param richtwerttabellenId
   * 		Richtwerttabellen Id.
   * 
   * @precondition wo = null
   * @precondition richtwerttabellenId = null
   */
  private void setzenAttribute(Integer richtwerttabellenId, RichtwertWO wo)
  {
  	// Here the table id is checked before the object, the reverse of the parameter order in the
  	// other PO classes.
  	Assert.isNotNull(richtwerttabellenId, getClass()+":setzenAttribute:richtwerttabelleId");
  	Assert.isNotNull(wo, getClass()+":setzenAttribute:wo");
    m_RichtwertId = wo.holenID();
    m_RichtwerttabelleId = richtwerttabellenId;
    m_Bezeichnung = wo.holenBezeichnung();
    // holenAenderungszeit must not be null, or this throws NullPointerException.
    m_AenderungszeitAlt = new Timestamp(wo.holenAenderungszeit().getTime());
  }

  /**
   * Persistenter Richtwert mit vorgegebener Id und Aenderungszeit.
   * 
   * @param wo
   * 	Richtwert-Wrapper Objekt.
   * @param richtwerttabellenId
   * 	Richtwerttabellen Id.
   * @param id
   * 	Richtwert Id.
   * @param aenderungszeit
   * 	Aenderungszeit.
   * 
   * @precondition wo = null
   * @precondition richtwerttabellenId = null
   * @precondition id = null or id <= 0
   * @precondition aenderungszeit = null
   */
  RichtwertPO(Integer richtwerttabellenId, RichtwertWO wo, Integer id, Timestamp aenderungszeit)
  {
    // A null id fails the first operand, so intValue is never called on null.
    Assert.isTrue((id != null) && id.intValue() > 0, getClass()+":id="+id);
    Assert.isNotNull(aenderungszeit, getClass()+":aenderungszeit");
    setzenAttribute(richtwerttabellenId, wo);
    // Replaces the id read from the guide value in setzenAttribute.
    m_RichtwertId = id;
    m_AenderungszeitNeu = aenderungszeit;
  }

  /**
   * @return Die Properties in Form einer Map.
   */
  public Map getProperties()
  {
    Map properties = new HashMap();
    // The key RICHTWERTTABELLENID matches the insert column, even though the field is named
    // m_RichtwerttabelleId.
    properties.put("RICHTWERTID", m_RichtwertId);
    properties.put("RICHTWERTTABELLENID", m_RichtwerttabelleId);
    properties.put("BEZEICHNUNG", m_Bezeichnung);
    properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
    properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
    return properties;
  }

  /**
   * Methode, die das PO mit Werten belegt.
   * 
   * @param properties 
   *         Werte der Attribute in Form einer Map.
   * 
   * @precondition properties = null
   */
  public void setProperties(Map properties)
  {
    // Missing keys become null; a value of the wrong type throws ClassCastException.
    Assert.isNotNull(properties, getClass()+":setProperties:properties");
    m_RichtwertId = (Integer)properties.get("RICHTWERTID");
    m_RichtwerttabelleId = (Integer)properties.get("RICHTWERTTABELLENID");
    m_Bezeichnung = (String)properties.get("BEZEICHNUNG");
    m_AenderungszeitAlt = (Timestamp)properties.get("AENDERUNGSZEIT_ALT");
    m_AenderungszeitNeu = (Timestamp)properties.get("AENDERUNGSZEIT_NEU");
  }
}
