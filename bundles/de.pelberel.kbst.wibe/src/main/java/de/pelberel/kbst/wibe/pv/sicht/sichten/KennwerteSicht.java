/*
 * Builds a view that loads the open project's current version and that version's current
 * alternative. It then loads the alternative's project criteria and the project's criteria
 * catalog, and hands all of them to a Kennwert list generator, whose result goes to a
 * KennwerteMaske. All loading happens once in createPartControl, and setzenKennwerte can be called
 * later to replace what the mask shows. A FachlicheAusnahme anywhere in the chain is swallowed,
 * which leaves the mask without values.
 */
package de.pelberel.kbst.wibe.pv.sicht.sichten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSicht;
import de.pelberel.kbst.wibe.basis.jface.StandardDarsteller;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.IKennwertlisteErzeuger;
import de.pelberel.kbst.wibe.pv.modell.KennwertIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.masken.KennwerteMaske;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class KennwerteSicht extends AbstraktSicht
{

  public static final String ID_SICHT = "KennwerteSicht";

  private KennwerteMaske m_Maske = null;
  
  private StandardDarsteller m_Anzeiger = null;

  /**
   * Returns the fully qualified class name, de.pelberel.kbst.wibe.pv.sicht.sichten.KennwerteSicht.
   * This differs from ID_SICHT, the short key "KennwerteSicht" used for context help.
   */
  public static final String holenId()
  {
  	return KennwerteSicht.class.getName();
  }

	public void createPartControl(Composite p_Parent)
	{
		m_Maske = new KennwerteMaske(p_Parent);
		
		m_Maske.setzenKontextHilfe(Einschub.holenId(),
															 KennwerteSicht.ID_SICHT);

		GridData l_GridData = new GridData( 4 );
		
    
    m_Anzeiger = new StandardDarsteller( m_Maske );
    // The view itself is the viewer's input.
    m_Anzeiger.setInput( this );
    
    try
    {
    	ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
    	
    	VersionWO version = projekt.holenAktuelleVersion();
    	// Each Assert.isNotNull throws when its value is null, so every later step works only with
    	// a present version, alternative, criteria list and catalog.
    	Assert.isNotNull( version , this.getClass() + ":ausfuehren:version");
    	AlternativeWO alternative = version.holenAktuelleAlternative();
    	Assert.isNotNull( alternative , this.getClass() + ":ausfuehren:alternative");
    	// Criteria are looked up by the alternative's ID. The catalog below is looked up by the ID
    	// from the project's criteria catalog info.
    	ProjektkriteriumWOListe kriterienListe = WiBeFabrik.holenProjektInformation().holenProjektkriterienListe( alternative.holenID());
    	Assert.isNotNull( kriterienListe , this.getClass() + ":ausfuehren:kriterien");
    	KatalogWO katalog = WiBeFabrik.holenKatalogInformation().holenKatalog( projekt.holenKriterienkatalogInfo().holenID());
    	Assert.isNotNull( katalog , this.getClass() + ":ausfuehren:katalog");
    	ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien( katalog, kriterienListe);
    	
    	if (kriterienListe != null)
    	{
        // The generator receives all five inputs through setters before erzeugen builds the list
        // from them.
        IKennwertlisteErzeuger l_KennwertlisteErzeuger = ProjektverwaltungModellFabrik.holenKennwerteErzeuger();
        l_KennwertlisteErzeuger.setzenKatalog( katalog);
        l_KennwertlisteErzeuger.setzenProjekt( projekt);
        l_KennwertlisteErzeuger.setzenVersion( version);
        l_KennwertlisteErzeuger.setzenAlternative( alternative);
        l_KennwertlisteErzeuger.setzenProjektkriterien( kriterienListe);
        KennwertIOListe l_Kennwerte = l_KennwertlisteErzeuger.erzeugen();
        setzenKennwerte( katalog, projekt, kriterienListe, l_Kennwerte);
        
    	}
    }
    catch (FachlicheAusnahme ausnahme)
    {
    }
    
	}

	/**
	 * Needs createPartControl to have run first, because m_Maske is null before that.
	 */
	public void setFocus()
	{
	  m_Maske.setFocus();
	}
	
	public void setzenKennwerte( KatalogWO p_KatalogWO, ProjektWO p_Projekt, ProjektkriteriumWOListe p_ProjektkriteriumWOListe , KennwertIOListe p_KennwertIOListe )
	{
		m_Maske.setzenKennwerte( p_KatalogWO, p_Projekt, p_ProjektkriteriumWOListe, p_KennwertIOListe );
		
	}

}
