package de.pelberel.kbst.wibe.hibernate.persistenz;

import java.io.Serializable;

/**
 * Composite key made of note id and part id. It has value semantics, like MonetaerebewertungenId.
 */
public class NotizenteileId implements Serializable {

	private Integer notizid;

	private Integer teilid;

	public NotizenteileId() {
		super();
	}

	public NotizenteileId(Integer pNotizid, Integer pTeilid) {
		notizid = pNotizid;
		teilid = pTeilid;
	}

	/**
	 * @return the notizId
	 */
	public Integer getNotizid() {
		return notizid;
	}

	/**
	 * @param pNotizid
	 *            the notizId to set
	 */
	public void setNotizid(Integer pNotizid) {
		this.notizid = pNotizid;
	}

	/**
	 * @return the teilId
	 */
	public Integer getTeilid() {
		return teilid;
	}

	/**
	 * @param pTeilid
	 *            the teilId to set
	 */
	public void setTeilid(Integer pTeilid) {
		this.teilid = pTeilid;
	}

	/**
	 * Vergleicht ob das übergebene Objekt eine Instanz von NotizenteileId ist
	 * und dabei auch die gleiche Notiz und Teil-Id besitzt wie das
	 * NotizenteileId-Objekt mit dem equals aufgerufen wird.
	 * 
	 * @param pOther
	 * @return
	 */
	public boolean equals(Object pOther) {

		if ((this == pOther))
			return true;
		if ((pOther == null))
			return false;
		if (!(pOther instanceof NotizenteileId))
			return false;
		NotizenteileId castOther = (NotizenteileId) pOther;

		// A null part equals only another null part.
		return ((this.getNotizid() == null ? castOther.getNotizid() == null
				: this.getNotizid().equals(castOther.getNotizid())) && (this
				.getTeilid() == null ? castOther.getTeilid() == null
				: this.getTeilid().equals(castOther.getTeilid())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Uses the same 17 and 37 scheme as MonetaerebewertungenId. For example, note 2 and part 3
		// give (17*37+2)*37+3 = 23350.
		result = 37 * result + this.getNotizid().intValue();
		result = 37 * result + this.getTeilid().intValue();
		return result;
	}
}
