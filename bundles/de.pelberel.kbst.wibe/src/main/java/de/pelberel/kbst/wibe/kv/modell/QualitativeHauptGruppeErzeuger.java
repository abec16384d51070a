/*
 * Builds one qualitative main group: Kennwertname and Kennwertbezeichnung are written straight
 * onto the held element, which the base creator reads through holenElement, and
 * erzeugenQualitativeHauptgruppe then inserts it with einfuegenInKatalog and returns it.
 */
package de.pelberel.kbst.wibe.kv.modell;

import org.eclipse.jface.util.Assert;

class QualitativeHauptGruppeErzeuger extends ElementErzeuger implements IQualitativeHauptgruppeErzeuger {

	private QualitativeHauptgruppeWO m_Element= new QualitativeHauptgruppeWO();

	QualitativeHauptGruppeErzeuger(KatalogWO katalog) {
		super(katalog, true);
	}

	protected ElementWO holenElement() {
		return m_Element;
	}

	public QualitativeHauptgruppeWO erzeugenQualitativeHauptgruppe() {
		Assert.isNotNull(m_Element, getClass() + ":erzeugenQualitativeGruppe:m_Element");
		einfuegenInKatalog(false);
		return m_Element;
	}

	/**
	 * Delegates to the held element without a check, so a null name is stored as given.
	 */
	public void setzenKennwertname(String name) {
		m_Element.setzenKennwertname(name);
	}

	public void setzenKennwertbezeichnung(String bezeichnung) {
		m_Element.setzenKennwertbezeichnung(bezeichnung);
	}
}
