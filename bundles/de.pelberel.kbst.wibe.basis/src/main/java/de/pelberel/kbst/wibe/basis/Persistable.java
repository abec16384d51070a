package de.pelberel.kbst.wibe.basis;

import java.util.Map;

/**
 * Interface für Objekte, von denen permanente Kopien erzeugt werden können.
 */
public interface Persistable
    {
    /**
     * Holt die Eigenschaften des Objektes.
     * 
     * @return Eigenschaften des Objektes
     */
    Map getProperties();
    } //Persistable
