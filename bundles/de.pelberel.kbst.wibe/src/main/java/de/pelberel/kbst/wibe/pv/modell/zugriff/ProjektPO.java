/*
 * Holds one project as flat column values for the JDBC operations in this package. The constructor
 * copies them from a ProjektWO, turning dates into java.sql.Date and taking the old change time
 * from the ProjektWO and the new one from the caller. getProperties exposes the fields under the
 * column names and the AENDERUNGSZEIT_ALT/AENDERUNGSZEIT_NEU aliases. setProperties writes every
 * field back from such a map.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Enthaelt alle zur Persistierung notwendigen Daten fuer ein Projekt.
 * 
 * @model
 */
class ProjektPO implements Persistable {

	// @model
	private Integer m_ProjektId = null;
	// @model
	private String m_Name = null;
	// @model
	private Integer m_KatalogId = null;
	// @model
	private String m_Bezeichnung = null;
	// @model
	private Date m_Anlage = null;
	// @model
	private Date m_Start = null;
	// @model
	private Date m_Ende = null;
	// @model
	private Integer m_Basisjahr = null;
	// @model
	private Integer m_Nutzungsdauer = null;
	// @model
	private Integer m_Berechnungsjahre = null;
	// @model
	private BigDecimal m_Zinssatz = null;
	// @model
	private Boolean m_Abzinsung = null;
	// @model
	private String m_Projektleiter = null;
	// @model
	private String m_Bearbeiter = null;
	// @model
	private Integer m_NotizId = null;
	// @model
	private Integer m_AktuelleVersionId = null;
	// @model
	private Timestamp m_AenderungszeitAlt = null;
	// @model
	private Timestamp m_AenderungszeitNeu = null;

	/**
	 * @param in
	 *            java.util.Date moeglicherweise null
	 * @return ein neues java.sql.Date aus dem initialisierten java.util.Date, wenn in null ist, dann wird null
	 *         zurueckgegeben
	 */
	protected Date erzeugeDatum(java.util.Date in) {
		// A null input gives null. Otherwise the millisecond value is copied into a new
		// java.sql.Date.
		return in == null ? null : new Date(in.getTime());
	}

	/**
	 * Initialisiert die Attribute aus <i>pwo</i>
	 * 
	 * @param pwo
	 *            Projekt
	 * @pre ProjektWO,KriterienkatalogIO != null
	 */
	private void setzenAttribute(ProjektWO pwo) {
		// Both asserts run before any field is set, so a failed check leaves every field at null.
		Assert.isNotNull(pwo, this.getClass() + ":setzenAttribute:pwo");
		Assert.isNotNull(pwo.holenKriterienkatalogInfo(), this.getClass() + "setzenAttribute:holenKriterienkatalogInfo()");
		this.m_ProjektId = pwo.holenID();
		this.m_Name = pwo.holenName();
		this.m_KatalogId = pwo.holenKriterienkatalogInfo().holenID();
		this.m_Bezeichnung = pwo.holenBezeichnung();
		this.m_Anlage = this.erzeugeDatum(pwo.holenAnlagedatum());
		this.m_Start = this.erzeugeDatum(pwo.holenProjektstart());
		this.m_Ende = this.erzeugeDatum(pwo.holenProjektende());
		this.m_Basisjahr = pwo.holenBasisjahr();
		this.m_Nutzungsdauer = pwo.holenNutzungsdauer();
		this.m_Berechnungsjahre = pwo.holenBerechnungsjahre();
		this.m_Zinssatz = pwo.holenZinssatz();
		this.m_Abzinsung = pwo.holenAbzinsung();
		this.m_Projektleiter = pwo.holenProjektleiter();
		this.m_Bearbeiter = pwo.holenBearbeiter();
		// The project must have a current version, because its ID is read without a null check.
		this.m_AktuelleVersionId = pwo.holenAktuelleVersion().holenID();
		this.m_NotizId = pwo.holenNotizId();
		// This old change time becomes AENDERUNGSZEIT_ALT, the value compared against the stored
		// row in the UPDATE and DELETE conditions. The ProjektWO must carry a change time.
		this.m_AenderungszeitAlt = new Timestamp(pwo.holenAenderungszeit().getTime());
	}

	/**
	 * Initialisiert vom ProjektWO alle relevanten Inhalte, ansonsten wird die ID <i>id</i> und die Aenderungszeit <i>
	 * aenderungszeit </i> gesetzt.
	 * 
	 * @param pwo
	 *            Projekt
	 * @param id
	 *            ID
	 * @param aenderungszeit
	 *            Aenderungszeit des Projekt
	 * @pre id,aenderungszeit != null
	 */
	ProjektPO(ProjektWO pwo, Integer id, Timestamp aenderungszeit) {
		// The id must be non-null and positive. For example, an id of 0 fails here.
		Assert.isTrue(id != null && id.intValue() > 0, this.getClass() + ":id>0");
		Assert.isNotNull(aenderungszeit, this.getClass() + ":aenderungszeit");
		// This must run before the next line. setzenAttribute writes m_ProjektId from pwo, and the
		// explicit id then overrides it.
		this.setzenAttribute(pwo);
		this.m_ProjektId = id;
		// Only this constructor sets the new change time, because setzenAttribute leaves it unset.
		this.m_AenderungszeitNeu = aenderungszeit;
	}

	/**
	 * @see Persistable#getProperties()
	 */
	public Map getProperties() {
		// Each call builds a new map. Later changes to the returned map do not reach the fields.
		Map werte = new HashMap();
		werte.put("PROJEKTID", this.m_ProjektId);
		werte.put("NAME", this.m_Name);
		werte.put("KATALOGID", this.m_KatalogId);
		werte.put("BEZEICHNUNG", this.m_Bezeichnung);
		werte.put("ANLAGEDATUM", this.m_Anlage);
		werte.put("STARTDATUM", this.m_Start);
		werte.put("ENDEDATUM", this.m_Ende);
		werte.put("BASISJAHR", this.m_Basisjahr);
		werte.put("NUTZUNGSDAUER", this.m_Nutzungsdauer);
		werte.put("BERECHNUNGSJAHRE", this.m_Berechnungsjahre);
		werte.put("ZINSSATZ", this.m_Zinssatz);
		werte.put("ISTABZINSUNG", this.m_Abzinsung);
		werte.put("PROJEKTLEITER", this.m_Projektleiter);
		werte.put("BEARBEITER", this.m_Bearbeiter);
		werte.put("NOTIZID", this.m_NotizId);
		werte.put("AKTUELLEVERSIONID", this.m_AktuelleVersionId);
		// Both change times are always included, so the old time can sit in the WHERE condition
		// while the new time is written to the row.
		werte.put("AENDERUNGSZEIT_ALT", this.m_AenderungszeitAlt);
		werte.put("AENDERUNGSZEIT_NEU", this.m_AenderungszeitNeu);
		return werte;
	}

	/**
	 * @param map
	 *            Projekt
	 * @see Persistable#setProperties(Map)
	 * @pre map != null
	 */
	public void setProperties(Map map) {
		// Every field is overwritten, so a key missing from the map sets that field to null. The
		// casts are strict. For example, a java.sql.Timestamp under ANLAGEDATUM throws
		// ClassCastException, because Timestamp is not a java.sql.Date.
		Assert.isNotNull(map, this.getClass() + ":setProperties:properties");
		this.m_ProjektId = (Integer) map.get("PROJEKTID");
		this.m_Name = (String) map.get("NAME");
		this.m_KatalogId = (Integer) map.get("KATALOGID");
		this.m_Bezeichnung = (String) map.get("BEZEICHNUNG");
		this.m_Anlage = (Date) map.get("ANLAGEDATUM");
		this.m_Start = (Date) map.get("STARTDATUM");
		this.m_Ende = (Date) map.get("ENDEDATUM");
		this.m_Basisjahr = (Integer) map.get("BASISJAHR");
		this.m_Nutzungsdauer = (Integer) map.get("NUTZUNGSDAUER");
		this.m_Berechnungsjahre = (Integer) map.get("BERECHNUNGSJAHRE");
		this.m_Zinssatz = (BigDecimal) map.get("ZINSSATZ");
		this.m_Abzinsung = (Boolean) map.get("ISTABZINSUNG");
		this.m_Projektleiter = (String) map.get("PROJEKTLEITER");
		this.m_Bearbeiter = (String) map.get("BEARBEITER");
		this.m_NotizId = (Integer) map.get("NOTIZID");
		this.m_AktuelleVersionId = (Integer) map.get("AKTUELLEVERSIONID");
		this.m_AenderungszeitAlt = (Timestamp) map.get("AENDERUNGSZEIT_ALT");
		this.m_AenderungszeitNeu = (Timestamp) map.get("AENDERUNGSZEIT_NEU");
	}
}
