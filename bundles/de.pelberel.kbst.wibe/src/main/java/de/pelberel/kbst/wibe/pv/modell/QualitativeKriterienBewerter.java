/*
 * Pairs the project's qualitative criteria with the matching catalog criteria and computes scores
 * from them. The constructor first checks that every project criterion is a
 * QualitativesProjektkriteriumWO, then builds two maps keyed by catalog criterion ID: one to the
 * catalog criterion and one to the project criterion. Options, weight and product are looked up
 * through these maps. The product is the rating factor times the catalog weight. holenProduktSumme
 * adds the products, and holenKennwert divides that sum by ten. aktualisierenBewertung writes a
 * factor into a project criterion's rating, and later product queries read it.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektkriteriumNichtVorhandenAusnahme;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.util.Assert;

/**
 * Instanzen dieser Klasse erlauben die Definition von Bewertungen in
 * qualitativen Kriterien
 */

class QualitativeKriterienBewerter implements IQualitativeKriterienBewerter
{
	// Deklaration der Attribute
	private ProjektkriteriumWOListe    m_Projektkriterien = null;
	private KatalogWO                  m_Katalog          = null;
	
	/**
	 * Maps catalog criterion ID to the catalog KriteriumWO. It is filled only in the constructor
	 * and only for IDs that exist in both the project list and the catalog.
	 */
	private HashMap                    m_KriterienMappe   = new HashMap();
	/**
	 * Maps the same catalog criterion IDs to the project criterion. Its keys match
	 * m_KriterienMappe because kriteriumZuordnen always fills both maps together.
	 */
	private HashMap                    m_ProjektkriterienMappe = new HashMap();

    /**
     * Divisor for holenKennwert. Integer division truncates, so a product sum of 47 gives 4.
     */
    private final int                  KENNWERTFAKTOR          = 10;
	
	// Definition der Assoziationen
	// keine

	// Definition der Methoden

	/** Konstruktor
	*
	* @param liste ProjektkriteriumWOListe eine Liste von Projektkriterien
	* @param katalog KatalogWO ein Katalog
	*
	* @pre        (Projektkriterien != null)
    *             && ( i (0<i<Projektkriterien.holenAnzahl()):
    *                     kriterium != null)
    *             && (katalog != null)
	* @post       (m_Katalog != null)
    *             && (m_KriterienMappe.get() != null)
    *             && (m_Projektkriterien != null)
    *             && ( i (0<i<m_Projektkriterien.holenAnzahl()):
    *                     kriterium != null)
    *             && ( i (0<i<|m_Projektkriterien| ):
                               | m_KriterienMappe | ==
                               | m_Projektkriterien | )
    *             && (ProjektKriterienSindQualitativ())
	*/
	QualitativeKriterienBewerter(ProjektkriteriumWOListe liste, KatalogWO katalog)
	{
	    // The assertions run before the matching field is set, so a null argument stops
	    // construction early.
	    Assert.isNotNull(liste, this.getClass()
	                                + ":Konstruktor:liste");
		m_Projektkriterien = liste;
	    Assert.isNotNull(katalog, this.getClass()
	                                + ":Konstruktor:katalog");
		m_Katalog = katalog;
		// The type check runs before the maps are built. A non-qualitative project criterion
		// therefore raises TechnischeAusnahme and no map entries are made.
		pruefenProjektKriterienSindQualitativ();
		holenKatalogkriterienFuerProjektkriterien();
	}

	/** listet Kriterien des zugewiesenen Kataloges auf
	 *
	 * @pre  Katalog != null
     *        && Katalogkriterien != null
     *        && m_Projektkriterien != null
	 * @post (i (i, 0<=i<katalogKriterienListe.holenAnzahl():
                       m_KriterienMappe.get()
                                         !=katalogKriterienListe.holenKriterium(i)))
            && katalogKriterienListe != null
            && liste.holenAnzahl()==kriterien.holenAnzahl()
            && ( i (0<i<|m_Projektkriterien| ):
                     | m_KriterienMappe | ==
                     | m_Projektkriterien | )
	 */
	private void holenKatalogkriterienFuerProjektkriterien()
	{
	    // Each project criterion is matched separately against the whole catalog.
	    for (int i = 0; i < m_Projektkriterien.holenAnzahl(); i++)
	    {
	        ProjektkriteriumWO wo=m_Projektkriterien.holenProjektkriterium(i);
	        kriteriumZuordnen(wo);
	    }
	}
	/**
	 * setzt das Kriterium zum Projektkriterium
	 */
	private void kriteriumZuordnen(ProjektkriteriumWO kriterium)
	{
	    // The full catalog list is fetched once per project criterion, so matching costs project
	    // count times catalog size.
	    KriteriumWOListe liste
	                   = m_Katalog.holenAlleKriterien();
	    
	    for (int i = 0; i < liste.holenAnzahl(); i++)
	    {
	        KriteriumWO element
	             = liste.holenKriterium(i);

	      // Every catalog criterion must have an ID, even one that never matches. Otherwise the
	      // assertion fails and reports the criterion's name.
	      Assert.isNotNull(element.holenID(),
                this.getClass() + ":kriteriumZuordnen:elementId:"
                                               +element.holenBezeichnung());
	      
	        // Matching is by catalog criterion ID. If two project criteria refer to the same
	        // catalog ID, the later one replaces the earlier in m_ProjektkriterienMappe. A project
	        // criterion without a catalog match gets no entry at all.
	        if (element.holenID().equals(kriterium
	                                   .holenKatalogkriterium()
	                                   .holenID()))
	        {
	            // Mappe der Kriterien
	            m_KriterienMappe.put(kriterium
	                                   .holenKatalogkriterium()
	                                   .holenID(),
	                                 element);
	            // Mappe der Projektkriterien
	            m_ProjektkriterienMappe.put(
	                   kriterium
	                   .holenKatalogkriterium()
	                   .holenID(),
	                   kriterium);
	        }
	    }
	}
	/** Prueft ob die Projektkriterien qualitativ sind....
	 *
	 * @throws TechnischeAusnahme
	 * @post    (QualitativeProjektkriterien)
                &&
                 _ e i (e, 0<e<m_Projektkriterien.holenAnzahl():
                              	          e=m_Projektkriterien.holenProjektkriterium(i)
                                           && (e.istQualitativ()==true))
                )
	 */
	private void pruefenProjektKriterienSindQualitativ()
	                                            throws TechnischeAusnahme
	{
	    for (int i = 0; i < m_Projektkriterien.holenAnzahl(); i++)
	    {
	        ProjektkriteriumWO wo=m_Projektkriterien.holenProjektkriterium(i);
	        // Only the runtime type is checked; istQualitativ is not consulted. The exception
	        // carries the name of the offending catalog criterion.
	        if (false == (wo instanceof QualitativesProjektkriteriumWO))
	            throw new TechnischeAusnahme("KeinQualitativesKriterium",
	                          wo.holenKatalogkriterium().holenBezeichnung());
	    }	
	}

  /**
	* Liefert eine Kopie der Optionstexte des Kriteriums.
	*
	* @param kriteriumID
	* @return OptionstextWOListe
	* @throws ProjektkriteriumNichtVorhandenAusnahme
	* @pre     ( kriterium != null)
    *             && (m_KriterienMappe.get(kriterium) != null)
	* @post    (this=@pre(this) )
	*/
	public OptionstextWOListe holenOptionstexte(Integer kriteriumID)
		throws ProjektkriteriumNichtVorhandenAusnahme
	{
	    Assert.isNotNull(kriteriumID, ":holenOptionstexte:kriteriumID");
	    // This empty list is replaced by the clone below. Returning a clone keeps caller edits
	    // from reaching the catalog criterion's own option list.
	    OptionstextWOListe liste = new OptionstextWOListe();
	    QualitativesKriteriumWO wo=
	                    (QualitativesKriteriumWO) m_KriterienMappe.get(kriteriumID);
	    // An ID not matched during construction raises ProjektkriteriumNichtVorhandenAusnahme.
	    if (wo == null)
	        throw new ProjektkriteriumNichtVorhandenAusnahme(kriteriumID.toString());
	    liste = (OptionstextWOListe) wo.holenOptionstexte().clone();
		return liste;
	}

	/*
	* (non-Javadoc)
	* @see de.pelberel.kbst.wibe.pv.modell.IQualitativeKriterienBewerter#holenGewichtung(java.lang.Integer)
	*/
	public Integer holenGewichtung(Integer kriteriumID) throws ProjektkriteriumNichtVorhandenAusnahme {
	    Assert.isNotNull(kriteriumID,
	            ":holenGewichtung:kriteriumID");
	    Integer gewichtung = new Integer(0);
	    KriteriumWO kriterium 
	            = (KriteriumWO) m_KriterienMappe.get(kriteriumID);
	    // instanceof is false for a missing map entry. An unknown ID therefore returns the default
	    // 0 instead of throwing.
	    if (kriterium instanceof QualitativesKriteriumWO)
	    {
	        QualitativesKriteriumWO wo = (QualitativesKriteriumWO) kriterium; 
	        if (wo == null)
	            throw new ProjektkriteriumNichtVorhandenAusnahme(kriteriumID.toString());
	        gewichtung = wo.holenGewicht();		        
	    }
	    return gewichtung;
	}

	/*
	* (non-Javadoc)
	* @see de.pelberel.kbst.wibe.pv.modell.IQualitativeKriterienBewerter#holenProjektkriterien()
	*/
	public ProjektkriteriumWOListe holenProjektkriterien()
	{
		// Returns the list held by this object, so changes made through it affect this bewerter.
		return m_Projektkriterien;
	}

	/*
	* (non-Javadoc)
	* @see de.pelberel.kbst.wibe.pv.modell.IQualitativeKriterienBewerter#holenProdukt(java.lang.Integer)
	*/
	public Integer holenProdukt(Integer kriteriumID) throws ProjektkriteriumNichtVorhandenAusnahme
	{
	    Assert.isNotNull(kriteriumID, ":holenProdukt:kriteriumID");
	    
	    // ergebnis = null, wenn kein Punktwert vorhanden ist 
	    Integer ergebnis=null;

	    // Both maps are read with the same catalog ID. An unknown ID gives null in both, and the
	    // check below turns that into ProjektkriteriumNichtVorhandenAusnahme.
	    QualitativesProjektkriteriumWO proj=
	      (QualitativesProjektkriteriumWO) m_ProjektkriterienMappe.get(kriteriumID);
	    QualitativesKriteriumWO wo=
	                    (QualitativesKriteriumWO) m_KriterienMappe.get(kriteriumID);
	    if (wo == null)
	        throw new ProjektkriteriumNichtVorhandenAusnahme(
	                kriteriumID.toString());
	    
        // The result stays null while no rating or no factor is set. For example, factor 3 with
        // weight 20 gives 60.
        if ((proj.holenBewertung() != null) && (
	                proj.holenBewertung().holenFaktor() != null))  
        {	    
            int faktor=proj.holenBewertung().holenFaktor().intValue();
	        int gew   =wo.holenGewicht().intValue();
	        ergebnis  =new Integer(faktor * gew);
	    }
	    return ergebnis;
	}

	/*
	* (non-Javadoc)
	* @see de.pelberel.kbst.wibe.pv.modell.IQualitativeKriterienBewerter#holenProduktSumme()
	*/
	public Integer holenProduktSumme()
	{
	    // Only IDs matched in the constructor are iterated, so each one is present in both maps
	    // when holenProdukt looks it up.
	    Iterator iterator=m_ProjektkriterienMappe.keySet().iterator();
	    int summe=0;
	    while (iterator.hasNext())
	    {
	        Integer id=(Integer) iterator.next();
	        Integer val = holenProdukt(id);
	        // Unrated criteria add nothing. For example, products 60, null and 15 sum to 75.
	        if ((val != null))
	        {
	            summe += val.intValue();
	        }
	    }
		return new Integer(summe);
	}

    /*
    * (non-Javadoc)
    * @see de.pelberel.kbst.wibe.pv.modell.IQualitativeKriterienBewerter#holenKennwert()
    */
    public Integer holenKennwert()
    {
        Integer ergebnis=new Integer(0);
        Integer val = holenProduktSumme();
        // holenProduktSumme always returns a new Integer, so the division always runs. A sum of 75
        // gives 7.
        if ((val != null))
            ergebnis = new Integer(val.intValue() / KENNWERTFAKTOR);
        return ergebnis;
    }

    /*
    * (non-Javadoc)
    * @see de.pelberel.kbst.wibe.pv.modell.IQualitativeKriterienBewerter#aktualisierenBewertung(java.lang.Integer, java.lang.Integer)
    */
    public void aktualisierenBewertung(Integer kriteriumID, Integer faktor)
            throws ProjektkriteriumNichtVorhandenAusnahme
    {
        Assert.isNotNull(faktor, ":aktualisierenBewertung:faktor");
        Assert.isNotNull(kriteriumID, ":aktualisierenBewertung:kriteriumID");
        
        QualitativesProjektkriteriumWO kriterium=
            (QualitativesProjektkriteriumWO)
                                    m_ProjektkriterienMappe.get(kriteriumID);
        // Only IDs matched in the constructor can be rated.
        if (kriterium == null)
            throw new ProjektkriteriumNichtVorhandenAusnahme(
                                                    kriteriumID.toString());
        // An existing rating is changed in place. A new one is created only when none exists, and
        // setzenBewertung then attaches it.
        QualitativeBewertungWO bewertung=kriterium.holenBewertung();
        if (bewertung == null)
        {
            bewertung = new QualitativeBewertungWO();
        }
        bewertung.setzenFaktor(faktor);
        kriterium.setzenBewertung(bewertung);
        
    }

    /*
    * (non-Javadoc)
    * @see de.pelberel.kbst.wibe.pv.modell.IQualitativeKriterienBewerter#enthaeltProjektKriterium(java.lang.Integer)
    */
    public boolean enthaeltProjektKriterium(Integer kriteriumID) {
        // True only for catalog IDs that found a match during construction.
        return m_ProjektkriterienMappe.containsKey(kriteriumID);
    }
    
    
    public ProjektkriteriumWO holenProjektkriterium(Integer ausgewaehltesKriteriumID)
    {
        ProjektkriteriumWO kriterium=null;
        
        // The search compares the project criterion's own ID, not the catalog ID used as the map
        // key. The first match is returned, and null when there is none.
        for (int i = 0; i < m_Projektkriterien.holenAnzahl(); i++)
        {
            if ((((m_Projektkriterien.holenProjektkriterium(i)).
                    holenID()).equals(ausgewaehltesKriteriumID)))
                return m_Projektkriterien.holenProjektkriterium(i);
        }
        return kriterium;
    }
}
