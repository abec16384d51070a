/*
 * Carries one project criterion between a ProjektkriteriumWO and the table PROJEKTKRITERIEN as a
 * map keyed by column names. setzenAttribute derives the rating type and worksheet id from the
 * work object's class. The constructors add a checked id and the alternative id for an existing
 * criterion. getProperties and setProperties move the eight fields to and from column keys,
 * keeping the old and new change times apart.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.QualitativesProjektkriteriumWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class ProjektkriteriumPO implements Persistable {

	private Integer 	m_ProjektkriteriumId = null;
	private Integer 	m_KatalogkriteriumId = null;	
	private Integer 	m_AlternativeId = null;	
	private Integer 	m_NotizId = null;
	private Integer 	m_BewertungstypId = null;
	private Integer 	m_RechenblattId = null;
	
	private Timestamp 	m_AenderungszeitAlt 	= null;
	private Timestamp 	m_AenderungszeitNeu 	= null;
	
	/**
	 * A MonetaeresProjektkriteriumWO gives type MONETAER and its worksheet id. A
	 * QualitativesProjektkriteriumWO gives type QUALITATIV and a null worksheet id. Any other
	 * class leaves both fields unchanged, which is null for a new object.
	 */
	private void setzenAttribute(ProjektkriteriumWO pwo, Timestamp aenderungszeit){
		Assert.isNotNull(pwo,getClass()+":pwo");
		Assert.isNotNull(aenderungszeit,getClass()+":aenderungszeit");
		// Checked first because holenID() is called on the catalogue criterion below.
		Assert.isNotNull(pwo.holenKatalogkriterium(),getClass()+":holenKatalogkriterium()");
		
		m_ProjektkriteriumId = pwo.holenID();
		m_KatalogkriteriumId = pwo.holenKatalogkriterium().holenID();
		m_NotizId = pwo.holenNotizID();
		if(pwo instanceof MonetaeresProjektkriteriumWO){
			m_BewertungstypId = FachlicheUnterstuetzung.MONETAER;
			m_RechenblattId = ((MonetaeresProjektkriteriumWO)pwo).holenRechenblattId();
		}else if(pwo instanceof QualitativesProjektkriteriumWO){
			m_BewertungstypId = FachlicheUnterstuetzung.QUALITATIV; 
			m_RechenblattId = null;
		}
		
		// The work object's change time is copied into a new Timestamp as the old time, and
		// aenderungszeit becomes the new one.
		m_AenderungszeitAlt = new Timestamp(pwo.holenAenderungszeit().getTime());
		m_AenderungszeitNeu = aenderungszeit;
	}
	
	/**
	 * bestehendes Projektkriterium, ( somit ist Parent-Alternative bekannt)<br>
	 *  
	 * @param alternativeid
	 * @param pwo
	 * @param id
	 * @param aenderungszeit
	 */
	ProjektkriteriumPO(Integer alternativeid, ProjektkriteriumWO pwo, Integer id, Timestamp aenderungszeit){
		// id must be non-null and above 0. alternativeid is not checked and may be null.
		Assert.isTrue((id!=null&&id.intValue()>0),getClass()+":id>0"); 
		setzenAttribute(pwo,aenderungszeit);
		
		// Assigned after setzenAttribute, so the given id replaces pwo.holenID().
		m_ProjektkriteriumId = id;
		m_AlternativeId = alternativeid;
	}
	
	ProjektkriteriumPO(ProjektkriteriumWO pkwo, Timestamp aenderungszeit){
		// The alternative id stays null, and the id is whatever pkwo.holenID() returns.
		setzenAttribute(pkwo,aenderungszeit);
	}
	
	public Map getProperties() {
		Map props = new HashMap();
		props.put("PROJEKTKRITERIUMID",m_ProjektkriteriumId);
		// The catalogue criterion id is stored under the column name KRITERIUMID.
		props.put("KRITERIUMID",m_KatalogkriteriumId);
		props.put("ALTERNATIVEID",m_AlternativeId);
		props.put("BEWERTUNGSTYP",m_BewertungstypId);
		props.put("NOTIZID",m_NotizId);
		props.put("RECHENBLATTID",m_RechenblattId); // Nullable
		props.put("AENDERUNGSZEIT_ALT",m_AenderungszeitAlt);
		props.put("AENDERUNGSZEIT_NEU",m_AenderungszeitNeu);
		return props;
	}

	public void setProperties(Map propertyMap) {
		
		Assert.isNotNull(propertyMap,getClass()+":setProperties:properties");
		
		// Every field is replaced. A missing key gives null, and a value of another type throws
		// ClassCastException.
		m_ProjektkriteriumId = (Integer)propertyMap.get("PROJEKTKRITERIUMID");
		m_KatalogkriteriumId = (Integer)propertyMap.get("KRITERIUMID");
		m_AlternativeId = (Integer)propertyMap.get("ALTERNATIVEID");
		m_BewertungstypId = (Integer)propertyMap.get("BEWERTUNGSTYP");
		m_NotizId = (Integer)propertyMap.get("NOTIZID");
		
		m_RechenblattId = (Integer)propertyMap.get("RECHENBLATTID"); // NULLABLE !!!
		
		m_AenderungszeitAlt = (Timestamp)propertyMap.get("AENDERUNGSZEIT_ALT");
		m_AenderungszeitNeu = (Timestamp)propertyMap.get("AENDERUNGSZEIT_NEU");
	}

	
}
