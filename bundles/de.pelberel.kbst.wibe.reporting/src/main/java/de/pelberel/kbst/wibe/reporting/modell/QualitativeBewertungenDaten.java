/*
 * Turns qualitative report criteria into report rows, one row for each option text of a criterion.
 * The constructor first loads all catalog criteria, which holenOptionstexte needs in order to find
 * a criterion's option texts by ID. For each report criterion it collects the note text, the point
 * sum of its main group, the weight and the rating factor. In the short version, criteria that
 * have neither a non-empty note nor a nonzero factor are dropped.
 */
package de.pelberel.kbst.wibe.reporting.modell;

import de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe;
import de.pelberel.kbst.wibe.cr.modell.QualitativesBerichtkriteriumIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.QualitativeBewertungWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import java.util.HashMap;

/**
 * Ermöglicht das Übertragen der Daten einer {@link de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe}
 * für das Jasper-Reporting-Framework.
 *
 */
public class QualitativeBewertungenDaten extends SimpleDataSource
{
	/**
	 * These are the keys of every row map; the Jasper field names in the layout must match them
	 * exactly.
	 */
	private final String FELD_HAUPTGRUPPE = "Hauptgruppebezeichnung";
	private final String FELD_GRUPPE = "Gruppebezeichnung";
	private final String FELD_KRITERIUM = "Kriteriumbezeichnung";
	private final String FELD_KRITERIUMNOTIZ = "Kriterium_Notiz";
	private final String FELD_OPTIONSWERT = "Optionswert";
	private final String FELD_OPTIONSTEXT = "Optionstext";
	private final String FELD_PUNKTWERT = "Punktwert";
	private final String FELD_KENNWERTNAME = "Kennwertname";
	private final String FELD_KENNWERT = "Kennwert";
	private final String FELD_BEWERTUNG = "Bewertung";
	private final String FELD_GEWICHT = "Gewicht";
	private final String FELD_PRODUKT = "Produkt";
	
	/**
	 * Holds every criterion of the catalog; it is set at the start of the constructor, before any
	 * lookup.
	 */
	private KriteriumWOListe m_Kriterien;
	
	
	/**
	 * Searches the catalog criteria in order for a qualitative one with the same ID. The cast
	 * relies on the istQualitativ check that comes before it. If nothing matches, an empty list is
	 * returned, and the criterion then produces no rows even if it is rated.
	 */
	private OptionstextWOListe holenOptionstexte(QualitativesBerichtkriteriumIO kriterium)
	{
		for (int i=0; i < m_Kriterien.holenAnzahl(); i++)
		{
			KriteriumWO k = m_Kriterien.holenKriterium(i);
			if (k.istQualitativ() && kriterium.holenID().equals(k.holenID()))
			{
				return ((QualitativesKriteriumWO)k).holenOptionstexte();
			}
		}
		return new OptionstextWOListe();
	}
	
	
	QualitativeBewertungenDaten(KatalogWO katalog, BerichtkriteriumIOListe kriterien, boolean istKurzversion, boolean mitNotizen)
	{
		m_Kriterien = katalog.holenAlleKriterien();
		
		for (int k=0; k < kriterien.holenAnzahl(); k++)
		{
			// bisher keine Notiz und auch keine Bewertung
			boolean werteVorhanden = false;
			// The cast assumes that every entry of the list is qualitative; any other entry would
			// raise a ClassCastException.
			QualitativesBerichtkriteriumIO kriterium = (QualitativesBerichtkriteriumIO) kriterien.holen(k);
			
			String notiz = "";
			if (kriterium.holenNotizID() != null)
			{
				try
				{
					// If the note administration is missing, the exception is caught: the note
					// stays empty and does not count as an existing value.
					notiz = FachlicheUnterstuetzung.holenNotizverwaltung().holenNotiztext(kriterium.holenNotizID());
					if (notiz.length() > 0)
					{
						werteVorhanden = true;
					}
				}
				catch (NotizverwaltungNichtVorhandenAusnahme ausnahme)
				{
					// nichts tun -> notiz = ""
				}
			}
			// This is the sum for the criterion's main group, so every criterion of the same main
			// group carries the same value.
			int punktwert = kriterien.holenPunktwertSumme(kriterium.holenHauptgruppeID());
			
			int gewicht = kriterium.holenGewicht();
			QualitativeBewertungWO bewertung = kriterium.holenBewertung();
			int faktor = bewertung.holenFaktor(); // Bewertung
			if (faktor != 0)
			{
				werteVorhanden = true;
			}
			
			// The full version always emits rows. The short version emits rows only when there is
			// a value: for example, an empty note and factor 0 give no rows, while factor 2 gives
			// rows.
			if (!istKurzversion || werteVorhanden)
			{
				OptionstextWOListe optionstexte = holenOptionstexte(kriterium);
				
				// The criterion's data is repeated in every row; a criterion with five option
				// texts yields five rows that differ only in option value and option text.
				for (int o=0; o < optionstexte.holenAnzahl(); o++)
				{
					OptionstextWO optionstext = optionstexte.holenOptionstext(o);
					
					HashMap mappe = new HashMap();
					mappe.put(FELD_HAUPTGRUPPE, kriterium.holenHauptgruppeBeschriftung());
					mappe.put(FELD_GRUPPE, kriterium.holenObergruppeBeschriftung());
					mappe.put(FELD_KRITERIUM, kriterium.holenBeschriftung());
					mappe.put(FELD_OPTIONSWERT, String.valueOf(optionstext.holenFaktor()));
					mappe.put(FELD_OPTIONSTEXT, optionstext.holenBezeichnung());
					mappe.put(FELD_KRITERIUMNOTIZ, notiz);
					mappe.put(FELD_PUNKTWERT, String.valueOf(punktwert));
					mappe.put(FELD_KENNWERTNAME, kriterium.holenKennwertBezeichnung());
					// Kennwert ist das ganzzahlige Zehntel des Punktwerts, z. B. 85 -> 8
					mappe.put(FELD_KENNWERT, String.valueOf(punktwert/10));
					mappe.put(FELD_BEWERTUNG, String.valueOf(faktor));
					mappe.put(FELD_GEWICHT, String.valueOf(gewicht));
					// The product of rating and weight, e.g. factor 3 and weight 4 give "12".
					mappe.put(FELD_PRODUKT, String.valueOf(faktor * gewicht));
					
					add(mappe);
				}
			}
		}
	}
}
