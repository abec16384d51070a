/*
 * Carries one monetary valuation of a project criterion, with its JAHR value, as named column
 * values. The constructor copies amounts, formula ids and risks from a MonetaereBewertungWO and
 * adds the criterion id and a new change time. setProperties refills every field from a result
 * row, and getProperties returns them under the column names used by MonetaereBewertungEinfueger
 * and MonetaereBewertungenAbfrager.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class MonetaereBewertungPO
    implements Persistable {

  private Integer m_ProjektkriteriumId = null;
  private Integer m_Jahr = null;
  private BigDecimal  m_BetragHW = null;
  private BigDecimal  m_BetragNH = null;
  private Integer m_FormelHWId = null;
  private Integer m_FormelNHId = null;
  private BigDecimal  m_RisikoHW = null;
  private BigDecimal  m_RisikoNH = null;
  private Timestamp m_AenderungszeitAlt = null;
  private Timestamp m_AenderungszeitNeu = null;

  /**
   * bewertung and aenderungszeit must be non-null and id must be greater than zero; for example,
   * id 0 or null fails the assertion. holenAenderungszeit must also return non-null, since getTime
   * is called on its result.
   */
  MonetaereBewertungPO(MonetaereBewertungWO bewertung, Integer id, Timestamp aenderungszeit) {

    Assert.isNotNull(bewertung,getClass()+":bewertung");
    Assert.isTrue(id!=null && id.intValue()>0,getClass()+":id>0");
    Assert.isNotNull(aenderungszeit,getClass()+":aenderungszeit");

    m_ProjektkriteriumId = id;

    m_Jahr = bewertung.holenJahr();
    m_BetragHW = bewertung.holenBetragHW();
    m_BetragNH = bewertung.holenBetragNH();
    m_FormelHWId = bewertung.holenFormelHWId();
    m_FormelNHId = bewertung.holenFormelNHId();
    m_RisikoHW = bewertung.holenRisikoHW();
    m_RisikoNH = bewertung.holenRisikoNH();

    // The old change time is rebuilt as a Timestamp from the wizard object's milliseconds, while
    // the new one is kept exactly as the caller passed it.
    m_AenderungszeitAlt = new Timestamp(bewertung.holenAenderungszeit().getTime());
    m_AenderungszeitNeu = aenderungszeit;

  }


  public Map getProperties() {
    Map properties = new HashMap();
    properties.put("PROJEKTKRITERIUMID",m_ProjektkriteriumId);
    properties.put("JAHR",m_Jahr);
    properties.put("BETRAGHW",m_BetragHW);
    properties.put("BETRAGNH",m_BetragNH);
    properties.put("FORMELHWID",m_FormelHWId);
    properties.put("FORMELNHID",m_FormelNHId);
    properties.put("RISIKOHW",m_RisikoHW);
    properties.put("RISIKONH",m_RisikoNH);
    properties.put("AENDERUNGSZEIT_ALT",m_AenderungszeitAlt);
    properties.put("AENDERUNGSZEIT_NEU",m_AenderungszeitNeu);
    return properties;
  }

  /**
   * Keys absent from the map leave their field null, and a value of another type makes the cast
   * throw ClassCastException.
   */
  public void setProperties(Map properties) {
    Assert.isNotNull(properties,getClass()+":setProperties:properties");

    m_ProjektkriteriumId = (Integer)properties.get("PROJEKTKRITERIUMID");
    m_Jahr = (Integer)properties.get("JAHR");
    m_BetragHW = (BigDecimal)properties.get("BETRAGHW");
    m_BetragNH = (BigDecimal)properties.get("BETRAGNH");
    m_FormelHWId = (Integer)properties.get("FORMELHWID");
    m_FormelNHId = (Integer)properties.get("FORMELNHID");
    m_RisikoHW = (BigDecimal)properties.get("RISIKOHW");
    m_RisikoNH = (BigDecimal)properties.get("RISIKONH");
    m_AenderungszeitAlt = (Timestamp) properties.get("AENDERUNGSZEIT_ALT");
    m_AenderungszeitNeu = (Timestamp) properties.get("AENDERUNGSZEIT_NEU");

  }


} // Ende MonetaereBewertungPO
