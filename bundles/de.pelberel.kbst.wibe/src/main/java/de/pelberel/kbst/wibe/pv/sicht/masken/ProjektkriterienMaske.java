package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.ausnahmen.JahrFuerBewertungUngueltigAusnahme;
import de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter;
import de.pelberel.kbst.wibe.pv.modell.IQualitativeKriterienBewerter;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.QualitativesProjektkriteriumWO;

import java.util.HashMap;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * Maske, die die Werte der Kriterien eines Projektes anzeigt.<br>
 * Die Kriterienwerte werden nach den Hauptgruppen des Katalogs
 * auf verschiedene TabItems verteilt und angezeigt.
 */
public class ProjektkriterienMaske extends AbstraktMaske
{
	private ProjektWO   m_Projekt;
    private TabFolder   m_Ordner;	
	
    //*******************************Konstanten
    public final static String   ID_MASKE		= "ProjektkriterienMaske";	
	
    //******************************Methoden    
    
	/** 
	 * @param eltern Das Elternelement in der Oberflächenhierarchie
	 */ 
	public ProjektkriterienMaske(Composite eltern)
	{
		super(ID_MASKE, eltern, false);
		GridLayout layout = holenLayout();
		layout.numColumns = 1;
		// The tab folder fills the single column; one tab per main group of the catalogue is added
		// to it later.
		m_Ordner = new TabFolder(this, SWT.NONE);		
		hinzufuegenKomposite(1, m_Ordner);
		
	}
    
	/** 
	 * Setzt die Liste der Projektkriterien und des Projekts, also
	 * deren konkrete Zuweisungen, welche anzuzeigen sind
	 * @param kriterienListe Die anzuzeigenden Projektkriterien
	 * @param katalog Der zugehörige Zufriedenheitskatalog
	 * @param projekt Die zugehörige Projektinstanz
	 */
	public void setzenKriterienWerte(ProjektkriteriumWOListe kriterienListe, 
									 KatalogWO katalog,
									 ProjektWO projekt)
	{
		// Sicherstellen, dass das Projekt gesetzt ist
		m_Projekt = projekt;
		// Alle vorherigen Tabs zerstören
		TabItem[] seiten = m_Ordner.getItems();
		// Tabs from an earlier call are disposed first, together with their masks (disposing a tab
		// leaves its control alive), so repeated calls never stack tabs; a null list therefore
		// leaves the folder empty.
		for(int i = 0; i < seiten.length; i++)
		{
			if (seiten[i].getControl() != null) seiten[i].getControl().dispose();
			seiten[i].dispose();
		}			
		if (kriterienListe != null)
        {
        	// Keys are main-group names, values the criteria of that group in list order; the
        	// first criterion of a name creates its list.
        	HashMap mappe = new HashMap();						
			// Vorbereiten der Daten fuer das Tab
			// Sortieren, welche Kriterien zu welcher Gruppe gehoeren
			for (int i = 0; i < kriterienListe.holenAnzahl(); i++)
			{			
				ProjektkriteriumWO kriterium = kriterienListe.holenProjektkriterium(i);
				String name = kriterium.holenKatalogkriterium().holenHauptgruppenname();
				if (mappe.containsKey(name))
				{
					 ProjektkriteriumWOListe liste = (ProjektkriteriumWOListe)mappe.get(name);
					 liste.hinzufuegen(kriterium);
				}
				else
				{
					ProjektkriteriumWOListe liste = new ProjektkriteriumWOListe();
					liste.hinzufuegen(kriterium);
					mappe.put(name, liste); 
				}
			}
			// Tabreihenfolge nach Kataloghauptgruppen
			HauptgruppeWOListe hauptgruppen = katalog.holenHauptgruppen();
			// Tabs follow the order of the catalogue's main groups, not the order of the criteria;
			// groups without criteria get no tab, and criteria whose group name is not in the
			// catalogue are shown nowhere.
			for(int i = 0; i < hauptgruppen.holenAnzahl(); i++)
			{		
				String name = hauptgruppen.holenHauptgruppe(i).holenBezeichnung();
				ProjektkriteriumWOListe liste = (ProjektkriteriumWOListe)mappe.get(name);
				if (liste != null)
				{
					// Daten vorhanden -> Tab anlegen
					TabItem tab = erzeugenSeite(m_Ordner, liste, katalog);
					tab.setText(name);
				}
			}
			// GTK gives a new tab page its size only after this call; the selected page is fitted then.
			getDisplay().asyncExec(new Runnable()
			{
				public void run()
				{
					if (!m_Ordner.isDisposed() && m_Ordner.getSelectionIndex() >= 0)
					{
						TabItem tab = m_Ordner.getItem(m_Ordner.getSelectionIndex());
						tab.setControl(tab.getControl());
					}
				}
			});
        }
	}

	private TabItem erzeugenSeite(TabFolder folder, ProjektkriteriumWOListe liste, KatalogWO katalog)
	{
		TabItem tab = new TabItem(folder, SWT.NONE);
		// The type of the first criterion decides the mask for the whole tab, so a group is
		// expected to hold only one kind of criterion. The list is never empty here, because every
		// list in the map was created with one element.
		ProjektkriteriumWO kriterium = liste.holenProjektkriterium(0);
		if (kriterium instanceof MonetaeresProjektkriteriumWO)
        {			
		    // Monetaere Kriterien
			MonetaereProjektKriterienWerteMaske maske;
			maske = new MonetaereProjektKriterienWerteMaske(folder, istEditierbar());
			maske.setzenKriterien(liste);
			// This mask observes the monetary mask, whose selection messages arrive in
			// benachrichtigen.
			maske.anmeldenBeobachter(this);
			tab.setControl(maske);				
        }
        else if (kriterium instanceof QualitativesProjektkriteriumWO)
        {
        	// Qualitative Kriterien
        	QualitativeProjektkriterienWerteMaske maske;
        	maske = new QualitativeProjektkriterienWerteMaske(folder, istEditierbar());
        	IQualitativeKriterienBewerter bewerter = ProjektverwaltungModellFabrik.holenQualitativeKriterienBewerter(liste, katalog);				
        	maske.setzenDaten(bewerter); 
        	tab.setControl(maske);
        }
        else
        {
			// For an unknown type the error is logged and the tab is still returned, without a
			// control, so it stays visible but empty.
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), 
					new StringBuffer().
							append("Das Kriterium ").
							append(kriterium.holenKatalogkriterium().holenText()).
							append(" hat einen ungueltigen Bewertungstyp.").
							toString());			
        }			
		return tab;
	}
	
	/** 
	 * @see Beobachter#benachrichtigen(int, String)
     */ 
	public void benachrichtigen(int nachricht, String beschreibung)
	{
		switch (nachricht)
		{
			case EINTRAG_AUSGEWAEHLT:			
				TabItem[] seite = m_Ordner.getSelection();
				// Only this message is handled; it comes from the monetary mask, so the selected
				// tab is assumed to hold that mask. A tab of another type would fail the cast.
				if ("MonetaereProjektKriterienWerteMaskeKriteriumAusgewaehlt".equals(beschreibung))
				{
					MonetaereProjektKriterienWerteMaske maske;
					maske = (MonetaereProjektKriterienWerteMaske) seite[0].getControl();
					Assert.isNotNull(maske, this.getClass()+":benachrichtigen:maske");						 
					MonetaeresProjektkriteriumWO krit;
					krit = maske.holenAktuelleAuswahl();
					// Bewertungen neu anzeigen
					IMonetaereKriterienBewerter bewerter;
					bewerter = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(m_Projekt, krit);							
					// Errors while refreshing the evaluations are only logged; the mask keeps its
					// previous display.
					try
					{							
					    maske.aktualisierenBewertungen(bewerter);	
					}
					catch (JahrFuerBewertungUngueltigAusnahme e)
					{
						Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
					}
					catch (KriteriumNichtVorhandenAusnahme e)
					{
						Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
					}			
				}	
				break;
		}
	}
}
