package de.pelberel.kbst.wibe.basis.swt;

import de.pelberel.kbst.wibe.basis.ausnahmen.ZahlZuGrossAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZahlZuKleinAusnahme;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Diese Klasse stellt ein Eingabefeld f&uuml;r Ganzzahlen dar.
 */
public class GanzzahlEingabeFeld extends AbstraktEingabeFeld {
  
  /**
   * War eine Obergrenze gesetzt, kann nur bis zu diesem Wert eingegeben  
   * werden.
   */  
  private Integer m_Maximum = null;
  
  /**
   * War eine Untergrenze gesetzt, kann nur ab diesem Wert eingegeben  
   * werden.
   */  
  private Integer m_Minimum = null;  
  
/**
 * Pr&uuml;ft, ob der angegebene Wert den Maximalwert &uuml;berschreitet.
 * @param zahl die zu pr&uuml;fende Zahl.
 * @throws ZahlZuGrossAusnahme, wenn der Wert gr&ouml;&szlig;er als der
 * gesetzte Maximalwert ist.
 */
 private void pruefenObergrenze(Integer zahl) throws ZahlZuGrossAusnahme {

  if (m_Maximum != null) {
    int val = zahl.compareTo(m_Maximum);
    // Relies on compareTo returning exactly 1 or -1, which holds for Integer.
    if (val == 1) {
      throw new ZahlZuGrossAusnahme(m_Maximum.toString()) ;
    }
  }

 }
/**
 * Pr&uuml;ft, ob der angegebene Wert den Minimalwert unterschreitet.
 * @param zahl die zu pr&uuml;fende Zahl.
 * @throws ZahlZuKleinAusnahme, wenn der Wert kleiner als der
 * gesetzte Minimalwert ist.
 */
 private void pruefenUntergrenze(Integer zahl) throws ZahlZuKleinAusnahme {

  if (m_Minimum != null) {
    int val = zahl.compareTo(m_Minimum);
    if (val == -1) {
      throw new ZahlZuKleinAusnahme(m_Minimum.toString()) ;
    }
  }

 }

 /**
  * Erzeugt ein darstellbares Titelelement.
  *
  * @param eltern das Elter-Element des f&uuml;r dieses Swt-Widget.
  * @param stil   der Swt-Stil f&uuml;r dieses Swt-Widget.
  * @param istPflichtfeld <CODE>true</CODE>, wenn es sich bei dem
  * Eingabefeld um ein Pflichtfeld handelt, sonst <CODE>false</CODE>.
  * @param max der maximal gestattete Wert oder <CODE>null</CODE>, wenn
  * kein Bereich gepr&uuml;ft werden soll.   
  */
 public GanzzahlEingabeFeld(Composite eltern ,
                            int stil         ,
                            boolean istPflichtfeld, Integer max) {
                              
   super( eltern, (stil | SWT.SINGLE), istPflichtfeld);
   // Negative numbers are always rejected on leaving the field. A negative or null max turns off
   // the upper check.
   m_Minimum=new Integer(0);
   m_Maximum = (max == null) || (max.intValue() < 0) ? null : max;
   
 }

/**
 * Erzeugt ein darstellbares Titelelement.
 *
 * @param eltern das Elter-Element des f&uuml;r dieses Swt-Widget.
 * @param stil   der Swt-Stil f&uuml;r dieses Swt-Widget.
 * @param istPflichtfeld <CODE>true</CODE>, wenn es sich um ein Pflichtfeld
 * handelt, sonst <CODE>false</CODE>.  
 * @param laenge in Zeichen (-1: k&uuml;mmert sich das Eingabefeld selbst)
 * @param max der maximal gestattete Wert oder <CODE>null</CODE>, wenn
 * kein Bereich gepr&uuml;ft werden soll.   
*/
public GanzzahlEingabeFeld(Composite eltern ,
                           int stil         ,
                           boolean istPflichtfeld, 
                           int laenge, Integer max) {
                             
  super( eltern, (stil | SWT.SINGLE), istPflichtfeld, laenge, -1);
  m_Minimum=new Integer(0);
  m_Maximum = (max == null) || (max.intValue() < 0) ? null : max;
  
}



/**
 * Setzt die aktuelle Zahl.
 *<P>
 * Ist eine Ganzzahl null, wird das Eingabefeld einfach gel&ouml;scht.
 *
 * @param zahl aktuelle Ganzzahl
 */
 public void setzenZahl(Integer zahl) {

  if (zahl != null) {
    setzenText(String.valueOf(zahl).trim());
  } else {
    loeschenText();
  }

 }

/**
 * Holt die aktuelle Zahl.
 *
 * @return Integer-Wert, wenn das Eingabefeld ungleich <CODE>null</CODE>
 * war, sonst <CODE>null</CODE>.  
 */
 public Integer holenZahl() {

   Integer zahl = null;

   String text = holenText();
   if (text != null) {
     try {
      zahl = new Integer(text.trim());
     } catch (NumberFormatException e) {
     }

   }

  return zahl;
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
 * Die Methode zwingt den Benutzer, nur Ganzzahlen einzugeben.
 *
 */
protected void modifizierenEreignis() {

  if (istImBlickfeld()) {
    try {
      String text = holenText().trim();
      // While typing, only the upper limit is checked, so that intermediate values below the
      // minimum stay possible. The lower limit is checked when the field is left.
      Integer zahl = new Integer(text);
      pruefenObergrenze(zahl);
    } catch (NumberFormatException e) {
       if (!holenText().equals("")) {
          setzenText(m_UndoText);
          // When the text is restored, the cursor is placed after its last character.
          if(m_UndoText.length() > 0) {
            setzenSchreibmarke(m_UndoText.length());
          } // EndOf if
       } // EndOf if
    } catch (ZahlZuGrossAusnahme e) {
       if (!holenText().equals("")) {
          setzenText(m_UndoText);
          if(m_UndoText.length() > 0) {
            setzenSchreibmarke(m_UndoText.length());
          } // EndOf if
       } // EndOf if      
    }
  } // EndOf if
} // EndOf modifizierenEreignis()

/**
 * Dieses Ereignis wird beim Betreten des Eingabefeldes
 * von der Basisklasse aufgerufen.
 */
protected void betretenEreignis() {

}


/**
 * Dieses Ereignis wird beim Verlassen des Eingabefeldes
 * von der Basisklasse aufgerufen. Es wird gepr&uuml;ft,
 * ob die eingegebene Ganzzahl zwischen dem Mindest- und
 * Maximalwert liegt.
 *
 */
 protected void verlassenEreignis() {

  String text = holenText().trim();
  if ((text != null) && (text.length() > 0)) {
    try {
      Integer zahl = new Integer(text);
      pruefenUntergrenze(zahl);
      pruefenObergrenze(zahl);
      setzenText(text);
    } catch (ZahlZuKleinAusnahme e) {
       if (!holenText().equals("")) {
          setzenText(m_UndoText);
          if(m_UndoText.length() > 0) {
            setzenSchreibmarke(m_UndoText.length());
          } // EndOf if
       } // EndOf if
    } catch (ZahlZuGrossAusnahme e) {
       if (!holenText().equals("")) {
          setzenText(m_UndoText);
          if(m_UndoText.length() > 0) {
            setzenSchreibmarke(m_UndoText.length());
          } // EndOf if
       } // EndOf if      
    }
  } // EndOf if
 }

}
