/*
 * Builds one monetary main group: the element created with the field is exposed to the base
 * creator through holenElement, and erzeugenMonetaereHauptgruppe inserts it with
 * einfuegenInKatalog before returning the same instance.
 */
package de.pelberel.kbst.wibe.kv.modell;

import org.eclipse.jface.util.Assert;

class MonetaereHauptGruppeErzeuger extends ElementErzeuger implements IMonetaereHauptgruppeErzeuger {

	private MonetaereHauptgruppeWO m_Element= new MonetaereHauptgruppeWO();

	MonetaereHauptGruppeErzeuger(KatalogWO katalog) {
		super(katalog, true);
	}

	protected ElementWO holenElement() {
		return m_Element;
	}

	public MonetaereHauptgruppeWO erzeugenMonetaereHauptgruppe() {
		Assert.isNotNull(m_Element, getClass() + ":erzeugenMonetaereHauptgruppe:m_Element");
		einfuegenInKatalog(false);
		return m_Element;
	}
}
