package de.pelberel.kbst.wibe.bv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.Persistable;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerIO;
import de.pelberel.kbst.wibe.bv.modell.BenutzerIOListe;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.hibernate.persistenz.BenutzerPO;
import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateZugriff;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Diese Klasse übernimmt die Verwaltung der Zugriffe auf Benutzerdaten.
 */
public class ZugriffBenutzer
{
	/**
	 * Each instance has its own access object, and gueltigsetzen and zuruecksetzen act only on
	 * changes made through it.
	 */
	private HibernateZugriff hibernateZugriff = new HibernateZugriff();
	/**
	 * Shared by all instances and filled on first use by any method. A concurrent first use only
	 * repeats the lookup and gets the same class.
	 */
	static Class benutzerPOKlasse;

	/**
	 * liest einen bestimmten Benutzer aus der Datenbank und liefert ihn als BenutzerWO zurück. Der Benutzer wird durch seine Benutzer_ID identifiziert.
	 * @param benutzerId
	 * @return de.pelberel.kbst.wibe.bv.modell.BenutzerWO
	 */
	public BenutzerWO lesenBenutzerNachID(Integer benutzerId)
	{
		Class klasse = benutzerPOKlasse;
		if ( klasse == null)
		{
			// A missing class becomes NoClassDefFoundError, an Error, so it passes through catch
			// (Exception) blocks and needs no throws clause. Each method below repeats this
			// lookup.
			try { klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.BenutzerPO"); }
			catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
			benutzerPOKlasse = klasse;
		}
		BenutzerPO benutzerPO = (BenutzerPO)hibernateZugriff.holeObjekt( benutzerId, klasse);
		
		// Null when no row has this ID.
		return benutzerPO == null ? null : BenutzerAbfrager.erzeugenBenutzerWO(benutzerPO);
	}

	/**
	 * liest einen bestimmten Benutzer aus der Datenbank und liefert ihn als BenutzerWO zurück. Der Benutzer wird durch seinen Anmeldenamen identifiziert.
	 * @param anmeldename
	 * @return de.pelberel.kbst.wibe.bv.modell.BenutzerWO
	 */
	public BenutzerWO lesenBenutzerFachlich(String anmeldename)
	{
		// The name is written into the query text, so it must go through maskieren first. Example:
		// a'b gives where anmeldename='a''b'.
		String statement = new StringBuffer( "where anmeldename='").append( maskieren( anmeldename)).append( "'").toString();

		Class klasse = benutzerPOKlasse;
		if ( klasse == null)
		{
			try { klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.BenutzerPO"); }
			catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
			benutzerPOKlasse = klasse;
		}
		List liste = hibernateZugriff.holeObjekte( klasse, statement);
		BenutzerWO bwo = null;
		// Only the first match is used, and no match gives null.
		if ( liste != null  &&  !liste.isEmpty())
			bwo = BenutzerAbfrager.erzeugenBenutzerWO( (BenutzerPO)liste.get( 0));
		return bwo;
	}

	// verdoppelt Hochkommata, damit der Wert in einem Abfrage-Literal nicht ausbrechen kann
	private static String maskieren( String wert)
	{
		return wert == null ? null : wert.replaceAll( "'", "''");
	}

	/**
	 * legt einen neuen Benutzer in der Datenbank an, mit den übergebenen Daten.
	 * @param benutzer
	 * @param neueID
	 * @return de.pelberel.kbst.wibe.bv.modell.BenutzerWO
	 */
	public BenutzerWO anlegenBenutzer(BenutzerWO benutzer, Integer neueID)
	{
		try
		{
			// One timestamp serves both the stored row and the returned object, so both hold the
			// same change time.
			Date aenderungszeit = new Date( System.currentTimeMillis());
			BenutzerPO bpo =
				new BenutzerPO(
					neueID,												// benutzerID
					benutzer.holenAnmeldename(),					// anmeldename
					benutzer.holenKennwort(),						// kennwort
					benutzer.holenVorname(),						// vorname
					benutzer.holenNachname(),						// nachname
					benutzer.holenWiBeBeauftragter(),				// istWiBeBeauftragter
					benutzer.holenProjektleiter(),					// istProjektleiter
					benutzer.holenController(),						// istController
					benutzer.holenKatalogautor(),					// istKatalogautor
					aenderungszeit,									// aenderungszeit
					benutzer.holenAenderungszeit()					// aenderungszeit_Alt
				);
			
			hibernateZugriff.erzeugeObjekt( bpo);
			// Returns a new object with the new ID and time; the object passed in is not updated.
			benutzer = kopierenAttribute( benutzer, new BenutzerWO( neueID, aenderungszeit, benutzer.holenAnmeldename(), benutzer.holenKennwort()));
			
			return benutzer;
		}
		catch( Exception e)
		{
			// Every failure, including one from erzeugeObjekt, becomes a TechnischeAusnahme with
			// the class, the method name and the original message. The original exception object
			// is not passed on.
			throw new TechnischeAusnahme( new StringBuffer().append( getClass())
												.append( ":anlegenBenutzer").toString(), e.getMessage());
		}
	}

	// private - Methode
	// kopiert Benutzerdaten in eine anderes Benutzer - Wertobjekt
	private BenutzerWO kopierenAttribute( BenutzerWO benutzer, BenutzerWO benutzerNeu)
	{
	
		// Copies only the names and the four flags. ID, time, login name and password must come
		// through the BenutzerWO constructor.
		benutzerNeu.setzenNachname(benutzer.holenNachname());
		benutzerNeu.setzenVorname(benutzer.holenVorname());
		benutzerNeu.setzenWiBeBeauftragter(benutzer.holenWiBeBeauftragter());
		benutzerNeu.setzenProjektleiter(benutzer.holenProjektleiter());
		benutzerNeu.setzenController(benutzer.holenController());
		benutzerNeu.setzenKatalogautor(benutzer.holenKatalogautor());
		
		return benutzerNeu;
	}

	/**
	 * liest die Daten aller Benutzer in der Datenbank, die keine WiBe-Beauftragten sind, aus und übernimmt sie in eine BenutzerIOListe
	 * @return de.pelberel.kbst.wibe.bv.modell.BenutzerIOListe
	 */
	public BenutzerIOListe holenBenutzerListe()
	{
		Class klasse = benutzerPOKlasse;
		if ( klasse == null)
		{
			try { klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.BenutzerPO"); }
			catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
			benutzerPOKlasse = klasse;
		}
		// Same filter as SELECT_BENUTZER_OHNE_WIBE but without its ordering.
		List benutzerListe = hibernateZugriff.holeObjekte( klasse, "WHERE ISTWIBEBEAUFTRAGTER='0'");
		
		BenutzerIOListe liste = new BenutzerIOListe();
		Iterator iterator = benutzerListe.iterator();
		while( iterator.hasNext())
		{
			BenutzerWO benutzer = BenutzerAbfrager.erzeugenBenutzerWO( (Persistable)iterator.next());
			// The list keeps only ID, time, login name and names; flags and password are dropped.
			liste.hinzufuegen( new BenutzerIO( benutzer.holenID(), benutzer.holenAenderungszeit(), benutzer.holenAnmeldename(), benutzer.holenNachname(), benutzer.holenVorname()));
		}
		return liste;
	}

	/**
	 * löscht den übergebenen Benutzer in der Datenbank.
	 * @param benutzer
	 * @throws de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme
	 * @throws de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme
	 */
	public void loeschenBenutzer( BenutzerWO benutzer) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme
	{
		Class klasse = benutzerPOKlasse;
		if ( klasse == null)
		{
			try { klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.BenutzerPO"); }
			catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
			benutzerPOKlasse = klasse;
		}
		BenutzerPO bpo = (BenutzerPO)hibernateZugriff.holeObjekt( benutzer.holenID(), klasse);

		// A missing row is reported as deleted, and a false result from loescheObjekt is reported
		// as changed in between.
		if ( bpo == null) throw new DatensatzGeloeschtAusnahme();
		if ( !hibernateZugriff.loescheObjekt( bpo)) throw new DatensatzGeaendertAusnahme();
	}

	/**
	 * ändert die Daten des übergebenen Benutzers in der Datenbank. Der Benutzer wird über seine BenutzerID ermittelt. Falls zwischenzeitlich
	 * Änderungen an seinen Daten erfolgt sind, wird eine DatensatzGeaendertAusnahme geworfen. Es wird eine Kopie der Daten als BenutzerWO zurückgeliefert.
	 * @param benutzer
	 * @return de.pelberel.kbst.wibe.bv.modell.BenutzerWO
	 * @throws de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme
	 * @throws de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme
	 */
	public BenutzerWO aendernBenutzer(BenutzerWO benutzer) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme
	{
		Class klasse = benutzerPOKlasse;
		if ( klasse == null)
		{
			try { klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.BenutzerPO"); }
			catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
			benutzerPOKlasse = klasse;
		}
		BenutzerPO bpo = (BenutzerPO)hibernateZugriff.holeObjekt( benutzer.holenID(), klasse);

		if ( bpo == null) throw new DatensatzGeloeschtAusnahme();

		// Every stored field except ID and change time is overwritten from the value object.
		bpo.setAnmeldename(benutzer.holenAnmeldename());
		bpo.setIstController(benutzer.istController());
		bpo.setIstKatalogautor(benutzer.istKatalogautor());
		bpo.setIstProjektleiter(benutzer.istProjektleiter());
		bpo.setIstWiBeBeauftragter(benutzer.istWiBeBeauftragter());
		bpo.setKennwort(benutzer.holenKennwort());
		bpo.setNachname(benutzer.holenNachname());
		bpo.setVorname(benutzer.holenVorname());
			
		// A false result from aendereObjekt is reported as a change made in between.
		if ( !hibernateZugriff.aendereObjekt( bpo)) throw new DatensatzGeaendertAusnahme();
		// The returned time is read from bpo after aendereObjekt, so it holds whatever that call
		// left in the PO.
		return kopierenAttribute( benutzer, new BenutzerWO( benutzer.holenID(), bpo.getAenderungszeitAlt(), benutzer.holenAnmeldename(), benutzer.holenKennwort()));
	}

	/**
	 * setzt den logischen Inhalt des Zugriffssystems zurück. Alle bisher gemachten Änderungen werden als gültig gesetzt.
	 */
	public void gueltigsetzen()
	{
		hibernateZugriff.gueltigsetzen();
	}

	/**
	 * setzt den logischen Inhalt des Zugriffssystems zurück. Alle bisher gemachten Änderungen werden zurückgespielt.
	 */
	public void zuruecksetzen()
	{
		hibernateZugriff.zuruecksetzen();
	}

}
