package de.pelberel.kbst.wibe.kv.modell;

import java.util.Date;

/**
 * Basisklasse aller Kriterien eines Bewertungskriterienkataloges.
 * 
 *  
 */
public abstract class KriteriumWO extends ElementWO {
  /*---------------------------------------------------------------------------*/
  /**
   * Mit diesem Aufruf wird der rezeptive Konstruktor der Klasse <code>KriteriumWO</code>
   * zur Verfügung gestellt.
   * 
   *  
   */
  protected KriteriumWO() {
    // The no-argument constructor leaves ID and position to be filled in later by the subclasses
    // that use it.
    super();
  }
  /*---------------------------------------------------------------------------*/
  /**
   * Mit diesem Aufruf wird der application-spezifische Konstruktor der
   * Klasse <code>KriteriumWO</code> zur Verfügung gestellt.
   * 
   * @param pPosition der Positionswert gibt die Position des Kriteriums in 
   * der ihn unmittelbar enthaltenden Gruppe an.
   */
  protected KriteriumWO(Integer pPosition) {
    // The position is relative to the directly enclosing group and makes up the last part of the
    // dotted level text.
    super(pPosition);
  }
  /*---------------------------------------------------------------------------*/
  /**
   * Mit diesem Aufruf wird der rezeptive Konstruktor der Klasse <code>KriteriumWO</code>
   * bereitgestellt.
   * 
   * @param pID die ID des Kriteriums.
   * @param pAenderungszeit die Änderungszeit des Kriteriums.
   * @param pPosition die Position des Kriteriums in der enthaltenden Gruppe.
   * 
   */
  protected KriteriumWO(Integer pID, Date pAenderungszeit, Integer pPosition) {
    super(pID, pAenderungszeit, pPosition);
  }
  /*---------------------------------------------------------------------------*/
  /**
   * Kennzeichnet dieses Element als Kriterium.
   * 
   * @return der hier definitiv vorgegebene Wert <code>true</code>.
   */
  public boolean istKriterium() {
    // Subclasses inherit true, so every KriteriumWO counts as a criterion.
    return true; // weil KriteriumWO
  }
}// end class
