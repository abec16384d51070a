/*
 * Holds one user account: id, login name, password, first and last name, four role flags and old
 * and new change timestamps. Each role flag can be reached four ways: a Boolean getter, a Boolean
 * setter and a '1'/'0' char getter/setter pair, all working on the same field. getProperties
 * copies every field, the password included, into a new map with upper-case keys.
 */
package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BenutzerPO implements Persistable {
	private Integer m_BenutzerId = null;

	private String  m_Anmeldename = null;
	
	private String m_Kennwort = null;

	private String m_Vorname = null;

	private String m_Nachname = null;

	/**
	 * The role flags start as FALSE, so a user built with the no-argument constructor has no
	 * roles; the full constructor can overwrite them with null.
	 */
	private Boolean m_istWiBeBeauftragter = Boolean.FALSE;
	
	private Boolean m_istProjektleiter= Boolean.FALSE;
	
	private Boolean m_istController= Boolean.FALSE;
	
	private Boolean m_istKatalogautor= Boolean.FALSE;
	
	private Date m_AenderungszeitAlt = null;

	private Date m_AenderungszeitNeu = null;

	public BenutzerPO() {
	}

	/**
	 * Takes the new timestamp before the old one, and the four role Booleans in the order
	 * WiBe-Beauftragter, Projektleiter, Controller, Katalogautor. No argument is checked.
	 */
	public BenutzerPO(Integer id, String anmeldename, String kennwort, String vorname, String nachname,
			Boolean istWiBeB, Boolean istProjL, Boolean istCon, Boolean istKatA, Date aenderungszeit, Date aenderungszeitAlt) {
		m_BenutzerId = id;
		m_AenderungszeitAlt = aenderungszeitAlt;
		m_AenderungszeitNeu = aenderungszeit;
		m_Anmeldename = anmeldename;
		m_Kennwort = kennwort;
		m_Vorname = vorname;
		m_Nachname = nachname;
		m_istWiBeBeauftragter = istWiBeB;
		m_istProjektleiter = istProjL;
		m_istController = istCon;
		m_istKatalogautor = istKatA;
	}


	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.basis.Persistable#getProperties()
	 */
	public Map getProperties() {
		// All eleven keys are present even when their values are null; the insertion order has no
		// effect because a HashMap keeps no order.
		Map properties = new HashMap();

		properties.put("BENUTZERID",m_BenutzerId);
		properties.put("ANMELDENAME", m_Anmeldename);
		properties.put("KENNWORT", m_Kennwort);
		properties.put("NACHNAME", m_Nachname);
		properties.put("VORNAME", m_Vorname);
		properties.put("ISTWIBEBEAUFTRAGTER", m_istWiBeBeauftragter);
		properties.put("ISTPROJEKTLEITER", m_istProjektleiter);
		properties.put("ISTCONTROLLER", m_istController);
		properties.put("ISTKATALOGAUTOR", m_istKatalogautor);
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);

		return properties;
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

	public String getAnmeldename() {
		return m_Anmeldename;
	}

	public void setAnmeldename(String anmeldename) {
		m_Anmeldename = anmeldename;
	}

	public Integer getBenutzerId() {
		return m_BenutzerId;
	}

	public void setBenutzerId(Integer benutzerId) {
		m_BenutzerId = benutzerId;
	}

	/**
	 * null and FALSE both give '0', so the char form cannot tell an unset flag from a false one.
	 */
	public char getM_istController() {
		if (m_istController != null && m_istController.equals(Boolean.TRUE))
			return '1';
		else
			return '0';
	}

	/**
	 * Anything other than '1' stores FALSE; only the Boolean setter can store null.
	 */
	public void setM_istController(char controller) {
		if (controller == '1')
			m_istController = Boolean.TRUE;
		else
			m_istController = Boolean.FALSE;	
	}

	public char getM_istKatalogautor() {
		if (m_istKatalogautor != null && m_istKatalogautor.equals(Boolean.TRUE))
			return '1';
		else
			return '0';
	}

	public void setM_istKatalogautor(char katalogautor) {
		if (katalogautor == '1')
			m_istKatalogautor = Boolean.TRUE;
		else
			m_istKatalogautor = Boolean.FALSE;	
	}

	public char getM_istProjektleiter() {
		if (m_istProjektleiter != null && m_istProjektleiter.equals(Boolean.TRUE))
			return '1';
		else
			return '0';
	}

	public void setM_istProjektleiter(char projektleiter) {
		if (projektleiter == '1')
			m_istProjektleiter = Boolean.TRUE;
		else
			m_istProjektleiter = Boolean.FALSE;
	}

	public char getM_istWiBeBeauftragter() {
		
		// Compares by reference with the Boolean.TRUE constant, which the char setter and the
		// field default both store; null gives '0'.
		return (m_istWiBeBeauftragter == Boolean.TRUE)?'1':'0'; 
	}

	public void setM_istWiBeBeauftragter(char wiBeBeauftragter) {
		if (wiBeBeauftragter == '1')
			m_istWiBeBeauftragter = Boolean.TRUE;
		else
			m_istWiBeBeauftragter = Boolean.FALSE;
	}

	public String getKennwort() {
		return m_Kennwort;
	}

	public void setKennwort(String kennwort) {
		m_Kennwort = kennwort;
	}

	public String getNachname() {
		return m_Nachname;
	}

	public void setNachname(String nachname) {
		m_Nachname = nachname;
	}

	public String getVorname() {
		return m_Vorname;
	}

	public void setVorname(String vorname) {
		m_Vorname = vorname;
	}

	/**
	 * Returns the stored Boolean unchanged, so unlike the char getter it can yield null once the
	 * full constructor or a Boolean setter has received null.
	 */
	public Boolean getIstWiBeBeauftragter(){
		return m_istWiBeBeauftragter;
	}

	public Boolean getIstProjektleiter(){
		return m_istProjektleiter;
	}

	public Boolean getIstController(){
		return m_istController;
	}

	public Boolean getIstKatalogautor(){
		return m_istKatalogautor;
	}

	public void setIstController(Boolean istController) {
		m_istController = istController;
	}

	public void setIstKatalogautor(Boolean istKatalogautor) {
		m_istKatalogautor = istKatalogautor;
	}

	public void setIstProjektleiter(Boolean istProjektleiter) {
		m_istProjektleiter = istProjektleiter;
	}

	/**
	 * Accepts null, which every char getter reports as '0'.
	 */
	public void setIstWiBeBeauftragter(Boolean istWibeBeauftragter) {
		m_istWiBeBeauftragter = istWibeBeauftragter;
	}

}
