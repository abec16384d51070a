package de.pelberel.kbst.wibe.kv.steuerung.dialoge;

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
 * Dialog zum Ausw&auml;hlen einer Hauptgruppe
 */
public class HauptgruppeAuswahlDialog extends AbstraktDialog
{
  /**
   * Eindeutige Id dieser Klasse
   */
  public static final String ID_DIALOG = "HauptgruppeAuswahlDialog";

  /**
   * In diesem Dialog ausgew&auml;hlte Hauptgruppe.
   */
  private HauptgruppeIO m_Hauptgruppe = null;

  /**
   * Maske f&uuml;r die Auswahl einer Hauptgruppe aus einer Liste von Hauptgruppen.
   */
  private HauptgruppeAuswahlMaske m_Maske = null;

  /**
   * Liste von auszuw&auml;hlenden Hauptgruppen.
   */
  private HauptgruppeIOListe m_HauptgruppenListe;

  /**
   * Standardkonstruktor
   * 
   * @param parentShell
   *          Vaterfenster des Dialoges
   * @param hauptgruppen
   *          Liste von Hauptgruppen.
   */
  public HauptgruppeAuswahlDialog(Shell parentShell, HauptgruppeIOListe hauptgruppen)
  {
    super(ID_DIALOG, parentShell, TexteKV.holenText(ID_DIALOG));

    // The list is kept by reference and is only handed to the mask once the mask exists.
    m_HauptgruppenListe = hauptgruppen;
  }

  /**
   * Liefert die im Dialog ausgew&auml;hlte Hauptgruppe.
   * 
   * @return Ausgew&auml;hlte Hauptgruppe.
   * @see #m_Hauptgruppe
   */
  public HauptgruppeIO holenHauptgruppe()
  {
    return m_Hauptgruppe;
  }

  /**
   * Erzeugen und Konfigurieren der Maske, die im Dialog angezeigt wird.
   * 
   * @param parent
   *          Parentkomponente des Dialoges
   * @return Die erzeugte Maske, die im Dialog angezeigt wird.
   * @see AbstraktDialog#erzeugenMaske(Composite)
   * @see #m_Maske
   */
  protected AbstraktMaske erzeugenMaske(Composite parent)
  {
    // The numbers 30 and 10 are passed unchanged to the mask.
    m_Maske = new HauptgruppeAuswahlMaske(parent, 30, 10);
    m_Maske.setzenHauptgruppen(m_HauptgruppenListe);
    // The dialog registers as an observer so that auswertenNachricht receives the mask's messages,
    // including the selection message 11.
    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_DIALOG);
    return m_Maske;
  }

  /**
   * Ausf&uuml;hren der Aktion die durch den Dialog initiiert wird.
   * 
   * @return true, falls die Hauptgruppe ausgew&auml;hlt und zur&uuml;ckliefern werden konnte, ansonsten false.
   * @exception FachlicheAusnahme
   *              Ausnahme, bei fehlerhaften Benutzeranforderungen.
   * @see AbstraktDialog#ausfuehren()
   */
  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    // The field is overwritten on every call, so it is null again when nothing is selected.
    m_Hauptgruppe = m_Maske.holenHauptgruppe();
    if (m_Hauptgruppe != null)
    {
      return true;
    }
    return false;
  }

  /**
   * Auswerten der empfangenen Nachricht.
   * 
   * @param nachricht
   *          Eindeutige Nachrichten Id.
   * @param sender
   *          Id des Senders der Nachricht.
   * @exception FachlicheAusnahme
   *              Ausnahme, bei der Auswertung einer Nachricht.
   * @see #m_Maske
   */
  protected void auswertenNachricht(int nachricht, String sender) throws FachlicheAusnahme
  {
    switch (nachricht)
    {
    // Only message 11 from the selection mask closes the dialog. The same id from any other sender
    // is ignored.
    case SCHALTFLAECHE:
      // Auswahl in der Maske abgeschlossen: Dialog wie mit OK beenden
      if ("HauptgruppeAuswahlMaske".equals(sender))
      {
        // Closing this way runs the same OK path as the button, including ausfuehren.
        okPressed();
      }
      break;

    default:
      break;
    }
  }
}
