package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**Diese Klasse definiert die Maske, in der beim Anlegen eines Katalogs
 * der Name des neuen Katalogs abgefragt wird.
 *
 * <br><br>Schnittstellen:
 * <br>Sie bietet neben den ueblichen Methoden
 * {@link #holenName() holenName()} zum Erfragen des Ergebnisses und
 * {@link #mitVorlage() mitVorlage()} zum Erfragen des Wertes der Datenuebernahme.
 *
 * <br><br>Aufbau:
 * <br>Diese Maske arbeitet konkret mit einer {@link KatalogAuswahlMaske Auswahlmaske fuer Kataloge}
 * zusammen.
 *
 */
public class KatalogAnlegenNamenMaske extends AbstraktMaske
{
  /**Der Clientspezifische eindeutige Identifikator dieser Maske.
  */
  public static final String ID_MASKE = "KatalogAnlegenNamenMaske";                          //$NON-NLS-1$
  /**Der Clientspezifische eindeutige Identifikator der primären Eingabe dieser Maske.
  */
  public static final String ID_KATALOGNAME = "KatalogAnlegenNamenMaske.Name";               //$NON-NLS-1$
  /**Der Clientspezifische eindeutige Identifikator der Erfassung der Datenuebernahme.
  */
  public static final String ID_DATENUEBERNAHME = "KatalogAnlegenNamenMaske.Uebernahme";     //$NON-NLS-1$
  /**Referenz zu der Anzeigekomponente fuer die Eingabe des Namens.
  */
  private TextEingabeFeld m_KatalogName;
  /**Referenz zu der Anzeigekomponente fuer die Anzeige der Datenuebernahme.
  */
  private Button m_Datenuebernahme;
  /**Referenz zur Maske, welche die Auswahl der Kataloge zum Kopieren der Daten erlaubt.
  */
  private KatalogAuswahlMaske m_KatalogAuswahl;

  /**Erzeugen der Maske zum Anlegen eines Katalogs.
  * @param obergrenze Die uebergeordnete Komposite.
  */
  public KatalogAnlegenNamenMaske(final Composite obergrenze)
  { super(ID_MASKE, obergrenze, true);
    // The layout has two columns: the label takes one and the input field takes the rest.
    int anzahlSpaltenDatenfeld = 2;
    // The list spans the same number of columns as a data row, so it takes the full width of the
    // mask.
    final int anzahlSpaltenListe = anzahlSpaltenDatenfeld;
    int breite = 30;
    int hoehe = 8;

    //--------------------
    // Fußsteuerung:
    //--------------------
    holenLayout().numColumns = anzahlSpaltenDatenfeld;

    //--------------------
    // Namensfeld:
    //--------------------
    hinzufuegenBeschriftung(1, TexteKV.holenText("KatalogAnlegenNamenMaske.Name"));    //$NON-NLS-1$
    // Uses anzahlSpaltenDatenfeld - 1 columns, which is 1 here, the cell next to the label.
    m_KatalogName = hinzufuegenTextfeld(anzahlSpaltenDatenfeld - 1, true, breite);
    // A catalog name is at most 50 characters.
    m_KatalogName.setzenMaxAnzahlZeichen(50);
    // Input in the name field is reported to this mask under ID_KATALOGNAME, so observers can tell
    // it from the takeover checkbox.
    m_KatalogName.anmeldenBeobachter(this, ID_KATALOGNAME);
    hinzufuegenLeerzeile();

    //--------------------
    // Datenuebernahme:
    //--------------------
    m_Datenuebernahme = hinzufuegenAuswahlfeld(anzahlSpaltenDatenfeld, TexteKV.holenText("KatalogAnlegenNamenMaske.Uebernahme"));    //$NON-NLS-1$
    // Each toggle of the takeover checkbox sends event code 4 with ID_DATENUEBERNAHME, whichever
    // way it is toggled.
    m_Datenuebernahme.addSelectionListener(new SelectionAdapter()
                                           { public void widgetSelected(SelectionEvent ereignis)
                                             { benachrichtigenBeobachter(FELD_MODIFIZIERT, ID_DATENUEBERNAHME);
                                             }
                                           });
    hinzufuegenLeerzeile();

    //--------------------
    // Liste:
    //--------------------
    m_KatalogAuswahl = new KatalogAuswahlMaske(this, breite, hoehe);
    // Placed after the takeover checkbox, so the template list appears below it.
    hinzufuegenKomposite(anzahlSpaltenListe, m_KatalogAuswahl);
    // Registers after insertion; selections in the list are then passed on to this mask.
    m_KatalogAuswahl.anmeldenBeobachter(this);
  } // KatalogAnlegenNamenMaske

  /**Die Methode zum Berechnen der tatsaechlich benoetigten Hoehe entsprechend der Vorgabe
  * der Zeilen.
  * @param anzahlZeilen Anzahl der vom Beobachter vorgegebenen Zeilen
  * @return Von der Maske benoetigte Hoehe
  */
  public int berechnenHoehe(final int anzahlZeilen)
  { return(m_KatalogAuswahl ==  null ? super.berechnenHoehe(anzahlZeilen) : m_KatalogAuswahl.berechnenHoehe(anzahlZeilen));
  } // berechnenHoehe

  /**Es werden in der Anzeige alle Elemente der uebergebenen Katalogliste als auswaehlbar
  * aufgenommen
  * @param liste Die Liste enthaelt alle Kataloge, die als Vorlage genutzt werden koennen.
  */
  public void setzenKatalogInfoListe(final KatalogIOListe liste)
  { m_KatalogAuswahl.setzenKatalogInfos(liste);
  } // setzenKatalogInfoListe

  /**Diese Methode wird von außen angestoßen und liefert die Beschreibung des im Anzeigebereich
  * selektierten Kataloges.
  * @return Beschreibung des selektierten Kataloges
  * @see #mitVorlage() mitVorlage
  */
  public KatalogIO holenKatalogInfo()
  { return(m_KatalogAuswahl.holenKatalogInfo());
  } // holenKatalogInfo

  /**Diese Methode liefert den in der Anzeige eingetragenen Namen.
  * @return Der in der Anzeige eingetragene Name
  */
  public String holenName()
  { return(m_KatalogName.holenText());
  } // holenName

  /**Methode zum Erfragen, ob der Beobachter Datenuebernahme wuenscht.
  * @return true=Daten werden uebernommen, false=leerer Katalog wird erzeugt
  * @see #holenKatalogInfo() holenKatalogInfo
  */
  public boolean mitVorlage()
  { return(m_Datenuebernahme.getSelection());
  } // mitVorlage
} // class KatalogAnlegenNamenMaske
