/*
 * Monetary criterion value object that adds a cost flag and an optional RichtwerttabelleIO
 * reference; the public constructors demand a non-null flag, the protected one, which clone uses,
 * defaults it to false, and kopieren carries both fields to the copy.
 */
package de.pelberel.kbst.wibe.kv.modell;

import java.util.Date;

import org.eclipse.jface.util.Assert;

public class MonetaeresKriteriumWO extends KriteriumWO {

	private Boolean m_IstKostenKriterium;
	private RichtwerttabelleIO m_Richtwertabelle;

	protected MonetaeresKriteriumWO() {
		super();
		m_IstKostenKriterium= Boolean.FALSE;
	}

	/**
	 * Chosen by clone because its parameter type is the most specific match; the table is shared
	 * by reference, not copied.
	 */
	protected ElementWO kopieren(MonetaeresKriteriumWO zielWO) {
		super.kopieren(zielWO);
		zielWO.m_IstKostenKriterium= m_IstKostenKriterium;
		zielWO.m_Richtwertabelle= m_Richtwertabelle;
		return zielWO;
	}
	
	public Object clone() {
		return kopieren(new MonetaeresKriteriumWO());
	}

	public MonetaeresKriteriumWO(Integer position, Boolean kosten) {
		super(position);
		Assert.isNotNull(kosten, getClass() + ":kosten");
		m_IstKostenKriterium= kosten;
	}	

	public MonetaeresKriteriumWO(Integer id, Date aenderungszeit, Integer position, Boolean kosten) {
		super(id, aenderungszeit, position);
		Assert.isNotNull(kosten, getClass() + ":kosten");
		m_IstKostenKriterium= kosten;
	}

	public boolean istMonetaer() {
		return true;
	}

	public boolean istKosten() {
		return m_IstKostenKriterium.booleanValue();
	}
	
	public void setzenKostenKriterium(boolean istKostKriterium) {
		// Wraps the primitive, so istKosten can unbox the field without a null check.
		m_IstKostenKriterium= new Boolean(istKostKriterium);
	}

	public void setzenRichtwertTabelle(RichtwerttabelleIO tabelle) {
		m_Richtwertabelle= tabelle;
	}

	public RichtwerttabelleIO holenRichtwertTabelle() {
		return m_Richtwertabelle;
	}
}
