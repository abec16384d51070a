/*
 * Contract for producing a list of key figures for one alternative from a catalog, project,
 * version, alternative and project criteria set beforehand.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektkriterienNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtGesetztAusnahme;

public interface IKennwertlisteErzeuger
{
    void setzenKatalog(KatalogWO katalog);

    void setzenProjekt(ProjektWO projekt);

    void setzenVersion(VersionWO version);

    void setzenAlternative(AlternativeWO alternative);

    void setzenProjektkriterien(ProjektkriteriumWOListe kriterien);

    /**
     * One exception is declared for each missing input among project, version, alternative and
     * criteria; none is declared for the catalog.
     */
    KennwertIOListe erzeugen() throws ProjektNichtGesetztAusnahme, VersionNichtGesetztAusnahme, AlternativeNichtGesetztAusnahme, ProjektkriterienNichtGesetztAusnahme;
}
