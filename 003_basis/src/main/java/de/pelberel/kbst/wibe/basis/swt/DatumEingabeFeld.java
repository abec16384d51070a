package de.pelberel.kbst.wibe.basis.swt;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatumUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.JahresZahlUngueltigAusnahme;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Date input field. Text is normalized to dd.MM.yyyy when the field is left, and holenDatum
 * accepts only years 1901 to 2999.
 */
public class DatumEingabeFeld extends AbstraktEingabeFeld
{
  /**
   * Format der Darstellung von Datums-Werten beim Eintrag ins GUI
   */
  private static SimpleDateFormat m_DateFormat;

  /**
   * Erzeugt ein neues in SWT sichtbares Eingabefeld fuer die Dateneingabe fuer
   * Datumswerte
   * 
   * @param vater
   *          Das Vaterelement, in dem das Eingabfeld angelegt werden soll
   * 
   * @param stil
   *          Die SWT-modifizierenden Stile durch SWT gemaess SWT.* definiert
   * 
   * @param istPflichtfeld
   *          Wert ist zwingend notwendig
   * 
   * @see #setzenDatum(Date)
   * @see #holenDatum()
   */
  public DatumEingabeFeld(Composite vater, int stil, boolean istPflichtfeld)
  {
    // SWT.SINGLE is always added, so the field stays single-line whatever style the caller passes.
    super(vater, stil | SWT.SINGLE, istPflichtfeld, 10, -1);
    /*
     * Achtung: Java-Year ist ein Excess 1900 Format d.h. (Class-Date.getYear()
     * + 1900 = Year)
     */
    if (m_DateFormat == null)
    {
      // The format is static, so all fields share it. The first constructor call creates it, which
      // means it is always set before any instance method runs.
      m_DateFormat = new SimpleDateFormat("dd.MM.yyyy");

      Date jetzt = m_DateFormat.get2DigitYearStart();
      int jahr = jetzt.getYear() + 1900;
      int monat = jetzt.getMonth() + 1;
      int tag = jetzt.getDate();

      // Date takes the year minus 1900, so -1900 means 1 January of year 0.
      m_DateFormat.set2DigitYearStart(new Date(-1900, 0, 1));
    }

    return;
  }

  /**
   * 
   * Legt den Wert fest, der als Datum in der GUI dargestellt werden soll
   * 
   * @param datum
   *          Datum, das dargestellt werden soll
   * 
   * @see #holenDatum()
   * @see #holenText()
   * @see #setzenText(String)
   */
  public void setzenDatum(Date datum)
  {
    if (datum != null)
    {
      String datumText = m_DateFormat.format(datum);
      this.setzenText(datumText);
    } // if (datum != null)
    else
    {
      // A null date empties the field rather than showing text.
      this.loeschenText();
    }

    return;
  }

  /**
   * 
   * Liefert den eingegebenen Wert im Feld als Datum
   * 
   * @return das aktuelle Datum des Feldes
   * 
   * @throws DatumUngueltigAusnahme
   * @throws JahresZahlUngueltigAusnahme
   * 
   * @see #setzenDatum(Date)
   */
  public Date holenDatum() throws DatumUngueltigAusnahme,
      JahresZahlUngueltigAusnahme
  {
    Date datum = null;

    // fuer Leere Text-Eingaben wird null zurueckgegeben
    // dies muss nicht zwingend ein Fehler sein!

    String datumText = this.holenText();
    // Null or empty text returns null, which is not an error because an empty field may be
    // allowed.
    if (datumText != null && !datumText.equals(""))
    {
      try
      {

        // SimpleDateFormat is lenient by default, so "32.01.2020" is read as 01.02.2020 instead of
        // failing.
        datum = m_DateFormat.parse(datumText);
        int jahr = datum.getYear() + 1900; // Jahre sind Excess 1900
        // Only 1901 to 2999 pass. For example, "01.01.1900" throws JahresZahlUngueltigAusnahme. No
        // +2000 correction happens here; that happens only in verlassenEreignis.
        if (jahr <= 1900 || jahr >= 3000)
        {
          throw new JahresZahlUngueltigAusnahme(jahr);
        }
      }

      catch (ParseException e2)
      {
        throw new DatumUngueltigAusnahme();
      }
    } // if Datumstext existiert und nicht leer ist

    return datum;
  }

  /**
   * {@inheritDoc}
   */
  protected void verifizierenEreignis()
  {
    // Empty: input is not checked while typing.
    return;
  }

  /**
   * {@inheritDoc}
   */
  protected void modifizierenEreignis()
  {
    // Empty: changes are not handled while typing.
    return;
  }

  /**
   * {@inheritDoc}
   */
  protected void betretenEreignis()
  {
    // Empty: entering the field changes nothing.
    return;
  }

  /**
   * {@inheritDoc}
   * <p>
   * Wandelt den eingegebenen Text in eine Date-Instanz um und stellt sie
   * formatiert dar. Jahre unter 1000 werden als 2000 + Jahr gedeutet,
   * "00" als "2000". Nicht lesbare Eingaben werden geloescht.
   * </p>
   */
  protected void verlassenEreignis()
  {
    String datumText = this.holenText();
    try
    {
      Date datum = m_DateFormat.parse(datumText);
      int jahr = datum.getYear() + 1900; // Jahre sind Excess 1900
      int monat = datum.getMonth() + 1; // Java Fehler Monat Start bei 0!!
      int tag = datum.getDate(); // Java Fehler Tag Start bei 1!!

      // A year read as 1 from text ending in "0" counts as an entered "00" and becomes 2000 below.
      // "01" stays year 1 and becomes 2001.
      if (jahr == 1 && datumText.endsWith("0"))
      {
        jahr = 0; // Korrigieren Java Fehler, Year 2000 Sicherheit
         // Jahr mit "00" als Jahr 2000
         // Jahr mit einem "0" nicht korrigieren, Falscheing. des Users
      }

      // Any year below 1000 is moved into the 2000s, so "1.1.96" becomes 2096 and "1.1.999"
      // becomes 2999.
      if (jahr < 1000) // z.b. bei 96 als 2096
      {
        jahr += 2000;
      }

      // The date is rebuilt on a lenient calendar so invalid field combinations are normalized
      // before formatting.
      Calendar aCalen = GregorianCalendar.getInstance();
      aCalen.set(Calendar.YEAR, jahr);
      aCalen.set(Calendar.MONTH, (monat - 1));
      aCalen.set(Calendar.DATE, tag);

      jahr = aCalen.get(Calendar.YEAR);
      monat = aCalen.get(Calendar.MONTH) + 1; // Java Fehler Monat Start bei 0!!
      tag = aCalen.get(Calendar.DATE); // Java Fehler Tag Start bei 1!!

      datumText = m_DateFormat.format(aCalen.getTime());
    }
    catch (ParseException p)
    {
      // Text that cannot be parsed clears the field.
      datumText = "";
    }
    this.setzenText(datumText);
  }

}
