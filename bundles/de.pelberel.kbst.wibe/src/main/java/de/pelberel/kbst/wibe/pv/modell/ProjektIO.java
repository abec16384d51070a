package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjekt;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Das Informationsobjekt. Es enthaelt Informationen ueber ein Projekt.
 */
public class ProjektIO extends InfoObjekt {

	// Der Name des Projektes
	private String m_Name;
	
	// Der einfuehrende Text des Projektes
	private String m_Bezeichnung;
	
	/**
	 * Der Konstruktor.
	 * @param id Das ID des Projektes in der Datenbank.
	 * @param name Der Name des Projektes.
	 */
	public ProjektIO(
		Integer id,
		Date aenderungszeit,
		String name,
		String bezeichnung
	) {
		super(id, aenderungszeit);
		// The name is required because holenText returns it and name comparisons depend on it; the
		// description may be null.
		Assert.isNotNull(name, getClass() + ":name");
		m_Name = name;
		m_Bezeichnung = bezeichnung;		
	}


	/**
	 * Holt den Name des Projektes.
	 * @return Der Name des Projektes.
	 */
	public String holenName() {
		return m_Name;
	}

	/**
	 * @return Returns the m_Bezeichnung.
	 */
	public String holenBezeichnung() {
		return m_Bezeichnung;
	}
	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.basis.InfoObjekt#holenText()
	 */
	public String holenText() {
		// The name is used as the display text.
		return holenName();
	}

}
