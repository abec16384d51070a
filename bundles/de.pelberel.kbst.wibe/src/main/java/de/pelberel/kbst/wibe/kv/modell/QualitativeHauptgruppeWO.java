/*
 * Qualitative main-group value object with two optional strings, Kennwertname and
 * Kennwertbezeichnung, both null until set; clone builds a fresh instance through the protected
 * constructor and kopieren copies the base fields and both strings.
 */
package de.pelberel.kbst.wibe.kv.modell;

import java.util.Date;

public class QualitativeHauptgruppeWO extends HauptgruppeWO {

	private String m_Kennwertname= null;
	private String m_Kennwertbezeichnung= null;

	protected QualitativeHauptgruppeWO() {
		super();
	}

	/**
	 * Chosen by clone over the inherited overload because its parameter type matches exactly;
	 * strings are immutable, so sharing them is enough.
	 */
	protected QualitativeHauptgruppeWO kopieren(QualitativeHauptgruppeWO zielWO) {
		super.kopieren(zielWO);
		zielWO.m_Kennwertname= m_Kennwertname;
		zielWO.m_Kennwertbezeichnung= m_Kennwertbezeichnung;
		return zielWO;
	}
	
	public Object clone() {
		return kopieren(new QualitativeHauptgruppeWO());
	}

	public QualitativeHauptgruppeWO(Integer position) {
		super(position);
	}	

	public QualitativeHauptgruppeWO(Integer id, Date aenderungszeit, Integer position) {
		super(id, aenderungszeit, position);
	}

	public boolean istQualitativ() {
		return true;
	}

	public String holenKennwertname() {
		return m_Kennwertname;
	}

	public String holenKennwertbezeichnung() {
		return m_Kennwertbezeichnung;
	}

	public void setzenKennwertname(String name) {
		m_Kennwertname= name;
	}

	public void setzenKennwertbezeichnung(String bezeichnung) {
		m_Kennwertbezeichnung= bezeichnung;
	}
}
