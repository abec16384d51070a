/*
 * Writes one stored project with everything below it into a pretty-printed UTF-8 XML file.
 * exportieren loads the project, gets an empty document from the base class and sets the result of
 * erzeugeProjekt as root; from there each erzeuge method builds one level and calls the next:
 * versions, alternatives, criteria, then ratings and calculation sheets with their rows and cells.
 * Every level writes its values as XML attributes and may add a Notiz child; if the note service
 * cannot be obtained the error is logged and the note is left out. The optional calculation
 * service, fetched once in the constructor, decides whether calculation sheets and formula texts
 * can be written.
 */
package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.FormelWO;
import de.pelberel.kbst.wibe.IBerechnungen;
import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.RechenblattzeileWO;
import de.pelberel.kbst.wibe.RechenblattzelleWO;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.ausnahmen.DateiNichtAngelegtAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleAlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWOListe;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.QualitativeBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.QualitativesProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.BerechnungenNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.jface.util.Assert;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Exportieren eines Projektes in eine XML-Datei.
 */
public class ProjektExportierer extends BasisImportExport implements
    IProjektExportierer, IProjektImportExport
{

  /**
   * Stays null if the constructor could not obtain the calculation service; erzeugeKriterium and
   * erzeugeBewertung then leave out calculation sheets and write empty formulas.
   */
  private IBerechnungen m_Berechnung = null;

  /**
   * Erzeugen des XML-Datenteils für das Projekt.
   * 
   * @param projekt
   *          Projekt
   * @return XML-Struktur
   */
  private Element erzeugeProjekt(ProjektWO projekt)
      throws KriteriumNichtVorhandenAusnahme,
      DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme,
      AlternativeNichtVorhandenAusnahme, VersionNichtVorhandenAusnahme,
      AktuelleAlternativeNichtVorhandenAusnahme
  {
    // Every erzeuge method starts with such an assertion, which fails at once on a null argument
    // instead of producing a partial element.
    Assert.isNotNull(projekt, getClass() + ":erzeugeProjekt:projekt");

    Element eProjekt = new Element(PROJEKT);
    erzeugeAttribut(eProjekt, NAME, projekt.holenName());
    // Only the name of the project's criteria catalog is written, not the catalog itself.
    erzeugeAttribut(eProjekt, KATALOG, projekt.holenKriterienkatalogInfo()
        .holenName());
    erzeugeAttribut(eProjekt, BEZEICHNUNG, projekt.holenBezeichnung());
    erzeugeAttribut(eProjekt, ANLAGEDATUM, projekt.holenAnlagedatum());
    erzeugeAttribut(eProjekt, AENDERUNGSDATUM, projekt.holenAenderungszeit());
    erzeugeAttribut(eProjekt, STARTDATUM, projekt.holenProjektstart());
    erzeugeAttribut(eProjekt, ENDEDATUM, projekt.holenProjektende());
    erzeugeAttribut(eProjekt, BASISJAHR, projekt.holenBasisjahr());
    erzeugeAttribut(eProjekt, NUTZUNGSDAUER, projekt.holenNutzungsdauer());
    erzeugeAttribut(eProjekt, BERECHNUNGSJAHRE, projekt.holenBerechnungsjahre());
    // Numeric values use the overload with two extra numbers: 3 and 3 for the interest rate here,
    // 2 and 2 for counts and 10 and 2 for amounts further down.
    erzeugeAttribut(eProjekt, ZINSSATZ, projekt.holenZinssatz(), 3, 3);
    erzeugeAttribut(eProjekt, ABZINSUNG, projekt.holenAbzinsung());
    erzeugeAttribut(eProjekt, PROJEKTLEITER, projekt.holenProjektleiter());
    erzeugeAttribut(eProjekt, BEARBEITER, projekt.holenBearbeiter());
    // Only the name of the current version goes into the attribute; the version data follows as a
    // child element.
    erzeugeAttribut(eProjekt, AKTUELLEVERSION, projekt.holenAktuelleVersion()
        .holenName());

    // Notiz
    if (projekt.holenNotizId() != null)
    {
      // A missing note service does not stop the export: the exception is logged and this element
      // gets no Notiz child. The same pattern is repeated on each level that has notes.
      try
      {
        eProjekt.addContent(erzeugeNotiz(FachlicheUnterstuetzung
            .holenNotizverwaltung().holenNotiztext(projekt.holenNotizId())));
      }
      catch (NotizverwaltungNichtVorhandenAusnahme e)
      {
        Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
      }
    }

    // Attribute
    ProjektattributWOListe liste = projekt.holenProjektattribute();
    // Project attributes follow the note as children, in list order.
    for (int i = 0; i < liste.holenAnzahl(); i++)
      eProjekt.addContent(erzeugeAttribut(liste.holenProjektattribut(i)));

    // Versionen
    VersionIOListe versionInfos = WiBeFabrik.holenProjektInformation()
        .holenVersionInfoListe(projekt.holenID());
    // The info list only gives IDs; each version is loaded with a second call, so one query runs
    // per version and the list order is kept.
    for (int i = 0; i < versionInfos.holenAnzahl(); i++)
    {
      VersionWO version = WiBeFabrik.holenProjektInformation().holenVersion(
          versionInfos.holenVersionInfo(i).holenID());
      eProjekt.addContent(erzeugeVersion(version));
    }

    return eProjekt;
  }



  /**
   * Erzeugen des XML-Datenteils für eine Notiz.
   * 
   * @param notiz
   *          Notiz
   * @return XML-Struktur
   */
  private Element erzeugeNotiz(String notiz)
  {
    // A note ID whose text comes back null fails this assertion and aborts the export.
    Assert.isNotNull(notiz, getClass() + ":erzeugeNotiz:text");

    Element eNotiz = new Element(NOTIZ);
    eNotiz.setText(notiz);

    return eNotiz;
  }



  /**
   * Erzeugen des XML-Datenteils für ein Projektattribut.
   * 
   * @param attribut
   *          Projektattribut
   * @return XML-Struktur
   */
  private Element erzeugeAttribut(ProjektattributWO attribut)
  {
    Assert.isNotNull(attribut, getClass() + ":erzeugeAttribut:attribut");

    Element eAttribut = new Element(ATTRIBUT);
    erzeugeAttribut(eAttribut, NAME, attribut.holenName());
    // The attribute's name becomes an XML attribute and its value the element text.
    eAttribut.setText(attribut.holenWert());

    return eAttribut;
  }



  /**
   * Erzeugen des XML-Datenteils für eine Version.
   * 
   * @param version
   *          Version
   * @return XML-Struktur
   */
  private Element erzeugeVersion(VersionWO version)
      throws KriteriumNichtVorhandenAusnahme,
      DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme,
      AlternativeNichtVorhandenAusnahme
  {
    Assert.isNotNull(version, getClass() + ":erzeugeVersion:version");

    Element eVersion = new Element(VERSION);
    erzeugeAttribut(eVersion, NAME, version.holenName());
    erzeugeAttribut(eVersion, NUMMER, version.holenNummer());
    erzeugeAttribut(eVersion, GESPERRT, version.holenSperre());
    // The current alternative is recorded by name, as the current version is on the project
    // element.
    erzeugeAttribut(eVersion, AKTUELLEALTERNATIVE, version
        .holenAktuelleAlternative().holenName());

    // Notiz
    if (version.holenNotizId() != null)
    {
      try
      {
        eVersion.addContent(erzeugeNotiz(FachlicheUnterstuetzung
            .holenNotizverwaltung().holenNotiztext(version.holenNotizId())));
      }
      catch (NotizverwaltungNichtVorhandenAusnahme e)
      {
        Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
      }
    }

    // Alternativen
    AlternativeIOListe altInfos = WiBeFabrik.holenProjektInformation()
        .holenAlternativenInfoListe(version.holenID());
    // Alternatives are loaded one by one from their info list, in the same way as versions.
    for (int i = 0; i < altInfos.holenAnzahl(); i++)
    {
      AlternativeWO alternative = WiBeFabrik.holenProjektInformation()
          .holenAlternative(altInfos.holenAlternativeInfo(i).holenID());
      eVersion.addContent(erzeugeAlternative(alternative));
    }
    return eVersion;
  }



  /**
   * Erzeugen des XML-Datenteils für eine Alternative.
   * 
   * @param alternative
   *          Alternative
   * @return XML-Struktur
   */
  private Element erzeugeAlternative(AlternativeWO alternative)
      throws KriteriumNichtVorhandenAusnahme,
      DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
  {
    Assert.isNotNull(alternative, getClass() + ":erzeugeAlternative:alternative");

    Element eAlternative = new Element(ALTERNATIVE);
    erzeugeAttribut(eAlternative, NAME, alternative.holenName());
    erzeugeAttribut(eAlternative, NUMMER, alternative.holenNummer());
    erzeugeAttribut(eAlternative, GESPERRT, alternative.holenSperre());

    // Notiz
    if (alternative.holenNotizId() != null)
    {
      try
      {
        eAlternative.addContent(erzeugeNotiz(FachlicheUnterstuetzung
            .holenNotizverwaltung().holenNotiztext(alternative.holenNotizId())));
      }
      catch (NotizverwaltungNichtVorhandenAusnahme e)
      {
        Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
      }
    }

    // Kriterien
    ProjektkriteriumWOListe kriterienListe = WiBeFabrik.holenProjektInformation()
        .holenProjektkriterienListe(alternative.holenID());

    // The criteria are taken from the project information for this alternative's ID.
    for (int j = 0; j < kriterienListe.holenAnzahl(); j++)
      eAlternative.addContent(erzeugeKriterium(kriterienListe
          .holenProjektkriterium(j)));

    return eAlternative;
  }



  /**
   * Erzeugen des XML-Datenteils für ein Kriterium.
   * 
   * @param kriterium
   *          Projektkriterium
   * @return XML-Struktur
   */
  private Element erzeugeKriterium(ProjektkriteriumWO kriterium)
  {
    // Unlike the other levels, no database access happens here except for notes and, for monetary
    // criteria, the calculation service.
    Assert.isNotNull(kriterium, getClass() + ":erzeugeKriterium:kriterium");

    Element eKriterium = new Element(KRITERIUM);

    // Informationen von Katalogkriterium
    erzeugeAttribut(eKriterium, BEWERTUNGSTYP, kriterium
        .holenKatalogkriterium().holenBewertungstyp());
    erzeugeAttribut(eKriterium, STUFE, kriterium.holenKatalogkriterium()
        .holenStufe());
    erzeugeAttribut(eKriterium, BEZEICHNUNG, kriterium.holenKatalogkriterium()
        .holenBezeichnung());

    // Notiz
    if (kriterium.holenNotizID() != null)
    {
      try
      {
        eKriterium.addContent(erzeugeNotiz(FachlicheUnterstuetzung
            .holenNotizverwaltung().holenNotiztext(kriterium.holenNotizID())));
      }
      catch (NotizverwaltungNichtVorhandenAusnahme e)
      {
        Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
      }
    }

    // Bewertung
    if (kriterium instanceof QualitativesProjektkriteriumWO)
    {
      QualitativesProjektkriteriumWO qk = (QualitativesProjektkriteriumWO) kriterium;
      eKriterium.addContent(erzeugeBewertung(qk.holenBewertung()));
    }
    else if (kriterium instanceof MonetaeresProjektkriteriumWO)
    {
      MonetaeresProjektkriteriumWO mk = (MonetaeresProjektkriteriumWO) kriterium;

      // Rechenblatt
      if (mk.holenRechenblattId() != null && m_Berechnung != null)
      {
        RechenblattWO rechenblatt = m_Berechnung.holenRechenblatt(mk
            .holenRechenblattId());
        if (rechenblatt != null)
          eKriterium.addContent(erzeugeRechenblatt(rechenblatt));
      }

      // Bewertungen
      MonetaereBewertungWOListe bewertungen = mk.holenBewertungen();
      // Ratings keep the list order; an empty list gives a Kriterium without Bewertung children.
      for (int i = 0; i < bewertungen.holenAnzahl(); i++)
      {
        eKriterium.addContent(erzeugeBewertung(bewertungen
            .holenMonetaereBewertung(i)));
      }
    }

    return eKriterium;
  }



  /**
   * Erzeugen des XML-Datenteils für ein Rechenblatt.
   * 
   * @param rechenblatt
   *          Rechenblatt
   * @return XML-Struktur
   */
  private Element erzeugeRechenblatt(RechenblattWO rechenblatt)
  {
    Assert.isNotNull(rechenblatt, getClass() + ":erzeugeRechenblatt:rechenblatt");

    Element eRechenblatt = new Element(RECHENBLATT);
    // Rows are written in index order; a sheet without rows becomes an empty Rechenblatt element.
    for (int i = 0; i < rechenblatt.holenZeilen().holenAnzahl(); i++)
    {
      eRechenblatt.addContent(erzeugeRechenblattZeile(rechenblatt
          .holenZeilen().holenRechenblattzeile(i)));
    }
    return eRechenblatt;
  }



  /**
   * Erzeugen des XML-Datenteils für eine Rechenblatt-Zeile.
   * 
   * @param zeile
   *          Zeile
   * @return XML-Struktur
   */
  private Element erzeugeRechenblattZeile(RechenblattzeileWO zeile)
  {
    Assert.isNotNull(zeile, getClass() + ":erzeugeRechenblattZeile:zeile");

    Element eZeile = new Element(RECHENBLATTZEILE);
    // Each row carries its number and designation; its cells follow as children.
    erzeugeAttribut(eZeile, NUMMER, zeile.holenNummer());
    erzeugeAttribut(eZeile, BEZEICHNUNG, zeile.holenBezeichnung());

    for (int i = 0; i < zeile.holenZellen().holenAnzahl(); i++)
    {
      eZeile.addContent(erzeugeRechenblattZelle(zeile.holenZellen().holenZelle(i)));
    }
    return eZeile;
  }



  /**
   * Erzeugen des XML-Datenteils für eine Rechenblatt-Zelle.
   * 
   * @param zelle
   *          Zelle
   * @return XML-Struktur
   */
  private Element erzeugeRechenblattZelle(RechenblattzelleWO zelle)
  {
    Assert.isNotNull(zelle, getClass() + ":erzeugeRechenblattZelle:zelle");

    Element eZelle = new Element(RECHENBLATTZELLE);
    // One cell holds a year, a count and the two amounts; the count uses the 2,2 form and the
    // amounts the 10,2 form.
    erzeugeAttribut(eZelle, JAHR, zelle.holenJahr());
    erzeugeAttribut(eZelle, ANZAHL, zelle.holenAnzahl(), 2, 2);
    erzeugeAttribut(eZelle, BETRAGHW, zelle.holenBetragHW(), 10, 2);
    erzeugeAttribut(eZelle, BETRAGNH, zelle.holenBetragNH(), 10, 2);
    return eZelle;
  }



  /**
   * Erzeugen des XML-Datenteils für eine Bewertung.
   * 
   * @param bewertung
   *          Monetäre Bewertung
   * @return XML-Struktur
   */
  private Element erzeugeBewertung(MonetaereBewertungWO bewertung)
  {
    // No null assertion here; a null rating fails at the first getter call instead.
    Element eBewertung = new Element(BEWERTUNG);
    erzeugeAttribut(eBewertung, JAHR, bewertung.holenJahr());
    erzeugeAttribut(eBewertung, BETRAGHW, bewertung.holenBetragHW(),10,2);
    erzeugeAttribut(eBewertung, BETRAGNH, bewertung.holenBetragNH(),10,2);
    erzeugeAttribut(eBewertung, RISIKOHW, bewertung.holenRisikoHW(),10,2);
    erzeugeAttribut(eBewertung, RISIKONH, bewertung.holenRisikoNH(),10,2);
    
    // Empty defaults make FormelHW and FormelNH appear on every monetary rating, even without
    // calculation service or formula ID.
    String formelHW = "";
    String formelNH = "";
    
    if (m_Berechnung != null)
    {
      
      // Each formula is looked up independently, so a rating can have an HW formula and an empty
      // NH one.
      if (bewertung.holenFormelHWId() != null)
      {
        FormelWO f = m_Berechnung.holenFormel(bewertung.holenFormelHWId());
        formelHW = f.holenFormel();
      }
      if (bewertung.holenFormelNHId() != null)
      {
        FormelWO f = m_Berechnung.holenFormel(bewertung.holenFormelNHId());
        formelNH = f.holenFormel();
      }
    }
    erzeugeAttribut(eBewertung, FORMELHW, formelHW);
    erzeugeAttribut(eBewertung, FORMELNH, formelNH);

    return eBewertung;
  }
  
  
  
  /**
   * Erzeugen des XML-Datenteils für eine Bewertung.
   * 
   * @param bewertung
   *          Qualitative Bewertung
   * @return XML-Struktur
   */
  private Element erzeugeBewertung(QualitativeBewertungWO bewertung)
  {
    // A qualitative rating only carries its factor; there is no year or amount.
    Element eBewertung = new Element(BEWERTUNG);
    erzeugeAttribut(eBewertung, FAKTOR, bewertung.holenFaktor());

    return eBewertung;
  }
  



  /* Wird durch ImportExportModellFabrik angelegt; Berechnungen sind optional */
  ProjektExportierer() 
  {
    // Root name, public identifier and DTD file are handed to the base class, which uses them when
    // a document is created.
    super(ELEMENT, ID, DTD);
    try
    {
      // The exception is ignored on purpose: without the service the exporter still works, but
      // leaves out sheets and formulas for its whole lifetime.
      m_Berechnung = FachlicheUnterstuetzung.holenBerechnungen();
    }
    catch (BerechnungenNichtVorhandenAusnahme e)
    {
    }
  }



  /* siehe IProjektExportierer */
  public void exportieren(Integer projektId, String dateiname)
      throws FachlicheAusnahme
  {
    // The file name is checked, the project ID is not; it is passed on to the project lookup
    // unchanged.
    Assert.isNotNull(dateiname, ProjektExportierer.class + ":ausfuehren:dateiname");

    try
    {
      // Dokument erzeugen
      Document doc = erzeugeDokument();
      // The whole element tree is built in memory before the file is opened, so a failure while
      // reading data leaves no file behind.
      doc.setRootElement(erzeugeProjekt(WiBeFabrik.holenProjektInformation()
          .holenProjekt(projektId)));

      // Ausgabe vorbereiten
      Format format = Format.getPrettyFormat();
      // The declared encoding must match the bytes the outputter writes to the stream.
      format.setEncoding("UTF-8");
      // PRESERVE keeps text content such as notes and attribute values exactly as stored, without
      // trimming or normalising whitespace.
      format.setTextMode(Format.TextMode.PRESERVE);
      XMLOutputter out = new XMLOutputter(format);

      // XML-Datei anlegen
      FileOutputStream fos = new FileOutputStream(dateiname);
      out.output(doc, fos);
      fos.close();
    }
    catch (IOException e)
    {
      // Only IOException from opening or writing the file is turned into
      // DateiNichtAngelegtAusnahme with the file name; business exceptions from loading pass
      // through as FachlicheAusnahme.
      throw new DateiNichtAngelegtAusnahme(dateiname, e);
    }
  }
}
