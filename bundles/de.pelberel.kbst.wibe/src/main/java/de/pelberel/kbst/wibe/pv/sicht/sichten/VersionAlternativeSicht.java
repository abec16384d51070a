/*
 * Builds a view around a VersionAlternativeMaske that shows the current version and current
 * alternative of the project open at creation. setzenProjekt derives both values from a project
 * and can be called again later. When no project is open at creation, KeinProjektGeoeffnetAusnahme
 * is caught and nothing is set.
 */
package de.pelberel.kbst.wibe.pv.sicht.sichten;

import de.pelberel.kbst.wibe.basis.jface.AbstraktSicht;
import de.pelberel.kbst.wibe.basis.jface.StandardDarsteller;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.ausnahmen.KeinProjektGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.masken.VersionAlternativeMaske;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;

import org.eclipse.swt.widgets.Composite;

public class VersionAlternativeSicht extends AbstraktSicht
{

	private VersionAlternativeMaske m_Maske;

	private StandardDarsteller m_ProjektKriterienAnzeiger = null;
	
  public static final String ID_SICHT = "VersionAlternativeSicht";

  public static final String holenId()
  {
  	return VersionAlternativeSicht.class.getName();
  }

	public void createPartControl(Composite p_Parent)
	{
		m_Maske = new VersionAlternativeMaske(p_Parent, false );
		m_Maske.setzenKontextHilfe( Einschub.holenId(), ID_SICHT);
    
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
		// Both values start as null, so a missing project or version still reaches the mask as
		// null.
		VersionWO l_Version = null;
		AlternativeWO l_Alternative = null;
		
  	
		if ( p_Projekt != null)
		{
			l_Version = p_Projekt.holenAktuelleVersion();
		}
		// This separate check also covers a project whose holenAktuelleVersion returns null. With
		// a null project, version and alternative both stay null and both are passed on.
		if ( l_Version != null)
		{
		  	l_Alternative = l_Version.holenAktuelleAlternative();
		}
		
		m_Maske.setzenVersion(l_Version);
		m_Maske.setzenAlternative(l_Alternative);
	}
	
	public void setFocus()
	{
		m_Maske.setFocus();
	}
}
