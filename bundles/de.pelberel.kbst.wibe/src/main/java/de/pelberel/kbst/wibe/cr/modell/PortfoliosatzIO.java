/*
 * Wraps one portfolio record as an info object with an ID, an X value and a Y value. The values
 * arrive as BigDecimal and are kept as Double, and the superclass receives the moment of
 * construction as its date.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.InfoObjekt;

import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.jface.util.Assert;

public class
PortfoliosatzIO extends InfoObjekt {
    private Double m_WertX;
    private Double m_WertY;

    public
    PortfoliosatzIO( Integer    portfoliosatzID
                   , BigDecimal wertX
                   , BigDecimal wertY
                   )
    {
        super( portfoliosatzID
             , new Date()
             );
        // Both values must be non-null, because Assert fails before the conversion below would
        // dereference them.
        Assert.isNotNull( wertX
                        , PortfoliosatzIO.class.getName() + "wertX"
                        );
        Assert.isNotNull( wertY
                        , PortfoliosatzIO.class.getName() + "wertY"
                        );
        m_WertX = new Double( wertX.doubleValue() );
        m_WertY = new Double( wertY.doubleValue() );
    }

    public String
    holenText() {
        return holenID().toString();
    }

    public Double
    holenWertX() {
        return m_WertX;
    }

    public Double
    holenWertY() {
        return m_WertY;
    }
}
