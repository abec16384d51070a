package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.util.Date;

import org.eclipse.jface.util.Assert;

public class RichtwerttabelleWO extends WertObjekt {
  private String m_Name = null;

  private Integer m_Startjahr = null;

  private Integer m_Endjahr = null;

  private RichtwertWOListe m_Richtwerte = new RichtwertWOListe();

  // es soll nicht von aussen verwendet werden
  /**
   * erzeugt ein neues leeres Objekt
   */
  protected RichtwerttabelleWO() {
    super();
  }

  /**
   * kopiert alle Attribute in das ZielWO
   * 
   * @param zielWO
   * @return zielWO
   */
  protected RichtwerttabelleWO kopieren(RichtwerttabelleWO zielWO) {
    super.kopieren(zielWO);
    zielWO.m_Name = m_Name;
    zielWO.m_Startjahr = m_Startjahr;
    zielWO.m_Endjahr = m_Endjahr;
    // The row list is cloned so the target does not share the list object; whether the contained
    // rows are shared depends on RichtwertWOListe.clone.
    zielWO.m_Richtwerte = (RichtwertWOListe) m_Richtwerte.clone();
    return zielWO;
  }

  /**
   * erzeugt eine Kopie des Objektes
   */
  public Object clone() {
    // Uses the protected empty constructor, so the copy skips the null checks and takes every
    // field, including id data copied by the base class.
    return kopieren(new RichtwerttabelleWO());
  }

  /**
   * erzeugt ein neues Objekt RichtwerttabelleWO mit den übergebenen
   * Werten.
   * 
   * @param name
   * @param start
   * @param ende
   */
  public RichtwerttabelleWO(String name, Integer start, Integer ende) {
    super();
    // Name, start year and end year must be non-null; the assertion message carries the runtime
    // class name and the parameter.
    Assert.isNotNull(name, getClass() + ":name");
    Assert.isNotNull(start, getClass() + ":start");
    Assert.isNotNull(ende, getClass() + ":ende");
    m_Name = name;
    m_Startjahr = start;
    m_Endjahr = ende;
  }

  /**
   * erzeugt ein neues Objekt RichtwerttabelleWO mit den übergebenen
   * Werten.
   * 
   * @param aid
   * @param aaenderungszeit
   * @param name
   * @param start
   * @param ende
   */
  public RichtwerttabelleWO(Integer aid, Date aaenderungszeit, String name,
      Integer start, Integer ende) {
    super(aid, aaenderungszeit);
    // Same non-null rules as the short constructor; id and change time go to the base class.
    Assert.isNotNull(name, getClass() + ":name");
    Assert.isNotNull(start, getClass() + ":start");
    Assert.isNotNull(ende, getClass() + ":ende");
    m_Name = name;
    m_Startjahr = start;
    m_Endjahr = ende;
  }

  /**
   * gibt den Namen des Objektes zurück
   * 
   * @return Name
   */
  public String holenName() {
    return m_Name;
  }

  /**
   * gibt das Jahr der ersten Richtwertbetrags für diese Richtwerttabelle
   * zu liefern.
   * 
   * @return Startjahr
   */
  public Integer holenStartjahr() {
    return m_Startjahr;
  }

  /**
   * gibt das Jahr des letzten Richtwertbetrags für diese Richtwerttabelle
   * zu liefern.
   * 
   * @return Endjahr
   */
  public Integer holenEndejahr() {
    return m_Endjahr;
  }

  /**
   * gibt die Liste der Richtwerte für diese Richtwerttabelle zurück
   * 
   * @return Richtwerte
   */
  public RichtwertWOListe holenRichtwerte() {
    return m_Richtwerte;
  }

  // Setter
  void setzenName(String name) {
    m_Name = name;
  }

  /**
   * Package-private setters perform no checks, so a builder in this package can leave these fields
   * null until validation.
   */
  void setzenStartjahr(Integer jahr) {
    m_Startjahr = jahr;
  }

  void setzenEndjahr(Integer jahr) {
    m_Endjahr = jahr;
  }

  public void setzenRichtwerte(RichtwertWOListe liste) {
    // Null is replaced by an empty list, so holenRichtwerte never returns null.
    if (liste == null)
      m_Richtwerte = new RichtwertWOListe();
    else
      m_Richtwerte = liste;
  }
}
