/*
 * Builds the application's tool bar and main menu bar from actions made by several action
 * factories, keeping an action only when its istBerechtigt reports true for the current user.
 * erzeugenWerkzeugleiste fills a fresh ToolBarManager and hands it to the cool bar as one
 * contribution item. erzeugenMenuFuerBenutzer fills the given menu manager with nine top-level
 * items: eight menus, each built as a new MenuManager by a private method, and one additions
 * marker. The only state kept between calls is the last main menu manager, which is disposed
 * before a new one is taken over. Group markers and separators with fixed ids give other
 * contributions named slots to insert into.
 */
package de.pelberel.kbst.wibe.ercp;

import de.pelberel.kbst.wibe.basis.Einstellungen;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.bv.steuerung.aktionen.BenutzerVerwaltungAktionenFabrik;
import de.pelberel.kbst.wibe.cr.steuerung.aktionen.ControllingReportingAktionenFabrik;
import de.pelberel.kbst.wibe.ercp.aktionen.WiBeAktionenFabrik;
import de.pelberel.kbst.wibe.ie.steuerung.aktionen.ImportExportAktionenFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.aktionen.KatalogverwaltungAktionenFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.aktionen.ProjektverwaltungAktionenFabrik;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ActionFactory.IWorkbenchAction;
import org.eclipse.ui.internal.WorkbenchImages;

/**
 * Diese Klasse definiert die Menueleiste der Anwendung.
 */
public class WiBeHauptMenuSteuerung {

    /**
     * Value the setting Konfiguration must have for the preferences entry to appear in the window
     * menu; any other value, or no value, leaves that entry out.
     */
    private static final String KONFIGURATION_EINGESCHALTET = "ein";

    /**
     * Main menu manager taken over by the last call of erzeugenMenuFuerBenutzer; it is null until
     * the first call and is disposed when the next call replaces it.
     */
    private IMenuManager m_HauptMenu;

    /**
     * Diese Methode erzeugt die Werkzeugleiste.
     * 
     * @param fenster Fenster, fuer das die Werkzeugleiste erzeugt wird.
     * @param manager ICoolBarManager, der die Werkzeugleiste aufnimmt.
     * @throws BenutzerNichtAngemeldetAusnahme wenn kein Benutzer angemeldet ist.
     */
    public void erzeugenWerkzeugleiste(final IWorkbenchWindow fenster,
            final ICoolBarManager manager) throws BenutzerNichtAngemeldetAusnahme {
        // ToolBarManager, welcher zum Erzeugen der Aktionen bennoetigt wird
        IToolBarManager toolbarManager = new ToolBarManager(manager.getStyle());

        // Gruppierung fuer das Erzeugen eines Projektobjektes
        toolbarManager.add(new GroupMarker("new.group"));
        
        // Each action is created first and added only if istBerechtigt is true, so a user without
        // the right sees fewer buttons. The group markers and separators are added either way, so
        // a separator can end up with no buttons beside it.
        BasisAktion aktion = WiBeAktionenFabrik.ERSTELLEN.erzeugen(fenster);
        if (aktion.istBerechtigt()) {
            toolbarManager.add(aktion);
        }
        aktion = WiBeAktionenFabrik.OEFFNEN.erzeugen(fenster);
        if (aktion.istBerechtigt()) {
            toolbarManager.add(aktion);
        }

        // Gruppierung fuer das Speichern eines Objektes
        toolbarManager.add(new GroupMarker("save.group"));
        // Contributions that other code appends to save.group by id are placed in this marker's
        // section, next to the save button.
        aktion = WiBeAktionenFabrik.SPEICHERN.erzeugen(fenster);
        if (aktion.istBerechtigt()) {
            toolbarManager.add(aktion);
        }
        
        // Print and print preview sit between two unnamed separators; if neither is authorized,
        // the two separators follow each other.
        toolbarManager.add(new Separator());
        aktion = WiBeAktionenFabrik.DRUCKEN.erzeugen(fenster);
        if (aktion.istBerechtigt()) {
            toolbarManager.add(aktion);
        }
        aktion = WiBeAktionenFabrik.DRUCKENVORSCHAU.erzeugen(fenster);
        if (aktion.istBerechtigt()) {
            toolbarManager.add(aktion);
        }
        toolbarManager.add(new Separator());

        // These project and catalog editing actions also appear in the Projekt and Katalog menus,
        // each time through its own erzeugen call.
        aktion = ProjektverwaltungAktionenFabrik.PROJEKTKRITERIENBEARBEITEN.erzeugen(fenster);
        if (aktion.istBerechtigt()) {
            toolbarManager.add(aktion);
        }
        aktion = ProjektverwaltungAktionenFabrik.PROJEKTKRITERIENBEWERTEN.erzeugen(fenster);
        if (aktion.istBerechtigt()) {
            toolbarManager.add(aktion);
        }
        aktion = KatalogverwaltungAktionenFabrik.KATALOGSTRUKTURBEARBEITEN.erzeugen(fenster);
        if (aktion.istBerechtigt()) {
            toolbarManager.add(aktion);
        }
        
        // build.group and the additions separator are empty slots for contributions placed by id;
        // the reset action below comes after them.
        toolbarManager.add(new GroupMarker("build.group"));
        toolbarManager.add(new Separator("additions"));
        
        // The reset-perspective action comes from the workbench ActionFactory rather than the
        // application factories, so it gets no istBerechtigt check and is always added;
        // setEnabled(true) makes it usable from the start.
        IWorkbenchAction action = ActionFactory.RESET_PERSPECTIVE.create(fenster);
        action.setEnabled(true);
        
        // Stays null if the URL cannot be built; it is used only inside the try block.
        URL url = null;
        
        try
        {
            // The icon path is appended to the base from Einschub.holenURL(); if the joined string
            // has no known protocol, new URL throws MalformedURLException.
            url = new URL(new StringBuffer().append(Einschub.holenURL()).append(
            "/icons/etool16/zuruecksetzen.gif").toString());
            ImageDescriptor aktivIcon = ImageDescriptor.createFromURL(url);
            action.setImageDescriptor(aktivIcon);
            
        }
       catch (MalformedURLException e)
        {
            // A bad URL is only logged; the action is still added below, keeping whatever image
            // ActionFactory gave it.
            Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
        }
        toolbarManager.add(action);
        // Werkzeugleiste des Fensters der Workbench erzeugen
        manager.add(new ToolBarContributionItem(toolbarManager, "org.eclipse.ui.workbench.file"));
    }

    /**
     * Diese Methode erzeugt das Hauptmenue fuer den Benutzer.
     * 
     * @param fenster BasisWorkbenchFenster fuer den die Menueleiste erzeugt wird.
     * @param hauptMenu IMenuManager welches die Menueleiste aufnimmt.
     * @throws BenutzerNichtAngemeldetAusnahme wenn kein Benutzer angemeldet ist.
     */
    public void erzeugenMenuFuerBenutzer(final IWorkbenchWindow fenster,
                                         final IMenuManager hauptMenu) throws BenutzerNichtAngemeldetAusnahme {

        // Disposing the previous main menu before taking over the new one means repeated calls do
        // not leave the earlier manager and its menus behind.
        if (m_HauptMenu != null) {
            m_HauptMenu.dispose();
        }

        // The field is set before any menu is built. If a builder throws
        // BenutzerNichtAngemeldetAusnahme, the menus added so far stay in the new manager; for
        // example, a throw in erzeugenProjektMenu leaves WiBe and Bearbeiten in place and nothing
        // after them.
        m_HauptMenu = hauptMenu;
        // The order of these calls is the left-to-right order of the menu bar; the additions
        // marker between Benutzer and Fenster is where contributions appended to additions appear.
        m_HauptMenu.add(erzeugenWiBeMenu(fenster));
        m_HauptMenu.add(erzeugenBearbeitenMenu(fenster));
        m_HauptMenu.add(erzeugenProjektMenu(fenster));
        m_HauptMenu.add(erzeugenKatalogMenu(fenster));
        m_HauptMenu.add(erzeugenControllingMenu(fenster));
        m_HauptMenu.add(erzeugenBenutzerMenu(fenster));
        m_HauptMenu.add(new GroupMarker("additions"));
        m_HauptMenu.add(erzeugenFensterMenu(fenster));
        m_HauptMenu.add(erzeugenHilfeMenu(fenster));
    }

    /**
     * Diese Methode erzeugt das Menue-WiBe.
     * 
     * @param fenster BasisWorkbenchFenster fuer das Untermenues hinzugefuegt werden.
     * @return MenuManager fuer das Menue-WiBe.
     * @throws BenutzerNichtAngemeldetAusnahme wenn kein Benutzer angemeldet ist.
     */
    private MenuManager erzeugenWiBeMenu(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {

        // The id file, like edit, window and help below, is a standard workbench menu id, and
        // fileStart, fileEnd and additions are standard group names, so contributions addressed to
        // this menu by id find their place.
        MenuManager wibeMenu = new MenuManager(TexteErcp.holenText("Menu_WiBe"), "file");
        wibeMenu.add(new GroupMarker("fileStart"));
        // Every submenu is filled through hinzufuegen, so entries the user may not use are
        // dropped. Separators are added unconditionally and stay even when all actions around them
        // are dropped.
        MenuManager neuMenu = new MenuManager(TexteErcp.holenText("Menu_Neu"), IWiBeMenuKonstanten.NEU);
        hinzufuegen(neuMenu, ProjektverwaltungAktionenFabrik.PROJEKTNEU.erzeugen(fenster));
        hinzufuegen(neuMenu, ProjektverwaltungAktionenFabrik.PROJEKTATTRIBUTNEU.erzeugen(fenster));
        hinzufuegen(neuMenu, ProjektverwaltungAktionenFabrik.VERSIONNEU.erzeugen(fenster));
        hinzufuegen(neuMenu, ProjektverwaltungAktionenFabrik.ALTERNATIVENEU.erzeugen(fenster));
        neuMenu.add(new Separator());
        hinzufuegen(neuMenu, KatalogverwaltungAktionenFabrik.KATALOGNEU.erzeugen(fenster));
        hinzufuegen(neuMenu, KatalogverwaltungAktionenFabrik.HAUPTGRUPPENEU.erzeugen(fenster));
        hinzufuegen(neuMenu, KatalogverwaltungAktionenFabrik.GLIEDERUNGSGRUPPENEU.erzeugen(fenster));
        hinzufuegen(neuMenu, KatalogverwaltungAktionenFabrik.KRITERIUMNEU.erzeugen(fenster));
        hinzufuegen(neuMenu, KatalogverwaltungAktionenFabrik.RICHTWERTTABELLENEU.erzeugen(fenster));
        neuMenu.add(new Separator());
        hinzufuegen(neuMenu, ControllingReportingAktionenFabrik.ANALYSENEU.erzeugen(fenster));
        neuMenu.add(new Separator());
        hinzufuegen(neuMenu, BenutzerVerwaltungAktionenFabrik.BENUTZERNEU.erzeugen(fenster));
        wibeMenu.add(neuMenu);
        MenuManager oeffnenMenu = new MenuManager(TexteErcp.holenText("Menu_Oeffnen"), "oeffnen");
        hinzufuegen(oeffnenMenu, ProjektverwaltungAktionenFabrik.PROJEKTOEFFNEN.erzeugen(fenster));
        hinzufuegen(oeffnenMenu, KatalogverwaltungAktionenFabrik.KATALOGOEFFNEN.erzeugen(fenster));
        hinzufuegen(oeffnenMenu, KatalogverwaltungAktionenFabrik.RICHTWERTTABELLEOEFFNEN.erzeugen(fenster));
        hinzufuegen(oeffnenMenu, ControllingReportingAktionenFabrik.ANALYSEOEFFNEN.erzeugen(fenster));
        wibeMenu.add(oeffnenMenu);
        MenuManager schliessenMenu = new MenuManager(TexteErcp.holenText("Menu_Schliessen"), "schliessen");
        hinzufuegen(schliessenMenu, ProjektverwaltungAktionenFabrik.PROJEKTSCHLIESSEN.erzeugen(fenster));
        hinzufuegen(schliessenMenu, KatalogverwaltungAktionenFabrik.KATALOGSCHLIESSEN.erzeugen(fenster));
        hinzufuegen(schliessenMenu, KatalogverwaltungAktionenFabrik.RICHTWERTTABELLESCHLIESSEN.erzeugen(fenster));
        hinzufuegen(schliessenMenu, ControllingReportingAktionenFabrik.ANALYSESCHLIESSEN.erzeugen(fenster));
        wibeMenu.add(schliessenMenu);
        MenuManager loeschenMenu = new MenuManager(TexteErcp.holenText("Menu_Loeschen"), "loeschen");
        hinzufuegen(loeschenMenu, ProjektverwaltungAktionenFabrik.PROJEKTLOESCHEN.erzeugen(fenster));
        hinzufuegen(loeschenMenu, ProjektverwaltungAktionenFabrik.PROJEKTATTRIBUTLOESCHEN.erzeugen(fenster));
        hinzufuegen(loeschenMenu, ProjektverwaltungAktionenFabrik.VERSIONLOESCHEN.erzeugen(fenster));
        hinzufuegen(loeschenMenu, ProjektverwaltungAktionenFabrik.ALTERNATIVELOESCHEN.erzeugen(fenster));
        loeschenMenu.add(new Separator());
        hinzufuegen(loeschenMenu, KatalogverwaltungAktionenFabrik.KATALOGLOESCHEN.erzeugen(fenster));
        hinzufuegen(loeschenMenu, KatalogverwaltungAktionenFabrik.HAUPTGRUPPELOESCHEN.erzeugen(fenster));
        hinzufuegen(loeschenMenu, KatalogverwaltungAktionenFabrik.GLIEDERUNGSGRUPPELOESCHEN.erzeugen(fenster));
        hinzufuegen(loeschenMenu, KatalogverwaltungAktionenFabrik.KRITERIUMLOESCHEN.erzeugen(fenster));
        hinzufuegen(loeschenMenu, KatalogverwaltungAktionenFabrik.RICHTWERTTABELLELOESCHEN.erzeugen(fenster));
        loeschenMenu.add(new Separator());
        hinzufuegen(loeschenMenu, ControllingReportingAktionenFabrik.ANALYSELOESCHEN.erzeugen(fenster));
        loeschenMenu.add(new Separator());
        hinzufuegen(loeschenMenu, BenutzerVerwaltungAktionenFabrik.BENUTZERLOESCHEN.erzeugen(fenster));
        wibeMenu.add(loeschenMenu);
        // Save and, further down, exit are added directly, without the istBerechtigt check used
        // for the other entries, so they appear for every user who gets this far.
        wibeMenu.add(WiBeAktionenFabrik.SPEICHERN.erzeugen(fenster));
        // Save-as offers a project variant and a catalog variant, each filtered like the other
        // entries.
        MenuManager speichernUnterMenu = new MenuManager(TexteErcp.holenText("Menu_SpeichernUnter"), IWiBeMenuKonstanten.SPEICHERN_UNTER);
        hinzufuegen(speichernUnterMenu, ProjektverwaltungAktionenFabrik.PROJEKTSPEICHERNUNTER.erzeugen(fenster));
        hinzufuegen(speichernUnterMenu, KatalogverwaltungAktionenFabrik.KATALOGSPEICHERNUNTER.erzeugen(fenster));
        wibeMenu.add(speichernUnterMenu);
        wibeMenu.add(new Separator());
        // The report menu nests two submenus, each with a long and a short version, for the
        // project overall report and the project criteria report; they sit between the catalog
        // report and the notes and controlling reports.
        MenuManager berichtMenu = new MenuManager(TexteErcp.holenText("Menu_Bericht"), "bericht");
        hinzufuegen(berichtMenu, ControllingReportingAktionenFabrik.KATALOGBERICHT.erzeugen(fenster));
        MenuManager projektgesamtberichtMenu = new MenuManager(TexteErcp
                .holenText("Menu_Projektgesamtbericht"), "bericht");
        hinzufuegen(projektgesamtberichtMenu, ControllingReportingAktionenFabrik.PROJEKTGESAMTBERICHTLANGVERSION
                .erzeugen(fenster));
        hinzufuegen(projektgesamtberichtMenu, ControllingReportingAktionenFabrik.PROJEKTGESAMTBERICHTKURZVERSION
                .erzeugen(fenster));
        berichtMenu.add(projektgesamtberichtMenu);
        MenuManager projektkriterienberichtberichtMenu = new MenuManager(TexteErcp.holenText("Menu_Projektkriterienbericht"), "bericht");
        hinzufuegen(projektkriterienberichtberichtMenu, ControllingReportingAktionenFabrik.PROJEKTKRITERIENBERICHTLANGVERSION.erzeugen(fenster));
        hinzufuegen(projektkriterienberichtberichtMenu, ControllingReportingAktionenFabrik.PROJEKTKRITERIENBERICHTKURZVERSION.erzeugen(fenster));
        berichtMenu.add(projektkriterienberichtberichtMenu);
        hinzufuegen(berichtMenu, ControllingReportingAktionenFabrik.PROJEKTNOTIZENBERICHT.erzeugen(fenster));
        hinzufuegen(berichtMenu, ControllingReportingAktionenFabrik.CONTROLLINGBERICHT.erzeugen(fenster));
        wibeMenu.add(berichtMenu);
        wibeMenu.add(new Separator());
        // Import offers project and catalog imports for both WIBE2005 and WIBE21, plus one
        // Richtwerttabelle import; each entry is filtered through hinzufuegen.
        MenuManager importMenu = new MenuManager(TexteErcp.holenText("Menu_Import"), IWiBeMenuKonstanten.IMPORT);
        hinzufuegen(importMenu, ImportExportAktionenFabrik.WIBE2005PROJEKTIMPORTIEREN.erzeugen(fenster));
        hinzufuegen(importMenu, ImportExportAktionenFabrik.WIBE2005KATALOGIMPORTIEREN.erzeugen(fenster));
        hinzufuegen(importMenu, ImportExportAktionenFabrik.RICHTWERTTABELLEIMPORTIEREN.erzeugen(fenster));
        hinzufuegen(importMenu, ImportExportAktionenFabrik.WIBE21PROJEKTIMPORTIEREN.erzeugen(fenster));
        hinzufuegen(importMenu, ImportExportAktionenFabrik.WIBE21KATALOGIMPORTIEREN.erzeugen(fenster));
        wibeMenu.add(importMenu);
        // Export covers the three object kinds: project, catalog and Richtwerttabelle.
        MenuManager exportMenu = new MenuManager(TexteErcp.holenText("Menu_Export"), IWiBeMenuKonstanten.EXPORT);
        hinzufuegen(exportMenu, ImportExportAktionenFabrik.PROJEKTEXPORTIEREN.erzeugen(fenster));
        hinzufuegen(exportMenu, ImportExportAktionenFabrik.KATALOGEXPORTIEREN.erzeugen(fenster));
        hinzufuegen(exportMenu, ImportExportAktionenFabrik.RICHTWERTTABELLEEXPORTIEREN.erzeugen(fenster));
        wibeMenu.add(exportMenu);
        wibeMenu.add(new Separator());
        // additions sits after the last separator and before exit, so contributed entries appear
        // just above exit; fileEnd closes the menu after exit.
        wibeMenu.add(new GroupMarker("additions"));
        wibeMenu.add(WiBeAktionenFabrik.BEENDEN.erzeugen(fenster));
        wibeMenu.add(new GroupMarker("fileEnd"));    
        return wibeMenu;
    }

    /**
     * Diese Methode erzeugt das Menue-Bearbeiten.
     * 
     * @param fenster BasisWorkbenchFenster fuer das Untermenues hinzugefuegt werden.
     * @return MenuManager fuer das Menue-Bearbeiten.
     * @throws BenutzerNichtAngemeldetAusnahme wenn kein Benutzer angemeldet ist.
     */
    private MenuManager erzeugenBearbeitenMenu(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {

        // Undo is the only real entry; the remaining markers and the additions separator are slots
        // for contributions addressed to the edit menu.
        MenuManager bearbeitenMenu = new MenuManager(TexteErcp.holenText("Menu_Bearbeiten"), "edit");
        bearbeitenMenu.add(new GroupMarker("editStart"));
        bearbeitenMenu.add(WiBeAktionenFabrik.RUECKGAENGIG.erzeugen(fenster));
        bearbeitenMenu.add(new Separator());
        bearbeitenMenu.add(new GroupMarker("add.ext"));
        bearbeitenMenu.add(new GroupMarker("editEnd"));
        bearbeitenMenu.add(new Separator("additions"));
        return bearbeitenMenu;
    }

    /**
     * Diese Methode erzeugt das Menue-Projekt.
     * 
     * @param fenster BasisWorkbenchFenster fuer das Untermenues hinzugefuegt werden.
     * @return MenuManager fuer das Menue-Projekt.
     * @throws BenutzerNichtAngemeldetAusnahme wenn kein Benutzer angemeldet ist.
     */
    private MenuManager erzeugenProjektMenu(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {

        // Entries are grouped as project, version and alternative actions, with the employee
        // assignment last; the separators stay even if a whole group is filtered out.
        MenuManager projektMenu = new MenuManager(TexteErcp.holenText("Menu_Projekt"), "projekt");
        hinzufuegen(projektMenu, ProjektverwaltungAktionenFabrik.PROJEKTKOPFDATENBEARBEITEN.erzeugen(fenster));
        hinzufuegen(projektMenu, ProjektverwaltungAktionenFabrik.PROJEKTNOTIZBEARBEITEN.erzeugen(fenster));
        hinzufuegen(projektMenu, ProjektverwaltungAktionenFabrik.PROJEKTATTRIBUTEBEARBEITEN.erzeugen(fenster));
        hinzufuegen(projektMenu, ProjektverwaltungAktionenFabrik.PROJEKTKRITERIENBEARBEITEN.erzeugen(fenster));
        hinzufuegen(projektMenu, ProjektverwaltungAktionenFabrik.PROJEKTKRITERIENBEWERTEN.erzeugen(fenster));
        projektMenu.add(new Separator());
        hinzufuegen(projektMenu, ProjektverwaltungAktionenFabrik.VERSIONSNOTIZBEARBEITEN.erzeugen(fenster));
        hinzufuegen(projektMenu, ProjektverwaltungAktionenFabrik.PROJEKTVERSIONUMBENNEN.erzeugen(fenster));
        hinzufuegen(projektMenu, ProjektverwaltungAktionenFabrik.PROJEKTVERSIONSPERREN.erzeugen(fenster));
        projektMenu.add(new Separator());
        hinzufuegen(projektMenu, ProjektverwaltungAktionenFabrik.ALTERNATIVENNOTIZBEARBEITEN.erzeugen(fenster));
        hinzufuegen(projektMenu, ProjektverwaltungAktionenFabrik.ALTERNATIVEUMBENENNEN.erzeugen(fenster));
        hinzufuegen(projektMenu, ProjektverwaltungAktionenFabrik.ALTERNATIVESPERREN.erzeugen(fenster));
        projektMenu.add(new Separator());
        hinzufuegen(projektMenu, ProjektverwaltungAktionenFabrik.MITARBEITERZUORDNEN.erzeugen(fenster));
        return projektMenu;
    }

    /**
     * Diese Methode erzeugt das Menue-katalog.
     * 
     * @param fenster BasisWorkbenchFenster fuer das Untermenues hinzugefuegt werden.
     * @return MenuManager fuer das Menue-katalog.
     * @throws BenutzerNichtAngemeldetAusnahme wenn kein Benutzer angemeldet ist.
     */
    private MenuManager erzeugenKatalogMenu(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {

        // The catalog menu has no separators; if no entry is authorized, it is still added to the
        // menu bar, with no items.
        MenuManager katalogMenu = new MenuManager(TexteErcp.holenText("Menu_Katalog"), "katalog");
        hinzufuegen(katalogMenu, KatalogverwaltungAktionenFabrik.KATALOGKOPFDATENBEARBEITEN.erzeugen(fenster));
        hinzufuegen(katalogMenu, KatalogverwaltungAktionenFabrik.KATALOGSTRUKTURBEARBEITEN.erzeugen(fenster));
        hinzufuegen(katalogMenu, KatalogverwaltungAktionenFabrik.HAUPTGRUPPENBEARBEITEN.erzeugen(fenster));
        hinzufuegen(katalogMenu, KatalogverwaltungAktionenFabrik.GRUPPENBEARBEITEN.erzeugen(fenster));
        hinzufuegen(katalogMenu, KatalogverwaltungAktionenFabrik.KRITERIENBEARBEITEN.erzeugen(fenster));
        hinzufuegen(katalogMenu, KatalogverwaltungAktionenFabrik.RICHTWERTTABELLEBEARBEITEN.erzeugen(fenster));
        return katalogMenu;
    }

    /**
     * Diese Methode erzeugt das Menue-Controlling.
     * 
     * @param fenster BasisWorkbenchFenster fuer das Untermenues hinzugefuegt werden.
     * @return MenuManager fuer das Menue-Controlling.
     * @throws BenutzerNichtAngemeldetAusnahme wenn kein Benutzer angemeldet ist.
     */
    private MenuManager erzeugenControllingMenu(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {

        // Holds a single entry, so the menu has no items when ANALYSEFORMATIEREN is not
        // authorized.
        MenuManager controllingMenu = new MenuManager(TexteErcp.holenText("Menu_Controlling"), "controlling");
        hinzufuegen(controllingMenu, ControllingReportingAktionenFabrik.ANALYSEFORMATIEREN.erzeugen(fenster));
        return controllingMenu;
    }

    /**
     * Diese Methode erzeugt das Menue-benutzer.
     * 
     * @param fenster BasisWorkbenchFenster fuer das Untermenues hinzugefuegt werden.
     * @return MenuManager fuer das Menue-benutzer.
     * @throws BenutzerNichtAngemeldetAusnahme wenn kein Benutzer angemeldet ist.
     */
    private MenuManager erzeugenBenutzerMenu(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {

        // User data editing and password change are the only entries, each filtered through
        // hinzufuegen.
        MenuManager benutzerMenu = new MenuManager(TexteErcp.holenText("Menu_Benutzer"), "benutzer");
        hinzufuegen(benutzerMenu, BenutzerVerwaltungAktionenFabrik.BENUTZERBEARBEITEN.erzeugen(fenster));
        hinzufuegen(benutzerMenu, BenutzerVerwaltungAktionenFabrik.KENNWORTAENDERN.erzeugen(fenster));
        return benutzerMenu;
    }

    /**
     * Diese Methode erzeugt das Menue-Fenster.
     * 
     * @param fenster BasisWorkbenchFenster fuer das Untermenues hinzugefuegt werden.
     * @return MenuManager fuer das Menue-Fenster.
     */
    private MenuManager erzeugenFensterMenu(final IWorkbenchWindow fenster) {

        // Unlike the application menus, this and the help menu declare no
        // BenutzerNichtAngemeldetAusnahme, since their calls throw no checked exception.
        MenuManager fensterMenu = new MenuManager(TexteErcp.holenText("Menu_Fenster"), "window");
        // The Perspektiven and Sichten submenus have no ids, so contributions cannot address them
        // by id; each holds one contribution item from MenuEintragFabrik that supplies the list.
        MenuManager perspektivenMenu = new MenuManager(TexteErcp.holenText("Menu_Perspektiven"));
        IContributionItem perspectiveList = MenuEintragFabrik.PERSPEKTIVEN_AUSWAHL.erzeugen(fenster);
        perspektivenMenu.add(perspectiveList);
        fensterMenu.add(perspektivenMenu);
        MenuManager sichtenMenu = new MenuManager(TexteErcp.holenText("Menu_Sichten"));
        IContributionItem viewList = MenuEintragFabrik.SICHTEN_AUSWAHL.erzeugen(fenster);
        sichtenMenu.add(viewList);
        fensterMenu.add(sichtenMenu);
        fensterMenu.add(new Separator());
        // A second reset-perspective action, separate from the one on the tool bar, also enabled
        // explicitly and not filtered by authorization.
        IWorkbenchAction aktion = ActionFactory.RESET_PERSPECTIVE.create(fenster);
        aktion.setEnabled(true);
        fensterMenu.add(aktion);
        fensterMenu.add(new Separator("additions"));
        // The constant is the receiver of equals, so a missing setting yields false and no
        // preferences entry instead of a NullPointerException.
        if (KONFIGURATION_EINGESCHALTET.equals(Einstellungen.holenText("Konfiguration"))) {
            fensterMenu.add(ActionFactory.PREFERENCES.create(fenster));
        }
        return fensterMenu;
    }

    /**
     * Diese Methode erzeugt das Menue-Hilfe.
     * 
     * @param fenster BasisWorkbenchFenster fuer das Untermenues hinzugefuegt werden.
     * @return MenuManager fuer das Menue-Hilfe.
     */
    private MenuManager erzeugenHilfeMenu(final IWorkbenchWindow fenster) {

        // Help contents and about come from ActionFactory with their labels replaced by texts from
        // TexteErcp; neither goes through the authorization check.
        MenuManager hilfeMenu = new MenuManager(TexteErcp.holenText("Menu_Hilfe"), "help");
        IWorkbenchAction hilfe = ActionFactory.HELP_CONTENTS.create(fenster);
        hilfe.setText(TexteErcp.holenText("Hilfe"));
        hilfe.setImageDescriptor(WorkbenchImages.getImageDescriptor(""));
        hilfeMenu.add(hilfe);
        // The help group markers sit between help contents and the separator, so contributions
        // land between help contents and about.
        hilfeMenu.add(new GroupMarker("helpStart"));
        hilfeMenu.add(new GroupMarker("helpEnd"));
        hilfeMenu.add(new GroupMarker("additions"));
        hilfeMenu.add(new Separator());
        IWorkbenchAction ueber = ActionFactory.ABOUT.create(fenster);
        ueber.setText(TexteErcp.holenText("Ueber"));
        hilfeMenu.add(ueber);
        return hilfeMenu;
    }

    /**
     * Diese Methode fuegt die Aktion in das uebergebene MenuManager hinzu, wenn der Benutzer berechtigt ist.
     * 
     * @param aktion BasisAktion
     * @param menu MenuManager
     */
    private void hinzufuegen(final MenuManager menu, final BasisAktion aktion) {
        // The action has already been created by the caller even when it ends up unused; an
        // unauthorized action is dropped silently and the menu is otherwise left unchanged.
        if (aktion.istBerechtigt()) {
            menu.add(aktion);
        }
    }
}
