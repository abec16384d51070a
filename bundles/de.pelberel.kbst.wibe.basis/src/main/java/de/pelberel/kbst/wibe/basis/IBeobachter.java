package de.pelberel.kbst.wibe.basis;

/**
 * Interface für Beobachter des Nachrichtensystems.
 */
public interface IBeobachter
    {
    /** Standardwert. */
    public static final int KEINE_NACHRICHT = -1;
    /** Maske ist erzeugt. */
    public static final int MASKE_ERZEUGT = 1;
    /** Eintrag in der Liste wurde ausgewählt. */
    public static final int EINTRAG_AUSGEWAEHLT = 2;
    /** Feld wurde neu validiert und überprüft. */
    public static final int FELD_VERIFIZIERT = 3;
    /** Feld wurde modifiziert. */
    public static final int FELD_MODIFIZIERT = 4;
    /** Feld bekommt den Fokus. */
    public static final int FELD_BETRETEN = 5;
    /** Feld verliert den Fokus. */
    public static final int FELD_VERLASSEN = 6;
    /** Seite ist vollständig. */
    public static final int SEITE_VOLLSTAENDIG = 10;
    /** Schaltfläche wurde bedient. */
    public static final int SCHALTFLAECHE = 11;

    /**
     * Eine Nachricht wurde versendet.
     * @param nachricht  Nachricht
     * @param quelle     Nachrichtenquelle
     */
    void benachrichtigen(int nachricht, String quelle);
    } //IBeobachter
