package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjekt;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import java.util.Date;

import org.eclipse.jface.util.Assert;

 /** 
 * Diese Klasse beinhaltet alle Informationen fuer ein Element, die sowohl fuer ein
 * Kriterium als auch fuer eine Gruppe benoetigt werden. Im Einzelnen sind Bewertungstyp, 
 * die Hauptgruppe und die Stufe des Elementes, sowie die hinterlegte Bezeichnung.
 * Es stellt Methoden zur Verfuegung, um diese Daten auszulesen.
 */
public abstract class ElementIO extends InfoObjekt{
	
	/** Art des Elementes, ob qualitativ oder monetaer 
	 * @see FachlicheUnterstuetzung#MONETAER,
	 * @see FachlicheUnterstuetzung#QUALITATIV
	 */
	private Integer m_Bewertungstyp;
	
	/** 
	 * Dieser Wert zeichnet aus unter welcher Hauptgruppe das Element haengt.
	 * Wird benoetigt, um von der Stufe auf die Hauptgruppe schliessen zu koennen,
	 * da bei ausgewaehlten Stufen keine eindeutige Zuordnung zu einer
	 * Hauptgruppe moeglich ist.
	 */
	private String m_Hauptgruppe;
	
	/**
	 * Stufe des Elementes
	 */
	private String m_Stufe;

	/** Bezeichnung des Elementes */
	private String m_Bezeichnung;
	
	/**
	 * @param stufe Die Stufe des Elementes
	 */
	protected ElementIO(
		Integer id,
		Date aenderungszeit, 
		Integer bewertungstyp, 
		String hauptgruppe, 
		String stufe,
		String bezeichnung) {
			
		// bewertungstyp, hauptgruppe and stufe must be non-null, and stufe must not be empty. A
		// null bezeichnung becomes "".
		super(id, aenderungszeit);
		Assert.isNotNull(bewertungstyp, getClass() + ":bewertungstyp");
		Assert.isNotNull(hauptgruppe, getClass() + ":hauptgruppe");
		Assert.isNotNull(stufe, getClass() + ":stufe");
		Assert.isTrue(stufe.length() > 0, getClass() + ":stufe.length<1");

		m_Bewertungstyp = bewertungstyp;
		m_Hauptgruppe = hauptgruppe;
		m_Stufe = stufe;
		m_Bezeichnung = bezeichnung == null ? "" : bezeichnung;
	}

	/**
	 * The test is delegated to FachlicheUnterstuetzung with the stored type.
	 */
	public boolean istMonetaer() {
		return FachlicheUnterstuetzung.istMonetaer(m_Bewertungstyp);
	}

	public boolean istQualitativ() {
		return FachlicheUnterstuetzung.istQualitativ(m_Bewertungstyp);
	}
	
	/**
	 * Gibt die Bewertung eines Elements zuruck, nicht bezogen auf die
	 * Gewichtung. 
	 * @see FachlicheUnterstuetzung#MONETAER
	 * @see FachlicheUnterstuetzung#QUALITATIV
	 * @return Den Bewertungstyp des Elements
	 */
	public Integer holenBewertungstyp() {
		return m_Bewertungstyp;
	}

	/**
	 * Diese Methode gibt die Bezeichnung der Hauptgruppe zu dem das Kriterium
	 * bzw. die Gruppe gehoert.
	 * @return Die bezeichnung der Hauptgruppe
	 */
	public String holenHauptgruppenname() {
		return m_Hauptgruppe;
	}

	/**
	 * Diese Methode gibt die Bezeichnung der Stufe des Elementes wieder
	 * @return Stufe in der das Element haengt
	 */
	public String holenStufe() {
		return m_Stufe;
	}
	
	/**
	 * Diese Methode gibt die Bezeichnung des Elementes wieder
	 * @return Bezeichnung des Elementes
	 */
	public String holenBezeichnung() {
		return m_Bezeichnung;
	}
	
	/**
	 * Stage and designation are joined by one space, so "1.2" and "X" give "1.2 X".
	 */
	public String holenText(){
		return new StringBuffer(m_Stufe + " ").append(m_Bezeichnung).toString();
	}
	
	
	/**
	 * Unlike the constructor, this setter does not replace null with "".
	 */
	public void setzenBezeichnung(String bezeichnung) {
		m_Bezeichnung = bezeichnung;
	}
}
