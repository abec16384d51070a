/*
 * Collects the fields of a new alternative into one held AlternativeWO, records the ID of the
 * version it belongs to, and checks the data before handing the object out. Each setter except the
 * version setters forwards straight to the held object, so that object's own null assertions fail
 * at call time. erzeugenAlternative runs the mandatory-field check first and the duplicate-name
 * check second. The name check loads the alternatives of the recorded version from the project
 * information. The returned object is the same instance the builder keeps, so later setter calls
 * still change it.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.PflichtfeldNichtGefuelltAusnahme;

import org.eclipse.jface.util.Assert;

class AlternativeErzeuger implements IAlternativeErzeuger {

    /**
     * Only the ID of the version is kept; while it stays null, pruefenAlternativenNamen has
     * nothing to compare against and returns at once.
     */
    private Integer m_VersionId = null;

    /**
     * Built in place from the protected constructor, so it starts with an empty name, no number,
     * no note and the lock flag FALSE.
     */
    private AlternativeWO m_Alternative = new AlternativeWO();

    protected AlternativeErzeuger()
    {
    }

    public void setzenVersion(VersionIO version)
    {
        // Either overload only reads the ID, so a VersionIO from a list and a full VersionWO give
        // the same result.
        Assert.isNotNull( version, getClass() + ":setzenVersion:version" );

        m_VersionId = version.holenID();
    }

    public void setzenVersion(VersionWO version)
    {
        Assert.isNotNull( version, getClass() + ":setzenVersion:version" );

        m_VersionId = version.holenID();
    }

    public void setzenName(String name)
    {
        m_Alternative.setzenName( name );
    }

    public void setzenNummer(Integer nummer)
    {
        m_Alternative.setzenNummer( nummer );
    }

    public void setzenSperre(Boolean sperre)
    {
        m_Alternative.setzenSperre( sperre );
    }

    public void setzenNotizId(Integer id)
    {
        m_Alternative.setzenNotizId( id );
    }

    public void pruefenPflichtfelder() throws PflichtfeldNichtGefuelltAusnahme
    {
        if ( m_Alternative.holenName() == null )
            throw new PflichtfeldNichtGefuelltAusnahme( "Alternative.Name" );

        if ( m_Alternative.holenSperre() == null )
            throw new PflichtfeldNichtGefuelltAusnahme( "Alternative.Sperre" );

    }

    /**
     * Throws on the first existing alternative of the version whose name equals the new name
     * exactly; equals is case-sensitive, so "Variante A" beside a new "variante a" passes.
     */
    public void pruefenAlternativenNamen() throws AlternativeNameVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
        // Ohne Version gibt es keine Alternativen zum Vergleichen
        if ( m_VersionId == null )
        {
            return;
        }
        // Fetched anew on every call, so the comparison sees the names stored at call time and
        // database failures surface here as the declared exceptions.
        AlternativeIOListe liste = ProjektverwaltungModellFabrik.holenProjektInformation().holenAlternativenInfoListe( m_VersionId );

        for ( int i = 0; i < liste.holenAnzahl(); i++ )
        {
            AlternativeIO altern = liste.holenAlternativeInfo( i );
            Assert.isNotNull( altern, getClass() + ":pruefenAlternativenNamen:altern" );

            String name = altern.holenName();
            Assert.isNotNull( name, getClass() + ":pruefenAlternativenNamen:name" );

            if ( name.equals( m_Alternative.holenName() ) ) throw new AlternativeNameVorhandenAusnahme( name );
        }
    }

    public AlternativeWO erzeugenAlternative() throws PflichtfeldNichtGefuelltAusnahme, AlternativeNameVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
        // The field check runs first, so a missing field is reported before any database access is
        // made.
        pruefenPflichtfelder();
        pruefenAlternativenNamen();

        return m_Alternative;
    }
}
