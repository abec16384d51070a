/*
 * Shows a calculation sheet as an SWT table with one table row per sheet row and a final sums row,
 * and lets each value be edited in place. erzeugenRechenblattTabelle must run first. It builds the
 * columns from the first sheet row, places one text field plus a count, HW-amount and NH-amount
 * field per cell into the table through TableEditors, and stores each row's fields and data
 * objects on its TableItem. Focus listeners drive the flow: gaining focus records the selected row
 * and toggles the parent's formula button, and losing focus writes every field back into the sheet
 * object and recomputes the sums. The parent composite must be a RechenblattMaske.
 */
package de.pelberel.kbst.wibe.berechnungen.sicht.masken;

import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.RechenblattzeileWO;
import de.pelberel.kbst.wibe.RechenblattzeileWOListe;
import de.pelberel.kbst.wibe.RechenblattzelleWO;
import de.pelberel.kbst.wibe.RechenblattzelleWOListe;
import de.pelberel.kbst.wibe.basis.swt.AbstraktEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.BetragEingabefeld;
import de.pelberel.kbst.wibe.basis.swt.FliessZahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Anzeige des Detaillierungsrechenblatts mit einzelnen
 * Rechenblattzeilen und -zellen in Listenform. Die Maske wird dynamisch mit der
 * Listenbreite erzeugt.
 *  
 */
public class RechenblattTabelleMaske extends AbstraktMaske
{
  /**
   * Symbolischer Name für diese Maske
   */
  public static final String ID_MASKE = "RechenblattTabelleMaske";

  /**
   * Schlüssel zur Identifizierung der ausgewählten Zeile der Fachliste
   */
  public static final String ID_ZEILENAUSWAHL = "RechenblattTabelleMaskeZeilenAuswahl";

  /**
   * Identifikation für die Eingabefelder in einer Tabellenzelle mit Anzahlen
   */
  private static final String FELD_ANZAHL = "FeldAnzahl";

  /**
   * Identifikation für die Eingabefelder in einer Tabellenzelle mit
   * haushaltswirksamen Beträgen
   */
  private static final String FELD_BetragHW = "FeldBetragHW";

  /**
   * Identifikation für die Eingabefelder in einer Tabellenzelle mit
   * haushaltsneutralen Beträgen
   */
  private static final String FELD_BETRAGNH = "FeldBetragNH";

  /**
   * Tabelle, die alle Datensätze und Zellen des Detaillierungsrechenblatts
   * anzeigt
   */
  private Table m_RechenblattTabelle;

  /**
   * Datenobjekt des Rechenblatts
   */
  private RechenblattWO m_Rechenblatt;

  /**
   * Index der ausgewählten Listenzeile
   */
  private Integer m_ZeilenAuswahl = null;

  /**
   * Zuordnung der Eingabefelder zum Index ihrer Tabellenzeile
   */
  private HashMap m_Felder = new HashMap();

  /**
   * Editoren für die Bearbeitungszelle
   */
  private List m_Editoren = new ArrayList();

  /**
   * Index j of the cell whose amount field last lost focus; stays null until that happens.
   */
  Integer zellenAuswahl = null;
  
  /**
   * Year of that cell, taken from the field itself; 0 before any amount field has lost focus.
   */
  int ausgewaehltesJahr;
  
  /**
   * true when the field last left was an HW amount, false for NH or before any amount field was
   * left.
   */
  boolean ausgewaehltHW;
  
  /**
   * Durch den Konstruktor werden alle GUI-Elemente erzeugt und initialisiert.
   * 
   * @param parent
   *          Parent GUI Element dieser Maske
   * @param editierbar
   *          editierbar?
   */
  public RechenblattTabelleMaske(Composite parent, boolean editierbar)
  {
    // The mask is registered under ID_MASKE and keeps the editable flag that the table style below
    // depends on.
    super(ID_MASKE, parent, editierbar);
    // A single grid column lets the table take the whole width together with FILL_BOTH below.
    holenLayout().numColumns = 1;

    // Full-row selection is used only in editable mode; otherwise the table has just a border.
    m_RechenblattTabelle = new Table(this, SWT.BORDER | (istEditierbar() ? SWT.FULL_SELECTION : SWT.NONE));
    m_RechenblattTabelle.setEnabled(true);
    m_RechenblattTabelle.setHeaderVisible(true);
    m_RechenblattTabelle.setLinesVisible(true);
    m_RechenblattTabelle.setLayoutData( new GridData( GridData.FILL_BOTH));
  }

  /**
   * Erzeugen des Detaillierungsrechenblatts mit allen Zeilen und Zellen.
   * 
   * @param rechenblatt
   *          Datenobjekt des Rechenblatts
   */
  public void erzeugenRechenblattTabelle(RechenblattWO rechenblatt)
  {
    // erst mal alle TableItems wegmachen
    m_RechenblattTabelle.removeAll();
    // Each editor control is a child of the table, so removeAll alone would leave the old input
    // fields on screen; they are disposed explicitly here.
    m_Felder.clear();
    Iterator it = m_Editoren.iterator();
    while ( it.hasNext())
    {
      TableEditor e = (TableEditor)it.next();
      e.getEditor().dispose();
    }
    m_Editoren.clear();
    // alle TableColumns wegmachen
    TableColumn[] spalten = m_RechenblattTabelle.getColumns();
    // Old columns are disposed so that a sheet with different years or a different cell count gets
    // fresh headers.
    for ( int index = 0; index < spalten.length; index++ )
    {
      TableColumn spalte = spalten[index];
      spalte.dispose();
    }

    // The checks run after clearing, so a failed check still leaves an empty table. The sheet must
    // have at least one row, because row 0 defines the columns for all rows.
    Assert.isNotNull( rechenblatt, getClass() + ":erzeugenRechenblattTabelle:rechenblatt");
    Assert.isNotNull( rechenblatt.holenZeilen(), getClass()
        + ":erzeugenRechenblattTabelle:RechenblattWOListe");
    Assert.isTrue( rechenblatt.holenZeilen().holenAnzahl() > 0, getClass()
        + ":erzeugenRechenblattTabelle:Anzahl Zeilen");

    m_Rechenblatt = rechenblatt;
    
    
    // Collects every input field in creation order; this order later becomes the keyboard tab
    // order.
    ArrayList aList= new ArrayList();
    
    // die Spalten definieren
    erzeugenRechenblattSpalten( rechenblatt.holenZeilen().holenRechenblattzeile( 0));

    // jede Zeile entspricht einer Zeile des Rechenblatts
    RechenblattzeileWOListe liste = rechenblatt.holenZeilen();
    for ( int i = 0; i < liste.holenAnzahl(); i++ )
    {
      // Item i is inserted at position i, so table row i always matches sheet row i, which
      // holenRechenblatt relies on.
      TableItem item = new TableItem( m_RechenblattTabelle, SWT.NONE, i);
      RechenblattzeileWO zeile = liste.holenRechenblattzeile( i);
      RechenblattzelleWOListe zellen = zeile.holenZellen();

      // Spalte 1: Text
      Control c;
      c = new TextEingabeFeld( m_RechenblattTabelle, SWT.NONE, false);
      // Stored under "BEZEICHNUNG" so that aktualisieren and holenRechenblatt can read the label
      // back from the item.
      item.setData( "BEZEICHNUNG",c); //Text
      //editor
      TextEingabeFeld tf = (TextEingabeFeld) c;
      tf.setzenMaxAnzahlZeichen( 50);
      // Text
      tf.setzenText( zeile.holenBezeichnung());
      // Every field is mapped to its row index; setzenZeilenAuswahl resolves a focused field to
      // its row through this map.
      m_Felder.put( tf, new Integer( i));
      TableEditor te = new TableEditor( m_RechenblattTabelle);
      m_Editoren.add( te);
      
      aList.add(tf);
      
      te.grabHorizontal = true;
      te.setEditor( c, item, 0);
      // Leaving the label field writes all field values into the sheet object; sums are not
      // recomputed because the label does not affect them.
      tf.addFocusListener( new FocusAdapter(){
        public void focusGained( FocusEvent e )
        {
          setzenZeilenAuswahl( e.getSource());
        }

        public void focusLost( FocusEvent e )
        {
          aktualisieren();
        }
      });

      // Spalte 2ff: Anzahl, Betrag für jede Rechenblattzelle
      int tabellenIndex = 1;
      // Each cell takes three columns after the label: count at 1+3j, HW at 2+3j and NH at 3+3j.
      // For example, cell j=1 uses columns 4, 5 and 6.
      for ( int j = 0; j < zellen.holenAnzahl(); j++ )
      {
        HashMap mappe = new HashMap();
        RechenblattzelleWO zelle = zellen.holenZelle( j);

        // Anzahl
        FliessZahlEingabeFeld fp;
        fp = new FliessZahlEingabeFeld( m_RechenblattTabelle, false, 8, 4);
        // Counts are limited to the range 0 to 99999999.9999.
        fp.setzenMinimum( new BigDecimal( 0));
        fp.setzenMaximum( new BigDecimal( 99999999.9999));
        fp.setzenZahl( zelle.holenAnzahl());
        m_Felder.put( fp, new Integer( i));
        mappe.put( FELD_ANZAHL, fp);

        // Anzahl
        fp.addFocusListener( new FocusAdapter(){
          public void focusGained( FocusEvent e )
          {
            setzenZeilenAuswahl( e.getSource());
            anzeigenFormelSchaltflaeche( false);
          }

          public void focusLost( FocusEvent e )
          {
            aktualisieren();
            berechnenSummen();
          }
        });

		  te = new TableEditor( m_RechenblattTabelle);
		  m_Editoren.add( te);
	      aList.add(fp);
		  te.grabHorizontal = true;
		  te.setEditor( fp, item, tabellenIndex);
		  tabellenIndex++; 
        
        // HW
        BetragEingabefeld bf;
        // The field carries the cell index j, the HW flag and the cell's year, which focusLost
        // reads back into the selection fields.
        bf = new RechenblattBetragEingabeFeld( m_RechenblattTabelle, j, true, zelle.holenJahr());
        m_Felder.put( bf, new Integer( i));
        bf.setzenZahl( zelle.holenBetragHW());
		// Every key press in an HW amount field notifies observers of a change and hides the
		// formula button.
		bf.addKeyListener( new KeyListener(){
				public void keyPressed( KeyEvent e )
				{
					benachrichtigenBeobachter( FELD_MODIFIZIERT, "RechenblattMaskeBetraggeaendert");
					anzeigenFormelSchaltflaeche( false);
				}
				public void keyReleased( KeyEvent e ){}
		});
        mappe.put( FELD_BetragHW, bf);
        // HW
        bf.addFocusListener( new FocusAdapter(){
          public void focusGained( FocusEvent e )
          {
            setzenZeilenAuswahl( e.getSource());
            anzeigenFormelSchaltflaeche( true);
	
          }

          public void focusLost( FocusEvent e )
          {
            aktualisieren();
            berechnenSummen();          

            // The cell selection is recorded when the amount field is left, not when it is
            // entered, so the getters report the last amount field that was edited.
            zellenAuswahl = new Integer(((RechenblattBetragEingabeFeld) e.getSource()).getIndex() );
            ausgewaehltHW = true;
            ausgewaehltesJahr = ((RechenblattBetragEingabeFeld) e.getSource()).getJahr();		
          }
        });

	  te = new TableEditor( m_RechenblattTabelle);
		m_Editoren.add( te);
	    aList.add(bf);
		te.grabHorizontal = true;
		te.setEditor( bf, item, tabellenIndex);
		tabellenIndex ++;
        

        // NH
        bf = new RechenblattBetragEingabeFeld( m_RechenblattTabelle, j, false, zelle.holenJahr());
        m_Felder.put( bf, new Integer( i));
        bf.setzenZahl( zelle.holenBetragNH());
        mappe.put( FELD_BETRAGNH, bf);
        // NH
        bf.addFocusListener( new FocusAdapter(){
          public void focusGained( FocusEvent e )
          {
            setzenZeilenAuswahl( e.getSource());
            anzeigenFormelSchaltflaeche( true);
          }

          public void focusLost( FocusEvent e )
          {
            aktualisieren();
            berechnenSummen();
            // Same as the HW case, but it marks the selection as haushaltsneutral.
            zellenAuswahl = new Integer(((RechenblattBetragEingabeFeld) e.getSource()).getIndex() );
            ausgewaehltHW = false;
            ausgewaehltesJahr = ((RechenblattBetragEingabeFeld) e.getSource()).getJahr();
          }
        });

		  te = new TableEditor( m_RechenblattTabelle);
		  m_Editoren.add( te);
	      aList.add(bf);
		  te.grabHorizontal = true;
		  te.setEditor( bf, item, tabellenIndex);
		  tabellenIndex ++;		  
        
        //Zelle
        mappe.put( "Werte", zelle);
        // The three fields and the cell object are stored under the year as text, so years must be
        // unique within a row; a repeated year would overwrite the earlier map.
        item.setData( String.valueOf( zelle.holenJahr()), mappe);
      }
      // Datenobjekt der Zeile
      item.setData( "Zeile", zeile);
      // Auswahl auf die erste Zeile setzen
      m_ZeilenAuswahl = new Integer( 0);
    }
    
    //Iterator ueber aList(Controlliste)
    Iterator aIt = aList.iterator();
    //Array fuer die Controls
    Control[] cs = new Control[aList.size()];
    int zaehler = 0;
    while (aIt.hasNext())
    {
      // The cast requires every collected control to be an AbstraktEingabeFeld, which holds for
      // the text, count and amount fields added above.
      cs[zaehler] = (AbstraktEingabeFeld)aIt.next();
      zaehler++;
    }
    

    // Tab moves row by row: label, then count, HW and NH for each cell in turn.
    m_RechenblattTabelle.setTabList(cs);

    // Summenzeile
    TableItem item = new TableItem( m_RechenblattTabelle, SWT.NONE);
    item.setText( 0, TexteBerechnungen.holenText("RechenblattTabelleMaske.Summen"));
    berechnenSummen();    
  }

  /**
   * Anzeigen der Formelschaltfläche.
   * @param istAktiviert <code>true</code>: Formelschaltfläche soll angezeigt
   *          werden.
   */
  final void anzeigenFormelSchaltflaeche( boolean istAktiviert )
  {
    // Throws ClassCastException if the mask is placed in any other parent than a RechenblattMaske.
    RechenblattMaske maske = (RechenblattMaske) getParent();
    maske.aktiviereFormelSchaltflaeche( istAktiviert);
  }

  /**
   * Zusammensetzten des Rechenblatt aus Tabelle und Strukturobjekte.
   * @return Strukturobjekt des Rechenblatts
   */
  public RechenblattWO holenRechenblatt()
  {
    // Rebuilds the row and cell lists from the same objects. The label is copied from its field
    // here, but counts and amounts hold only what the last aktualisieren call wrote.
    RechenblattzeileWOListe listeNeu = new RechenblattzeileWOListe();
    RechenblattzeileWOListe listeAlt = m_Rechenblatt.holenZeilen();
    // jede Zeile
    for ( int i = 0; i < listeAlt.holenAnzahl(); i++ )
    {
      RechenblattzeileWO zeile = listeAlt.holenRechenblattzeile( i);
      // zugehörige Tabellenzeile
      TableItem item = m_RechenblattTabelle.getItem( i);
      // zugehöriges Textfeld
      TextEingabeFeld tf = (TextEingabeFeld) item.getData( "BEZEICHNUNG");
      // Text gleich übertragen
      zeile.setzenBezeichnung( tf.holenText());

      // Zellen betrachten
      RechenblattzelleWOListe zellenNeu = new RechenblattzelleWOListe();
      for ( int j = 0; j < zeile.holenZellen().holenAnzahl(); j++ )
      {
        RechenblattzelleWO zelle = zeile.holenZellen().holenZelle( j);
        // Finds the cell's stored map by its year and takes the cell object under "Werte", which
        // is the same object the loop is reading.
        HashMap mappe = (HashMap) item.getData( String.valueOf( zelle.holenJahr()));
        zellenNeu.hinzufuegen( (RechenblattzelleWO) mappe.get( "Werte"));
      }
      zeile.setzenZellen( zellenNeu);
      listeNeu.hinzufuegen( zeile);
    }
    m_Rechenblatt.setzenZeilen( listeNeu);
    return m_Rechenblatt;
  }

  /**
   * Statusspeichern, welche Zeile gerade ausgewählt ist.
   * @param source GUI Element, das ausgewählt wurde
   */
  final void setzenZeilenAuswahl( Object source )
  {
    // Sources not created by this mask have no entry and are ignored, so the selection and
    // observers stay unchanged.
    if ( m_Felder.containsKey( source))
    {
      m_ZeilenAuswahl = (Integer) m_Felder.get( source);
      // Highlights the table row of the focused field and then notifies observers under
      // ID_ZEILENAUSWAHL.
      m_RechenblattTabelle.setSelection( m_ZeilenAuswahl.intValue());
      benachrichtigen( 2, ID_ZEILENAUSWAHL);
    }
  }

  /**
   * Erzeugen der Spalten für das Rechenblatt.
   * @param zeile Datenobjekt einer Rechenblattzeile
   */
  private void erzeugenRechenblattSpalten( RechenblattzeileWO zeile )
  {
    Assert.isNotNull( zeile, getClass() + ":erzeugenRechenblattSpalten:zeile");
    TableColumn spalte;
    // Bezeichnung
    spalte = new TableColumn( m_RechenblattTabelle, SWT.LEFT);
    spalte.setResizable( true);
    spalte.setText( TexteBerechnungen.holenText("RechenblattTabelleMaske.Bezeichnungen"));
    spalte.setWidth( berechnenBreite( 10));
    RechenblattzelleWOListe liste = zeile.holenZellen();
    for ( int i = 0; i < liste.holenAnzahl(); i++ )
    {
      RechenblattzelleWO zelle = liste.holenZelle( i);
      String jahr = String.valueOf( zelle.holenJahr());
      // Anzahl
      spalte = new TableColumn( m_RechenblattTabelle, SWT.LEFT);
      spalte.setText( TexteBerechnungen.holenText("RechenblattTabelleMaske.Anzahl"));
      spalte.setWidth( berechnenBreite( 10));
      // HW
      spalte = new TableColumn( m_RechenblattTabelle, SWT.RIGHT);
      // Amount headers carry the cell's year, e.g. the year followed by the HW suffix text.
      spalte.setText( jahr + " " + TexteBerechnungen.holenText("RechenblattTabelleMaske.ZusatzHW"));
      spalte.setWidth( berechnenBreite( 10));
      // NH
      spalte = new TableColumn( m_RechenblattTabelle, SWT.RIGHT);
      spalte.setText( jahr + " " + TexteBerechnungen.holenText("RechenblattTabelleMaske.ZusatzNH"));
      spalte.setWidth( berechnenBreite( 10));
    }
  }

  /**
   * Aktualisieren aller Daten im Strukturobjekt mit den Daten der
   * Eingabefelder.
   */
  final void aktualisieren()
  {
    // The last item is the sums row, which has no "Zeile" data, so the loop stops before it.
    TableItem[] items = m_RechenblattTabelle.getItems();
    RechenblattzeileWOListe zeilenNeu = new RechenblattzeileWOListe();
    // nicht die Summenzeile
    for ( int i = 0; i < items.length - 1; i++ )
    {
      TableItem item = items[i];
      RechenblattzeileWO zeile = (RechenblattzeileWO) item.getData( "Zeile");
      // Bezeichnung
      TextEingabeFeld tf = (TextEingabeFeld) item.getData( "BEZEICHNUNG");
      zeile.setzenBezeichnung( tf.holenText());
      RechenblattzelleWOListe zellen = zeile.holenZellen();
      // Zellen
      for ( int j = 0; j < zellen.holenAnzahl(); j++ )
      {
        RechenblattzelleWO zelle = zellen.holenZelle( j);
        HashMap mappe = (HashMap) item.getData( String.valueOf( zelle.holenJahr()));
        FliessZahlEingabeFeld fp;
        FliessZahlEingabeFeld bf;
        // Anzahl:
        fp = (FliessZahlEingabeFeld) mappe.get( FELD_ANZAHL);
        // All three values of a cell are read with holenZahl and written into the cell object in
        // place.
        zelle.setzenAnzahl( fp.holenZahl());
        // BetragHW:
        bf = (FliessZahlEingabeFeld) mappe.get( FELD_BetragHW);
        zelle.setzenBetragHW( bf.holenZahl());
        // BetragNH:
        bf = (FliessZahlEingabeFeld) mappe.get( FELD_BETRAGNH);
        zelle.setzenBetragNH( bf.holenZahl());
      }
      zeilenNeu.hinzufuegen( zeile);
    }
    // The sheet gets a new row list in table order, holding the same row objects.
    m_Rechenblatt.setzenZeilen( zeilenNeu);
  }

  /**
   * Neuberechnung und Anzeige der Spaltensummen des Rechenblatts.
   *  
   */
  final void berechnenSummen()
  {
    // Sums come from the sheet object, so callers must run aktualisieren first to include unsaved
    // field input.
    RechenblattWO blatt = m_Rechenblatt;
    RechenblattzeileWOListe liste = blatt.holenZeilen();
    // Summen
    HashMap betraege = new HashMap();
    // durch die Zeilen
    for ( int i = 0; i < liste.holenAnzahl(); i++ )
    {
      RechenblattzeileWO wo = liste.holenRechenblattzeile( i);
      // jede Zelle
      RechenblattzelleWOListe zellen = wo.holenZellen();
      // index walks the column layout: starting at 1, it is raised to 2+3j before HW and 3+3j
      // before NH, then raised once more to skip the next count column.
      int index = 1;
      for ( int j = 0; j < zellen.holenAnzahl(); j++ )
      {
        RechenblattzelleWO zelle = zellen.holenZelle( j);
        // BetragHW
        index++;
        Object vorherigerBetrag = betraege.get( new Integer( index));
        // ein Betrag wurde nicht gefunden -> default 0 benutzen
        BigDecimal betrag = new BigDecimal( 0);
        if ( vorherigerBetrag != null) betrag = (BigDecimal) vorherigerBetrag;
        // Each column sum is the sum of amount times count over all rows. For example, counts 2
        // and 3 with HW amounts 10 and 5 give 2*10+3*5 = 35.
        BigDecimal betragNeu = zelle.holenBetragHW().multiply( zelle.holenAnzahl());
        betrag = betrag.add( betragNeu);
        // wieder zurück
        betraege.put( new Integer( index), betrag);

        // BetragNH
        index++;
        vorherigerBetrag = betraege.get( new Integer( index));
        // ein Betrag wurde nicht gefunden -> default 0 benutzen
        betrag = new BigDecimal( 0);
        if ( vorherigerBetrag != null) betrag = (BigDecimal) vorherigerBetrag;
        betragNeu = zelle.holenBetragNH().multiply( zelle.holenAnzahl());
        betrag = betrag.add( betragNeu);
        // wieder zurück
        betraege.put( new Integer( index), betrag);
        index++;
      }
    }
    // Summen auf der Tabelle anzeigen
    TableItem summen = m_RechenblattTabelle.getItem( m_RechenblattTabelle.getItemCount() - 1);
    Iterator it = betraege.keySet().iterator();
    while ( it.hasNext())
    {
      Integer integer = (Integer) it.next();
      BigDecimal betrag = (BigDecimal) betraege.get( integer);
      summen.setText( integer.intValue(), BetragEingabefeld.formatieren( betrag));
    }
  }

  /**
   * Zurückliefern der ausgewählten Zeile.
   * @return Gewählte Zeilennummer
   */
  public Integer holenZeilenAuswahl()
  {
    // null before the first build, 0 right after it, and afterwards the row of the last focused
    // field.
    return m_ZeilenAuswahl;
  }
  
  
  public Integer holenZellenAuswahl()
  {
	// Index of the last cell whose HW or NH field lost focus, or null if none has.
	return zellenAuswahl;
  }

/**
 * Liefert das Jahr der ausgewählten Zelle zurück.
 * @return Jahr der ausgewählten Zelle
 */
public int holenJahr() {
	// Only meaningful once holenZellenAuswahl is not null.
	return this.ausgewaehltesJahr;
}

public boolean istHaushaltswirksam() {
	// Tells whether that selection came from the HW or the NH field of the cell.
	return this.ausgewaehltHW;
}
  
}
