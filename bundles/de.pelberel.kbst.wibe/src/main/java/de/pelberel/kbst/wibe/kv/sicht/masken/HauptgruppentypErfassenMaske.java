package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.kv.TexteKV;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**Diese Klasse definiert eine Maske zur Erfassung des Typs einer Hauptgruppe.
 *
 * <br><br>Schnittstellen:
 * <br>
 * <ul>
 * <li> Erfragen des Typs durch {@link #istMonetaer() istMonetaer()}.
 * <li> Erfragen des die gesamte Maske beschreibende Daten durch
 *      {@link #holenBezeichnung() holenBezeichnung()}
 *      und {@link #holenInformation() holenInformation()}.
 * </ul>
 *
 * <br><br>Aufbau:
 * <br>Diese Maske arbeitet konkret mit einer {@link ElementBearbeitenMaske Maske zur Erfassung der
 *     grundlegenden Elementdaten} zusammen.
 *
 */
public class HauptgruppentypErfassenMaske extends AbstraktMaske
{
  /**Der Clientspezifische eindeutige Identifikator dieser Maske.
  */
  public static final String ID_MASKE = "HauptgruppentypErfassenMaske";            //$NON-NLS-1$
  /**
   * Preselected in the constructor, so istMonetaer() is true until the user picks the qualitative
   * button.
   */
  private Button m_Monetaer;
  private Button m_Qualitativ;
  private ElementBearbeitenMaske m_Elementdaten;

  /**Erzeugen einer Maske zur Erfassung des Typs einer Hauptgruppe.
  * @param obergrenze Die uebergeordnete Komposite.
  */
  public HauptgruppentypErfassenMaske(final Composite obergrenze)
  { super(ID_MASKE, obergrenze, true);

    //--------------------
    // Fußsteuerung:
    //--------------------
    holenLayout().numColumns = 2;

    //--------------------
    // Gruppentyp:
    //--------------------
    hinzufuegenBeschriftung(1, TexteKV.holenText("HauptgruppentypErfassenMaske.Bewertungstyp"));    //$NON-NLS-1$
    // Created right after the type label, so it shares that label's row in the two-column layout.
    m_Monetaer = hinzufuegenSchaltknopf(1, TexteKV.holenText("HauptgruppentypErfassenMaske.Monetaer"));    //$NON-NLS-1$
    m_Monetaer.setSelection(true);
    // An empty cell under the label, so the qualitative button lands in the second column under
    // the monetary one.
    hinzufuegenLeerfeld(1);
    m_Qualitativ = hinzufuegenSchaltknopf(1, TexteKV.holenText("HauptgruppentypErfassenMaske.Qualitativ"));    //$NON-NLS-1$
    hinzufuegenLeerzeile();

    //--------------------
    // Elementerfassung:
    //--------------------
    m_Elementdaten = new ElementBearbeitenMaske(this);
    // Spans both columns of the layout, taking the full width below the type choice.
    hinzufuegenKomposite(2, m_Elementdaten);

    //--------------------
    // Beobachten des Typs:
    //--------------------
    SelectionAdapter adapter = new SelectionAdapter()
    {
      // Observers get event code 11 on any selection event of the qualitative button. Selecting
      // "monetaer" is not watched directly, so observers must query istMonetaer() instead of
      // relying on the event alone.
      public void widgetSelected(SelectionEvent ereignis)
      { benachrichtigenBeobachter(SCHALTFLAECHE, "HauptgruppentypErfassenMaske");        //$NON-NLS-1$
      } // widgetSelected
    };                                                                            // adapter
    // The listener is only attached to the qualitative button.
    m_Qualitativ.addSelectionListener(adapter);
  } // Konstruktor

  /**Diese Methode übermittelt an einen Beobachter der Maske, ob in der Anzeige
  * ein Monetaerer Typ ausgewählt wurde.
  * @return true = Monetaer, false = Qualitativ
  */
  public boolean istMonetaer()
  { return(m_Monetaer.getSelection());
  }

  /**Diese Methode übermittelt einem Beobachter der Maske die Bezeichnung des zu erzeugenden
  * Elementes aus der Anzeige der Elementdaten.
  * @return Bezeichnung des zu erzeugenden Elementes
  * @see #holenInformation() holenInformation
  */
  public String holenBezeichnung()
  { return(m_Elementdaten.holenBezeichnung());
  }

  /**Diese Methode übermittelt einem Beobachter der Maske die Informationen des zu erzeugenden
  * Elementes.
  * @return Informationen des zu erzeugenden Elementes
  * @see #holenBezeichnung() holenBezeichnung
  */
  public String holenInformation()
  { return(m_Elementdaten.holenInformation());
  } // holenInformation
} // class HauptgruppentypErfassenMaske
