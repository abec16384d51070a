package de.pelberel.kbst.wibe.hibernate.persistenz;

import java.io.Serializable;

/**
 * Composite key value made of criterion id and year. Instances are compared by value, so two ids
 * with equal parts stand for the same row.
 */
public class MonetaerebewertungenId implements Serializable{

	private  Integer projektkriteriumid;

	private  Integer jahr;
	
	public MonetaerebewertungenId() {
		super();
	}

	public MonetaerebewertungenId(Integer pProjektkriteriumid, Integer pJahr) {
		this.projektkriteriumid = pProjektkriteriumid;
		this.jahr = pJahr;
	}

	/**
	 * @return the projektkriteriumid
	 */
	public Integer getProjektkriteriumid() {
		return projektkriteriumid;
	}

	/**
	 * @param pProjektkriteriumid the projektkriteriumid to set
	 */
	public void setProjektkriteriumid(Integer pProjektkriteriumid) {
		this.projektkriteriumid = pProjektkriteriumid;
	}

	/**
	 * @return the jahr
	 */
	public Integer getJahr() {
		return jahr;
	}

	/**
	 * @param pJahr the jahr to set
	 */
	public void setJahr(Integer pJahr) {
		this.jahr = pJahr;
	}

	/**
	 * Vergleicht ob das übergebene Objekt eine Instanz von MonetaerebewertungenId
	 * ist und dabei auch die gleiche Projektkriteriumsid und Jahr besitzt
	 * @param pOther
	 * @return
	 */
	public boolean equals(Object pOther ) {
		if ( (this == pOther ) ) return true;
		if ( (pOther == null ) ) return false;
		if ( !(pOther instanceof MonetaerebewertungenId) ) return false;
		MonetaerebewertungenId castOther = ( MonetaerebewertungenId ) pOther; 
		
		// Two null parts count as equal, and a null part never equals a set part.
		return ((this.getProjektkriteriumid()==null ? castOther.getProjektkriteriumid()==null : this.getProjektkriteriumid().equals(castOther.getProjektkriteriumid()))
				&& (this.getJahr()==null ? castOther.getJahr()==null : this.getJahr().equals(castOther.getJahr())));
	}

	@Override
	public int hashCode() {
		// Combines both parts as 17, then times 37 plus each value. For example, criterion 5 and
		// year 2000 give (17*37+5)*37+2000 = 25458. Both getters are unboxed here.
		int result = 17;
		
		result = 37 * result + this.getProjektkriteriumid();		
		result = 37 * result + this.getJahr();
		return result;
	}
	
}
