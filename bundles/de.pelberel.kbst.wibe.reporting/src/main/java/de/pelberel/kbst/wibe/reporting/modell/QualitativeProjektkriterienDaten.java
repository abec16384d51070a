/*
 * Turns qualitative report criteria into one report row each, holding the main group label, the
 * group's point sum, the criterion text, the rating factor, the weight and their product. In the
 * short version, criteria with factor 0 are omitted.
 */
package de.pelberel.kbst.wibe.reporting.modell;

import de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe;
import de.pelberel.kbst.wibe.cr.modell.QualitativesBerichtkriteriumIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.QualitativeBewertungWO;

import java.util.HashMap;

/**
 * Ermöglicht das Übertragen der Daten einer {@link de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe}
 * für das Jasper-Reporting-Framework.
 *
 */
public class QualitativeProjektkriterienDaten extends SimpleDataSource
{
	/**
	 * These are the keys of each row map and must match the field names in the layout.
	 */
	private final String FELD_HAUPTGRUPPE = "Hauptgruppebezeichnung";
	private final String FELD_PRODUKTSUMME = "Produktsumme";
	private final String FELD_KRITERIUM = "Kriteriumbezeichnung";
	private final String FELD_BEWERTUNG = "Bewertung";
	private final String FELD_GEWICHT = "Gewicht";
	private final String FELD_PRODUKT = "Produkt";
	
	QualitativeProjektkriterienDaten(ProjektWO projekt, BerichtkriteriumIOListe kriterien, boolean istKurzversion)
	{
		for (int i=0; i < kriterien.holenAnzahl(); i++)
		{
			boolean werteVorhanden = false;
			
			// The cast assumes that every entry is a qualitative criterion; any other entry would
			// raise a ClassCastException.
			QualitativesBerichtkriteriumIO kriterium = (QualitativesBerichtkriteriumIO) kriterien.holen(i);
			QualitativeBewertungWO bewertung 		 = kriterium.holenBewertung();
			// The "Produktsumme" field receives the point sum of the criterion's main group, not a
			// value of this criterion alone.
			int punktwert = kriterien.holenPunktwertSumme(kriterium.holenHauptgruppeID());
			int gewicht = kriterium.holenGewicht();
			int faktor = bewertung.holenFaktor();
			
			if (faktor != 0)
			{
				werteVorhanden = true;
			}
			
			// Unlike QualitativeBewertungenDaten, only the factor counts here and notes are
			// ignored; for example, in the short version a criterion with factor 0 gets no row,
			// while one with factor 1 does.
			if (!istKurzversion || werteVorhanden)
			{
				HashMap mappe = new HashMap();
				mappe.put(FELD_HAUPTGRUPPE, kriterium.holenHauptgruppeBeschriftung());
				mappe.put(FELD_PRODUKTSUMME, String.valueOf(punktwert));
				mappe.put(FELD_KRITERIUM, kriterium.holenText());
				mappe.put(FELD_BEWERTUNG, String.valueOf(faktor));
				mappe.put(FELD_GEWICHT, String.valueOf(gewicht));
				// Rating times weight, e.g. factor 2 and weight 5 give "10".
				mappe.put(FELD_PRODUKT, String.valueOf(faktor * gewicht));
			
				add(mappe);
			}
		}
	}
}
