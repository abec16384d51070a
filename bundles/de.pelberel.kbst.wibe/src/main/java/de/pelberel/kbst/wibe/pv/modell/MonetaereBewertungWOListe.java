package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.WertObjektListe;

/**
 * Eine MonetaereBewertungWOListe-Objekt beinhaltet mehrere MonetaereBewertungWO-Objekte.
 */
public class MonetaereBewertungWOListe extends WertObjektListe {

	/**
	 * Erzeugt eine neue Liste monetaerer Bewertungen.
	 */
	public MonetaereBewertungWOListe() {
	}

	/**
	 * Kopiert die Liste der monetaeren Bewertungen.
	 * @return Liste der monetaeren Bewertungen
	 */
	public Object clone() {
       // The copy is made through the base-class copy routine.
       return kopieren(new MonetaereBewertungWOListe());
	}

	/**
	 * Fuegt eine monetaere Bewertung zu dieser Liste monetaerer Bewertungen hinzu.
	 * @param mb die hinzuzufuegende monetaere Bewertung
	 */
    public void hinzufuegen(MonetaereBewertungWO mb) {
		// Entries are not checked for duplicate years, so one list may hold several ratings for
		// the same year.
		super.anfuegen(mb);
	}

	/**
	 * Liefert eine monetaere Bewertung an der uebergebenen Stelle zurueck.
	 * @param index der Index der Bewertung
	 * @return eine monetaere Bewertung
	 */
	public MonetaereBewertungWO holenMonetaereBewertung(int index) {
		return (MonetaereBewertungWO) super.holen(index);
	}

	/** 
	 * Liefert die monetaere Bewertung fuer ein bestimmtes Jahr.
	 * @param jahr das Jahr nach dem die Bewertung gesucht wird
	 * @return die monetaere Bewertung fuer das uebergebene Jahr oder null, wenn keine vorhanden ist
	 */
	public MonetaereBewertungWO holenMonetaereBewertungFuerJahr(int jahr) {
		// A linear search that returns the first rating for the year. Any later rating for the
		// same year is not found by this method.
		for (int i = 0; i < holenAnzahl(); i++) {
			MonetaereBewertungWO bewertung = holenMonetaereBewertung(i);
			if (bewertung.holenJahr().intValue() == jahr) {
				return bewertung;
			}
		}
		return null;
	}
}
