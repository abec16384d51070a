package de.pelberel.kbst.wibe.kv.modell;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Diese Klasse implementiert ein Info-Objekt der Stufe "<code>Kriterium</code>"
 * für den Einsatz in ersetzender Rückgabe oder Auswahdialogen.
 * 
 *  
 */
public class KriteriumIO extends ElementIO {
	/**
	 * Mit diesem Aufruf wird ein application-spezifisches
	 * Kriterium-Informationsobjekt erzeugt.
	 * 
	 * @param id
	 *            die eindeutige ID, mit welcher das Kriterium identifiziert
	 *            wird.
	 * @param aenderungszeit
	 *            die Änderungszeit des Kriteriums.
	 * @param pBewertungstyp
	 *            der Bewertungstyp des Kriteriums; darf nicht
	 *            <code>null</code> sein.
	 * @param hauptgruppe
	 *            die Bezeichnung der <code>Hauptgruppe</code>, die das
	 *            Kriterium enthält.
	 * @param stufe
	 *            die Stufe, auf der sich das Kriterium im Strukturbaum befindet.
	 * @param bezeichnung
	 *            die Bezeichnung des Kriteriums.
	 *  
	 */
	public KriteriumIO(Integer id, Date aenderungszeit, Integer pBewertungstyp,
			String hauptgruppe, String stufe, String bezeichnung) {
		// The base class is built first, so the null check on the rating type runs after super; a
		// null value still reaches the super constructor before the check rejects it.
		super(id, aenderungszeit, pBewertungstyp, hauptgruppe, stufe, bezeichnung);
		Assert.isNotNull(pBewertungstyp, this
				.getClass()
				+ ":bewertungstyp");
	}
}
