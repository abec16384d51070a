/*
 * Contract for creating or changing a project: the caller sets catalog, names, dates, base year,
 * calculation years, useful life, interest rate, discount flag, people, attributes, note and
 * current version, then calls erzeugenProjekt or aendernProjekt. Each check method covers one
 * rule: unique name, start date before end date, base year, current version present and valid year
 * numbers. erzeugenProjekt declares the exceptions of all these checks plus
 * FeldNichtGefuelltAusnahme for unfilled fields. aendernProjekt declares only the date and year
 * exceptions.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.JahresZahlUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.pv.ausnahmen.BasisjahrUngueltigAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.StartdatumNichtVorEndedatumAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtGesetztAusnahme;

import java.math.BigDecimal;
import java.util.Date;

public interface IProjektErzeuger
{
    void setzenKriterienkatalog(KatalogIO katalog);

    void setzenName(String name);

    void setzenBezeichnung(String bezeichnung);

    void setzenAnlagedatum(Date anlagedatum);

    void setzenProjektstart(Date projektstart);

    void setzenProjektende(Date projektende);

    /**
     * The base year is checked later by pruefenBasisjahr, not when it is set.
     */
    void setzenBasisjahr(Integer basisjahr);

    void setzenBerechnungsjahre(Integer berechnungsjahre);

    void setzenNutzungsdauer(Integer nutzungsdauer);

    void setzenZinssatz(BigDecimal zinssatz);

    void setzenAbzinsung(Boolean abzinsung);

    void setzenProjektleiter(String projektleiter);

    void setzenBearbeiter(String bearbeiter);

    void setzenProjektattribute(ProjektattributWOListe attributListe);

    void setzenNotizId(Integer notizId);

    void setzenAktuelleVersion(VersionWO version);

    /**
     * Besides a duplicate name, this check declares failures for a missing catalog, a missing user
     * and database access, because it reads stored projects.
     */
    void pruefenProjektNameVorhanden() throws ProjektNameVorhandenAusnahme, KatalogNichtVorhandenAusnahme, BenutzerNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;

    void pruefenStartDatumVorEndeDatum() throws  StartdatumNichtVorEndedatumAusnahme;

    /**
     * Can report both an invalid base year and a generally invalid year number.
     */
    void pruefenBasisjahr() throws BasisjahrUngueltigAusnahme, JahresZahlUngueltigAusnahme;

    /**
     * Fails when no current version has been given through setzenAktuelleVersion.
     */
    void pruefenVersionVorhanden() throws VersionNichtGesetztAusnahme;


    ProjektWO erzeugenProjekt() throws ProjektNameVorhandenAusnahme, StartdatumNichtVorEndedatumAusnahme, BasisjahrUngueltigAusnahme, FeldNichtGefuelltAusnahme, KatalogNichtVorhandenAusnahme, BenutzerNichtVorhandenAusnahme, VersionNichtGesetztAusnahme, JahresZahlUngueltigAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;

    /**
     * Declares neither the name nor the version exception, so those rules are not part of the
     * contract for changing a project.
     */
    ProjektWO aendernProjekt() throws StartdatumNichtVorEndedatumAusnahme, BasisjahrUngueltigAusnahme, JahresZahlUngueltigAusnahme;

    /**
     * Supplies an existing project to the builder.
     */
    void setzenProjekt(ProjektWO projekt);
    
    /**
     * Declares only the invalid-year exception.
     */
    void pruefenJahreszahlen() throws JahresZahlUngueltigAusnahme;
}
