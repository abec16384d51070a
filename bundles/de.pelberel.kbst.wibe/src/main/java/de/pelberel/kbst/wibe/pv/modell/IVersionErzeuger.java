/*
 * Declares a producer of VersionWO: set methods for project, number, name, Sperre, note ID and
 * current alternative, three pruefen checks, and erzeugenVersion.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.PflichtfeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionsNameVorhandenAusnahme;

public interface IVersionErzeuger
{
	/**
	 * Two overloads accept the project either as ProjektIO or as ProjektWO.
	 */
	public void setzenProjekt(final ProjektIO projekt);
	public void setzenProjekt(final ProjektWO projekt);
	public void setzenNummer(final Integer versionsnummer);
	public void setzenName(final String versionsName);
	public void setzenSperre(final Boolean sperre);
	public void setzenNotizId(final Integer notizId);
	public void setzenAktuelleAlternative(final AlternativeWO alternative);	
	public void pruefenPflichtfelder() throws PflichtfeldNichtGefuelltAusnahme;
	/**
	 * The only check that declares database and access exceptions besides its own
	 * VersionsNameVorhandenAusnahme.
	 */
	public void pruefenVersionsNamen() throws VersionsNameVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;
	public void pruefenAlternativeVorhanden() throws AlternativeNichtGesetztAusnahme;
	/**
	 * Declares exactly the union of the exceptions of the three pruefen methods, so an
	 * implementation can run all of them here and let their exceptions pass.
	 */
	public VersionWO erzeugenVersion()
		throws VersionsNameVorhandenAusnahme, AlternativeNichtGesetztAusnahme, PflichtfeldNichtGefuelltAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;
}
