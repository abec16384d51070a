package de.pelberel.kbst.wibe.basis.swt;

import de.pelberel.kbst.wibe.basis.ausnahmen.ZahlZuGrossAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZahlZuKleinAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZuvieleNachkommastellenAusnahme;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Diese Klasse stellt ein Eingabefeld f&uuml;r BigDecimals dar.
 * Die Anzahl der Vor- und Nachkommastellen wird bei der Erzeugung
 * festgelegt.
 */

public class FliessZahlEingabeFeld extends AbstraktEingabeFeld {

  /****************************************************************************
   * DecimalFormat zur Formatierung des Inhalts des Eingabefeldes.
   ***************************************************************************/

  private DecimalFormat m_Format = (DecimalFormat) DecimalFormat
      .getInstance(Locale.GERMAN);

  /**
   * Flag zur Angabe, ob negative Zahlen zugelassen sind.
   */
  private boolean m_MitVorzeichen = false;

  /**
   * Maximal zulaessige Zahl.
   */
  private BigDecimal m_Maximum = null;
  /**
   * Minimal zulaessige Zahl
   */
  private BigDecimal m_Minimum = null;

  /**
   * Formatiert die gegebene Zahl vorkommas / nachkommastellen
   * @param zahl die zu formatierende Zahl
   * @param vks Vorkommastellen 
   * @param nks Nachkommastellen
   * @return einen String mit der "schönen" Zahl.
   */
  public static String formatieren(BigDecimal zahl, int vks, int nks) {
    // Format erzeugen
    DecimalFormat format = (DecimalFormat) DecimalFormat.getInstance(Locale.GERMAN);
    // Only vks integer digits are printed, so larger numbers lose their leading digits. Exactly
    // nks decimal places are always shown.
    format.setMaximumIntegerDigits(vks);
    format.setMinimumFractionDigits(nks);
    format.setMaximumFractionDigits(nks);
    // Jetzt noch einen String zurückgeben
    return zahl == null ? "" : format.format(zahl);
  }


  /** Nimmt ein String als Parameter und wandelt Kommapunkte und Punkte um.
   *  Punkte werden aus dem String entfernt und Kommas durch Punkte ersetzt.
   *  @param  in der String mit Kommas und Punkten, oder dergleichen
   *  @return out, wie er sein sollte.
   */

  public static String umwandelnPunktUndKomma(String in) {

    // Example: "1.234,5" becomes "1234.5", which BigDecimal can parse. A number written with a
    // decimal point instead of a comma loses that point.
    StringBuffer buf = new StringBuffer();

    char[] zeichen = in.toCharArray();

    for (int i = 0; i < zeichen.length; i++) {
      char einZeichen = zeichen[i];
      if (einZeichen != '.') {
        if (einZeichen == ',') {
          einZeichen = '.';
        } // EndOf if
        buf.append(einZeichen);
      } // EndOf if
    } // EndOf for

    in = buf.toString();
    return in;

  }

  /**
   * &Uuml;berpr&uuml;ft, ob die in <CODE>zahl</CODE> angegebene Anzahl an
   * Nachkommastellen gr&ouml;&szlig;er als die
   * {@link DecimalFormat#getMaximumFractionDigits() zul&auml;ssige Anzahl}
   * ist.
   * 
   * @param zahl
   *            als <CODE>String</CODE>.
   * @throws ZuvieleNachkommastellenAusnahme
   *             wenn die Anzahl der Nachkommastellen zu gro&szlig; ist.
   */
  private void pruefenNachkommaStellen(String zahl)
      throws ZuvieleNachkommastellenAusnahme {

    if (zahl != null) {
      int pos = zahl.lastIndexOf(",");
      if (pos > -1) {
        // Counts the characters after the last comma. Example: with nks 2, "1,234" has length 5
        // and the comma at index 1, and 5-2-1=2 > 1 means too many decimal places.
        if (zahl.length() - m_Format.getMaximumFractionDigits() - 1 > pos) {
          throw new ZuvieleNachkommastellenAusnahme();
        }
      }
    }
  }

  /**
   * &uuml;berpr&uuml;ft, ob die Zahl zu gro&szlig; ist
   * @param zahl
   * @throws ZahlZuGrossAusnahme
   */
  private void pruefenObergrenze(double zahl) throws ZahlZuGrossAusnahme {

    if (m_Maximum != null) {
      // The comparison uses double, so the BigDecimal limits are rounded to double precision.
      if (zahl > m_Maximum.doubleValue()) {
        throw new ZahlZuGrossAusnahme(m_Maximum.toString());
      }
    }
  }

  /** checks, ob die Ziffer zu klein ist
   * @param zahl
   * @throws ZahlZuKleinAusnahme
   */
  private void pruefenUntergrenze(double zahl) throws ZahlZuKleinAusnahme {

    if (m_Minimum != null) {
      if (zahl < m_Minimum.doubleValue()) {
        throw new ZahlZuKleinAusnahme(m_Minimum.toString());
      }
    }
  }

  /** Setzt ein ung&uuml;ltiges Zeichen zur&uuml;ck.
   *  @param schreibmarke die aktuelle Schreibmarke.
   */
  private void zuruecksetzen(int schreibmarke) {

    // An empty field is left as it is. Otherwise the last valid text is restored and the cursor
    // moves one step back, to where the rejected character was.
    if (!holenText().equals("")) {
      setzenText(m_UndoText);
      // Schreibmarke um eins nach links...
      setzenSchreibmarke(schreibmarke - 1);
    } // EndOf if

  }

/**
 * Erzeugt ein darstellbares Titelelement.
 *
 * @param eltern das Elternelement
 * @param mvz sagt aus, ob man ein Vorzeichen eingeben darf.
 * @param vks Vorkommastellen, nks Nachkommastellen
 */
public FliessZahlEingabeFeld(Composite eltern,
                                boolean mvz,
                                int vks,
                                int nks) {
  // This constructor passes no width and is never a mandatory field.
  super(eltern, SWT.SINGLE | SWT.RIGHT, false);
  
  m_MitVorzeichen = mvz;
  m_Format.setMaximumIntegerDigits(vks);
  m_Format.setMinimumFractionDigits(nks);
  m_Format.setMaximumFractionDigits(nks);
  
}


/**
 * Erzeugt ein darstellbares Titelelement.
 * <p>
 * Das Style wird um SWT.RIGHT erweitert, damit die
 * Zahlen rechtsb&uuml;ndig dargestellt werden.
 *
 * @param eltern das Elternelement
 * @param stil der Style-Parameter f&uuml;r SWT.
 * @param istPflichtfeld<CODE>true</CODE>, wenn es sich um
 * ein Pflichtfeld handelt, sonst <CODE>false</CODE>.
 */
public FliessZahlEingabeFeld(Composite eltern,
                                int stil,
                                boolean istPflichtfeld,
                                boolean mvz,
                                int vks,
                                int nks) {
  //
  // Zusaetzliche Styles:
  // - SWT.RIGHT Feld rechtsbuendig
  //
  super(eltern, (stil | SWT.SINGLE | SWT.RIGHT),
        istPflichtfeld, 
        vks + (nks > 0 ? (nks + 1) : 0) + (mvz ? 1 : 0),
        -1);
        
   
  m_MitVorzeichen = mvz;
  m_Format.setMaximumIntegerDigits(vks);
  m_Format.setMinimumFractionDigits(nks);
  m_Format.setMaximumFractionDigits(nks);

}
  /**
   * Setzt die maximal zu verwendende Zahl.
   *
   * @param max maximal zu verwendende Zahl.
   */
  public void setzenMaximum(BigDecimal max) {
    m_Maximum = max;
  }
  /**
   * Setzt die minimal zu verwendende Zahl.
   *
   * @param min minimal zu verwendende Zahl.
   */
  public void setzenMinimum(BigDecimal min) {
    m_Minimum = min;
  }


/**
 * Setzt den Text des Eingabefeldes anhand der &uuml;bergebenen Zahl.
 * Der Betrag wird mit den Nachkommastellen dargestellt, die
 * vor der Darstellung gesetzt wurden.
 *
 * @param zahl BigDecimal zur Anzeige
 * @see AbstraktEingabeFeld#setzenText(java.lang.String)
 */
 public void setzenZahl(BigDecimal zahl) {

   String text = null;
   if (zahl != null) {
     text = m_Format.format(zahl);
     setzenText(text);
   } else {
     loeschenText();
   }

 }

/**
 *
 * Konvertiert den Text des Eingabefeldes in ein Bigdecimal.
 *
 * @return BigDecimal, das den Text des Eingabefeldes repr&auml;sentiert.
 */
 public BigDecimal holenZahl() {

   BigDecimal aResult = null;
   // Wandelt Kommas in Punkte und entferne Punkte (wenn vorhanden)

   String aStr = umwandelnPunktUndKomma(holenText());

   // Text that is not a valid number gives null rather than an exception.
   if (aStr != null) {
     try {
       aResult = new BigDecimal(aStr.trim());
     } catch (NumberFormatException e) {

     } // EndOfCatch

   } // Endof IF

  return aResult;
 }


/**
 * Dieses Ereignis wird beim Verifizieren
 * des Textes von der Basisklasse aufgerufen.
 */
protected void verifizierenEreignis() {
}

/**
 * Dieses Ereignis wird beim Modifizieren
 * des Textes von der Basisklasse aufgerufen.
 * <P>
 * Die Methode macht ung&uuml;ltige Eingaben und Zahlen au&szlig;erhalb
 * des zul&auml;ssigen Bereichs r&uuml;ckg&auml;ngig.
 *
 */
protected void modifizierenEreignis() {

  int schreibmarke = holenSchreibmarke();

  // Nur pruefen, wenn das Feld den Fokus hat.

  if (istImBlickfeld()) {

    try {
      String zahl = holenText();

      // An empty field and a lone "-" are accepted while typing, so the user can still start a
      // negative number.
      if (zahl.length() == 0) {
        return;
      } // EndOf if

      if (zahl.equals("-")) {
        if (!m_MitVorzeichen) {
          loeschenText();
        }
        return;
      }

      //
      // Wieviele Nachkommastellen ?
      //

      pruefenNachkommaStellen(zahl);

      // Kann der Text als Zahl ohne Fehler geparst werden ?

      ParsePosition pos = new ParsePosition(0);
      Number nr = m_Format.parse(zahl, pos);
      // parse stops at the first character it does not understand. Anything left over makes the
      // whole entry invalid. A minus sign is invalid when no sign is allowed.
      if (pos.getIndex() != zahl.length()
          || (!m_MitVorzeichen && zahl.startsWith("-"))) {
        throw new ParseException("", pos.getIndex());
      } // EndOf if


      pruefenUntergrenze(nr.doubleValue());
      pruefenObergrenze(nr.doubleValue());

    } catch (ParseException |  ZahlZuKleinAusnahme |
    		ZahlZuGrossAusnahme | ZuvieleNachkommastellenAusnahme e ) {

      // Annullieren
      zuruecksetzen(schreibmarke);
    } // EndOf try-catch
  } // EndOf if
} // EndOf modifizierenEreignis()

/** Dieses Ereignis wird beim Betreten des Eingabefeldes
 *  von der Basisklasse aufgerufen.
 */
protected void betretenEreignis() {

}


/** Dieses Ereignis wird beim Verlassen des Eingabefeldes
 *  von der Basisklasse aufgerufen.
 *  <P>
 *  Die Methode formatiert den Inhalt des Feldes neu.
 */
protected void verlassenEreignis() {

  String zahl = holenText();

  // Empty or "-" is kept as it is only when a sign is allowed. Otherwise it is cleared.
  if ((zahl.length() == 0) || (zahl.equals("-"))) {
    if (!m_MitVorzeichen) {
      loeschenText();
    }
    return;
  }

  try {

    ParsePosition pos = new ParsePosition(0);
    Number nr = m_Format.parse(zahl, pos);

    if (pos.getIndex() != zahl.length()) {
      throw new ParseException("", pos.getIndex());
    } // EndOf if

    //
    // Else - Korrektur...
    //
    String korr = m_Format.format(nr );
    setzenText(korr);

  } catch (ParseException e) {
    setzenText(m_UndoText);
  }
}
}
