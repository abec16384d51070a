package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AuswahlMaske;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**Diese Klasse definiert eine Maske, die die Auswahl eines Kataloges erlaubt.
 *
 * <br><br>Schnittstellen:
 * <br>Sie bietet eine Methode ({@link #holenKatalogInfo() holenKatalogInfo()}) um den ausgewaehlten Katalog
 * zu erfragen.
 *
 */
public class KatalogAuswahlMaske extends AuswahlMaske
{
  /**Der Clientspezifische eindeutige Identifikator dieser Maske.
  */
  public static final String ID_MASKE = "KatalogAuswahlMaske";            //$NON-NLS-1$

  /**Es wird eine Instanz der korrespondierenden Eingabemaske erzeugt und belegt
  * welche Breite in Zeichen angesetzt wird.
  * @param obergrenze Die uebergeordnete Komposite.
  * @param breite Die Breite bestimmt die Anzahl der Zeichen, die in der Anzeige sichtbar sind.
  * @param hoehe Die Hoehe bestimmt die Anzahl der Elemente, die in der Anzeige sichtbar sind.
  */
  public KatalogAuswahlMaske(final Composite obergrenze, final int breite, final int hoehe)
  { super(ID_MASKE, obergrenze, true, false, TexteKV.holenText("KatalogAuswahlMaske.Kataloge")   //$NON-NLS-1$
         ,breite, hoehe);
  } // Konstruktor

  /**Es werden in der Anzeige alle Elemente der uebergebenen Katalogliste als auswaehlbar aufgenommen
  * @param liste Die Liste enthaelt alle auswaehlbaren Kataloge
  * @see de.pelberel.kbst.wibe.basis.swt.AuswahlMaske#setzenInfoListe setzenInfoListe
  */
  public void setzenKatalogInfos(final KatalogIOListe liste)
  { setzenInfoListe(liste);
  } // setzenKatalogInfos

  /**Diese Methode wird von aussen angestossen und liefert eine Beschreibung des
  * ausgewaehlten Kataloges.
  * @return Eine Attributdarstellung des gerade ausgewaehlten Kataloges
  * @see de.pelberel.kbst.wibe.basis.swt.AuswahlMaske#holenZeilenAuswahl() holenZeilenAuswahl
  */
  public KatalogIO holenKatalogInfo()
  { KatalogIO ergebnis = null;
    // Holds the selected rows as keys. The loop keeps the last key it reaches, so with several
    // selected rows which one is returned depends on HashMap order. With nothing selected the
    // result is null.
    HashMap werte = holenZeilenAuswahl();
    Iterator aufzaehler = werte.keySet().iterator();
    while(aufzaehler.hasNext())
    { ergebnis = (KatalogIO)aufzaehler.next();
    } // while

    return(ergebnis);
  } // holenKatalogInfo

  /**Es wird ein Eintrag in der Anzeige selektiert.
  * @param katalog Der in der Maske auszuwaehlende Katalog
  * @see de.pelberel.kbst.wibe.basis.swt.AuswahlMaske#setzenAuswahl setzenAuswahl
  */
  public void setzenKatalogauswahl(final KatalogIO katalog)
  { setzenAuswahl(katalog);
  } // setzenKatalogauswahl
} // class KatalogAuswahlMaske
