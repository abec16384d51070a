package de.pelberel.kbst.wibe.basis;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Zu jedem Eclipse-Plug-In kann optional eine Klasse abgeleitet von
 * {@link AbstractUIPlugin} erstellt werden, die von Eclipse instanziiert
 * und aktiviert wird, sobald das entsprechende Plug-In verwendet wird.
 * Ein Einschub stellt seine Instanz gemäss dem Singleton Pattern
 * über die Methode {@link #holenInstanz} zur Verfügung.
 */
public class Einschub extends AbstractUIPlugin
                      {
    /** Instanz des Einschubs. */
    private static Einschub m_Einschub = null;
        
    /**
     * Der Konstruktor wird aufgrund der Plugindefinitionen von Eclipse 
     * aufgerufen und darf nicht direkt verwendet werden. 
     */
    public Einschub() 
        {
        super();
        // Stores the instance Eclipse creates so that holenInstanz can return it. Before
        // activation, holenInstanz returns null.
        m_Einschub = this;
        } //Einschub

    /**
     * Holt die Instanz des Einschubs.
     * 
     * @return Instanz des Einschubs, wenn die Plugins bereits aktiviert wurden
     */
    public static Einschub holenInstanz() {return m_Einschub;}
    
    /** Zwischengespeicherte Klasse des Einschubs. */
    static Class gespeicherteKlasse;

    /**
     * Holt die Plugin ID.
     * Ist der Einschub noch nicht instanziiert, wird der Klassenname geliefert.
     * 
     * @return Plugin ID
     */
    public static String holenId() 
        {
        // With no instance there is no bundle yet, so the class name is returned instead of the
        // symbolic name.
        if (m_Einschub == null) 
            {
            Class klasse;
            // The Class object is cached, so Class.forName runs at most once. Its checked
            // exception is rethrown as an Error.
            if ((klasse = gespeicherteKlasse) == null)
                {
                try {klasse = gespeicherteKlasse = Class.forName("de.pelberel.kbst.wibe.basis.Einschub");}
                catch (java.lang.ClassNotFoundException exc) {throw new NoClassDefFoundError(exc.getMessage());} // java.lang.ClassNotFoundException
                }
            // Class.toString gives "class " followed by the qualified name, so this differs from
            // the bundle's symbolic name.
            return klasse.toString();
            }
        else return m_Einschub.getBundle().getSymbolicName();
        } //holenId
    } //Einschub
