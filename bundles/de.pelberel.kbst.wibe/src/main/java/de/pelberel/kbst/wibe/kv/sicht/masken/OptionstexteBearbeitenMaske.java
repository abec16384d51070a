/*
 * Edits the option texts for factors 0 to 10 in a two-column table. The constructor creates one
 * fixed row per factor. setzenOptionstexte places an editable text field in the second column of
 * every row and binds the row to the matching OptionstextWO. holenOptionstexte writes the edited
 * texts back into those same objects and returns them. Editor index i always belongs to row i, and
 * before setzenOptionstexte has run there are no editors, so holenOptionstexte returns an empty
 * list.
 */
package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class OptionstexteBearbeitenMaske extends AbstraktMaske {

  public final static String ID_MASKE =
    "OptionstexteBearbeitenMaske";

  /**
   * Column of the editable texts; column 0 shows the factor.
   */
  private final int SPALTE_OPTIONSTEXTE = 1;

  private Table m_Optionstexttabelle;

  /**
   * One TableEditor per row at the row's index, rebuilt on every setzenOptionstexte.
   */
  private List m_TabellenEditoren = new ArrayList();

  public OptionstexteBearbeitenMaske(Composite parent) {
    super(ID_MASKE, parent, true);

    holenLayout().numColumns = 1;

    m_Optionstexttabelle = new Table(this, SWT.BORDER | SWT.H_SCROLL
      | SWT.V_SCROLL | SWT.FULL_SELECTION);
    m_Optionstexttabelle.setHeaderVisible(true);
    m_Optionstexttabelle.setLinesVisible(true);
    hinzufuegenKomposite(1, m_Optionstexttabelle, -1, 12);

    TableColumn spalte = new TableColumn(m_Optionstexttabelle, SWT.LEFT);
    spalte.setText(
      TexteKV.holenText("OptionstexteBearbeitenMaske.Faktoren"));
    spalte.setWidth(berechnenBreite(8));
    spalte.setResizable(true);

    spalte = new TableColumn(m_Optionstexttabelle, SWT.LEFT);
    spalte.setText(
      TexteKV.holenText("OptionstexteBearbeitenMaske.Optionstexte"));
    spalte.setWidth(berechnenBreite(30));
    spalte.setResizable(true);

    // Eine Zeile je Faktor von 0 bis 10
    for (int i = 0; i <= 10; i++) {
      TableItem zeile = new TableItem(m_Optionstexttabelle, SWT.NONE);
      // The factor is stored as text; setzenOptionstexte parses it back with Integer.valueOf to
      // check it against the option text.
      zeile.setText(0, String.valueOf(i));
    }
  }

  public int berechnenHoehe(int anzahlZeilen) {
    // Falls back to the base calculation while the table field is still null; afterwards the
    // height is item height times rows, e.g. 20 px times 12 rows gives 240.
    if (m_Optionstexttabelle == null) {
      return super.berechnenHoehe(anzahlZeilen);
    }

    return m_Optionstexttabelle.getItemHeight() * anzahlZeilen;
  }

  public void setzenOptionstexte(OptionstextWOListe liste) {
    final TableItem[] zeilen = m_Optionstexttabelle.getItems();
    // Preconditions are exactly 11 rows and a non-null list; a failing jface Assert throws an
    // AssertionFailedException.
    Assert.isTrue(zeilen.length == 11,
      getClass() + ":setzenOptionstexte:Anzahl Optionstexte=" + zeilen.length);

    Assert.isNotNull(liste, getClass() + ":setzenOptionstexte:liste");

    // Old editor controls are disposed first, so repeated calls do not stack text fields in the
    // same cells.
    Iterator it = m_TabellenEditoren.iterator();
    while (it.hasNext()) {
      TableEditor editor = (TableEditor) it.next();
      editor.getEditor().dispose();
    }
    m_TabellenEditoren.clear();

    final ArrayList aList = new ArrayList();

    for (int i = 0; i < zeilen.length; i++) {
      // The list must supply an entry for each index 0 to 10 whose factor equals that row's
      // factor, i.e. ordered by factor starting at 0.
      OptionstextWO optionstext = liste.holenOptionstext(i);

      Assert.isNotNull(optionstext,
        getClass() + ":setzenOptionstexte:optionstext");

      final int faktor = Integer.valueOf(zeilen[i].getText(0)).intValue();

      Assert.isTrue(faktor == optionstext.holenFaktor().intValue(),
        getClass() + ":setzenOptionstexte:" + faktor + "<>"
          + optionstext.holenFaktor());

      final TableEditor editor = new TableEditor(m_Optionstexttabelle);
      final TextEingabeFeld feld =
        new TextEingabeFeld(m_Optionstexttabelle, SWT.NONE, true);
      feld.setzenText(optionstext.holenBezeichnung());
      feld.setzenMaxAnzahlZeichen(255);

      // grabHorizontal makes the text field fill the whole cell width.
      editor.grabHorizontal = true;
      editor.setEditor(feld, zeilen[i], SPALTE_OPTIONSTEXTE);

      m_TabellenEditoren.add(i, editor);

      aList.add(feld);
      // The row keeps the object so holenOptionstexte can write the edited text back into the same
      // instance.
      zeilen[i].setData(optionstext);
    }


    Iterator aIt = aList.iterator();
    Control[] cs = new Control[aList.size()];
    int z1 = 0;
    while (aIt.hasNext()) {
      cs[z1] = ((AbstraktEingabeFeld) aIt.next());
      z1++;
    }
    // The tab order follows the row order, so Tab moves from factor 0 down to factor 10.
    m_Optionstexttabelle.setTabList(cs);
  }

  public OptionstextWOListe holenOptionstexte() {
    final OptionstextWOListe liste = new OptionstextWOListe();

    final TableItem[] zeilen = m_Optionstexttabelle.getItems();

    // Bounded by both rows and editors, so no editor is read before setzenOptionstexte has created
    // them.
    for (int i = 0; i < zeilen.length && i < m_TabellenEditoren.size(); i++) {

      TextEingabeFeld feld =
        (TextEingabeFeld) ((TableEditor) m_TabellenEditoren.get(i)).getEditor();

      Assert.isNotNull(feld,
        getClass() + ":holenOptionstexte:tab-TabellenEditor");

      final String text_neu = feld.holenText();

      final OptionstextWO wo = (OptionstextWO) zeilen[i].getData();

      // The objects passed to setzenOptionstexte are changed in place, and the returned list holds
      // those same instances.
      wo.setzenBezeichnung(text_neu);

      liste.hinzufuegen(wo);
    }

    return liste;
  }
}
