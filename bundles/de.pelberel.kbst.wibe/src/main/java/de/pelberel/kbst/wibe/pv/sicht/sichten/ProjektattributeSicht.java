/*
 * Builds a view around a ProjektattributeMaske and fills it with the attributes of the project
 * that is open when the view is created. setzenProjekt can be called again later to refresh the
 * mask, or with null to pass null attributes. When no project is open,
 * KeinProjektGeoeffnetAusnahme is caught and the mask stays unfilled.
 */
package de.pelberel.kbst.wibe.pv.sicht.sichten;

import de.pelberel.kbst.wibe.basis.jface.AbstraktSicht;
import de.pelberel.kbst.wibe.basis.jface.StandardDarsteller;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.ausnahmen.KeinProjektGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektattributeMaske;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class ProjektattributeSicht extends AbstraktSicht
{

	private ProjektattributeMaske m_Maske;

	private StandardDarsteller m_ProjektKriterienAnzeiger = null;
	
  public static final String ID_SICHT = "ProjektattributeSicht";

  public static final String holenId()
  {
  	return ProjektattributeSicht.class.getName();
  }

	public void createPartControl(Composite p_Parent)
	{
		m_Maske = new ProjektattributeMaske(p_Parent, false );
		m_Maske.setzenKontextHilfe
			(Einschub.holenId(), ID_SICHT);
    GridData l_GridData = new GridData( 4 );
    m_Maske.setLayoutData( l_GridData );
    
    m_ProjektKriterienAnzeiger = new StandardDarsteller( m_Maske );
    m_ProjektKriterienAnzeiger.setInput( this );
    
    try
    {
	    ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
	    setzenProjekt(projekt);
    }
    catch (KeinProjektGeoeffnetAusnahme ausnahme)
    {
    }
	}
	
	
	public void setzenProjekt(ProjektWO p_Projekt)
	{
		
		// For a null project, null is passed to the mask instead of dereferencing the project.
		m_Maske.setzenProjektAttribute(p_Projekt == null ? null : p_Projekt.holenProjektattribute());
		// Lays out the mask again so its controls fit the new attribute content.
		m_Maske.layout();
	  
	}

	public void setFocus()
	{
		m_Maske.setFocus();
	}
}
