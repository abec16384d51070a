package de.pelberel.kbst.wibe.kv.modell;

/**
 * Schnittstelle für die Erzeugung von Qualitativen Gruppen an einem KatalogWO zusammenarbeiten 
 * wollen.
 *
 */
public interface IQualitativeGruppeErzeuger extends IElementErzeuger {

    /**
     * @return Auf Basis der bisher eingesetzten Botschaften wird eine QualitativeGruppeWO
     *         erzeugt.
     */
    public QualitativeGruppeWO erzeugenQualitativeGruppe();

}
