package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Persistentes Objekt fuer ein Kriterium.
 */
class KriteriumPO implements Persistable
{
  /**
   * All fields stay null until a constructor or setProperties fills them, so unset values are
   * written as SQL NULL.
   */
  private Integer m_KriteriumId = null;
  private Integer m_KatalogId = null;
  private Integer m_GruppeId = null;
  private Integer m_Bewertungstyp = null;
  private Boolean m_Kostenkriterium = null;
  private Integer m_Index = null;
  private String m_Bezeichnung = null;
  private Integer m_InformationId = null;
  private Integer m_Gewicht = null;
  private Integer m_RichtwerttabellenId = null;
  /**
   * The timestamp the criterion carried when it was read; used to match the stored row.
   */
  private Timestamp m_AenderungszeitAlt = null;
  /**
   * The timestamp to be written; only the constructors that take an aenderungszeit set it.
   */
  private Timestamp m_AenderungszeitNeu = null;
  
  /**
   * Das Objekt wird mit den Werten des Kriteriums belegt.
   * 
   * @param kriterium 
   *          Kriterium.
   * @param katalogId
   *          Id des Katalogs, in dem das Kriterium enthalten ist.
   * @param obergruppeId
   *          Id der Gruppe des Kriteriums.
   * 
   * @precondition kriterium = null
   * @precondition obergruppeId = null
   */
  private void setzenAttribute(KriteriumWO kriterium, Integer katalogId, 
                               Integer obergruppeId)
  {
    // Both checks run before any field is written, so a failed assertion leaves no half-filled
    // object.
    Assert.isNotNull(kriterium, getClass() + ":setzenAttribute:kriterium");
    Assert.isNotNull(obergruppeId, getClass() + ":setzenAttribute:gruppeId");
    m_KriteriumId = kriterium.holenID();
    // Copied into a new Timestamp because holenAenderungszeit returns a Date; the value must be
    // non-null or this line throws.
    m_AenderungszeitAlt = new Timestamp(
                                  kriterium.holenAenderungszeit().getTime());
    m_KatalogId = katalogId;
    m_GruppeId = obergruppeId;
    m_Bewertungstyp = kriterium.holenBewertungstyp();
    m_Index = kriterium.holenPosition();
    m_Bezeichnung = kriterium.holenBezeichnung();
    // A criterion without information stores a null information id.
    m_InformationId = kriterium.holenInformation() == null ? null :
                                            kriterium.holenInformation().holenID();
    // Only monetary criteria set the cost flag and table id; for others both stay null.
    if (kriterium.istMonetaer())
    {
      MonetaeresKriteriumWO mKriterium = (MonetaeresKriteriumWO)kriterium; 
      m_Kostenkriterium = new Boolean(mKriterium.istKosten());
      // A monetary criterion may have no guide-value table, and then the id stays null.
      if (mKriterium.holenRichtwertTabelle() != null)
        m_RichtwerttabellenId = mKriterium.holenRichtwertTabelle().holenID();
    }
    // Checked separately from istMonetaer, so a criterion that is both gets all three fields.
    if (kriterium.istQualitativ())
      m_Gewicht = ((QualitativesKriteriumWO)kriterium).holenGewicht();
  }
  
  /**
   * Persistentes Kriterium mit der Id des Kriteriums.
   * 
   * @param kriterium 
   *          Kriterium.
   * @param katalogId
   *          Id des Katalogs, in dem das Kriterium enthalten ist.
   * 
   * @precondition katalogId = null
   */
  KriteriumPO(KriteriumWO kriterium, Integer katalogId, Integer obergruppeId)
  {
    // Here only katalogId is checked; kriterium and obergruppeId are checked in setzenAttribute.
    Assert.isNotNull(katalogId, getClass() + ":katalogId");
    setzenAttribute(kriterium, katalogId, obergruppeId);
  }

  /**
   * Persistentes Kriterium mit vorgegebener Id und Aenderungszeit.
   * 
   * @param kriterium 
   *          Kriterium.
   * @param kriteriumId
   *          Id des Kriteriums.
   * @param aenderungszeit
   *          Aenderungszeit.
   * @param katalogId
   *          Id des Katalogs, in dem das Kriterium enthalten ist.
   * 
   * @precondition kriteriumId = null or id <= 0
   * @precondition aenderungszeit = null
   * @precondition katalogId = null
   */
  KriteriumPO(KriteriumWO kriterium, Integer kriteriumId, 
              Timestamp aenderungszeit, Integer katalogId, Integer obergruppeId)
  {
    // A null id fails the first operand before intValue is called, so this throws no
    // NullPointerException.
    Assert.isTrue((kriteriumId != null) && kriteriumId.intValue() > 0,
                  getClass()+":kriteriumId="+kriteriumId);
    Assert.isNotNull(aenderungszeit, getClass()+":aenderungszeit");
    Assert.isNotNull(katalogId, getClass()+":katalogId");
    setzenAttribute(kriterium, katalogId, obergruppeId);
    // Set after setzenAttribute so the given id replaces the one read from the criterion.
    m_KriteriumId = kriteriumId;
    m_AenderungszeitNeu = aenderungszeit;
  }

  /**
   * Persistentes Unterkriterium ohne Katalog-Id.
   * 
   * @param unterkriterium 
   *          Unterkriterium.
   * @param aenderungszeit
   *          Aenderungszeit.
   * @param obergruppeId
   *          Id der Obergruppe des Unterkriteriums.
   * 
   * @precondition aenderungszeit = null
   */
  KriteriumPO(KriteriumWO unterkriterium, Timestamp aenderungszeit, Integer obergruppeId)
  {
    Assert.isNotNull(aenderungszeit, getClass()+":aenderungszeit");
    // Subcriteria store a null catalog id.
    setzenAttribute(unterkriterium, null, obergruppeId);
    m_AenderungszeitNeu = aenderungszeit;
  }

  /**
   * @return Die Properties in Form einer Map.
   */
  public Map getProperties()
  {
    Map properties = new HashMap();
    // The keys must match the column names in SqlKonstanten and in the SQL of the operations using
    // this object.
    properties.put("KRITERIUMID", m_KriteriumId);
    properties.put("KATALOGID", m_KatalogId);
    properties.put("GRUPPEID", m_GruppeId);
    properties.put("BEWERTUNGSTYP", m_Bewertungstyp);
    properties.put("ISTKOSTENKRITERIUM", m_Kostenkriterium);
    properties.put("REIHENFOLGE", m_Index);
    properties.put("BEZEICHNUNG", m_Bezeichnung);
    properties.put("INFORMATIONID", m_InformationId);
    properties.put("GEWICHT", m_Gewicht);
    properties.put("RICHTWERTTABELLENID", m_RichtwerttabellenId);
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
    // A missing key gives null; a value of the wrong type throws ClassCastException on the cast.
    Assert.isNotNull(properties, getClass()+":setProperties:properties");
    m_KriteriumId = (Integer)properties.get("KRITERIUMID");
    m_KatalogId = (Integer)properties.get("KATALOGID");
    m_GruppeId = (Integer)properties.get("GRUPPEID");
    m_Bewertungstyp = (Integer)properties.get("BEWERTUNGSTYP");
    m_Kostenkriterium = (Boolean)properties.get("ISTKOSTENKRITERIUM");
    m_Index = (Integer)properties.get("REIHENFOLGE");
    m_Bezeichnung = (String)properties.get("BEZEICHNUNG");
    m_InformationId = (Integer)properties.get("INFORMATIONID");
    m_Gewicht = (Integer)properties.get("GEWICHT");
    m_RichtwerttabellenId = (Integer)properties.get("RICHTWERTTABELLENID");
    m_AenderungszeitAlt = (Timestamp)properties.get("AENDERUNGSZEIT_ALT");
    m_AenderungszeitNeu = (Timestamp)properties.get("AENDERUNGSZEIT_NEU");
  }
}
