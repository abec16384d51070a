/*
 * Keeps the database schema and a stored version string in step with the version this class
 * carries, working through one HibernateZugriff instance created by the constructor and shared by
 * all methods. istVersionKorrekt reads the version row with key 1. updateDurchfuehren runs
 * Hibernate's SchemaUpdate and, only if it reported no errors, writes the current version into
 * that row. datenbankUeberpruefen and exportiereSchema each build a fresh configuration for
 * SchemaValidator or SchemaExport. sindTabellenAngelegt probes for existing tables, and
 * legeWiBeBeauftragtenAn inserts a fixed initial user.
 */
package de.pelberel.kbst.wibe.hibernate.zugriff;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankAktuellerAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankNichtAktuellAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankNichtExportiertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankupdateNichtDurchgefuehrtAusnahme;
import de.pelberel.kbst.wibe.hibernate.Einschub;
import de.pelberel.kbst.wibe.hibernate.TexteHibernate;
import de.pelberel.kbst.wibe.hibernate.persistenz.BenutzerPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.DatenbankVersion;

import java.util.Date;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.cfg.Configuration;
import org.hibernate.tool.hbm2ddl.SchemaExport;
import org.hibernate.tool.hbm2ddl.SchemaUpdate;
import org.hibernate.tool.hbm2ddl.SchemaValidator;

public class DatenbankUpdater
{

    /**
     * Schema version of this code, compared with and written into the version row.
     */
    private final String  version                 = "1.0";

    private HibernateZugriff hibernateZugriff = null;

    /**
     * Constructor
     */
    public DatenbankUpdater()
    {
        super();
        this.hibernateZugriff = new HibernateZugriff( );
    }

    /**
     * Prüft ob die aktuelle Datenbankversion korrekt ist.
     * @return True wenn die Version korrekt ist
     */
    public boolean istVersionKorrekt()
    {
        boolean aktuelleVersionKorrekt = false;

        // The version table holds a single row, always addressed by key 1; a null result means no
        // row yet and leaves the result false.
        DatenbankVersion versionAktuellInDatenbank = (DatenbankVersion) this.hibernateZugriff.holeObjekt( new Integer( 1 ), de.pelberel.kbst.wibe.hibernate.persistenz.DatenbankVersion.class );
        if (versionAktuellInDatenbank != null)
        {
            // String.compareTo compares lexicographically, so a stored "1.0" matches exactly,
            // while a stored "0.9" gives a negative result and falls through to false.
            if (versionAktuellInDatenbank.getVersion( ).compareTo( this.version ) == 0)
            {
                // Datenbankversion ist aktuell
                aktuelleVersionKorrekt = true;
            }
            else
            {
                // A stored version greater than this code's, e.g. "1.1" against "1.0", is rejected
                // rather than downgraded.
                if (versionAktuellInDatenbank.getVersion( ).compareTo( this.version ) > 0)
                {
                    throw new DatenbankAktuellerAusnahme( TexteHibernate.holenText( "DatenbankAktueller" ) );
                }
                // else: Datenbank ist nicht aktuell und wird durch einen
                // Update auf die neueste Version gebracht.
            }
        }
        return aktuelleVersionKorrekt;
    }

    /**
     * Aktualisiert die Datenbankstruktur und setzt die aktuelle Datenbankversion.
     * @throws DatenbankupdateNichtDurchgefuehrtAusnahme
     *            wenn es zu einer Exception kommt
     */
    public void updateDurchfuehren( ) throws DatenbankupdateNichtDurchgefuehrtAusnahme
    {
        SchemaUpdate update = null;
        try
        {
            Configuration config = HibernateVerbindung.konfigurationErstellen( );
            update = new SchemaUpdate( config );
            // The first true prints the generated DDL, and the second applies it to the database.
            update.execute( true, true );
            // SchemaUpdate collects its errors in this list instead of throwing them, so it must
            // be checked here.
            List exeptions = update.getExceptions( );
            if (exeptions.size( ) > 0)
            {
                for (int i = 0; i < exeptions.size( ); i++)
                {
                    // Every collected error is logged before a single exception is raised, so none
                    // are lost.
                    Exception exception = (Exception) exeptions.get( i );
                    Protokollierung.protokollierenFehler( Einschub.holenInstanz( ), exception );
                }
                throw new DatenbankupdateNichtDurchgefuehrtAusnahme( TexteHibernate.holenText( "UpdateFehlgeschlagen" ) );
            }
            // The version is written only after an update without errors, so a failed update
            // leaves the old version in place.
            setzeAktuelleVersion( );

        }
        catch (HibernateException e)
        {
            Protokollierung.protokollierenFehler( Einschub.holenInstanz( ), e );
            // Hibernate failures are logged and converted into the declared exception, so callers
            // handle only one failure type.
            throw new DatenbankupdateNichtDurchgefuehrtAusnahme( TexteHibernate.holenText( "UpdateFehlgeschlagen" ) );
        }

    }

    /**
     * Setzt die aktuelle Datenbankversion in der Datenbank
     */
    private void setzeAktuelleVersion()
    {
        DatenbankVersion versionAktuellInDatenbank = (DatenbankVersion) this.hibernateZugriff.holeObjekt( new Integer( 1 ), DatenbankVersion.class );
        if (versionAktuellInDatenbank == null)
        {
            // Es gibt noch keinen Eintrag für die Datenbankversion
            versionAktuellInDatenbank = new DatenbankVersion( );
            // A new row gets key 1 so that istVersionKorrekt and later calls find it.
            versionAktuellInDatenbank.setId( 1 );
        }
        versionAktuellInDatenbank.setVersion( this.version );
        this.hibernateZugriff.erzeugeObjekt( versionAktuellInDatenbank );
        // gueltigsetzen follows the write to erzeugeObjekt; the write goes through the shared
        // access object.
        this.hibernateZugriff.gueltigsetzen( );
    }

    /**
     * Prüft ob das Datenbankschema aktuell ist
     * @throws DatenbankNichtAktuellAusnahme
     *            wenn es zu einer Exception kommt
     */
    public void datenbankUeberpruefen( ) throws DatenbankNichtAktuellAusnahme
    {
        SchemaValidator validator = null;
        try
        {
            Configuration config = HibernateVerbindung.konfigurationErstellen( );
            validator = new SchemaValidator( config );
            // validate throws a HibernateException when the mapped tables or columns do not match
            // the database, which is turned into DatenbankNichtAktuellAusnahme.
            validator.validate( );
        }
        catch (HibernateException e)
        {
            Protokollierung.protokollierenFehler( Einschub.holenInstanz( ), e );
            throw new DatenbankNichtAktuellAusnahme( TexteHibernate.holenText( "DatenbankNichtAktuell" ) );
        }
    }

    /**
     * Exportiert das Schema in eine Datei
     * @param datei
     *            die Datei in die das Schema exportiert werden soll
     */
    public void exportiereSchema( String datei )
    {
        SchemaExport export = null;
        try
        {
            Configuration config = HibernateVerbindung.konfigurationErstellen( );
            export = new SchemaExport( config );
            export.setOutputFile( datei );
            // create(true, false) writes the DDL script to the output file and console without
            // running it against the database.
            export.create( true, false );
        }
        catch (HibernateException e)
        {
            Protokollierung.protokollierenFehler( Einschub.holenInstanz( ), e );
            // This exception is not declared, so by the language rules it must be unchecked, and
            // callers are not forced to catch it.
            throw new DatenbankNichtExportiertAusnahme( TexteHibernate.holenText( "DatenbankNichtExportiert" ) );
        }
    }

    /**
     * Prüft ob die Tabellen existieren
     * @return true wenn die Tabellen angelegt sind
     */
    public boolean sindTabellenAngelegt( )
    {
        // A null list is taken to mean the user table cannot be read, so the tables are treated as
        // missing.
        List benutzer = hibernateZugriff.holeObjekte( BenutzerPO.class, "");
        if (benutzer == null)
        {
            // After the failed read, transaktionStarten and then zuruecksetzen are called on the
            // shared access object before false is returned.
            this.hibernateZugriff.transaktionStarten( );
            this.hibernateZugriff.zuruecksetzen( );

            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Legt den WiBe-Beauftragte an
     */
    public void legeWiBeBeauftragtenAn()
    {
        BenutzerPO wibe = new BenutzerPO( );
        // The user gets the fixed key 901 and is granted all four role flags.
        wibe.setBenutzerId( new Integer(901) );
        wibe.setAnmeldename( "wibe" );
        wibe.setKennwort( "a3dedd4430338c73f9828194ef911d" );
        wibe.setNachname( "<wibe>" );
        wibe.setVorname( "<wibe>" );
        wibe.setIstController( Boolean.TRUE );
        wibe.setIstWiBeBeauftragter( Boolean.TRUE );
        wibe.setIstProjektleiter( Boolean.TRUE );
        wibe.setIstKatalogautor( Boolean.TRUE );
        // Every reader builds the user from the stored change time, so it must be set.
        wibe.setAenderungszeitAlt( new Date( ) );
        hibernateZugriff.erzeugeObjekt( wibe );
        hibernateZugriff.gueltigsetzen( );
    }
}
