/*
 * A contract for handling the currently open project: tracking unsaved changes, saving, resetting,
 * checking the current user's permission, and filling display areas. holenProjekt and the
 * permission check declare KeinProjektGeoeffnetAusnahme, so callers must handle the case where no
 * project is open. The change flag set by setzenProjektGeaendert is what istSpeichernNotwendig and
 * speichernWennNotwendig can report on.
 */
package de.pelberel.kbst.wibe.pv;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtBerechtigtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.ausnahmen.KeinProjektGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;

import org.eclipse.ui.IWorkbenchWindow;

public interface IProjektVerwaltung {

	
	public void setzenProjektGeaendert();
	
	public boolean istSpeichernNotwendig();
	
	/**
	 * Takes a workbench window and returns a boolean; it declares the same database and access
	 * exceptions as a plain save, plus a user not logged in.
	 */
	public boolean speichernWennNotwendig(final IWorkbenchWindow fenster)
	throws BenutzerNichtAngemeldetAusnahme, DatenbanktreiberNichtVorhandenAusnahme, 
		   DatenbankverbindungNichtHergestelltAusnahme, 
		   ZugriffVerweigertAusnahme;
	
	/**
	 * Throws KeinProjektGeoeffnetAusnahme rather than returning null when no project is open.
	 */
	public ProjektWO holenProjekt() throws KeinProjektGeoeffnetAusnahme;
	
	public void speichernProjekt()
	throws DatenbanktreiberNichtVorhandenAusnahme, 
	       DatenbankverbindungNichtHergestelltAusnahme, 
		   ZugriffVerweigertAusnahme;

	/**
	 * Reset declares a user not logged in, which plain saving does not.
	 */
	public void zuruecksetzenProjekt()
	throws DatenbanktreiberNichtVorhandenAusnahme, 
	       DatenbankverbindungNichtHergestelltAusnahme, 
		   BenutzerNichtAngemeldetAusnahme,
		   ZugriffVerweigertAusnahme;

	/**
	 * Reports a lack of permission through BenutzerNichtBerechtigtAusnahme instead of a return
	 * value.
	 */
	public void pruefenBerechtigungAktuellerBenutzer()
	throws BenutzerNichtBerechtigtAusnahme, KeinProjektGeoeffnetAusnahme,
		   DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, 
		   BenutzerNichtAngemeldetAusnahme,
		   ZugriffVerweigertAusnahme;


	/**
	 * The display methods declare no checked exceptions; the first takes the whole project, the
	 * following ones one area each.
	 */
	public void anzeigenProjekt(final ProjektWO projekt);


	public void anzeigenProjektkopfdaten(final ProjektWO projekt);
	
	public void anzeigenProjektattribute(final ProjektWO projekt);

	public void anzeigenProjektmitarbeiter(final ProjektWO projekt);
	
	public void anzeigenVersionAlternative(final ProjektWO projekt);

	/**
	 * Criteria and key figures are shown from a catalog plus a criteria list, not from a
	 * ProjektWO.
	 */
	public void anzeigenProjektkriterien(final KatalogWO katalog,
	                                     final ProjektkriteriumWOListe kriterien);
	
	public void anzeigenProjektkennwerte(final KatalogWO katalog,
	                                     final ProjektkriteriumWOListe kriterien);
}
