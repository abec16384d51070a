/*
 * Builds a view that loads the open project's current version, current alternative, that
 * alternative's project criteria and the project's criteria catalog. It asks the project
 * management controller to display the criteria, then passes the list, catalog and project to a
 * ProjektkriterienMaske. Loading runs once in createPartControl, and setzenKriterienWerte lets
 * callers push new values later. Any FachlicheAusnahme in the chain is swallowed, so the mask then
 * stays without values.
 */
package de.pelberel.kbst.wibe.pv.sicht.sichten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSicht;
import de.pelberel.kbst.wibe.basis.jface.StandardDarsteller;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektkriterienMaske;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

public class ProjektkriterienSicht extends AbstraktSicht
{

	private ProjektkriterienMaske m_Maske;

	private StandardDarsteller m_ProjektKriterienAnzeiger = null;
	
  public static final String ID_SICHT = "ProjektkriterienSicht";

  public static final String holenId()
  {
  	return ProjektkriterienSicht.class.getName();
  }

	public void createPartControl(Composite p_Parent)
	{
		m_Maske = new ProjektkriterienMaske(p_Parent);
		
    
		m_Maske.setzenKontextHilfe
			(Einschub.holenId(), ID_SICHT);
    
    
    
    m_ProjektKriterienAnzeiger = new StandardDarsteller(m_Maske);
    m_ProjektKriterienAnzeiger.setInput(this);
    
	
	  
	  
    try
    {
    	ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
    	
    	VersionWO version = projekt.holenAktuelleVersion();
    	// Assert.isNotNull throws when its value is null, so each lookup below runs only when the
    	// one before it returned a value.
    	Assert.isNotNull( version , this.getClass() + ":ausfuehren:version");
    	AlternativeWO alternative = version.holenAktuelleAlternative();
    	Assert.isNotNull( alternative , this.getClass() + ":ausfuehren:alternative");
    	ProjektkriteriumWOListe kriterienListe = WiBeFabrik.holenProjektInformation().holenProjektkriterienListe( alternative.holenID());
    	Assert.isNotNull( kriterienListe , this.getClass() + ":ausfuehren:kriterien");
    	// The catalog comes from the ID in the project's criteria catalog info, not from the
    	// alternative.
    	KatalogWO katalog = WiBeFabrik.holenKatalogInformation().holenKatalog( projekt.holenKriterienkatalogInfo().holenID());
    	Assert.isNotNull( katalog , this.getClass() + ":ausfuehren:katalog");
    	ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien( katalog, kriterienListe);
	      setzenKriterienWerte(kriterienListe, katalog, projekt);
    }
    catch (FachlicheAusnahme ausnahme)
    {
    }
	}
	
	/**
	 * Arguments go to the mask in the same order: criteria list first, then catalog, then project.
	 */
	public void setzenKriterienWerte(ProjektkriteriumWOListe p_ProjektkriteriumWOListe, KatalogWO katalog, ProjektWO projekt)
	{
		m_Maske.setzenKriterienWerte(p_ProjektkriteriumWOListe, katalog, projekt);
		
		
	}
	
	
	/**
	 * Needs createPartControl to have run, because m_Maske is null before that.
	 */
	public void setFocus()
	{
		m_Maske.setFocus();
	}
	
}
