package de.pelberel.kbst.wibe.notizen.modell;

import de.pelberel.kbst.wibe.basis.Datenbankzugriff;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.notizen.modell.zugriff.ZugriffNotizen;
import de.pelberel.kbst.wibe.unterstuetzung.TechnischeUnterstuetzung;

/**
 * Diese Klasse ist das Modell zum Zugriff auf Notizen ueber das Interface
 * INotizenverwaltungModell.<p>
 *
 * @see de.pelberel.kbst.wibe.notizen.modell.zugriff.ZugriffNotizen
 */

class ModellNotizen implements INotizenverwaltungModell {

  private static final int NOTIZTEILLAENGE = 250;
  private ZugriffNotizen m_ZugriffBasis = null;
  private TechnischeUnterstuetzung m_TechnischeUnterstuetzung = null;
  private Datenbankzugriff m_Datenbank = null;

  /**
   * Der Konstruktor versucht die Verbindung zur Datenbank aufzubauen, um DB-Zugriffe zu ermoeglichen.
   *
   * @throws DatenbanktreiberNichtVorhandenAusnahme wenn der Datenbanktreiber nicht vorhanden ist
   * @throws DatenbankverbindungNichtHergestelltAusnahme wenn keine Datenbankverbindung hergestellt werden kann
   * @throws ZugriffVerweigertAusnahme wenn der Zugriff auf die Datenbank verweigert wird
   */
  public ModellNotizen() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
    // The connection is opened before ZugriffNotizen receives it, because ZugriffNotizen only
    // accepts an existing connection object.
    m_Datenbank = new Datenbankzugriff();
    m_Datenbank.oeffnenDatenbankverbindung();
    m_TechnischeUnterstuetzung = new TechnischeUnterstuetzung();
    m_ZugriffBasis = new ZugriffNotizen(m_Datenbank);
  }

  /**
   * Die Surrogatschlüssel bleiben bei der Modifikation der Text-Notiz bestehen,
   * im Notiz-PO wird der neue Zeitstempel hinterlegt, die alten Teile der Notiz
   * werden gelöscht, die neuen mit höchstens NOTIZTEILLAENGE Zeichen werden angelegt.
   *
   * @param notiz Ein Textnotiz-Wertobjekt, das gespeichert werden soll.
   * @return Ein Textnotiz-Wertobjekt, das gespeichert wurde mit den neuen Änderungsdatum.
   */
  public TextnotizWO aktualisierenNotiz(TextnotizWO notiz) {
    // The conditional UPDATE runs first so that a stale change time trips its count assertion
    // before any parts are deleted.
    TextnotizWO neu = m_ZugriffBasis.aktualisierenNotiz(notiz);
    // The parts are deleted and then stored again under the same note id, so a shorter text leaves
    // no old parts behind.
    m_ZugriffBasis.loeschenNotizTeile(neu);
    anlegenNotizTeile(neu.holenID(), neu.holenText());
    return neu;
  }

  public TextnotizWO anlegenNotiz(TextnotizWO notiz) {
    // The id comes from TechnischeUnterstuetzung, never from the database, and is used both for
    // the note row and for its parts.
    Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("NOTIZEN");
    TextnotizWO neueNotiz = m_ZugriffBasis.anlegenNotiz(notiz, id);
    // The parts use the caller's text, which is the same text carried by neueNotiz.
    anlegenNotizTeile(id,notiz.holenText());
    return neueNotiz;
  }

  /**
   * Legt den Text einer Notiz in der DB als Text-Teile ab. Die Teile sind <= NOTIZTEILLAENGE.
   *
   * @param notizId Surrogat-Key zu dem Notiz-PO des Textstuecks.
   * @param puffer Sting des Textes, der abzulegen ist.
   */
  private void anlegenNotizTeile(Integer notizId, String puffer) {
    // l is the start offset of the next part and i its running number; parts are numbered from 0,
    // and SELECT_NOTIZTEILE sorts by this number to rebuild the text.
    int l = 0;
    int i = 0;
    // An empty text stores no parts at all, which holenNotiz reads back as the empty string.
    // Example: 600 characters become parts 0 and 1 with 250 characters each and part 2 with 100.
    while (l < puffer.length()) {
      // A text whose length is an exact multiple of 250 ends with a full part, and the loop ends
      // without storing an empty one.
      if (puffer.length() >= l+NOTIZTEILLAENGE) {
        m_ZugriffBasis.anlegenNotizTeil(notizId, new Integer(i), puffer.substring(l, l+NOTIZTEILLAENGE));
      } else if (puffer.length() < l+NOTIZTEILLAENGE) {
        m_ZugriffBasis.anlegenNotizTeil(notizId, new Integer(i), puffer.substring(l));
      }
      l+=NOTIZTEILLAENGE;
      i++;
    }
  }

  /**
   * Ermittelt durch die Surrogat-ID eine Notiz.
   *
   * @param id die zu suchende Notiz wird ueber die id des Surrogatschlusels gesucht.
   * @return Liefert die gefundene Textnotiz zurueck. 
   * @see de.pelberel.kbst.wibe.notizen.modell.INotizenverwaltungModell#holenNotiz
   */
  public TextnotizWO holenNotiz(Integer id) throws NotizNichtVorhandenAusnahme {
    TextnotizWO notiz = m_ZugriffBasis.holenNotiz(id);
    if (notiz==null)
      throw new NotizNichtVorhandenAusnahme(id);
    // If no parts are found, the text stays empty and the note is still returned.
    String text = "";
    String[] teile = m_ZugriffBasis.holenNotizTeile(id);
    if (teile!=null) {
      for (int i=0; i<teile.length;i++) {
        text+=teile[i];
      }
    }
    notiz.setzenText(text);
    return notiz;
  }

  /**
   * Die Notiz ueber ihr Wertobjekt wird aus der DB geloescht.
   * 
   * @param notiz Diese Notiz wird geloescht.
   */
  public void loeschenNotiz(TextnotizWO notiz) {
    // The note row is deleted before its parts, inside the same open transaction; nothing is
    // written for good until gueltigsetzen.
    m_ZugriffBasis.loeschenNotiz(notiz);
    m_ZugriffBasis.loeschenNotizTeile(notiz);
  }

  /**
   * Macht die Transaktion mit der Datenbank rueckgaengig.
   * Diese Methode sollte bei Ausnahmen die die Transaktion unterbricht benutzt werden, um
   * den Ausgangszustand wieder herzustellen.
   *
   */
  public void zuruecksetzen() {
    m_Datenbank.zuruecksetzenDatenbankverbindung();
  }
  
  /**
   * Weist die Verbindung mit der Datenbank an die vorherigen Aenderungen zu speichern.
   *
   */
  public void gueltigsetzen() {
    m_Datenbank.gueltigsetzenDatenbankverbindung();
  }

  public Integer kopierenNotiz(Integer id) throws NotizNichtVorhandenAusnahme {
    // The copy gets a new id and a new change time, and its parts are built from the text joined
    // in holenNotiz.
    TextnotizWO neu = anlegenNotiz(holenNotiz(id));
    return neu.holenID();
  }  
}
