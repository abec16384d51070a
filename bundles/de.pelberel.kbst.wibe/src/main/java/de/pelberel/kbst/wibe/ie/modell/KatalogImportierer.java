/*
 * Reads a catalog back from the XML format that KatalogExportierer writes and stores it as a new
 * catalog. importieren parses the file with a SAX builder, hands the catalog name to the shared
 * IKatalogErzeuger and then calls parseKatalog. parseKatalog fills the same builder with the
 * root's text attributes and its main groups before asking it for the KatalogWO. Below the root,
 * parseHauptgruppen, parseGruppe and parseKriterium choose the monetary or qualitative class from
 * each element's Bewertungstyp and recurse through parseElemente, while holenInformation and
 * parseOptionstexte pick their children by element name. The resulting catalog is handed to the
 * catalog model to be created.
 */
package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.WiBeZeichenkettenlaengen;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.ie.DTDFinder;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.ausnahmen.DateiNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.KatalogdatenInkonsistentAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.UngueltigesDateiformatAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.ElementWOListe;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.InformationsTextWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaereGruppeWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaereHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativeGruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.eclipse.jface.util.Assert;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Importiert einen Katalog aus dem WiBe-Austauschformat (XML-basiert).
 */
public class KatalogImportierer extends BasisImportExport implements IKatalogImportierer, IKatalogImportExport {

  /**
   * Erzeugt ein Katalog-WO-Objekt.
   * @param  element                               Katalog-Element.
   * @return KatalogWO                             Katalog-Objekt.
   * @throws KatalogdatenInkonsistentAusnahme          wenn Daten inkonsistent
   * @throws KatalogNameVorhandenAusnahme              bei existierendem Titel
   * @throws DatenbanktreiberNichtVorhandenAusnahme    wenn kein JDBC-Treiber
   *                                              installiert ist
   * @throws DatenbankverbindungNichtHergestelltAusnahme   wenn DB nicht verbunden
   *                                              werden kann
   * @throws ZugriffVerweigertAusnahme                 wenn zwischenzeitlich
   *                                              Datenbank-Benutzer
   *                                              gewechselt wurde
   */
  private KatalogWO parseKatalog (Element element)
      throws KatalogdatenInkonsistentAusnahme,
             KatalogNameVorhandenAusnahme,
             DatenbanktreiberNichtVorhandenAusnahme,
             DatenbankverbindungNichtHergestelltAusnahme,
             ZugriffVerweigertAusnahme {
    Assert.isNotNull(element, getClass()+":parseKatalog:element");
    KatalogWO katalog = null;
    // The root must be named Katalog, and any other root rejects the whole file before the builder
    // is touched. The root's Name attribute is not read; the name comes from the katalogname
    // argument set in importieren.
    if (!"Katalog".equals(element.getName())) {
      throw new KatalogdatenInkonsistentAusnahme(TexteIE.holenText("KatalogFehlt"));
    }
    // Each text attribute goes through WiBeZeichenkettenlaengen.formatieren with a per-field
    // length argument before it reaches the builder: 50 for the title and the designations, 30 for
    // the author and the names, 255 for the comment.
    m_Erzeuger.setzenKatalogTitel(WiBeZeichenkettenlaengen.formatieren(
      holenTextattribut(element,"Titel"),
      50));
    m_Erzeuger.setzenKatalogAutor(WiBeZeichenkettenlaengen.formatieren(
      holenTextattribut(element,"Autor"),
      30));
    m_Erzeuger.setzenKatalogKommentar(WiBeZeichenkettenlaengen.formatieren(
      holenTextattribut(element,"Kommentar"),
      255));
    m_Erzeuger.setzenKapitalwertname(WiBeZeichenkettenlaengen.formatieren(
      holenTextattribut(element,"Kapitalwertname"),
      30));
    m_Erzeuger.setzenKapitalwertbezeichnung(WiBeZeichenkettenlaengen.formatieren(
      holenTextattribut(element,"Kapitalwertbezeichnung"),
      50));
    m_Erzeuger.setzenTeilkapitalwertnameHW(WiBeZeichenkettenlaengen.formatieren(
      holenTextattribut(element,"TeilkapitalwertnameHW"),
      30));
    m_Erzeuger.setzenTeilkapitalwertbezeichnungHW(WiBeZeichenkettenlaengen.formatieren(
      holenTextattribut(element,"TeilkapitalwertbezeichnungHW"),
      50));
    m_Erzeuger.setzenTeilkapitalwertnameNH(WiBeZeichenkettenlaengen.formatieren(
      holenTextattribut(element,"TeilkapitalwertnameNH"),
      30));
    m_Erzeuger.setzenTeilkapitalwertbezeichnungNH(WiBeZeichenkettenlaengen.formatieren(
      holenTextattribut(element,"TeilkapitalwertbezeichnungNH"),
      50));
    m_Erzeuger.setzenRisikoname(WiBeZeichenkettenlaengen.formatieren(
      holenTextattribut(element,"Risikowertname"),
      30));
    m_Erzeuger.setzenRisikobezeichnung(WiBeZeichenkettenlaengen.formatieren(
      holenTextattribut(element,"Risikowertbezeichnung"),
      50));
    // All children of the root are taken as main groups. Every setting must reach the builder
    // before erzeugenKatalog, which produces the catalog from the accumulated state.
    m_Erzeuger.setzenHauptgruppen(parseHauptgruppen(element.getChildren()));
    katalog = m_Erzeuger.erzeugenKatalog();
    return katalog;
  }

  /**
   * Erzeugt die Hauptgruppen-WO-Objekte.
   * @param  liste                                 Liste mit JDOM-Elementen.
   * @return HauptgruppeWOListe                    Liste mit
   *                                              MonetaereHauptgruppeWO- oder
   *                                              QualitativeHauptgruppeWO-Objekten.
   * @throws KatalogdatenInkonsistentAusnahme          wenn Daten inkonsistent
   */
  private HauptgruppeWOListe parseHauptgruppen (List liste)
      throws KatalogdatenInkonsistentAusnahme {
    final HauptgruppeWOListe hauptgruppen = new HauptgruppeWOListe();
    for (int i = 0; i < liste.size(); i++) {
      Element element = (Element)liste.get(i);
      // Every direct child of the root must be a Gruppe; the exporter writes only groups at that
      // level, so any other element marks the file as inconsistent.
      if (!"Gruppe".equals(element.getName())) {
        throw new KatalogdatenInkonsistentAusnahme(TexteIE.holenText("GruppeFehlt"));
      }
      final Integer typ = holenGanzzahlattribut(element, "Bewertungstyp");
      final Integer index = holenGanzzahlattribut(element, "Position");
      HauptgruppeWO hauptgruppe = null;
      // Bewertungstyp selects the concrete class, and only qualitative main groups read
      // Kennwertname and Kennwertbezeichnung, matching what the exporter writes for them.
      if (FachlicheUnterstuetzung.istMonetaer(typ)) {
        MonetaereHauptgruppeWO mhg = new MonetaereHauptgruppeWO(index);
        hauptgruppe = mhg;
      }
      else if (FachlicheUnterstuetzung.istQualitativ(typ)) {
        QualitativeHauptgruppeWO qhg = new QualitativeHauptgruppeWO(index);
        qhg.setzenKennwertname(
          WiBeZeichenkettenlaengen.formatieren(
            holenTextattribut(element,"Kennwertname"),
            30));
        qhg.setzenKennwertbezeichnung(
          WiBeZeichenkettenlaengen.formatieren(
            holenTextattribut(element,"Kennwertbezeichnung"),
            50));
        hauptgruppe = qhg;
      }
      // A type that is neither monetary nor qualitative leaves hauptgruppe null and stops the
      // import here with an assertion failure that carries the type value.
      Assert.isNotNull(hauptgruppe, getClass()+":parseHauptgruppen:hauptgruppe:"+typ);
      hauptgruppe.setzenBezeichnung(
        WiBeZeichenkettenlaengen.formatieren(
          holenTextattribut(element,"Bezeichnung"),
          255));
      // Information and the nested elements come from the same child list; holenInformation looks
      // only at Information children and parseElemente only at Gruppe and Kriterium children, so
      // each ignores the other's nodes.
      hauptgruppe.setzenInformation(holenInformation(element.getChildren()));
      hauptgruppe.setzenElemente(parseElemente(element.getChildren()));

      hauptgruppen.hinzufuegen(hauptgruppe);
    }
    return hauptgruppen;
  }

  /**
   * Erzeugt die Elemente (Gruppen- oder Kriteriums-) eines Elementkontainers.
   * @param  liste                                 Liste mit JDOM-Elementen.
   * @return ElementWOListe                    Liste mit
   *                                              Monetaere(Qualitative)GruppeWO-
   *                                              oder Monetaeres(Qualitatives)KriteriumWO-Objekten.
   */
  private ElementWOListe parseElemente (List liste) {
    ElementWOListe elemente = new ElementWOListe();
    for (int i = 0; i < liste.size(); i++) {
      ElementWO element = null;
      Element knoten = (Element)liste.get(i);
      // Only Gruppe and Kriterium children become elements; Information and Optionstext children
      // under the same parent are skipped. The list keeps document order, which in exported files
      // puts all subgroups before all criteria.
      if ("Gruppe".equals(knoten.getName())) {
        element = parseGruppe(knoten);
      }
      else if ("Kriterium".equals(knoten.getName())) {
        element = parseKriterium(knoten);
      }
      if (element != null) { // wenn Knoten irrelevant, Element ignorieren
        elemente.hinzufuegen(element);
      }
    }
    return elemente;
  }

  /**
   * Erzeugt ein GruppeWO-Objekt.
   * @param  element                               Gruppen-Element.
   * @return GruppeWO                              Monetaere(Qualitative)GruppeWO-Objekt.
   */
  private GruppeWO parseGruppe (Element element) {
    GruppeWO gruppe = null;
    final Integer typ = holenGanzzahlattribut(element, "Bewertungstyp");
    final Integer index = holenGanzzahlattribut(element, "Position");
    // As with main groups, a nested group needs a monetary or qualitative Bewertungstyp, otherwise
    // gruppe is still null when its designation is set.
    if (FachlicheUnterstuetzung.istMonetaer(typ)) {
      MonetaereGruppeWO mg = new MonetaereGruppeWO(index);
      gruppe = mg;

    }
    else if (FachlicheUnterstuetzung.istQualitativ(typ)) {
      QualitativeGruppeWO qg = new QualitativeGruppeWO(index);
      gruppe = qg;
    }
    gruppe.setzenBezeichnung(WiBeZeichenkettenlaengen.formatieren(
      holenTextattribut(element,"Bezeichnung"),
      255));
    gruppe.setzenInformation(holenInformation(
      element.getChildren()));
    // Recursing through parseElemente lets groups nest to any depth, mirroring erzeugenGruppe on
    // export.
    gruppe.setzenElemente(parseElemente(
      element.getChildren()));
    return gruppe;
  }

  /**
   * Erzeugt ein KriteriumWO-Objekt.
   * @param  element                               Kriteriums-Element.
   * @return KriteriumWO                           Monetaeres(Qualitatives)KriteriumWO-Objekt.
   */
  private KriteriumWO parseKriterium (Element element) {
    KriteriumWO kriterium = null;
    final Integer typ = holenGanzzahlattribut(element, "Bewertungstyp");
    final Integer index = holenGanzzahlattribut(element, "Position");
    // A monetary criterion receives Kostenkriterium in its constructor, while a qualitative one
    // reads Gewicht and its Optionstext children. As in parseGruppe, the type must be one of the
    // two.
    if (FachlicheUnterstuetzung.istMonetaer(typ)) {
      MonetaeresKriteriumWO mk = new MonetaeresKriteriumWO(index,
          holenBooleanattribut(element, "Kostenkriterium"));
      kriterium = mk;
    }
    else if (FachlicheUnterstuetzung.istQualitativ(typ)) {
      QualitativesKriteriumWO qk = new QualitativesKriteriumWO(index);
      qk.setzenGewicht(holenGanzzahlattribut(element, "Gewicht"));
      qk.setzenOptionstexte(parseOptionstexte(element.getChildren()));
      kriterium = qk;
    }
    kriterium.setzenBezeichnung(WiBeZeichenkettenlaengen.formatieren(
      holenTextattribut(element,"Bezeichnung"),
      255));
    kriterium.setzenInformation(holenInformation(
      element.getChildren()));
    return kriterium;
  }

  /**
   * Erzeugt eine Liste von Optionstext-WO-Objekten.
   * @param  liste                                 Liste mit JDOM-Elementen.
   * @return OptionstextWOListe                    Liste von Optionstext-Objekten.
   */
  private OptionstextWOListe parseOptionstexte (List liste) {
    OptionstextWOListe optionstexte = new OptionstextWOListe();
    for (int i = 0; i < liste.size(); i++) {
      Element element = (Element)liste.get(i);
      // Children with other names, such as the criterion's Information element, are skipped, and
      // option texts keep their document order.
      if ("Optionstext".equals(element.getName())) {
        OptionstextWO optionstext =
          new OptionstextWO(holenGanzzahlattribut(element, "Faktor"));
        optionstext.setzenBezeichnung(WiBeZeichenkettenlaengen.formatieren(
          holenTextattribut(element,"Bezeichnung"),
          255));
        optionstexte.hinzufuegen(optionstext);
      }
    }
    return optionstexte;
  }

  /**
   * Holt die Information aus der gegebenen Liste.
   * @param  liste                                 Liste mit JDOM-Elementen.
   * @return InformationsTextWO                    InformationsText-Objekt oder null.
   */
  private InformationsTextWO holenInformation (List liste) {
    InformationsTextWO information = null;
    // The whole list is scanned and a later Information child replaces an earlier one, so with
    // several the last one wins. With none the result is null, which is also how an empty text
    // from the export comes back.
    for (int i = 0; i < liste.size(); i++) {
      Element element = (Element)liste.get(i);
      if ("Information".equals(element.getName())) {
        information = new InformationsTextWO(element.getText());
      }
    }
    return information;
  }

  // Referenz
  private IKatalogErzeuger m_Erzeuger;

  // Konstruktor

  /**
   * Standardkonstruktor.
   */
  KatalogImportierer () {
    super("Katalog",
          "-//BMI KBSt//DTD WiBe Kalkulator Katalogstruktur 1.0//DE",
          "katalogstruktur.dtd");
    // The builder is fetched once per importer and shared by importieren and parseKatalog, which
    // set its fields in separate calls before erzeugenKatalog reads them.
    m_Erzeuger = WiBeFabrik.holenKatalogErzeuger();
  }

  /**
   * Importiert einen Katalog aus einer XML-Datei.
   * @param dateiname                         Name der zu importierenden Datei.
   * @param katalogname                       Name des zu importierenden Katalogs.
   * @return KatalogWO                             angelegter Katalog
   * @throws DateiNichtVorhandenAusnahme wenn Datei nicht vorhanden ist
   * @throws UngueltigesDateiformatAusnahme wenn Datei fehlerhaft ist
   * @throws KatalogdatenInkonsistentAusnahme       wenn Daten inkonsistent
   * @throws KatalogNameVorhandenAusnahme           bei existierendem Titel
   * @throws DatenbanktreiberNichtVorhandenAusnahme   wenn kein JDBC-Treiber installiert ist
   * @throws DatenbankverbindungNichtHergestelltAusnahme   wenn die DB nicht verbunden
   *                                              werden konnte
   * @throws ZugriffVerweigertAusnahme             wenn zwischenzeitlich
   *                                              Datenbank-Benutzer
   *                                              gewechselt wurde
   */
  public KatalogWO importieren (String dateiname, String katalogname)
      throws FachlicheAusnahme {
    KatalogWO katalog = null;
    final SAXBuilder builder = new SAXBuilder();
    // Entity lookups made while parsing, such as the document's DTD reference, go through
    // DTDFinder.
    builder.setEntityResolver(new DTDFinder());
    Document dokument;
    try {
      File file = new File(dateiname);
      // A file that cannot be read becomes DateiNichtVorhandenAusnahme, and malformed XML or a
      // parser error becomes UngueltigesDateiformatAusnahme; both end the import before the
      // builder is changed.
      dokument = builder.build(file);
    }
    catch (IOException e) {
      // Datei nicht vorhanden ...
      throw new DateiNichtVorhandenAusnahme(dateiname, e);
    }
    catch (JDOMException e) {
      // Fehlerhafte XML Datei Fehler in Daten-Analyse
      throw
        new UngueltigesDateiformatAusnahme(e);
    }
    // The catalog name must be set before parseKatalog runs, because parseKatalog ends by calling
    // erzeugenKatalog on the same builder.
    m_Erzeuger.setzenKatalogname(
      WiBeZeichenkettenlaengen.formatieren(
      katalogname,
      50));
    katalog = parseKatalog(dokument.getRootElement());
    // The parsed catalog is passed to the catalog model's anlegenKatalog, and the caller gets that
    // call's return value, not the parsed object.
    katalog = WiBeFabrik.holenKatalogModell().anlegenKatalog(katalog);
    return katalog;
  }
}
