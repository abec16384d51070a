/*
 * Reads a project exchange file in XML with JDOM and rebuilds it as a new stored project, with its
 * versions, alternatives, project criteria, ratings, notes, formulas and calculation sheets.
 * importieren parses the file and hands the root element to parseProjekt. That method fills the
 * shared project creator, stores a placeholder version and alternative so the project gets an ID,
 * and then descends through parseVersionen, parseAlternativen and parsenKriterien, each writing
 * its level through the project model before going deeper. The catalog fields and the reused
 * creator objects are set by earlier steps and read by later ones, so the parse methods only work
 * in this order within one import. Formulas and calculation sheets are stored only when the
 * constructor obtained a calculations service.
 */
package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.FormelWO;
import de.pelberel.kbst.wibe.IBerechnungen;
import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.RechenblattzeileWO;
import de.pelberel.kbst.wibe.RechenblattzeileWOListe;
import de.pelberel.kbst.wibe.RechenblattzelleWO;
import de.pelberel.kbst.wibe.RechenblattzelleWOListe;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.WiBeZeichenkettenlaengen;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.ie.DTDFinder;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.ausnahmen.DateiNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.KriteriumMehrfachVorhandenAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.ProjektdatenInkonsistentAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.ProjektnameZuLangAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.UngueltigerKriterientypAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.UngueltigesDateiformatAusnahme;
import de.pelberel.kbst.wibe.kv.IKatalogInformation;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.pv.ausnahmen.PflichtfeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.IAlternativeErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IProjektModell;
import de.pelberel.kbst.wibe.pv.modell.IVersionErzeuger;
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
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.BerechnungenNichtVorhandenAusnahme;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.util.Assert;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * The constructor is package-private, so instances are made only within this package. One instance
 * keeps its creator objects for all imports it runs, which is why later steps set values such as
 * note IDs explicitly, even to null.
 */
public class ProjektImportierer extends BasisImportExport implements IProjektImportierer, IProjektImportExport
{
    /**
     * Used in parsenKriterien to fetch the criterion info by catalog criterion ID for each new
     * project criterion.
     */
    private IKatalogInformation m_KatalogInfo = WiBeFabrik.holenKatalogInformation();
    private IProjektModell m_ProjektModell = WiBeFabrik.holenProjektModell();
    /**
     * Shared builder for the project head; importieren sets its name, and parseProjekt sets
     * everything else before erzeugenProjekt is called.
     */
    private IProjektErzeuger m_ProjektErzeuger = WiBeFabrik.holenProjektErzeuger();
    private IVersionErzeuger m_VersionErzeuger = WiBeFabrik.holenVersionsErzeuger();
    /**
     * Also used to build the placeholder alternative in parseProjekt. parseVersionen binds it to
     * each stored version, and parseAlternativen then reuses it for every Alternative element of
     * that version.
     */
    private IAlternativeErzeuger m_AlternativeErzeuger = WiBeFabrik.holenAlternativeErzeuger();
    
    /**
     * Set by parseProjekt from the file's Katalog attribute; parsenKriterien asks it for the stage
     * of each catalog criterion.
     */
    private KatalogWO m_Katalog;
    /**
     * All criteria of m_Katalog; every Kriterium element is matched against this list by name and
     * stage.
     */
    private KriteriumWOListe m_Katalogkriterien;
    /**
     * Stays null when the constructor could not get a calculations service; then no formula and no
     * calculation sheet is stored.
     */
    private IBerechnungen m_Berechnungen;
    
    /**
     * Builds and stores the project from the root element, then its versions, and finally sets the
     * change date from the file. Throws ProjektdatenInkonsistentAusnahme if the root is not a
     * Projekt element.
     */
    private ProjektWO parseProjekt(Element element)
        throws FachlicheAusnahme
    {
        Assert.isNotNull(element, this.getClass() + ":parseProjekt:element");
        
        //Element muß das richtige Tag-Element sein
        if (!"Projekt".equals(element.getName()))
            throw new ProjektdatenInkonsistentAusnahme(TexteIE.holenText("ProjektFehlt"));
        
        // The catalog has to be loaded here, before any version is parsed, because parsenKriterien
        // reads m_Katalog and m_Katalogkriterien.
        String katalogname = holenTextattribut(element, "Katalog");
        m_Katalog = WiBeFabrik.holenKatalogInformation().holenKatalog(katalogname);
        m_Katalogkriterien = m_Katalog.holenAlleKriterien();
        m_ProjektErzeuger.setzenKriterienkatalog(new KatalogIO(m_Katalog.holenID(),
                                                                m_Katalog.holenAenderungszeit(),
                                                                m_Katalog.holenName(),
                                                                m_Katalog.holenBezeichnung()));
        // Bezeichnung, Projektleiter and Bearbeiter are passed through
        // WiBeZeichenkettenlaengen.formatieren with their length limits before they reach the
        // creator.
        m_ProjektErzeuger.setzenBezeichnung(WiBeZeichenkettenlaengen.formatieren(holenTextattribut(element, "Bezeichnung"), WiBeZeichenkettenlaengen.s_BESCHREIBUNGLAENGE));
        m_ProjektErzeuger.setzenAnlagedatum(holenDatumattribut(element, "Anlagedatum"));
        // Read now but applied only at the end, after all versions are written, so it is the last
        // change made to the project record.
        Date aenderungsdatum = holenDatumattribut(element, "Aenderungsdatum");
        m_ProjektErzeuger.setzenProjektstart(holenDatumattribut(element, "Startdatum"));
        m_ProjektErzeuger.setzenProjektende(holenDatumattribut(element, "Endedatum"));
        m_ProjektErzeuger.setzenBasisjahr(holenGanzzahlattribut(element, "Basisjahr"));
        m_ProjektErzeuger.setzenNutzungsdauer(holenGanzzahlattribut(element, "Nutzungsdauer"));
        m_ProjektErzeuger.setzenBerechnungsjahre(holenGanzzahlattribut(element, "Berechnungsjahre"));
        m_ProjektErzeuger.setzenZinssatz(holenZahlattribut(element, "Zinssatz"));
        m_ProjektErzeuger.setzenAbzinsung(holenBooleanattribut(element, "Abzinsung"));
        m_ProjektErzeuger.setzenProjektleiter(WiBeZeichenkettenlaengen.formatieren(holenTextattribut(element, "Projektleiter"), WiBeZeichenkettenlaengen.s_NAMENLAENGE));
        m_ProjektErzeuger.setzenBearbeiter(WiBeZeichenkettenlaengen.formatieren(holenTextattribut(element, "Bearbeiter"), WiBeZeichenkettenlaengen.s_NAMENLAENGE));
        // parseNotiz gives the text of the last Notiz child or null. A note is created only for
        // non-empty text and only if a note manager exists; otherwise no note ID is set here.
        String text = parseNotiz(element.getChildren());
        if(text != null && text.length() > 0 && FachlicheUnterstuetzung.holenNotizverwaltung() != null)
            m_ProjektErzeuger.setzenNotizId(FachlicheUnterstuetzung.holenNotizverwaltung().anlegenNotiz(text));
        // Name of the current version. parseVersionen compares it with each version's formatted
        // name and asserts that it is not null.
        String aktuelleVersion = holenTextattribut(element, "AktuelleVersion");
        m_ProjektErzeuger.setzenProjektattribute(parseAttribute(element.getChildren()));

        //anlegen eines Dummies, damit Projekterzeuger gefüllt ist
        m_AlternativeErzeuger.setzenNummer(new Integer(0));
        // The placeholder version is stored under the project's ID. The first Version element
        // later overwrites it by taking its ID in parseVersionen.
        m_AlternativeErzeuger.setzenName("Dummy");
        
        m_VersionErzeuger.setzenNummer(new Integer(0));
        m_VersionErzeuger.setzenName("Dummy");
        // The placeholder alternative becomes the creator's current alternative, so the
        // placeholder version has one.
        m_VersionErzeuger.setzenAktuelleAlternative(m_AlternativeErzeuger.erzeugenAlternative());
        
        m_ProjektErzeuger.setzenAktuelleVersion(m_VersionErzeuger.erzeugenVersion());
        // The creator must be fully filled by this point, including the current version, because
        // the project is built from its state.
        ProjektWO projekt = m_ProjektErzeuger.erzeugenProjekt();

        //erzeugen des Projekts, damit eine ID vergeben wird
        projekt = m_ProjektModell.anlegenProjekt(projekt);
        
        // The stored project is passed on, not the built one, because parseVersionen needs the ID
        // of the stored placeholder version.
        projekt = parseVersionen(projekt, aktuelleVersion, element.getChildren());
        
        //ändere das Änderungsdatum auf den Wert aus der Datenaustauschdatei
        if(aenderungsdatum != null)
            projekt = m_ProjektModell.aktualisierenAenderungszeit(projekt, aenderungsdatum);          

        // The returned project is the latest one returned by the model, so it reflects the updated
        // current version and change date.
        return projekt;
    }

    /**
     * Returns the text of the last Notiz element in the list, since later matches overwrite
     * earlier ones. Returns null if there is none or the list is empty.
     */
    private String parseNotiz(List liste)
    {
        String text = null;
        for (int i = 0; i < liste.size(); i++)
        {
            // JDOM getChildren returns only element children, so this cast holds for each entry.
            Element element = (Element) liste.get(i);
            if ("Notiz".equals(element.getName()))
                text = element.getText();
        }
        return text;
    }
    
    /**
     * Turns each Attribut child into a project attribute. The name comes from the Name attribute,
     * limited with 40, and the value from the element text. Other children are skipped, and an
     * empty list gives an empty attribute list.
     */
    private ProjektattributWOListe parseAttribute(List liste)
    {
        Assert.isNotNull(liste, this.getClass() + ":parseAlternative:liste");

        ProjektattributWOListe attribute = new ProjektattributWOListe();
        for (int i = 0; i < liste.size(); i++)
        {
            Element element = (Element) liste.get(i);

            if ("Attribut".equals(element.getName()))
            {
                ProjektattributWO attribut = new ProjektattributWO(WiBeZeichenkettenlaengen.formatieren(holenTextattribut(element,
                                                                                                                          "Name"), 40));
                attribut.setzenWert(WiBeZeichenkettenlaengen.formatieren(element.getText(), WiBeZeichenkettenlaengen.s_BESCHRIFTUNGLAENGE));
                attribute.hinzufuegen(attribut);
            }
        }
        return attribute;
    }
    
    /**
     * Stores each Version element and its alternatives. The first Version element overwrites the
     * placeholder version and later ones are created new. For example, with versions "A" and "B"
     * and current version "B", A takes the placeholder's ID, B is created and becomes the
     * project's current version. If no name matches, the current version stays the placeholder
     * record, which now holds the first version's data. With no Version element the placeholder
     * stays unchanged.
     */
    private ProjektWO parseVersionen(ProjektWO projekt, String aktuelleVersion, List liste)
        throws FachlicheAusnahme
    {
        Assert.isNotNull(projekt, this.getClass() + ":parseVersionen:projekt");
        Assert.isNotNull(aktuelleVersion, this.getClass() + ":parseVersionen:aktuelleVersion");
        Assert.isNotNull(liste, this.getClass() + ":parseVersionen:liste");

        // True only until the first Version element has been written over the placeholder version.
        boolean aktualisiereVersion = true;

        // Bound once, so every version built in the loop belongs to this project.
        m_VersionErzeuger.setzenProjekt(projekt);
        
        //versionen anlegen
        for (int i = 0; i < liste.size(); i++)
        {
            Element element = (Element) liste.get(i);
            
            if ("Version".equals(element.getName()))
            {
                String versionsname = WiBeZeichenkettenlaengen.formatieren(holenTextattribut(element, "Name"), WiBeZeichenkettenlaengen.s_NAMENLAENGE);
                m_VersionErzeuger.setzenName(versionsname);
                m_VersionErzeuger.setzenNummer(holenGanzzahlattribut(element, "Nummer"));
                m_VersionErzeuger.setzenSperre(holenBooleanattribut(element, "Gesperrt"));
                // The note ID is set in both branches, null when there is no text, so the reused
                // creator does not pass on a note ID from an earlier version.
                String text = parseNotiz(element.getChildren());
                if(text != null && text.length() > 0 && FachlicheUnterstuetzung.holenNotizverwaltung() != null)
                    m_VersionErzeuger.setzenNotizId(FachlicheUnterstuetzung.holenNotizverwaltung().anlegenNotiz(text));
                else
                    m_VersionErzeuger.setzenNotizId(null);
                String aktuelleAlternative = holenTextattribut(element, "AktuelleAlternative");
                
                VersionWO version = m_VersionErzeuger.erzeugenVersion();
                if(aktualisiereVersion)
                {
                    //es existiert bereits eine Version (0) in der Datenbank,
                    //aktualisiere diese Version mit den Werten, die wir haben
                    version.setzenID(projekt.holenAktuelleVersion().holenID());
                    version = m_ProjektModell.aktualisierenVersion(version);
                    aktualisiereVersion = false;
                }
                else
                    version = m_ProjektModell.anlegenVersion(projekt, version);
                
                // The alternative creator must point at the stored version before
                // parseAlternativen builds alternatives for it.
                m_AlternativeErzeuger.setzenVersion(version);
                // Parsing alternatives can change the version, by setting its current alternative,
                // so the returned version replaces the local one.
                version = parseAlternativen(version, aktuelleAlternative, element.getChildren());
                
                //ist das die aktuelle Version, so merke sie im Projekt
                if(aktuelleVersion.equals(versionsname))
                {
                    // The version is stored again after its alternatives are done, then set as
                    // current, and the project head is written so it refers to it. If several
                    // versions match the name, the last one ends up current.
                    version = m_ProjektModell.aktualisierenVersion(version);
                    projekt.setzenAktuelleVersion(version);
                    projekt = m_ProjektModell.aktualisierenProjektkopfdaten(projekt);
                }
            }
        }
        return projekt;
    }

    /**
     * Stores each Alternative element of a version, then its criteria selection and ratings. The
     * alternative whose formatted name equals aktuelleAlternative overwrites the version's
     * existing current alternative record, and the version is stored again. Every other
     * alternative is created new. If no name matches, the existing current alternative is left as
     * it is. Returns the version as last returned by the model.
     */
    private VersionWO parseAlternativen(VersionWO version, String aktuelleAlternative, List liste)
        throws FachlicheAusnahme
    {
        Assert.isNotNull(version, this.getClass() + ":parseAlternativen:version");
        Assert.isNotNull(aktuelleAlternative, this.getClass() + ":parseAlternativen:aktuelleAlternative");
        Assert.isNotNull(liste, this.getClass() + ":parseAlternativen:liste");

        for (int i = 0; i < liste.size(); i++)
        {
            Element element = (Element) liste.get(i);

            //hat es ein Alternative-Tag?
            if ("Alternative".equals(element.getName()))
            {
                String alternativenname = WiBeZeichenkettenlaengen.formatieren(holenTextattribut(element, "Name"), WiBeZeichenkettenlaengen.s_NAMENLAENGE);
                m_AlternativeErzeuger.setzenNummer(holenGanzzahlattribut(element, "Nummer"));
                m_AlternativeErzeuger.setzenName(alternativenname);
                m_AlternativeErzeuger.setzenSperre(holenBooleanattribut(element, "Gesperrt"));
                String text = parseNotiz(element.getChildren());
                if(text != null && text.length() > 0 && FachlicheUnterstuetzung.holenNotizverwaltung() != null)
                    m_AlternativeErzeuger.setzenNotizId(FachlicheUnterstuetzung.holenNotizverwaltung().anlegenNotiz(text));
                else
                    m_AlternativeErzeuger.setzenNotizId(null);

                // Built from the creator, which was bound to the version in parseVersionen and has
                // number, name, lock flag and note ID set above.
                AlternativeWO alternative = m_AlternativeErzeuger.erzeugenAlternative();
                
                //ist es die aktuelle Alternative? 
                if(aktuelleAlternative.equals(alternativenname))
                {
                    //es existiert bereits eine aktuelle Alternative in der Datenbank,
                    //aktualisiere diese Alternative mit den Werten, die wir haben
                    AlternativeWO aa = version.holenAktuelleAlternative(); 
                    // The existing alternative's ID is copied so the model updates that record
                    // instead of creating a second one.
                    alternative.setzenID(aa.holenID());
                    alternative = m_ProjektModell.aktualisierenAlternative(alternative);
                    version.setzenAktuelleAlternative(alternative);
                    version = m_ProjektModell.aktualisierenVersion(version);
                }
                else
                    alternative = m_ProjektModell.anlegenAlternative(version, alternative);
                
                //speichere nun alle Kriterienauswahl der Alternative
                ProjektkriteriumWOListe projektkriterienOriginal;
                // Parsed criteria carry catalog info, ratings, sheet IDs and note IDs, but are not
                // stored yet.
                projektkriterienOriginal = parsenKriterien(element.getChildren());
                ProjektkriteriumWOListe projektkriterienAngelegt;
                // Stores the selection for the alternative and returns the project criteria as the
                // model created them. Their ratings are then filled from the parsed list below.
                projektkriterienAngelegt = m_ProjektModell.aktualisierenKriterienauswahl(alternative, projektkriterienOriginal);

                //setze nun die Daten, da die Bewertungen auch mit übertragen werden müssen
                for(int k=0;k<projektkriterienAngelegt.holenAnzahl();k++)
                {
                    // Pairs each created criterion with the parsed one for the same catalog
                    // criterion ID. Order does not matter: if the parsed IDs are 7 (monetary) then
                    // 9 (qualitative) and the created list comes back as 9, 7, then 9 gets the
                    // qualitative rating from parsed entry 1 and 7 gets the monetary ratings from
                    // parsed entry 0.
                    ProjektkriteriumWO pka = projektkriterienAngelegt.holenProjektkriterium(k);
                    for(int o=0;o<projektkriterienOriginal.holenAnzahl();o++)
                    {
                        ProjektkriteriumWO pko = projektkriterienOriginal.holenProjektkriterium(o);
                        if(pko.holenKatalogkriterium().holenID().equals(pka.holenKatalogkriterium().holenID()))
                        {
                            // The type test is on the created criterion, and the parsed one is
                            // cast to the same type; both come from the same catalog criterion, so
                            // their kinds agree.
                            if (pka instanceof MonetaeresProjektkriteriumWO)
                                ((MonetaeresProjektkriteriumWO)pka).setzenBewertungen(((MonetaeresProjektkriteriumWO)pko).holenBewertungen());
                            else if (pka instanceof QualitativesProjektkriteriumWO)
                                ((QualitativesProjektkriteriumWO)pka).setzenBewertung(((QualitativesProjektkriteriumWO)pko).holenBewertung());
                        }
                    }
                }
                
                //schreibe die geänderten Kriterien (mit Bewertungen) zurück
                projektkriterienAngelegt = m_ProjektModell.aktualisierenProjektkriterien(alternative, projektkriterienAngelegt);

                //alle Kriterien der Alternative incl. ihrer Bewertungen sind gespeichert 
            }
        }
        return version;
    }

    /**
     * Builds one project criterion per Kriterium element. It looks for the catalog criterion whose
     * trimmed name equals the formatted, trimmed Bezeichnung and whose stage in m_Katalog equals
     * Stufe. Two matches throw KriteriumMehrfachVorhandenAusnahme and none throws
     * KriteriumNichtVorhandenAusnahme. The Bewertungstyp must fit the catalog criterion, or
     * UngueltigerKriterientypAusnahme is thrown. Elements with other names are ignored.
     */
    private ProjektkriteriumWOListe parsenKriterien(List liste)
        throws FachlicheAusnahme
    {
        Assert.isNotNull(liste, this.getClass() + ":parsenKriterien:liste");
        
        ProjektkriteriumWOListe projektkriterien = new ProjektkriteriumWOListe();
        for (int i = 0; i < liste.size(); i++)
        {
            Element element = (Element) liste.get(i);

            //hat es ein Kriterium-Tag?
            if ("Kriterium".equals(element.getName()))
            {
                Integer bewertungstyp = holenGanzzahlattribut(element, "Bewertungstyp"); 
                String kriteriumstufe = holenTextattribut(element, "Stufe");
                String kriteriumname = WiBeZeichenkettenlaengen.formatieren(holenTextattribut(element, "Bezeichnung"), WiBeZeichenkettenlaengen.s_BESCHRIFTUNGLAENGE);
                //passt mehr als ein Katalogkriterium zu Bezeichnung und Stufe, ist das ein Fehler
                ProjektkriteriumWO projektkriterium = null;
                // The loop does not stop at the first match, so that a second match in the catalog
                // is still found and rejected.
                for(int k=0;k<m_Katalogkriterien.holenAnzahl();k++)
                {
                    KriteriumWO katalogkriterium = m_Katalogkriterien.holenKriterium(k);
                    // The file name is formatted to the label length before this comparison, and
                    // only surrounding spaces are ignored; the stage must match exactly.
                    if(kriteriumname.trim().equals(katalogkriterium.holenBezeichnung().trim()) &&
                            kriteriumstufe.equals(m_Katalog.holenStufe(katalogkriterium))
                      )
                    {
                        if(projektkriterium != null)
                            throw new KriteriumMehrfachVorhandenAusnahme(kriteriumstufe + " " + kriteriumname);
                        else
                        {
                            if (katalogkriterium.istMonetaer())
                            {      
                                if(!FachlicheUnterstuetzung.istMonetaer(bewertungstyp))
                                    throw new UngueltigerKriterientypAusnahme(bewertungstyp.toString());
                                // The cost flag comes from the catalog criterion, not from the
                                // file.
                                projektkriterium = new MonetaeresProjektkriteriumWO(m_KatalogInfo.holenKriterienInfo(katalogkriterium.holenID()),
                                                                                     ((MonetaeresKriteriumWO)katalogkriterium).istKosten());
                                // die Bewertungen können gleich gefüllt werden, da wir den Katalog haben
                                ((MonetaeresProjektkriteriumWO) projektkriterium).setzenBewertungen(parsenMonetaereBewertungen(element.getChildren()));
                                // das Rechenblatt auch gleich anlegen und setzen
                                ((MonetaeresProjektkriteriumWO) projektkriterium).setzenRechenblattId(parsenRechenblatt(element.getChildren()));
                            }
                            else
                            {
                                if(!FachlicheUnterstuetzung.istQualitativ(bewertungstyp))
                                    throw new UngueltigerKriterientypAusnahme(bewertungstyp.toString());
                                projektkriterium = new QualitativesProjektkriteriumWO(m_KatalogInfo.holenKriterienInfo(katalogkriterium.holenID()));
                                //Bewertung können wir setzen, da wir den Katalog haben
                                ((QualitativesProjektkriteriumWO) projektkriterium).setzenBewertung(parsenQualitativeBewertung(element.getChildren()));
                            }
                        }
                    }
                }
                // This check runs before the note is created, so no note is stored for a criterion
                // that is not in the catalog.
                if(projektkriterium == null)
                    throw new KriteriumNichtVorhandenAusnahme(kriteriumname);
                //nun die Notiz wenn vorhanden (muss über Notizmodell gespeichert werden)
                String text = parseNotiz(element.getChildren());
                if(text != null && text.length() > 0 && FachlicheUnterstuetzung.holenNotizverwaltung() != null)
                    projektkriterium.setzenNotizID(FachlicheUnterstuetzung.holenNotizverwaltung().anlegenNotiz(text));
                
                //jetzt haben wir ein Projektkriterium, speichern
                projektkriterien.hinzufuegen(projektkriterium);
            }
        }
        return projektkriterien;
    }

    /**
     * Stores the first Rechenblatt child as a calculation sheet and returns its ID. Any later ones
     * are ignored because of the break. Because of the m_Berechnungen check in the loop condition,
     * the result is null at once without calculations; it is also null when there is no
     * Rechenblatt child.
     */
    private Integer parsenRechenblatt(List liste) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme
    {
        Assert.isNotNull(liste, this.getClass() + ":parsenRechenblatt:liste");
        
        Integer rechenblattId = null;
        for (int i = 0; i < liste.size() && m_Berechnungen != null ; i++)
        {
            Element element = (Element) liste.get(i);

            //hat es ein Rechenblatt-Tag?
            if ("Rechenblatt".equals(element.getName()))
            {
                RechenblattWO blatt = new RechenblattWO();
                blatt.setzenZeilen(parsenRechenblattzeilen(element.getChildren()));
                rechenblattId = m_Berechnungen.anlegenRechenblatt(blatt);
                break;
            }
        }
        return rechenblattId;
    }
    
    /**
     * Builds one row per RechenblattZeile child, with its Nummer, its Bezeichnung and its cells,
     * keeping the file order. Other children are skipped.
     */
    private RechenblattzeileWOListe parsenRechenblattzeilen(List liste)
    {
        Assert.isNotNull(liste, this.getClass() + ":parsenRechenblattzeilen:liste");
        
        RechenblattzeileWOListe zeilen = new RechenblattzeileWOListe();
        for (int i = 0 ; i < liste.size(); i++)
        {
            Element element = (Element) liste.get(i);
            
            //hat es ein RechenblattZeile-Tag?
            if ("RechenblattZeile".equals(element.getName()))
            {
                RechenblattzeileWO zeile = new RechenblattzeileWO(holenGanzzahlattribut(element, "Nummer"),
                                                                   holenTextattribut(element, "Bezeichnung"));
                zeile.setzenZellen(parsenRechenblattzellen(element.getChildren()));
                zeilen.hinzufuegen(zeile);
            }
        }
        return zeilen;
    }

    /**
     * Builds one cell per RechenblattZelle child from year, count and the HW and NH amounts. It is
     * protected, so subclasses can use it too.
     */
    protected RechenblattzelleWOListe parsenRechenblattzellen(List liste)
    {
        Assert.isNotNull(liste, this.getClass() + ":parsenRechenblattzellen:liste");
        
        RechenblattzelleWOListe zellen = new RechenblattzelleWOListe();
        for (int i = 0 ; i < liste.size(); i++)
        {
            Element element = (Element) liste.get(i);
            
            //hat es ein RechenblattZelle-Tag?
            if ("RechenblattZelle".equals(element.getName()))
            {
                Integer jahr = holenGanzzahlattribut(element, "Jahr");
                BigDecimal anzahl = holenZahlattribut(element, "Anzahl");
                BigDecimal betragHW = holenZahlattribut(element, "BetragHW");
                BigDecimal betragNH = holenZahlattribut(element, "BetragNH");
                String formelHW = holenTextattribut(element, "FormelHW");
                String formelNH = holenTextattribut(element, "FormelNH");
                
                RechenblattzelleWO zelle = new RechenblattzelleWO(jahr, anzahl, betragHW, betragNH);
                // A formula object is attached only when the attribute value is not null. Unlike
                // monetary ratings, an empty string is still attached here, and the formula is not
                // stored on its own.
                if(formelHW != null)
                {
                    FormelWO formelWO = new FormelWO();
                    formelWO.setzenFormel(formelHW);
                    zelle.setzenFormelHW(formelWO);
                }
                if(formelNH != null)
                {
                    FormelWO formelWO = new FormelWO();
                    formelWO.setzenFormel(formelNH);
                    zelle.setzenFormelNH(formelWO);
                }
                zellen.hinzufuegen(zelle);
            }
        }
        return zellen;
    }
    
    /**
     * Builds one monetary rating per Bewertung child, keyed by Jahr, with the HW and NH amounts
     * and risks. Formulas are stored through the calculations service and linked by ID only when
     * that service exists and the formula text is not empty.
     */
    private MonetaereBewertungWOListe parsenMonetaereBewertungen(List liste)
        throws FachlicheAusnahme
    {
        Assert.isNotNull(liste, this.getClass() + ":parsenMonetaereBewertungen:liste");

        MonetaereBewertungWOListe bewertungen = new MonetaereBewertungWOListe();

        //füge alle Bewertungen in die Liste ein
        for (int i = 0; i < liste.size(); i++)
        {
            Element element = (Element) liste.get(i);

            //hat es ein Bewertungs-Tag?
            if ("Bewertung".equals(element.getName()))
            {
                MonetaereBewertungWO bewertung = new MonetaereBewertungWO(holenGanzzahlattribut(element, "Jahr"));
                bewertung.setzenBetragHW(holenZahlattribut(element, "BetragHW"));
                bewertung.setzenBetragNH(holenZahlattribut(element, "BetragNH"));
                bewertung.setzenRisikoHW(holenZahlattribut(element, "RisikoHW"));
                bewertung.setzenRisikoNH(holenZahlattribut(element, "RisikoNH"));
                // The rating is added before its formula IDs are set; the setters below act on the
                // same object that was added.
                bewertungen.hinzufuegen(bewertung);
                //Formeln nur anlegen, wenn Berechnungen vorhanden sind
                if(m_Berechnungen != null)
                {
                    String formel = holenTextattribut(element, "FormelHW");
                    if(formel != null && formel.length() > 0)
                    {
                        Integer id = m_Berechnungen.anlegenFormel(new FormelWO(formel));
                        bewertung.setzenFormelHWId(id);
                    }
                    formel = holenTextattribut(element, "FormelNH");
                    if(formel != null && formel.length() > 0)
                    {
                        Integer id = m_Berechnungen.anlegenFormel(new FormelWO(formel));
                        bewertung.setzenFormelNHId(id);
                    }
                }
            }
        }
        return bewertungen;
    }
    
    /**
     * Reads the Faktor of the Bewertung children, and the last one wins. If no factor is left, for
     * example when there is no Bewertung child at all, PflichtfeldNichtGefuelltAusnahme is thrown,
     * so a qualitative criterion cannot be imported without a rating.
     */
    private QualitativeBewertungWO parsenQualitativeBewertung(List liste)
        throws FachlicheAusnahme
    {
        Assert.isNotNull(liste, this.getClass() + ":parsenBewertung:liste");

        QualitativeBewertungWO bewertung = new QualitativeBewertungWO();

        //suche das Element mit dem Faktor
        for (int i = 0; i < liste.size(); i++)
        {
            Element element = (Element) liste.get(i);

            //hat es ein Bewertungs-Tag?
            if ("Bewertung".equals(element.getName()))
                bewertung.setzenFaktor(holenGanzzahlattribut(element, "Faktor"));
        }
        //wenn kein Faktor dabei ist, so ist das ja wohl ein Fehler
        if (bewertung.holenFaktor() == null)
            throw new PflichtfeldNichtGefuelltAusnahme("QualitativeBewertung.Faktor");
        return bewertung;
    }

    ProjektImportierer() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
        // Passes the root element name, the public identifier and the DTD file name of the project
        // format to the base class.
        super("Projekt", "-//BMI KBSt//DTD WiBe Kalkulator Projektstruktur 1.0//DE", "projektstruktur.dtd");
        //ohne Berechnungen werden Formeln und Rechenblätter nicht mit gespeichert
        try
        {
            // If the calculations service is missing, the exception is swallowed and
            // m_Berechnungen stays null, so the import still runs but skips formulas and sheets.
            m_Berechnungen = FachlicheUnterstuetzung.holenBerechnungen();
        }
        catch (BerechnungenNichtVorhandenAusnahme e)
        {
        }
    }

    /**
     * Imports the file dateiname as a new project named projektname and returns the stored
     * project. A name longer than 50 characters, for example 51, is rejected before the file is
     * opened. Errors thrown while parsing pass through unchanged, and this method does not delete
     * records that earlier steps already wrote.
     */
    public ProjektWO importieren(String dateiname, String projektname)
        throws FachlicheAusnahme
    {
        Assert.isNotNull(dateiname, ProjektImportierer.class + ":importieren:dateiname");
        Assert.isNotNull(projektname, ProjektImportierer.class + ":importieren:projektname");

        //der Projektname darf max. 50 Zeichen lang sein
        if(projektname.length() > 50)
            throw new ProjektnameZuLangAusnahme(projektname);
        
        // The name is set on the shared creator before parsing, because parseProjekt builds the
        // project from the creator's state.
        m_ProjektErzeuger.setzenName(projektname);
        ProjektWO projekt = null;
        try
        {
            //einlesen des XML-Dokuments
            SAXBuilder erzeuger = new SAXBuilder();
            // DTDFinder resolves the document's DTD reference when the parser asks for it.
            erzeuger.setEntityResolver(new DTDFinder());
            Document dokument = erzeuger.build(new File(dateiname));
            
            // Parsing starts at the root element, which parseProjekt requires to be named Projekt.
            projekt = parseProjekt(dokument.getRootElement());
        }
        catch (IOException e)
        {
            // Read errors on the file become DateiNichtVorhandenAusnahme and keep the cause.
            throw new DateiNichtVorhandenAusnahme(dateiname, e);
        }
        catch (JDOMException e)
        {
            // Parse errors in the XML become UngueltigesDateiformatAusnahme and keep the cause.
            throw new UngueltigesDateiformatAusnahme(e);
        }
        
        return projekt;        
    }
}
