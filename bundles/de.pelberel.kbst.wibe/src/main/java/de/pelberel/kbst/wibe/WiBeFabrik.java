/*
 * Hands out every service interface of the system from one static entry point, so callers need not
 * know which sub-factory builds which service. Each method makes exactly one call to a static
 * method of the user, catalog, project, controlling or analysis factory of the same name and
 * returns its result unchanged. The class holds no state of its own, so calls may come in any
 * order. Whether a call yields a shared or a fresh object is decided by the sub-factory. The
 * information, model, controlling and analysis getters declare the database driver, database
 * connection and access-denied exceptions, which pass straight through to the caller.
 */
package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.bv.IBenutzerInformation;
import de.pelberel.kbst.wibe.bv.steuerung.BenutzerverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.cr.IControllingVerwaltung;
import de.pelberel.kbst.wibe.cr.modell.AnalyseModellFabrik;
import de.pelberel.kbst.wibe.cr.modell.IAnalyseInformation;
import de.pelberel.kbst.wibe.cr.steuerung.ControllingReportingSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.IKatalogInformation;
import de.pelberel.kbst.wibe.kv.IKatalogVerwaltung;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.IKatalogModell;
import de.pelberel.kbst.wibe.kv.modell.IRichtwerttabelleErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.IProjektInformation;
import de.pelberel.kbst.wibe.pv.IProjektVerwaltung;
import de.pelberel.kbst.wibe.pv.modell.IAlternativeErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IKennwertlisteErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IProjektModell;
import de.pelberel.kbst.wibe.pv.modell.IVersionErzeuger;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;

/**
 * K-Begr-WiBe: Fabrik aller K-Begr-WiBe-Dienste.
 */
public class WiBeFabrik
{
    /**
     * User information comes from the user-management control factory and declares no database
     * exceptions here.
     */
    public static IBenutzerInformation holenBenutzerInformation()
    {
        return BenutzerverwaltungSteuerungFabrik.holenBenutzerInformation();
    }

    /**
     * Read access to catalogs comes from the catalog model factory, so it may fail with the
     * database driver, connection or access exceptions.
     */
    public static IKatalogInformation holenKatalogInformation()
        throws DatenbanktreiberNichtVorhandenAusnahme,
        DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
        return KatalogverwaltungModellFabrik.holenKatalogInformation();
    }

    public static IKatalogModell holenKatalogModell()
        throws DatenbanktreiberNichtVorhandenAusnahme,
        DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
        return KatalogverwaltungModellFabrik.holenKatalogModell();
    }
    
    /**
     * The catalog control factory supplies this, unlike the catalog information and model, which
     * come from the model factory.
     */
    public static IKatalogVerwaltung holenKatalogVerwaltung()
    {
        return KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung();
    }

    /**
     * The catalog and reference-table builders below declare no database exceptions, unlike the
     * catalog model above.
     */
    public static IKatalogErzeuger holenKatalogErzeuger()
    {
        return KatalogverwaltungModellFabrik.holenKatalogErzeuger();
    }

    public static IRichtwerttabelleErzeuger holenRichtwerttabelleErzeuger()
    {
        return KatalogverwaltungModellFabrik.holenRichtwerttabelleErzeuger();
    }

    /**
     * Project information and the project model below come from the project model factory and can
     * fail when the database is unreachable.
     */
    public static IProjektInformation holenProjektInformation()
        throws DatenbanktreiberNichtVorhandenAusnahme,
        DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
        return ProjektverwaltungModellFabrik.holenProjektInformation();
    }

    public static IProjektErzeuger holenProjektErzeuger()
    {
        return ProjektverwaltungModellFabrik.holenProjektErzeuger();
    }

    /**
     * The method name and the factory method it calls both say Versions, while the returned type
     * says Version.
     */
    public static IVersionErzeuger holenVersionsErzeuger()
    {
        return ProjektverwaltungModellFabrik.holenVersionsErzeuger();
    }

    public static IAlternativeErzeuger holenAlternativeErzeuger()
    {
        return ProjektverwaltungModellFabrik.holenAlternativeErzeuger();
    }

    /**
     * The method name says Kennwerte, while the returned type is the key-figure list builder.
     */
    public static IKennwertlisteErzeuger holenKennwerteErzeuger()
    {
        return ProjektverwaltungModellFabrik.holenKennwerteErzeuger();
    }

    public static IProjektModell holenProjektModell()
        throws DatenbanktreiberNichtVorhandenAusnahme,
        DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
        return ProjektverwaltungModellFabrik.holenProjektModell();
    }
    
    /**
     * Project management comes from the project control factory, not the model factory, and
     * declares no database exceptions.
     */
    public static IProjektVerwaltung holenProjektVerwaltung()
    {
        return ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung();
    }

    /**
     * Controlling comes from the controlling and reporting control factory and, unlike the other
     * control services, declares the database exceptions.
     */
    public static IControllingVerwaltung holenControllingVerwaltung()
        throws DatenbanktreiberNichtVorhandenAusnahme,
        DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
        return ControllingReportingSteuerungFabrik
            .holenControllingVerwaltung();
    }

    /**
     * Analysis information comes from its own analysis model factory.
     */
    public static IAnalyseInformation holenAnalyseInformation()
        throws DatenbanktreiberNichtVorhandenAusnahme,
        DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
        return AnalyseModellFabrik.holenAnalyseInformation();
    }
}
