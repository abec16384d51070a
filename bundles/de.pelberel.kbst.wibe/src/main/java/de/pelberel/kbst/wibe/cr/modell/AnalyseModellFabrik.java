/*
 * Hands out one shared ModellAnalyse, created on the first request, under either the
 * IAnalyseModell or the IAnalyseInformation view, so both views see the same state.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;

public class AnalyseModellFabrik
{
  private static ModellAnalyse m_ModellInstanz = null;

  private static ModellAnalyse holenModell()
    throws DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme,
      ZugriffVerweigertAusnahme
  {
    // If the constructor throws, the field stays null and the next call tries again; its database
    // and access exceptions reach the caller.
    if (m_ModellInstanz == null)
    {
      m_ModellInstanz = new ModellAnalyse();
    }
    return (m_ModellInstanz);
  }

  public static IAnalyseModell holenAnalyseModell()
    throws DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme,
      ZugriffVerweigertAusnahme
  {
    return (holenModell());
  }

  public static IAnalyseInformation holenAnalyseInformation()
    throws DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme,
      ZugriffVerweigertAusnahme
  {
    return (holenModell());
  }

}
