/*
 * Implements the user administration model by handing every read and write of users to a
 * ZugriffBenutzer built on one database connection, which the constructor opens. Lookups by id or
 * login name turn a missing user into BenutzerNichtVorhandenAusnahme, while the check methods
 * answer with a boolean instead. New users get their id from TechnischeUnterstuetzung before the
 * accessor inserts them. gueltigsetzen and zuruecksetzen act on that same connection.
 */
package de.pelberel.kbst.wibe.bv.modell;

import de.pelberel.kbst.wibe.basis.Datenbankzugriff;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.EinstellungNichtVorhanden;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.modell.zugriff.ZugriffBenutzer;
import de.pelberel.kbst.wibe.unterstuetzung.TechnischeUnterstuetzung;

/** Implementierung der Schnittstelle {@link IBenutzerverwaltungModell}.
 * 
 * 
 *
 */
class ModellBenutzer implements IBenutzerverwaltungModell
{
    private Datenbankzugriff m_Datenbank = new Datenbankzugriff();

    private ZugriffBenutzer m_Zugriff = null;

    private TechnischeUnterstuetzung m_TechnischeUnterstuetzung;

    ModellBenutzer(String datenbank, String benutzer, String kennwort) throws EinstellungNichtVorhanden, DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
        // Opening comes first; if it throws, construction stops before the accessor and
        // TechnischeUnterstuetzung are created.
        m_Datenbank.oeffnenDatenbankverbindung(datenbank, benutzer, kennwort);

        // The accessor is built on this same connection object, so gueltigsetzen and zuruecksetzen
        // act on the connection it was given.
        m_Zugriff = new ZugriffBenutzer(m_Datenbank);

        m_TechnischeUnterstuetzung = new TechnischeUnterstuetzung();
    }

    public BenutzerWO holenBenutzer(Integer id) throws BenutzerNichtVorhandenAusnahme
    {
        BenutzerWO benutzer = m_Zugriff.lesenBenutzerNachID(id);

        // A null result from the accessor becomes an exception carrying the id as text, so callers
        // get a user or an exception, never null.
        if (benutzer == null) { throw new BenutzerNichtVorhandenAusnahme(id.toString()); }

        return benutzer;
    }

    public BenutzerWO holenBenutzer(String anmeldename) throws BenutzerNichtVorhandenAusnahme
    {
        BenutzerWO benutzer = m_Zugriff.lesenBenutzerFachlich(anmeldename);

        if (benutzer == null) { throw new BenutzerNichtVorhandenAusnahme(anmeldename); }

        return benutzer;
    }

    public boolean istAnmeldennameVorhanden(String anmeldename)
    {
        boolean ergebnis = false;

        // Gives true exactly when the lookup by login name finds a user; an unknown name gives
        // false rather than an exception.
        BenutzerWO benutzer = m_Zugriff.lesenBenutzerFachlich(anmeldename);
        if (benutzer != null)
        {
            ergebnis = true;
        }
        return ergebnis;
    }

    public boolean istBenutzerKennwortGueltig(String anmeldename, String kennwortNeu)
    {
        BenutzerWO benutzer = m_Zugriff.lesenBenutzerFachlich(anmeldename);
        if (benutzer != null)
        {
            String kennwortAlt = benutzer.holenKennwort();
            // The given password is run through verschluesselnKennwort and then compared with the
            // stored value by equals; an unknown login name yields false.
            kennwortNeu = BenutzerWO.verschluesselnKennwort(kennwortNeu);

            if (kennwortAlt.equals(kennwortNeu)) return true;
        }

        return false;
    }

    public BenutzerWO anlegenBenutzer(BenutzerWO benutzer)
    {
        // The id is drawn for the BENUTZER table before the insert and handed to the accessor,
        // which returns the resulting value object.
        Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("BENUTZER");
        return m_Zugriff.anlegenBenutzer(benutzer, id);
    }

    public BenutzerIOListe holenBenutzerListe()
    {
        return m_Zugriff.holenBenutzerListe();
    }

    public void loeschenBenutzer(BenutzerWO benutzer) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme
    {
        m_Zugriff.loeschenBenutzer(benutzer);
    }

    public BenutzerWO aendernBenutzer(BenutzerWO benutzer) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme
    {
        return m_Zugriff.aendernBenutzer(benutzer);
    }

    public void gueltigsetzen()
    {
        m_Datenbank.gueltigsetzenDatenbankverbindung();
    }

    public void zuruecksetzen()
    {
        m_Datenbank.zuruecksetzenDatenbankverbindung();
    }
}
