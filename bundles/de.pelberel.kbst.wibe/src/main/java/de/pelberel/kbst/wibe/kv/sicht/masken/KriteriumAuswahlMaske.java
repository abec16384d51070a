/*
 * Wraps the generic element selection mask for criteria: the constructor passes the mask id and a
 * localized title, setzenKriterien hands a criterion list to the base list, and holenKriterium
 * reads the chosen criterion back out of the base row selection.
 */
package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.KriteriumIO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumIOListe;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

public class KriteriumAuswahlMaske extends ElementAuswahlMaske {

  public final static String ID_MASKE = "KriteriumAuswahlMaske";


  public KriteriumAuswahlMaske(Composite parent, int breite, int hoehe) {
    super(ID_MASKE, parent, false, TexteKV
        .holenText("KriteriumAuswahlMaske.Kriterien"), breite, hoehe);
  }

  public KriteriumIO holenKriterium() {

    KriteriumIO ergebnis = null;

    HashMap werte = holenZeilenAuswahl();

    Iterator aufzaehler = werte.keySet().iterator();

    // Only the last key visited is kept, so an empty selection yields null; with several selected
    // rows the result depends on HashMap iteration order.
    while (aufzaehler.hasNext()) {
      ergebnis = (KriteriumIO) aufzaehler.next();
    }

    return ergebnis;
  }

  public void setzenKriterien(KriteriumIOListe liste) {
    setzenElementListe(liste);
  }

}
