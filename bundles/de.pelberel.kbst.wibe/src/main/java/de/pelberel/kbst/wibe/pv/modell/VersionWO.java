package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Ist der Träger für die Version
 */
public class VersionWO
	extends WertObjekt
{
	// Definition der Attribute
	private String                              m_Name                = "";
	/**
	 * Starts as null with the default constructor; the public constructors require a number.
	 */
	private Integer                             m_Nummer              = null;
	/**
	 * Starts as FALSE, so a new version is unlocked, and the setter keeps it non-null.
	 */
	private Boolean                             m_IstGesperrt         = Boolean.FALSE;
	private Integer							    m_NotizId			  = null;
	private AlternativeWO                       m_AktuelleAlternative = null;

	// Definition der Methoden

	/**
	* Ändern des Namens der Version
	* @param name Der Name der Version
	* @post m_Name==name
	*/
	void setzenName(String name)
	{
		// The empty default name passes pruefenPflichtfelder, because that check only catches
		// null.
		Assert.isNotNull(name, this.getClass() 
					                   + ":setzenName:name");
	    m_Name     = name;
	}

	/**
	 * Standardkonstruktor, wird u.a. von clone() verwendet.
	 */
	protected  VersionWO()
	{

	}

	/**
	 * Number, note ID and lock are shared references, which are immutable; the alternative is
	 * cloned so copies do not share it.
	 */
	protected VersionWO    kopieren(VersionWO ziel)
	{
		super.kopieren(ziel);

		ziel.m_Name                = m_Name;
		ziel.m_Nummer              = m_Nummer;
		ziel.m_IstGesperrt         = m_IstGesperrt;
		ziel.m_NotizId			   = m_NotizId;
		if (m_AktuelleAlternative != null)
			ziel.m_AktuelleAlternative = (AlternativeWO)m_AktuelleAlternative.clone();

		return ziel;
	}

	public Object clone()
	{
		return kopieren(new VersionWO());
	}

	/**
	 * Konstruktor ohne ID, Aenderungszeit und zug. Alternative
     * (neu, noch nicht in der DB)
     * 
	 * @param name
	 * @param nummer
	 */
	public VersionWO(Integer nummer, String name)
	{
	    Assert.isNotNull(nummer, this.getClass()
		                                + ":nummer");
	    Assert.isNotNull(name, this.getClass()
							    + ":name");
		m_Nummer              = nummer;
		m_Name                = name;
	}

	/**
	 * Konstruktor ohne zug. Alternative
	 * 
	 * @param id
	 * @param aenderungszeit
	 * @param nummer
	 * @param name
	 */
	public VersionWO(Integer id,
	                 Date aenderungszeit,
	                 Integer nummer, 
	                 String name)
	{
	    super(id, aenderungszeit);
	    Assert.isNotNull(nummer, this.getClass()
	                                + ":nummer");
	    Assert.isNotNull(name, this.getClass()
						                + ":name");
		m_Nummer              = nummer;
		m_Name                = name;
	}

	/** liefert die Nummer einer Version
	 * @return Nummer der Version
	 */
	public Integer holenNummer()
	{
		return m_Nummer;
	}

	public String holenName()
	{
		return m_Name;
	}

	public boolean istGesperrt()
	{
	    // Cannot fail through the shown setters, since the field starts as FALSE and setzenSperre
	    // rejects null.
	    Assert.isNotNull(m_IstGesperrt, this.getClass() 
                                            + ":istGesperrt:m_IstGesperrt");
		return m_IstGesperrt.booleanValue();
	}

	public Boolean holenSperre()
	{
		return m_IstGesperrt;
	}

	public Integer holenNotizId()
	{
		return m_NotizId;
	}

	/**
	* Liefert die aktuelle Alternative, wenn vorhanden.
	* @return AlternativeWO Aktuelle Alternative oder null
	*/
	public AlternativeWO holenAktuelleAlternative()
	{
		return m_AktuelleAlternative;
	}

	/**
	 * @param nummer Die Nummer der Version
	 * @pre   ( nummer != null)
	 * @post   ( this.holenNummer()==nummer )
     */
	public void setzenNummer(Integer nummer)
	{
		Assert.isNotNull(nummer, this.getClass()
						                        + ":setzenNummer:nummer");
		m_Nummer=nummer;
	}

	public void setzenSperre(Boolean sperre)
	{
		Assert.isNotNull(sperre, this.getClass()
								        + ":setzenSperre:sperre");
	    m_IstGesperrt = sperre;
	}

	/**
	 * Setzt die ID der Notiz; bei einer Version optional.
	 * @param id ID der Notiz oder null
	 */
	public void setzenNotizId(Integer id)
	{
	    m_NotizId = id;
	}

	public void setzenAktuelleAlternative(AlternativeWO alternative)
	{
		// The alternative cannot be cleared again once it is set.
		Assert.isNotNull(alternative, this.getClass() 
					                     + ":setzenAktuelleAlternative:alternative");
		m_AktuelleAlternative=alternative;
	}
}
