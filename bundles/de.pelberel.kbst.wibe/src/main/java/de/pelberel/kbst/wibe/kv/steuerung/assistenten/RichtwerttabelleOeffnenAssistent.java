package de.pelberel.kbst.wibe.kv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIO;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.RichtwerttabelleOeffnenSeite1;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.swt.widgets.Composite;

/**
 * Öffnen einer Richtwerttabelle aus der Katalogverwaltung.
 */
public class RichtwerttabelleOeffnenAssistent extends AbstraktAssistent
{
  /**
   * Eindeutige Id dieser Klasse
   */
  public final static String ID_ASSISTENT = "RichtwerttabelleOeffnenAssistent";

  /**
   * Seite1 des Assistenten
   */

  private RichtwerttabelleOeffnenSeite1 m_Seite1;

  /**
   * Zu bearbeitende Richtwerttabelle
   */
  private RichtwerttabelleWO m_Richtwerttabelle;

  /**
   * Liste der verfügbaren Richtwerttabellen
   */
  private RichtwerttabelleIOListe m_RichtwertabelleListe;

  /**
   * Standardkonstruktor
   * 
   * @exception DatenbanktreiberNichtVorhandenAusnahme
   *              Ausnahme, falls der Datenbanktreiber nicht gefunden wurde.
   * @exception DatenbankverbindungNichtHergestelltAusnahme
   *              Ausnahme, falls die Datenbankverbindung nicht hergestellt wurde.
   * @exception ZugriffVerweigertAusnahme
   *              Ausnahme, falls der Zugriff auf die Datenbank verweigert wurde.
   */
  public RichtwerttabelleOeffnenAssistent() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
  {
    // The title text is looked up under a fixed key, while the image key below is built from
    // holenId(), so both rely on the id passed here.
    super(ID_ASSISTENT, TexteKV.holenText("RichtwerttabelleOeffnenAssistentName"));

    try
    {
      // The image path is resolved relative to the plug-in URL; its key is the wizard id plus
      // "Image".
      setzenImage(new URL(Einschub.holenURL(), TexteKV.holenText(holenId() + "Image")));
    } catch (MalformedURLException e)
    {
      Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
    }

    // The list is loaded once at construction, so tables added later are not shown until a new
    // wizard is created.
    m_RichtwertabelleListe = KatalogverwaltungModellFabrik.holenKatalogInformation().holenRichtwerttabelleInfoliste();
  }

  /**
   * Liefert die in diesem Assistenten referenzierte Richtwerttabelle.
   * 
   * @return Richtwerttabelle
   */
  public RichtwerttabelleWO holenRichtwerttabelle()
  {
    return m_Richtwerttabelle;
  }

  /**
   * Eintragen der einzelnen Seiten.
   * 
   */
  public void addPages()
  {
    m_Seite1 = new RichtwerttabelleOeffnenSeite1();
    addPage(m_Seite1);
  }

  /**
   * Übergeben der Liste in die Seite1
   * 
   * @param pageContainer
   *          Seitencontainer in der die Seiten abgebildet werden sollen.
   */
  public void createPageControls(Composite pageContainer)
  {
    super.createPageControls(pageContainer);
    // The list can only be handed over after the base class has built the page controls, because
    // the page needs its widgets first.
    m_Seite1.setzenRichtwerttabellen(m_RichtwertabelleListe);
  }

  /**
   * Nachbearbeiten der Dateneeingaben. Die zu bearbeitende Richtwerttabelle wird besorgt.
   * 
   * @return true Wenn die Nachbearbeitung erfolgreich war, ansonsten false.
   * @throws FachlicheAusnahme
   *           Ausnahme, falls bei der Verarbeitung ein Fehler aufgetreten ist.
   */
  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    RichtwerttabelleIO rtt = m_Seite1.holenRichtwerttabelle();
    // With no selection the previously loaded table stays in place, so a repeated call keeps the
    // last result.
    if (rtt != null)
    {
      m_Richtwerttabelle = KatalogverwaltungModellFabrik.holenKatalogInformation().holenRichtwerttabelle(rtt.holenID());
    }

    // False is also returned when the model finds no table for the selected id.
    if (m_Richtwerttabelle != null)
    {
      return true;
    }

    return false;
  }

  /**
   * Auswerten der empfangenen Nachricht
   * 
   * @param nachricht
   *          Eine eindeutige Nachrichten Id.
   * @param sender
   *          Id des Senders der Nachricht
   * @exception FachlicheAusnahme
   *              Ausnahme, falls bei der Verarbeitung ein Fehler aufgetreten ist.
   */
  protected void auswertenNachricht(int nachricht, String sender) throws FachlicheAusnahme
  {
  }
}
