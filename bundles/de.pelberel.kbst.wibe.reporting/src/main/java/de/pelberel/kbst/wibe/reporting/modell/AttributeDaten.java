package de.pelberel.kbst.wibe.reporting.modell;

import de.pelberel.kbst.wibe.pv.modell.ProjektattributWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWOListe;

import java.util.HashMap;

/**
 * Liefert die Projektattribute zu einem Projekt als Datenquelle für Reporte
 */
public class AttributeDaten extends SimpleDataSource
{
	/**
	 * These are the field names that the report template reads for each attribute row.
	 */
	private final String NAME = "Attributname";
	private final String WERT = "Attributwert";

	/**
	* Erzeugt die Datenquelle
	* @param pal Liste der Projektattribute
	*/
	AttributeDaten(ProjektattributWOListe pal)
	{
		// Each attribute becomes one record holding its name and value, in list order.
		for (int i = 0; i < pal.holenAnzahl(); i++)
		{
			HashMap values = new HashMap();
			ProjektattributWO pa = pal.holenProjektattribut(i);
			values.put(NAME, pa.holenName());
			values.put(WERT, pa.holenWert());
			add(values);
		}
	}
}
