/*
 * Writes one Richtwerttabelle, loaded by id through the factory's catalog information service, to
 * an XML file. exportieren builds the document. The nested builders turn the table into a
 * Richtwerttabelle element with name and year range, one Richtwert child per entry and one Betrag
 * child per yearly amount, in list order. Unlike the project export it needs no extra services and
 * sets only the encoding on its pretty format.
 */
package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.DateiNichtAngelegtAusnahme;
import de.pelberel.kbst.wibe.kv.modell.RichtwertWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwertWOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwertbetragWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwertbetragWOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;

import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.jface.util.Assert;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Builds the XML tree bottom-up. Each builder creates its element, sets XML attributes through the
 * inherited erzeugeAttribut overloads, and appends the children built by the level below.
 */
public class RichtwerttabelleExportierer extends BasisImportExport implements IRichtwerttabelleExportierer, IRichtwerttabelleImportExport {

    /**
     * Builds one Betrag element for a single year; both the HW and the NH amount go through the
     * numeric overload with the pair 10, 2.
     */
    private Element erzeugenRichtwertbetrag (RichtwertbetragWO richtwertbetrag) {

    Element       element = null;

        Assert.isNotNull (richtwertbetrag,  getClass () + ":erzeugenRichtwertbetrag:richtwertbetrag");
        
        element = new Element("Betrag");
        erzeugeAttribut (element, "Jahr", richtwertbetrag.holenJahr ());
        erzeugeAttribut (element, "BetragHW", richtwertbetrag.holenBetragHW (), 10, 2);
        erzeugeAttribut (element, "BetragNH", richtwertbetrag.holenBetragNH (), 10, 2);

        return element;
        
    } // E-erzeugenRichtwertbetrag
    

    /**
     * Builds a Richtwert element labelled by Bezeichnung with one Betrag per amount; an empty
     * amount list gives a Richtwert with no children.
     */
    private Element erzeugenRichtwert (RichtwertWO richtwert) {
        
        int                             i;
        Element                         element;

        Assert.isNotNull (richtwert,  getClass () + ":erzeugenRichtwert:richtwert");
        
        element = new Element ( "Richtwert");
        erzeugeAttribut (element, "Bezeichnung", richtwert.holenBezeichnung ());

        RichtwertbetragWOListe betraege = richtwert.holenRichtwertbetraege ();
        // Alle Betragselemente hinzufügen
        for (i = 0; i < betraege.holenAnzahl (); i++) {
            element.addContent (erzeugenRichtwertbetrag (betraege.holenBetrag (i)));
        }
        
        return element;
        
    } // E-erzeugenRichtwert


    /**
     * erzeugenRichtwerttabelle
     *
     */
    private Element erzeugenRichtwerttabelle (RichtwerttabelleWO richtwerttabelle) {
        
        // Builds the root element. For example, a table with two Richtwerte of three amounts each
        // yields two Richtwert children with three Betrag elements each.
        int i;
        Element element;
        
        Assert.isNotNull (richtwerttabelle,  getClass () + ":erzeugenRichtwerttabelle:richtwerttabelle");
        
        element = new Element ("Richtwerttabelle");
        erzeugeAttribut (element, "Name", richtwerttabelle.holenName ());
        erzeugeAttribut (element, "Startjahr", richtwerttabelle.holenStartjahr ());
        erzeugeAttribut (element, "Endejahr", richtwerttabelle.holenEndejahr ());

        RichtwertWOListe richtwerte = richtwerttabelle.holenRichtwerte ();

        for (i = 0; i < richtwerte.holenAnzahl (); i++) {
            element.addContent (erzeugenRichtwert (richtwerte.holenRichtwert (i)));
        }
        
        return element;
        
    } // E-erzeugenRichtwerttabelle
    

    /**
     * Package-private; passes the root name, the DTD public identifier and the DTD system file for
     * this structure to the base class.
     */
    RichtwerttabelleExportierer() {
       super ("Richtwerttabelle", 
              "-//BMI KBSt//DTD WiBe Kalkulator Richtwerttabellenstruktur 1.0//DE", 
              "richtwerttabellenstruktur.dtd");
    } // RichtwerttabelleExportierer


    // @see IRichtwerttabelleExportierer#exportieren
    public void exportieren (Integer richtwerttabelleId, String dateiname)
    throws FachlicheAusnahme {

     // The tree is built completely before the file is opened, so a failed lookup leaves any
     // existing file untouched.
     Document                dokument;
     Element                 element;
     XMLOutputter            ausgeber;
     FileOutputStream        stream;
     Format                  format;
      
      try {
        dokument = erzeugeDokument();
    
        // Richtwerttabelle bilden und erzeugen
        element =  erzeugenRichtwerttabelle (WiBeFabrik.holenKatalogInformation ().holenRichtwerttabelle (richtwerttabelleId));

        // Dem Dokument den Richtwerttabellenknoten hinzufügen
        dokument.setRootElement (element);
 
        // XMLOutputter erzeugen
        format = Format.getPrettyFormat ();
        // Only the encoding is changed. Unlike the project export, no text mode is set, and these
        // elements carry attributes only, no text.
        format.setEncoding ("UTF-8");
        ausgeber = new XMLOutputter (format);

        // Die Datei öffnen
        stream = new FileOutputStream (dateiname);

        // Dokument ausgeben
        ausgeber.output (dokument, stream);

        // und schließen
        stream.close ();
      } catch (IOException e) {
        // I/O errors are wrapped with the file name. Unlike the project export, the file name is
        // not checked for null first.
        throw new DateiNichtAngelegtAusnahme (dateiname, e);
      }
    } // exportieren

} // E-RichtwerttabelleExportierer
