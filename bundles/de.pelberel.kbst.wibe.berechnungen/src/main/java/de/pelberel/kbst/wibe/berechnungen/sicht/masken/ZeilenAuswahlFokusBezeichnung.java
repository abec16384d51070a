package de.pelberel.kbst.wibe.berechnungen.sicht.masken;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;

/**
 * Lokale Definitionen zum setzen der Zeilenauswahl im <code>RechenblattTabelleMaske</code>
 * -Objekt. Beim Verlassen des Feldes werden die Daten aktualisiert und die
 * Summen neu berechnet.
 */

final class ZeilenAuswahlFokusBezeichnung extends FocusAdapter {

  /**
   * The mask whose row selection and data this listener updates.
   */
  final RechenblattTabelleMaske maske;

  /**
   * Konstruktor für ein neues <code>ZeilenAuswahlFokusBezeichnung</code>-Objekt.
   * @param p Referenz auf die Instanz, bei der Ereignisse erzeugt werden.
   */
  ZeilenAuswahlFokusBezeichnung(final RechenblattTabelleMaske p) {
    super();

    maske = p;
  }

  public void focusGained(final FocusEvent e) {
    // Focus on the label makes its row the current selection.
    maske.setzenZeilenAuswahl(e.getSource());
  }

  public void focusLost(FocusEvent e) {
    // The data must be written back into the rows before the sums are computed, because
    // berechnenSummen reads from the rows and not from the fields.
    maske.aktualisieren();
    maske.berechnenSummen();
  }
}
