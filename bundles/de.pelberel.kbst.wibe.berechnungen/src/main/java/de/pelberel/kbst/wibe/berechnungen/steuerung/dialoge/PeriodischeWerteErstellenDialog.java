package de.pelberel.kbst.wibe.berechnungen.steuerung.dialoge;

import de.pelberel.kbst.wibe.PeriodischerJahresWertWO;
import de.pelberel.kbst.wibe.PeriodischerJahresWertWOListe;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.berechnungen.Einschub;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.AnzahlJahreNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.IndexOhneWertAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.PeriodischeWerteNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.StartjahrNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.berechnungen.sicht.masken.PeriodischeWerteMaske;

import java.math.BigDecimal;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dient zum Bearbeiten von periodischen Werten.
 */
public class PeriodischeWerteErstellenDialog extends AbstraktDialog
{
  /**
   * Id dieses Dialogs.
   */
  public static final String ID_DIALOG = "PeriodischeWerteErstellenDialog";
  
  /** 
   * Maske in diesem Dialog. 
   */
  private PeriodischeWerteMaske m_Maske;
  
  /** 
   * Wert haushalt.
   */
  private BigDecimal m_WertHW = null;
  
  /** 
   * Wert nicht haushalt.
   */
  private BigDecimal m_WertNH = null;
  
  /** 
   * Anzahl Jahre.
   */
  private Integer m_AnzahlJahre = null;
  
  /** 
   * Startjahr.
   */
  private Integer m_Startjahr = null;
  
  /** 
   * Überschrift.
   */
  private String m_Ueberschrift = null;
  
  /** 
   * Index haushalt.
   */
  private BigDecimal m_IndexHW;
  
  /** 
   * Index nicht haushalt.
   */
  private BigDecimal m_IndexNH;
  
  /**
   * Erzeugt ein neues Objekt des Typs. 
   * 
   * @param parentShell Das übergeordnete Shell.
   * @param ueberschrift Die Überschrift des Feldes.
   */
  public PeriodischeWerteErstellenDialog(Shell parentShell, String ueberschrift) 
  {
    super(ID_DIALOG, parentShell, TexteBerechnungen.holenText("PeriodischeWerteErstellenDialog.Titel"));
    m_Ueberschrift = ueberschrift;
  }

  /**
   * Übernimmt die Maske des Dialoges. 
   * 
   * @param parent Das übergeordnete Element.
   * @return Die angezeigte Maske.
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktDialog#erzeugenMaske(org.eclipse.swt.widgets.Composite)
   */
  protected AbstraktMaske erzeugenMaske(Composite parent)
  {
    m_Maske = new PeriodischeWerteMaske(parent, true);
    m_Maske.setzenUeberschrift(m_Ueberschrift);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_DIALOG);
    return m_Maske;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    // Werte holen
    m_WertHW = m_Maske.holenWertHaushaltswirksam();
    m_WertNH = m_Maske.holenWertNichtHaushaltswirksam();
    m_IndexHW = m_Maske.holenIndexHaushaltswirksam();
    m_IndexNH = m_Maske.holenIndexNichtHaushaltswirksam();
    m_Startjahr = m_Maske.holenStartjahr();
    // All fields are read before checking, so holenWerteListe works with the values from the last
    // OK.
    m_AnzahlJahre = m_Maske.holenAnzahlJahre();
    
    // Pflichtfelder prüfen
    pruefenPflichtfelder();
    
    return true;
  }
  
  /** 
   * Prüft die Pflichtfelder.
   * 
   * @throws IndexOhneWertAusnahme Wird geworfen, wenn einem gesetzten Index kein Wert zugeordnet ist.
   * @throws AnzahlJahreNichtGesetztAusnahme Wird geworfen, wenn keine Anzahl Jahre gesetzt ist.
   * @throws StartjahrNichtGesetztAusnahme Wird geworfen, wenn kein Startjahr gesetzt ist.
   * @throws PeriodischeWerteNichtGesetztAusnahme Wird geworfen, wenn kein Wert gesetzt ist.
   */
  private void pruefenPflichtfelder() throws IndexOhneWertAusnahme, AnzahlJahreNichtGesetztAusnahme, StartjahrNichtGesetztAusnahme, PeriodischeWerteNichtGesetztAusnahme
  {
    // Prüfen, ob Wert gesetzt ist (einer von beiden reicht)
    if (null == m_WertHW && null == m_WertNH)
      throw new PeriodischeWerteNichtGesetztAusnahme();
    
    // Prüfen, ob Index einen Wert hat
    if (null == m_WertHW && null != m_IndexHW)
      throw new IndexOhneWertAusnahme(TexteBerechnungen.holenText("PeriodischeWerteErstellenDialog.haushaltswirksam"));
    // The checks run in a fixed order: first a value at all, then an index without its value, then
    // the start year, then the number of years. The first failure decides which exception is
    // thrown.
    if (null == m_WertNH && null != m_IndexNH)
      throw new IndexOhneWertAusnahme(TexteBerechnungen.holenText("PeriodischeWerteErstellenDialog.nichthaushaltswirksam"));
    
    // Prüfen ob Startjahr gesetzt ist
    if (null == m_Startjahr)
      throw new StartjahrNichtGesetztAusnahme();
    
    // Prüfen ob Anzahl Jahre gesetzt ist
    if (null == m_AnzahlJahre)
      throw new AnzahlJahreNichtGesetztAusnahme();
  }


  /**
   * Stellt eine periodische Werteliste zusammen.
   * 
   * @return Liste der Werte.
   */
  public PeriodischerJahresWertWOListe holenWerteListe()
  {
    PeriodischerJahresWertWOListe werteListe = new PeriodischerJahresWertWOListe();
    
    BigDecimal wertHW = m_WertHW;
    BigDecimal wertNH = m_WertNH;
    // An index of 1 means the value stays the same every year.
    BigDecimal indexHW = new BigDecimal(1.);
    BigDecimal indexNH = new BigDecimal(1.);
    if (null != m_IndexHW)
      indexHW = new BigDecimal(1. + m_IndexHW.doubleValue() / 100.);
    if (null != m_IndexNH)
      indexNH = new BigDecimal(1. + m_IndexNH.doubleValue() / 100.);
    
    // Requires that ausfuehren has succeeded, because start year and number of years are unboxed
    // here. A count of 0 gives an empty list.
    for (int i = 0; i < m_AnzahlJahre; i++)
    {
      Integer jahr = new Integer(m_Startjahr + i);
      PeriodischerJahresWertWO wert = new PeriodischerJahresWertWO(jahr, wertHW, wertNH);
      werteListe.hinzufuegen(wert);
      
      // The first year gets the entered value unchanged, and growth applies from the next year on.
      // A value of 100 with an index of 10 over three years gives about 100, 110 and 121. A side
      // left empty stays null in every year.
      if (null != wertHW)
        wertHW = wertHW.multiply(indexHW);
      if (null != wertNH)
        wertNH = wertNH.multiply(indexNH);
    }
    
    return werteListe;
  } 
}
