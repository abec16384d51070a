/*
 * Builds the calculation-sheet model on top of the ZugriffBerechnungen access object: sheets,
 * their rows, each row's cells per year, and the formulas those cells refer to. Writes go
 * top-down, with new IDs taken from TechnischeUnterstuetzung per table name. A cell's formulas are
 * stored before the cell so that the cell carries their IDs. Reads assemble a sheet from separate
 * row and cell queries, and updating a sheet deletes and recreates all its rows and cells.
 * berechnenRechenblatt totals a loaded sheet per year.
 */
package de.pelberel.kbst.wibe.berechnungen.modell;

import de.pelberel.kbst.wibe.FormelWO;
import de.pelberel.kbst.wibe.JahresWertWO;
import de.pelberel.kbst.wibe.JahresWertWOListe;
import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.RechenblattzeileWO;
import de.pelberel.kbst.wibe.RechenblattzeileWOListe;
import de.pelberel.kbst.wibe.RechenblattzelleWO;
import de.pelberel.kbst.wibe.RechenblattzelleWOListe;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.berechnungen.modell.zugriff.ZugriffBerechnungen;
import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateZugriff;
import de.pelberel.kbst.wibe.unterstuetzung.TechnischeUnterstuetzung;

import java.math.BigDecimal;

class ModellBerechnungen implements IBerechnungenModell {
	private TechnischeUnterstuetzung m_TechnischeUnterstuetzung;
	private ZugriffBerechnungen m_Zugriff;
	
	private HibernateZugriff hibernateZugriff = new HibernateZugriff();
	ModellBerechnungen() 
										throws DatenbanktreiberNichtVorhandenAusnahme, 
										 	   DatenbankverbindungNichtHergestelltAusnahme,
										 	   ZugriffVerweigertAusnahme{
		
		super();
		m_TechnischeUnterstuetzung = new TechnischeUnterstuetzung();
		m_Zugriff = new ZugriffBerechnungen();
}
	private void anlegenRechenblattzeilen(Integer blattId, RechenblattzeileWOListe zeilen)
											throws DatensatzGeloeschtAusnahme, 
										 		   DatensatzGeaendertAusnahme{
		// The loop index becomes the stored row number, so rows are numbered 0, 1, 2 in list order
		// whatever number the row object carries.
		for(int zeilenNr=0;zeilenNr<zeilen.holenAnzahl();zeilenNr++){
			RechenblattzeileWO zeile=zeilen.holenRechenblattzeile(zeilenNr);
			
			
			m_Zugriff.anlegenRechenblattZeile(blattId,new Integer(zeilenNr),zeile);
			
			RechenblattzelleWOListe zellen=zeile.holenZellen();
			for(int zellenNr=0;zellenNr<zellen.holenAnzahl();zellenNr++){
				RechenblattzelleWO zelle=zellen.holenZelle(zellenNr);
				// Formulas are stored first so that the cell, persisted next, refers to formulas
				// that now have IDs; the cell is keyed by sheet, row index and its year.
				anlegenFormeln(zelle);
				m_Zugriff.anlegenRechenblattZelle(blattId,
												  new Integer(zeilenNr),
												  zelle.holenJahr(),
												  zelle);
			}
		}	
	}
	/**
	 * Treats the HW and NH formulas alike; a missing formula stays null.
	 */
	private void anlegenFormeln(RechenblattzelleWO zelle) 	throws 	DatensatzGeloeschtAusnahme,
															DatensatzGeaendertAusnahme{

		if(zelle.holenFormelHW()!=null){
			FormelWO formel=zelle.holenFormelHW();
			formel=formelErzeugen(formel);
			zelle.setzenFormelHW(formel);
		}

		if(zelle.holenFormelNH()!=null){
			FormelWO formel=zelle.holenFormelNH();
			formel=formelErzeugen(formel);
			zelle.setzenFormelNH(formel);
		}
	}
	private  FormelWO formelErzeugen(FormelWO formel) throws DatensatzGeloeschtAusnahme,
																DatensatzGeaendertAusnahme{
		// A formula without an ID has never been stored and gets a new one; otherwise the stored
		// record is updated, which may throw the deleted-record or changed-record exception.
		if(formel.holenID()==null){
			formel = anlegenFormel(formel);
		}
		else{
			formel = aktualisierenFormel(formel);
		}	
		return formel;
	}
	public FormelWO holenFormel(Integer formelId){
		FormelWO formel= m_Zugriff.holenFormel(formelId);
		// ein fuehrendes '=' wird entfernt
		if(formel!=null && formel.holenFormel()!=null && formel.holenFormel().length()>0 && formel.holenFormel().charAt(0)== '='){
			formel.setzenFormel(formel.holenFormel().substring(1));
		}
		return formel;
	}
	public FormelWO anlegenFormel(FormelWO formel){
		Integer id=m_TechnischeUnterstuetzung.erzeugenNeueObjektID("FORMELN");
		return m_Zugriff.anlegenFormel(id,formel);
	};
	public FormelWO aktualisierenFormel(	FormelWO formel) 
													throws DatensatzGeloeschtAusnahme,
														   DatensatzGeaendertAusnahme{
		return m_Zugriff.aktualisierenFormel(formel);				
	};
	
	public void loeschenFormel(Integer formelId) 
									throws DatensatzGeloeschtAusnahme,
										   DatensatzGeaendertAusnahme{
		
		m_Zugriff.loeschenFormel(formelId);
	}
	public RechenblattWO anlegenRechenblatt(RechenblattWO blatt) 
																		throws 	DatensatzGeloeschtAusnahme,
																				DatensatzGeaendertAusnahme{

		// Rows and cells are taken from the passed sheet, while the returned sheet gets its rows
		// reloaded via holenRechenblattzeilen, without the per-row cell query that
		// holenRechenblatt makes.
		Integer id=m_TechnischeUnterstuetzung.erzeugenNeueObjektID("RECHENBLAETTER");		
		RechenblattWO blattNeu= m_Zugriff.anlegenRechenblatt(id,blatt);
		anlegenRechenblattzeilen(blattNeu.holenID(),blatt.holenZeilen());
		blattNeu.setzenZeilen(m_Zugriff.holenRechenblattzeilen(blattNeu.holenID()));
		return blattNeu;
	}
	
	public RechenblattWO holenRechenblatt(Integer	rechenblattId){
		
		RechenblattWO blatt= m_Zugriff.holenRechenblatt(rechenblattId);
		// An unknown ID returns null; otherwise each row's cells are fetched by sheet ID and row
		// number and attached to that row.
		if (blatt!=null){	
			
			RechenblattzeileWOListe zeilen = m_Zugriff.holenRechenblattzeilen(rechenblattId);
			
			for (int i=0;i<zeilen.holenAnzahl();i++){
				RechenblattzeileWO zeile = zeilen.holenRechenblattzeile(i);
				
				RechenblattzelleWOListe zeLLen=m_Zugriff.holenRechenblattzellen(rechenblattId,zeile.holenNummer());

				zeile.setzenZellen(zeLLen);
			}
			
			blatt.setzenZeilen(zeilen);
			return blatt;
		}
		
		return blatt;
	}
	
	public RechenblattWO aktualisierenRechenblatt(RechenblattWO blatt) 
											throws 	DatensatzGeloeschtAusnahme,
											   	   	DatensatzGeaendertAusnahme{
		
		
		// Rows and ID are read before the update call because blatt is then reassigned to the
		// returned object.
		RechenblattzeileWOListe bzeilen = blatt.holenZeilen();
		Integer blattID = blatt.holenID();
		// The header is updated before anything is deleted, so a deleted-record or changed-record
		// exception leaves the old rows and cells in place.
		blatt = m_Zugriff.aktualisierenRechenblatt(blatt);
		
		
		m_Zugriff.loeschenRechenblattzeilen(blattID);
		m_Zugriff.loeschenRechenblattzellen(blattID);
		
		// All rows and cells are rebuilt from the passed rows, then the sheet is read back in
		// full.
		anlegenRechenblattzeilen(blattID, bzeilen);

		return holenRechenblatt(blatt.holenID());
	}
	// summiert je Jahr die Betraege aller Zeilen, jeweils mit der Anzahl multipliziert
	public JahresWertWOListe berechnenRechenblatt(Integer id){
		JahresWertWOListe werte = new JahresWertWOListe();
		RechenblattWO blatt=this.holenRechenblatt(id);
		// An unknown ID yields an empty list of year values.
		if (blatt==null){
			return werte;
		}
		RechenblattzeileWOListe zeilen=blatt.holenZeilen();
		// A sheet without rows also yields an empty list.
		if (zeilen.holenAnzahl()>0){
			RechenblattzeileWO ersteZeile = zeilen.holenRechenblattzeile(0);
			// The first row defines the years: one zero entry per cell, in its cell order.
			for (int w=0;w<ersteZeile.holenZellen().holenAnzahl();w++){
				werte.hinzufuegen(	new JahresWertWO(
									ersteZeile.holenZellen().holenZelle(w).holenJahr(),
									new BigDecimal(0.0),
									new BigDecimal(0.0)
									));
			}
			for (int i=0;i<zeilen.holenAnzahl();i++){
				RechenblattzelleWOListe zeLLen=zeilen.holenRechenblattzeile(i).holenZellen();
				
				// Cells are matched to years by position w, not by year, so every row must list
				// its cells in the same year order and have no more cells than the first row.
				// Example: 2020 cells (Anzahl 2, BetragHW 10) and (Anzahl 3, BetragHW 5) give 2*10
				// + 3*5 = 35.
				for (int w=0;w<zeLLen.holenAnzahl();w++){
					RechenblattzelleWO zeLLe = zeLLen.holenZelle(w);
					
					// Anzahl goes through toString into BigDecimal so the product stays an exact
					// decimal.
					BigDecimal anzahl=new BigDecimal(zeLLe.holenAnzahl().toString());
					werte.holenJahresWert(w).addierenBetragHW(zeLLe.holenBetragHW().multiply(anzahl));
					werte.holenJahresWert(w).addierenBetragNH(zeLLe.holenBetragNH().multiply(anzahl));
				}
			}
			return werte;
		}
		return werte;
	};

	/**
	 * Removes the sheet record, then all its rows and cells by sheet ID.
	 */
	public void loeschenRechenblatt(Integer	rechenblattId){
		m_Zugriff.loeschenRechenblatt(rechenblattId);
		m_Zugriff.loeschenRechenblattzeilen(rechenblattId);
		m_Zugriff.loeschenRechenblattzellen(rechenblattId);

	}		
	/**
	 * Both delegate unchanged to the shared access object.
	 */
	public void gueltigsetzen(){		
		m_Zugriff.gueltigsetzen();
	}
	public void zuruecksetzen(){
		m_Zugriff.zuruecksetzen();
	}
}
