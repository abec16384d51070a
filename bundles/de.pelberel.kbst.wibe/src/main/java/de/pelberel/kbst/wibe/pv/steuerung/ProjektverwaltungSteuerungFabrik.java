package de.pelberel.kbst.wibe.pv.steuerung;

import de.pelberel.kbst.wibe.pv.IProjektVerwaltung;

/**
 * Fabrik f&uuml;r die Beziehung zum Projektverwaltungssystem.
 */
public class ProjektverwaltungSteuerungFabrik {
    private static IProjektVerwaltung m_ProjektverwaltungInstanz;

    /**
     * Liefere die Instanz der Projektverwaltung; sie wird beim ersten Aufruf erzeugt.
     * 
     * @return IProjektVerwaltung-Instanz
     */
    public static IProjektVerwaltung holenProjektVerwaltung() {
        if (m_ProjektverwaltungInstanz == null) {
            m_ProjektverwaltungInstanz = new ProjektverwaltungSteuerung();
        }
        return m_ProjektverwaltungInstanz;
    }
}
