package de.pelberel.kbst.wibe.unterstuetzung;

import java.math.BigDecimal;
import java.math.MathContext;

/*****************************************************************************
 * Fachliche Unterstuetzungsoperationen<br>
 * 
 * @see java.math.BigDecimal
 *****************************************************************************/
public class MathematischeUnterstuetzung {

	/**************************************************************************
	 * Prozentualen Anteil ermitteln.
	 * <p/>
	 * Legt einen BigDecimal-Wert an und laesst ihn runden. Er stellt, d.h. den BigDecimal-Wert, den
	 * gegebenen prozentualen Anteil bereit. Bsp: 1,25 [%] soll als 0,0125 gespeichert werden.
	 * 
	 * @param wert
	 *            Eingegebener Prozentwert
	 * @return Anteil in BigDecimal (auf- bzw abgerundet)
	 **************************************************************************/
	public static BigDecimal berechneProzentwert(BigDecimal wert) {

		// Double-Datatypewert des prozentualen Wertes
		double wertDouble = wert.doubleValue();
		// Prozentualen Anteil ausrechnen
		double wertSatzDouble = wertDouble / 100;
		// BigDecimal-wert ermitteln um ihn damit abschliessend zu runden
		BigDecimal prozentwert = new BigDecimal(wertSatzDouble);

		// Auf DECIMAL64-Genauigkeit runden
		prozentwert = prozentwert.round(MathContext.DECIMAL64);

		// Going through double means the binary approximation is carried over. For example, 1.25
		// gives 0.0125 in double, and new BigDecimal(double) shows its binary value, which
		// rounding to 16 digits trims. A null wert throws a NullPointerException.
		return prozentwert;
	}

}
