/*
 * Declares the model contract for managing projects: methods that create, update, delete and copy
 * ProjektWO, VersionWO, AlternativeWO, project attributes and project criteria, plus gueltigsetzen
 * and zuruecksetzen. The parameters show the nesting the callers must supply: a version is created
 * under a ProjektWO, an alternative under a VersionWO, and criteria lists are passed together with
 * an AlternativeWO. Most create and update methods return a WO of the type they take. Every
 * update, delete and copy method declares DatensatzGeloeschtAusnahme and
 * DatensatzGeaendertAusnahme, while none of the anlegen methods does.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.JahresZahlUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleAlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleVersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.BasisjahrUngueltigAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.LetzteAlternativeInVersionAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.LetzteVersionInProjektAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.PflichtfeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.StartdatumNichtVorEndedatumAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionsNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.BerechnungenNichtVorhandenAusnahme;

import java.util.Date;

/**
 * Interface des Modell für den Prozess Projekt verwalten
 */
public interface IProjektModell
{
	/**
	 * The only anlegen method with checked exceptions; the other three declare none, so their
	 * implementations cannot throw the checked catalog, database or access exceptions.
	 */
	ProjektWO anlegenProjekt(final ProjektWO projekt) 
		throws KatalogNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;
	
	ProjektattributWO anlegenProjektattribut(final ProjektWO projekt, final ProjektattributWO projektattribut);
	
	/**
	 * Takes the owning ProjektWO next to the new VersionWO, just as anlegenAlternative takes the
	 * owning VersionWO.
	 */
	VersionWO anlegenVersion(final ProjektWO projekt, final VersionWO version);
	
	AlternativeWO anlegenAlternative(final VersionWO version, final AlternativeWO alternative);
		
	ProjektWO aktualisierenProjektkopfdaten(final ProjektWO projekt)
		throws KatalogNichtVorhandenAusnahme, DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;

	ProjektattributWOListe aktualisierenProjektattribute(final ProjektattributWOListe projektattributListe)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
	
	/**
	 * The staff list is passed as a ProjektmitarbeiterIOListe, not a WO list, and the result is
	 * the ProjektWO rather than the list; this is the only update method declaring
	 * BenutzerNichtAngemeldetAusnahme.
	 */
	ProjektWO aktualisierenProjektmitarbeiterListe(final ProjektWO projekt, final ProjektmitarbeiterIOListe projektmitarbeiterListe) 
		throws BenutzerNichtVorhandenAusnahme, DatensatzGeaendertAusnahme, DatensatzGeloeschtAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtAngemeldetAusnahme;
	
	VersionWO aktualisierenVersion(final VersionWO version)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
	
	/**
	 * The new name comes as a separate String instead of being read from the passed VersionWO;
	 * aktualisierenAlternativenname follows the same pattern for alternatives.
	 */
	VersionWO aktualisierenVersionsname(final VersionWO version, final String neuerName)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
		
	VersionWO aktualisierenVersionssperre(final VersionWO version)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
	
	AlternativeWO aktualisierenAlternative(final AlternativeWO alternative)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
	
	AlternativeWO aktualisierenAlternativenname(final AlternativeWO alternative, final String neuerName)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
	
	ProjektkriteriumWOListe aktualisierenKriterienauswahl(final AlternativeWO alternative, final ProjektkriteriumWOListe projektkriterienListe)
		throws KriteriumNichtVorhandenAusnahme, DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;
	
	/**
	 * Has the same parameters, return type and set of declared exceptions as
	 * aktualisierenKriterienauswahl, only listed in another order, so callers can tell the two
	 * apart only by name.
	 */
	ProjektkriteriumWOListe aktualisierenProjektkriterien(final AlternativeWO alternative, final ProjektkriteriumWOListe projektkriterienListe)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme, KriteriumNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;
	
	/**
	 * Returns nothing and takes the whole ProjektWO; unlike the other update methods it also
	 * declares AlternativeNichtVorhandenAusnahme.
	 */
	void aktualisierenBewertungen(final ProjektWO projekt)
		throws AlternativeNichtVorhandenAusnahme, DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme, KriteriumNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;
	
	void loeschenProjekt(final ProjektWO projekt)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
	
	void loeschenProjektattribut(final ProjektattributWO projektattribut)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
		
	/**
	 * The second argument is an Integer number, not a VersionWO. Among its exceptions are
	 * LetzteVersionInProjektAusnahme and BenutzerNichtAngemeldetAusnahme, so callers must handle
	 * user and project lookups as well as data changes.
	 */
	void loeschenVersion(final VersionWO version, final Integer neueVersionNummer)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme, LetzteVersionInProjektAusnahme, KatalogNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ProjektNichtVorhandenAusnahme, BenutzerNichtVorhandenAusnahme, AktuelleVersionNichtVorhandenAusnahme, AktuelleAlternativeNichtVorhandenAusnahme, BenutzerNichtAngemeldetAusnahme, ZugriffVerweigertAusnahme;
	
	/**
	 * Mirrors loeschenVersion one level down, with an Integer number and
	 * LetzteAlternativeInVersionAusnahme, but declares no database, catalog or user exceptions.
	 */
	void loeschenAlternative(final AlternativeWO alternative, final Integer neueAlternativeNummer)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme, LetzteAlternativeInVersionAusnahme, VersionNichtVorhandenAusnahme, AktuelleAlternativeNichtVorhandenAusnahme;
	
	void loeschenProjektkriterium(final ProjektkriteriumWO projektkriterium)
		throws KriteriumNichtVorhandenAusnahme, DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;
	
	/**
	 * Takes no arguments and declares no checked exceptions, so it and zuruecksetzen can only act
	 * on state reachable from the implementing object.
	 */
	void gueltigsetzen();
	
	void zuruecksetzen();

	/**
	 * Copies from a ProjektIO into a new name and returns a ProjektWO; mitVersionen is a plain
	 * boolean. Its exception list covers every exception of kopierenVersion, which in turn covers
	 * every exception of kopierenAlternative, so an implementation can pass results of those calls
	 * through without catching.
	 */
	ProjektWO kopierenProjekt(final ProjektIO quellProjekt, final String kopieName, final boolean mitVersionen)
		throws ProjektNichtVorhandenAusnahme, KatalogNichtVorhandenAusnahme, BenutzerNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, AktuelleVersionNichtVorhandenAusnahme, AktuelleAlternativeNichtVorhandenAusnahme, VersionNichtVorhandenAusnahme, VersionNichtGesetztAusnahme, AlternativeNichtGesetztAusnahme, AlternativeNichtVorhandenAusnahme, AlternativeNameVorhandenAusnahme, KriteriumNichtVorhandenAusnahme, VersionsNameVorhandenAusnahme, PflichtfeldNichtGefuelltAusnahme, ProjektNameVorhandenAusnahme, StartdatumNichtVorEndedatumAusnahme, BasisjahrUngueltigAusnahme, FeldNichtGefuelltAusnahme, JahresZahlUngueltigAusnahme, BerechnungenNichtVorhandenAusnahme, BenutzerNichtAngemeldetAusnahme, ZugriffVerweigertAusnahme, DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme, LetzteVersionInProjektAusnahme;

	/**
	 * Besides the source VersionIO it takes both the target ProjektWO and a target VersionWO, and
	 * mitAlternativen selects whether alternatives are included.
	 */
	VersionWO kopierenVersion(final VersionIO quellVersion, final ProjektWO kopieProjekt, final VersionWO kopieVersion, final boolean mitAlternativen)
		throws VersionNichtVorhandenAusnahme, AktuelleAlternativeNichtVorhandenAusnahme, VersionNichtGesetztAusnahme, AlternativeNichtVorhandenAusnahme, AlternativeNameVorhandenAusnahme, KriteriumNichtVorhandenAusnahme, AlternativeNichtGesetztAusnahme, VersionsNameVorhandenAusnahme, PflichtfeldNichtGefuelltAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, BerechnungenNichtVorhandenAusnahme, ZugriffVerweigertAusnahme, DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
	
	/**
	 * Takes the target VersionWO and a target AlternativeWO next to the source AlternativeIO;
	 * mitKriterienauswahl is the boolean switch at this level.
	 */
	AlternativeWO kopierenAlternative(final AlternativeIO quellAlternative, final VersionWO kopieVersion, final AlternativeWO kopieAlternative, final boolean mitKriterienauswahl)
		throws AlternativeNichtVorhandenAusnahme, VersionNichtGesetztAusnahme, AlternativeNameVorhandenAusnahme, PflichtfeldNichtGefuelltAusnahme, KriteriumNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, BerechnungenNichtVorhandenAusnahme, ZugriffVerweigertAusnahme, DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
	
	/**
	 * The time is passed in as a Date rather than taken inside, so the caller decides which
	 * instant is stored on the ProjektWO.
	 */
	ProjektWO aktualisierenAenderungszeit(final ProjektWO projekt, final Date aenderungszeit)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme, KatalogNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;
}
