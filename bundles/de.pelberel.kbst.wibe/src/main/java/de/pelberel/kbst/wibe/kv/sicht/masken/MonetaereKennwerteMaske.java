/*
 * Builds a two-column form with four groups (Kapitalwert, Teilkapitalwert HW, Teilkapitalwert NH
 * and Risikowert), each made of a heading, a name field and a description field. setzenKennwerte
 * fills the eight fields from a catalog or clears them, and setzenKennwerteInErzeuger copies the
 * current field texts into a catalog builder. All fields are created in the constructor, so both
 * methods rely on it having completed. Data flows one way in each method: catalog to fields when
 * loading, fields to builder when saving.
 */
package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import org.eclipse.swt.widgets.Composite;

public class MonetaereKennwerteMaske extends AbstraktMaske {
  public final static String ID_MASKE = "MonetaereKennwerteMaske";

  /**
   * Fields come in pairs per group: the Kf field sits beside the Name label and carries the
   * catalog's ...name value, and the Bez field sits beside the Bezeichnung label and carries the
   * ...bezeichnung value.
   */
  private TextEingabeFeld m_KapitalwertKf;

  private TextEingabeFeld m_KapitalwertBez;

  private TextEingabeFeld m_TeilKapitalwHwBez;

  private TextEingabeFeld m_TeilKapitalwNhwBez;

  private TextEingabeFeld m_KapitalwertRisikoBez;

  private TextEingabeFeld m_TeilKapitalwHwKf;

  private TextEingabeFeld m_TeilKapitalwNhwKf;

  private TextEingabeFeld m_KapitalwertRisikoKf;

  public MonetaereKennwerteMaske(Composite parent, boolean editierbar) {
    super(ID_MASKE, parent, editierbar);

    // With two columns, each one-cell label is followed by its one-cell field on the same row,
    // while headings span both cells.
    holenLayout().numColumns = 2;

    // Display width handed to every text field; it is independent of the character limits set
    // below.
    final int breite = 30;

    hinzufuegenUeberschrift(2, TexteKV
        .holenText("MonetaereKennwerteMaske.Kapitalwert"));

    hinzufuegenBeschriftung(1, TexteKV
        .holenText("MonetaereKennwerteMaske.Name"));
    m_KapitalwertKf = hinzufuegenTextfeld(1, false, breite);
    // Names are limited to 30 characters and descriptions to 50, and the same pair of limits is
    // repeated in each group.
    m_KapitalwertKf
        .setzenMaxAnzahlZeichen(30);

    hinzufuegenBeschriftung(1, TexteKV
        .holenText("MonetaereKennwerteMaske.Bezeichnung"));
    m_KapitalwertBez = hinzufuegenTextfeld(1, false, breite);
    m_KapitalwertBez.setzenMaxAnzahlZeichen(
        50);

    // The blank row separates one group from the next; the heading that follows starts a new row.
    hinzufuegenLeerzeile();

    hinzufuegenUeberschrift(2, TexteKV
        .holenText("MonetaereKennwerteMaske.TeilkapitalwertHW"));

    hinzufuegenBeschriftung(1, TexteKV
        .holenText("MonetaereKennwerteMaske.Name"));
    m_TeilKapitalwHwKf = hinzufuegenTextfeld(1, false, breite);
    m_TeilKapitalwHwKf.setzenMaxAnzahlZeichen(
        30);

    hinzufuegenBeschriftung(1, TexteKV
        .holenText("MonetaereKennwerteMaske.Bezeichnung"));
    m_TeilKapitalwHwBez = hinzufuegenTextfeld(1, false, breite);
    m_TeilKapitalwHwBez.setzenMaxAnzahlZeichen(
        50);

    hinzufuegenLeerzeile();

    hinzufuegenUeberschrift(2, TexteKV
        .holenText("MonetaereKennwerteMaske.TeilkapitalwertNH"));

    hinzufuegenBeschriftung(1, TexteKV
        .holenText("MonetaereKennwerteMaske.Name"));
    m_TeilKapitalwNhwKf = hinzufuegenTextfeld(1, false, breite);
    m_TeilKapitalwNhwKf.setzenMaxAnzahlZeichen(
        30);

    hinzufuegenBeschriftung(1, TexteKV
        .holenText("MonetaereKennwerteMaske.Bezeichnung"));
    m_TeilKapitalwNhwBez = hinzufuegenTextfeld(1, false, breite);
    m_TeilKapitalwNhwBez.setzenMaxAnzahlZeichen(
        50);

    hinzufuegenLeerzeile();

    hinzufuegenUeberschrift(2, TexteKV
        .holenText("MonetaereKennwerteMaske.Risikowert"));

    hinzufuegenBeschriftung(1, TexteKV
        .holenText("MonetaereKennwerteMaske.Name"));
    m_KapitalwertRisikoKf = hinzufuegenTextfeld(1, false, breite);
    m_KapitalwertRisikoKf
        .setzenMaxAnzahlZeichen(30);

    hinzufuegenBeschriftung(1, TexteKV
        .holenText("MonetaereKennwerteMaske.Bezeichnung"));
    m_KapitalwertRisikoBez = hinzufuegenTextfeld(1, false, breite);
    m_KapitalwertRisikoBez.setzenMaxAnzahlZeichen(
        50);
  }

  public void setzenKennwerte(KatalogWO katalog) {
    // A null catalog clears every field, so no values from a previously shown catalog remain
    // visible.
    if (katalog == null) {

      m_KapitalwertKf.loeschenText();
      m_KapitalwertBez.loeschenText();

      m_TeilKapitalwHwKf.loeschenText();
      m_TeilKapitalwHwBez.loeschenText();

      m_TeilKapitalwNhwKf.loeschenText();
      m_TeilKapitalwNhwBez.loeschenText();

      m_KapitalwertRisikoKf.loeschenText();
      m_KapitalwertRisikoBez.loeschenText();

    } else {
      // HW values go to the Teilkapitalwert HW group and NH values to the NH group, matching the
      // headings added in the constructor.
      m_KapitalwertKf.setzenText(katalog.holenKapitalwertname());
      m_KapitalwertBez.setzenText(katalog.holenKapitalwertbezeichnung());

      m_TeilKapitalwHwKf.setzenText(katalog.holenTeilkapitalwertnameHW());
      m_TeilKapitalwHwBez.setzenText(katalog
          .holenTeilkapitalwertbezeichnungHW());

      m_TeilKapitalwNhwKf.setzenText(katalog.holenTeilkapitalwertnameNH());
      m_TeilKapitalwNhwBez.setzenText(katalog
          .holenTeilkapitalwertbezeichnungNH());

      m_KapitalwertRisikoKf.setzenText(katalog.holenRisikoname());
      m_KapitalwertRisikoBez.setzenText(katalog.holenRisikobezeichnung());
    }
  }

  /**
   * Mirrors setzenKennwerte in the opposite direction: edits reach the builder only when this is
   * called, and a null erzeuger throws a NullPointerException on the first setter.
   */
  public void setzenKennwerteInErzeuger(IKatalogErzeuger erzeuger) {
    erzeuger.setzenKapitalwertname(m_KapitalwertKf.holenText());
    erzeuger.setzenKapitalwertbezeichnung(m_KapitalwertBez.holenText());

    erzeuger.setzenTeilkapitalwertnameHW(m_TeilKapitalwHwKf.holenText());
    erzeuger.setzenTeilkapitalwertbezeichnungHW(m_TeilKapitalwHwBez
        .holenText());

    erzeuger.setzenTeilkapitalwertnameNH(m_TeilKapitalwNhwKf.holenText());
    erzeuger.setzenTeilkapitalwertbezeichnungNH(m_TeilKapitalwNhwBez
        .holenText());

    erzeuger.setzenRisikoname(m_KapitalwertRisikoKf.holenText());
    erzeuger
        .setzenRisikobezeichnung(m_KapitalwertRisikoBez.holenText());
  }
}
