package de.pelberel.kbst.wibe.kv.modell;

/**
 * Schnittstelle für die Erzeugung von Monetären Kriterien an einem 
 * KatalogWO zusammenarbeiten  wollen. Wird auch für die Veränderung
 * der Daten eines Kriteriums benutzt.
 */
public interface IMonetaresKriteriumErzeuger extends IElementErzeuger {

    /**
     * Erzeugt das monetären Kriterium auf dem Basis des geänderten Kriteriums
     * @return Auf Basis der bisher eingesetzten Botschaften wird ein MonetaeresKriteriumWO
     *         erzeugt.
     */
    public MonetaeresKriteriumWO erzeugenMonetaeresKriterium();

    /**
     * Setzt das zu editierende Kriterium, um die Änderungen zu editieren.<br>
     *
     * @param kriterium Kriterium, das editiert werden soll. 
     */
    public void setzenKriterium(MonetaeresKriteriumWO kriterium);

    /**
     * Setzt das KZ, ob das Kriterium ein Kostenkriterium ist
     *
     * @param istKostKriterium
     */
    public void setzenIstKostKriterium(boolean istKostKriterium);

}
