/*
 * Hands out one shared controller, creating it lazily on the first request. If the constructor
 * throws a database or access exception, the field stays null and the next call tries again.
 * Callers see only the IControllingVerwaltung interface, never the package-private class behind
 * it.
 */
package de.pelberel.kbst.wibe.cr.steuerung;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.cr.IControllingVerwaltung;

public class ControllingReportingSteuerungFabrik
{
  private static ControllingReportingSteuerung m_ControllingInstanz;
  
  private static ControllingReportingSteuerung holenSteuerung()
    throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme,
    ZugriffVerweigertAusnahme
  {
    if (m_ControllingInstanz == null)
    {
      m_ControllingInstanz = new ControllingReportingSteuerung();
    }
    
    return m_ControllingInstanz;
  }
  
  public static IControllingVerwaltung holenControllingVerwaltung() 
    throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, 
           ZugriffVerweigertAusnahme
  {
    return holenSteuerung();
  }
}
