/*
 * Deletes project criteria either one at a time, guarded by its change time, or all criteria of an
 * alternative at once. Parameters go into a fresh DefaultPersistable keyed by column name, with no
 * check that the parent and child belong together.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Löscht ein Projektkriterum<br>
 * Es wird jeweils angenommen, dass im Eingabevariablen Korrekt sind (Variante<->Projekt<->Projektkriterium)
 * also die Parent/Child Beziehung korrekt ist. Es erfolgen keine zusätzliche Constraint-Prüfungen!!!
 *
 */
class ProjektkriteriumLoescher extends DefaultSQLOperation implements SqlKonstanten {
	
	/**
	 * Deletes only while the stored AENDERUNGSZEIT still equals aenderungszeit, so a criterion
	 * changed in the meantime is left alone.
	 */
	ProjektkriteriumLoescher(Integer projektkriteriumId, Date aenderungszeit){
		super("DELETE FROM PROJEKTKRITERIEN WHERE PROJEKTKRITERIUMID = ? AND AENDERUNGSZEIT = ?",
				DELETE_PROJEKTKRITERIUM_SPALTEN);
		
		Persistable persistable = new DefaultSQLOperation.DefaultPersistable();
		persistable.getProperties().put("PROJEKTKRITERIUMID",projektkriteriumId);
		// The time is passed under AENDERUNGSZEIT_ALT. A null aenderungszeit throws
		// NullPointerException at getTime().
		persistable.getProperties().put("AENDERUNGSZEIT_ALT",new Timestamp(aenderungszeit.getTime()));
		setPersistable(persistable);		
	}
	
	/**
	 * Removes every criterion of the alternative, whatever its change time.
	 */
	ProjektkriteriumLoescher(Integer alternativeId){
		super("DELETE FROM PROJEKTKRITERIEN WHERE ALTERNATIVEID = ?",
				DELETE_ALTERNATIVEPROJEKTKRITERIEN_SPALTEN);
		
		Persistable persistable = new DefaultSQLOperation.DefaultPersistable();
		persistable.getProperties().put("ALTERNATIVEID",alternativeId);
		setPersistable(persistable);		
	}
}
