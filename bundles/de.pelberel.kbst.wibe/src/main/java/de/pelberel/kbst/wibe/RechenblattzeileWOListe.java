/*
 * Typed list of sheet rows: hinzufuegen appends a RechenblattzeileWO, and holenRechenblattzeile
 * casts the entry at an index back to that type.
 */
package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.WertObjektListe;

public class RechenblattzeileWOListe extends WertObjektListe
{

    public void hinzufuegen (RechenblattzeileWO zeile)
    {
        anfuegen (zeile);
    }


    public RechenblattzeileWO holenRechenblattzeile (int index)
    {
        return (RechenblattzeileWO) holen (index);
    }

}
