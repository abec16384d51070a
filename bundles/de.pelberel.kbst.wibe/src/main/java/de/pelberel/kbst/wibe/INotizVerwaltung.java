package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;

import org.eclipse.swt.widgets.Shell;

/**
 * Note management; all changing methods count toward istSpeichernNotwendig until gueltigsetzen or
 * zuruecksetzen is called.
 */
public interface INotizVerwaltung
{

    /**
     * Legt ein neues Notizobjekt an
     * 
     * @param text
     *            text der Notiz
     */
    public Integer anlegenNotiz (String text);


    /**
     * Bearbeitet ein vorhandenes Notizobjekt
     * 
     * @param notizId
     *            Id der Notiz
     */
    public Integer bearbeitenNotiz (Shell shell, String prozessId, Integer notizId)
        throws FachlicheAusnahme;


    /**
     * Kopiert ein vorhandenes Notizobjekt
     * 
     * @param notizId
     *            Id der Notiz
     */
    public Integer kopierenNotiz (Integer notizId)
        throws FachlicheAusnahme;


    /**
     * Löscht eine Notiz mit Id <code>notizId</code>
     * 
     * @param notizId
     *            id des Notizobjekts
     */
    public void loeschenNotiz (Integer notizId);


    /**
     * Gibt den Text der Notiz mit Id notizId
     * 
     * @param notizId
     *            Id der Notiz
     * @return den Text der Notiz zurück.
     */
    public String holenNotiztext (Integer notizId);


    /**
     * Gibt zurück, ob das Speichern der Notizen notwendig ist.
     * 
     * @return <code>true</code>, wenn Daten geändert und das Speichern notwendig ist.
     */
    boolean istSpeichernNotwendig ();


    /**
     * Übernimmt alle geänderten Daten, das Speichern ist nicht notwendig.
     */
    void gueltigsetzen ();


    /**
     * Verwirft alle Änderungen, das Speichern ist nicht notwendig.
     */
    void zuruecksetzen ();
}
