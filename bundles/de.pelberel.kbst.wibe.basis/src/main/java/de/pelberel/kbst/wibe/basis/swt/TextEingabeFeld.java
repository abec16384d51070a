package de.pelberel.kbst.wibe.basis.swt;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Diese Klasse stellt ein einfaches Eingabefeld f&uuml;r Texteingabe dar.
 */

public class TextEingabeFeld extends AbstraktEingabeFeld {

/**
 * Erzeugt ein darstellbares Titelelement.
 *
 * @param eltern das Elter-Element des f&uuml;r dieses Swt-Widget.
 * @param stil   der Swt-Stil f&uuml;r dieses Swt-Widget.
 * @param istPflichtfeld <CODE>true</CODE>, wenn es sich um ein 
 * 	Pflichtfeld handelt, sonst <CODE>false</CODE>.  
 */
public TextEingabeFeld(Composite eltern ,
                       int stil         ,
                       boolean istPflichtfeld) {

  // SINGLE is always added, so the text stays on one line whatever style is passed in.
  super( eltern, (stil | SWT.SINGLE), istPflichtfeld);

}


/**
 * Erzeugt ein darstellbares Titelelement.
 *
 * @param eltern das Elter-Element des f&uuml;r dieses Swt-Widget.
 * @param stil der Swt-Stil f&uuml;r dieses Swt-Widget.
 * @param istPflichtfeld <CODE>true</CODE>, wenn es sich um ein 
 * 	Pflichtfeld handelt, sonst <CODE>false</CODE>.  
 * @param laenge in Zeichen (-1: k&uuml;mmert sich das Eingabefeld selbst)
 */
public TextEingabeFeld(Composite eltern ,
                       int stil         ,
                       boolean istPflichtfeld, int laenge) {
                         
  // laenge sets the width in characters, and -1 leaves the sizing to the superclass. The height
  // argument -1 leaves that to the superclass as well.
  super( eltern, (stil | SWT.SINGLE), istPflichtfeld, laenge, -1);
  
}

/**
 * Dieses Ereignis wird beim Verifizieren
 * des Textes von der Basisklasse aufgerufen.
 * <P>
 * Die Methode wird aber nicht benutzt, denn die
 * Texteingaben sind nicht wirklich zu kontrollieren.
 */
protected void verifizierenEreignis() {

}

/**
 * Dieses Ereignis wird beim Modifizieren
 * des Textes von der Basisklasse aufgerufen.
 * <P>
 * Die Methode wird aber nicht benutzt, denn die
 * Texteingaben sind nicht wirklich zu kontrollieren.
 */
 protected void modifizierenEreignis() {

 }

 /** Dieses Ereignis wird beim Betreten des Eingabefeldes
 *  von der Basisklasse aufgerufen.
 */
protected void betretenEreignis() {

}


/**
 * Dieses Ereignis wird beim Verlassen des Eingabefeldes
 * von der Basisklasse aufgerufen.
 *
 */
 protected void verlassenEreignis() {

 }



}
