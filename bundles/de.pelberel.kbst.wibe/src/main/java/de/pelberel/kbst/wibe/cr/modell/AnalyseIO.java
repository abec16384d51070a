/*
 * Holds a stored analysis's ID and change time through InfoObjekt, plus its name, which holenText
 * returns.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.InfoObjekt;

import java.util.Date;

public class AnalyseIO extends InfoObjekt
{
  private String m_Name = null;

  public AnalyseIO(final Integer id, final Date aenderungszeit,
    final String name)
  {
    super(id, aenderungszeit);
    m_Name = name;
  }

  public String holenText()
  {
    return (m_Name);
  }

}
