package de.pelberel.kbst.wibe.bv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.Persistable;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.hibernate.persistenz.BenutzerPO;

/**
 * diese Klasse übernimmt die Steuerung der Zugriffe auf Benutzerdaten.
 */
class BenutzerAbfrager
{
	/**
	 * liefert das übergebene Persistable als BenutzerWO zurück.
	 * @param persistable
	 * @return de.pelberel.kbst.wibe.bv.modell.BenutzerWO
	 */
	static BenutzerWO erzeugenBenutzerWO(Persistable persistable)
	{
		// The cast throws a ClassCastException for any Persistable that is not a BenutzerPO, so
		// only user records may be passed in here.
		BenutzerPO bpo = (BenutzerPO)persistable;
		BenutzerWO benutzer = new BenutzerWO( bpo.getBenutzerId(), bpo.getAenderungszeitAlt(),	
										bpo.getAnmeldename(), bpo.getKennwort() ) ;
			// Name and role flags are not constructor arguments and are copied over one by one
			// after the object is built.
			benutzer.setzenVorname(bpo.getVorname());
			benutzer.setzenNachname(bpo.getNachname());
			benutzer.setzenWiBeBeauftragter(bpo.getIstWiBeBeauftragter());
			benutzer.setzenProjektleiter(bpo.getIstProjektleiter());
			benutzer.setzenController(bpo.getIstController());
			benutzer.setzenKatalogautor(bpo.getIstKatalogautor());
		return benutzer;
	}

}
