package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.WertObjektListe;

/**
 * 
 * Eine spezielle WertObjektListe fuer die typsichere Ablage von periodischen JahreswerteWO-Objekten.
 */
public class PeriodischerJahresWertWOListe extends WertObjektListe
{
    /**
     * Fuegt ein PeriodischerJahresWertWO-Objekt an die Liste an.
     * 
     * @param wert
     *            der anzufuegende periodische Jahreswert
     */
    public void hinzufuegen (PeriodischerJahresWertWO wert)
    {
        // Accepts only PeriodischerJahresWertWO, which keeps the cast in holenJahresWert valid for
        // elements added here.
        super.anfuegen (wert);
    }


    /**
     * Holt das PeriodischerJahresWertWO-Objekt anhand des Listenindexes aus der Liste heraus.
     * 
     * @param index
     *            der Index des Objektes in der Liste.
     * @return das PeriodischerJahresWertWO-Objekt.
     */
    public PeriodischerJahresWertWO holenJahresWert (int index)
    {
        return (PeriodischerJahresWertWO) super.holen (index);
    }
}
