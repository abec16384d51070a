package de.pelberel.kbst.wibe.bv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;

/**
 * Liste mit Benutzer als Infoobjekte.
 */
public class BenutzerIOListe extends InfoObjektListe {
 
  //---------------------------------------------------------------------------
  // Methoden
  //---------------------------------------------------------------------------
  /**
   * Benutzer als Infoobjekt hinzufuegen.
   * 
   * @param benutzer
   *          Benutzer im Infoobjekt.
   */
  public void hinzufuegen(BenutzerIO benutzer) {
    // Taking only BenutzerIO here is what lets holenBenutzer cast entries added through this
    // method.
    super.anfuegen(benutzer);
  }

  /**
   * Liefert einen Benutzer als Infoobjekt.
   * 
   * @param index
   *          Position des Benutzers in der Liste.
   * @return
   *          Benutzerinformationen aus den Infoobjekt.
   */
	public BenutzerIO holenBenutzer(int index) {
		// The cast fails with ClassCastException if an entry at this index is not a BenutzerIO.
		return (BenutzerIO) super.holen(index);
	}
}
