package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWOListe;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Maske zum Auswählen von Projektattributen.
 */
public class ProjektattributAuswahlMaske extends AbstraktMaske
{
   /** Identifiziert die Maske */
   public static final String ID_MASKE = "ProjektattributAuswahlMaske"; //$NON-NLS-1$
   /** Identifiziert die Spalte für den Namen */
   private static final int SPALTE_NAME = 0;
   /** Identifiziert die Spalte für den Wert */
   private static final int SPALTE_WERT = 1;

   /** Enthält die Attributtabelle */
   private Table m_Attributtabelle;
   /** Die Spalte für die Namen */
   private TableColumn m_SpalteNamen;
   /** Die Spalte für die Werte */
   private TableColumn m_SpalteWerte;

   /**
    * Erzeugt eine Tabelle mit den Projektattributen.
    * 
    * @param elternKomposite Das Elternkomposite
    * @param editierbar Bestimmt, ob die enthaltenen Darstellungselemente
    *           durch den Anwender manipuliert werden können.
    */
   public ProjektattributAuswahlMaske(Composite elternKomposite, boolean editierbar)
   {
      super(ID_MASKE, elternKomposite, editierbar);
      holenLayout().numColumns = 1;
      // Width unit in characters: the table is 3 times 15 = 45 characters wide, with 30 for the
      // name column and 15 for the value column.
      int zeicheBreite = 15;
      int anzahlZeilen = 8;

      m_Attributtabelle = new Table(this, SWT.FULL_SELECTION | SWT.BORDER);
      // Only an editable table reports selection changes. A read-only one takes on the parent's
      // background colour instead.
      if(istEditierbar())
      {
         m_Attributtabelle.addSelectionListener(new SelectionAdapter()
         {
            /**
             * Benachrichtigt die Beobachter über die geänderte Auswahl.
             * 
             * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
             */
            public void widgetSelected(SelectionEvent e)
            {
               // Observers are called with event code 2 and this mask's id.
               benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, holenId());
            }
         });
      }
      else
      {
         m_Attributtabelle.setBackground(elternKomposite.getBackground());
      }
      m_Attributtabelle.setHeaderVisible(true);
      m_Attributtabelle.setLinesVisible(true);
      hinzufuegenKomposite(1, m_Attributtabelle, 3
         * zeicheBreite, anzahlZeilen);

      m_SpalteNamen = new TableColumn(m_Attributtabelle, SWT.LEFT);
      m_SpalteNamen.setText(TextePV.holenText("ProjektattributAuswahlMaske.Name")); //$NON-NLS-1$
      m_SpalteNamen.setWidth(berechnenBreite(2
         * zeicheBreite));

      m_SpalteWerte = new TableColumn(m_Attributtabelle, SWT.LEFT);
      m_SpalteWerte.setText(TextePV.holenText("ProjektattributAuswahlMaske.Wert")); //$NON-NLS-1$
      m_SpalteWerte.setWidth(berechnenBreite(
         1
         * zeicheBreite));
   }

   /**
    * Setzt die anzuzeigenden Projektattribute.
    * 
    * @param projektattribute Die anzuzeigenden Projektattribute
    */
   public void setzenProjektAttribute(ProjektattributWOListe projektattribute)
   {
      // The old rows are removed first, so a null list leaves the table empty.
      m_Attributtabelle.removeAll();
      if(projektattribute!=null)
      {
         for(int i = 0; i < projektattribute.holenAnzahl(); i++)
         {
            ProjektattributWO attribut = projektattribute.holenProjektattribut(i);
            TableItem protokollEintrag = new TableItem(m_Attributtabelle, SWT.NONE);
            
            protokollEintrag.setText(SPALTE_NAME, attribut.holenName());
            // A missing value is shown as an empty cell, because setText would not accept null.
            protokollEintrag.setText(SPALTE_WERT,
               attribut.holenWert()==null?"":attribut.holenWert()); //$NON-NLS-1$                        
            // The attribute object is stored on the row so that holenProjektAttributAuswahl can
            // return it directly.
            protokollEintrag.setData(attribut);
            // Packs the table once per row added; the result is the same as packing once after the
            // loop.
            m_Attributtabelle.pack();
         }
      }
   }

   /**
    * Liefert das in der Tabelle ausgewählte Projektattribut.
    * 
    * @return Das ausgewählte Projektattribut oder <code>null</code>.
    */
   public ProjektattributWO holenProjektAttributAuswahl()
   {
      ProjektattributWO auswahlDatum = null;
      TableItem[] auswahl = m_Attributtabelle.getSelection();

      // If several rows are selected, the last one in the selection array wins; with no selection
      // the method returns null.
      for(int i = 0; i < auswahl.length; i++)
      {
         TableItem eintrag = auswahl[i];
         auswahlDatum = (ProjektattributWO)eintrag.getData();
      }
      return auswahlDatum;
   }
}
