package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalogAuswahlMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Eingabemaske für den Projektnamen beim Anlegen eines Projektes wobei
 * zusaetzlich ein Katalog ausgewaehlt wird. Wahlweise auch die Auswahl
 * einer Projektvorlage
 */
public class ProjektnameAuswahlMaske extends AbstraktMaske
{
    // == Konstanten ==============================================

    /** Kennung der Maske.*/
    public static final String  ID_MASKE            = "ProjektnameAuswahlMaske";

    /** Kennung des Feldes für den Projektnamen.*/
    public static final String  ID_PROJEKTNAME      = "ProjektnameAuswahlMaske.ProjektName";

    /** Kennung für die Datenuebernahme*/
    public final static String ID_DATENUEBERNAHME  	= "ProjektnameAuswahlMaske.Uebernahme";
    
    public final static String ID_NOTIZUEBERNAHME   = "ProjektnameAuswahlMaske.NotizUebernahme"; 	
    
    // == Variablen ===============================================
     
	private TextEingabeFeld     m_ProjektName;
	private KatalogAuswahlMaske m_KatalogAuswahlMaske;  
	private Button				m_AuswahlProjektUebernahme; 
	private Button				m_AuswahlNotiz;
 	private ProjektAuswahlMaske m_ProjektAuswahlMaske;	
    
    // == Methoden ================================================
    /**
     * @param eltern Das Elternelement der Oberfläche.
     */
    public ProjektnameAuswahlMaske(Composite eltern)
    {
        super(ID_MASKE, eltern, true);

        GridLayout layout = holenLayout();
        layout.numColumns = 2;

        // Width and height are shared by the catalogue and project selection masks so both lists
        // line up.
        int spalten = 30;
        int zeilen	= 8;
        
        hinzufuegenBeschriftung(1, TextePV.holenText("ProjektnameAuswahlMaske.ProjektName"));
        m_ProjektName = hinzufuegenTextfeld(1, true, spalten);
        // Names longer than 50 characters cannot be typed.
        m_ProjektName.setzenMaxAnzahlZeichen(50);
        // Registering with ID_PROJEKTNAME lets observers tell changes to the name apart from other
        // messages.
        m_ProjektName.anmeldenBeobachter(this, ID_PROJEKTNAME);
        
        m_KatalogAuswahlMaske = new KatalogAuswahlMaske(this, spalten, zeilen);
        hinzufuegenKomposite(2, m_KatalogAuswahlMaske);
        m_KatalogAuswahlMaske.anmeldenBeobachter(this);
        
        m_AuswahlProjektUebernahme = hinzufuegenAuswahlfeld(1,TextePV.holenText("ProjektnameAuswahlMaske.Uebernahme"));
        // Only the project-template box notifies observers, with message 2 and ID_DATENUEBERNAHME;
        // the notes box raises no event and is only read through holenIstNotizuebernahmeGewaehlt.
        m_AuswahlProjektUebernahme.addSelectionListener(new SelectionAdapter()
			{
	    		/** Benachrichtigt alle Beobachter ueber die Anwaehlen von Buttons. */  
				public void widgetSelected(SelectionEvent e)
				{ 
	    	   		 benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, ID_DATENUEBERNAHME);
				}
			});	
        // Both boxes start disabled until aktivierenDatenuebernahme(true) is called.
        m_AuswahlProjektUebernahme.setEnabled(false);
        
        m_AuswahlNotiz = hinzufuegenAuswahlfeld(1, TextePV.holenText("ProjektnameAuswahlMaske.NotizUebernahme"));
        m_AuswahlNotiz.setEnabled(false);
               
        m_ProjektAuswahlMaske = new ProjektAuswahlMaske(this, true, spalten, zeilen);
        hinzufuegenKomposite(2, m_ProjektAuswahlMaske); 
        m_ProjektAuswahlMaske.anmeldenBeobachter(this);      
    }

    /**
     * Setzt den Namen eines Projekts.
     * @param name Projektname
     */
    public void setzenName(String name)
    {
        m_ProjektName.setzenText(name);
    }

    /**
     * @return Der Name des Projektes
     */
    public String holenProjektName()
    {
        return m_ProjektName.holenText();
    }
    
    /**
     * @return Die gewaehlte Katalogauswahl
     */
    public KatalogIO holenKatalogAuswahl()
    {	
    	return m_KatalogAuswahlMaske.holenKatalogInfo();
    }       
  
    /**
	 * Stellt fest, ob eine Projektvorlage ausgewaehlt ist
	 * @return true - Projektvorlage ausgewaehlt, false - nicht ausgewaehlt
     */
    public boolean holenIstProjektvorlageGewaehlt() 
    {  	
    	return m_AuswahlProjektUebernahme.getSelection();    	
    }
    
    
    /**
	 * Liefert die Projektauswahl
	 * @return Die gewaehlte Projektauswahl
     */
    public ProjektIO holenProjektAuswahl()
    {	
		return m_ProjektAuswahlMaske.holenProjektInfo();
    }
    
    /**
	 * Setzt die Liste mit KatalogIO
	 * @param kataloge Die Liste der selectierbaren Kataloge
     */ 
    public void setzenKatalogInfoListe(KatalogIOListe kataloge)
	{ 
    	 m_KatalogAuswahlMaske.setzenKatalogInfos(kataloge);
	}

    /**
	 * Setzt die Liste mit ProjektIO
	 * @param projekte Die Liste der selectierbaren Projekte
	 */ 
    public void setzenProjektInfoListe(ProjektIOListe projekte)
	{ 
    	 m_ProjektAuswahlMaske.setzenProjektInfos(projekte);
	}
    
    /**
	 * Stellt fest, ob in der Maske die Pflichtfelder ausgefuellt wurden.
	 * false - Pflichtfelder sind nicht beeendet
     */      
    public boolean sindPflichtfelderGefuellt()
    {
        // Only the name counts as mandatory; catalogue and template selections are not checked,
        // and a name of blanks only passes.
        if (m_ProjektName.holenText().length() > 0)
        {
            return true;
        }

        return false;
    }   
    
    /**
     * Setzt die Buttons fuer die Auswahl der Datenuebernahme
     * @param aktivieren Aktiviert die Buttons, wenn true
     */
    public void aktivierenDatenuebernahme(boolean aktivieren)
    {
    	m_AuswahlProjektUebernahme.setEnabled(aktivieren);
    	m_AuswahlNotiz.setEnabled(aktivieren);
    }
    
    /**
     * Fragt ab, ob die Notizen uebernommen werden sollen    
     * @return true, wenn die Notizen uebernommen werden sollen
     */      
	public boolean holenIstNotizuebernahmeGewaehlt() {		
		return m_AuswahlNotiz.getSelection();
	}
}
