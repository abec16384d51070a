/*
 * Qualitative report criterion that adds a rating, a weight and a key-figure label to the grouping
 * data held by BerichtkriteriumIO. It derives a point value and a key figure from the rating and
 * the weight.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.pv.modell.QualitativeBewertungWO;

public class
QualitativesBerichtkriteriumIO extends BerichtkriteriumIO {
    private QualitativeBewertungWO    m_Bewertung;
    private Integer     m_Gewicht;
    private String      m_KennwertBezeichnung;

    /**
     * Package-private, so only code in this package can create instances. bewertung and gewicht
     * are not checked here, but berechnenPunktWert needs both.
     */
    QualitativesBerichtkriteriumIO( Integer  id
                                  , String   beschriftung
                                  , Integer  hauptgruppeID
                                  , String   hauptgruppe
                                  , Integer  obergruppeID
                                  , String   obergruppe
                                  , Integer  notizID
                                  , QualitativeBewertungWO   bewertung
                                  , Integer  gewicht
                                  , String   kennwertBezeichnung
                                  )
    {
        super( id
             , beschriftung
             , hauptgruppeID
             , hauptgruppe
             , obergruppeID
             , obergruppe
             , notizID
             );
        m_Bewertung           = bewertung;
        m_Gewicht             = gewicht;
        m_KennwertBezeichnung = kennwertBezeichnung;
    }

    public QualitativeBewertungWO
    holenBewertung() {
        return m_Bewertung;
    }

    public Integer
    holenKennwert() {
        // Integer division of the point value: factor 3 with weight 25 gives 75 points and key
        // figure 7.
        return new Integer( berechnenPunktWert().intValue() / 10 );
    }

    public Integer
    berechnenPunktWert() {
        return new Integer( m_Bewertung.holenFaktor().intValue()
                          * m_Gewicht.intValue()
                          );
    }

    public Integer
    holenGewicht() {
        return m_Gewicht;
    }

    public String
    holenKennwertBezeichnung() {
        return m_KennwertBezeichnung;
    }
}
