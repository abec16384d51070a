package de.pelberel.kbst.wibe.unterstuetzung.sicht;

import de.pelberel.kbst.wibe.unterstuetzung.TexteUnterstuetzung;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Diese Klasse bietet statische Methoden zur Ausgabe eines Fragedialoges mit Sicherheitsabfrage Je
 * nachdem, ob die entsprechende Nutzerinteraktion mit "ja" , "nein" oder "abbrechen" beantwortet
 * wird, erhaelt man den Index des gewaehlten Buttons als Rueckgabewert.
 * 
 */

public class SpeichernAbfrage extends MessageDialog
{
    /**
     * Die Beschreibungen fuer die Buttons
     */
    private static final String[] buttons = {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL,
            IDialogConstants.CANCEL_LABEL};

    /**
     * Der Dialog zur Sicherheitsabfrage beim speichern, wenn der Nutzer ein Detail- oder
     * Uebersichtobjekt schliessen will.
     * 
     */
    private SpeichernAbfrage(Shell shell)
    {
        // The last argument 0 makes "yes" the default button.
        super(shell, TexteUnterstuetzung.holenText("SpeichernAbfrage"), null,
                TexteUnterstuetzung.holenText("SpeichernnotwendigInformation"),
                MessageDialog.QUESTION, buttons, 0);
    }

    /**
     * Blocks until the dialog closes and returns the button index; closing without a button
     * returns -1.
     */
    public static int oeffnen(Shell shell)
    {
        MessageDialog dialog = new SpeichernAbfrage(shell);
        return dialog.open();
    }

}
