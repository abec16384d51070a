/*
 * Prepares a qualitative criterion: the constructor fills it with one empty option text per
 * factor, callers may swap in a copy of an existing criterion or a new option list, and
 * erzeugenQualitativesKriterium inserts and returns the held instance.
 */
package de.pelberel.kbst.wibe.kv.modell;

import org.eclipse.jface.util.Assert;

class QualitativesKriteriumErzeuger extends ElementErzeuger implements IQualitativesKriteriumErzeuger {

	private QualitativesKriteriumWO m_QualitativesKriterium= new QualitativesKriteriumWO();

	QualitativesKriteriumErzeuger(KatalogWO katalog) {
		super(katalog, false);
		OptionstextWOListe liste= new OptionstextWOListe();
		int i= 0;
		// Runs for i from 0 to MAX_FAKTOR inclusive, giving 11 texts with factors 0 to 10, each
		// passing the range check in OptionstextWO.
		while(i <= OptionstextWO.MAX_FAKTOR) {
			OptionstextWO wo= new OptionstextWO(new Integer(i));
			wo.setzenBezeichnung("");
			liste.hinzufuegen(wo);
			i++;
		}
		m_QualitativesKriterium.setzenOptionstexte(liste);
	}

	protected ElementWO holenElement() {
		return m_QualitativesKriterium;
	}

	public QualitativesKriteriumWO erzeugenQualitativesKriterium() {
		Assert.isNotNull(m_QualitativesKriterium, getClass() + ":erzeugenMonetaeresKriterium:m_MonetaeresKriterium");
		einfuegenInKatalog(false);
		return m_QualitativesKriterium;
	}

	public void setzenKriterium(QualitativesKriteriumWO kriterium) {
		Assert.isNotNull(kriterium, getClass() + ":setzenKriterium:kriterium");
		// The clone replaces the held element, and with it the default option texts built in the
		// constructor.
		m_QualitativesKriterium= (QualitativesKriteriumWO)kriterium.clone();
	}

	public void setzenOptionstexte(OptionstextWOListe liste) {
		m_QualitativesKriterium.setzenOptionstexte(liste);
	}
}
