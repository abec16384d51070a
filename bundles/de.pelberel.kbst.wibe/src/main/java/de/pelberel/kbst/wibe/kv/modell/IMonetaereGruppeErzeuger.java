package de.pelberel.kbst.wibe.kv.modell;

/**
 * Schnittstelle für die Erzeugung von Monetären Gruppen an einem KatalogWO zusammenarbeiten 
 * wollen.
 *
 */
public interface IMonetaereGruppeErzeuger extends IElementErzeuger {

    /**
     * @return Auf Basis der bisher eingesetzten Botschaften wird eine MonetaereGruppeWO
     *         erzeugt.
     */
    public MonetaereGruppeWO erzeugenMonetaereGruppe();
}
