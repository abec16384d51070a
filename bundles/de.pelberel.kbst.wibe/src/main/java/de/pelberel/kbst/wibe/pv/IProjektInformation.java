/*
 * A read-only query contract over the project data: projects, their alternatives and versions,
 * project attributes, criteria and staff, plus the use of catalogs. The parameters show the
 * nesting: alternatives are listed by project id and versions by alternative id. Most lookups come
 * in two shapes: IO lists or single IO objects, and fuller WO objects. Several lookups by id
 * declare a not-found exception for a missing record. Some list and existence methods declare no
 * checked exceptions, so callers cannot tell a failed query apart from an empty or negative result
 * through this interface.
 */
package de.pelberel.kbst.wibe.pv;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleAlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleVersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektmitarbeiterIOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;

public interface IProjektInformation {

	
	/**
	 * Three overloads: unfiltered, by catalog and by user. Only the user variant declares checked
	 * exceptions, including missing catalog, project or user, and a user not logged in.
	 */
	public ProjektIOListe holenProjektInfoListe();
	
	public ProjektIOListe holenProjektInfoListe(final KatalogIO katalog);
	
	public ProjektIOListe holenProjektInfoListe(final BenutzerWO benutzer)
	throws KatalogNichtVorhandenAusnahme,
		   ProjektNichtVorhandenAusnahme, 
		   BenutzerNichtVorhandenAusnahme, 
		   DatenbanktreiberNichtVorhandenAusnahme,
		   DatenbankverbindungNichtHergestelltAusnahme, 
		   BenutzerNichtAngemeldetAusnahme;
	
	/**
	 * Lists versions beneath one alternative, addressed by the alternative's id.
	 */
	public VersionIOListe holenVersionInfoListe(final Integer alternativeId);
	
	/**
	 * Lists alternatives beneath one project, addressed by the project's id.
	 */
	public AlternativeIOListe holenAlternativenInfoListe(final Integer projektId);
	

	/**
	 * Loads a full project by its name; the id overload below declares the same exceptions,
	 * including a missing current version or current alternative.
	 */
	public ProjektWO holenProjekt(final String projektName)
	throws ProjektNichtVorhandenAusnahme, KatalogNichtVorhandenAusnahme, 
	       BenutzerNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, 
	       DatenbankverbindungNichtHergestelltAusnahme, 
	       AktuelleVersionNichtVorhandenAusnahme, 
		   AktuelleAlternativeNichtVorhandenAusnahme,
		   BenutzerNichtAngemeldetAusnahme,
		   ZugriffVerweigertAusnahme;
	
	public ProjektWO holenProjekt(final Integer id)
	throws ProjektNichtVorhandenAusnahme, KatalogNichtVorhandenAusnahme, 
	       BenutzerNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, 
	       DatenbankverbindungNichtHergestelltAusnahme, 
	       AktuelleVersionNichtVorhandenAusnahme, 
		   AktuelleAlternativeNichtVorhandenAusnahme,
		   BenutzerNichtAngemeldetAusnahme,
		   ZugriffVerweigertAusnahme;
	
	/**
	 * Declares no checked exceptions, unlike the criteria list below, which declares missing
	 * criteria and database failures.
	 */
	public ProjektattributWOListe holenProjektattributListe(final Integer projektId);
	
	public ProjektkriteriumWOListe holenProjektkriterienListe(final Integer projektId)
	throws KriteriumNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, 
	       DatenbankverbindungNichtHergestelltAusnahme, 
		   ZugriffVerweigertAusnahme;
	
	/**
	 * The parameter is named only id; from the return type it selects the staff list of one
	 * project.
	 */
	public ProjektmitarbeiterIOListe holenProjektmitarbeiterListe(final Integer id)
	throws BenutzerNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, 
	       DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtAngemeldetAusnahme;
		
	/**
	 * Besides a missing version, this may report a missing current alternative.
	 */
	public VersionWO holenVersion(final Integer versionId)
	throws VersionNichtVorhandenAusnahme, AktuelleAlternativeNichtVorhandenAusnahme;
	
	public AlternativeWO holenAlternative(final Integer alternativeId)
	throws AlternativeNichtVorhandenAusnahme;
	
	
	/**
	 * Checks a label among the children of the given parent: versions under a project,
	 * alternatives under a version, attributes under a project.
	 */
	public boolean istVersionVorhanden(final ProjektWO projekt, final String elementBezeichnung);

	public boolean istAlternativeVorhanden(final VersionWO elternVersion,
	                                       final String elementBezeichnung);
	
	public boolean istProjektattributVorhanden(final ProjektWO elternProjekt,
	                                           final String elementBezeichnung);
	
	/**
	 * Same parameter as holenVersionInfoListe; the OhneSperre variants form a separate pair of
	 * list queries.
	 */
	public VersionIOListe holenVersionOhneSperreInfoListe(final Integer alternativeId);

	public AlternativeIOListe holenAlternativenOhneSperreInfoListe(final Integer projektId);
	
	/**
	 * Returns the highest version number under the alternative, and the next method the highest
	 * alternative number under the project, both as Integer.
	 */
	public Integer holenHoechsteVersionsnummer(final Integer alternativeId);

	public Integer holenHoechsteAlternativennummer(final Integer projektId);

	/**
	 * The single IO lookups by id each declare only their own not-found exception.
	 */
	public AlternativeIO holenAlternativeInfo(final Integer alternativeId)
	throws AlternativeNichtVorhandenAusnahme;

	public VersionIO holenVersionInfo(final Integer versionId)
	throws VersionNichtVorhandenAusnahme;
	
	public ProjektIO holenProjektInfo(final Integer id)
	throws ProjektNichtVorhandenAusnahme;

	/**
	 * One overload takes just an id; the other takes a loaded project and an explicit staff member
	 * id.
	 */
	public boolean istBenutzerProjektMitarbeiter(final Integer id);

	public boolean istBenutzerProjektMitarbeiter(final ProjektWO projektObjekt,
									             final Integer mitarbeiterId);
	
	/**
	 * Whether a catalog, by id, is referenced; the only boolean query here that declares database
	 * and access exceptions.
	 */
	public boolean istKatalogVerwendet(final Integer katalogId)
	throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, 
		   ZugriffVerweigertAusnahme;
}
