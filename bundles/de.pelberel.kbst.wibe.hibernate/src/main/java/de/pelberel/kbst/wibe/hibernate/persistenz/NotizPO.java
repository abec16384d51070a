package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Note header holding only the note id and its two change times. The note text itself is kept in
 * NotizTeilPO rows under the same note id.
 */
public class NotizPO implements Persistable {

	private Integer m_NotizId=null;
	
	/**
	 * All fields stay null until set.
	 */
	public NotizPO(){}

	/**
	 * Erzeugt eine Notiz mit allen erlaubten Parametern
	 * @param notizId	Pflicht
	 * @param aenderungszeitAlt	NULL möglich
	 * @param aenderungszeitNeu	Pflicht
	 */
	public NotizPO(Integer notizId,Date aenderungszeitAlt,Date aenderungszeitNeu){
		// No checks are made here. The marks Pflicht and NULL möglich describe what callers must
		// supply.
		m_NotizId=notizId;
		m_AenderungszeitAlt=aenderungszeitAlt;
		m_AenderungszeitNeu=aenderungszeitNeu;
	}
	
	/**
	 * Erzeugt eine Notiz mit nur der NotizID
	 * @param notizId
	 */
	public NotizPO(Integer notizId){
		// Both change times stay null with this constructor.
		m_NotizId=notizId;
	}
	
	/**
	 * Erzeugt eine Map der gesetzten Parameter
	 */
	@Override
	public Map getProperties() {
		// All three keys are always present, with null values where a field is unset.
		HashMap properties = new HashMap();
		properties.put("NOTIZID",m_NotizId);
		properties.put("AENDERUNGSZEIT_ALT",m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU",m_AenderungszeitNeu);
		return properties;
	}
	
	/**
	 * Gibt das Datum "vor Bearbeitung" zurück
	 * @return m_AenderungszeitAlt
	 */
	public Date getAenderungszeitAlt() {
		return m_AenderungszeitAlt;
	}
	
	/**
	 * Setzt das Änderungsdatum vor Bearbeitung
	 * @param aenderungszeitAlt
	 */
	public void setAenderungszeitAlt(Date aenderungszeitAlt) {
		m_AenderungszeitAlt = aenderungszeitAlt;
	}
	
	/**
	 * Gibt das Änderungsdatum nach der Bearbeitung zurück
	 * @return
	 */
	public Date getAenderungszeitNeu() {
		return m_AenderungszeitNeu;
	}
	
	/**
	 * Setzt das Änderungsdatum nach Bearbeitung
	 * @param aenderungszeitNeu
	 */
	public void setAenderungszeitNeu(Date aenderungszeitNeu) {
		m_AenderungszeitNeu = aenderungszeitNeu;
	}
	
	
	private Date m_AenderungszeitAlt=null;

	private Date m_AenderungszeitNeu=null;

	/**
	 * Gibt die ID der Notiz zurück
	 * @return m_NotizId
	 */
	public Integer getNotizId() {
		return m_NotizId;
	}

	/**
	 * Setzt die Notiz ID
	 * @param notizId
	 */
	public void setNotizId(Integer notizId) {
		m_NotizId = notizId;
	}

	
}
