package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.math.BigDecimal;

import org.eclipse.jface.util.Assert;

/**
 * 
 * Ein Werteobjekt dient als Transportobjekt innerhalb der Schichten und soll daher schmal und schlank gehalten werden.
 * Als exemplarisches Beispiel fuer ein WertObjekt dient hier der periodische Jahreswert.
 * Er repraesentiert den Wert eines einzelnen Jahres eines periodischen Analysezeitraumes.
 * Der Parameter wertHW oder wertNH muss non-null sein.
 * Idealerweise erzeugt der Bezeichner-Identifizierte Konstruktor ein unveraenderliches Objekt (immutable).
 */
public class PeriodischerJahresWertWO extends WertObjekt
{
    // -- Attribute -----------------------------------------------------------

    /**
     * das Jahr, fuer das der Wert gilt.
     * Das Jahr bildet hier den Identifikator, ist aber nicht-eins-zu-eins
     * vergleichbar mit einer Id eines Persistenzobjektes.
     */
    private Integer m_Jahr;

    /** Der Betrag fuer die Haushaltswirksamkeit */
    private BigDecimal m_BetragHW;

    /** Der Betrag fuer die Nicht-Haushaltswirksamkeit */
    private BigDecimal m_BetragNH;


    // -- Konstruktor ---------------------------------------------------------

    /**
     * Der Konstruktor.
     * Der Parameter jahr wird als non-null erwartet.
     * Einer der Parameter wertHW und wertNH muss non-null sein.
     * Ansonsten gibt es eine AssertionFailedException (Fehler).
     * 
     * @param jahr
     *            das Jahr, fuer das der Wert gilt.
     * @param wertHW
     *            der Betrag fuer die Haushaltswirksamkeit
     * @param wertNH
     *            der Betrag fuer die Nicht-Haushaltswirksamkeit
     */
    public PeriodischerJahresWertWO (Integer jahr, BigDecimal wertHW, BigDecimal wertNH)
    {
        Assert.isNotNull (jahr, getClass () + ":jahr");
        // Unlike JahresWertWO, one of the two amounts may be null, so readers of holenBetragHW and
        // holenBetragNH must check for null.
        Assert.isTrue (wertHW != null || wertNH != null, getClass ()
                + ":einer der Werte wertHW/wertNH muss gesetzt sein");
        // Assignment follows the checks, so an object is only built when jahr is set and at least
        // one amount is present.
        m_Jahr = jahr;
        m_BetragHW = wertHW;
        m_BetragNH = wertNH;
    }


    // -- Selektoren ----------------------------------------------------------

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
        // May return null when only the NH amount was given.
        return m_BetragHW;
    }


    /**
     * Gibt den Betrag der Nicht-Haushaltswirksamkeit zureuck.
     * 
     * @return Betrag der Nicht-Haushaltswirksamkeit.
     */
    public BigDecimal holenBetragNH ()
    {
        // May return null when only the HW amount was given.
        return m_BetragNH;
    }
}
