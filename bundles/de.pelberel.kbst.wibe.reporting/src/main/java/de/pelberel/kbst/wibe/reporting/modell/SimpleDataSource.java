/*
 * An in-memory Jasper data source over a list of maps. Rows are appended with add before filling;
 * Jasper then steps through them with next and reads each field with getFieldValue, using the
 * field name as the map key.
 */
package de.pelberel.kbst.wibe.reporting.modell;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Bietet Übertragen einer {@link java.util.List} von {@link java.util.Map}-Objekten in
 * ein Objekt des Jasper-Reporting-Frameworks.
 */
public class SimpleDataSource implements JRDataSource
{
	private List m_Daten = new ArrayList();
	/**
	 * m_Zaehler is the index of the next row to visit, and m_Zeiger is the index of the current
	 * row.
	 */
	private int m_Zaehler = 0;
	private int m_Zeiger = 0;

	public void add(Map zeile)
	{
		m_Daten.add(zeile);
	}

	/**
	 * Reads from the row chosen by the last next call; a key missing from that row yields null.
	 */
	public Object getFieldValue(JRField field) throws JRException
	{
		Map mappe = (Map) m_Daten.get(m_Zeiger);
		Object ergebnis = mappe.get(field.getName());
		return ergebnis;
	}

	/**
	 * The current row moves to m_Zaehler before the counter advances. With two rows, the calls
	 * return true, true, false.
	 */
	public boolean next() throws JRException
	{
		boolean hatNaechsten = m_Zaehler < m_Daten.size();
		m_Zeiger = m_Zaehler;
		m_Zaehler++;
		return hatNaechsten;
	}
}
