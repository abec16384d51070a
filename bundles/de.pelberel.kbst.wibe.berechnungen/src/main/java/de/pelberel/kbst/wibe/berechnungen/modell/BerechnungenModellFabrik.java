package de.pelberel.kbst.wibe.berechnungen.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;

/**
 * Fabrik fuer Berechnungenmodelle.
 * 
 */
public class BerechnungenModellFabrik
{
    /**
     * Berechnungenmodell.
     */
    private static IBerechnungenModell m_ModellInstanz = null;

    /**
     * Erzeugen/besorgen das Berechnungenmodell.
     * 
     * @return das Berechnungenmodell.
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *             wenn die technische Umsetzung des Datenbankzugriffs nicht zur Verfuegung steht.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *             wenn eine Verbindung nicht aufgebaut werden konnte.
     * @throws ZugriffVerweigertAusnahme
     *             wenn die Zugriffsberechtigung nicht ausreicht.
     */
    private static IBerechnungenModell holenModell() throws DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
        // The model is created on the first request and shared by all later callers. If
        // construction throws, the field stays null and the next call tries again.
        if (m_ModellInstanz == null)
        {
            m_ModellInstanz = new ModellBerechnungen();
        }
        return m_ModellInstanz;
    }

    /**
     * Liefern das Berechnungenmodell.
     * 
     * @return das Berechnungenmodell.
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     *             wenn die technische Umsetzung des Datenbankzugriffs nicht zur Verfuegung steht.
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     *             wenn eine Verbindung nicht aufgebaut werden konnte.
     * @throws ZugriffVerweigertAusnahme
     *             wenn die Zugriffsberechtigung nicht ausreicht.
     */
    public static IBerechnungenModell holenBerechnungenModell() throws DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
        // This public access goes through holenModell, so every caller receives the same model
        // instance.
        return holenModell();
    }
}
