package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIOListe;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe;
import de.pelberel.kbst.wibe.cr.modell.NotizIOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.modell.KennwertIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import org.eclipse.swt.widgets.Shell;
import org.jfree.chart.JFreeChart;

/**
 * Diese Schnittstelle erzeugt Druckberichte für den WIBE-Client.
 * 
 */
public interface IReporting
{
    /**
     * Diese Methode ruft einen Berichtdialog auf, um einen Katalogbericht druckbereit zu machen.
     * 
     * @param shell
     *            die Shell von der aus der Dialog aufgerufen wurde.
     * @param katalog
     *            der Katalog, für den berichtet werden soll.
     * @param druckAuswahl
     *            enthält die Information, ob der Bericht auf Drucker, als PDF oder in Druckvorschau ausgegeben werden
     *            soll.
     * @throws FachlicheAusnahme
     */
    public void erstellenKatalogBericht (Shell shell,
                                         KatalogWO katalog,
                                         DruckAuswahl druckAuswahl) throws FachlicheAusnahme;


    /**
     * Diese Methode ruft einen Berichtdialog auf, um einen Controllingbericht druckbereit zu machen.
     * 
     * @param shell
     *            die Shell, von der aus der Dialog aufgerufen wurde.
     * @param analyse
     *            die zu druckende Analyse.
     * @param analyseElemente
     *            die Anzeigeelemente der Analyse, für die der Bericht gemacht werden soll.
     * @param diagramm
     *            das zu druckende Diagramm
     * @param druckAuswahl
     *            enthält die Information, ob der Bericht auf Drucker, als PDF oder in Druckvorschau ausgegeben werden
     *            soll.
     * @throws FachlicheAusnahme
     */
    public void erstellenControllingBericht (Shell shell,
                                             AnalyseWO analyse,
                                             AnalyseAnzeigeElementIOListe analyseElemente,
                                             JFreeChart diagramm,
                                             DruckAuswahl druckAuswahl) throws FachlicheAusnahme;


    /**
     * Diese Methode ruft einen Berichtdialog auf, um einen Gesamtbericht über die Eckdaten des Projektes druckbereit zu
     * machen.
     * 
     * @param shell
     *            die Shell, von der aus der Dialog aufgerufen wurde.
     * @param projekt
     *            das zu druckende Projekt
     * @param katalog
     *            Katalog, mit dem das Projekt arbeitet
     * @param versionenListe
     *            die Versionen des Projektes für den Bericht
     * @param berichtkriterien
     *            die zu beruecksichtigen Berichtkriterien
     * @param kapitelAuswahl
     *            die zu druckenden Kapitel
     * @param druckeBewertung
     *            ob die Bewertung gedruckt werden soll
     * @param druckAuswahl
     *            enthält die Information, ob der Bericht auf Drucker, als PDF oder in Druckvorschau ausgegeben werden
     *            soll.
     * @throws FachlicheAusnahme
     */
    public void erstellenProjektGesamtBericht (Shell shell,
                                               ProjektWO projekt,
                                               KatalogWO katalog,
                                               KennwertIOListe versionenListe,
                                               BerichtkriteriumIOListe berichtkriterien,
                                               ProjektberichtKapitelUndNotizenAuswahl kapitelAuswahl,
                                               boolean druckeBewertung,
                                               DruckAuswahl druckAuswahl) throws FachlicheAusnahme;


    /**
     * Diese Methode ruft einen Berichtdialog auf, um einen Überblicksbericht über alle Berichtkriterien druckbereit zu
     * machen.
     * 
     * @param shell
     *            die Shell, von der aus der Dialog aufgerufen wurde.
     * @param projekt
     *            das zu druckende Projekt
     * @param berichtkriterien
     *            die zu beruecksichtigen Berichtkriterien
     * @param druckeAlleNotizen
     *            wenn wahr so werden alle Notizen zu druckender Kriterien ausgegeben, sonst nicht
     * @param druckAuswahl
     *            enthält die Information, ob der Bericht auf Drucker, als PDF oder in Druckvorschau ausgegeben werden
     *            soll.
     * @throws FachlicheAusnahme
     */
    public void erstellenProjektKriterienBericht (Shell shell,
                                                  ProjektWO projekt,
                                                  BerichtkriteriumIOListe berichtkriterien,
                                                  boolean druckeAlleNotizen,
                                                  DruckAuswahl druckAuswahl) throws FachlicheAusnahme;


    /**
     * Diese Methode ruft einen Berichtdialog auf, um einen Bericht über die übergebenen Notizen des Projektes
     * druckbereit zu machen.
     * 
     * @param shell
     *            die Shell, von der aus der Dialog aufgerufen wurde.
     * @param projekt
     *            das zu druckende Projekt
     * @param notizen
     *            die zu druckenden notizen
     * @param druckAuswahl
     *            enthält die Information, ob der Bericht auf Drucker, als PDF oder in Druckvorschau ausgegeben werden
     *            soll.
     * @throws NotizverwaltungNichtVorhandenAusnahme
     * @throws FachlicheAusnahme
     */
    public void erstellenProjektNotizenBericht (Shell shell,
                                                ProjektWO projekt,
                                                NotizIOListe notizen,
                                                DruckAuswahl druckAuswahl)
        throws NotizverwaltungNichtVorhandenAusnahme,
            FachlicheAusnahme;

}
