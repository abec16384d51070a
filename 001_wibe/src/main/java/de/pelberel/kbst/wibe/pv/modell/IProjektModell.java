package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.JahresZahlUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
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
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.BerechnungenNichtVorhandenAusnahme;

import java.util.Date;

/**
 * This interface represents all functionality needed to handle projects, its versions and its alternatives.
 */
public interface IProjektModell {

    /**
     * Creates a new Project with the fields given in the ProjektWO parameter.
     *
     * @param projekt the WO to create from.
     * @return the newly created ProjektWO.
     */
    ProjektWO anlegenProjekt(ProjektWO projekt)
            throws KatalogNichtVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;

    /**
     * Creates a new Project attribute with values from the ProjektattributWO and the Project.
     *
     * @param projekt       the Project to include the new Project attribute.
     * @param projektattribut the Project attribute to create and store into the Project.
     * @return the newly created projektattribute.
     */
    ProjektattributWO anlegenProjektattribut(ProjektWO projekt,
                                                   ProjektattributWO projektattribut);

    /**
     * Creates a new version with the fields given in the VersionWO parameter
     * and with the given project to it.
     *
     * @param projekt the Project to which the version should be added.
     * @param version the Version to create.
     * @return the newly created Version.
     */
    VersionWO anlegenVersion(ProjektWO projekt,
                             VersionWO version
    );

    /**
     * Creates a new alternative with the fields given in the AlternativeWO parameter
     * and with the given version to it.
     *
     * @param version     the Version to which the alternative should be added.
     * @param alternative the Alternative to create.
     * @return the newly created Alternative.
     */

    AlternativeWO anlegenAlternative(VersionWO version,
                                     AlternativeWO alternative
    );

    /**
     * Changes the field values of the actual Project with the given ProjektWO Parameter.
     *
     * @param projekt the WO for validation and to store the data from.
     * @return the changed ProjektWO.
     */
    ProjektWO aktualisierenProjektkopfdaten(ProjektWO projekt)
            throws KatalogNichtVorhandenAusnahme, DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;

    /**
     * Updates the Project attributes.
     *
     * @param projektattribute the Attribute list with changed values.
     * @return the updated Attribute list.
     */
    ProjektattributWOListe aktualisierenProjektattribute(ProjektattributWOListe projektattribute)
            throws DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme;

    /**
     * Replaces the project collaborators with the collaborators from the given list.
     *
     * @param projekt        the WO to replace the collaborators in.
     * @param mitarbeiterWOs the list of all collaborators for the project.
     * @return the updated project.
     */
    ProjektWO aktualisierenProjektmitarbeiterListe(ProjektWO projekt,
                                                         ProjektmitarbeiterIOListe mitarbeiterWOs)
            throws BenutzerNichtVorhandenAusnahme,
            DatensatzGeaendertAusnahme,
            DatensatzGeloeschtAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme,
            BenutzerNichtAngemeldetAusnahme;

    /**
     * Changes the values of the given version.
     *
     * @param version the WO with the new values.
     * @return the changed VersionWO.
     */
    VersionWO aktualisierenVersion(VersionWO version)
            throws DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme;

    /**
     * Changes the name of a version.
     *
     * @param version       the version to change.
     * @param versionsname the new name of the version.
     * @return the reread VersionWO.
     */
    VersionWO aktualisierenVersionsname(VersionWO version,
                                        String versionsname)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

    /**
     * This method locks or unlocks the given version.
     *
     * @param version the object to change.
     * @return the reread version.
     */
    VersionWO aktualisierenVersionssperre(VersionWO version)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

    /**
     * Changes the values of an alternative.
     *
     * @param alternative the object to reread.
     * @return the reread AlternativeWO object.
     */
    AlternativeWO aktualisierenAlternative(AlternativeWO alternative)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

    /**
     * Changes the name of an alternative.
     *
     * @param alternative      the alternative to change.
     * @param alternativenname the new name for the alternative.
     * @return the reread AlternativeWO object.
     */
    AlternativeWO aktualisierenAlternativenname(AlternativeWO alternative,
                                                String alternativenname)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

    /**
     * Replaces the catalog criteria with the parameter list.
     *
     * @param alternative the alternative to save the criteria for.
     * @param kriterien   the list of all criteria for the alternative.
     * @return the list of reread project criteria.
     */
    ProjektkriteriumWOListe aktualisierenKriterienauswahl(AlternativeWO alternative,
                                                                ProjektkriteriumWOListe kriterien)
            throws KriteriumNichtVorhandenAusnahme,
            DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme,
            ZugriffVerweigertAusnahme;

    /**
     * Updates the values of the project criteria.
     *
     * @param alternative the alternative to save the criteria for.
     * @param kriterien   the list of all criteria for the alternative.
     * @return the list of reread project criteria.
     */
    ProjektkriteriumWOListe aktualisierenProjektkriterien(AlternativeWO alternative,
                                                                ProjektkriteriumWOListe kriterien)
            throws DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme,
            KriteriumNichtVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme,
            ZugriffVerweigertAusnahme;

    /**
     * Updates all ratings of the given project.
     *
     * @param projekt the project to update.
     */
    void aktualisierenBewertungen(ProjektWO projekt)
            throws AlternativeNichtVorhandenAusnahme,
            DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme,
            KriteriumNichtVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme,
            ZugriffVerweigertAusnahme;

    /**
     * Deletes the project.
     *
     * @param projekt the WO to delete.
     */
    void loeschenProjekt(ProjektWO projekt)
            throws DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme;

    /**
     * Deletes the given project attribute. It fails with DatensatzGeloeschtAusnahme or
     * DatensatzGeaendertAusnahme when the stored record has been removed or changed in the
     * meantime.
     */
    void loeschenProjektattribut(ProjektattributWO projektattribut) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

    /**
     * Deletes the given version.
     *
     * @param version the version to delete.
     * @param versionenzahl the number of all versions in this project, used inside.
     */
    void loeschenVersion(VersionWO version, Integer versionenzahl)
            throws DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme,
            LetzteVersionInProjektAusnahme,
            KatalogNichtVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme,
            ProjektNichtVorhandenAusnahme,
            BenutzerNichtVorhandenAusnahme,
            AktuelleVersionNichtVorhandenAusnahme,
            AktuelleAlternativeNichtVorhandenAusnahme,
            BenutzerNichtAngemeldetAusnahme,
            ZugriffVerweigertAusnahme;

    /**
     * Deletes the given alternative.
     *
     * @param alternative            the alternative to delete.
     * @param alternativenzahl the number of all alternatives in this version, used inside.
     */
    void loeschenAlternative(AlternativeWO alternative, Integer alternativenzahl)
            throws DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme,
            LetzteAlternativeInVersionAusnahme,
            VersionNichtVorhandenAusnahme,
            AktuelleAlternativeNichtVorhandenAusnahme;

    /**
     * Deletes the given project criterion.
     *
     * @param projektkriterium the criterion to delete.
     */
    void loeschenProjektkriterium(ProjektkriteriumWO projektkriterium)
            throws KriteriumNichtVorhandenAusnahme,
            DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme,
            ZugriffVerweigertAusnahme;

    /**
     * Declared without checked exceptions, so implementations cannot report database or access
     * failures through the signature.
     */
    void gueltigsetzen();

    /**
     * Declared without checked exceptions, like gueltigsetzen.
     */
    void zuruecksetzen();


    /**
     * Copies the given project.
     *
     * @param projektIO the project to copy.
     * @param projektname the name of the copied project.
     * @param altverwenden copy option flag.
     * @return the copied project.
     */
    ProjektWO kopierenProjekt(ProjektIO projektIO, String projektname, boolean altverwenden)
            throws ProjektNichtVorhandenAusnahme,
            KatalogNichtVorhandenAusnahme,
            BenutzerNichtVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme,
            AktuelleVersionNichtVorhandenAusnahme,
            AktuelleAlternativeNichtVorhandenAusnahme,
            VersionNichtVorhandenAusnahme,
            VersionNichtGesetztAusnahme,
            AlternativeNichtGesetztAusnahme,
            AlternativeNichtVorhandenAusnahme,
            AlternativeNameVorhandenAusnahme,
            KriteriumNichtVorhandenAusnahme,
            VersionsNameVorhandenAusnahme,
            PflichtfeldNichtGefuelltAusnahme,
            ProjektNameVorhandenAusnahme,
            StartdatumNichtVorEndedatumAusnahme,
            BasisjahrUngueltigAusnahme,
            FeldNichtGefuelltAusnahme,
            JahresZahlUngueltigAusnahme,
            BerechnungenNichtVorhandenAusnahme,
            BenutzerNichtAngemeldetAusnahme,
            ZugriffVerweigertAusnahme,
            DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme,
            LetzteVersionInProjektAusnahme;

    /**
     * Copies the given version.
     *
     * @param versionIO the version to copy.
     * @param projekt the project to copy the version into.
     * @param version the version to use as the template.
     * @param altverwenden copy option flag.
     * @return the copied version.
     */
    VersionWO kopierenVersion(VersionIO versionIO, ProjektWO projekt, VersionWO version, boolean altverwenden)
            throws VersionNichtVorhandenAusnahme,
            AktuelleAlternativeNichtVorhandenAusnahme,
            VersionNichtGesetztAusnahme,
            AlternativeNichtVorhandenAusnahme,
            AlternativeNameVorhandenAusnahme,
            KriteriumNichtVorhandenAusnahme,
            AlternativeNichtGesetztAusnahme,
            VersionsNameVorhandenAusnahme,
            PflichtfeldNichtGefuelltAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme,
            BerechnungenNichtVorhandenAusnahme,
            ZugriffVerweigertAusnahme;

    /**
     * Copies the given alternative.
     *
     * @param alternativeIO the alternative to copy.
     * @param version the version to copy the alternative into.
     * @param alternative the alternative to use as the template.
     * @param altverwenden copy option flag.
     * @return the copied alternative.
     */
    AlternativeWO kopierenAlternative(AlternativeIO alternativeIO, VersionWO version, AlternativeWO alternative, boolean altverwenden)
            throws AlternativeNichtVorhandenAusnahme,
            VersionNichtGesetztAusnahme,
            AlternativeNameVorhandenAusnahme,
            PflichtfeldNichtGefuelltAusnahme,
            KriteriumNichtVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme,
            BerechnungenNichtVorhandenAusnahme,
            ZugriffVerweigertAusnahme;

    /**
     * Updates the modification time of the project.
     *
     * @param projekt the project that must be kept up to date.
     * @param aenderungszeit the new time.
     */
    ProjektWO aktualisierenAenderungszeit(ProjektWO projekt,
                                          Date aenderungszeit) throws DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme,
            KatalogNichtVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme,
            ZugriffVerweigertAusnahme;

}
