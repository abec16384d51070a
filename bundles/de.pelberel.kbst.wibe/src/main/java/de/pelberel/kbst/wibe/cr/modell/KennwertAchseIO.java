package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.InfoObjekt;

import java.util.Date;

public class KennwertAchseIO extends InfoObjekt
{
	private String m_Name;

	/**
	 * Konstruktor
	 * 
	 * @param id ID des Kennwerts; bei null handelt es sich um einen monetären Kennwert;
	 * @param name Name des Kennwerts
	 */
	public KennwertAchseIO(Integer id, String name)
	{
		// The creation time is always the moment of construction.
		super(id, new Date());
		m_Name = name;
	}

	/**
	 * Liefert Name dieses Kennwerts
	 * 
	 * @return Kennwertname
	 */
	public String holenName()
	{
		return m_Name;
	}
	
	/**
	 * Ist dieser Kennwert monetärer Natur
	 * 
	 * @return true wenn dieser Kennwert monetär ist; ansonsten false
	 */
	public boolean istKennwertMonetaer()
	{
		// A null ID marks a monetary value; every value with an ID counts as qualitative.
		if (holenID() == null)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Ist dieser Kennwert qualitativer Natur
	 * 
	 * @return true wenn dieser Kennwert qualitativ ist; ansonsten false
	 */
	public boolean istKennwertQualitativ()
	{
		return !istKennwertMonetaer();
	}

	@Override
	public String holenText()
	{
		return holenName();
	}
}
