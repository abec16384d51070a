package de.pelberel.kbst.wibe.pv.steuerung.dialoge;

import de.pelberel.kbst.wibe.IBerechnungen;
import de.pelberel.kbst.wibe.PeriodischerJahresWertWOListe;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.ausnahmen.JahrFuerBewertungUngueltigAusnahme;
import de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.sicht.masken.MonetaereProjektKriterienWerteMaske;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.BerechnungenNichtVorhandenAusnahme;

import java.math.BigDecimal;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * DIALOG:Monetaere Kriterien Werte bearbeiten<br>
 * 
 * Dialog zum Bearbeiten der monetären Kriterien
 */
public class MonetaereKriterienBewertenDialog extends AbstraktDialog {
	
	/** ID des Dialoges */
	public static final String ID_DIALOG = "MonetaereKriterienBewertenDialog"; //$NON-NLS-1$

	/** das aktuelle Projekt */
	private ProjektWO m_Projekt;
	
	/** Berechnungen für Formel, Rechenblatt und PeriodischeZahlungen */
	private IBerechnungen m_Berechnungen;

	/** die anzuzeigende Maske */
	private MonetaereProjektKriterienWerteMaske m_Maske = null;
	
	/** das aktuelle ausgewählte Kriterium */
	private MonetaeresProjektkriteriumWO m_AktuellesKriterium = null;

	/** Liste der Kriterien */
	private ProjektkriteriumWOListe m_Projektkriterien;
	
/*--------------------------------------------------------------------------*/

	/**
	 * Konstruktor
	 * 
	 * @param shell Elternshell
	 * @param projektkriterien Die Liste der Kriterien
	 * @param projekt Das aktuelle Projekt
	 */
	public MonetaereKriterienBewertenDialog(Shell shell, ProjektkriteriumWOListe projektkriterien, ProjektWO projekt) {
		
		super(ID_DIALOG, shell, TextePV.holenText("MonetaereKriterienBewertenDialog.Titel")); //$NON-NLS-1$
		Assert.isNotNull(projektkriterien, getClass() + ":liste"); //$NON-NLS-1$
		Assert.isNotNull(projekt, getClass() + ":projekt"); //$NON-NLS-1$
		
		// The dialog works on a copy, so edits to the list are not applied to the caller's list;
		// the result is read back through holenProjektKriterien.
		m_Projektkriterien = (ProjektkriteriumWOListe) projektkriterien.clone();
		m_Projekt = projekt;
		try {
			// If no calculation service exists, the error is only logged and m_Berechnungen stays
			// null; formula, worksheet and periodic value actions then return without doing
			// anything.
			m_Berechnungen = FachlicheUnterstuetzung.holenBerechnungen();
		} catch (BerechnungenNichtVorhandenAusnahme e) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
		}
	}
	
/*-------------------------------------------------------------------------*/
	
	/**
	 * Liefert die Liste der Kriterien zurück
	 * @return die aktuelle Liste
	 */
	public ProjektkriteriumWOListe holenProjektKriterien() {
		return m_Projektkriterien;
	}

/*--------------------------------------------------------------------------*/

	protected AbstraktMaske erzeugenMaske(Composite parent) {

		m_Maske = new MonetaereProjektKriterienWerteMaske(parent, true);
		m_Maske.setzenKriterien(m_Projektkriterien);
		m_Maske.anmeldenBeobachter(this);
		// Kontexthilfe
		m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_DIALOG);
		return m_Maske;
	}

/*--------------------------------------------------------------------------*/

	protected boolean ausfuehren() throws FachlicheAusnahme {
		
		// Bewertungen eventuell zurückschreiben
		if (m_AktuellesKriterium != null) {
			// The values still on the mask for the selected criterion are written back first,
			// otherwise the last edits would be missing from the range check and the save.
			IMonetaereKriterienBewerter bewerter = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(m_Projekt, m_AktuellesKriterium);
			m_Maske.schreibenDatenInBewerter(bewerter);
		}
		
		/* alle monetären Werte holen und auf Wertebereich (+/- 9,99999999999 Mrd.) prüfen
		 */
		for (int i = 0; i < m_Projektkriterien.holenAnzahl(); i++) {
			ProjektkriteriumWO kriterium = m_Projektkriterien.holenProjektkriterium(i);
			
			if(kriterium.istMonetaer()){
				MonetaeresProjektkriteriumWO monetaeresKriterium  
						= (MonetaeresProjektkriteriumWO)kriterium;
				for (int m = 0; m < monetaeresKriterium.holenBewertungen().holenAnzahl(); m++) {
					MonetaereBewertungWO bewertung = monetaeresKriterium.holenBewertungen().holenMonetaereBewertung(m);
					// The limit is compared as a double, so amounts within about one unit of
					// 9,999,999,999.99 can round across the boundary. The first amount out of
					// range shows the matching message and keeps the dialog open without saving.
					if (bewertung.holenBetragHW().abs().doubleValue() > 9.99999999999E9) { 
						Fehlermeldung.oeffnen(getShell(), TextePV.holenText("BetragHWZuGross")); //$NON-NLS-1$
						return false;
					}
					if (bewertung.holenBetragNH().abs().doubleValue() > 9.99999999999E9) {
						Fehlermeldung.oeffnen(getShell(), TextePV.holenText("BetragNHZuGross")); //$NON-NLS-1$
						return false;
					}
				}
			}
		}

		// Änderungen in die DB schreiben
		m_Projektkriterien = ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenProjektkriterien(
				m_Projekt.holenAktuelleVersion().holenAktuelleAlternative(),
				m_Projektkriterien
		);
		return true;
	}

/*--------------------------------------------------------------------------*/

	protected void auswertenNachricht(int nachricht, String feldId) throws FachlicheAusnahme {

		switch (nachricht) {
		
		  case 4:
			
			if ("MonetaereProjektKriterienWerteMaske.Modifiziert".equals(feldId)) { //$NON-NLS-1$
				// This relies on a criterion already being selected; the mask is expected to send
				// this message only after a selection.
				IMonetaereKriterienBewerter bewerter = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(m_Projekt, m_AktuellesKriterium);
				// Daten aus Maske schreiben
				m_Maske.schreibenDatenInBewerter(bewerter);
				// Summen aktualisieren
				m_Maske.aktualisierenSummen(bewerter);
			}
			break;

		  case 2:
			
			if ("MonetaereProjektKriterienWerteMaskeKriteriumAusgewaehlt".equals(feldId)) { //$NON-NLS-1$
				IMonetaereKriterienBewerter bewerter = null;
				// Before switching, the mask contents are stored into the previously selected
				// criterion; on the first selection there is nothing to store.
				if (m_AktuellesKriterium != null) {
					bewerter = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(m_Projekt, m_AktuellesKriterium);
					// Daten aus Maske schreiben
					m_Maske.schreibenDatenInBewerter(bewerter);
				}
				
				m_AktuellesKriterium = m_Maske.holenAktuelleAuswahl();
				
				// Daten anzeigen
				bewerter = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(m_Projekt, m_AktuellesKriterium);
				m_Maske.aktualisierenBewertungen(bewerter);
				
				// Groesse des Fensters setzen damit keine Scrollbalken erzeugt werden
				Point groesse = getShell().getSize();
				// Growing the width by one pixel and shrinking it back forces the shell to lay out
				// again, so the newly filled table fits without scroll bars; the final size equals
				// the starting size.
				groesse.x++;
				getShell().setSize(groesse);
				groesse.x--;
				getShell().setSize(groesse);
			}
			break;

		  case 11:
		    
		    if ("MonetaereProjektKriterienWerteMaske.Notiz".equals(feldId)) { //$NON-NLS-1$
		    	
		    	// Without a selected criterion or a note manager, the note request is ignored.
		    	if (m_AktuellesKriterium != null) {
		    		if (FachlicheUnterstuetzung.holenNotizverwaltung() != null) {
		    			m_AktuellesKriterium.setzenNotizID(FachlicheUnterstuetzung.holenNotizverwaltung().bearbeitenNotiz(
		    					m_Maske.getShell(),
		    					m_AktuellesKriterium.holenKatalogkriterium().holenBezeichnung(),
		    					m_AktuellesKriterium.holenNotizID()
		    			));
		    			m_Maske.aktualisierenNotiz(m_AktuellesKriterium);
		    		}
		    	}
		    	
		    } else {
			    // Every other message of this type edits the selected criterion, so a selection
			    // must exist here.
			    Assert.isNotNull(m_AktuellesKriterium, getClass() + ":benachrichtigen:m_AktuellesKriterium"); //$NON-NLS-1$

			    // Für alle Aktionen benötigen wir die Überschrift
			    String ueberschrift = ""+m_AktuellesKriterium.holenKatalogkriterium().holenStufe()+" "+ //$NON-NLS-1$ //$NON-NLS-2$
			                          m_AktuellesKriterium.holenKatalogkriterium().holenBezeichnung();
	
		    	IMonetaereKriterienBewerter bewerter = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(m_Projekt, m_AktuellesKriterium);
	
		    	// Unterscheidung der Bearbeitungsart Periodische Werte, Formel, Rechenblatt
			    if ("MonetaereProjektKriterienWerteMaske.PeriodischeWerte".equals(feldId)) { //$NON-NLS-1$
			    	
			    	setzenPeriodischeWerte(ueberschrift, bewerter);
			    	
			    } else
			    	if ("MonetaereProjektKriterienWerteMaske.Rechenblatt".equals(feldId)) { //$NON-NLS-1$
			    		
			    		setzenRechenblattWerte(ueberschrift, bewerter);
			    	
				    } else
				    	if ("MonetaereProjektKriterienWerteMaske.Formel".equals(feldId)) { //$NON-NLS-1$
				    		
				    		setzenFormel(ueberschrift, bewerter);
				    	}
		    	
		    	// Werte aktualisieren
		    	m_Maske.aktualisierenBewertungen(bewerter);
		    	
		    	// Groesse des Fensters setzen damit ggf. keine Scrollbalken erzeugt werden
				Point groesse = getShell().getSize();
				// Same one-pixel resize as on selection: the shell ends at its old size but
				// recomputes its layout after the values changed.
				groesse.x++;
				getShell().setSize(groesse);
				groesse.x--;
				getShell().setSize(groesse);
		    }	// else
			break;

		  default:
			break;
		}	// switch
	}

/*--------------------------------------------------------------------------*/

	/**
	 * setzen der Formel für einen monetären Wert
	 * 
	 * @param ueberschrift	Titel
	 * @param bewerter zu dem Wert der betrachtet werden soll
	 * @throws FachlicheAusnahme 
	 */
	private void setzenFormel(String ueberschrift, IMonetaereKriterienBewerter bewerter) throws FachlicheAusnahme {
		if (m_Berechnungen == null) {
			// keine Berechnungen d.h. auch kein Aufruf der Formeln
			return;
		}
		
		Integer jahr = m_Maske.holenAusgewaehltesJahr();
		MonetaereBewertungWO bewertung = bewerter.holenBewertungFuerJahr(jahr); 
		Integer formelId = null;
		
		// Spalte 1: Haushaltswirksam, Spalte 3: Nicht haushaltswirksam
		if (1 == m_Maske.holenAktuelleSpalte()) {
			
			String defaultwert=null;
			
			if( bewertung.holenBetragHW() != null &&
				bewertung.holenBetragHW().doubleValue() != 0 ){

//				zwingend mit Inhalten geöffnet  werden -> auch wenn bereits ein Wert ist, soll der öffnende Betrag verrechnet werden
				BigDecimal wert = bewertung.holenBetragHW().multiply(new BigDecimal(-1.0));				
				// The stored amount is negated and handed over as the formula's opening value with
				// a decimal comma; for example 1500.50 becomes "-1500.50" and then "-1500,50". An
				// amount of zero or null opens the formula without a default.
				defaultwert	= wert.toString().replace('.', ',');				
			} 
			formelId = m_Berechnungen.bearbeitenFormel(getShell(), ueberschrift, jahr, Boolean.TRUE, bewertung.holenFormelHWId(), defaultwert);
			// A null id means the formula editor was cancelled, and the stored amount and formula
			// stay unchanged.
			if (formelId != null) {
				bewertung.setzenFormelHWId(formelId);
				// The formula result is reduced to its magnitude, and the sign comes only from the
				// criterion type: cost criteria are stored negative, all others positive. A result
				// of -200 on a cost criterion is stored as -200, on any other criterion as 200.
				BigDecimal wert = m_Berechnungen.berechnenFormel(formelId).abs();
				if (bewerter.istKostenkriterium())
					wert = wert.multiply(new BigDecimal(-1.0));
				bewertung.setzenBetragHW(wert);
			}
		} else if (3 == m_Maske.holenAktuelleSpalte()) {
			
			String defaultwert = null;
			
			if( bewertung.holenBetragNH() != null &&
				bewertung.holenBetragNH().doubleValue() != 0 ){
				
//				zwingend mit Inhalten geöffnet  werden -> auch wenn bereits ein Wert ist, soll der öffnende Betrag verrechnet werden
				BigDecimal wert = bewertung.holenBetragNH().multiply(new BigDecimal(-1.0));
				defaultwert	= wert.toString().replace('.', ',');				
			} 
			formelId = m_Berechnungen.bearbeitenFormel(getShell(), ueberschrift, jahr, Boolean.FALSE, bewertung.holenFormelNHId(), defaultwert);
			if (formelId != null) {
				bewertung.setzenFormelNHId(formelId);
				// Same sign rule as for the budget-relevant column: absolute value first, negated
				// only for cost criteria.
				BigDecimal wert = m_Berechnungen.berechnenFormel(formelId).abs();
				if (bewerter.istKostenkriterium())
					wert = wert.multiply(new BigDecimal(-1.0));
				bewertung.setzenBetragNH(wert);
			}
		}			
	}

/*--------------------------------------------------------------------------*/

	/**
	 * Setzt das Rechenblatt
	 * @param ueberschrift Titel
	 * @param bewerter Bewerter des aktuellen Kriteriums
	 * @throws JahrFuerBewertungUngueltigAusnahme
	 * @throws DatensatzGeloeschtAusnahme
	 * @throws DatensatzGeaendertAusnahme 
	 */
	private void setzenRechenblattWerte(String ueberschrift, IMonetaereKriterienBewerter bewerter) 
		throws	JahrFuerBewertungUngueltigAusnahme, 
				DatensatzGeloeschtAusnahme,
				DatensatzGeaendertAusnahme  {
		if (m_Berechnungen == null) {
			// keine Berechnungen d.h. kein Aufruf von Rechenblättern
			return;
		}

		Integer[] jahre = bewerter.holenJahreFuerMonetaereBewertung(); 
		Integer rechenId = m_AktuellesKriterium.holenRechenblattId();
		Integer richtwertTabelle = m_AktuellesKriterium.holenRichtwertTabelleID();
		
		if (rechenId == null) {
			// kein Rechenblatt hinterlegt
			
			rechenId = m_Berechnungen.anlegenRechenblatt(
				getShell(), 
				ueberschrift, 
				jahre[0],
				jahre[jahre.length-1],
				richtwertTabelle);
		} else {
			
			// ein Rechenblatt ist bereits hinterlegt
			rechenId = m_Berechnungen.bearbeitenRechenblatt(getShell(), ueberschrift, jahre[0], jahre[jahre.length-1], rechenId, richtwertTabelle);
		}
		// A null id means the worksheet editor was cancelled; the criterion and its values are
		// then left as they were.
		if (rechenId != null) {
			m_AktuellesKriterium.setzenRechenblattId(rechenId);
			bewerter.setzenJahresWerteAusRechblatt(m_Berechnungen.berechnenRechenblatt(rechenId));
		}			
	}	

/*--------------------------------------------------------------------------*/

	/**
	 * Setzt die periodischen Werte
	 * @param ueberschrift Titel
	 * @param bewerter Bewerter des aktuellen Kriteriums
	 */
	private void setzenPeriodischeWerte(String ueberschrift, IMonetaereKriterienBewerter bewerter) {
		if (m_Berechnungen == null) {
			// keine Berechnungen d.h. keine periodischen Werte
			return;
		}

		PeriodischerJahresWertWOListe periodischeWerte = m_Berechnungen.erstellenPeriodischeWerte(
	    		m_Maske.getShell(), 
	    		ueberschrift	    		
		);
	   	// The list is passed to the evaluator without a null check, so any handling of a cancelled
	   	// dialog is left to the evaluator.
	   	bewerter.setzenPeriodischeWerte(periodischeWerte);			
	}
}
