package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.HashMap;
import java.util.Map;

/**
 * One text part of a note. It is identified by note id and part id through NotizenteileId.
 */
public class NotizTeilPO implements Persistable {

	/**
	 * The id stays null here, and getProperties reads it without a check.
	 */
	public NotizTeilPO(){}
	
	/**
	 * Gibt den Text der NotizTeil zurück
	 * @return
	 */
	public String getText() {
		return m_Text;
	}
	
	/**
	 * Setzt den Text der NotizTeil
	 * @param text
	 */
	public void setText(String text) {
		m_Text = text;
	}


	private NotizenteileId id = null;
	private String m_Text = null;
	
	/**
	 * Erzeugt ein Objekt der NotizTeilPO mit alle erlaubten Attributen
	 * @param pNotizId
	 * @param pTeilId
	 * @param text
	 */
	public NotizTeilPO(Integer pNotizId,Integer pTeilId,String text){
		
		// Neither id part is checked, and either may be null.
		this.id = new NotizenteileId(pNotizId, pTeilId);
		m_Text = text;
		
	}
	
	@Override
	public Map getProperties() {
		HashMap properties = new HashMap();
		// NOTIZID here matches the NOTIZID key used by NotizPO and ProjektPO.
		properties.put("NOTIZID",id.getNotizid());
		properties.put("TEILID",id.getTeilid());
		properties.put("TEXT",m_Text);
		return properties;
	}

	/**
	 * gibt die ID zurück
	 * @return id
	 */
	public NotizenteileId getId() {
		return this.id;
	}

	/**
	 * Setzt die ID
	 * @param pId
	 */
	public void setId(NotizenteileId pId) {
		this.id = pId;
	}


}
