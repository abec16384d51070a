/*
 * Group value object that reports itself as qualitative; clone passes a fresh instance from the
 * protected constructor to the inherited kopieren, so copies keep this class.
 */
package de.pelberel.kbst.wibe.kv.modell;

import java.util.Date;

public class QualitativeGruppeWO extends GruppeWO {

	protected QualitativeGruppeWO() {
		super();
	}
	
	public Object clone() {
		return kopieren(new QualitativeGruppeWO());
	}

	public QualitativeGruppeWO(Integer position) {
		super(position);
	}	

	public QualitativeGruppeWO(Integer id, Date aenderungszeit, Integer position) {
		super(id, aenderungszeit, position);
	}

	public boolean istQualitativ() {
		return true;
	}
}
