/*
 * Starts the application by creating the SWT display, running the login action and, unless the
 * user cancels it, opening the workbench configured by ArbeitsumgebungsEinsteller. A missing
 * settings file is shown in an error dialog instead of starting. The finally block disposes the
 * display on every way out of run, including the early returns.
 */
package de.pelberel.kbst.wibe.ercp;

import de.pelberel.kbst.wibe.basis.Einstellungen;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;
import de.pelberel.kbst.wibe.bv.steuerung.aktionen.BenutzerVerwaltungAktionenFabrik;

import java.io.FileNotFoundException;

import org.eclipse.core.runtime.IPlatformRunnable;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Die Anwendungsklasse für das WiBe KALKULATOR Projekt
 * 
 */
public class Anwendung implements IPlatformRunnable {

    public Anwendung()
    {
        // Standardkonstruktor wird benötigt ...
    }

    /**
     * Methode erzeugt das Fenster und startet die Ereignisschleife
     * 
     * @return Exitcode der Applikation
     * @exception Exception bei Fehlern in der Anwendung
     */
    public Object run(Object args)
        throws Exception
    {
        Display display = PlatformUI.createDisplay();

        try {
            try {
                // Einstellungsdatei prüfen; fehlt sie, wird eine Fehlermeldung angezeigt
                Einstellungen.holenEinstellungsdatei();

                BasisAktion aktion =
                    BenutzerVerwaltungAktionenFabrik.BENUTZERNMELDEN.erzeugen(null);
                aktion.run();
                // A cancelled login gives 3, otherwise 1; any value other than 1 ends the
                // application with EXIT_OK before the workbench is created.
                int returnCode = aktion.istAbgebrochen() ? 3 : 1;
                if (returnCode != 1) {
                    return IPlatformRunnable.EXIT_OK;
                }
                // The same variable now holds the workbench's result; only RETURN_RESTART maps to
                // EXIT_RESTART, and every other result falls through to EXIT_OK.
                returnCode =
                    PlatformUI.createAndRunWorkbench(
                        display,
                        new ArbeitsumgebungsEinsteller());
                if (returnCode == PlatformUI.RETURN_RESTART) {
                    return IPlatformRunnable.EXIT_RESTART;
                }
            }
            catch (FileNotFoundException ausnahme) {
                Fehlermeldung.oeffnen(display.getActiveShell(), ausnahme);
            }
        }
        finally {
            display.dispose();
        }
        return IPlatformRunnable.EXIT_OK;
    }
}
