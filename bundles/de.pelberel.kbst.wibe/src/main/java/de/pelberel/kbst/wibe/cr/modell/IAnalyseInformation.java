/*
 * Declares the read queries over stored analyses. They load one analysis by ID, list analysis
 * infos, and check whether a name, project, version or alternative is already used by an analysis.
 * ModellAnalyse implements it together with IAnalyseModell.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.cr.ausnahmen.AnalyseNichtGefundenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;

public interface IAnalyseInformation
{
	AnalyseWO holenAnalyse(Integer analyseId) throws AnalyseNichtGefundenAusnahme, AlternativeNichtVorhandenAusnahme, ProjektNichtVorhandenAusnahme, VersionNichtVorhandenAusnahme, KatalogNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;

	AnalysenIOListe holenAnalysenInfoListe();

	/**
	 * In ModellAnalyse this is an exact, case-sensitive comparison against the text of every
	 * listed analysis.
	 */
	boolean istAnalysenameVorhanden(String name);
	
	/**
	 * In ModellAnalyse a project counts as used when any alternative of any of its versions occurs
	 * in at least one analysis.
	 */
	boolean istProjektTeilEinerAnalyse(Integer projektID) throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;

	boolean istVersionTeilEinerAnalyse(Integer versionID) throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;
	
	boolean istAlternativeTeilEinerAnalyse(Integer alternative);
}
