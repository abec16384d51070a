package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIOListe;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**Diese Klasse definiert eine Maske, die die Auswahl einer Position aus der
 * Katalogstruktur erlaubt.
 *
 * <br><br>Schnittstellen:
 * <br>Sie bietet eine Methode ({@link #holenAuswahl() holenAuswahl()}) um die ausgewählte Hauptgruppe
 * zu erfragen, sowie ({@link #istHinter() istHinter()}) für die Einfügevorschrift.
 * <br><br>Aufbau:
 * <br>Diese Maske arbeitet konkret mit einer {@link HauptgruppeAuswahlMaske Hauptgruppenauswahlmaske} zusammen.
 */
public class HauptgruppenpositionAuswahlMaske extends AbstraktMaske
{
  /**Der Clientspezifische eindeutige Identifikator dieser Maske.
  */
  public static final String ID_MASKE = "HauptgruppenpositionAuswahlMaske";            //$NON-NLS-1$

  /**Die Maske zur Auswahl der Hauptgruppe.
  */
  private HauptgruppeAuswahlMaske m_Hauptgruppen;
  /**Schaltknopf für das Einfügen vor bzw. hinter der ausgewählten Hauptgruppe.
  */
  private Button m_Vor;
  /**
   * Counterpart of m_Vor; istHinter reads only this button's selection, so "vor" is whatever is
   * not "hinter".
   */
  private Button m_Hinter;

  /**Es wird eine Instanz der korrespondierenden Eingabemaske erzeugt.
  * @param obergrenze Die uebergeordnete Komposite.
  */
  public HauptgruppenpositionAuswahlMaske(final Composite obergrenze)
  { super(ID_MASKE, obergrenze, true);

    //--------------------
    // Fußsteuerung:
    //--------------------
    holenLayout().numColumns = 1;
    // Width is passed on to the group list as a size in characters; the height is the number of
    // visible entries.
    int breite = 30;
    int hoehe = 10;

    //--------------------
    // Positionsauswahl:
    //--------------------
    m_Hauptgruppen = new HauptgruppeAuswahlMaske(this, breite, hoehe);
    // This mask registers as observer so that selection changes in the group list reach it.
    m_Hauptgruppen.anmeldenBeobachter(this);
    hinzufuegenKomposite(1, m_Hauptgruppen, -1, -1);
    hinzufuegenLeerzeile();

    //--------------------
    // Einfügevorschrift:
    //--------------------
    m_Vor = hinzufuegenSchaltknopf(1, TexteKV.holenText("HauptgruppenpositionAuswahlMaske.Vor"));    //$NON-NLS-1$
    m_Hinter = hinzufuegenSchaltknopf(1, TexteKV.holenText("HauptgruppenpositionAuswahlMaske.Hinter"));    //$NON-NLS-1$
    // "Hinter" is preselected, so with no user action istHinter() returns true and insertion is
    // after the chosen group.
    m_Hinter.setSelection(true);
  } // Konstruktor

  /**Es werden in der Anzeige alle Elemente der übergebenen Liste als auswählbar
  * aufgenommen
  * @param liste Die Liste enthält alle auswählbaren Hauptgruppen
  */
  public void setzenHauptgruppen(final HauptgruppeIOListe liste)
  {
    // The list is passed through unchanged; what is shown and what can be chosen are handled by
    // the group selection mask.
    m_Hauptgruppen.setzenHauptgruppen(liste);
  } // setzenHauptgruppen

  /**Diese Methode wird von außen angestoßen und liefert eine Beschreibung der
  * ausgewählten Hauptgruppe.
  * @return Eine Attributdarstellung der ausgewählten Hauptgruppe
  */
  public HauptgruppeIO holenAuswahl()
  { return(m_Hauptgruppen.holenHauptgruppe());
  }

  /**Diese Methode liefert, ob hinter der ausgewählten Hauptgruppe eingefügt werden soll.
  * @return true = hinter, false = vor der ausgewählten Hauptgruppe
  */
  public boolean istHinter()
  { return(m_Hinter.getSelection());
  }
} // class HauptgruppenpositionAuswahlMaske
