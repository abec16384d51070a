/*
 * Keeps the per-year monetary assessments of one project criterion in line with the project's
 * calculation years. The constructor derives the years from the project start year and the number
 * of calculation years. It caches the criterion's existing assessments by year, then rebuilds the
 * criterion's list so it holds one entry per calculation year, creating zero-filled entries where
 * none exist. Getters and setters go through holenBewertungFuerJahr, which checks the year and
 * hands out the object shared by the cache map and the criterion's list, so edits are visible in
 * both. The sums read the criterion's list, and values taken from sheets or periodic series are
 * negated for cost criteria.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.JahresWertWO;
import de.pelberel.kbst.wibe.JahresWertWOListe;
import de.pelberel.kbst.wibe.PeriodischerJahresWertWO;
import de.pelberel.kbst.wibe.PeriodischerJahresWertWOListe;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.ausnahmen.JahrFuerBewertungUngueltigAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.MathematischeUnterstuetzung;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;

import org.eclipse.jface.util.Assert;

class MonetaereKriterienBewerter implements IMonetaereKriterienBewerter {
	
	
	
	/* Die monetaere Kriterium dessen Bewertungen in dieser Instanz bearbeitet werden. */
	private MonetaeresProjektkriteriumWO m_Kriterium;
	
	/* Das Projekt zu dem die monetaere Kriterium gehoert. */
	private ProjektWO m_Projekt;
	
	/* Die Jahre fuer die Bewertungen abgegeben werden. */
	private Integer[] m_Jahre;
	
	/* Ein Zwischenspeicher, der es ermoeglicht den Zugriff bei grossen Datenmengen zu beschleunigen. */
	private HashMap m_BewertungenMappe = new HashMap();
	
	
	/*
	 * Prueft ob das Jahr in dem aktuellen Projekt liegt und gueltig ist.
	 * @param jahr Das Jahr das zu pruefen ist.
	 * @throws JahrFuerBewertungUngueltigAusnahme wenn das Jahr nicht zu den Jahren des Projektes gehoert.
	 */
	private void pruefenJahr(Integer jahr) throws JahrFuerBewertungUngueltigAusnahme {
		// Linear search over the calculation years. For example, with years 2005 to 2007 a call
		// with 2008 finds no match and the exception carries "2008".
		boolean pruefung = false;
		for (int i = 0; i < m_Jahre.length; i++) {
			Integer ziel = m_Jahre[i];
			if (ziel.equals(jahr)) {
				pruefung = true;
				break;
			}
		}
		
		if (!pruefung) {
			throw new JahrFuerBewertungUngueltigAusnahme(String.valueOf(jahr.intValue()));
		}
	}


	/**
	 * Creates a zero-filled assessment and registers it only in the cache map. Callers must also
	 * append it to the criterion's list, as the constructor and holenBewertungFuerJahr do, or the
	 * sums will never see it.
	 */
	private MonetaereBewertungWO erzeugenBewertung(Integer jahr) {
		MonetaereBewertungWO ergebnis = new MonetaereBewertungWO(jahr);
		ergebnis.setzenBetragHW(new BigDecimal(0));
		ergebnis.setzenBetragNH(new BigDecimal(0));
		ergebnis.setzenRisikoHW(new BigDecimal(0));
		ergebnis.setzenRisikoNH(new BigDecimal(0));
		m_BewertungenMappe.put(jahr, ergebnis);
		return ergebnis;
	}

	/**
	 * Der Konstruktor.
	 * @param projekt Das Projekt zu dem die monetaere Kriterium gehoert. Es darf nicht null sein.
	 * @param kriterium Die monetaere Kriterium, dessen Bewertungen in dieser Klasse bearbeitet soll. 
	 * Sie darf nicht null sein. 
	 */
	MonetaereKriterienBewerter(
		ProjektWO projekt,
		MonetaeresProjektkriteriumWO kriterium
	) {
		// Assertion messages are prefixed with the class so a failed null check names its origin.
		String errorLocation = getClass() + ":Konstruktor:";
		Assert.isNotNull(projekt, errorLocation + "projekt");
		Assert.isNotNull(kriterium, errorLocation + "kriterium");
		m_Projekt = projekt;
		m_Kriterium = kriterium;
		
		// Bestimmen der Jahre fuer die Bewertungen anhand der Projektinformationen und des Startjahres.		
		int berechnungsjahre = m_Projekt.holenBerechnungsjahre();
		// Only the year of the start date counts; month and day are ignored. For example, a start
		// in 2005 with 3 calculation years gives {2005, 2006, 2007}.
		m_Jahre = new Integer[berechnungsjahre];
		Calendar c = Calendar.getInstance();
		c.setTime(m_Projekt.holenProjektstart());
		int anfang = c.get(Calendar.YEAR);	
		for (int i = 0; i < berechnungsjahre; i++) {
			m_Jahre[i] = new Integer(anfang + i);
		}
		
		
		// Auslesen der (vorhandenen) Bewertungen und in eine Mappe einfuegen, um spaeter den Zugriff zu beschleunigen.
		MonetaereBewertungWOListe bewertungen = kriterium.holenBewertungen();
		// Keys the cache by year. If two stored assessments share a year, the later one in the
		// list wins.
		for (int i = 0; i < bewertungen.holenAnzahl(); i++) {
			MonetaereBewertungWO bewertung = bewertungen.holenMonetaereBewertung(i);
			m_BewertungenMappe.put(bewertung.holenJahr(), bewertung);		
		}
		
		/* Datenkorrektur, um eine Konsistenz zwischen der Datenhaltung hier und dem Eigenschaften
		 * des Kritrerium Objektes zu erreichen.
		 * */
		m_Kriterium.setzenBewertungen(new MonetaereBewertungWOListe());
		// The criterion's list was just replaced by an empty one, and this loop refills it in year
		// order. Cached entries for years outside the range stay in the map but leave the list, so
		// hatMonetaereBewertungFuerJahr can still report them.
		for (int i = 0; i < m_Jahre.length; i++) {
			MonetaereBewertungWO ergebnis;
			// Needs the cache filled first, so that an existing object is reused and not replaced
			// by a zero-filled one.
			if (hatMonetaereBewertungFuerJahr(m_Jahre[i]))
				ergebnis = (MonetaereBewertungWO)m_BewertungenMappe.get(m_Jahre[i]);
			else
				ergebnis = erzeugenBewertung(m_Jahre[i]);
			m_Kriterium.holenBewertungen().hinzufuegen(ergebnis);
		}
	}
	
	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter#istKostenkriterium()
	 */
	public boolean istKostenkriterium() {
		return m_Kriterium.istKostenKriterium();	
	}

	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter#holenJahreFuerMonetaereBewertung()
	 */
	public Integer[] holenJahreFuerMonetaereBewertung() {
		// Returns the internal array itself, so a caller that changes its elements also changes
		// which years pruefenJahr accepts.
		return m_Jahre;
	}

	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter#hatMonetaereBewertungFuerJahr(java.lang.Integer)
	 */
	public boolean hatMonetaereBewertungFuerJahr(Integer jahr) {
		// Consults only the cache, not the calculation-year range.
		return m_BewertungenMappe.containsKey(jahr);
	}
	
	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter#holenBewertungFuerJahr(java.lang.Integer)
	 */
	public MonetaereBewertungWO holenBewertungFuerJahr(Integer jahr) throws JahrFuerBewertungUngueltigAusnahme {
		Assert.isNotNull(jahr, ":holenBewertungFuerJahr:jahr");
		// The range check comes first, so an unknown year throws instead of creating an entry.
		pruefenJahr(jahr);
		
		MonetaereBewertungWO ergebnis = null;
		// An existing object is the same instance held in the criterion's list. A new one is added
		// to both the map and the end of the list.
		if (hatMonetaereBewertungFuerJahr(jahr))
			ergebnis = (MonetaereBewertungWO)m_BewertungenMappe.get(jahr);
		else {
			pruefenJahr(jahr);
			ergebnis = erzeugenBewertung(jahr);
			m_Kriterium.holenBewertungen().hinzufuegen(ergebnis);
		}
		return ergebnis;
	}
	
	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter#holenBetragHWSumme()
	 */
	public BigDecimal holenBetragHWSumme() {
		// Adds up the HW amounts over the criterion's list, not the cache. For example, 100, -20
		// and 0 give 80.
		BigDecimal ergebnis = new BigDecimal(0.0);
		ergebnis.setScale(3);
		MonetaereBewertungWOListe liste = m_Kriterium.holenBewertungen();
		for (int i = 0; i < liste.holenAnzahl(); i++) {
			MonetaereBewertungWO bewertung = liste.holenMonetaereBewertung(i);
			BigDecimal wert = bewertung.holenBetragHW();
			ergebnis = ergebnis.add(wert);
		}
		return ergebnis;
	}
	
	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter#holenRisikoHWSumme()
	 */
	public BigDecimal holenRisikoHWSumme() {
		// For each year, multiplies the result of berechneProzentwert on the HW amount by the HW
		// risk value and adds the products.
		BigDecimal ergebnis = new BigDecimal(0);
		ergebnis.setScale(3);
		MonetaereBewertungWOListe liste = m_Kriterium.holenBewertungen();
		for (int i = 0; i < liste.holenAnzahl(); i++) {
			MonetaereBewertungWO bewertung = liste.holenMonetaereBewertung(i);
			BigDecimal prozentwertHW = MathematischeUnterstuetzung.berechneProzentwert(bewertung.holenBetragHW()); 
			BigDecimal wert = prozentwertHW.multiply(bewertung.holenRisikoHW());
			ergebnis = ergebnis.add(wert);
		}
		return ergebnis;
	}
	

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter#holenBetragNHSumme()
	 */
	public BigDecimal holenBetragNHSumme() {
		// Same summation as the HW sum, over the NH amounts.
		BigDecimal ergebnis = new BigDecimal(0);
		ergebnis.setScale(3);
		MonetaereBewertungWOListe liste = m_Kriterium.holenBewertungen();
		for (int i = 0; i < liste.holenAnzahl(); i++) {
			MonetaereBewertungWO bewertung = liste.holenMonetaereBewertung(i);
			BigDecimal wert = bewertung.holenBetragNH();
			ergebnis = ergebnis.add(wert);
		}
		return ergebnis;
	}
	

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter#holenRisikoNHSumme()
	 */
	public BigDecimal holenRisikoNHSumme() {
		// Mirrors the HW risk sum, using the NH amount and the NH risk value.
		BigDecimal ergebnis = new BigDecimal(0);
		ergebnis.setScale(3);
		MonetaereBewertungWOListe liste = m_Kriterium.holenBewertungen();
		for (int i = 0; i < liste.holenAnzahl(); i++) {
			MonetaereBewertungWO bewertung = liste.holenMonetaereBewertung(i);
			BigDecimal prozentwertNH = MathematischeUnterstuetzung.berechneProzentwert(bewertung.holenBetragNH()); 
			BigDecimal wert = prozentwertNH.multiply(bewertung.holenRisikoNH());
			ergebnis = ergebnis.add(wert);
		}
		return ergebnis;
	}
	

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter#setzenBetragHWFuerJahr(java.math.BigDecimal, java.lang.Integer)
	 */
	public void setzenBetragHWFuerJahr(
		BigDecimal betrag,
		Integer jahr
	) throws JahrFuerBewertungUngueltigAusnahme {
		// A null amount is stored as zero. A year without an entry gets one created through
		// holenBewertungFuerJahr.
		Assert.isNotNull(jahr, ":setzenBetragHWFuerJahr:jahr");
		pruefenJahr(jahr);
		MonetaereBewertungWO bewertung = holenBewertungFuerJahr(jahr);
		bewertung.setzenBetragHW(betrag == null? new BigDecimal(0) : betrag);	
	}
	

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter#setzenBetragNHFuerJahr(java.math.BigDecimal, java.lang.Integer)
	 */
	public void setzenBetragNHFuerJahr(
		BigDecimal betrag,
		Integer jahr
	) throws JahrFuerBewertungUngueltigAusnahme {
		// Same flow as the HW setter, for the NH amount; null becomes zero.
		Assert.isNotNull(jahr, ":setzenBetragNWFuerJahr:jahr");
		pruefenJahr(jahr);
		MonetaereBewertungWO bewertung = holenBewertungFuerJahr(jahr);
		bewertung.setzenBetragNH(betrag == null? new BigDecimal(0) : betrag);
	}
	
	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter#setzenRisikoHWFuerJahr(java.math.BigDecimal, java.lang.Integer)
	 */
	public void setzenRisikoHWFuerJahr(
		BigDecimal betrag,
		Integer jahr
	) throws JahrFuerBewertungUngueltigAusnahme {
		// Stores the HW risk value; null becomes zero.
		Assert.isNotNull(jahr, ":setzenRisikoHWFuerJahr:jahr");
		pruefenJahr(jahr);
		MonetaereBewertungWO bewertung = holenBewertungFuerJahr(jahr);
		bewertung.setzenRisikoHW(betrag == null? new BigDecimal(0) : betrag);	
	}
	

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter#setzenRisikoNHFuerJahr(java.math.BigDecimal, java.lang.Integer)
	 */
	public void setzenRisikoNHFuerJahr(
		BigDecimal betrag,
		Integer jahr
	) throws JahrFuerBewertungUngueltigAusnahme {
		// Stores the NH risk value; null becomes zero.
		Assert.isNotNull(jahr, ":setzenRisikoNWFuerJahr:jahr");
		pruefenJahr(jahr);
		MonetaereBewertungWO bewertung = holenBewertungFuerJahr(jahr);
		bewertung.setzenRisikoNH(betrag == null? new BigDecimal(0) : betrag);
	}


	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter#setzenJahresWerteAusRechblatt(de.pelberel.kbst.wibe.JahresWertWOListe)
	 */
	public void setzenJahresWerteAusRechblatt(JahresWertWOListe liste) throws JahrFuerBewertungUngueltigAusnahme {
		// An invalid year throws and ends the loop, leaving earlier years already overwritten.
		for (int i = 0; i < liste.holenAnzahl(); i++) {
			JahresWertWO wo = liste.holenJahresWert(i);
			MonetaereBewertungWO bewertung = holenBewertungFuerJahr(wo.holenJahr());
			if (bewertung != null) {
				BigDecimal wertHW = null;
				BigDecimal wertNH = null;
				// The sheet's sign is kept for benefit criteria and flipped for cost criteria. For
				// example, a sheet value of 500 is stored as -500 for a cost criterion.
				if (istKostenkriterium()) {
					wertHW = wo.holenBetragHW().multiply(new BigDecimal(-1));
					wertNH = wo.holenBetragNH().multiply(new BigDecimal(-1));
				} else {
					wertHW = wo.holenBetragHW();
					wertNH = wo.holenBetragNH();
				}
				bewertung.setzenBetragHW(wertHW);
				bewertung.setzenBetragNH(wertNH);
			}
		}		
	}


	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter#setzenPeriodischeWerte(de.pelberel.kbst.wibe.PeriodischerJahresWertWOListe)
	 */
	public void setzenPeriodischeWerte(PeriodischerJahresWertWOListe periodischeWerte) {
		// Unlike the sheet import, an invalid year is logged and skipped, and the remaining values
		// are still applied.
		for (int i = 0; i < periodischeWerte.holenAnzahl(); i++) {
			PeriodischerJahresWertWO wo = periodischeWerte.holenJahresWert(i);
			
			try {
				MonetaereBewertungWO bewertung = holenBewertungFuerJahr(wo.holenJahr());
				 
				BigDecimal wertHW = wo.holenBetragHW();
				BigDecimal wertNH = wo.holenBetragNH();
				
				if (wertHW != null ) {
					// Takes the absolute value before applying the sign, so input sign does not
					// matter. For a cost criterion both -300 and 300 become -300; otherwise both
					// become 300.
					wertHW = wertHW.abs();
					if (istKostenkriterium()) 
						wertHW = wertHW.multiply(new BigDecimal(-1));
					bewertung.setzenBetragHW(wertHW);				
				}
				
				// A null NH amount leaves the stored NH value unchanged, the same as for HW.
				if (wertNH != null) {
					wertNH = wertNH.abs();
					if (istKostenkriterium()) 
						wertNH = wertNH.multiply(new BigDecimal(-1));
					bewertung.setzenBetragNH(wertNH);
				}
			} catch (JahrFuerBewertungUngueltigAusnahme e) {
				Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
			}			
		}
	}
}
