/*
 * Holds one group record as a mutable value object: either the full constructor or the empty
 * constructor plus setters fills the fields, and getProperties copies all twelve fields into a
 * fresh map under upper-case keys. The Hauptgruppe flag can be read and written either as a
 * Boolean or as a '0'/'1' char, and both paths share the single field m_IstHauptgruppe. Old and
 * new change times are kept side by side, and the constructor sets only the old one.
 */
package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GruppePO implements Persistable 
{
	private Integer m_GruppeId				= null;
	private Integer m_KatalogId				= null;
	private Integer m_Bewertungstyp			= null;
	private Integer m_Index					= null;
	private String 	m_Bezeichnung			= null;
	private Integer m_InformationId			= null;
	private Boolean m_IstHauptgruppe		= null;
	private String  m_Kennwertname			= null;
	private String  m_Kennwertbezeichnung	= null; 
	private Integer	m_ObergruppeId			= null;
	private Date 	m_AenderungszeitAlt		= null;
	/**
	 * Neither constructor sets this field, so it stays null until setAenderungszeitNeu is called,
	 * and getProperties maps AENDERUNGSZEIT_NEU to null for a freshly built object.
	 */
	private Date 	m_AenderungszeitNeu		= null;
	
	/**
	 * The parameter order differs from the field order: bewertungstyp is second, aenderungszeitAlt
	 * third and obergruppeId fifth. Six of the arguments are Integer, so a swapped argument still
	 * compiles and lands in the wrong field.
	 */
	public GruppePO(Integer gruppeId, Integer bewertungstyp, Date aenderungszeitAlt, Integer katalogId, Integer obergruppeId,
					Integer index, String bezeichnung, Integer informationId, Boolean istHauptgruppe, String kennwertName,
					String kennwertBezeichnung)
	{
		m_GruppeId				= gruppeId;
		m_AenderungszeitAlt		= aenderungszeitAlt;
		m_KatalogId				= katalogId;
		m_Bewertungstyp			= bewertungstyp;
		m_Index					= index;
		m_Bezeichnung			= bezeichnung;
		m_InformationId			= informationId;
		m_IstHauptgruppe		= istHauptgruppe;
		m_Kennwertname			= kennwertName;
		m_Kennwertbezeichnung	= kennwertBezeichnung;
		m_ObergruppeId			= obergruppeId;
	}
	
	/**
	 * Leaves every field null, so each value must then be filled through the setters.
	 */
	public GruppePO()
	{	
	}
	// Methoden für die Properties --------------------------------------------------------------------------------------------
	public Map getProperties() 
	{
		// A new map is built on each call, so changes to the returned map do not reach this
		// object. HashMap accepts the null values that unset fields produce.
		HashMap properties = new HashMap();
	    properties.put("GRUPPEID", m_GruppeId);
		properties.put("KATALOGID", m_KatalogId);
		properties.put("BEZEICHNUNG", m_Bezeichnung);
		properties.put("BEWERTUNGSTYP", m_Bewertungstyp);
		properties.put("ISTHAUPTGRUPPE", m_IstHauptgruppe);
		properties.put("OBERGRUPPEID", m_ObergruppeId);
		// The index field is published under the key REIHENFOLGE, not INDEX.
		properties.put("REIHENFOLGE", m_Index);
		properties.put("KENNWERTNAME", m_Kennwertname);
		properties.put("KENNWERTBEZEICHNUNG", m_Kennwertbezeichnung);
		properties.put("INFORMATIONID", m_InformationId);
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
		return properties;
	}
	
	// Getter und Setter der einzelnen Spalten der Tabelle --------------------------------------------------------------------
	public Date getAenderungszeitAlt()
	{
		return m_AenderungszeitAlt;
	}

	public void setAenderungszeitAlt(Date aenderungszeit)
	{
		m_AenderungszeitAlt = aenderungszeit;
	}

	public Date getAenderungszeitNeu()
	{
		return m_AenderungszeitNeu;
	}

	public void setAenderungszeitNeu(Date aenderungszeit)
	{
		m_AenderungszeitNeu = aenderungszeit;
	}

	public Integer getBewertungstyp()
	{
		return m_Bewertungstyp;
	}

	public void setBewertungstyp(Integer bewertungstyp)
	{
		m_Bewertungstyp = bewertungstyp;
	}

	public String getBezeichnung()
	{
		return m_Bezeichnung;
	}

	public void setBezeichnung(String bezeichnung)
	{
		m_Bezeichnung = bezeichnung;
	}

	public Integer getGruppeId()
	{
		return m_GruppeId;
	}

	public void setGruppeId(Integer gruppeId)
	{
		m_GruppeId = gruppeId;
	}

	public Integer getIndex()
	{
		return m_Index;
	}

	public void setIndex(Integer index)
	{
		m_Index = index;
	}

	public Integer getInformationId()
	{
		return m_InformationId;
	}

	public void setInformationId(Integer informationId)
	{
		m_InformationId = informationId;
	}

	public Boolean getIstHauptgruppe()
	{
		// Unlike getM_IstHauptgruppe, this returns null when the flag was never set.
		return m_IstHauptgruppe;
	}

	public void setIstHauptgruppe(Boolean istHauptgruppe)
	{
		m_IstHauptgruppe = istHauptgruppe;
	}
	// Erleichtert die Interaktion mit anderen Systemen, bei denen die Information
	// als char-Wert ('0', '1') vorhanden ist
	public char getM_IstHauptgruppe()
	{
		// Null is treated like false, so an unset flag reads as '0'. For example, null gives '0'
		// and Boolean.TRUE gives '1'.
		if ( m_IstHauptgruppe != null && m_IstHauptgruppe.booleanValue() )
		{
			return '1';
		}
		else
		{
			return '0';
		}
	}
	// Erleichtert die Interaktion mit anderen Systemen, bei denen die Information
	// als char-Wert ('0', '1') vorhanden ist
	public void setM_IstHauptgruppe(char m_IstHauptgruppe)
	{
		// Only the exact char '1' yields TRUE, and '0' or any other char yields FALSE, so after
		// this call the field is never null. The parameter shadows the field, which is why the
		// assignments below need this.
		if ( m_IstHauptgruppe == '1' )
		{
			this.m_IstHauptgruppe = Boolean.TRUE;
		}
		else
		{
			this.m_IstHauptgruppe = Boolean.FALSE;
		} 
	}
	
	public Integer getKatalogId()
	{
		return m_KatalogId;
	}

	public void setKatalogId(Integer katalogId)
	{
		m_KatalogId = katalogId;
	}

	public String getKennwertbezeichnung()
	{
		return m_Kennwertbezeichnung;
	}

	public void setKennwertbezeichnung(String kennwertbezeichnung)
	{
		m_Kennwertbezeichnung = kennwertbezeichnung;
	}

	public String getKennwertname()
	{
		return m_Kennwertname;
	}

	public void setKennwertname(String kennwertname)
	{
		m_Kennwertname = kennwertname;
	}

	public Integer getObergruppeId()
	{
		return m_ObergruppeId;
	}

	public void setObergruppeId(Integer obergruppeId)
	{
		m_ObergruppeId = obergruppeId;
	}

}
