/*
 * Writes one project, read through the factory's project information service, to an XML file as a
 * tree of nested elements: Projekt, then Version, Alternative and Kriterium, with notes,
 * Rechenblatt rows and cells, and Bewertung entries below them. exportieren builds the root
 * through erzeugeProjekt. Each erzeuge method creates one element, sets its XML attributes through
 * the inherited erzeugeAttribut overloads, then appends the children it builds by calling the
 * level below. The calculation service is fetched once in the constructor and kept in
 * m_Berechnung; without it, Rechenblatt elements are left out and Bewertung formulas carry no
 * text. A missing note service is logged and the export goes on, while other failures abort it.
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
 *
 * Exportieren eines Projektes in eine XML-Datei
 *
 */
public class ProjektExportierer extends BasisImportExport implements IProjektExportierer, IProjektImportExport {


    // Instanzen der für den Export benötigten Schnittstellen
    private IBerechnungen m_Berechnung = null;

    /**
     * erzeugeProjekt
     *
     */
    private Element erzeugeProjekt (ProjektWO projekt) throws
                                                           KriteriumNichtVorhandenAusnahme,
                                                           DatenbanktreiberNichtVorhandenAusnahme,
                                                           DatenbankverbindungNichtHergestelltAusnahme,
                                                           ZugriffVerweigertAusnahme,
                                                           AlternativeNichtVorhandenAusnahme,
                                                           VersionNichtVorhandenAusnahme,
                                                           AktuelleAlternativeNichtVorhandenAusnahme {
    
        // Builds the root Projekt element. Fixed project data become XML attributes, and children
        // follow in this order: an optional Notiz, one Attribut per project attribute, then one
        // Version per version of the project. The whole tree below is built before this returns.
        Element      element = null;
        int          i;
// Holds only version info entries; each entry's id is used to load the full VersionWO before it is
// exported.
VersionIOListe      versionen;
        
        // Fails fast on a null project, before any element is created or any service is called.
        Assert.isNotNull (projekt, getClass () + ":erzeugeProjekt:projekt");
        
        element = new Element ("Projekt");
        erzeugeAttribut (element, "Name", projekt.holenName ());
        // Only the name of the criteria catalog is written, so the file refers to the catalog
        // instead of containing it.
        erzeugeAttribut (element, "Katalog", projekt.holenKriterienkatalogInfo ().holenName ());
        erzeugeAttribut (element, "Bezeichnung", projekt.holenBezeichnung ());
        erzeugeAttribut (element, "Anlagedatum", projekt.holenAnlagedatum ());
        erzeugeAttribut (element, "Aenderungsdatum", projekt.holenAenderungszeit ());
        erzeugeAttribut (element, "Startdatum", projekt.holenProjektstart ());
        erzeugeAttribut (element, "Endedatum", projekt.holenProjektende ());
        erzeugeAttribut (element, "Basisjahr", projekt.holenBasisjahr ());
        erzeugeAttribut (element, "Nutzungsdauer", projekt.holenNutzungsdauer ());
        erzeugeAttribut (element, "Berechnungsjahre", projekt.holenBerechnungsjahre ());
        // Zinssatz is the only project value written through the overload with two extra numeric
        // arguments; the pair 3, 3 is passed unchanged to the inherited method.
        erzeugeAttribut (element, "Zinssatz", projekt.holenZinssatz (), 3, 3);
        erzeugeAttribut (element, "Abzinsung", projekt.holenAbzinsung ());
        erzeugeAttribut (element, "Projektleiter", projekt.holenProjektleiter ());
        erzeugeAttribut (element, "Bearbeiter", projekt.holenBearbeiter ());
        // The current version is written as its name only.
        erzeugeAttribut (element, "AktuelleVersion", projekt.holenAktuelleVersion ().holenName ());
        
        // A Notiz is added only when a note id is set. The text is looked up through the note
        // service; if that service is missing, the error is logged and the Projekt element is
        // returned without a Notiz.
        if (null != projekt.holenNotizId ()) {
            try {
                // Notiz holen und erzeugen
                element.addContent (erzeugeNotiz(FachlicheUnterstuetzung.holenNotizverwaltung ()
                        .holenNotiztext (projekt.holenNotizId ())));
            } catch (NotizverwaltungNichtVorhandenAusnahme e) {
                // Fehler in der Protokollierung dokumentieren, Export fortsetzten
                Protokollierung.protokollierenFehler (Einschub.holenInstanz (), e);
            }
        }

        // Attribute des Projektes Holen
        ProjektattributWOListe attribute = projekt.holenProjektattribute ();

        // Alle Attribute des Projektes Holen 
        for (i = 0; i < attribute.holenAnzahl (); i++) {
            // Attribut erzeugen
            element.addContent (erzeugeAttribut (attribute.holenProjektattribut (i)));
        } // E-for // i

        // Info Liste mit den Versionen des Projektes holen
        versionen = WiBeFabrik.holenProjektInformation ().holenVersionInfoListe (projekt.holenID ());

        // Alle Versionen des Projektes Holen 
        for (i = 0; i < versionen.holenAnzahl (); i++) {
            // Alle Version erzeugen
            element.addContent (erzeugeVersion (
                WiBeFabrik.holenProjektInformation ().holenVersion (versionen.holenVersionInfo (i).holenID ())));
        } // E-for // i

        // Element zurückgeben
        return element;
        
    } // E-erzeugeProjekt


    /**
     * erzeugeNotiz
     *
     */
    private Element erzeugeNotiz (String text) {

        // Wraps a note text in its own Notiz element, so the text becomes element content instead
        // of an XML attribute.
        Element        element = null;

        // Callers pass the note service's text straight through, so a note whose text comes back
        // null fails here instead of producing an empty Notiz.
        Assert.isNotNull (text, getClass () + ":erzeugeNotiz:text");
        
        element = new Element ("Notiz");
        // As element text it falls under the PRESERVE text mode set in exportieren, so line breaks
        // and spacing in the note survive pretty printing.
        element.setText (text);
        
        return element;
                
    } // E-erzeugeNotiz
    

    /**
     * erzeugeAttribut
     *
     */
    private Element erzeugeAttribut (ProjektattributWO attribut) {

        // Unlike the inherited erzeugeAttribut helpers, this overload returns a new Attribut child
        // element instead of setting an XML attribute on an existing element.
        Element        element = null;

        Assert.isNotNull (attribut, getClass () + ":erzeugeAttribut:attribut");
        
        // Element erzeugen
        element = new Element ("Attribut");
        
        erzeugeAttribut (element, "Name", attribut.holenName ());
        // The attribute's value goes into the element text, while its name becomes the XML
        // attribute Name.
        element.setText (attribut.holenWert ());
        
        return element;
        
    } // E-erzeugeAttribut
    
    
    /**
     * erzeugeVersion
     *
     */
    private Element erzeugeVersion (VersionWO version) throws
                                                           KriteriumNichtVorhandenAusnahme,
                                                           DatenbanktreiberNichtVorhandenAusnahme,
                                                           DatenbankverbindungNichtHergestelltAusnahme,
                                                           ZugriffVerweigertAusnahme,
                                                           AlternativeNichtVorhandenAusnahme {
                                           
        // Builds one Version element with name, number, lock flag and the name of the current
        // alternative as attributes, then an optional Notiz, then one Alternative per alternative
        // of the version.
        Element      element      = null;
        int          i;
// Info entries only; as with versions, each alternative is loaded in full by its id before export.
AlternativeIOListe  alternativen;

        Assert.isNotNull (version, getClass () + ":erzeugeVersion:version");
        
        element = new Element ("Version");
        erzeugeAttribut (element, "Name", version.holenName ());
        erzeugeAttribut (element, "Nummer", version.holenNummer ());
        erzeugeAttribut (element, "Gesperrt", version.holenSperre ());
        erzeugeAttribut (element, "AktuelleAlternative", version.holenAktuelleAlternative ().holenName ());
        
        // Same note handling as for the project: if the note service is missing, the error is
        // logged and the version is exported without a Notiz.
        if (null != version.holenNotizId ()) {
            try {
                // Notiz holen und erzeugen
                element.addContent (erzeugeNotiz(FachlicheUnterstuetzung.holenNotizverwaltung ()
                        .holenNotiztext (version.holenNotizId ())));

            } catch (NotizverwaltungNichtVorhandenAusnahme e) {
                // Fehler in der Protokollierung dokumentieren, Export fortsetzen
                Protokollierung.protokollierenFehler (Einschub.holenInstanz (), e);
            }
        }
        
        // Info Liste mit den Alternativen der Version holen
        alternativen = WiBeFabrik.holenProjektInformation ().holenAlternativenInfoListe (version.holenID ());

        // Alle Alternativen der Version Holen 
        for (i = 0; i < alternativen.holenAnzahl (); i++) {
            // Alle Alternative erzeugen
            element.addContent (erzeugeAlternative (
                WiBeFabrik.holenProjektInformation ().holenAlternative (alternativen.holenAlternativeInfo (i).holenID ())));
        } // E-for // i
                
        return element;
        
    } // E-erzeugeVersion
    
    
    /**
     * erzeugeAlternative
     *
     */
    private Element erzeugeAlternative (AlternativeWO alternative) throws
                                                                          KriteriumNichtVorhandenAusnahme,
                                                                          DatenbanktreiberNichtVorhandenAusnahme,
                                                                          DatenbankverbindungNichtHergestelltAusnahme,
                                                                          ZugriffVerweigertAusnahme {

    
        // Builds one Alternative element with name, number and lock flag, an optional Notiz, then
        // one Kriterium per project criterion of this alternative.
        Element      element  = null;
        int          i;
// Unlike versions and alternatives, criteria come back as full objects, so no second lookup per
// entry is needed.
ProjektkriteriumWOListe  kriterien;
        
        Assert.isNotNull (alternative, getClass () + ":erzeugeAlternative:alternative");
        
        element = new Element ("Alternative");
        erzeugeAttribut (element, "Name", alternative.holenName ());
        erzeugeAttribut (element, "Nummer", alternative.holenNummer ());
        erzeugeAttribut (element, "Gesperrt", alternative.holenSperre ());

        // A missing note service is logged and the alternative is exported without a Notiz.
        if (null != alternative.holenNotizId ()) {
            try {
                // Notiz holen und erzeugen
                element.addContent (erzeugeNotiz(FachlicheUnterstuetzung.holenNotizverwaltung ()
                        .holenNotiztext (alternative.holenNotizId ())));
            } catch (NotizverwaltungNichtVorhandenAusnahme e) {
                // Fehler in der Protokollierung dokumentieren, Export fortsetzen
                Protokollierung.protokollierenFehler (Einschub.holenInstanz (), e);
            }
        }
        
        // Liste mit den Kriterien der Alternative holen
        kriterien = WiBeFabrik.holenProjektInformation ().holenProjektkriterienListe (alternative.holenID ());

        // Alle Kriterien der Alternative Holen 
        for (i = 0; i < kriterien.holenAnzahl (); i++) {
            // Alle Kriterien erzeugen
            element.addContent (erzeugeKriterium (kriterien.holenProjektkriterium (i)));
        } // E-for // i
        
        return element;
        
    } // E-erzeugeAlternative
    

    /**
     * erzeugeKriterium
     *
     */
    private Element erzeugeKriterium (ProjektkriteriumWO kriterium) {
    
        // Builds one Kriterium element. Evaluation type, level and label come from the linked
        // catalog criterion, followed by an optional Notiz, then content chosen by the criterion's
        // runtime type.
        Element           element;

        Assert.isNotNull (kriterium, getClass () + ":erzeugeKriterium:kriterium");

        // Element: Kriterium erzeugen
        element = new Element ("Kriterium");

        // Alle Attribute hinzufügen
        erzeugeAttribut (element, "Bewertungstyp", kriterium.holenKatalogkriterium ().holenBewertungstyp ());
        erzeugeAttribut (element, "Stufe", kriterium.holenKatalogkriterium ().holenStufe ());
        erzeugeAttribut (element, "Bezeichnung", kriterium.holenKatalogkriterium ().holenBezeichnung ());

        // Notiz hinzufügen, wenn vorhanden
        if (null != kriterium.holenNotizID ()) {
            // A missing note service is logged and the criterion is exported without a Notiz.
            try {
                // Notiz holen und erzeugen
                element.addContent (erzeugeNotiz(FachlicheUnterstuetzung.holenNotizverwaltung ()
                        .holenNotiztext (kriterium.holenNotizID ())));
            } catch (NotizverwaltungNichtVorhandenAusnahme e) {
                // Fehler in der Protokollierung dokumentieren, Export fortsetzen
                Protokollierung.protokollierenFehler (Einschub.holenInstanz (), e);
            }
        }
        
        // Nach der Art des Kriteriums unterscheiden
        if (kriterium instanceof QualitativesProjektkriteriumWO) {
        
            // Qualitative criterion: exactly one Bewertung holding its factor is appended.
            QualitativesProjektkriteriumWO qk ;
            // Kriterium Casten
            qk = (QualitativesProjektkriteriumWO) kriterium ;

            element.addContent (erzeugeBewertung (qk.holenBewertung ()));
            
        } else {
            // Monetary criterion: an optional Rechenblatt comes first, then one Bewertung per list
            // entry. For example, a criterion with a sheet and three yearly evaluations yields
            // Rechenblatt, Bewertung, Bewertung, Bewertung. A criterion of neither type gets no
            // content after the Notiz.
            if (kriterium instanceof MonetaeresProjektkriteriumWO) { 
            MonetaeresProjektkriteriumWO mk; 
            // Kriterium Casten
            mk = (MonetaeresProjektkriteriumWO) kriterium;

            // rechenblatt-id?
            if ((null != mk.holenRechenblattId ()) && (null != m_Berechnung)) {
                // Rechenblatt holen
            RechenblattWO blatt = m_Berechnung.holenRechenblatt (mk.holenRechenblattId ());

                // A Rechenblatt is added only when three things hold: a sheet id exists, the
                // calculation service was available at construction, and the service returns a
                // sheet for that id.
                if (null != blatt) {
                    element.addContent (erzeugeRechenblatt (blatt));
                }
            }

            // Alle Bewertungen des Projektkriteriums
            MonetaereBewertungWOListe bewertungen = mk.holenBewertungen ();
 
            // The list entries are MonetaereBewertungWO, so the monetary overload of
            // erzeugeBewertung is chosen.
            for (int i = 0; i < bewertungen.holenAnzahl(); i++) {
                element.addContent (erzeugeBewertung (bewertungen.holenMonetaereBewertung (i)));
            } // E-for // i

            } // E-if instanceof
        }
        return element;
        
    } // E-erzeugeKriterium
    
    
    /**
     * erzeugeRechenblatt
     *
     */
    private Element erzeugeRechenblatt (RechenblattWO rechenblatt) {

        // Builds a Rechenblatt element without attributes, holding one RechenblattZeile per row in
        // list order.
        Element             element;
        int                 i;
RechenblattzeileWO      zeile;

        Assert.isNotNull (rechenblatt, getClass () + ":erzeugeRechenblatt:rechenblatt");
                
        element = new Element ("Rechenblatt");

        // Die Zeilen des Rechenblattes holen
        for (i = 0; i < rechenblatt.holenZeilen ().holenAnzahl (); i ++) {
            zeile = rechenblatt.holenZeilen().holenRechenblattzeile (i);
            // Rechenblattzeile erzeugen
            element.addContent (erzeugeRechenblattZeile (zeile));
        } // E-for // i
        
        return element;
        
    } // E-erzeugeRechenblatt


    /**
     * erzeugeRechenblattZeile
     *
     */
    private Element erzeugeRechenblattZeile (RechenblattzeileWO zeile) {

        // Builds one RechenblattZeile with number and label as attributes, then one
        // RechenblattZelle per cell in list order.
        Element             element;
        int                 i;
RechenblattzelleWO      zelle;

        Assert.isNotNull (zeile, getClass () + ":erzeugeRechenblattZeile:zeile");
                        
        // Element Rechenblattzeile erzeugen
        element = new Element ("RechenblattZeile");

        erzeugeAttribut (element, "Nummer", zeile.holenNummer ());
        erzeugeAttribut (element, "Bezeichnung", zeile.holenBezeichnung ());
        
        // Für alle Zellen in der Zeile
        for (i = 0; i < zeile.holenZellen ().holenAnzahl (); i ++) {
            // Element RechenblattZelle erzeugen
            zelle = zeile.holenZellen ().holenZelle (i);
            element.addContent (erzeugeRechenblattZelle (zelle));

        } // E-for // i
        
        return element;
        
    } // E-erzeugeRechenblattZeile


    /**
     * erzeugeRechenblattZelle
     *
     */
    protected Element erzeugeRechenblattZelle (RechenblattzelleWO zelle) {

        // Protected, unlike the other builders, so a subclass can override how a single cell is
        // written.
        FormelWO   formelHW;
        FormelWO   formelNH;
        Element    element;
        
        Assert.isNotNull (zelle, getClass () + ":erzeugeRechenblattZelle:zelle");
        
        // Both formulas are read once up front, and either may be null.
        formelHW = zelle.holenFormelHW ();        
        formelNH = zelle.holenFormelNH ();

        // Element Rechenblattzelle erzeugen und Attribute anfügen
        element = new Element ("RechenblattZelle");
                
        erzeugeAttribut (element, "Jahr", zelle.holenJahr ());
        // Anzahl and the two amounts use the numeric overload with different argument pairs, 8, 4
        // for Anzahl and 10, 2 for the amounts, passed unchanged to the inherited method.
        erzeugeAttribut (element, "Anzahl", zelle.holenAnzahl (), 8, 4);
        erzeugeAttribut (element, "BetragHW", zelle.holenBetragHW (), 10, 2);
        erzeugeAttribut (element, "BetragNH", zelle.holenBetragNH (), 10, 2);
        
        // Formel vorhanden, erzeugen
        if (null != formelHW) {
            // Unlike Bewertung, a cell writes FormelHW and FormelNH only when that formula exists,
            // so a cell without formulas has no such attributes.
            erzeugeAttribut (element, "FormelHW", formelHW.holenFormel ());
        }

        // Formel vorhanden, erzeugen
        if (null != formelNH) {
            erzeugeAttribut (element, "FormelNH", formelNH.holenFormel ());
        }
        
        return element;

    } // E-erzeugeRechenblattZelle
       

    /**
     * erzeugeBewertung ()
     *
     */
    private Element erzeugeBewertung (MonetaereBewertungWO bewertung) {

// Builds a Bewertung element for one year. Year, amounts and risks are written as attributes, then
// both formula texts, resolved by id through the calculation service.
FormelWO   f;
FormelWO   f1;
String     formelHW;
String     formelNH;
Element    element;

        element = new Element ("Bewertung");

        erzeugeAttribut (element, "Jahr", bewertung.holenJahr ());
        erzeugeAttribut (element, "BetragHW", bewertung.holenBetragHW (), 10, 2);
        erzeugeAttribut (element, "BetragNH", bewertung.holenBetragNH (), 10, 2);
        erzeugeAttribut (element, "RisikoHW", bewertung.holenRisikoHW (), 10, 2);
        erzeugeAttribut (element, "RisikoNH", bewertung.holenRisikoNH (), 10, 2);

        // Both formula attributes start empty and are always written. A Bewertung with no formula
        // id, or exported without the calculation service, still carries FormelHW and FormelNH,
        // just with no text.
        formelHW = "";
        formelNH = "";

        // Formulas are looked up only when the calculation service was obtained in the
        // constructor; each side's id is checked on its own.
        if (m_Berechnung != null) {

            if (bewertung.holenFormelHWId () != null) {
                f  = m_Berechnung.holenFormel (bewertung.holenFormelHWId ());
                formelHW=f.holenFormel();
            }

            if (bewertung.holenFormelNHId () != null) {
                f1 = m_Berechnung.holenFormel (bewertung.holenFormelNHId ());
                formelNH=f1.holenFormel();
            }
        }

        erzeugeAttribut (element, "FormelHW", formelHW);
        erzeugeAttribut (element, "FormelNH", formelNH);
        
        return element;
        
    } // E-erzeugeBewertung
    
    
    /**
     * erzeugeBewertung (QualitativeBewertungWO)
     * 
     */
    private Element erzeugeBewertung (QualitativeBewertungWO bewertung) {

        // Qualitative counterpart: same element name Bewertung, but only a Faktor attribute, so
        // the two forms differ only in their attributes.
        Element    element;
            
        element = new Element ("Bewertung");
        erzeugeAttribut (element, "Faktor", bewertung.holenFaktor ());
        
        return element;
        
    } // E-erzeugeBewertung
        

    /**
     * Package-private, so instances can only be created from within this package.
     */
    ProjektExportierer () {
    
        // Passes the root element name, the DTD public identifier and the DTD system file name to
        // the base class.
        super ("Projekt", 
               "-//BMI KBSt//DTD WiBe Kalkulator Projektstruktur 1.0//DE", 
               "projektstruktur.dtd");

        // The calculation service is fetched once. If it is not available, the exception is
        // ignored and m_Berechnung stays null, so later steps skip Rechenblatt elements and leave
        // formula attributes without text.
        try {
            // Berechnungen holen
            m_Berechnung = FachlicheUnterstuetzung.holenBerechnungen ();
        } catch (BerechnungenNichtVorhandenAusnahme ausnahme) {
            // Exception geschluckt
        }
        
    } // ProjektExportierer()


    // @see IProjektExportierer#exportieren
    public void exportieren (Integer projektId, String dateiname)
    throws FachlicheAusnahme {
    
      // The whole document is built in memory before the file is opened, so lookup or model errors
      // stop the export before the target file is created or truncated.
      Document       dokument;
      Element        element;
      XMLOutputter   ausgeber;
      FileOutputStream stream;
      Format         format;

      // Only the file name is checked; projektId is passed to the project lookup as given.
      Assert.isNotNull (dateiname, ProjektExportierer.class + ":ausfuehren:dateiname");

      try {
        
        dokument = erzeugeDokument();

        // Das Element des Projektes erzeugen
        element =  erzeugeProjekt (WiBeFabrik.holenProjektInformation ().holenProjekt (projektId));

        // Projekt dem Dokument hinzufügen
        dokument.setRootElement (element);

        // XMLOutputter erzeugen
        format = Format.getPrettyFormat ();
        // UTF-8 is set on the pretty format. PRESERVE keeps element text such as notes and project
        // attribute values unchanged instead of trimmed.
        format.setEncoding ("UTF-8");
        format.setTextMode (Format.TextMode.PRESERVE);
        ausgeber = new XMLOutputter (format);

        // die Datei öffnen
        stream = new FileOutputStream (dateiname);

        // Dokument Ausgeben
        ausgeber.output (dokument, stream);

        // Datei schließen
        stream.close ();

      } catch (IOException e) {
        // Only I/O failures while opening or writing the file are wrapped, together with the file
        // name, in DateiNichtAngelegtAusnahme. Other errors from building the tree pass through
        // unchanged.
        throw new DateiNichtAngelegtAusnahme (dateiname, e);
      }
    } // exportieren

} // E-ProjektExportierer
