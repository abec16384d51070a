package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;

import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Dieses Objekt enthält im wesentlichen alle Eigenschaften eines Projekts.
 * Es dient als Container für die Projektdaten, enthält aber auch
 * Methoden zur Verwaltung der Daten.
 */
public class ProjektWO extends WertObjekt {
	//Name des Projekts
	private String m_Name = null;
	//Information zum verwendeten Katalog
	private KatalogIO m_KatalogInfo = null;
	//Beschreibung des Projekts
	private String m_Bezeichnung = null;
	//Anlagedatum des Projektsl
	private Date m_Anlagedatum = null;
	//Startdatum des Projekts
	private Date m_Projektstart = null;
	//Enddatum des Projekts (gegebenenfalls geplant)
	private Date m_Projektende = null;
	//Basisjahr für Berechnungen
	private Integer m_Basisjahr = null;
	//Nutzungsdauer für Berechnungen
	private Integer m_Nutzungsdauer = null;
	//Berechnungsjahre
	private Integer m_Berechnungsjahre = null;
	//Zinssatz (anzugebender und gegebenenfalls gespeicherter)
	private BigDecimal m_Zinssatz = null;
	/**
	 * Null means the setting is absent. holenAbzinsung passes the null on, while istAbzinsung
	 * fails on it.
	 */
	private Boolean m_Abzinsung = null;
	//Projektleiter (Text)
	private String m_Projektleiter = null;
	//Bearbeiter (Text)
	private String m_Bearbeiter = null;
	//Notiz_ID
	private Integer m_NotizId = null;
	//Aktuelle Version des Projekts
	private VersionWO m_AktuelleVersion = null;
	//Liste von Projektattributen (ProjektattributOListe)
	private ProjektattributWOListe m_Attribute = new ProjektattributWOListe();
	//Liste von projektmitarbeitern (ProjektmitarbeiterIO-Objekte)
	private ProjektmitarbeiterIOListe m_Mitarbeiter =
		new ProjektmitarbeiterIOListe();

	/**
	 * Setzt den Namen des Projekts (Paket-intern).
	 * @param name Der Name des Projekts, nicht null.
	 */
	 void setzenName(String name){
		// This package-internal setter sets the name outside the constructors, so it repeats their
		// rule that the name is never null.
		Assert.isNotNull(name, this.getClass()+":setzenName:name");
		m_Name = name;
	}

	/**
	 * Setzt die Kriterienkatalog-Information (Paket-intern).
	 * @param katalog Die Kriterienkatalog-Information, nicht null.
	 */
	 void setzenKatalogInfo(KatalogIO katalog){
		// This repeats the constructors' rule that the catalog information is never null.
		Assert.isNotNull(katalog, this.getClass()+":setzenKatalogInfo:katalog");
		 m_KatalogInfo = katalog;
	 }

	/**
	 * This leaves name and catalog null. It only serves as the empty target that clone hands to
	 * kopieren, which fills every field.
	 */
	protected ProjektWO() {
		super();
	}

	/**
	 * Kopiert die Daten dieses Projekts in das Zielobjekt.
	 * Version und Attribute werden geklont, die Mitarbeiter in eine neue Liste übernommen.
	 * @param ziel Das Objekt, das mit den Daten gefuellt wird.
	 * @return Das Zielobjekt.
	 */
	protected ProjektWO kopieren(ProjektWO ziel) {
		// The base class fields are copied first, then the fields of this class.
		super.kopieren(ziel);
		// Strings, dates, numbers and the catalog information are shared references, so the copy
		// and the original hold the same Date objects.
		ziel.m_Name = m_Name;
		ziel.m_Bezeichnung = m_Bezeichnung;
		ziel.m_Anlagedatum = m_Anlagedatum;
		ziel.m_Projektstart = m_Projektstart;
		ziel.m_Projektende = m_Projektende;
		ziel.m_Basisjahr = m_Basisjahr;
		ziel.m_Nutzungsdauer = m_Nutzungsdauer;
		ziel.m_Berechnungsjahre = m_Berechnungsjahre;
		ziel.m_Zinssatz = m_Zinssatz;
		ziel.m_Projektleiter = m_Projektleiter;
		ziel.m_Bearbeiter = m_Bearbeiter;
		ziel.m_NotizId = m_NotizId;
		ziel.m_Abzinsung = m_Abzinsung;
		ziel.m_KatalogInfo = m_KatalogInfo;

		// A missing current version stays null in the copy, otherwise it is cloned.
		ziel.m_AktuelleVersion = (m_AktuelleVersion == null) ? null
			: (VersionWO)m_AktuelleVersion.clone();

		// The attribute list clone copies the referenced attribute objects too, so attributes of
		// the copy can change without touching the original.
		ziel.m_Attribute = (ProjektattributWOListe)m_Attribute.clone();
		
		// The copy gets its own list, so adding or removing staff there leaves the original list
		// unchanged. The ProjektmitarbeiterIO entries themselves are shared.
		ProjektmitarbeiterIOListe liste = new ProjektmitarbeiterIOListe();
		for(int i=0; i<m_Mitarbeiter.holenAnzahl(); i++) {
			liste.hinzufuegen(m_Mitarbeiter.holenProjektmitarbeiterInfo(i));
		}
		
		ziel.m_Mitarbeiter = liste;
		return ziel;
	}

	/**
	 * The copy carries over the id and the change time through kopieren, so it stands for the same
	 * record.
	 */
	public Object clone() {
		return kopieren(new ProjektWO());
	}

	/**
	 * This is for a project without id and change time. Name and catalog are required, and
	 * everything else starts null or as an empty list.
	 */
	public ProjektWO(String name, KatalogIO katalog) {
		super();
		Assert.isNotNull(name, this.getClass() + ":name");
		Assert.isNotNull(katalog, this.getClass() + ":katalog");
		m_Name = name;
		m_KatalogInfo = katalog;
	}

	/**
	 * This is for a project with id and change time. It has the same null rules for name and
	 * catalog.
	 */
	public ProjektWO(Integer id, Date aenderungszeit, String name,
		KatalogIO katalog) {
		super(id, aenderungszeit);
		Assert.isNotNull(name, this.getClass() + ":name");
		Assert.isNotNull(katalog, this.getClass() + ":katalog");
		m_Name = name;
		m_KatalogInfo = katalog;
	}
	
	/**
	 * Methode zum Holen des Projektnamens.
	 * @return Der Name des Projekts.
	 */
	public String holenName() {
		return m_Name;
	}

	/**
	 * Methode zum Holen einer Information über den verwendeten Kriterienkatalog.
	 * @return Die Kriterienkatalog-Information.
	 */
	public KatalogIO holenKriterienkatalogInfo() {
		return m_KatalogInfo;
	}
	
	/**
	 * Methode zum Holen der Bezeichnung des Projekts.
	 * @return Die Bezeichnung des Projekts.
	 */
	public String holenBezeichnung() {
		return m_Bezeichnung;
	}

	/**
	 * Methode zum Holen des Anlagedatums des Projekts.
	 * @return Das Anlagedatum des Projekts.
	 */
	public Date holenAnlagedatum() {
		return m_Anlagedatum;
	}

	/**
	 * Methode zum Holen des Startdatums des Projekts.
	 * @return Das Startdatum des Projekts.
	 */
	public Date holenProjektstart() {
		return m_Projektstart;
	}

	/**
	 * Methode zum Holen des (geplanten) Endedatums des Projekts.
	 * @return Das Endedatum des Projekts.
	 */
	public Date holenProjektende() {
		return m_Projektende;
	}

	/**
	 * Methode zum Holen des gespeicherten Basisjahres des Projekts.
	 * @return Das Basisjahr des Projekts.
	 */
	public Integer holenBasisjahr() {
		return m_Basisjahr;
	}

	/**
	 * Methode zum Holen der Nutzungsdauer des Projekts in Jahren.
	 * @return Nutzungsdauer.
	 */
	public Integer holenNutzungsdauer() {
		return m_Nutzungsdauer;
	}

	/**
	 * Methode zum Holen der berechneten Jahre des Projekts.
	 * @return Berechnungsjahre.
	 */
	public Integer holenBerechnungsjahre() {
		return m_Berechnungsjahre;
	}

	/**
	 * Methode um den Zinssatz des Projekts zu bekommen.
	 * @return Zinssatz in Prozent.
	 */
	public BigDecimal holenZinssatz() {
		return m_Zinssatz;
	}

	/**
	 * Methode um die Information über die Contollinganwendung der Kennwerte zu bekommen.
	 * @return true, falls das Controlling-Ergebnis unter Anwendung der Abzinsung berechnet wurde, sonst false.
	 */
	public boolean istAbzinsung() {
		// This fails if the setting was never set or was set to null, and it unboxes only after
		// that check. Use holenAbzinsung when null is possible.
		Assert.isNotNull(m_Abzinsung, this.getClass()+":istAbzinsung:m_Abzinsung");
		return m_Abzinsung;
	}

	/**
	 * Methode um die Abzinsungs-Einstellung des Projekts zu bekommen.
	 * @return true, falls das Controlling-Ergebnis unter Anwendung der Abzinsung berechnet wurde,
	 * 			false, falls nicht,
	 * 			null, falls der Parameter nicht existiert.
	 */
	public Boolean holenAbzinsung() {
		return m_Abzinsung;
	}

	
	/**
	 * Methode um die Attribute des Projekts zu bekommen.
	 * @return Attribute des Projekts.
	 */
	public ProjektattributWOListe holenProjektattribute() {
		// This returns the held list, not a copy, so changes to it act on the project. It is never
		// null, because the field starts filled and the setter replaces null.
		return m_Attribute;
	}

	/**
	 * Methode um den Namen des Projektleiters zu bekommen.
	 * @return Projektleiter (Text).
	 */
	public String holenProjektleiter() {
		return m_Projektleiter;
	}

	/**
	 * Methode um den Namen des Bearbeiters vom Projekt zu bekommen.
	 * @return Bearbeiter (Text).
	 */
	public String holenBearbeiter() {
		return m_Bearbeiter;
	}
	
	/**
	 * Methode um den Verweis auf die Notiz zum Projekt zu bekommen.
	 * @return Notiz-ID.
	 */
	public Integer holenNotizId () {
		return m_NotizId;
	}

	/**
	 * Methode um die Liste der zum Projekt gehörenden Mitarbeiter zu bekommen.
	 * @return Mitarbeiter (ProjektmitarbeiterIO-Objekte).
	 */
	public ProjektmitarbeiterIOListe holenMitarbeiter() {
		// This returns the held list, not a copy. It is never null, for the same reason as the
		// attributes.
		return m_Mitarbeiter;
	}

	/**
	 * Methode um die aktuelle Version des Projekts zu bekommen.
	 * @return Die aktuelle Version.
	 */
	public VersionWO holenAktuelleVersion() {
		return m_AktuelleVersion;
	}

	/**
	 * Methode um die aktuelle Version des Projekts zu setzen.
	 * @param Version des Projekts, die aktuell ist.
	 */
	public void setzenAktuelleVersion(VersionWO version) {
		// Null is accepted here, and a copy then has no current version either.
		m_AktuelleVersion = version;
	}

	/**
	 * Methode um die Bezeichnung des Projekts zu setzen.
	 * @param Beschreibung des Projekts.
	 */
	public void setzenBezeichnung(String bezeichnung) {
		m_Bezeichnung = bezeichnung;
	}

	/**
	 * Methode um das Anlagedatum des Projekts zu setzen.
	 * @param Anlagedatum des Projekts.
	 */
	public void setzenAnlagedatum(Date anlageDatum) {
		m_Anlagedatum = anlageDatum;
	}

	/**
	 * Methode um das Startdatum des Projekts zu setzen.
	 * @param Startdatum des Projekts.
	 */
	public void setzenProjektstart(Date projektstart) {
		m_Projektstart = projektstart;
	}

	/**
	 * Methode um das Endedatum des Projekts zu setzen.
	 * @param Endedatum des Projekts.
	 */
	public void setzenProjektende(Date projektende) {
		m_Projektende = projektende;
	}

	/**
	 * Methode um das Basisjahr des Projekts zu setzen.
	 * @param Basisjahr des Projekts.
	 */
	public void setzenBasisjahr(Integer basisjahr) {
		m_Basisjahr = basisjahr;
	}

	/**
	 * Methode um die Nutzungsdauer des Projekts zu setzen.
	 * @param Nutzungsdauer des Projekts.
	 */
	public void setzenNutzungsdauer(Integer nutzungsdauer) {
		m_Nutzungsdauer = nutzungsdauer;
	}

	/**
	 * Methode um die Jahre, die Bestandteil der betrachteten Berechnung sind, zu setzen.
	 * @param Berechnungsjahre des Projekts.
	 */
	public void setzenBerechnungsjahre(Integer berechnungsjahre) {
		m_Berechnungsjahre = berechnungsjahre;
	}
	
	/**
	 * Methode um den Zinssatz zu setzen.
	 * @param Zinssatz des Projekts.
	 */
	public void setzenZinssatz(BigDecimal zinssatz) {
		m_Zinssatz = zinssatz;
	}

	/**
	 * Methode um die Information über die Contollinganwendung der Kennwerte zu setzen.
	 * @param Wert, ob das Controlling-Ergebnis unter Anwendung der Abzinsung berechnet wurde.
	 */
	public void setzenAbzinsung(Boolean abzinsung) {
		m_Abzinsung = abzinsung;
	}

	/**
	 * Methode um den Name des Projektleiters zu setzen.
	 * @param Projektleiter (Text) des Projekts.
	 */
	public void setzenProjektleiter(String projektleiter) {
		m_Projektleiter = projektleiter;
	}

	/**
	 * Methode um den Name des Bearbeiters des Projekts zu setzen.
	 * @param Bearbeiter (Text) des Projekts.
	 */
	public void setzenBearbeiter(String bearbeiter) {
		m_Bearbeiter = bearbeiter;
	}
	
	/**
	 * Methode um den Verweis auf die Notiz zum Projekt zu setzen.
	 * @param Notiz-ID.
	 */
	public void setzenNotizId (Integer id) {
		m_NotizId = id;
	}

	/**
	 * Methode um die Projektattibute zu setzen.
	 * Hinweis: Null setzt eine leere Liste von Attributen.
	 * @param Liste der Projektattributte.
	 */
	public void setzenProjektattribute(ProjektattributWOListe attribute) {
		// Null is replaced by an empty list, so holenProjektattribute never returns null and
		// kopieren can always clone the list.
		if (attribute == null) {
			m_Attribute = new ProjektattributWOListe();	
		}
		else {	
			m_Attribute = attribute;	
		}
	}

	/**
	 * Methode zum Setzen des Projektmitarbeiter-Liste.
	 * Hinweis: Null setzt eine leere Liste der Mitarbeiter.
	 */
	public void setzenMitarbeiter(ProjektmitarbeiterIOListe mitarbeiter) {
		// Null is replaced by an empty list, so holenMitarbeiter never returns null and the copy
		// loop in kopieren always has a list to read.
		if (mitarbeiter == null) {
			m_Mitarbeiter = new ProjektmitarbeiterIOListe();
		}
		else {
			m_Mitarbeiter = mitarbeiter;
		}
	}
}
