/*
 * Builds a view around a ProjektkopfdatenMaske whose project name cannot be changed, and fills it
 * with the header data of the project open at creation. When no project is open,
 * KeinProjektGeoeffnetAusnahme is caught and the mask is left unfilled. setzenProjekt can fill it
 * later.
 */
package de.pelberel.kbst.wibe.pv.sicht.sichten;

import de.pelberel.kbst.wibe.basis.jface.AbstraktSicht;
import de.pelberel.kbst.wibe.basis.jface.StandardDarsteller;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.ausnahmen.KeinProjektGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektkopfdatenMaske;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;

import org.eclipse.swt.widgets.Composite;

public class ProjektkopfdatenSicht extends AbstraktSicht
{

	private ProjektkopfdatenMaske m_Maske = null;

	private StandardDarsteller m_ProjektAnzeiger = null;
	
  public static final String ID_SICHT = "ProjektkopfdatenSicht";

  public static final String holenId()
  {
  	return ProjektkopfdatenSicht.class.getName();
  }

	public void createPartControl(Composite p_Parent)
	{
		m_Maske = new ProjektkopfdatenMaske(p_Parent, false, false);
		m_Maske.setzenProjektnameAenderbar( false);

		m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SICHT);

		m_ProjektAnzeiger = new StandardDarsteller( m_Maske );
		m_ProjektAnzeiger.setInput( this );

		try
		{
			ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
			setzenProjekt(projekt);
		}
		catch (KeinProjektGeoeffnetAusnahme ausnahme)
		{
		}
	}
	
	
	public void setFocus()
	{
		// Focus goes to the viewer's control rather than directly to the mask.
		m_ProjektAnzeiger.getControl().setFocus();
	}
	
	
	public void setzenProjekt(ProjektWO p_Projekt)
	{
		// The project, including null, goes to the mask unchanged.
		m_Maske.setzenProjektKopfdaten(p_Projekt);
	}

}
