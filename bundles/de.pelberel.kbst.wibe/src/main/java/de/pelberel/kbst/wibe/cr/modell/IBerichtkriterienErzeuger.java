/*
 * Declares a builder that turns a catalog and a list of project criteria into a
 * BerichtkriteriumIOListe. erzeugen declares separate exceptions for a missing catalog and for
 * missing criteria, so both setters are expected to run first.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.cr.ausnahmen.KatalogNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.cr.ausnahmen.KriterienNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;

public interface IBerichtkriterienErzeuger
{
	void setzenKatalog(KatalogWO katalog);

	void setzenProjektkriterien(ProjektkriteriumWOListe projektkriterien);

	BerichtkriteriumIOListe erzeugen() throws KatalogNichtGesetztAusnahme, KriterienNichtGesetztAusnahme;
}
