package de.pelberel.kbst.wibe.berechnungen.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.berechnungen.Einschub;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;
import de.pelberel.kbst.wibe.berechnungen.modell.FormelBerechner;
import de.pelberel.kbst.wibe.berechnungen.sicht.masken.FormelMaske;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dient zum Bearbeiten einer Formel (Erzeugen oder Ändern).
 */
public class FormelBearbeitenDialog extends AbstraktDialog
{
  /**
   * Id dieses Dialogs.
   */
  public static final String ID_DIALOG = "FormelBearbeitenDialog";
  
  /** 
   * Maske in diesem Dialog. 
   */
  private FormelMaske m_Maske;

  /** 
   * Der Formeltext.
   */
  private String          m_Formel;
  
  /** 
   * Die Überschrift des Feldes.
   */
  private String              m_Ueberschrift;
  
  /** 
   * Das Jahr, das festgehalten werden soll.
   */
  private Integer              m_Jahr;
  
  /** 
   * Die Haushaltswirksamkeit, die für das Jahr gelten soll.
   */
  private Boolean              m_Haushalt;
  
  /** 
   * Der Rechenapparat, um die Formel zu berechnen.
   */
  private FormelBerechner m_Berechner;
  
  /** 
   * Erzeugt ein neues Objekt des Typs. 
   * 
   * @param parentShell Das übergeordnete Shell.
   * @param ueberschrift Die Überschrift des Feldes.
   * @param formel Der Formeltext.
   * @param jahr Das Jahr, das festgehalten werden soll.
   * @param haushaltswirksam Die Haushaltswirksamkeit, die für das Jahr gelten soll.
   */
  public FormelBearbeitenDialog(Shell parentShell, String ueberschrift, String formel, Integer jahr, Boolean haushaltswirksam) 
  {
    super(ID_DIALOG, parentShell, TexteBerechnungen.holenText("FormelBearbeitenDialog.Titel"));
    m_Ueberschrift = ueberschrift;
    m_Formel = formel;
    m_Jahr = jahr;
    m_Haushalt = haushaltswirksam;
    // One calculator serves every OK attempt of this dialog.
    m_Berechner = new FormelBerechner();
  }

  /**
   * Übernimmt die Maske des Dialoges. 
   * 
   * @param aParent Das übergeordnete Element.
   * @return Die angezeigte Maske.
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktDialog#erzeugenMaske(org.eclipse.swt.widgets.Composite)
   */
  protected AbstraktMaske erzeugenMaske(Composite aParent)
  {
    // The mask is filled from the values passed to the constructor.
    m_Maske = new FormelMaske(aParent, true);
    m_Maske.setzenUeberschrift(m_Ueberschrift);
    m_Maske.setzenFormel(m_Formel);
    m_Maske.setzenJahr(m_Jahr);
    m_Maske.setzenHaushaltswirksam(m_Haushalt);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_DIALOG);
    return m_Maske;
  }
  
  /**
   * Liefert die Formel nach Ausfüllen des Dialogs.
   * 
   * @return Die Formel.
   */
  public String holenFormel()
  {
    // Before a successful ausfuehren this is the text passed in; afterwards it is the cleaned
    // text.
    return m_Formel;
  }

  /**
   * {@inheritDoc}
   */
  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    // Formel bereinigen und zur Prüfung berechnen
    m_Formel = m_Maske.holenFormel();
    // The cleaned text, not the raw input, is what the caller stores.
    m_Berechner.setzenFormel(m_Formel);
    m_Formel = m_Berechner.holenFormelBereinigt();

    // The result is discarded. The calculation serves only as a check, and any FachlicheAusnahme
    // it throws propagates before true is returned.
    m_Berechner.berechnen();
    
    return true;
  }
}
