/*
 * Hands out the import and export objects for catalogs, guideline tables and projects, each typed
 * as its interface so that callers do not name the implementing classes. Every getter is static
 * and builds a fresh object on each call, and no state is shared between calls.
 */
package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;

/**
 * Fabrik für Ex- und Importierer
 */
public class ImportExportModellFabrik {
	/**
	 * Each call returns a new exporter; nothing is cached.
	 */
	public static IKatalogExportierer holenKatalogExportierer() {
		return new KatalogExportierer();
	}

	public static IKatalogImportierer holenKatalogImportierer() {
		return new KatalogImportierer();
	}

	public static IRichtwerttabelleExportierer holenRichtwerttabelleExportierer() {
		return new RichtwerttabelleExportierer();
	}

	public static IRichtwerttabelleImportierer holenRichtwerttabelleImportierer() {
		return new RichtwerttabelleImportierer();
	}

	public static IWiBe21KatalogImportierer holenWiBe21KatalogImportierer() {
		return new Wibe21KatalogImportierer();
	}

	public static IProjektExportierer holenProjektExportierer() {
		return new ProjektExportierer();
	}

	/**
	 * Unlike the getters above, this one and the next list three exceptions from the basis package
	 * in their throws clause.
	 */
	public static IProjektImportierer holenProjektImportierer()
			throws DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		return new ProjektImportierer();
	}

	public static IWiBe21ProjektImportierer holenWiBe21ProjektImportierer()
			throws DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		return new WiBe21ProjektImportierer();
	}
}
