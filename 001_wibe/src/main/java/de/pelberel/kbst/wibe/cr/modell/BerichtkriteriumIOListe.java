/*
 * Collects report criteria and derives sums over them for one id. A criterion counts toward an id
 * when its own ID, its Hauptgruppe ID or its Obergruppe ID equals that id, so one id can select a
 * single criterion or a whole group. Monetary sums go through holenBewertungen, which first
 * filters to monetary criteria and pools their valuations. The point sum filters to qualitative
 * criteria instead. Each query rebuilds its filtered list, so nothing is cached between calls.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWOListe;

import java.math.BigDecimal;

public class BerichtkriteriumIOListe extends InfoObjektListe {

	/**
	 * hinzufuegen only accepts BerichtkriteriumIO, but an element of another type added through
	 * the base class would fail this cast with a ClassCastException.
	 */
	private BerichtkriteriumIO holenBerichtkriterium(int i) {
		return (BerichtkriteriumIO) super.holen(i);
	}
	
	/**
	 * Pools the valuations of the monetary criteria matching id into one new list. The three ID
	 * tests are joined by OR, so a criterion matching on several of them is still taken once. No
	 * match gives an empty list, and the sums below then return zero.
	 */
	private MonetaereBewertungWOListe holenBewertungen(Integer id) {
		MonetaereBewertungWOListe listeBewertungen = new MonetaereBewertungWOListe();
		MonetaereBewertungWOListe bewertungen;
		BerichtkriteriumIO kriterium;
		BerichtkriteriumIOListe liste = holenMonetaereBerichtkriterien();
		
		for(int i=0; i<liste.holenAnzahl() ; i++) {
			kriterium = liste.holenBerichtkriterium(i);
			if (kriterium.holenID().equals(id)
				|| kriterium.holenHauptgruppeID().equals(id)
				|| kriterium.holenObergruppeID().equals(id)) {
				// Relies on every criterion for which istMonetaer was true being a
				// MonetaeresBerichtkriteriumIO.
				bewertungen = ((MonetaeresBerichtkriteriumIO) kriterium).holenBewertungen();
				for(int m=0 ; m < bewertungen.holenAnzahl() ; m++)
					listeBewertungen.hinzufuegen(bewertungen.holenMonetaereBewertung(m));
				}
			}
		return listeBewertungen;
	}		
			

	public void hinzufuegen (BerichtkriteriumIO kriterium) {
		super.anfuegen(kriterium);
	}
	
	public BerichtkriteriumIOListe holenMonetaereBerichtkriterien() {
		BerichtkriteriumIOListe liste = new BerichtkriteriumIOListe();
		for(int i=0; i < holenAnzahl(); i++)
			if (holenBerichtkriterium(i).istMonetaer())
				liste.hinzufuegen(holenBerichtkriterium(i));
		return liste;
	}
	
	public BerichtkriteriumIOListe holenQualitativeBerichtkriterien() {
		BerichtkriteriumIOListe liste = new BerichtkriteriumIOListe();
		for(int i=0; i < holenAnzahl(); i++)
			if (holenBerichtkriterium(i).istQualitativ())
				liste.hinzufuegen(holenBerichtkriterium(i));
		return liste;
	}
	
	public BigDecimal holenSummeHW(Integer id) {
		// The total is built in BigDecimal, so it is an exact decimal sum.
		BigDecimal wert = new BigDecimal(0);
		MonetaereBewertungWOListe bewertungen = holenBewertungen(id);
		for(int i=0; i < bewertungen.holenAnzahl(); i++)			
			wert = wert.add(bewertungen.holenMonetaereBewertung(i).holenBetragHW());
		return wert;
	}

	public BigDecimal holenSummeNH(Integer id) {
		BigDecimal wert = new BigDecimal(0);
		MonetaereBewertungWOListe bewertungen = holenBewertungen(id);
		for(int i=0; i < bewertungen.holenAnzahl(); i++)
			wert = wert.add(bewertungen.holenMonetaereBewertung(i).holenBetragNH());
		return wert;
	}
	
	/**
	 * Each term is amount/100 times that valuation's own risk value. For example, 1000.00 at risk
	 * 15 and 500.00 at risk 40 give 150 + 200 = 350.
	 */
	public BigDecimal holenSummeRisikoHW(Integer id) {
		MonetaereBewertungWO bew;
		BigDecimal summeRHW = new BigDecimal(0.0);
		MonetaereBewertungWOListe bewertungen = holenBewertungen(id);
		for(int i=0; i < bewertungen.holenAnzahl(); i++) {
			bew = bewertungen.holenMonetaereBewertung(i);				
			// Moving the decimal point divides by 100 exactly, so no digits are lost. For
			// example, 1000.00 / 100 = 10.0000, and times a risk of 15 that gives 150.0000.
			summeRHW = summeRHW.add(
								bew.holenBetragHW().movePointLeft(2)
								.multiply(bew.holenRisikoHW()));
		}
		return summeRHW;
	}

	public BigDecimal holenSummeRisikoNH(Integer id) {
		MonetaereBewertungWO bew;
		BigDecimal summeRHW = new BigDecimal(0.0);
		MonetaereBewertungWOListe bewertungen = holenBewertungen(id);
		for(int i=0; i < bewertungen.holenAnzahl(); i++) {
			bew = bewertungen.holenMonetaereBewertung(i);				
			// Same scaling as holenSummeRisikoHW, applied to the NH amount and the NH risk.
			summeRHW = summeRHW.add(
								bew.holenBetragNH().movePointLeft(2)
								.multiply(bew.holenRisikoNH()));
		}
		return summeRHW;
	}
	
	/**
	 * Sums the point values of the qualitative criteria that match id on any of the three IDs, so
	 * an id with no match gives 0.
	 */
	public Integer holenPunktwertSumme(Integer id) {
		int wert = 0;
		QualitativesBerichtkriteriumIO kriterium;
		BerichtkriteriumIOListe liste = holenQualitativeBerichtkriterien();
		for(int i=0; i<liste.holenAnzahl(); i++) {
			kriterium = ((QualitativesBerichtkriteriumIO) liste.holenBerichtkriterium(i));
			if (kriterium.holenID().equals(id)
				|| kriterium.holenHauptgruppeID().equals(id)
				|| kriterium.holenObergruppeID().equals(id))
				wert += kriterium.berechnenPunktWert().doubleValue();
		}
		return new Integer(wert);
	}
}
