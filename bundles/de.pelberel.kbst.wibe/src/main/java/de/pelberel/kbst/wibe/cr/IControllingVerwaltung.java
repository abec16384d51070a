package de.pelberel.kbst.wibe.cr;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.cr.ausnahmen.KeineAnalyseGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleAlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleVersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektkriterienNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * 
 * Diese Schnittstelle bitten alle Controlling Klassen an, dass Aufgaben
 * für alle Controlling Programmteile ausgeführt werden können.
 */
public interface IControllingVerwaltung {
    
    /**
     * Ermitteln die Daten der aktuellen Analyse.
     * @return Aktuelle Analyse
     * @throws KeineAnalyseGeoeffnetAusnahme
     */
    AnalyseWO holenAktuelleAnalyse()
            throws	KeineAnalyseGeoeffnetAusnahme;
    
    /**
     * Bitte die Anzeigekomponente die Analyse im Anzeigebereich anzuzeigen. Diese Komponente
     * durchlaeuft danach alle Controlling Programmteile, um ein gefordertes Nebenelement
     * zur Anzeige der Analyse anzufuegen. 
     * @param analyse Anzuzeigende Analyse
     * @throws ProjektNichtGesetztAusnahme
     * @throws VersionNichtGesetztAusnahme
     * @throws AlternativeNichtGesetztAusnahme
     * @throws ProjektkriterienNichtGesetztAusnahme
     * @throws ProjektNichtVorhandenAusnahme
     * @throws KatalogNichtVorhandenAusnahme
     * @throws BenutzerNichtVorhandenAusnahme
     * @throws VersionNichtVorhandenAusnahme
     * @throws AlternativeNichtVorhandenAusnahme
     * @throws KriteriumNichtVorhandenAusnahme
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     * @throws AktuelleVersionNichtVorhandenAusnahme
     * @throws AktuelleAlternativeNichtVorhandenAusnahme
     * @throws BenutzerNichtAngemeldetAusnahme
     * @throws ZugriffVerweigertAusnahme
     */
    void anzeigenAnalyse(AnalyseWO analyse)
            throws  ProjektNichtGesetztAusnahme,
                    VersionNichtGesetztAusnahme,
                    AlternativeNichtGesetztAusnahme,
                    ProjektkriterienNichtGesetztAusnahme,
                    ProjektNichtVorhandenAusnahme,
                    KatalogNichtVorhandenAusnahme,
                    BenutzerNichtVorhandenAusnahme,
                    VersionNichtVorhandenAusnahme,
                    AlternativeNichtVorhandenAusnahme,
                    KriteriumNichtVorhandenAusnahme,
                    DatenbanktreiberNichtVorhandenAusnahme,
                    DatenbankverbindungNichtHergestelltAusnahme,
                    AktuelleVersionNichtVorhandenAusnahme,
					AktuelleAlternativeNichtVorhandenAusnahme,
					BenutzerNichtAngemeldetAusnahme,
					ZugriffVerweigertAusnahme;
    
    /**
     * Prüft ob eine Analyse schon geöffnet ist.
     * @param pAnalyse Zu prüfende Analyse
     * @return boolean true, falls die Analyse schon geöffnet ist
     */
    boolean istAnalyseGeoeffnet(AnalyseWO pAnalyse);
    
    /**
     * Löscht eine Analyse. Ist die gelöschte Analyse die in der Anzeigekomponente angezeigte 
     * Analyse sind die spezifischen Analysebereiche der Controlling Programmteile zu reinitialisieren.
     * @param pAnalyse Geöffnete Analyse
     */
    void entfernenAnalyse(AnalyseWO pAnalyse);
    
    /**
     * Setzt die Information das die Analyse geändert wurde, also gespeichert
     * werden sollte.
     */
    void setzenDatenGeaendert();

    /**
     * Prüft ob in einem der Controllingmoduln eine Änderung vorliegt,
     * die gespeichert werden sollte.
     * @return true, wenn gespeichert werden sollte 
     */
    boolean istSpeichernNotwendig();

    /**
     * Speichert die Analyse, wenn in einem der Controlling Module 
     * Änderungen anstehen.
     * @param pFenster Fenster für die Dialog-Anzeige
     * @throws FachlicheAusnahme 
     */
    boolean speichernWennNotwendig(IWorkbenchWindow pFenster) 
    		throws FachlicheAusnahme;

    /**
     * Speichert die Analyse in jedem Fall.
     */
    void speichern();

    /**
     * Setzt alle Controlling Module auf den InitialZustand zurück.
     * @throws FachlicheAusnahme 
     */
    void zuruecksetzen() throws FachlicheAusnahme;

}
