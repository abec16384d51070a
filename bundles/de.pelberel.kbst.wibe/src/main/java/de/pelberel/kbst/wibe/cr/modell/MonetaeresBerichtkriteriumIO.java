/*
 * Extends a report criterion with its monetary valuations and the ID of its calculation sheet.
 * Both are fixed at construction and only read afterwards. The package-private constructor limits
 * creation to this package.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWOListe;

public class MonetaeresBerichtkriteriumIO extends BerichtkriteriumIO
{
	private MonetaereBewertungWOListe m_Bewertungen;
	private Integer m_RechenblattId;

	/**
	 * Konstruktor
	 */
	MonetaeresBerichtkriteriumIO(Integer id, String bezeichnung, Integer hauptgruppeId, String hauptgruppeBezeichnung, Integer obergruppeId, String obergruppeBezeichnung,
			Integer notizId, MonetaereBewertungWOListe bewertungen, Integer rechenblattId)
	{
		// The shared criterion data goes to BerichtkriteriumIO, while the valuations and sheet ID
		// are stored as given, with no null check.
		super(id, bezeichnung, hauptgruppeId, hauptgruppeBezeichnung, obergruppeId, obergruppeBezeichnung, notizId);
		m_Bewertungen = bewertungen;
		m_RechenblattId = rechenblattId;
	}

	/**
	 * Liefert die Bewertungen dieses Berichtkriteriums
	 * 
	 * @return Bewertungsliste
	 */
	public MonetaereBewertungWOListe holenBewertungen()
	{
		return m_Bewertungen;
	}

	/**
	 * Liefert die ID des Rechenblatts dieses Berichtkriteriums
	 * 
	 * @return Id des Rechenblatts
	 */
	public Integer holenRechenblattId()
	{
		return m_RechenblattId;
	}
}
