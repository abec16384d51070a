package de.pelberel.kbst.wibe.kv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.ElementWOListe;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalogStrukturierenMaske;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zum Strukturieren der Kriterien. Dabei wird die Reihenfolge der Kriterien innerhalb einer
 * Gruppe bearbeitet.
 */
public class KriterienStrukturierenDialog extends AbstraktDialog
{

  /**
   * Eindeutige Id dieser Klasse
   */
  public final static String ID_DIALOG = "KriterienStrukturierenDialog";

  /**
   * Maske zum Strukturieren des Katalogs.
   * 
   * @see #erzeugenMaske(Composite)
   */
  private KatalogStrukturierenMaske m_Maske = null;

  /**
   * Katalog der bearbeitet werden soll.
   */
  private KatalogWO m_Katalog = null;

  /**
   * Erzeugen und Konfigurieren der Maske, die im Dialog angezeigt wird.
   * 
   * @param parent
   *          Parentkomponente des Dialoges
   * @return Die erzeugte Maske, die im Dialog angezeigt wird.
   */
  protected AbstraktMaske erzeugenMaske(Composite parent)
  {
    m_Maske = new KatalogStrukturierenMaske(parent);
    // The catalog can be null if the mask is created before the constructor has stored it.
    m_Maske.setzenKatalog(m_Katalog);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_DIALOG);
    return m_Maske;
  }

  /**
   * Standardkonstruktor
   * 
   * @param shell
   *          Vaterfenster des Dialogs
   * @param katalog
   *          Katalog, der strukturiert werden soll.
   * @see KatalogWO
   */
  public KriterienStrukturierenDialog(Shell shell, KatalogWO katalog)
  {
    super(ID_DIALOG, shell, TexteKV.holenText(ID_DIALOG));
    m_Katalog = katalog;
  }

  /**
   * Liefert den bearbeiteten Katalog.
   * 
   * @return Katalog, inkl. der vom Benutzer eingegebenen bzw. ge&auml;nderten Elemente.
   */
  public KatalogWO holenKatalog()
  {
    return m_Katalog;
  }

  /**
   * Ausf&uuml;hren der Aktion die durch den Dialog initiiert wird. Hier wird der bearbeitete Katalog
   * gespeichert.
   * 
   * @exception FachlicheAusnahme
   *              Ausnahme, bei fehlerhaften Benutzeranforderungen.
   * @see AbstraktDialog#ausfuehren()
   */

  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    // The mask's catalog replaces the one passed in.
    m_Katalog = m_Maske.holenKatalog();
    // Die geaenderten Elemente werden nach ihrer Obergruppe zusammengefasst, sodass anschliessend
    // jeweils nur die Elemente einer Gruppe den aktuellen Strukturierungen angepasst werden
    Map aenderungen = new HashMap();
    ElementWOListe geaenderteElemente = m_Maske.holenGeaenderteElemente();
    for (int i = 0; i < geaenderteElemente.holenAnzahl(); i++)
    {
      ElementWO el = geaenderteElemente.holenElement(i);

      // Ausschnitt aufbauen
      GruppeWO oberGruppe = m_Katalog.holenObergruppe(el);
      if (aenderungen.containsKey(oberGruppe))
      {
        ElementWOListe els = (ElementWOListe) aenderungen.get(oberGruppe);
        els.hinzufuegen(el);
      } else
      {
        ElementWOListe els = new ElementWOListe();
        els.hinzufuegen(el);
        aenderungen.put(oberGruppe, els);
      }
    }

    // Aktualisierung durchfuehren, danach erst mit der naechsten Gruppe fortfahren
    Map neuePositionen = new HashMap();
    // Each changed element first gets a temporary position counting up from 900. With two groups
    // of 2 and 3 elements, they get 900-901 and 902-904, so the user's positions do not clash
    // while they are written.
    int startPosition = 900;

    Iterator aenderungenIterator = aenderungen.keySet().iterator();
    while (aenderungenIterator.hasNext())
    {
      GruppeWO gruppe = (GruppeWO) aenderungenIterator.next();
      ElementWOListe elemente = (ElementWOListe) aenderungen.get(gruppe);

      for (int j = 0; j < elemente.holenAnzahl(); j++)
      {
        ElementWO el = elemente.holenElement(j);

        Integer position = el.holenPosition();
        el.setzenPosition(new Integer(startPosition++));
        // The key is the element itself, so each element keeps exactly one position to restore.
        neuePositionen.put(el, position); // die durch den Benutzer vorgegebene Position sichern
      }

      // Each group is saved before the next one, as described above.
      KatalogverwaltungModellFabrik.holenKatalogModell().aktualisierenElemente(m_Katalog, elemente);
    }

    // die Liste ist abgearbeitet -> Restore der Positionen durchfuehren
    ElementWOListe elems = new ElementWOListe();
    Iterator neuePositionenIterator = neuePositionen.keySet().iterator();
    while (neuePositionenIterator.hasNext())
    {
      ElementWO el = (ElementWO) neuePositionenIterator.next();
      Integer pos = (Integer) neuePositionen.get(el);
      el.setzenPosition(pos);

      elems.hinzufuegen(el);
    }
    KatalogverwaltungModellFabrik.holenKatalogModell().aktualisierenElemente(m_Katalog, elems);

    // The catalog is reloaded by id so the caller sees the stored order.
    m_Katalog = KatalogverwaltungModellFabrik.holenKatalogInformation().holenKatalog(m_Katalog.holenID());

    return true;
  }
}
