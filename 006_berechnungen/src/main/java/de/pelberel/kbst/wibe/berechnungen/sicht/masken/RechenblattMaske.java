package de.pelberel.kbst.wibe.berechnungen.sicht.masken;

import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Maske sowohl für die Eingabe eines neuen Rechenblatts als auch zum Anzeigen
 * eines bestehenden Rechenblatts. Dementsprechend wird die Maske im
 * veränderbaren oder im nicht veränderbaren Modus erzeugt.
 */

public class RechenblattMaske extends AbstraktMaske {
  public static final String ID_MASKE = "RechenblattMaske";

  public static final String ID_RICHTWERTUEBERNEHMEN = "RechenblattMaskeRichtwert";
  public static final String ID_PERIODISCHEWERTE = "RechenblattMaske.PeriodischeWerte";
  public static final String ID_ZEILEHINZUFUEGEN = "RechenblattMaskeZeilehinzufuegen";
  public static final String ID_ZEILELOESCHEN = "RechenblattMaskeZeileloeschen";
  public static final String ID_BETRAGGEAENDERT = "RechenblattMaskeBetraggeaendert";


  private Label m_Ueberschrift = null; // Ueberschrift des Dialogs, je nach Aufruf und Fall
  private RechenblattTabelleMaske m_RechenblattTabelle = null;
  
  private Button m_RichtwerttabelleUebernehmen; // Schaltflaeche zum Uebernehmen der
                                                // Richtwerttabelle
  private Button m_PeriodischeWerteerstellen; // Schaltflaeche zum Erstellen periodischer Werte,
                                                // nur aktiv, wenn eine Zeile ausgewaehlt ist
  private Button m_ZeileEinfuegen; // Schaltflaeche zum Einfuegen einer neuen Zeile
  private Button m_ZeileLoeschen; // Schaltflaeche zum Loeschen einer Zeile
  
  
  
  public RechenblattMaske(Composite mutter, boolean editierbar, boolean mitRichtwertTabelle) {
    super(ID_MASKE, mutter, editierbar);
    // Five columns: the heading and the table each span the full width, and the four buttons share
    // one row below them.
    holenLayout().numColumns = 5;
    m_Ueberschrift = hinzufuegenLeerfeld(5);    
    hinzufuegenLeerzeile();
    m_RechenblattTabelle = new RechenblattTabelleMaske(this, istEditierbar());
    // The table reports to this mask only when it is editable, so in read-only mode row selection
    // never enables the periodic-values button.
    if ( istEditierbar() ) {
        m_RechenblattTabelle.anmeldenBeobachter(this);
    }
    hinzufuegenKomposite(5, m_RechenblattTabelle);
    m_RichtwerttabelleUebernehmen = hinzufuegenSchaltflaeche(1,TexteBerechnungen.holenText("RechenblattMaske.Richtwerttabelle") );
    // Without a Richtwerttabelle the button is disabled and gets no listener, so it can never send
    // ID_RICHTWERTUEBERNEHMEN.
    m_RichtwerttabelleUebernehmen.setEnabled(mitRichtwertTabelle);
    if (mitRichtwertTabelle){
    m_RichtwerttabelleUebernehmen.addSelectionListener(
        new SelectionAdapter(){
          public void widgetSelected(SelectionEvent ereig){
            benachrichtigen(BEOBACHTER_AKTION, ID_RICHTWERTUEBERNEHMEN);
          }
        });
    }
    
    
    m_PeriodischeWerteerstellen = hinzufuegenSchaltflaeche(1, TexteBerechnungen.holenText("RechenblattMaske.PeriodischeWerteErstellen"));
    // Starts disabled because no row is selected yet; benachrichtigen enables it once the table
    // reports a selection.
    m_PeriodischeWerteerstellen.setEnabled(false);
    m_PeriodischeWerteerstellen.addSelectionListener( 
        new SelectionAdapter(){
          public void widgetSelected (SelectionEvent ereig){
            benachrichtigen(BEOBACHTER_AKTION, ID_PERIODISCHEWERTE);
          }
        }
    );
    
    m_ZeileEinfuegen= hinzufuegenSchaltflaeche(1,TexteBerechnungen.holenText("RechenblattMaske.NeueZeile"));   
    m_ZeileEinfuegen.addSelectionListener(
        new SelectionAdapter(){
          public void widgetSelected(SelectionEvent ereig){
            benachrichtigen(BEOBACHTER_AKTION, ID_ZEILEHINZUFUEGEN);
          }
        });
    
    
    m_ZeileLoeschen= hinzufuegenSchaltflaeche(1,TexteBerechnungen.holenText("RechenblattMaske.EntfernenZeile"));   
    m_ZeileLoeschen.addSelectionListener(
        new SelectionAdapter(){
          public void widgetSelected(SelectionEvent ereig){
            benachrichtigen(BEOBACHTER_AKTION, ID_ZEILELOESCHEN);
          }
        });
  
  }

  /**
   * Klartext setzen; fuer die jeweilige Bezeichnung des Rechenblatts
   * 
   * @param text
   *          Zu setzender Text
   */
  public void setzenUeberschrift(String text) {
    m_Ueberschrift.setText(text);
  }

  /**
   * Uebertraegt die Daten des Rechenblatts in die Tabelle
   * 
   * @param blatt
   *          Darzustellendes Rechenblatt, darf nicht null sein
   */
  public void setzenDatenInRechenblatt(RechenblattWO blatt) {
    // A null sheet fails this assertion before the table is touched.
    Assert.isNotNull(blatt, this.getClass() + ":erzeugenSpalten:blatt");
    m_RechenblattTabelle.erzeugenRechenblattTabelle(blatt);
  }

  /**
   * Gibt das Rechenblatt zurueck
   *
   * @return das Rechenblatt, das dieser Dialog angezeigt oder editiert hat.
   *   Kann mit Änderungen versehen sein.
   */
  public RechenblattWO holenRechenblatt() {
    return this.m_RechenblattTabelle.holenRechenblatt();
  }
  /**
   * Welche Tabellen-Zeile ist ausgewaehlt?
   *
   * @return die aktuelle Zeile oder null
   */
  public Integer holenZeilenAuswahl () {
    return m_RechenblattTabelle.holenZeilenAuswahl();
  }
  
 /** 
  * Aktiviert die Schaltflaeche fuer periodische Werte nur bei ausgewaehlter
  * Zeile und reicht die Nachricht weiter.
  */
 public void benachrichtigen (int aktion, String id){
   switch(aktion) {
   // Only action code 2 together with the table's row-selection id changes the button state; every
   // other message passes through unchanged.
   case 2:
     if("RechenblattTabelleMaskeZeilenAuswahl".equals(id)) {
       Integer zeile = m_RechenblattTabelle.holenZeilenAuswahl();
       // Enabled while a row is selected; a null selection disables the button again.
       m_PeriodischeWerteerstellen.setEnabled(zeile != null);

     }
     break;
   }
   // Every message, including the row selection, is passed on to the superclass afterwards, so
   // observers of this mask still receive it.
   super.benachrichtigen(aktion, id);
 }
  
}

/* Ende von RechenblattMaske.java */
