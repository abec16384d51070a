package de.pelberel.kbst.wibe.kv.modell;

/**
 * Schnittstelle für die Erzeugung von Monetären Hauptgruppen an einem 
 * KatalogWO zusammenarbeiten  wollen.
 *
 */
public interface IMonetaereHauptgruppeErzeuger extends IElementErzeuger {

    /**
     * @return Auf Basis der bisher eingesetzten Botschaften wird eine MonetaereHauptgruppeWO
     *         erzeugt.
     */
    public MonetaereHauptgruppeWO erzeugenMonetaereHauptgruppe();

}
