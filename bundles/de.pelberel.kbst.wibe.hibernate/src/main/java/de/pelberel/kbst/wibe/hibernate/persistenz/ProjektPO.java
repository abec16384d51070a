/*
 * Holds the column values of one project record in nullable fields and hands them out as a
 * key-value map for persistence. The full constructor checks the id and the new change time and
 * then copies every argument into the matching field. The other setters and the no-argument
 * constructor do no checks. getProperties turns the fields into column-named entries. The discount
 * flag is kept as a Boolean but can be read and written either as the characters '1' and '0' or
 * directly as a Boolean.
 */
package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

public class ProjektPO implements Persistable {

	private Integer m_ProjektId = null;

	private String m_Name = null;

	private Integer m_KatalogId = null;
	
	private String m_Bezeichnung = null;
	
	private Date m_Anlage = null;
	
	private Date m_Start = null;
	
	private Date m_Ende = null;
	
	private Integer m_Basisjahr = null;
	
	private Integer m_Nutzungsdauer = null;
	
	private Integer m_Berechnungsjahre = null;

	private BigDecimal m_Zinssatz = null;
	
	private Boolean m_Abzinsung = null;
	
	private String m_Projektleiter = null;
	
	private String m_Bearbeiter = null;
	
	private Integer m_NotizId=null;
	
	private Integer m_AktuelleVersionId=null;

	private Date m_AenderungszeitAlt=null;
	
	private Date m_AenderungszeitNeu=null;
	
	/**
	 * Only Boolean.TRUE gives '1'; both FALSE and an unset (null) flag give '0', so a null flag
	 * becomes FALSE after passing through setAbzinsung(getAbzinsung()).
	 */
	public char getAbzinsung() {
		if (m_Abzinsung!=null && m_Abzinsung.equals(Boolean.TRUE)) {
			return '1';
		}
		else {
			return '0';
		}
	}

	/**
	 * Every character other than '1' (for example '0', 'J' or a blank) sets FALSE, so this setter
	 * never leaves the flag null.
	 */
	public void setAbzinsung(char abzinsung) {
		if (abzinsung=='1') {
			m_Abzinsung=Boolean.TRUE;
		} else {
			m_Abzinsung=Boolean.FALSE;
		}
	}

	public Date getAenderungszeitAlt() {
		return m_AenderungszeitAlt;
	}

	public void setAenderungszeitAlt(Date aenderungszeitAlt) {
		m_AenderungszeitAlt = aenderungszeitAlt;
	}

	public Date getAenderungszeitNeu() {
		return m_AenderungszeitNeu;
	}

	public void setAenderungszeitNeu(Date aenderungszeitNeu) {
		m_AenderungszeitNeu = aenderungszeitNeu;
	}

	public Integer getAktuelleVersionId() {
		return m_AktuelleVersionId;
	}

	public void setAktuelleVersionId(Integer aktuelleVersionId) {
		m_AktuelleVersionId = aktuelleVersionId;
	}

	public Date getAnlage() {
		return m_Anlage;
	}

	public void setAnlage(Date anlage) {
		m_Anlage = anlage;
	}

	public Integer getBasisjahr() {
		return m_Basisjahr;
	}

	public void setBasisjahr(Integer basisjahr) {
		m_Basisjahr = basisjahr;
	}

	public String getBearbeiter() {
		return m_Bearbeiter;
	}

	public void setBearbeiter(String bearbeiter) {
		m_Bearbeiter = bearbeiter;
	}

	public Integer getBerechnungsjahre() {
		return m_Berechnungsjahre;
	}

	public void setBerechnungsjahre(Integer berechnungsjahre) {
		m_Berechnungsjahre = berechnungsjahre;
	}

	public String getBezeichnung() {
		return m_Bezeichnung;
	}

	public void setBezeichnung(String bezeichnung) {
		m_Bezeichnung = bezeichnung;
	}

	public Date getEnde() {
		return m_Ende;
	}

	public void setEnde(Date ende) {
		m_Ende = ende;
	}

	public Integer getKatalogId() {
		return m_KatalogId;
	}

	public void setKatalogId(Integer katalogId) {
		m_KatalogId = katalogId;
	}

	public String getName() {
		return m_Name;
	}

	public void setName(String name) {
		m_Name = name;
	}

	public Integer getNotizId() {
		return m_NotizId;
	}

	public void setNotizId(Integer notizId) {
		m_NotizId = notizId;
	}

	public Integer getNutzungsdauer() {
		return m_Nutzungsdauer;
	}

	public void setNutzungsdauer(Integer nutzungsdauer) {
		m_Nutzungsdauer = nutzungsdauer;
	}

	public Integer getProjektId() {
		return m_ProjektId;
	}

	public void setProjektId(Integer projektId) {
		m_ProjektId = projektId;
	}

	public String getProjektleiter() {
		return m_Projektleiter;
	}

	public void setProjektleiter(String projektleiter) {
		m_Projektleiter = projektleiter;
	}

	public Date getStart() {
		return m_Start;
	}

	public void setStart(Date start) {
		m_Start = start;
	}

	public BigDecimal getZinssatz() {
		return m_Zinssatz;
	}

	public void setZinssatz(BigDecimal zinssatz) {
		m_Zinssatz = zinssatz;
	}
	
	/**
	 * Returns a new Date with the same millisecond value, so later changes to the caller's Date do
	 * not reach the copy; null stays null.
	 */
	protected Date erzeugeDatum(Date in) {
		return (in==null)?null:new Date(in.getTime());
	}

	/**
	 * Leaves every field null and skips the checks of the full constructor, so ids and change
	 * times must be set through the setters.
	 */
	public ProjektPO(){}
	
	public ProjektPO(
			Integer projektId,
			String name,
			Integer katalogid,
			String bezeichnung,
			Date anlagedatum,
			Date start,
			Date ende,
			Integer basisjahr,
			Integer nutzungsdauer,
			Integer berechnungsjahre,
			BigDecimal zinssatz,
			Boolean abzinsung,
			String projektleiter,
			String bearbeiter,
			Integer versionid,
			Integer notizId,
			Date aenderungszeit,
			Date aenderungszeitAlt
		){
		// The id must be non-null and greater than zero (0 or -3 fails the assertion); apart from
		// aenderungszeit, all other arguments may be null.
		Assert.isTrue(projektId!=null && projektId.intValue()>0,this.getClass()+":id>0");
		Assert.isNotNull(aenderungszeit,this.getClass()+":aenderungszeit");

		m_ProjektId = projektId;
		m_Name = name;
		m_KatalogId = katalogid;
		m_Bezeichnung = bezeichnung;
		m_Anlage = anlagedatum;
		m_Start = start;
		m_Ende = ende;
		m_Basisjahr = basisjahr;
		m_Nutzungsdauer = nutzungsdauer;
		m_Berechnungsjahre = berechnungsjahre;
		m_Zinssatz = zinssatz;
		m_Abzinsung  = abzinsung;
		m_Projektleiter = projektleiter;
		m_Bearbeiter = bearbeiter;
		m_AktuelleVersionId = versionid;
		m_NotizId = notizId;
		// The parameter order is easy to mix up: aenderungszeit comes before aenderungszeitAlt in
		// the signature and fills the new change time.
		m_AenderungszeitAlt = aenderungszeitAlt;
		m_AenderungszeitNeu = aenderungszeit;
		
	}
	/**
	 * Builds a fresh map on each call, with null fields included as null entries. Several keys
	 * differ from the field names: Anlage goes under ANLAGEDATUM, Start and Ende under STARTDATUM
	 * and ENDEDATUM, and the flag under ISTABZINSUNG as a Boolean rather than the '1'/'0'
	 * character.
	 */
	public Map getProperties() {
		HashMap properties = new HashMap();
		properties.put("PROJEKTID",m_ProjektId);
		properties.put("NAME",m_Name);
		properties.put("KATALOGID",m_KatalogId);
		properties.put("BEZEICHNUNG",m_Bezeichnung);
		properties.put("ANLAGEDATUM",m_Anlage);
		properties.put("STARTDATUM",m_Start);
		properties.put("ENDEDATUM",m_Ende);
		properties.put("BASISJAHR",m_Basisjahr);
		properties.put("NUTZUNGSDAUER",m_Nutzungsdauer);
		properties.put("BERECHNUNGSJAHRE",m_Berechnungsjahre);
		properties.put("ZINSSATZ",m_Zinssatz);
		properties.put("ISTABZINSUNG",m_Abzinsung);
		properties.put("PROJEKTLEITER",m_Projektleiter);
		properties.put("BEARBEITER",m_Bearbeiter);
		properties.put("NOTIZID",m_NotizId);
		properties.put("AKTUELLEVERSIONID",m_AktuelleVersionId);
		
		properties.put("AENDERUNGSZEIT_ALT",m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
		return properties;
	}

	/**
	 * @param abzinsung	TRUE, wenn das Projekt abgezinst wird
	 */
	public void setIstAbzinsung(Boolean abzinsung) {
		// Unlike setAbzinsung(char), this setter accepts null; getAbzinsung then reports '0' while
		// getProperties passes the null on.
		m_Abzinsung = abzinsung;
	}


}
