package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Persistente Repräsentation der Beschreibung eines Kriteriums. Dabei beinhaltet diese Klasse nur
 * ein Kriterium aus der Datenbankebene. Die Zusammenführung mit der Informationstabelle findet erst
 * statt, wenn Kriterien an höherer Stelle verarbeitet werden.
 * 
 */
public class KriteriumPO implements Persistable 
{
	
	/**
	 * Konstruktor für die Hibernate - Laufzeitumgebung
	 */
	public KriteriumPO()
	{
	}
	// Attribute der Klasse -------------------------------------------------------------------------------------------------
	private Integer m_KriteriumId	= null;
	private Integer m_KatalogId		= null;
	private Integer m_GruppeId		= null;
	private Integer m_Bewertungstyp	= null;
	private Boolean m_Kostenkriterium	= null;
	private Integer m_Index				= null;
	private String 	m_Bezeichnung		= null;
	private Integer m_InformationId		= null;
	private Integer m_Gewicht			= null;
	private Integer m_RichtwerttabellenId = null;
	private Date 	m_AenderungszeitAlt	= null;
	private Date 	m_AenderungszeitNeu	= null;
	
	/**
	 * Funktionaler Konstruktor für die WiBe-Anwendungsebene. Dabei kann zwischen dem Anlegen eines neuen
	 * Wertes oder dem Einfügen eines Records aus der Datenbanktabelle unterschieden werden
	 * 
	 * @param kriteriumId Datenbankweit eindeutige Id
	 * @param katalogId	Id des zughörigen Kataloges
	 * @param gruppeId 	Id, der zugehörigen Gruppe
	 * @param bewertungsTyp A1, A2, A3, A4,...
	 * @param kostenkriterium wahr, falls es sich um ein Kostenkriterium handelt
	 * @param index 		Reihenfolge in der Anzeige der Kriterien
	 * @param bezeichnung Bezeichnung des Kriteriums, muss nicht eindeutig sein
	 * @param informationId Referenz auf eigen Kriterium bei den Legendeninformationen
	 * @param gewicht 		Gewichtung
	 * @param richtwertTabellenId Id der zugehörigen Richtwerttabelle
	 * @param aenderungszeit Änderungszeit
	 */
	public KriteriumPO(Integer kriteriumId, Integer katalogId, Integer gruppeId, Integer bewertungsTyp,
						Boolean kostenkriterium,
						Integer index, String bezeichnung, Integer informationId, Integer gewicht,
						Integer richtwertTabellenId, Date aenderungszeit)
	{
		// Only kriteriumId and gruppeId are checked for null; all other parameters, including
		// katalogId, may be null. A failed check throws before any field is assigned.
		Assert.isNotNull(kriteriumId, this.getClass() + ":setzenAttribute:kriterium");
		Assert.isNotNull(gruppeId, this.getClass() + ":setzenAttribute:gruppeId");
		m_KriteriumId = kriteriumId;		
		// The given time becomes the old change time; the new change time stays null until
		// setAenderungszeitNeu is called.
		m_AenderungszeitAlt = aenderungszeit;
		m_KatalogId = katalogId;
		m_GruppeId = gruppeId;
		m_Bewertungstyp = bewertungsTyp;		
		m_Index = index;
		m_Bezeichnung = bezeichnung;	
		m_InformationId = informationId;
		// The value goes through the setter instead of a direct field assignment, so any logic
		// added to setKostenkriterium also applies here.
		setKostenkriterium( kostenkriterium );
		m_RichtwerttabellenId = richtwertTabellenId;		
		m_Gewicht = gewicht;
	}
	
	/**
	 * Kriterium wird durch Hibernate in einer Liste ausgelesen
	 * @return Map mit allen Properties, um eine Liste von PO's zu laden, siehe Persistable.
	 */
    public Map getProperties() 
    {
		// The Boolean is stored under ISTKOSTENKRITERIUM as is, not as the '0'/'1' char form.
		// REIHENFOLGE carries m_Index.
		HashMap properties = new HashMap();
	    properties.put("KRITERIUMID", m_KriteriumId);
		properties.put("KATALOGID", m_KatalogId);
		properties.put("GRUPPEID", m_GruppeId);
		properties.put("BEWERTUNGSTYP", m_Bewertungstyp);
		properties.put("ISTKOSTENKRITERIUM", m_Kostenkriterium);
		properties.put("REIHENFOLGE", m_Index);
		properties.put("BEZEICHNUNG", m_Bezeichnung);
		properties.put("INFORMATIONID", m_InformationId); 
		properties.put("GEWICHT", m_Gewicht);
		properties.put("RICHTWERTTABELLENID", m_RichtwerttabellenId);
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
	    return properties;
    }
    
    // Getter und Setter-Methoden für die einzelnen Attribute der Klasse ------------------------------------------------------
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
	public Integer getGewicht()
	{
		return m_Gewicht;
	}
	public void setGewicht(Integer gewicht)
	{
		m_Gewicht = gewicht;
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
	public Integer getKatalogId()
	{
		return m_KatalogId;
	}
	public void setKatalogId(Integer katalogId)
	{
		m_KatalogId = katalogId;
	}

	public Boolean getKostenkriterium()
	{
		return m_Kostenkriterium;
	}
	public void setKostenkriterium(Boolean kostenkriterium)
	{
		this.m_Kostenkriterium = kostenkriterium;		
	}

	public Integer getKriteriumId()
	{
		return m_KriteriumId;
	}
	public void setKriteriumId(Integer kriteriumId)
	{
		m_KriteriumId = kriteriumId;
	}
	public Integer getRichtwerttabellenId()
	{
		return m_RichtwerttabellenId;
	}
	public void setRichtwerttabellenId(Integer richtwerttabellenId)
	{
		m_RichtwerttabellenId = richtwerttabellenId;
	}
	// Machen es einfacher mit PO's zu arbeiten, bei denen das Attribut als
	// char - Wert ('0', '1') vorliegt
	public void setIstKostenkriterium(Character kostenkriterium)
	{
		if ( kostenkriterium != null && kostenkriterium.equals( new Character('1') ))
		{
			m_Kostenkriterium = Boolean.TRUE;
		}
		else
		{
			m_Kostenkriterium = Boolean.FALSE;
		}
	}
	/**
	 * A null flag reports '0', the same as false.
	 */
	public char getIstKostenkriterium()
	{
		if ( m_Kostenkriterium != null && m_Kostenkriterium.equals( Boolean.TRUE ) )
		{
			return '1';
		}
		else
		{
			return '0';
		}
	}
}
