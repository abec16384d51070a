/*
 * Builds an SWT input mask for a periodic-value dialog, holding an amount and an index for
 * budget-effective (HW) and non-budget-effective (NH) values, plus a start year and a number of
 * years. The constructor places all widgets once in a four-column grid. Callers then use the
 * setters to preset the amounts, start year and count, and the getters to read the entered values
 * back.
 */
package de.pelberel.kbst.wibe.berechnungen.sicht.masken;

import de.pelberel.kbst.wibe.basis.ausnahmen.JahresZahlUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.FliessZahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.GanzzahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.JahreszahlEingabeFeld;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

import java.math.BigDecimal;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * SWT-Maske mit den Feldern zur Eingabe der Daten für den
 * Periodischen Wertdialog.
 */

public class PeriodischeWerteMaske extends AbstraktMaske {
  /**
   * Identifier handed to the superclass constructor to name this mask.
   */
  public static final String ID_MASKE = "PeriodischeWerteMaske";
  
  private Label m_Ueberschrift = null; // Ueberschrift des Dialogs
  
  /**
   * Amount and index fields come in pairs, one pair per row: HW in the first, NH in the second.
   */
  private FliessZahlEingabeFeld m_WertHW = null;
  private FliessZahlEingabeFeld m_IndexHW= null;
  
  private FliessZahlEingabeFeld m_WertNH= null;
  private FliessZahlEingabeFeld m_IndexNH= null;
 
  private JahreszahlEingabeFeld m_Startjahr = null; // Startjahr, von dem an die angelegte Reihe geht
  private GanzzahlEingabeFeld m_AnzahlJahre = null; // Wie viele Jahre angelegt werden sollen
   
  public PeriodischeWerteMaske(Composite mutter, boolean editierbar) {
    super(ID_MASKE, mutter, editierbar);
   
    // Every row fills four cells: label, field, label, field; the heading spans all four, and the
    // start-year and year-count rows pad with a two-column empty field.
    holenLayout().numColumns = 4;
    m_Ueberschrift = hinzufuegenLeerfeld(4);
    
    hinzufuegenBeschriftung(1, TexteBerechnungen.holenText("PeriodischeWerteMaske.Haushalt"));
    m_WertHW = hinzufuegenBetragsfeld(1, false);
    hinzufuegenBeschriftung(1, TexteBerechnungen.holenText("PeriodischeWerteMaske.Index")); 
    m_IndexHW = hinzufuegenFliesszahlfeld(1, false, 3, 3, true);
    // The index range is limited to -100 through 100 on both index fields; the integral doubles
    // convert to BigDecimal exactly.
    m_IndexHW.setzenMinimum(new BigDecimal(-100.0));
    m_IndexHW.setzenMaximum(new BigDecimal(100.0));
  
    hinzufuegenBeschriftung(1, TexteBerechnungen.holenText("PeriodischeWerteMaske.NichtHaushalt"));      
    m_WertNH = hinzufuegenBetragsfeld(1, false);
    hinzufuegenBeschriftung(1, TexteBerechnungen.holenText("PeriodischeWerteMaske.Index")); 
    m_IndexNH = hinzufuegenFliesszahlfeld(1, false, 3, 3, true);
    m_IndexNH.setzenMinimum(new BigDecimal(-100.0));
    m_IndexNH.setzenMaximum(new BigDecimal(100.0));
    
    hinzufuegenBeschriftung(1, TexteBerechnungen.holenText("PeriodischeWerteMaske.Anfang"));
    m_Startjahr = hinzufuegenJahreszahlfeld(1, true);
    hinzufuegenLeerfeld(2);
    hinzufuegenBeschriftung(1, TexteBerechnungen.holenText("PeriodischeWerteMaske.AnzahlJahre"));
    m_AnzahlJahre = hinzufuegenGanzzahlfeld(1, true, 2, new Integer(99));
    hinzufuegenLeerfeld(2);
  }
    
  /** Klartext setzen; für die Umbenennung des Dialogs*/
  public void setzenUeberschrift (String text){
    // Writes into the empty field created first in the constructor, so the heading stays blank
    // until this is called.
    m_Ueberschrift.setText(text);
  }
  
 
  public void setzenWertHaushaltswirksam(BigDecimal wert){
    m_WertHW.setzenZahl(wert);  
  }
  
  public void setzenWertNichtHaushaltswirksam(BigDecimal wert){
    m_WertNH.setzenZahl(wert);  
  }
  
  public void setzenStartjahr (Integer jahr){
    m_Startjahr.setzenZahl(jahr);
  }
  
  public void setzenAnzahlJahre (Integer anzahl){
    m_AnzahlJahre.setzenZahl(anzahl);
  }
  
 
  public BigDecimal holenWertHaushaltswirksam(){
    return m_WertHW.holenZahl();
  }
  
  public BigDecimal holenWertNichtHaushaltswirksam(){
    return m_WertNH.holenZahl();
  }
  
  /**
   * Unlike the other getters, this passes on JahresZahlUngueltigAusnahme from the year field, so
   * callers must handle an invalid year.
   */
  public Integer holenStartjahr ()throws JahresZahlUngueltigAusnahme{
    return m_Startjahr.holenJahreszahl();
  }
  
  public Integer holenAnzahlJahre (){
    return m_AnzahlJahre.holenZahl();
  }
 
  /**
   * The index fields have no setter here, so the dialog cannot preset an index value.
   */
  public BigDecimal holenIndexHaushaltswirksam(){
    return m_IndexHW.holenZahl();
  }
  
  public BigDecimal holenIndexNichtHaushaltswirksam(){
    return m_IndexNH.holenZahl();
  }
  
 
}

/* Ende von PeriodischeWerteMaske.java */
