package de.pelberel.kbst.wibe.kv.modell;

/**
 * Schnittstelle für Objekte, die Elemente aus einem KatalogWO entfernen.
 *
 */
public interface IElementEntferner {

    /**
     * Entfernt ein Element aus dem Katalog.<br>
     *
     * @param element zu entfernendes Element
     * @param katalog KatalogWO, auf das sich die Operation bezieht. 
     *
     * @return der geänderte Katalog
     */
    public KatalogWO loeschenElement(ElementWO element, KatalogWO katalog);
}
