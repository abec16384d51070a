package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;

public class ProjektIOListe extends InfoObjektListe {

	/**
	 * Fuegt ein ProjektIO-Objekt an diese Liste hinten an.
	 * @param projekt Das Projekt das an diese Liste anzufuegen ist.
	 */
	public void hinzufuegen(ProjektIO projekt) {
		// Accepts only ProjektIO, so that holenProjektInfo can cast every element without failing.
		super.anfuegen(projekt);
	}	
	
	
	/**
	 * Holt das ProjektIO an der uebergebenen Position.
	 * @param i Position des Elements, das zurueckgegeben werden soll.
	 * @return Das Objekt an der Position i.
	 */
	public ProjektIO holenProjektInfo(int i) {
		return (ProjektIO)super.holen(i);
	}	
}
