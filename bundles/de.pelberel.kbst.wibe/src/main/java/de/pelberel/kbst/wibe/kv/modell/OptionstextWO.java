/*
 * Value object for one option text: a factor between MIN_FAKTOR and MAX_FAKTOR plus an optional
 * Bezeichnung. Public constructors validate the factor through setzenFaktor; the protected one
 * leaves it null so clone can fill it from kopieren.
 */
package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.util.Date;

import org.eclipse.jface.util.Assert;

public class OptionstextWO extends WertObjekt {

	public static final int MIN_FAKTOR= 0;
	public static final int MAX_FAKTOR= 10;

	private Integer m_Faktor;
	private String m_Bezeichnung= null;

	/**
	 * Bounds are inclusive: 0 and 10 pass, 11 fails the second isTrue check and -1 fails the
	 * first.
	 */
	private void setzenFaktor(Integer faktor) {
		Assert.isNotNull(faktor, getClass() + ":faktor");
		Assert.isTrue(faktor.intValue() >= MIN_FAKTOR, getClass() + ":faktor < 0");
		Assert.isTrue(faktor.intValue() <= MAX_FAKTOR, getClass() + ":faktor > 10");
		m_Faktor= faktor;
	}

	protected OptionstextWO() {
		super();
	}

	/**
	 * Integer and String are immutable, so sharing the references keeps the copy independent.
	 */
	protected OptionstextWO kopieren(OptionstextWO zielWO) {
		super.kopieren(zielWO);
		zielWO.m_Faktor= m_Faktor;
		zielWO.m_Bezeichnung= m_Bezeichnung;
		return zielWO;
	}
	
	public Object clone() {
		return kopieren(new OptionstextWO());
	}

	public OptionstextWO(Integer faktor) {
		super();
		setzenFaktor(faktor);
	}

	public OptionstextWO(Integer id, Date aenderungszeit, Integer faktor) {
		super(id, aenderungszeit);
		setzenFaktor(faktor);
	}

	public Integer holenFaktor() {
		return m_Faktor;
	}

	public String holenBezeichnung() {
		return m_Bezeichnung;
	}

	public void setzenBezeichnung(String bezeichnung) {
		m_Bezeichnung= bezeichnung;
	}
}
