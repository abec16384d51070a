package de.pelberel.kbst.wibe.basis.swt;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Diese Klasse stellt ein Basiselement f&uuml;r mehrzeilige Texteingabe dar.
 */
public class MehrZeilenTextEingabeFeld extends AbstraktEingabeFeld {
  
/**
 * Standardeinstellungen f&uuml;r SWT-Styles.
 */
private final static int DEFAULT_STYLES =
                SWT.WRAP      |  // automatischer Zeilenumbruch
                SWT.MULTI     | // mehrzeiliges TextWidget
                SWT.H_SCROLL  | // horizontale Scrollbar
                SWT.V_SCROLL;  // vertikale Scrollbar

                /**
 * Erzeugt ein darstellbares Titelelement.
 *
 * @param eltern das Elter-Element des f&uuml;r dieses Swt-Widget.
 * @param stil   der Swt-Stil f&uuml;r dieses Swt-Widget.
 * @param istPflichtfeld <CODE>true</CODE>, wenn es sich um ein Pflichtfeld
 * handelt, sonst <CODE>false</CODE>.  
 */
public MehrZeilenTextEingabeFeld(Composite eltern ,
                                 int stil         ,
                                 boolean istPflichtfeld) {

  // Multi-line text always wraps and has both scrollbars, whatever style is passed in.
  super(eltern, (stil | DEFAULT_STYLES), istPflichtfeld);

}

/**
 * Erzeugt ein darstellbares Titelelement.
 *
 * @param eltern das Elter-Element des f&uuml;r dieses Swt-Widget.
 * @param stil   der Swt-Stil f&uuml;r dieses Swt-Widget.
 * @param istPflichtfeld <CODE>true</CODE>, wenn es sich um ein Pflichtfeld
 * handelt, sonst <CODE>false</CODE>.  
 * @param breite in Zeichen (-1: k&uuml;mmert sich das Eingabefeld selbst)
 * @param zeilen in Zeichen (-1: k&uuml;mmert sich das Eingabefeld selbst)
 */
public MehrZeilenTextEingabeFeld(Composite eltern ,
                                 int stil         ,
                                 boolean istPflichtfeld, 
								 int breite,
								 int zeilen) {
                            
  super(eltern, (stil | DEFAULT_STYLES), istPflichtfeld, breite, zeilen);
  
}

/**
 * Makes the inherited setzenText public for this field.
 */
public void setzenText(String text) {
  super.setzenText(text);  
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


/**
 * Dieses Ereignis wird beim Betreten des Eingabefeldes
 * von der Basisklasse aufgerufen.
 * <P>
 * Die Methode wird aber nicht benutzt, denn die
 * Texteingaben sind nicht wirklich zu kontrollieren.
 */
protected void betretenEreignis() {

}


/**
 * Dieses Ereignis wird beim Verlassen des Eingabefeldes
 * von der Basisklasse aufgerufen.
 * <P>
 * Die Methode wird aber nicht benutzt, denn die
 * Texteingaben sind nicht wirklich zu kontrollieren.
 */
protected void verlassenEreignis() {

}

}
