/*
 * Copies only the qualitative key figures into report rows of name and value, with the value
 * formatted as a whole number.
 */
package de.pelberel.kbst.wibe.reporting.modell;

import de.pelberel.kbst.wibe.pv.modell.KennwertIO;
import de.pelberel.kbst.wibe.pv.modell.KennwertIOListe;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;

class QualitativeKennwerteDaten extends SimpleDataSource
{
	private final String BEZEICHNUNG = "Kennwertbezeichnung";
	private final String WERT = "Kennwert";


	QualitativeKennwerteDaten(KennwertIOListe liste)
	{
		// nur die qualitativen Kennwerte werden übernommen
		KennwertIOListe qual = liste.holenQualitativeKennwerte();
		
		for (int i=0; i < qual.holenAnzahl(); i++)
		{
			KennwertIO io = qual.holenKennwertInfo(i);
			BigDecimal bd = io.holenWert();
			// The format uses the default locale. The pattern "###" keeps no decimals, and
			// DecimalFormat rounds half-even, so 12.5 becomes "12" and 13.5 becomes "14".
			DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
			df.applyPattern("###"); // bei den qualitativen Kennwerten interessieren keine Nachkommastellen
			String qualkennwert = df.format(bd);
			
			HashMap mappe = new HashMap();
			mappe.put(BEZEICHNUNG, io.holenBezeichnung());
			mappe.put(WERT, qualkennwert);
			
			add(mappe);
		}
	}
}
