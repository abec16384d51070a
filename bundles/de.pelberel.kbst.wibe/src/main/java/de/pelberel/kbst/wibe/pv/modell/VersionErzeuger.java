package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.PflichtfeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionsNameVorhandenAusnahme;

import org.eclipse.jface.util.Assert;

/**
 * Diese Implementierung dient der Erzeugung einer Version. Dazu werden
 * verschiedene Pruefungen durchgefuehrt. Zunaechst koennen unterschiedliche
 * Daten gesetzt werden. Danach wird geprueft,
 * ob alle notwendigen Pflichtfelder gefuellt wurden. Dann wird geprueft, ob ein
 * gleichnamiger Versionsname im Projekt existiert. Wenn eine
 * der v.g. Bedingungen nicht zutrifft, erfolgen Ausnahmen der jeweiligen Art.
 * Andernfalls wird ein WO fuer die Version zurueckgeliefert.
 */
class VersionErzeuger
	implements IVersionErzeuger
{
	// Deklaration der Attribute
	private Integer     m_ProjektID = null;
	/**
	 * The builder fills this one instance, and erzeugenVersion returns it rather than a copy.
	 */
	private VersionWO   m_Version   = new VersionWO();
	
	// Definition der Assoziationen
	// keine

    /**
     * @post   (m_Version != null)
     */
    protected VersionErzeuger()
    {
    }
	/** 
     *
     * @param projekt das Projekt, zu dem die Version gehoert
     * @post m_ProjektID == projekt.holenID()
     */
	public
    void    setzenProjekt(ProjektIO projekt)
	{
	    // Only the ID is kept; a project whose ID is null turns off the name check.
	    m_ProjektID = projekt.holenID();
	}

	/** 
     *
     * @param projekt das Projekt, zu dem die Version gehoert
     * @post m_ProjektID == projekt.holenID()
     */
	public
    void    setzenProjekt(ProjektWO projekt)
	{
	    m_ProjektID = projekt.holenID();
	}
	
	/** 
     *
     * @param name der Name der Version
     * @pre m_Version!=null
     * @post m_Version!=null
     *        && (m_Version.holenName()== name)
     */
	public
	    void                                setzenName(String name)
	{
	    // VersionWO rejects null, so a null name fails here rather than in pruefenPflichtfelder.
	    m_Version.setzenName(name);
	}

	/** 
	*
	* @param nummer die Nummer der Version
	* @pre m_Version!=null
	* @post m_Version!=null
	*        && (m_Version.holenNummer()== nummer)
	*/
	public
		void                                setzenNummer(Integer nummer)
	{
	    m_Version.setzenNummer(nummer);
	}

	/*
	* (non-Javadoc)
	* @see de.pelberel.kbst.wibe.pv.modell.IVersionErzeuger#setzenSperre(java.lang.Boolean)
	*/
	public
		void                                setzenSperre(Boolean sperre)
	{
	    m_Version.setzenSperre(sperre);
	}


	/** 
	*
	* @param alternative die aktuelle Alternative der Version
	* @pre m_Version!=null
	* @post m_Version.holenAktuelleAlternative()!=null
	*/
	public
    void    setzenAktuelleAlternative(AlternativeWO alternative)
	{
	    m_Version.setzenAktuelleAlternative(alternative);
	}

    /* (non-Javadoc)
     * @see de.pelberel.kbst.wibe.pv.modell.IVersionErzeuger#setzenNotizId(java.lang.Integer)
     */
    public void setzenNotizId(Integer id)
    {
        m_Version.setzenNotizId(id);
    }

    /**
	* pruefen des vom Benutzer gefuellten Version-Objektes
	* @throws de.pelberel.kbst.wibe.pv.ausnahmen.PflichtfeldNichtGefuelltAusnahme
	* @pre Version instantiiert
	* @post Version != null
	*/
	public
		void                                pruefenPflichtfelder()
		throws PflichtfeldNichtGefuelltAusnahme
	{
		if (m_Version.holenName() == null)
			throw new PflichtfeldNichtGefuelltAusnahme("Version.Name");
		// Never true through this builder: the lock starts as FALSE and setzenSperre rejects null.
		if (m_Version.holenSperre() == null)
		    throw new PflichtfeldNichtGefuelltAusnahme("Version.Sperre");
	}

	/**
	* pruefen, ob im Projekt eine gleichnamige Version existiert. Geprueft wird die komplette Versionsliste des Projektes.
	* @throws de.pelberel.kbst.wibe.pv.ausnahmen.VersionsNameVorhandenAusnahme
	* @throws de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme
	* @throws de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme
	* @throws de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme
	* @pre    ( m_ProjektID==null
	*            && ( m_Version.holenName()!=null) )
	*           || ( m_ProjektID!=null
	*                && ( m_Version.holenName()!=null))
	* @post   Name j (j, 0<j<versionenListeIO.holenAnzahl():
                       m_Version.holenName()!=versionenListeIO.holenVersionInfo(i).holenName())
	*/
	public
		void   pruefenVersionsNamen()
		                  throws VersionsNameVorhandenAusnahme,
		                         DatenbanktreiberNichtVorhandenAusnahme,
		                         DatenbankverbindungNichtHergestelltAusnahme,
		                          ZugriffVerweigertAusnahme
	{
		// declarations
		VersionIO      versionInfo=null;
		String         name       =null;

		// nur wenn ein Projekt gesetzt ist, wird geprueft
		if (m_ProjektID != null)
		{
			// Reads the version list from the database, so database exceptions can be thrown from
			// this point.
			VersionIOListe liste =
			ProjektverwaltungModellFabrik.holenProjektInformation()
				                         .holenVersionInfoListe(m_ProjektID);
			for (int i = 0; i < liste.holenAnzahl(); i++)
			{
				versionInfo = liste.holenVersionInfo(i);
		Assert.isNotNull(versionInfo,
						                    this.getClass()
						                       + ":pruefenVersionsNamen:versionInfo");
		        name = versionInfo.holenName();
		Assert.isNotNull(name,
						                    this.getClass()
						                       + ":pruefenVersionsNamen:name");
		        // Exact, case-sensitive comparison; the first match aborts with the name that
		        // already exists.
		        if (name.equals(m_Version.holenName()))
		        {
			       throw new VersionsNameVorhandenAusnahme(name);
				}
			}
		}
	}

    /**
     * Prueft, ob eine Alternative in der Version enthalten ist.
     * 
     * @pre ( m_Version.holenAktuelleAlternative() != null)
     * @throws AlternativeNichtGesetztAusnahme
     */
    public void pruefenAlternativeVorhanden()
            throws AlternativeNichtGesetztAusnahme
    {
        // The message carries the class name, not the version name.
        if (m_Version.holenAktuelleAlternative() == null)
            throw new AlternativeNichtGesetztAusnahme(this.getClass().getName());
    }

	/** 
	* Erzeugung einer gefuellten Version
	* @throws de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtGesetztAusnahme
	* @throws de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme
	* @throws de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme
	* @throws de.pelberel.kbst.wibe.pv.ausnahmen.VersionsNameVorhandenAusnahme
	* @throws de.pelberel.kbst.wibe.pv.ausnahmen.PflichtfeldNichtGefuelltAusnahme
	* @throws de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme
	* @pre m_Version.holenName()!=null
	* @post  ( {(m_Version.holenName()==null)}
	*    & (PflichtfeldNichtGefuelltAusnahme) ) )
	*  || ( {(m_Version.holenSperre()==null)}
	*     & (PflichtfeldNichtGefuelltAusnahme) ) )
	* @post  ( {(! Namenseindeutig)}
	*    & (VersionsNameVorhandenAusnahme) ) )
	*  	|| (   { @post!(! Namenseindeutig)}
	*      & (m_Version!=null)
	*      & m_Version.holenName())
	*      & m_Version.istGesperrt()=false})
	*/
	public
		VersionWO                            erzeugenVersion()
		            throws AlternativeNichtGesetztAusnahme,
		                   PflichtfeldNichtGefuelltAusnahme,
		                   VersionsNameVorhandenAusnahme,
		                   DatenbanktreiberNichtVorhandenAusnahme,
		                   DatenbankverbindungNichtHergestelltAusnahme,
		                   ZugriffVerweigertAusnahme
	{
		// Kann Exception schmeissen
		pruefenPflichtfelder();

		// kann Exceptions schmeissen
		pruefenVersionsNamen();
		
		// Runs last, so missing fields and duplicate names are reported before a missing
		// alternative.
		pruefenAlternativeVorhanden();

		// The internal instance is returned, so later setter calls on this builder change the
		// returned version.
		return m_Version;
	}
}
