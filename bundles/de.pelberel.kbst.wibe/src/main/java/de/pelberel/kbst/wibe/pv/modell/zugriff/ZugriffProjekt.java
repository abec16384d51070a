package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.Persistable;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.hibernate.persistenz.AlternativePO;
import de.pelberel.kbst.wibe.hibernate.persistenz.MonetaereBewertungPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.ProjektPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.ProjektattributPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.ProjektkriteriumPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.ProjektmitarbeiterPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.QualitativeBewertungPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.VersionPO;
import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateZugriff;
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
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.TechnischeUnterstuetzung;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Klasse zum Zugriff auf die persistenten Daten für Projekte.
 *
 */

public class ZugriffProjekt {
	private TechnischeUnterstuetzung m_TechnischeUnterstuetzung;
	/**
	 * Each instance holds its own data access object; zuruecksetzen and gueltigsetzen act on this
	 * one only.
	 */
	private HibernateZugriff hibernateZugriff = new HibernateZugriff();

	/**
	 * Konstruktor. Erwartet eine Referenz auf die allgemeine technische
	 * Unterstützung.
	 */
	public ZugriffProjekt(TechnischeUnterstuetzung tue) {
		// The reference is used only to create new IDs for attributes, staff and project criteria.
		m_TechnischeUnterstuetzung = tue;
	}

	/**
	 * Liefert eine Liste aller Projekte in der Datenbank.
	 */
	public ProjektIOListe lesenProjektInfoListe() {
		// Sorted by name in the query, so the list keeps that order; an empty table gives an empty
		// list, not null.
		List projekte = hibernateZugriff.holeObjekte(ProjektPO.class,
				"order by name");

		ProjektIOListe pil = new ProjektIOListe();
		Iterator i = projekte.iterator();

		while (i.hasNext()) {
			Persistable po = (Persistable) i.next();
			ProjektIO pio = ProjektWertObjektFabrik.erzeugenProjektIO(po);
			pil.hinzufuegen(pio);
		}

		return pil;
	}

	/**
	 * Liefert eine Liste aller Projekte für den gegebenen Kriterienkatalog.
	 */
	public ProjektIOListe lesenProjektInfoListe(KatalogIO katalog) {
		Assert.isNotNull(katalog, getClass() + ":lesenProjektInfoListe:katalog");

		// The catalog ID is written straight into the condition; the catalog must already carry an
		// ID.
		String statement = "where katalogid=" + katalog.holenID()
				+ " order by name";

		List projekte = hibernateZugriff.holeObjekte(ProjektPO.class,
				statement);

		ProjektIOListe pil = new ProjektIOListe();
		Iterator i = projekte.iterator();

		while (i.hasNext()) {
			Persistable po = (Persistable) i.next();
			ProjektIO pio = ProjektWertObjektFabrik.erzeugenProjektIO(po);
			pil.hinzufuegen(pio);
		}

		return pil;
	}

	/**
	 * Liefert eine Liste aller Projektmitarbeiter für das gegebene Projekt.
	 */
	public ProjektmitarbeiterIOListe lesenProjektmitarbeiterInfoListe(
			Integer projektId) throws DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			BenutzerNichtVorhandenAusnahme, BenutzerNichtAngemeldetAusnahme {
		Assert
				.isNotNull(projektId, getClass()
						+ ":lesenProjektmitarbeiterInfoListe:projektId");

		String statement = "where projektid=" + projektId;

		List mitarbeiter = hibernateZugriff
				.holeObjekte(
						ProjektmitarbeiterPO.class,
						statement);

		Iterator i = mitarbeiter.iterator();
		ProjektmitarbeiterIOListe pml = new ProjektmitarbeiterIOListe();

		while (i.hasNext()) {
			Persistable po = (Persistable) i.next();
			ProjektmitarbeiterIO pm = ProjektWertObjektFabrik
					.erzeugenProjektmitarbeiterIO(po);
			pml.hinzufuegen(pm);
		}

		return pml;
	}

	/**
	 * Liefert eine Liste der Versionen für das gegebene Projekt. Es werden die
	 * Attribute aller Versionen des gegebenen Projekts geladen.
	 */
	public VersionIOListe lesenVersionInfoListe(Integer projektId) {
		return lesenVersionInfoListe(projektId, null);
	}

	/**
	 * Liefert eine Liste der Versionen für das gegebene Projekt. Es werden die
	 * Attribute aller Versionen des gegebenen Projekts geladen, die den
	 * Bedingungen entsprechen. Ist IstGesperrt <> null, so werden nur Versionen
	 * mit übereinstimmender Sperre selektiert.
	 */
	public VersionIOListe lesenVersionInfoListe(Integer projektId,
			Boolean IstGesperrt) {
		Assert.isNotNull(projektId, getClass()
				+ ":lesenVersionInfoListe:projektId");

		String statement = "where projektid=" + projektId + " order by name";

		List versionen = hibernateZugriff.holeObjekte(VersionPO.class,
				statement);

		VersionIOListe vil = new VersionIOListe();
		Iterator i = versionen.iterator();

		while (i.hasNext()) {
			Persistable p = (Persistable) i.next();
			Map m = p.getProperties();

			// With a filter given, a version is skipped when its stored lock flag differs; a null
			// stored flag never equals a given filter value, so such versions are left out.
			if (IstGesperrt != null
					&& !IstGesperrt.equals((Boolean) m.get("ISTGESPERRT"))) {
				continue;
			}

			VersionIO vio = ProjektWertObjektFabrik.erzeugenVersionIO(p);
			vil.hinzufuegen(vio);
		}

		return vil;
	}

	/**
	 * Liefert eine Liste von Alternativen fuer die gegebene Version.
	 */
	public AlternativeIOListe lesenAlternativenInfoListe(Integer versionsId) {
		return lesenAlternativenInfoListe(versionsId, null);
	}

	/**
	 * Liefert eine Liste von Alternativen fuer die gegebene Version. Es werden
	 * nur Alternativen mit gegebenem Sperrstatus selektiert, sofern IstGesperrt
	 * <> null.
	 */
	public AlternativeIOListe lesenAlternativenInfoListe(Integer versionsId,
			Boolean IstGesperrt) {
		Assert.isNotNull(versionsId, getClass()
				+ ":lesenAlternativenInfoListe:versionsId");

		String statement = "where versionid=" + versionsId + " order by name";

		List alternativen = hibernateZugriff.holeObjekte(AlternativePO.class,
				statement);

		AlternativeIOListe ail = new AlternativeIOListe();
		Iterator i = alternativen.iterator();

		while (i.hasNext()) {
			Persistable p = (Persistable) i.next();
			Map m = p.getProperties();

			// Same filter rule as for versions: with a non-null filter, alternatives whose lock
			// flag is null or different are skipped.
			if (IstGesperrt != null
					&& !IstGesperrt.equals((Boolean) m.get("ISTGESPERRT"))) {
				continue;
			}

			ail.hinzufuegen(ProjektWertObjektFabrik.erzeugenAlternativeIO(p));
		}

		return ail;
	}

	/**
	 * Liefert eine Liste von Kriterien für die gegebene Alternative.
	 */
	public ProjektkriteriumIOListe lesenProjektkriterienInfoListe(
			Integer alternativeId) {
		Assert.isNotNull(alternativeId, getClass()
				+ ":lesenProjektkriterienInfoListe:alternativeId");

		String statement = "where alternativeid=" + alternativeId;

		List kriterien = hibernateZugriff
				.holeObjekte(
						ProjektkriteriumPO.class,
						statement);

		ProjektkriteriumIOListe pkl = new ProjektkriteriumIOListe();
		Iterator i = kriterien.iterator();

		while (i.hasNext()) {
			Persistable p = (Persistable) i.next();

			ProjektkriteriumIO kriteriumIO = ProjektWertObjektFabrik
					.erzeugenProjektkriterumIO(p);
			pkl.hinzufuegen(kriteriumIO);
		}

		return pkl;
	}

	/**
	 * Liefert die Daten für das Projekt mit der gegebenen ID.
	 */
	public ProjektIO lesenProjektInfo(Integer projektId) {
		Assert.isNotNull(projektId, getClass()
				+ ":lesenProjektInfo:projektId");

		// An unknown ID gives null instead of an exception.
		ProjektPO po = (ProjektPO) hibernateZugriff.holeObjekt(projektId,
				ProjektPO.class);

		ProjektIO pio = null;

		if (po != null) {
			pio = ProjektWertObjektFabrik.erzeugenProjektIO(po);
		}

		return pio;
	}

	/**
	 * Liefert die Mitarbeiterdaten für den mit der gegebenen ID gekennzeichneten
	 * Mitarbeiter.
	 */
	public ProjektmitarbeiterIO lesenProjektmitarbeiterInfo(
			Integer mitarbeiterId) throws DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			BenutzerNichtVorhandenAusnahme, BenutzerNichtAngemeldetAusnahme {
		Assert.isNotNull(mitarbeiterId, getClass()
				+ ":lesenProjektmitarbeiterInfo:mitarbeiterId");

		ProjektmitarbeiterPO projektmitarbeiterPO = (ProjektmitarbeiterPO) hibernateZugriff
				.holeObjekt(mitarbeiterId, ProjektmitarbeiterPO.class);

		ProjektmitarbeiterIO pm = null;

		if (projektmitarbeiterPO != null) {
			pm = ProjektWertObjektFabrik.erzeugenProjektmitarbeiterIO(projektmitarbeiterPO);
		}

		return pm;
	}

	/**
	 * Liefert die Daten für die Version mit der gegebenen ID.
	 */
	public VersionIO lesenVersionInfo(Integer versionsId) {
		Assert.isNotNull(versionsId, getClass()
				+ ":lesenVersionInfo:versionsId");

		VersionPO version = (VersionPO) hibernateZugriff.holeObjekt(versionsId,
				VersionPO.class);

		VersionIO info = null;

		if (version != null) {
			info = ProjektWertObjektFabrik.erzeugenVersionIO(version);
		}

		return info;
	}

	/**
	 * Liefert die Daten für die Alternative mit der gegebenen ID.
	 */
	public AlternativeIO lesenAlternativeInfo(Integer alternativeId) {
		Assert.isNotNull(alternativeId, getClass()
				+ ":lesenAlternativeInfo:alternativeId");

		AlternativePO alternative = (AlternativePO) hibernateZugriff.holeObjekt(
				alternativeId, AlternativePO.class);

		AlternativeIO info = null;

		if (alternative != null) {
			info = ProjektWertObjektFabrik.erzeugenAlternativeIO(alternative);
		}

		return info;
	}

	/**
	 * Liefert die Daten für das Projektkriterium mit der gegebenen ID.
	 */
	public ProjektkriteriumIO lesenProjektkriteriumInfo(Integer kriteriumId) {
		Assert.isNotNull(kriteriumId, getClass()
				+ ":lesenProjektkriteriumInfo:kriteriumId");

		// An unknown ID gives null instead of an exception.
		ProjektkriteriumPO kriteriumPO = (ProjektkriteriumPO) hibernateZugriff
				.holeObjekt(kriteriumId, ProjektkriteriumPO.class);

		ProjektkriteriumIO pk = null;

		if (kriteriumPO != null) {
			pk = ProjektWertObjektFabrik.erzeugenProjektkriterumIO(kriteriumPO);
		}

		return pk;
	}

	/**
	 * Liefert das Projekt zur angegebenen ID.
	 */
	public ProjektWO lesenProjekt(Integer projektId)
			throws KatalogNichtVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		Assert.isNotNull(projektId, getClass() + ":lesenProjekt:projektId");

		ProjektPO projekt = (ProjektPO) hibernateZugriff.holeObjekt(projektId,
				ProjektPO.class);

		ProjektWO pvo = null;

		if (projekt != null) {
			pvo = ProjektWertObjektFabrik.erzeugenProjektWO(projekt);
		}

		return pvo;
	}

	/**
	 * Liefert das Projekt mit dem angegebenen Namen.
	 */
	public ProjektWO lesenProjekt(String name)
			throws KatalogNichtVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		Assert.isNotNull(name, getClass() + ":lesenProjekt:name");

		// Hochkommata im Namen verdoppeln, damit sie die Bedingung nicht beenden
		String statement = "where name='" + name.replaceAll("'", "''") + "'";

		List projekte = hibernateZugriff.holeObjekte(ProjektPO.class,
				statement);

		ProjektWO pwo = null;

		// Only the first match is used; the query has no ordering, so with duplicate names which
		// project is returned depends on the database.
		if (projekte.size() > 0) {
			pwo = ProjektWertObjektFabrik.erzeugenProjektWO((Persistable) projekte.get(0));
		}

		return pwo;
	}

	/**
	 * Liefert die Projektattribute für das Projekt mit der gegebenen ID.
	 */
	public ProjektattributWOListe lesenProjektattribute(Integer projektId) {
		Assert.isNotNull(projektId, getClass()
				+ ":lesenProjektattribute:projektId");

		String statement = "where projektid=" + projektId + " order by name";

		List attribute = hibernateZugriff.holeObjekte(ProjektattributPO.class,
				statement);

		ProjektattributWOListe pawol = new ProjektattributWOListe();
		Iterator i = attribute.iterator();

		while (i.hasNext()) {
			Persistable p = (Persistable) i.next();
			ProjektattributWO pawo =
				ProjektWertObjektFabrik.erzeugenProjektattributWO(p);
			pawol.hinzufuegen(pawo);
		}

		return pawol;
	}

	/**
	 * Lädt das Attribut mit der gegebenen ID.
	 */
	public ProjektattributWO lesenProjektattribut(Integer attributId) {
		Assert.isNotNull(attributId, getClass()
				+ ":lesenProjektattribut:attributId");

		ProjektattributPO po = (ProjektattributPO) hibernateZugriff.holeObjekt(
				attributId, ProjektattributPO.class);

		ProjektattributWO pawo = null;

		if (po != null) {
			pawo = ProjektWertObjektFabrik.erzeugenProjektattributWO(po);
		}

		return pawo;
	}

	/**
	 * Liefert die aktuelle Version für das Projekt mit der gegebenen ID.
	 */
	public VersionWO lesenAktuelleVersion(Integer projektId) {
		Assert.isNotNull(projektId, getClass()
				+ ":lesenAktuelleVersion:projektId");

		ProjektPO projekt = (ProjektPO) hibernateZugriff.holeObjekt(projektId,
				ProjektPO.class);

		// The project is not checked for null, so an unknown project ID fails here with a
		// NullPointerException instead of returning null.
		VersionPO version = (VersionPO) hibernateZugriff.holeObjekt(
				projekt.getAktuelleVersionId(), VersionPO.class);

		VersionWO vwo = null;

		if (version != null) {
			vwo = ProjektWertObjektFabrik.erzeugenVersionWO(version);
		}

		return vwo;
	}

	/**
	 * Liefert die Version mit der angegebenen ID.
	 */
	public VersionWO lesenVersion(Integer versionId) {
		Assert.isNotNull(versionId, getClass() + ":lesenVersion:versionId");

		VersionPO version = (VersionPO) hibernateZugriff.holeObjekt(versionId,
				VersionPO.class);

		VersionWO vwo = null;

		if (version != null) {
			vwo = ProjektWertObjektFabrik.erzeugenVersionWO(version);
		}

		return vwo;
	}

	/**
	 * Liefert die aktuelle Alternative für die Version mit der gegebenen ID.
	 */
	public AlternativeWO lesenAktuelleAlternative(Integer versionId) {
		Assert.isNotNull(versionId, getClass()
				+ ":lesenAktuelleAlternative:versionId");

		VersionPO version = (VersionPO) hibernateZugriff.holeObjekt(versionId,
				VersionPO.class);

		// The version is not checked for null, so an unknown version ID fails here with a
		// NullPointerException.
		AlternativePO alternative = (AlternativePO) hibernateZugriff.holeObjekt(
				version.getAktuelleAlternativeId(), AlternativePO.class);

		AlternativeWO vwo = null;

		if (alternative != null) {
			vwo = ProjektWertObjektFabrik.erzeugenAlternativeWO(alternative);
		}

		return vwo;
	}

	/**
	 * Liefert die Alternative mit der angegebenen ID.
	 */
	public AlternativeWO lesenAlternative(Integer alternativeId) {
		Assert.isNotNull(alternativeId, getClass()
				+ ":lesenAlternative:alternativeId");

		AlternativePO alternative = (AlternativePO) hibernateZugriff.holeObjekt(
				alternativeId, AlternativePO.class);

		AlternativeWO awo = null;

		if (alternative != null) {
			awo = ProjektWertObjektFabrik.erzeugenAlternativeWO(alternative);
		}

		return awo;
	}

	/**
	 * Liefert die Liste der Projektkriterien, die der angegebenen Alternative
	 * zugeordnet sind.
	 */
	public ProjektkriteriumWOListe lesenProjektkriterien(Integer alternativeId)
			throws KriteriumNichtVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		Assert.isNotNull(alternativeId, getClass()
				+ ":lesenProjektkriterien:alternativeId");

		String statement = "where alternativeid=" + alternativeId;

		List kriterien = hibernateZugriff.holeObjekte(ProjektkriteriumPO.class,
				statement);

		ProjektkriteriumWOListe pkl = new ProjektkriteriumWOListe();
		Iterator i = kriterien.iterator();

		while (i.hasNext()) {
			Persistable p = (Persistable) i.next();
			ProjektkriteriumWO kriteriumWO = ProjektWertObjektFabrik
					.erzeugenProjektkriterumWO(p);
			pkl.hinzufuegen(kriteriumWO);
		}

		return pkl;
	}

	/**
	 * Lädt das Projektkriterium mit der angegebenen ID.
	 */
	public ProjektkriteriumWO lesenProjektkriterium(Integer kriteriumId)
			throws KriteriumNichtVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		Assert.isNotNull(kriteriumId, getClass()
				+ ":lesenProjektkriterium:kriteriumId");

		ProjektkriteriumPO kriteriumPO = (ProjektkriteriumPO) hibernateZugriff
				.holeObjekt(kriteriumId, ProjektkriteriumPO.class);

		ProjektkriteriumWO pk = null;

		if (kriteriumPO != null) {
			pk = ProjektWertObjektFabrik.erzeugenProjektkriterumWO(kriteriumPO);
		}

		return pk;
	}

	/**
	 * Liefert die qualitative Bewertung zum Kriterium mit der gegebenen ID. Ist
	 * keine Bewertung vorhanden, so wird null geliefert.
	 */
	public QualitativeBewertungWO lesenQualitativeBewertung(Integer kriteriumId) {
		Assert.isNotNull(kriteriumId, getClass()
				+ ":lesenQualitativeBewertung:kriteriumId");

		String statement = "where projektkriteriumid=" + kriteriumId;

		List bewertungen =
			hibernateZugriff
				.holeObjekte(
					QualitativeBewertungPO.class,
					statement);

		QualitativeBewertungWO qualbew = null;
		Iterator i = bewertungen.iterator();

		// Every matching rating is converted, but only the last one in query order survives; with
		// no match the result is null.
		while (i.hasNext()) {
			Persistable p = (Persistable) i.next();
			qualbew =
				ProjektWertObjektFabrik.erzeugenQualitativeBewertungWO(p);
		}

		return qualbew;
	}

	/**
	 * Liefert alle monetären Bewertungen zum Kriterium mit der gegebenen ID.
	 */
	public MonetaereBewertungWOListe lesenMonetaereBewertungen(
		Integer kriteriumId) {
		Assert.isNotNull(
				kriteriumId,
				getClass() + ":lesenMonetaereBewertungen:kriteriumId");

		String statement = "where projektkriteriumid=" + kriteriumId;

		List bewertungen =
			hibernateZugriff
				.holeObjekte(
					MonetaereBewertungPO.class,
					statement);

		MonetaereBewertungWOListe monbewl = new MonetaereBewertungWOListe();
		Iterator i = bewertungen.iterator();

		while (i.hasNext()) {
			Persistable p = (Persistable) i.next();
			MonetaereBewertungWO bewertung =
				ProjektWertObjektFabrik.erzeugenMonetaereBewertungWO(p);
			monbewl.hinzufuegen(bewertung);
		}

		return monbewl;
	}

	/**
	 * Legt ein Projekt mit den übergebenen Daten in der Datenbank an und liefert
	 * eine WO, welche das angelegte Projekt repräsentiert.
	 * 
	 * @param projekt
	 *          Projektobjekt.
	 * @param projektId
	 *          ID für das neu anzulegende Projekt.
	 */
	public ProjektWO anlegenProjekt(ProjektWO projekt, Integer projektId)
			throws KatalogNichtVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		Assert.isNotNull(projekt, getClass() + ":anlegenProjekt:projekt");
		Assert.isNotNull(projektId, getClass() + ":anlegenProjekt:projektId");

		// The current time becomes the new change timestamp of the record, and the caller's
		// previous timestamp is passed on after it.
		Date aenderungszeit = new Date(System.currentTimeMillis());

		ProjektPO ppo = new ProjektPO(
							projektId,
							projekt.holenName(),
							projekt.holenKriterienkatalogInfo().holenID(),
							projekt.holenBezeichnung(),
							projekt.holenAnlagedatum(),
							projekt.holenProjektstart(),
							projekt.holenProjektende(),
							projekt.holenBasisjahr(),
							projekt.holenNutzungsdauer(),
							projekt.holenBerechnungsjahre(),
							projekt.holenZinssatz(),
							projekt.holenAbzinsung(),
							projekt.holenProjektleiter(),
							projekt.holenBearbeiter(),
							projekt.holenAktuelleVersion().holenID(),
							projekt.holenNotizId(),
							aenderungszeit,
							projekt.holenAenderungszeit());

		// The record is created under the ID passed in by the caller; this method does not
		// generate one.
		hibernateZugriff.erzeugeObjekt(ppo);

		ProjektWO projektNeu = ProjektWertObjektFabrik.erzeugenProjektWO(ppo);

		// Daten wieder setzen

		projektNeu.setzenAktuelleVersion(projekt.holenAktuelleVersion());
		projektNeu.setzenMitarbeiter(projekt.holenMitarbeiter());
		projektNeu.setzenProjektattribute(projekt.holenProjektattribute());

		return projektNeu;
	}

	/**
	 * Legt ein Projektattribut mit den übergebenen Daten in der Datenbank an und
	 * liefert eine WO, welche das angelegte Attribut repräsentiert.
	 * 
	 * @param projektId
	 *          ID des Projekts, für welches das Attribut erzeugt werden soll.
	 * @param attribut
	 *          Attribut, welches angelegt werden soll.
	 */
	public ProjektattributWO anlegenProjektattribut(Integer projektId,
			ProjektattributWO attribut) {
		Assert.isNotNull(projektId, getClass()
				+ ":anlegenProjektattribut:projektId");
		Assert.isNotNull(attribut, getClass()
				+ ":anlegenProjektattribut:attribut");

		// ID erzeugen
		Integer id = m_TechnischeUnterstuetzung
				.erzeugenNeueObjektID("PROJEKTATTRIBUTE");

		// Aenderungsdatum erzeugen
		Date aenderungsdatum = new Date(System.currentTimeMillis());

		ProjektattributPO pattpo = new ProjektattributPO(id, attribut.holenName(),
				attribut.holenWert(), projektId, attribut.holenAenderungszeit(),
				aenderungsdatum);

		hibernateZugriff.erzeugeObjekt(pattpo);

		ProjektattributWO pattwo =
			ProjektWertObjektFabrik.erzeugenProjektattributWO(pattpo);

		return pattwo;
	}

	/**
	 * Legt einen neuen Projektmitarbeiter an.
	 */
	public ProjektmitarbeiterIO anlegenProjektmitarbeiter(ProjektWO projekt,
			ProjektmitarbeiterIO mitarbeiter)
			throws DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			BenutzerNichtVorhandenAusnahme, BenutzerNichtAngemeldetAusnahme {
		Assert.isNotNull(projekt, getClass()
				+ ":anlegenProjektmitarbeiter:projekt");
		Assert.isNotNull(mitarbeiter, getClass()
				+ ":anlegenProjektmitarbeiter:mitarbeiter");

		// ID erzeugen

		Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("MITARBEITER");

		// Aenderungszeit erzeugen

		Date aenderungszeit = new Date(System.currentTimeMillis());

		ProjektmitarbeiterPO bewpo = new ProjektmitarbeiterPO(id, projekt.holenID(),
				mitarbeiter.holenBenutzerId(), aenderungszeit);

		hibernateZugriff.erzeugeObjekt(bewpo);

		ProjektmitarbeiterIO pmio = 
			ProjektWertObjektFabrik.erzeugenProjektmitarbeiterIO(bewpo);

		return pmio;
	}

	/**
	 * Legt eine Version mit den übergebenen Daten in der Datenbank an und liefert
	 * eine WO, welche die angelegte Version repräsentiert.
	 * 
	 * @param projektId
	 *          ID des Projekts, für welches die Version angelegt werden soll.
	 * @param version
	 *          Version, die gespeichert werden soll.
	 * @param versionId
	 *          ID für die anzulegende Version.
	 */
	public VersionWO anlegenVersion(Integer projektId, VersionWO version,
			Integer versionId) {
		Assert.isNotNull(projektId, getClass()
				+ ":anlegenVersion:projektId");
		Assert.isNotNull(version, getClass()
				+ ":anlegenVersion:version");
		Assert.isNotNull(versionId, getClass()
				+ ":anlegenVersion:versionId");

		// Aenderungszeit erzeugen

		Date aenderungszeit = new Date(System.currentTimeMillis());

		// A version without a current alternative is stored with a null alternative ID instead of
		// failing.
		Integer alternativeId = version.holenAktuelleAlternative() == null
				? null
				: version.holenAktuelleAlternative().holenID();

		// The previous change time is copied into a new Date object, so later changes to the
		// caller's object do not affect the stored value; a null previous time fails here.
		VersionPO vpo = new VersionPO(projektId, version.holenNummer(), version
				.holenName(), version.istGesperrt(), version.holenNotizId(),
				alternativeId, versionId, aenderungszeit, new Date(version
						.holenAenderungszeit().getTime()));

		hibernateZugriff.erzeugeObjekt(vpo);

		VersionWO neueVersion = 
			ProjektWertObjektFabrik.erzeugenVersionWO(vpo);

		// Daten wieder setzen

		neueVersion.setzenAktuelleAlternative(version
				.holenAktuelleAlternative());

		return neueVersion;
	}

	/**
	 * Legt eine Alternative mit den übergebenen Daten in der Datenbank an und
	 * liefert eine WO, welche die angelegte Alternative repräsentiert.
	 * 
	 * @param alternative
	 *          Alternative, die gespeichert werden soll.
	 * @param versionId
	 *          ID der Version, für welche die Alternative angelegt werden soll.
	 * @param alternativeId
	 *          ID für die anzulegende Alternative.
	 */
	public AlternativeWO anlegenAlternative(AlternativeWO alternative,
			Integer versionId, Integer alternativeId) {
		Assert.isNotNull(alternative, getClass()
				+ ":anlegenAlternative:alternative");
		Assert.isNotNull(versionId, getClass()
				+ ":anlegenAlternative:versionId");
		Assert.isNotNull(alternativeId, getClass()
				+ ":anlegenAlternative:alternativeId");

		// Aenderungszeit erzeugen

		Date aenderungszeit = new Date(System.currentTimeMillis());

		// Alternative anlegen
		AlternativePO apo = new AlternativePO(versionId, alternative.holenNummer(),
				alternative.holenName(), alternative.holenSperre(), alternative
						.holenNotizId(), alternativeId, aenderungszeit, alternative
						.holenAenderungszeit());

		// The alternative is stored under the ID passed in; only attributes, staff and project
		// criteria get newly generated IDs here.
		hibernateZugriff.erzeugeObjekt(apo);

		return ProjektWertObjektFabrik.erzeugenAlternativeWO(apo);
	}

	/**
	 * Legt ein Projektkriterium mit den übergebenen Daten in der Datenbank an und
	 * liefert eine WO, welche das angelegte Projektkriterium repräsentiert. Das
	 * Kriterium wird mit der Alternative verknüpft.
	 * 
	 * @param kriterium
	 *          Kriterium, das gespeichert werden soll.
	 * @param alternativeId
	 *          ID der Alternative, für die das Kriterium angelegt werden soll.
	 */
	public ProjektkriteriumWO anlegenProjektkriterium(Integer alternativeId,
			ProjektkriteriumWO kriterium) throws KriteriumNichtVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		Assert.isNotNull(alternativeId, getClass()
				+ ":anlegenProjektkriterium:alternativeId");
		Assert.isNotNull(kriterium, getClass()
				+ ":anlegenProjektkriterium:kriterium");

		// ID erzeugen

		Integer projektkriteriumId = m_TechnischeUnterstuetzung
				.erzeugenNeueObjektID("PROJEKTKRITERIEN");

		// Aenderungszeit erzeugen

		Date aenderungszeit = new Date(System.currentTimeMillis());
		// The rating type is taken from the runtime class of the criterion; any criterion that is
		// not monetary is stored as qualitative.
		Integer bewertungstypId = kriterium instanceof MonetaeresProjektkriteriumWO
				? FachlicheUnterstuetzung.MONETAER
				: FachlicheUnterstuetzung.QUALITATIV;
		// Only monetary criteria carry a spreadsheet ID; for all others the column is written as
		// null.
		Integer rechenblattId = kriterium instanceof MonetaeresProjektkriteriumWO
				? ((MonetaeresProjektkriteriumWO) kriterium).holenRechenblattId()
				: null;

		ProjektkriteriumPO pkpo = new ProjektkriteriumPO(projektkriteriumId,
				kriterium.holenKatalogkriterium().holenID(),
				kriterium.holenNotizID(), bewertungstypId, rechenblattId, alternativeId,
				new Date(kriterium.holenAenderungszeit().getTime()), aenderungszeit);

		hibernateZugriff.erzeugeObjekt(pkpo);

		return ProjektWertObjektFabrik.erzeugenProjektkriterumWO(pkpo);
	}

	/**
	 * Legt eine qualitative Bewertung für das Kriterium mit der angegebenen ID an.
	 * 
	 * @param kriteriumId Kriteriums-ID
	 * @param bewertung Bewertung, die gespeichert werden soll.
	 */
	public QualitativeBewertungWO anlegenQualitativeBewertung(Integer kriteriumId,
			QualitativeBewertungWO bewertung) {

		Assert.isNotNull(kriteriumId, getClass()
				+ ":anlegenQualitativeBewertung:kriteriumId");
		Assert.isNotNull(bewertung, getClass()
				+ ":anlegenQualitativeBewertung:bewertung");

		// Aenderungszeit erzeugen

		Date aenderungszeit = new Date(System.currentTimeMillis());

		// A null previous change time fails here when the time is copied.
		QualitativeBewertungPO bewpo = new QualitativeBewertungPO(kriteriumId,
				bewertung.holenFaktor(), aenderungszeit, new Date(bewertung.holenAenderungszeit().getTime()));

		hibernateZugriff.erzeugeObjekt(bewpo);
		return ProjektWertObjektFabrik.erzeugenQualitativeBewertungWO(bewpo);
	}

	/**
	 * Legt eine monetäre Bewertung für das Kriterium mit der angegebenen ID an.
	 * 
	 * @param kriteriumId Kriteriums-ID
	 * @param bewertung Bewertung, die gespeichert werden soll.
	 */
	public MonetaereBewertungWO anlegenMonetaereBewertung(Integer kriteriumId,
			MonetaereBewertungWO bewertung) {

		Assert.isNotNull(kriteriumId, getClass()
				+ ":anlegenMonetaereBewertung:kriteriumId");
		Assert.isNotNull(bewertung, getClass()
				+ ":anlegenMonetaereBewertung:bewertung");

		// Aenderungszeit erzeugen

		Date aenderungszeit = new Date(System.currentTimeMillis());

		MonetaereBewertungPO bewpo = new MonetaereBewertungPO(kriteriumId,
				bewertung.holenJahr(),
				bewertung.holenBetragHW(),
				bewertung.holenBetragNH(),
				bewertung.holenFormelHWId(),
				bewertung.holenFormelNHId(),
				bewertung.holenRisikoHW(),
				bewertung.holenRisikoNH(),
				aenderungszeit,
				new Date(bewertung.holenAenderungszeit().getTime()));

		hibernateZugriff.erzeugeObjekt(bewpo);
		return ProjektWertObjektFabrik.erzeugenMonetaereBewertungWO(bewpo);
	}

	/**
	 * Aktualisiert das Projekt nach den übergebenen Daten und liefert eine WO,
	 * welche das aktualisierte Projekt repräsentiert.
	 * 
	 * @param projekt
	 *          Projekt, das aktualisiert werden soll.
	 * @param aenderungszeit
	 *          Aenderungszeit des Projekts, die gespeichert wird.
	 */
	public ProjektWO aktualisierenProjekt(ProjektWO projekt, Date aenderungszeit)
			throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme,
			KatalogNichtVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		Assert.isNotNull(projekt, getClass() + ":aktualisierenProjekt:projekt");

		// The record is read again before the update; if it is gone, the update is refused instead
		// of recreating it.
		ProjektPO ppo = (ProjektPO) hibernateZugriff.holeObjekt(projekt.holenID(),
				ProjektPO.class);

		// Haette geloescht werden koennen

		if (ppo == null) {
			throw new DatensatzGeloeschtAusnahme();
		}

		// Daten anpassen

		ppo.setName(projekt.holenName());
		ppo.setKatalogId(projekt.holenKriterienkatalogInfo().holenID());
		ppo.setBezeichnung(projekt.holenBezeichnung());
		ppo.setAnlage(projekt.holenAnlagedatum());
		ppo.setStart(projekt.holenProjektstart());
		ppo.setEnde(projekt.holenProjektende());
		ppo.setBasisjahr(projekt.holenBasisjahr());
		ppo.setNutzungsdauer(projekt.holenNutzungsdauer());
		ppo.setBerechnungsjahre(projekt.holenBerechnungsjahre());
		ppo.setZinssatz(projekt.holenZinssatz());
		ppo.setIstAbzinsung(projekt.holenAbzinsung());
		ppo.setProjektleiter(projekt.holenProjektleiter());
		ppo.setBearbeiter(projekt.holenBearbeiter());
		ppo.setAktuelleVersionId(projekt.holenAktuelleVersion().holenID());
		ppo.setNotizId(projekt.holenNotizId());
		ppo.setAenderungszeitAlt(aenderungszeit);

		// A false result from the update is treated as a concurrent change by someone else and
		// raised as DatensatzGeaendertAusnahme.
		if (!hibernateZugriff.aendereObjekt(ppo)) {

			// Haette geaendert werden koennen

			throw new DatensatzGeaendertAusnahme();
		}

		ProjektWO neuesProjekt = ProjektWertObjektFabrik.erzeugenProjektWO(ppo);

		// Daten wieder setzen

		neuesProjekt.setzenAktuelleVersion(projekt.holenAktuelleVersion());
		neuesProjekt.setzenMitarbeiter(projekt.holenMitarbeiter());
		neuesProjekt.setzenProjektattribute(projekt.holenProjektattribute());

		return neuesProjekt;
	}

	/**
	 * Aktualisiert das Projektattribut nach den uebergebenen Daten. Ist das
	 * Projektattribut nicht in der Datenbank vorhanden, so wird eine
	 * DatensatzGeloeschtAusnahme ausgeloest.
	 */
	public ProjektattributWO aktualisierenProjektattribut(ProjektattributWO attribut)
			throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(attribut, getClass()
				+ ":aktualisierenProjektattribut:attribut");

		ProjektattributPO ppo = (ProjektattributPO) hibernateZugriff
				.holeObjekt(attribut.holenID(), ProjektattributPO.class);

		// Haette geloescht werden koennen

		if (ppo == null) {
			throw new DatensatzGeloeschtAusnahme();
		}

		// Daten anpassen

		ppo.setName(attribut.holenName());
		ppo.setWert(attribut.holenWert());

		if (!hibernateZugriff.aendereObjekt(ppo)) {

			// Haette geaendert werden koennen

			throw new DatensatzGeaendertAusnahme();
		}

		return ProjektWertObjektFabrik.erzeugenProjektattributWO(ppo);
	}

	/**
	 * Aktualisiert die Version nach den übergebenen Daten und liefert eine WO,
	 * welche die aktualisierte Version repräsentiert.
	 * 
	 * @param version
	 *          Version, die aktualisiert werden soll.
	 */
	public VersionWO aktualisierenVersion(VersionWO version)
			throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(version, getClass()
				+ ":aktualisierenVersion:version");

		VersionPO vpo = (VersionPO) hibernateZugriff.holeObjekt(version.holenID(),
				VersionPO.class);

		// Computed before the existence check; a version without a current alternative is stored
		// with a null alternative ID.
		Integer alternativeId = version.holenAktuelleAlternative() == null
				? null
				: version.holenAktuelleAlternative().holenID();

		// Haette geloescht werden koennen

		if (vpo == null) {
			throw new DatensatzGeloeschtAusnahme();
		}

		// Daten anpassen

		vpo.setNummer(version.holenNummer());
		vpo.setName(version.holenName());
		vpo.setIstGesperrt(version.istGesperrt());
		vpo.setNotizId(version.holenNotizId());
		vpo.setAktuelleAlternativeId(alternativeId);
		vpo.setVersionId(version.holenID());

		if (!hibernateZugriff.aendereObjekt(vpo)) {

			// Haette geaendert werden koennen

			throw new DatensatzGeaendertAusnahme();
		}

		VersionWO neueVersion = ProjektWertObjektFabrik.erzeugenVersionWO(vpo);

		// Daten wieder setzen

		neueVersion.setzenAktuelleAlternative(version
				.holenAktuelleAlternative());

		return neueVersion;
	}

	/**
	 * Aktualisiert die Alternative nach den übergebenen Daten und liefert eine WO,
	 * welche die aktualisierte Alternative repräsentiert.
	 * 
	 * @param alternative
	 *          Alternative, die aktualisiert werden soll.
	 */
	public AlternativeWO aktualisierenAlternative(AlternativeWO alternative)
			throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(alternative, getClass()
				+ ":aktualisierenAlternative:alternative");

		AlternativePO apo = (AlternativePO) hibernateZugriff.holeObjekt(alternative
				.holenID(), AlternativePO.class);

		// Haette geloescht werden koennen

		if (apo == null) {
			throw new DatensatzGeloeschtAusnahme();
		}

		// Daten anpassen

		apo.setNummer(alternative.holenNummer());
		apo.setName(alternative.holenName());
		apo.setIstGesperrt(alternative.holenSperre());
		apo.setNotizId(alternative.holenNotizId());

		if (!hibernateZugriff.aendereObjekt(apo)) {

			// Haette geaendert werden koennen

			throw new DatensatzGeaendertAusnahme();
		}

		return ProjektWertObjektFabrik.erzeugenAlternativeWO(apo);
	}

	/**
	 * Aktualisiert das Projektkriterium mit den übergebenen Daten und liefert eine
	 * WO, welche das aktualisierte Projektkritierium repräsentiert.
	 * 
	 * @param kriterium
	 *          Kriterium, das gespeichert werden soll.
	 */
	public MonetaeresProjektkriteriumWO aktualisierenProjektkriterium(
			MonetaeresProjektkriteriumWO kriterium)
			throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme,
			KriteriumNichtVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		Assert.isNotNull(kriterium, getClass()
				+ ":aktualisierenProjektkriterium:kriterium");

		ProjektkriteriumPO pkpo = (ProjektkriteriumPO) hibernateZugriff.holeObjekt(kriterium
				.holenID(), ProjektkriteriumPO.class);

		// Haette geloescht werden koennen

		if (pkpo == null) {
			throw new DatensatzGeloeschtAusnahme();
		}

		// Daten anpassen

		pkpo.setBewertungstypId(FachlicheUnterstuetzung.MONETAER);
		pkpo.setRechenblattId(kriterium.holenRechenblattId());
		pkpo.setKatalogkriteriumId(kriterium.holenKatalogkriterium().holenID());
		pkpo.setNotizId(kriterium.holenNotizID());

		if (!hibernateZugriff.aendereObjekt(pkpo)) {

			// Haette geaendert werden koennen

			throw new DatensatzGeaendertAusnahme();
		}

		// The cast relies on the factory building a monetary object from a record whose rating
		// type was just set to monetary; a different mapping would fail here with a
		// ClassCastException.
		MonetaeresProjektkriteriumWO mpk = (MonetaeresProjektkriteriumWO) ProjektWertObjektFabrik.erzeugenProjektkriterumWO(pkpo);

		// Bewertungen wieder setzen

		mpk.setzenBewertungen(kriterium.holenBewertungen());

		return mpk;
	}

	/**
	 * Aktualisiert das Projektkriterium mit den übergebenen Daten und liefert eine
	 * WO, welche das aktualisierte Projektkriterium repräsentiert.
	 * 
	 * @param kriterium
	 *          Kriterium, das gespeichert werden soll.
	 */
	public QualitativesProjektkriteriumWO aktualisierenProjektkriterium(
			QualitativesProjektkriteriumWO kriterium)
			throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme,
			KriteriumNichtVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		Assert.isNotNull(kriterium, getClass()
				+ ":aktualisierenProjektkriterium:kriterium");

		ProjektkriteriumPO pkpo = (ProjektkriteriumPO) hibernateZugriff.holeObjekt(
				kriterium.holenID(), ProjektkriteriumPO.class);

		// Haette geloescht werden koennen

		if (pkpo == null) {
			throw new DatensatzGeloeschtAusnahme();
		}

		// Daten anpassen

		pkpo.setBewertungstypId(FachlicheUnterstuetzung.QUALITATIV);
		pkpo.setRechenblattId(null);
		pkpo.setKatalogkriteriumId(kriterium.holenKatalogkriterium().holenID());
		pkpo.setNotizId(kriterium.holenNotizID());

		if (!hibernateZugriff.aendereObjekt(pkpo)) {

			// Haette geaendert werden koennen

			throw new DatensatzGeaendertAusnahme();
		}

		// The cast relies on the factory building a qualitative object from a record whose rating
		// type was just set to qualitative.
		QualitativesProjektkriteriumWO qpk = (QualitativesProjektkriteriumWO) ProjektWertObjektFabrik.erzeugenProjektkriterumWO(pkpo);

		// Bewertung wieder setzen

		qpk.setzenBewertung(kriterium.holenBewertung());

		return qpk;
	}

	/**
	 * Löscht das Projekt mit den angegebenen Daten. Ist das
	 * Projekt nicht in der Datenbank vorhanden, so wird eine
	 * DatensatzGeloeschtAusnahme ausgeloest.
	 */
	public void loeschenProjekt(ProjektWO projekt)
			throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(projekt, getClass() + ":loeschenProjekt:projekt");

		ProjektPO projektPO = (ProjektPO) hibernateZugriff.holeObjekt(projekt.holenID(),
				ProjektPO.class);

		// Haette geloescht werden koennen

		if (projektPO == null) {
			throw new DatensatzGeloeschtAusnahme();
		}

		// A false result from the delete is treated as a concurrent change and raised as
		// DatensatzGeaendertAusnahme; dependent records are not deleted here.
		if (!hibernateZugriff.loescheObjekt(projektPO)) {

			// Haette geaendert werden koennen

			throw new DatensatzGeaendertAusnahme();
		}
	}

	/**
	 * Loescht alle Projektmitarbeiter für das Projekt mit der gegebenen ID.
	 */
	public void loeschenProjektmitarbeiter(Integer projektId) {
		Assert.isNotNull(projektId, getClass()
				+ ":loeschenProjektmitarbeiter:projektId");

		loescheVonProjekt(projektId, ProjektmitarbeiterPO.class);
	}

	/**
	 * Loescht alle Datensaetze der Klasse clazz, die zu dem Projekt mit der
	 * gegebenen ID gehoeren
	 */
	private void loescheVonProjekt(Integer projektId, Class clazz) {
		// Shared by all children keyed by project; deleting from an empty set does nothing.
		String statement = "where projektid=" + projektId;

		loescheElemente(clazz , statement);
	}

	/**
	 * Loescht alle Datensaetze der Klasse clazz, die zu der Where-Bedingung statement
	 * passen
	 */
	private void loescheElemente(Class clazz, String statement) {
		// Each matching record is loaded and deleted one by one; the return value of each delete
		// is ignored, so a failed single delete goes unnoticed.
		List elemente = hibernateZugriff.holeObjekte(clazz, statement);

		Iterator i = elemente.iterator();

		while (i.hasNext()) {
			Persistable p = (Persistable) i.next();
			hibernateZugriff.loescheObjekt(p);
		}
	}

	/**
	 * Loescht die Projektattribute fuer das Projekt mit der gegebenen ID.
	 */
	public void loeschenProjektattribute(Integer projektId) {
		Assert.isNotNull(projektId, getClass()
				+ ":loeschenProjektattribute:projektId");

		loescheVonProjekt(projektId, ProjektattributPO.class);
	}

	/**
	 * Loescht alle Versionen für das Projekt mit der gegebenen ID.
	 */
	public void loeschenVersionen(Integer projektId) {
		Assert.isNotNull(projektId, getClass()
				+ ":loeschenVersionen:projektId");

		loescheVonProjekt(projektId, VersionPO.class);
	}

	/**
	 * Loescht alle Alternativen der Version mit der gegebenen ID.
	 */
	public void loeschenAlternativen(Integer versionId) {
		Assert.isNotNull(versionId, getClass()
				+ ":loeschenAlternativen:versionId");

		String statement = "where versionId=" + versionId;

		loescheElemente(AlternativePO.class,
				statement);
	}

	/**
	 * Loescht alle Projektkriterien der Alternative mit der gegebenen ID.
	 */
	public void loeschenProjektkriterien(Integer alternativeId) {
		Assert.isNotNull(alternativeId, getClass()
				+ ":loeschenProjektkriterien:alternativeId");

		String statement = "where alternativeid=" + alternativeId;

		loescheElemente(ProjektkriteriumPO.class,
				statement);
	}

	/**
	 * Loescht die qualitative Bewertung für das Kriterium mit der gegebenen ID.
	 */
	public void loeschenQualitativeBewertungen(Integer kriteriumId) {
		Assert.isNotNull(kriteriumId, getClass()
				+ ":loeschenQualitativeBewertungen:kriteriumId");

		String statement = "where PROJEKTKRITERIUMID=" + kriteriumId;

		loescheElemente(QualitativeBewertungPO.class,
				statement);
	}

	/**
	 * Loescht die monetaeren Bewertungen für das Kriterium mit der gegebenen ID.
	 */
	public void loeschenMonetaereBewertungen(Integer kriteriumId) {
		Assert.isNotNull(kriteriumId, getClass()
				+ ":loeschenMonetaereBewertungen:kriteriumId");

		String statement = "where PROJEKTKRITERIUMID=" + kriteriumId;

		loescheElemente(MonetaereBewertungPO.class,
				statement);
	}

	/**
	 * Loescht diesen Projektmitarbeiter.
	 */
	public void loeschenProjektmitarbeiter(ProjektmitarbeiterIO mitarbeiter)
			throws DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			BenutzerNichtVorhandenAusnahme, BenutzerNichtAngemeldetAusnahme,
			DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(mitarbeiter, getClass()
				+ ":loeschenProjektmitarbeiter:mitarbeiter");

		ProjektmitarbeiterPO mitarbeiterPO = (ProjektmitarbeiterPO) hibernateZugriff
				.holeObjekt(mitarbeiter.holenID(), ProjektmitarbeiterPO.class);

		// Haette geloescht werden koennen

		if (mitarbeiterPO == null) {
			throw new DatensatzGeloeschtAusnahme();
		}

		if (!hibernateZugriff.loescheObjekt(mitarbeiterPO)) {

			// Haette geaendert werden koennen

			throw new DatensatzGeaendertAusnahme();
		}
	}

	/**
	 * Loescht das Projektattribut mit den angegebenen Daten. Ist das
	 * Projektattribut nicht in der Datenbank vorhanden, so wird eine
	 * DatensatzGeloeschtAusnahme ausgeloest.
	 */
	public void loeschenProjektattribut(ProjektattributWO attribut)
			throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(attribut, getClass()
				+ ":loeschenProjektattribut:attribut");

		ProjektattributPO attributPO = (ProjektattributPO) hibernateZugriff
				.holeObjekt(attribut.holenID(), ProjektattributPO.class);

		// Haette geloescht werden koennen

		if (attributPO == null) {
			throw new DatensatzGeloeschtAusnahme();
		}

		if (!hibernateZugriff.loescheObjekt(attributPO)) {

			// Haette geaendert werden koennen

			throw new DatensatzGeaendertAusnahme();
		}
	}

	/**
	 * Loescht die Version mit den angegebenen Daten. Ist die
	 * Version nicht in der Datenbank vorhanden, so wird eine
	 * DatensatzGeloeschtAusnahme ausgeloest.
	 */
	public void loeschenVersion(VersionWO version)
			throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(version, getClass()
				+ ":loeschenVersion:version");

		VersionPO versionPO = (VersionPO) hibernateZugriff.holeObjekt(version.holenID(),
				VersionPO.class);

		// Haette geloescht werden koennen

		if (versionPO == null) {
			throw new DatensatzGeloeschtAusnahme();
		}

		if (!hibernateZugriff.loescheObjekt(versionPO)) {

			// Haette geaendert werden koennen

			throw new DatensatzGeaendertAusnahme();
		}
	}

	/**
	 * Loescht die Alternative mit den angegebenen Daten. Ist die
	 * Alternative nicht in der Datenbank vorhanden, so wird eine
	 * DatensatzGeloeschtAusnahme ausgeloest.
	 */
	public void loeschenAlternative(AlternativeWO alternative)
			throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(alternative, getClass()
				+ ":loeschenAlternative:alternative");

		AlternativePO alternativePO = (AlternativePO) hibernateZugriff.holeObjekt(
				alternative.holenID(), AlternativePO.class);

		// Haette geloescht werden koennen

		if (alternativePO == null) {
			throw new DatensatzGeloeschtAusnahme();
		}

		if (!hibernateZugriff.loescheObjekt(alternativePO)) {

			// Haette geaendert werden koennen

			throw new DatensatzGeaendertAusnahme();
		}
	}

	/**
	 * Löscht das Projektkriterium mit den angegebenen Daten. Ist das
	 * Kriterium nicht in der Datenbank vorhanden, so wird eine
	 * DatensatzGeloeschtAusnahme ausgeloest.
	 */
	public void loeschenProjektkriterium(ProjektkriteriumWO kriterium)
			throws KriteriumNichtVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme, DatensatzGeloeschtAusnahme,
			DatensatzGeaendertAusnahme {
		Assert.isNotNull(kriterium, getClass()
				+ ":loeschenProjektkriterium:kriterium");

		ProjektkriteriumPO kriteriumPO = (ProjektkriteriumPO) hibernateZugriff.holeObjekt(
				kriterium.holenID(), ProjektkriteriumPO.class);

		// Haette geloescht werden koennen

		if (kriteriumPO == null) {
			throw new DatensatzGeloeschtAusnahme();
		}

		if (!hibernateZugriff.loescheObjekt(kriteriumPO)) {

			// Haette geaendert werden koennen

			throw new DatensatzGeaendertAusnahme();
		}
	}

	/**
	 * Ermittelt in allen Projekten, in die der Benutzer mit der gegebenen ID
	 * involviert ist, die Anzahl der Verknuepfungen des Benutzers.
	 */
	public int holenAnzahlZuordnungenMitarbeiter(Integer benutzerID) {
		Assert.isNotNull(benutzerID, getClass()
				+ "holenAnzahlZuordnungenMitarbeiter:benutzerID");

		String statement = "where benutzerid=" + benutzerID;

		List mitarbeiter = hibernateZugriff
				.holeObjekte(
						ProjektmitarbeiterPO.class,
						statement);

		// The count is the number of loaded staff records, so every match is loaded just to be
		// counted.
		return mitarbeiter.size();
	}

	/**
	 * Ermittelt in dem gegebenen Projekt die Anzahl der Verknuepfungen des Benutzers
	 * mit der gegebenen ID.
	 */
	public int holenAnzahlZuordnungenMitarbeiter(ProjektWO projekt,
			Integer benutzerID) {
		Assert.isNotNull(projekt, getClass()
				+ "holenAnzahlZuordnungenMitarbeiter:projekt");
		Assert.isNotNull(benutzerID, getClass()
				+ "holenAnzahlZuordnungenMitarbeiter:benutzerID");

		String statement = "where benutzerid=" + benutzerID + " and projektid="
				+ projekt.holenID();

		List mitarbeiter = hibernateZugriff
				.holeObjekte(
						ProjektmitarbeiterPO.class,
						statement);

		return mitarbeiter.size();
	}

	/**
	 * Passed straight to the data access object; it affects every operation of this instance that
	 * shares it.
	 */
	public void zuruecksetzen() {
		hibernateZugriff.zuruecksetzen();
	}

	public void gueltigsetzen() {
		hibernateZugriff.gueltigsetzen();
	}

}
