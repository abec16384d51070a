package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.math.BigDecimal;

import org.eclipse.jface.util.Assert;

/**
 * Entweder Jahreswert (z.B. Kauf) oder Rechenwert (Formel) eines Rechenblattes
 * für ein Jahr.
 * Ein Rechenergebnis besteht aus 2 Zahlenwerten, je einer für die Haushaltswirksamkeit und für die Haushaltsnotwendigkeit.
 * 
 * 
 */
public class RechenblattzelleWO extends WertObjekt
{
	/** Das Jahr dem das Zahlenpaar zugeordnet ist. */
	private Integer m_Jahr = null;
	/** Anzahl: nur bei Jahreszelle gültig */
	private BigDecimal m_Anzahl = null;
	/** Haushaltswirksamer Betrag */
	private BigDecimal m_BetragHW = null;
	/** Haushaltsnotwendiger Betrag */
	private BigDecimal m_BetragNH = null;
	
	/**
	 * Standardkonstruktor.
	 * Alle Werte müssen angegeben sein.
	 * 
	 * @param jahr
	 * @param anzahl
	 * @param betragHW
	 * @param betragNH
	 */
	public RechenblattzelleWO(	Integer jahr,
								BigDecimal anzahl,
								BigDecimal betragHW,
								BigDecimal betragNH)
	{
		// Every value is mandatory here; the setters below turn null into zero instead, so a null
		// never reaches the fields after construction.
		Assert.isNotNull( jahr, this.getClass() + ":jahr");
		Assert.isNotNull( anzahl, this.getClass() + ":anzahl");
		Assert.isNotNull( betragHW, this.getClass() + ":betragHW");
		Assert.isNotNull( betragNH, this.getClass() + ":betragNH");

		m_Jahr = jahr;
		m_Anzahl = anzahl;
		m_BetragHW = betragHW;
		m_BetragNH = betragNH;

	}
	
	/**
	 * @return Das Jahr dem das Zahlenpaar zugeordnet ist.
	 */
	public Integer holenJahr()
	{
		return m_Jahr;
	}
	/**
	 * @return Anzahl: nur bei Jahreszelle gültig.
	 */
	public BigDecimal holenAnzahl()
	{
		return m_Anzahl;
	}
	/**
	 * @return Haushaltswirksamer Betrag.
	 */
	public BigDecimal holenBetragHW()
	{
		return m_BetragHW;
	}
	/**
	 * @return Haushaltsnotwendiger Betrag.
	 */
	public BigDecimal holenBetragNH()
	{
		return m_BetragNH;
	}

	/**
	 * @param anzahl Anzahl: nur bei Jahreszelle gültig.
	 */
	public void setzenAnzahl(BigDecimal anzahl)
	{
		// A null count is stored as zero, so holenAnzahl never returns null.
		if( anzahl == null )
			m_Anzahl = new BigDecimal(0.0);
		else
			m_Anzahl = anzahl;
	}
	/**
	 * @param betrag Haushaltswirksamer Betrag.
	 */
	public void setzenBetragHW(BigDecimal betrag)
	{
		// A null amount is stored as zero, so holenBetragHW never returns null.
		if( betrag == null )
			m_BetragHW = new BigDecimal(0.0);
		else
			m_BetragHW = betrag;
	}
	/**
	 * @param betrag Haushaltsnotwendiger Betrag.
	 */
	public void setzenBetragNH(BigDecimal betrag)
	{
		// A null amount is stored as zero, so holenBetragNH never returns null.
		if( betrag == null )
			m_BetragNH = new BigDecimal(0.0);
		else
			m_BetragNH = betrag;
	}

}
