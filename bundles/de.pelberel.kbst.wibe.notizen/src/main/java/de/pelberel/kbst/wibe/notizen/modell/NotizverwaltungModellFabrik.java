package de.pelberel.kbst.wibe.notizen.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;

/**
 * Hands out one shared ModellNotizen, typed only as the interface since that class is
 * package-private. The instance is built on first request; if its constructor throws one of the
 * database exceptions, the field stays null and the next call tries again.
 */
public class NotizverwaltungModellFabrik {
	private static ModellNotizen m_ModellInstanz=null;
	
	
	private static ModellNotizen holenModell() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		if (m_ModellInstanz==null) {
			m_ModellInstanz=new ModellNotizen();
		}
		return m_ModellInstanz;
	}

	
	public static INotizenverwaltungModell holenNotizenverwaltungModell() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		return holenModell();
	}
	
	
	
}
