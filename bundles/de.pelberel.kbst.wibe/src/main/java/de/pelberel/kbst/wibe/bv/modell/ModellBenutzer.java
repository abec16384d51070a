/*
 * Implements user administration on top of a database. The constructor reads four connection
 * settings under a caller-given prefix, initialises Hibernate with them and the given database
 * credentials, and only then creates the ID helper and the ZugriffBenutzer access object. Every
 * later method forwards to m_Zugriff. The lookups turn a null result into
 * BenutzerNichtVorhandenAusnahme, while the yes/no checks return false instead. Nothing here calls
 * gueltigsetzen or zuruecksetzen after anlegen, aendern or loeschen, so callers decide when
 * changes are confirmed or discarded.
 */
package de.pelberel.kbst.wibe.bv.modell;

import de.pelberel.kbst.wibe.basis.Einstellungen;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankNichtAktuellAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankupdateNichtDurchgefuehrtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.EinstellungNichtVorhanden;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.modell.zugriff.ZugriffBenutzer;
import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateVerbindung;
import de.pelberel.kbst.wibe.unterstuetzung.TechnischeUnterstuetzung;

/**
 * Klasse <code>ModellBenutzer</code> implementiert <code>IBenutzerverwaltungModell</code>
 * 
 */
class ModellBenutzer implements IBenutzerverwaltungModell {
  
  //---------------------------------------------------------------------------
  // Attribute
  //---------------------------------------------------------------------------
  private ZugriffBenutzer m_Zugriff;
  /**
   * Used only by anlegenBenutzer, to obtain a new object ID for the table key "BENUTZER".
   */
  private TechnischeUnterstuetzung m_TechnischeUnterstuetzung;
  
  //---------------------------------------------------------------------------
  // Konstruktoren
  //---------------------------------------------------------------------------
  /**
   * Konstruktor - initialisiert Zugriffsklasse auf die gewaehlte Datenbank.
   * 
   * @param datenbankname Praefix der Einstellungen zur Datenbankverbindung.
   * @param benutzer Datenbankbenutzer.
   * @param kennwort Datenbankkennwort des Benutzer.
 * @throws EinstellungNichtVorhanden
 * @throws DatenbankupdateNichtDurchgefuehrtAusnahme 
   */
  ModellBenutzer(String datenbankname, String benutzer, String kennwort) throws EinstellungNichtVorhanden, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme, DatenbankNichtAktuellAusnahme, DatenbankupdateNichtDurchgefuehrtAusnahme {
  	// Each key is the prefix plus a fixed suffix. For example, prefix "X" yields "XTreiber",
  	// "XProtokoll", "XDatenbank" and "XDialekt".
  	String treiber = Einstellungen.holenVorhandenenText(new StringBuffer().append(datenbankname).append("Treiber").toString());
  	String protokoll = Einstellungen.holenVorhandenenText(new StringBuffer().append(datenbankname).append("Protokoll").toString());
  	String datenbank = Einstellungen.holenVorhandenenText(new StringBuffer().append(datenbankname).append("Datenbank").toString());
  	String dialekt = Einstellungen.holenVorhandenenText(new StringBuffer().append(datenbankname).append("Dialekt").toString());
  	
  	// benutzer and kennwort are the database login passed in by the caller, not values from the
  	// settings.
  	HibernateVerbindung.initialisiereHibernate(
  		treiber, protokoll, datenbank, benutzer, kennwort, dialekt 
  	);    
    
    // If any earlier step throws, the constructor aborts before these fields are set.
    // BenutzerverwaltungModellFabrik then keeps its instance null, and
    // holenBenutzerverwaltungModell goes on throwing BenutzerNichtAngemeldetAusnahme.
    m_TechnischeUnterstuetzung = new TechnischeUnterstuetzung();
    m_Zugriff = new ZugriffBenutzer();    
  }
  
  //---------------------------------------------------------------------------
  // Methoden
  //---------------------------------------------------------------------------
  /* (non-Javadoc)
   * @see de.pelberel.kbst.wibe.bv.modell.IBenutzerverwaltungModell#holenBenutzer(java.lang.Integer)
   */
  public BenutzerWO holenBenutzer(Integer benutzerId) throws BenutzerNichtVorhandenAusnahme {
    BenutzerWO benutzer = m_Zugriff.lesenBenutzerNachID(benutzerId);
    // The access layer signals "no such ID" with null, which is turned into the model's exception
    // carrying the ID as text.
    if (benutzer == null) {
      throw new BenutzerNichtVorhandenAusnahme(benutzerId.toString());
    }
    return benutzer;
  }

  /**
   * Liefert den Benutzer zu einem vorgegeben Anmelden Namen.
   * 
   * @param anmeldename AnmeldeName des Benutzer
   * @return Benutzerinformation
   * @throws BenutzerNichtVorhandenAusnahme AnmeldeName nicht eindeutig/vorhanden zugeordnet
   */
  public BenutzerWO holenBenutzer(String anmeldename) throws BenutzerNichtVorhandenAusnahme {
		BenutzerWO benutzer = m_Zugriff.lesenBenutzerFachlich(anmeldename);
    // BenutzerErzeuger.pruefenAnmeldeName catches this exception as meaning the login name is
    // still free.
    if (benutzer == null) {
      throw new BenutzerNichtVorhandenAusnahme(anmeldename);
    }
    return benutzer;
  }

	 /* (non-Javadoc)
	  * @see de.pelberel.kbst.wibe.bv.modell.IBenutzerverwaltungModell#istAnmeldennameVorhanden(java.lang.String)
	  */
	 public boolean istAnmeldennameVorhanden(String anmeldename) {
	   // Same lookup as holenBenutzer(String), but a missing user yields false rather than an
	   // exception.
	   boolean ergebnis = false;
		 BenutzerWO benutzer = m_Zugriff.lesenBenutzerFachlich(anmeldename);
		 
		 if (benutzer != null) {
	     ergebnis = true;
	   }
	   return ergebnis;
	 }

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.bv.modell.IBenutzerverwaltungModell#istBenutzerKennwortGueltig(java.lang.String, java.lang.String)
	 */
	public boolean istBenutzerKennwortGueltig(String anmeldename, String kennwortNeu) {
	  BenutzerWO benutzer = m_Zugriff.lesenBenutzerFachlich(anmeldename);
	  
	  // An unknown login name returns false, just as a wrong password does.
	  if (benutzer != null) {
	  	String kennwortAlt = benutzer.holenKennwort();
	  	// The stored password is already hashed, so the candidate is hashed with the same
	  	// MD5-to-hex function. The hex strings are then compared exactly, which makes the check
	  	// case-sensitive on the plaintext.
	  	kennwortNeu = BenutzerWO.verschluesselnKennwort(kennwortNeu);
	  	if (kennwortAlt.equals(kennwortNeu)) {
	  		return true;
	  	}
	  }
	  return false;
	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.bv.modell.IBenutzerverwaltungModell#anlegenBenutzer(de.pelberel.kbst.wibe.bv.modell.BenutzerWO)
	 */
	public BenutzerWO anlegenBenutzer(BenutzerWO benutzer) {
   
		//Erzeugen der Objektid
		Integer id =  m_TechnischeUnterstuetzung.erzeugenNeueObjektID("BENUTZER");
		
	 	// The freshly generated ID is handed to the access layer together with the object; any ID
	 	// the passed object already holds is not consulted here.
	 	return m_Zugriff.anlegenBenutzer(benutzer,id);		
	}

	/*
	 * (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.bv.modell.IBenutzerverwaltungModell#holenBenutzerListe()
	 */ 
	public BenutzerIOListe holenBenutzerListe() {
		
	 	// The list comes straight from the access layer without filtering or sorting here.
	 	return m_Zugriff.holenBenutzerListe();	
	}

	/*
	 * (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.bv.modell.IBenutzerverwaltungModell#loeschenBenutzer(de.pelberel.kbst.wibe.bv.modell.BenutzerWO)
	 */
	public void loeschenBenutzer(BenutzerWO benutzerWO) throws DatensatzGeloeschtAusnahme,DatensatzGeaendertAusnahme {
     // DatensatzGeloeschtAusnahme and DatensatzGeaendertAusnahme come from the access layer and
     // pass through unchanged.
     m_Zugriff.loeschenBenutzer(benutzerWO);
    
  }

	/*
	 * (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.bv.modell.IBenutzerverwaltungModell#aendernBenutzer(de.pelberel.kbst.wibe.bv.modell.BenutzerWO)
	 */
	public BenutzerWO aendernBenutzer(BenutzerWO benutzerWO) throws DatensatzGeloeschtAusnahme,DatensatzGeaendertAusnahme {
    // The returned object is whatever the access layer gives back, not necessarily the argument.
    return m_Zugriff.aendernBenutzer(benutzerWO);
  }

	/*
	 * (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.bv.modell.IBenutzerverwaltungModell#gueltigsetzen()
	 */
	public void gueltigsetzen() {
		// Confirms pending changes made through m_Zugriff.
		m_Zugriff.gueltigsetzen();
	}

	/*
	 * (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.bv.modell.IBenutzerverwaltungModell#zuruecksetzen()
	 */
	public void zuruecksetzen() {
		// Discards pending changes made through m_Zugriff.
		m_Zugriff.zuruecksetzen();
	}      
}
