/*
 * Value object for an analysis, holding a required name and catalog, an optional description, two
 * chart-axis key figures, two axis start values and the element list. Both constructors reject a
 * null name or catalog. One passes an ID and change time to WertObjekt, and the other uses its
 * no-argument constructor.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;

import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.jface.util.Assert;

public class AnalyseWO extends WertObjekt
{
  private String m_Name = null;

  private KatalogIO m_KatalogInfo;

  private String m_Bezeichnung = null;

  /**
   * Both axis starts default to zero and their setters refuse null, so the getters never return
   * null.
   */
  private BigDecimal m_StartachseX = new BigDecimal(0d);

  private BigDecimal m_StartachseY = new BigDecimal(0d);

  /**
   * The axis key figures may stay null here; AnalyseErzeuger checks both before it builds an
   * analysis.
   */
  private KennwertAchseIO m_KennwertX = null;

  private KennwertAchseIO m_KennwertY = null;

  /**
   * Starts empty, and setzenElemente replaces a null argument with a new empty list, so
   * holenElemente never returns null.
   */
  private AnalyseelementWOListe m_Elemente = new AnalyseelementWOListe();

  public AnalyseWO(final String name, final KatalogIO ki)
  {
    super();
    Assert.isNotNull(name, new StringBuffer().append(getClass()).append(
      ":name").toString());
    Assert.isNotNull(ki, new StringBuffer().append(getClass()).append(
      ":ki").toString());
    m_Name = name;
    m_KatalogInfo = ki;
  }

  public AnalyseWO(final Integer id, final Date aenderungszeit,
    final String name, final KatalogIO ki)
  {
    super(id, aenderungszeit);
    Assert.isNotNull(name, new StringBuffer().append(getClass()).append(
      ":name").toString());
    Assert.isNotNull(ki, new StringBuffer().append(getClass()).append(
      ":ki").toString());
    m_Name = name;
    m_KatalogInfo = ki;
  }

  public String holenName()
  {
    return (m_Name);
  }

  public KatalogIO holenKatalogInfo()
  {
    return (m_KatalogInfo);
  }

  public String holenBezeichnung()
  {
    return (m_Bezeichnung);
  }

  public BigDecimal holenStartachseX()
  {
    return (m_StartachseX);
  }

  public BigDecimal holenStartachseY()
  {
    return (m_StartachseY);
  }

  public AnalyseelementWOListe holenElemente()
  {
    return (m_Elemente);
  }

  public void setzenBezeichnung(final String bezeichnung)
  {
    m_Bezeichnung = bezeichnung;
  }

  public void setzenStartachseX(final BigDecimal wert)
  {
    Assert.isNotNull(wert, new StringBuffer().append(getClass()).append(
      ":setzenStartachseX:wert").toString());
    m_StartachseX = wert;
  }

  public void setzenStartachseY(final BigDecimal wert)
  {
    Assert.isNotNull(wert, new StringBuffer().append(getClass()).append(
      ":setzenStartachseY:wert").toString());
    m_StartachseY = wert;
  }

  public void setzenElemente(final AnalyseelementWOListe liste)
  {
    if (liste == null)
    {
      m_Elemente = new AnalyseelementWOListe();
    }
    else
    {
      m_Elemente = liste;
    }
  }

  public void setzenKennwertX(final KennwertAchseIO x)
  {
    m_KennwertX = x;
  }

  public void setzenKennwertY(final KennwertAchseIO y)
  {
    m_KennwertY = y;
  }

  public KennwertAchseIO holenKennwertX()
  {
    return (m_KennwertX);
  }

  public KennwertAchseIO holenKennwertY()
  {
    return (m_KennwertY);
  }

}
