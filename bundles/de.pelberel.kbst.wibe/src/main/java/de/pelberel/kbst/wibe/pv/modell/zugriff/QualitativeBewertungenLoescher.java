package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

/**
 * Löscht alle zu einem qualitativen Kriterium eines Projektes gehörenden Bewertungen. 
 * Es wird nicht getestet, ob überhaupt etwas gelöscht wurde.
 */
class QualitativeBewertungenLoescher extends DefaultSQLOperation implements SqlKonstanten {

	/**
	 * Konstruktor.
	 * 
	 * @param projektkriteriumId Das zu löschende Kriterium.
	 */
	QualitativeBewertungenLoescher(Integer projektkriteriumId) {
		// Deletes every rating of the criterion. Zero affected rows are not treated as an error.
		super("DELETE FROM QUALITATIVEBEWERTUNGEN WHERE PROJEKTKRITERIUMID = ?",
			  DELETE_QUALITATIVEBEWERTUNGEN_SPALTEN);
		Persistable p = new DefaultPersistable();
		p.getProperties().put("PROJEKTKRITERIUMID",
							  projektkriteriumId);
		setPersistable(p);
	}

}
