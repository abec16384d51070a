package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AuswahlMaske;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIO;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIOListe;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**
 * Richtwerttabellen, die ausgewählt werden sollen.
 * 
 * Beobachtete Masken: keine
 */
public class RichtwerttabelleAuswahlMaske extends AuswahlMaske {

  /**
   * Kennung der Maske.
   */
  public static final String ID_MASKE = "RichtwerttabelleAuswahlMaske";

  /**
   * Erzeugen einer Richtwerttabellenauswahl.
   * 
   * @param rahmen
   *          Die Komposite, die den Rahmen bildet.
   * @param weiteTabelle
   *          Breite der Tabelle.
   * @param anzahlZeilen
   *          Höhe der Tabelle.
   */
  public RichtwerttabelleAuswahlMaske(
    Composite rahmen,
    int weiteTabelle,
    int anzahlZeilen) {
    super(
      ID_MASKE,
      rahmen,
      true,
      false,
      TexteKV.holenText("RichtwerttabelleAuswahlMaske.Richtwerttabellen"),
      weiteTabelle,
      anzahlZeilen);
  }

  /**
   * Für die Liste an angezeigten Richtwerttabellen.
   * 
   * @param richtwerttabellenListe,
   *          die angezeigt wird.
   */
  public void setzenRichtwerttabellenInfos(RichtwerttabelleIOListe richtwerttabellenListe) {
    setzenInfoListe(richtwerttabellenListe);
  }

  /**
   * Liefert die ausgewählte Richtwerttabelle oder null, wenn keine ausgewählt wurde.
   * 
   * @return die ausgewählte Richtwerttabelle
   */
  public RichtwerttabelleIO holenRichtwerttabelleInfo() {
    RichtwerttabelleIO ergebnis = null;

    // The keys of the selection map are the selected RichtwerttabelleIO objects, so every key must
    // be of that type for the cast below.
    HashMap werte = holenZeilenAuswahl();
    Iterator aufzaehler = werte.keySet().iterator();
    // The loop keeps the last key. With an empty selection the result stays null. With exactly one
    // selected row it is that row. With several, which one is returned depends on the unspecified
    // HashMap order.
    while (aufzaehler.hasNext()) {
      ergebnis = (RichtwerttabelleIO) aufzaehler.next();
    }
    return ergebnis;
  }

  /**
   * Auswahl auf eine Richtwerttabelle setzen.
   * 
   * @param richtwerttabelle
   *          die ausgewählt werden soll.
   */
  public void setzenRichtwerttabellenauswahl(RichtwerttabelleIO richtwerttabelle) {
    // Delegates to setzenAuswahl. The table must contain this Richtwerttabelle for it to be
    // selected.
    setzenAuswahl(richtwerttabelle);
  }

}
