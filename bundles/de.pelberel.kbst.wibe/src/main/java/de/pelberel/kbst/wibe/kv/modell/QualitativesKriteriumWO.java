/*
 * Qualitative criterion value object holding a weight, 0 by default, and an option-text list;
 * clone copies the base fields and the weight and clones the list, so adding to the copy's list
 * leaves the original's list untouched.
 */
package de.pelberel.kbst.wibe.kv.modell;

import java.util.Date;

public class QualitativesKriteriumWO extends KriteriumWO {

	private Integer m_Gewicht= new Integer(0);
	private OptionstextWOListe m_Optionstexte= new OptionstextWOListe();

	protected QualitativesKriteriumWO() {
		super();
	}

	protected QualitativesKriteriumWO kopieren(QualitativesKriteriumWO zielWO) {
		super.kopieren(zielWO);
		zielWO.m_Gewicht= m_Gewicht;
		zielWO.m_Optionstexte= (OptionstextWOListe)m_Optionstexte.clone();
		return zielWO;
	}
	
	public Object clone() {
		return kopieren(new QualitativesKriteriumWO());
	}

	public QualitativesKriteriumWO(Integer position) {
		super(position);
	}	

	public QualitativesKriteriumWO(Integer id, Date aenderungszeit, Integer position) {
		super(id, aenderungszeit, position);
	}

	public boolean istQualitativ() {
		return true;
	}

	public Integer holenGewicht() {
		return m_Gewicht;
	}

	public OptionstextWOListe holenOptionstexte() {
		return m_Optionstexte;
	}

	public void setzenGewicht(Integer gewicht) {
		m_Gewicht= gewicht;
	}

	/**
	 * Null becomes an empty list, so this call never leaves the field null; a given list is stored
	 * without copying, so the caller keeps sharing it.
	 */
	public void setzenOptionstexte(OptionstextWOListe liste) {
		if (liste == null)
			m_Optionstexte= new OptionstextWOListe();
		else
			m_Optionstexte= liste;
	}
}
