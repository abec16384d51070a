package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Persistente Repräsentation der Informationen, die für einen Katalog wichtig sind.
 */
public class KatalogPO implements Persistable, Comparable
{
	
	public KatalogPO()
	{
	}
	//	 Attribute der Klasse -------------------------------------------------------------------------------------------------
	private Integer	m_KatalogId 				= null;
	private String	m_Name						= null;
	private String	m_Bezeichnung				= null;
	private String	m_Autor						= null;
	private String	m_Kommentar					= null;
	private String	m_Risikoname				= null;
	private String	m_Risikobezeichnung			= null;
	private String	m_Kapitalwertname			= null;
	private String	m_Kapitalwertbezeichnung	= null;
	private String	m_TeilkapitalwertnameHW		= null;
	private String	m_TeilkapitalwertbezeichnungHW = null;
	private String	m_TeilkapitalwertnameNH		= null;
	private String	m_TeilkapitalwertbezeichnungNH = null;
	private Date	m_AenderungszeitAlt			= null;
	private Date	m_AenderungszeitNeu			= null;

	/**
	 * Konstruktor, um einen neuen Katalog anzulegen.
	 * 
	 * @param katalogId Datenbankweit eindeutige Id
	 * @param name Kürzel für den Katalog
	 * @param bezeichnung Der Katalog wird durch diesen String in Listen dargestellt
	 * @param autor Anmerkung für den Autor
	 * @param Kommentar Beschreibung des Katalogs
	 * @param risikoname Name des Risikoabschlags
	 * @param risikobezeichnung Bezeichnung des Risikoabschlags
	 * @param kapitalwertname Name des Kapitalwertes
	 * @param kapitalwertbezeichnung Bezeichnung des Kapitalwertes
	 * @param teilkapitalwertnameHW Name des Teilkapitalwertes Hemmnis Wirtschaftlichkeit
	 * @param teilkapitalwertbezeichnungHW Bezeichnung des Teilkapitalwertes Hemmnis Wirtschaftlichkeit
	 * @param teilkapitalwertnameNH Name des Teilkapitalwertes Nutzen Hemmnisse
	 * @param teilkapitalwertbezeochnungNH Bezeichnung des Teilkapitalwertes Nutzen Hemmnisse
	 * @param aenderungszeit Änderungszeit der zu erzeugenden PO
	 */
	public KatalogPO(Integer katalogId, String name, String bezeichnung, String autor, String Kommentar,
					 String risikoname, String risikobezeichnung, String kapitalwertname, 
					 String kapitalwertbezeichnung, String teilkapitalwertnameHW, String teilkapitalwertbezeichnungHW,
					 String teilkapitalwertnameNH, String teilkapitalwertbezeochnungNH, Date aenderungszeit)
	{
		m_KatalogId = katalogId;
		m_Name = name;
		m_Bezeichnung = bezeichnung;	
		m_Autor = autor;
		m_Kommentar = Kommentar;	
		m_Risikoname = risikoname;
		m_Risikobezeichnung = risikobezeichnung;
		m_Kapitalwertname = kapitalwertname;
		m_Kapitalwertbezeichnung = kapitalwertbezeichnung;	
		m_TeilkapitalwertnameHW= teilkapitalwertnameHW;		
		m_TeilkapitalwertbezeichnungHW = teilkapitalwertbezeichnungHW;
		m_TeilkapitalwertnameNH = teilkapitalwertnameNH;
		m_TeilkapitalwertbezeichnungNH = teilkapitalwertbezeochnungNH;
		m_AenderungszeitAlt = aenderungszeit;
	}
	
	/**
	 * @return Map mit allen Properties, um eine Liste von PO's zu laden, siehe Persistable.
	 */
    public Map getProperties() 
    {
		HashMap properties = new HashMap();
	    properties.put("KATALOGID", m_KatalogId);
		properties.put("NAME", m_Name);
		properties.put("BEZEICHNUNG", m_Bezeichnung);
		properties.put("AUTOR", m_Autor);
		properties.put("KOMMENTAR", m_Kommentar);
		properties.put("RISIKONAME", m_Risikoname);
		properties.put("RISIKOBEZEICHNUNG", m_Risikobezeichnung);
		properties.put("KAPITALWERTNAME", m_Kapitalwertname);
		properties.put("KAPITALWERTBEZEICHNUNG", m_Kapitalwertbezeichnung);
		// Column keys put HW and NH before NAME or BEZEICHNUNG, the reverse of the field names.
		// Take care when renaming keys or fields.
		properties.put("TEILKAPITALWERTHWNAME", m_TeilkapitalwertnameHW);
		properties.put("TEILKAPITALWERTHWBEZEICHNUNG", m_TeilkapitalwertbezeichnungHW);
		properties.put("TEILKAPITALWERTNHNAME", m_TeilkapitalwertnameNH);
		properties.put("TEILKAPITALWERTNHBEZEICHNUNG", m_TeilkapitalwertbezeichnungNH);
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
	    return properties;
    }
	//Getter / Setter method der einzelnen Attribute ---------------------------------------------------------------------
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
	public String getAutor()
	{
		return m_Autor;
	}
	public void setAutor(String autor)
	{
		m_Autor = autor;
	}
	public String getBezeichnung()
	{
		return m_Bezeichnung;
	}
	public void setBezeichnung(String bezeichnung)
	{
		m_Bezeichnung = bezeichnung;
	}
	public String getKapitalwertbezeichnung()
	{
		return m_Kapitalwertbezeichnung;
	}
	public void setKapitalwertbezeichnung(String kapitalwertbezeichnung)
	{
		m_Kapitalwertbezeichnung = kapitalwertbezeichnung;
	}
	public String getKapitalwertname()
	{
		return m_Kapitalwertname;
	}
	public void setKapitalwertname(String kapitalwertname)
	{
		m_Kapitalwertname = kapitalwertname;
	}
	public Integer getKatalogId()
	{
		return m_KatalogId;
	}
	public void setKatalogId(Integer katalogId)
	{
		m_KatalogId = katalogId;
	}
	public String getKommentar()
	{
		return m_Kommentar;
	}
	public void setKommentar(String kommentar)
	{
		m_Kommentar = kommentar;
	}
	public String getName()
	{
		return m_Name;
	}
	public void setName(String name)
	{
		m_Name = name;
	}
	public String getRisikobezeichnung()
	{
		return m_Risikobezeichnung;
	}
	public void setRisikobezeichnung(String risikobezeichnung)
	{
		m_Risikobezeichnung = risikobezeichnung;
	}
	public String getRisikoname()
	{
		return m_Risikoname;
	}
	public void setRisikoname(String risikoname)
	{
		m_Risikoname = risikoname;
	}
	public String getTeilkapitalwertbezeichnungHW()
	{
		return m_TeilkapitalwertbezeichnungHW;
	}
	public void setTeilkapitalwertbezeichnungHW(String teilkapitalwertbezeichnungHW)
	{
		m_TeilkapitalwertbezeichnungHW = teilkapitalwertbezeichnungHW;
	}
	public String getTeilkapitalwertbezeichnungNH()
	{
		return m_TeilkapitalwertbezeichnungNH;
	}
	public void setTeilkapitalwertbezeichnungNH(String teilkapitalwertbezeichnungNH)
	{
		m_TeilkapitalwertbezeichnungNH = teilkapitalwertbezeichnungNH;
	}
	public String getTeilkapitalwertnameHW()
	{
		return m_TeilkapitalwertnameHW;
	}
	public void setTeilkapitalwertnameHW(String teilkapitalwertnameHW)
	{
		m_TeilkapitalwertnameHW = teilkapitalwertnameHW;
	}
	public String getTeilkapitalwertnameNH()
	{
		return m_TeilkapitalwertnameNH;
	}
	public void setTeilkapitalwertnameNH(String teilkapitalwertnameNH)
	{
		m_TeilkapitalwertnameNH = teilkapitalwertnameNH;
	}
	/**
	 * Orders catalogs by name alone, so two catalogs with the same name compare as 0 even if their
	 * ids differ. Throws ClassCastException if o is not a KatalogPO, and NullPointerException if
	 * this name is null. The same happens if the other catalog's name is null, because
	 * String.compareTo needs a non-null argument. Since equals is not overridden, this ordering is
	 * not consistent with equals, and sorted sets treat catalogs with the same name as duplicates.
	 */
	public int compareTo(Object o)
	{
		KatalogPO vergleichsPO = (KatalogPO) o;
		return this.m_Name.compareTo(vergleichsPO.getName());
	}
}
