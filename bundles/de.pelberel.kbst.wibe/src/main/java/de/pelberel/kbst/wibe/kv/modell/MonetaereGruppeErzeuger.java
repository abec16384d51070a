/*
 * Builds one monetary group for a catalogue: the base creator reads the held element through
 * holenElement, and erzeugenMonetaereGruppe inserts it with einfuegenInKatalog and returns that
 * same instance.
 */
package de.pelberel.kbst.wibe.kv.modell;

import org.eclipse.jface.util.Assert;

class MonetaereGruppeErzeuger extends ElementErzeuger implements IMonetaereGruppeErzeuger {

	private MonetaereGruppeWO m_Element= new MonetaereGruppeWO();

	MonetaereGruppeErzeuger(KatalogWO katalog) {
		super(katalog, false);
	}

	protected ElementWO holenElement() {
		return m_Element;
	}

	public MonetaereGruppeWO erzeugenMonetaereGruppe() {
		Assert.isNotNull(m_Element, getClass() + ":erzeugenMonetaeresKriterium:m_MonetaeresKriterium");
		einfuegenInKatalog(false);
		return m_Element;
	}
}
