package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.AnfangsjahrVorEndjahrAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.JahrUngueltigAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwertnameNichtEindeutigAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwerttabelleNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.ZeileNichtVorhandenAusnahme;

/**
 * Schnittstelle für Richtwerttabelle Erzeuger
 *
 */
public interface IRichtwerttabelleErzeuger {

    /**
     * Checks that the set table name is not already in use and reports a clash as
     * RichtwerttabelleNameVorhandenAusnahme. The database exceptions come from the lookup.
     * erzeugenRichtwerttabelle declares the same exceptions, so this check can also run alone,
     * before creation.
     */
    public void pruefenRichtwerttabelleName()
            throws RichtwerttabelleNameVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;

    /**
     * Checks the order of the years given through setzenStartjahr and setzenEndjahr. A violation
     * is reported as AnfangsjahrVorEndjahrAusnahme, the same exception erzeugenRichtwerttabelle
     * declares.
     */
    public void pruefenAnfangsjahrVorEndjahr() throws AnfangsjahrVorEndjahrAusnahme;

    /**
     * Erzeugt eine neue Richtwerttabelle mit den aktuell gesetzten Daten<br>
     *
     * @return die erzeugte Richtwerttabelle.
     */
    public RichtwerttabelleWO erzeugenRichtwerttabelle()
            throws RichtwerttabelleNameVorhandenAusnahme, FeldNichtGefuelltAusnahme, AnfangsjahrVorEndjahrAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;

    /**
     * Setzt die Attribute der Richtwerttabelle so, wie sie die Standard-Richtwerttabelle haben sollte.<br>
     *
     * @throws FeldNichtGefuelltAusnahme
     */
    public void setzenStandardRichtwerte() throws FeldNichtGefuelltAusnahme;

    /**
     * Setzt den Namen der Richtwerttabelle.<br>
     *
     * @param verteilungsplanname
     */
    public void setzenRichtwerttabelleName(String verteilungsplanname);

    /**
     * Setzt das Startjahr der Richtwerttabelle.<br>
     *
     * @param startjahr das Startjahr
     */
    public void setzenStartjahr(Integer startjahr);

    /**
     * Setzt das Endjahr der Richtwerttabelle.<br>
     *
     * @param endjahr das Endjahr
     */
    public void setzenEndjahr(Integer endjahr);

    /**
     * Setzt die Anzahl der Zeilen der Richtwerttabelle.<br>
     *
     * @param anzahlZeilen die Anzahl der Zeilen der Richtwerttabelle
     */
    public void setzenAnzahlZeilen(Integer anzahlZeilen);

    /**
     * Setzt die Richtwerttabelle, um für deren Elemente eine Heriachie der "Erzeuger" anzulegen.<br>
     *
     * @param richtwerttabelle die zu editierende Richtwerttabelle
     */
    public void setzenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle);

    /**
     * Fügt der Richtwerttabelle an der als Parameter mitgelieferten Zeile eine neue Zeile hinzu.<br>
     *
     * @param nimmZeile die Zeile vor der die neue Zeile eingefügt werden soll.<br>
     * 					1 für die erste Zeile.
     * @throws ZeileNichtVorhandenAusnahme
     */
    public void hinzufuegenZeile(int nimmZeile)
            throws ZeileNichtVorhandenAusnahme;

    /**
     * Entfernt aus der Richtwerttabelle eine Zeile, die der übergebenen Zeile entspricht.<br>
     *
     * @param zeile die Zeile, die entfernt werden soll
     * @throws ZeileNichtVorhandenAusnahme
     */
    public void entfernenZeile(int zeile)
            throws ZeileNichtVorhandenAusnahme;

    /**
     * Fügt der Richtwerttabelle eine neue Spalte mit den übergebenen Jahreszahl hinzu.
     *
     * @param jahr Das Jahr, das hinzugefügt werden soll.
     * @throws JahrUngueltigAusnahme wenn Jahresspalte nicht eingefügt werden konnte
     */
    public void hinzufuegenJahrFuerRichwerte(Integer jahr)
            throws JahrUngueltigAusnahme;

    /**
     * Löscht für das Jahr alle Richtwertbeträge.<br>
     *
     * @param jahr das Jahr, dessen Beträge gelöscht werden sollen.
     * @throws JahrUngueltigAusnahme Wenn für das Jahr kein Wert hinterlegt ist.
     */
    public void loeschenRichtwertbetraegeFuerJahr(Integer jahr)
            throws JahrUngueltigAusnahme;

    /**
     * Checks that the row value names are unique and reports duplicates as
     * RichtwertnameNichtEindeutigAusnahme.
     */
    public void pruefenRichtwertNamen()
            throws RichtwertnameNichtEindeutigAusnahme;

}
