package de.pelberel.kbst.wibe.berechnungen.sicht.masken;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;

/**
 * Lokale Definitionen zum setzen der Zeilenauswahl im <code>RechenblattTabelleMaske</code>
 * -Objekt. Beim Verlassen des Feldes werden die Daten aktualisiert und die
 * Summen neu berechnet.
 */

final class ZeilenAuswahlFokusAnzahl extends FocusAdapter {

  /**
   * The mask whose row selection and data this listener updates.
   */
  final RechenblattTabelleMaske maske;

  /**
   * Konstruktor für ein neues <code>ZeilenAuswahlFokusAnzahl</code>-Objekt.
   * @param p Referenz auf die Instanz, bei der Ereignisse erzeugt werden.
   */
  ZeilenAuswahlFokusAnzahl(final RechenblattTabelleMaske p) {
    super();

    maske = p;
  }

  public void focusGained(final FocusEvent e) {
    // Focus on an amount field makes its row the current selection.
    maske.setzenZeilenAuswahl(e.getSource());
  }

  public void focusLost(FocusEvent e) {
    // The entered amounts must reach the cells first, or the sums would still use the old values.
    maske.aktualisieren();
    maske.berechnenSummen();
  }
}
