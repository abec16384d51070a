/*
 * Fills the plugin's preference store from the properties in the settings file, copying each name
 * and value pair as a string. It needs the Einschub instance to exist, since
 * holenEinstellungsspeicher asserts it is not null.
 */
package de.pelberel.kbst.wibe.ercp;

import de.pelberel.kbst.wibe.basis.Einstellungen;
import de.pelberel.kbst.wibe.basis.Protokollierung;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Diese Klasse initialisiert die Einstellungen der Eclipse Anwendung mit den
 * Einstellungen aus der Standardeinstellungsdatei
 * 
 */
public class EinstellungsInitialisierer extends AbstractPreferenceInitializer {

    /**
     * {@inheritDoc}<br>
     * <br>
     * 
     *  @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer
     */
    public void initializeDefaultPreferences()
    {
        try {
            Properties einstellungen = new Properties();
            einstellungen.load(Einstellungen.holenEinstellungsdatei());
            IPreferenceStore speicher = Einschub.holenEinstellungsspeicher();
            Enumeration namen = einstellungen.propertyNames();
            while (namen.hasMoreElements()) {
                String name = (String) namen.nextElement();
                String wert = einstellungen.getProperty(name);
                // putValue sets the current value, not the default, and sends no change events; an
                // existing key is overwritten.
                speicher.putValue(name, wert);
            }

        }
        catch (IOException ausnahme) {
            // A read failure, including a missing file, is only logged, and the store keeps what
            // it held before.
            Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
        }
    }
}
