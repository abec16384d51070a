package de.pelberel.kbst.wibe.kv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.MonetaereKriterienBearbeitenMaske;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zum editieren der monetären Kriterien
 */
public class MonetaereKriterienBearbeitenDialog extends AbstraktDialog
{
  /**
   * Eindeutige Id dieser Klasse
   */
  public static final String ID_DIALOG = "MonetaereKriterienBearbeitenDialog";

  /**
   * Maske, die angezeigt wird.
   * 
   * @see #erzeugenMaske(Composite)
   */
  private MonetaereKriterienBearbeitenMaske m_Maske = null;

  /**
   * Katalog dessen Kriterien bearbeitet werden
   */
  private KatalogWO m_Katalog;

  /**
   * Hauptgruppe, deren monetäre Kriterien bearbeitet werden
   */

  private HauptgruppeWO m_Hauptgruppe;

  /**
   * Liste der von dieser Hauptgruppe betroffenen monetären Kriterien
   */
  private KriteriumWOListe m_KriterienListe;

  /**
   * Liste der zu diesem Katalog gehörenden und in ihm definierten Richtwerttabellen
   */
  private RichtwerttabelleIOListe m_RichtwerttabellenListe;

  /**
   * Standardkonstruktor
   * 
   * @param parent
   *          Vaterfenster des Dialogs
   * @param katalog
   *          Katalog, der bearbeitet wird.
   * @param hauptgruppe
   *          Hauptgruppe, für die alle Kriterien in der Liste {@link #m_KriterienListe} betrachtet
   *          werden.
   * @see #m_Hauptgruppe
   * @param kriterien
   *          Monetäre Kriterien, die in allen Optionen dieses Katalogs vorkommen.
   * @param richtwerttabellen
   *          Alle Richtwerttabellen dieses Kataloges.
   */
  public MonetaereKriterienBearbeitenDialog(Shell parent, KatalogWO katalog, HauptgruppeWO hauptgruppe,
      KriteriumWOListe kriterien, RichtwerttabelleIOListe richtwerttabellen)
  {
    super(ID_DIALOG, parent, TexteKV.holenText(ID_DIALOG));

    // All four values are kept by reference, and the mask receives them only when it is created.
    m_Katalog = katalog;
    m_Hauptgruppe = hauptgruppe;
    m_KriterienListe = kriterien;
    m_RichtwerttabellenListe = richtwerttabellen;
  }

  /**
   * Liefert die neuen bzw. veraenderten Daten der Kriterien.
   * 
   * @return Monetäre Kriterien mit neuen/veränderten Daten.
   * @see #m_KriterienListe
   */
  public KriteriumWOListe holenKriterien()
  {
    // Before ausfuehren this is the list passed to the constructor. Afterwards it is the list
    // taken from the mask.
    return m_KriterienListe;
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
    // The mask gets the catalog in its constructor, and the criteria and tables afterwards.
    m_Maske = new MonetaereKriterienBearbeitenMaske(parent, m_Katalog);
    m_Maske.setzenKriterien(m_KriterienListe);
    m_Maske.setzenRichtwerttabellen(m_RichtwerttabellenListe);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_DIALOG);
    return m_Maske;
  }

  /**
   * Ausführen der Aktion die durch den Dialog initiiert wird. Hier werden die geänderten monetären
   * Kriterien uebernommen und persistent gemacht.
   * 
   * @exception FachlicheAusnahme
   *              Ausnahme, bei fehlerhaften Benutzeranforderungen.
   * @see AbstraktDialog#ausfuehren()
   */
  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    // The mask's list replaces the field before saving, so holenKriterien returns what was saved.
    m_KriterienListe = m_Maske.holenKriterien();

    // The catalog passed in is used as is, without a copy, so the change is not isolated from the
    // caller.
    KatalogverwaltungModellFabrik.holenKatalogModell().aktualisierenKriterien(m_Katalog, m_KriterienListe);

    return true;
  }
}
