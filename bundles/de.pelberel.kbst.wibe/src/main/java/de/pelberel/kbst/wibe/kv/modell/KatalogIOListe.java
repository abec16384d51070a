package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;

/**
 * Diese Klasse repräsentiert eine Liste von Infoobjekten der Stufe "<code>Katalog</code>" für
 * den Einsatz in ersetzender Rückgabe oder Auswahdialogen.
 * 
 *  
 */
public class KatalogIOListe extends InfoObjektListe {
  /**
   * Mit diesem Aufruf wird ein Infoobjekt einer Liste anderer
   * Infoobjekte der Stufe "<code>KatalogIO</code>" angefügt.
   * 
   * @param info das der Liste anzufügende Info-Objekt
   */
  public void hinzufuegen(KatalogIO info) {
    // The list accepts only KatalogIO objects through this method, so the cast in
    // holenKriterienkatalogInfo holds as long as entries are added here only.
    anfuegen(info);
  }

  /**
   * Mit diesem Aufruf wird <u>ein</u> Info-Objekt der Stufe "<code>KatalogIO</code>"
   * bezüglich des über den Laufindex bezeichneten Elementes übertragen.
   * 
   * @param index der Laufindex, der in der Liste das auszuwählende Info-Objekt definiert
   * 
   * @return das <b><i>i</i>te </b> Info-Objekt in der Liste
   */
  public KatalogIO holenKriterienkatalogInfo(int index) {
    // The cast fails with a ClassCastException if an entry of another type was added through the
    // inherited methods.
    return (KatalogIO) holen(index);
  }

}
