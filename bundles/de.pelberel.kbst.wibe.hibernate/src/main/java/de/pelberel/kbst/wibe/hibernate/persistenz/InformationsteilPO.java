/*
 * Represents one numbered text part that belongs to an information id, with an old and a new
 * change time. The full constructor fills all fields, and getProperties copies them into a fresh
 * map under upper-case keys. The empty constructor leaves everything null, to be filled through
 * the setters.
 */
package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class InformationsteilPO implements Persistable 
{
	private Integer m_InformationsteilId = null;
	private Integer m_InformationId 	 = null;
	private Integer m_Nummer			 = null;
	private String  m_Text				 = null;
	private Date 	m_AenderungszeitAlt	 = null;
	private Date	m_AenderungszeitNeu  = null;
	
	public InformationsteilPO()
	{
		
	}

	// Getter und Setter der Attribute ---------------------------------------------------------------------------------------
	public Date getAenderungszeitAlt()
	{
		return m_AenderungszeitAlt;
	}

	/**
	 * The setters store the given Date reference directly, whereas the full constructor makes
	 * copies.
	 */
	public void setAenderungszeitAlt(Date aenderungszeitAlt)
	{
		m_AenderungszeitAlt = aenderungszeitAlt;
	}

	public Date getAenderungszeitNeu()
	{
		return m_AenderungszeitNeu;
	}

	public void setAenderungszeitNeu(Date aenderungszeitNeu)
	{
		m_AenderungszeitNeu = aenderungszeitNeu;
	}

	public Integer getInformationId()
	{
		return m_InformationId;
	}

	public void setInformationId(Integer informationId)
	{
		m_InformationId = informationId;
	}

	public Integer getInformationsteilId()
	{
		return m_InformationsteilId;
	}

	public void setInformationsteilId(Integer informationsteilId)
	{
		m_InformationsteilId = informationsteilId;
	}

	public Integer getNummer()
	{
		return m_Nummer;
	}

	public void setNummer(Integer nummer)
	{
		m_Nummer = nummer;
	}

	public String getText()
	{
		return m_Text;
	}

	public void setText(String text)
	{
		m_Text = text;
	}

	// Konstruktor zum Erzeugen einer neuen InformationsteilPO ---------------------------------------------------------------
	public InformationsteilPO(Integer informationsteilId, Integer informationId, Integer nummer,
												String text, Date aenderungszeit)
	{
		m_InformationsteilId = informationsteilId;
		m_InformationId = informationId;
		m_Nummer = nummer;
		m_Text = text;
		// Each change time gets its own Date copy of the same instant, so a later change to the
		// caller's Date or to one of the two fields does not affect the other. For example, a date
		// at 5000 ms yields two distinct Date objects that both hold 5000 ms. A null
		// aenderungszeit throws NullPointerException at the first getTime call.
		m_AenderungszeitAlt = new Date( aenderungszeit.getTime() );
		m_AenderungszeitNeu = new Date( aenderungszeit.getTime() );
	}
	
	
	public Map getProperties() 
	{
		HashMap properties = new HashMap();
	    properties.put("INFORMATIONSTEILID", m_InformationsteilId);
	    properties.put("INFORMATIONID", m_InformationId);
	    properties.put("NUMMER", m_Nummer);
	    properties.put("TEXT", m_Text);
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
		return properties;
	}
}
