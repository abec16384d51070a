package de.pelberel.kbst.wibe.kv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.GruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.sicht.masken.GruppenBearbeitenMaske;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zum Bearbeiten der Gruppeneinteilung eines Katalogs.
 */
public class GruppenBearbeitenDialog extends AbstraktDialog
{
  /**
   * Eindeutige Id dieser Klasse
   */
  public static final String ID_DIALOG = "GruppenBearbeitenDialog";

  /**
   * Kopie des zu bearbeitenden Katalogs.
   */

  private KatalogWO m_Katalog;

  /**
   * Maske zum Eingeben bzw. Bearbeiten der Gruppendaten.
   */
  private GruppenBearbeitenMaske m_Maske;

  /**
   * Standardkonstruktor. Der &uuml;bergebene Katalog wird kopiert um den Orginalkatalog nicht
   * ver&auml;ndern zu k&ouml;nnen.
   * 
   * @param parentShell
   *          Vaterfenster des Dialogfensters.
   * @param katalog
   *          Orginalkatalog, wird nicht ver&auml;ndert.
   * @see KatalogWO
   * 
   */
  public GruppenBearbeitenDialog(Shell parentShell, KatalogWO katalog)
  {
    super(ID_DIALOG, parentShell, TexteKV.holenText(ID_DIALOG));

    // The edits apply to this clone, so the caller's catalog stays unchanged until the model saves
    // the groups.
    m_Katalog = (KatalogWO) katalog.clone();
  }

  /**
   * Erzeugen und Konfigurieren der Maske, die im Dialog angezeigt wird.
   * 
   * @param parent
   *          Parentkomponente des Dialoges
   * @return Die erzeugte Maske, die im Dialog angezeigt wird.
   * @see AbstraktDialog#erzeugenMaske(Composite)
   */
  protected AbstraktMaske erzeugenMaske(Composite parent)
  {
    // The mask works on the clone as well, never on the caller's catalog.
    m_Maske = new GruppenBearbeitenMaske(parent, m_Katalog);
    // All groups are passed here, unlike the main group dialog, which passes only main groups.
    m_Maske.setzenGruppen(m_Katalog.holenAlleGruppen());
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_DIALOG);
    return m_Maske;
  }

  /**
   * Ausf&uuml;hren der Aktion die durch den Dialog initiiert wird. Hier werden die neuen
   * Gruppendaten im Katalog gespeichert.
   * 
   * @exception FachlicheAusnahme
   *              Ausnahme, bei fehlerhaften Benutzeranforderungen.
   * @see AbstraktDialog#ausfuehren()
   */
  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    GruppeWOListe gruppen = m_Maske.holenGruppen();
    // The clone is passed to the model together with the edited groups. The caller has to reload
    // the catalog to see the change.
    KatalogverwaltungModellFabrik.holenKatalogModell().aktualisierenGruppen(m_Katalog, gruppen);
    return true;
  }
}
