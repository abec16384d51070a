package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.bv.modell.BenutzerverwaltungModellFabrik;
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
import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Erzeugt aus einem Persistable die jeweils dazu passende Wertobjekt-Instanz.
 */
class ProjektWertObjektFabrik implements SqlKonstanten {

	/**
	 * Erzeugt aus dem uebergebenen Persistable ein Projektkriterium.
	 * 
	 * @param pers
	 *            Dieser Container enthaelt alle Daten fuer ein Projektkriterium.
	 */
	static ProjektkriteriumWO erzeugenProjektkriterumWO(Persistable pers) throws
			KriteriumNichtVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		Map werte = pers.getProperties();
		ProjektkriteriumWO pkwo = null;
		// Katalogkriterium holen
		KriteriumIO koio = WiBeFabrik.holenKatalogInformation().holenKriterienInfo((Integer) werte.get("KRITERIUMID"));
		// ist das Katalogkriterium monetaer?
		if (FachlicheUnterstuetzung.istMonetaer((Integer) werte.get("BEWERTUNGSTYP"))) {
			// The catalog criterion supplies the cost flag and the reference-value table, which
			// the project row does not hold.
			MonetaeresKriteriumWO kkwo = (MonetaeresKriteriumWO) WiBeFabrik.holenKatalogInformation().holenKriterium((Integer) werte.get("KRITERIUMID"));
			// AENDERUNGSZEIT_NEU is used as the object's change time, matching the alias
			// convention of the queries.
			pkwo = new MonetaeresProjektkriteriumWO(
					(Integer) werte.get("PROJEKTKRITERIUMID"),
					(Timestamp) werte.get("AENDERUNGSZEIT_NEU"),
					koio,
					kkwo.istKosten());
			((MonetaeresProjektkriteriumWO) pkwo).setzenRechenblattId(((Integer) werte.get("RECHENBLATTID")));
			((MonetaeresProjektkriteriumWO) pkwo).setzenRichtwertTabelle(kkwo.holenRichtwertTabelle());
		} else {
			pkwo = new QualitativesProjektkriteriumWO(
					(Integer) werte.get("PROJEKTKRITERIUMID"),
					(Timestamp) werte.get("AENDERUNGSZEIT_NEU"),
					koio
					);
		}
		// Both branches assign pkwo, so this check only guards against a change to that branching.
		Assert.isNotNull(pkwo,
			ProjektkriterienAbfrager.class
				+ ":erzeugenProjektkriterumWO:pkwo");
		// Notiz-ID kann null sein
		pkwo.setzenNotizID((Integer) werte.get("NOTIZID"));

		return pkwo;
	}

	/**
	 * Erzeugt aus dem uebergebenen Persistable ein Projektkriterium.
	 * 
	 * @param pers
	 *            Dieser Container enthaelt alle Daten fuer ein Projektkriterium.
	 */
	static ProjektkriteriumIO erzeugenProjektkriterumIO(Persistable pers) {
		Map werte = pers.getProperties();
		// Lightweight identification object; no catalog lookup is made, so this cannot throw the
		// database exceptions.
		ProjektkriteriumIO pkio = new ProjektkriteriumIO(
				(Integer) werte.get("PROJEKTKRITERIUMID"),
				(Timestamp) werte.get("AENDERUNGSZEIT_NEU"),
				(Integer) werte.get("BEWERTUNGSTYP"));
		return pkio;
	}

	/**
	 * Erzeugt aus dem uebergebenen Persistable eine Alternative.
	 * 
	 * @param pers
	 *            Dieser Container enthaelt alle Daten fuer eine Alternative.
	 */
	static AlternativeWO erzeugenAlternativeWO(Persistable pers) {
		Map werte = pers.getProperties();
		AlternativeWO awo = new AlternativeWO(
				(Integer) werte.get("ALTERNATIVEID"),
				(Timestamp) werte.get("AENDERUNGSZEIT_NEU"),
				(Integer) werte.get("NUMMER"),
				(String) werte.get("NAME"));
		// Lock flag and note ID are set after construction and may be null if the row holds NULL.
		awo.setzenSperre((Boolean) werte.get("ISTGESPERRT"));
		awo.setzenNotizId((Integer) werte.get("NOTIZID"));
		return awo;
	}

	/**
	 * Erzeugt aus dem uebergebenen Persistable eine Alternative.
	 * 
	 * @param pers
	 *            Dieser Container enthaelt alle Daten fuer eine Alternative.
	 */
	static AlternativeIO erzeugenAlternativeIO(Persistable pers) {
		Map werte = pers.getProperties();
		AlternativeIO ahio = new AlternativeIO(
				(Integer) werte.get("ALTERNATIVEID"),
				(Timestamp) werte.get("AENDERUNGSZEIT_NEU"),
				(Integer) werte.get("NUMMER"),
				(String) werte.get("NAME"),
				(Integer) werte.get("VERSIONID"));
		return ahio;
	}

	/**
	 * Erzeugt aus dem uebergebenen Persistable eine Bewertung.
	 * 
	 * @param pers
	 *            Dieser Container enthaelt alle Daten fuer eine Bewertung.
	 */
	static MonetaereBewertungWO erzeugenMonetaereBewertungWO(Persistable pers) {
		Map werte = pers.getProperties();
		MonetaereBewertungWO bwo = new MonetaereBewertungWO(
				(Integer) werte.get("PROJEKTKRITERIUMID"),
				(Timestamp) werte.get("AENDERUNGSZEIT_NEU"),
				(Integer) werte.get("JAHR"));
		// Both amounts and risks are taken as they are; any may be null if the column is NULL.
		bwo.setzenBetragHW((BigDecimal) werte.get("BETRAGHW"));
		bwo.setzenBetragNH((BigDecimal) werte.get("BETRAGNH"));
		bwo.setzenFormelHWId((Integer) werte.get("FORMELHWID"));
		bwo.setzenFormelNHId((Integer) werte.get("FORMELNHID"));
		bwo.setzenRisikoHW((BigDecimal) werte.get("RISIKOHW"));
		bwo.setzenRisikoNH((BigDecimal) werte.get("RISIKONH"));

		return bwo;
	}

	/**
	 * Erzeugt aus dem uebergebenen Persistable ein Projekt.
	 * 
	 * @param pers
	 *            Dieser Container enthaelt alle Daten fuer ein Projekt.
	 */
	static ProjektIO erzeugenProjektIO(Persistable pers) {
		Map werte = pers.getProperties();
		// AENDERUNGSZEIT_NEU is read as java.util.Date here, which accepts a Timestamp, since
		// Timestamp extends it.
		ProjektIO pio = new ProjektIO(
				(Integer) werte.get("PROJEKTID"),
				(Date) werte.get("AENDERUNGSZEIT_NEU"),
				(String) werte.get("NAME"),
				(String) werte.get("BEZEICHNUNG"));
		return pio;
	}

	/**
	 * Erzeugt aus dem uebergebenen Persistable ein Projekt.
	 * 
	 * @param pers
	 *            Dieser Container enthaelt alle Daten fuer ein Projekt.
	 * @throws KatalogNichtVorhandenAusnahme
	 * @throws DatenbanktreiberNichtVorhandenAusnahme 
	 * @throws DatenbankverbindungNichtHergestelltAusnahme 
	 * @throws ZugriffVerweigertAusnahme 
	 */
	static ProjektWO erzeugenProjektWO(Persistable pers) throws KatalogNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		Map werte = pers.getProperties();
		// The catalog info is loaded by KATALOGID on every call, which can throw
		// KatalogNichtVorhandenAusnahme if the referenced catalog does not exist.
		ProjektWO pwo = new ProjektWO(
				(Integer) werte.get("PROJEKTID"),
				(Timestamp) werte.get("AENDERUNGSZEIT_NEU"),
				(String) werte.get("NAME"),
				WiBeFabrik.holenKatalogInformation().holenKatalogInfo((Integer) werte.get("KATALOGID")));
		pwo.setzenBezeichnung((String) werte.get("BEZEICHNUNG"));
		pwo.setzenAnlagedatum((Date) werte.get("ANLAGEDATUM"));
		pwo.setzenProjektstart((Date) werte.get("STARTDATUM"));
		pwo.setzenProjektende((Date) werte.get("ENDEDATUM"));
		pwo.setzenBasisjahr((Integer) werte.get("BASISJAHR"));
		pwo.setzenNutzungsdauer((Integer) werte.get("NUTZUNGSDAUER"));
		pwo.setzenBerechnungsjahre((Integer) werte.get("BERECHNUNGSJAHRE"));
		pwo.setzenZinssatz((BigDecimal) werte.get("ZINSSATZ"));
		pwo.setzenAbzinsung((Boolean) werte.get("ISTABZINSUNG"));
		pwo.setzenProjektleiter((String) werte.get("PROJEKTLEITER"));
		pwo.setzenBearbeiter((String) werte.get("BEARBEITER"));
		// The current version and the old change time are not set here; they must be set elsewhere
		// before ProjektPO reads them.
		pwo.setzenNotizId((Integer) werte.get("NOTIZID"));
		return pwo;
	}

	/**
	 * Erzeugt aus dem uebergebenen Persistable ein Projektattribut.
	 * 
	 * @param pers
	 *            Dieser Container enthaelt alle Daten fuer ein Projektattribut.
	 */
	static ProjektattributWO erzeugenProjektattributWO(Persistable pers) {
		Map werte = pers.getProperties();
		ProjektattributWO pwo = new ProjektattributWO(
				(Integer) werte.get("PROJEKTATTRIBUTID"),
				(Timestamp) werte.get("AENDERUNGSZEIT_NEU"),
				(String) werte.get("NAME"));
		pwo.setzenWert((String) werte.get("WERT"));
		return pwo;
	}

	/**
	 * Aus einem Persistable wird die Identifikations-Daten sowie die Namen des Projektmitarbeiters extrahiert.
	 * 
	 * @param pers
	 *            Persistable
	 * @return die Identifikationsdaten als ProjektmitarbeiterIO Objekt
	 * @throws DatenbanktreiberNichtVorhandenAusnahme 
	 * @throws DatenbankverbindungNichtHergestelltAusnahme 
	 * @throws BenutzerNichtVorhandenAusnahme 
	 * @throws BenutzerNichtAngemeldetAusnahme 
	 */
	static ProjektmitarbeiterIO erzeugenProjektmitarbeiterIO(Persistable pers) throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtVorhandenAusnahme, BenutzerNichtAngemeldetAusnahme {
		Map werte = pers.getProperties();
		ProjektmitarbeiterIO pmio = new ProjektmitarbeiterIO(
				(Integer) werte.get("MITARBEITERID"),
				(Timestamp) werte.get("AENDERUNGSZEIT_NEU"),
				(Integer) werte.get("BENUTZERID"));
		// Each call loads the user separately, which costs one lookup per employee row.
		BenutzerWO benwo = BenutzerverwaltungModellFabrik.holenBenutzerverwaltungModell().holenBenutzer((Integer) werte.get("BENUTZERID"));
		// Display name format is "Nachname, Vorname", for example "Muster, Erika".
		pmio.setzenName(benwo.holenNachname()+", "+benwo.holenVorname());
		return pmio;
	}

	/**
	 * Erzeugt aus dem uebergebenen Persistable eine qualitative Bewertung. Informationen ueber das Jahr sind
	 * nicht enthalten.
	 * 
	 * @param pers
	 *            Dieser Container enthaelt alle Daten fuer eine qualitative Bewertung.
	 */
	static QualitativeBewertungWO erzeugenQualitativeBewertungWO(Persistable pers) {
		Map werte = pers.getProperties();
		QualitativeBewertungWO bwo = new QualitativeBewertungWO(
				(Integer) werte.get("PROJEKTKRITERIUMID"),
				(Timestamp) werte.get("AENDERUNGSZEIT_NEU"));
		// The qualitative value is read from column WERT as an Integer factor; there is no year,
		// unlike the monetary rating.
		bwo.setzenFaktor((Integer) werte.get("WERT"));

		return bwo;
	}

	/**
	 * Erzeugt aus dem uebergebenen Persistable eine Version.
	 * 
	 * @param pers
	 *            Dieser Container enthaelt alle Daten fuer eine Version.
	 */
	static VersionWO erzeugenVersionWO(Persistable pers) {
		Map werte = pers.getProperties();
		VersionWO vwo = new VersionWO(
				(Integer) werte.get("VERSIONID"),
				(Timestamp) werte.get("AENDERUNGSZEIT_NEU"),
				(Integer) werte.get("NUMMER"),
				(String) werte.get("NAME"));
		vwo.setzenSperre((Boolean) werte.get("ISTGESPERRT"));
		vwo.setzenNotizId((Integer) werte.get("NOTIZID"));
		return vwo;
	}

	/**
	 * Erzeugt aus dem uebergebenen Persistable eine Version.
	 * 
	 * @param pers
	 *            Dieser Container enthaelt alle Daten fuer eine Version.
	 */
	static VersionIO erzeugenVersionIO(Persistable pers) {
		Map werte = pers.getProperties();
		// Unlike VersionWO, this also carries PROJEKTID so the version can be traced to its
		// project.
		VersionIO vhio = new VersionIO(
				(Integer) werte.get("VERSIONID"),
				(Timestamp) werte.get("AENDERUNGSZEIT_NEU"),
				(Integer) werte.get("NUMMER"),
				(String) werte.get("NAME"),
				(Integer) werte.get("PROJEKTID"));
		return vhio;
	}
}
