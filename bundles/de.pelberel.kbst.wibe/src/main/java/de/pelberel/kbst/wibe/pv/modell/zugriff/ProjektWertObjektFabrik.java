/*
 * Turns Hibernate rows, read as property maps keyed by upper-case column names, into the project
 * management's value objects (WO) and lighter information objects (IO). Each static method reads
 * the map once, casts each column to its Java type and passes the values to the constructor and
 * setters. Most methods use only the row itself. The project criterion, project and project member
 * methods also look up catalog or user data through the central factories, so they declare those
 * lookups' checked exceptions. Every object gets its id and the AENDERUNGSZEIT_ALT timestamp,
 * which keep it tied to its row.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Persistable;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.bv.modell.BenutzerverwaltungModellFabrik;
import de.pelberel.kbst.wibe.hibernate.SQLKonstanten.SqlKonstantenProjektverwaltung;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KriteriumIO;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektmitarbeiterIO;
import de.pelberel.kbst.wibe.pv.modell.QualitativeBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.QualitativesProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Diese Klasse analysiert die Entitaeten aus Hibernate und bildet sie
 * nach den Wertobjektklassen ab.
 *
 */
class ProjektWertObjektFabrik implements SqlKonstantenProjektverwaltung
{

	/**
	 * Erzeugt eine Projektkriteriumwerrtobjetk
	 * @param pPersistable Persistable mit Properties von Hibernate
	 * @return Projektkriteriumwerrtobjetk
	 */
	static ProjektkriteriumWO erzeugenProjektkriterumWO(Persistable pPersistable) throws KriteriumNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		//Parameter analysieren

		final Map m = pPersistable.getProperties();
		
		// Starts as null and is assigned in exactly one of the two branches below.
		ProjektkriteriumWO pkwo = null;
		
		// The criterion info comes from the catalog by KRITERIUMID, not from this row, so a
		// missing criterion fails here with the declared exception before any object is built.
		KriteriumIO kriteriumInfo = WiBeFabrik.holenKatalogInformation().holenKriterienInfo((Integer) m.get("KRITERIUMID")); 
		
		// BEWERTUNGSTYP alone picks the subtype: monetary rows become
		// MonetaeresProjektkriteriumWO, all others QualitativesProjektkriteriumWO.
		if (FachlicheUnterstuetzung.istMonetaer((Integer) m.get("BEWERTUNGSTYP"))) {
			// Fetches the full catalog criterion a second time and casts it, so a row whose type
			// is monetary must point to a monetary catalog criterion, or the cast throws
			// ClassCastException.
			MonetaeresKriteriumWO kkwo = (MonetaeresKriteriumWO) WiBeFabrik.holenKatalogInformation().holenKriterium((Integer) m.get("KRITERIUMID"));
			// The cost flag and, below, the guide value table are copied from the catalog
			// criterion; only the spreadsheet id comes from the row.
			pkwo = new MonetaeresProjektkriteriumWO((Integer) m.get("PROJEKTKRITERIUMID"), (Date) m.get("AENDERUNGSZEIT_ALT"), kriteriumInfo, kkwo.istKosten());
			((MonetaeresProjektkriteriumWO) pkwo).setzenRechenblattId((Integer) m.get("RECHENBLATTID"));
			((MonetaeresProjektkriteriumWO) pkwo).setzenRichtwertTabelle(kkwo.holenRichtwertTabelle()); 
			
		}else {
			pkwo = new QualitativesProjektkriteriumWO((Integer) m.get("PROJEKTKRITERIUMID"), (Date) m.get("AENDERUNGSZEIT_ALT"), kriteriumInfo);
		}

		// Uses the JFace Assert, which throws an unchecked assertion failure when the object is
		// null; the message names this class and method.
		Assert.isNotNull(pkwo, new StringBuffer().append(ProjektWertObjektFabrik.class).append(":erzeugenProjektkriterumWO:pkwo").toString());
		
		// Set after the branch, so both the monetary and the qualitative criterion get the note
		// id.
		pkwo.setzenNotizID((Integer) m.get("NOTIZID"));
		

		// liefern

		return pkwo;
	}

	/**
	 * Erzeugt Projektkriteriuminformation
	 * @param pPersistable Persistable mit Properties von Hibernate
	 * @return Projektkriteriuminformation
	 */
	static ProjektkriteriumIO erzeugenProjektkriterumIO(Persistable pPersistable) {
		//Parameter analysieren

		final Map m = pPersistable.getProperties();
		
		// Unlike the WO method above, this keeps only the raw BEWERTUNGSTYP and makes no catalog
		// call, which is why it declares no checked exceptions.
		ProjektkriteriumIO pkio = new ProjektkriteriumIO((Integer) m.get("PROJEKTKRITERIUMID"), (Date) m.get("AENDERUNGSZEIT_ALT"), (Integer) m.get("BEWERTUNGSTYP"));

		// liefern

		return pkio;
	}
	
	/**
	 * Erzeugt eine Alternative
	 * @param pPersistable Persistable mit Properties von Hibernate
	 * @return Alterantive 
	 */
	static AlternativeWO erzeugenAlternativeWO(Persistable pPersistable) {
		//Parameter analysieren

		final Map m = pPersistable.getProperties();

		// Reads the same ALTERNATIVEID, NUMMER and NAME columns as the IO method below, but leaves
		// out VERSIONID and adds the lock flag and note id.
		AlternativeWO awo = new AlternativeWO((Integer) m.get("ALTERNATIVEID"), (Date) m.get("AENDERUNGSZEIT_ALT"),(Integer) m.get("NUMMER"),(String) m.get("NAME"));
		// ISTGESPERRT is expected as a Boolean; a column mapped to any other type throws
		// ClassCastException here.
		awo.setzenSperre((Boolean) m.get("ISTGESPERRT"));
		awo.setzenNotizId((Integer) m.get("NOTIZID"));
		
		// liefern

		return awo;
	}
	
	/**
	 * Erzeugt eine Alternativeninformation
	 * @param pPersistable Persistable mit Properties von Hibernate
	 * @return Alterantiveninformation 
	 */
	static AlternativeIO erzeugenAlternativeIO(Persistable pPersistable) {
		//Parameter analysieren

		final Map m = pPersistable.getProperties();

		// liefern

		return new AlternativeIO((Integer) m.get("ALTERNATIVEID"), (Date) m.get("AENDERUNGSZEIT_ALT"), (Integer) m.get("NUMMER"), (String) m.get("NAME"), (Integer) m.get("VERSIONID"));
	}
	
	/**
	 * Erzeugt eine Monetaerebewertung
	 * @param pPersistable Persistable mit Properties von Hibernate
	 * @return Monetaerebewertung 
	 */
	static MonetaereBewertungWO erzeugenMonetaereBewertungWO(Persistable pPersistable) {
		//Parameter analysieren

		final Map m = pPersistable.getProperties();

		// One object per project criterion and year: PROJEKTKRITERIUMID and JAHR together give the
		// identity, so a criterion with several years yields several objects.
		MonetaereBewertungWO bewertung = new MonetaereBewertungWO((Integer) m.get("PROJEKTKRITERIUMID"), (Date) m.get("AENDERUNGSZEIT_ALT"),(Integer) m.get("JAHR"));
		// The amounts, formula ids and risks each come as an HW and an NH column, and each pair
		// goes to its own pair of setters.
		bewertung.setzenBetragHW((BigDecimal) m.get("BETRAGHW"));
		bewertung.setzenBetragNH((BigDecimal) m.get("BETRAGNH"));
		bewertung.setzenFormelHWId((Integer) m.get("FORMELHWID"));
		bewertung.setzenFormelNHId((Integer) m.get("FORMELNHID"));
		bewertung.setzenRisikoHW((BigDecimal) m.get("RISIKOHW"));
		bewertung.setzenRisikoNH((BigDecimal) m.get("RISIKONH"));
		
		// liefern

		return bewertung;
	}
	
	/**
	 * Erzeugt Projektinformation
	 * @param pPersistable Persistable mit Properties von Hibernate
	 * @return Projektinformation 
	 */
	static ProjektIO erzeugenProjektIO(Persistable pPersistable) {
		//Parameter analysieren

		final Map m = pPersistable.getProperties();

		// liefern

		return new ProjektIO((Integer) m.get("PROJEKTID"), (Date) m.get("AENDERUNGSZEIT_ALT"), (String) m.get("NAME"), (String) m.get("BEZEICHNUNG"));
	}

	/**
	 * Erzeugt ein Projekt
	 * @param pPersistable Persistable mit Properties von Hibernate
	 * @return Projekt
	 */
	static ProjektWO erzeugenProjektWO(Persistable pPersistable) throws KatalogNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		//Parameter analysieren

		final Map m = pPersistable.getProperties();

		//erzeugen

		ProjektWO projekt = new ProjektWO(
			(Integer) m.get("PROJEKTID"),
			(Date) m.get("AENDERUNGSZEIT_ALT"),
			(String) m.get("NAME"),
			WiBeFabrik.holenKatalogInformation().holenKatalogInfo((Integer)m.get("KATALOGID"))
		);
		// All columns after the constructor are optional attributes passed through as they are;
		// the name and the catalog info are the only values the constructor needs.
		projekt.setzenBezeichnung((String) m.get("BEZEICHNUNG"));
		projekt.setzenAnlagedatum((Date) m.get("ANLAGEDATUM"));
		// The column names differ from the setters: STARTDATUM feeds Projektstart and ENDEDATUM
		// feeds Projektende.
		projekt.setzenProjektstart((Date) m.get("STARTDATUM"));
		projekt.setzenProjektende((Date) m.get("ENDEDATUM"));
		projekt.setzenBasisjahr((Integer) m.get("BASISJAHR"));
		projekt.setzenNutzungsdauer((Integer) m.get("NUTZUNGSDAUER"));
		projekt.setzenBerechnungsjahre((Integer) m.get("BERECHNUNGSJAHRE"));
		// ZINSSATZ is kept as BigDecimal and ISTABZINSUNG as Boolean, so the row must hold exactly
		// these types for the casts to succeed.
		projekt.setzenZinssatz((BigDecimal) m.get("ZINSSATZ"));
		projekt.setzenAbzinsung((Boolean) m.get("ISTABZINSUNG"));
		projekt.setzenProjektleiter((String) m.get("PROJEKTLEITER"));
		projekt.setzenBearbeiter((String) m.get("BEARBEITER"));
		projekt.setzenNotizId((Integer) m.get("NOTIZID"));

		// liefern

		return projekt;
	}

	/**
	 * Erzeugt eine Projektattributwerrtobjetk
	 * @param pPersistable Persistable mit Properties von Hibernate
	 * @return Projektattributwerrtobjetk
	 */
	static ProjektattributWO erzeugenProjektattributWO(Persistable pPersistable) {
		//Parameter analysieren

		final Map m = pPersistable.getProperties();

		// An attribute is a free name-value pair; here WERT is read as a String, unlike the
		// qualitative rating, which reads a WERT column as Integer.
		ProjektattributWO pwo = new ProjektattributWO((Integer) m.get("PROJEKTATTRIBUTID"), (Date) m.get("AENDERUNGSZEIT_ALT"), (String) m.get("NAME"));
		pwo.setzenWert((String) m.get("WERT"));

		// liefern

		return pwo;
	}


	/**
	 * Erzeugt Projektmitarbeiterinformation
	 * @param pPersistable Persistable mit Properties von Hibernate
	 * @return Projektmitarbeiterinformation 
	 */
	static ProjektmitarbeiterIO erzeugenProjektmitarbeiterIO(Persistable pPersistable) throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtVorhandenAusnahme, BenutzerNichtAngemeldetAusnahme  {
		//Parameter analysieren

		final Map m = pPersistable.getProperties();

		// BENUTZERID is stored as given and is also used below to fetch the user for the display
		// name.
		ProjektmitarbeiterIO pm = new ProjektmitarbeiterIO(
			(Integer) m.get("MITARBEITERID"),
			(Date) m.get("AENDERUNGSZEIT_ALT"),
			(Integer) m.get("BENUTZERID")
		);
		
		// The user comes from the user management model, so an unknown id fails with
		// BenutzerNichtVorhandenAusnahme and no member object is returned.
		BenutzerWO benutzer = BenutzerverwaltungModellFabrik.holenBenutzerverwaltungModell().holenBenutzer((Integer) m.get("BENUTZERID"));
		// Builds the display name as "surname, first name"; with surname "A" and first name "B"
		// the name is "A, B".
		pm.setzenName(new StringBuffer().append(benutzer.holenNachname()).append(", ").append(benutzer.holenVorname()).toString());
		
		// liefern

		return pm;
	}
	
	/**
	 * Erzeugt eine Qualitativebewertung
	 * @param pPersistable Persistable mit Properties von Hibernate
	 * @return Qualitativebewertung 
	 */
	static QualitativeBewertungWO erzeugenQualitativeBewertungWO(Persistable pPersistable) {
		//Parameter analysieren

		final Map m = pPersistable.getProperties();

		// Only the criterion id and timestamp go into the constructor; the rating value is set
		// separately as an integer factor.
		QualitativeBewertungWO bewertung = new QualitativeBewertungWO((Integer) m.get("PROJEKTKRITERIUMID"), (Date) m.get("AENDERUNGSZEIT_ALT"));
		bewertung.setzenFaktor((Integer) m.get("WERT"));

		// liefern

		return bewertung;
	}

	/**
	 * Erzeugt eine Version
	 * @param pPersistable Persistable mit Properties von Hibernate
	 * @return Version
	 */
	static VersionWO erzeugenVersionWO(Persistable pPersistable) {
		//Parameter analysieren

		final Map m = pPersistable.getProperties();

		// Same shape as the alternative WO: id, timestamp, number and name, then the lock flag and
		// note id, with no parent link.
		VersionWO vwo = new VersionWO((Integer) m.get("VERSIONID"), (Date) m.get("AENDERUNGSZEIT_ALT"), (Integer) m.get("NUMMER"), (String) m.get("NAME"));
		vwo.setzenSperre((Boolean) m.get("ISTGESPERRT"));
		vwo.setzenNotizId((Integer) m.get("NOTIZID"));

		// liefern

		return vwo;
	}
	
	/**
	 * Erzeugt eine Versionsinformation
	 * @param pPersistable Persistable mit Properties von Hibernate
	 * @return Versionsinformation 
	 */
	static VersionIO erzeugenVersionIO(Persistable pPersistable) {
		//Parameter analysieren

		final Map m = pPersistable.getProperties();

		// liefern

		return new VersionIO((Integer) m.get("VERSIONID"), (Date) m.get("AENDERUNGSZEIT_ALT"), (Integer) m.get("NUMMER"), (String) m.get("NAME"), (Integer) m.get("PROJEKTID"));
	}
	
}
