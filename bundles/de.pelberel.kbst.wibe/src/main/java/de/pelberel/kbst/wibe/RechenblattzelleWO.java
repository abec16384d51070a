/*
 * Holds one year's cell of a calculation sheet: a count, an HW and an NH amount, and an optional
 * FormelWO for each amount. The constructor asserts that year, count and both amounts are
 * non-null, and the amount setters turn null into zero, so these four values stay non-null for the
 * object's life; the year has no setter at all. The formula fields are unchecked and may be null,
 * which the four-argument constructor relies on.
 */
package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.math.BigDecimal;

import org.eclipse.jface.util.Assert;

public class RechenblattzelleWO extends WertObjekt
{
    private Integer m_Jahr = null;
    private BigDecimal m_Anzahl = null;
    private BigDecimal m_BetragHW = null;
    private BigDecimal m_BetragNH = null;
    private FormelWO formelHW = null;
    private FormelWO formelNH = null;


    public RechenblattzelleWO (Integer jahr,
                               BigDecimal anzahl,
                               BigDecimal betragHW,
                               BigDecimal betragNH,
                               FormelWO formelHW,
                               FormelWO formelNH)
    {
        super ();
        // Assert throws an AssertionFailedException for a null argument before any field is set.
        Assert.isNotNull (jahr, getClass () + ":jahr");
        Assert.isNotNull (anzahl, getClass () + ":anzahl");
        Assert.isNotNull (betragHW, getClass () + ":betragHW");
        Assert.isNotNull (betragNH, getClass () + ":betragNH");
        m_Jahr = jahr;
        m_Anzahl = anzahl;
        m_BetragHW = betragHW;
        m_BetragNH = betragNH;
        this.formelHW = formelHW;
        this.formelNH = formelNH;
    }


    /**
     * Shortcut for a cell without formulas: both FormelWO fields become null, and the same
     * assertions apply.
     */
    public RechenblattzelleWO (Integer jahr,
                               BigDecimal anzahl,
                               BigDecimal betragHW,
                               BigDecimal betragNH)
    {
        this (jahr, anzahl, betragHW, betragNH, null, null);
    }


    /**
     * @return Holt das Jahr.
     */
    public Integer holenJahr ()
    {
        return m_Jahr;
    }


    /**
     * @return Holt die Anzahl.
     */
    public BigDecimal holenAnzahl ()
    {
        return m_Anzahl;
    }


    /**
     * @return Holt den Betrag der Haushaltswirksamkeit
     */
    public BigDecimal holenBetragHW ()
    {
        return m_BetragHW;
    }


    /**
     * @return Holt den Betrag der Nicht-Haushaltswirksamkeit
     */
    public BigDecimal holenBetragNH ()
    {
        return m_BetragNH;
    }


    /**
     * @param anzahl
     *            Setzt die Anzahl.
     */
    public void setzenAnzahl (BigDecimal anzahl)
    {
        if (anzahl == null)
        {
            // A null count is stored as zero rather than rejected, so after setzenAnzahl(null)
            // holenAnzahl() returns 0 instead of null.
            m_Anzahl = new BigDecimal (0.0);
        }
        else
        {
            m_Anzahl = anzahl;
        }
    }


    /**
     * @param betrag
     *            Setzt den Betrag der Haushaltswirksamkeit.
     */
    public void setzenBetragHW (BigDecimal betrag)
    {
        if (betrag == null)
        {
            m_BetragHW = new BigDecimal (0.0);
        }
        else
        {
            m_BetragHW = betrag;
        }
    }


    /**
     * @param betrag
     *            Setzt den Betrag der Nicht-Haushaltswirksamkeit.
     */
    public void setzenBetragNH (BigDecimal betrag)
    {
        if (betrag == null)
        {
            m_BetragNH = new BigDecimal (0.0);
        }
        else
        {
            m_BetragNH = betrag;
        }
    }


    public FormelWO holenFormelHW ()
    {
        return formelHW;
    }


    /**
     * Unlike the amount setters, the formula setters store null as given, so holenFormelHW and
     * holenFormelNH can return null.
     */
    public void setzenFormelHW (FormelWO formelHW)
    {
        this.formelHW = formelHW;
    }


    public FormelWO holenFormelNH ()
    {
        return formelNH;
    }


    public void setzenFormelNH (FormelWO formelNH)
    {
        this.formelNH = formelNH;
    }
}
