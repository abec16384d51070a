/*
 * Prepares a monetary criterion and inserts it into the catalogue: callers may replace the held
 * element with a copy of an existing criterion or change its cost flag, then call
 * erzeugenMonetaeresKriterium, which inserts and returns the held instance.
 */
package de.pelberel.kbst.wibe.kv.modell;

import org.eclipse.jface.util.Assert;

class MonetaeresKriteriumErzeuger extends ElementErzeuger implements IMonetaresKriteriumErzeuger {

	private MonetaeresKriteriumWO m_MonetaeresKriterium= new MonetaeresKriteriumWO();

	MonetaeresKriteriumErzeuger(KatalogWO katalog) {
		super(katalog, false);
	}

	protected ElementWO holenElement() {
		return m_MonetaeresKriterium;
	}

	public MonetaeresKriteriumWO erzeugenMonetaeresKriterium() {
		Assert.isNotNull(m_MonetaeresKriterium, getClass() + ":erzeugenMonetaeresKriterium:m_MonetaeresKriterium");
		einfuegenInKatalog(false);
		return m_MonetaeresKriterium;
	}

	public void setzenKriterium(MonetaeresKriteriumWO kriterium) {
		Assert.isNotNull(kriterium, getClass() + ":setzenKriterium:kriterium");
		// Stores a clone, so later changes to the caller's object do not reach the held element; a
		// cost flag set before this call is lost.
		m_MonetaeresKriterium= (MonetaeresKriteriumWO)kriterium.clone();
	}

	public void setzenIstKostKriterium(boolean istKostKriterium) {
		m_MonetaeresKriterium.setzenKostenKriterium(istKostKriterium);
	}
}
