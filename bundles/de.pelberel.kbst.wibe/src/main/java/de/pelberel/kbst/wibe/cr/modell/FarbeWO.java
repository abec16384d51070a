package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * <p>Enthält eine Farbe (Rot,Grün,Blau).
 * </p>
 * 
 */
public class FarbeWO extends WertObjekt
{  
  /**
   * Hält den Rot-Wert der Farbe.
   */
  private Integer m_Rot = new Integer(0);
  
  /**
   * Hält den Grün-Wert der Farbe.
   */
  private Integer m_Gruen = new Integer(0);
  
  /**
   * Hält den Blau-Wert der Farbe.
   */
  private Integer m_Blau = new Integer(0);
  
  /**
   * <p>Konstruiert ein neues <code>FarbeWO</code>-Objekt
   * </p>
   */
  public FarbeWO()
  {
  }
  /**
   * Erzeuge eine neue Farbe (Rot,Grün,Blau).
   * 
   * @param rot des Farbtons (0-255).
   * @param gruen des Farbtons (0-255).
   * @param blau des Farbtons (0-255).
   */
  public FarbeWO(Integer rot, Integer gruen, Integer blau)
  {
    // Each setter asserts a non-null value between 0 and 255, so an invalid component stops
    // construction.
    setzenRot(rot);
    setzenGruen(gruen);
    setzenBlau(blau);
  }

  /**
   * <p>Konstruiert ein neues <code>FarbeWO</code>-Objekt mit gegebener ID und
   * Änderungszeit.
   * </p>
   * 
   * @param id Integer-Id für dieses Wertobjekt.
   * @param aenderungszeit Änderungszeit dieses Wertobjekts.
   */
  public FarbeWO(Integer id, Date aenderungszeit)
  {
    // This constructor leaves all three components at their default of zero.
    super(id, aenderungszeit);
  }
  
  /**
   * <p>Gibt Rot-Wert der Farbe zurück.
   * </p>
   * 
   * @return Der Rot-Wert der Farbe
   */
  public Integer holenRot()
  {
    return m_Rot;
  }
  
  /**
   * <p>Gibt Grün-Wert der Farbe zurück.
   * </p>
   * 
   * @return Der Grün-Wert der Farbe
   */
  public Integer holenGruen()
  {
    return m_Gruen;
  }
  
  /**
   * <p>Gibt Blau-Wert der Farbe zurück.
   * </p>
   * 
   * @return Der Blau-Wert der Farbe
   */
  public Integer holenBlau()
  {
    return m_Blau;
  }
  
  /**
   * <p>Setzen den Rot-Wert der Farbe.
   * </p>
   * 
   * @param wert der Farbe
   */
  public void setzenRot(Integer wert)
  {
    Assert.isNotNull(wert, getClass() + ":setzenRot:wert");
    // Both bounds are inclusive, so 0 and 255 are accepted and 256 is rejected.
    Assert.isTrue((wert.intValue() >= 0) &&  (wert.intValue() <= 255), getClass() + ":setzenRot:wert nicht von 0-255");
    m_Rot = wert;
  }
  
  /**
   * <p>Setzen den Grün-Wert der Farbe.
   * </p>
   * 
   * @param wert der Farbe
   */
  public void setzenGruen(Integer wert)
  {
    Assert.isNotNull(wert, getClass() + ":setzenGruen:wert");
    Assert.isTrue((wert.intValue() >= 0) &&  (wert.intValue() <= 255), getClass() + ":setzenGruen:wert nicht von 0-255");
    m_Gruen = wert;
  }
  
  /**
   * <p>Setzen den Blau-Wert der Farbe.
   * </p>
   * 
   * @param wert der Farbe
   */
  public void setzenBlau(Integer wert)
  {
    Assert.isNotNull(wert, getClass() + ":setzenBlau:wert");
    Assert.isTrue((wert.intValue() >= 0) &&  (wert.intValue() <= 255), getClass() + ":setzenBlau:wert nicht von 0-255");
    m_Blau = wert;
  }
}
