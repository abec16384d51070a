package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.kv.modell.KriteriumIO;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIO;

import java.util.Date;

/**
 * Das Wertobjekt fuer ein monetaeres Projektkriterium. Ein monetaeres Projektkriterium
 * erweitert das Projektkriterium und verfuegt ueber zusaetzliche 
 * Informationen. Diese Informationen helfen die monetaere Bewertung zu bestimmen bzw.
 * die Richtwerte fuer die Bewertung anzuwenden.  
 */
public class MonetaeresProjektkriteriumWO extends ProjektkriteriumWO {

	// Flag das angibt, ob es sich bei diesem Kriterium um ein Kostenkriterium handelt.
	private boolean m_IstKostenKriterium;
	
	// Menge aller Bewertungen, die diesem Kriterium zugeordnet sind.
	private MonetaereBewertungWOListe m_Bewertungen = new MonetaereBewertungWOListe();
	
	// Das ID des Rechenblattes 
	private Integer m_RechenblattId = null;
	
	// Die Richtwerttabelle, die fuer die Bewertung zubenutzen sind.
	private RichtwerttabelleIO m_Richtwerttabelle = null;	
	
	/*
	 * Der Standardkonstruktor.
	 */
	protected MonetaeresProjektkriteriumWO() {}
	
	
	/**
	 * Kopiert den Inhalt dieser Instanz in die an Eingang uebergebene Instanz und gibt die Instanz zurueck.
	 * @param ziel Das Ziel-Objekt, der den schon kopierten Inhalt aufnehmen soll.
	 * @return Das Ziel-Objekt das mit die aktuelle Instanz geuellt wird.
	 */
	protected ProjektkriteriumWO kopieren(MonetaeresProjektkriteriumWO ziel) {
		super.kopieren(ziel);
		ziel.m_IstKostenKriterium = m_IstKostenKriterium;
		// The valuation list is cloned so that changes to the copy's list do not affect this
		// instance; the calculation sheet table is shared between both.
		ziel.m_Bewertungen = (MonetaereBewertungWOListe)m_Bewertungen.clone();
		ziel.m_RechenblattId = m_RechenblattId;
		ziel.m_Richtwerttabelle = m_Richtwerttabelle;
		return ziel;
	}	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		// The copy takes over the ID and timestamp as well, through the superclass.
		return kopieren(new MonetaeresProjektkriteriumWO());		
	}
	
	/**
	 * Der Konstruktor zum Erzeugen eines Objektes, das noch nicht in der Datenbank hinterlegt ist.
	 * @param krit Das Kriterium zur Initialisierung. Es darf nicht null sein. 
	 * @param istKosten Flag das angibt, ob es sich bei diesem Projektkriterium um ein Kostenkriterium handelt.
	 */
	public MonetaeresProjektkriteriumWO(
		KriteriumIO krit,
		boolean istKosten
	) {
		super(krit);	
		m_IstKostenKriterium = istKosten;
	}


	/**
	 * Der Konstruktor zur Initialisierung des Objektes.
	 * @param id Das ID des Projektkriteriums.
	 * @param aenderungszeit Das Zeitstempel des Projektkriteriums.
	 * @param krit Das Kriterium das ueber dieses Projektkriterium bewertet werden soll.
	 * @param istKosten Flag das angibt, ob es sich bei diesem Projektkriterium um ein Kostenkriterium handelt.
	 */
	public MonetaeresProjektkriteriumWO(
		Integer id,
		Date aenderungszeit,
		KriteriumIO krit,
		boolean istKosten
	) {
		super(id, aenderungszeit, krit);	
		m_IstKostenKriterium = istKosten;
	}


	/**
	 * Holt die Bewertungen fuer dieses Projektkriterium.
	 * @return Die Bewertungen fuer dieses Projektkriterium. Wenn keine Bewertungen vorhanden sind, 
	 * wird ein leeres Listenobjekt zurueckgegeben. Der Rueckgabewert ist nie null.
	 */
	public MonetaereBewertungWOListe holenBewertungen() {
		return m_Bewertungen;
	}


	/**
	 * Prueft ob dieses Kriterium monetaer ist.
	 * @return true genau dann, wenn dieses Kriterium monetaer ist; anderenfalls false.
	 */
	public boolean istMonetaer() {
		// Always true, since every instance of this class is monetary.
		return true;
	}

	
	/**
	 * Prueft ob das Kriterium ein Kostenkriterium ist.
	 * @return true genau dann, wenn das Kriterium ein Kostenkriterium ist; anderenfalls false.
	 */
	public boolean istKostenKriterium() {
		return m_IstKostenKriterium;
	}
	
	
	/**
	 * Holt das ID des Rechenblattes fuer dieses monetaere Projektkriterium.
	 * @return Das ID des Rechenblattes fuer dieses monetaere Projektkriterium.
	 */
	public Integer holenRechenblattId() {
		return m_RechenblattId;
	}



	
	/**
	 * Setzt die Bewertungen fuer dieses Kriterium.
	 * @param liste Die Bewertungen fuer dieses Kriterium. Wird die Bewertungsliste mit null bestueckt, 
	 * dann wird es als eine leer Bewertungsliste interpretiert.
	 */
	public void setzenBewertungen(MonetaereBewertungWOListe liste) {
		// Never stores null, so holenBewertungen can always be used without a null check.
		if (liste == null)
			m_Bewertungen = new MonetaereBewertungWOListe();
		else
			m_Bewertungen = liste;
		
	}
	
	
	/**
	 * Setzt das ID des Rechenblattes fuer dieses Kriterium.
	 * @param rechenblatt Das ID des Rechenblattes fuer dieses Kriterium oder null, wenn kein
	 * Rechenblatt hinterlegt werden soll.
	 */
	public void setzenRechenblattId(Integer rechenblatt) {
		m_RechenblattId = rechenblatt;
	}


	/**
	 * Holt die Richtwerttabelle anhand deren bestimmte Kriterium bewertet werden.
	 * @return Die Richtwerttabelle an Hand deren bestimmt Kriterium bewertet sollte oder null,
	 * wenn kein Richtwerttabelle in diesem Kriterium hinterlegt ist. 
	 */
	public RichtwerttabelleIO holenRichtwerttabelle(){
		return m_Richtwerttabelle;
	}


	/**
	 * Ermittelt die ID der Richwerttabelle fuer dieses Kriterium.
	 * @return Die ID der Richwerttabelle fuer dieses Projektkriterium oder null, wenn keine hinterlegt ist.
	 */
	public Integer holenRichtwertTabelleID() {
		if (m_Richtwerttabelle != null)
			return m_Richtwerttabelle.holenID();
		else
			return null;
		
	}


	/**
	 * Setzt die Richtwerttabelle, anhand deren bestimmte Kriterium bewertet werden.
	 * @param richtwerttabelle Die Richtwerttabelle an Hand deren bestimmt Kriteriumbewertet sollte
	 * oder null, wenn diese Objekteigenschaft entnullt werden soll.
	 */
	public void setzenRichtwertTabelle( RichtwerttabelleIO richtwerttabelle) {
		m_Richtwerttabelle = richtwerttabelle;			
	}


}
