/*
 * Configures the workbench window and keeps its title in step with the active perspective. The
 * workbench calls preWindowOpen first, which creates the menu controller, registers this object as
 * perspective listener and remembers the window configurer and its starting title. fillActionBars
 * then builds the menu and cool bar through that controller, and postWindowOpen sets the title
 * once for the perspective already showing. Workbench state is saved and restored between runs,
 * and shutdown goes through an exit action the user can cancel.
 */
package de.pelberel.kbst.wibe.ercp;

import de.pelberel.kbst.wibe.basis.Einstellungen;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;
import de.pelberel.kbst.wibe.ercp.aktionen.WiBeAktionenFabrik;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.internal.WorkbenchPlugin;

/**
 * Diese Klasse konfiguriert die Arbeitsumgebung der Anwendung
 */
public class ArbeitsumgebungsEinsteller extends WorkbenchAdvisor implements
    IPerspectiveListener
{
    /**
     * Name der Standard Perspektive
     */
    private String m_standardPerspektive;

    /**
     * Fenstersteuerung
     */
    private IWorkbenchWindowConfigurer m_FensterSteuerung;

    /**
     * Menumanager
     */
    private WiBeHauptMenuSteuerung m_MenuSteuerung;

    /**
     * Ursprünglicher Fenstertitel, Grundlage für den Titel je Perspektive
     */
    private String m_Produktname;

    /**
     * Konstruktor
     */
    public ArbeitsumgebungsEinsteller()
    {
        super();
        // The projects perspective is the one opened when no saved layout is restored.
        m_standardPerspektive = ProjektPerspektive.holenId();
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.ui.application.WorkbenchAdvisor#initialize(org.eclipse.ui.application.IWorkbenchConfigurer)
     */
    public void initialize(IWorkbenchConfigurer konfigurator)
    {
        super.initialize(konfigurator);
        // With saving enabled, the window layout and open perspective are stored at exit and
        // restored at the next start.
        konfigurator.setSaveAndRestore(true);
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.ui.application.WorkbenchAdvisor#fillActionBars(org.eclipse.ui.IWorkbenchWindow, org.eclipse.ui.application.IActionBarConfigurer, int)
     */
    public void fillActionBars(
        IWorkbenchWindow fenster,
        IActionBarConfigurer aktionsleistenKonfigurator,
        int bitSchalter)
    {
        try {
            // bitSchalter is a bit mask in which each FILL_ flag asks for one bar, so a mask with
            // only FILL_MENU_BAR fills just the menu.
            if ((bitSchalter & FILL_MENU_BAR) != 0) {
                // m_MenuSteuerung is created in preWindowOpen, which the workbench calls before
                // this method.
                m_MenuSteuerung.erzeugenMenuFuerBenutzer(
                    fenster,
                    aktionsleistenKonfigurator.getMenuManager());
            }
            if ((bitSchalter & FILL_COOL_BAR) != 0) {
                m_MenuSteuerung.erzeugenWerkzeugleiste(
                    fenster,
                    aktionsleistenKonfigurator.getCoolBarManager());
            }
            if ((bitSchalter & FILL_STATUS_LINE) != 0) {
                aktionsleistenKonfigurator.getStatusLineManager();
            }

        }
        catch (BenutzerNichtAngemeldetAusnahme ausnahme) {
            // If no user is logged in, the bars not yet filled stay empty and an error dialog is
            // shown instead of the exception leaving the method.
            Fehlermeldung.oeffnen(fenster.getShell(), ausnahme);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.ui.application.WorkbenchAdvisor#preWindowOpen(org.eclipse.ui.application.IWorkbenchWindowConfigurer)
     */
    public void preWindowOpen(IWorkbenchWindowConfigurer fensterKonfigurator)
    {
        // The initial window size comes from the integer settings Breite and Hoehe.
        fensterKonfigurator.setInitialSize(new Point(Einstellungen
            .holenGanzzahl("Breite"), Einstellungen.holenGanzzahl("Hoehe")));
        fensterKonfigurator.setShowStatusLine(true);
        fensterKonfigurator.setShowCoolBar(true);
        fensterKonfigurator.setShowProgressIndicator(false);
        fensterKonfigurator.setShowFastViewBars(false);

        m_MenuSteuerung = new WiBeHauptMenuSteuerung();
        // Registering here makes perspectiveActivated and perspectiveChanged run on later
        // switches; both rely on the two fields set at the end of this method.
        fensterKonfigurator.getWindow().addPerspectiveListener(this);

        ImageDescriptor imageDescriptor =
            Einschub.imageDescriptorFromPlugin(
                Einschub.holenId(),
                "images/transparent.gif");
        // The image is stored in the workbench image registry and can be fetched under the key
        // wibe.
        WorkbenchPlugin.getDefault().getImageRegistry().put(
            "wibe",
            imageDescriptor);
        // Konfigurator merken für Titeländerung
        m_FensterSteuerung = fensterKonfigurator;
        // This title becomes the fixed prefix; every later title is this text plus a space plus
        // the perspective label.
        m_Produktname = fensterKonfigurator.getTitle();
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.ui.application.WorkbenchAdvisor#postWindowOpen(org.eclipse.ui.application.IWorkbenchWindowConfigurer)
     */
    public void postWindowOpen(IWorkbenchWindowConfigurer fensterKonfigurator)
    {
        // Die beim Start wiederhergestellte Perspektive wird nicht als aktiviert gemeldet
        IWorkbenchPage seite = fensterKonfigurator.getWindow().getActivePage();
        // Without this call the title would stay at the bare product name until the first
        // perspective switch.
        perspectiveActivated(seite, seite.getPerspective());
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.ui.application.WorkbenchAdvisor#preShutdown()
     */
    public boolean preShutdown()
    {
        boolean rc = true;
        try {
            BasisAktion aktion =
                WiBeAktionenFabrik.ANWENDUNGBEENDEN.erzeugen(
                    getWorkbenchConfigurer().getWorkbench()
                        .getActiveWorkbenchWindow());
            aktion.run();
            // Returning false vetoes the shutdown, so cancelling the exit action keeps the
            // application open.
            rc = !aktion.istAbgebrochen();

        }
        catch (BenutzerNichtAngemeldetAusnahme ausnahme) {
            // If no user is logged in, the error is only logged and rc stays true, so shutdown
            // goes ahead.
            Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
        }
        return rc;
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.ui.application.WorkbenchAdvisor#getInitialWindowPerspectiveId()
     */
    public String getInitialWindowPerspectiveId()
    {
        return m_standardPerspektive;
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.ui.IPerspectiveListener#perspectiveActivated(org.eclipse.ui.IWorkbenchPage, org.eclipse.ui.IPerspectiveDescriptor)
     */
    public void perspectiveActivated(
        IWorkbenchPage seite,
        IPerspectiveDescriptor perspektive)
    {
        // Fenstertitel aus Produktname und Name der Perspektive zusammensetzen
        m_FensterSteuerung.setTitle(m_Produktname + ' ' + perspektive.getLabel());
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.ui.IPerspectiveListener#perspectiveChanged(org.eclipse.ui.IWorkbenchPage, org.eclipse.ui.IPerspectiveDescriptor, java.lang.String)
     */
    public void perspectiveChanged(
        IWorkbenchPage seite,
        IPerspectiveDescriptor perspektive,
        String aenderungsId)
    {
        // Same title rule as on activation: product name X with perspective label Projekt gives "X
        // Projekt".
        m_FensterSteuerung.setTitle(m_Produktname + ' ' + perspektive.getLabel());
    }

}
