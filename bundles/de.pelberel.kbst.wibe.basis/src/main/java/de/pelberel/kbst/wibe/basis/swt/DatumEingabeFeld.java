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
 * Diese Klasse stellt ein einfaches Eingabefeld f&uuml;r Datumswerte dar.
 */
public class DatumEingabeFeld extends AbstraktEingabeFeld {
 
/**
 * Formatierer f&uuml;r das Datum.
 */ 
private  static SimpleDateFormat m_DateFormat = null;

/** Erzeugt ein darstellbares Titelelement.
 *
 * @param eltern das Elter-Element des f&uuml;r dieses Swt-Widget.
 * @param stil   der Swt-Stil f&uuml;r dieses Swt-Widget.
 */
public DatumEingabeFeld(Composite eltern ,
                        int stil         ,
                        boolean istPflichtfeld) {
  // The field is single-line and 10 characters wide, which is exactly the length of "dd.MM.yyyy".
  super(eltern, (stil | SWT.SINGLE), istPflichtfeld, 10, -1);
  
  
  // The formatter is static and shared by all instances, and it is created by the first
  // constructor call.
  if (m_DateFormat == null) {
    m_DateFormat = new SimpleDateFormat("dd.MM.yyyy");
    m_DateFormat.get2DigitYearStart();
    Calendar c = GregorianCalendar.getInstance();
    // The two-digit year start is set to year 0 of the current era, so a short year such as "24"
    // is read as year 24 and not mapped into the nearby century. verlassenEreignis then adds 2000
    // to years below 1000.
    c.set(Calendar.YEAR, 0);
    c.set(Calendar.MONTH, 0);
    c.set(Calendar.DATE, 1);
    m_DateFormat.set2DigitYearStart(c.getTime());
  }
}

/**
 * Setzt den Text des Eingabefeldes anhand des &uuml;bergebenen Datums.
 * Das Datum wird im Format dd.MM.yyyy dargestellt.
 *
 * @param datum Zu verwendendes Datum.
 * @see AbstraktEingabeFeld#setzenText(java.lang.String)
 */
public void setzenDatum(Date datum) {

  String text = null;
  
  if (datum != null) {
    text = m_DateFormat.format(datum);
    setzenText(text);
  } else {
    loeschenText();
  }
  
}

/**
 * Konvertiert den Text des Eingabefeldes in ein DateObjekt.
 * Der Text wird im Format dd.MM.yyyy erwartet.
 *
 * @return Datum, das den Text des Eingabefeldes repr&auml;sentiert.
 */
public Date holenDatum() throws DatumUngueltigAusnahme, 
								JahresZahlUngueltigAusnahme {

  Date zeit = null;
  String feldInhalt = holenText();

  // An empty field returns null without throwing.
  if (feldInhalt != null && !feldInhalt.equals("")) {
    try {
      SimpleDateFormat strengesFormat = (SimpleDateFormat) m_DateFormat.clone();
      strengesFormat.setLenient(false);
      zeit = strengesFormat.parse(feldInhalt);
      Calendar c = convertToCalendar(zeit);
      int jahr = c.get(Calendar.YEAR);
      // Only years from 1901 to 2999 are accepted.
      if (jahr <= 1900 || jahr >= 3000)
        throw new JahresZahlUngueltigAusnahme(jahr);
    } catch (ParseException e) {
      throw new DatumUngueltigAusnahme();
    } // EndOf try-catch
  } // EndOf if
  return zeit;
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
 */
protected void modifizierenEreignis() {

}


/**
 * Dieses Ereignis wird beim Betreten des Eingabefeldes 
 * von der Basisklasse aufgerufen.
 */
protected void betretenEreignis() {
                
}


/**
 * Dieses Ereignis wird beim Verlassen des Eingabefeldes 
 * von der Basisklasse aufgerufen.
 * <P>
 * Die Methode versucht den Inhalt des Feldes auf ein g&uuml;ltiges
 * Datum zu setzen.
 *
 * @see AbstraktEingabeFeld#setzenText(java.lang.String)
 */
protected void verlassenEreignis() {

  String text = holenText();

  try {
    Date zeit = m_DateFormat.parse(text);
    Calendar c = convertToCalendar(zeit);
    int jahr = c.get(Calendar.YEAR);
    int monat =c.get(Calendar.MONTH) +1;
    int tag = c.get(Calendar.DATE);
    
    // wandel das 200.. in 0 um
    
    if ((jahr == 1) && text.endsWith("0")) jahr = 0;
    // das zweistellige Jahr beginnt bei 2000
    
    if (jahr < 1000) jahr = jahr + 2000;
    
    Calendar aCalendar = GregorianCalendar.getInstance();
    aCalendar.set(Calendar.YEAR, jahr);
    aCalendar.set(Calendar.MONTH, monat - 1);
    aCalendar.set(Calendar.DATE, tag);
    

    
    jahr = aCalendar.get(Calendar.YEAR);
    monat =aCalendar.get(Calendar.MONTH) +1;
    tag = aCalendar.get(Calendar.DATE);
    
    text = m_DateFormat.format(aCalendar.getTime());
    
  } catch (ParseException e) {
    // Text that cannot be parsed is cleared when the field is left.
    text = "";
  } // EndOf try-catch
 
    
setzenText(text);    
}
/**
 * Converts a dateobject into a calendar-object
 * 
 * @param zeit
 *            The dateobject to convert
 * @return The converted Calendar-object
 */
private Calendar convertToCalendar(final Date zeit) {
	Calendar calendar = GregorianCalendar.getInstance(); // creates a new
	// calendar instance
	calendar.setTime(zeit); // assigns calendar to given date
	return calendar;
}

}
