package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Abstrakte Oberklasse von Gruppe und Kriterium.
 */
public abstract class ElementWO extends WertObjekt {

	/** Position des Elementes in einem Katalog */
	private Integer m_Position;
	
	/** Bezeichnung des Elementes in einem Katalog*/
	private String m_Bezeichnung = "";

	/** Wenn vorhanden, hinterlegte Information zum Kriterium bzw. Gruppe*/
	private InformationsTextWO m_Information = null;

    /** 
     * Kopiert zusaetzlich zur Oberklasse auch diese Wertobjektattribute.
     * @param zielWO in das kopiert wird
     * @return das zielWO
     */
    protected ElementWO kopieren(ElementWO zielWO){
        // The information is cloned so the copy does not share it with the source. If the source
        // has none, the target keeps its own.
        super.kopieren(zielWO);
        zielWO.m_Position = m_Position;
        zielWO.m_Bezeichnung = m_Bezeichnung;
        if(m_Information != null)
            zielWO.m_Information = (InformationsTextWO)m_Information.clone();
        return zielWO;
    }

    /**
     * Without an explicit position the element starts at 0.
     */
    protected ElementWO() {
        m_Position = new Integer (0);
    }

	/**
	 * The position must not be null when it is given here.
	 */
	protected ElementWO(Integer position){
		Assert.isNotNull(position, getClass() + ":position");
		m_Position = position;
	}
	
	protected ElementWO(
		Integer id,
		Date aenderungszeit,
		Integer position)  {
		
		super(id, aenderungszeit);
		Assert.isNotNull(position, getClass() + ":position");

		m_Position = position;		
	}

	public boolean istKriterium(){
		return false;
	}
	
	public boolean istGruppe(){
		return false;
	}
	
	public boolean istHauptgruppe(){
		return false;
	}
	
	/**
	 * @return Wahrheitswert ob das Objekt ein Objekt vom Type Katalog ist. 
	 */
	public boolean istKatalog(){
		return false;
	}

    /* ---------------------- Elementtyp -------------------------- */
	
	/**
	 * Diese Methode kann von der Implementation ueberschrieben werden.
	 * @return Wahrheitswert ob das Element ein monetaeres Element 
	 * 		ist (true) oder nicht (false).
	 */
	public boolean istMonetaer(){
		return false;
	}
	
	/**
	 * Diese Methode kann von der Implementation ueberschrieben werden.
	 * @return Wahrheitswert ob das Element ein qualitatives Element 
	 * 		ist (true) oder nicht (false).
	 */
	public boolean istQualitativ(){
		return false;
	}
	
	/**
	 * Gibt den Bewertungstyp eines Elements zuruck, nicht bezogen auf die
	 * Gewichtung. 
	 * @return Der Bewertungstyp des Elements oder null
	 * @see FachlicheUnterstuetzung#QUALITATIV
	 * @see FachlicheUnterstuetzung#MONETAER
	 */
	public Integer holenBewertungstyp(){
		// Monetary is checked first. The result is null if the element is neither type, which is
		// the default here.
		if(istMonetaer())
			return FachlicheUnterstuetzung.MONETAER;
		if(istQualitativ())
			return FachlicheUnterstuetzung.QUALITATIV;
		return null;
			}
    /* ------------------------------------------------------------- */
    
	/**
	 * @return Position
	 */
	public Integer holenPosition() {
		return m_Position;
	}

	/**
	 * @return Bezeichnung
	 */
	public String holenBezeichnung() {
		// Never returns null, although setzenBezeichnung accepts null.
		return m_Bezeichnung == null ? "" : m_Bezeichnung;
	}

	/**
	 * @return Information
	 */
	public InformationsTextWO holenInformation() {
		return m_Information;
	}

	
	/**
	 * @param position Position
	 */
	public void setzenPosition(Integer position) {
		// The value is not checked, so null is possible; toString handles it.
		m_Position = position;
	}

	/**
	 * @param bezeichnung Bezeichnung
	 */
	public void setzenBezeichnung(String bezeichnung) {
		m_Bezeichnung = bezeichnung;
	}

	/**
	 * @param information Information
	 */
	public void setzenInformation(InformationsTextWO information) {
		m_Information = information;
	}

	
	/**
	 * Position and designation are joined by a dot, so 3 and "X" give "3.X". A null part is left
	 * out.
	 */
	public String toString(){
		String text = "";
		text += m_Position == null ? "" : m_Position + ".";
		text += m_Bezeichnung == null ? "" : m_Bezeichnung;
		
		return text;
	}
}
