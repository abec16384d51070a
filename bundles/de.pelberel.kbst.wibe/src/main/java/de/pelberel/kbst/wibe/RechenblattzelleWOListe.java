/*
 * Typed list of sheet cells: hinzufuegen appends a RechenblattzelleWO, and holenZelle casts the
 * entry at an index back to it.
 */
package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.WertObjektListe;

public class RechenblattzelleWOListe extends WertObjektListe
{

    public void hinzufuegen (RechenblattzelleWO zelle)
    {
        anfuegen (zelle);
    }


    public RechenblattzelleWO holenZelle (int index)
    {
        return (RechenblattzelleWO) holen (index);
    }
}
