package de.pelberel.kbst.wibe.berechnungen.modell;

import de.pelberel.kbst.wibe.FormelWO;
import de.pelberel.kbst.wibe.JahresWertWOListe;
import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;

/**
 * Wuenschenswerte Eigenschaften des Berechnungenmodells.
 * 
 */
public interface IBerechnungenModell
{
    /**
     * Liefern eine Formel.
     * 
     * @param i_Id
     *            Id der Formel.
     * @return eine Formel.
     */
    public FormelWO holenFormel(Integer i_Id);

    /**
     * Anlegen eine Formel.
     * 
     * @param i_Formel Formelentwurf.
     * @return angelegte Formel.
     */
    public FormelWO anlegenFormel(FormelWO i_Formel);

    /**
     * Aktualisieren eine Formel.
     * 
     * @param i_Formel Formelentwurf.
     * @return aktualisierte Formel.
     * @throws DatensatzGeloeschtAusnahme wenn der Datensatz nicht gefunden werden konnte.
     * @throws DatensatzGeaendertAusnahme wenn der Datensatz innerhalb dieser Sitzung von einem anderen Benutzer geaendert wurde.
     */
    public FormelWO aktualisierenFormel(FormelWO i_Formel)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

    /**
     * Loeschen einer Formel.
     * 
     * @param i_Id Id der Formel.
     * @throws DatensatzGeloeschtAusnahme wenn der Datensatz nicht existiert.
     * @throws DatensatzGeaendertAusnahme wenn der Datensatz veraendert wurde.
     */
    public void loeschenFormel(Integer i_Id) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

    /**
     * Liefern ein gewuenschtes Rechenblatt.
     * 
     * @param i_Id Id des Rechenblatts.
     * @return das Rechenblatt.
     */
    public RechenblattWO holenRechenblatt(Integer i_Id);

    /**
     * Anlegen ein Rechenblatt.
     * 
     * @param i_Rechenblatt Rechenblattentwurf.
     * @return ein neu gespeichertes Blatt mit allen Daten.
     * @throws DatensatzGeloeschtAusnahme wenn ein zugehoeriger Datensatz nicht mehr vorhanden ist.
     * @throws DatensatzGeaendertAusnahme wenn ein zugehoeriger Datensatz innerhalb dieser Sitzung von einem anderen Benutzer
     *             geaendert wurde.
     */
    public RechenblattWO anlegenRechenblatt(RechenblattWO i_Rechenblatt)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

    /**
     * Aktualisieren ein Rechenblatt.
     * 
     * @param i_Rechenblatt Rechenblattentwurf.
     * @return das geaenderte Rechenblatt.
     * @throws DatensatzGeloeschtAusnahme wenn das Rechenblatt nicht gefunden werden konnte.
     * @throws DatensatzGeaendertAusnahme wenn das Rechenblatt innerhalb dieser Sitzung von einem anderen Benutzer geaendert
     *             wurde.
     */
    public RechenblattWO aktualisierenRechenblatt(RechenblattWO i_Rechenblatt)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

    /**
     * Loeschen ein Rechenblatt.
     * 
     * @param i_Id Id.
     */
    public void loeschenRechenblatt(Integer i_Id);

    /**
     * Berechnen ein Rechenblatt.
     * 
     * @param i_Id Id.
     * @return die Ergebnisse.
     */
    public JahresWertWOListe berechnenRechenblatt(Integer i_Id);

    /**
     * Gueltigsetzen.
     */
    public void gueltigsetzen();

    /**
     * Zuruecksetzen.
     */
    public void zuruecksetzen();
}
