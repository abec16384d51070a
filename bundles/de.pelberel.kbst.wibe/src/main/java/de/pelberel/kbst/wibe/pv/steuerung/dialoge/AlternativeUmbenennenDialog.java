package de.pelberel.kbst.wibe.pv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.jface.Benutzerhinweis;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.sicht.masken.AlternativeNamenBearbeitenMaske;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Die Klasse
 * de.pelberel.kbst.wibe.pv.steuerung.dialoge.AlternativeUmbenennenDialog dient der
 * Behandlung einer Benutzeranforderung zum Umbenennen einer Alternative. Dazu
 * wird eine Eingabemaske geoeffnet, mit welcher der neue Name der
 * Alternative eingegeben werden kann. Anschliessend wird ueberprueft, ob der
 * neue Name nicht leer ist und in der aktuellen Version des Projektes noch
 * nicht vorhanden ist.
 * 
 */
public class AlternativeUmbenennenDialog extends AbstraktDialog
{
  /**
   * ID des Dialoges
   */
  private static final String        ID_DIALOG       = "AlternativeUmbenennenDialog";

  /**
   * Eingabemaske fuer alternative Namen
   */
  private AlternativeNamenBearbeitenMaske m_Maske;

  /**
   *   Projekt.
   */
  private ProjektWO m_Projekt;

  /**
   * Der alte Alternativenname
   */
  private String m_NameAlt = null;
  /**
   * Der neue Alternativenname
   */
  private String m_NameNeu = null;

  /*
   * (kein Javadoc)
   * 
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktDialog#erzeugenMaske(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected AbstraktMaske erzeugenMaske(Composite parent)
  {
    // The mask is kept in a field because ausfuehren reads the new name from it after the user
    // confirms.
    m_Maske = new AlternativeNamenBearbeitenMaske(parent, true);
    m_Maske.setzenNamenAlt(m_NameAlt);
    return m_Maske;
  }

  /**
   * Konstruktor.
   * @param parentShell Elter des Dialoges
   * @param projekt Projekt
   */
  public AlternativeUmbenennenDialog(Shell parentShell, final ProjektWO projekt)
  {
    super(ID_DIALOG, parentShell, TextePV.holenText("AlternativeUmbenennenDialog.Titel"));
   
    m_Projekt = projekt;
    // The old name is captured once here, so the mask shows the name of the alternative that was
    // current when the dialog was built.
    m_NameAlt = projekt.holenAktuelleVersion().holenAktuelleAlternative().holenName();
  }

  /**
   * Projekt holen.
   * @return Projekt.
   */
  public ProjektWO holenProjekt()
  {
    return m_Projekt;
  }

  /*
   * (non-Javadoc)
   *
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktDialog#ausfuehren()
   */
  @Override
  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    m_NameNeu = m_Maske.holenNameNeu();
    // The lookup runs before the empty check, so it is also called with a null or empty name; its
    // result is only used when the name is non-empty.
    boolean istNameVorhanden = ProjektverwaltungModellFabrik.holenProjektInformation().istAlternativeVorhanden(m_Projekt.holenAktuelleVersion(),m_NameNeu);
    // An empty name is rejected first; returning false keeps the dialog open so the user can
    // correct the input.
    if ((m_NameNeu == null) || (m_NameNeu.equals("")))
    {
      Benutzerhinweis.oeffnen(getShell(), TextePV.holenText("AlternativeNameLeer"));     
      return false;
    }
    else if (istNameVorhanden)
    {
      Benutzerhinweis.oeffnen(getShell(), TextePV.holenText("AlternativeVorhanden"), m_NameNeu);
      return false;    
    }
    else //Prozess mit Namensaenderung abschliessen
    {
      AlternativeWO alternative = m_Projekt.holenAktuelleVersion().holenAktuelleAlternative();
      // The model returns the renamed alternative, and the version's current alternative is
      // replaced with that returned object rather than the old one.
      alternative = ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenAlternativenname(alternative, m_NameNeu);
      m_Projekt.holenAktuelleVersion().setzenAktuelleAlternative(alternative);
      return true;
    }
    
  }  


}
