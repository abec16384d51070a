/*
 * Typed list of portfolio records whose four scans find the largest and smallest X and Y values.
 * Each scan starts from entry 0 and then compares entries 1 onward.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;

public class
PortfoliosatzIOListe extends InfoObjektListe{
	
	public void hinzufuegen(PortfoliosatzIO pfsatz){
		super.anfuegen(pfsatz);
	}
	
	public PortfoliosatzIO holenPortfoliosatz(int index) { 
		PortfoliosatzIO pfObjektIO = (PortfoliosatzIO) this.holen(index);
		return(pfObjektIO);
	}
	
	/**
	 * A null X in entry 0 starts the maximum at 0, so for X values null, -3, -5 the result is 0,
	 * not -3. Entry 0 is read unconditionally, so the list must hold at least one entry.
	 */
	public double ermittelnMaxWertX(){
		double maxWertX = 0;
		if (holenPortfoliosatz(0).holenWertX()== null)
			maxWertX = 0;
		else
			maxWertX =  holenPortfoliosatz(0).holenWertX().doubleValue();
		for (int i=1; i < holenAnzahl(); i++) {
			if (holenPortfoliosatz(i).holenWertX() > maxWertX) 
				maxWertX =  holenPortfoliosatz(i).holenWertX(); 
		}
		return(maxWertX);
	}
	
	/**
	 * Starts from entry 0 in the same way as the maximum, so for X values null, 4, 2 the result is
	 * 0.
	 */
	public double ermittelnMinWertX(){
		double minWertX = 0;
		if (holenPortfoliosatz(0).holenWertX()== null)
			minWertX = 0;
		else
			minWertX =  holenPortfoliosatz(0).holenWertX().doubleValue();
		for (int i=1; i < holenAnzahl(); i++) {
			if (holenPortfoliosatz(i).holenWertX() < minWertX) 
				minWertX =  holenPortfoliosatz(i).holenWertX(); 
		}
		return(minWertX);
	}	
	
	/**
	 * Y counterpart of ermittelnMaxWertX, starting from entry 0 in the same way.
	 */
	public double ermittelnMaxWertY(){
		double maxWertY = 0;
		if (holenPortfoliosatz(0).holenWertY()== null)
			maxWertY = 0;
		else
			maxWertY =  holenPortfoliosatz(0).holenWertY().doubleValue();		
		for (int i=1; i < holenAnzahl(); i++) {
			if (holenPortfoliosatz(i).holenWertY() > maxWertY) 
				maxWertY =  holenPortfoliosatz(i).holenWertY(); 
		}
		return(maxWertY);
	}

	public double ermittelnMinWertY(){
		double minWertY = 0;
		if (holenPortfoliosatz(0).holenWertY()== null){
			minWertY = 0;
		}	
		else{
			minWertY =  holenPortfoliosatz(0).holenWertY().doubleValue();
		}		
		for (int i=1; i < holenAnzahl(); i++) {
			if (holenPortfoliosatz(i).holenWertY() < minWertY) 
				minWertY =  holenPortfoliosatz(i).holenWertY(); 
		}
		return(minWertY);
	}		
}
