package de.pelberel.kbst.wibe.hibernate.zugriff;

import org.hibernate.Session;

/**
 * Klasse für Aktionsart für einen datenbankzugriff
 */
public class AktionsInhaltAendern implements AktionsInhalt
{
    /**
     * Constructor. <br>
     * Klasse für Aktionsart für einen datenbankzugriff
     */
    public AktionsInhaltAendern()
    {
        super();
    }

    /**
     * @see de.pelberel.kbst.wibe.hibernate.zugriff.AktionsInhalt#ausfuehren(org.hibernate.Session, java.lang.Object)
     */
    public void ausfuehren( Session session, Object objekt )
    {
        // Flushing right after the update sends the SQL at once, so database errors surface inside
        // this call rather than at a later flush or commit.
        session.update( objekt );
        session.flush( );
    }
}
