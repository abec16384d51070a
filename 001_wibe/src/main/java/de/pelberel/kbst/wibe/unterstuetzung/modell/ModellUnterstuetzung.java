/*
 * Opens one database connection when constructed and hands it to a ZugriffBasistabellen, which
 * issues new object IDs over that same connection. The ID is written first, and the connection's
 * gueltigsetzenDatenbankverbindung is called afterwards.
 */
package de.pelberel.kbst.wibe.unterstuetzung.modell;

import de.pelberel.kbst.wibe.basis.Datenbankzugriff;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.modell.zugriff.ZugriffBasistabellen;

/**
 * Klasse, die die Schnittstelle zum Bereich Unterstuetzungstabellen implementiert.
 *
 */
public class ModellUnterstuetzung
{
    private Datenbankzugriff m_Datenbankzugriff = null;
	private ZugriffBasistabellen m_ZugriffBasis = null;
	
	/**
	 * Initialisierungskonstruktor
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 *
	 */
	public ModellUnterstuetzung() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme,
	    ZugriffVerweigertAusnahme
	{
	    m_Datenbankzugriff = new Datenbankzugriff();
		// The connection is opened before ZugriffBasistabellen is built, so the access object only
		// ever receives an open connection; any failure leaves the constructor by exception.
		m_Datenbankzugriff.oeffnenDatenbankverbindung();
		m_ZugriffBasis = new ZugriffBasistabellen(m_Datenbankzugriff);
	}
	
	/**
	 * Beauftragen des Zugriffs mit dem Erzeugen einer neuen ID
	 * @param name
	 * @return Integer
	 */
	public Integer erzeugenNeueObjektID(String name)
	{
		// Yields the highest ID in TECHNISCHE_IDS plus one, or 10000 when there is none, after
		// inserting a row for it with the given name.
		Integer id= m_ZugriffBasis.erzeugenNeueObjektID(name);
		// Runs only after the insert, so it acts on a connection that already holds the new row.
		m_Datenbankzugriff.gueltigsetzenDatenbankverbindung();
		return id; 
	}    
}
