/*
 * Shows project attributes as a two-column table of name and value. In editable mode, each value
 * cell gets its own text field, placed over the cell by a TableEditor. holenProjektAttribute later
 * reads those fields back into the attribute objects. Each row keeps two things: its attribute as
 * the item's default data, and its editor under the key "EDITORWERT". The list felder holds every
 * editor so that the next call to setzenProjektAttribute can dispose of them. Only the editable
 * branch creates the editors that holenProjektAttribute reads.
 */
package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWOListe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Maske zum Bearbeiten von Projektattributen.
 */
public class ProjektattributeMaske extends AbstraktMaske
{
   /** Identifiziert die Maske */
   public static final String ID_MASKE = "ProjektattributeMaske"; //$NON-NLS-1$
   /** Identifiziert die Spalte für den Namen */
   private static final int SPALTE_NAME = 0;
   /** Identifiziert die Spalte für den Wert */
   private static final int SPALTE_WERT = 1;
   /** Identifiziert das Eingabefeld für die Werte */
   private static final String ID_FELD = ID_MASKE + ".Editor"; //$NON-NLS-1$

   /** Enthält die Attributtabelle */
   private Table m_Tabelle;
   /** Die Spalte für die Namen */
   private TableColumn m_SpalteNamen;
   /** Die Spalte für die Werte */
   private TableColumn m_SpalteWerte;

   /** Enthält die einzelnen Editierfelder der Attributwerte */
   private List felder = new ArrayList();

   /**
    * Erzeugt eine Tabelle mit den Projektattributen.
    * 
    * @param elternKomposite Das Elternkomposite
    * @param bearbeitbar Bestimmt, ob die Attribute bearbeitbar sind
    */
   public ProjektattributeMaske(Composite elternKomposite,
      boolean bearbeitbar)
   {
      super(ID_MASKE, elternKomposite, bearbeitbar);
      holenLayout().numColumns = 1;

      int zeichenZahl = 60;
      m_Tabelle = new Table(this, SWT.FULL_SELECTION | SWT.BORDER);
      // Only an editable table tells observers about selection changes. A read-only one takes the
      // parent's background instead, so it looks passive.
      if(istEditierbar())
      {
         m_Tabelle.addSelectionListener(new SelectionAdapter()
         {
            /**
             * Benachrichtigt die Beobachter über die geänderte Auswahl.
             * 
             * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
             */
            public void widgetSelected(SelectionEvent e)
            {
               benachrichtigenBeobachter(
                  EINTRAG_AUSGEWAEHLT,
                  holenId());
            }
         });
      }
      else
      {
         m_Tabelle.setBackground(elternKomposite.getBackground());
      }
      m_Tabelle.setHeaderVisible(true);
      m_Tabelle.setLinesVisible(true);
      hinzufuegenKomposite(
         1,
         m_Tabelle,
         -1,
         -1);

      m_SpalteNamen = new TableColumn(m_Tabelle, SWT.LEFT);
      m_SpalteNamen.setText(TextePV
         .holenText("ProjektattributeMaske.Name")); //$NON-NLS-1$
      // The 60 characters are split evenly, so each column gets the width that berechnenBreite
      // computes for 30 characters.
      m_SpalteNamen.setWidth(berechnenBreite(zeichenZahl / 2));

      m_SpalteWerte = new TableColumn(m_Tabelle, SWT.LEFT);
      m_SpalteWerte.setText(TextePV
         .holenText("ProjektattributeMaske.Wert")); //$NON-NLS-1$
      m_SpalteWerte.setWidth(berechnenBreite(zeichenZahl / 2));
   }

   /**
    * Liefert die Projektattribute mit den eingegebenen Werten.
    * 
    * @return Die Projektattribute mit den eingegebenen Werten.
    */
   public ProjektattributWOListe holenProjektAttribute()
   {
      ProjektattributWOListe ergebnis = new ProjektattributWOListe();
      // Walks over all rows, not just the selected ones, so the result has one entry per row in
      // table order.
      TableItem[] auswahl = m_Tabelle.getItems();

      for(int i = 0; i < auswahl.length; i++)
      {
         TableItem eintrag = auswahl[i];
         ProjektattributWO datum =
            (ProjektattributWO)eintrag.getData();
         // Expects the TableEditor stored under this key by the editable branch of
         // setzenProjektAttribute.
         TableEditor editor = (TableEditor)eintrag.getData("EDITORWERT"); //$NON-NLS-1$
         TextEingabeFeld feld = (TextEingabeFeld)editor.getEditor();
         // Writes the typed text into the same attribute object that was stored on the row. The
         // objects passed to setzenProjektAttribute are therefore changed in place.
         datum.setzenWert(feld.holenText());
         ergebnis.hinzufuegen(datum);
      }
      return ergebnis;
   }

   /**
    * Setzt die aktuellen Projektattribute
    * 
    * @param projektattribute Die aktuellen Projektattribute
    */
   public void setzenProjektAttribute(ProjektattributWOListe projektattribute)
   {
      // removeAll clears only the table items. The text fields are separate controls created on
      // the table, so they are disposed of below through felder.
      m_Tabelle.removeAll();
      if(istEditierbar())
      {
         Iterator it = felder.iterator();
         while(it.hasNext())
         {
            TableEditor eintrag = (TableEditor)it.next();
            eintrag.getEditor().dispose();
         }
         // Emptying the list keeps disposed editors out of the tab order and out of the next
         // refill.
         felder.clear();

         if(projektattribute!=null)
         {
            for(int i = 0; i < projektattribute.holenAnzahl(); i++)
            {
               ProjektattributWO attribut =
                  projektattribute.holenProjektattribut(i);
               TableItem protokollEintrag =
                  new TableItem(m_Tabelle, SWT.NONE);

               protokollEintrag.setText(SPALTE_NAME, attribut.holenName());

               TableEditor spaltenEditor = new TableEditor(m_Tabelle);
               TextEingabeFeld tAbschnittE =
                  new TextEingabeFeld(m_Tabelle, SWT.NONE, false);
               // Each value field accepts at most 255 characters.
               tAbschnittE.setzenMaxAnzahlZeichen(255);
               tAbschnittE.setzenText(attribut.holenWert());
               // grabHorizontal makes the text field take the full width of the value cell.
               spaltenEditor.grabHorizontal = true;
               spaltenEditor.setEditor(
                  tAbschnittE,
                  protokollEintrag,
                  SPALTE_WERT);
               // Stores the editor on its row so holenProjektAttribute can find each row's field
               // without relying on the order of felder.
               protokollEintrag.setData("EDITORWERT", //$NON-NLS-1$
                  spaltenEditor);
               felder.add(spaltenEditor);
               protokollEintrag.setData(attribut);
            }
            // felder was filled in row order, so the tab list lets Tab move from value field to
            // value field down the table. For example, three attributes give an array of three
            // fields in rows 0, 1 and 2.
            Iterator it2 = felder.iterator();
            Control[] cs = new Control[felder.size()];
            int z = 0;
            while(it2.hasNext())
            {
               TableEditor eintrag = (TableEditor)it2.next();
               Control c = eintrag.getEditor();
               cs[z] = c;
               z++;
            }
            m_Tabelle.setTabList(cs);
         }
      }
      else
      {
         // Read-only rows get plain text with no editors, and a null value is shown as an empty
         // string.
         if(projektattribute!=null)
         {
            for(int i = 0; i < projektattribute.holenAnzahl(); i++)
            {
               ProjektattributWO attribut = projektattribute.holenProjektattribut(i);
               TableItem protokollEintrag = new TableItem(m_Tabelle, SWT.NONE);
               
               protokollEintrag.setText(SPALTE_NAME, attribut.holenName());
               protokollEintrag.setText(SPALTE_WERT,
                  attribut.holenWert()==null?"":attribut.holenWert()); //$NON-NLS-1$                        
               protokollEintrag.setData(attribut);
            }
         }
      }
   }
}
