package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.WertObjektListe;

/**
 * 
 * Eine spezielle WertObjektListe fuer die typsichere Ablage von JahresWerten.
 */
public class JahresWertWOListe extends WertObjektListe
{
    /**
     * Fuegt ein JahresWertWO-Objekt an die Liste an.
     * 
     * @param wert
     *            der anzufuegende Jahreswert
     */
    public void hinzufuegen (JahresWertWO wert)
    {
        // Typed wrapper; only JahresWertWO can be added, so the cast in holenJahresWert holds for
        // elements added through this method.
        super.anfuegen (wert);
    }


    /**
     * Holt das JahresWertWO-Objekt anhand des Listenindexes aus der Liste heraus.
     * 
     * @param index
     *            der Index des Objektes in der Liste.
     * @return das JahreswertWO-Objekt.
     */
    public JahresWertWO holenJahresWert (int index)
    {
        // Index bounds are whatever WertObjektListe.holen enforces.
        return (JahresWertWO) super.holen (index);
    }
}
