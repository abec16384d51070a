/*
 * Builds a tree for one catalog: the catalog as root, its projects below it, each project's
 * versions below those and each version's alternatives as leaves, all read through the project
 * information service from WiBeFabrik. setzenKatalog must be called before erzeugen, or erzeugen
 * throws KatalogNichtGesetztAusnahme. Each level's child list is filled completely and then
 * attached to its parent node with setzenKinder.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.cr.ausnahmen.KatalogNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;

import org.eclipse.jface.util.Assert;

/**
 * Klasse fuer das Erzeugen des Alternativenbaums
 */
public class AlternativenBaumErzeuger implements IAnalyseBaumErzeuger {

	/**
	 * Stays null until setzenKatalog is called, and erzeugen reads it on every call.
	 */
	private KatalogIO m_Katalog;

	/**
	 * Erzeuge den Alternativenbaum
	 */
	public AlternativenbaumWO erzeugen()
			throws KatalogNichtGesetztAusnahme, DatenbanktreiberNichtVorhandenAusnahme,
					DatenbankverbindungNichtHergestelltAusnahme,
					ZugriffVerweigertAusnahme {

		if (m_Katalog == null) {
			throw new KatalogNichtGesetztAusnahme();
		}

		// The null check above has already thrown for a null catalog, so this assertion passes
		// whenever it is reached.
		Assert.isNotNull(
				m_Katalog,
				new StringBuffer()
						.append(this.getClass())
						.append("erzeugen:katalog")
						.toString());

		// The root keeps the catalog as its element and has no parent.
		AlternativenbaumWO baum = new AlternativenbaumWO(m_Katalog);

		// fuellen Projekte
		ProjektIOListe listeProjekte =
				WiBeFabrik.holenProjektInformation().holenProjektInfoListe(m_Katalog);

		AlternativenBaumElementWOListe elementeProjekte = new AlternativenBaumElementWOListe();

		int p;
		for (p = 0; p < listeProjekte.holenAnzahl(); p++) {
			// erzeuge Element fuer Kinder des Wurzelementes (Katalog) und fuege eine
			// Liste der Kinder im Wurzelement ab.
			ProjektIO projekt = listeProjekte.holenProjektInfo(p);
			AlternativenBaumElementWO pkind = new AlternativenBaumElementWO(baum, projekt);
			elementeProjekte.hinzufuegen(pkind);

			// versionen
			VersionIOListe listeVersionen =
					WiBeFabrik.holenProjektInformation().holenVersionInfoListe(
							projekt.holenID());

			AlternativenBaumElementWOListe vkinder = new AlternativenBaumElementWOListe();

			int v;
			// Each project costs one version query and each version one alternative query: a
			// catalog with 2 projects of 3 versions each needs 1 + 2 + 6 = 9 queries.
			for (v = 0; v < listeVersionen.holenAnzahl(); v++) {
				VersionIO version = listeVersionen.holenVersionInfo(v);
				AlternativenBaumElementWO vkind = new AlternativenBaumElementWO(pkind, version);
				vkinder.hinzufuegen(vkind);

				// alternativen
				AlternativeIOListe listeAlternativen =
						WiBeFabrik.holenProjektInformation().holenAlternativenInfoListe(
								version.holenID());
				AlternativenBaumElementWOListe aKinder = new AlternativenBaumElementWOListe();

				int a;
				for (a = 0; a < listeAlternativen.holenAnzahl(); a++) {
					// Alternative nodes get an empty child list from their constructor, so
					// hatKinder reports false for them.
					AlternativenBaumElementWO akind =
							new AlternativenBaumElementWO(
									vkind,
									listeAlternativen.holenAlternativeInfo(a));
					aKinder.hinzufuegen(akind);
				}

				// fuege Alternativen den Versionen ein
				vkind.setzenKinder(aKinder);
			}

			// fuege Versionen den Projekten ein
			pkind.setzenKinder(vkinder);
		}

		// fuege Projekte dem Wurzelement (Katalog) ein
		baum.setzenKinder(elementeProjekte);

		// A catalog without projects still yields a root, with an empty child list.
		return baum;
	}
	
	/**
	 * Setzt den Katalog
	 * @param pKatalog Katalog, fuer den der Baum erzeugt wird
	 */
	public void setzenKatalog(KatalogIO pKatalog) {
		// Null is accepted here and only rejected when erzeugen runs.
		m_Katalog = pKatalog;
	}
}
