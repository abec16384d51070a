/*
 * Shows a catalogue's header data above two key-figure tables: a monetary table with four fixed
 * rows and a qualitative table with one row per qualitative main group. The superclass gets false
 * as its third argument, and istEditierbar() decides the table backgrounds and is handed to the
 * header mask. The constructor builds everything in one column and writes only the fixed labels
 * into column 0 of the monetary rows. setzenKatalog later fills columns 1 and 2 of those rows and
 * rebuilds the qualitative table. The monetary table must keep exactly four rows, because
 * setzenKatalog reads them by index and asserts the count.
 */
package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class KatalogdatenAnzeigenMaske extends AbstraktMaske {

  public static final String ID_MASKE = "KatalogdatenAnzeigenMaske"; 

  private KatalogKopfdatenMaske m_Kopfdaten;
  private Table m_MonetaereKennwerte;
  private Table m_QualitativeKennwerte;
  
  public KatalogdatenAnzeigenMaske(Composite parent) {
    super(ID_MASKE, parent, false);
    
    // With a single layout column, the header mask, the headings and both tables are stacked from
    // top to bottom.
    holenLayout().numColumns=1;
    
    TableColumn spalte;

    // Both tables use these widths, so their columns line up under each other. The description
    // column (30) is twice as wide as the label and name columns (15 each) after berechnenBreite
    // converts the units.
    int[] breiten = {15, 15, 30};
    // All six columns are created with a fixed width.
    boolean vergroesserbar = false;
    
    /////////////////////////////////////////////////////////////////////////////////
    // Katalogkopfdaten
    /////////////////////////////////////////////////////////////////////////////////
    m_Kopfdaten = new KatalogKopfdatenMaske(this,istEditierbar());
    hinzufuegenKomposite(1, m_Kopfdaten,-1, -1);
    
    /////////////////////////////////////////////////////////////////////////////////
    // monetäre Kennwerte
    /////////////////////////////////////////////////////////////////////////////////
    hinzufuegenUeberschrift(1, TexteKV.holenText("KatalogdatenAnzeigenMaske.MonetaereKennwerte"));
    m_MonetaereKennwerte = new Table(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
    // When the mask is not editable, the table takes its parent's background, so it blends into
    // the panel instead of looking like an input area.
    if(!istEditierbar() )
      m_MonetaereKennwerte.setBackground(parent.getBackground());
    
    m_MonetaereKennwerte.setHeaderVisible(true);
    m_MonetaereKennwerte.setLinesVisible(true);
    
    // Column 0 holds the row's fixed label, column 1 the key figure's name and column 2 its
    // description. setzenKatalog writes only columns 1 and 2.
    spalte = new TableColumn(m_MonetaereKennwerte, SWT.LEFT);
    spalte.setText(TexteKV.holenText("KatalogdatenAnzeigenMaske.Kennwerte"));
    spalte.setWidth(berechnenBreite(breiten[0]));
    spalte.setResizable(vergroesserbar);
    spalte = new TableColumn(m_MonetaereKennwerte, SWT.LEFT);
    spalte.setText(TexteKV.holenText("KatalogdatenAnzeigenMaske.Kennwertname"));
    spalte.setWidth(berechnenBreite(breiten[1]));
    spalte.setResizable(vergroesserbar);
    spalte = new TableColumn(m_MonetaereKennwerte, SWT.LEFT);
    spalte.setText(TexteKV.holenText("KatalogdatenAnzeigenMaske.Kennwertbezeichnung"));
    spalte.setWidth(berechnenBreite(breiten[2]));
    spalte.setResizable(vergroesserbar);

    // The four rows are created in a fixed order: index 0 Kapitalwert, 1 TeilkapitalwertHW, 2
    // TeilkapitalwertNH, 3 Risikokapitalwert. setzenKatalog depends on exactly this order.
    TableItem zeile = new TableItem(m_MonetaereKennwerte, SWT.NONE);
    zeile.setText(0,TexteKV.holenText("KatalogdatenAnzeigenMaske.Kapitalwert"));
    zeile = new TableItem(m_MonetaereKennwerte, SWT.NONE);
    zeile.setText(0,TexteKV.holenText("KatalogdatenAnzeigenMaske.TeilkapitalwertHW"));
    zeile = new TableItem(m_MonetaereKennwerte, SWT.NONE);
    zeile.setText(0,TexteKV.holenText("KatalogdatenAnzeigenMaske.TeilkapitalwertNH"));
    zeile = new TableItem(m_MonetaereKennwerte, SWT.NONE);
    zeile.setText(0,TexteKV.holenText("KatalogdatenAnzeigenMaske.Risikokapitalwert"));
    
    hinzufuegenKomposite(1,m_MonetaereKennwerte);

    /////////////////////////////////////////////////////////////////////////////////
    // qualitative Kennwerte
    /////////////////////////////////////////////////////////////////////////////////
    hinzufuegenUeberschrift(1, TexteKV.holenText("KatalogdatenAnzeigenMaske.QualitativeKennwerte"));
    // This table is set up like the monetary one, but no rows are created here, because they
    // depend on the catalogue and are added in setzenKatalog.
    m_QualitativeKennwerte = new Table(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
    if(!istEditierbar() )
      m_QualitativeKennwerte.setBackground(parent.getBackground());
    
    m_QualitativeKennwerte.setHeaderVisible(true);
    m_QualitativeKennwerte.setLinesVisible(true);
    spalte = new TableColumn(m_QualitativeKennwerte, SWT.LEFT);
    spalte.setText(TexteKV.holenText("KatalogdatenAnzeigenMaske.Hauptgruppen"));
    spalte.setWidth(berechnenBreite(breiten[0]));
    spalte.setResizable(vergroesserbar);
    spalte = new TableColumn(m_QualitativeKennwerte, SWT.LEFT);
    spalte.setText(TexteKV.holenText("KatalogdatenAnzeigenMaske.Kennwertname"));
    spalte.setWidth(berechnenBreite(breiten[1]));
    spalte.setResizable(vergroesserbar);
    spalte = new TableColumn(m_QualitativeKennwerte, SWT.LEFT);
    spalte.setText(TexteKV.holenText("KatalogdatenAnzeigenMaske.Kennwertbezeichnung"));
    spalte.setWidth(berechnenBreite(breiten[2]));
    spalte.setResizable(vergroesserbar);

    hinzufuegenKomposite(1,m_QualitativeKennwerte);
  }
  
  /**
   * Once the monetary table exists, the height is its row height times the row count; for example,
   * 4 rows at an item height of 18 give 72. While the field is still null, the superclass computes
   * the height.
   */
  public int berechnenHoehe(int anzahlZeilen) {
    return (m_MonetaereKennwerte == null) ? super.berechnenHoehe(anzahlZeilen) : 
                                      m_MonetaereKennwerte.getItemHeight() * anzahlZeilen;
  }
  
  /**
   * A null catalogue is passed on to the header mask as well and empties every data cell of both
   * tables.
   */
  public void setzenKatalog(KatalogWO katalog) {
    m_Kopfdaten.setzenKatalogkopfdaten(katalog);
    
    TableItem[] zeilen = m_MonetaereKennwerte.getItems();
    
    // This guards the index-based writes below: any row count other than four fails the assertion
    // before a cell is touched.
    Assert.isTrue(zeilen.length == 4, this.getClass() + 
                  ":setzenKatalog:Anzahl Zeilen<>4:" + zeilen.length);
    
    // Only columns 1 and 2 are cleared, so the fixed labels in column 0 stay visible.
    if( katalog == null ) {
      zeilen[0].setText(1,""); zeilen[0].setText(2,"");  
      zeilen[1].setText(1,""); zeilen[1].setText(2,"");  
      zeilen[2].setText(1,""); zeilen[2].setText(2,"");  
      zeilen[3].setText(1,""); zeilen[3].setText(2,"");
    } else {
      // Each null getter result becomes an empty string, because SWT's TableItem.setText rejects a
      // null string with an IllegalArgumentException.
      zeilen[0].setText(1,katalog.holenKapitalwertname() == null ? "" : katalog.holenKapitalwertname());  
      zeilen[0].setText(2,katalog.holenKapitalwertbezeichnung() == null ? "" : katalog.holenKapitalwertbezeichnung() );  
      zeilen[1].setText(1,katalog.holenTeilkapitalwertnameHW() == null ? "" : katalog.holenTeilkapitalwertnameHW());  
      zeilen[1].setText(2,katalog.holenTeilkapitalwertbezeichnungHW() == null ? "" : katalog.holenTeilkapitalwertbezeichnungHW());  
      zeilen[2].setText(1,katalog.holenTeilkapitalwertnameNH() == null ? "" : katalog.holenTeilkapitalwertnameNH());  
      zeilen[2].setText(2,katalog.holenTeilkapitalwertbezeichnungNH() == null ? "" : katalog.holenTeilkapitalwertbezeichnungNH());  
      zeilen[3].setText(1,katalog.holenRisikoname() == null ? "" : katalog.holenRisikoname());  
      zeilen[3].setText(2,katalog.holenRisikobezeichnung() == null ? "" : katalog.holenRisikobezeichnung());  
    }
    
    // The table is emptied first, so rows from a previously shown catalogue never remain. For a
    // null catalogue it stays empty.
    m_QualitativeKennwerte.removeAll();
    if(katalog != null ) {
      HauptgruppeWOListe liste = katalog.holenHauptgruppen();
  
      // Only qualitative groups produce rows, in list order. For example, a list of
      // [non-qualitative, qualitative A, qualitative B] yields two rows, A then B.
      for(int i=0;i<liste.holenAnzahl() ;i++) {
        HauptgruppeWO hauptgruppe = liste.holenHauptgruppe(i);
        if(hauptgruppe.istQualitativ() ) {
          // This cast relies on istQualitativ() returning true only for QualitativeHauptgruppeWO
          // instances; otherwise it throws a ClassCastException.
          QualitativeHauptgruppeWO qhg = (QualitativeHauptgruppeWO)hauptgruppe;
          TableItem zeile = new TableItem(m_QualitativeKennwerte,SWT.NONE);
          zeile.setText(0,qhg.holenBezeichnung()==null? "" : qhg.holenBezeichnung());  
          zeile.setText(1,qhg.holenKennwertname()==null? "" : qhg.holenKennwertname());  
          zeile.setText(2,qhg.holenKennwertbezeichnung()== null ? "" : qhg.holenKennwertbezeichnung());  
        }
      }
    }
  }
}
