/*
 * Holds one alternative as named column values for the SQL operations. Its fields are filled
 * either from an AlternativeWO plus a new change time supplied by the caller, or from a result row
 * via setProperties. getProperties returns them keyed by column name.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class AlternativePO
    implements Persistable {

  private Integer m_AlternativeId = null;
  private Integer m_VersionId = null;
  private Integer m_Nummer = null;
  private String m_Name = null;
  private Boolean m_IstGesperrt = null;
  private Integer m_NotizId = null;
  private Timestamp m_AenderungszeitAlt = null;
  private Timestamp m_AenderungszeitNeu = null;


  /**
   * Both constructors use this method. It leaves m_VersionId untouched, so that field stays null
   * unless the four-argument constructor sets it. holenAenderungszeit must not return null, since
   * getTime is called on its result.
   */
  private void setzenAttribute(AlternativeWO awo,Timestamp aenderungszeit) {

    Assert.isNotNull(awo,getClass()+":awo");
    Assert.isNotNull(aenderungszeit,getClass()+":aenderungszeit");

    m_AlternativeId = awo.holenID();
    m_Nummer = awo.holenNummer();
    m_Name = awo.holenName();
    m_IstGesperrt = awo.holenSperre();
    m_NotizId = awo.holenNotizId();
    m_AenderungszeitAlt = new Timestamp(
        awo.holenAenderungszeit().getTime());
    m_AenderungszeitNeu = aenderungszeit;
  }


  /**
   * setzenAttribute runs first and m_AlternativeId is overwritten afterwards, so the passed aid
   * wins over the wizard object's id. For example, with awo id 3 and aid 7, ALTERNATIVEID ends up
   * as 7.
   */
  AlternativePO(Integer vid,AlternativeWO awo,Integer aid,Timestamp aenderungszeit) {

    Assert.isTrue(vid!=null && vid.intValue()>0,getClass()+":vid > 0");
    Assert.isTrue(aid!=null && aid.intValue()>0,getClass()+":aid > 0");

    setzenAttribute(awo,aenderungszeit);

    m_VersionId = vid;
    m_AlternativeId = aid;
  }


  AlternativePO(AlternativeWO awo,Timestamp aenderungszeit) {
    setzenAttribute(awo,aenderungszeit);
  }


  /**
   * A new HashMap is built on every call, so edits to the returned map do not change the fields.
   */
  public Map getProperties() {
    Map properties = new HashMap();
    properties.put("ALTERNATIVEID",m_AlternativeId);
    properties.put("VERSIONID",m_VersionId);
    properties.put("NUMMER",m_Nummer);
    properties.put("NAME",m_Name);
    properties.put("ISTGESPERRT",m_IstGesperrt);
    properties.put("NOTIZID",m_NotizId);
    properties.put("AENDERUNGSZEIT_ALT",m_AenderungszeitAlt);
    properties.put("AENDERUNGSZEIT_NEU",m_AenderungszeitNeu);
    return properties;
  }


  public void setProperties(Map properties) {
    Assert.isNotNull(properties,getClass()+":setProperties:properties");

    m_AlternativeId = (Integer)properties.get("ALTERNATIVEID");
    m_VersionId = (Integer)properties.get("VERSIONID");
    m_Nummer = (Integer)properties.get("NUMMER");
    m_Name = (String)properties.get("NAME");
    m_IstGesperrt = (Boolean)properties.get("ISTGESPERRT");
    m_NotizId = (Integer)properties.get("NOTIZID");
    m_AenderungszeitAlt = (Timestamp) properties.get("AENDERUNGSZEIT_ALT");
    m_AenderungszeitNeu = (Timestamp) properties.get("AENDERUNGSZEIT_NEU");
  }


} // Ende AlternativePO
