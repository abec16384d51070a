package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;

/**
 * Importieren eines Projektes aus einer WiBe-2.1-Datenbank
 */
public interface IWiBe21ProjektImportierer
{
    /**
     * Setzen der Datenbank.
     * 
     * @param pfad
     *          Datenbankname inkl. absolutem Pfad.
     */
    public void setzenDatenbank(String pfad);

    /**
     * Projektinfos ermitteln.
     * 
     * @return Projektinformationsobjekte
     */
    public ProjektIOListe holenProjektInfos() throws FachlicheAusnahme;

    /**
     * Ausführen des Imports.
     * 
     * @param pfad
     *          Datenbankpfad
     * @param projektname
     *          Name
     * @return Projekt
     * @throws FachlicheAusnahme
     */
    public ProjektWO importieren(String pfad, String projektname)
            throws FachlicheAusnahme;
}
