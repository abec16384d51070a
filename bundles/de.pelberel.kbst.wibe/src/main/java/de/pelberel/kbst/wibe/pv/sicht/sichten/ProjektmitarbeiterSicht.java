/*
 * Builds a view around a ProjektmitarbeiterMaske and fills its user selection with the staff of
 * the project open at creation. When no project is open, KeinProjektGeoeffnetAusnahme is caught
 * and the selection is left as the mask built it. setzenMitarbeiter can refill it later.
 */
package de.pelberel.kbst.wibe.pv.sicht.sichten;

import de.pelberel.kbst.wibe.basis.jface.AbstraktSicht;
import de.pelberel.kbst.wibe.basis.jface.StandardDarsteller;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.ausnahmen.KeinProjektGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektmitarbeiterIOListe;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektmitarbeiterMaske;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;

import org.eclipse.swt.widgets.Composite;

public class ProjektmitarbeiterSicht extends AbstraktSicht
{
  public static final String ID_SICHT = "ProjektmitarbeiterSicht";

  private ProjektmitarbeiterMaske m_Maske = null;

  private StandardDarsteller m_Anzeiger = null;

  public static final String holenId()
  {
  	return ProjektmitarbeiterSicht.class.getName();
  }
  

	public void createPartControl(Composite p_Parent)
	{

    m_Maske = new ProjektmitarbeiterMaske(p_Parent, false);
		m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SICHT);

    m_Anzeiger = new StandardDarsteller( m_Maske );
    m_Anzeiger.setInput( this );
    

    		try
    	    {
    	    	ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
    	    	setzenMitarbeiter(projekt);
    	    }
    	    catch (KeinProjektGeoeffnetAusnahme ausnahme)
    	    {
    	    }
    
  }

	public void setFocus()
	{
		// Focus goes to the viewer's control, not directly to the mask.
		m_Anzeiger.getControl().setFocus();
	}
	
	public void setzenMitarbeiter(ProjektWO p_Projekt)
	{
		if( p_Projekt != null)
		{
			m_Maske.setzenBenutzerInAuswahl(p_Projekt.holenMitarbeiter());
		}
		else
		{
			// A null project yields a new empty list, so the mask always receives a list rather
			// than null.
			m_Maske.setzenBenutzerInAuswahl( new ProjektmitarbeiterIOListe());
		}
	}
}
