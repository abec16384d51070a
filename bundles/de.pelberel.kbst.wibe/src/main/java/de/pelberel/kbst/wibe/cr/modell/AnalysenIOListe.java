package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;

/**
 * <p>Stellt eine Sammlung von Analyse-Informationsobjekten bereit.
 * </p>
 */
public class AnalysenIOListe extends InfoObjektListe
{
  /**
   * <p>Hängt das angegebene Analyse-Informationsobjekt an das 
   * Ende dieser Liste an.
   * </p>
   * 
   * @param analyse Das anzuhängende Analyse-Informationsobjekt
   */
  public void hinzufuegen(AnalyseIO analyse)
  {
    // Appends at the end, so the index of earlier entries never shifts.
    super.anfuegen(analyse);
  }
  
  /**
   * <p>Gibt das Analyse-Informationsobjekt an der übergebenen Position 
   * in der Liste zurück.
   * </p>
   * 
   * @param i Die Position des Analyse-Informationsobjektes in der Liste
   * @return Das gewünschte Analyse-Informationsobjekt an der übergebenen Position
   */
  public AnalyseIO holenAnalyseInfo(int i)
  {
    // The cast holds as long as entries only arrive through hinzufuegen with an AnalyseIO.
    return (AnalyseIO)super.holen(i);
  }
}
