package de.pelberel.kbst.wibe.bv;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.EinstellungNichtVorhanden;

import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zum Anmelden eines Nutzers im K_Begr_WiBe-System.
 */
public interface IBenutzerAnmeldung
{
    /**
     * Return codes of initiierenAnmeldung; callers compare against these values, so they must stay
     * distinct.
     */
    static public final int ANMELDUNG_OK        = 1;

    static public final int ANMELDUNG_FALSCH    = 2;

    static public final int ANMELDUNG_ABGEBROCHEN = 3;

    /**
     * Initialisiert einen Dialog zum Anmelden des Nutzers im K-Begr-WiBe-System
     * an
     * 
     * @param parent
     *            Shell
     * @return status ANMELDUNG_OK, ANMELDUNG_FALSCH, ANMELDUNG_ABGEBROCHEN
     * @throws EinstellungNichtVorhanden 
     * @throws DatenbankverbindungNichtHergestelltAusnahme 
     * @throws DatenbanktreiberNichtVorhandenAusnahme 
     */
    public int initiierenAnmeldung(Shell parent) throws EinstellungNichtVorhanden, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme;

}//de.pelberel.kbst.wibe.bv.IBenutzerAnmeldung
