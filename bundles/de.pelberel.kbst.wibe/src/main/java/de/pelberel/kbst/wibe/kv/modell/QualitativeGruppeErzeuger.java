/*
 * Builds one qualitative group: the base creator reaches the element through holenElement, and
 * erzeugenQualitativeGruppe inserts it with einfuegenInKatalog and returns the same instance.
 */
package de.pelberel.kbst.wibe.kv.modell;

import org.eclipse.jface.util.Assert;

class QualitativeGruppeErzeuger extends ElementErzeuger implements IQualitativeGruppeErzeuger {

	private QualitativeGruppeWO m_Element= new QualitativeGruppeWO();

	QualitativeGruppeErzeuger(KatalogWO katalog) {
		super(katalog, false);
	}

	protected ElementWO holenElement() {
		return m_Element;
	}

	public QualitativeGruppeWO erzeugenQualitativeGruppe() {
		Assert.isNotNull(m_Element, getClass() + ":erzeugenQualitativeGruppe:m_Element");
		einfuegenInKatalog(false);
		return m_Element;
	}
}
