/*
 * Contract for building a new alternative step by step: set the version through either overload,
 * set the fields, then call erzeugenAlternative, which checks and returns the object. The two
 * check methods are public, so callers can also run them alone to report errors before creating.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.PflichtfeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtGesetztAusnahme;

public interface IAlternativeErzeuger
{

    void setzenVersion(VersionIO version);

    void setzenVersion(VersionWO version);

    void setzenNummer(Integer nummer);

    void setzenName(String name);

    void setzenSperre(Boolean sperre);

    void setzenNotizId(Integer notizId);

    void pruefenPflichtfelder() throws  PflichtfeldNichtGefuelltAusnahme;

    void pruefenAlternativenNamen() throws AlternativeNameVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;

    /**
     * The exception list lets an implementation report a missing version, an unfilled mandatory
     * field, a name already used, or database access failures.
     */
    AlternativeWO erzeugenAlternative() throws  AlternativeNameVorhandenAusnahme, VersionNichtGesetztAusnahme, PflichtfeldNichtGefuelltAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;
}
