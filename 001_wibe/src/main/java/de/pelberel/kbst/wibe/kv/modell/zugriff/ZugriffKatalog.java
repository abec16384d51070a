package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.Datenbankzugriff;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.UnzulaessigeAnzahlDatensaetzeAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jdbc.AbstractSqlOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwerttabelleNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.ElementWOListe;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.GruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.InformationsTextWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumIO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.MonetaereGruppeWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaereHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativeGruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwertWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwertWOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwertbetragWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwertbetragWOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIO;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.unterstuetzung.TechnischeUnterstuetzung;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Die Klasse ZugriffKatalog stellt die Schnittstelle zwischen den Datenbankabfrage-Klassen
 * im Paket <code>zugriff</code> und den Geschaeftsobjekten im Paket <code>modell</code>
 * dar.
 */
public class ZugriffKatalog {
	/**
	 * Maximum length of one stored information part. Splitting in anlegenInformation and padding
	 * in lesenInformation both depend on this value.
	 */
	private final static int INFORMATIONSTEILLAENGE = 250;
	
	/**
	 * Kopier-Methode fuer eine Richtwerttabelle.
	 * <br>Das Original-Geschaeftsobjekt wird dabei nicht veraendert.
	 * 
	 * @param woEin Das Original-WO.
	 * @param woAus Das Kopie-WO.
	 * @return Das Kopie-WO.
	 */
	private RichtwerttabelleWO kopierenRichtwerttabelle(RichtwerttabelleWO woEin, RichtwerttabelleWO woAus) {
		Assert.isNotNull(woEin, getClass() + ":kopierenKatalog:woEin");
		Assert.isNotNull(woAus, getClass() + ":kopierenKatalog:woAus");

		// Only the value list is passed over here. ID, time stamp, name and years must already be
		// set through the target's constructor.
		woAus.setzenRichtwerte(woEin.holenRichtwerte());

		return woAus;
	}
	
	/**
	 * Kopier-Methode fuer einen Richtwert.
	 * <br>Das Original-Geschaeftsobjekt wird dabei nicht veraendert.
	 * 
	 * @param woEin Das Original-WO.
	 * @param woAus Das Kopie-WO.
	 * @return Das Kopie-WO.
	 */
	private RichtwertWO kopierenRichtwert(RichtwertWO woEin, RichtwertWO woAus) {
		Assert.isNotNull(woEin, getClass() + ":kopierenKatalog:woEin");
		Assert.isNotNull(woAus, getClass() + ":kopierenKatalog:woAus");

		woAus.setzenRichtwertbetraege(woEin.holenRichtwertbetraege());

		return woAus;
	}
	
	/**
	 * Kopier-Methode fuer einen Richtwertbetrag.
	 * <br>Das Original-Geschaeftsobjekt wird dabei nicht veraendert.
	 * 
	 * @param woEin Das Original-WO.
	 * @param woAus Das Kopie-WO.
	 * @return Das Kopie-WO.
	 */
	private RichtwertbetragWO kopierenRichtwertbetrag(RichtwertbetragWO woEin, RichtwertbetragWO woAus) {
		Assert.isNotNull(woEin, getClass() + ":kopierenKatalog:woEin");
		Assert.isNotNull(woAus, getClass() + ":kopierenKatalog:woAus");

		woAus.setzenBetragHW(woEin.holenBetragHW());
		woAus.setzenBetragNH(woEin.holenBetragNH());

		return woAus;
	}

	/**
	 * Kopier-Methode fuer einen Katalog.
	 * <br>Das Original-Geschaeftsobjekt wird dabei nicht veraendert.
	 * 
	 * @param woEin Das Original-WO.
	 * @param woAus Das Kopie-WO.
	 * @return Das Kopie-WO.
	 */
	private KatalogWO kopierenKatalog(KatalogWO woEin, KatalogWO woAus) {
		Assert.isNotNull(woEin, getClass() + ":kopierenKatalog:woEin");
		Assert.isNotNull(woAus, getClass() + ":kopierenKatalog:woAus");

		woAus.setzenBezeichnung(woEin.holenBezeichnung());
		woAus.setzenAutor(woEin.holenAutor());
		woAus.setzenKommentar(woEin.holenKommentar());
		woAus.setzenRisikoname(woEin.holenRisikoname());
		woAus.setzenRisikobezeichnung(woEin.holenRisikobezeichnung());
		woAus.setzenKapitalwertname(woEin.holenKapitalwertname());
		woAus.setzenKapitalwertbezeichnung(woEin.holenKapitalwertbezeichnung());
		woAus.setzenTeilkapitalwertnameHW(woEin.holenTeilkapitalwertnameHW());
		woAus.setzenTeilkapitalwertbezeichnungHW(woEin.holenTeilkapitalwertbezeichnungHW());
		woAus.setzenTeilkapitalwertnameNH(woEin.holenTeilkapitalwertnameNH());
		woAus.setzenTeilkapitalwertbezeichnungNH(woEin.holenTeilkapitalwertbezeichnungNH());
		// Main groups are passed over by reference, not copied deeply, so original and copy share
		// the same list object.
		woAus.setzenHauptgruppen(woEin.holenHauptgruppen());

		return woAus;
	}

	/**
	 * Kopier-Methode fuer eine Gruppe.
	 * <br>Das Original-Geschaeftsobjekt wird dabei nicht veraendert.
	 * 
	 * @param woEin Das Original-WO.
	 * @param woAus Das Kopie-WO.
	 * @return Das Kopie-WO.
	 */
	private GruppeWO kopierenGruppe(GruppeWO woEin, GruppeWO woAus) {
		Assert.isNotNull(woEin, getClass() + ":kopierenGruppe:woEin");
		Assert.isNotNull(woAus, getClass() + ":kopierenGruppe:woAus");

		woAus.setzenBezeichnung(woEin.holenBezeichnung());
		woAus.setzenElemente(woEin.holenElemente());
		woAus.setzenInformation(woEin.holenInformation());

		// Only a qualitative main group has key-figure fields. The target must have the same kind,
		// or the cast would fail; the assertions report that before the cast is reached.
		if (woEin.istHauptgruppe() && woEin.istQualitativ()) {
			Assert.isTrue(
				woAus.istHauptgruppe(),
				getClass() + ":kopierenGruppe:keine Hauptgruppe:woAus");
			Assert.isTrue(
				woAus.istQualitativ(),
				getClass() + ":kopierenGruppe:keine qualitative Hauptgruppe:woAus");

			((QualitativeHauptgruppeWO) woAus).setzenKennwertname(
				((QualitativeHauptgruppeWO) woEin).holenKennwertname());
			((QualitativeHauptgruppeWO) woAus).setzenKennwertbezeichnung(
				((QualitativeHauptgruppeWO) woEin).holenKennwertbezeichnung());
		}
		return woAus;
	}

	/**
	 * Kopier-Methode fuer ein Kriterium.
	 * <br>Das Original-Geschaeftsobjekt wird dabei nicht veraendert.
	 * 
	 * @param woEin Das Original-WO.
	 * @param woAus Das Kopie-WO.
	 * @return Das Kopie-WO.
	 */
	private KriteriumWO kopierenKriterium(KriteriumWO woEin, KriteriumWO woAus) {
		Assert.isNotNull(woEin, getClass() + ":kopierenKriterium:woEin");
		Assert.isNotNull(woAus, getClass() + ":kopierenKriterium:woAus");

		woAus.setzenBezeichnung(woEin.holenBezeichnung());
		woAus.setzenInformation(woEin.holenInformation());

		// Weight and option texts exist only on qualitative criteria. The target must also be
		// qualitative.
		if (woEin.istQualitativ()) {
			Assert.isTrue(
				woAus.istQualitativ(),
				getClass() + ":kopierenKriterium:nicht qualitativ:woAus");

			((QualitativesKriteriumWO) woAus).setzenGewicht(
				((QualitativesKriteriumWO) woEin).holenGewicht());
			((QualitativesKriteriumWO) woAus).setzenOptionstexte(
				((QualitativesKriteriumWO) woEin).holenOptionstexte());
		}
		else if (woEin.istMonetaer()) {
			((MonetaeresKriteriumWO) woAus).setzenRichtwertTabelle(
				((MonetaeresKriteriumWO) woEin).holenRichtwertTabelle());
		}

		return woAus;
	}

	/**
	 * Kopier-Methode fuer einen Optionstext.
	 * <br>Das Original-Geschaeftsobjekt wird dabei nicht veraendert.
	 * 
	 * @param woEin Das Original-WO.
	 * @param woAus Das Kopie-WO.
	 * @return Das Kopie-WO.
	 */
	private OptionstextWO kopierenOptionstext(
		OptionstextWO woEin,
		OptionstextWO woAus) {
		Assert.isNotNull(woEin, getClass() + ":kopierenOptionstext:woEin");
		Assert.isNotNull(woAus, getClass() + ":kopierenOptionstext:woAus");

		woAus.setzenBezeichnung(woEin.holenBezeichnung());

		return woAus;
	}

	/**
	 * Erzeugt eine neue Instanz, die ueber <code>dbz</code> auf die Datenbank zugreift.
	 * 
	 * @throws DatenbanktreiberNichtVorhandenAusnahme Der JDBC-Treiber ist nicht installiert.
	 * @throws DatenbankverbindungNichtHergestelltAusnahme Die Datenbank-Verbindung konnte nicht hergestellt werden.
	 * @throws ZugriffVerweigertAusnahme Unzulaessiger Zugriff auf die Datenbank.
	 * @see Datenbankzugriff
	 */
	public ZugriffKatalog(Datenbankzugriff dbz)
		throws
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
				
		// The access object is only stored here; no connection is opened in the constructor.
		m_Datenbankzugriff = dbz;
		m_TechnischeUnterstuetzung = new TechnischeUnterstuetzung();
	}

	/**
	 * Liefert eine Liste aller Richtwerttabellen (nur ID, Aenderungszeit und Name).
	 * 
	 * @return Die Liste aller Richtwerttabellen (nur ID, Aenderungszeit und Name).
	 */
	public RichtwerttabelleIOListe lesenRichtwerttabelleInfoListe() {
		RichtwerttabelleIOListe wol = new RichtwerttabelleIOListe();
		RichtwerttabelleAbfrager a = new RichtwerttabelleAbfrager();
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();
		Assert.isNotNull(l, getClass() + ":lesenRichtwerttabelleInfoListe:liste");
		Iterator i = l.iterator();
		while (i.hasNext()) {
			Persistable p = (Persistable) i.next();
			Map m = p.getProperties();
			wol.hinzufuegen(new RichtwerttabelleIO(
				(Integer)m.get("RICHTWERTTABELLENID"),
				(Date)m.get("AENDERUNGSZEIT_ALT"),
				(String)m.get("NAME")));
		}
		return wol;
	}
	
	/**
	 * Liefert eine bestimmte Richtwerttabelle mit ID <code>id</code>.
	 * Es wird <code>null</code> geliefert, wenn die Richtwerttabelle nicht existiert.
	 * 
	 * @param id Die ID der Richtwerttabelle.
	 * @return Die Richtwerttabelle.
	 */
	public RichtwerttabelleWO lesenRichtwerttabellePK(Integer id) {
		Assert.isNotNull(id, getClass() + ":lesenRichtwerttabellePK:id");
		
		RichtwerttabelleAbfrager a = new RichtwerttabelleAbfrager(id);
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();

		Assert.isNotNull(l, getClass() + ":lesenRichtwerttabellePK:liste");
		// The lookup by ID must return at most one row. No row gives null, more than one fails the
		// assertion.
		Assert.isTrue(l.size() < 2,
					getClass() + ":lesenRichtwerttabellePK:liste.size>1:" +
					l.size());

		Iterator i = l.iterator();
		RichtwerttabelleWO wo = null;
		if (i.hasNext()) {
			wo = RichtwerttabelleAbfrager.erzeugenRichtwerttabelleWO((Persistable) i.next());
		}
		return wo;
	}
	
	/**
	 * Liefert eine bestimmte Richtwerttabelle mit Name <code>name</code>.
	 * Es wird <code>null</code> geliefert, wenn die Richtwerttabelle nicht existiert.
	 * 
	 * @param name Der Name der Richtwerttabelle.
	 * @return Die Richtwerttabelle.
	 */
	public RichtwerttabelleWO lesenRichtwerttabelleAK(String name) {
		Assert.isNotNull(name, getClass() + ":lesenRichtwerttabelleAK:name");
		
		RichtwerttabelleAbfrager a = new RichtwerttabelleAbfrager(name);
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();

		Assert.isNotNull(l, getClass() + ":lesenRichtwerttabelleAK:liste");
		Assert.isTrue(l.size() < 2,
					getClass() + ":lesenRichtwerttabelleAK:liste.size>1:" +
					l.size());

		Iterator i = l.iterator();
		RichtwerttabelleWO wo = null;
		if (i.hasNext()) {
			wo = RichtwerttabelleAbfrager.erzeugenRichtwerttabelleWO((Persistable) i.next());
		}
		return wo;
	}	

	/**
	 * Liefert eine Richtwertliste passend zur Richtwerttabelle <code>richtwerttabellenId</code>.
	 * 
	 * @param richtwerttabellenId Die ID der Richtwerttabelle.
	 * @return Die Richtwertliste
	 */
	public RichtwertWOListe lesenRichtwerte(Integer richtwerttabellenId) {
		Assert.isNotNull(richtwerttabellenId, getClass() + ":lesenRichtwerte:richtwerttabellenId");
		
		RichtwertWOListe wol = new RichtwertWOListe();
		RichtwerteAbfrager a = new RichtwerteAbfrager(richtwerttabellenId);
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();
		
		Assert.isNotNull(l, getClass() + ":lesenRichtwerte:liste");
		Iterator i = l.iterator();
		while (i.hasNext()) {
			wol.hinzufuegen(RichtwerteAbfrager.erzeugenRichtwertWO((Persistable) i.next()));
		}
		return wol;
	}
	
	/**
	 * Liefert eine Liste von Richtwertbetraegen passend zum Richtwert <code>richtwertId</code>.
	 * 
	 * @param richtwertId Die ID des Richtwerts.
	 * @return Die Richtwertbetragsliste
	 */
	public RichtwertbetragWOListe lesenRichtwertbetraege(Integer richtwertId) {
		Assert.isNotNull(richtwertId, getClass() + ":lesenRichtwertbetraege:richtwertId");
		
		RichtwertbetragWOListe wol = new RichtwertbetragWOListe();
		RichtwertbetraegeAbfrager a = new RichtwertbetraegeAbfrager(richtwertId);
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();
		
		Assert.isNotNull(l, getClass() + ":lesenRichtwertbetraege:liste");
		Iterator i = l.iterator();
		while (i.hasNext()) {
			wol.hinzufuegen(RichtwertbetraegeAbfrager.erzeugenRichtwertbetragWO(
					(Persistable) i.next()));
		}
		return wol;
	}	

	/**
	 * Liefert eine Liste aller Kataloge (nur ID, Aenderungszeit, Name und Bezeichnung).
	 * 
	 * @return Die Liste aller Kataloge (nur ID, Aenderungszeit, Name und Bezeichnung).
	 */
	public KatalogIOListe lesenKatalogInfoListe() {
		KatalogIOListe wol = new KatalogIOListe();
		KatalogAbfrager a = new KatalogAbfrager();
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();
		Assert.isNotNull(l, getClass() + ":lesenKatalogInfoListe:liste");
		Iterator i = l.iterator();
		while (i.hasNext()) {
			Persistable p = (Persistable) i.next();
			Map m = p.getProperties();
			wol.hinzufuegen(new KatalogIO(
				(Integer)m.get("KATALOGID"),
				(Date)m.get("AENDERUNGSZEIT_ALT"),
				(String)m.get("NAME"),
				(String)m.get("BEZEICHNUNG")));
		}
		return wol;
	}

	/**
	 * Liefert eine Liste aller Kriterien inklusive Information, Richtwerttabelle und Optionstexte.
	 * @return Die Liste aller Kriterien.
	 */
	public KriteriumWOListe lesenKriterienListe() {
		KriteriumWOListe kriterien = new KriteriumWOListe();
		
		KriterienAbfrager a = new KriterienAbfrager();
			
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();
		Assert.isNotNull(l, getClass() + ":lesenKriterienListe:liste");
		Iterator i = l.iterator();
		while (i.hasNext()) {
			Persistable p = (Persistable) i.next();
			// The result of this call is discarded and has no effect on what follows.
			p.getProperties();
			KriteriumWO kriterium = KriteriumAbfrager.erzeugenKriteriumWO(p);
			Integer rwtid = (Integer)p.getProperties().get("RICHTWERTTABELLENID");
			Integer informationId = (Integer)p.getProperties().get("INFORMATIONID");
			//InformationsText Abfrage
			if (informationId != null)
				kriterium.setzenInformation(lesenInformation(informationId));
			
			// A missing value table is only logged; the criterion is still returned without a
			// table reference. Only ID, change time and name of the table are attached, not its
			// values.
			if (kriterium.istMonetaer() && rwtid != null) {
				RichtwerttabelleWO rwt = lesenRichtwerttabellePK(rwtid);
				if (rwt == null) // Tabelle nicht vorhanden
					Protokollierung.protokollierenFehler(
						Einschub.holenInstanz(),
						new RichtwerttabelleNichtVorhandenAusnahme(rwtid +""));
				else
					((MonetaeresKriteriumWO)kriterium).setzenRichtwertTabelle(
						new RichtwerttabelleIO(
						rwt.holenID(),
						rwt.holenAenderungszeit(),
						rwt.holenName()));
			}
			if (kriterium.istQualitativ()) 
				((QualitativesKriteriumWO)kriterium).setzenOptionstexte(lesenOptionstextListe(kriterium.holenID()));
			kriterien.hinzufuegen(kriterium);
		
		}
		return kriterien;
	}



	public KatalogWO lesenKatalogPK(Integer id) {
		Assert.isNotNull(id, getClass() + ":lesenKatalogPK:id");
		
		KatalogAbfrager a = new KatalogAbfrager(id);
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();

		Assert.isNotNull(l, getClass() + ":lesenKatalogPK:liste");
		Assert.isTrue(l.size() < 2,
					getClass() + ":lesenKatalogPK:liste.size>1:" +
					l.size());

		Iterator i = l.iterator();
		KatalogWO wo = null;
		if (i.hasNext()) {
			wo = KatalogAbfrager.erzeugenKatalogWO((Persistable) i.next());
		}
		return wo;
	}
	
	public KatalogWO lesenKatalogAK(String name) {
		Assert.isNotNull(name, getClass() + ":lesenKatalogAK:name");
		
		KatalogAbfrager a = new KatalogAbfrager(name);
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();

		Assert.isNotNull(l, getClass() + ":lesenKatalogAK:liste");
		Assert.isTrue(l.size() < 2,
					getClass() + ":lesenKatalogAK:liste.size>1:" +
					l.size());

		Iterator i = l.iterator();
		KatalogWO wo = null;
		if (i.hasNext()) {
			wo = KatalogAbfrager.erzeugenKatalogWO((Persistable) i.next());
		}
		return wo;
	}	
	
	/**
	 * Liefert eine Liste aller Hauptgruppen eines Katalogs.
	 * 
	 * @param katalogId Die ID des Katalogs.
	 * @return Die Liste aller Hauptgruppen.
	 */
	public HauptgruppeWOListe lesenHauptgruppenListe(Integer katalogId) {

		HauptgruppeWOListe wol = new HauptgruppeWOListe();
		
		// Boolean.TRUE selects the main groups of the catalog. The cast to HauptgruppeWO relies on
		// that.
		GruppenAbfrager a = new GruppenAbfrager(katalogId, Boolean.TRUE);
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();

		Assert.isNotNull(
			l,
			getClass() + ":lesenHauptgruppenListe:liste");

		Iterator i = l.iterator();
		while (i.hasNext()) {
			Persistable p = (Persistable) i.next();
			HauptgruppeWO wo = (HauptgruppeWO)GruppeAbfrager.erzeugenGruppeWO(p);
			Integer informationId = (Integer)p.getProperties().get("INFORMATIONID");
			//InformationsText Abfrage
			if (informationId != null)
				wo.setzenInformation(lesenInformation(informationId));
				
			wol.hinzufuegen(wo);
		}
		return wol;
	}

	/**
	 * Liefert die Liste der Untergruppen der Obergruppe <code>obergruppeId</code>.
	 * 
	 * @param obergruppeId Die ID der Obergruppe.
	 * @return Die Liste von Gruppen
	 */
	public GruppeWOListe lesenGruppenListe(Integer obergruppeId) {
		Assert.isNotNull(obergruppeId, getClass() + ":lesenGruppenListe:obergruppeId");
		GruppeWOListe wol = new GruppeWOListe();
		
		GruppenAbfrager a = new GruppenAbfrager(obergruppeId);
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();
		
		Assert.isNotNull(l, getClass() + ":lesenGruppenListe:liste");
		Iterator i = l.iterator();
		while (i.hasNext()) {
			Persistable p = (Persistable) i.next();
			GruppeWO wo = GruppeAbfrager.erzeugenGruppeWO(p);
			Integer informationId = (Integer)p.getProperties().get("INFORMATIONID");
			//InformationsText Abfrage
			if (informationId != null)
				wo.setzenInformation(lesenInformation(informationId));
			wol.hinzufuegen(wo);
		}
		return wol;
	}
	
	/**
	 * Liefert eine bestimmte Gruppe mit ID <code>id</code>.
	 * Es wird <code>null</code> geliefert, wenn die Gruppe nicht existiert.
	 * 
	 * @param id Die ID der Gruppe.
	 * @return Die Gruppe.
	 */
	public GruppeWO lesenGruppePK(Integer id) {
		Assert.isNotNull(id, getClass() + ":lesenGruppePK:id");
		
		GruppeAbfrager a = new GruppeAbfrager(id);
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();

		Assert.isNotNull(l, getClass() + ":lesenGruppePK:liste");
		Assert.isTrue(l.size() < 2,
					getClass() + ":lesenGruppePK:liste.size>1:" +
					l.size());

		Iterator i = l.iterator();
		GruppeWO wo = null;
		if (i.hasNext()) {
			wo = GruppeAbfrager.erzeugenGruppeWO((Persistable) i.next());
		}
		return wo;
	}

	/**
	 * Liefert die Gruppe, die das Kriterium <code>kriterium</code> enthaelt.
	 * 
	 * @param kriterium Das Kriterium.
	 * @return Die Gruppe, die das Kriterium enthaelt.
	 */
	public GruppeWO lesenObergruppe(KriteriumWO kriterium) {
		Assert.isNotNull(kriterium, 
						getClass() + ":lesenGruppe:kriterium");
		GruppeAbfrager a = new GruppeAbfrager(kriterium);
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();

		Assert.isNotNull(l, getClass() + ":lesenObergruppe:liste");
		Assert.isTrue(
			l.size() < 2,
			getClass() + ":lesenObergruppe:liste.size>1:" + l.size());

		Iterator i = l.iterator();
	
		GruppeWO wo = null;
		if (i.hasNext()) {
			wo = GruppeAbfrager.erzeugenGruppeWO((Persistable)i.next());
		}
		return wo;
	}
	
	/**
	 * Liefert eine Liste aller Kriterien einer Gruppe inklusive Informationstext und Richtwert.
	 * 
	 * @param gruppeId Die ID der Gruppe.
	 * @return Die Liste aller Kriterien der Gruppe.
	 */
	public KriteriumWOListe lesenKriterienListe(Integer gruppeId) {
		KriteriumWOListe kriterien = new KriteriumWOListe();
		
		KriterienAbfrager ka = new KriterienAbfrager(gruppeId);
			
		ka.setJDBCConnector(m_Datenbankzugriff);
		List kl = ka.executeQuery();
		Assert.isNotNull(kl, getClass() + ":lesenKriterienListe:liste");
		Iterator ki = kl.iterator();
		while (ki.hasNext()) {
			Persistable p = (Persistable) ki.next();
			KriteriumWO kriterium = KriteriumAbfrager.erzeugenKriteriumWO(p);
			Integer rwtid = (Integer)p.getProperties().get("RICHTWERTTABELLENID");
			Integer informationId = (Integer)p.getProperties().get("INFORMATIONID");
			//InformationsText Abfrage
			if (informationId != null)
				kriterium.setzenInformation(lesenInformation(informationId));
			
			if (kriterium.istMonetaer() && rwtid != null) {
				RichtwerttabelleWO rwt = lesenRichtwerttabellePK(rwtid);
				if (rwt == null) // Tabelle nicht vorhanden
					Protokollierung.protokollierenFehler(
						Einschub.holenInstanz(),
						new RichtwerttabelleNichtVorhandenAusnahme(rwtid +""));						
				else
					((MonetaeresKriteriumWO)kriterium).setzenRichtwertTabelle(
						new RichtwerttabelleIO(
							rwt.holenID(),
							rwt.holenAenderungszeit(),
							rwt.holenName()));
			}
			if (kriterium.istQualitativ()) {
				((QualitativesKriteriumWO)kriterium).setzenOptionstexte(
						lesenOptionstextListe(kriterium.holenID()));
			}
			kriterien.hinzufuegen(kriterium);
		}
		return kriterien;
	}
	/**
	 * Liefert ein bestimmtes Kriterium mit ID <code>id</code>.
	 * Es wird <code>null</code> geliefert, wenn das Kriterium nicht existiert.
	 * 
	 * @param id Die ID des Kriteriums.
	 * @return Das Kriterium.
	 */
	public KriteriumWO lesenKriteriumPK(Integer id) {
		Assert.isNotNull(id, getClass() + ":lesenKriteriumPK:id");
		
		KriteriumAbfrager a = new KriteriumAbfrager(id);
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();

		Assert.isNotNull(l, getClass() + ":lesenKriteriumPK:liste");
		Assert.isTrue(l.size() < 2,
					getClass() + ":lesenKriteriumPK:liste.size>1:" +
					l.size());

		Iterator i = l.iterator();
		KriteriumWO kriterium = null;
		if (i.hasNext()) {
			Persistable p = (Persistable) i.next();
			kriterium = KriteriumAbfrager.erzeugenKriteriumWO(p);
			Integer rwtid = (Integer)p.getProperties().get("RICHTWERTTABELLENID");
			Integer informationId = (Integer)p.getProperties().get("INFORMATIONID");
			//InformationsText Abfrage
			if (informationId != null)
				kriterium.setzenInformation(lesenInformation(informationId));
			
			if (kriterium.istMonetaer() && rwtid != null) {
				RichtwerttabelleWO rwt = lesenRichtwerttabellePK(rwtid);
				if (rwt == null) // Tabelle nicht vorhanden
					Protokollierung.protokollierenFehler(
						Einschub.holenInstanz(),
						new RichtwerttabelleNichtVorhandenAusnahme(rwtid +""));
				else
					((MonetaeresKriteriumWO)kriterium).setzenRichtwertTabelle(
						new RichtwerttabelleIO(
						rwt.holenID(),
						rwt.holenAenderungszeit(),
						rwt.holenName()));
			}
			if (kriterium.istQualitativ()) 
				((QualitativesKriteriumWO)kriterium).setzenOptionstexte(lesenOptionstextListe(kriterium.holenID()));
		}
		return kriterium;
	}

	/**
	 * Liefert die Kurzinformation (ID, Aenderungszeit, Bewertungstyp, Hauptgruppe,
	 * Stufe und Bezeichnung) zum Kriterium <code>id</code>.
	 * Es wird <code>null</code> geliefert, wenn das Kriterium nicht existiert.
	 * 
	 * @param id Die ID des Kriteriums.
	 * @return Die Kurzinformation zum Kriterium.
	 */
	public KriteriumIO lesenKriteriumInfoPK(Integer id) {
		Assert.isNotNull(id, getClass() + ":lesenKriteriumInfoPK:id");
		
		KriteriumAbfrager a = new KriteriumAbfrager(id);
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();

		Assert.isNotNull(l, getClass() + ":lesenKriteriumInfoPK:kriterienliste");
		Assert.isTrue(l.size() < 2,
					getClass() + ":lesenKriteriumInfoPK:kriterienliste.size>1:" +
					l.size());

		Iterator i = l.iterator();
		KriteriumIO io = null;
		if (i.hasNext()) {
			Persistable p = (Persistable) i.next();
			Map m = p.getProperties();
			
			// Attribute des Kriteriums
			Integer kriteriumId = (Integer)m.get("KRITERIUMID");
			Date aenderungszeit = (Date)m.get("AENDERUNGSZEIT_ALT");
			Integer bewertungstyp = (Integer)m.get("BEWERTUNGSTYP");
			String bezeichnung = (String)m.get("BEZEICHNUNG");
			// REIHENFOLGE must not be null here, or toString throws.
			String stufe = ((Integer)m.get("REIHENFOLGE")).toString();
			Integer gruppeId = (Integer)m.get("GRUPPEID");
			
			// Gruppenhierarchie bis zur Hauptgruppe hinauflaufen
			String hauptgruppe = null;
			// Walks up the parent groups until OBERGRUPPEID is null. Each level puts its
			// REIHENFOLGE in front of the level number. Example: a criterion at position 3 in
			// group 2 under main group 1 gives "1.2.3". The last label read, that of the topmost
			// group, becomes the main group name.
			while (gruppeId != null) { 
				GruppeAbfrager ga = new GruppeAbfrager(gruppeId);
				ga.setJDBCConnector(m_Datenbankzugriff);
				l = ga.executeQuery();
				Assert.isNotNull(l, getClass() + ":lesenKriteriumInfoPK:gruppenliste");
				Assert.isTrue(l.size() < 2,
							getClass() + ":lesenKriteriumInfoPK:gruppenliste.size>1:" +
							l.size());
		
				i = l.iterator();
				if (i.hasNext()) {
					Persistable pg = (Persistable) i.next();
					m = pg.getProperties();
					hauptgruppe = (String)m.get("BEZEICHNUNG");
					stufe = (Integer)m.get("REIHENFOLGE") + "." + stufe;
					gruppeId = (Integer)m.get("OBERGRUPPEID");
				}
				else {
					gruppeId = null;
				}
			}
			
			//Daten in IO speichern
			io = new KriteriumIO(
				kriteriumId, 
				aenderungszeit, 
				bewertungstyp, 
				hauptgruppe, 
				stufe, 
				bezeichnung);
		}
		return io;
	}
	
	/**
	 * Liest die Optionstexte des Kriteriums <code>kriteriumId</code>.
	 * 
	 * @param kriteriumId Die ID des Kriteriums.
	 * @return Die Optionstextsliste des Kriteriums.
	 */
	public OptionstextWOListe lesenOptionstextListe(Integer kriteriumId) {
		OptionstextWOListe wol = new OptionstextWOListe();
		
		OptionstexteAbfrager a = new OptionstexteAbfrager(kriteriumId);
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();
		
		Assert.isNotNull(l, getClass() + ":lesenOptionstextListe:liste");
		// Every criterion whose option texts are read must have exactly 11 of them. Any other
		// count fails the assertion.
		Assert.isTrue(l.size() == 11,
					getClass() + ":lesenOptionstextListe:size!=11:" +
					l.size());
		
		Iterator i = l.iterator();
		while (i.hasNext()) {
			Persistable p = (Persistable) i.next();
			OptionstextWO wo = OptionstexteAbfrager.erzeugenOptionstextWO(p);
			wol.hinzufuegen(wo);
		}
		return wol;
	}

	/**
	 * Liefert einen bestimmten Optionstext mit ID <code>id</code>.
	 * Es wird <code>null</code> geliefert, wenn der Optionstext nicht existiert.
	 * 
	 * @param id Die ID des Optionstextes.
	 * @return Der Optionstext.
	 */
	public OptionstextWO lesenOptionstextPK(Integer id) {
		Assert.isNotNull(id, getClass() + ":lesenOptionstextPK:id");
		
		OptionstextAbfrager a = new OptionstextAbfrager(id);
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();

		Assert.isNotNull(l, getClass() + ":lesenOptionstextPK:liste");
		Assert.isTrue(l.size() < 2,
					getClass() + ":lesenOptionstextPK:liste.size>1:" +
					l.size());

		Iterator i = l.iterator();
		OptionstextWO wo = null;
		if (i.hasNext()) {
			wo = OptionstextAbfrager.erzeugenOptionstextWO((Persistable) i.next());
		}
		return wo;
	}

	/**
	 * Legt eine neue Richtwerttabelle an.
	 * 
	 * Die in diesem Objekt vorgegebene ID wird ignoriert.
	 * 
	 * @param richtwerttabelle Die Richtwerttabelle.
	 * @return Die angelegte Richtwerttabelle mit ID.
	 */
	public RichtwerttabelleWO anlegenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle) {
		Assert.isNotNull(richtwerttabelle, getClass() + ":anlegenRichtwerttabelle:richtwerttabelle");
		
		// Value tables, values and amounts take their IDs from the same "KATALOGE" sequence as
		// catalogs.
		Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("KATALOGE");
		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		RichtwerttabellePO po = new RichtwerttabellePO(richtwerttabelle, id, aenderungszeit);
		RichtwerttabelleEinfueger so = new RichtwerttabelleEinfueger(po);
		so.setJDBCConnector(m_Datenbankzugriff);
		int nr = so.executeUpdate();
		Assert.isTrue(nr == 1, getClass() + ":anlegenRichtwerttabelle:nr!=1:" + nr);

		// The returned object is new and carries the fresh ID and time stamp, while the caller's
		// object keeps its old ID. The value lists are passed over by reference.
		richtwerttabelle = kopierenRichtwerttabelle(
			richtwerttabelle, 
			new RichtwerttabelleWO(
				id, 
				aenderungszeit, 
				richtwerttabelle.holenName(), 
				richtwerttabelle.holenStartjahr(), 
				richtwerttabelle.holenEndejahr()));
		return richtwerttabelle;
	}

	/**
	 * Legt einen neuen Richtwert an.
	 * 
	 * Die in diesem Objekt vorgegebene ID wird ignoriert.
	 * 
	 * @param richtwerttabelleId Die ID der Richtwerttabelle.
	 * @param richtwert Der Richtwert.
	 * @return Der angelegte Richtwert mit ID.
	 */
	public RichtwertWO anlegenRichtwert(Integer richtwerttabelleId, RichtwertWO richtwert) {
		Assert.isNotNull(richtwert, getClass() + ":anlegenRichtwert:richtwert");
		
		Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("KATALOGE");
		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		RichtwertPO po = new RichtwertPO(richtwerttabelleId, richtwert, id, aenderungszeit);
		RichtwertEinfueger so = new RichtwertEinfueger(po);
		so.setJDBCConnector(m_Datenbankzugriff);
		int nr = so.executeUpdate();
		Assert.isTrue(nr == 1, getClass() + ":anlegenRichtwerttabelle:nr!=1:" + nr);

		richtwert = kopierenRichtwert(
			richtwert, 
			new RichtwertWO(
				id, 
				aenderungszeit, 
				richtwert.holenBezeichnung()));
		return richtwert;
	}
	
	/**
	 * Legt einen neuen Richtwertbetrag an.
	 * 
	 * Die in diesem Objekt vorgegebene ID wird ignoriert.
	 * 
	 * @param richtwerttabelleId Die ID der Richtwerttabelle.
	 * @param richtwertId Die ID des Richtwerts.
	 * @param richtwertbetrag Der Richtwertbetrag.
	 * @return Der angelegte Richtwertbetrag mit ID.
	 */
	public RichtwertbetragWO anlegenRichtwertbetrag(Integer richtwerttabelleId, 
									Integer richtwertId, 
									RichtwertbetragWO richtwertbetrag) {
		Assert.isNotNull(richtwertbetrag, getClass() + ":anlegenRichtwertbetrag:richtwertbetrag");
		
		Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("KATALOGE");
		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		RichtwertbetragPO po = new RichtwertbetragPO(richtwerttabelleId, richtwertId, richtwertbetrag, id, aenderungszeit);
		RichtwertbetragEinfueger so = new RichtwertbetragEinfueger(po);
		so.setJDBCConnector(m_Datenbankzugriff);
		int nr = so.executeUpdate();
		Assert.isTrue(nr == 1, getClass() + ":anlegenRichtwertbetrag:nr!=1:" + nr);

		richtwertbetrag = kopierenRichtwertbetrag(
			richtwertbetrag, 
			new RichtwertbetragWO(
				id, 
				aenderungszeit, 
				richtwertbetrag.holenJahr()));
		return richtwertbetrag;
	}

	/**
	 * Legt einen neuen Katalog <code>katalog</code> an.
	 * Die in diesem Objekt vorgegebene ID wird ignoriert.
	 * 
	 * @param katalog Der Katalog.
	 * @return Der angelegte Katalog mit ID.
	 */
	public KatalogWO anlegenKatalog(KatalogWO katalog) {
		Assert.isNotNull(katalog, getClass() + ":anlegenKatalog:katalog");

		Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("KATALOGE");
		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		KatalogPO po = new KatalogPO(katalog, id, aenderungszeit);
		KatalogEinfueger so = new KatalogEinfueger(po);
		so.setJDBCConnector(m_Datenbankzugriff);
		int nr = so.executeUpdate();
		Assert.isTrue(nr == 1, getClass() + ":anlegenKatalog:nr!=1:" + nr);

		katalog =
			kopierenKatalog(
				katalog,
				new KatalogWO(
					id,
					aenderungszeit,
					katalog.holenName()));
		return katalog;
	}

	/**
	 * Legt eine neue Gruppe <code>gruppe</code> an.
	 * Die in diesem Objekt vorgegebene ID wird ignoriert.
	 * 
	 * @param katalogId Die ID des Katalogs.
	 * @param obergruppeId Die ID der Obergruppe.
	 * @param gruppe Die neue Gruppe.
	 * @return Die hinzugefuegte Gruppe mit ID.
	 */
	public GruppeWO anlegenGruppe(
		Integer katalogId,
		Integer obergruppeId,
		GruppeWO gruppe) {
		Assert.isNotNull(katalogId, getClass() + ":anlegenGruppe:katalogId");
		Assert.isNotNull(gruppe, getClass() + ":anlegenGruppe:gruppe");
		
		Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("GRUPPEN");
		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		
		GruppePO po = new GruppePO(gruppe, id, aenderungszeit, katalogId, obergruppeId);
		GruppeEinfueger so = new GruppeEinfueger(po);
		so.setJDBCConnector(m_Datenbankzugriff);
		int nr = so.executeUpdate();
		Assert.isTrue(nr == 1, getClass() + ":anlegenGruppe:nr!=1:" + nr);

		GruppeWO neueGruppe = null;
		// The result type follows the input: monetary or qualitative, main group or subgroup.
		// Should the input be neither monetary nor qualitative, neueGruppe stays null and
		// kopierenGruppe fails its assertion after the row has already been inserted.
		if (gruppe.istMonetaer()) {
			if (gruppe.istHauptgruppe()) {
				neueGruppe = new MonetaereHauptgruppeWO(
					id,
					aenderungszeit,
					gruppe.holenPosition());			
			}
			else {
				neueGruppe = new MonetaereGruppeWO(
					id,
				aenderungszeit,
				gruppe.holenPosition());
			}
		}
		else if (gruppe.istQualitativ()) {
			if (gruppe.istHauptgruppe()) {
				neueGruppe = new QualitativeHauptgruppeWO(
					id,
					aenderungszeit,
					gruppe.holenPosition());			
			}
			else {
				neueGruppe = new QualitativeGruppeWO(
					id,
					aenderungszeit,
					gruppe.holenPosition());
			}
		}
		gruppe = kopierenGruppe(gruppe, neueGruppe);
		return gruppe;
	}

	/**
	 * Legt ein neues Kriterium <code>kriterium</code> an.
	 * Die in diesem Objekt vorgegebene ID wird ignoriert.
	 * 
	 * @param katalogId Die ID des Katalogs.
	 * @param obergruppeId Die ID der zugehoerigen unter-Gruppe.
	 * @param kriterium Das neue Kriterium.
	 * @return Das hinzugefuegte Kriterium mit ID.
	 */
	public KriteriumWO anlegenKriterium(Integer katalogId, Integer obergruppeId, KriteriumWO kriterium) {
		Assert.isNotNull(kriterium, getClass() + ":anlegenKriterium:kriterium");
		
		// This initial value is overwritten right away by the generated ID.
		Integer id = new Integer(0);
		id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("KRITERIEN");
		
		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		KriteriumPO po = new KriteriumPO(kriterium, id, aenderungszeit, katalogId, obergruppeId);
		KriteriumEinfueger so = new KriteriumEinfueger(po);
		so.setJDBCConnector(m_Datenbankzugriff);
		int nr = so.executeUpdate();
		Assert.isTrue(nr == 1, getClass() + ":anlegenKriterium:nr!=1:" + nr);

		KriteriumWO neuesKriterium = null;
		// The cost flag is carried over as an explicit TRUE or FALSE. A criterion that is neither
		// monetary nor qualitative leaves neuesKriterium null, and the copy step then fails its
		// assertion after the insert.
		if (kriterium.istMonetaer()) {
			if (((MonetaeresKriteriumWO)kriterium).istKosten()) {
				neuesKriterium = new MonetaeresKriteriumWO(
					id, 
					aenderungszeit,
					kriterium.holenPosition(),
					Boolean.TRUE);
			}
			else {
				neuesKriterium = new MonetaeresKriteriumWO(
					id, 
				aenderungszeit,
				kriterium.holenPosition(),
				Boolean.FALSE);
			}
		}
		else if (kriterium.istQualitativ()) {
			neuesKriterium = new QualitativesKriteriumWO(
				id, 
				aenderungszeit,
				kriterium.holenPosition());
		}
		kriterium = kopierenKriterium(kriterium, neuesKriterium);
		return kriterium;
	}

	/**
	 * Legt einen neuen Optionstext <code>optionstext</code> an.
	 * Die in diesem Objekt vorgegebene ID wird ignoriert.
	 * 
	 * @param kriteriumId Die ID des zugehoerigen Kriteriums.
	 * @param optionstext Der neue Optionstext.
	 * @return der hinzugefuegte Optionstext mit ID.
	 */
	public OptionstextWO anlegenOptionstext(
		Integer kriteriumId,
		OptionstextWO optionstext) {
		Assert.isNotNull(
			kriteriumId,
			getClass() + ":anlegenOptionstexte:kriteriumId");
		Assert.isNotNull(
			optionstext,
			getClass() + ":anlegenOptionstexte:optionstext");
			
		Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("OPTIONSTEXTE");
		
		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		OptionstextPO po = new OptionstextPO(optionstext, id, aenderungszeit, kriteriumId);
		OptionstextEinfueger so = new OptionstextEinfueger(po);
		so.setJDBCConnector(m_Datenbankzugriff);
		int nr = so.executeUpdate();
		Assert.isTrue(nr == 1, getClass() + ":anlegenOptionstext:nr!=1:" + nr);

		optionstext = kopierenOptionstext(optionstext, 
								new OptionstextWO(id,aenderungszeit,optionstext.holenFaktor()));
		return optionstext;
	}


	/**
	 * Aktualisiert die Richtwerttabelle <code>richtwerttabelle</code>.
	 * 
	 * @param richtwerttabelle Die aktualisierte Richtwerttabelle.
	 * @return Die aktualisierte Richtwerttabelle.
	 */
	public RichtwerttabelleWO aktualisierenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle)
		throws
			DatensatzGeloeschtAusnahme,
			DatensatzGeaendertAusnahme {
		Assert.isNotNull(
			richtwerttabelle,
			getClass() + ":aktualisierenRichtwerttabelle:katalog");
				
		// The new change time is taken before the update, and the same value is written to the
		// database and to the object.
		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		RichtwerttabellePO po = new RichtwerttabellePO(richtwerttabelle, richtwerttabelle.holenID(), aenderungszeit);
		RichtwerttabelleAenderer so = new RichtwerttabelleAenderer(po);
		so.setJDBCConnector(m_Datenbankzugriff);
		int nr = so.executeUpdate();
		// The update matches on ID and old change time. A count of 0 means the row is gone or was
		// changed by someone else in the meantime, and a follow-up read decides which exception is
		// thrown. More than one row is treated as an error.
		switch (nr) {
			case 0 :
				if (lesenRichtwerttabellePK(richtwerttabelle.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1 :
				// The new change time is stored on the object only after success, so a further
				// update or delete on the same object passes the change-time check.
				richtwerttabelle.setzenAenderungszeit(aenderungszeit);
				return richtwerttabelle;
			default :
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme(
					"aktualisierenRichtwerttabelle",
					nr);
		}
	}
	
	/**
	 * Aktualisiert den Katalog <code>katalog</code>.
	 * 
	 * @param katalog Der aktualisierte Katalog.
	 * @return Der aktualisierte Katalog.
	 */
	public KatalogWO aktualisierenKatalog(KatalogWO katalog)
		throws
			DatensatzGeloeschtAusnahme,
			DatensatzGeaendertAusnahme {
		Assert.isNotNull(
			katalog,
			getClass() + ":aktualisierenKatalog:katalog");
				
		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		KatalogPO po = new KatalogPO(katalog, katalog.holenID(), aenderungszeit);
		KatalogAenderer so = new KatalogAenderer(po);
		so.setJDBCConnector(m_Datenbankzugriff);
		int nr = so.executeUpdate();
		switch (nr) {
			case 0 :
				if (lesenKatalogPK(katalog.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1 :
				katalog.setzenAenderungszeit(aenderungszeit);
				return katalog;
			default :
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme(
					"aktualisierenKatalog",
					nr);
		}
	}

	/**
	 * Aktualisiert die Gruppe <code>gruppe</code>.
	 * 
	 * @param obergruppeId Die ID der Obergruppe.
	 * @param gruppe Die aktualisierte Gruppe.
	 * @return Die aktualisierte Gruppe.
	 */
	public GruppeWO aktualisierenGruppe(Integer obergruppeId, GruppeWO gruppe)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(gruppe, getClass() + ":aktualisierenGruppe:gruppe");
				
		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		// The update uses the ID held in the group object. This constructor takes no new ID and no
		// catalog ID.
		GruppePO po = new GruppePO(gruppe, aenderungszeit, obergruppeId);
		GruppeAenderer so = new GruppeAenderer(po);
		so.setJDBCConnector(m_Datenbankzugriff);
		int nr = so.executeUpdate();
		switch (nr) {
			case 0 :
				if (lesenGruppePK(gruppe.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1 :
				gruppe.setzenAenderungszeit(aenderungszeit);
				return gruppe;
			default :
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme(
					"aktualisierenKriterium",
					nr);
		}
	}

	/**
	 * Aktualisiert das Kriterium <code>kriterium</code>.
	 * 
	 * @param obergruppeId Die ID der Obergruppe.
	 * @param kriterium Das aktualisierte Kriterium.
	 * @return Das aktualisierte Kriterium.
	 */
	public KriteriumWO aktualisierenKriterium(Integer obergruppeId, KriteriumWO kriterium) 
	throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(kriterium, getClass() + ":aktualisierenKriterium:kriterium");
				
		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		KriteriumPO po = new KriteriumPO(kriterium, aenderungszeit, obergruppeId);
		KriteriumAenderer so = new KriteriumAenderer(po);
		so.setJDBCConnector(m_Datenbankzugriff);
		int nr = so.executeUpdate();
		switch (nr) {
			case 0 :
				if (lesenKriteriumPK(kriterium.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1 :
				kriterium.setzenAenderungszeit(aenderungszeit);
				return kriterium;
			default :
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme(
					"aktualisierenKriterium",
					nr);
		}
	}

	/**
	 * Aktualisiert den Optionstext <code>optionstext</code>.
	 * 
	 * @param kriteriumId Die ID des zugehoerigen Kriteriums.
	 * @param optionstext Der aktualisierte Optionstext.
	 * @return Der aktualisierte Optionstext.
	 */
	public OptionstextWO aktualisierenOptionstext(
		Integer kriteriumId,
		OptionstextWO optionstext)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(
			optionstext,
			getClass() + ":aktualisierenOptionstext:optionstext");
				
		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		OptionstextPO po = new OptionstextPO(optionstext, aenderungszeit, kriteriumId);
		OptionstextAenderer so = new OptionstextAenderer(po);
		so.setJDBCConnector(m_Datenbankzugriff);
		int nr = so.executeUpdate();
		switch (nr) {
			case 0 :
				if (lesenOptionstextPK(optionstext.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			case 1 :
				optionstext.setzenAenderungszeit(aenderungszeit);
				return optionstext;
			default :
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme(
					"aktualisierenOptionstext",
					nr);
		}
	}
	
	/**
	 * Loescht die Richtwerttabelle <code>richtwerttabelle</code>.
	 * 
	 * @param richtwerttabelle Die Richtwerttabelle.
	 */
	public void loeschenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(richtwerttabelle, getClass() + ":loeschenRichtwerttabelle:richtwerttabelle");
						
		Integer id = richtwerttabelle.holenID();
		
		// The delete matches on ID and the old change time, so a stale object deletes nothing and
		// leads into the 0 case.
		AbstractSqlOperation so = new RichtwerttabelleLoescher(id, richtwerttabelle.holenAenderungszeit());
		so.setJDBCConnector(m_Datenbankzugriff);
		int nr = so.executeUpdate();
		switch (nr) {
			case 0 :
				if (lesenRichtwerttabellePK(richtwerttabelle.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			// The dependent values and amounts are deleted only after the table row itself was
			// removed. Their row counts are not checked, so a table without values is deleted
			// without error.
			case 1 :
				// Richtwerte und damit Betraege loeschen.
				so = new RichtwerteLoescher(id);
				so.setJDBCConnector(m_Datenbankzugriff);
				nr = so.executeUpdate();
				so = new RichtwertbetraegeLoescher(id);
				so.setJDBCConnector(m_Datenbankzugriff);
				nr = so.executeUpdate();
				return;
			default :
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme(
					"loeschenRichtwerttabelle",
					nr);
		}
	}
		

	/**
	 * Loescht <b>alle</b> Richtwerte mit definierten Richtwertbetraegen 
	 * der Richtwerttabelle <code>richtwerttabellenId</code>.
	 * 
	 * @param richtwerttabellenId Die Richtwerttabellen-ID.
	 */
	public void loeschenRichtwerte(Integer richtwerttabellenId) {
		AbstractSqlOperation so = new RichtwerteLoescher(richtwerttabellenId);
		so.setJDBCConnector(m_Datenbankzugriff);
		so.executeUpdate();
		so = new RichtwertbetraegeLoescher(richtwerttabellenId);
		so.setJDBCConnector(m_Datenbankzugriff);
		so.executeUpdate();
		return;
	}
	
	/**
	 * Loescht den Katalog <code>katalog</code>.
	 * 
	 * @param katalog Der Katalog.
	 */
	public void loeschenKatalog(KatalogWO katalog)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(katalog, getClass() + ":loeschenKatalog:katalog");
						
		Integer id = katalog.holenID();
		
		AbstractSqlOperation so = new KatalogLoescher(id, katalog.holenAenderungszeit());
		so.setJDBCConnector(m_Datenbankzugriff);
		int nr = so.executeUpdate();
		switch (nr) {
			case 0 :
				if (lesenKatalogPK(katalog.holenID()) == null)
					throw new DatensatzGeloeschtAusnahme();
				else
					throw new DatensatzGeaendertAusnahme();
			// Information parts and option texts are deleted per element first, taken from the
			// elements held by the object in memory. Criteria and groups are then removed in bulk
			// by catalog ID. Elements that are not present in the object keep their information
			// and option texts.
			case 1 :
				// Kriterien, Gruppen und ihre Informationen (also alles) loeschen
				// Elementliste des Katalogs erstellen
				ElementWOListe elemente = katalog.holenAlleElemente();
				// Informationen und ggf. Optionstexte loeschen
				for (int i = 0; i < elemente.holenAnzahl(); i++) {
					ElementWO element = elemente.holenElement(i);
					InformationsTextWO information = element.holenInformation();
					if (information != null && information.holenID() != null) {
						InformationsteileLoescher a 
								= new InformationsteileLoescher(information.holenID());
							a.setJDBCConnector(m_Datenbankzugriff);
							nr = a.executeUpdate();
					}
					// Only criteria get their option texts deleted. A criterion with no option
					// texts gives 0 deleted rows, and that is ignored here.
					if (element.istKriterium()) {
						OptionstexteLoescher a 
								= new OptionstexteLoescher(element.holenID());
							a.setJDBCConnector(m_Datenbankzugriff);
							nr = a.executeUpdate();
					}
				}
				// Alle Kriterien loeschen
				so = new KriterienLoescher(id);
				so.setJDBCConnector(m_Datenbankzugriff);
				nr = so.executeUpdate();
				// Alle Gruppen loeschen
				so = new GruppenLoescher(id);
				so.setJDBCConnector(m_Datenbankzugriff);
				nr = so.executeUpdate();

				return;
			default :
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme(
					"loeschenKatalog",
					nr);
		}
	}

	/**
	 * Loescht die Gruppe <code>gruppe</code>.
	 * 
	 * @param gruppe Die Gruppe.
	 */
	public void loeschenGruppe(GruppeWO gruppe)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(gruppe, getClass() + ":loeschenGruppe:gruppe");
						
		GruppeLoescher a = new GruppeLoescher(gruppe.holenID(), gruppe.holenAenderungszeit());
		a.setJDBCConnector(m_Datenbankzugriff);
		int nr = a.executeUpdate();
		// Only 0 rows is handled. A count above 1 passes without an exception, unlike in the
		// update methods.
		if (nr == 0)
			if (lesenGruppePK(gruppe.holenID()) == null)
				throw new DatensatzGeloeschtAusnahme();
			else
				throw new DatensatzGeaendertAusnahme();
	}
			

	/**
	 * Loescht das Kriterium <code>kriterium</code>.
	 * Die Optionstexte und Informationen werden NICHT geloescht.
	 * 
	 * @param kriterium Das Kriterium.
	 */
	public void loeschenKriterium(KriteriumWO kriterium)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(kriterium, getClass() + ":loeschenKriterium:kriterium");
		
		KriteriumLoescher a = new KriteriumLoescher(kriterium.holenID(), kriterium.holenAenderungszeit());
		a.setJDBCConnector(m_Datenbankzugriff);
		int nr = a.executeUpdate();
		if (nr == 0)
			if (lesenKriteriumPK(kriterium.holenID()) == null)
				throw new DatensatzGeloeschtAusnahme();
			else
				throw new DatensatzGeaendertAusnahme();
	}
	
	/**
	 * Loescht alle Optionstexte zum Kriterium <code>kriterium</code>.
	 * 
	 * @param kriterium Das Kriterium.
	 */
	public void loeschenOptionstexte(KriteriumWO kriterium)
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(kriterium, getClass() + ":loeschenKriterium:kriterium");
		
		OptionstexteLoescher a = new OptionstexteLoescher(kriterium.holenID());
		a.setJDBCConnector(m_Datenbankzugriff);
		int nr = a.executeUpdate();
		// Zero deleted option texts is reported as deleted or changed, even when the criterion
		// still exists but simply had no option texts.
		if (nr == 0)
			if (lesenKriteriumPK(kriterium.holenID()) == null)
				throw new DatensatzGeloeschtAusnahme();
			else
				throw new DatensatzGeaendertAusnahme();
	}

	/**
	 * Liest den Informationstext <code>id</code> aus seinen Teilen.
	 * Es wird <code>null</code> geliefert, wenn keine Teile vorhanden sind.
	 * @param id Die ID der Information.
	 * @return Der Informationstext.
	 */
	public InformationsTextWO lesenInformation(Integer id) {
		Assert.isNotNull(id, getClass() + ":lesenInformation:id");
		
		InformationsTextWO information = null;

		InformationsteileAbfrager a = new InformationsteileAbfrager(id);
		a.setJDBCConnector(m_Datenbankzugriff);
		List l = a.executeQuery();
		//Informations-Teile zu Information zusammenfassen
		if (l.size() > 0) {
			Date aenderungszeit = null;
			//Text aus den Teilen zusammenbauen
			StringBuffer puffer = new StringBuffer();
			for (int i = 0; i < l.size(); i++) {
				Map m = ((Persistable) l.get(i)).getProperties();
				// The change time of the last part read wins. All parts of one text are written
				// with the same time stamp, so they normally agree.
				aenderungszeit = (Date)m.get("AENDERUNGSZEIT_ALT");
				String stueck = (String)m.get("TEXT");
				puffer.append(stueck);
				if (i < l.size() -1) { //nicht wenn letzter Teil
					//alle Teile auffuellen bis auf die letzte mit blanks auf 250 Zeichen. 
					if (stueck.length() < INFORMATIONSTEILLAENGE) {
						int delta = INFORMATIONSTEILLAENGE - stueck.length();
						for (int d = 0;d < delta;d++) {
							puffer.append(' ');
						}
					}
				}
			}
			information = new InformationsTextWO(id, aenderungszeit, puffer.toString());
		}
		else {
			Protokollierung.protokollierenFehler(
				Einschub.holenInstanz(),
				new StringBuffer("Informationsteile fuer Id ").append(id.toString()).
					append(" nicht vorhanden.").toString());
		}
		return information;
	}
	
	/**
	 * Legt den Informationstext <code>information</code> in Teilen an.
	 * @param information Der Informationstext.
	 * @return Der angelegte Informationstext oder <code>null</code>, wenn kein Text vorhanden ist.
	 */
	public InformationsTextWO anlegenInformation(InformationsTextWO information) {
		Assert.isNotNull(information, getClass() + ":lesenInformation:information");
		//"null" liefern, falls kein Text vorhanden
		if (information.holenText() == null || information.holenText().length() < 1) {
			return null;
		}
		
		//InformationsID bestimmen, selbst vergeben oder übernehmen
		Integer informationId = information.holenID();
		if (informationId == null) {
			informationId = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("INFORMATIONEN");
		}
		Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
		
		String text = information.holenText();
		
		information = new InformationsTextWO(informationId, aenderungszeit, text);

		int nummer = 0;//Laufende Teilenummer
		//String in INFORMATIONSTEILLAENGE Stuecke zerlegen und speichern 
		while (text.length() > 0) {
			Integer informationsteilId = 
				m_TechnischeUnterstuetzung.erzeugenNeueObjektID("INFORMATIONSTEILE");
			nummer++;
			int len = (text.length() > INFORMATIONSTEILLAENGE) ? INFORMATIONSTEILLAENGE : text.length();			
			InformationsteilPO ipo 
				= new InformationsteilPO(
						informationsteilId,
						informationId,
						new Integer(nummer),
						text.substring(0, len),
						aenderungszeit);
			//Abspeichern in DB
			InformationsteilEinfueger e = new InformationsteilEinfueger(ipo);
			e.setJDBCConnector (m_Datenbankzugriff);
			int anz = e.executeUpdate();
			Assert.isTrue (anz == 1, 
				new StringBuffer("anlegenInformation:anz!=1:").append(anz).toString());						
			text = text.substring(len, text.length());			
		}
		
		return information;
	}


	/**
	 * Loescht einen kompletten Informationstext mit allen Teilen.
	 * @param information Der Informationstext.
	 */
	public void loeschenInformation(InformationsTextWO information)
			throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(information, getClass() + ":loeschenInformation:information");

		InformationsteileLoescher a = new InformationsteileLoescher(information.holenID());
		a.setJDBCConnector(m_Datenbankzugriff);
		int nr = a.executeUpdate();
		// When no parts were deleted, the follow-up read uses lesenInformation, which logs an
		// error and returns null when nothing is found, so this case is reported as already
		// deleted.
		if (nr == 0)
			if (lesenInformation(information.holenID()) == null)
				throw new DatensatzGeloeschtAusnahme();
			else
				throw new DatensatzGeaendertAusnahme();
	}
	
	private Datenbankzugriff m_Datenbankzugriff;
	private TechnischeUnterstuetzung m_TechnischeUnterstuetzung;
}
