package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Speichert die Optionstexte für Nutzwert-Kriterien
 * 
 *
 */
public class OptionstextPO implements Persistable {

	/**
	 * Erzeugt ein NULL Objekt.
	 *
	 */
	public OptionstextPO() {
		// Every field is null, including the ids that the full constructor requires.
		super();
	}

	/**
	 * Erzeugt ein gültiges Objekt
	 * 
	 * @param id
	 * @param aenderungszeit
	 * @param faktorwert
	 * @param bemerkung
	 * @param kriteriumid
	 */
	public OptionstextPO(Integer id, Date aenderungszeit, Integer faktorwert,
			String bemerkung, Integer kriteriumid) {

		// The option text id and the criterion id are required. Factor and remark may be null.
		Assert.isNotNull(id, this.getClass() + ":OptionstextPO:id");
		Assert.isNotNull(kriteriumid, this.getClass() + ":OptionstextPO:kriteriumId");

		m_OptionstextId = id;
		// The single change time passed in is stored as the old change time. The new change time
		// stays null until setAenderungszeitNeu is called.
		m_AenderungszeitAlt = aenderungszeit;
		m_KriteriumId = kriteriumid;
		m_Faktor = faktorwert;
		// The bemerkung parameter is kept as the Bezeichnung, which is the option text itself.
		m_Bezeichnung = bemerkung;

	}

		public Map getProperties() {
		// The map is keyed by column name, and every key is present even when its value is null.
		Map properties = new HashMap();

		properties.put("OPTIONSTEXTID", m_OptionstextId);
		properties.put("KRITERIUMID", m_KriteriumId);
		properties.put("FAKTOR", m_Faktor);
		properties.put("BEZEICHNUNG", m_Bezeichnung);
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);

		return properties;
	}

	/**
	 * Gibt das alte Datum (vor Änderung durch den Nutzer) zurück.
	 * 
	 * @return
	 */
	public Date getAenderungszeitAlt() {
		return m_AenderungszeitAlt;
	}

	/**
	 * Setzt das aktuelle Datum (vor Änderung durch den Nutzer).
	 * 
	 * @param aenderungszeitAlt
	 */
	public void setAenderungszeitAlt(Date aenderungszeitAlt) {
		m_AenderungszeitAlt = aenderungszeitAlt;
	}

	/**
	 * Gibt das geänderte Datum zurück.
	 * 
	 * @return
	 */
	public Date getAenderungszeitNeu() {
		return m_AenderungszeitNeu;
	}

	/**
	 * Setzt das geänderte Datum.
	 * 
	 * @param aenderungszeitNeu
	 */
	public void setAenderungszeitNeu(Date aenderungszeitNeu) {
		m_AenderungszeitNeu = aenderungszeitNeu;
	}

	/**
	 * Gibt die Bemerkung bzw. den "Optionstext" zurück.
	 * 
	 * @return
	 */
	public String getBezeichnung() {
		return m_Bezeichnung;
	}

	/**
	 * Setzt die Bemerkung bzw. den "Optionstext".
	 * 
	 * @param bezeichnung
	 */
	public void setBezeichnung(String bezeichnung) {
		m_Bezeichnung = bezeichnung;
	}

	/**
	 * Gibt den Nutzwert des Optionstext-Kriteriums zurück.
	 * 
	 * @return
	 */
	public Integer getFaktor() {
		return m_Faktor;
	}

	/**
	 * Setzt den Nutzwert des Optionstext-Kriteriums.
	 * 
	 * @param faktor
	 */
	public void setFaktor(Integer faktor) {
		m_Faktor = faktor;
	}

	/**
	 * Gibt die Kriteriumsid zum Optionstext zurück.
	 * 
	 * @return
	 */
	public Integer getKriteriumId() {
		return m_KriteriumId;
	}

	/**
	 * Setzt die Kriteriumsid des Optionstextes.
	 * 
	 * @param kriteriumId
	 */
	public void setKriteriumId(Integer kriteriumId) {
		m_KriteriumId = kriteriumId;
	}

	/**
	 * Gibt die Optionstext-ID zurück.
	 * 
	 * @return
	 */
	public Integer getOptionstextId() {
		return m_OptionstextId;
	}

	/**
	 * Setzt die Optionstext-ID des Datenobjekts.
	 * 
	 * @param optionstextId
	 */
	public void setOptionstextId(Integer optionstextId) {
		m_OptionstextId = optionstextId;
	}

	private Integer m_OptionstextId = null;

	private Integer m_KriteriumId = null;

	private Integer m_Faktor = null;

	private String m_Bezeichnung = null;

	private Date m_AenderungszeitAlt = null;

	private Date m_AenderungszeitNeu = null;
}
