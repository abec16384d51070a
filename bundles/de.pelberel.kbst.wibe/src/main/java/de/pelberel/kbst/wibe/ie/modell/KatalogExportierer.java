/*
 * Writes one stored criteria catalog to an XML file. exportieren loads the catalog by its ID from
 * the factory's catalog information, erzeugenKatalog turns it into the root element, and the tree
 * is written pretty-printed in UTF-8. The element builders recurse top-down, from catalog to
 * groups, from groups to subgroups and criteria, and from criteria to option texts; each returns a
 * detached JDOM element that its caller attaches. erzeugenElement adds the attributes that groups
 * and criteria share, and erzeugenInformation adds an optional text child. The document shell and
 * the attribute writing come from BasisImportExport, which the constructor configures.
 */
package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.DateiNichtAngelegtAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.ElementWOListe;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.InformationsTextWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.jface.util.Assert;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Exportiert Kriterienkataloge in das WiBe-Austauschformat (XML-basiert).
 */
public class KatalogExportierer extends BasisImportExport implements IKatalogExportierer, IKatalogImportExport {

  /**
   * Erzeugt ein Katalog-Element.
   * @param katalog                           Katalog.
   */
  private Element erzeugenKatalog (KatalogWO katalog) {
    Assert.isNotNull(katalog, getClass()+":erzeugenKatalog:katalog");
    final Element element = new Element("Katalog");
    erzeugeAttribut(element, "Name", katalog.holenName());
    erzeugeAttribut(element, "Titel", katalog.holenBezeichnung());
    erzeugeAttribut(element, "Autor", katalog.holenAutor());
    erzeugeAttribut(element, "Kommentar", katalog.holenKommentar());
    erzeugeAttribut(element, "Kapitalwertname",
                    katalog.holenKapitalwertname());
    erzeugeAttribut(element, "Kapitalwertbezeichnung",
                    katalog.holenKapitalwertbezeichnung());
    erzeugeAttribut(element, "TeilkapitalwertnameHW",
                    katalog.holenTeilkapitalwertnameHW());
    erzeugeAttribut(element, "TeilkapitalwertbezeichnungHW",
                    katalog.holenTeilkapitalwertbezeichnungHW());
    erzeugeAttribut(element, "TeilkapitalwertnameNH",
                    katalog.holenTeilkapitalwertnameNH());
    erzeugeAttribut(element, "TeilkapitalwertbezeichnungNH",
                    katalog.holenTeilkapitalwertbezeichnungNH());
    erzeugeAttribut(element, "Risikowertname",
                    katalog.holenRisikoname());
    erzeugeAttribut(element, "Risikowertbezeichnung",
                    katalog.holenRisikobezeichnung());
    // Every top-level entry is cast to GruppeWO, so a catalog whose first level holds a criterion
    // would stop here with a ClassCastException; groups are written in list order.
    ElementWOListe gruppen = katalog.holenElemente();
    for (int i = 0; i < gruppen.holenAnzahl(); i++) {
      element.addContent(erzeugenGruppe((GruppeWO)gruppen.holenElement(i)));
    }
    return element;
  }

  /**
   * Erzeugt ein Gruppen-Element.
   * @param gruppe                            Gruppe.
   */
  private Element erzeugenGruppe (GruppeWO gruppe) {
    Assert.isNotNull(gruppe, getClass()+":erzeugenGruppe:gruppe");
    final Element element = new Element("Gruppe");
    erzeugenElement(element, gruppe);
    // Only qualitative main groups carry the Kennwertname and Kennwertbezeichnung attributes, and
    // the importer reads them back only for top-level qualitative groups.
    if (gruppe.istHauptgruppe() && gruppe.istQualitativ()) {
      QualitativeHauptgruppeWO qhg =
        (QualitativeHauptgruppeWO)gruppe;
      erzeugeAttribut(element, "Kennwertname",
                      qhg.holenKennwertname());
      erzeugeAttribut(element, "Kennwertbezeichnung",
                      qhg.holenKennwertbezeichnung());
    }
    // Information is attached before any child Gruppe or Kriterium, so on import it sits among the
    // same children that parseElemente walks and skips.
    erzeugenInformation(element, gruppe.holenInformation());
    // Erst Gruppen, dann Kriterien abspeichern
    ElementWO e;
    ElementWOListe elemente = gruppe.holenElemente();
    for (int i = 0; i < elemente.holenAnzahl(); i++) {
      e = elemente.holenElement(i);
      if (e.istGruppe()) {
        element.addContent(erzeugenGruppe((GruppeWO)e));
      }
    }
    // Because of this second pass, the written order differs from the list order when the two
    // kinds are mixed: elements [K1, G1, K2] come out as G1, K1, K2, while each element's Position
    // attribute still records its place. Entries that are neither a group nor a criterion are not
    // written.
    for (int i = 0; i < elemente.holenAnzahl(); i++) {
      e = elemente.holenElement(i);
      if (e.istKriterium()) {
        element.addContent(erzeugenKriterium((KriteriumWO)e));
      }
    }
    return element;
  }

  /**
   * Erzeugt ein Kriteriums-Element.
   * @param kriterium                         Kriterium.
   */
  private Element erzeugenKriterium (KriteriumWO kriterium) {
    Assert.isNotNull(kriterium, getClass()+":erzeugenKriterium:kriterium");
    final Element element = new Element("Kriterium");
    erzeugenElement(element, kriterium);
    // A monetary criterion gets Kostenkriterium and a qualitative one gets Gewicht; a criterion
    // that is neither gets no type-specific attribute.
    if (kriterium.istMonetaer()) {
      MonetaeresKriteriumWO mk =
        (MonetaeresKriteriumWO)kriterium;
      erzeugeAttribut(element, "Kostenkriterium", new Boolean(mk.istKosten()));
    }
    else if (kriterium.istQualitativ()) {
      QualitativesKriteriumWO qk =
        (QualitativesKriteriumWO)kriterium;
      erzeugeAttribut(element, "Gewicht", qk.holenGewicht());
    }
    erzeugenInformation(element, kriterium.holenInformation());
    // Option texts follow the Information child; on import, parseOptionstexte picks only children
    // named Optionstext, so their order relative to Information does not matter when reading.
    if (kriterium.istQualitativ()) {
      QualitativesKriteriumWO qk =
        (QualitativesKriteriumWO)kriterium;
      final OptionstextWOListe liste = qk.holenOptionstexte();
      for(int i = 0; i < liste.holenAnzahl(); i++){
        element.addContent(erzeugenOptionstext(liste.holenOptionstext(i)));
      }
    }
    return element;
  }

  /**
   * Erzeugt ein Optionstext-Element.
   * @param optionstext                       Optionstext.
   */
  private Element erzeugenOptionstext (OptionstextWO optionstext) {
    Assert.isNotNull(optionstext, getClass()+":erzeugeKriterium:optionstext");
    final Element element = new Element("Optionstext");
    erzeugeAttribut(element, "Faktor", optionstext.holenFaktor());
    erzeugeAttribut(element, "Bezeichnung", optionstext.holenBezeichnung());
    return element;
  }

  /**
   * Erzeugt die allen Elementen gemeinsamen Attribute (Position, Bezeichnung,
   * Bewertungstyp).
   * @param wurzel                            Wurzelelement des Knotens.
   * @param element                           Element.
   */
  private void erzeugenElement (Element wurzel, ElementWO element) {
    Assert.isNotNull(wurzel, getClass()+":erzeugenKatalog:wurzel");
    Assert.isNotNull(element, getClass()+":erzeugenKatalog:element");
    // Bewertungstyp is written only when the element is monetary or qualitative; the importer maps
    // this value back to the concrete class, so an element that is neither could not be rebuilt as
    // a group or criterion.
    if (element.istMonetaer()) {
      erzeugeAttribut(wurzel, "Bewertungstyp", FachlicheUnterstuetzung.MONETAER);
    }
    else if (element.istQualitativ()) {
      erzeugeAttribut(wurzel, "Bewertungstyp", FachlicheUnterstuetzung.QUALITATIV);
    }
    erzeugeAttribut(wurzel, "Position", element.holenPosition());
    erzeugeAttribut(wurzel, "Bezeichnung", element.holenBezeichnung());
  }

  /**
   * Erzeugt ein Information-Element, sofern Information vorhanden.
   * @param wurzel                            Wurzelelement des Knotens.
   * @param information                       Information.
   */
  private void erzeugenInformation (Element wurzel,
                                    InformationsTextWO information) {
    Assert.isNotNull(wurzel, getClass()+":erzeugenKatalog:wurzel");
    // Null or empty text produces no Information child, and on import a missing child yields a
    // null InformationsTextWO, so an empty text comes back as null.
    if (information != null && information.holenText() != null &&
        information.holenText().length() > 0) {
      Element element = new Element("Information");
      element.setText(information.holenText());
      wurzel.addContent(element);
    }
  }

  // Konstruktor

  /**
   * Standardkonstruktor.
   */
  KatalogExportierer () {
    // Passes the root element name, the DTD public identifier and the DTD file name to
    // BasisImportExport; KatalogImportierer passes the same three values, so exported files carry
    // the declaration the importer is built for.
    super("Katalog",
          "-//BMI KBSt//DTD WiBe Kalkulator Katalogstruktur 1.0//DE",
          "katalogstruktur.dtd");
  }

  // Exportieren

  /**
   * Exportiert einen Katalog in eine Datei im XML-Format.
   * @param   katalogId                       ID des Katalogs.
   * @param dateiname Name der Datei, in die der Katalog geschrieben werden
   *                  soll.
   * @throws  DateiNichtAngelegtAusnahme           falls Zieldatei nicht angelegt
   *                                          werden kann
   * @throws  KatalogNichtVorhandenAusnahme        wenn der Katalog nicht gefunden
   *                                          wurde
   * @throws  DatenbanktreiberNichtVorhandenAusnahme   wenn kein JDBC-Treiber installiert ist
   * @throws  DatenbankverbindungNichtHergestelltAusnahme   wenn die DB nicht verbunden
   *                                          werden konnte
   * @throws ZugriffVerweigertAusnahme             wenn fremder DB-Benutzer
   */
  public void exportieren (Integer katalogId, String dateiname)
      throws DateiNichtAngelegtAusnahme,
             KatalogNichtVorhandenAusnahme,
             DatenbanktreiberNichtVorhandenAusnahme,
             DatenbankverbindungNichtHergestelltAusnahme,
             ZugriffVerweigertAusnahme {
    try {
      // The catalog is loaded before any file is opened, so a missing catalog or a database error
      // leaves through the declared exceptions without creating or overwriting the target file.
      final Document dokument = erzeugeDokument();
      KatalogWO katalog = WiBeFabrik.holenKatalogInformation()
                                    .holenKatalog(katalogId);
      dokument.setRootElement(erzeugenKatalog(katalog));
      Format format = Format.getPrettyFormat();
      format.setEncoding("UTF-8");
      XMLOutputter ausgeber = new XMLOutputter(format);
      // The file is created or overwritten only after the whole tree has been built; an
      // IOException from opening, writing or closing is wrapped in DateiNichtAngelegtAusnahme
      // together with the file name.
      FileOutputStream os = new FileOutputStream(dateiname);
      ausgeber.output(dokument, os);
      os.close();
    }
    catch (IOException e) {
      throw new DateiNichtAngelegtAusnahme(dateiname, e);
    }
  }
}
