/*
 * Value object for the amounts of one year: the public constructors require the year, while both
 * BigDecimal amounts, HW and NH, start null and may stay so.
 */
package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.jface.util.Assert;

public class RichtwertbetragWO extends WertObjekt {

	private Integer m_Jahr= null;
	private BigDecimal m_BetragHW= null;
	private BigDecimal m_BetragNH= null;

	protected RichtwertbetragWO() {
		super();
	}

	/**
	 * Integer and BigDecimal are immutable, so copying the references yields an independent copy.
	 */
	protected RichtwertbetragWO kopieren(RichtwertbetragWO zielWO) {
		super.kopieren(zielWO);
		zielWO.m_Jahr= m_Jahr;
		zielWO.m_BetragHW= m_BetragHW;
		zielWO.m_BetragNH= m_BetragNH;
		return zielWO;
	}

	public Object clone() {
		return kopieren(new RichtwertbetragWO());
	}

	public RichtwertbetragWO(Integer jahr) {
		super();
		Assert.isNotNull(jahr, getClass() + ":jahr");
		m_Jahr= jahr;
	}

	public RichtwertbetragWO(Integer id, Date aenderungszeit, Integer jahr) {
		super(id, aenderungszeit);
		Assert.isNotNull(jahr, getClass() + ":jahr");
		m_Jahr= jahr;
	}

	public Integer holenJahr() {
		return m_Jahr;
	}

	public BigDecimal holenBetragHW() {
		return m_BetragHW;
	}

	public BigDecimal holenBetragNH() {
		return m_BetragNH;
	}

	/**
	 * Package-private and without the null check of the constructors, so code in this package can
	 * also clear the year.
	 */
	void setzenJahr(Integer jahr) {
		m_Jahr= jahr;
	}

	public void setzenBetragHW(BigDecimal betrag) {
		m_BetragHW= betrag;
	}

	public void setzenBetragNH(BigDecimal betrag) {
		m_BetragNH= betrag;
	}
}
