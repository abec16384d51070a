package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import org.eclipse.swt.widgets.Composite;

/**Diese Klasse haelt eine Maske, die die Anzeige eines Kataloges in einer
 * Baumstruktur realisiert. Eine Modifikation ist nicht moeglich sondern nur Informationen
 * zu dem bereits erfassten Katalog werden gezeigt.
 *
 */
public class KatalogStrukturAnzeigenMaske extends KatalogStrukturMaske
{
  /**Erzeugen der Maske zur Anzeige des Kataloginhaltes.
  * @param obergrenze Die uebergeordnete Komposite.
  */
  public KatalogStrukturAnzeigenMaske(final Composite obergrenze)
  { super(obergrenze, false, false);
  } // KatalogStrukturAnzeigenMaske

  /**
   * Read only: the catalog elements are shown, not edited.
   */
  public void setzenKatalog(final KatalogWO katalog)
  { setzenKatalogelemente(katalog);
  } // setzenKatalog

} // class KatalogStrukturAnzeigenMaske
