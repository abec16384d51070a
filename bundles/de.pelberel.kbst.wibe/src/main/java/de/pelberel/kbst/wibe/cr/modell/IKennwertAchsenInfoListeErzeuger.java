/*
 * Declares a builder that derives, from a catalog set beforehand, the list of key figures that can
 * serve as analysis axes.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.cr.ausnahmen.KatalogNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

public interface IKennwertAchsenInfoListeErzeuger
{
	void setzenKatalog(KatalogWO katalog);

	KennwertAchseIOListe erzeugenKennwertListe() throws KatalogNichtGesetztAusnahme;
}
