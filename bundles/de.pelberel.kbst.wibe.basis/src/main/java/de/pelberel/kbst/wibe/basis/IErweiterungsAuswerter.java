package de.pelberel.kbst.wibe.basis;

import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Objekt, welches einzelne Konfigurationselemente auswerten kann.
 */
public interface IErweiterungsAuswerter
    {
    /**
     * Holt die Kennung des Konfigurationselementes.
     * 
     * @return Kennung
     */
    String holenId();
    
    /**
     * Wertet das Konfigurationselement aus.
     * 
     * @param konfigurationselement Konfigurationselement
     * @param einstellungen Einstellungen der Erweiterung
     */
    void auswerten(IConfigurationElement konfigurationselement, Map einstellungen);
    } //IErweiterungsAuswerter
