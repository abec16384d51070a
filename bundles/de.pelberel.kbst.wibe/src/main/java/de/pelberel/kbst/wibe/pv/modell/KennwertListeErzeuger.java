/*
 * Computes the key figures for a project from a catalog and a list of rated project criteria. The
 * setters store the inputs in fields and keep them between calls, so they must all be called
 * before erzeugen. erzeugen first adds four monetary figures: each year from the project start
 * onward, the matching yearly ratings of the monetary criteria are summed, and those sums are
 * discounted toward the project's base year using its interest rate. It then adds one rounded
 * figure for each qualitative main group of the catalog.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.KatalogNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektkriterienNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.MathematischeUnterstuetzung;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

/**
 * Bietet Methoden zum erzeugen von KennwertIOListe-Objekten.
 */
public class KennwertListeErzeuger implements IKennwertlisteErzeuger {
	private static final BigDecimal HUNDERT = new BigDecimal(100);

	/**
	 * Each input starts as null, and erzeugen refuses to run while any of these fields is still
	 * null.
	 */
	private ProjektWO m_Projekt = null;
	private VersionWO m_Version = null;
	private AlternativeWO m_Alternative = null;
	private ProjektkriteriumWOListe m_Kriterien = null;
	private KatalogWO m_Katalog = null;
	
	/**
	 * Der Konstruktor wird mit der package-private Sichtbarkeit definiert.
	 */
	KennwertListeErzeuger() {
	}

	/**
	 * Setzt das uebergebe Projekt fuer die Erzeugung des Kennwertliste-Objektes.
	 * @param projekt ein Projekt-Objekt
	 */
	public void setzenProjekt(ProjektWO projekt) {
		m_Projekt = projekt;
	}

	/**
	 * Setzt die uebergebene Version fuer die Erzeugung des Kennwertliste-Objektes.
	 * @param version ein Versions-Objekt
	 */
	public void setzenVersion(VersionWO version) {
		m_Version = version;
	}

	/**
	 * Setzt die uebergebene Alternative fuer die Erzeugung des Kennwertliste-Objektes.
	 * @param alternative ein Alternativen-Objekt
	 */
	public void setzenAlternative(AlternativeWO alternative) {
		m_Alternative = alternative;
	}

	/**
	 * Setzt eine Liste bewerteter Projektkriterien fuer die Erzeugung des Kennwertliste-Objektes.
	 * @param kriterien eine Liste von Projektkriterien
	 */
	public void setzenProjektkriterien(ProjektkriteriumWOListe kriterien) {
		m_Kriterien = kriterien;
	}

	/**
	 * Setzt den uebergebenen Katalog fuer die Erzeugung des Kennwertliste-Objektes.
	 * @param katalog ein Katalog-Objekt
	 */
	public void setzenKatalog(KatalogWO katalog) {
		m_Katalog = katalog;
	}
	
	/** 
	 * Erzeugt ein Kennwertliste-Objekt.
	 * Vorher muessen die verschiedenen Werte gesetzt werden. 
	 * @return ein neues Kennwertliste-Objekt
	 * @throws ProjektNichtGesetztAusnahme wenn KennwertListeErzeuger.setzenProjekt() nicht ausgefuehrt wurde
	 * @throws VersionNichtGesetztAusnahme wenn KennwertListeErzeuger.setzenVersion() nicht ausgefuehrt wurde
	 * @throws AlternativeNichtGesetztAusnahme wenn KennwertListeErzeuger.setzenAlternative() nicht ausgefuehrt wurde
	 * @throws ProjektkriterienNichtGesetztAusnahme wenn KennwertListeErzeuger.setzenProjektkriterien() nicht ausgefuehrt wurde
	 */
	public KennwertIOListe erzeugen() throws ProjektNichtGesetztAusnahme, VersionNichtGesetztAusnahme, AlternativeNichtGesetztAusnahme, ProjektkriterienNichtGesetztAusnahme {
		// The checks run in a fixed order, so the first unset input decides which exception is
		// thrown, and a missing catalog is reported before anything else.
		if (m_Katalog == null) {
			throw new KatalogNichtGesetztAusnahme(this.getClass().getName());
		}		
		if (m_Projekt == null) {
			throw new ProjektNichtGesetztAusnahme(this.getClass().getName());
		}
		if (m_Version == null) {
			throw new VersionNichtGesetztAusnahme(this.getClass().getName());
		}
		if (m_Alternative == null) {
			throw new AlternativeNichtGesetztAusnahme(this.getClass().getName());
		}
		if (m_Kriterien == null) {
			throw new ProjektkriterienNichtGesetztAusnahme(this.getClass().getName());
		}

		KennwertIOListe kennwerte = new KennwertIOListe();
		// The monetary figures come first, so the list holds total, HW, NH and risk value in that
		// order, before any qualitative figures.
		kennwerte = erzeugenKapitalWerte(kennwerte);

		HauptgruppeWOListe hauptgruppen = m_Katalog.holenHauptgruppen();
		for (int i = 0; i < hauptgruppen.holenAnzahl(); i++) {
			// The cast needs istQualitativ to be true only for QualitativeHauptgruppeWO objects;
			// otherwise a ClassCastException follows, and groups that are not qualitative are
			// simply skipped.
			if (hauptgruppen.holenHauptgruppe(i).istQualitativ()) {
				kennwerte.hinzufuegen(erzeugenQualitativenKennwert((QualitativeHauptgruppeWO)hauptgruppen.holenHauptgruppe(i)));
			}
		}

		return kennwerte;
	}

	/**
	 * Sums the amounts of the monetary criteria per year and discounts each year's sums with its
	 * own multiplier before adding them up. Appends four entries to the given list and returns
	 * that same list.
	 */
	private KennwertIOListe erzeugenKapitalWerte(KennwertIOListe kennwerte) {
		GregorianCalendar kalender = new GregorianCalendar();

		// Only the year of the project start is used; a start in 2010 with 5 calculation years
		// covers the years 2010 to 2014.
		kalender.setTime(m_Projekt.holenProjektstart());
		int startJahr = kalender.get(GregorianCalendar.YEAR);
		int anzahlBerechnungsjahre = m_Projekt.holenBerechnungsjahre();
		// The interest rate is given in percent, so a rate of 5 gives a factor of 1.05.
		double zinsFaktor = 1 + m_Projekt.holenZinssatz().doubleValue() / 100;
		int basisJahr = m_Projekt.holenBasisjahr();
		
		double kapitalwert = 0;
		double teilkapitalwertHW = 0;
		double teilkapitalwertNH = 0;
		double risikowert = 0;
		double teilkapitalwertEntw = 0;
		double teilkapitalwertBetr = 0;

		HauptgruppeWOListe hauptgruppen = m_Katalog.holenHauptgruppen();
		// This filtered copy makes the lookups by number further down search only among the
		// monetary main groups.
		HauptgruppeWOListe monetaerehauptgruppen = new HauptgruppeWOListe();
		for (int h = 0; h < hauptgruppen.holenAnzahl(); h++) {
			if (hauptgruppen.holenHauptgruppe(h).istMonetaer())
				monetaerehauptgruppen.hinzufuegen(hauptgruppen.holenHauptgruppe(h));
		}

		// With zero or negative calculation years the loop never runs, and every value stays 0.
		for (int t = startJahr; t < startJahr + anzahlBerechnungsjahre; t++) {
			
			double summeKapitalwert = 0;
			double summeTeilkapitalwertHW = 0;
			double summeTeilkapitalwertNH = 0;
			double summeRisikowert = 0;
			double summeKapitalwertBetrieb = 0;
			double summeKapitalwertEntwicklung = 0;

			for (int k = 0; k < m_Kriterien.holenAnzahl(); k++) {
				ProjektkriteriumWO kriterium = m_Kriterien.holenProjektkriterium(k);
				if (kriterium.istMonetaer()) {
					MonetaeresProjektkriteriumWO mKriterium = (MonetaeresProjektkriteriumWO)kriterium;
					for (int b = 0; b < mKriterium.holenBewertungen().holenAnzahl(); b++) {
						MonetaereBewertungWO bewertung = mKriterium.holenBewertungen().holenMonetaereBewertung(b);
						// A rating whose year lies outside the calculated range never contributes
						// anything.
						if (bewertung.holenJahr().intValue() == t) {
							summeKapitalwert           += bewertung.holenBetragHW().doubleValue()
								                        + bewertung.holenBetragNH().doubleValue();
							summeTeilkapitalwertHW     += bewertung.holenBetragHW().doubleValue();
							summeTeilkapitalwertNH     += bewertung.holenBetragNH().doubleValue();
														
							BigDecimal risikoBetragHW = new BigDecimal(0);
							BigDecimal risikoBetragNH = new BigDecimal(0);
							
							// berechneRisikoSatz turns the stored risk value into the rate that
							// the amount is multiplied by.
							BigDecimal risikoSatzHW = berechneRisikoSatz(bewertung.holenRisikoHW());
							BigDecimal risikoSatzNH = berechneRisikoSatz(bewertung.holenRisikoNH());
							
							// For cost criteria the risk raises the amount, and for the others it
							// lowers it: if the rate is 0.1, an amount of 1000 gives 1100 for
							// costs and 900 otherwise.
							if (mKriterium.istKostenKriterium()) {
								risikoBetragHW = bewertung.holenBetragHW().add(bewertung.holenBetragHW().multiply(risikoSatzHW));
								risikoBetragNH = bewertung.holenBetragNH().add(bewertung.holenBetragNH().multiply(risikoSatzNH));
							} else {
								risikoBetragHW = bewertung.holenBetragHW().subtract(bewertung.holenBetragHW().multiply(risikoSatzHW));
								risikoBetragNH = bewertung.holenBetragNH().subtract(bewertung.holenBetragNH().multiply(risikoSatzNH));
							}

							summeRisikowert += risikoBetragHW.doubleValue() +
							                   risikoBetragNH.doubleValue();

							// Monetary group number 1 feeds summeKapitalwertEntwicklung and number
							// 2 feeds summeKapitalwertBetrieb; a criterion matches a group by its
							// main group name, and a group that is not found adds nothing.
							HauptgruppeWO hauptgruppe = monetaerehauptgruppen.holenHauptgruppe(new Integer(1), FachlicheUnterstuetzung.MONETAER);
							if ((hauptgruppe != null) && (mKriterium.holenKatalogkriterium().holenHauptgruppenname().equals(hauptgruppe.holenBezeichnung()))) {
								summeKapitalwertEntwicklung += bewertung.holenBetragHW().doubleValue() +
								                               bewertung.holenBetragNH().doubleValue();
							}

							hauptgruppe = monetaerehauptgruppen.holenHauptgruppe(new Integer(2), FachlicheUnterstuetzung.MONETAER);
							if ((hauptgruppe != null) && (mKriterium.holenKatalogkriterium().holenHauptgruppenname().equals(hauptgruppe.holenBezeichnung()))) {
								summeKapitalwertBetrieb += bewertung.holenBetragHW().doubleValue() +
								                               bewertung.holenBetragNH().doubleValue();
							}
						}
					}
				}
			}

			int basisJahrBerechnung = basisJahr; 
			// With discounting switched on, years from the base year onward use the base year
			// minus one. With a base year of 2010 and a factor of 1.05, year 2012 gets exponent -3
			// (about 0.864) instead of -2 (about 0.907).
			if (m_Projekt.holenAbzinsung() && (t >= basisJahr)) basisJahrBerechnung = basisJahr - 1;
			int exponent = basisJahrBerechnung - t;

			// The exponent is negative for years after the reference year, which discounts them,
			// and positive for earlier years, which compounds them: year 2008 against 2010 gives
			// 1.05 squared, or 1.1025.
			double multiplikator = Math.pow(zinsFaktor, exponent);

			kapitalwert = kapitalwert + summeKapitalwert * multiplikator;
			teilkapitalwertHW = teilkapitalwertHW + summeTeilkapitalwertHW * multiplikator;
			teilkapitalwertNH = teilkapitalwertNH + summeTeilkapitalwertNH * multiplikator;
			risikowert = risikowert + summeRisikowert * multiplikator;
			
			teilkapitalwertEntw = teilkapitalwertEntw + summeKapitalwertEntwicklung * multiplikator;
			teilkapitalwertBetr = teilkapitalwertBetr + summeKapitalwertBetrieb * multiplikator;
		}

		double verhaeltnis = Math.abs(kapitalwert)/(Math.abs(teilkapitalwertEntw) + Math.abs(teilkapitalwertBetr));

		// new BigDecimal(double) takes over the exact binary value of the double without rounding
		// it.
		kennwerte.hinzufuegen(new KennwertIO(m_Katalog.holenKapitalwertname(),
		                                     m_Katalog.holenKapitalwertbezeichnung(),
		                                     new BigDecimal(kapitalwert),
                                             KennwertIO.KAPITALWERT));

		kennwerte.hinzufuegen(new KennwertIO(m_Katalog.holenTeilkapitalwertnameHW(),
                                             m_Katalog.holenTeilkapitalwertbezeichnungHW(),
                                             new BigDecimal(teilkapitalwertHW),
                                             KennwertIO.KAPITALWERTHW));

		kennwerte.hinzufuegen(new KennwertIO(m_Katalog.holenTeilkapitalwertnameNH(),
                                             m_Katalog.holenTeilkapitalwertbezeichnungNH(),
                                             new BigDecimal(teilkapitalwertNH),
                                             KennwertIO.KAPITALWERTNH));
		
		kennwerte.hinzufuegen(new KennwertIO(m_Katalog.holenRisikoname(),
				                             m_Katalog.holenRisikobezeichnung(),
				                             new BigDecimal(risikowert),
				                             KennwertIO.RISIKOKAPITALWERT));

		return kennwerte;
	}

	/**
	 * Being protected, this can be overridden in a subclass to change how a risk value becomes a
	 * rate; here it delegates to berechneProzentwert.
	 */
	protected BigDecimal berechneRisikoSatz(BigDecimal risikowert) {
		return MathematischeUnterstuetzung.berechneProzentwert(risikowert);
	}
	
	/**
	 * Adds faktor times gewicht for every rated qualitative project criterion whose catalog
	 * criterion ID matches a criterion of the group. The sum is then divided by 10 and cut to a
	 * whole number.
	 */
	private KennwertIO erzeugenQualitativenKennwert(QualitativeHauptgruppeWO gruppe) {
		double wert = 0;

		KriteriumWOListe katalogKriterien = new KriteriumWOListe();
		// holenAlleKriterien fills the passed list and returns it, so the returned reference is
		// the one used.
		katalogKriterien = gruppe.holenAlleKriterien(katalogKriterien);
		for (int p = 0; p < m_Kriterien.holenAnzahl(); p++) {
			// Project criteria that are not qualitative are passed over, so the casts inside the
			// loop cannot fail for them.
			if (m_Kriterien.holenProjektkriterium(p) instanceof QualitativesProjektkriteriumWO) {
				for (int k = 0; k < katalogKriterien.holenAnzahl(); k++) {
					QualitativesProjektkriteriumWO kriterium = (QualitativesProjektkriteriumWO)m_Kriterien.holenProjektkriterium(p);
					QualitativesKriteriumWO katalogKriterium = (QualitativesKriteriumWO)katalogKriterien.holenKriterium(k);

					// Matching is by ID, so a catalog ID that occurs twice in the group makes the
					// same rating count twice.
					if (kriterium.holenKatalogkriterium().holenID().equals(katalogKriterium.holenID())) {
						// Criteria that have not yet been rated have no rating and add nothing to
						// the sum.
						if (kriterium.holenBewertung() != null) {
							int faktor = kriterium.holenBewertung().holenFaktor();
							int gewicht = katalogKriterium.holenGewicht();
							wert = wert + (faktor * gewicht);    
						}
					}
				}
			}
		}
		wert = wert/10;

		// intValue drops the fraction, rounding toward zero: factor 3 with weight 25 plus factor 2
		// with weight 10 gives 95, which becomes 9.5 and then 9.
		int ganzZahl = new BigDecimal(wert).intValue(); 

		return new KennwertIO(gruppe.holenKennwertname(),
						      gruppe.holenKennwertbezeichnung(), 
		                      new BigDecimal(ganzZahl),
		                      KennwertIO.QUALITATIVERKENNWERT);
	}
}
