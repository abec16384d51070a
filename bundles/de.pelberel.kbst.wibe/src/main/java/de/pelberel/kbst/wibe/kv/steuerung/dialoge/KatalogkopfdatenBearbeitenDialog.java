package de.pelberel.kbst.wibe.kv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalogdatenBearbeitenMaske;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zum Bearbeiten der Kopfdaten des Katalogs.
 */
public class KatalogkopfdatenBearbeitenDialog extends AbstraktDialog
{

  /**
   * Eindeutige Id dieser Klasse
   */
  private final static String ID_DIALOG = "KatalogkopfdatenBearbeitenDialog";

  /**
   * Maske zum Eingeben bzw. Bearbeiten der Katalogdaten.
   * 
   * @see #erzeugenMaske(Composite)
   */
  private KatalogdatenBearbeitenMaske m_Maske = null;

  /**
   * Katalog der bearbeitet werden soll.
   */
  private KatalogWO m_Katalog = null;

  /**
   * Erzeuger, der den Katalog aus den eingegebenen Kopfdaten aufbaut.
   */
  private IKatalogErzeuger m_KatalogErzeuger;

  /**
   * Standardkonstruktor
   * 
   * @param shell
   *          Vaterfenster des Dialogs
   * @param katalog
   *          Katalog, der bearbeitet werden soll.
   * @see KatalogWO
   */

  public KatalogkopfdatenBearbeitenDialog(Shell shell, KatalogWO katalog)
  {
    super(ID_DIALOG, shell, TexteKV.holenText(ID_DIALOG));
    m_Katalog = katalog;
    // The builder gets the current catalog at once, so values the user leaves untouched keep their
    // old contents.
    m_KatalogErzeuger = KatalogverwaltungModellFabrik.holenKatalogErzeuger();

    m_KatalogErzeuger.setzenKatalog(m_Katalog);
  }

  /**
   * Liefert den bearbeiteten Katalog.
   * 
   * @return Katalog, inkl. der vom Benutzer eingegebenen Werte.
   */
  public KatalogWO holenKatalog()
  {
    return m_Katalog;
  }

  /**
   * Erzeugen und Konfigurieren der Katalogkopfdatenbearbeitungsmaske.
   * 
   * @param parent
   *          Parentkomponente des Dialoges
   * @return Die erzeugte Maske, die im Dialog angezeigt wird.
   * @see AbstraktDialog#erzeugenMaske(Composite)
   * @see #m_Maske
   */
  protected AbstraktMaske erzeugenMaske(Composite parent)
  {
    m_Maske = new KatalogdatenBearbeitenMaske(parent);
    m_Maske.setzenKatalog(m_Katalog);
    // The dialog registers as an observer of the mask, but auswertenNachricht is not overridden
    // here.
    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_DIALOG);
    return m_Maske;
  }

  /**
   * Ausführen der Aktion, die durch den Dialog initiiert wird. Hier werden die
   * Katalogkopfdatenbearbeitungen durchgeführt.
   * 
   * @return true, sobald die Aktion erfolgreich durchgeführt wurde, ansonsten false.
   * @exception FachlicheAusnahme
   *              Ausnahme, bei fehlerhaften Benutzeranforderungen.
   * @see AbstraktDialog#ausfuehren()
   * @see #m_Maske
   */

  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    // The entered header data goes into the builder first, and the catalog is rebuilt from it
    // before saving.
    m_Maske.setzenKatalogkopfdatenInErzeuger(m_KatalogErzeuger);
    m_Katalog = m_KatalogErzeuger.erzeugenKatalog();
    KatalogverwaltungModellFabrik.holenKatalogModell().aktualisierenKatalogkopfdaten(m_Katalog);

    // After saving, the catalog is reloaded by id, so holenKatalog returns the stored state rather
    // than the built object.
    m_Katalog = KatalogverwaltungModellFabrik.holenKatalogInformation().holenKatalog(m_Katalog.holenID());

    return true;
  }
}
