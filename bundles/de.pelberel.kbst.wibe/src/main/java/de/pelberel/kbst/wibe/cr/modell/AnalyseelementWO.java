/*
 * Represents one alternative in an analysis, with optional project and version info and a display
 * color. The alternative is required and fixed at construction. Project and version stay null
 * until their setters run, while the color starts as a new FarbeWO and cannot be set to null.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;

import java.util.Date;

import org.eclipse.jface.util.Assert;

public class AnalyseelementWO extends WertObjekt
{
  private AlternativeIO m_AlternativeInfo = null;

  private ProjektIO m_ProjektInfo = null;
  private VersionIO m_VersionInfo = null;

  private FarbeWO m_Farbe = new FarbeWO();

  /**
   * Package-private, used by AnalyseErzeuger when it builds a new analysis; the public constructor
   * also takes a stored ID and change time.
   */
  AnalyseelementWO(final AlternativeIO ai)
  {
    super();
    Assert.isNotNull(ai, new StringBuffer().append(getClass()).append(
      ":ai").toString());
    m_AlternativeInfo = ai;
  }

  public AnalyseelementWO(final Integer id, final Date aenderungszeit,
    final AlternativeIO ai)
  {
    super(id, aenderungszeit);
    Assert.isNotNull(ai, new StringBuffer().append(getClass()).append(
      ":ai").toString());
    m_AlternativeInfo = ai;
  }

  public AlternativeIO holenAlternativeInfo()
  {
    return (m_AlternativeInfo);
  }

  public FarbeWO holenFarbe()
  {
    return (m_Farbe);
  }

  public void setzenFarbe(final FarbeWO farbe)
  {
    Assert.isNotNull(farbe, new StringBuffer().append(getClass()).append(
      ":setzenFarbe:farbe").toString());

    m_Farbe = farbe;
  }

  public void setzenProjekt(final ProjektIO projekt)
  {
    m_ProjektInfo = projekt;
  }

  public void setzenVersion(final VersionIO version)
  {
    m_VersionInfo = version;
  }

  public ProjektIO holenProjektInfo()
  {
    return (m_ProjektInfo);
  }

  public VersionIO holenVersionInfo()
  {
    return (m_VersionInfo);
  }

}
