/*
 * Runs the login dialog and keeps the logged-in user, then answers role questions about that user.
 * The constructor reads whether the security system is on, and initiierenAnmeldung uses that flag.
 * Only a successful login (return 1) or aktualisierenBenutzer fills m_Benutzer. Until then every
 * role query throws BenutzerNichtAngemeldetAusnahme, because each one goes through
 * holenAngemeldeterBenutzer.
 */
package de.pelberel.kbst.wibe.bv.steuerung;

import de.pelberel.kbst.wibe.basis.Einstellungen;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.EinstellungNichtVorhanden;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;
import de.pelberel.kbst.wibe.bv.IBenutzerAnmeldung;
import de.pelberel.kbst.wibe.bv.IBenutzerInformation;
import de.pelberel.kbst.wibe.bv.TexteBV;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerIOListe;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.bv.modell.BenutzerverwaltungModellFabrik;
import de.pelberel.kbst.wibe.bv.modell.IBenutzerverwaltungModell;
import de.pelberel.kbst.wibe.bv.steuerung.dialoge.BenutzerAnmeldenDialog;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Shell;

/**
 * Steuerung für Benutzerverwaltung, Umsetzung Schnittstellen IBenutzerAnmeldung,
 * IBenutzerInformation und IBenutzerVerwaltung.
 */
class BenutzerverwaltungSteuerung implements
    IBenutzerAnmeldung, IBenutzerInformation, IBenutzerVerwaltung {
    private boolean m_istSicherheitssystemEingeschaltet = false;
    /**
     * Logged-in user; null until a login succeeds or aktualisierenBenutzer sets it.
     */
    private BenutzerWO m_Benutzer = null;
    
    /**
     * Anlegen und Konfigurieren Steuerung.
     * Feststellen, ob Sicherheitssystem einzuschalten ist. Defaultwert: Aus.
     */
    BenutzerverwaltungSteuerung() {
        String sicher = Einstellungen.holenText("Sicherheitssystem");
        // Comparing from the literal side means a missing (null) setting counts as off rather than
        // failing.
        if("ein".equals(sicher))
            m_istSicherheitssystemEingeschaltet = true;
        else
            m_istSicherheitssystemEingeschaltet = false;
    }
    
    /**
     * {@inheritDoc}
     */
    public int initiierenAnmeldung(Shell parent)
        throws EinstellungNichtVorhanden, DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme {
    	int rc;
        // Number of allowed attempts; for example, with 3 and three wrong passwords the user sees
        // three error messages and then gets 2. Because the loop is do-while, a value of 0 or less
        // still allows one attempt.
        int anzahl = Einstellungen.holenGanzzahl("AnzahlAnmeldungen");
        
        // When this setting is non-empty, the model connects with these configured credentials
        // instead of those typed in the dialog.
        String benutzer = Einstellungen.holenText("Benutzer");
        String kennwort = Einstellungen.holenText("Kennwort");
        do {
        	try {
                IBenutzerverwaltungModell modell;
                String anmeldename;
                boolean kennwortGueltig = false;
		        if(m_istSicherheitssystemEingeschaltet) {
		        	String datenbankname;
		            BenutzerAnmeldenDialog dialog = new BenutzerAnmeldenDialog(parent);
		            // Any result other than 0 means the dialog was not confirmed, and the method
		            // returns 3 without checking the attempt count.
		            rc = dialog.open();
		            if(rc != 0)
		                return 3;
		            
		            datenbankname = dialog.holenDatenbank();
		            anmeldename = dialog.holenAnmeldename();
		            // An empty configured user means the typed name and password are used both for
		            // the connection and for the check below.
		            if ( benutzer.length() < 1 )
		            {
		            	// Unified login
		            	modell = BenutzerverwaltungModellFabrik.erzeugenBenutzerverwaltungModell(
		            			datenbankname, anmeldename, dialog.holenKennwort());
		            }
		            else
		            {
		                modell = BenutzerverwaltungModellFabrik.erzeugenBenutzerverwaltungModell(
		                		datenbankname, benutzer, kennwort);
		            }

		            // The typed password is checked through the model in both branches, even when
		            // the connection used the configured credentials.
		            kennwortGueltig = modell.istBenutzerKennwortGueltig(anmeldename, dialog.holenKennwort());
		        } else {
		            // With security off there is no retry, the fixed login name is used and no
		            // password is checked.
		            anzahl = 0; // keine Schleife nötig
		            anmeldename = "wibe";
		            modell =
		                BenutzerverwaltungModellFabrik.erzeugenBenutzerverwaltungModell(
		                    "", benutzer, kennwort);
		            kennwortGueltig = true;
		        }
		        
		        if ( kennwortGueltig == false )
		        	throw new ZugriffVerweigertAusnahme();

    			try {
    				// Return code 1 means success; m_Benutzer is set only here on this path.
    				m_Benutzer = modell.holenBenutzer(anmeldename);
    	            return 1;
    			} catch (BenutzerNichtVorhandenAusnahme e) {
    				// Anmeldename nicht gefunden - also Fehler wie falscher Anmeldename
					anzahl = 0;
    				// An unknown login name ends the loop at once (anzahl is 0), so the method
    				// returns 2 after this message.
    				Fehlermeldung.oeffnen(parent, e);
    			}
		        
        	} catch (ZugriffVerweigertAusnahme ausnahme) {
		            // Only a rejected password uses up an attempt; the loop repeats while attempts
		            // remain.
		            anzahl--;
		            Fehlermeldung.oeffnen(parent, TexteBV.holenText("AnmeldefehlerText"));
        	}
        }
        while(anzahl > 0);
        
        // Return code 2 means every attempt failed or the login name was not found.
        return 2;
    }
    
    /**
     * {@inheritDoc}
     */
    public BenutzerIOListe holenBenutzerInfoListe() throws BenutzerNichtAngemeldetAusnahme {
        // Uses the model the factory kept from the last login, not a new one.
        IBenutzerverwaltungModell benutzermodell =
            BenutzerverwaltungModellFabrik.holenBenutzerverwaltungModell();
        return benutzermodell.holenBenutzerListe();
    }
    
    /**
     * {@inheritDoc}
     */
    public BenutzerWO holenAngemeldeterBenutzer()
        throws BenutzerNichtAngemeldetAusnahme {
        if(m_Benutzer == null) {
            throw new BenutzerNichtAngemeldetAusnahme();
        }
        return m_Benutzer;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean istAngemeldeterBenutzerWiBeBeauftragter()
        throws BenutzerNichtAngemeldetAusnahme {
        BenutzerWO benutzer = holenAngemeldeterBenutzer();
        return benutzer.istWiBeBeauftragter();
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean istAngemeldeterBenutzerProjektleiter()
        throws BenutzerNichtAngemeldetAusnahme {
        // A WiBe-Beauftragter counts as project leader too; the same rule holds for controller and
        // catalogue author below.
        if( !holenAngemeldeterBenutzer().istWiBeBeauftragter() &&
                !holenAngemeldeterBenutzer().istProjektleiter() )
            return false;
        return true;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean istAngemeldeterBenutzerContoller()
            throws BenutzerNichtAngemeldetAusnahme {
        if( !holenAngemeldeterBenutzer().istWiBeBeauftragter() &&
                !holenAngemeldeterBenutzer().istController() )
            return false;
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public boolean istAngemeldeterBenutzerKatalogautor()
            throws BenutzerNichtAngemeldetAusnahme {
        if( !holenAngemeldeterBenutzer().istWiBeBeauftragter() &&
                !holenAngemeldeterBenutzer().istKatalogautor() )
            return false;
        return true;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean istSicherheitssystemEingeschaltet() {
        return m_istSicherheitssystemEingeschaltet;
    }
    
    /**
     * {@inheritDoc}
     */
    public void aktualisierenBenutzer(BenutzerWO benutzer) {
        // A null user is rejected, so holenAngemeldeterBenutzer never goes back to the
        // not-logged-in state through this method.
        Assert.isNotNull(benutzer, getClass() + ":aktualisierenBenutzer:benutzer");
        m_Benutzer = benutzer;
    }
}
