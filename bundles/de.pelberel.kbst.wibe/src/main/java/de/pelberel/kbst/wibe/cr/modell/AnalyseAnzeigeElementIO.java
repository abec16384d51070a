package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.InfoObjekt;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Elemente fuer das Anzeigen von Informationen in der Analyse
 */
public class AnalyseAnzeigeElementIO extends InfoObjekt {
	private String m_Name;
	private String[] m_Werte;

	/**
	 * Erzeugt eine neue Anzeige für die Analyse, bestehend aus Name und Werten.
	 * @param name	Name des Anzeigeelementes
	 * @param werte	Werte des Anzeigeelementes
	 */
	public AnalyseAnzeigeElementIO(String name, String[] werte) {
		// A display element has no ID of its own and is stamped with the time it was created.
		super(null, new Date());
		// A null name or a null value array is rejected right at construction.
		Assert.isNotNull(name, new StringBuffer().append(this.getClass()).append(":name").toString());
		Assert.isNotNull(werte, new StringBuffer().append(this.getClass()).append(":werte").toString());

		m_Name = name;
		// The array is kept without a copy, so changes made by the caller also change this
		// element.
		m_Werte = werte;
	}

	/**
	 * Liefert die Werte des Anzeigeelementes
	 * @return	Werte des Anzeigeelementes
	 */
	public String[] holenWerte() {
		return m_Werte;
	}

	/**
	 * Liefert den Namen des Anzeigeelementes zurueck
	 * @return	Name der Anzeige
	 */
	public String holenText() {
		return m_Name;
	}
	
	/**
	 * Liefert die Anzahl der Werte zurueck 
	 * @return int Anzahl der Werte
	 */
	public int holenAnzahlWerte() {
		// Because of the assertion in the constructor, m_Werte is not null here, and the zero
		// branch only guards against that case.
		return m_Werte != null ? m_Werte.length : 0;
	}
}
