package de.pelberel.kbst.wibe.berechnungen.sicht.masken;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;

/**
 * Lokale Definitionen zum setzen der Zeilenauswahl im <code>RechenblattTabelleMaske</code>
 * -Objekt. Beim Verlassen des Feldes werden die Daten aktualisiert und die
 * Summen neu berechnet.
 */

final class ZeilenAuswahlFokusBetragNH extends FocusAdapter {

  /**
   * The mask whose row selection and data this listener updates.
   */
  final RechenblattTabelleMaske maske;

  /**
   * Konstruktor für ein neues <code>ZeilenAuswahlFokusBetragNH</code>-Objekt.
   * @param p Referenz auf die Instanz, bei der Ereignisse erzeugt werden.
   */
  ZeilenAuswahlFokusBetragNH(final RechenblattTabelleMaske p) {
    super();

    maske = p;
  }

  public void focusGained(final FocusEvent e) {
    // Focus on an NH amount makes its row the current selection.
    maske.setzenZeilenAuswahl(e.getSource());
  }

  public void focusLost(FocusEvent e) {
    // This order is required: the fields are copied into the cells first, and only then are the
    // totals recomputed from them.
    maske.aktualisieren();
    maske.berechnenSummen();
  }
}
