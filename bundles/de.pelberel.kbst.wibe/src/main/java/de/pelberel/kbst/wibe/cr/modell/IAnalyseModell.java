/*
 * Declares the write operations on stored analyses: create, reformat and delete, plus
 * gueltigsetzen and zuruecksetzen, which ModellAnalyse passes straight to its data-access object.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;

public interface IAnalyseModell
{
	/**
	 * Callers should keep the returned analysis rather than the argument, because in ModellAnalyse
	 * it carries the newly assigned IDs and elements enriched with version and project.
	 */
	AnalyseWO anlegenAnalyse(AnalyseWO analyse)
			throws VersionNichtVorhandenAusnahme, ProjektNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;

	AnalyseWO formatierenAnalyse(AnalyseWO analyse)
			throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme, AlternativeNichtVorhandenAusnahme, ProjektNichtVorhandenAusnahme, VersionNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;

	void loeschenAnalyse(AnalyseWO analyse) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

	void gueltigsetzen();

	void zuruecksetzen();
}
