/*
 * Declares a builder that receives a catalog through setzenKatalog and then builds an
 * AlternativenbaumWO in erzeugen. erzeugen can fail on database access or with
 * KatalogNichtGesetztAusnahme.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.cr.ausnahmen.KatalogNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;

public interface IAnalyseBaumErzeuger
{
	void setzenKatalog(KatalogIO katalog);

	AlternativenbaumWO erzeugen() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, KatalogNichtGesetztAusnahme, ZugriffVerweigertAusnahme;
}
