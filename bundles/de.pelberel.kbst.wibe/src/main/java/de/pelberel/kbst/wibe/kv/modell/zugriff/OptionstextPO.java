package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWO;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Wrapper fuer einen persistierenden Optionstext.
 */
class OptionstextPO implements Persistable
{
  private Integer m_OptionstextId = null;
  private Integer m_KriteriumId = null;
  private Integer m_Faktor = null;
  private String m_Bezeichnung = null;
  /**
   * Timestamp read with the text, compared in the WHERE clause of OptionstextAenderer.
   */
  private Timestamp m_AenderungszeitAlt = null;
  /**
   * New timestamp written by inserts and updates.
   */
  private Timestamp m_AenderungszeitNeu = null;

  /**
   * Das PO wird mit den Werten eines Optionstextes gefuellt.
   * 
   * @param optionstext 
   *            Optionstext.
   * @param kriteriumId
   *            Id des Kriteriums, dem der Optionstext zugeordnet ist.
   * 
   * @precondition optionstext = null
   * @precondition kriteriumId = null
   */
  private void setzenAttribute(OptionstextWO optionstext, Integer kriteriumId)
  {
    // The text's holenAenderungszeit must be non-null as well, or line 325 throws.
    Assert.isNotNull(optionstext, getClass()+":setzenAttribute:optionstext");
    Assert.isNotNull(kriteriumId, getClass()+":setzenAttribute:kriteriumId");
    m_OptionstextId = optionstext.holenID();
    m_AenderungszeitAlt = 
                new Timestamp(optionstext.holenAenderungszeit().getTime());
    m_KriteriumId = kriteriumId;
    m_Faktor = optionstext.holenFaktor();
    m_Bezeichnung = optionstext.holenBezeichnung();
  }

  /**
   * Persistenter Optionstext mit vorgegebener Id und Aenderungszeit.
   * 
   * @param optionstext 
   *            Optionstext.
   * @param optionstextId
   *            Id des Optionstextes.
   * @param aenderungszeit
   *            Aenderungszeit.
   * @param kriteriumId
   *            Id des Kriteriums, dem der Optionstext zugeordnet ist.
   * 
   * @pre optionstextId = null or optionstextId <= 0
   * @pre aenderungszeit = null
   * @pre kriteriumId = null
   */
  OptionstextPO(OptionstextWO optionstext, Integer optionstextId, 
                       Timestamp aenderungszeit, Integer kriteriumId)
  {
    // The id must be positive; zero, a negative value or null fails the assertion.
    Assert.isTrue((optionstextId != null) && optionstextId.intValue() > 0,
                  getClass()+":id="+optionstextId);
    Assert.isNotNull(aenderungszeit, getClass()+":aenderungszeit");
    setzenAttribute(optionstext, kriteriumId);
    // Replaces the id copied from the text in setzenAttribute.
    m_OptionstextId = optionstextId;
    m_AenderungszeitNeu = aenderungszeit;
  }

  /**
   * Persistenter Optionstext mit der Id des Optionstextes.
   * 
   * @param optionstext 
   *            Optionstext.
   * @param aenderungszeit
   *            Aenderungszeit.
   * @param kriteriumId
   *            Id des Kriteriums, dem der Optionstext zugeordnet ist.
   * 
   * @pre aenderungszeit = null
   * @pre kriteriumId = null
   */
  OptionstextPO(OptionstextWO optionstext, Timestamp aenderungszeit, 
                Integer kriteriumId)
  {
    // This constructor keeps the id from the text itself.
    Assert.isNotNull(aenderungszeit, getClass()+":aenderungszeit");
    setzenAttribute(optionstext, kriteriumId);
    m_AenderungszeitNeu = aenderungszeit;
  }

  /**
   * @return Die Properties in Form einer Map.
   */
  public Map getProperties()
  {
    Map properties = new HashMap();
    // Keys must match the column lists in SqlKonstanten for insert and update.
    properties.put("OPTIONSTEXTID", m_OptionstextId);
    properties.put("KRITERIUMID", m_KriteriumId);
    properties.put("FAKTOR", m_Faktor);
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
   * @pre properties = null
   */
  public void setProperties(Map properties)
  {
    Assert.isNotNull(properties, getClass()+":setProperties:properties");
    m_OptionstextId = (Integer)properties.get("OPTIONSTEXTID");
    m_KriteriumId = (Integer)properties.get("KRITERIUMID");
    m_Faktor = (Integer)properties.get("FAKTOR");
    m_Bezeichnung = (String)properties.get("BEZEICHNUNG");
    m_AenderungszeitAlt =
             (Timestamp)properties.get("AENDERUNGSZEIT_ALT");
    m_AenderungszeitNeu =
             (Timestamp)properties.get("AENDERUNGSZEIT_NEU");
  }
}
