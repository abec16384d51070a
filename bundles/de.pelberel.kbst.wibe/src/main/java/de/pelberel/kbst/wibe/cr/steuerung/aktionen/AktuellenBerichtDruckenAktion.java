package de.pelberel.kbst.wibe.cr.steuerung.aktionen;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.IReporting;
import de.pelberel.kbst.wibe.ProjektberichtKapitelUndNotizenAuswahl;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIOListe;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementeErzeuger;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.modell.BerichtkriterienErzeuger;
import de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe;
import de.pelberel.kbst.wibe.cr.modell.ChartErzeuger;
import de.pelberel.kbst.wibe.cr.modell.IAnalyseAnzeigeElementeErzeuger;
import de.pelberel.kbst.wibe.cr.modell.IBerichtkriterienErzeuger;
import de.pelberel.kbst.wibe.cr.sicht.ControllingPerspektive;
import de.pelberel.kbst.wibe.cr.steuerung.ControllingReportingSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.ausnahmen.KeinKatalogGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.pv.ausnahmen.KeinProjektGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.IKennwertlisteErzeuger;
import de.pelberel.kbst.wibe.pv.modell.KennwertIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.ReportingNichtVorhandenAusnahme;

import org.eclipse.ui.IWorkbenchWindow;
import org.jfree.chart.JFreeChart;

/**
 * Diese Klasse stellt eine Aktion dar, mit der der aktuelle Bericht gedruckt
 * wird.
 */
public class AktuellenBerichtDruckenAktion extends BasisAktion {

    /**
     * Print selection handed to the reporting for every report this action produces; it is set
     * once in the constructor and only read afterwards.
     */
    private DruckAuswahl m_DruckAuswahl = null;

    /**
     * Der Konstruktor holt die Parameter, die zum Erzeugen der Aktion
     * notwendig sind.
     *
     * @param window Das Fenster, auf dem die Aktion dargestellt wird.
     * @param druckAuswahl Die Druckauswahl, die an das Reporting übergeben wird.
     *
     * @exception BenutzerNichtAngemeldetAusnahme Wenn kein Benutzer angemeldet
     *             ist. Das Ausführen einer Aktion erfordert, dass ein Benutzer
     *             angemeldet sein muss.
     */
    AktuellenBerichtDruckenAktion(IWorkbenchWindow window, DruckAuswahl druckAuswahl) throws BenutzerNichtAngemeldetAusnahme {
        // Unlike the other actions here, this one is registered under the fixed id "Standard"
        // rather than a perspective id, so it is not bound to one perspective.
        super(window, "Standard");
        m_DruckAuswahl = druckAuswahl;
    }

    /**
     * Die Methode prüft, ob die Aktion ausgeführt werden darf. Das ist nur
     * der Fall, wenn ein Reporting vorhanden ist.
     *
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#erzeugenBerechtigung()
     */
    protected boolean erzeugenBerechtigung() {
        // Permission depends only on whether a reporting exists; holenReporting signalling its
        // absence by an exception is turned into false.
        try {
            FachlicheUnterstuetzung.holenReporting();
        } catch (ReportingNichtVorhandenAusnahme ausnahme) {
            return false;
        }
        return true;
    }

    /**
     * Mit dieser Methode kann die Aktion ausgeführt werden. Dazu gehört das
     * Ermitteln der benötigten Informationen.
     * Die Aktion bezieht sich auf die Perspektive, die im Moment aktiv ist.
     * Bei der Prüfung wird abgefragt, um welche objekttypische Perspektive
     * es sich handelt und je nachdem, welches Objekt gerade angezeigt wird,
     * wird das Objekt bestimmt und die entsprechenden Informationen geholt.
     * Dabei wird die zentrale Fabrik und die WOs und Operationen verwendet.
     *
     * Die folgenden Berichte sind möglich:
     * - Bericht für den aktuellen Kriterienkatalog
     * - Gesamtbericht für das aktuelle Projekt mit der aktuellen Version
     *   und der aktuellen Alternative
     * - Bericht für die aktuelle Analyse
     *
     * Abschließend wird, sofern die Information vorhanden ist, der gewünschte
     * Bericht ausgegeben.
     *
     * Änderungen an Objekten finden nicht statt, so dass am Schluss keine
     * Operation auf ein Objekt ausgeführt wird.
     *
     * @exception FachlicheAusnahme Das Basis-Subsystem wirft die Ausnahme.
     *             Was die Ausnahme bedeutet, kann dem Klassennamen der
     *             Ausnahme entnommen werden, sofern sie nicht dem
     *             Wrapper-Pattern folgt.
     *
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    protected boolean ausfuehren() throws FachlicheAusnahme {
        // Die aktive Perspektive ist zu bestimmen. Nur dann können die
        // richtigen Informationen geholt werden, denn der Bericht bezieht
        // sich immer auf das Objekt der aktiven Perspektive.
        String perspektivenId = holenWorkbench().getActiveWorkbenchWindow().getActivePage().getPerspective().getId();

        // Local copy so every branch passes the same selection to the reporting.
        DruckAuswahl druckAuswahl = m_DruckAuswahl;

        // Das Arbeiten mit Katalogen arbeitet immer mit dem Aktuellen
        // Katalog.
        if (KatalogPerspektive.holenId().equals(perspektivenId)) {
            KatalogWO aktuellerKatalog = WiBeFabrik.holenKatalogVerwaltung().holenKatalog();
            // With no open catalogue there is nothing to report, so this fails loudly instead of
            // silently doing nothing.
            if (aktuellerKatalog == null) {
                throw new KeinKatalogGeoeffnetAusnahme();
            }
            IReporting reporting = FachlicheUnterstuetzung.holenReporting();
            // The null check guards a reporting that may have been removed after the permission
            // check ran.
            if (reporting != null) {
                reporting.erstellenKatalogBericht(holenShell(), aktuellerKatalog, druckAuswahl);
            }
        } else if (ProjektPerspektive.holenId().equals(perspektivenId)) {
            ProjektWO aktuellesProjekt = WiBeFabrik.holenProjektVerwaltung().holenProjekt();
            if (aktuellesProjekt == null) {
                throw new KeinProjektGeoeffnetAusnahme();
            }
            IReporting reporting = FachlicheUnterstuetzung.holenReporting();
            if (reporting != null) {
                ProjektWO projekt = aktuellesProjekt;
                // The catalogue, version and alternative are fetched fresh by ID from the
                // information services rather than taken from the project object directly.
                KatalogWO katalog = WiBeFabrik.holenKatalogInformation().holenKatalog(projekt.holenKriterienkatalogInfo().holenID());
                VersionWO version = WiBeFabrik.holenProjektInformation().holenVersion(projekt.holenAktuelleVersion().holenID());
                AlternativeWO alternative = WiBeFabrik.holenProjektInformation().holenAlternative(projekt.holenAktuelleVersion().holenAktuelleAlternative().holenID());
                // Project criteria belong to the alternative, so the alternative must be resolved
                // first.
                ProjektkriteriumWOListe kriterien = WiBeFabrik.holenProjektInformation().holenProjektkriterienListe(alternative.holenID());
                IKennwertlisteErzeuger erzeuger = WiBeFabrik.holenKennwerteErzeuger();
                erzeuger.setzenKatalog(katalog);
                erzeuger.setzenProjekt(projekt);
                erzeuger.setzenAlternative(alternative);
                erzeuger.setzenVersion(version);
                erzeuger.setzenProjektkriterien(kriterien);
                // All five setters must run before erzeugen, because the key figures are derived
                // from catalogue, project, alternative, version and criteria together.
                KennwertIOListe kennwerte = erzeuger.erzeugen();

                // Report criteria combine the catalogue with the project criteria of the current
                // alternative.
                IBerichtkriterienErzeuger kErzeuger = new BerichtkriterienErzeuger();
                kErzeuger.setzenKatalog(katalog);
                kErzeuger.setzenProjektkriterien(kriterien);
                BerichtkriteriumIOListe bKriterien = kErzeuger.erzeugen();

                // A fresh, default chapter and notes selection is used, so a printed overall
                // report never reflects a selection made elsewhere.
                reporting.erstellenProjektGesamtBericht(holenShell(), projekt, katalog, kennwerte, bKriterien, new ProjektberichtKapitelUndNotizenAuswahl(), false, druckAuswahl);
            }
        } else if (ControllingPerspektive.holenId().equals(perspektivenId)) {
            // Unlike the other branches, no null check is made on the current analysis before it
            // is used below.
            AnalyseWO aktuelleAnalyse = ControllingReportingSteuerungFabrik.holenControllingVerwaltung().holenAktuelleAnalyse();
            IReporting reporting = FachlicheUnterstuetzung.holenReporting();
            if (reporting != null) {
                AnalyseWO analyse = aktuelleAnalyse;
                IAnalyseAnzeigeElementeErzeuger erzeuger = new AnalyseAnzeigeElementeErzeuger();
                erzeuger.setzenAnalyse(analyse);
                AnalyseAnzeigeElementIOListe elemente = erzeuger.erzeugen();
                AnalyseAnzeigeElementIO elementX = null;
                AnalyseAnzeigeElementIO elementY = null;
                // Elements are matched to the X and Y key figures by display text; if several
                // elements share a text, the last match wins.
                for (int i = 0; i < elemente.holenAnzahl(); i++) {
                    AnalyseAnzeigeElementIO element = elemente.holenAnzeigeElement(i);
                    // X-Kennwert
                    if (element.holenText().equals(analyse.holenKennwertX().holenText())) {
                        elementX = element;
                    }
                    // Y-Kennwert
                    if (element.holenText().equals(analyse.holenKennwertY().holenText())) {
                        elementY = element;
                    }
                }
                // Without both axes no portfolio chart can be built, so no report is produced, yet
                // the action still returns true.
                if ((elementX != null) && (elementY != null)) {
                    JFreeChart portfolio = ChartErzeuger.erzeugenPortfolio(analyse, elementX, elementY);
                    reporting.erstellenControllingBericht(holenShell(), analyse, elemente, portfolio, druckAuswahl);
                }
                return true;
            }
        }

        // An unknown perspective, or a missing reporting, also ends here with true and nothing
        // printed.
        return true;
    }
}
