package de.pelberel.kbst.wibe.hibernate.zugriff;

import org.hibernate.Session;

/**
 * Schnittstelle für uniformen datenbankzugriff
 */
public interface AktionsInhalt
{
    /**
     * führt eine Aktionsart für einen datenbankzugriff aus
     * @param session Hibernate-Session
     * @param objekt objekt für das der datenbankzugriff durchgeführt werden soll
     */
    public void ausfuehren( Session session, Object objekt );
}
