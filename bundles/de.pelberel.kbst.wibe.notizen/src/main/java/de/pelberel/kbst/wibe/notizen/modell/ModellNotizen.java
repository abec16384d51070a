/*
 * Implements note management on top of ZugriffNotizen, storing each note as a header record plus
 * its text split into numbered parts of at most NOTIZTEILLAENGE characters. New notes take their
 * IDs from TechnischeUnterstuetzung under the key "NOTIZEN". Creating and updating write the
 * header first and then the parts; reading fetches the header and joins the parts back in index
 * order; copying is a read followed by a create.
 */
package de.pelberel.kbst.wibe.notizen.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.notizen.modell.zugriff.ZugriffNotizen;
import de.pelberel.kbst.wibe.unterstuetzung.TechnischeUnterstuetzung;

class ModellNotizen implements INotizenverwaltungModell{

	private ZugriffNotizen m_ZugriffBasis = null;
	private TechnischeUnterstuetzung m_TechnischeUnterstuetzung=null;
	
	public ModellNotizen() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		super();

		m_TechnischeUnterstuetzung=new TechnischeUnterstuetzung();
		m_ZugriffBasis=new ZugriffNotizen();
	}
	
	
	/**
	 * Parts are replaced, not compared: the old parts are deleted before the new ones are written,
	 * so a shorter text leaves no leftover parts at higher indices.
	 */
	public TextnotizWO aktualisierenNotiz(TextnotizWO notiz) {
		TextnotizWO n=m_ZugriffBasis.aktualisierenNotiz(notiz);
		m_ZugriffBasis.loeschenNotizTeile(n);
		anlegenNotizTeile(n.holenID(),n.holenText());
		return n;
	}


	public TextnotizWO anlegenNotiz(TextnotizWO notiz) {
		// The ID is drawn before anything is written and is used for both the header and every
		// part, which is what links them.
		Integer id=m_TechnischeUnterstuetzung.erzeugenNeueObjektID("NOTIZEN");
		TextnotizWO neueNotiz=m_ZugriffBasis.anlegenNotiz(notiz,id);
		anlegenNotizTeile(id,notiz.holenText());
		return neueNotiz;
	}
	
	
	/**
	 * Cuts the text into consecutive chunks with indices 0, 1, 2 and so on; for 600 characters
	 * this writes [0,250) as 0, [250,500) as 1 and [500,600) as 2. A text of exactly 500
	 * characters writes two full parts, and an empty text writes none.
	 */
	private void anlegenNotizTeile(Integer notizId, String puffer) {
		int posW=0;
		int posI=0;
		while (posW<puffer.length()) {
			if (puffer.length()>=posW+NOTIZTEILLAENGE) {
				m_ZugriffBasis.anlegenNotizTeil(notizId,new Integer(posI),puffer.substring(posW,posW+NOTIZTEILLAENGE));
			}
			else if (puffer.length()<posW+NOTIZTEILLAENGE) {
				m_ZugriffBasis.anlegenNotizTeil(notizId,new Integer(posI),puffer.substring(posW));
			}
			posW=posW+NOTIZTEILLAENGE;
			posI=posI+1;
		}
	}


	/**
	 * A missing header raises the exception; a header without parts gets the text "" because
	 * holenNotizTeile returns null when nothing is found.
	 */
	public TextnotizWO holenNotiz(Integer id) throws NotizNichtVorhandenAusnahme {
		TextnotizWO notiz=m_ZugriffBasis.holenNotiz(id);
		if (notiz==null) throw new NotizNichtVorhandenAusnahme(id);
		String text="";
		String[] notizen=m_ZugriffBasis.holenNotizTeile(id);
		if (notizen!=null) {
			for (int j=0; j<notizen.length; j++) text=text+notizen[j];
		}
		notiz.setzenText(text);
		return notiz;
	}


	public void loeschenNotiz(TextnotizWO notiz) {
		m_ZugriffBasis.loeschenNotiz(notiz);
		m_ZugriffBasis.loeschenNotizTeile(notiz);
	}


	public void zuruecksetzen() {
		m_ZugriffBasis.zuruecksetzen();
	}


	public void gueltigsetzen() {
		m_ZugriffBasis.gueltigsetzen();
	}


	public Integer kopierenNotiz(Integer id) throws NotizNichtVorhandenAusnahme {
		// The copy receives a fresh ID and the current time as its change time; the source note is
		// left as it was.
		TextnotizWO neueNotiz=anlegenNotiz(holenNotiz(id));
		return neueNotiz.holenID();
	}




	
	/**
	 * Largest number of characters held in one stored part.
	 */
	private static final int NOTIZTEILLAENGE=250;
}
