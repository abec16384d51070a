package de.pelberel.kbst.wibe.kv.modell;

/**
 * Schnittstelle für die Erzeugung von Qualitativen Hauptgruppen an einem 
 * KatalogWO zusammenarbeiten  wollen.
 *
 */
public interface IQualitativeHauptgruppeErzeuger extends IElementErzeuger {

    /**
     * Auf Basis der bisher eingesetzten Botschaften wird eine QualitativeHauptgruppeWO
     * erzeugt.<br>
     * Ist der Name der Hauptgruppe "R" oder "E" sind sowohl Bezeichnung, Kennwertname
     * und Kennwertbezeichnung vorgegebene und werden dann nicht geändert.
     */
    public QualitativeHauptgruppeWO erzeugenQualitativeHauptgruppe();

    /**
     * Setzt den Kennwertnamen der Qualitativen Hauptgruppe.<br>
     * Ist der Name der Hauptgruppe "R" oder "E" wird die Botschaft ignoriert.
     *
     * @param kennwertname der Kennwertname
     */
    public void setzenKennwertname(String kennwertname);

    /**
     * Setzt die Kennwertbezeichnung der Qualitativen Hauptgruppe.<br>
     * Ist der Name der Hauptgruppe "R" oder "E" wird die Botschaft ignoriert.
     *
     * @param kennwertbezeichnung die Kennwertbezeichnung
     */
    public void setzenKennwertbezeichnung(String kennwertbezeichnung);
}
