package de.pelberel.kbst.wibe.unterstuetzung.sicht;

import de.pelberel.kbst.wibe.unterstuetzung.TexteUnterstuetzung;

import java.util.regex.Matcher;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Diese Klasse bietet statische Methoden zur Ausgabe eines Fragedialoges mit Sicherheitsabfrage
 * Je nachdem, ob die entsprechende Nutzerinteraktion mit "ja" oder "nein" beantwortet wird,
 * erhaelt man true oder false als Rueckgabewert.
 * 
 */

public class SicherheitsAbfrage
{
    private static String m_Titel = null;

    /**
     * The title is loaded once and then cached in a static field, so later text changes are not
     * seen until the class is reloaded.
     */
    private static String holenTitel()
    {
        if (m_Titel == null)
        {
            m_Titel = TexteUnterstuetzung.holenText("SicherheitsAbfrage");
        }
        return m_Titel;
    }

    /**
     * Hier wird nur der uebergebene text ausgegeben.
     * 
     * @param text
     * @return true, wenn die Sicherheitsabfrage mit "ja" beantwortet wird
     */
    public static boolean oeffnen(Shell shell, String text)
    {
        return MessageDialog.openQuestion(shell, holenTitel(), text);
    }

    /**
     * Das Symbol # im uebergebenen text wird hier durch den Inhalt von ersetzung ersetzt.
     * 
     * @param text
     * @param ersetzung ersetzt das Rautesymbol im text.
     * @return true, wenn die Sicherheitsabfrage mit "ja" beantwortet wird
     */
    public static boolean oeffnen(Shell shell, String text, String ersetzung)
    {
        // Only the first # is replaced. quoteReplacement keeps $ and backslash in the replacement
        // literal, for example "100$" stays "100$" instead of being read as a group reference. A
        // null text or replacement throws.
        return MessageDialog.openQuestion(shell, holenTitel(),
                text.replaceFirst("#", Matcher.quoteReplacement(ersetzung)));
    }
}
