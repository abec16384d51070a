package de.pelberel.kbst.wibe.hibernate.zugriff;

import org.hibernate.Session;

/**
 * Klasse für Aktionsart für einen datenbankzugriff
 */
public class AktionsInhaltAnlegen implements AktionsInhalt
{
    /**
     * Constructor. <br>
     * Klasse für Aktionsart für einen datenbankzugriff
     */
    public AktionsInhaltAnlegen()
    {
        super();
    }

    /**
     * @see de.pelberel.kbst.wibe.hibernate.zugriff.AktionsInhalt#ausfuehren(org.hibernate.Session, java.lang.Object)
     */
    public void ausfuehren( Session session, Object objekt )
    {
        // There is no flush here, so the insert may be deferred until the session flushes or
        // commits, and its errors may surface there.
        session.save( objekt );
    }

}
