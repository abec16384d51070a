package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.AnfangsjahrVorEndjahrAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.JahrUngueltigAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwertnameNichtEindeutigAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwerttabelleNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwerttabelleNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.ZeileNichtVorhandenAusnahme;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Klasse liefert alle Methoden um eine Richtwerttabelle und alle in ihr
 * enthaltenen Objekte zu erzeugen.
 */
class RichtwerttabellenErzeuger implements IRichtwerttabelleErzeuger {
  /**
   * Objekt des Erzeigerhaelters
   */
  private RichtwerttabelleWO m_Richtwerttabelle;

  /**
   * Anzahl der Richtwerte in der Tabelle.
   */
  private Integer m_AnzahlZeilen = null;

  /**
   * erzeugt ein neues Objekt RichtwerttabellenErzeuger;
   */
  RichtwerttabellenErzeuger() {
    super();
    m_Richtwerttabelle = new RichtwerttabelleWO();
  }

  /**
   * erzeugt für den übergebenen Richtwert einen neuen Richtwertbetrag.
   * Dabei ist das Jahr anzugeben, nach welchem der neue Richtwertbetrag
   * nach eingefügt werden soll.
   * 
   * Für den sich dadurch unter Umständen ergebenenden neuen Endjahrbetrag
   * wird das Endjahr der Richtwerttabelle neu gesetzt.
   * 
   * @param wert
   * @param jahr
   *            Jahr nach welches der Wert eingefügt werden soll
   * @return Objekt des Richwertes dessen Betrag hinzugefügt wurde.
   */
  private RichtwertWO hinzufuegenRichtwertbetragInListe(RichtwertWO wert,
      Integer jahr) {
    // Builds a new list rather than inserting in place, keeping the original order and inserting
    // directly after the matching year.
    RichtwertbetragWOListe kopie = new RichtwertbetragWOListe();
    RichtwertbetragWOListe liste = wert.holenRichtwertbetraege();
    boolean eingefuegt = false;
    Integer eingefuegtesJahr = null;
    for (int i = 0; i < liste.holenAnzahl(); i++) {
      RichtwertbetragWO betrag = liste.holenBetrag(i);
      if (eingefuegt) {
        // After the insertion, a following entry whose year collides with the newly inserted year
        // is moved up by one, and the cascade continues. Example: years 2000, 2001, 2002 with jahr
        // 2000 gives 2000, 2001 (new), 2002 (old 2001 moved), 2003 (old 2002 moved).
        if (betrag.holenJahr().intValue() == eingefuegtesJahr.intValue()) {
          betrag.setzenJahr(new Integer(eingefuegtesJahr.intValue() + 1));
          eingefuegtesJahr = betrag.holenJahr();
        }
      }
      kopie.hinzufuegen(betrag);
      // If no entry has year jahr, nothing is inserted and eingefuegtesJahr stays null, so the end
      // year is left alone.
      if (betrag.holenJahr().intValue() == jahr.intValue()) {
        RichtwertbetragWO betragNeu = new RichtwertbetragWO(new Integer(
            jahr.intValue() + 1));
        betragNeu.setzenBetragHW(new BigDecimal(0));
        betragNeu.setzenBetragNH(new BigDecimal(0));
        kopie.hinzufuegen(betragNeu);
        eingefuegt = true;
        eingefuegtesJahr = betragNeu.holenJahr();
      }
    }
    wert.setzenRichtwertbetraege(kopie);

    // Endjahr der Richtwerttabelle neu setzen?
    if (eingefuegtesJahr != null
        && eingefuegtesJahr.intValue() > m_Richtwerttabelle.holenEndejahr()
            .intValue()) {
      m_Richtwerttabelle.setzenEndjahr(eingefuegtesJahr);
    }
    return wert;
  }

  /**
   * prüft, ob das übergebene Jahr zwischen dem Start und dem Endjahr der
   * Richtwerttabelle ist
   * 
   * @param jahr
   * @throws JahrUngueltigAusnahme
   */
  private void pruefenJahresZahl(Integer jahr) throws JahrUngueltigAusnahme {
    // Ist die Jahreszahl ungueltig
    if (jahr == null
        || jahr.intValue() < m_Richtwerttabelle.holenStartjahr().intValue()
        || jahr.intValue() > m_Richtwerttabelle.holenEndejahr().intValue()) {
      throw new JahrUngueltigAusnahme();
    }
  }

  /**
   * Prüft, die Pflichtfelder Anzahl Zeilen, StartJahr und EndJahr aus.
   * 
   * Ist mindestens ein Feld nicht gefüllt, wird eine
   * FeldNichtGefuelltAusnahme geworden
   * 
   * @throws FeldNichtGefuelltAusnahme
   */
  private void pruefenPfichtfelder() throws FeldNichtGefuelltAusnahme {
    // Anzahl der Richtwertzeilen ist nicht gesetzt
    if (m_AnzahlZeilen == null)
      throw new FeldNichtGefuelltAusnahme("AnzahlZeilen");

    // Anfangsjahr ist nicht gesetzt
    if (m_Richtwerttabelle.holenStartjahr() == null)
      throw new FeldNichtGefuelltAusnahme("Anfangsjahr");

    // Endjahr ist nicht gesetzt
    if (m_Richtwerttabelle.holenEndejahr() == null)
      throw new FeldNichtGefuelltAusnahme("Endjahr");

  }

  /**
   * entfernt die Richtwertbetrag mit dem übergebenen Jahr aus der Liste
   * des übergebenen Richtwertes.
   * 
   * @param wert
   * @param jahr
   * @return Objekt des Richwertes dessen Betrag entfernt wurde.
   */
  private RichtwertWO loeschenRichtwertbetragInListe(RichtwertWO wert,
      Integer jahr) {
    RichtwertbetragWOListe kopie = new RichtwertbetragWOListe();
    RichtwertbetragWOListe liste = wert.holenRichtwertbetraege();
    for (int i = 0; i < liste.holenAnzahl(); i++) {
      RichtwertbetragWO betrag = liste.holenBetrag(i);
      // Removes every entry with that year; start and end year of the table are not adjusted.
      if (betrag.holenJahr().intValue() != jahr.intValue()) {
        kopie.hinzufuegen(betrag);
      }
    }
    wert.setzenRichtwertbetraege(kopie);
    return wert;
  }

  /**
   * erzeugt für die übergebene Zeile einen Richtwert, für jedes Jahr vom
   * Start- bis zum Endjahr wird ein Richtwertbetrag von 0 erzeugt
   * 
   * @param index
   *            Index des neu zu erzeugenden Richtwertes
   * @return Richtwert
   */
  private RichtwertWO erzeugenRichtwert(int index) {
    // Produces one zero entry per year including both ends, e.g. 2000 to 2002 gives three entries.
    int start = m_Richtwerttabelle.holenStartjahr().intValue();
    int ende = m_Richtwerttabelle.holenEndejahr().intValue();
    // The label starts at the passed index and counts up until no existing row uses that name.
    int nummer = index;
    String bezeichnung = "Richtwert " + nummer;
    RichtwertWOListe vorhandene = m_Richtwerttabelle.holenRichtwerte();
    for (int k = 0; k < vorhandene.holenAnzahl(); k++) {
      if (bezeichnung.equals(vorhandene.holenRichtwert(k).holenBezeichnung())) {
        nummer++;
        bezeichnung = "Richtwert " + nummer;
        k = -1;
      }
    }
    RichtwertWO wo = new RichtwertWO(bezeichnung);
    RichtwertbetragWOListe betragListe = new RichtwertbetragWOListe();
    for (int i = start; i <= ende; i++) {
      RichtwertbetragWO betrag = new RichtwertbetragWO(new Integer(i));
      betrag.setzenBetragHW(new BigDecimal(0));
      betrag.setzenBetragNH(new BigDecimal(0));
      betragListe.hinzufuegen(betrag);
    }
    wo.setzenRichtwertbetraege(betragListe);
    return wo;
  }

  /**
   * Liefert die Information zurück ob die aktuelle Richtwerttabelle
   * namentlich existiert.
   * 
   * Existiert die Richtwerttabelle wird eine Ausnahme geworfen.
   * 
   * @throws RichtwerttabelleNameVorhandenAusnahme
   * @throws DatenbanktreiberNichtVorhandenAusnahme
   * @throws DatenbankverbindungNichtHergestelltAusnahme
   * @throws ZugriffVerweigertAusnahme
   */
  public void pruefenRichtwerttabelleName()
      throws RichtwerttabelleNameVorhandenAusnahme,
      DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
    try {
      RichtwerttabelleWO wo = KatalogverwaltungModellFabrik
          .holenKatalogInformation().holenRichtwerttabelle(
              m_Richtwerttabelle.holenName());
      // A table with this name exists; it is only accepted when it is the same record (same id). A
      // new table without an id always conflicts.
      if (m_Richtwerttabelle.holenID() == null
          || m_Richtwerttabelle.holenID().intValue() != wo.holenID()
              .intValue()) {
        throw new RichtwerttabelleNameVorhandenAusnahme(m_Richtwerttabelle
            .holenName());
      }
    } catch (RichtwerttabelleNichtVorhandenAusnahme e) {
    }
  }

  /**
   * Liefert die Information zurück ob das Anfangsjahr der
   * Richtwerttabelle kleiner gleich dem Endjahr ist.
   * 
   * Ist das Anfangsjahr grösser dem Endjahr, dann wird eine
   * Ausnahme geworfen.
   * 
   * @throws AnfangsjahrVorEndjahrAusnahme
   */
  public void pruefenAnfangsjahrVorEndjahr()
      throws AnfangsjahrVorEndjahrAusnahme {
    // Soll geprüft werden, ob das Anfangsjahr vor dem Endjahr liegt.
    if (m_Richtwerttabelle.holenStartjahr() == null
        || m_Richtwerttabelle.holenEndejahr() == null
        || m_Richtwerttabelle.holenStartjahr().intValue() > m_Richtwerttabelle
            .holenEndejahr().intValue()) {
      throw new AnfangsjahrVorEndjahrAusnahme();
    }
  }

  /**
   * Richtwertnamen müssen innerhalb einer Richtwerttabelle eindeutig sein.
   * Wird bei einer Richtwerttabelle diese Regel verletzt, dann wird eine
   * Ausnahme geworfen!
   * 
   * @throws RichtwertnameNichtEindeutigAusnahme
   */
  public void pruefenRichtwertNamen() throws RichtwertnameNichtEindeutigAusnahme {
    RichtwertWOListe liste = m_Richtwerttabelle.holenRichtwerte();
    HashMap mappe = new HashMap();
    for (int i = 0; i < liste.holenAnzahl(); i++) {
      RichtwertWO richtwert = liste.holenRichtwert(i);
      // Names are compared with equals through the map keys; a null name also counts, so two null
      // names conflict.
      if (mappe.containsKey(richtwert.holenBezeichnung())) {
        throw new RichtwertnameNichtEindeutigAusnahme(richtwert
            .holenBezeichnung());
      }
      mappe.put(richtwert.holenBezeichnung(), richtwert.holenBezeichnung());
    }
  }

  /**
   * Liefert das Objekt der Richtwerttabelle zurück. Vor dem Erzeugen wird
   * geprüft ob ein gültiger Name vorhanden ist, und ob das Anfangsjahr
   * vor dem Endjahr liegt.
   * 
   * Der Name der Richtwerttabelle muss gesetzt sein und darf noch nicht
   * vorhanden sein.
   * 
   * Ist der Name oder das Anfangsjahr ungültig, wird eine Ausnahme
   * geworfen.
   * 
   * @return Richtwerttabelle
   * @throws FeldNichtGefuelltAusnahme
   * @throws AnfangsjahrVorEndjahrAusnahme
   * @throws RichtwerttabelleNameVorhandenAusnahme
   * @throws DatenbanktreiberNichtVorhandenAusnahme
   * @throws DatenbankverbindungNichtHergestelltAusnahme
   * @throws ZugriffVerweigertAusnahme
   */
  public RichtwerttabelleWO erzeugenRichtwerttabelle()
      throws FeldNichtGefuelltAusnahme, AnfangsjahrVorEndjahrAusnahme,
      RichtwerttabelleNameVorhandenAusnahme,
      DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {

    // Prüfen der Pflichtfelder
    pruefenPfichtfelder();

    // Liegt der Name der Richtwerttabelle bereits in der Datenbank, dann
    // wird eine Ausnahme geworfen!
    pruefenRichtwerttabelleName();

    // Es muss sicher gestellt sein, dass das Anfangsjahr vor dem Ende
    // liegt!
    pruefenAnfangsjahrVorEndjahr();

    // Returns the builder's own object, not a copy; later changes through this builder affect it.
    return m_Richtwerttabelle;
  }

  /**
   * Setzt in der Tabelle für alle Zeilen je Jahr Richtwertbeträge von 0
   * ein.
   * 
   * @throws FeldNichtGefuelltAusnahme
   */
  public void setzenStandardRichtwerte() throws FeldNichtGefuelltAusnahme {
    // Replaces all existing rows with anzahlZeilen rows of zero values; a count of zero yields an
    // empty table.
    pruefenPfichtfelder();
    RichtwertWOListe liste = new RichtwertWOListe();
    int start = m_Richtwerttabelle.holenStartjahr().intValue();
    int ende = m_Richtwerttabelle.holenEndejahr().intValue();
    int anzahlZeilen = m_AnzahlZeilen.intValue();
    for (int j = 0; j < anzahlZeilen; j++) {
      RichtwertWO wo = new RichtwertWO("Richtwert " + j);
      RichtwertbetragWOListe betragListe = new RichtwertbetragWOListe();
      for (int i = start; i <= ende; i++) {
        RichtwertbetragWO betrag = new RichtwertbetragWO(new Integer(i));
        betrag.setzenBetragHW(new BigDecimal(0));
        betrag.setzenBetragNH(new BigDecimal(0));
        betragListe.hinzufuegen(betrag);
      }
      wo.setzenRichtwertbetraege(betragListe);
      liste.hinzufuegen(wo);
    }
    m_Richtwerttabelle.setzenRichtwerte(liste);
  }

  /**
   * fügt eine neue Zeile nach der übergebenen Zeile ein, die Zeile ist
   * entsprechend zu erzeugen.
   * 
   * @param index
   *            0-basiert, nach welcher Zeile die neue Zeile eingefügt wird
   * @throws ZeileNichtVorhandenAusnahme
   */
  public void hinzufuegenZeile(int index) throws ZeileNichtVorhandenAusnahme {
    // Valid indexes run from 0 to m_AnzahlZeilen - 1; m_AnzahlZeilen must already be set or this
    // fails with a NullPointerException.
    if (index > m_AnzahlZeilen.intValue() - 1 || index < 0) {
      throw new ZeileNichtVorhandenAusnahme(index);
    }
    RichtwertWOListe liste = m_Richtwerttabelle.holenRichtwerte();
    RichtwertWOListe kopie = new RichtwertWOListe();
    for (int j = 0; j < liste.holenAnzahl(); j++) {
      RichtwertWO wert = liste.holenRichtwert(j);
      if (j == index) {
        kopie.hinzufuegen(wert);
        // nach dieser Zeile wird ein neuer Richtwert eingefügt
        kopie.hinzufuegen(erzeugenRichtwert(index));
      } else {
        kopie.hinzufuegen(wert);
      }
    }
    m_Richtwerttabelle.setzenRichtwerte(kopie);
    // The row count is taken from the new list so it stays in step with the actual rows.
    m_AnzahlZeilen = new Integer(m_Richtwerttabelle.holenRichtwerte()
        .holenAnzahl());
  }

  /**
   * entfernt die übergeben Zeile.
   * 
   * @param index
   *            0-basiert
   * @throws ZeileNichtVorhandenAusnahme
   */
  public void entfernenZeile(int index) throws ZeileNichtVorhandenAusnahme {
    // Same index range as hinzufuegenZeile.
    if (index > m_AnzahlZeilen.intValue() - 1 || index < 0) {
      throw new ZeileNichtVorhandenAusnahme(index);
    }
    RichtwertWOListe liste = m_Richtwerttabelle.holenRichtwerte();
    RichtwertWOListe kopie = new RichtwertWOListe();
    for (int j = 0; j < liste.holenAnzahl(); j++) {
      RichtwertWO wert = liste.holenRichtwert(j);
      if (j != index) {
        kopie.hinzufuegen(wert);
      }
    }
    m_Richtwerttabelle.setzenRichtwerte(kopie);
    m_AnzahlZeilen = new Integer(m_Richtwerttabelle.holenRichtwerte()
        .holenAnzahl());
  }

  /**
   * setzt den Namen der Richtwerttabelle
   * 
   * @param name
   */
  public void setzenRichtwerttabelleName(String name) {
    m_Richtwerttabelle.setzenName(name);
  }

  /**
   * setzt das Anfangsjahr der Richtwerttabelle
   * 
   * @param jahr
   */
  public void setzenStartjahr(Integer jahr) {
    m_Richtwerttabelle.setzenStartjahr(jahr);
  }

  /**
   * setzt das Endjahr der Richtwerttabelle
   * 
   * @param jahr
   */
  public void setzenEndjahr(Integer jahr) {
    m_Richtwerttabelle.setzenEndjahr(jahr);
  }

  /**
   * setzt die Anzahl der Zeilen der Richtwerttabelle
   * 
   * @param anzahl
   */
  public void setzenAnzahlZeilen(Integer anzahl) {
    m_AnzahlZeilen = anzahl;
  }

  /**
   * Wir mit dem Erzeugen einer Richtwerttabelle begonnen und nachträglich
   * zum Beispiel doch Kopieren gewählt, dann kann hiermit einfach das
   * richtige Objekt gesetzt werden. Es wird danach das Attribut
   * m_AnzahlZeilen neu gesetzt!
   * 
   * @param richtwerttabelle
   */
  public void setzenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle) {
    // Works on a clone so edits here do not change the caller's object until it is returned again.
    m_Richtwerttabelle = (RichtwerttabelleWO) richtwerttabelle.clone();
    m_AnzahlZeilen = new Integer(m_Richtwerttabelle.holenRichtwerte()
        .holenAnzahl());
  }

  /**
   * fügt für alle Richtwerte das Jahr hinzu. Dieses Jahr wird NACH
   * 'jahr' eingefügt. Geht das neue Jahr über das Endjahr hinaus, dann
   * wird das Endjahr der Richtwerttabelle entsprechend angepasst!
   * 
   * @param jahr
   * @throws JahrUngueltigAusnahme
   */
  public void hinzufuegenJahrFuerRichwerte(Integer jahr)
      throws JahrUngueltigAusnahme {
    // jahr must lie within the current table range; inserting after the end year itself extends it
    // by one.
    pruefenJahresZahl(jahr);
    RichtwertWOListe liste = m_Richtwerttabelle.holenRichtwerte();
    for (int i = 0; i < liste.holenAnzahl(); i++) {
      RichtwertWO wert = liste.holenRichtwert(i);
      // Rows are changed in place; the reassignment has no effect on the list.
      wert = hinzufuegenRichtwertbetragInListe(wert, jahr);
    }
  }

  /**
   * für alle Richtwerte werden die Beträge für das übergebene Jahr
   * entfernt.
   * 
   * @param jahr
   * @throws JahrUngueltigAusnahme
   */
  public void loeschenRichtwertbetraegeFuerJahr(Integer jahr)
      throws JahrUngueltigAusnahme {
    // The year is removed from every row; any row without that year stays unchanged.
    pruefenJahresZahl(jahr);
    RichtwertWOListe liste = m_Richtwerttabelle.holenRichtwerte();
    for (int i = 0; i < liste.holenAnzahl(); i++) {
      RichtwertWO richtwert = liste.holenRichtwert(i);
      richtwert = loeschenRichtwertbetragInListe(richtwert, jahr);
    }
  }
}
