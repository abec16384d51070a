/*
 * Reads, creates, reformats and deletes analyses and their elements. Each call builds a query or
 * update object, hands it the shared database access and runs it, and a factory turns the returned
 * persistable rows into value objects. Inserts and the key-figure update stamp a fresh change
 * time, which goes into both the stored row and the returned value object. When a delete or update
 * touches no row, the record is read again to tell a deleted record from a changed one. The only
 * state is the database access given at construction.
 */
package de.pelberel.kbst.wibe.cr.modell.zugriff;

import de.pelberel.kbst.wibe.basis.Datenbankzugriff;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.UnzulaessigeAnzahlDatensaetzeAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jdbc.IntegrityConstraintViolationException;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.cr.ausnahmen.AnalyseNichtGefundenAusnahme;
import de.pelberel.kbst.wibe.cr.modell.AnalyseIO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseelementWO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseelementWOListe;
import de.pelberel.kbst.wibe.cr.modell.AnalysenIOListe;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Diese Klasse ermöglicht den Zugriff auf Analysendaten
 * in der Datenhaltung.
 */
public class ZugriffAnalyse
{

	/**
	 * Database access handed to every query and update object created here; set once by the
	 * constructor and not null after it.
	 */
	private Datenbankzugriff m_Datenbankzugriff;

	/**
	 * Fails an assertion when dbz is null, so no method can run without a connection source.
	 */
	public ZugriffAnalyse(Datenbankzugriff dbz)
	{
		Assert.isNotNull(dbz, this.getClass() + ":dbz");
		m_Datenbankzugriff = dbz;
	}

	// ----------------------------------------------------------------------------------------------------------------
	public AnalyseWO lesenAnalyse(Integer analyseId) throws AnalyseNichtGefundenAusnahme, KatalogNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
	{
		AnalyseWO analyse = null;

		// Only the first row of the result is used; an empty result raises
		// AnalyseNichtGefundenAusnahme carrying the ID as text.
		AnalyseAbfrager va = new AnalyseAbfrager(analyseId);
		va.setJDBCConnector(m_Datenbankzugriff);
		List list = va.executeQuery();

		Iterator i = list.iterator();
		if (i.hasNext())
		{
			analyse = AnalyseWertObjektFabrik.erzeugenAnalyseWO((Persistable) i.next());
		}
		else
		{
			throw new AnalyseNichtGefundenAusnahme(analyseId.toString());
		}
		return analyse;
	}

	// -------------
	public AnalyseWO anlegenAnalyse(Integer analyseId, AnalyseWO analyse)
	{
		Assert.isNotNull(analyse, this.getClass() + ":anlegenAnalyse:analyse");

		try
		{
			// One timestamp serves both the inserted row and the returned value object. The
			// caller's copy then carries exactly the stored change time, which a later delete
			// compares against.
			Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
			AnalysePO apo = new AnalysePO(analyse, analyseId, aenderungszeit);
			AnalyseEinfueger be = new AnalyseEinfueger(apo);
			be.setJDBCConnector(m_Datenbankzugriff);
			int anz = be.executeUpdate();
			// The insert must affect exactly one row; any other count fails the assertion with the
			// count in its message.
			Assert.isTrue(anz == 1, this.getClass() + ":anlegenAnalyse:" + "Anzahl!=1:" + anz);

			// The result is a new value object with the given ID and the new change time. It is
			// passed to kopierenAttribute together with the caller's object, and what that returns
			// replaces the caller's reference.
			analyse = AnalyseEinfueger.kopierenAttribute(analyse, new AnalyseWO(analyseId,
						aenderungszeit, analyse.holenName(), analyse.holenKatalogInfo()));
		}
		catch (IntegrityConstraintViolationException e)
		{
			// An integrity violation, such as a duplicate key, is rethrown as TechnischeAusnahme.
			// That exception is not declared, so it is unchecked.
			throw new TechnischeAusnahme(this.getClass() + ":anlegenAnalyse", e.getMessage());
		}
		return analyse;
	}
	
	// --------
	public AnalyseelementWO anlegenAnalyseElement(Integer elementId, Integer analyseId, AnalyseelementWO element)
	{
		Assert.isNotNull(element, this.getClass() + ":anlegenAnalyseElement:element");

		try
		{
			Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
			// Same pattern as anlegenAnalyse, except that the persistent object also carries
			// analyseId, tying the element row to its analysis.
			AnalyseElementPO epo = new AnalyseElementPO(element, elementId, aenderungszeit, analyseId);
			AnalyseElementEinfueger be = new AnalyseElementEinfueger(epo);
			be.setJDBCConnector(m_Datenbankzugriff);
			int anz = be.executeUpdate();
			Assert.isTrue(anz == 1, this.getClass() + ":anlegenAnalyseElement:" + "Anzahl!=1:" + anz);
			element = AnalyseElementEinfueger.kopierenAttribute(element, new AnalyseelementWO(elementId,
						aenderungszeit, element.holenAlternativeInfo()));			
			
		}
		catch (IntegrityConstraintViolationException e)
		{
			throw new TechnischeAusnahme(this.getClass() + ":anlegenAnalyseElement", e.getMessage());
		}
		return element;
	}
	// ----------------------------------------------------------------------------------------------------------------
	public void loeschenAnalyse(AnalyseWO analyse) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme
	{
		Assert.isNotNull(analyse,this.getClass() + ":loeschenAnalyse:analyse" );

		// PO erstellen
		AnalysePO apo = new AnalysePO(analyse,
						analyse.holenID(),
						new Timestamp(analyse.holenAenderungszeit().getTime()));

		// The delete is built from the ID and the change time the caller last read. A record
		// changed since then therefore matches no row.
		AnalyseLoescher al = new AnalyseLoescher(apo);
		al.setJDBCConnector(m_Datenbankzugriff);
		int nr = al.executeUpdate();

		switch (nr)
		{
			// Zero rows means either the record is gone or its change time differs. A fresh read
			// without exception separates the two: null gives DatensatzGeloeschtAusnahme, a found
			// row gives DatensatzGeaendertAusnahme.
			case 0:

				// nachfragen ob Record geloescht wurde oder Aenderungszeit nicht uebereinstimmt
				AnalyseIO io = lesenAnalyseInfo(analyse.holenID());
				if (io == null)
				{
					throw new DatensatzGeloeschtAusnahme();
				}
				throw new DatensatzGeaendertAusnahme();
				
			case 1:				
				break;
			// More than one deleted row is reported with the actual count.
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("loeschenAlternative", nr);
		}
	}
	
	// -------------
	private AnalyseIO lesenAnalyseInfo(Integer analyseId)
	{
		// Unlike lesenAnalyse, a missing row yields null rather than an exception, which the
		// zero-row branches rely on.
		AnalyseIO io = null;
		Assert.isNotNull(analyseId, this.getClass() + ":lesenAnalyseInfo:analyseId");
		
		AnalyseAbfrager va = new AnalyseAbfrager(analyseId);
		va.setJDBCConnector(m_Datenbankzugriff);
		List list = va.executeQuery();

		Iterator i = list.iterator();
		if (i.hasNext())
		{
			io = AnalyseWertObjektFabrik.erzeugenAnalyseIO((Persistable) i.next());
		}
		return io;
	}

		
	// ----------------------------------------------------------------------------------------------------------------
	public AnalysenIOListe holenAnalysenInfoListe()
	{
		AnalysenIOListe ail = new AnalysenIOListe();
		// The query object is built without an ID. Every returned row is added, so an empty result
		// gives an empty list.
		AnalyseAbfrager va = new AnalyseAbfrager();
		va.setJDBCConnector(m_Datenbankzugriff);
		List list = va.executeQuery();

		for (Iterator i = list.iterator(); i.hasNext();)
		{
			ail.hinzufuegen(AnalyseWertObjektFabrik.erzeugenAnalyseIO((Persistable) i.next()));
		}
		return ail;
	}
	
	// ----------------------------------------------------------------------------------------------------------------
	public void loeschenAnalyseElemente(AnalyseWO analyse) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme
	{
		Assert.isNotNull(analyse,this.getClass() + ":loeschenAnalyseElemente:analyse" );

		// PO erstellen
		AnalysePO apo = new AnalysePO(analyse,
						analyse.holenID(),
						new Timestamp(analyse.holenAenderungszeit().getTime()));

		// The row count is discarded. Deleting no elements, for example from an analysis without
		// elements, is not an error, and no concurrency check happens here.
		AnalyseElementLoescher al = new AnalyseElementLoescher(apo);
		al.setJDBCConnector(m_Datenbankzugriff);
		al.executeUpdate();
	}	

	// ----------------------------------------------------------------------------------------------------------------
	public AnalyseWO formatierenAnalyse(AnalyseWO analyse) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme
	{
		Assert.isNotNull(analyse, this.getClass() + ":formatierenAnalyse:analyse");
		
		// New change time for the updated record; it is also placed in the returned value object,
		// so the next change-time comparison matches.
		Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
		AnalysePO ppo = new AnalysePO(analyse, analyse.holenID(), aenderungsdatum);

		AnalyseKennwerteAenderer aa = new AnalyseKennwerteAenderer(ppo);
		aa.setJDBCConnector(m_Datenbankzugriff);
		int nr = aa.executeUpdate();

		switch (nr)
		{
			// Same zero-row handling as in loeschenAnalyse: re-read, then report deleted or
			// changed.
			case 0:
				// nachfragen ob Record geloescht wurde oder Aenderungszeit nicht uebereinstimmt
				AnalyseIO io = lesenAnalyseInfo(analyse.holenID());
				if (io == null)
				{
					throw new DatensatzGeloeschtAusnahme();
				}
				throw new DatensatzGeaendertAusnahme();
				
			case 1:
				break;
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("formatierenAnalyse", nr);
		}
		return AnalyseEinfueger.kopierenAttribute(analyse, new AnalyseWO(analyse.holenID(), aenderungsdatum,
			analyse.holenName(), analyse.holenKatalogInfo()));
	}

	// ----------------------------------------------------------------------------------------------------------------
	public AnalyseelementWOListe lesenAnalyseelemente(AnalyseWO analyse) throws ProjektNichtVorhandenAusnahme,
				VersionNichtVorhandenAusnahme, AlternativeNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme,
				DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
	{
		Assert.isNotNull(analyse, this.getClass() + ":lesenAnalyseelemente:analyse");

		// One element value object is added per returned row; an analysis without elements yields
		// an empty list.
		AnalyseelementWOListe liste = new AnalyseelementWOListe();
		AnalyseElementAbfrager aa = new AnalyseElementAbfrager(analyse);

		aa.setJDBCConnector(m_Datenbankzugriff);

		List list = aa.executeQuery();

		Iterator i = list.iterator();
		while (i.hasNext())
		{
			liste.hinzufuegen(AnalyseWertObjektFabrik.erzeugenAnalyseelementWO((Persistable) i.next()));
		}
		return liste;
	}

	/**
	 * Liest die Anzahl der Analysen, in denen eine Alternative enthalten ist.
	 */
	public int holenAnzahlAlternativenInAnalysen(Integer alternativeID)
	{
		// Stays 0 when the query returns no row.
		Integer anzahl = new Integer(0);

		AlternativeInAnalysenAbfrager aaa = new AlternativeInAnalysenAbfrager(alternativeID);
		aaa.setJDBCConnector(m_Datenbankzugriff);
		List list = aaa.executeQuery();

		Iterator i = list.iterator();
		if  (i.hasNext())
		{
			Persistable p = (Persistable) i.next();
			Map m = p.getProperties();

			// The count is read from the property named by the ANZAHL alias of the counting query.
			anzahl = (Integer) m.get(SqlKonstanten.ANZAHL);
		}

		return anzahl;
	}

}
