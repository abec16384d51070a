/*
 * Edits the monetary criteria of one catalog: a criterion list at the top, cost/benefit buttons, a
 * description field, a reference table selection and an information text. The mask observes its
 * two selection sub-masks. When the chosen criterion changes, benachrichtigen first writes the
 * form back into the previously chosen criterion (if editable) and records it as changed, then
 * loads the newly chosen one into the form. setzenKriterien and setzenRichtwerttabellen must fill
 * the lists before selections can happen, and holenKriterien returns the recorded criteria after
 * forcing a final write-back.
 */
package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.MehrZeilenTextEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.InformationsTextWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumIO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIO;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIOListe;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class MonetaereKriterienBearbeitenMaske extends AbstraktMaske {

  public static final String ID_MASKE =
    "MonetaereKriterienBearbeitenMaske";

  public static final String ID_BEZEICHNUNG =
    "MonetaereKriterienBearbeitenMaske.Bezeichnung";

  public static final String ID_RICHTWERTTABELLE =
    "MonetaereKriterienBearbeitenMaske.Richtwerttabelle";

  private final int BREITE = 30;

  private final int HOEHE = 8;

  /**
   * Placeholder placed first in the table list so that "no table" can be chosen; choosing it
   * stores null on the criterion, and a null table is shown as this entry again. Matching uses
   * equals.
   */
  private final RichtwerttabelleIO LEERERICHTWERTTABELLE =
    new RichtwerttabelleIO(null, new Date(), "");

  private Label m_Hauptgruppe;

  private KriteriumAuswahlMaske m_KriteriumAuswahlMaske;

  private Button m_Kostenkriterium;

  private Button m_Nutzenkriterium;

  private TextEingabeFeld m_Bezeichnung;

  private RichtwerttabelleAuswahlMaske m_RichtwerttabelleAuswahlMaske;

  private MehrZeilenTextEingabeFeld m_Information;

  private KatalogWO m_Katalog;

  /**
   * List entry of the current selection; m_Kriterium is the catalog object looked up for it, and
   * the two are always replaced together.
   */
  private KriteriumIO m_Auswahl;

  private MonetaeresKriteriumWO m_Kriterium;

  /**
   * Criteria that went through at least one write-back. Being a set, a criterion edited several
   * times is returned once, and iteration order is unspecified.
   */
  private HashSet m_Aenderungen = new HashSet();

  public MonetaereKriterienBearbeitenMaske(Composite parent, KatalogWO katalog) {
    super(ID_MASKE, parent, true);

    m_Katalog = katalog;

    holenLayout().numColumns = 2;

    // Empty first-column label that later shows the main group's description.
    m_Hauptgruppe = hinzufuegenLeerfeld(1);

    m_KriteriumAuswahlMaske = new KriteriumAuswahlMaske(this, -1, -1);
    // Selecting a row in the criterion list calls benachrichtigen with
    // KriteriumAuswahlMaske.ID_MASKE.
    m_KriteriumAuswahlMaske.anmeldenBeobachter(this);
    hinzufuegenKomposite(2, m_KriteriumAuswahlMaske, -1, HOEHE);

    hinzufuegenLeerzeile();

    // Only the Kostenkriterium state is read when saving; on load both buttons are set to opposite
    // values.
    m_Kostenkriterium =
      hinzufuegenSchaltknopf(1, TexteKV
        .holenText("MonetaereKriterienBearbeitenMaske.Kostenkriterium"));

    m_Nutzenkriterium =
      hinzufuegenSchaltknopf(1, TexteKV
        .holenText("MonetaereKriterienBearbeitenMaske.Nutzenkriterium"));

    hinzufuegenLeerzeile();

    hinzufuegenBeschriftung(
      1, TexteKV.holenText("MonetaereKriterienBearbeitenMaske.Bezeichnung"));
    m_Bezeichnung = hinzufuegenTextfeld(1, false, BREITE);
    m_Bezeichnung.setzenMaxAnzahlZeichen(255);

    m_RichtwerttabelleAuswahlMaske =
      new RichtwerttabelleAuswahlMaske(this, -1, -1);
    // Choosing a table reaches benachrichtigen, which matches it by the literal name
    // "RichtwerttabelleAuswahlMaske".
    m_RichtwerttabelleAuswahlMaske.anmeldenBeobachter(this);
    hinzufuegenKomposite(2, m_RichtwerttabelleAuswahlMaske, -1,
      5);

    hinzufuegenBeschriftung(
      2, TexteKV.holenText("MonetaereKriterienBearbeitenMaske.Information"));
    m_Information =
      hinzufuegenMehrzeilenTextfeld(2, BREITE, HOEHE);
  }

  public KriteriumWOListe holenKriterien() {
    // Uebernimmt die Eingaben zum aktuell ausgewaehlten Kriterium
    benachrichtigen(2,
      KriteriumAuswahlMaske.ID_MASKE);

    // Contains only criteria that were written back; a catalog whose criteria were never selected
    // yields an empty list.
    KriteriumWOListe liste = new KriteriumWOListe();

    for (Iterator aIt = m_Aenderungen.iterator(); aIt.hasNext();) {
      KriteriumWO krit = (KriteriumWO) aIt.next();

      liste.hinzufuegen(krit);
    }

    return liste;
  }

  public void setzenHauptgruppe(HauptgruppeWO hauptgruppe) {
    m_Hauptgruppe.setText(
      (hauptgruppe == null) ? "" : hauptgruppe.holenBezeichnung());
  }

  public void setzenKriterien(KriteriumWOListe kriterien) {
    // The catalog turns the criterion objects into list entries, so m_Katalog must be non-null
    // here.
    m_KriteriumAuswahlMaske.setzenKriterien(
      m_Katalog.holenKriterieninfos(kriterien));
  }

  public void setzenRichtwerttabellen(
    RichtwerttabelleIOListe richtwerttabellen) {
    // The placeholder always sits at index 0 ahead of the given tables in their order, e.g. 3
    // tables give a list of 4 entries.
    final RichtwerttabelleIOListe liste = new RichtwerttabelleIOListe();

    liste.hinzufuegen(LEERERICHTWERTTABELLE);

    for (int i = 0; i < richtwerttabellen.holenAnzahl(); i++) {
      liste.hinzufuegen(richtwerttabellen.holenRichtwerttabelleInfo(i));
    }

    m_RichtwerttabelleAuswahlMaske.setzenRichtwerttabellenInfos(liste);
  }

  public int berechnenHoehe(int anzahlZeichen) {
    return m_KriteriumAuswahlMaske.berechnenHoehe(anzahlZeichen);
  }

  public void benachrichtigen(int nachricht, String name) {
    switch (nachricht) {
      case EINTRAG_AUSGEWAEHLT:

        if (KriteriumAuswahlMaske.ID_MASKE.equals(name)) {

          // Write-back step. It must run before m_Auswahl and m_Kriterium are replaced below;
          // otherwise the form contents would land on the newly selected criterion.
          if (m_Kriterium != null && istEditierbar()) {

            m_Kriterium.setzenKostenKriterium(
              m_Kostenkriterium.getSelection());
            m_Kriterium.setzenBezeichnung(m_Bezeichnung.holenText());

            // The list entry's description is updated as well, and aendernTextVonEintrag refreshes
            // its row so the list shows the edited text.
            m_Auswahl.setzenBezeichnung(m_Bezeichnung.holenText());

            final RichtwerttabelleIO auswahlTabelle =
              m_RichtwerttabelleAuswahlMaske.holenRichtwerttabelleInfo();

            m_Kriterium.setzenRichtwertTabelle(
              (LEERERICHTWERTTABELLE.equals(auswahlTabelle))
              ? null : auswahlTabelle);

            // An existing information object is reused; otherwise one is created, so every
            // written-back criterion has information, possibly with empty text.
            if (m_Kriterium.holenInformation() != null) {
              m_Kriterium.holenInformation().setzenText(
                m_Information.holenText());
            } else {
              InformationsTextWO info =
                new InformationsTextWO(m_Information.holenText());

              m_Kriterium.setzenInformation(info);
            }

            m_KriteriumAuswahlMaske.aendernTextVonEintrag(m_Auswahl);

            m_Aenderungen.add(m_Kriterium);
          }

          m_Auswahl = m_KriteriumAuswahlMaske.holenKriterium();

          m_Kriterium = (MonetaeresKriteriumWO) m_Katalog.holenKriterium(
            m_Auswahl);

          // Without a selection the form falls back to defaults: cost selected, empty description,
          // the placeholder table and empty information.
          if (m_Auswahl != null) {

            m_Kostenkriterium.setSelection(m_Kriterium.istKosten());
            m_Nutzenkriterium.setSelection(!m_Kriterium.istKosten());

            m_Bezeichnung.setzenText(m_Auswahl.holenBezeichnung());

            final RichtwerttabelleIO richtwerttabelle =
              m_Kriterium.holenRichtwertTabelle();

            m_RichtwerttabelleAuswahlMaske.setzenRichtwerttabellenauswahl(
              (richtwerttabelle == null) ? LEERERICHTWERTTABELLE
                : richtwerttabelle);

            if (m_Kriterium.holenInformation() != null) {
              m_Information.setzenText(
                m_Kriterium.holenInformation().holenText());
            } else {
              m_Information.setzenText("");
            }
          } else {
            m_Kostenkriterium.setSelection(true);
            m_Nutzenkriterium.setSelection(false);

            m_Bezeichnung.setzenText("");

            m_RichtwerttabelleAuswahlMaske.setzenRichtwerttabellenauswahl(
              LEERERICHTWERTTABELLE);

            m_Information.setzenText("");
          }
        } else if ("RichtwerttabelleAuswahlMaske".equals(name)) {
          // Choosing a table is stored on the current criterion at once, independent of the
          // write-back done when the criterion changes.
          if (m_Kriterium != null && istEditierbar()) {
            final RichtwerttabelleIO richtwerttabelle =
              m_RichtwerttabelleAuswahlMaske.holenRichtwerttabelleInfo();

            m_Kriterium.setzenRichtwertTabelle(
              (LEERERICHTWERTTABELLE.equals(richtwerttabelle))
              ? null : richtwerttabelle);
          }
        }
        break;

      default:
        break;
    }
  }
}
