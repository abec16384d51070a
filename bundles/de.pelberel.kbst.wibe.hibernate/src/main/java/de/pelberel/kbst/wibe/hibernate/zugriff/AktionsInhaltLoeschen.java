package de.pelberel.kbst.wibe.hibernate.zugriff;

import org.hibernate.Session;

/**
 * Klasse für Aktionsart für einen datenbankzugriff
 */
public class AktionsInhaltLoeschen implements AktionsInhalt
{
    /**
     * Constructor. <br>
     * Klasse für Aktionsart für einen datenbankzugriff
     */
    public AktionsInhaltLoeschen()
    {
        super();
    }

    /**
     * @see de.pelberel.kbst.wibe.hibernate.zugriff.AktionsInhalt#ausfuehren(org.hibernate.Session, java.lang.Object)
     */
    public void ausfuehren( Session session, Object objekt )
    {
        // As with changing, the flush makes the delete run now and raises its errors inside this
        // call.
        session.delete( objekt );
        session.flush( );
    }
}
