package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.WertObjektListe;

/**
 * <p>Hält Elemente, die in einem Wertobjekt für den Bericht relevant sind.
 * </p>
 * 
 */
public class AnalyseelementWOListe
  extends WertObjektListe
{
  /**
   * <p>Hängt das Element dieses Wertobjektes an diese Liste.
   * </p>
   * 
   * @param wo Das neue anzuhängende Element
   */
  public void hinzufuegen(AnalyseelementWO wo)
  {
    // The element is only appended; no check against duplicates or null is made here, so order of
    // insertion is the order returned by index.
    anfuegen(wo);
  }
  
  /**
   * <p>Gibt das Element zum übergebenen Index zurück.
   * </p>
   * 
   * @param index Der Index für das gewünschte Element
   * @return Das gewünschte Element
   */
  public AnalyseelementWO holenAnalyseelement(int index)
  {
    // The cast relies on every stored element having been added through hinzufuegen, which accepts
    // only AnalyseelementWO.
    return (AnalyseelementWO)holen(index);
  }
}
