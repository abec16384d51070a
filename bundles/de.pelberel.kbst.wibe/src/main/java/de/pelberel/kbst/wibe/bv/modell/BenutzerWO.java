package de.pelberel.kbst.wibe.bv.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Klasse BenutzerWO
 */
public class BenutzerWO extends WertObjekt {
  //---------------------------------------------------------------------------
  // Attribute
  //---------------------------------------------------------------------------
  private String m_Anmeldename = "";
  /**
   * The stored value is always the hash, never the plain password. The constructors decide whether
   * hashing is still needed.
   */
  private String m_Kennwort = "";
  private String m_Vorname = "";
  private String m_Nachname = "";
  /**
   * The role flags start as FALSE and every setter rejects null. That keeps them non-null, so the
   * boolean getters can unbox them.
   */
  private Boolean m_istWiBeBeauftragter = Boolean.FALSE;
  private Boolean m_istProjektleiter = Boolean.FALSE;
  private Boolean m_istController = Boolean.FALSE;
  private Boolean m_istKatalogautor = Boolean.FALSE;
 
	//---------------------------------------------------------------------------
	// Konstruktoren
	//---------------------------------------------------------------------------
	protected BenutzerWO() {
		// Creates an empty object that clone then fills through kopieren.
		super();
	}
	/**
	 * Konstruktor für Benutzer
	 * 
	 * @param anmeldename Anmeldename
	 * @param kennwort Kenwort im Klartext
	 */
  public BenutzerWO(String anmeldename, String kennwort) {
    super();
    setzenAnmeldename(anmeldename);
    // The password arrives in plain text, so it is hashed before it is stored.
    setzenKennwort(kennwort, true);
  }

  /**
   * Konstruktor für Benutzer
   * 
   * @param benutzerId Eindeutige ID des Benutzers.
   * @param aenderungszeit Zeitpunkt der letzten Aenderung
   * @param anmeldename Anmeldename
   * @param kennwort bereits verschluesseltes Kennwort
   */
  public BenutzerWO(Integer benutzerId, Date aenderungszeit, String anmeldename, String kennwort) {
    super(benutzerId, aenderungszeit);
    setzenAnmeldename(anmeldename);
    // The password is already a stored hash. Hashing it again would make later comparisons with a
    // freshly hashed login password fail.
    setzenKennwort(kennwort, false);
  }
 
	//---------------------------------------------------------------------------
	// Methoden
	//---------------------------------------------------------------------------
	protected void setzenAnmeldename(String name) {
  	
	  Assert.isNotNull(name, this.getClass() + ":setzenAnmeldename:name");
	  this.m_Anmeldename = name;
	}
  /**
   * Setzt das Kennwort, wenn <code>verschluesseln</code> <code>true</code> ist, wird das Kennwort verschlüsselt gespeichert.
   * 
   * @param kennwort Kenwort des Benutzers.
   * @param verschluesseln Flag, ob das Kennwort verschluesselt gespeichert wird.
   */
  protected void setzenKennwort(String kennwort, boolean verschluesseln) {
  	
    Assert.isNotNull(kennwort, this.getClass() + ":setzenKennwort:kennwort");
    // Pass false only for values that are already hashed, or the stored value is hashed twice.
    this.m_Kennwort = verschluesseln ? verschluesselnKennwort(kennwort) : kennwort;
  }

  /**
   * Copies all fields into the given target and returns that target. Fields are assigned directly,
   * so the password is not hashed again. A new field must be added here too, or clones lose it.
   */
  protected BenutzerWO kopieren(BenutzerWO benutzer) {
  	
	  // Copies the inherited state first, then this class's fields.
	  super.kopieren(benutzer);
	  benutzer.m_Anmeldename = this.m_Anmeldename;
	  benutzer.m_Kennwort = this.m_Kennwort;
	  benutzer.m_Vorname = this.m_Vorname;
	  benutzer.m_Nachname = this.m_Nachname;
	  benutzer.m_istWiBeBeauftragter = this.m_istWiBeBeauftragter;
	  benutzer.m_istProjektleiter = this.m_istProjektleiter;
	  benutzer.m_istController = this.m_istController;
	  benutzer.m_istKatalogautor = this.m_istKatalogautor;

	  return benutzer;
  }

	public Object clone() {
	
	  return kopieren(new BenutzerWO());
	}
	    
  /**
	 * Setzen des Nachnamens des Benutzers.
	 * 
	 * @param name Nachname des Benutzers.
	 */
	public void setzenNachname(String name) {
	  Assert.isNotNull(name, this.getClass() + ":setzenNachname:name");
	  this.m_Nachname = name;
	}

	/**
	 * Setzen des Vornamens des Benutzers.
	 * 
	 * @param name Vorname des Benutzers.
	 */
	public void setzenVorname(String name) {
	  Assert.isNotNull(name, this.getClass() + ":setzenVorname:name");
	  this.m_Vorname = name;
	}
	
	/**
	 * Setzen ob der Benutzer Projektleiter/In ist. 
	 * 
	 * @param wahr
	 */
	public void setzenProjektleiter(Boolean wahr) {
		Assert.isNotNull(wahr, this.getClass() + ":setzenProjektleiter:istProjektleiter");
		
		this.m_istProjektleiter = wahr;
	}
	public void setzenController(Boolean wahr) {
		Assert.isNotNull(wahr, this.getClass() + ":setzenController:istController");
		
		this.m_istController = wahr;
	}
	public void setzenKatalogautor(Boolean wahr) {
		Assert.isNotNull(wahr, this.getClass() + ":setzenKatalogautor:istKatalogautor");
		
		this.m_istKatalogautor = wahr;
	}
	public void setzenWiBeBeauftragter(Boolean wahr) {
		Assert.isNotNull(wahr, this.getClass() + ":setzenKatalogautor:setzenWiBeBeauftragter");
		
		this.m_istWiBeBeauftragter = wahr;
	}
	
  /**
	* Liefert den Anmelennamen des Benutzers.
	* 
	* @return Benutzernamen.
	*/
	public String holenAnmeldename() {
		return m_Anmeldename;
	}
	/**
	* Liefert das Kennwort des Benutzers.
	* 
	* @return Kennwort des Benutzer.
	*/
	public String holenKennwort() {
		return m_Kennwort;
	}
  /**
	* Liefert den Vornamen des Benutzers.
	* 
	* @return Vornamen des Benutzer.
	*/
	public String holenVorname() {
		return m_Vorname;
	}
  /**
	* Liefert den Nachnamen des Benutzers.
	* 
	* @return Nachnamen des Benutzer.
	*/
	public String holenNachname() {
		return m_Nachname;
	}
    
  /**
   * Pruft ob es sich um einen WiBe-Beauftragten handelt.
   * 
   * @return true wenn es ein WiBe-Beauftragte ist, sonst false
   */
  public boolean istWiBeBeauftragter() {
    return m_istWiBeBeauftragter;
  }

  /**
   * Pruft ob es sich um einen Projektleiter handelt.
   * 
   * @return true wenn Projektleiter, sonst false
   */
  public boolean istProjektleiter() {
    return m_istProjektleiter;
  }
  
  /**
	  * Pruft ob es sich um einen Controller handelt.
   * 
   * @return true wenn Controller, sonst false
   */
  public boolean istController() {
    return m_istController;
  }
  
  /**
  * Pruft ob es sich um einen Katalogautor handelt
   * 
   * @return true wenn Katalogautor, sonst false
   */
	public boolean istKatalogautor() {
	  return m_istKatalogautor;
	}
	
	/**
	* Pruft ob es sich um einen Wibebeauftragter
	 * 
	 * @return true wenn Wibebeauftragter, sonst false
	 */
	public Boolean holenWiBeBeauftragter() {
		return m_istWiBeBeauftragter;
	}
	
	public Boolean holenProjektleiter() {
	  return m_istProjektleiter;
	}
	
	public Boolean holenController() {
		return m_istController;
	}
	 
	public Boolean holenKatalogautor() {
		return m_istKatalogautor;
	}
  /**
   * Verschluesseln des Passwortes des Benutzers.
   * 
   * @param kennwort Kennwort des Benutzers in Klartext.
   */
	public static String verschluesselnKennwort(String kennwort) {
	 
	  String kennwortVerschluesselt = null;
	  byte[] ba = (byte[]) null;
	  
	  try {
	  	MessageDigest md = MessageDigest.getInstance("MD5");
	  	// getBytes() uses the platform default charset, so the hash of a non-ASCII password
	  	// depends on it. A null password throws NullPointerException here.
	  	md.update(kennwort.getBytes());
	  	
	  	ba = md.digest();
	  	StringBuffer buffer = new StringBuffer();
	  	for (int i = 0; i < ba.length; i++) {
	  		// Each byte becomes one or two lowercase hex digits without padding. For example 0x0A
	  		// gives "a" and 0xAB gives "ab". The text can therefore be shorter than 32 characters.
	  		// Stored and checked values only match when both come from this method.
	  		buffer.append(Integer.toHexString(0xFF & (int) ba[i]));
	  	}
	  	kennwortVerschluesselt = buffer.toString();
	  }
	  catch(NoSuchAlgorithmException exc) {
	  	// The checked exception is rethrown as TechnischeAusnahme, which is why the method
	  	// declares no throws clause.
	  	throw new TechnischeAusnahme("verschluesselnKennwort", exc.getMessage());
	  }
	  
		return kennwortVerschluesselt;
	}
}
