/*
 * Declares a builder that collects the parts of an analysis through setters and assembles them
 * into an AnalyseWO in erzeugen. The parts are a name, catalog info, alternatives, an X and a Y
 * key-figure axis, and a description. The getters read back the catalog, the name and the two axes
 * already set. erzeugen can fail with FeldNichtGefuelltAusnahme.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.cr.ausnahmen.AnalyseNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;

public interface IAnalyseErzeuger
{
	/**
	 * Unlike the other setters, this one declares database and access exceptions next to
	 * AnalyseNameVorhandenAusnahme, so setting a name can reach storage and callers must handle
	 * those failures.
	 */
	void setzenName(String name) throws AnalyseNameVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;

	void setzenKatalogInfo(KatalogIO katalogInfo);
	
	void setzenAlternativen(AlternativeIOListe alternativen);

	void setzenKennwertX(KennwertAchseIO kennwert);
	
	void setzenKennwertY(KennwertAchseIO kennwert);

	void setzenBezeichnung(String bezeichnung);

	KatalogIO holenAktuellenKatalog();
	
	String holenName();
	
	KennwertAchseIO holenKennwertX();
	
	KennwertAchseIO holenKennwertY();

	AnalyseWO erzeugen() throws FeldNichtGefuelltAusnahme;
}
