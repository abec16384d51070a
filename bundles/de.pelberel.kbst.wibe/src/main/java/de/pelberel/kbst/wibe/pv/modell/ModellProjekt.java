package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.JahresZahlUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.pv.IProjektInformation;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleAlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleVersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.BasisjahrUngueltigAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.LetzteAlternativeInVersionAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.LetzteVersionInProjektAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.PflichtfeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.StartdatumNichtVorEndedatumAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionsNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.zugriff.ZugriffProjekt;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.TechnischeUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.BerechnungenNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import java.sql.Timestamp;
import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Stellt die Zugriffsschnittstelle auf das fachlichen Model von WiBe zur
 * Verfügung.
 */
public class ModellProjekt implements IProjektModell, IProjektInformation {

    private TechnischeUnterstuetzung m_TechnischeUnterstuetzung;
    private ZugriffProjekt     m_ZugriffProjekt;

    /**
     * Erzeugt ein neues Model.
     * 
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     */
    ModellProjekt() throws DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
        m_TechnischeUnterstuetzung = new TechnischeUnterstuetzung();
        m_ZugriffProjekt = new ZugriffProjekt(m_TechnischeUnterstuetzung);
    }

    /**
     * Legt ein neues Projekt in der Datenbank an. Es wird eine neue Projekt-ID,
     * eine neue Versions-ID und eine neue AlternativenID erzeugt.
     * 
     * @param projekt
     *          Projekt, das neu angelegt werden soll.
     * @return ProjektWO
     * @throws KatalogNichtVorhandenAusnahme
     *           Kriterienkatalog nicht in der Datenbank vorhanden.
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     */
    public ProjektWO anlegenProjekt(ProjektWO projekt) throws KatalogNichtVorhandenAusnahme,
    DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme,
    ZugriffVerweigertAusnahme {
        Assert.isNotNull(projekt,
                new StringBuffer().append(getClass()).append(
                ":anlegenProjekt:projekt").toString());
        // All three IDs are drawn before anything is stored. The alternative is created with the
        // version ID before the version row exists, and the version before the project.
        Integer pid = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("PROJEKTE");
        Integer vid = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("VERSIONEN");
        Integer aid = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("ALTERNATIVEN");
        VersionWO version = projekt.holenAktuelleVersion();
        // Version and alternative numbers default to 1 when unset. Preset numbers, such as the 0
        // of a copy placeholder, are kept.
        if (version.holenNummer() == null) {
            version.setzenNummer(new Integer(1));
        }
        AlternativeWO alternative = version.holenAktuelleAlternative();
        if (alternative.holenNummer() == null) {
            alternative.setzenNummer(new Integer(1));
        }
        // The attributes are taken before the project is stored. They are then stored one by one
        // with the new project ID, and the stored copies replace the list.
        ProjektattributWOListe attribute = projekt.holenProjektattribute();
        alternative = m_ZugriffProjekt.anlegenAlternative(alternative, vid, aid);
        version.setzenAktuelleAlternative(alternative);
        version = m_ZugriffProjekt.anlegenVersion(pid, version, vid);
        projekt.setzenAktuelleVersion(version);
        projekt = m_ZugriffProjekt.anlegenProjekt(projekt, pid);
        ProjektattributWOListe neueattribute = new ProjektattributWOListe();
        for (int i = 0; i < attribute.holenAnzahl(); i++) {
            ProjektattributWO attribut = attribute.holenProjektattribut(i);
            attribut = m_ZugriffProjekt.anlegenProjektattribut(pid, attribut);
            neueattribute.hinzufuegen(attribut);
        }
        projekt.setzenProjektattribute(neueattribute);
        return projekt;
    }

    /**
     * Legt ein neues Projektattribut in der Datenbank an.
     * 
     * @param projekt
     *          Projekt zu dem das Projektattribut gehört.
     * @param attribut
     *          Projektattribut, das neu angelegt werden soll.
     * @return ProjektattributWO
     */
    public ProjektattributWO anlegenProjektattribut(ProjektWO projekt,
            ProjektattributWO attribut) {
        Assert.isNotNull(projekt,
                new StringBuffer().append(getClass()).append(
                ":anlegenProjektattribut:projekt").toString());
        return m_ZugriffProjekt.anlegenProjektattribut(projekt.holenID(), attribut);
    }

    /**
     * Legt eine neue Version in der Datenbank an. Der neu angelegten Version wird
     * eine neue VersionsID zugeordnet.
     * 
     * @param projekt
     *          Projekt zu dem die Versionen gehört.
     * @param version
     *          Version, die neu angelegt werden soll.
     * @return VersionWO
     */
    public VersionWO anlegenVersion(ProjektWO projekt, VersionWO version) {
        Assert.isNotNull(projekt,
                new StringBuffer().append(getClass()).append(
                ":anlegenVersion:projekt").toString());
        Assert.isNotNull(version, new StringBuffer().append(getClass()).append(
                ":anlegenVersion:version").toString());
        Integer vid = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("VERSIONEN");
        Integer aid = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("ALTERNATIVEN");
        AlternativeWO alternative = version.holenAktuelleAlternative();
        // The current alternative of a newly created version gets number 1 when its number is unset.
        if (alternative.holenNummer() == null)
            alternative.setzenNummer(new Integer(1));
        alternative = m_ZugriffProjekt.anlegenAlternative(alternative, vid, aid);
        version.setzenAktuelleAlternative(alternative);
        // An unset version number becomes the highest existing number plus one. For example,
        // versions 1 and 3 give 4, and a project with no versions gives 1.
        if (version.holenNummer() == null) {
            version.setzenNummer(new Integer(holenHoechsteVersionsnummer(
                    projekt.holenID()).intValue() + 1));
        }
        version = m_ZugriffProjekt.anlegenVersion(projekt.holenID(), version, vid);
        return version;
    }

    /**
     * Legt eine neue Alternative in der Datenbank an. Der neu angelegten
     * Alternative wird eine neue Alternativen-ID zugeordnet.
     * 
     * @param version
     *          Version zu der die Alternativen gehört.
     * @param alternative
     *          Alternative, die neu angelegt werden soll.
     * @return AlternativeWO
     */
    public AlternativeWO anlegenAlternative(VersionWO version,
            AlternativeWO alternative) {
        Assert.isNotNull(version,
                new StringBuffer().append(getClass()).append(
                ":anlegenAlternative:version").toString());
        Integer aid = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("ALTERNATIVEN");
        // An unset alternative number becomes the highest in the version plus one. For example,
        // alternatives 1 and 2 give 3.
        if (alternative.holenNummer() == null) {
            alternative.setzenNummer(new Integer(holenHoechsteAlternativennummer(
                    version.holenID()).intValue() + 1));
        }
        alternative = m_ZugriffProjekt.anlegenAlternative(alternative,
                version.holenID(), aid);
        return alternative;
    }

    /**
     * Aktualisiert Datum und Uhrzeit der letzten Änderung des Projekts in der
     * Datenbank.
     * 
     * @param projekt
     *          ProjektWO, dessen Änderungszeit aktualisiert werden soll.
     * @param aenderungszeit
     *          Datum und Uhrzeit der letzten Änderung des Projekts
     * @return ProjektWO
     * @throws DatensatzGeloeschtAusnahme
     * 
     * @throws DatensatzGeaendertAusnahme
     * 
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws KatalogNichtVorhandenAusnahme
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     */
    public ProjektWO aktualisierenAenderungszeit(ProjektWO projekt,
            Date aenderungszeit) throws DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme, KatalogNichtVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
        // The change time must not be null. It is stored with millisecond precision as a
        // Timestamp.
        return m_ZugriffProjekt.aktualisierenProjekt(projekt, new Timestamp(
                aenderungszeit.getTime()));
    }

    /**
     * Aktualisiert Name, Text, Basisjahr, Start- und Endedatum in der Datenbank.
     * 
     * @param projekt
     *          ProjektWO, dessen Kopfdaten aktualisiert werden sollen.
     * @return ProjektWO
     * @throws DatensatzGeloeschtAusnahme
     * 
     * @throws DatensatzGeaendertAusnahme
     * 
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws KatalogNichtVorhandenAusnahme
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     */
    public ProjektWO aktualisierenProjektkopfdaten(ProjektWO projekt)
    throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme,
    KatalogNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
        // The header data is stored with the current time as the change time.
        return m_ZugriffProjekt.aktualisierenProjekt(projekt, new Timestamp(
                new Date().getTime()));
    }

    /**
     * Aktualisiert die übergebenen Projektattribute in der Datenbank.
     * 
     * @param attribute
     *          Projektattribute, die aktualisiert werden sollen.
     * @return ProjektattributWOListe mit den aktualisierten Projektattributen.
     * @throws DatensatzGeloeschtAusnahme
     * 
     * @throws DatensatzGeaendertAusnahme
     */
    public ProjektattributWOListe aktualisierenProjektattribute(
            ProjektattributWOListe attribute) throws DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme {
        Assert.isNotNull(attribute,
                new StringBuffer().append(getClass()).append(
                ":aktualisierenProjektattribute:attribute").toString());
        // The stored attributes are returned in the same order as given.
        ProjektattributWOListe listeNeu = new ProjektattributWOListe();
        for (int i = 0; i < attribute.holenAnzahl(); i++) {
            listeNeu.hinzufuegen(m_ZugriffProjekt.aktualisierenProjektattribut(attribute
                    .holenProjektattribut(i)));
        }
        return listeNeu;
    }

    /**
     * Setzt eine neue Auswahl der Projektmitarbeiter für ein angegebenes Projekt.
     * Die Auswahl ergibt sich aus den Daten eines ProjektmitarbeiterIOListe.
     * 
     * @param projekt
     *          ProjektWO, für das neue Mitarbeiter ausgewählt werden sollen.
     * @param mitarbeiterListeNeu
     *          Liste der ausgewählten Mitarbeiter
     * @return ProjketWO mit aktualisierter Liste der ausgewählten Mitarbeiter
     * @throws DatensatzGeaendertAusnahme
     * @throws DatensatzGeloeschtAusnahme
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws BenutzerNichtAngemeldetAusnahme
     *           Benutzer ist nicht angemeldet.
     * @throws BenutzerNichtVorhandenAusnahme
     *           Benutzer nicht vorhanden in der Datenbank.
     */
    public ProjektWO aktualisierenProjektmitarbeiterListe(ProjektWO projekt,
            ProjektmitarbeiterIOListe mitarbeiterListeNeu)
    throws DatensatzGeaendertAusnahme, DatensatzGeloeschtAusnahme,
    DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtVorhandenAusnahme,
    BenutzerNichtAngemeldetAusnahme {
        Assert.isNotNull(projekt,
                new StringBuffer().append(getClass()).append(
                ":aktualisierenProjektmitarbeiterListe:projekt").toString());
        ProjektmitarbeiterIOListe mitarbeiterListe = new ProjektmitarbeiterIOListe();
        // When the security system is off, the database is left alone and the project gets an
        // empty staff list.
        if (WiBeFabrik.holenBenutzerInformation().istSicherheitssystemEingeschaltet()) {
            ProjektmitarbeiterIOListe mitarbeiterListeAlt = m_ZugriffProjekt
                .lesenProjektmitarbeiterInfoListe(projekt.holenID());
            // A new entry whose user is already assigned reuses the stored assignment. Only
            // unknown users are inserted.
            for (int i = 0; i < mitarbeiterListeNeu.holenAnzahl(); i++) {
                boolean gefunden = false;
                ProjektmitarbeiterIO mitarbeiterAlt = null;
                for (int j = 0; j < mitarbeiterListeAlt.holenAnzahl(); j++) {
                    mitarbeiterAlt = mitarbeiterListeAlt.holenProjektmitarbeiterInfo(j);
                    if (mitarbeiterListeNeu.holenProjektmitarbeiterInfo(i)
                            .holenBenutzerId().equals(
                                    mitarbeiterListeAlt.holenProjektmitarbeiterInfo(j)
                                    .holenBenutzerId())) {
                        gefunden = true;
                        break;
                    }
                }
                if (!gefunden) {
                    mitarbeiterListe.hinzufuegen(m_ZugriffProjekt.anlegenProjektmitarbeiter(
                            projekt, (ProjektmitarbeiterIO)mitarbeiterListeNeu.holen(i)));
                } else {
                    mitarbeiterListe.hinzufuegen(mitarbeiterAlt);
                }
            }
            // Previous assignments are kept only if their ID appears in the resulting list. All
            // others are deleted.
            for (int i = 0; i < mitarbeiterListeAlt.holenAnzahl(); i++) {
                boolean gefunden = false;
                for (int j = 0; j < mitarbeiterListe.holenAnzahl(); j++) {
                    if (mitarbeiterListeAlt.holen(i).holenID().equals(
                            mitarbeiterListe.holen(j).holenID())) {
                        gefunden = true;
                        break;
                    }
                }
                if (!gefunden) {
                    m_ZugriffProjekt.loeschenProjektmitarbeiter(mitarbeiterListeAlt
                            .holenProjektmitarbeiterInfo(i));
                }
            }
        }
        projekt.setzenMitarbeiter(mitarbeiterListe);
        return projekt;
    }

    /**
     * Aktualisiert eine Version in der Datenbank.
     * 
     * @param version
     *          Version, die aktualisiert werden soll.
     * @return VersionWO
     * @throws DatensatzGeloeschtAusnahme
     * 
     * @throws DatensatzGeaendertAusnahme
     */
    public VersionWO aktualisierenVersion(VersionWO version)
    throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
        return m_ZugriffProjekt.aktualisierenVersion(version);
    }

    /**
     * Aktualisiert den Namen einer Version in der Datenbank.
     * 
     * @param version
     *          VersionWO, die umbenannt werden soll.
     * @param nameNeu
     *          Neuer Name der Version.
     * @return VersionWO mit neuem Namen
     * @throws DatensatzGeloeschtAusnahme
     * 
     * @throws DatensatzGeaendertAusnahme
     */
    public VersionWO aktualisierenVersionsname(VersionWO version, String nameNeu)
    throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
        // The name is set on the passed object before storing, so the caller's object changes even
        // if storing fails.
        version.setzenName(nameNeu);
        return m_ZugriffProjekt.aktualisierenVersion(version);
    }

    /**
     * Aktualisiert die Version in der Datenbank. Ist die Version gesperrt, werden
     * vor dem Abspeichern alle Alternativen der Version ebenfalls gesperrt.
     * 
     * @param version
     *          Version, die aktualisiert werden soll.
     * @return VersionWO
     * @throws DatensatzGeaendertAusnahme
     * @throws DatensatzGeloeschtAusnahme
     */
    public VersionWO aktualisierenVersionssperre(VersionWO version)
    throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
        Assert.isNotNull(version,
                new StringBuffer().append(getClass()).append(
                ":aktualisierenVersionssperre:version").toString());
        // Locking a version locks every alternative. Unlocking leaves the alternatives' lock state
        // unchanged.
        if (version.istGesperrt()) {
            AlternativeIOListe alternativen = m_ZugriffProjekt
            .lesenAlternativenInfoListe(version.holenID());
            for (int i = 0; i < alternativen.holenAnzahl(); i++) {
                // Each alternative is read in full and stored individually with its lock set.
                AlternativeWO alternative = m_ZugriffProjekt
                .lesenAlternative(alternativen.holen(i).holenID());
                alternative.setzenSperre(Boolean.TRUE);
                alternative = m_ZugriffProjekt.aktualisierenAlternative(alternative);
                // Wenn die aktuelle Alternative der Version gesperrt wird, muss
                // diese Alternative nochmals mit aktuelle Alternative belegt werden.
                if (version.holenAktuelleAlternative().holenID().equals(alternative.holenID())) {
                    // The version's current alternative is replaced by the freshly stored one, so
                    // the version is written with the alternative as returned after the update.
                    version.setzenAktuelleAlternative(alternative);
                }
            }
        }
        return m_ZugriffProjekt.aktualisierenVersion(version);
    }

    /**
     * Aktualisiert eine Alternative in der Datenbank.
     * 
     * @param alternative
     *          Alternative, die aktualisiert werden soll.
     * @return AlternativeWO
     * @throws DatensatzGeloeschtAusnahme
     * 
     * @throws DatensatzGeaendertAusnahme
     */
    public AlternativeWO aktualisierenAlternative(AlternativeWO alternative)
    throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
        return m_ZugriffProjekt.aktualisierenAlternative(alternative);
    }

    /**
     * Aktualisiert den Namen einer Alternative in der Datenbank.
     * 
     * @param awo
     *          Alternative, die umbenannt werden soll.
     * @param nameNeu
     *          Neuer Name der Alternative.
     * @return AlternativeWO mit neuem Namen
     * @throws DatensatzGeloeschtAusnahme
     * 
     * @throws DatensatzGeaendertAusnahme
     */
    public AlternativeWO aktualisierenAlternativenname(AlternativeWO awo,
            String nameNeu) throws DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme {
        // The name is set on the passed object before storing, so the caller's object changes even
        // if storing fails.
        awo.setzenName(nameNeu);
        return m_ZugriffProjekt.aktualisierenAlternative(awo);
    }

    /**
     * Setzt eine neue Auswahl der Projektkriterien für eine angegebene
     * Alternative. Die Auswahl ergibt sich aus den Modelldaten eines
     * ProjketkriteriumWOListe.
     * 
     * @param alternative
     *          Alternative, zu der die Kriterien hinzugefügt werden sollen.
     * @param kriterien
     *          Liste von Projektkriterien, die der Alternative hinzugefügt werden
     *          sollen.
     * @return ProjektkriteriumWOListe mit der aktualisierten Liste der
     *         Projektkriterien.
     * @throws DatensatzGeloeschtAusnahme
     * @throws DatensatzGeaendertAusnahme
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws KriteriumNichtVorhandenAusnahme
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     */
    public ProjektkriteriumWOListe aktualisierenKriterienauswahl(
            AlternativeWO alternative, ProjektkriteriumWOListe kriterien)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme,
            KriteriumNichtVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
        Assert.isNotNull(alternative,
                new StringBuffer().append(getClass()).append(
                ":aktualisierenKriterienauswahl:alternative").toString());
        Assert.isNotNull(kriterien,
                new StringBuffer().append(getClass()).append(
                ":aktualisierenKriterienauswahl:kriterien").toString());

        // The existing selection is read before step 1. Criteria created in step 1 therefore never
        // show up in step 2 and cannot be deleted there.
        ProjektkriteriumWOListe bestehendeAuswahl = holenProjektkriterienListe(alternative
                .holenID());

        // 1. Alle neuen ausgewählten Kriterien, die noch nicht vorhanden sind
        // anlegen.
        for (int i = 0; i < kriterien.holenAnzahl(); i++) {
            ProjektkriteriumWO kriterium = kriterien.holenProjektkriterium(i);
            // A null or negative ID marks a criterion that is not stored yet. Criteria with a
            // stored ID are left untouched in this step, and their values are not written.
            if (kriterium.holenID() == null || kriterium.holenID().intValue() < 0)
                m_ZugriffProjekt.anlegenProjektkriterium(alternative.holenID(), kriterium);
        }
        // 2. Alle Kriterien, die vorher zugeordnet waren aber nicht mehr
        // ausgewählt wurden, löschen.
        for (int i = 0; i < bestehendeAuswahl.holenAnzahl(); i++) {
            ProjektkriteriumWO kriterium = bestehendeAuswahl.holenProjektkriterium(i);
            boolean vorhanden = false;
            for (int j = 0; j < kriterien.holenAnzahl(); j++) {
                // Matching is by ID only. A previous criterion whose ID is missing from the new
                // list is deleted, and loeschenProjektkriterium in the access layer is called
                // directly, so its note is not removed here.
                if (kriterium.holenID().equals(kriterien.holenProjektkriterium(j).holenID())) {
                    vorhanden = true;
                    break;
                }
            }
            if (!vorhanden)
                m_ZugriffProjekt.loeschenProjektkriterium(kriterium);
        }
        // The result is read again from the database, so it includes the IDs and ratings produced
        // by steps 1 and 2.
        return holenProjektkriterienListe(alternative.holenID());
    }

    /**
     * Aktualisiert die Werte der Projektkriterien in der Datenbank.
     * 
     * @param alternative
     *          AlternativeWO, dessen Projektkriterien aktualisiert werden sollen.
     * @param projektkriterien
     *          ProjektkriteriumWOListe, aus der sich die neuen Projektkriterien
     *          ergeben.
     * @return ProjektkriteriumWOListe mit aktualisierten Projektkriterien.
     * @throws DatensatzGeloeschtAusnahme
     * 
     * @throws DatensatzGeaendertAusnahme
     * 
     * @throws KriteriumNichtVorhandenAusnahme
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     */
    public ProjektkriteriumWOListe aktualisierenProjektkriterien(
            AlternativeWO alternative, ProjektkriteriumWOListe projektkriterien)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme,
            KriteriumNichtVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
        Assert.isNotNull(projektkriterien,
                new StringBuffer().append(getClass()).append(
                ":aktualisierenProjektkriterien:projektkriterien").toString());
        for (int i = 0; i < projektkriterien.holenAnzahl(); i++) {
            ProjektkriteriumWO kriterium = projektkriterien.holenProjektkriterium(i);
            if (kriterium instanceof MonetaeresProjektkriteriumWO) {
                MonetaeresProjektkriteriumWO mk = (MonetaeresProjektkriteriumWO)kriterium;
                MonetaereBewertungWOListe neueListe = new MonetaereBewertungWOListe();
                MonetaereBewertungWOListe bewertungen = mk.holenBewertungen();
                // The criterion row is updated first. Then all of its monetary ratings are deleted
                // and recreated from the list, so the ratings get new IDs and a shortened list
                // removes the missing years.
                m_ZugriffProjekt.aktualisierenProjektkriterium(mk);
                m_ZugriffProjekt.loeschenMonetaereBewertungen(mk.holenID());
                for (int j = 0; j < bewertungen.holenAnzahl(); j++) {
                    neueListe.hinzufuegen(m_ZugriffProjekt.anlegenMonetaereBewertung(
                            mk.holenID(), bewertungen.holenMonetaereBewertung(j)));
                }
                mk.setzenBewertungen(neueListe);
            } else if (kriterium instanceof QualitativesProjektkriteriumWO) {
                QualitativesProjektkriteriumWO qk = (QualitativesProjektkriteriumWO)kriterium;
                QualitativeBewertungWO bewertung = qk.holenBewertung();
                m_ZugriffProjekt.aktualisierenProjektkriterium(qk);
                // The qualitative rating is replaced, not updated: delete, then create again with
                // a new ID.
                m_ZugriffProjekt.loeschenQualitativeBewertungen(qk.holenID());
                if (bewertung != null)
                    bewertung = m_ZugriffProjekt.anlegenQualitativeBewertung(qk.holenID(),
                        bewertung);
                qk.setzenBewertung(bewertung);
            }
        }
        // The alternative is used only for its ID here, so it must not be null even though only
        // the list is asserted.
        return holenProjektkriterienListe(alternative.holenID());
    }

    /**
     * Aktualisiert die Bewertungen aller monetären Kriterien des übergebenen
     * Projekts.
     * 
     * @param projekt
     *          ProjektWO, dessen monetäre Kriterien aktualisiert werden sollen.
     * @throws AlternativeNichtVorhandenAusnahme
     * @throws DatensatzGeloeschtAusnahme
     * @throws KriteriumNichtVorhandenAusnahme
     * @throws DatensatzGeaendertAusnahme
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     * @throws ZugriffVerweigertAusnahme
     */
    public void aktualisierenBewertungen(ProjektWO projekt)
            throws AlternativeNichtVorhandenAusnahme,
            DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme,
            KriteriumNichtVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
        // alle Versionen des Projekts werden gelesen
        VersionIOListe versionen = ProjektverwaltungModellFabrik
        .holenProjektInformation().holenVersionInfoListe(projekt.holenID());
        // alle Alternativen jeder Version
        for (int v = 0; v < versionen.holenAnzahl(); v++) {
            Integer versionID = versionen.holenVersionInfo(v).holenID();
            AlternativeIOListe alternativen = ProjektverwaltungModellFabrik
            .holenProjektInformation().holenAlternativenInfoListe(
                    versionID);
            // alle Kriterien jeder Alternative
            for (int a = 0; a < alternativen.holenAnzahl(); a++) {
                Integer alternativeID = alternativen.holenAlternativeInfo(a).holenID();
                ProjektkriteriumWOListe kriterien = ProjektverwaltungModellFabrik
                .holenProjektInformation().holenProjektkriterienListe(
                        alternativeID);
                // alle monetäre Kriterien werden behandelt
                for (int k = 0; k < kriterien.holenAnzahl(); k++) {
                    ProjektkriteriumWO kriterium = kriterien.holenProjektkriterium(k);
                    if (kriterium instanceof MonetaeresProjektkriteriumWO) {
                        MonetaeresProjektkriteriumWO monetaeresKriterium = (MonetaeresProjektkriteriumWO)kriterium;
                        // die bestehenden Bewertungen
                        MonetaereBewertungWOListe alteBewertungen = monetaeresKriterium
                        .holenBewertungen();
                        // die monetären Bewertungen werden berechnet
                        ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(projekt,
                                monetaeresKriterium);
                        // die neuen Bewertungen
                        MonetaereBewertungWOListe neueBewertungen = monetaeresKriterium
                        .holenBewertungen();
                        for (int ab = 0; ab < alteBewertungen.holenAnzahl(); ab++) {
                            MonetaereBewertungWO bewertung = alteBewertungen
                            .holenMonetaereBewertung(ab);
                            boolean vorhanden = false;
                            for (int nb = 0; nb < neueBewertungen.holenAnzahl(); nb++) {
                                Integer neueId = neueBewertungen.holenMonetaereBewertung(
                                        nb).holenID();
                                if (neueId != null)
                                    if (bewertung.holenID().equals(neueId))
                                        vorhanden = true;
                            }
                        }
                    }
                }
                // die geänderten Kriterien werden in der DB aktulalisiert
                AlternativeWO alternative = holenAlternative(alternativeID);
                // Every alternative of every version is rewritten through
                // aktualisierenProjektkriterien, which also recreates the ratings of qualitative
                // criteria.
                aktualisierenProjektkriterien(alternative, kriterien);
            }
        }
    }

    /**
     * Löscht ein Projekt aus der Datenbank.
     * 
     * @param projekt
     *          Projekt, das gelöscht werden soll.
     * @throws DatensatzGeloeschtAusnahme
     * 
     * @throws DatensatzGeaendertAusnahme
     */
    public void loeschenProjekt(ProjektWO projekt) throws DatensatzGeloeschtAusnahme,
    DatensatzGeaendertAusnahme {
        // The project row is deleted before its dependent data. loeschenProjektDaten reads
        // versions by project ID only, so that still works.
        m_ZugriffProjekt.loeschenProjekt(projekt);
        loeschenProjektDaten(projekt);
    }

    /**
     * Löscht ein Projektattribut aus der Datenbank.
     * 
     * @param attribut
     *          ProjektattributWO, das gelöscht werden soll.
     * @throws DatensatzGeloeschtAusnahme
     * 
     * @throws DatensatzGeaendertAusnahme
     */
    public void loeschenProjektattribut(ProjektattributWO attribut)
    throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
        m_ZugriffProjekt.loeschenProjektattribut(attribut);
    }

    /**
     * Löscht eine Version aus der Datenbank.
     * 
     * @param version
     *          Version, die gelöscht werden soll.
     * @param projektID
     *          Projekt, zu dem die Version gehört.
     * @throws LetzteVersionInProjektAusnahme
     *           Projekt besitzt nur noch eine Version.
     * @throws ProjektNichtVorhandenAusnahme
     *           Projekt nicht vorhanden in der Datenbank.
     * @throws AktuelleVersionNichtVorhandenAusnahme
     * @throws AktuelleAlternativeNichtVorhandenAusnahme
     * @throws DatensatzGeloeschtAusnahme
     * 
     * @throws DatensatzGeaendertAusnahme
     * 
     * @throws BenutzerNichtAngemeldetAusnahme
     *           Benutzer ist nicht angemeldet.
     * @throws BenutzerNichtVorhandenAusnahme
     *           Benutzer nicht vorhanden in der Datenbank.
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Datenbanktreiber wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Datenbank wurde nicht gefunden.
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     * @throws KatalogNichtVorhandenAusnahme
     *           Kriterienkatalog nicht vorhanden.
     */
    public void loeschenVersion(VersionWO version, Integer projektID)
    throws LetzteVersionInProjektAusnahme, ProjektNichtVorhandenAusnahme,
    AktuelleVersionNichtVorhandenAusnahme,
    AktuelleAlternativeNichtVorhandenAusnahme, BenutzerNichtVorhandenAusnahme,
    BenutzerNichtAngemeldetAusnahme, DatensatzGeloeschtAusnahme,
    DatensatzGeaendertAusnahme, KatalogNichtVorhandenAusnahme,
    DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
        // The project is read before the delete so its current version still reflects the state
        // before the delete.
        ProjektWO projekt = holenProjekt(projektID);
        VersionIOListe versionen = m_ZugriffProjekt.lesenVersionInfoListe(projektID);
        Assert.isNotNull(versionen,
                new StringBuffer().append(getClass()).append(":ausfuehren:versionen").toString());
        // A project must keep at least one version. The count is checked before anything is
        // deleted.
        if (versionen.holenAnzahl() <= 1)
            throw new LetzteVersionInProjektAusnahme();

        // The version row is deleted before its dependent data. loeschenVersionDaten only needs
        // the version ID and notes from the passed object.
        m_ZugriffProjekt.loeschenVersion(version);
        loeschenVersionDaten(version);
        if (projekt.holenAktuelleVersion().holenID().equals(version.holenID())) {
            versionen = m_ZugriffProjekt.lesenVersionInfoListe(projektID);
            Assert.isTrue(versionen != null && versionen.holenAnzahl() > 0,
                    new StringBuffer().append(getClass()).append(
                    ":loeschenVersion:anzahl versionen").toString());
            // If the deleted version was current, the first remaining version in list order
            // becomes current. The project is then stored with the current time as its change
            // time.
            projekt.setzenAktuelleVersion(m_ZugriffProjekt.lesenVersion(versionen.holenVersionInfo(
                    0).holenID()));
            m_ZugriffProjekt.aktualisierenProjekt(projekt,
                    new Timestamp(new Date().getTime()));
        }
    }

    /**
     * Löscht eine Alternative aus der Datenbank.
     * 
     * @param alternative
     *          Alternative, die gelöscht werden soll.
     * @param versionID
     *          Version, zu der die Alternative gehört.
     * @throws DatensatzGeloeschtAusnahme
     * 
     * @throws DatensatzGeaendertAusnahme
     * 
     * @throws LetzteAlternativeInVersionAusnahme
     *           Version besitzt nur noch eine Alternative.
     * @throws VersionNichtVorhandenAusnahme
     *           Version nicht in der Datenbank vorhanden.
     * @throws AktuelleAlternativeNichtVorhandenAusnahme
     */
    public void loeschenAlternative(AlternativeWO alternative, Integer versionID)
    throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme,
    LetzteAlternativeInVersionAusnahme, VersionNichtVorhandenAusnahme,
    AktuelleAlternativeNichtVorhandenAusnahme {
        VersionWO version = holenVersion(versionID);
        // The current alternative's ID is taken before the delete, because afterwards the version
        // may no longer resolve its current alternative.
        Integer aktuelleAlternativeID = holenVersion(versionID).holenAktuelleAlternative()
        .holenID();
        AlternativeIOListe alternativen = m_ZugriffProjekt
        .lesenAlternativenInfoListe(versionID);
        Assert.isNotNull(alternativen,
                new StringBuffer().append(getClass()).append(
                ":ausfuehren:alternativen").toString());
        // A version must keep at least one alternative.
        if (alternativen.holenAnzahl() <= 1)
            throw new LetzteAlternativeInVersionAusnahme();

        m_ZugriffProjekt.loeschenAlternative(alternative);
        loeschenAlternativeDaten(alternative);
        if (aktuelleAlternativeID.equals(alternative.holenID())) {
            alternativen = m_ZugriffProjekt.lesenAlternativenInfoListe(versionID);
            Assert.isTrue(alternativen != null && alternativen.holenAnzahl() > 0,
                    new StringBuffer().append(getClass()).append(
                    ":loeschenAlternative:anzahl alternativen").toString());
            // If the deleted alternative was current, the first remaining one takes its place and
            // the version row is updated.
            version.setzenAktuelleAlternative(m_ZugriffProjekt
                    .lesenAlternative(alternativen.holenAlternativeInfo(0)
                            .holenID()));
            m_ZugriffProjekt.aktualisierenVersion(version);
        }
    }

    /**
     * Löscht ein Projektkriterium aus der Datenbank. Inklusive Bewertungen und
     * Notizen.
     * 
     * @param kriterium
     *          Projektkriterium, das gelöscht werden soll.
     * @throws KriteriumNichtVorhandenAusnahme
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     * @throws DatensatzGeaendertAusnahme
     * @throws DatensatzGeloeschtAusnahme
     */
    public void loeschenProjektkriterium(ProjektkriteriumWO kriterium)
    throws KriteriumNichtVorhandenAusnahme,
    DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme,
    DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
        m_ZugriffProjekt.loeschenProjektkriterium(kriterium);
        loeschenKriteriumDaten(kriterium);
    }

    /**
     * Löscht projektbezogene Daten für ein Projekt aus der Datenbank.
     * 
     * @param projekt
     *          ProjektWO, das gelöscht werden soll.
     */
    private void loeschenProjektDaten(ProjektWO projekt) {
        // Cascades from top to bottom. It removes staff assignments, attributes and the note, then
        // for each version its data (alternatives, criteria, ratings, notes), and finally the
        // versions themselves. A null project is ignored.
        if (projekt != null) {
            // Lösche Projektmitarbeiter-Zuordnungen
            m_ZugriffProjekt.loeschenProjektmitarbeiter(projekt.holenID());
            // Lösche ProjektAttribute
            m_ZugriffProjekt.loeschenProjektattribute(projekt.holenID());
            // Lösche Notiz
            if (projekt.holenNotizId() != null) {
                // A note that cannot be deleted is only logged, so the rest of the cascade still
                // runs.
                try {
                    FachlicheUnterstuetzung.holenNotizverwaltung().loeschenNotiz(
                            projekt.holenNotizId());
                }
                catch (NotizverwaltungNichtVorhandenAusnahme e) {
                    // wird protokolliert
                    Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
                }
            }
            // lösche die Daten aller Versionen, danach die Versionen selbst
            VersionIOListe versionen = m_ZugriffProjekt
            .lesenVersionInfoListe(projekt.holenID());
            for (int i = 0; i < versionen.holenAnzahl(); i++) {
                // Each version is read in full, because its notes and alternatives are needed for
                // the cascade.
                loeschenVersionDaten(m_ZugriffProjekt.lesenVersion(versionen
                        .holenVersionInfo(i).holenID()));
            }
            m_ZugriffProjekt.loeschenVersionen(projekt.holenID());
        }
    }

    /**
     * Löscht versionsbezogene Daten für eine Version aus der Datenbank.
     * 
     * @param version
     *          VersionWO, das gelöscht werden soll.
     */
    private void loeschenVersionDaten(VersionWO version) {
        if (version != null) {
            // Lösche Notizen
            if (version.holenNotizId() != null) {
                try {
                    FachlicheUnterstuetzung.holenNotizverwaltung().loeschenNotiz(
                            version.holenNotizId());
                }
                catch (NotizverwaltungNichtVorhandenAusnahme e) {
                    // wird protokolliert
                    Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
                }
            }
            AlternativeIOListe alternativen = m_ZugriffProjekt
            .lesenAlternativenInfoListe(version.holenID());
            // Alternative data is removed before the alternatives themselves are deleted by
            // version ID.
            for (int i = 0; i < alternativen.holenAnzahl(); i++) {
                loeschenAlternativeDaten(m_ZugriffProjekt.lesenAlternative(alternativen
                        .holenAlternativeInfo(i).holenID()));
            }
            m_ZugriffProjekt.loeschenAlternativen(version.holenID());
        }
    }

    /**
     * Löscht alternativenbezogene Daten für eine Alternative aus der Datenbank.
     * 
     * @param alternative
     *          AlternativeWO, das gelöscht werden soll.
     */
    private void loeschenAlternativeDaten(AlternativeWO alternative) {
        if (alternative != null) {
            // Lösche Notiz:
            if (alternative.holenNotizId() != null) {
                try {
                    FachlicheUnterstuetzung.holenNotizverwaltung().loeschenNotiz(
                            alternative.holenNotizId());
                }
                catch (NotizverwaltungNichtVorhandenAusnahme e) {
                    // wird protokolliert
                    Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
                }
            }
            // lösche Projektkriterien (Daten)
            ProjektkriteriumIOListe kriterien = m_ZugriffProjekt
            .lesenProjektkriterienInfoListe(alternative.holenID());
            for (int i = 0; i < kriterien.holenAnzahl(); i++) {
                // A failure on one criterion is logged and the loop goes on, so the remaining
                // criteria are still cleaned up. All criteria of the alternative are deleted
                // afterwards in any case.
                try {
                    loeschenKriteriumDaten(m_ZugriffProjekt
                            .lesenProjektkriterium(kriterien.holenProjektKriteriumInfo(i)
                                    .holenID()));
                }
                catch (FachlicheAusnahme e) {
                    // wird protokolliert
                    Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
                }
            }
            m_ZugriffProjekt.loeschenProjektkriterien(alternative.holenID());
        }
    }

    /**
     * Löscht kriterienbezogene Daten für ein Projektkriterium aus der Datenbank.
     * 
     * @param kriterium
     *          ProjektkriteriumWO, das gelöscht werden soll.
     */
    private void loeschenKriteriumDaten(ProjektkriteriumWO kriterium) {
        if (kriterium != null) {
            // Notiz löschen:
            if (kriterium.holenNotizID() != null) {
                try {
                    FachlicheUnterstuetzung.holenNotizverwaltung().loeschenNotiz(
                            kriterium.holenNotizID());
                }
                catch (NotizverwaltungNichtVorhandenAusnahme e) {
                    // wird protokolliert
                    Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
                }
            }
            // lösche Bewertungen
            m_ZugriffProjekt.loeschenMonetaereBewertungen(kriterium.holenID());
            // lösche Bewertungen
            m_ZugriffProjekt.loeschenQualitativeBewertungen(kriterium.holenID());
        }
    }

    /**
     * Setzt den Datenbankzugriff (hinsichtlich der Transaktionssteuerung) auf
     * gültig.
     */
    public void gueltigsetzen() {
        // The switch is only passed on to the access object. Callers decide when the changes are
        // marked valid or reset; this class never does.
        m_ZugriffProjekt.gueltigsetzen();
    }

    /**
     * Setzt den Datenbankzugriff (hinsichtlich der Transaktionssteuerung) auf
     * ungültig.
     */
    public void zuruecksetzen() {
        m_ZugriffProjekt.zuruecksetzen();
    }

    /**
     * Liefert "wahr", wenn es Projekte gibt, die den Katalog mit der übergebenen
     * ID nutzen.
     * 
     * @param katalogId
     *          ID des Katalogs, für den gesucht wird.
     * @return true, wenn ein Projekt existiert, das den Katalog mit der übergebene
     *         ID nutzt.
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     */
    public boolean istKatalogVerwendet(Integer katalogId)
    throws DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
        // Every project is loaded in full until one uses the catalog. The loop stops at the first
        // match.
        ProjektIOListe pil = m_ZugriffProjekt.lesenProjektInfoListe();
        for (int i = 0; i < pil.holenAnzahl(); i++) {
            try {
                ProjektWO projekt = m_ZugriffProjekt.lesenProjekt(pil.holenProjektInfo(i)
                        .holenID());
                if (projekt.holenKriterienkatalogInfo().holenID().equals(katalogId))
                    return true;
            }
            catch (KatalogNichtVorhandenAusnahme ausnahme) {
                // Die Prüfung auf vorhandene Kataloge obliegt der Kataloginformation
                // die hier aber nicht freigegeben werden soll.
            }
        }
        return false;
    }

    /**
     * Liest alle vorhandenen Projekte (ProjektIO's) in der Datenbank.
     * 
     * @return ProjektIOListe aller vorhandenen Projekte.
     */
    public ProjektIOListe holenProjektInfoListe() {
        return m_ZugriffProjekt.lesenProjektInfoListe();
    }

    /**
     * Liest alle Projekte (IO's) einer Projektverwaltung in der Datenbank. Es wird
     * nur eine Liste mit Projektdaten erstellt, die den übergebenen Katalog
     * nutzen.
     * 
     * @param katalog
     *          Katalog, nach dem gesucht wird.
     * @return Part der Projektdaten, die den übergebenen Katalog nutzen.
     */
    public ProjektIOListe holenProjektInfoListe(KatalogIO katalog) {
        return m_ZugriffProjekt.lesenProjektInfoListe(katalog);
    }

    /**
     * Liest alle Projekte (IO's) einer Projektverwaltung in der Datenbank. Ist
     * der angemeldete Benutzer kein Projektleiter, wird nur eine Liste mit den
     * Projekten geliefert, denen der übergebene Benutzer zugeordnet ist. Sonst
     * wird immer die gesamte Liste geliefert.
     * 
     * @param benutzer
     *          zur Suche, wenn der angemeldete Benutzer kein Projektleiter ist.
     * @return Alle Projekte, auf die der Benutzer zugreifen darf.
     * @throws ProjektNichtVorhandenAusnahme
     * @throws KatalogNichtVorhandenAusnahme
     * @throws BenutzerNichtAngemeldetAusnahme
     *           wenn kein Benutzer angemeldet wurde.
     * @throws BenutzerNichtVorhandenAusnahme
     *           wenn der Benutzer nicht in der DB vorhanden ist.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     */
    public ProjektIOListe holenProjektInfoListe(BenutzerWO benutzer)
    throws ProjektNichtVorhandenAusnahme, KatalogNichtVorhandenAusnahme,
    BenutzerNichtAngemeldetAusnahme, BenutzerNichtVorhandenAusnahme,
    DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme {
        ProjektIOListe alleProjekte = m_ZugriffProjekt.lesenProjektInfoListe();
        ProjektIOListe berechtigteProjekte;
        // Project leaders get the full list, the same instance as read. Everyone else gets only
        // the projects where they are listed as staff, which takes one staff query per project.
        if (!WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerProjektleiter()) {
            // Der Benutzer darf nur die Projekte auswählen, die ihm zugeordnet
            // wurden, oder wenn er Projektleiter ist.
            berechtigteProjekte = new ProjektIOListe();
            for (int i = 0; i < alleProjekte.holenAnzahl(); i++) {
                ProjektIO projektInfo = alleProjekte.holenProjektInfo(i);
                ProjektmitarbeiterIOListe mitarbeiter = holenProjektmitarbeiterListe(projektInfo
                        .holenID());
                for (int m = 0; m < mitarbeiter.holenAnzahl(); m++) {
                    if (mitarbeiter.holenProjektmitarbeiterInfo(m).holenBenutzerId()
                            .equals(benutzer.holenID())) {
                        berechtigteProjekte.hinzufuegen(projektInfo);
                        break;
                    }
                }
            }
        } else {
            berechtigteProjekte = alleProjekte;
        }
        return berechtigteProjekte;
    }

    /**
     * Liefert die Liste mit allen VersionIOs in der Datenbank, die zum Projekt
     * gehören.
     * 
     * @param projektId
     *          Projekt zu welchem die Versionen gesucht werden.
     * @return VersionIOListe der vorhandenen Versionen.
     */
    public VersionIOListe holenVersionInfoListe(Integer projektId) {
        return m_ZugriffProjekt.lesenVersionInfoListe(projektId);
    }

    /**
     * Liefert die Liste mit allen AlternativenIO's in der Datenbank, die zur
     * Version gehören.
     * 
     * @param versionId
     *          Version zu welcher die Alternativen gesucht werden.
     * @return AlternativenIOListe der vorhandenen Alternativen.
     */
    public AlternativeIOListe holenAlternativenInfoListe(Integer versionId) {
        return m_ZugriffProjekt.lesenAlternativenInfoListe(versionId);
    }

    /**
     * Liest ein Projekt aus der Datenbank.
     * 
     * @param name
     *          Name des gesuchten Projekts.
     * @return ProjektWO
     * @throws ProjektNichtVorhandenAusnahme
     *           Projekt ist nicht in der Datenbank vorhanden.
     * @throws AktuelleVersionNichtVorhandenAusnahme
     *           Es ist keine aktuelle Version in der DB vorhanden.
     * @throws AktuelleAlternativeNichtVorhandenAusnahme
     * @throws BenutzerNichtVorhandenAusnahme
     * @throws BenutzerNichtAngemeldetAusnahme
     * @throws KatalogNichtVorhandenAusnahme
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     */
    public ProjektWO holenProjekt(String name) throws ProjektNichtVorhandenAusnahme,
    AktuelleVersionNichtVorhandenAusnahme,
    AktuelleAlternativeNichtVorhandenAusnahme, BenutzerNichtVorhandenAusnahme,
    BenutzerNichtAngemeldetAusnahme, KatalogNichtVorhandenAusnahme,
    DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
        ProjektWO pwo = m_ZugriffProjekt.lesenProjekt(name);
        if (pwo == null)
            throw new ProjektNichtVorhandenAusnahme(name);
        return holenProjektDaten(pwo);
    }

    /**
     * Liest ein Projekt aus der Datenbank.
     * 
     * @param id
     *          ID des gesuchten Projekts.
     * @return ProjektWO
     * @throws ProjektNichtVorhandenAusnahme
     *           Kein Projekt mit der übergebenen ID in der Datenbank vorhanden.
     * @throws AktuelleVersionNichtVorhandenAusnahme
     *           Es ist keine aktuelle Version in der Datenbank vorhanden.
     * @throws AktuelleAlternativeNichtVorhandenAusnahme
     *           Alternative nicht vorhanden.
     * @throws BenutzerNichtVorhandenAusnahme
     *           Benutzer nicht vorhanden.
     * @throws BenutzerNichtAngemeldetAusnahme
     *           Benutzer ist nicht angemeldet.
     * @throws KatalogNichtVorhandenAusnahme
     *           Kriterienkatalog nicht vorhanden.
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Datenbanktreiber ist nicht vorhanden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Datenbankverbindung konnte nicht hergestellt werden.
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     */
    public ProjektWO holenProjekt(Integer id) throws ProjektNichtVorhandenAusnahme,
    AktuelleVersionNichtVorhandenAusnahme,
    AktuelleAlternativeNichtVorhandenAusnahme, BenutzerNichtVorhandenAusnahme,
    BenutzerNichtAngemeldetAusnahme, KatalogNichtVorhandenAusnahme,
    DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
        ProjektWO pwo = m_ZugriffProjekt.lesenProjekt(id);
        if (pwo == null)
            throw new ProjektNichtVorhandenAusnahme(String.valueOf(id));
        return holenProjektDaten(pwo);
    }

    /**
     * Ergänzt das übergebene ProjektWO um aktuelle Version, aktuelle
     * Alternative, Projektattribute und Projektmitarbeiter.
     * 
     * @param projekt
     *          Projekt, für das die Daten geholt werden sollen.
     * @return ProjektWO mit Daten.
     * @throws AktuelleVersionNichtVorhandenAusnahme
     * @throws AktuelleAlternativeNichtVorhandenAusnahme
     * @throws BenutzerNichtVorhandenAusnahme
     * @throws BenutzerNichtAngemeldetAusnahme
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     */
    private ProjektWO holenProjektDaten(ProjektWO projekt)
    throws AktuelleVersionNichtVorhandenAusnahme,
    AktuelleAlternativeNichtVorhandenAusnahme,
    DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtVorhandenAusnahme,
    BenutzerNichtAngemeldetAusnahme {
        // Bei fehlender aktueller Version oder Alternative abbrechen
        VersionWO version = m_ZugriffProjekt.lesenAktuelleVersion(projekt.holenID());
        // A project without a current version or current alternative cannot be loaded, and the
        // exception names the project or version.
        if (version == null)
            throw new AktuelleVersionNichtVorhandenAusnahme(projekt.holenName());
        AlternativeWO alternative = m_ZugriffProjekt.lesenAktuelleAlternative(version
                .holenID());
        if (alternative == null)
            throw new AktuelleAlternativeNichtVorhandenAusnahme(version.holenName());

        version.setzenAktuelleAlternative(alternative);
        projekt.setzenAktuelleVersion(version);
        // hole Projektattribute
        projekt.setzenProjektattribute(m_ZugriffProjekt.lesenProjektattribute(projekt
                .holenID()));
        // hole Projektmitarbeiter
        projekt.setzenMitarbeiter(m_ZugriffProjekt
                .lesenProjektmitarbeiterInfoListe(projekt.holenID()));
        return projekt;
    }

    /**
     * Liest alle Projektattribute eines Projekts aus der Datenbank.
     * 
     * @param projektId
     *          ID des Projekts zu welchem die Projektattribute gesucht werden.
     * @return ProjektattributWOListe mit den vorhanden Projektattributen.
     */
    public ProjektattributWOListe holenProjektattributListe(Integer projektId) {
        return m_ZugriffProjekt.lesenProjektattribute(projektId);
    }

    /**
     * Liest eine Version aus der Datenbank.
     * 
     * @param id
     *          ID der gesuchten Version.
     * @return VersionWO
     * @throws VersionNichtVorhandenAusnahme
     *           Version nicht vorhanden.
     * @throws AktuelleAlternativeNichtVorhandenAusnahme
     *           die aktuelle Alternative ist nicht in der DB vorhanden.
     */
    public VersionWO holenVersion(Integer id) throws VersionNichtVorhandenAusnahme,
    AktuelleAlternativeNichtVorhandenAusnahme {
        // A version is only returned together with its current alternative. Without one, loading
        // fails.
        VersionWO version = m_ZugriffProjekt.lesenVersion(id);
        if (version == null)
            throw new VersionNichtVorhandenAusnahme(String.valueOf(id));
        AlternativeWO alternative = m_ZugriffProjekt.lesenAktuelleAlternative(version
                .holenID());
        if (alternative == null)
            throw new AktuelleAlternativeNichtVorhandenAusnahme(version.holenName());
        version.setzenAktuelleAlternative(alternative);
        return version;
    }

    /**
     * Liest eine Alternative aus der Datenbank.
     * 
     * @param id
     *          ID der gesuchten Alternative.
     * @return AlternativeWO
     * @throws AlternativeNichtVorhandenAusnahme
     *           Alternative nicht vorhanden.
     */
    public AlternativeWO holenAlternative(Integer id)
    throws AlternativeNichtVorhandenAusnahme {
        AlternativeWO alternative = m_ZugriffProjekt.lesenAlternative(id);
        if (alternative == null)
            throw new AlternativeNichtVorhandenAusnahme(String.valueOf(id));
        return alternative;
    }

    /**
     * Liest alle Projektkriterien der Alternative mit der angegebenen ID aus der
     * Datenbank. Dabei werden auch alle Bewertungen des entsprechenden
     * Projektkriteriums mit ausgelesen.
     * 
     * @param alternativeId
     *          ID der Alternative.
     * @return ProjektkriteriumWOListe das unter der angegebenen Alternative
     *         (AlternativenID) gespeichert wurde.
     * @throws KriteriumNichtVorhandenAusnahme
     * 
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     */
    public ProjektkriteriumWOListe holenProjektkriterienListe(Integer alternativeId)
    throws KriteriumNichtVorhandenAusnahme,
    DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
        Assert.isNotNull(alternativeId,
                new StringBuffer().append(getClass()).append(
                ":holenProjektkriterienListe:alternativeId").toString());
        ProjektkriteriumWOListe kriterienliste = m_ZugriffProjekt
        .lesenProjektkriterien(alternativeId);
        // Ratings are attached by type: a list for monetary criteria, a single rating for
        // qualitative ones. Other types are returned without ratings.
        for (int i = 0; i < kriterienliste.holenAnzahl(); i++) {
            ProjektkriteriumWO kriterium = kriterienliste.holenProjektkriterium(i);
            if (kriterium instanceof MonetaeresProjektkriteriumWO) {
                // monetäres Kriterium
                MonetaereBewertungWOListe bewL = m_ZugriffProjekt
                .lesenMonetaereBewertungen(kriterium.holenID());
                ((MonetaeresProjektkriteriumWO)kriterium).setzenBewertungen(bewL);
            } else if (kriterium instanceof QualitativesProjektkriteriumWO) {
                // qualitatives Kriterium
                QualitativeBewertungWO bew = m_ZugriffProjekt
                .lesenQualitativeBewertung(kriterium.holenID());
                ((QualitativesProjektkriteriumWO)kriterium).setzenBewertung(bew);
            }
        }
        return kriterienliste;
    }

    /**
     * Liefert die Liste mit den Projektmitarbeitern, die dem Projekt mit der
     * übergebenen ID zugeordnet sind.
     * 
     * @param projektId
     *          ProjektId des Projekts für das die Mitarbeiter gesucht werden.
     * @return ProjektmitarbeiterIOListe der zugeordneten Mitarbeiter.
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws BenutzerNichtVorhandenAusnahme
     *           Benutzer nicht vorhanden.
     * @throws BenutzerNichtAngemeldetAusnahme
     *           Benutzer ist nicht angemeldet.
     */
    public ProjektmitarbeiterIOListe holenProjektmitarbeiterListe(Integer projektId)
    throws DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtVorhandenAusnahme,
    BenutzerNichtAngemeldetAusnahme {
        return m_ZugriffProjekt.lesenProjektmitarbeiterInfoListe(projektId);
    }

    /**
     * Liefert true, wenn zum Projekt bereits eine Version mit dem übergebenen
     * Namen existiert.
     * 
     * @param projekt
     *          ProjektWO im dem gesucht wird.
     * @param nameNeu
     *          Versionsname der gesucht wird.
     * @return true, wenn eine Version mit übergebenem Namen existiert.
     */
    public boolean istVersionVorhanden(ProjektWO projekt, String nameNeu) {
        VersionIOListe liste = m_ZugriffProjekt.lesenVersionInfoListe(projekt.holenID());
        // The name comparison is exact and case-sensitive against the stored text of each version.
        for (int i = 0; i < liste.holenAnzahl(); i++)
            if (liste.holen(i).holenText().equals(nameNeu))
                return true;
        return false;
    }

    /**
     * Liefert true, wenn zur Version bereits eine Alternative mit dem übergebenen
     * Namen existiert.
     * 
     * @param version
     *          VersionWO im der gesucht wird.
     * @param nameNeu
     *          Alternativenname der gesucht wird.
     * @return true, wenn eine Alternative mit übergebenem Namen existiert.
     */
    public boolean istAlternativeVorhanden(VersionWO version, String nameNeu) {
        AlternativeIOListe liste = m_ZugriffProjekt.lesenAlternativenInfoListe(version
                .holenID());
        // The name comparison is exact and case-sensitive against the stored text of each
        // alternative.
        for (int i = 0; i < liste.holenAnzahl(); i++)
            if (liste.holen(i).holenText().equals(nameNeu))
                return true;
        return false;
    }

    /**
     * Liefert true, wenn zum Projekt bereits ein Projektattribut mit dem
     * übergebenen Namen existiert.
     * 
     * @param projekt
     *          ProjektWO im dem gesucht wird.
     * @param name
     *          Projektattributname der gesucht wird.
     * @return true, wenn eine Projektattribut mit übergebenem Namen existiert.
     */
    public boolean istProjektattributVorhanden(ProjektWO projekt, String name) {
        ProjektattributWOListe attribute = m_ZugriffProjekt
        .lesenProjektattribute(projekt.holenID());
        // A missing attribute list counts as no attribute with that name.
        if (attribute != null) {
            for (int i = 0; i < attribute.holenAnzahl(); i++)
                if (attribute.holenProjektattribut(i).holenName().equals(name))
                    return true;
            return false;
        } else
            return false;
    }

    /**
     * Liest alle Versionen, die nicht gesperrt sind, einer Projektverwaltung in
     * der Datenbank
     * 
     * @param projektId
     * @return VersionIOListe
     */
    public VersionIOListe holenVersionOhneSperreInfoListe(Integer projektId) {
        return m_ZugriffProjekt.lesenVersionInfoListe(projektId, Boolean.FALSE);
    }

    /**
     * Liest alle Alternativen einer Version, die nicht gesperrt sind, einer
     * Projektverwaltung in der Datenbank
     * 
     * @param versionId
     * @return AlternativenIOListe
     */
    public AlternativeIOListe holenAlternativenOhneSperreInfoListe(Integer versionId) {
        return m_ZugriffProjekt.lesenAlternativenInfoListe(versionId, Boolean.FALSE);
    }

    /**
     * Returns 0 when the project has no versions. Every listed version must have a number, since
     * it is unboxed without a null check. For example, 2, 5 and 3 give 5.
     */
    public Integer holenHoechsteVersionsnummer(Integer projektId) {
        VersionIOListe versionen = m_ZugriffProjekt.lesenVersionInfoListe(projektId);
        Integer nr = new Integer(0);
        for (int i = 0; i < versionen.holenAnzahl(); i++)
            if (versionen.holenVersionInfo(i).holenNummer().intValue() > nr.intValue())
                nr = versionen.holenVersionInfo(i).holenNummer();

        return nr;
    }

    /**
     * Returns 0 when the version has no alternatives. Otherwise it returns the largest alternative
     * number, and every number must be set.
     */
    public Integer holenHoechsteAlternativennummer(Integer versionsId) {
        AlternativeIOListe alternativen = m_ZugriffProjekt
        .lesenAlternativenInfoListe(versionsId);
        Integer nr = new Integer(0);
        for (int i = 0; i < alternativen.holenAnzahl(); i++)
            if (alternativen.holenAlternativeInfo(i).holenNummer().intValue() > nr
                    .intValue())
                nr = alternativen.holenAlternativeInfo(i).holenNummer();

        return nr;
    }

    public AlternativeIO holenAlternativeInfo(Integer alternativeId)
    throws AlternativeNichtVorhandenAusnahme {
        AlternativeIO aio = m_ZugriffProjekt.lesenAlternativeInfo(alternativeId);
        if (aio == null) {
            throw new AlternativeNichtVorhandenAusnahme(String.valueOf(alternativeId));
        }
        return aio;
    }

    public VersionIO holenVersionInfo(Integer versionsId)
    throws VersionNichtVorhandenAusnahme {
        VersionIO vio = m_ZugriffProjekt.lesenVersionInfo(versionsId);
        if (vio == null) {
            // Exception auswerfen
            throw new VersionNichtVorhandenAusnahme(String.valueOf(versionsId));
        }
        return vio;
    }

    public ProjektIO holenProjektInfo(Integer projektId)
    throws ProjektNichtVorhandenAusnahme {
        ProjektIOListe projekte = m_ZugriffProjekt.lesenProjektInfoListe();
        // This is a linear search over all projects. An unknown ID raises an exception instead of
        // returning null.
        for (int i = 0; i < projekte.holenAnzahl(); i++)
            if (projekte.holen(i).holenID().equals(projektId))
                return projekte.holenProjektInfo(i);
        // projekt nicht gefunden
        throw new ProjektNichtVorhandenAusnahme(projektId.toString());
    }

    /**
     * Liefert "wahr", wenn der übergebene Benutzer als Mitarbeiter in einem
     * Projekt zugeordnet ist.
     * 
     * @param benutzerID
     *          des Benutzers, für den gesucht wird.
     * @return true, wenn die Zuordnung besteht.
     */
    public boolean istBenutzerProjektMitarbeiter(Integer benutzerID) {
        // Any number of assignments above 0 counts as being staff.
        int anzahl = m_ZugriffProjekt.holenAnzahlZuordnungenMitarbeiter(benutzerID);
        if (anzahl > 0)
            return true;
        else
            return false;
    }

    /**
     * Liefert "wahr", wenn der übergebene Benutzer als Mitarbeiter im angegebenen
     * Projekt zugeordnet ist.
     * 
     * @param projekt
     *          in dem der Mitarbeiter gesucht werden soll.
     * @param benutzerID
     *          der gesucht werden soll.
     * @return true, wenn die Zuordnung besteht.
     */
    public boolean istBenutzerProjektMitarbeiter(ProjektWO projekt, Integer benutzerID) {
        int anzahl = m_ZugriffProjekt
        .holenAnzahlZuordnungenMitarbeiter(projekt, benutzerID);
        if (anzahl > 0)
            return true;
        else
            return false;
    }

    /**
     * Kopiert alle Kriterien (inkl. Notizen, Rechenblätter...) der übergebenen
     * alten Alternative in eine neu angelegte Alternative der übergebenen
     * Version.
     * 
     * @param alternativeAltInfo
     *          AlternativeIO der alten Alternative, die kopiert werden soll.
     * @param versionNeu
     *          VersionWO, zu der die neue Alternative gehören soll.
     * @param alternativeNeu
     *          liefert Name und Nummer der neuen Alternative.
     * @param alleNotizenKopieren
     *          true, wenn alle Notizen kopiert werden sollen.
     * @return Neue Alternative
     * @throws VersionNichtGesetztAusnahme
     * @throws AlternativeNameVorhandenAusnahme
     * @throws PflichtfeldNichtGefuelltAusnahme
     * @throws KriteriumNichtVorhandenAusnahme
     * @throws BerechnungenNichtVorhandenAusnahme
     * @throws AlternativeNichtVorhandenAusnahme
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     */
    public AlternativeWO kopierenAlternative(AlternativeIO alternativeAltInfo,
            VersionWO versionNeu, AlternativeWO alternativeNeu, boolean alleNotizenKopieren)
            throws VersionNichtGesetztAusnahme, AlternativeNameVorhandenAusnahme,
            PflichtfeldNichtGefuelltAusnahme, KriteriumNichtVorhandenAusnahme,
            BerechnungenNichtVorhandenAusnahme, AlternativeNichtVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme, DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
        // All three arguments are required. The number of alternativeNeu decides the new number;
        // null means the next free number.
        Assert.isNotNull(alternativeAltInfo,
                new StringBuffer().append(getClass()).append(
                ":kopierenAlternative:alternativeAltInfo").toString());
        Assert.isNotNull(alternativeNeu,
                new StringBuffer().append(getClass()).append(
                ":kopierenAlternative:alternativeNeu").toString());
        Assert.isNotNull(versionNeu,
                new StringBuffer().append(getClass()).append(
                ":kopierenAlternative:version").toString());
        AlternativeWO alternativeAlt = ProjektverwaltungModellFabrik
        .holenProjektInformation().holenAlternative(alternativeAltInfo.holenID());
        ProjektkriteriumWOListe kriterienAlt = new ProjektkriteriumWOListe();
        // Neue Alternative mit Name und Nummer der übergebenen Alternative und der
        // neuen Version belegen:
        IAlternativeErzeuger erzeuger = new AlternativeErzeuger();
        erzeuger.setzenName(alternativeNeu.holenName());
        erzeuger.setzenNummer(alternativeNeu.holenNummer());
        erzeuger.setzenVersion(versionNeu);
        erzeuger.setzenNotizId(kopierenNotiz(alternativeAlt.holenNotizId(),
                alleNotizenKopieren));
        erzeuger.setzenSperre(alternativeAlt.holenSperre());
        // The name and number come from alternativeNeu; the note and lock state come from the old
        // alternative. When the number is null, anlegenAlternative assigns the highest number in
        // the version plus one.
        alternativeNeu = erzeuger.erzeugenAlternative();
        // Alle Kriterien der alten Alternative
        kriterienAlt = ProjektverwaltungModellFabrik.holenProjektInformation()
        .holenProjektkriterienListe(alternativeAlt.holenID());
        // neue Alternative anlegen
        alternativeNeu = ProjektverwaltungModellFabrik.holenProjektModell()
        .anlegenAlternative(versionNeu, alternativeNeu);
        for (int k = 0; k < kriterienAlt.holenAnzahl(); k++) {
            // Alle Kriterien kopieren
            kopierenProjektkriterium(alternativeNeu.holenID(),
                    kriterienAlt.holenProjektkriterium(k), alleNotizenKopieren);
        }
        return alternativeNeu;
    }

    /**
     * Kopiert das übergebene Kriterium in die Datenbank. Es wird ein neue Id, für
     * ID, Rechenblatt, Bewertung, Formeln, Notizen, generiert.
     * 
     * @param alternativeID
     *          ID der Alternative, welche das Kriterium enthält.
     * @param kriterium
     *          das kopiert werden soll.
     * @param mitNotizen
     *          true, wenn alle Notizen kopiert werden sollen.
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     * @throws KriteriumNichtVorhandenAusnahme
     * @throws BerechnungenNichtVorhandenAusnahme
     */
    private void kopierenProjektkriterium(Integer alternativeID,
            ProjektkriteriumWO kriterium, boolean mitNotizen)
            throws BerechnungenNichtVorhandenAusnahme,
            KriteriumNichtVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme, DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
        ProjektkriteriumWO kriteriumNeu = null;
        // Wenn das Kriterium monetär ist, muss das MWO kopiert werden
        if (kriterium.istMonetaer()) {
            MonetaeresProjektkriteriumWO monKriterium = (MonetaeresProjektkriteriumWO)kriterium;
            // The copy gets new IDs for its note and calculation sheet. The guide value table is
            // passed by reference, not duplicated.
            MonetaeresProjektkriteriumWO monKriteriumNeu = new MonetaeresProjektkriteriumWO(
                    monKriterium.holenKatalogkriterium(), monKriterium
                    .istKostenKriterium());
            // Notizen werden neu angelegt und zugeordnet
            monKriteriumNeu.setzenNotizID(kopierenNotiz(monKriterium.holenNotizID(),
                    mitNotizen));
            // Rechenblätter werden neu angelegt und zugeordnet
            monKriteriumNeu
            .setzenRechenblattId(kopierenRechenblatt(monKriterium.holenRechenblattId()));
            // Richtwerttabelle wird übernommen
            monKriteriumNeu.setzenRichtwertTabelle(monKriterium.holenRichtwerttabelle());
            kriteriumNeu = m_ZugriffProjekt.anlegenProjektkriterium(alternativeID,
                    monKriteriumNeu);
            // Bewertungen kopieren und neu anlegen:
            kopierenBewertungen(kriteriumNeu.holenID(), monKriterium.holenBewertungen());
        } else {
            // Es ist ein QML
            QualitativesProjektkriteriumWO qualKriterium = (QualitativesProjektkriteriumWO)kriterium;
            QualitativesProjektkriteriumWO qualKriteriumNeu = new QualitativesProjektkriteriumWO(
                    qualKriterium.holenKatalogkriterium());
            qualKriteriumNeu.setzenNotizID(kopierenNotiz(qualKriterium.holenNotizID(),
                    mitNotizen));
            QualitativeBewertungWO bewertung = qualKriterium.holenBewertung();
            kriteriumNeu = m_ZugriffProjekt.anlegenProjektkriterium(alternativeID,
                    qualKriteriumNeu);
            if (bewertung != null) {
                // Only the factor is carried over. The new rating gets its own ID from
                // anlegenQualitativeBewertung. A criterion without a rating is copied without one.
                QualitativeBewertungWO bewertungNeu = new QualitativeBewertungWO();
                bewertungNeu.setzenFaktor(bewertung.holenFaktor());
                bewertung = m_ZugriffProjekt.anlegenQualitativeBewertung(kriteriumNeu
                        .holenID(), bewertungNeu);
            }
        }
    }

    /**
     * Eine neues Rechenblatt wird, mit den Daten eines vorhandenen Rechenblatts
     * (übergebene rechenblattId) erzeugt. Zurückgeliefert wird die ID des neuen
     * Rechenblatts.
     * 
     * @param rechenblattId
     *          ID des Rechenblatts, das kopiert werden soll.
     * @return ID des neuen Rechenblatts.
     * @throws BerechnungenNichtVorhandenAusnahme
     */
    private Integer kopierenRechenblatt(Integer rechenblattId)
    throws BerechnungenNichtVorhandenAusnahme, DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
        // A missing sheet stays missing, and the calculation module is not contacted at all.
        return rechenblattId == null
        ? null
        : FachlicheUnterstuetzung.holenBerechnungen().kopierenRechenblatt(
                rechenblattId);
    }

    /**
     * Kopiert die übergebenen monetären Bewertungen mit allen zugehörigen Daten
     * neu in die Datenbank, die dann dem übergebenen Kriterium zugeordnet wird.
     * Die ID der Bewertungen wird neu generiert. Alles, was möglich ist, wird
     * neu erzeugt.
     * 
     * @param kriteriumNeuId
     *          ID des Kriteriums, das die Bewertungen enhält.
     * @param bewertungen
     *          die kopiert werden sollen.
     * @return Liste der neuen Bewertungen.
     * @throws BerechnungenNichtVorhandenAusnahme
     */
    private MonetaereBewertungWOListe kopierenBewertungen(Integer kriteriumNeuId,
            MonetaereBewertungWOListe bewertungen)
            throws BerechnungenNichtVorhandenAusnahme {
        MonetaereBewertungWOListe listeNeu = new MonetaereBewertungWOListe();
        for (int i = 0; i < bewertungen.holenAnzahl(); i++) {
            MonetaereBewertungWO bewertungAlt = bewertungen.holenMonetaereBewertung(i);
            // The year, both amounts and both risks are copied as values. Formula IDs are replaced
            // by IDs of fresh formula copies, so the two criteria never share a formula.
            MonetaereBewertungWO bewertungNeu = new MonetaereBewertungWO(bewertungAlt
                    .holenJahr());
            bewertungNeu.setzenBetragHW(bewertungAlt.holenBetragHW());
            bewertungNeu.setzenBetragNH(bewertungAlt.holenBetragNH());
            bewertungNeu.setzenFormelHWId(kopierenFormel(bewertungAlt.holenFormelHWId()));
            bewertungNeu.setzenFormelNHId(kopierenFormel(bewertungAlt.holenFormelNHId()));
            bewertungNeu.setzenRisikoHW(bewertungAlt.holenRisikoHW());
            bewertungNeu.setzenRisikoNH(bewertungAlt.holenRisikoNH());
            listeNeu.hinzufuegen(m_ZugriffProjekt.anlegenMonetaereBewertung(
                    kriteriumNeuId, bewertungNeu));
        }
        return listeNeu;
    }

    /**
     * Kopiert die Formel zu der ID und legt die Kopierte Formel neu an.
     * 
     * @param formelId
     *          ID der Formel, die kopiert werden soll.
     * @return Id der neuen Formel.
     * @throws BerechnungenNichtVorhandenAusnahme
     */
    private Integer kopierenFormel(Integer formelId)
    throws BerechnungenNichtVorhandenAusnahme {

        // A null formula ID passes through as null. Only existing formulas are duplicated.
        return formelId == null
        ? null
        : FachlicheUnterstuetzung.holenBerechnungen().kopierenFormel(formelId);
    }

    /**
     * Kopiert die Daten des übergebenen Projekts in die Datenbank. Alle
     * Projektdaten (Daten eines bestehenden Projekts) werden kopiert wie
     * Versionen, Alternativen, Notizen, KriterienBewertungen. Nur der
     * Projektname wird neu vergeben.
     * 
     * @param projektAltInfo
     *          Projekt, das kopiert werden soll.
     * @param projektNeuName
     *          Name des neuen Projekt.
     * @param alleNotizenKopieren
     *          true, wenn alle Notizen kopiert werden sollen.
     * @return Neues angelegtes Projekt ProjektWO.
     * @throws AlternativeNichtVorhandenAusnahme
     * @throws VersionNichtVorhandenAusnahme
     * @throws AlternativeNichtGesetztAusnahme
     * @throws VersionNichtGesetztAusnahme
     * @throws JahresZahlUngueltigAusnahme
     * @throws FeldNichtGefuelltAusnahme
     * @throws BasisjahrUngueltigAusnahme
     * @throws StartdatumNichtVorEndedatumAusnahme
     * @throws BerechnungenNichtVorhandenAusnahme
     * @throws KriteriumNichtVorhandenAusnahme
     * @throws PflichtfeldNichtGefuelltAusnahme
     * @throws KatalogNichtVorhandenAusnahme
     * @throws AlternativeNameVorhandenAusnahme
     * @throws VersionsNameVorhandenAusnahme
     * @throws DatensatzGeloeschtAusnahme
     * @throws DatensatzGeaendertAusnahme
     * @throws AktuelleAlternativeNichtVorhandenAusnahme
     * @throws AktuelleVersionNichtVorhandenAusnahme
     * @throws ProjektNichtVorhandenAusnahme
     * @throws LetzteVersionInProjektAusnahme
     * @throws BenutzerNichtVorhandenAusnahme
     * @throws BenutzerNichtAngemeldetAusnahme
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     * @throws ProjektNameVorhandenAusnahme
     */
    public ProjektWO kopierenProjekt(ProjektIO projektAltInfo, String projektNeuName,
            boolean alleNotizenKopieren) throws ProjektNameVorhandenAusnahme,
            StartdatumNichtVorEndedatumAusnahme, BasisjahrUngueltigAusnahme,
            FeldNichtGefuelltAusnahme, JahresZahlUngueltigAusnahme,
            VersionNichtGesetztAusnahme, AlternativeNichtGesetztAusnahme,
            VersionNichtVorhandenAusnahme, AlternativeNichtVorhandenAusnahme,
            AlternativeNameVorhandenAusnahme, VersionsNameVorhandenAusnahme,
            PflichtfeldNichtGefuelltAusnahme, KriteriumNichtVorhandenAusnahme,
            BerechnungenNichtVorhandenAusnahme, LetzteVersionInProjektAusnahme,
            ProjektNichtVorhandenAusnahme, AktuelleVersionNichtVorhandenAusnahme,
            AktuelleAlternativeNichtVorhandenAusnahme, BenutzerNichtVorhandenAusnahme,
            BenutzerNichtAngemeldetAusnahme, DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme, KatalogNichtVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
        // The old project is loaded in full, so it must have a current version and a current
        // alternative. Otherwise the copy fails before anything is stored.
        Assert.isNotNull(projektAltInfo,
                new StringBuffer().append(getClass()).append(
                ":kopierenProjekt:projektAltInfo").toString());
        Assert.isNotNull(projektNeuName,
                new StringBuffer().append(getClass()).append(
                ":kopierenProjekt:projektNeuName").toString());
        ProjektWO projektAlt = holenProjekt(projektAltInfo.holenID());
        VersionWO aktuelleVersionAlt = projektAlt.holenAktuelleVersion();
        // The returned alternative is not used. The old current alternative is read again per
        // version in kopierenVersion.
        aktuelleVersionAlt.holenAktuelleAlternative();
        // Platzhalter für Version und Alternative, bis die Versionen kopiert sind
        IAlternativeErzeuger erzeugerAlternative = new AlternativeErzeuger();
        erzeugerAlternative.setzenNummer(new Integer(0));
        erzeugerAlternative.setzenName("Dummy");
        IVersionErzeuger erzeugerVersion = new VersionErzeuger();
        erzeugerVersion.setzenNummer(new Integer(0));
        erzeugerVersion.setzenName("Dummy");
        erzeugerVersion.setzenAktuelleAlternative(erzeugerAlternative.erzeugenAlternative());
        IProjektErzeuger erzeugerProjekt = new ProjektErzeuger();
        erzeugerProjekt.setzenProjekt(projektAlt);
        erzeugerProjekt.setzenName(projektNeuName);
        // Notiz des alten Projekts kopieren
        erzeugerProjekt.setzenNotizId(kopierenNotiz(projektAlt.holenNotizId(),
                alleNotizenKopieren));
        erzeugerProjekt.setzenAktuelleVersion(erzeugerVersion.erzeugenVersion());
        ProjektWO neuesProjekt = erzeugerProjekt.erzeugenProjekt();
        // The copy is first stored with a placeholder version holding a placeholder alternative,
        // both numbered 0. Their numbers are not null, so anlegenProjekt keeps them. This
        // placeholder is the project's current version until the matching copied version replaces
        // it below.
        neuesProjekt = anlegenProjekt(neuesProjekt);
        // jetzt alle Versionen übernehmen
        VersionIOListe versionenAlt = holenVersionInfoListe(projektAlt.holenID());
        // The versions are copied in list order. Each copy keeps the old version's number and
        // name.
        for (int v = 0; v < versionenAlt.holenAnzahl(); v++) {
            VersionWO version = holenVersion(versionenAlt.holenVersionInfo(v).holenID());
            version = kopierenVersion(versionenAlt.holenVersionInfo(v), neuesProjekt,
                    version, alleNotizenKopieren);
            // Versions are matched by name, not by ID, because the copy has new IDs.
            // kopierenVersion keeps the name of the old version, so the copy of the old current
            // version is found here.
            if (aktuelleVersionAlt.holenName().equals(version.holenName())) {
                // neue gleiche Version als aktuelle Version setzen
                VersionWO av = neuesProjekt.holenAktuelleVersion();
                neuesProjekt.setzenAktuelleVersion(version);
                // und altenDummy löschen
                neuesProjekt = aktualisierenProjektkopfdaten(neuesProjekt);
                // av is the placeholder read before the switch. Only the first matching version
                // deletes it. A second version with the same name would try to delete the same
                // placeholder again.
                loeschenVersion(av, neuesProjekt.holenID());
            }
        }
        return neuesProjekt;
    }

    /**
     * Kopiert die Daten der übergebenen Version in die Datenbank. Alle
     * Versiondaten (Daten einer bestehenden Version) werden kopiert wie
     * Alternativen, Notizen, KriterienBewertungen. Name und Nummer der Version werden aus der
     * übergebenen neuen Version übernommen.
     * 
     * @param versionAltInfo
     *          Version, die kopiert werden soll.
     * @param projekt
     *          Projekt, in das kopiert werden soll.
     * @param versionNeu
     *          liefert Name und Nummer der neuen Version.
     * @param alleNotizenKopieren
     *          true, wenn alle Notizen kopiert werden sollen.
     * @return Neu angelegte Version VersionWO.
     * @throws VersionNichtVorhandenAusnahme
     * @throws AktuelleAlternativeNichtVorhandenAusnahme
     * @throws VersionNichtGesetztAusnahme
     * @throws AlternativeNichtVorhandenAusnahme
     * @throws AlternativeNameVorhandenAusnahme
     * @throws AlternativeNichtGesetztAusnahme
     * @throws VersionsNameVorhandenAusnahme
     * @throws PflichtfeldNichtGefuelltAusnahme
     * @throws KriteriumNichtVorhandenAusnahme
     * @throws BerechnungenNichtVorhandenAusnahme
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *           Treiber für die Datenbank wurde nicht gefunden.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *           Verbindung zur Datenbank konnte nicht hergestellt werden.
     * @throws ZugriffVerweigertAusnahme
     *           Sicherheitsverletzung.
     */
    public VersionWO kopierenVersion(VersionIO versionAltInfo, ProjektWO projekt,
            VersionWO versionNeu, boolean alleNotizenKopieren)
            throws VersionNichtVorhandenAusnahme,
            AktuelleAlternativeNichtVorhandenAusnahme, VersionNichtGesetztAusnahme,
            AlternativeNichtVorhandenAusnahme, AlternativeNameVorhandenAusnahme,
            AlternativeNichtGesetztAusnahme, VersionsNameVorhandenAusnahme,
            PflichtfeldNichtGefuelltAusnahme, KriteriumNichtVorhandenAusnahme,
            BerechnungenNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme, DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
        Assert.isNotNull(versionAltInfo,
                new StringBuffer().append(getClass()).append(
                ":kopierenVersion:versionAltInfo").toString());
        Assert.isNotNull(projekt, new StringBuffer().append(getClass()).append(
                ":kopierenVersion:projekt").toString());
        Assert.isNotNull(versionNeu, new StringBuffer().append(getClass()).append(
                ":kopierenVersion:versionNeu").toString());
        VersionWO versionAlt = holenVersion(versionAltInfo.holenID());
        AlternativeWO aktuelleAlternativeAlt = versionAlt.holenAktuelleAlternative();
        IAlternativeErzeuger erzeugerAlternative = new AlternativeErzeuger();
        erzeugerAlternative.setzenName(aktuelleAlternativeAlt.holenName());
        erzeugerAlternative.setzenNummer(aktuelleAlternativeAlt.holenNummer());
        erzeugerAlternative.setzenNotizId(kopierenNotiz(aktuelleAlternativeAlt
                .holenNotizId(), alleNotizenKopieren));
        erzeugerAlternative.setzenSperre(aktuelleAlternativeAlt.holenSperre());
        AlternativeWO alternativeNeu = erzeugerAlternative.erzeugenAlternative();
        IVersionErzeuger erzeuger = new VersionErzeuger();
        erzeuger.setzenName(versionNeu.holenName());
        erzeuger.setzenNummer(versionNeu.holenNummer());
        erzeuger.setzenAktuelleAlternative(alternativeNeu);
        erzeuger.setzenNotizId(kopierenNotiz(versionAlt.holenNotizId(),
                alleNotizenKopieren));
        erzeuger.setzenProjekt(projekt);
        VersionWO version = erzeuger.erzeugenVersion();
        // The numbers of the current alternative and of the new version are set, so anlegenVersion
        // keeps them.
        version = anlegenVersion(projekt, version);
        // Projektkriterien kopieren
        ProjektkriteriumWOListe kriterienAlt = holenProjektkriterienListe(aktuelleAlternativeAlt
                .holenID());
        for (int k = 0; k < kriterienAlt.holenAnzahl(); k++) {
            kopierenProjektkriterium(version.holenAktuelleAlternative().holenID(),
                    kriterienAlt.holenProjektkriterium(k), alleNotizenKopieren);
        }
        // nun noch alle nicht aktuelle Alternativen
        AlternativeIOListe alternativenAlt = ProjektverwaltungModellFabrik
        .holenProjektInformation().holenAlternativenInfoListe(versionAltInfo.holenID());
        for (int a = 0; a < alternativenAlt.holenAnzahl(); a++) {
            if (!alternativenAlt.holenAlternativeInfo(a).holenID().equals(
                    aktuelleAlternativeAlt.holenID())) {
                AlternativeWO alternative = holenAlternative(alternativenAlt
                        .holenAlternativeInfo(a).holenID());
                // The old alternative is passed as alternativeNeu only to supply its name and
                // number. kopierenAlternative builds and stores a fresh alternative under the new
                // version.
                alternative = kopierenAlternative(alternativenAlt.holenAlternativeInfo(a),
                        version, alternative, alleNotizenKopieren);
            }
        }
        return version;
    }

    /**
     * Returns null in three cases: copying is not requested, there is no note, or the note
     * management fails to copy. A failed copy is swallowed, so the caller gets an entity without a
     * note instead of an exception.
     */
    private Integer kopierenNotiz(Integer notizID, boolean alleNotizenKopieren) {
        Integer notizNeu = null;
        if (alleNotizenKopieren) {
            if (notizID != null) {
                try {
                    notizNeu = FachlicheUnterstuetzung.holenNotizverwaltung()
                    .kopierenNotiz(notizID);
                }
                catch (FachlicheAusnahme ausnahme) {
                    // Fehler beim Kopieren: die neue Notiz bleibt leer
                }
            }
        }
        return notizNeu;
    }

}
