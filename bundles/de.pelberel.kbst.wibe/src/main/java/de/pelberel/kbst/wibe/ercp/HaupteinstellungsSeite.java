package de.pelberel.kbst.wibe.ercp;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Haupteinstellungsseite für die Programmeinstellungen 
 * 
 */
public class HaupteinstellungsSeite extends PreferencePage implements
    IWorkbenchPreferencePage {

    /**
     * {@inheritDoc}<br>
     * <br>
     * Zeigt eine Beschriftung mit dem Titel der Einstellungen an.
     * 
     * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
     */
    protected Control createContents(Composite parent)
    {
        // The style value is passed to SWT unchanged.
        Label label = new Label(parent, 16777984);
        label.setText("WiBe Kalkulator Einstellungen");
        // The page only shows a heading and has no editable settings.
        return label;
    }

    /**
     * {@inheritDoc}<br>
     * <br>
     * For simple preference pages, it is usually not necessary to override
     * this method. However, if setting up a preference page is longer operation
     * (say creating a set of field editors), then this is the preferred place.
     * 
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
     */
    public void init(IWorkbench workbench)
    {

    }
}
