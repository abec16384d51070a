package de.pelberel.kbst.wibe.kv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.sicht.masken.HauptgruppenBearbeitenMaske;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zum Bearbeiten der Hauptgruppen eines Katalogs.
 */
public class HauptgruppenBearbeitenDialog extends AbstraktDialog
{
  /**
   * Eindeutige Id dieser Klasse
   */
  public static final String ID_DIALOG = "HauptgruppenBearbeitenDialog";

  /**
   * Kopie des zu bearbeitenden Katalogs.
   */
  private KatalogWO m_Katalog;

  /**
   * Maske zum Eingeben bzw. Bearbeiten der Hauptgruppendaten.
   * 
   * @see #erzeugenMaske(Composite)
   */
  private HauptgruppenBearbeitenMaske m_Maske;

  /**
   * Standardkonstruktor. Der übergebene Katalog wird kopiert um den Orignalkatalog nicht verändern
   * zu können.
   * 
   * @param parentShell
   *          Vaterfenster des Dialogs
   * @param katalog
   *          Orginalkatalog der nicht verändert werden darf.
   * @see KatalogWO
   */
  public HauptgruppenBearbeitenDialog(Shell parentShell, KatalogWO katalog)
  {
    super(ID_DIALOG, parentShell, TexteKV.holenText(ID_DIALOG));

    // The edits apply to this clone, so the caller's catalog stays unchanged until the model
    // saves.
    m_Katalog = (KatalogWO) katalog.clone();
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
    m_Maske = new HauptgruppenBearbeitenMaske(parent, m_Katalog);
    // Only the main groups are passed, not all groups.
    m_Maske.setzenHauptgruppen(m_Katalog.holenHauptgruppen());
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_DIALOG);
    return m_Maske;
  }

  /**
   * Ausf&uuml;hren der Aktion, die durch den Dialog initiiert wird. Hier werden die
   * Hauptgruppenbearbeitungen durchgef&uuml;hrt.
   * 
   * @exception FachlicheAusnahme
   *              Ausnahme, falls bei fehlerhaften Benutzeranforderungen.
   * @see AbstraktDialog#ausfuehren()
   * @see #m_Maske
   */
  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    HauptgruppeWOListe hauptgruppen = m_Maske.holenHauptgruppen();
    // The same model method as for ordinary groups is used, here with the main group list.
    KatalogverwaltungModellFabrik.holenKatalogModell().aktualisierenGruppen(m_Katalog, hauptgruppen);
    return true;
  }
}
