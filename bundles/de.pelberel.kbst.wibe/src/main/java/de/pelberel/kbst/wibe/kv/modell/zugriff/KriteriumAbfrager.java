/*
 * Reads one criterion by KRITERIUMID and builds the matching work object from a fetched row,
 * choosing the monetary or the qualitative kind from BEWERTUNGSTYP.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import java.util.Date;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class KriteriumAbfrager extends DefaultSQLOperation implements SqlKonstanten {

	KriteriumAbfrager(Integer id) {
		super("SELECT KRITERIUMID,KATALOGID,GRUPPEID,BEWERTUNGSTYP,ISTKOSTENKRITERIUM,REIHENFOLGE,BEZEICHNUNG,INFORMATIONID,GEWICHT,RICHTWERTTABELLENID,AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM KRITERIEN WHERE KRITERIUMID = ?", SELECT_KRITERIUM_SPALTEN_PK);
		DefaultPersistable dp = new DefaultPersistable();
		dp.getProperties().put("KRITERIUMID", id);
		setPersistable(dp);
	}

	/**
	 * Fails by assertion on a null persistable, a null property map or a null BEWERTUNGSTYP. Of
	 * the selected columns, only KRITERIUMID, AENDERUNGSZEIT_ALT, REIHENFOLGE and BEZEICHNUNG are
	 * transferred, plus ISTKOSTENKRITERIUM or GEWICHT depending on the kind.
	 */
	static KriteriumWO erzeugenKriteriumWO(Persistable persistable) {
		KriteriumWO wo = null;
		Assert.isNotNull(persistable, new StringBuffer().append(KriteriumAbfrager.class).append(":persistable").toString());
		Map m = persistable.getProperties();
		Assert.isNotNull(m, new StringBuffer().append(KriteriumAbfrager.class).append(":properties").toString());
		Integer bewertungstyp = (Integer) m.get("BEWERTUNGSTYP");
		Assert.isNotNull(bewertungstyp, new StringBuffer().append(KriteriumAbfrager.class).append(":bewertungstyp").toString());
		// The monetary check comes first, so a type for which both checks hold becomes a monetary
		// criterion.
		if (FachlicheUnterstuetzung.istMonetaer(bewertungstyp)) {
			MonetaeresKriteriumWO mk = new MonetaeresKriteriumWO((Integer) m.get("KRITERIUMID"), (Date) m.get("AENDERUNGSZEIT_ALT"), (Integer) m.get("REIHENFOLGE"),
					(Boolean) m.get("ISTKOSTENKRITERIUM"));
			wo = mk;
		} else if (FachlicheUnterstuetzung.istQualitativ(bewertungstyp)) {
			QualitativesKriteriumWO qk = new QualitativesKriteriumWO((Integer) m.get("KRITERIUMID"), (Date) m.get("AENDERUNGSZEIT_ALT"), (Integer) m.get("REIHENFOLGE"));
			qk.setzenGewicht((Integer) m.get("GEWICHT"));
			wo = qk;
		}
		// A type that is neither monetary nor qualitative leaves wo null and fails here, before
		// the shared label is set.
		Assert.isNotNull(wo, new StringBuffer().append(KriteriumAbfrager.class).append(":kriterium").toString());
		wo.setzenBezeichnung((String) m.get("BEZEICHNUNG"));
		return wo;
	}
}
