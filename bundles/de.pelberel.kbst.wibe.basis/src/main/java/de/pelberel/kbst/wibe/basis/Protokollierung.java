package de.pelberel.kbst.wibe.basis;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

/**
 * Schreibt Ereignisse und Fehler in das Logbuch des Plug-Ins.
 */
public class Protokollierung
    {
    /**
     * Loggt allgemein.
     * 
     * @param plugin Plug-In in dem der Fehler auftritt
     * @param severity Schweregrad
     * @param message Meldung
     * @param exception Ausnahme
     */
    private static void protokollieren(Plugin plugin, int severity, String message, Exception exception)
        {
        // Without a plug-in, nothing is logged and no exception is raised.
        if (plugin != null)
            {
            // The plug-in id in the status is the bundle's symbolic name, and the status code is
            // always 0.
            Status status = new Status(severity, plugin.getBundle().getSymbolicName(), 0, message, exception);
            plugin.getLog().log(status);
            } //if
        } //protokollieren

    /**
     * Loggt allgemein.
     * 
     * @param plugin Plug-In in dem der Fehler auftritt
     * @param severity Schweregrad
     * @param message Meldung
     */
    private static void protokollieren(Plugin plugin, int severity, String message)
        {
        protokollieren(plugin, severity, message, null);
        } //protokollieren

    /**
     * Loggt allgemein.
     * 
     * @param plugin Plug-In in dem der Fehler auftritt
     * @param severity Schweregrad
     * @param exception Ausnahme (mit Stacktrace)
     */
    private static void protokollieren(Plugin plugin, int severity, Exception exception)
        {
        // Uses the fixed message "<Text>". The details come from the exception.
        protokollieren(plugin, severity, "<Text>", exception);
        } //protokollieren

    /**
     * Schreibt eine Exception in das Logbuch.
     * 
     * @param plugin    Plug-In in dem der Fehler auftritt
     * @param exception Exception mit dem Fehler
     */
    public static void protokollierenFehler(Plugin plugin, Exception exception)
        {
        // 4 is IStatus.ERROR.
        protokollieren(plugin, 4, exception);
        } //protokollierenFehler
    
    /**
     * Schreibt einen Fehlertext in das Logbuch.
     * 
     * @param plugin  Plug-In in dem der Fehler auftritt
     * @param message Text mit dem Fehler
     */
    public static void protokollierenFehler(Plugin plugin, String message)
        {
        protokollieren(plugin, 4, message);
        } //protokollierenFehler
    
    /**
     * Schreibt einen Warnungstext in das Logbuch.
     * 
     * @param plugin  Plug-In in dem die Warnung auftritt
     * @param message Text mit der Warnung
     */
    public static void protokollierenWarnung(Plugin plugin, String message)
        {
        // 2 is IStatus.WARNING.
        protokollieren(plugin, 2, message);
        } //protokollierenWarnung

    /**
     * Schreibt einen informativen Text in das Logbuch.
     * 
     * @param plugin Plug-In, das den Text schreibt
     * @param text   Informativer Text
     */
    public static void protokollierenInformation(Plugin plugin, String text) {
        // 1 is IStatus.INFO.
        protokollieren(plugin, 1, text);
    }

    /**
     * Schreibt einen informativen Text in das Logbuch, dessen erstes '#'
     * durch den Platzhalterwert ersetzt wird.
     * 
     * @param plugin      Plug-In, das den Text schreibt
     * @param text        Informativer Text
     * @param platzhalter Wert für das erste '#'
     */
    public static void protokollierenInformation(Plugin plugin, String text, String platzhalter) {
        // replaceFirst reads "#" as a pattern and platzhalter as a replacement string. A '$' or
        // '\' in platzhalter has special meaning and can throw. Text without '#' is logged
        // unchanged. "Datei # geladen" with "a.txt" gives "Datei a.txt geladen".
        protokollieren(plugin, 1, text.replaceFirst("#", platzhalter));
    }

    } //Protokollierung
