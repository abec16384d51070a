/*
 * Typed list of KennwertAchseIO that appends to the generic InfoObjektListe and casts the elements
 * it reads back.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;

public class KennwertAchseIOListe extends InfoObjektListe
{
	public void hinzufuegen(KennwertAchseIO kennwert)
	{
		super.anfuegen(kennwert);
	}

	public KennwertAchseIO holenKennwertAchseInfo(int i)
	{
		return (KennwertAchseIO) super.holen(i);
	}
}
