package de.pelberel.kbst.wibe.basis.swt;

import de.pelberel.kbst.wibe.basis.InfoObjekt;
import de.pelberel.kbst.wibe.basis.InfoObjektListe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Diese Klasse ist die Grundklasse zur Darstellung
 * einer AuswahlMaske.
 */
public class AuswahlMaske extends AbstraktMaske {

/**
 * Die Tabelle zur Darstellung der Auswahl.
 */
protected Table m_Tabelle;
  
/**
 * Der Spaltenkopf der Tabelle.
 */
TableColumn m_Spalte;
 
/**
 * Flag f&uuml;r Mehrfachauswahl.
 */
 private boolean m_Mehrfachauswahl = false;
  
/**
 * Erzeugt eine Auswahlmaske mit den &uuml;bergebenen Daten.
 *
 * @param ID die Id.
 * @param vater der Vater-Composite.
 * @param editierbar <CODE>true</CODE>, wenn die Maske
 * editiert werden kann.
 * @param mehrfachauswahl <CODE>true</CODE>, wenn Mehrfachauswahl
 * erlaubt ist.
 * @param spaltenName Name der Tabellenspalte.
 * @param breite die breite in Pixel, -1: kein pr&auml;ferenzeller
 * Fall, dann werden die Default-Werte f&uuml;r breite aus swt verwendet.
 * @param hoehe die H&ouml;he in Pixel, -1: kein pr&auml;ferenzeller
 * Fall, dann werden die Default-Werte f&uuml;r h&ouml;he aus swt verwendet.
 */
protected AuswahlMaske(String ID, Composite vater, boolean editierbar, 
					   boolean mehrfachauswahl, String spaltenName,
					   int breite, int hoehe) {

  super(ID, vater, editierbar);
  m_Mehrfachauswahl = mehrfachauswahl;
  
  holenLayout().numColumns = 1;
  // The table is created with one style: MULTI when several rows may be chosen, SINGLE otherwise.
  m_Tabelle = new Table(this, SWT.BORDER | SWT.FULL_SELECTION | 
  				SWT.H_SCROLL | SWT.V_SCROLL |
  				(mehrfachauswahl ? SWT.MULTI : SWT.SINGLE));
  // In a read-only mask the table is disabled, and no selection listener is registered below, so
  // observers get no events from it.
  m_Tabelle.setEnabled(istEditierbar());
  m_Tabelle.setHeaderVisible(true);
  m_Tabelle.setLinesVisible(true);
  if (istEditierbar()) {
    m_Tabelle.addSelectionListener(new SelectionAdapter() {
      /**
       * Das gew&auml;hlte Ereigniss.
       *
       * @param e die Ereigniss.
       */
      public void widgetSelected(SelectionEvent e) {
        // Neue Auswahl ist gemacht.
        benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, holenId());
      }
      /**
       * Das gew&auml;hlte Defaultereigniss.
       *
       * @param e die Ereigniss.
       */
      public void widgetDefaultSelected(SelectionEvent e) {
        // Auswahl ist bestaetigt (Doppel-Klick)
        benachrichtigenBeobachter(SCHALTFLAECHE, holenId());
      }
    });
  }
  // When the table is resized, the single column is stretched to fill the client width minus both
  // borders. If the preferred height exceeds the visible height plus the header, the vertical
  // scrollbar's width is also subtracted. Example: width 200, border 1, bar 17 gives a column of
  // 181.
  m_Tabelle.addControlListener(new ControlAdapter() {
  
      /**
       * Passt die Spaltenbreite an die Gr&ouml;&szlig;e der Tabelle an.
       *
       * @param e das Ereigniss.
       */
      public void controlResized(ControlEvent e) {
		Point aSize = m_Tabelle.getSize();
		Rectangle clArea = new Rectangle(0, 0, aSize.x, aSize.y);
		Point aPrefSize = m_Tabelle.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		int aHBarHeight = m_Tabelle.getHorizontalBar().getSize().y;
		int aVBarWidth = m_Tabelle.getVerticalBar().getSize().x;
		int tablePrefWidth = clArea.width - m_Tabelle.getBorderWidth() * 2;
		// A vertical scrollbar is assumed to be showing whenever the rows do not fit into the
		// visible height.
		if (aPrefSize.y > clArea.height + m_Tabelle.getHeaderHeight())
			tablePrefWidth = tablePrefWidth - aVBarWidth;
		aSize = m_Tabelle.getSize();
		if (aSize.x > clArea.width) {
			// When shrinking, the column is narrowed before the table size is set, so the column
			// never sticks out past the new width.
			m_Spalte.setWidth(tablePrefWidth);
			m_Tabelle.setSize(clArea.width, clArea.height);
		} else if (aSize.x < clArea.width) {
			// When growing, the table is sized first and the column widened afterwards.
			m_Tabelle.setSize(clArea.width, clArea.height);
			m_Spalte.setWidth(tablePrefWidth);
		} else {
			m_Spalte.setWidth(tablePrefWidth);
		}
      
      
      }});

  // Bestimmen und zuweisen der Groesse fuer die AuswahlMaske
   if ((breite != -1) && (hoehe != -1)){
    // A fixed size is used only when both width and height are given. If either one is -1, the SWT
    // default size applies.
    hinzufuegenKomposite(1, m_Tabelle, breite, hoehe);
  } else {
    hinzufuegenKomposite(1, m_Tabelle);
  }
  
  // The column is created after the resize listener is registered, so m_Spalte must not be null by
  // the time the first resize event arrives.
  m_Spalte = new TableColumn(m_Tabelle, SWT.LEFT);
  m_Spalte.setResizable(false);
  m_Spalte.setText(spaltenName);
  
}

/**
 * Legt die InfoListe fest.
 *
 * @param liste die Infoliste.
 */
protected void setzenInfoListe(InfoObjektListe liste) {
  
  // Existing rows are always removed first, so a null list leaves the table empty.
  m_Tabelle.removeAll();
  if (liste != null) {
    for (int i = 0; i < liste.holenAnzahl(); i++) {
      InfoObjekt objekt = liste.holen(i);
      TableItem item = new TableItem(m_Tabelle, SWT.NULL);
      // Each row carries its InfoObjekt as data. The selection methods below find rows by
      // comparing against this data with equals.
      item.setData(objekt);
      item.setText(0, objekt.holenText());
    }
  }
  
}

/** 
 * Holt die Zeilenauswahl.
 *
 * @return die ausgew&auml;hlten Objekte mit ihrem angezeigten Text.
 */
protected HashMap holenZeilenAuswahl() {
  
  // The key is the row's data object and the value is its text. Rows whose data is equal end up as
  // a single entry.
  HashMap ergebnis = new HashMap ();
  TableItem [] auswahl = m_Tabelle.getSelection();
  for (int i = 0; i < auswahl.length; i++) {
    TableItem item = auswahl[i];
    ergebnis.put(item.getData(), item.getText());
  }
    
  return ergebnis;
  
}

/**
 * Setzt die Auswahl auf die angegebenen Objekte.
 *
 * @param obj die Objekte.
 */
protected void setzenAuswahl(Object [] obj) {
  
  TableItem [] eintraege = m_Tabelle.getItems();  
  List aList = new ArrayList();
 
  // For each wanted object, every row whose data is equal is selected, so duplicates select
  // several rows. Objects that have no matching row are ignored.
  for(int h=0; h < obj.length;h++){
  
  
  Object aObj = obj[h];
    for (int i = 0; i < eintraege.length; i++) {
    
    
    TableItem eintrag = eintraege[i];
    Object objListe = eintrag.getData();
 
    if (aObj.equals(objListe)) {
     
       aList.add(new Integer(i));
    }
  }
 }
  int[] indices = new int[aList.size()];
  Iterator it = aList.iterator();
  int i = 0;
  while (it.hasNext()) {
  Integer aInt = (Integer) it.next();
    indices[i] = aInt.intValue();
    i++;
  }
  // Selecting programmatically does not raise a selection event by itself, so one is sent by hand
  // to keep listeners up to date.
  m_Tabelle.setSelection(indices);
  m_Tabelle.notifyListeners(SWT.Selection, new Event());

  
}

/**
 * Selects the first row whose data equals obj, notifies the listeners, and stops. If no row
 * matches, the selection is cleared without any notification.
 */
protected void setzenAuswahl(Object obj) {
  
  TableItem [] eintraege = m_Tabelle.getItems();  
  
  for (int i = 0; i < eintraege.length; i++) {
	    
    TableItem eintrag = eintraege[i];
    Object objListe = eintrag.getData();
    if ((  objListe == null && obj == null) || (  objListe.equals(obj))) {
      m_Tabelle.setSelection(i);
      m_Tabelle.notifyListeners(SWT.Selection, new Event());
      return;
    }
  }

m_Tabelle.setSelection(-1);
  
} 

protected void setzenAuswahlGesamt() {
 
  // Selects every row, from index 0 up to the item count. Unlike setzenAuswahl, no selection event
  // is sent.
  m_Tabelle.setSelection(0, m_Tabelle.getItemCount());
  
}
/**
 * Liefert die H&ouml;he der angegebenen Anzahl Zeilen in Pixel.
 *
 * @param anzahlZeilen die Anzahl der Zeilen.
 *
 * @return die H&ouml;he der Zeilen in Pixel.
 */
public int berechnenHoehe(int anzahlZeilen) {
  
  // The check for null covers calls made while the superclass constructor runs, before m_Tabelle
  // has been assigned.
  return m_Tabelle == null ? super.berechnenHoehe(anzahlZeilen) : 
		                   m_Tabelle.getItemHeight() * anzahlZeilen;
  
}



}
