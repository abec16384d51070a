package de.pelberel.kbst.wibe.basis;

/**
 * Interface für ein Objekt, welches die Nachrichten rumreicht.
 */
public interface INachrichtenverteiler
    {
    /**
     * Meldet einen neuen Beobachter bei dem Verteiler an.
     * 
     * @param beobachter IBeobachter
     */
    void anmeldenBeobachter(IBeobachter beobachter);
    
    /**
     * Meldet den Beobachter ab.
     * 
     * @param beobachter IBeobachter
     */
    void abmeldenBeobachter(IBeobachter beobachter);
    
    /**
     * Benachrichtigt alle Beobachter.
     * 
     * @param nachricht Nachricht
     * @param quelle    Quelle der Nachricht
     */
    void benachrichtigenBeobachter(int nachricht, String quelle);
    } //INachrichtenverteiler
