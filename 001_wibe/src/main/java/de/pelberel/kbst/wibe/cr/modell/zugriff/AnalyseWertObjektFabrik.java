package de.pelberel.kbst.wibe.cr.modell.zugriff;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.WiBeZeichenkettenlaengen;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.cr.modell.AnalyseIO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseelementWO;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchseIO;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;

/**
 * Eine Fabrik, die Analysen und Analysenelementen in Wertestufe zurückgibt, die die abgefragten
 * Informationen beinhalten. Diese sind die Meta-Informationen und keine Massendaten.
 * 
 */

public class AnalyseWertObjektFabrik implements SqlKonstanten
{
    /**
     * Erzeugt eine Analyse auf Wertestufe (WO).
     * @param persistable Datenbankzugriffsobjekt, das die zu benutzenden Struktur inne hat.
     * @return die Analyse
     * @throws KatalogNichtVorhandenAusnahme
     * @throws ZugriffVerweigertAusnahme
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     */
    static AnalyseWO erzeugenAnalyseWO(Persistable persistable)
            throws KatalogNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
        // Holen der Katalogwertobjekte.

        Map properties = persistable.getProperties();

        // KATALOGID must be in the row, and both AnalyseAbfrager queries select it.
        Integer id = (Integer) properties.get("KATALOGID");

        KatalogIO katalogInfo = WiBeFabrik.holenKatalogInformation().holenKatalogInfo(id);

        // Der Katalog wird geladen, das Ergebnis selbst wird hier nicht benötigt.

        WiBeFabrik.holenKatalogInformation().holenKatalog(id);

        // The change time comes from the AENDERUNGSZEIT_ALT alias and becomes the old time that
        // AnalysePO later copies for matching writes.
        AnalyseWO analyse = new AnalyseWO((Integer) properties.get("ANALYSEID"),
                (Timestamp) properties.get("AENDERUNGSZEIT_ALT"), (String) properties.get("NAME"),
                katalogInfo);

        analyse.setzenBezeichnung((String) properties.get("BEZEICHNUNG"));

        analyse.setzenStartachseX((BigDecimal) properties.get("STARTACHSEX"));
        analyse.setzenStartachseY((BigDecimal) properties.get("STARTACHSEY"));

        // id is reused, now for the Kennwert of the X axis.
        id = (Integer) properties.get("KENNWERTGRUPPEIDX");
        // Length 30 as in AnalysePO, so names read and names written agree.
        analyse.setzenKennwertX(new KennwertAchseIO(id, WiBeZeichenkettenlaengen.formatieren(
                (String) properties.get("KENNWERTNAMEX"), 30)));

        id = (Integer) properties.get("KENNWERTGRUPPEIDY");
        analyse.setzenKennwertY(new KennwertAchseIO(id, WiBeZeichenkettenlaengen.formatieren(
                (String) properties.get("KENNWERTNAMEY"), 30)));

        return analyse;
    }

    /**
     * Erzeugt ein Analysenelement auf Wertestufe (WO)
     * @param persistable Datenbankzugriffsobjekt, das die zu benutzenden Struktur inne hat.
     * @return ein Analysenelement
     * @throws AlternativeNichtVorhandenAusnahme
     * @throws VersionNichtVorhandenAusnahme
     * @throws ProjektNichtVorhandenAusnahme
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     * @throws ZugriffVerweigertAusnahme
     */
    static AnalyseelementWO erzeugenAnalyseelementWO(Persistable persistable)
            throws ProjektNichtVorhandenAusnahme, VersionNichtVorhandenAusnahme,
            AlternativeNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
        Map properties = persistable.getProperties();
        //
        // Holen der Projektkomponentenobjekte
        // für AnalyseelementInfoObject.
        //
        AlternativeIO alternativeInfo = WiBeFabrik.holenProjektInformation().holenAlternativeInfo(
                (Integer) properties.get("ALTERNATIVEID"));
        // Each lookup needs the ID from the one before: alternative, then version, then project.
        // Every element therefore costs three lookups.
        VersionIO versionInfo = WiBeFabrik.holenProjektInformation().holenVersionInfo(
                alternativeInfo.holenVersionID());
        ProjektIO projektInfo = WiBeFabrik.holenProjektInformation().holenProjektInfo(
                versionInfo.holenProjektID());
        AnalyseelementWO element = new AnalyseelementWO((Integer) properties.get("ANALYSEELEMENTID"),
                (Timestamp) properties.get("AENDERUNGSZEIT_ALT"), alternativeInfo);
        element.setzenProjekt(projektInfo);
        element.setzenVersion(versionInfo);
        return element;
    }

    /**
     * Erzeugt eine Analyse auf Informationsstufe (IO).
     * @param persistable Datenbankzugriffsobjekt, das die zu benutzenden Struktur inne hat.
     * @return die Analyse
     */
    static AnalyseIO erzeugenAnalyseIO(Persistable persistable)
    {
        Map properties = persistable.getProperties();
        // Timestamp extends Date, so a change time read as Timestamp passes this cast. Unlike
        // erzeugenAnalyseWO, no further lookups are made.
        return new AnalyseIO((Integer) properties.get("ANALYSEID"),
                (Date) properties.get("AENDERUNGSZEIT_ALT"), (String) properties.get("NAME"));
    }
}
