package de.pelberel.kbst.wibe.kv.modell;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Diese Klasse verkörpert einen Bewertungskriterienkatalog.
 * Er kann beliebig viele Hauptgruppen besitzen, die wiederum aus Gruppen und Kriterien
 * bestehen.
 * Ein Katalog besitzt einen Namen.<br>
 * Ein Katalog besitzt Kapitalwertbezeichnungen.
 * Ein Katalog besitzt Risikobezeichnungen.
 * 
 *  
 */
public class KatalogWO extends GruppeWO implements Cloneable {
  /** der Katalogname */
  private String m_Name              = "";
  /** der Name des Erstellers des Kataloges */
  private String m_Autor             = null;
  /** der Kommentar zum Katalog */
  private String m_Kommentar         = null;
  /** der Kapitalwertname */
  private String m_Kapitalwertname   = null;
  /** die Kapitalwertbezeichnung */
  private String m_Kapitalwertbezeichnung = null;
  /** der Teilkapitalwertname für den Bereich Handlungsweite */
  private String m_TeilkapitalwertnameHW = null;
  /** die Teilkapitalwertbezeichnung für den Bereich Handlungsweite */
  private String m_TeilkapitalwertbezeichnungHW = null;
  /** der Teilkapitalwertname für den Bereich Nullhandlungsalternative */
  private String m_TeilkapitalwertnameNH = null;
  /** die Teilkapitalwertbezeichnung für den Bereich Nullhandlungsalternative */
  private String m_TeilkapitalwertbezeichnungNH = null;
  /** der Risikoname */
  private String m_Risikoname = null;
  /** die Risikobezeichnung */
  private String m_Risikobezeichnung = null;
  
  /**
   * Diese Operation dient der Ermittlung der Stufe eines Elements. Sie wird von der
   * Operation <code> holenStufe(ElementWO) </code> aufgerufen. Es kann die auf beliebig
   * vielen Ebenen liegende Stufe eines Elementes innerhalb des Kataloges bzw. der ihn
   * enthaltenden Hauptgruppe ermittelt werden.
   * 
   * @see #holenStufe(ElementWO)
   * 
   * @param element das Element, zu dem die Stufe ermittelt werden soll.
   * @param wurzel GruppeWO, in welcher <code>element</code> in mindestens einem Verbund
   * 			von Elementen enthalten ist. Es ist somit immer vom höchstwertigen
   *           	Bestandteil aus zu starten.
   * @param stufe die bereits ermittelte Stufe der Gruppe <code>wurzel</code>, die
   * 				den Startpunkt zur Ermittlung der Stufe darstellt
   * 
   * @return die Stufe als <code>String</code>-Darstellung oder <code>null</code>,
   *         wenn <code>element</code> nicht gefunden wurde
   */
  private String holenStufe(ElementWO element, GruppeWO wurzel, String stufe) {
    ElementWOListe elemente = wurzel.holenElemente();
    String beschriftung = null;
    
    // The root call passes an empty string, so top-level positions get no leading dot. Deeper
    // levels are joined with dots, e.g. position 2 inside group 3 gives "3.2".
    if (stufe.length() > 0) {
      stufe = stufe + ".";
    }
    // The loop stops at the first match, so only the first occurrence is labelled when an element
    // appears twice in the tree.
    for (int i = 0; i < elemente.holenAnzahl() && beschriftung == null; i++) {
      ElementWO e = elemente.holenElement(i);
      if (element.equals(e)) {
        beschriftung = stufe + e.holenPosition();
      } else {
        // A null result from a subgroup keeps the loop going with the next sibling, so the search
        // is depth-first over the whole tree.
        if (e.istGruppe()) {
          beschriftung = holenStufe(
            element, 
            (GruppeWO) e, 
            stufe + e.holenPosition());
        }
      }
    }
    // Null here means the element is not below this root.
    return (beschriftung);
  }

  /**
   * Diese Operation sucht die Gruppe, die das übergebene <code>ElementWO</code>
   * enthält.
   * 
   * @param kind das <code>ElementWO</code>-Objekt, zu dem die Elterngruppe
   *          ermittelt werden soll.
   * @param wurzel das <code>GruppeWO</code>-Objekt, ausgehend von welchem die
   *          Suche stattfinden soll.
   *  
   */
  private GruppeWO holenObergruppe(ElementWO kind, GruppeWO wurzel) {
    ElementWOListe elemente = wurzel.holenElemente();
    GruppeWO elternteil = null;
    ElementWO element = null;
    // The search is depth-first and stops at the first group that directly contains the child.
    for (int i = 0; i < elemente.holenAnzahl() && elternteil == null; i++) {
      element = elemente.holenElement(i);
      if (kind.equals(element)) {
        // The root itself is returned when the child sits directly in it, so top-level elements
        // yield the catalogue.
        elternteil = wurzel;
      } else if (element.istGruppe()) {
        elternteil = holenObergruppe(kind, (GruppeWO) element);
      }
    }
    return (elternteil);
  }

  /**
   * Mit diesem Aufruf wird der rezeptive Konstruktor der <code>KatalogWO</code>-Klasse
   * zur Verfügung gestellt.
   *  
   */
  protected KatalogWO() {
    super();
    // An empty main-group list is set so the list getters never see null after construction.
    setzenHauptgruppen(null);
  }

  /**
   * Dieser Klon-Mechanismus dient zur Erzeugung identischer Kopien.
   * 
   * @param pZielWO das <code>KatalogWO</code>-Objekt, das Ziel der Kopier-Aktion
   *          ist.
   * 
   * @return das als Ziel übergebene <code>KatalogWO</code>-Objekt
   */
  protected KatalogWO kopieren(KatalogWO pZielWO) {
    // The base-class fields are copied first, then the catalogue's own fields. The strings are
    // shared references, which is harmless because strings are immutable.
    super.kopieren(pZielWO);
    pZielWO.m_Name = m_Name;
    pZielWO.m_Autor = m_Autor;
    pZielWO.m_Kommentar = m_Kommentar;
    pZielWO.m_Kapitalwertname = m_Kapitalwertname;
    pZielWO.m_Kapitalwertbezeichnung = m_Kapitalwertbezeichnung;
    pZielWO.m_TeilkapitalwertnameHW = m_TeilkapitalwertnameHW;
    pZielWO.m_TeilkapitalwertbezeichnungHW = m_TeilkapitalwertbezeichnungHW;
    pZielWO.m_TeilkapitalwertnameNH = m_TeilkapitalwertnameNH;
    pZielWO.m_TeilkapitalwertbezeichnungNH = m_TeilkapitalwertbezeichnungNH;
    pZielWO.m_Risikoname = m_Risikoname;
    pZielWO.m_Risikobezeichnung = m_Risikobezeichnung;
    return pZielWO;
  }

  /**
   * Diese Operation ist verantwortlich für das Erzeugen einer den Werten der
   * aktuellen Instanz identischen Kopie.
   * 
   * @return die Kopie dieses Kataloges
   * @see Object#clone()
   */
  public Object clone() {
    // Uses the protected no-argument constructor, so the copy starts with an empty main-group list
    // before kopieren fills it.
    return kopieren(new KatalogWO());
  }

  /**
   * Mit diesem Aufruf wird der application-spezifische Konstruktor der
   * KatalogWO-Klasse zur Verfügung gestellt.
   * 
   * @param pName der Name, mit welchem der Bewertungskriterienkatalog
   *          bezeichnet werden soll.
   */
  public KatalogWO(String pName) {
    // A catalogue is the root, so its own position is fixed at 0.
    super(new Integer(0));
    // A null name is rejected here, although setzenName does not check it.
    Assert.isNotNull(pName, this.getClass() + ":name");
    m_Name = pName;
    setzenHauptgruppen(null);
  }

  /**
   * Mit diesem Aufruf wird der rezeptive Konstruktor der KatalogWO-Klasse zur
   * Verfügung gestellt.
   * 
   * @param pID die ID des Kataloges.
   * @param pAenderungszeit die Änderungszeit des Kataloges.
   * @param pName der Name des Kataloges.
   *  
   */
  public KatalogWO(Integer pID, Date pAenderungszeit, String pName) {
    // The position is again fixed at 0 for the root.
    super(pID, pAenderungszeit, new Integer(0));
    Assert.isNotNull(pName, this.getClass() + ":name");
    m_Name = pName;
    setzenHauptgruppen(null);
  }

  /**
   * Kennzeichnet dieses Element als Katalog.
   * 
   * @return der Wert <code>true</code>.
   */
  public boolean istKatalog() {
    return true;
  }

  /**
   * Mit diesem Aufruf kann der Name abgefragt werden.
   * 
   * @return der Name des Bewertungskriterienkatalogs.
   */
  public String holenName() {
    return (m_Name);
  }

  /**
   * Mit diesem Aufruf kann der Katalogautor oder Ersteller abgefragt werden.
   * 
   * @return der Katalogautor.
   */
  public String holenAutor() {
    return (m_Autor);
  }

  /**
   * Mit diesem Aufruf kann der Katalogkommentar abgefragt werden.
   * 
   * @return der Katalogkommentar.
   */
  public String holenKommentar() {
    return (m_Kommentar);
  }

  /**
   * Mit diesem Aufruf kann der Kapitalwertname abgefragt werden.
   * 
   * @return der Kapitalwertname.
   */
  public String holenKapitalwertname() {
    return (m_Kapitalwertname);
  }

  /**
   * Mit diesem Aufruf kann die Kapitalwertbezeichnung abgefragt werden.
   * 
   * @return die Kapitalwertbezeichnung.
   */
  public String holenKapitalwertbezeichnung() {
    return (m_Kapitalwertbezeichnung);
  }

  /**
   * Mit diesem Aufruf kann der Teilkapitalwertname für den Bereich
   * Handlungsweite abgefragt werden.
   * 
   * @return der Teilkapitalwertname für "Handlungsweite".
   */
  public String holenTeilkapitalwertnameHW() {
    return (m_TeilkapitalwertnameHW);
  }

  /**
   * Mit diesem Aufruf kann die Teilkapitalwertbezeichnung für den Bereich
   * Handlungsweite abgefragt werden.
   * 
   * @return die Teilkapitalwertbezeichnung für "Handlungsweite".
   */
  public String holenTeilkapitalwertbezeichnungHW() {
    return (m_TeilkapitalwertbezeichnungHW);
  }

  /**
   * Mit diesem Aufruf kann der Teilkapitalwertname für den Bereich
   * Nullhandlungsalternative abgefragt werden.
   * 
   * @return der Teilkapitalwertname für "Nullhandlungsalternative".
   */
  public String holenTeilkapitalwertnameNH() {
    return (m_TeilkapitalwertnameNH);
  }

  /**
   * Mit diesem Aufruf kann die Teilkapitalwertbezeichnung für den Bereich
   * Nullhandlungsalternative abgefragt werden.
   * 
   * @return die Teilkapitalwertbezeichnung für "Nullhandlungsalternative".
   */
  public String holenTeilkapitalwertbezeichnungNH() {
    return (m_TeilkapitalwertbezeichnungNH);
  }

  /**
   * Mit diesem Aufruf kann der Risikoname abgefragt werden.
   * 
   * @return der Risikoname.
   */
  public String holenRisikoname() {
    return (m_Risikoname);
  }

  /**
   * Mit diesem Aufruf kann die Risikobezeichnung abgefragt werden.
   * 
   * @return die Risikobezeichnung.
   */
  public String holenRisikobezeichnung() {
    return (m_Risikobezeichnung);
  }

  /**
   * Mit diesem Aufruf erhalten Sie die untergeordneten Hauptgruppen des Kataloges.
   * 
   * @return die untergeordneten Hauptgruppen als Liste.
   *  
   */
  public HauptgruppeWOListe holenHauptgruppen() {
    // The cast holds because setzenHauptgruppen and setzenElemente always store a
    // HauptgruppeWOListe.
    return (HauptgruppeWOListe) holenElemente();
  }

  /**
   * Mit diesem Aufruf kann der Name gesetzt werden.
   * 
   * @param pName der den Bewertungskriterienkatalog bezeichnende Name.
   */
  protected void setzenName(String pName) {
    m_Name = pName;
  }

  /**
   * Mit diesem Aufruf wird der Katalogautor oder Ersteller gesetzt.
   * 
   * @param pAutor der Name des Erstellers.
   */
  public void setzenAutor(String pAutor) {
    m_Autor = pAutor;
  }

  /**
   * Mit diesem Aufruf wird ein Katalogkommentar gesetzt.
   * 
   * @param pKommentar der Kommentar.
   */
  public void setzenKommentar(String pKommentar) {
    m_Kommentar = pKommentar;
  }

  /**
   * Mit diesem Aufruf kann der Kapitalwertname gesetzt werden.
   * 
   * @param pName der den Kapitalwert bezeichnende Name.
   */
  public void setzenKapitalwertname(String pName) {
    m_Kapitalwertname = pName;
  }

  /**
   * Mit diesem Aufruf kann die Kapitalwertbezeichnung gesetzt werden.
   * 
   * @param pBezeichnung die den Kapitalwert bezeichnende Bezeichnung.
   */
  public void setzenKapitalwertbezeichnung(
    String pBezeichnung) {
    m_Kapitalwertbezeichnung = pBezeichnung;
  }

  /**
   * Mit diesem Aufruf kann der Teilkapitalwertname für den Bereich
   * Handlungsweite gesetzt werden.
   * 
   * @param pName der den Kapitalwert bezeichnende Name.
   */
  public void setzenTeilkapitalwertnameHW(String pName) {
    m_TeilkapitalwertnameHW = pName;
  }

  /**
   * Mit diesem Aufruf kann die Teilkapitalwertbezeichnung für den Bereich
   * Handlungsweite gesetzt werden.
   * 
   * @param pBezeichnung die den Kapitalwert bezeichnende Bezeichnung.
   */
  public void setzenTeilkapitalwertbezeichnungHW(
      String pBezeichnung) {
    m_TeilkapitalwertbezeichnungHW = pBezeichnung;
  }

  /**
   * Mit diesem Aufruf kann der Teilkapitalwertname für den Bereich
   * Nullhandlungsalternative gesetzt werden.
   * 
   * @param pName der den Kapitalwert bezeichnende Name.
   */
  public void setzenTeilkapitalwertnameNH(String pName) {
    m_TeilkapitalwertnameNH = pName;
  }

  /**
   * Mit diesem Aufruf kann die Teilkapitalwertbezeichnung für den Bereich
   * Nullhandlungsalternative gesetzt werden.
   * 
   * @param pBezeichnung die den Kapitalwert bezeichnende Bezeichnung.
   */
  public void setzenTeilkapitalwertbezeichnungNH(
      String pBezeichnung) {
    m_TeilkapitalwertbezeichnungNH = pBezeichnung;
  }

  /**
   * Mit diesem Aufruf kann der Risikoname gesetzt werden.
   * 
   * @param pName der das Risiko bezeichnende Name.
   */
  public void setzenRisikoname(String pName) {
    m_Risikoname = pName;
  }

  /**
   * Mit diesem Aufruf kann die Risikobezeichnung gesetzt werden.
   * 
   * @param pBezeichnung den Risikowert bezeichnende Bezeichnung.
   */
  public void setzenRisikobezeichnung(
      String pBezeichnung) {
    m_Risikobezeichnung = pBezeichnung;
  }

  /**
   * Mit diesem Aufruf können die untergeordneten Hauptgruppen definiert werden.
   * 
   * @param pHauptgruppen die Liste der Hauptgruppen, die zu setzen sind;
   *          bei <code>null</code> wird eine leere Liste gesetzt.
   *  
   */
  public void setzenHauptgruppen(HauptgruppeWOListe pHauptgruppen) {
    // Null is replaced with an empty list, so holenHauptgruppen never returns null.
    super.setzenElemente(
        pHauptgruppen != null ? 
            pHauptgruppen : 
                new HauptgruppeWOListe());
  }

  /**
   * Mit diesem Aufruf können die untergeordneten Hauptgruppen des Kataloges
   * definiert werden.
   * 
   * @param pHauptgruppen die Liste der Elemente, die alle Hauptgruppen sein
   *          müssen.
   *  
   */
  public void setzenElemente(ElementWOListe pHauptgruppen) {
    // The list is rebuilt as a HauptgruppeWOListe so the cast in holenHauptgruppen stays valid.
    // Any element that is not a HauptgruppeWO throws a ClassCastException here.
    HauptgruppeWOListe liste = new HauptgruppeWOListe();

    // A null argument leaves an empty list.
    for (int i = 0; pHauptgruppen != null && i < pHauptgruppen.holenAnzahl(); i++) {
      liste.hinzufuegen((HauptgruppeWO) pHauptgruppen.holenElement(i));
    }
    setzenHauptgruppen(liste);
  }

  /**
   * Mit diesem Aufruf erhalten Sie ALLE Gruppen des Kataloges.
   * 
   * @return alle Gruppen des Kataloges als Liste.
   *  
   */
  public GruppeWOListe holenAlleGruppen() {
    GruppeWOListe liste = new GruppeWOListe();

    for (int i = 0; i < holenHauptgruppen().holenAnzahl(); i++) {
      // Each main group appends its groups into the same list and returns it, so the order follows
      // the main groups.
      liste = holenHauptgruppen().holenHauptgruppe(i).holenAlleGruppen(liste);
    }
    return (liste);
  }

  /**
   * Mit diesem Aufruf erhalten Sie ALLE Kriterien des Kataloges.
   * 
   * @return alle Kriterien des Kataloges als Liste.
   *  
   */
  public KriteriumWOListe holenAlleKriterien() {
    return holenAlleKriterien(new KriteriumWOListe());
  }

  /**
   * Mit diesem Aufruf erhalten Sie ALLE Elemente des Kataloges.
   * 
   * @return alle Elemente des Kataloges als Liste.
   *  
   */
  public ElementWOListe holenAlleElemente() {
    ElementWOListe liste = new ElementWOListe();
    GruppeWO gruppe = null;

    for (int i = 0; i < holenHauptgruppen().holenAnzahl(); i++) {
      gruppe = holenHauptgruppen().holenHauptgruppe(i);
      // Each main group is added before its descendants, giving a pre-order listing.
      liste.hinzufuegen(gruppe);
      liste = (gruppe.holenAlleElemente(liste));
    }
    return (liste);
  }

  /**
   * Diese Operation ermittelt zu dem übergebenen Element die Stufe dieses
   * Elementes im Katalog, sofern <code>element</code> tatsächlich im Katalog
   * enthalten ist.
   * 
   * @param element das Element, welches bezüglich der Stufe im Katalog analysiert
   *          werden soll.
   * 
   * @return die gefundene Stufe in Textform auf das übergebene <code>Element</code>
   */
  public String holenStufe(ElementWO element) {
    // The search starts at the catalogue with an empty prefix, so the result for a top-level
    // element is just its position.
    return (holenStufe(element, this, ""));
  }

  /**
   * Diese Operation liefert die Gruppe zurück, welche das mit
   * <code>element</code> übermittelte Element enthält.
   * 
   * @param element das Element, zu dem die enthaltende Gruppe gefunden werden
   *          soll.
   * 
   * @return die <code>element</code> enthaltende Gruppe oder <code>null</code>,
   *         wenn das Element nicht im Katalog enthalten ist
   */
  public GruppeWO holenObergruppe(ElementWO element) {
    return (holenObergruppe(element, this));
  }

  /**
   * Diese Operation liefert die Hauptgruppe zurück, welche das mit
   * <code>element</code> übermittelte Element enthält oder selbst ist.
   * 
   * @param element das Element, zu dem die enthaltende Hauptgruppe gefunden
   *          werden soll.
   * 
   * @return die <code>element</code> enthaltende Hauptgruppe oder
   *         <code>null</code>
   */
  public HauptgruppeWO holenHauptgruppe(ElementWO element) {
    // A catalogue passed in yields null, because a catalogue belongs to no main group.
    Assert.isNotNull(element, this.getClass() + ":holenHauptgruppe:element");
    HauptgruppeWO hauptgruppe = null;
    HauptgruppeWO hg = null;

    if (!element.istKatalog()) {
      HauptgruppeWOListe hauptgruppen = holenHauptgruppen();
      for (int i = 0; i < hauptgruppen.holenAnzahl() && hauptgruppe == null; i++) {
        hg = hauptgruppen.holenHauptgruppe(i);
        // A main group counts as its own main group.
        if (element.equals(hg)) {
          hauptgruppe = hg;
        } else if (hg.istElementVorhanden(element)) {
          hauptgruppe = hg;
        }
      }
    }
    return (hauptgruppe);
  }

  /**
   * Diese Operation liefert ein Collection-Objekt, welches alle
   * Informationsobjekte zu den in <code>hauptgruppen </code> enthaltenen
   * Hauptgruppen liefert.
   * 
   * @param hauptgruppen die Liste der Hauptgruppen, für die die
   *          Informationsobjekte benötigt werden.
   * 
   * @return die Informationsobjekte zu den mit <code>hauptgruppen</code>
   *         übergebenen Hauptgruppen.
   *  
   */
  public HauptgruppeIOListe holenHauptgruppeninfos(HauptgruppeWOListe hauptgruppen) {
    HauptgruppeIOListe hauptgruppeninfoliste = new HauptgruppeIOListe();
    HauptgruppeWO hauptgruppe = null;

    for (int i = 0; i < hauptgruppen.holenAnzahl(); i++) {
      hauptgruppe = hauptgruppen.holenHauptgruppe(i);
      hauptgruppeninfoliste.hinzufuegen(
        new HauptgruppeIO(
          hauptgruppe.holenID(),
          hauptgruppe.holenAenderungszeit(),
          hauptgruppe.holenBewertungstyp(),
          hauptgruppe.holenBezeichnung(),
          this.holenStufe(hauptgruppe),
          hauptgruppe.holenBezeichnung()));
    }
    return (hauptgruppeninfoliste);
  }

  /**
   * Diese Operation liefert ein Collection-Objekt, welches alle
   * Informationsobjekte zu den in <code>gruppen</code> enthaltenen Gruppen
   * liefert.
   * 
   * @param gruppen die Liste der Gruppen, für die die Informationsobjekte
   *          benötigt werden.
   * 
   * @return die Informationsobjekte zu den mit <code>gruppen</code>
   *         übergebenen Gruppen.
   *  
   */
  public GruppeIOListe holenGruppeninfos(GruppeWOListe gruppen) {
    GruppeIOListe gruppeninfoliste = new GruppeIOListe();
    GruppeWO gruppe = null;

    for (int i = 0; i < gruppen.holenAnzahl(); i++) {
      gruppe = gruppen.holenGruppe(i);
      gruppeninfoliste.hinzufuegen(
        new GruppeIO(
          gruppe.holenID(),
          gruppe.holenAenderungszeit(),
          gruppe.holenBewertungstyp(),
          holenHauptgruppe(gruppe).holenBezeichnung(),
          holenStufe(gruppe),
          gruppe.holenBezeichnung()));
    }
    return (gruppeninfoliste);
  }

  /**
   * Diese Operation liefert ein Collection-Objekt, welches alle
   * Informationsobjekte zu den in <code>kriterien</code> enthaltenen Kriterien
   * liefert.
   * 
   * @param kriterien die Liste der Kriterien, für die die
   *         Informationsobjekte benötigt werden.
   * 
   * @return die Informationsobjekte zu den mit <code>kriterien</code>
   *         übergebenen Kriterien.
   *  
   */
  public KriteriumIOListe holenKriterieninfos(KriteriumWOListe kriterien) {
    KriteriumIOListe kriterieninfoliste = new KriteriumIOListe();
    KriteriumWO kriterium = null;

    for (int i = 0; i < kriterien.holenAnzahl(); i++) {
      kriterium = kriterien.holenKriterium(i);
      kriterieninfoliste.hinzufuegen(
        new KriteriumIO(
          kriterium.holenID(),
          kriterium.holenAenderungszeit(),
          kriterium.holenBewertungstyp(),
          holenHauptgruppe(kriterium).holenBezeichnung(),
          holenStufe(kriterium),
          kriterium.holenBezeichnung()));
    }
    return (kriterieninfoliste);
  }

  /**
   * Diese Operation liefert die Hauptgruppe des Kataloges zurück, deren ID der
   * ID des Informationsobjektes <code>hauptgruppeninfo</code> entspricht,
   * oder <code>null</code>, wenn so eine Hauptgruppe im Katalog nicht
   * enthalten ist.
   * 
   * @param hauptgruppeninfo das Informationsobjekt, mit welchem die Hauptgruppe
   *           ermittelt werden soll.
   * 
   * @return das <code>hauptgruppeninfo</code> entsprechende
   *         Hauptgruppenwertobjekt.
   *  
   */
  public HauptgruppeWO holenHauptgruppe(HauptgruppeIO hauptgruppeninfo) {
    Assert.isNotNull(hauptgruppeninfo, this.getClass() + ":holenHauptgruppe:hauptgruppeninfo");
    HauptgruppeWO hauptgruppe = null;
    HauptgruppeWO hg = null;
    HauptgruppeWOListe hauptgruppen = this.holenHauptgruppen();

    for (int i = 0; i < hauptgruppen.holenAnzahl(); i++) {
      hg = hauptgruppen.holenHauptgruppe(i);
      // Matching is by ID, not by identity. A null ID in the info object throws a
      // NullPointerException.
      if (hauptgruppeninfo.holenID().equals(hg.holenID())) {
        hauptgruppe = hg;
        break;
      }
    }
    return (hauptgruppe);
  }

  /**
   * Diese Operation liefert die Gruppe des Kataloges zurück, deren ID der ID
   * des Informationsobjektes <code>gruppeninfo</code> entspricht, oder
   * <code>null</code>, wenn so eine Gruppe im Katalog nicht enthalten ist.
   * 
   * @param gruppeninfo das Informationsobjekt, mit welchem die Gruppe
   *          gesucht werden soll.
   * 
   * @return das <code>gruppeninfo</code> entsprechende Gruppenwertobjekt.
   *  
   */
  public GruppeWO holenGruppe(GruppeIO gruppeninfo) {
    Assert.isNotNull(gruppeninfo, this.getClass() + ":holenGruppe:gruppeninfo");
    GruppeWO gruppe = null;
    GruppeWO g = null;
    // All groups are gathered on every call, so each lookup walks the whole tree.
    GruppeWOListe gruppen = this.holenAlleGruppen();

    for (int i = 0; i < gruppen.holenAnzahl(); i++) {
      g = gruppen.holenGruppe(i);
      if (gruppeninfo.holenID().equals(g.holenID())) {
        gruppe = g;
        break;
      }
    }
    return (gruppe);
  }

  /**
   * Diese Operation liefert das Kriterium zurück, welches dem im
   * Informationsobjekt <code>kriterieninfo</code> enthaltenen Kriterium
   * entspricht. Das übergebene <code>kriterieninfo</code>-Objekt enthält
   * dieselbe globale ID des Kriteriumwertobjektes, welches zurückgegeben wird,
   * oder <code>null</code>, wenn das Kriterium im Katalog nicht enthalten ist.
   * 
   * @param kriterieninfo das Informationsobjekt, das das gesuchte
   *          Kriteriumwertobjekt bezeichnet.
   * 
   * @return das Kriteriumwertobjekt, das <code>kriterieninfo</code>
   *         entspricht.
   *  
   */
  public KriteriumWO holenKriterium(KriteriumIO kriterieninfo) {
    Assert.isNotNull(kriterieninfo, this.getClass() + ":holenKriterium:kriterieninfo");
    KriteriumWO kriterium = null;
    KriteriumWO k = null;
    // All criteria are collected first, so the cost grows with the whole catalogue on each call.
    KriteriumWOListe kriterien = this.holenAlleKriterien();

    for (int i = 0; i < kriterien.holenAnzahl(); i++) {
      k = kriterien.holenKriterium(i);
      if (kriterieninfo.holenID().equals(k.holenID())) {
        kriterium = k;
        break;
      }
    }
    return (kriterium);
  }

}// end class
