package de.pelberel.kbst.wibe.kv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.OptionstexteBearbeitenMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zum Bearbeiten der Optionstexte eines Katalogs.
 * 
 */
public class OptionstexteBearbeitenDialog extends AbstraktDialog
{
  /**
   * Eindeutige Id dieser Klasse
   */
  public static final String ID_DIALOG = "OptionstexteBearbeitenDialog";

  /**
   * Maske, die im Dialog angezeigt wird.
   */
  private OptionstexteBearbeitenMaske m_Maske = null;

  /**
   * Zu bearbeitende Optionstexte, das Ergebnis wird in diesem Feld ver&auml;ndert.
   */
  private OptionstextWOListe m_Optionstexte;

  /**
   * Standardkonstruktor.
   * 
   * @param parentShell
   *          Vaterfenster des Dialogs.
   * @param optionstexte
   *          Optionstexte, die bearbeitet werden.
   */
  public OptionstexteBearbeitenDialog(Shell parentShell, OptionstextWOListe optionstexte)
  {
    super(ID_DIALOG, parentShell, TexteKV.holenText(ID_DIALOG));

    m_Optionstexte = optionstexte;
    // Null is rejected right away, because the mask would otherwise be given a null list.
    Assert.isNotNull(m_Optionstexte, this.getClass() + ":Konstruktor:m_Optionstexte");
  }

  /**
   * Liefert die bearbeiteten Optionstexte.
   * 
   * @return Optionstexte, mit den vom Benutzer bearbeiteten Daten.
   * @see #m_Optionstexte
   */
  public OptionstextWOListe holenOptionstexte()
  {
    return m_Optionstexte;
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
    m_Maske = new OptionstexteBearbeitenMaske(parent);
    // The help context is set before the texts here, while the other dialogs set it last.
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_DIALOG);
    m_Maske.setzenOptionstexte(m_Optionstexte);
    return m_Maske;
  }

  /**
   * Ausf&uuml;hren der Aktion die durch den Dialog initiiert wird. Hier werden die
   * Optionstextbearbeitungen aus der Maske &uuml;bernommen.
   * 
   * @exception FachlicheAusnahme
   *              Ausnahme, falls bei fehlerhaften Benutzeranforderungen.
   * @see AbstraktDialog#ausfuehren()
   * @see #m_Maske
   */
  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    // Only the mask's list is taken over. Nothing is saved here, so storing the texts is left to
    // the caller through holenOptionstexte.
    m_Optionstexte = m_Maske.holenOptionstexte();
    return true;
  }
}
