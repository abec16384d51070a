package de.pelberel.kbst.wibe.kv.modell;

/**
 * Schnittstelle für als Erzeuger von Elementen für ein KatalogWO zusammenarbeiten 
 * wollen.
 *
 */
public interface IElementErzeuger {

    /**
     * @return Katalog mit allen Änderungen, die bislang am Element vorgenommen worden sind.
     */
    public KatalogWO holenAenderungenAmKatalog();

    /**
     * Setzt die Position eines Elements gegenüber den Geschwisterelementen.<p>
     *
     * @param element Element, dessen Position übernommen wird
     * @param loeschen soll der Katalog vorher gelöscht werden
     *
     */
    public void setzenPosition(ElementWO element, boolean loeschen);

    /**
     * Setzt die Bezeichnung des Elements.<br>
     *
     * @param bezeichnung bezeichnung oder null
     */
    public void setzenBezeichnung(String bezeichnung);

    /**
     * Setzt die Information zum Element.<br>
     *
     * @param information Information zum Element oder null
     */
    public void setzenInformation(String information);

}
