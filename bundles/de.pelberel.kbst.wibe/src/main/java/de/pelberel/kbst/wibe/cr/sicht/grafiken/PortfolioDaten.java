/*
 * Supplies chart data in which every portfolio record added through hinzufuegen becomes its own
 * series holding exactly one point, keyed by the record's text. X and Y are the record's values
 * divided by a power-of-ten correction factor, and Z is fixed. The factors start at 1.0 and change
 * only when berechnenKorrekturX or berechnenKorrekturY runs, so these must be called after the
 * records are added for getX and getY to use scaled values.
 */
package de.pelberel.kbst.wibe.cr.sicht.grafiken;

import de.pelberel.kbst.wibe.cr.modell.PortfoliosatzIO;
import de.pelberel.kbst.wibe.cr.modell.PortfoliosatzIOListe;

import org.jfree.data.xy.AbstractXYZDataset;
import org.jfree.data.xy.XYZDataset;

/**
 * Stellt die Daten fuer die Portfolio Darstellung zur Verfügung.<br>
 * <br>
 * <br>
 * 
 */
public class PortfolioDaten extends AbstractXYZDataset implements XYZDataset
{
    
    /********************* attribute *************************************************************/

    private PortfoliosatzIOListe m_Saetze;
    
	private double m_KorrekturX;

	private double m_KorrekturY;
    

    /********************* methoden **************************************************************/
    
	private double berechnenKorrektur(double minWert, double maxWert)
	{
	    double korrektur = 1.0;
	    double grosserWert;
	    
		
		// Only the larger absolute value counts, so the order of the two arguments makes no
		// difference.
		if (Math.abs(minWert) < Math.abs(maxWert))
		{
			grosserWert = Math.abs(maxWert);
		}
		else
		{
		    grosserWert = Math.abs(minWert);
		}
		
		// Divides by ten until the value is at most 50, e.g. 1234 gives 1, 10, 100 and stops at
		// 12.34, returning 100; values up to 50 keep 1.0.
		while ( (grosserWert / korrektur) > 50.0)
		{
		    korrektur *= 10.0;
		}
		
	    return korrektur;
	}	// berechnenKorrektur
    

	public PortfolioDaten()
	{
		m_KorrekturX = 1.0;
		m_KorrekturY = 1.0;
		
	    m_Saetze = new PortfoliosatzIOListe();
	}	// Konstruktor

	
	/**
	 * @param satz
	 */
	public void hinzufuegen(PortfoliosatzIO satz)
	{
	    m_Saetze.hinzufuegen(satz);
	}	// hinzufuegen
	
	
	/**
	 * @return double
	 */
	public double berechnenKorrekturX()
	{
		m_KorrekturX = berechnenKorrektur(m_Saetze.ermittelnMaxWertX(), m_Saetze.ermittelnMinWertX());
		
		return m_KorrekturX;
	}
	
	
	/**
	 * @return double
	 */
	public double berechnenKorrekturY()
	{
		m_KorrekturY = berechnenKorrektur(m_Saetze.ermittelnMaxWertY(), m_Saetze.ermittelnMinWertY());
		
		return m_KorrekturY;
	}


	/**
	 * @see org.jfree.data.general.SeriesDataset#getSeriesCount()
	 */
	public int getSeriesCount()
	{
	    return m_Saetze.holenAnzahl();
	}


	/**
	 * @see org.jfree.data.general.SeriesDataset#getSeriesKey(int)
	 */
	public Comparable getSeriesKey(int nr)
	{
	    return m_Saetze.holenPortfoliosatz(nr).holenText();
	}


	/**
	 * @see org.jfree.data.xy.XYDataset#getItemCount(int)
	 */
	public int getItemCount(int nr)
	{
	    // Each series holds exactly one point.
	    return 1;
	}


	/**
	 * @see org.jfree.data.xy.XYDataset#getX(int, int)
	 */
	public Number getX(int serie, int nr)
	{
	    Double x = new Double(m_Saetze.holenPortfoliosatz(serie).holenWertX().doubleValue() / m_KorrekturX);
	    
	    return x;
	}


	/**
	 * @see org.jfree.data.xy.XYDataset#getY(int, int)
	 */
	public Number getY(int serie, int nr)
	{
		Double y = new Double(m_Saetze.holenPortfoliosatz(serie).holenWertY().doubleValue() / m_KorrekturY);
	    
	    return y;
	}


	/**
	 * @see org.jfree.data.xy.XYZDataset#getZ(int, int)
	 */
	public Number getZ(int serie, int nr)
	{
	    // The constant Z gives every point the same size.
	    Double z = new Double(2.0);
	    
	    return z;
	}

}	// PortfolioDaten
