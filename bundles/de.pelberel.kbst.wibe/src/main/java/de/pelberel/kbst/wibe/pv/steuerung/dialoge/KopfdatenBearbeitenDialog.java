package de.pelberel.kbst.wibe.pv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektkopfdatenMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Die Klasse KopfdatenBearbeitenDialog veraendert die Kopfdaten eines
 * Projekts. Der Projektname ist dabei nicht aenderbar. Sind nicht alle
 * Pflichtfelder gefuellt, wird eine FeldNichtGefuelltAusnahme ausgeloest.
 * Nach dem Aendern der Kopfdaten werden die Bewertungen des Projekts
 * aktualisiert.
 * 
 */
public class KopfdatenBearbeitenDialog extends AbstraktDialog
{
  /**
   * Id des Dialogs, auch fuer die Kontexthilfe verwendet
   */
  public static final String   ID_DIALOG    = "ProjektKopfdatenBearbeiten";

  /**
   * Die Maske mit den Projektkopfdaten
   */
  private ProjektkopfdatenMaske m_Maske    = null;

  /**
   * Das Projekt zu dessen Kopfdaten diese Maske geoeffnet wird.
   */
  private ProjektWO            m_Projekt   = null;

  /**
   * Erzeuger fuer strukturelle Veraenderung im Projektsystem.
   */
  private IProjektErzeuger     m_ProjektErzeuger;

  /*
   * (kein Javadoc)
   * 
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktDialog#erzeugenMaske(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected AbstraktMaske erzeugenMaske(Composite parent)
  {
    m_Maske = new ProjektkopfdatenMaske(parent, true, false);
    // The project name stays read-only here; only the other header fields are edited.
    m_Maske.setzenProjektnameAenderbar(false);
    m_Maske.setzenProjektKopfdaten(m_Projekt);
    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_DIALOG);
    return m_Maske;
  }

  /**
   * Konstruktor
   * 
   * @param parentShell Das Elternfenster
   * @param projekt Das Projekt, dessen Kopfdaten bearbeitet werden
   */
  public KopfdatenBearbeitenDialog(Shell parentShell, final ProjektWO projekt)
  {
    super(ID_DIALOG, parentShell, TextePV.holenText("ProjektKopfdatenBearbeiten.Titel"));

    // A null project is rejected at construction, before any mask is built.
    Assert.isNotNull(projekt, getClass() + ":KopfdatenBearbeitenDialog:Konstruktor:projekt");

    m_Projekt = projekt;
    m_ProjektErzeuger = ProjektverwaltungModellFabrik.holenProjektErzeuger();
  }
  
  @Override
  protected boolean ausfuehren() throws FachlicheAusnahme
  { 
    // Missing mandatory fields raise an exception instead of returning false.
    if (!m_Maske.sindPflichtFelderGefuellt())
      throw new FeldNichtGefuelltAusnahme("");

    // The creator must hold the project before the mask writes its header data into it.
    m_ProjektErzeuger.setzenProjekt(m_Projekt);
    m_Maske.setzenProjektKopfdatenInErzeuger(m_ProjektErzeuger);
    // Each step returns a new project object; the field is reassigned so holenProjekt delivers the
    // latest one.
    m_Projekt = m_ProjektErzeuger.aendernProjekt();
    m_Projekt = ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenProjektkopfdaten(m_Projekt);
    // Ratings are recalculated after the header data is saved.
    ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenBewertungen(m_Projekt);
    return true;
  }

  /**
   * Liefert das geaenderte Projekt.
   * @return das geaenderte Projekt
   */
  public ProjektWO holenProjekt()
  {
    return m_Projekt;
  }
  
}
