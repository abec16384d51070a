package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;

import org.eclipse.jface.util.Assert;

/**
 * Liste von Value Objects für die Infos über Kennwerte 
 */
public class KennwertIOListe extends InfoObjektListe
{
	/**
	 * Fügt der Liste einen KennwertIO hinzu.
	 * 
	 * @param kennwert
	 */
	public void hinzufuegen(final KennwertIO kennwert)
	{
		super.anfuegen(kennwert);
	}
	
	/**
	 * Gibt das KennwertIO am übergebenen Index zurück
	 * 
	 * @param index 
	 * 
	 * @return	Das KennwertIO am übergebenen Index
	 */
	public KennwertIO holenKennwertInfo(final int index)
	{
		return (KennwertIO) super.holen(index);
	}
	
	/**
	 * Gibt den Kennwert von dem gewünschten Typ (KAPITALWERT, KAPITALWERTHW,
	 * KAPITALWERTNH oder RISIKOKAPITALWERT) zurück.
	 * 
	 * @param monetaereKennwertID
	 * 
	 * @return	Das KennwertIO des gewünschten Kennwertes. Das Objekt ist null, wenn der Typ nicht gefunden wurde
	 */
	public KennwertIO holenMonetaerenKennwert(final Integer monetaereKennwertID)
	{
		// A null ID is rejected, because it would otherwise match nothing, or crash the equals
		// check below.
		Assert.isNotNull(monetaereKennwertID, getClass() + "holenMonetaerenKennwert:monetaereKennwertID");
		
		for (int i = 0; i < holenAnzahl(); i++)
		{
			// istMonetaer is tested first so that equals is never called on the null ID of a
			// qualitative value.
			if (holenKennwertInfo(i).istMonetaer() && holenKennwertInfo(i).holenMonetaereKennwertID().equals(monetaereKennwertID))
			{
				// With duplicate IDs the first match in list order is returned.
				return holenKennwertInfo(i);
			}
		}
		
		// Also returned for an empty list.
		return null;
	}
	
	/**
	 * Gibt die monetären Kennwerte zurück.
	 * 
	 * @return	Liste der monetären Kennwerte
	 */
	public KennwertIOListe holenMonetaereKennwerte()
	{
		// The result is a new list holding the same KennwertIO objects, in the original order; it
		// is empty when no monetary values exist.
		KennwertIOListe liste = new KennwertIOListe();
		
		for (int i = 0; i < holenAnzahl(); i++)
		{
			if (holenKennwertInfo(i).istMonetaer())
			{
				liste.hinzufuegen(holenKennwertInfo(i));
			}
		}
		
		return liste;
	}
	
	/**
	 * Gibt die qualitativen Kennwerte zurück
	 * 
	 * @return	Liste der qualitativen Kennwerte
	 */	
	public KennwertIOListe holenQualitativeKennwerte()
	{
		KennwertIOListe liste = new KennwertIOListe();
		
		for (int i = 0; i < holenAnzahl(); i++)
		{
			if (holenKennwertInfo(i).istQualitativ())
			{
				liste.hinzufuegen(holenKennwertInfo(i));
			}
		}
		
		return liste;
	}
}
