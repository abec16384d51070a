/*
 * Reads, creates, updates and deletes projects and their dependent records: employee links,
 * attributes, versions, alternatives, project criteria and their qualitative and monetary ratings.
 * Every method follows one pattern: build a query, insert, update or delete object, hand it the
 * shared database access, run it, then turn the returned Persistable rows or the written
 * persistence object into value objects through ProjektWertObjektFabrik. Single-record updates and
 * deletes that affect no row call the matching read method again, to tell a vanished record apart
 * from one that still exists. Inserts and most updates stamp the current time into the persistence
 * object, and several rebuilt results take their nested data back from the argument.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.Datenbankzugriff;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.UnzulaessigeAnzahlDatensaetzeAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWOListe;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektmitarbeiterIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektmitarbeiterIOListe;
import de.pelberel.kbst.wibe.pv.modell.QualitativeBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.QualitativesProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.unterstuetzung.TechnischeUnterstuetzung;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Holds no state beyond the two collaborators given to the constructor, so every call builds fresh
 * query or update objects and shares only the database access and the ID source.
 */
public class ZugriffProjekt {
	/**
	 * Shared database access handed to every query, insert, update and delete object before it
	 * runs; it is set once in the constructor and never replaced.
	 */
	private Datenbankzugriff m_Datenbankzugriff;
	/**
	 * Source of new object IDs, asked only when inserting attributes, employee links and project
	 * criteria. Projects, versions and alternatives take their ID from the caller, and ratings get
	 * none.
	 */
	private TechnischeUnterstuetzung m_TechnischeUnterstuetzung;

	/**
	 * Neither collaborator is checked here, unlike the method arguments below, which are all
	 * asserted non-null before any database work.
	 */
	public ZugriffProjekt(Datenbankzugriff dbz, TechnischeUnterstuetzung tue) {
		super();
		m_Datenbankzugriff=dbz;
		m_TechnischeUnterstuetzung=tue;
	}

	/**
	 * Zugriff auf Datenbank: Auslesen aller Projekte
	 * @return
	 */
	public ProjektIOListe lesenProjektInfoListe() {
		// A new list is returned even when the query yields no rows, so callers get an empty list
		// rather than null.
		ProjektIOListe pil = new ProjektIOListe();
		
		// Built without any key, unlike the overloads below; it gets the database access before
		// executeQuery, the order every method in this class keeps.
		ProjektAbfrager pa = new ProjektAbfrager();
		pa.setJDBCConnector(m_Datenbankzugriff);
		List list = pa.executeQuery();
		Iterator i = list.iterator();
		
		// Each row is cast to Persistable; a row of any other type would stop the loop with a
		// ClassCastException and nothing would be returned.
		while (i.hasNext())
			pil.hinzufuegen(ProjektWertObjektFabrik.erzeugenProjektIO((Persistable)i.next()));
		
		return pil;
	}
	
	/**
	 * Zugriff auf Datenbank: Auslesen von allen Projekten für einen Katalog
	 * @return
	 */
	public ProjektIOListe lesenProjektInfoListe(KatalogIO katalog) {
		// A null catalog fails the Eclipse assertion with a runtime exception before any query
		// object exists; the message is built from the class, the method and the parameter name, a
		// scheme used by every check here.
		Assert.isNotNull(katalog, this.getClass() + ":lesenProjektInfoListe:katalog");

		ProjektIOListe pil = new ProjektIOListe();

		// Same steps as the overload above, except that the query object is keyed by the catalog
		// object.
		ProjektAbfrager pa = new ProjektAbfrager(katalog);
		pa.setJDBCConnector(m_Datenbankzugriff);
		List list = pa.executeQuery();
		Iterator i = list.iterator();

		while (i.hasNext())
			pil.hinzufuegen(ProjektWertObjektFabrik.erzeugenProjektIO((Persistable)i.next()));

		return pil;
	}

	/**
	 * Zugriff auf Datenbank: Auslesen aller Projektmitarbeiter für ein Projekt
	 * @return
	 */
	public ProjektmitarbeiterIOListe lesenProjektmitarbeiterInfoListe(Integer projektId) throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtVorhandenAusnahme, BenutzerNichtAngemeldetAusnahme {
		// Employee links are read by project ID and mapped one by one into info objects; no rows
		// gives an empty list.
		Assert.isNotNull(projektId, this.getClass() + ":lesenProjektmitarbeiterInfoListe:projektId");

		ProjektmitarbeiterIOListe pml = new ProjektmitarbeiterIOListe();

		ProjektmitarbeiterAbfrager pa = new ProjektmitarbeiterAbfrager(projektId);
		pa.setJDBCConnector(m_Datenbankzugriff);
		List list = pa.executeQuery();
		Iterator i = list.iterator();

		while (i.hasNext())
			pml.hinzufuegen(ProjektWertObjektFabrik.erzeugenProjektmitarbeiterIO((Persistable)i.next()));

		return pml;
	}

	/**
	 * Zugriff auf Datenbank: Auslesen alle Versionen eines Projekts
	 * @param projektId
	 * @return
	 */
	public VersionIOListe lesenVersionInfoListe(Integer projektId) {
		// Passing null as the lock filter means every version of the project is returned.
		return lesenVersionInfoListe(projektId, null);
	}

	/**
	 * Zugriff auf Datenbank: Auslesen alle Versionen eines Projekts
	 * @param projektId
	 * @param sperre (false=nur freie Versionen zurückgeben / true=nur gesperrte Versionen zurückgeben / null = alle Versionen zurückgeben)
	 * @return
	 */
	public VersionIOListe lesenVersionInfoListe(Integer projektId, Boolean sperre) {
		Assert.isNotNull(projektId, this.getClass() + ":lesenVersionInfoListe:projektId");

		VersionIOListe vil = new VersionIOListe();

		VersionenAbfrager va = new VersionenAbfrager(projektId);
		va.setJDBCConnector(m_Datenbankzugriff);

		// All versions of the project are fetched whatever the filter is; the filter below runs in
		// memory on the returned rows.
		List list = va.executeQuery();
		Iterator i = list.iterator();

		while (i.hasNext()) {
			Persistable p = (Persistable)i.next();
			Map m = p.getProperties();
			// The filter compares with the row's ISTGESPERRT property. With sperre=false a row
			// whose flag is true is skipped and one whose flag is false is kept; with sperre=null
			// no comparison is made. A row lacking that property never matches a non-null filter,
			// because Boolean.equals(null) is false.
			if ( (sperre == null) || (sperre.equals((Boolean)m.get("ISTGESPERRT"))) )
				vil.hinzufuegen(ProjektWertObjektFabrik.erzeugenVersionIO(p));
		}
		
		return vil;
	}
	
	/**
	 * Zugriff auf Datenbank: Auslesen der Alternativen zu einer Version.
	 * @param versionsId
	 * @return
	 */
	public AlternativeIOListe lesenAlternativenInfoListe(Integer versionsId) {
		// Same null lock filter convention as lesenVersionInfoListe: all alternatives of the
		// version are returned.
		return lesenAlternativenInfoListe(versionsId, null);
	}

	/**
	 * Zugriff auf Datenbank: Auslesen der Alternativen zu einer Version.
	 * @param versionsId
	 * @param sperre (false=nur freie Alternativen zurückgeben / true=nur gesperrte Alternativen zurückgeben / null = alle Alternativen zurückgeben)
	 * @return
	 */
	public AlternativeIOListe lesenAlternativenInfoListe(Integer versionsId, Boolean sperre) {
		Assert.isNotNull(versionsId, this.getClass() + ":lesenAlternativenInfoListe:versionsId");

		AlternativeIOListe ail = new AlternativeIOListe();

		AlternativenAbfrager va = new AlternativenAbfrager(versionsId);
		va.setJDBCConnector(m_Datenbankzugriff);

		List list = va.executeQuery();
		Iterator i = list.iterator();

		while (i.hasNext()) {
			Persistable p = (Persistable)i.next();
			Map m = p.getProperties();
			// Same in-memory ISTGESPERRT filter as for versions: true keeps only locked
			// alternatives, false only unlocked ones, null keeps all of them.
			if ( (sperre == null) || (sperre.equals((Boolean)m.get("ISTGESPERRT"))) ) 
				ail.hinzufuegen(ProjektWertObjektFabrik.erzeugenAlternativeIO(p));
		}

		return ail;
	}
	
	
	
	/**
	 * Zugriff auf Datenbank: Auslesen aller Kriterien für 1 Alternative
	 * @param alternativeId
	 * @return
	 */
	public ProjektkriteriumIOListe lesenProjektkriterienInfoListe(Integer alternativeId) {
		// Uses the same ProjektkriterienAbfrager as lesenProjektkriterien further down, but maps
		// each row to a light info object rather than a full value object.
		Assert.isNotNull(alternativeId, this.getClass() + ":lesenProjektkriterienInfoListe:alternativeId");

		ProjektkriteriumIOListe pkl = new ProjektkriteriumIOListe();

		ProjektkriterienAbfrager pka = new ProjektkriterienAbfrager(alternativeId);
		pka.setJDBCConnector(m_Datenbankzugriff);
		List list = pka.executeQuery();
		
		Iterator i = list.iterator();
		while (i.hasNext())
			pkl.hinzufuegen(ProjektWertObjektFabrik.erzeugenProjektkriterumIO((Persistable)i.next()));

		return pkl;
	}
	
	
	/**
	 * Zugriff auf Datenbank: Auslesen des Projektes
	 * @return
	 */
	public ProjektIO lesenProjektInfo(Integer projektId) {
		// Returns null when no row matches, and maps only the first row if several come back. The
		// project update and delete methods rely on this null to decide that the record is gone.
		Assert.isNotNull(projektId, this.getClass() + ":lesenProjektInfo:projektId");
		ProjektAbfrager pa = new ProjektAbfrager(projektId);
		pa.setJDBCConnector(m_Datenbankzugriff);
		List list = pa.executeQuery();
		Iterator i = list.iterator();
		
		ProjektIO pio = null;
		if (i.hasNext()) 
			pio = ProjektWertObjektFabrik.erzeugenProjektIO((Persistable)i.next());
			
		return pio;
	}


	/**
	 * Zugriff auf Datenbank: Auslesen des Projektmitarbeiters
	 * @return
	 */
	public ProjektmitarbeiterIO lesenProjektmitarbeiterInfo(Integer mitarbeiterId) throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtVorhandenAusnahme, BenutzerNichtAngemeldetAusnahme {
		// Null when the employee ID has no row; the single-link delete uses that null to report a
		// deleted record instead of a changed one.
		Assert.isNotNull(mitarbeiterId, this.getClass() + ":lesenProjektmitarbeiterInfo:mitarbeiterId");

		ProjektmitarbeiterIO pm=null;
		MitarbeiterAbfrager pa = new MitarbeiterAbfrager(mitarbeiterId);
		pa.setJDBCConnector(m_Datenbankzugriff);
		List list = pa.executeQuery();
		Iterator i = list.iterator();

		if (i.hasNext()) 
			pm = ProjektWertObjektFabrik.erzeugenProjektmitarbeiterIO((Persistable)i.next());

		return pm;
	}

	/**
	 * Reads one version as an info object by its ID, returning null when no row matches and
	 * mapping only the first row otherwise. aktualisierenVersion and loeschenVersion use this null
	 * test after a write that affected no row.
	 */
	public VersionIO lesenVersionInfo(Integer versionsId) {
		Assert.isNotNull(versionsId, this.getClass() + ":lesenVersionInfo:versionsId");

		VersionIO info = null;
		VersionAbfrager va = new VersionAbfrager(versionsId);
		va.setJDBCConnector(m_Datenbankzugriff);

		List list = va.executeQuery();
		Iterator i = list.iterator();
		
		if (i.hasNext())
			info = ProjektWertObjektFabrik.erzeugenVersionIO((Persistable)i.next());
		
		return info;
	}

	/**
	 * Reads one alternative as an info object, or null if no row matches; aktualisierenAlternative
	 * and loeschenAlternative use that null to tell a deleted alternative from a changed one.
	 */
	public AlternativeIO lesenAlternativeInfo(Integer alternativeId) {
		Assert.isNotNull(alternativeId, this.getClass() + ":lesenAlternativeInfo:alternativeId");

		AlternativeIO info = null;
		AlternativeAbfrager va = new AlternativeAbfrager(alternativeId);
		va.setJDBCConnector(m_Datenbankzugriff);

		List list = va.executeQuery();
		Iterator i = list.iterator();
		
		if (i.hasNext())
			info = ProjektWertObjektFabrik.erzeugenAlternativeIO((Persistable)i.next());
		
		return info;
	}

	/**
	 * Unlike the other single reads this loops over every row, so with several rows the last
	 * mapped one wins; with none it returns null, which both project criterion update methods take
	 * to mean the record was deleted.
	 */
	public ProjektkriteriumIO lesenProjektkriteriumInfo(Integer kriteriumId) {
		Assert.isNotNull(kriteriumId, this.getClass() + ":lesenProjektkriteriumInfo:kriteriumId");

		ProjektkriteriumIO pk=null;
		ProjektkriteriumAbfrager pka = new ProjektkriteriumAbfrager(kriteriumId);
		pka.setJDBCConnector(m_Datenbankzugriff);
		List list = pka.executeQuery();
		Iterator i = list.iterator();

		while (i.hasNext())
			 pk=ProjektWertObjektFabrik.erzeugenProjektkriterumIO((Persistable)i.next());

		return pk;
	}

	
	/**
	 * Zugriff auf Datenbank: Auslesen Projekt mit bestimmter ID
	 * @return
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 */
	public ProjektWO lesenProjekt(Integer projektId) throws KatalogNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		// Both public overloads only choose the query key, ID or name, and delegate to the private
		// reader, which attaches the connector and does the mapping.
		Assert.isNotNull(projektId, this.getClass() + ":lesenProjekt:projektId");
		return lesenProjekt(new ProjektAbfrager(projektId));
	}

	/**
	 * Zugriff auf Datenbank: Auslesen Projekt mit bestimmtem Name
	 * @param name
	 * @return
	 */
	public ProjektWO lesenProjekt(String name) throws KatalogNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		Assert.isNotNull(name, this.getClass() + ":lesenProjekt:name");
		return lesenProjekt(new ProjektAbfrager(name));
	}
	
	
	/**
	 * Auslesen des Projektes über den übergebenen Abfrager aus der Datenbank
	 * @param pa
	 * @return
	 */
	private ProjektWO lesenProjekt(ProjektAbfrager pa) throws KatalogNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		// Receives a query object not yet connected, attaches the database access itself, then
		// maps only the first row to a full project value object, or returns null when nothing
		// matches.
		Assert.isNotNull(pa, this.getClass() + ":lesenProjekt:pa");

		pa.setJDBCConnector(m_Datenbankzugriff);
		List list = pa.executeQuery();
		Iterator i = list.iterator();
		ProjektWO pvo=null;
		if (i.hasNext()) {
			Persistable p = (Persistable)i.next();
			pvo = ProjektWertObjektFabrik.erzeugenProjektWO(p);
		}
		
		return pvo;
	}
	
	
	/**
	 * Zugriff auf Datenbank: Auslesen der Projektattribute für 1 Projekt
	 * @param projektId
	 * @return
	 */
	public ProjektattributWOListe lesenProjektattribute(Integer projektId) {
		Assert.isNotNull(projektId, this.getClass() + ":lesenProjektattribute:projektId");

		// A new list is returned even with no rows, so a project without attributes yields an
		// empty list, not null.
		ProjektattributWOListe pawol = new ProjektattributWOListe();

		ProjektattributeAbfrager paa = new ProjektattributeAbfrager(projektId);
		paa.setJDBCConnector(m_Datenbankzugriff);
		List list = paa.executeQuery();
		
		Iterator i = list.iterator();
		while (i.hasNext()) 
			pawol.hinzufuegen(ProjektWertObjektFabrik.erzeugenProjektattributWO((Persistable)i.next()));

		return pawol;
	}

	/**
	 * Zugriff auf Datenbank: Auslesen (ein bestimmtes Attribut eines Projektes)
	 * @param attributId
	 * @return
	 */
	public ProjektattributWO lesenProjektattribut(Integer attributId) {
		Assert.isNotNull(attributId, this.getClass() + ":lesenProjektattribut:attributId");
		
		// Stays null when the attribute ID has no row; aktualisierenProjektattribut and
		// loeschenProjektattribut rely on this to detect deletion.
		ProjektattributWO pawo = null;

		ProjektattributAbfrager paa = new ProjektattributAbfrager(attributId);
		paa.setJDBCConnector(m_Datenbankzugriff);
		List list = paa.executeQuery();
		
		Iterator i = list.iterator();
		
		if (i.hasNext()) 
			pawo = ProjektWertObjektFabrik.erzeugenProjektattributWO((Persistable)i.next());

		return pawo;
	}
	
	
	/**
	 * Zugriff auf Datenbank: Auslesen der derzeit gültigen Version eines Prokekts
	 * @param projektId
	 * @return
	 */
	public VersionWO lesenAktuelleVersion(Integer projektId) {
		Assert.isNotNull(projektId, this.getClass() + ":lesenAktuelleVersion:projektId");
		
		VersionWO vwo = null;
		
		AktuelleVersionAbfrager va = new AktuelleVersionAbfrager(projektId);
		va.setJDBCConnector(m_Datenbankzugriff);
		List list = va.executeQuery();
		// The query must yield exactly one row. With 0 or 2 rows the assertion throws a runtime
		// exception carrying the count, so once it passes the result is never null and the if
		// below always takes its branch.
		Assert.isTrue(list.size() == 1, this.getClass() + ":lesenAktuelleVersion:Anzahl!=1:" + list.size());

		Iterator i = list.iterator();
		if (i.hasNext()) {
			Persistable p = (Persistable)i.next();
			vwo = ProjektWertObjektFabrik.erzeugenVersionWO(p);
		}
			
		return vwo;
	}
	
	/**
	 * Zugriff auf Datenbank: Auslesen einer bestimmten Version.
	 * @param versionId
	 * @return
	 */
	public VersionWO lesenVersion(Integer versionId) {
		// Unlike lesenAktuelleVersion, no row count is enforced: zero rows gives null, and only
		// the first of several rows is mapped.
		Assert.isNotNull(versionId, this.getClass() + ":lesenVersion:versionId");
		
		VersionWO vwo = null;
		
		VersionAbfrager va = new VersionAbfrager(versionId);
		va.setJDBCConnector(m_Datenbankzugriff);
		List list = va.executeQuery();
		Iterator i = list.iterator();
		if (i.hasNext()) {
			Persistable p = (Persistable)i.next();
			vwo = ProjektWertObjektFabrik.erzeugenVersionWO(p);
		}
			
		return vwo;
	}


	/**
	 * Zugriff auf Datenbank: Auslesen der derzeit gültigen Alternative einer Version
	 * @param versionId
	 * @return
	 */
	public AlternativeWO lesenAktuelleAlternative(Integer versionId) {
		// No assertion on the row count here, unlike lesenAktuelleVersion: no row gives null and
		// only the first of several rows becomes the value object.
		Assert.isNotNull(versionId, this.getClass() + ":lesenAktuelleAlternative:versionId");
		
		AlternativeWO vwo = null;
		
		AktuelleAlternativeAbfrager aa = new AktuelleAlternativeAbfrager(versionId);
		aa.setJDBCConnector(m_Datenbankzugriff);
		List list = aa.executeQuery();
		Iterator i = list.iterator();
		if (i.hasNext()) {
			Persistable p = (Persistable)i.next();
			vwo = ProjektWertObjektFabrik.erzeugenAlternativeWO(p);
		}
			
		return vwo;
	}


	/**
	 * Zugriff auf Datenbank: Auslesen einer bestimmten Alternative
	 * @param alternativeId
	 * @return
	 */
	public AlternativeWO lesenAlternative(Integer alternativeId) {
		// Full value object for one alternative, or null when the ID has no row; the info variant
		// lesenAlternativeInfo is the one the update and delete methods use for their re-read.
		Assert.isNotNull(alternativeId, this.getClass() + ":lesenAlternative:alternativeId");
		
		AlternativeWO awo = null;
		
		AlternativeAbfrager va = new AlternativeAbfrager(alternativeId);
		va.setJDBCConnector(m_Datenbankzugriff);
		List list = va.executeQuery();
		Iterator i = list.iterator();
		if (i.hasNext()) {
			Persistable p = (Persistable)i.next();
			awo = ProjektWertObjektFabrik.erzeugenAlternativeWO(p);
		}
			
		return awo;
	}


	
	/**
	 * Zugriff auf Datenbank: Auslesen aller Kriterien für 1 Alternative
	 * @param alternativeId
	 * @return
	 * @throws KriteriumNichtVorhandenAusnahme
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 */
	public ProjektkriteriumWOListe lesenProjektkriterien(Integer alternativeId) throws KriteriumNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		// Same query as lesenProjektkriterienInfoListe, but each row becomes a full criterion
		// value object; no rows gives an empty list.
		Assert.isNotNull(alternativeId, this.getClass() + ":lesenProjektkriterien:alternativeId");

		ProjektkriteriumWOListe pkl = new ProjektkriteriumWOListe();

		ProjektkriterienAbfrager pka = new ProjektkriterienAbfrager(alternativeId);
		pka.setJDBCConnector(m_Datenbankzugriff);
		List list = pka.executeQuery();
		
		Iterator i = list.iterator();
		while (i.hasNext())
			pkl.hinzufuegen(ProjektWertObjektFabrik.erzeugenProjektkriterumWO((Persistable)i.next()));

		return pkl;
	}

	
	/**
	 * Zugriff auf Datenbank: Auslesen des Kriteriums
	 * @return
	 */
	public ProjektkriteriumWO lesenProjektkriterium(Integer kriteriumId) throws KriteriumNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		// Takes only the first row, whereas lesenProjektkriteriumInfo keeps the last;
		// loeschenProjektkriterium uses this method's null result to detect deletion.
		Assert.isNotNull(kriteriumId, this.getClass() + ":lesenProjektkriterium:kriteriumId");
		
		ProjektkriteriumWO pk=null;
		ProjektkriteriumAbfrager pka = new ProjektkriteriumAbfrager(kriteriumId);
		pka.setJDBCConnector(m_Datenbankzugriff);
		List list = pka.executeQuery();
		Iterator i = list.iterator();

		if (i.hasNext())
			 pk=ProjektWertObjektFabrik.erzeugenProjektkriterumWO((Persistable)i.next());

		return pk;
	}
		
	/**
	 * Zugriff auf Datenbank: Auslesen der qualitativen Bewertung.
	 * @param kriteriumId
	 * @return
	 */
	public QualitativeBewertungWO lesenQualitativeBewertung(Integer kriteriumId) {
		// Loops over all rows and keeps the last mapped one, so at most one rating comes back per
		// criterion; null when there is none.
		Assert.isNotNull(kriteriumId, this.getClass() + ":lesenQualitativeBewertung:kriteriumId");
		
		QualitativeBewertungWO qualbew=null;
		QualitativeBewertungAbfrager qba = new QualitativeBewertungAbfrager(kriteriumId);
		qba.setJDBCConnector(m_Datenbankzugriff);
		List list = qba.executeQuery();
		Iterator i = list.iterator();
		while (i.hasNext())
			qualbew=ProjektWertObjektFabrik.erzeugenQualitativeBewertungWO((Persistable)i.next());
		
		return qualbew;
	}


	/**
	 * Zugriff auf Datenbank: Auslesen aller monetären Bewertungen für ein Kriterium.
	 * @param kriteriumId
	 * @return
	 */
	public MonetaereBewertungWOListe lesenMonetaereBewertungen(Integer kriteriumId) {
		// Every monetary rating of the criterion is mapped and added in turn; the result is an
		// empty list when none exist.
		Assert.isNotNull(kriteriumId, this.getClass() + ":lesenMonetaereBewertungen:kriteriumId");
		MonetaereBewertungWOListe monbewl = new MonetaereBewertungWOListe();
		MonetaereBewertungenAbfrager mba = new MonetaereBewertungenAbfrager(kriteriumId);
		mba.setJDBCConnector(m_Datenbankzugriff);
		List list = mba.executeQuery();
		Iterator i = list.iterator();
		while (i.hasNext()) {
			MonetaereBewertungWO bewertung=ProjektWertObjektFabrik.erzeugenMonetaereBewertungWO((Persistable)i.next());
			monbewl.hinzufuegen(bewertung);
		}
		return monbewl;
	}


	/**
	 * Zugriff auf Datenbank: Anlegen des Projekts
	 * @param projekt
	 * @param projektId
	 * @return
	 * @throws KatalogNichtVorhandenAusnahme
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 */
	public ProjektWO anlegenProjekt(ProjektWO projekt,Integer projektId) throws KatalogNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		// The caller supplies the project ID; nothing here checks that it is still free or
		// requests one from m_TechnischeUnterstuetzung.
		Assert.isNotNull(projekt, this.getClass() + ":anlegenProjekt:projekt");
		Assert.isNotNull(projektId, this.getClass() + ":anlegenProjekt:projektId");

		// One timestamp is taken before the insert and stored in the persistence object from which
		// both the insert and the returned value object are built.
		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());

//		ID und Timestamp werden übergeben, versionIO wird nicht übergeben:
		ProjektPO ppo = new ProjektPO(projekt,projektId,aenderungszeit);

		ProjektEinfueger pe = new ProjektEinfueger(ppo);
		pe.setJDBCConnector(m_Datenbankzugriff);
		int anz = pe.executeUpdate();
		// A row count other than 1 fails the assertion with a runtime exception, after the insert
		// statement has already run.
		Assert.isTrue(anz==1, this.getClass() + ":anlegenProjekt:Anzahl!=1:" + anz);
		
		// The factory builds the project from the persistence object alone, so the current
		// version, employees and attributes are then set from the argument, replacing whatever the
		// factory gave these parts.
		ProjektWO projektNeu = ProjektWertObjektFabrik.erzeugenProjektWO(ppo);
		projektNeu.setzenAktuelleVersion(projekt.holenAktuelleVersion());
		projektNeu.setzenMitarbeiter(projekt.holenMitarbeiter());
		projektNeu.setzenProjektattribute(projekt.holenProjektattribute());
		return projektNeu;
	}

	
	/**
	 * Zugriff auf Datenbank: Anlegen eines Projektattributs
	 * @param projektId
	 * @param attribut
	 * @return
	 */
	public ProjektattributWO anlegenProjektattribut(Integer projektId, ProjektattributWO attribut) {
		Assert.isNotNull(projektId, this.getClass() + ":anlegenProjektattribut:projektId");
		Assert.isNotNull(attribut, this.getClass() + ":anlegenProjektattribut:attribut");

		// The new ID is drawn under the key PROJEKTATTRIBUTE before the insert and goes into the
		// persistence object, which feeds both the insert and the returned attribute.
		Integer id=m_TechnischeUnterstuetzung.erzeugenNeueObjektID("PROJEKTATTRIBUTE");
		Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
		ProjektattributPO pattpo = new ProjektattributPO(projektId,attribut,id,aenderungsdatum);
		ProjektattributEinfueger pa=new ProjektattributEinfueger(pattpo);
		
		pa.setJDBCConnector(m_Datenbankzugriff);
		int anz = pa.executeUpdate();
		Assert.isTrue(anz==1, this.getClass() + ":anlegenProjektattribut:Anzahl!=1:" + anz);
		
		return (ProjektWertObjektFabrik.erzeugenProjektattributWO(pattpo));
	}

	
	/**
	 * Inserts an employee link under a new ID drawn for MITARBEITER. Only the project's ID, the
	 * employee's user ID and a fresh change time are taken from the arguments, so other fields of
	 * mitarbeiter are not written here. The result is rebuilt from the written persistence object.
	 */
	public ProjektmitarbeiterIO anlegenProjektmitarbeiter(ProjektWO projekt, ProjektmitarbeiterIO mitarbeiter) throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtVorhandenAusnahme, BenutzerNichtAngemeldetAusnahme {
		Assert.isNotNull(projekt, this.getClass() + ":anlegenProjektmitarbeiter:projekt");
		Assert.isNotNull(mitarbeiter, this.getClass() + ":anlegenProjektmitarbeiter:mitarbeiter");

		Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("MITARBEITER");
	
		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		ProjektmitarbeiterPO bewpo=new ProjektmitarbeiterPO(id,projekt.holenID(),mitarbeiter.holenBenutzerId(),aenderungszeit);
		ProjektmitarbeiterEinfueger ae = new ProjektmitarbeiterEinfueger(bewpo);
		ae.setJDBCConnector(m_Datenbankzugriff);
		int anz = ae.executeUpdate();
		Assert.isTrue(anz==1, this.getClass() + ":anlegenProjektmitarbeiter:Anzahl!=1:" + anz);
		return ProjektWertObjektFabrik.erzeugenProjektmitarbeiterIO(bewpo);
	}
	

	/**
	 * Zugriff auf Datenbank: Anlegen einer Version.
	 * @param projektId
	 * @param version
	 * @return
	 */
	public VersionWO anlegenVersion(Integer projektId, VersionWO version, Integer versionId) {
		// All three arguments are required: the project the version belongs to, the version data
		// and its ID, which the caller chooses.
		Assert.isNotNull(projektId, this.getClass() + ":anlegenVersion:projektId");
		Assert.isNotNull(version, this.getClass() + ":anlegenVersion:version");
		Assert.isNotNull(versionId, this.getClass() + ":anlegenVersion:versionId");

		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		VersionPO vpo = new VersionPO(projektId,version, versionId,aenderungszeit);
		VersionEinfueger ve=new VersionEinfueger(vpo);
		ve.setJDBCConnector(m_Datenbankzugriff);

		int anz = ve.executeUpdate();
		Assert.isTrue(anz==1, this.getClass() + ":anlegenVersion:Anzahl!=1:" + anz);
		
		VersionWO neueVersion = ProjektWertObjektFabrik.erzeugenVersionWO(vpo);
		// Only the current alternative is carried over from the argument onto the rebuilt version;
		// the rest comes from the written persistence object.
		neueVersion.setzenAktuelleAlternative(version.holenAktuelleAlternative());
		
		return neueVersion;
	}

	
	/**
	 * Zugriff auf Datenbank: Legt in der Datenbank ein neues Objekt vom Typ Alternative an.
	 * @param alternative
	 * @param versionId
	 * @param alternativeId
	 * @return
	 */
	public AlternativeWO anlegenAlternative(AlternativeWO alternative, Integer versionId, Integer alternativeId) {
		// The alternative ID comes from the caller. The result is built solely from the
		// persistence object, with no nested data copied back, unlike anlegenVersion and
		// anlegenProjekt.
		Assert.isNotNull(alternative, this.getClass() + ":anlegenAlternative:alternative");
		Assert.isNotNull(versionId, this.getClass() + ":anlegenAlternative:versionId");
		Assert.isNotNull(alternativeId, this.getClass() + ":anlegenAlternative:alternativeId");

		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		AlternativePO apo = new AlternativePO(versionId,alternative, alternativeId,aenderungszeit);
		AlternativeEinfueger ae=new AlternativeEinfueger(apo);
		ae.setJDBCConnector(m_Datenbankzugriff);

		int anz = ae.executeUpdate();
		Assert.isTrue(anz==1, this.getClass() + ":anlegenAlternative:Anzahl!=1:" + anz);

		return ProjektWertObjektFabrik.erzeugenAlternativeWO(apo);
	}


	/**
	 * Zugriff auf Datenbank: Anlegen eines Projektkriteriums.
	 * @param alternativeId
	 * @param kriterium
	 * @return
	 * @throws KriteriumNichtVorhandenAusnahme
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 */
	public ProjektkriteriumWO anlegenProjektkriterium(Integer alternativeId, ProjektkriteriumWO kriterium) throws KriteriumNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme  {
		Assert.isNotNull(alternativeId ,this.getClass() + ":anlegenProjektkriterium:alternativeId");
		Assert.isNotNull(kriterium ,this.getClass() + ":anlegenProjektkriterium:kriterium");

		// A new ID is drawn under PROJEKTKRITERIEN for every call, so inserting the same criterion
		// twice creates two rows with different IDs.
		Integer projektkriteriumId = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("PROJEKTKRITERIEN");

		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		ProjektkriteriumPO pkpo=new ProjektkriteriumPO(alternativeId,kriterium,projektkriteriumId,aenderungszeit);
		ProjektkriteriumEinfueger pe = new ProjektkriteriumEinfueger(pkpo);
		pe.setJDBCConnector(m_Datenbankzugriff);
		int anz = pe.executeUpdate();
		Assert.isTrue(anz==1, this.getClass() + ":anlegenProjektkriterium:Anzahl!=1:" + anz);
		
		// Returned directly from the written persistence object; no ratings are copied back from
		// the argument here.
		return ProjektWertObjektFabrik.erzeugenProjektkriterumWO(pkpo);
	}
	

	/**
	 * Zugriff auf Datenbank: Anlegen der qualitativen Bewertung.
	 * @param kriteriumId
	 * @param bewertung
	 * @return
	 */
	public QualitativeBewertungWO anlegenQualitativeBewertung(Integer kriteriumId, QualitativeBewertungWO bewertung) {
		// The persistence object is built from the rating, the criterion ID and a fresh change
		// time only; unlike attributes or criteria, no new ID is requested.
		Assert.isNotNull(kriteriumId ,this.getClass() + ":anlegenQualitativeBewertung:kriteriumId");
		Assert.isNotNull(bewertung ,this.getClass() + ":anlegenQualitativeBewertung:bewertung");

		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		QualitativeBewertungPO bewpo=new QualitativeBewertungPO(bewertung,kriteriumId,aenderungszeit);
		QualitativeBewertungEinfueger ae = new QualitativeBewertungEinfueger(bewpo);
		ae.setJDBCConnector(m_Datenbankzugriff);
		int anz = ae.executeUpdate();
		Assert.isTrue(anz==1, this.getClass() + ":anlegenQualitativeBewertung:Anzahl!=1:" + anz);
		return ProjektWertObjektFabrik.erzeugenQualitativeBewertungWO(bewpo);
	}


	/**
	 * Zugriff auf Datenbank: Anlegen einer monetären Bewertung.
	 * @param bewertung
	 * @return
	 */
	public MonetaereBewertungWO anlegenMonetaereBewertung(Integer kriteriumId, MonetaereBewertungWO bewertung) {
		// Same shape as the qualitative insert: no new ID is drawn, the criterion ID and the
		// current time go into the persistence object, and exactly one inserted row is required.
		Assert.isNotNull(kriteriumId ,this.getClass() + ":anlegenMonetaereBewertung:kriteriumId");
		Assert.isNotNull(bewertung ,this.getClass() + ":anlegenMonetaereBewertung:bewertung");

		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		MonetaereBewertungPO bewpo=new MonetaereBewertungPO(bewertung,kriteriumId,aenderungszeit);
		MonetaereBewertungEinfueger ae = new MonetaereBewertungEinfueger(bewpo);
		ae.setJDBCConnector(m_Datenbankzugriff);
		int anz = ae.executeUpdate();
		Assert.isTrue(anz==1, this.getClass() + ":anlegenMonetaereBewertung:Anzahl!=1:" + anz);
		return ProjektWertObjektFabrik.erzeugenMonetaereBewertungWO(bewpo);
	}


	/**
	 * Zugriff auf Datenbank: Aktualisieren des Projekts
	 * @param projekt
	 * @param aenderungszeit
	 * @return
	 * @throws DatensatzGeloeschtAusnahme
	 * @throws DatensatzGeaendertAusnahme
	 * @throws KatalogNichtVorhandenAusnahme
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 */

	public ProjektWO aktualisierenProjekt(ProjektWO projekt, Timestamp aenderungszeit) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme, KatalogNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		// Unlike the other update methods, the change time comes from the caller instead of the
		// clock, and the project's own ID is passed as its key.
		Assert.isNotNull(projekt, this.getClass() + ":aktualisierenProjekt:projekt");
		
		ProjektPO ppo = new ProjektPO(projekt,projekt.holenID(),aenderungszeit);
		ProjektAenderer pa = new ProjektAenderer(ppo);
		pa.setJDBCConnector(m_Datenbankzugriff);

		int nr = pa.executeUpdate();

		// The affected row count decides the outcome: 1 is success, 0 is resolved by a re-read,
		// and any other count throws UnzulaessigeAnzahlDatensaetzeAusnahme.
		switch (nr) {
			case 0:
				// No row updated: if lesenProjektInfo finds nothing the project was deleted,
				// otherwise it still exists and the update is reported as a change made elsewhere.
				// Both branches throw, so case 0 never falls through into case 1.
				if (lesenProjektInfo(projekt.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1:
				// The rebuilt project gets the current version, the employees and the attributes
				// from the argument.
				ProjektWO neuesProjekt = ProjektWertObjektFabrik.erzeugenProjektWO(ppo);
				neuesProjekt.setzenAktuelleVersion(projekt.holenAktuelleVersion());
				neuesProjekt.setzenMitarbeiter(projekt.holenMitarbeiter());
				neuesProjekt.setzenProjektattribute(projekt.holenProjektattribute());
				return neuesProjekt;
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("aktualisierenProjekt", nr);
		}
	}


	/**
	 * Zugriff auf Datenbank: Änderung über Attribut
	 * @param attribut
	 * @throws DatensatzGeaendertAusnahme
	 * @throws DatensatzGeloeschtAusnahme
	 */
	public ProjektattributWO aktualisierenProjektattribut(ProjektattributWO attribut)  throws  DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme  {
		Assert.isNotNull(attribut, this.getClass() + ":aktualisierenProjektattribut:attribut");

		// The current time is stamped into the persistence object that is both written and
		// returned, so the result carries the new change time, not the argument's.
		Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
		ProjektattributPO ppo = new ProjektattributPO(attribut,aenderungsdatum);
		ProjektattributAenderer pa = new ProjektattributAenderer(ppo);

		pa.setJDBCConnector(m_Datenbankzugriff);
		int nr = pa.executeUpdate();

		// Same three-way outcome as aktualisierenProjekt, with the re-read for the zero-row case
		// done by lesenProjektattribut.
		switch (nr) {
			case 0:
				if (lesenProjektattribut(attribut.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1:
				 return ProjektWertObjektFabrik.erzeugenProjektattributWO(ppo);
			default:
				 throw new UnzulaessigeAnzahlDatensaetzeAusnahme("aktualisierenProjektattribut", nr);
		}
	}

	/**
	 * Zugriff auf Datenbank: Aktualisieren der Version und Rückgabe der aktuellen Daten.
	 * @param version
	 * @return
	 * @throws DatensatzGeloeschtAusnahme
	 * @throws DatensatzGeaendertAusnahme
	 */
	public VersionWO aktualisierenVersion(VersionWO version) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(version, this.getClass() + ":aktualisierenVersion:version");

		Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
		VersionPO vpo = new VersionPO(version,aenderungsdatum);
		VersionsAenderer va=new VersionsAenderer(vpo);

		va.setJDBCConnector(m_Datenbankzugriff);
		int nr = va.executeUpdate();

		// Same three-way outcome: zero rows is resolved through lesenVersionInfo, one row is
		// success, and any other count throws.
		switch (nr) {
			case 0:
				if (lesenVersionInfo(version.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1:
				VersionWO neueVersion = ProjektWertObjektFabrik.erzeugenVersionWO(vpo);
				// Only the current alternative is copied back from the argument; the rest of the
				// returned version comes from the written persistence object.
				neueVersion.setzenAktuelleAlternative(version.holenAktuelleAlternative());
				return neueVersion;
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("aktualisierenVersion", nr);
		}
	}


	/**
	 * Zugriff auf Datenbank: Aktualisieren der Alternative und Rückgabe der aktuellen Daten.
	 * @param alternative
	 * @return
	 * @throws DatensatzGeloeschtAusnahme
	 * @throws DatensatzGeaendertAusnahme
	 */
	public AlternativeWO aktualisierenAlternative(AlternativeWO alternative) throws  DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(alternative, this.getClass() + ":aktualisierenAlternative:alternative");
		Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
		AlternativePO apo = new AlternativePO(alternative,aenderungsdatum);
		AlternativeAenderer aa=new AlternativeAenderer(apo);

		aa.setJDBCConnector(m_Datenbankzugriff);
		int nr = aa.executeUpdate();

		// Zero rows re-reads through lesenAlternativeInfo to pick between deleted and changed; on
		// success the result is built only from the written persistence object, with nothing
		// nested carried over.
		switch (nr) {
			case 0:
				if (lesenAlternativeInfo(alternative.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1:
				return ProjektWertObjektFabrik.erzeugenAlternativeWO(apo);
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("aktualisierenVersion", nr);
		}
	}


	/**
	 * Zugriff auf Datenbank: Ändern von Kriteriums-Informationen
	 * @param kriterium
	 * @throws KriteriumNichtVorhandenAusnahme
	 * @throws DatensatzGeaendertAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatensatzGeloeschtAusnahme
	 */
	public MonetaeresProjektkriteriumWO aktualisierenProjektkriterium(MonetaeresProjektkriteriumWO kriterium) throws  DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme, KriteriumNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme  {
		Assert.isNotNull(kriterium, this.getClass() + ":aktualisierenProjektkriterium:kriterium");

		Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
		ProjektkriteriumPO ppo = new ProjektkriteriumPO(kriterium,aenderungsdatum);
		ProjektkriteriumAenderer pa = new ProjektkriteriumAenderer(ppo);
		pa.setJDBCConnector(m_Datenbankzugriff);
		int nr = pa.executeUpdate();
		
		switch (nr) {
			case 0:
				// The re-read uses lesenProjektkriteriumInfo, which returns null only when no row
				// exists for the criterion ID.
				if (lesenProjektkriteriumInfo(kriterium.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1:
	
				// The cast requires the factory to return the monetary subtype for this
				// persistence object; otherwise a ClassCastException is thrown after the row has
				// already been updated. The ratings are then copied from the argument.
				MonetaeresProjektkriteriumWO mpk = (MonetaeresProjektkriteriumWO)ProjektWertObjektFabrik.erzeugenProjektkriterumWO(ppo);
				mpk.setzenBewertungen(kriterium.holenBewertungen());
				return mpk;
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("aktualisierenMonetaeresProjektkriterium", nr);
		}
	}

	
	/**
	 * Zugriff auf Datenbank: Ändern von Kriteriums-Informationen
	 * @param kriterium
	 * @throws KriteriumNichtVorhandenAusnahme
	 * @throws DatensatzGeaendertAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatensatzGeloeschtAusnahme
	 */
	public QualitativesProjektkriteriumWO aktualisierenProjektkriterium(QualitativesProjektkriteriumWO kriterium) throws  DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme, KriteriumNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		// Overloads are chosen at compile time by the static type of the argument, so a caller
		// holding only a ProjektkriteriumWO reference must cast to the monetary or qualitative
		// type to reach either overload.
		Assert.isNotNull(kriterium, this.getClass() + ":aktualisierenProjektkriterium:kriterium");

		Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
		ProjektkriteriumPO ppo = new ProjektkriteriumPO(kriterium,aenderungsdatum);
		ProjektkriteriumAenderer pa = new ProjektkriteriumAenderer(ppo);
		pa.setJDBCConnector(m_Datenbankzugriff);
		int nr = pa.executeUpdate();
		
		switch (nr) {
			case 0:
				if (lesenProjektkriteriumInfo(kriterium.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1:
	
				// Same cast requirement as the monetary overload, here for the qualitative
				// subtype, and the single rating is copied from the argument.
				QualitativesProjektkriteriumWO qpk = (QualitativesProjektkriteriumWO)ProjektWertObjektFabrik.erzeugenProjektkriterumWO(ppo);
				qpk.setzenBewertung(kriterium.holenBewertung());
				return qpk;
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("aktualisierenMonetaeresProjektkriterium", nr);
		}
	}


	/**
	 * Zugriff auf Datenbank: Projekt löschen.
	 * @param projekt
	 * @throws UnzulaessigeAnzahlDatensaetzeAusnahme
	 * @throws DatensatzGeaendertAusnahme
	 * @throws DatensatzGeloeschtAusnahme
	 */
	public void loeschenProjekt(ProjektWO projekt) throws  DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(projekt, this.getClass() + ":loeschenProjekt:projekt");

		// The delete receives both the ID and the change time known to the caller; when no row
		// goes, the re-read below tells a missing project from one that is still present.
		ProjektLoescher pl=new ProjektLoescher(projekt.holenID(), projekt.holenAenderungszeit());
		pl.setJDBCConnector(m_Datenbankzugriff);
		int nr = pl.executeUpdate();

		switch (nr) {
			case 0:
				if (lesenProjektInfo(projekt.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1:
				return;
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("loeschenProjekt", nr);
		}
	}


	/**
	 * Zugriff auf Datenbank: Projektmitarbeiter löschen.
	 * @param projektId
	 */
	public void loeschenProjektmitarbeiter(Integer projektId) {
		Assert.isNotNull(projektId, this.getClass() + ":loeschenProjektmitarbeiter:projektId");

		// Bulk delete keyed by the project ID through the one-argument constructor; the row count
		// is ignored, so a project without employees is not an error.
		ProjektmitarbeiterLoescher pl=new ProjektmitarbeiterLoescher(projektId);
		pl.setJDBCConnector(m_Datenbankzugriff);
		pl.executeUpdate();
	}


	/**
	 * Zugriff auf Datenbank: Projektattribute löschen.
	 * @param projektId
	 */
	public void loeschenProjektattribute(Integer projektId) {
		Assert.isNotNull(projektId, this.getClass() + ":loeschenProjektattribute:projektId");

		// Removes every attribute of the project; zero removed rows is accepted silently, unlike
		// the single-attribute delete further down.
		ProjektattributLoescher pl=new ProjektattributLoescher(projektId);
		pl.setJDBCConnector(m_Datenbankzugriff);
		pl.executeUpdate();
	}


	/**
	 * Zugriff auf Datenbank: Löschen aller Versionen zu einem Projekt.
	 * @param projektId
	 */
	public void loeschenVersionen(Integer projektId) {
		Assert.isNotNull(projektId, this.getClass() + ":loeschenVersionen:projektId");
		// The same VersionLoescher class serves this bulk delete by project ID and the single
		// delete by version ID plus change time; which rows go depends on the constructor used.
		VersionLoescher vl = new VersionLoescher(projektId);
		vl.setJDBCConnector(m_Datenbankzugriff);
		vl.executeUpdate();
	}


	/**
	 * Zugriff auf Datenbank: Löschen aller Alternativen zu einer Version
	 * @param versionId
	 */
	public void loeschenAlternativen(Integer versionId) {
		Assert.isNotNull(versionId, this.getClass() + ":loeschenAlternativen:versionId");
		// Bulk delete of all alternatives of the version; the row count is not checked.
		AlternativeLoescher al = new AlternativeLoescher(versionId);
		al.setJDBCConnector(m_Datenbankzugriff);
		al.executeUpdate();
	}

	
	/**
	 * Zugriff auf Datenbank: Projektkriterien über Alternative löschen.
	 * @param alternativeId
	 */
	public void loeschenProjektkriterien(Integer alternativeId) {
		Assert.isNotNull(alternativeId, this.getClass() + ":loeschenProjektkriterien:alternativeId");

		// Removes all criteria of the alternative through the one-argument constructor; the
		// ratings of those criteria have their own delete methods below.
		ProjektkriteriumLoescher pl = new ProjektkriteriumLoescher(alternativeId);
		pl.setJDBCConnector(m_Datenbankzugriff);
		pl.executeUpdate();
	}


	/**
	 * Zugriff auf Datenbank: Löschen der qualitativen Bewertungen zu einem Projektkriterium.
	 * @param kriteriumId
	 */
	public void loeschenQualitativeBewertungen(Integer kriteriumId) {
		Assert.isNotNull(kriteriumId, this.getClass() + ":loeschenQualitativeBewertungen:kriteriumId");

		// Removes the qualitative ratings of one criterion; zero rows is not treated as an error.
		QualitativeBewertungenLoescher pl=new QualitativeBewertungenLoescher(kriteriumId);
		pl.setJDBCConnector(m_Datenbankzugriff);
		pl.executeUpdate();
	}


	/**
	 * Zugriff auf Datenbank: Löschen aller monetären Bewertungen zu einem Projektkriterium.
	 * @param kriteriumId
	 */
	public void loeschenMonetaereBewertungen(Integer kriteriumId) {
		Assert.isNotNull(kriteriumId, this.getClass() + ":loeschenMonetaereBewertungen:kriteriumId");

		// Removes the monetary ratings of one criterion; like the other bulk deletes it ignores
		// the returned row count.
		MonetareBewertungenLoescher pl = new MonetareBewertungenLoescher(kriteriumId);
		pl.setJDBCConnector(m_Datenbankzugriff);
		pl.executeUpdate();
	}

	
	/**
	 * Deletes a single employee link by its ID and change time, whereas the Integer overload above
	 * removes every link of a project and ignores the count. When no row is removed,
	 * lesenProjektmitarbeiterInfo decides between deleted and changed, and its checked exceptions
	 * appear on this signature.
	 */
	public void loeschenProjektmitarbeiter(ProjektmitarbeiterIO mitarbeiter) throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtVorhandenAusnahme, BenutzerNichtAngemeldetAusnahme, DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(mitarbeiter, this.getClass() + ":loeschenProjektmitarbeiter:mitarbeiter");

		ProjektmitarbeiterLoescher pl=new ProjektmitarbeiterLoescher(mitarbeiter.holenID(), mitarbeiter.holenAenderungszeit());
		pl.setJDBCConnector(m_Datenbankzugriff);
		int nr = pl.executeUpdate();
		switch (nr) {
			case 0:
				if (lesenProjektmitarbeiterInfo(mitarbeiter.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1:
				return;
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("loeschenProjektmitarbeiter", nr);
		}
	}


	
	/**
	 * Zugriff auf Datenbank: Löschen des Projektattributs (über Projektattributs-ID und Aenderungszeitpunkt)
	 * @param attribut
	 * @throws DatensatzGeaendertAusnahme 
	 * @throws DatensatzGeloeschtAusnahme 
	 */
	public void loeschenProjektattribut(ProjektattributWO attribut) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(attribut, this.getClass() + ":loeschenProjektattribut:attribut");

		// Single-attribute delete by ID and change time through the two-argument constructor; the
		// project-wide overload above uses the one-argument form.
		ProjektattributLoescher pl = new ProjektattributLoescher(attribut.holenID(), attribut.holenAenderungszeit());
		pl.setJDBCConnector(m_Datenbankzugriff);
		int nr = pl.executeUpdate();
		switch (nr) {
			case 0:
				// lesenProjektattribut returning null means the attribute is already gone;
				// otherwise it still exists and the delete is reported as conflicting with a
				// change.
				if (lesenProjektattribut(attribut.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1:
				return;
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("loeschenProjektattribut", nr);
		}
	}
	
	/**
	 * Zugriff auf Datenbank: Löschen einer Version.
	 * @param version
	 */
	public void loeschenVersion(VersionWO version) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme  {
		Assert.isNotNull(version, this.getClass() + ":loeschenVersion:version");

		VersionLoescher vl = new VersionLoescher(version.holenID(), version.holenAenderungszeit());
		vl.setJDBCConnector(m_Datenbankzugriff);
		int nr = vl.executeUpdate();
		switch (nr) {
			case 0:
				// Zero removed rows: a null from lesenVersionInfo means deleted, anything else
				// means the version is present but was not removed, reported as changed.
				if (lesenVersionInfo(version.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1:
				return;
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("loeschenVersion", nr);
		}
	}



	/**
	 * Zugriff auf Datenbank: Löschen einer Alternative.
	 * @param alternative
	 */
	public void loeschenAlternative(AlternativeWO alternative) throws  DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme  {
		Assert.isNotNull(alternative, this.getClass() + ":loeschenAlternative:alternative");
		// Single delete through the two-argument AlternativeLoescher constructor; the one-argument
		// form in loeschenAlternativen removes all alternatives of a version.
		AlternativeLoescher al = new AlternativeLoescher(alternative.holenID(), alternative.holenAenderungszeit());
		al.setJDBCConnector(m_Datenbankzugriff);
		int nr = al.executeUpdate();

		switch (nr) {
			case 0:
				if (lesenAlternativeInfo(alternative.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1:
				return;
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("loeschenAlternative", nr);
		}
	}


	
	
	/**
	 * Zugriff auf Datenbank: Kriterium löschen
	 * @param kriterium
	 * @throws KriteriumNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatensatzGeloeschtAusnahme 
	 * @throws DatensatzGeaendertAusnahme 
	 */
	public void loeschenProjektkriterium(ProjektkriteriumWO kriterium) throws KriteriumNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme, DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(kriterium, this.getClass() + ":loeschenProjektkriterium:kriterium");
		
		ProjektkriteriumLoescher pl = new ProjektkriteriumLoescher(kriterium.holenID(), kriterium.holenAenderungszeit());
		pl.setJDBCConnector(m_Datenbankzugriff);
		int nr = pl.executeUpdate();
		
		switch (nr) {
			case 0:
				// The re-read here goes through lesenProjektkriterium, which builds a full value
				// object and declares the criterion and database exceptions, so they appear on
				// this signature too.
				if (lesenProjektkriterium(kriterium.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1:
				return;
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("loeschenProjektkriterium", nr);
		}
	}

	/**
	 * Ermittlung der Anzahl der Zuordnungen eines Benutzers als Projektmitarbeiter zu irgendeinem Projekt
	 * @param benutzerID
	 * @return
	 */
	public int holenAnzahlZuordnungenMitarbeiter(Integer benutzerID) {
		Assert.isNotNull(benutzerID, this.getClass() + "holenAnzahlZuordnungenMitarbeiter:benutzerID");
		// Starts at 0, so with no returned row the result is 0; otherwise the ANZAHL property of
		// the first row is taken and unboxed to int on return.
		Integer anzahl = new Integer(0);
		MitarbeiterAlsBenutzerAbfrager ma = new MitarbeiterAlsBenutzerAbfrager(benutzerID);
		ma.setJDBCConnector(m_Datenbankzugriff);
		List l = ma.executeQuery();
		Iterator i = l.iterator();
		if (i.hasNext()) {
			Persistable p = (Persistable)i.next();
			Map m = p.getProperties();
			anzahl = (Integer)m.get("ANZAHL");
		}
		return anzahl;
	}


	/**
	 * Ermittlung der Anzahl der Zuordnungen eines Benutzers als Projektmitarbeiter zu einem Projekt
	 * @param projekt
	 * @param benutzerID
	 * @return
	 */
	public int holenAnzahlZuordnungenMitarbeiter(ProjektWO projekt, Integer benutzerID) {
		Assert.isNotNull(projekt, this.getClass() + "holenAnzahlZuordnungenMitarbeiter:projekt");
		Assert.isNotNull(benutzerID, this.getClass() + "holenAnzahlZuordnungenMitarbeiter:benutzerID");
		Integer anzahl = new Integer(0);
		// Same count as the overload above, but the query object is also keyed by the project, and
		// the ANZAHL value of the first row is returned, or 0 without a row.
		MitarbeiterAlsBenutzerAbfrager ma = new MitarbeiterAlsBenutzerAbfrager(projekt, benutzerID);
		ma.setJDBCConnector(m_Datenbankzugriff);
		List l = ma.executeQuery();
		Iterator i = l.iterator();
		if (i.hasNext()) {
			Persistable p = (Persistable)i.next();
			Map m = p.getProperties();
			anzahl = (Integer)m.get("ANZAHL");
		}
		return anzahl;
	}
}
