/*
 * Feeds the analysis display elements to JasperReports as a transposed table: each record is one
 * column, and each getFieldValue call within a record moves one row down. Row 0 is a header and
 * rows 1 to n are the elements. Columns 1, 5, 9 and so on are label columns holding element texts,
 * and the rest hold values. For 6 values per element, next yields 8 columns: labels at 1 and 5,
 * with values 1 to 3 at columns 2 to 4 and 4 to 6 at columns 6 to 8.
 */
package de.pelberel.kbst.wibe.reporting.modell;

import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIOListe;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Liefert tabellarisch die Werte der Anzeigeelemente einer Analyse als Datenquelle für Reporte.
 */
class ControllingtabelleDaten implements JRDataSource
{
	private static final int ANZAHL_SPALTEN = 4;
	private AnalyseAnzeigeElementIOListe m_Elemente;
	private int m_Beschriftungen;
	private int m_Spalte;
	private int m_Zeile;

	/**
	 * Erzeugt die Datenquelle
	 * @param eil Liste von Anzeigelementen
	 */
	ControllingtabelleDaten(AnalyseAnzeigeElementIOListe eil)
	{
		m_Elemente = eil;
		m_Beschriftungen = 0;
		m_Spalte = 0;
		m_Zeile = 0;
	}

    /**
     * Zur nächsten Spalte
     * @see net.sf.jasperreports.engine.JRDataSource#next()
     */
    public boolean next() throws JRException
    {
        // The column count comes from the first element's value count plus the label columns seen
        // so far. An empty list yields no records.
        if (m_Elemente.holenAnzahl() > 0 && m_Spalte < m_Elemente.holenAnzeigeElement(0).holenAnzahlWerte() + m_Beschriftungen)
        {
            // Each new column starts again at the header row.
            m_Zeile = 0;
            m_Spalte++;
            boolean beschriftung = ((m_Spalte - 1) % ANZAHL_SPALTEN) == 0;
            if (beschriftung)
                m_Beschriftungen++;
            return true;
        }
        return false;
    }

    /**
     * Liefert den Feldinhalt zu gegebenem Feldnamen
     * für den aktuellen Datensatz.
     * Felder sind für den Drucker die Inhalte der einzelnen Spalten.
     * @see net.sf.jasperreports.engine.JRDataSource#getFieldValue(net.sf.jasperreports.engine.JRField)
     */
    public Object getFieldValue(JRField feld) throws JRException
    {
        String ergebnis = "";
        // Requests beyond the last element return an empty string and no longer advance the row.
        if (m_Zeile <= m_Elemente.holenAnzahl())
        {
            boolean beschriftung = ((m_Spalte - 1) % ANZAHL_SPALTEN) == 0;
            // In the header, label columns stay blank and value columns show their 1-based value
            // number. For example, column 6 shows 6 - 2 = 4.
            if (m_Zeile == 0)
                ergebnis = beschriftung ? null : String.valueOf(m_Spalte - m_Beschriftungen); 
            else 
            {
                // Value index is m_Spalte - m_Beschriftungen - 1. For example, column 6 with 2
                // labels reads index 3.
                AnalyseAnzeigeElementIO element = m_Elemente.holenAnzeigeElement(m_Zeile - 1);
                if (beschriftung)
                    ergebnis = element.holenText();
                else 
                    if (m_Spalte <= element.holenAnzahlWerte() + m_Beschriftungen)
                        ergebnis = element.holenWerte()[m_Spalte - m_Beschriftungen - 1];
            }
            // Null or empty cells become a single space.
            if (ergebnis == null || ergebnis.length() == 0)
                ergebnis = " ";
            // The row advances on every field request, so the template must request exactly one
            // field per row, in row order.
            m_Zeile++;  
        }
        return ergebnis;
    }
}
