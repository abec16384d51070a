package de.pelberel.kbst.wibe.reporting.modell;

import de.pelberel.kbst.wibe.basis.swt.BetragEingabefeld;
import de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe;
import de.pelberel.kbst.wibe.cr.modell.MonetaeresBerichtkriteriumIO;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Liefert die Beträge zu einem Projekt in einer Liste als Datenquelle 
 */
public class BetraegeDaten implements JRDataSource
{
	/**
	 * Each row is always read as 5 cells. The cursor wraps to the next row after 5 "Wert" reads,
	 * whatever the real row length is.
	 */
	private static final int SPALTEN = 5;
    
	private static final String FELD_TYP = "Typ";
	private static final String TYP_ERSTE = "Erste";
	private static final String TYP_BESCHRIFTUNG = "Beschriftung";
	private static final String TYP_JAHR = "Jahr"; 
	private static final String TYP_BETRAG = "Betrag";
	private static final String TYP_LETZTE = "Letzte";
	private static final String TYP_SUMME = "Summe";

	private static final String FELD_WERT = "Wert"; 
	private static final String WERT_JAHR = "Jahr";
	private static final String WERT_SUMME = "Summe";

	private List m_Zeilen = new ArrayList();
	private int m_Zeile = 0;
	private int m_Spalte = 0;

	/**
	 * Erzeugt die Datenquelle
	 * @param projekt Das Projekt
	 * @param bkl Kriterienliste
	 * @param filter Schalter für die Kurzversion: ohne Werte ungleich 0 bleibt die Datenquelle leer
	 */
	BetraegeDaten(ProjektWO projekt, BerichtkriteriumIOListe bkl, boolean filter)
	{
		boolean werteVorhanden = false;
     
		// Beschriftungszeile
		List beschriftungen = new ArrayList();
		String beschriftung = WERT_JAHR;
		beschriftungen.add(beschriftung);
		for (int i = 0; i < bkl.holenAnzahl(); i++)
		{
			MonetaeresBerichtkriteriumIO bk = (MonetaeresBerichtkriteriumIO) bkl.holen(i);
			beschriftung = bk.holenHauptgruppeBeschriftung();
			// Each main group becomes one column, in order of first appearance, after the "Jahr"
			// column.
			if (!beschriftungen.contains(beschriftung))
				beschriftungen.add(beschriftung);
		}
		m_Zeilen.add(beschriftungen);

		// Jahreszeilen
		Calendar vonJahr = GregorianCalendar.getInstance();
		vonJahr.setTime(projekt.holenProjektstart());
		int start = vonJahr.get(Calendar.YEAR);
		int anzahlJahre = projekt.holenBerechnungsjahre();
		// There is one row per calculation year starting with the project start year. With start
		// 2005 and 3 years the rows are 2005, 2006 and 2007.
		for (int j = start; j < start + anzahlJahre; j++)
		{
			List zeile = new ArrayList();
			String jahr = String.valueOf(j);
			zeile.add(jahr);
			m_Zeilen.add(zeile);  
		}

		// Summenzeile
		List summen = new ArrayList();
		beschriftung = WERT_SUMME;
		summen.add(beschriftung);
		m_Zeilen.add(summen);    
      
		// Betragszellen
		for (int s = 1; s < beschriftungen.size(); s++)
		{
			String hauptgruppenname = (String) beschriftungen.get(s);
			double spaltensumme = 0.0;
			// Only the year rows are filled. Row 0 holds the labels and the last row holds the
			// sums.
			for (int z = 1; z < (m_Zeilen.size()-1); z++)
			{
				double zellensumme = 0.0;
				for (int k = 0; k < bkl.holenAnzahl(); k++)
				{
					MonetaeresBerichtkriteriumIO bk = (MonetaeresBerichtkriteriumIO) bkl.holen(k);
					if (bk.holenHauptgruppeBeschriftung().equals(hauptgruppenname))
					{
						MonetaereBewertungWOListe lb = bk.holenBewertungen();
						// Row z belongs to the year start+z-1, so row 1 is the start year.
						MonetaereBewertungWO b = lb.holenMonetaereBewertungFuerJahr(start + z - 1);
						if (b != null)
						{
							double wert = b.holenBetragHW().doubleValue();
							// Any non-zero amount keeps the table from being removed by the
							// short-version filter.
							if (wert != 0.0)
							{
								werteVorhanden = true;
							}
							zellensumme += wert;
						}
					}
				}
				((List) m_Zeilen.get(z)).add(BetragEingabefeld.formatieren(new BigDecimal(zellensumme)));
				spaltensumme += zellensumme;
			}
			summen.add(BetragEingabefeld.formatieren(new BigDecimal(spaltensumme)));
		}
      
		// Filter
		if (filter && !werteVorhanden)
			m_Zeilen.clear();
	}

	/**
	 * Meldet, ob noch ein Datensatz vorhanden ist; das Vorrücken geschieht in getFieldValue
	 * @see net.sf.jasperreports.engine.JRDataSource#next()
	 */
	public boolean next() throws JRException
	{
		// This only reports whether rows remain. The row is advanced by reading "Wert" in
		// getFieldValue.
		if (m_Zeile < m_Zeilen.size())
			return true;
		else
			return false;
	}

    /**
     * Liefert den Feldinhalt zu gegebenem Feldnamen
     * für den aktuellen Datensatz.
     * Felder sind für den Drucker die Inhalte der einzelnen Spalten "Typ" und "Wert".
     * Als Typ wird unterschieden:
     * In der ersten Zeile ist für Spalte 0 "Erste" einzutragen und sonst eine Beschriftung.
     * In den Zeilen zwischen Anfang und Ende ist für Spalte 0 "Jahr" einzutragen und sonst ein Betrag.
     * In der letzten Zeile ist für Spalte 0 "Letzte" einzutragen und sonst eine Summe.
     * In allen Zeilen ist als Wert der aktuelle Zelleninhalt ohne den Teil vor dem ersten Leerzeichen zu liefern.
     * @see net.sf.jasperreports.engine.JRDataSource#getFieldValue(net.sf.jasperreports.engine.JRField)
     */
	public Object getFieldValue(JRField feld) throws JRException
	{
		String name = feld.getName();
		String ergebnis = null;
      
		if (FELD_TYP.equals(name))
		{
			// The type is read from the cursor without advancing it, so "Typ" has to be read
			// before "Wert" for the same cell.
			if (m_Zeile == 0)
				ergebnis = (m_Spalte == 0 ? TYP_ERSTE : TYP_BESCHRIFTUNG);
			else
				if (m_Zeile == (m_Zeilen.size() - 1))
					ergebnis = (m_Spalte == 0 ? TYP_LETZTE : TYP_SUMME);
				else 
					ergebnis = (m_Spalte == 0 ? TYP_JAHR : TYP_BETRAG);
		}
		else if (FELD_WERT.equals(name))
		{
			List zeile = (List) m_Zeilen.get(m_Zeile);
			// Cells beyond the row's length yield null, so empty columns still use up the 5
			// positions.
			if (m_Spalte < zeile.size())
			{
				ergebnis = (String) zeile.get(m_Spalte);
				int blank = ergebnis.indexOf(' ');
				// The value is cut at the first blank, and the blank itself is kept.
				if (blank >= 0)
					ergebnis = ergebnis.substring(blank);
			}
			if (++m_Spalte == SPALTEN)
			{
				m_Spalte = 0;
				m_Zeile++;
			}
		}
    
		return ergebnis;
	}
}
