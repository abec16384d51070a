package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjekt;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Ist der Träger für all die Daten, die im ProjektModell für eine
 * Version von Interesse sind bzw. für ihr Pendant, die Version
 * in der Datenbank dienen. Infoobjekt
 */
public class VersionIO
	extends InfoObjekt
{
	private Integer    m_Nummer  = null;
	/**
	 * Name and number are required by the constructor; the project ID may be null.
	 */
	private String     m_Name    = null;
	private Integer    m_Projekt = null;

	// Definition der Assoziationen
	// keine

	// Definition der Methoden

	/** Constructor
	 * @param id  die ID einer Version
	 * @param aenderungszeit  der Aenderungszeitpunkt der Version
	 * @param nummer  die Nummer der Version
	 * @param name  der Name der Version
	 * @param projektID  die ID des zugehoerigen Projektes
	 */
	public VersionIO(Integer id, 
					 Date aenderungszeit,
					 Integer nummer, 
					 String name, Integer projektID)
	{
	    // ID and change time are passed to InfoObjekt before the required fields are checked.
	    super(id,aenderungszeit);
	    Assert.isNotNull(nummer, this.getClass() + ":nummer");
	    Assert.isNotNull(name, this.getClass() + ":name");
		m_Nummer = nummer;
		m_Name = name;
		m_Projekt = projektID;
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

	public Integer holenProjektID()
	{
		return m_Projekt;
	}

    /* 
     * (non-Javadoc)
     * @see de.pelberel.kbst.wibe.basis.InfoObjekt#holenText()
     */
    public String holenText()
    {
        // The version name serves as the display text.
        return holenName();
    }
}
