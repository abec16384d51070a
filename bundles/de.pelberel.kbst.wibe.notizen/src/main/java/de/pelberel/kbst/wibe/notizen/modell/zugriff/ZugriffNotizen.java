/*
 * Maps notes to Hibernate records: one NotizPO header per note keyed by its ID, and NotizTeilPO
 * rows holding the text parts keyed by note ID and part index. Every call goes through the single
 * HibernateZugriff owned by each instance. The header holds no text, so text is written and read
 * only through the part methods, ordered by TEILID.
 */
package de.pelberel.kbst.wibe.notizen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.Persistable;
import de.pelberel.kbst.wibe.hibernate.persistenz.NotizPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.NotizTeilPO;
import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateZugriff;
import de.pelberel.kbst.wibe.notizen.modell.TextnotizWO;

import java.util.Date;
import java.util.List;

import org.eclipse.jface.util.Assert;

public class ZugriffNotizen {
	private HibernateZugriff hibernateZugriff = new HibernateZugriff();


	public TextnotizWO anlegenNotiz(TextnotizWO notiz,Integer id) {
		Assert.isNotNull(notiz,getClass()+":anlegenNotiz:notiz");
		Assert.isNotNull(id,getClass()+":anlegenNotiz:id");
		Date aenderungsdatum =new Date(System.currentTimeMillis());
		
		// The record stores the new ID, a copy of the incoming note's change time and the current
		// time; the caller's object is not modified, and a new one with the ID and current time is
		// returned.
		NotizPO npo=new NotizPO(id,new Date(notiz.holenAenderungszeit().getTime()),aenderungsdatum);
		hibernateZugriff.erzeugeObjekt(npo);
		
		notiz=new TextnotizWO(id,aenderungsdatum,notiz.holenText());
		return notiz;
	}

	
	/**
	 * Returns null instead of throwing when no header exists; ModellNotizen turns that null into
	 * NotizNichtVorhandenAusnahme.
	 */
	public TextnotizWO holenNotiz(Integer id) {
		Assert.isNotNull(id,getClass()+":holenNotiz:id");
		NotizPO npo=(NotizPO) hibernateZugriff.holeObjekt(id, NotizPO.class);
		TextnotizWO notiz=null;
		if (npo!=null) {
		 notiz=TextnotizErzeuger.erzeugenNotiz(npo);
		}
		return notiz;
	}

	public TextnotizWO aktualisierenNotiz(TextnotizWO notiz) {
		Assert.isNotNull(notiz,getClass()+":aktualisierenNotiz:notiz");
		Date aenderungsdatum =new Date(System.currentTimeMillis());

			NotizPO npo=(NotizPO) hibernateZugriff.holeObjekt(notiz.holenID(), NotizPO.class);
			hibernateZugriff.aendereObjekt(npo);
		// The returned note carries the current time as its change time, keeping ID and text from
		// the argument.
		notiz= new TextnotizWO(notiz.holenID(),aenderungsdatum,notiz.holenText());
		return notiz;
	}

	public void loeschenNotiz(TextnotizWO notiz) {
		Assert.isNotNull(notiz,getClass()+":loeschenNotiz:notiz");
		NotizPO npo = (NotizPO) hibernateZugriff.holeObjekt(notiz.holenID(), NotizPO.class);
		// The assertion fails if HibernateZugriff reports the delete as unsuccessful.
		Assert.isTrue(hibernateZugriff.loescheObjekt(npo));

	}

	public void anlegenNotizTeil(Integer notizId,Integer teilId,String text) {
		Assert.isNotNull(text,getClass()+":anlegenNotizTeil:text");
		Assert.isNotNull(notizId,getClass()+":anlegenNotizTeil:notizId");
		Date aenderungsdatum =new Date(System.currentTimeMillis());
		
		NotizTeilPO ntpo=new NotizTeilPO(notizId,teilId,text);
		hibernateZugriff.erzeugeObjekt(ntpo);
		
	}

	
	/**
	 * Returns null, not an empty array, when the note has no parts; the array keeps TEILID order,
	 * so joining it in order rebuilds the text.
	 */
	public String[] holenNotizTeile(Integer id) {
		String[] teile=(String[])null;
		Assert.isNotNull(id,getClass()+":holenNotizTeile:id");
		List notizteile=holeNotizteile(id);
		if (notizteile!=null && notizteile.size()>0) {
			teile=new String[notizteile.size()];
			for (int i=0; i<notizteile.size();i++) teile[i]=TextnotizErzeuger.ermittelnText((Persistable)notizteile.get(i));
		}		
		return teile;
	}

	private List holeNotizteile(Integer notizid) {
		// Filters on the note ID and sorts by part index, which is the order the parts were
		// written in.
		String statement= "where NOTIZID="+notizid+" order by TEILID";
		List notizteile=hibernateZugriff.holeObjekte(NotizTeilPO.class,statement);
		return notizteile;
	}
	
	public void loeschenNotizTeile(TextnotizWO notiz) {
		Assert.isNotNull(notiz,getClass()+":loeschenNotizTeile:notiz");
		List notizteile=holeNotizteile(notiz.holenID());
		
		// Deletes the parts one at a time; the loop expects holeNotizteile to return a list rather
		// than null.
		for (int i=0; i<notizteile.size();i++) {
			hibernateZugriff.loescheObjekt((Persistable)notizteile.get(i));
		} 
	}


	public void zuruecksetzen() {
		hibernateZugriff.zuruecksetzen();
	}
	

	public void gueltigsetzen() {
		hibernateZugriff.gueltigsetzen();
	}


}
