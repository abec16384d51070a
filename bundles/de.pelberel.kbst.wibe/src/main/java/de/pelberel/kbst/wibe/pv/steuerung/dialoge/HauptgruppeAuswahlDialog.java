package de.pelberel.kbst.wibe.pv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.HauptgruppeAuswahlMaske;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Der Dialog zur Abfrage einer Hauptgruppe.
 */
public class HauptgruppeAuswahlDialog extends AbstraktDialog
{
  /**
   * Id des Dialogs, auch fuer die Kontexthilfe verwendet
   */
  public static final String          ID_DIALOG   = "HauptgruppeAuswahlDialog";

  /**
   * Hauptgruppen die angezeigt werden sollen
   */
  private HauptgruppeIOListe          m_HauptgruppenListe;

  /**
   * Die ausgewaehlte Hauptgruppe oder <code>null</code>.
   */
  private HauptgruppeIO               m_Hauptgruppe = null;

  /**
   * Maske
   */
  private HauptgruppeAuswahlMaske     m_Maske = null;

  /**
   * Konstruktor
   * 
   * @param parentShell
   *          Elternfenster
   * @param liste
   *          Liste mit den zur Auswahl stehenden Hauptgruppen
   */
  public HauptgruppeAuswahlDialog(Shell parentShell, HauptgruppeIOListe liste)
  {
    // The list is only stored here; it reaches the mask when erzeugenMaske runs.
    super(ID_DIALOG, parentShell, TexteKV.holenText("HauptgruppeAuswahlDialog"));
    m_HauptgruppenListe = liste;
  }

  /**
   * Die ausgewaehlte Hauptgruppe oder <code>null</code> (falls keine Hauptgruppe ausgewaehlt wurde oder der Dialog abgebrochen wurde).
   * @return die ausgewaehlte Hauptgruppe
   */
  public HauptgruppeIO holenHauptgruppe()
  {
    return m_Hauptgruppe;
  }

  /**
   * The dialog registers as observer so that messages from the mask reach auswertenNachricht.
   */
  @Override
  protected AbstraktMaske erzeugenMaske(Composite parent)
  {
    // Maske erzeugen und initialisieren

    m_Maske = new HauptgruppeAuswahlMaske(parent, 30, 10);

    m_Maske.setzenHauptgruppen(m_HauptgruppenListe);

    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_DIALOG);
    return m_Maske;
  }

  /**
   * Returning false when nothing is selected keeps the dialog open, so a confirmed dialog always
   * has a non-null Hauptgruppe.
   */
  @Override
  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    // die Auswahl aus der Maske in den Speicher uebernehmen
    m_Hauptgruppe = m_Maske.holenHauptgruppe();
    
    if (m_Hauptgruppe != null)
    {
      return true;
    }
    return false;
  }

  /**
   * Only message 11 from a HauptgruppeAuswahlMaske confirms the dialog; other messages and senders
   * are ignored.
   */
  @Override
  protected void auswertenNachricht(int nachricht, String name) throws FachlicheAusnahme
  {
    switch (nachricht)
    {
      // Nachricht 11 der Auswahlmaske bestaetigt den Dialog
      case SCHALTFLAECHE:
      {
        // The sender name is compared with the simple class name of the mask, so renaming that
        // class changes which messages match.
        if (HauptgruppeAuswahlMaske.class.getSimpleName().equals(name))
        {
         // okPressed runs the same path as the OK button, including the null check in ausfuehren.
         okPressed();
        }
        break;
      }
    }
  }
}
