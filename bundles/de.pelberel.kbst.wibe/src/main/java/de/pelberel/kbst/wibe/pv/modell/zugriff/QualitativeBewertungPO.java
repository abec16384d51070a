package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.pv.modell.QualitativeBewertungWO;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Datencontainer zur Übergabe an die Datenbank.
 */
class QualitativeBewertungPO implements Persistable {

	private Integer m_ProjektkriteriumId       = null;
	private Integer m_Wert                     = null;
	private Timestamp m_AenderungszeitAlt = null;
	private Timestamp m_AenderungszeitNeu = null;

	/**
	 * Konstruktor.
	 * @param bewertung Die zu speichernde Bewertung.
	 * @param projektkriteriumId Die ID des qualitativer Kriteriums, zu dem die Bewertung gehört.
	 * @param aenderungszeit Die alte Änderungszeit zum OL-Locking.
	 */
	QualitativeBewertungPO(QualitativeBewertungWO bewertung, Integer projektkriteriumId, Timestamp aenderungszeit) {
		Assert.isNotNull(bewertung, getClass() + ":bewertung");
		// IDs must be positive; null, zero and negative values fail the assertion before any field
		// is set.
		Assert.isTrue((projektkriteriumId != null) && projektkriteriumId.intValue() > 0, getClass() + ":id>0");
		Assert.isNotNull(aenderungszeit, getClass() + ":aenderungszeit");
		// Die ID der Projektkriterium muss als Attribut wegen der Zuordnung zu einem qualitativem
		// Kriterium des Projektes mit übergeben werden. 
		m_ProjektkriteriumId = projektkriteriumId;
		// The value is taken from the factor of the rating.
		m_Wert = bewertung.holenFaktor();
		// The new change time is a fresh Timestamp built from the model's change time in
		// milliseconds, so sub-millisecond precision is lost.
		m_AenderungszeitNeu = new Timestamp(bewertung.holenAenderungszeit().getTime());
		// The old change time is the one the row held when it was read; updates match on it for
		// optimistic locking.
		m_AenderungszeitAlt = aenderungszeit;
	}

	/* (non javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jdbc.Persistable#getProperties()
	 */
	public Map getProperties() {
		Map properties = new HashMap();
		properties.put("PROJEKTKRITERIUMID", m_ProjektkriteriumId);
		properties.put("WERT", m_Wert);
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
		return properties;
	}

	/* (non javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jdbc.Persistable#setProperties(java.util.Map)
	 */
	public void setProperties(Map properties) {
		// Missing keys set the field to null; a value of the wrong type fails with a
		// ClassCastException.
		Assert.isNotNull(properties, getClass() + ":setProperties:properties");
		m_ProjektkriteriumId = (Integer)properties.get("PROJEKTKRITERIUMID");
		m_Wert = (Integer)properties.get("WERT");
		m_AenderungszeitAlt = (Timestamp)properties.get("AENDERUNGSZEIT_ALT");
		m_AenderungszeitNeu = (Timestamp)properties.get("AENDERUNGSZEIT_NEU");
	}

}
