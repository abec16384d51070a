/*
 * Amount entry field built on the floating-point entry field: both constructors set bounds of plus
 * and minus 9999999999.99 right after the superclass call, and a static helper formats amounts
 * German-style.
 */
package de.pelberel.kbst.wibe.basis.swt;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

import org.eclipse.swt.widgets.Composite;

public class BetragEingabefeld extends FliessZahlEingabeFeld
{

  /**
   * Formatiert<br/>
   * 1234567,89<br/>
   * als 1.234.567,89
   */
  public static String formatieren(BigDecimal betrag)
  {
    DecimalFormat formatter = (DecimalFormat) DecimalFormat
        .getInstance(Locale.GERMAN);
    // With the German locale this pattern groups thousands with dots and always shows two
    // decimals, so 5 becomes 5,00; null gives "".
    formatter.applyPattern("#,###,##0.00");

    return betrag == null ? "" : formatter.format(betrag);
  }

  public BetragEingabefeld(Composite vater, int stil, boolean istPflichtfeld)
  {
    super(vater, stil, istPflichtfeld, true, 10, 2);
    this.setzenMaximum(new BigDecimal(9999999999.99));
    this.setzenMinimum(new BigDecimal(-9999999999.99));
  }

  public BetragEingabefeld(Composite vater)
  {
    super(vater, true, 10, 2);
    this.setzenMaximum(new BigDecimal(9999999999.99));
    this.setzenMinimum(new BigDecimal(-9999999999.99));
  }

} // BetragEingabefeld
