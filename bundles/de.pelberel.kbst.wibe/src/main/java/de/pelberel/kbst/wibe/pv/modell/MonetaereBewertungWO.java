package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Ein MonetaereBewertungWO-Objekt repraesentiert eine monetaere Bewertung fuer ein Jahr.
 */
public class MonetaereBewertungWO extends WertObjekt {
    /**
     * Stays null only after the protected constructor. Code that calls holenJahr().intValue()
     * needs a year to be set.
     */
    private Integer m_Jahr = null;
    /**
     * Amounts and risks start at zero, so a new rating adds nothing to any sum until it is given
     * values.
     */
    private BigDecimal m_BetragHW = new BigDecimal(0.0);
    /**
     * This field holds the NH amount that holenBetragNH and setzenBetragNH work with.
     */
    private BigDecimal m_BetragNW = new BigDecimal(0.0);
    private BigDecimal m_RisikoHW = new BigDecimal(0.0);
    private BigDecimal m_RisikoNH = new BigDecimal(0.0);
    private Integer m_FormelHWId = null;
    private Integer m_FormelNHId = null;
    
    /**
     * Erzeugt eine leere monetaere Bewertung ohne Jahr.
     */
    protected MonetaereBewertungWO() {
    }

    /**
     * Erzeugt eine neue monetaere Bewertung fuer ein Jahr
     * @param jahr das Jahr fuer das die Bewertung vorgenommen wird
     */
    public MonetaereBewertungWO(Integer jahr) {
        // A year is required because ratings are matched and summed by year.
        Assert.isNotNull(jahr, this.getClass() + ":jahr");
        m_Jahr = jahr;
    }

    /**
     * Erzeugt eine neue monetaere Bewertung. 
     * @param id eine eindeutige ID
     * @param aenderungszeit die Zeit, zu der das Objekt zuletzt geaendert wurde
     * @param jahr das Jahr fuer das die Bewertung vorgenommen wird
     */
    public MonetaereBewertungWO(Integer id, Date aenderungszeit, Integer jahr) {
        super(id, aenderungszeit);
        Assert.isNotNull(jahr, this.getClass() + ":jahr");
        m_Jahr = jahr;
    }

    /**
     * Kopiert die Daten von der aktuellen monetaeren Bewertung in das uebergebene Objekt.
     * @param ziel die monetaere Bewertung, die gefuellt werden soll
     * @return eine Referenz auf das uebergebene Objekt, damit das Kopieren verkettet werden kann
     */
    protected MonetaereBewertungWO kopieren(MonetaereBewertungWO ziel) {
        // Copies the base-class data first and then this object's fields. The values are shared,
        // not duplicated. BigDecimal and Integer cannot be changed, so setting new values on the
        // copy later does not affect the source.
        super.kopieren(ziel);
        ziel.m_Jahr = m_Jahr;
        ziel.m_BetragHW = m_BetragHW;
        ziel.m_BetragNW = m_BetragNW;
        ziel.m_RisikoHW = m_RisikoHW;
        ziel.m_RisikoNH = m_RisikoNH;
        ziel.m_FormelHWId = m_FormelHWId;
        ziel.m_FormelNHId = m_FormelNHId;
        return ziel;
    }
    
    /**
     * Kopiert dieses Objekt.
     * @return das kopierte Objekt
     */
    public Object clone() {
        // The protected empty constructor is used because kopieren sets the year anyway.
        return kopieren(new MonetaereBewertungWO());
    }

    /**
     * Liefert das Jahr, fuer das die Bewertung vorgenommen wurde.
     * @return das Jahr fuer die monetaere Bewertung
     */
    public Integer holenJahr() {
        return m_Jahr;
    }

    /**
     * Liefert den Betrag fuer jede Bewertung aus Sicht des Bundes.
     * @return den Betrag Hoheitliche Wirtschaftlichkeit
     */
    public BigDecimal holenBetragHW() {
        return m_BetragHW;
    }

    /**
     * Liefert den Betrag fuer jede Bewertung aus volkswirtschaftlicher Sicht.
     * @return den Betrag NichtHoheitliche Wirtschaftlichkeit
     */
    public BigDecimal holenBetragNH() {
        return m_BetragNW;
    }

    /**
     * Liefert den Risiko Betrag fuer jede Bewertung aus Sicht des Bundes.
     * @return den Risiko Betrag Hoheitliche Wirtschaftlichkeit
     */
    public BigDecimal holenRisikoHW() {
        return m_RisikoHW;
    }

    /**
     * Liefert den Risiko Betrag fuer jede Bewertung aus volkswirtschaftlicher Sicht.
     * @return den Risiko Betrag NichtHoheitliche Wirtschaftlichkeit
     */
    public BigDecimal holenRisikoNH() {
        return m_RisikoNH;
    }

    /**
     * Liefert die ID der Formel fuer die HW-Berechnung des Betrages.
     * @return die ID der Berechnungsformel (HW)
     */
    public Integer holenFormelHWId() {
        return m_FormelHWId;
    }

    /**
     * Liefert die ID der Formel fuer die NH-Berechnung des Betrages.
     * @return die ID der Berechnungsformel (NH)
     */
    public Integer holenFormelNHId() {
        return m_FormelNHId;
    }
    
    /**
     * Setzt den uebergebenen Betrag als hoheitliche Wirtschaftlichkeit dieser monetaeren Bewertung.
     * @param betrag der Betrag Hoheitliche Wirtschaftlichkeit
     */
    public void setzenBetragHW(BigDecimal betrag) {
        // The amount setters reject null because the sums call doubleValue() on these values
        // without a null check.
        Assert.isNotNull(betrag, this.getClass() + ":setzenBetragHW:betrag");
        m_BetragHW = betrag;
    }
    
    /**
     * Setzt den uebergebenen Betrag als nicht hoheitliche Wirtschaftlichkeit dieser monetaeren Bewertung.
     * @param betrag der Betrag NichtHoheitliche Wirtschaftlichkeit
     */
    public void setzenBetragNH(BigDecimal betrag) {
        Assert.isNotNull(betrag, this.getClass() + ":setzenBetragNW:betrag");
        m_BetragNW = betrag;
    }
    
    /**
     * Setzt den uebergebenen Risiko Betrag als hoheitliche Wirtschaftlichkeit dieser monetaeren Bewertung.
     * @param betrag der Risiko Betrag Hoheitliche Wirtschaftlichkeit
     */
    public void setzenRisikoHW(BigDecimal betrag) {
    	// The risk setters also reject null, because the risk values are passed on to the rate
    	// calculation.
    	Assert.isNotNull(betrag, this.getClass() + ":setzenRisikoHW:betrag");
    	m_RisikoHW = betrag;
    }

    /**
     * Setzt den uebergebenen Risiko Betrag als nicht hoheitliche Wirtschaftlichkeit dieser monetaeren Bewertung.
     * @param betrag der Risiko Betrag NichtHoheitliche Wirtschaftlichkeit
     */
    public void setzenRisikoNH(BigDecimal betrag) {
    	Assert.isNotNull(betrag, this.getClass() + ":setzenRisikoNH:betrag");
		m_RisikoNH = betrag;
	}

    /**
     * Setzt die ID der Formel fuer die HW-Berechnung.
     * @param formelId die ID der Berechnungsformel (HW)
     */
    public void setzenFormelHWId(Integer formelId) {
        // The formula IDs may be null.
        m_FormelHWId = formelId;
    }
    
    /**
     * Setzt die ID der Formel fuer die NH-Berechnung.
     * @param formelId die ID der Berechnungsformel (NH)
     */
    public void setzenFormelNHId(Integer formelId) {
    	m_FormelNHId = formelId;
    }
}
