package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.MehrZeilenTextEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import org.eclipse.swt.widgets.Composite;

/**Diese Klasse definiert die Maske, in der die Kopfdaten des Katalogs (Titel,
 * Autor und Kommentar) angezeigt und ggf. veraendert werden.
 *
 * <br><br>Schnittstellen:
 * <br>Sie bietet neben den ueblichen Methoden
 * {@link #setzenKatalogkopfdaten(KatalogWO) setzenKatalogkopfdaten(KatalogWO)} zum Anzeigen der
 * Daten.
 * Die Uebernahme der Daten erfolgt ueber den Aufruf der Methode
 * {@link #setzenKatalogkopfdatenInErzeuger(IKatalogErzeuger) setzenKatalogkopfdatenInErzeuger(IKatalogErzeuger)}.
 *
 */
public class KatalogKopfdatenMaske extends AbstraktMaske
{
  /**Der Clientspezifische eindeutige Identifikator dieser Maske.
  */
  public static final String ID_MASKE = "KatalogKopfdatenMaske";                          //$NON-NLS-1$

  /**Referenz zu der Anzeigekomponente fuer die Anzeige des Titels des Kataloges.
  */
  private TextEingabeFeld m_Titel;
  /**Referenz zu der Anzeigekomponente fuer die Anzeige des Namens des Autors des Kataloges.
  */
  private TextEingabeFeld m_Autor;
  /**Referenz zu der Anzeigekomponente fuer die Anzeige des Kommentars des Kataloges.
  */
  private MehrZeilenTextEingabeFeld m_Kommentar;

  /**Erzeugen der Maske fuer die Grunddaten des Katalogs.
  * @param obergrenze Die uebergeordnete Komposite.
  * @param editierbar Kennzeichnet, ob die Daten in der Anzeige geaendert werden koennen.
  */
  public KatalogKopfdatenMaske(final Composite obergrenze, final boolean editierbar)
  { super(ID_MASKE, obergrenze, editierbar);
    // Two columns: labels on the left, input fields on the right.
    final int anzahlSpaltenDatenfeld = 2;
    int breite = 30;
    int hoehe = 4;

    //--------------------
    // Fußsteuerung:
    //--------------------
    holenLayout().numColumns = anzahlSpaltenDatenfeld;

    //--------------------
    // Titelzeile:
    //--------------------
    hinzufuegenBeschriftung(1, TexteKV.holenText("KatalogKopfdatenMaske.Titel"));    //$NON-NLS-1$
    m_Titel = hinzufuegenTextfeld(anzahlSpaltenDatenfeld - 1, false, breite);
    // Title at most 50 characters, author at most 30, comment at most 255; these limits apply to
    // input in the fields.
    m_Titel.setzenMaxAnzahlZeichen(50);

    hinzufuegenBeschriftung(1, TexteKV.holenText("KatalogKopfdatenMaske.Autor"));    //$NON-NLS-1$
    m_Autor = hinzufuegenTextfeld(anzahlSpaltenDatenfeld - 1, false, breite);
    m_Autor.setzenMaxAnzahlZeichen(30);

    hinzufuegenBeschriftung(1, TexteKV.holenText("KatalogKopfdatenMaske.Kommentar"));    //$NON-NLS-1$
    m_Kommentar = hinzufuegenMehrzeilenTextfeld(anzahlSpaltenDatenfeld - 1, breite, hoehe);
    m_Kommentar.setzenMaxAnzahlZeichen(255);
  } // KatalogKopfdatenMaske

  /**Methode zum Anstossen des Anzeigeprozesses.
  * @param katalog Ein beliebiges Katalogobjekt mit den Informationen zur Anzeige; bei null werden die Felder geleert
  * @see #setzenKatalogkopfdatenInErzeuger(IKatalogErzeuger) setzenKatalogkopfdatenInErzeuger
  */
  public void setzenKatalogkopfdaten(final KatalogWO katalog)
  { if(katalog == null)
    { m_Titel.loeschenText();
      // With no catalog all three fields are cleared, and nothing is left from an earlier catalog.
      m_Autor.loeschenText();
      m_Kommentar.loeschenText();
    } // if
    else
    { m_Titel.setzenText(katalog.holenBezeichnung() == null ? "" : katalog.holenBezeichnung());        //$NON-NLS-1$
      // Null attributes are shown as empty text, not left as the previous value.
      m_Autor.setzenText(katalog.holenAutor() == null ? "" : katalog.holenAutor());                     //$NON-NLS-1$
      m_Kommentar.setzenText(katalog.holenKommentar() == null ? "" : katalog.holenKommentar());         //$NON-NLS-1$
    } // else
  } // setzenKatalogkopfdaten


  /**Methode zum Uebertragen der angezeigten Kopfdaten in den Erzeuger. Ein zu langer
  * Kommentar wird dabei gekuerzt.
  * @param erzeuger Das Objekt welches die Informationen konsolidieren muss
  * @see #setzenKatalogkopfdaten(KatalogWO) setzenKatalogkopfdaten
  */
  public void setzenKatalogkopfdatenInErzeuger(final IKatalogErzeuger erzeuger)
  { erzeuger.setzenKatalogTitel(m_Titel.holenText());
    // Title and author are passed on as entered, with no length check of their own.
    erzeuger.setzenKatalogAutor(m_Autor.holenText());
    String kommentar = m_Kommentar.holenText();
    // Only longer than 255 is cut. substring(0, 254) keeps 254 characters, so a 300-character
    // comment becomes 254 long. A null comment is passed on as null.
    if(kommentar != null && kommentar.length() > 255)
    { kommentar = kommentar.substring(0, 254);
    } // if
    erzeuger.setzenKatalogKommentar(kommentar);
  } // setzenKatalogkopfdatenInErzeuger
} // class KatalogKopfdatenMaske
