package de.pelberel.kbst.wibe.kv.modell;

/**
 * Schnittstelle für die Erzeugung von Qualitativen Kriterien an einem 
 * KatalogWO zusammenarbeiten  wollen. 
 * Wird auch für die Bearbeitung der Daten eines QualitativeKriteriums
 * verwendet.
 *
 */
public interface IQualitativesKriteriumErzeuger extends IElementErzeuger {

    /**
     * Erzeugt das qualitative Kriterium auf dem Basis des geänderten Kriteriums
     * @return Auf Basis der bisher eingesetzten Botschaften wird ein QualitativesKriteriumWO
     *         erzeugt.
     */
    public QualitativesKriteriumWO erzeugenQualitativesKriterium();

    /**
     * Setzt das zu editierende Kriterium, um die Änderungen zu editieren.<br>
     *
     * @param kriterium Kriterium, das editiert werden soll. 
     */
    public void setzenKriterium(QualitativesKriteriumWO kriterium);

    /**
     * Setzt die Optionstexte für das Kriterium
     *
     * @param optionstexte Optionstexte
     */
    public void setzenOptionstexte(OptionstextWOListe optionstexte);

}
