package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.math.BigDecimal;

import org.eclipse.jface.util.Assert;

/**
 * 
 * Ein Werteobjekt dient als Transportobjekt innerhalb der Schichten und soll daher schmal und schlank gehalten werden.
 * Als exemplarisches Beispiel fuer ein WertObjekt dient hier der Jahreswert.
 * Er repraesentiert den Wert der Berechnung eines einzelnen Jahres.
 * Die Werte muessen non-null sein.
 */
public class JahresWertWO extends WertObjekt
{
    // -- Attribute ------------------------------------------------------------------------------------------------

    /**
     * das Jahr, fuer das der Wert gilt.
     * Das Jahr bildet hier den Identifikator, ist aber nicht eins-zu-eins vergleichbar mit einer Id eines
     * Persistenzobjektes.
     */
    private Integer m_Jahr;

    /** Der Betrag fuer die Haushaltswirksamkeit */
    private BigDecimal m_BetragHW;

    /** Der Betrag fuer die Nicht-Haushaltswirksamkeit */
    private BigDecimal m_BetragNH;


    // -- Konstruktor ----------------------------------------------------------------------------------------------

    /**
     * Der Konstruktor.
     * Die Parameter werden als non-null erwartet.
     * Ansonsten gibt es eine Ausnahme (AssertionFailedException)
     * 
     * @param jahr
     *            das Jahr, fuer das der Wert gilt.
     * @param wertHW
     *            der Betrag fuer die Haushaltswirksamkeit
     * @param wertNH
     *            der Betrag fuer die Nicht-Haushaltswirksamkeit
     */
    public JahresWertWO (Integer jahr, BigDecimal wertHW, BigDecimal wertNH)
    {
        // Null checks come before any assignment, so a failed check leaves no half-built object;
        // the message names the class and the parameter.
        Assert.isNotNull (jahr, getClass () + ":jahr");
        Assert.isNotNull (wertHW, getClass () + ":wertHW");
        Assert.isNotNull (wertNH, getClass () + ":wertNH");
        m_Jahr = jahr;
        m_BetragHW = wertHW;
        m_BetragNH = wertNH;
    }


    // -- Selektoren -----------------------------------------------------------------------------------------------

    /**
     * Gibt das Jahr des Wertes zureuck.
     * 
     * @return Jahr des Wertes.
     */
    public Integer holenJahr ()
    {
        return m_Jahr;
    }


    /**
     * Gibt den Betrag der Haushaltswirksamkeit zureuck.
     * 
     * @return Betrag der Haushaltswirksamkeit.
     */
    public BigDecimal holenBetragHW ()
    {
        return m_BetragHW;
    }


    /**
     * Gibt den Betrag der Nicht-Haushaltswirksamkeit zureuck.
     * 
     * @return Betrag der Nicht-Haushaltswirksamkeit.
     */
    public BigDecimal holenBetragNH ()
    {
        return m_BetragNH;
    }


    /**
     * Erhöht den Betrag der Haushaltswirksamkeit und gibt die neue Summe zureuck.
     * 
     * @param inkrement
     *            Das zu den HW-Kosten zu addierende Inkrement.
     * @return Summe der Haushaltswirksamkeit.
     */
    public BigDecimal addierenBetragHW (BigDecimal inkrement)
    {
        // BigDecimal is immutable, so the field is replaced by the sum; for 100.00 plus 25.50 it
        // then holds 125.50, which is also returned.
        m_BetragHW = m_BetragHW.add (inkrement);
        return m_BetragHW;
    }


    /**
     * Erhöht den Betrag der Nicht-Haushaltswirksamkeit und gibt die neue Summe zureuck.
     * 
     * @param inkrement
     *            Das zu den NH-Kosten zu addierende Inkrement.
     * @return Summe der Nicht-Haushaltswirksamkeit.
     */
    public BigDecimal addierenBetragNH (BigDecimal inkrement)
    {
        // As with HW, the running total replaces the field; for example 10 plus -3 gives 7.
        m_BetragNH = m_BetragNH.add (inkrement);
        return m_BetragNH;
    }
}
