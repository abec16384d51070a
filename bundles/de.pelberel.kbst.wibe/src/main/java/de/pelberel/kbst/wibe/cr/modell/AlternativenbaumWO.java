package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.kv.modell.KatalogIO;

/**
 * Ein Spezialfall des Alternativebaums, welches auf der Wurzel des Alternativenbaumes aufsetzt,
 * also der Kategorie speziell fuer den Katalog.
 */
public class AlternativenbaumWO extends AlternativenBaumElementWO {

	/**
	 * The field holds the same catalog as the element of the base class, but under its concrete
	 * type.
	 */
	private KatalogIO m_Katalog;
	
	AlternativenbaumWO(KatalogIO katalog) {
		super(katalog);
		m_Katalog = katalog;
	}
}
