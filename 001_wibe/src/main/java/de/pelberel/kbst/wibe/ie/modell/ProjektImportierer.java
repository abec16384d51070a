/*
 * Reads a project configuration from an XML file with JDOM and stores it level by level through
 * the project model: first the project header, then each version, each alternative within it, and
 * each criterion with its ratings, worksheet and formulas. importieren builds the document and
 * hands the root element to parseProjekt. parseProjekt resolves the catalog named in the file and
 * creates the project around a placeholder version and alternative. parseVersionen and
 * parseAlternativen then create the imported objects, swap in the ones named as current and delete
 * the placeholders. m_Katalog and m_Katalogkriterien are set in parseProjekt and read later by
 * parsenKriterien, so the parse methods depend on this call order.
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
 * Dienst zum Importieren einer Projektkonfiguration aus einer XML- Datei in eine Datenbank.<br>
 * <pre>
 * Import:
 *
 * WiBeAusnahme: ProjektnameZuLangAusnahme
 * WiBeAusnahme: KriteriumMehrfachVorhandenAusnahme
 * WiBeAusnahme: DateiNichtVorhandenAusnahme
 * WiBeAusnahme: UngueltigerKriterientypAusnahme
 * WiBeAusnahme: UngueltigesDateiformatAusnahme
 * WiBeAusnahme: KriteriumNichtVorhandenAusnahme
 * WiBeAusnahme: PflichtfeldNichtGefuelltAusnahme
 *
 * </pre>
 * <b> Nicht Thread-Safe! </b><br>
 */

public class ProjektImportierer extends BasisImportExport implements IProjektImportierer, IProjektImportExport
{
    /**
     * The collaborators are obtained from WiBeFabrik when the instance is built and reused for
     * every import this instance performs.
     */
    private IKatalogInformation m_KatalogInfo = WiBeFabrik.holenKatalogInformation();
    private IProjektModell m_ProjektModell = WiBeFabrik.holenProjektModell();
    private IProjektErzeuger m_ProjektErzeuger = WiBeFabrik.holenProjektErzeuger();
    private IVersionErzeuger m_VersionErzeuger = WiBeFabrik.holenVersionsErzeuger();
    private IAlternativeErzeuger m_AlternativeErzeuger = WiBeFabrik.holenAlternativeErzeuger();

    /**
     * These hold the catalog named in the file and its full criterion list. parseProjekt sets both
     * and parsenKriterien reads them to match each imported criterion, so they are valid only
     * after parseProjekt has loaded the catalog.
     */
    private KatalogWO m_Katalog;
    private KriteriumWOListe m_Katalogkriterien;
    /**
     * This is the calculation component. It stays null when FachlicheUnterstuetzung reported it
     * absent, and then the worksheets and formulas in the file are skipped while everything else
     * is imported.
     */
    private IBerechnungen m_Berechnungen;

    /**
     * Liest das Projekt aus einem XML- Elementbaum ein.
     */
    private ProjektWO parseProjekt(Element elem)
    throws FachlicheAusnahme
    {
        Assert.isNotNull(elem, getClass() + ":parseProjekt:element");
        // Only a root element named Projekt is accepted. Any other root name ends the import with
        // ProjektdatenInkonsistentAusnahme before anything is stored.
        if (!"Projekt".equals(elem.getName()))
            throw new ProjektdatenInkonsistentAusnahme(TexteIE.holenText("ProjektFehlt"));

        // lade den Katalog
        String katalogName = holenTextattribut(elem,"Katalog");
        // The catalog is looked up by the Katalog attribute. Its criteria are cached for
        // parsenKriterien, and a KatalogIO built from the catalog's ID, change time, name and
        // description is set as the project's criteria catalog.
        m_Katalog = WiBeFabrik.holenKatalogInformation().holenKatalog(katalogName);
        m_Katalogkriterien = m_Katalog.holenAlleKriterien();
        m_ProjektErzeuger.setzenKriterienkatalog(new KatalogIO(m_Katalog.holenID(),m_Katalog.holenAenderungszeit(),m_Katalog.holenName(),m_Katalog.holenBezeichnung()));

        // lies alle kopfdaten aus dem elementbaum
        m_ProjektErzeuger.setzenBezeichnung(WiBeZeichenkettenlaengen.formatieren(holenTextattribut(elem,"Bezeichnung"),50));
        m_ProjektErzeuger.setzenAnlagedatum(holenDatumattribut(elem,"Anlagedatum"));
        // The change date is kept in a local instead of on the builder, because it is handed to
        // aktualisierenAenderungszeit only after parseVersionen returns.
        Date aenderung = holenDatumattribut(elem,"Aenderungsdatum");
        m_ProjektErzeuger.setzenProjektstart(holenDatumattribut(elem,"Startdatum"));
        m_ProjektErzeuger.setzenProjektende(holenDatumattribut(elem,"Endedatum"));
        m_ProjektErzeuger.setzenBasisjahr(holenGanzzahlattribut(elem,"Basisjahr"));
        m_ProjektErzeuger.setzenNutzungsdauer(holenGanzzahlattribut(elem,"Nutzungsdauer"));
        m_ProjektErzeuger.setzenBerechnungsjahre(holenGanzzahlattribut(elem,"Berechnungsjahre"));
        m_ProjektErzeuger.setzenZinssatz(holenZahlattribut(elem,"Zinssatz"));
        m_ProjektErzeuger.setzenAbzinsung(holenBooleanattribut(elem,"Abzinsung"));
        m_ProjektErzeuger.setzenProjektleiter(WiBeZeichenkettenlaengen.formatieren(holenTextattribut(elem,"Projektleiter"),30));
        m_ProjektErzeuger.setzenBearbeiter(WiBeZeichenkettenlaengen.formatieren(holenTextattribut(elem,"Bearbeiter"),30));

        // importiere Notiz
        String notiz = parseNotiz(elem.getChildren());
        // A note is stored only when the Notiz child has non-empty text and a note service exists,
        // and the project keeps the ID returned by anlegenNotiz. Versions, alternatives and
        // criteria use the same pattern.
        if (notiz != null && notiz.length() > 0 && FachlicheUnterstuetzung.holenNotizverwaltung() != null)
            m_ProjektErzeuger.setzenNotizId(FachlicheUnterstuetzung.holenNotizverwaltung().anlegenNotiz(notiz));

        // This is the name of the version that should become current. parseVersionen asserts it is
        // not null and compares it with each Version name after formatting.
        String aktuelleVersionname = holenTextattribut(elem,"AktuelleVersion");

        // setze Projektattribute
        m_ProjektErzeuger.setzenProjektattribute(parseAttribute(elem.getChildren()));

        // kopfdaten der vorlaeufigen version und alternative
        m_AlternativeErzeuger.setzenNummer(new Integer(0));
        // The placeholder alternative and version get number 0 and the name Dummy, so the project
        // can be created with a current version before any imported version exists.
        m_AlternativeErzeuger.setzenName("Dummy");
        m_VersionErzeuger.setzenNummer(new Integer(0));
        m_VersionErzeuger.setzenName("Dummy");

        // dummys als aktuelle alternative und version, sie werden beim einlesen der versionen
        // durch die importierten ersetzt
        AlternativeWO aktuelleAlternative = m_AlternativeErzeuger.erzeugenAlternative();
        // The placeholder alternative is set as current alternative on the version builder only
        // here, and parseVersionen does not set it again.
        m_VersionErzeuger.setzenAktuelleAlternative(aktuelleAlternative);
        VersionWO aktuelleVersion = m_VersionErzeuger.erzeugenVersion();
        m_ProjektErzeuger.setzenAktuelleVersion(aktuelleVersion);

        // lege das projekt an
        ProjektWO projekt = m_ProjektErzeuger.erzeugenProjekt();
        // anlegenProjekt returns the stored project, which replaces the local reference. The
        // returned object is the one passed to parseVersionen and whose ID is used when versions
        // are deleted.
        projekt = m_ProjektModell.anlegenProjekt(projekt);

        // lies die kinder aus dem elementbaum
        projekt = parseVersionen(projekt,aktuelleVersionname,elem.getChildren());

        // setze das aenderungsdatum erst, nachdem alle unterobjekte angelegt wurden
        if (aenderung != null)
            projekt = m_ProjektModell.aktualisierenAenderungszeit(projekt,aenderung);

        return projekt;
    }

    /**
     * Parst die Notiz des Elements wenn vorhanden.
     * @param	liste die kinder des elements
     * @return	String oder null
     */
    private String parseNotiz(List liste)
    {
        // This scans only the direct children. When several Notiz elements exist the last one
        // wins, and with none the result is null. Example: children Notiz "a", Attribut, Notiz "b"
        // give "b".
        String n = null;

        Element element = null;
        for(int i=0; i<liste.size(); i++)
        {
            element = (Element)liste.get(i);
            if("Notiz".equals(element.getName()))
                n = element.getText();
        }
        return n;
    }

    /**
     * Liest die Attribute aus einem XML- Elementbaum ein.
     * @param   liste die kinder des projektelementes
     */
    private ProjektattributWOListe parseAttribute(List liste)
    {
        // Every Attribut child becomes one project attribute in document order, with the Name
        // attribute formatted to 40 and the element text formatted to 255. No duplicate check is
        // made, so two Attribut elements with the same name yield two entries.
        Assert.isNotNull(liste,getClass() + ":parseAlternative:liste");
        ProjektattributWOListe attribute = new ProjektattributWOListe();
        Element element = null;
        ProjektattributWO projektattribut = null;

        for(int i=0; i<liste.size(); i++)
        {
            element = (Element)liste.get(i);
            if("Attribut".equals(element.getName()))
            {
                projektattribut = new ProjektattributWO(WiBeZeichenkettenlaengen.formatieren(holenTextattribut(element,"Name"),40));
                projektattribut.setzenWert(WiBeZeichenkettenlaengen.formatieren(element.getText(),255));
                attribute.hinzufuegen(projektattribut);
            }
        }
        return attribute;
    }

    /**
     * Liest die Versionen aus einem XML- Elementbaum ein.
     */
    private ProjektWO parseVersionen(ProjektWO projekt,String aktuelleVersionname,List liste)
    throws FachlicheAusnahme
    {
        // Each Version child is stored as its own version before its alternatives are read,
        // because the alternatives are created against the stored version that anlegenVersion
        // returns.
        Assert.isNotNull(projekt,getClass() + ":parseVersionen:projekt");
        Assert.isNotNull(aktuelleVersionname,getClass() + ":parseVersionen:aktuelleVersion");
        Assert.isNotNull(liste,getClass() + ":parseVersionen:liste");
        m_VersionErzeuger.setzenProjekt(projekt);

        Element element = null;
        VersionWO version = null;
        VersionWO aktuelleVersion = null;
        String aktuelleAlternativename = null;
        // version unbekannt
        String versionname = null;

        for(int i=0; i<liste.size(); i++)
        {
            element = (Element)liste.get(i);
            if("Version".equals(element.getName()))
            {
                // The name is formatted to 30 before it is compared with aktuelleVersionname
                // further down.
                versionname = WiBeZeichenkettenlaengen.formatieren(holenTextattribut(element,"Name"),30);
                m_VersionErzeuger.setzenName(versionname);
                m_VersionErzeuger.setzenNummer(holenGanzzahlattribut(element,"Nummer"));
                m_VersionErzeuger.setzenSperre(holenBooleanattribut(element,"Gesperrt"));
                // importiere Notiz
                String notiz = parseNotiz(element.getChildren());
                // The note ID is explicitly set to null when a version has no note, so each
                // version's note ID reflects only its own Notiz element.
                if (notiz != null && notiz.length() > 0 && FachlicheUnterstuetzung.holenNotizverwaltung() != null)
                  m_VersionErzeuger.setzenNotizId(FachlicheUnterstuetzung.holenNotizverwaltung().anlegenNotiz(notiz));
                else
                  m_VersionErzeuger.setzenNotizId(null);

                // This is the name of the alternative that should become current within this
                // version; it is passed on to parseAlternativen.
                aktuelleAlternativename = holenTextattribut(element,"AktuelleAlternative");

                // die version wird neben der bisherigen aktuellen version angelegt
                version = m_VersionErzeuger.erzeugenVersion();
                version = m_ProjektModell.anlegenVersion(projekt,version);

                // neue alternativen gehoeren zur angelegten version
                m_AlternativeErzeuger.setzenVersion(version);

                // die version muss ueber das kindobjekt uebergeben werden
                version = parseAlternativen(version,aktuelleAlternativename,element.getChildren());

                // falls die neue version die aktuelle sein soll, tausche aktuelle version und neue version
                // die bisherige aktuelle version wird danach geloescht
                if (aktuelleVersionname.equals(versionname))
                {
                    // On the first match, the remembered version is the placeholder from
                    // parseProjekt. A later Version with the same name replaces and deletes the
                    // previously imported one, and when no Version matches, the placeholder stays
                    // current. Deletion follows aktualisierenProjektkopfdaten, so by then the
                    // saved project no longer points at the old version.
                    aktuelleVersion = projekt.holenAktuelleVersion();
                    projekt.setzenAktuelleVersion(version);
                    projekt = m_ProjektModell.aktualisierenProjektkopfdaten(projekt);
                    m_ProjektModell.loeschenVersion(aktuelleVersion,projekt.holenID());
                }
            }
        }

        return projekt;
    }

    /**
     * Liest die Alternativen aus einem XML- Elementbaum ein.
     */
    private VersionWO parseAlternativen(VersionWO version,String aktuelleAlternativename,List liste)
    throws FachlicheAusnahme
    {
        // Alternatives attach to the version that parseVersionen set on the alternative builder.
        // The version argument is used for storing and for swapping the current alternative, and
        // it is returned, possibly replaced by the result of aktualisierenVersion.
        Assert.isNotNull(version,getClass() + ":parseAlternativen:version");
        Assert.isNotNull(aktuelleAlternativename,getClass() + ":parseAlternativen:aktuelleAlternative");
        Assert.isNotNull(liste,getClass() + ":parseAlternativen:liste");

        Element element = null;
        AlternativeWO aktuelleAlternative = null;
        AlternativeWO alternative = null;
        String alternativenname = null;

        for(int i=0; i<liste.size(); i++)
        {
            element = (Element)liste.get(i);
            if("Alternative".equals(element.getName()))
            {
                // The name is formatted to 30 and then compared with aktuelleAlternativename to
                // decide which alternative becomes current.
                alternativenname = WiBeZeichenkettenlaengen.formatieren(holenTextattribut(element,"Name"),30);
                m_AlternativeErzeuger.setzenNummer(holenGanzzahlattribut(element,"Nummer"));
                m_AlternativeErzeuger.setzenName(alternativenname);
                m_AlternativeErzeuger.setzenSperre(holenBooleanattribut(element,"Gesperrt"));
                // importiere Notiz
                String notiz = parseNotiz(element.getChildren());
                // The note ID is reset to null for alternatives without a note, so each
                // alternative's note ID reflects only its own Notiz element.
                if (notiz != null && notiz.length() > 0 && FachlicheUnterstuetzung.holenNotizverwaltung() != null)
                  m_AlternativeErzeuger.setzenNotizId(FachlicheUnterstuetzung.holenNotizverwaltung().anlegenNotiz(notiz));
                else
                  m_AlternativeErzeuger.setzenNotizId(null);

                // die alternative wird neben der bisherigen aktuellen alternative angelegt
                alternative = m_AlternativeErzeuger.erzeugenAlternative();
                alternative = m_ProjektModell.anlegenAlternative(version,alternative);

                // falls die importierte alternative die aktuelle sein soll, wird sie zur aktuellen
                // alternative der version, die bisherige aktuelle alternative wird im anschluss geloescht
                if (aktuelleAlternativename.equals(alternativenname))
                {
                    // This is the same swap as for versions: the previous current alternative is
                    // remembered, the new one is set and saved via aktualisierenVersion, and then
                    // the old one is deleted under the version's ID. With several matching names,
                    // the last one stays current.
                    aktuelleAlternative = version.holenAktuelleAlternative();
                    version.setzenAktuelleAlternative(alternative);
                    version = m_ProjektModell.aktualisierenVersion(version);
                    m_ProjektModell.loeschenAlternative(aktuelleAlternative,version.holenID());
                }

                // lege die projektkriterien an
                // die importierte liste von projektkriterien wird an m_ProjektModell uebergeben,
                // zurueck kommen die angelegten kriterien
                ProjektkriteriumWOListe projektkriterienOriginal = parsenKriterien(element.getChildren());
                // The criteria parsed from the file are handed over as the selection. The model
                // returns the criteria it created for this alternative, and those returned objects
                // are the ones saved below.
                ProjektkriteriumWOListe projektkriterienAngelegt = m_ProjektModell.aktualisierenKriterienauswahl(alternative,projektkriterienOriginal);

                // jedem angelegten projektkriterium die importierten bewertungen zuweisen und dann
                // aktualisieren
                ProjektkriteriumWO kOriginal;
                ProjektkriteriumWO kAngelegt;
                // Ratings are copied from the parsed criteria to the created ones by matching
                // catalog criterion ID. Every pair is compared, so n created and m parsed criteria
                // take n times m comparisons, and monetary criteria receive the whole rating list
                // while qualitative ones receive the single rating.
                for (int k=0; k< projektkriterienAngelegt.holenAnzahl(); k++)
                {
                    kAngelegt = projektkriterienAngelegt.holenProjektkriterium(k);
                    for (int o=0; o< projektkriterienOriginal.holenAnzahl(); o++)
                    {
                        kOriginal = projektkriterienOriginal.holenProjektkriterium(o);
                        if (kOriginal.holenKatalogkriterium().holenID().equals(kAngelegt.holenKatalogkriterium().holenID()))
                            if (kAngelegt instanceof MonetaeresProjektkriteriumWO)
                                ((MonetaeresProjektkriteriumWO)kAngelegt).setzenBewertungen(((MonetaeresProjektkriteriumWO)kOriginal).holenBewertungen());
                            else if (kAngelegt instanceof QualitativesProjektkriteriumWO)
                                ((QualitativesProjektkriteriumWO)kAngelegt).setzenBewertung(((QualitativesProjektkriteriumWO)kOriginal).holenBewertung());
                    }
                }
                // Saving happens once per alternative, after all ratings have been assigned to the
                // created criteria.
                projektkriterienAngelegt  = m_ProjektModell.aktualisierenProjektkriterien(alternative,projektkriterienAngelegt);
            }

        }
        return version;
    }

    /**
     * Liest die Kriterien aus einem XML- Elementbaum ein.
     */
    private ProjektkriteriumWOListe parsenKriterien(List liste)
    throws FachlicheAusnahme
    {
        // Each Kriterium child is matched against every catalog criterion by trimmed description
        // and by stage, and exactly one match is required. Example: "Kosten " with stage X matches
        // a catalog entry "Kosten" at stage X; a second such entry throws
        // KriteriumMehrfachVorhandenAusnahme, and no entry throws KriteriumNichtVorhandenAusnahme.
        Assert.isNotNull(liste,getClass() + ":parsenKriterien:liste");
        Element element = null;
        ProjektkriteriumWOListe projektkriterien = new ProjektkriteriumWOListe();
        KriteriumWO katalogkriterium;

        Integer bewertungstyp;
        String kriteriumstufe;
        String kriteriumname;
        for(int i=0; i<liste.size(); i++)
        {
            element = (Element)liste.get(i);
            if ("Kriterium".equals(element.getName()))
            {
                // Bewertungstyp from the file must agree with the catalog criterion. A monetary
                // catalog entry needs a type that FachlicheUnterstuetzung.istMonetaer accepts, and
                // a non-monetary one needs a type that istQualitativ accepts; otherwise
                // UngueltigerKriterientypAusnahme carries the type number.
                bewertungstyp = holenGanzzahlattribut(element,"Bewertungstyp");
                kriteriumstufe = holenTextattribut(element,"Stufe");
                kriteriumname = WiBeZeichenkettenlaengen.formatieren(holenTextattribut(element,"Bezeichnung"),255);
                ProjektkriteriumWO projektkriterium = null;

                // ueberpruefen, ob das Kriterium in dieser Stufe vorhanden.. und ob es korrekt ist
                for (int k=0; k<m_Katalogkriterien.holenAnzahl(); k++)
                {
                    katalogkriterium = m_Katalogkriterien.holenKriterium(k);
                    // The loop keeps running after a hit, so a second catalog entry with the same
                    // description and stage is detected.
                    if (kriteriumname.trim().equals(katalogkriterium.holenBezeichnung().trim()) && kriteriumstufe.equals(m_Katalog.holenStufe(katalogkriterium)))
                    {
                        if (projektkriterium != null)
                            throw new KriteriumMehrfachVorhandenAusnahme(kriteriumstufe + " " + kriteriumname);
                        if (katalogkriterium.istMonetaer())
                        {
                            if (FachlicheUnterstuetzung.istMonetaer(bewertungstyp))
                            {
                                // A monetary criterion gets the catalog criterion's info, its cost
                                // flag, all Bewertung children as yearly ratings, and, when
                                // present, the ID of a worksheet already stored on the server.
                                projektkriterium = new MonetaeresProjektkriteriumWO(m_KatalogInfo.holenKriterienInfo(katalogkriterium.holenID()),((MonetaeresKriteriumWO)katalogkriterium).istKosten());
                                ((MonetaeresProjektkriteriumWO)projektkriterium).setzenBewertungen(parsenMonetaereBewertungen(element.getChildren()));
                                ((MonetaeresProjektkriteriumWO)projektkriterium).setzenRechenblattId(parsenRechenblatt(element.getChildren()));
                            }
                            else
                                throw new UngueltigerKriterientypAusnahme(bewertungstyp.toString());
                        } else
                            if (FachlicheUnterstuetzung.istQualitativ(bewertungstyp))
                            {
                                // A qualitative criterion takes a single factor, and
                                // parsenQualitativeBewertung throws if none is given.
                                projektkriterium = new QualitativesProjektkriteriumWO(m_KatalogInfo.holenKriterienInfo(katalogkriterium.holenID()));
                                ((QualitativesProjektkriteriumWO)projektkriterium).setzenBewertung(parsenQualitativeBewertung(element.getChildren()));
                            }
                        else
                            throw new UngueltigerKriterientypAusnahme(bewertungstyp.toString());
                    }
                }
                // wir haben kein passendes kriterium im katalog gefunden
                if (projektkriterium == null)
                    throw new KriteriumNichtVorhandenAusnahme(kriteriumname);

                // importiere notiz
                String notiz = parseNotiz(element.getChildren());
                // The note is attached only after matching succeeded, so a criterion that fails to
                // match stores no note.
                if (notiz != null && notiz.length() > 0 && FachlicheUnterstuetzung.holenNotizverwaltung() != null)
                    projektkriterium.setzenNotizID(FachlicheUnterstuetzung.holenNotizverwaltung().anlegenNotiz(notiz));

                // Criteria are collected in document order. The criteria themselves are not stored
                // here; parseAlternativen stores them, while worksheets and formulas have already
                // been stored during parsing.
                projektkriterien.hinzufuegen(projektkriterium);
            }
        }
        return projektkriterien;
    }

    /**
     * Parst das Rechenblatt (wenn vorhanden) und legt es im server an.
     * @return	Rechenblatt-id oder null
     */
    private Integer parsenRechenblatt(List liste)
    {
        // Only the first Rechenblatt child is read, and break ends the loop there. When
        // m_Berechnungen is null the loop body never runs and null is returned, so the criterion
        // gets no worksheet ID.
        Assert.isNotNull(liste,getClass() + ":parsenRechenblatt:liste");
        Element element = null;
        RechenblattWO blatt = null;
        Integer rechenblattId = null;
        // holen der berechnungen
        int i=0;
        while (i<liste.size() && m_Berechnungen != null)
        {
            element = (Element)liste.get(i);
            if ("Rechenblatt".equals(element.getName()))
            {
                // The sheet is stored with anlegenRechenblatt as soon as it is built, before the
                // criterion that refers to it is stored.
                blatt = new RechenblattWO();
                blatt.setzenZeilen(parsenRechenblattzeilen(element.getChildren()));
                // blatt speichern auf dem server
                rechenblattId = m_Berechnungen.anlegenRechenblatt(blatt);
                break;
            }
            i++;
        }

        return rechenblattId;
    }

    /**
     * Parst die Zeilen des Rechenblattes.
     * @param	liste Kinder des Rechenblattes.
     */
    private RechenblattzeileWOListe parsenRechenblattzeilen(List liste)
    {
        // Every RechenblattZeile child becomes a row with its Nummer and Bezeichnung, in document
        // order, and other children are skipped. The row number comes from the file, not from the
        // row's position.
        Assert.isNotNull(liste,getClass() + ":parsenRechenblattzeilen:liste");
        Element element = null;
        RechenblattzeileWO zeile = null;
        RechenblattzeileWOListe zeilen = new RechenblattzeileWOListe();
        // holen der zeilen des rechenblattes
        int i=0;
        int pos=0;
        while (i<liste.size())
        {
            element = (Element)liste.get(i);
            if ("RechenblattZeile".equals(element.getName()))
            {
                zeile = new RechenblattzeileWO(holenGanzzahlattribut(element,"Nummer"),holenTextattribut(element,"Bezeichnung"));
                // Each row's cells come from its own RechenblattZelle children only.
                zeile.setzenZellen(parsenRechenblattzellen(element.getChildren()));
                zeilen.hinzufuegen(zeile);
            }
            i++;
            pos++;
        }

        return zeilen;
    }

    /**
     * Parst die Zellen einer Rechenblattzeile.
     * @param	liste Kinder der Rechenblattzeile.
     */
    private RechenblattzelleWOListe parsenRechenblattzellen(List liste)
    {
        // Each RechenblattZelle becomes one cell built from Jahr, Anzahl, BetragHW and BetragNH,
        // passed to the constructor in that order. No check of years or duplicates is made here.
        Assert.isNotNull(liste,getClass() + ":parsenRechenblattzellen:liste");
        Element element = null;
        RechenblattzelleWO zelle = null;
        RechenblattzelleWOListe zellen = new RechenblattzelleWOListe();
        // holen der zelle des rechenblattes
        int i=0;
        int pos=0;
        while (i<liste.size())
        {
            element = (Element)liste.get(i);
            if ("RechenblattZelle".equals(element.getName()))
            {
                Integer bewertungsjahr = holenGanzzahlattribut(element,"Jahr");
                BigDecimal anzahl = holenZahlattribut(element,"Anzahl");
                BigDecimal betragHw = holenZahlattribut(element,"BetragHW");
                BigDecimal betragNh = holenZahlattribut(element,"BetragNH");
                zelle = new RechenblattzelleWO(bewertungsjahr,anzahl,betragHw,betragNh);
                zellen.hinzufuegen(zelle);
            }
            i++;
            pos++;
        }

        return zellen;
    }

    /**
     * Parst mehrere Bewertungen aus einem XML- Element.
     */
    private MonetaereBewertungWOListe parsenMonetaereBewertungen(List liste)
    throws FachlicheAusnahme
    {
        // Each Bewertung child yields one yearly rating with its Jahr and the four amounts
        // BetragHW, BetragNH, RisikoHW and RisikoNH. Ratings are added in document order without
        // checking for repeated years.
        Assert.isNotNull(liste,getClass() + ":parsenMonetaereBewertungen:liste");
        Element element = null;
        MonetaereBewertungWO bewertung = null;
        MonetaereBewertungWOListe bewertungen = new MonetaereBewertungWOListe();

        for(int i=0; i<liste.size(); i++)
        {
            element = (Element)liste.get(i);
            if ("Bewertung".equals(element.getName()))
            {
                bewertung = new MonetaereBewertungWO(holenGanzzahlattribut(element,"Jahr"));
                bewertung.setzenBetragHW(holenZahlattribut(element,"BetragHW"));
                bewertung.setzenBetragNH(holenZahlattribut(element,"BetragNH"));
                bewertung.setzenRisikoHW(holenZahlattribut(element,"RisikoHW"));
                bewertung.setzenRisikoNH(holenZahlattribut(element,"RisikoNH"));
                bewertungen.hinzufuegen(bewertung);

                // importiere Formeln (soweit vorhanden und komponente da)
                if (m_Berechnungen != null)
                {
                    String formelHW = holenTextattribut(element,"FormelHW");
                    if (formelHW != null && formelHW.length() > 0)
                    {
                        Integer id = m_Berechnungen.anlegenFormel(new FormelWO(formelHW));
                        bewertung.setzenFormelHWId(id);
                    }
                    // The variable formelHW is reused here to hold the FormelNH text, which is
                    // stored under the NH formula ID.
                    formelHW = holenTextattribut(element,"FormelNH");
                    if (formelHW != null && formelHW.length() > 0)
                    {
                        Integer id = m_Berechnungen.anlegenFormel(new FormelWO(formelHW));
                        bewertung.setzenFormelNHId(id);
                    }
                }
            }
        }

        return bewertungen;
    }

    /**
     * Parst eine qualitative Bewertung aus einem XML- Element.
     */
    private QualitativeBewertungWO parsenQualitativeBewertung(List liste)
    throws FachlicheAusnahme
    {
        // If several Bewertung children exist, each overwrites the factor, so the last one's
        // Faktor wins.
        Assert.isNotNull(liste,getClass() + ":parsenBewertung:liste");

        Element element = null;
        QualitativeBewertungWO bewertung = new QualitativeBewertungWO();

        for(int i=0; i<liste.size(); i++)
        {
            element = (Element)liste.get(i);
            if ("Bewertung".equals(element.getName()))
                bewertung.setzenFaktor(holenGanzzahlattribut(element,"Faktor"));
        }

        // If no Bewertung child set a factor, the import ends with
        // PflichtfeldNichtGefuelltAusnahme naming QualitativeBewertung.Faktor.
        if (bewertung.holenFaktor() == null)
            throw new PflichtfeldNichtGefuelltAusnahme("QualitativeBewertung.Faktor");

        return bewertung;
    }

    /**
     * Initialisiert ein neues Objekt.
     */
    ProjektImportierer()
    throws DatenbanktreiberNichtVorhandenAusnahme,DatenbankverbindungNichtHergestelltAusnahme,ZugriffVerweigertAusnahme
    {
        // The constructor passes the root element name, the DTD public identifier and the DTD file
        // name to BasisImportExport.
        super("Projekt",
              "-//BMI KBSt//DTD WiBe Kalkulator Projektstruktur 1.0//DE",
              "projektstruktur.dtd");

        // A missing calculation component is not treated as an error. The exception is caught with
        // no action and m_Berechnungen stays null, which turns off worksheet and formula import.
        try
        { m_Berechnungen = FachlicheUnterstuetzung.holenBerechnungen(); }
        catch(BerechnungenNichtVorhandenAusnahme e)
        { }
    }

    /**
     * Importiert eine in einer XML- Datei abgelegte Projektkonfiguration in die Datenbank.
     *
     * @param   dateiname der Dateiname einer XML- Datei im Dateisystem
     * @param   projektname der Name des neuen Projektes
     * @return  Die im Server gespeicherte Projektkonfiguration.
     * - WiBeAusnahme: ProjektnameZuLangAusnahme
     * - WiBeAusnahme: KriteriumMehrfachVorhandenAusnahme
     * - WiBeAusnahme: DateiNichtVorhandenAusnahme
     * - WiBeAusnahme: UngueltigerKriterientypAusnahme
     * - WiBeAusnahme: UngueltigesDateiformatAusnahme
     * - WiBeAusnahme: KriteriumNichtVorhandenAusnahme
     * - WiBeAusnahme: PflichtfeldNichtGefuelltAusnahme
     *
     */
    public ProjektWO importieren(String dateiname, String projektname)
    throws FachlicheAusnahme
    {
        // Both arguments must be non-null, and a project name longer than 30 characters is
        // rejected before the file is read. Example: 30 characters pass, while 31 throw
        // ProjektnameZuLangAusnahme.
        Assert.isNotNull(dateiname,ProjektImportierer.class + ":importieren:dateiname");
        Assert.isNotNull(projektname,ProjektImportierer.class + ":importieren:projektname");
        if (projektname.length() > 30)
            throw new ProjektnameZuLangAusnahme(projektname);

        // The name is set on the project builder before parsing, because parseProjekt sets only
        // the header values from the file before calling erzeugenProjekt.
        m_ProjektErzeuger.setzenName(projektname);
        ProjektWO projekt = null;

        try
        {
            SAXBuilder builder = new SAXBuilder();
            // DTDFinder is registered as the entity resolver, so entity lookups during parsing go
            // through it.
            builder.setEntityResolver(new DTDFinder());
            // externe allgemeine Entities nicht aufloesen
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // Any IOException maps to DateiNichtVorhandenAusnahme and any JDOM error maps to
            // UngueltigesDateiformatAusnahme. Domain exceptions from parseProjekt pass through
            // unchanged, and objects already stored by that point are not removed by this method.
            Document baum = builder.build(new File(dateiname));
            projekt = parseProjekt(baum.getRootElement());
        }
        catch(IOException e)
        { throw new DateiNichtVorhandenAusnahme(dateiname,e); }
        catch(JDOMException e)
        { throw new UngueltigesDateiformatAusnahme(e); }

        return projekt;
    }
}
