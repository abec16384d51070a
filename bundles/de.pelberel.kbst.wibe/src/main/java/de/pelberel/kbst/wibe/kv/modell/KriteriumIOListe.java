package de.pelberel.kbst.wibe.kv.modell;

/**
 * Diese Klasse repräsentiert eine Liste von Infoobjekten der Stufe "<code>Kriterium</code>"
 * für den Einsatz in ersetzender Rückgabe oder Auswahdialogen.
 * 
 *  
 */
public class KriteriumIOListe extends ElementIOListe {
  /**
   * Mit diesem Aufruf wird ein Infoobjekt einer Liste anderer
   * Infoobjekte der Stufe "<code>KriteriumIO</code>" angefügt.
   * 
   * @param info das der Liste anzufügende Info-Objekt.
   */
  public void hinzufuegen(KriteriumIO info) {
    // Typed entry point, so callers add only KriteriumIO objects to this list.
    anfuegen(info);
  }
}// end class
