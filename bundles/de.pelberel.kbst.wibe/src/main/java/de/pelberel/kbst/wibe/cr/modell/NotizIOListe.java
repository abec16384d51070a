package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;
import de.pelberel.kbst.wibe.kv.modell.KriteriumIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;

public class NotizIOListe extends InfoObjektListe
{
	public void hinzufuegen(NotizIO kennwert)
	{
		super.anfuegen(kennwert);
	}

	public NotizIO holenNotizInfo(int i)
	{
		return (NotizIO) super.holen(i);
	}

	/**
	 * Liefert die Notiz zum Projekt dieser Liste oder null
	 * 
	 * @return Notiz zum Projekt; ansonsten null
	 */
	public NotizIO holenProjektNotiz()
	{
		for (int i = 0; i < holenAnzahl(); i++)
		{
			// instanceof also matches subclasses of ProjektIO.
			if (holenNotizInfo(i).holenInfo() instanceof ProjektIO)
				return holenNotizInfo(i);
		}
		return null;
	}

	/**
	 * Liefert die Notiz zur Version dieser Liste oder null
	 * 
	 * @return Notiz zur Version; ansonsten null
	 */
	public NotizIO holenVersionNotiz()
	{
		for (int i = 0; i < holenAnzahl(); i++)
		{
			if (holenNotizInfo(i).holenInfo() instanceof VersionIO)
				return holenNotizInfo(i);
		}
		return null;
	}

	/**
	 * Liefert die Notiz zur Alternative dieser Liste oder null
	 * 
	 * @return Notiz zur Alternative; ansonsten null
	 */
	public NotizIO holenAlternativeNotiz()
	{
		for (int i = 0; i < holenAnzahl(); i++)
		{
			if (holenNotizInfo(i).holenInfo() instanceof AlternativeIO)
				return holenNotizInfo(i);
		}
		return null;
	}

	/**
	 * Collects all notes on criteria in order; returns an empty list if there are none, never
	 * null.
	 */
	public NotizIOListe holenKriterienNotizen()
	{
		NotizIOListe liste = new NotizIOListe();
		for (int i = 0; i < holenAnzahl(); i++)
		{
			if (holenNotizInfo(i).holenInfo() instanceof KriteriumIO)
				liste.hinzufuegen(holenNotizInfo(i));
		}
		return liste;
	}

}
