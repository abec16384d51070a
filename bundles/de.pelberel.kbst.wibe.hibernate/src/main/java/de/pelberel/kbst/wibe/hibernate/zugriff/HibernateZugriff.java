/*
 * Offers create, change, delete and read access for Persistable objects through one
 * HibernateVerbindung per instance. Writes go through transaktionAusfuehren, which starts or joins
 * a transaction and runs an AktionsInhalt variant on the session. The transaction stays open until
 * gueltigsetzen commits it or zuruecksetzen rolls it back, and either call also closes the
 * session. holeNeueId instead uses its own temporary connection and commits at once, so allocating
 * an id does not touch the caller's open transaction.
 */
package de.pelberel.kbst.wibe.hibernate.zugriff;

import de.pelberel.kbst.wibe.basis.Persistable;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.hibernate.Einschub;
import de.pelberel.kbst.wibe.hibernate.persistenz.IdPO;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Projections;

public class HibernateZugriff {

	private HibernateVerbindung hibernateVerbindung = null;

	/**
	 * First id returned by holeNeueId when no IdPO row exists yet.
	 */
	private static final int STARTIDS = 10000;
	
	public HibernateZugriff() {
		hibernateVerbindung = new HibernateVerbindung();
	}
	
	public boolean erzeugeObjekt(Persistable o) {
		AktionsInhalt transactionContent = new AktionsInhaltAnlegen();
		return transaktionAusfuehren(o, transactionContent);
	}

	public boolean aendereObjekt(Persistable o) {
		AktionsInhalt transactionContent = new AktionsInhaltAendern();
		return transaktionAusfuehren(o, transactionContent);
	}

	/**
	 * Returns true only if the action ran without exception; on failure it logs and returns false
	 * and leaves the transaction for the caller to end.
	 */
	private boolean transaktionAusfuehren(Persistable o, AktionsInhalt transactionContent) {
		boolean ret = false;
		try {
			hibernateVerbindung.starteTransaktion();
			transactionContent.ausfuehren(hibernateVerbindung.holeSession(), o);
			ret = true;
		} catch (Exception e) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(),e);
		}
		return ret;
	}

	public Persistable holeObjekt(Integer id, Class clazz) {
		Persistable ret = null;
		try {
			// Session.get returns null when no row has that id, so null means either not found or
			// a logged failure.
			ret = (Persistable) hibernateVerbindung.holeSession().get(clazz, id);
		} catch (Exception e) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(),e);
		}
		return ret;
	}

	public List holeObjekte(Class clazz, String whereStatement) {
		List ret = null;
		// This call sits outside the try, so a TechnischeAusnahme from opening the session reaches
		// the caller.
		Session session = hibernateVerbindung.holeSession();
		try {
			String tableName = clazz.getSimpleName();

			// The entity name is the simple class name, and whereStatement is appended after alias
			// e, e.g. Person with where e.id = 5 gives select e from Person e where e.id = 5; an
			// empty string selects all rows.
			Query q = session.createQuery(new StringBuffer("select e from ").append(tableName).append(" e ")
					.append(whereStatement).toString());
			ret = q.list();

		} catch (HibernateException e) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(),e);
		}
		return ret;

	}

	public boolean loescheObjekt(Persistable o) {
		AktionsInhalt transactionContent = new AktionsInhaltLoeschen();
		return transaktionAusfuehren(o, transactionContent);
	}

	public Integer holeNeueId(String name) {
		Integer id = null; 
		HibernateVerbindung tempVerbindung = null;
		try {
			IdPO idPO = new IdPO();
			// A separate connection, so committing the id row neither commits nor closes the
			// caller's transaction on hibernateVerbindung.
			tempVerbindung = new HibernateVerbindung();
			tempVerbindung.starteTransaktion();
			Session session = tempVerbindung.holeSession();
			Class idKlasse = idPOKlasse;
			if(idKlasse==null){
				try {
				 idKlasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.IdPO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				idPOKlasse = idKlasse;
			}
			// Neue Id ist die bisher groesste Id plus eins
			Criteria kriterium = session.createCriteria(idKlasse).setProjection( Projections.max( "id" ));
			id = (Integer)kriterium.uniqueResult();
			// With no rows the maximum is null and numbering starts at STARTIDS, e.g. an empty
			// table yields 10000, and the next call yields 10001.
			if(id!=null){
				id = new Integer(id.intValue()+1);
			}
			else{
				id = new Integer(STARTIDS);
				
			}
			idPO.setId(new Integer(id.intValue())); 
			idPO.setTabelle(name);	
			// The maximum is taken over all rows whatever their name, which is only recorded, so
			// ids are unique across names; saving the row makes this id count in the next query.
			tempVerbindung.holeSession().saveOrUpdate(idPO);
			tempVerbindung.commiteTransaktion();
		} catch (HibernateException e) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(),e);
			// A failure yields null, and the id row is rolled back.
			id = null;
			if(tempVerbindung!=null){
				tempVerbindung.rollbackTransaktion();
			}
		}
		// Closing again is harmless, because schliesseSession checks isOpen first.
		if(tempVerbindung!=null){
			tempVerbindung.schliesseSession();
		}
		return id;
	}
	
	/**
	 * Commits and closes the session, so the next write starts a new one.
	 */
	public void gueltigsetzen() {
		hibernateVerbindung.commiteTransaktion();
	}

	public void zuruecksetzen() {
		hibernateVerbindung.rollbackTransaktion();
	}
	
	public void transaktionStarten() {
		hibernateVerbindung.starteTransaktion();
	}

	/**
	 * IdPO class cached after holeNeueId first looks it up by name.
	 */
	static Class idPOKlasse;
	
}
