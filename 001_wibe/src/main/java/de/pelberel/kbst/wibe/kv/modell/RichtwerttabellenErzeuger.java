/*
 * Builds and edits a RichtwerttabelleWO in memory before handing it out. The setters fill in the
 * name, start year, end year and row count, and setzenStandardRichtwerte then creates one row per
 * counted line with zero amounts for every year. The row and year operations rebuild the lists
 * afterwards. The shared state is the table in m_Richtwerttabelle and the row count in
 * m_AnzahlZeilen; the row operations re-read the count from the list after each change.
 * erzeugenRichtwerttabelle checks the mandatory fields, the name against the catalogue and the
 * year order, then returns the very object it has been editing.
 */
package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.AnfangsjahrVorEndjahrAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.JahrUngueltigAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwertnameNichtEindeutigAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwerttabelleNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwerttabelleNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.ZeileNichtVorhandenAusnahme;

import java.math.BigDecimal;
import java.util.HashMap;

class RichtwerttabellenErzeuger implements IRichtwerttabelleErzeuger {

	/**
	 * Table under construction. setzenRichtwerttabelle replaces it with the result of clone() on
	 * the table passed in.
	 */
	private RichtwerttabelleWO m_Richtwerttabelle;

	/**
	 * Number of rows. It stays null until setzenAnzahlZeilen or setzenRichtwerttabelle sets it,
	 * and pruefenPfichtfelder rejects null. hinzufuegenZeile and entfernenZeile unbox it, so one
	 * of those setters must run first.
	 */
	private Integer m_AnzahlZeilen = null;

	RichtwerttabellenErzeuger() {
		m_Richtwerttabelle = new RichtwerttabelleWO();
	}

	/**
	 * Inserts a zero amount for jahr+1 right after the entry for jahr and pushes each following
	 * consecutive year up by one. Example: years 2000, 2001, 2002 with jahr 2000 copy 2000 and add
	 * a new 2001; the old 2001 then matches and becomes 2002, and the old 2002 becomes 2003. A gap
	 * in the years ends the shifting. Shifted entries are changed in place, not replaced.
	 */
	private RichtwertWO hinzufuegenRichtwertbetragInListe(RichtwertWO wert, Integer jahr) {
		RichtwertbetragWOListe kopie = new RichtwertbetragWOListe();
		RichtwertbetragWOListe liste = wert.holenRichtwertbetraege();
		
		boolean eingefuegt = false;
		Integer eingefuegtesJahr = null; 
		for (int i = 0; i < liste.holenAnzahl(); i++) {
			RichtwertbetragWO betrag = liste.holenBetrag(i);
			if (eingefuegt && betrag.holenJahr().intValue() == eingefuegtesJahr.intValue()) {
				betrag.setzenJahr(new Integer(eingefuegtesJahr.intValue() + 1));
				eingefuegtesJahr = betrag.holenJahr();
			}
			kopie.hinzufuegen(betrag);
			if (betrag.holenJahr().intValue() == jahr.intValue()) {
				RichtwertbetragWO betragNeu;
				betragNeu = new RichtwertbetragWO(new Integer(jahr.intValue() + 1));
				betragNeu.setzenBetragHW(new BigDecimal(0.0d));
				betragNeu.setzenBetragNH(new BigDecimal(0.0d));
				kopie.hinzufuegen(betragNeu);
				eingefuegt = true;
				eingefuegtesJahr = betragNeu.holenJahr();
			}
		}
		wert.setzenRichtwertbetraege(kopie);
		// Moves the end year up to the last year produced, 2003 in the example, so
		// pruefenJahresZahl accepts it from then on. The first row processed already raises it for
		// the rows after it.
		if (eingefuegtesJahr != null && eingefuegtesJahr.intValue() > m_Richtwerttabelle.holenEndejahr()) {
			m_Richtwerttabelle.setzenEndjahr(eingefuegtesJahr);
		}
		return wert;
	}

	/**
	 * Accepts only a year between start and end year, both included. A null year throws as well.
	 */
	private void pruefenJahresZahl(Integer index) throws JahrUngueltigAusnahme {
		if (index != null
				&& index.intValue() >= m_Richtwerttabelle.holenStartjahr()
				&& index.intValue() <= m_Richtwerttabelle.holenEndejahr()) {
			return;
		} else {
			throw new JahrUngueltigAusnahme();
		}
	}

	/**
	 * Checks in the order row count, start year, end year, and names the first missing field in
	 * the exception.
	 */
	private void pruefenPfichtfelder() throws FeldNichtGefuelltAusnahme {
		if (m_AnzahlZeilen == null)
			throw new FeldNichtGefuelltAusnahme("AnzahlZeilen");
		if (m_Richtwerttabelle.holenStartjahr() == null)
			throw new FeldNichtGefuelltAusnahme("Anfangsjahr");
		if (m_Richtwerttabelle.holenEndejahr() == null)
			throw new FeldNichtGefuelltAusnahme("Endjahr");
	}

	/**
	 * Rebuilds the list without the entries for jahr. Later years keep their numbers, leaving a
	 * gap, and the end year is left unchanged.
	 */
	private RichtwertWO loeschenRichtwertbetragInListe(RichtwertWO wert, Integer jahr) {
		RichtwertbetragWOListe kopie = new RichtwertbetragWOListe();
		RichtwertbetragWOListe liste = wert.holenRichtwertbetraege();
		for (int i = 0; i < liste.holenAnzahl(); i++) {
			RichtwertbetragWO betrag = liste.holenBetrag(i);
			if (betrag.holenJahr().intValue() != jahr.intValue())
				kopie.hinzufuegen(betrag);
		}
		wert.setzenRichtwertbetraege(kopie); 
		return wert;
	}
	
	/**
	 * Builds one row named "Richtwert " plus the index, with zero HW and NH amounts for every year
	 * from start to end inclusive; this is the same layout setzenStandardRichtwerte uses.
	 */
	private RichtwertWO erzeugenRichtwert(int index) {
	    int start  = m_Richtwerttabelle.holenStartjahr();
	    int ende = m_Richtwerttabelle.holenEndejahr();
		
		RichtwertWO wo = new RichtwertWO("Richtwert " + index);
        RichtwertbetragWOListe betragListe = new RichtwertbetragWOListe();
        for (int i = start; i <= ende; i++) {
            RichtwertbetragWO betrag = new RichtwertbetragWO(new Integer(i));
            betrag.setzenBetragHW(new BigDecimal(0.0d));
            betrag.setzenBetragNH(new BigDecimal(0.0d));
        	betragListe.hinzufuegen(betrag);
        }
        wo.setzenRichtwertbetraege(betragListe);
		return wo;
	}

	/**
	 * Looks up a table with the same name in the catalogue. A match is an error unless this table
	 * has an ID equal to the stored one, meaning an existing table is being edited under its own
	 * name.
	 */
	public void pruefenRichtwerttabelleName() throws RichtwerttabelleNameVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		try {
			RichtwerttabelleWO wo = KatalogverwaltungModellFabrik
					.holenKatalogInformation()
					.holenRichtwerttabelle(m_Richtwerttabelle.holenName());
			// A new table has no ID yet, so any stored table with its name counts as a clash.
			if (m_Richtwerttabelle.holenID() == null
					|| m_Richtwerttabelle.holenID().intValue() != wo.holenID().intValue()) {
				throw new RichtwerttabelleNameVorhandenAusnahme(m_Richtwerttabelle.holenName());
			}
		} catch (RichtwerttabelleNichtVorhandenAusnahme ausnahme) {
		}
	}

	/**
	 * Also fails when either year is missing. Equal start and end years pass.
	 */
	public void pruefenAnfangsjahrVorEndjahr() throws AnfangsjahrVorEndjahrAusnahme {
		if (m_Richtwerttabelle.holenStartjahr() == null || m_Richtwerttabelle.holenEndejahr() == null
				|| m_Richtwerttabelle.holenStartjahr().intValue() > m_Richtwerttabelle.holenEndejahr().intValue()) {
			throw new AnfangsjahrVorEndjahrAusnahme();
		}
	}

	/**
	 * Uses the map as a set of names seen so far and reports the first Bezeichnung that occurs
	 * twice.
	 */
	public void pruefenRichtwertNamen() throws RichtwertnameNichtEindeutigAusnahme {
		RichtwertWOListe liste = m_Richtwerttabelle.holenRichtwerte();
		HashMap mappe = new HashMap();
		for (int i = 0; i < liste.holenAnzahl(); i++) {
			RichtwertWO richtwert = liste.holenRichtwert(i);
			if (mappe.containsKey(richtwert.holenBezeichnung())) {
				throw new RichtwertnameNichtEindeutigAusnahme(richtwert.holenBezeichnung());
			} else {
				mappe.put(richtwert.holenBezeichnung(), richtwert.holenBezeichnung());
			}
		}
	}
	
	/**
	 * The mandatory-field check runs first so the year comparison never sees null. The name check
	 * reads from the catalogue and can fail with the database exceptions.
	 */
	public RichtwerttabelleWO erzeugenRichtwerttabelle() throws FeldNichtGefuelltAusnahme,
	AnfangsjahrVorEndjahrAusnahme, RichtwerttabelleNameVorhandenAusnahme,
	DatenbanktreiberNichtVorhandenAusnahme,
	DatenbankverbindungNichtHergestelltAusnahme,
	ZugriffVerweigertAusnahme {
		pruefenPfichtfelder();
		pruefenRichtwerttabelleName();
		pruefenAnfangsjahrVorEndjahr();
		return m_Richtwerttabelle;
	}
	
	/**
	 * Replaces all existing rows. A count of zero gives an empty list, and a start year after the
	 * end year gives rows without amounts.
	 */
	public void setzenStandardRichtwerte() throws FeldNichtGefuelltAusnahme {
		pruefenPfichtfelder();
		RichtwertWOListe liste = new RichtwertWOListe();
	    int start  = m_Richtwerttabelle.holenStartjahr();
	    int ende = m_Richtwerttabelle.holenEndejahr();
	    int anzahlZeilen = m_AnzahlZeilen.intValue();
		
		for (int j = 0; j < anzahlZeilen; j++) {
			RichtwertWO wo = new RichtwertWO("Richtwert " + j);
	        RichtwertbetragWOListe betragListe = new RichtwertbetragWOListe();
	        for (int i = start; i <= ende; i++) {
	            RichtwertbetragWO betrag = new RichtwertbetragWO(new Integer(i));
	            betrag.setzenBetragHW(new BigDecimal(0.0d));
	            betrag.setzenBetragNH(new BigDecimal(0.0d));
	        	betragListe.hinzufuegen(betrag);
	        }
	        wo.setzenRichtwertbetraege(betragListe);
			liste.hinzufuegen(wo);
		}
		m_Richtwerttabelle.setzenRichtwerte(liste);
	}

	/**
	 * The index must lie between 0 and count minus 1. The new row goes directly after that index,
	 * so A, B, C with index 1 becomes A, B, new, C, and the count becomes 4.
	 */
	public void hinzufuegenZeile(int index) throws ZeileNichtVorhandenAusnahme {
		if (index > m_AnzahlZeilen.intValue() - 1 || index < 0){
			throw new ZeileNichtVorhandenAusnahme(index);
		}
		RichtwertWOListe liste = m_Richtwerttabelle.holenRichtwerte(); 
		RichtwertWOListe kopie = new RichtwertWOListe();
		for (int j = 0; j < liste.holenAnzahl(); j++) {
			RichtwertWO wert = liste.holenRichtwert(j);
			if (j == index) {
				kopie.hinzufuegen(wert);
				kopie.hinzufuegen(erzeugenRichtwert(index));
			} else {
				kopie.hinzufuegen(wert);
			}
		}
		m_Richtwerttabelle.setzenRichtwerte(kopie);
		// Count is re-read from the list so later index checks match the real number of rows.
		m_AnzahlZeilen = new Integer(m_Richtwerttabelle.holenRichtwerte().holenAnzahl());
	}

	/**
	 * Same index range as hinzufuegenZeile. All other rows keep their order.
	 */
	public void entfernenZeile(int index) throws ZeileNichtVorhandenAusnahme {
		if (index > m_AnzahlZeilen.intValue() - 1 || index < 0){
			throw new ZeileNichtVorhandenAusnahme(index);
		}
		RichtwertWOListe liste = m_Richtwerttabelle.holenRichtwerte(); 
		RichtwertWOListe kopie = new RichtwertWOListe();
		for (int j = 0; j < liste.holenAnzahl(); j++) {
			RichtwertWO wert = liste.holenRichtwert(j);
			if (j != index) {
				kopie.hinzufuegen(wert);
			}
		}
		m_Richtwerttabelle.setzenRichtwerte(kopie);
		m_AnzahlZeilen = new Integer(m_Richtwerttabelle.holenRichtwerte().holenAnzahl());
	}
	
    public void setzenRichtwerttabelleName(String name) {
        m_Richtwerttabelle.setzenName(name);
    }

    public void setzenStartjahr(Integer startjahr) {
        m_Richtwerttabelle.setzenStartjahr(startjahr);
    }

    public void setzenEndjahr(Integer endjahr) {
        m_Richtwerttabelle.setzenEndjahr(endjahr);
    }

    public void setzenAnzahlZeilen(Integer anzahlZeilen) {
        m_AnzahlZeilen = anzahlZeilen;
    }

    /**
     * Takes the row count from the rows of the table passed in, so the row operations can be used
     * right away.
     */
    public void setzenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle) {
        m_Richtwerttabelle = (RichtwerttabelleWO) richtwerttabelle.clone();
        m_AnzahlZeilen = new Integer(m_Richtwerttabelle.holenRichtwerte().holenAnzahl());
    }

    /**
     * Checks the year against the current range once, then adds the following year in every row.
     * The end year can grow during the loop.
     */
    public void hinzufuegenJahrFuerRichwerte(Integer jahr) throws JahrUngueltigAusnahme {
        pruefenJahresZahl(jahr);
        RichtwertWOListe liste = m_Richtwerttabelle.holenRichtwerte(); 
        for (int i = 0; i < liste.holenAnzahl(); i++) {
        	RichtwertWO wert = liste.holenRichtwert(i);
        	wert = hinzufuegenRichtwertbetragInListe(wert, jahr);
        }
    }

	/**
	 * The year must lie inside the current range. Its amounts are removed from every row, and the
	 * range itself does not change.
	 */
	public void loeschenRichtwertbetraegeFuerJahr(Integer jahr) throws JahrUngueltigAusnahme {
		pruefenJahresZahl(jahr);
        RichtwertWOListe liste = m_Richtwerttabelle.holenRichtwerte(); 
        for (int i = 0; i < liste.holenAnzahl(); i++) {
        	RichtwertWO richtwert = liste.holenRichtwert(i);
        	richtwert = loeschenRichtwertbetragInListe(richtwert, jahr);
        }
	}
}
