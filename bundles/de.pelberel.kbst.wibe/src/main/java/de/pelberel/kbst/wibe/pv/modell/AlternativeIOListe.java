/*
 * Typed wrapper over InfoObjektListe that adds AlternativeIO entries and casts stored entries back
 * on read.
 */
package de.pelberel.kbst.wibe.pv.modell;

public class AlternativeIOListe
                extends
                de.pelberel.kbst.wibe.basis.InfoObjektListe
{

    public void hinzufuegen(AlternativeIO alternative)
    {
        super.anfuegen( alternative );
    }

    public AlternativeIO holenAlternativeInfo(int pos)
    {
        return (AlternativeIO) super.holen( pos );
    }
}
