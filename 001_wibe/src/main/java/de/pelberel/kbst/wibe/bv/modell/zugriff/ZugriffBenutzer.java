package de.pelberel.kbst.wibe.bv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.Datenbankzugriff;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.UnzulaessigeAnzahlDatensaetzeAusnahme;
import de.pelberel.kbst.wibe.basis.jdbc.IntegrityConstraintViolationException;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.bv.modell.BenutzerIO;
import de.pelberel.kbst.wibe.bv.modell.BenutzerIOListe;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.util.Assert;

/**
 * Zugriff auf die Benutzer im Persistenzspeicher
 */
public class ZugriffBenutzer {
    private Datenbankzugriff m_Datenbankzugriff;
    
    /**
     * Anlegen und Konfigurieren Zugriff über 
     * Aufträge an den Zugriff auf den Persistenzspeicher
     * @param dbz Datenbankzugriff
     */
    public ZugriffBenutzer(Datenbankzugriff dbz) {
        Assert.isNotNull(dbz, getClass() + ":dbz");       
        m_Datenbankzugriff = dbz;
    }
    
    /**
     * Lesen Benutzer nach Nummer
     * @param id Nummer Benutzer
     * @return Datensatz Benutzer, null->id-Benutzer nicht vorhanden
     */
    public BenutzerWO lesenBenutzerNachID(Integer id) {
        // The query object is built per call and bound to the shared database access before it
        // runs; only the first row is used, and an empty result gives null.
        BenutzerAbfrager abfrager = new BenutzerAbfrager(id);
        abfrager.setJDBCConnector(m_Datenbankzugriff);
        List ergebnisse = abfrager.executeQuery();
        Iterator i = ergebnisse.iterator();
        BenutzerWO bwo = null;
        if(i.hasNext())
            bwo = BenutzerAbfrager.erzeugenBenutzerWO((Persistable)i.next());
        return bwo;
    }
    
    /**
     * Lesen Benutzer nach Anmeldename
     * @param anmeldename Anmeldename
     * @return Datensatz Benutzer, null->anmeldename-Benutzer nicht vorhanden
     */
    public BenutzerWO lesenBenutzerFachlich(String anmeldename) {
        // Same pattern as the lookup by number, keyed on the login name; if several rows match,
        // all but the first are ignored.
        BenutzerAbfrager abfrager =
            new BenutzerAbfrager(anmeldename);
        abfrager.setJDBCConnector(m_Datenbankzugriff);
        List ergebnisse = abfrager.executeQuery();
        Iterator i = ergebnisse.iterator();
       
        BenutzerWO bwo = null;
        if(i.hasNext())
            bwo = BenutzerAbfrager.erzeugenBenutzerWO((Persistable)i.next());        
        return bwo;
    }
    
    /**
     * Anlegen Benutzer
     * @param benutzer WO über Benutzer 
     * @param id Nummer des Benutzers
     * @return neuer Datensatz Benutzer mit Nummer und Änderungszeit
     */
    public BenutzerWO anlegenBenutzer(BenutzerWO benutzer, Integer id) {
        try {
            // The same timestamp is written to the row and returned in the new object, so the
            // caller holds the exact change time needed for later optimistic update or delete.
            Timestamp aenderungszeit = new Timestamp(System.currentTimeMillis());
            BenutzerPO bpo = new BenutzerPO(benutzer, id, aenderungszeit);
            BenutzerEinfueger einfueger = new BenutzerEinfueger(bpo);
            einfueger.setJDBCConnector(m_Datenbankzugriff);
            int anz = einfueger.executeUpdate();
            // Exactly one inserted row is expected; any other count fails the assertion instead of
            // returning a half-valid object.
            Assert.isTrue(anz==1, getClass() + ":anlegenBenutzer:Anzahl!=1:" + anz);
            // The returned object is new, carrying the given number and the written timestamp; the
            // remaining attributes are copied over from the caller's object.
            benutzer = kopierenAttribute(benutzer,
                new BenutzerWO(id, aenderungszeit, benutzer.holenAnmeldename(), benutzer.holenKennwort()));
            return benutzer;
        } catch (IntegrityConstraintViolationException e) {
            // A constraint violation, such as a duplicate number or login name, is rethrown as a
            // technical exception carrying the original message.
            throw new TechnischeAusnahme(getClass()+":anlegenBenutzer", e.getMessage());           
        }
    }
    
    /**
     * Kopieren Attribute eines WO-Objektes in ein weiteres WO-Objekt
     * (Ergänzung für die ersten beiden Objekteigenschaften ID und Änderungszeit).
     * @param benutzer WO-Objekt, von dem ab 3. Attribut die Eigenschaften kopiert werden.
     * @param benutzerNeu  Ziel WO-Objekt
     * @return WO-Objekt mit mehr Eigenschaften 
     */
    private BenutzerWO kopierenAttribute(
        BenutzerWO benutzer, BenutzerWO benutzerNeu) {
        
        // Only name and role flags are copied; number, change time, login name and password must
        // already be set on the target through its constructor.
        benutzerNeu.setzenNachname(benutzer.holenNachname());
        benutzerNeu.setzenVorname(benutzer.holenVorname());
        benutzerNeu.setzenWiBeBeauftragter(benutzer.holenWiBeBeauftragter());
        benutzerNeu.setzenProjektleiter(benutzer.holenProjektleiter());
        benutzerNeu.setzenController(benutzer.holenController());
        benutzerNeu.setzenKatalogautor(benutzer.holenKatalogautor());
        return benutzerNeu;
    }
    
    /**
     * Holen aller Benutzer
     * @return Liste der Benutzer als BenutzerIO
     */
    public BenutzerIOListe holenBenutzerListe() {
        BenutzerIOListe liste = new BenutzerIOListe();
        
        BenutzerAbfrager abfrager = new BenutzerAbfrager();
        abfrager.setJDBCConnector(m_Datenbankzugriff);
        List ergebnisse = abfrager.executeQuery();
        
        for(Iterator i = ergebnisse.iterator(); i.hasNext(); ) {
            BenutzerWO benutzer =
                BenutzerAbfrager.erzeugenBenutzerWO((Persistable)i.next());
            // The list holds only number, change time, login name and names; roles and password
            // are left out of the list entries.
            liste.hinzufuegen(new BenutzerIO(
                benutzer.holenID(), 
                benutzer.holenAenderungszeit(),
                benutzer.holenAnmeldename(),
                benutzer.holenNachname(),
                benutzer.holenVorname()));
        }
        return liste;
    }
    
    /**
     * Löschen Benutzer.
     * @param benutzer WO übergeben
     * @throws DatensatzGeloeschtAusnahme Benutzer nicht mehr vorhanden
     * @throws DatensatzGeaendertAusnahme Benutzer inzwischen geändert worden
     */
    public void loeschenBenutzer(BenutzerWO benutzer) 
        throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
        // The stored change time travels with the delete, so a row changed since it was read
        // matches nothing and yields zero deleted rows.
        BenutzerPO ppo = new BenutzerPO(
            benutzer,
            benutzer.holenID(),
            new Timestamp(benutzer.holenAenderungszeit().getTime()));
        BenutzerLoescher loescher = new BenutzerLoescher(ppo);
        loescher.setJDBCConnector(m_Datenbankzugriff);
        
        final int anz = loescher.executeUpdate();
    	switch (anz) {
    	//Benutzer inzwischen gelöscht oder geändert worden
    	case 0:
    		// Zero rows is ambiguous, so a fresh read by number decides between deleted and
    		// changed.
    		if (lesenBenutzerNachID(benutzer.holenID()) == null)
    			throw new DatensatzGeloeschtAusnahme();
    		//inzwischen geändert
    		throw new DatensatzGeaendertAusnahme();
    	//ok
    	case 1:
    		break;
    	default:
            throw new UnzulaessigeAnzahlDatensaetzeAusnahme("loeschenBenutzer", anz);
    	}
       }
    
    /**
     * Ändern Benutzer.
     * @param benutzer WO mit den geänderten Daten
     * @return Benutzer mit neuer Änderungszeit
     * @throws DatensatzGeloeschtAusnahme Benutzer nicht mehr vorhanden
     * @throws DatensatzGeaendertAusnahme Benutzer inzwischen geändert worden
     */
    public BenutzerWO aendernBenutzer(BenutzerWO benutzer) 
        throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {     
        // The update carries a new change time; a zero count is resolved below the same way as in
        // deletion.
        Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
        BenutzerPO po =
            new BenutzerPO(benutzer, benutzer.holenID(), aenderungsdatum);
        BenutzerAenderer aenderer = new BenutzerAenderer(po);
        aenderer.setJDBCConnector(m_Datenbankzugriff);
        
        final int anz = aenderer.executeUpdate();
    	switch (anz) {
    	//Benutzer inzwischen gelöscht oder geändert worden
    	case 0:
    		if (lesenBenutzerNachID(benutzer.holenID()) == null) {
    			throw new DatensatzGeloeschtAusnahme();
    		} else {
    			throw new DatensatzGeaendertAusnahme();
    		}
    	case 1:
    		// On success a fresh object with the new change time is returned; the caller's object
    		// still holds the old time and should be replaced by this one.
    		return kopierenAttribute(
    	            benutzer, 
    				new BenutzerWO(benutzer.holenID(), aenderungsdatum, benutzer.holenAnmeldename(), benutzer.holenKennwort()));
    	default:
            throw new UnzulaessigeAnzahlDatensaetzeAusnahme("aendernBenutzer", anz);
    	}
    }
}
