/*
 * Keeps one monetary evaluation per year for a single project criterion, covering the years of the
 * project's calculation period starting at the project start year. The constructor indexes the
 * criterion's existing evaluations by year in a map. It then replaces the criterion's list with a
 * new one holding, in year order, the existing entry or a new zero entry for each period year. The
 * setters and the two import methods check the year, fetch the entry through
 * holenBewertungFuerJahr and change it in place, so the map and the criterion's list share the
 * same objects. The sum methods read only the criterion's list, so entries for years outside the
 * period never count.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.JahresWertWO;
import de.pelberel.kbst.wibe.JahresWertWOListe;
import de.pelberel.kbst.wibe.PeriodischerJahresWertWO;
import de.pelberel.kbst.wibe.PeriodischerJahresWertWOListe;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.ausnahmen.JahrFuerBewertungUngueltigAusnahme;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;

import org.eclipse.jface.util.Assert;

class MonetaereKriterienBewerter implements IMonetaereKriterienBewerter  {


private MonetaeresProjektkriteriumWO m_Kriterium;
private ProjektWO m_Projekt;
/**
 * Consecutive period years, where index 0 is the project start year.
 */
private Integer[] m_Jahre;
/**
 * Maps a year to its evaluation object; it is a raw map, so readers cast the result.
 */
private HashMap m_BewertungenMappe = new HashMap();

/**
 * Linear search through m_Jahre; throws with the year as text when it is not a period year (start
 * S with 3 years allows S to S+2, so S+3 throws).
 */
private void pruefenJahr(Integer jahr) throws JahrFuerBewertungUngueltigAusnahme{
	boolean pruefung = false;
	   for(int i=0;i<m_Jahre.length;i++){
        	Integer ziel = m_Jahre[i];
        	if(ziel.equals(jahr))
        	{
        	 pruefung = true;
        	 break;
        	}
	    }
        if (!pruefung){
        throw new JahrFuerBewertungUngueltigAusnahme(String.valueOf(jahr.intValue()));	
        	}
	
}
/**
 * Puts the new zero entry only into the map; the caller must append it to the criterion's list.
 */
private MonetaereBewertungWO erzeugenBewertung(Integer jahr){
	MonetaereBewertungWO ergebnis = new MonetaereBewertungWO(jahr);
	
    ergebnis.setzenBetragHW(new BigDecimal(0.0));
    ergebnis.setzenBetragNH(new BigDecimal(0.0));
    ergebnis.setzenRisikoHW(new BigDecimal(0.0));
    ergebnis.setzenRisikoNH(new BigDecimal(0.0));
    m_BewertungenMappe.put(jahr, ergebnis);
	return ergebnis;
}

MonetaereKriterienBewerter(ProjektWO projekt, MonetaeresProjektkriteriumWO kriterium){
	
Assert.isNotNull(projekt, this.getClass() + ":Konstruktor:projekt");	
m_Projekt = projekt;
Assert.isNotNull(kriterium, this.getClass() + ":Konstruktor:kriterium");
m_Kriterium = kriterium;
// For a project starting in year S with 3 calculation years this gives {S, S+1, S+2}, using the
// default Calendar time zone.
int berechnungsjahre = m_Projekt.holenBerechnungsjahre();
m_Jahre = new Integer[berechnungsjahre];
Calendar c = Calendar.getInstance();
c.setTime(m_Projekt.holenProjektstart());
int anfang = c.get(Calendar.YEAR);
for(int i=0;i<berechnungsjahre;i++){
m_Jahre[i]= new Integer(anfang+i);
}


// If two existing evaluations share a year, the later one replaces the earlier one in the map.
MonetaereBewertungWOListe bewertungen = kriterium.holenBewertungen();
for(int i=0;i<bewertungen.holenAnzahl();i++){
	MonetaereBewertungWO bewertung = bewertungen.holenMonetaereBewertung(i);
	m_BewertungenMappe.put(bewertung.holenJahr(), bewertung);
}
    //Alte Bewertungsliste entfernen
	m_Kriterium.setzenBewertungen(new MonetaereBewertungWOListe());
	// Years in the old list outside the period are left out of the new list but stay in the map.
	for(int i=0;i<m_Jahre.length;i++){
		MonetaereBewertungWO ergebnis = null;
		if(hatMonetaereBewertungFuerJahr(m_Jahre[i])){
	       ergebnis = (MonetaereBewertungWO)m_BewertungenMappe.get(m_Jahre[i]);
		}
		else {
		  ergebnis = erzeugenBewertung(m_Jahre[i]);	
		}
      m_Kriterium.holenBewertungen().hinzufuegen(ergebnis);
	
	}
	
}


public boolean istKostenkriterium(){
	return m_Kriterium.istKostenKriterium();
}
public Integer[] holenJahreFuerMonetaereBewertung() {

	return m_Jahre;
}


 /**
  * Also true for out-of-period years that were in the original list, so callers needing a valid
  * year must call pruefenJahr as well.
  */
 public boolean hatMonetaereBewertungFuerJahr(Integer jahr){
  return m_BewertungenMappe.containsKey(jahr);
 }

/**
 * Fails fast on a year outside the period; otherwise returns the mapped entry or creates one and
 * appends it to the list.
 */
public MonetaereBewertungWO holenBewertungFuerJahr(Integer jahr) throws JahrFuerBewertungUngueltigAusnahme {
	Assert.isNotNull(jahr, ":holenBewertungFuerJahr:jahr");
	MonetaereBewertungWO ergebnis = null;
	pruefenJahr(jahr);
    if(hatMonetaereBewertungFuerJahr(jahr)){
        ergebnis = (MonetaereBewertungWO)m_BewertungenMappe.get(jahr);
	}
    else {
      // Es lag keine Bewertung für das Jahr vor
      pruefenJahr(jahr);
      ergebnis = erzeugenBewertung(jahr);
      m_Kriterium.holenBewertungen().hinzufuegen(ergebnis);
	}
	
return ergebnis;
}

public BigDecimal holenBetragHWSumme(){

	// Starts from zero, so an empty list gives a sum of 0.
	BigDecimal ergebnis = new BigDecimal(0.0);
		ergebnis.setScale(3);
		
		MonetaereBewertungWOListe liste = m_Kriterium.holenBewertungen();
		
        
        for(int i=0;i<liste.holenAnzahl();i++){
        	MonetaereBewertungWO bewertung = liste.holenMonetaereBewertung(i);
        	BigDecimal wert = bewertung.holenBetragHW();
        	ergebnis = ergebnis.add(wert);
       }

	return ergebnis;
}

public BigDecimal holenRisikoHWSumme(){
    BigDecimal ergebnis = new BigDecimal(0.0);
	ergebnis.setScale(3);
	
	MonetaereBewertungWOListe liste = m_Kriterium.holenBewertungen();
	
    
    for(int i=0;i<liste.holenAnzahl();i++){
    	MonetaereBewertungWO bewertung = liste.holenMonetaereBewertung(i);
    	// The risk is read as a percentage of the amount: 250 / 100 rounded half-up to 5 places is
    	// 2.50000, and times a risk of 20 this gives 50.00000.
    	BigDecimal wert = bewertung.holenBetragHW().divide(new BigDecimal(100.0), 5, BigDecimal.ROUND_HALF_UP);
    	wert = wert.multiply(bewertung.holenRisikoHW());
    	ergebnis = ergebnis.add(wert);
     }

return ergebnis;
}    
	

public BigDecimal holenBetragNHSumme(){

	BigDecimal ergebnis = new BigDecimal(0.0);
		ergebnis.setScale(3);
		
		MonetaereBewertungWOListe liste = m_Kriterium.holenBewertungen();
		
        
        for(int i=0;i<liste.holenAnzahl();i++){
        	MonetaereBewertungWO bewertung = liste.holenMonetaereBewertung(i);
        	BigDecimal wert = bewertung.holenBetragNH();
        	ergebnis = ergebnis.add(wert);
       }

	return ergebnis;
}

public BigDecimal holenRisikoNHSumme(){
    BigDecimal ergebnis = new BigDecimal(0.0);
	ergebnis.setScale(3);
	
	MonetaereBewertungWOListe liste = m_Kriterium.holenBewertungen();
	
    
    for(int i=0;i<liste.holenAnzahl();i++){
    	MonetaereBewertungWO bewertung = liste.holenMonetaereBewertung(i);
    	// Same percentage rule as the main-value risk sum, here applied to the secondary amount
    	// and its risk.
    	BigDecimal wert = bewertung.holenBetragNH().divide(new BigDecimal(100.0), 5, BigDecimal.ROUND_HALF_UP);
    	wert = wert.multiply(bewertung.holenRisikoNH());
    	ergebnis = ergebnis.add(wert);
     }

return ergebnis;
}    	




/**
 * A null amount is stored as zero; a year outside the period throws before anything changes.
 */
public void setzenBetragHWFuerJahr(BigDecimal betrag, Integer jahr) throws JahrFuerBewertungUngueltigAusnahme{
	Assert.isNotNull(jahr, ":setzenBetragHWFuerJahr:jahr");	
    pruefenJahr(jahr);
    MonetaereBewertungWO bewertung = holenBewertungFuerJahr(jahr);
    bewertung.setzenBetragHW(betrag == null ? new BigDecimal(0.0) : betrag);

}


public void setzenBetragNHFuerJahr(BigDecimal betrag, Integer jahr) throws JahrFuerBewertungUngueltigAusnahme{
	Assert.isNotNull(jahr, ":setzenBetragNWFuerJahr:jahr");	
    pruefenJahr(jahr);
    MonetaereBewertungWO bewertung = holenBewertungFuerJahr(jahr);
    bewertung.setzenBetragNH(betrag == null ? new BigDecimal(0.0) : betrag);

}

public void setzenRisikoHWFuerJahr(BigDecimal betrag, Integer jahr) throws JahrFuerBewertungUngueltigAusnahme{
	Assert.isNotNull(jahr, ":setzenRisikoHWFuerJahr:jahr");	
    pruefenJahr(jahr);
    MonetaereBewertungWO bewertung = holenBewertungFuerJahr(jahr);
    bewertung.setzenRisikoHW(betrag == null ? new BigDecimal(0.0) : betrag);
}

public void setzenRisikoNHFuerJahr(BigDecimal betrag, Integer jahr) throws JahrFuerBewertungUngueltigAusnahme{
	Assert.isNotNull(jahr, ":setzenRisikoNWFuerJahr:jahr");	
    pruefenJahr(jahr);
    MonetaereBewertungWO bewertung = holenBewertungFuerJahr(jahr);
    bewertung.setzenRisikoNH(betrag == null ? new BigDecimal(0.0) : betrag);
}



/**
 * An invalid year throws at that element, and the entries handled before it stay changed.
 */
public void setzenJahresWerteAusRechblatt(JahresWertWOListe liste) throws JahrFuerBewertungUngueltigAusnahme{
for(int i=0;i<liste.holenAnzahl();i++){
	JahresWertWO wo = 	liste.holenJahresWert(i);
	MonetaereBewertungWO bewertung = holenBewertungFuerJahr(wo.holenJahr());
	if(bewertung != null){
	   BigDecimal wertHW = null;
	   BigDecimal wertNH = null;
	   if(istKostenkriterium()){
	      // Cost criteria store the amount negated: an input of 100 becomes -100.
	      wertHW = wo.holenBetragHW().multiply(new BigDecimal(-1.0));
	      wertNH = wo.holenBetragNH().multiply(new BigDecimal(-1.0));
	      
	   }
	   else{
		  wertHW = wo.holenBetragHW();
		  wertNH = wo.holenBetragNH();
	   }
	   
		 bewertung.setzenBetragHW(wertHW);
		 bewertung.setzenBetragNH(wertNH);
	   
	}
}
	
}

/**
 * Unlike the sheet import, this method forces the sign: an input of 40 or -40 is stored as 40 for
 * a benefit criterion and -40 for a cost criterion.
 */
public void setzenPeriodischeWerte(PeriodischerJahresWertWOListe periodischeWerte){
for (int i = 0; i < periodischeWerte.holenAnzahl(); i++) {
	PeriodischerJahresWertWO wo = periodischeWerte.holenJahresWert(i);
	
	try {
		MonetaereBewertungWO bewertung = holenBewertungFuerJahr(wo.holenJahr());
		
		BigDecimal wertHW = wo.holenBetragHW();
		BigDecimal wertNH = wo.holenBetragNH();
		
		// A null amount leaves the stored value unchanged rather than setting it to zero.
		if(wertHW != null) {
		   wertHW = wertHW.abs();
		   if (istKostenkriterium()){
		     wertHW = wertHW.multiply(new BigDecimal(-1.0));
		   }
		   bewertung.setzenBetragHW(wertHW);
		}
		if(wertNH != null) {
		   wertNH = wertNH.abs();
		   if (istKostenkriterium()){
			 wertNH = wertNH.multiply(new BigDecimal(-1.0));
		   }
		   bewertung.setzenBetragNH(wertNH);
		}
		
	} catch (JahrFuerBewertungUngueltigAusnahme e){
		// Jahr liegt nicht im Berechnungszeitraum
		Protokollierung.protokollierenFehler(Einschub.holenInstanz(),e);
	}
}

}

	
}
