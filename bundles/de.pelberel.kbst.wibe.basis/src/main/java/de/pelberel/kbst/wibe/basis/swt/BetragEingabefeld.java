package de.pelberel.kbst.wibe.basis.swt;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

import org.eclipse.swt.widgets.Composite;

/**
 * Diese Klasse stellt ein Eingabefeld f&uuml;r BigDecimals im Betragsformat dar.
 */

public class BetragEingabefeld extends FliessZahlEingabeFeld {

/**
 * Formatiert einen Betrag mit Tausendertrennzeichen und
 * zwei Nachkommastellen.
 *
 * @param betrag der zu formatierende Betrag.
 * @return der formatierte Betrag oder ein leerer <CODE>String</CODE>,
 * wenn <CODE>betrag</CODE> <CODE>null</CODE> ist.
 */
 public static String formatieren(BigDecimal betrag) {

   // A new format is created on every call, with German separators: 1234567.5 is formatted as
   // "1.234.567,50".
   DecimalFormat format = (DecimalFormat)DecimalFormat.getInstance(Locale.GERMAN);
   format.applyPattern("#,###,##0.00");
   return betrag == null ? "" : format.format(betrag);

 }


  /** Erzeugt ein darstellbares Titelelement mit 30 Vorkommastellen und
  *  2 Nachkommastellen, das Vorzeichen ist immer erlaubt.
  *
  *  @param eltern das Elter-Element des f&uuml;r dieses Swt-Widget.
  */
  public BetragEingabefeld(Composite eltern ,
                                       int stil   ,
                                       boolean istPflichtfeld) {
    // Although 30 integer digits are allowed, the range is limited to plus or minus
    // 999999999999.99. The values are built from doubles, so they are not exactly those decimals.
    super(eltern, stil, istPflichtfeld, true, 30, 2);
    setzenMaximum(new BigDecimal(999999999999.99D));
    setzenMinimum(new BigDecimal(-999999999999.99D));
  }
  
  /** Erzeugt ein darstellbares Titelelement mit 30 Vorkommastellen und
  *  2 Nachkommastellen, das Vorzeichen ist immer erlaubt.
  *
  *  @param eltern das Elter-Element des f&uuml;r dieses Swt-Widget.
  */
  public BetragEingabefeld(Composite eltern) {
    super(eltern, true, 30, 2);
    setzenMaximum(new BigDecimal(999999999999.99D));
    setzenMinimum(new BigDecimal(-999999999999.99D));
  }


} // EndOf BetragEingabeFeld
