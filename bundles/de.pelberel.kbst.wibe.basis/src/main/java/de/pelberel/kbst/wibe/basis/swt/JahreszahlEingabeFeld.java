package de.pelberel.kbst.wibe.basis.swt;

import de.pelberel.kbst.wibe.basis.ausnahmen.JahresZahlUngueltigAusnahme;

import org.eclipse.swt.widgets.Composite;

/**
 * Diese Klasse stellt ein 4stelliges Eingabefeld f&uuml;r Jahreszahlen dar.
 */
public class JahreszahlEingabeFeld extends GanzzahlEingabeFeld {

/**
 * Erzeugt ein darstellbares Titelelement.
 *
 * @param eltern das Elter-Element des f&uuml;r dieses Swt-Widget.
 * @param stil   der Swt-Stil f&uuml;r dieses Swt-Widget.
 * @param istPflichtfeld <CODE>true</CODE>, wenn es sich bei dem
 * Eingabefeld um ein Pflichtfeld handelt, sonst <CODE>false</CODE>.  
 */
public JahreszahlEingabeFeld(Composite eltern,
							 int stil,
							 boolean istPflichtfeld) {
							 
	// Four characters wide, with the maximum year 2999.
	super(eltern, stil, istPflichtfeld, 4, 
	      new Integer(2999));
	
}

/**
 * Holt die Jahreszahl.
 *
 * @return Integer-Wert, wenn das Eingabefeld ungleich <CODE>null</CODE>
 * war, sonst <CODE>null</CODE>.  
 * @throws JahresZahlUngueltigAusnahme, wenn die Jahreszahl nicht
 * zwischen 1900 und 3000 (jeweils ausschlie&szlig;lich) liegt.
 */
 public Integer holenJahreszahl() throws JahresZahlUngueltigAusnahme {


   Integer ret = null;

   String str = holenText();

   if (str != null) {
     try {
       ret = new Integer(str.trim());
      // Only years from 1901 to 2999 are accepted. Text that is not a number gives null.
      if (ret.intValue() <= 1900 || ret.intValue() >= 3000)
       throw new JahresZahlUngueltigAusnahme(ret);

     }
     catch (NumberFormatException e) {
     }

   }

   return ret;

 }

/**
 * Dieses Ereignis wird beim Verlassen des Eingabefeldes
 * von der Basisklasse aufgerufen.
 *
 */
 protected void verlassenEreignis() {

   super.verlassenEreignis();
   String str = holenText().trim();
     if (str != null && str.length() > 0) {
       Integer ret = new Integer(str);
       // Runs after the superclass range check. Example: "5" becomes "2005" and "24" becomes
       // "2024".
       if (ret.intValue() < 1000) {
        str = String.valueOf(ret.intValue() + 2000); 
       }
       setzenText(str);
  }
 }

} // EndOf JahreszahlEingabeFeld
