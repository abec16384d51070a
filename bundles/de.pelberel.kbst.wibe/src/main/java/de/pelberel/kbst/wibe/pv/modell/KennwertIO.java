package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjekt;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Value Object für eine Info über einen Kennwert
 */
public class KennwertIO extends InfoObjekt
{
	private String m_Name;
	private String m_Bezeichnung;
	private BigDecimal m_Wert;
	private Integer m_MonetaereKennwertID = null;
	
	public static final Integer KAPITALWERT = new Integer(1);
	public static final Integer KAPITALWERTHW = new Integer(2);
	public static final Integer KAPITALWERTNH = new Integer(3);
	public static final Integer RISIKOKAPITALWERT = new Integer(4);
	
	/**
	 * The qualitative value has no ID; null here is what makes istMonetaer return false.
	 */
	public static final Integer QUALITATIVERKENNWERT = null;
	/**
	 * Holds all four monetary IDs, for example for iterating over every monetary value.
	 */
	public static final Integer[] MONETAEREKENNWERT =
		{
			KAPITALWERT, KAPITALWERTHW, KAPITALWERTNH, RISIKOKAPITALWERT
		};
	
	/**
	 * Konstruktor für KennwertIO.
	 * 
	 * @param name Der Name des Kennwerts
	 * @param bezeichnung Die Bezeichnung des Kennwerts
	 * @param wert Der Gesamtwert des Kennwerts oder null, wenn es sich um den qualitativen Kennwert handelt
	 * @param monetaereKennwertID Die ID des monetären Kennwertes oder null, wenn es sich um den qualitativen Kennwert handelt
	 */
	public KennwertIO(final String name, final String bezeichnung, final BigDecimal wert, final Integer monetaereKennwertID)
	{
		// The ID is always null and the time is the moment of creation.
		super(null, new Date(System.currentTimeMillis()));
		m_Name = name;
		m_Bezeichnung = bezeichnung;
		m_Wert = wert;
		m_MonetaereKennwertID = monetaereKennwertID;
	}
	
	public String holenName()
	{
		// Never returns null: a missing name yields an empty string.
		return (m_Name == null ? "" : m_Name);
	}

	public String holenBezeichnung()
	{
		return (m_Bezeichnung == null ? "" : m_Bezeichnung);
	}
	
	public BigDecimal holenWert()
	{
		// May be null for the qualitative value.
		return m_Wert;
	}
	
	public String holenText()
	{
		return holenBezeichnung();
	}
	
	/**
	 * Gibt für monetäre Kennwerte die zugehörige ID zurück, bei qualitativen Kennwerten null.
	 * 
	 * @return Die ID des monetären Kennwertes oder null, wenn es sich um den qualitativen Kennwert handelt
	 */
	public Integer holenMonetaereKennwertID()
	{
		return m_MonetaereKennwertID;
	}
	
	public boolean istMonetaer()
	{
		// A value counts as monetary only when an ID was given, whatever m_Wert holds.
		if (m_MonetaereKennwertID != null)
		{
			return true;
		}
		return false;
	}
	
	public boolean istQualitativ()
	{
		return !istMonetaer();
	}
}
