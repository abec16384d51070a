/*
 * Holds one catalog's attributes as a Persistable for the write operations and exchanges them with
 * the JDBC layer through a property map keyed by column name. Values come either from a KatalogWO
 * or from setProperties, and getProperties hands them back out. The object carries two change
 * times: AENDERUNGSZEIT_ALT, the value last read, which is used to match the row, and
 * AENDERUNGSZEIT_NEU, the value to be written.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class KatalogPO implements Persistable {

	// Kernmerkmale
	private Integer m_KatalogId = null; // Katalog-ID
	private String m_Name = null; // Katalogname
	private String m_Bezeichnung = null; // Katalogbezeichnung
	private String m_Autor = null; // Katalogautor
	private String m_Kommentar = null; // Kommentar des
																					// Katalogs
	// Unsicherheitsstrukturmerkmale
	private String m_Risikoname = null; // Name des Unsicherheitselements
																			// "Risiko"
	private String m_Risikobezeichnung = null; // Beschriftung des
																							// Unsicherheitselements "Risiko"
	private String m_Kapitalwertname = null; // Name des Unsicherheitselements
																					 // "Kapitalwert"
	private String m_Kapitalwertbezeichnung = null; // Beschriftung des
																									// Unsicherheitselements
																									// "Kapitalwert"
	private String m_TeilkapitalwertnameHW = null; // Name des
																								 // Unsicherheitselements
																								 // "Teilkapitalwert HW"
	private String m_TeilkapitalwertbezeichnungHW = null; // Beschriftung des
																												// Unsicherheitselements
																												// "Teilkapitalwert HW"
	private String m_TeilkapitalwertnameNH = null;  // Name des
																								 // Unsicherheitselements
																								 // "Teilkapitalwert NH"
	private String m_TeilkapitalwertbezeichnungNH = null; // Beschriftung des
																												// Unsicherheitselements
																												// "Teilkapitalwert NH"

	// Kommunikationsmerkmale
	private Timestamp m_AenderungszeitAlt = null; // bisheriger
																								// Aenderungszeitpunkt
	private Timestamp m_AenderungszeitNeu = null; // neuer
																								// Aenderungszeitpunkt

	private void setzenAttribute(KatalogWO wo) {
		// Copies every attribute of the work object and takes its change time as the old value,
		// leaving the new change time unchanged. A null wo fails this assertion.
		Assert.isNotNull(wo, new StringBuffer().append(getClass()).append(":setzenAttribute:pwo").toString());
		m_KatalogId = wo.holenID();
		m_Name = wo.holenName();
		m_Bezeichnung = wo.holenBezeichnung();
		m_Autor = wo.holenAutor();
		m_Kommentar = wo.holenKommentar();
		m_Risikoname = wo.holenRisikoname();
		m_Risikobezeichnung = wo.holenRisikobezeichnung();
		m_Kapitalwertname = wo.holenKapitalwertname();
		m_Kapitalwertbezeichnung = wo.holenKapitalwertbezeichnung();
		m_TeilkapitalwertnameHW = wo.holenTeilkapitalwertnameHW();
		m_TeilkapitalwertbezeichnungHW = wo.holenTeilkapitalwertbezeichnungHW();
		m_TeilkapitalwertnameNH = wo.holenTeilkapitalwertnameNH();
		m_TeilkapitalwertbezeichnungNH = wo.holenTeilkapitalwertbezeichnungNH();
		// The Date is converted to a Timestamp for JDBC; a null change time on wo throws
		// NullPointerException.
		m_AenderungszeitAlt = new java.sql.Timestamp(wo.holenAenderungszeit().getTime());
	}

	/**
	 * Leaves m_AenderungszeitNeu null, so getProperties reports AENDERUNGSZEIT_NEU as null.
	 */
	KatalogPO(KatalogWO wo) {
		setzenAttribute(wo);
	}

	/**
	 * Builds the object for writing, with a given ID and a new change time. The ID must be
	 * positive and the time non-null, otherwise the assertions fail.
	 */
	KatalogPO(KatalogWO wo, Integer id, Timestamp aenderungszeit) {
		Assert.isTrue(id != null && id.intValue() > 0, new StringBuffer().append(getClass()).append(":id=").append(id).toString());
		Assert.isNotNull(aenderungszeit, new StringBuffer().append(getClass()).append(":aenderungszeit").toString());
		setzenAttribute(wo);
		// Must run after setzenAttribute, which would otherwise overwrite the given ID with the
		// work object's ID.
		m_KatalogId = id;
		m_AenderungszeitNeu = aenderungszeit;
	}

	/**
	 * Builds a new HashMap on every call, so changes to the returned map do not reach this object.
	 * All fifteen keys are always present, with null for unset fields.
	 */
	public Map getProperties() {
		Map properties = new HashMap();
		properties.put("KATALOGID", m_KatalogId);
		properties.put("NAME", m_Name);
		properties.put("BEZEICHNUNG", m_Bezeichnung);
		properties.put("AUTOR", m_Autor);
		properties.put("KOMMENTAR", m_Kommentar);
		properties.put("RISIKONAME", m_Risikoname);
		properties.put("RISIKOBEZEICHNUNG", m_Risikobezeichnung);
		properties.put("KAPITALWERTNAME", m_Kapitalwertname);
		properties.put("KAPITALWERTBEZEICHNUNG", m_Kapitalwertbezeichnung);
		properties.put("TEILKAPITALWERTHWNAME", m_TeilkapitalwertnameHW);
		properties.put("TEILKAPITALWERTHWBEZEICHNUNG", m_TeilkapitalwertbezeichnungHW);
		properties.put("TEILKAPITALWERTNHNAME", m_TeilkapitalwertnameNH);
		properties.put("TEILKAPITALWERTNHBEZEICHNUNG", m_TeilkapitalwertbezeichnungNH);
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
		return properties;
	}

	/**
	 * Replaces every field from the map, including the ID and both change times. A key missing
	 * from the map sets its field to null. A value of the wrong type throws ClassCastException,
	 * and the change times must already be Timestamp values, not plain Date values.
	 */
	public void setProperties(Map properties) {
		Assert.isNotNull(properties, new StringBuffer().append(getClass()).append(":setProperties:properties").toString());
		m_KatalogId = (Integer) properties.get("KATALOGID");
		m_Name = (String) properties.get("NAME");
		m_Bezeichnung = (String) properties.get("BEZEICHNUNG");
		m_Autor = (String) properties.get("AUTOR");
		m_Kommentar = (String) properties.get("KOMMENTAR");
		m_Risikoname = (String) properties.get("RISIKONAME");
		m_Risikobezeichnung = (String) properties.get("RISIKOBEZEICHNUNG");
		m_Kapitalwertname = (String) properties.get("KAPITALWERTNAME");
		m_Kapitalwertbezeichnung = (String) properties.get("KAPITALWERTBEZEICHNUNG");
		m_TeilkapitalwertnameHW = (String) properties.get("TEILKAPITALWERTHWNAME");
		m_TeilkapitalwertbezeichnungHW = (String) properties.get("TEILKAPITALWERTHWBEZEICHNUNG");
		m_TeilkapitalwertnameNH = (String) properties.get("TEILKAPITALWERTNHNAME");
		m_TeilkapitalwertbezeichnungNH = (String) properties.get("TEILKAPITALWERTNHBEZEICHNUNG");
		m_AenderungszeitAlt = (Timestamp) properties.get("AENDERUNGSZEIT_ALT");
		m_AenderungszeitNeu = (Timestamp) properties.get("AENDERUNGSZEIT_NEU");
	}
}
