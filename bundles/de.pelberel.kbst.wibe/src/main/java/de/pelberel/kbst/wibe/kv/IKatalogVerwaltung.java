package de.pelberel.kbst.wibe.kv;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * Arbeit mit dem aktuell angezeigten Katalog und der aktuell angezeigten
 * Richtwerttabelle: Anzeige, Änderungskennzeichen, Speichern und Zurücksetzen.
 */
public interface IKatalogVerwaltung {

	/**
	 * Liefert den aktuell angezeigten Katalog.
	 * 
	 * @return der Katalog oder <code>null</code>
	 */
	public KatalogWO holenKatalog();

	/**
	 * Liefert die aktuell angezeigte Richtwerttabelle.
	 * 
	 * @return die Richtwerttabelle oder <code>null</code>
	 */
	public RichtwerttabelleWO holenRichtwerttabelle();

	/**
	 * Zeigt Kopfdaten und Kriterien des Kataloges an.
	 * 
	 * @param katalog der anzuzeigende Katalog
	 */
	public void anzeigenKatalog(KatalogWO katalog);

	/**
	 * Zeigt die Kopfdaten des Kataloges an.
	 * 
	 * @param katalog der anzuzeigende Katalog
	 */
	public void anzeigenKatalogkopfdaten(KatalogWO katalog);

	/**
	 * Zeigt die Kriterien des Kataloges an.
	 * 
	 * @param katalog der anzuzeigende Katalog
	 */
	public void anzeigenKatalogkriterien(KatalogWO katalog);

	/**
	 * Zeigt die Richtwerttabelle an.
	 * 
	 * @param richtwerttabelle die anzuzeigende Richtwerttabelle
	 */
	public void anzeigenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle);

	/**
	 * Merkt, dass der Katalog geändert wurde, also gespeichert werden muss.
	 */
	public void setzenKatalogGeaendert();

	/**
	 * @return true, wenn gespeichert werden muss
	 */
	public boolean istSpeichernNotwendig();

	/**
	 * Fragt bei Änderungen nach, ob gespeichert werden soll, und speichert
	 * oder setzt zurück.
	 * 
	 * @param fenster Fenster für die Abfrage
	 * @return false, wenn abgebrochen wurde
	 */
	public boolean speichernWennNotwendig(IWorkbenchWindow fenster)
	throws BenutzerNichtAngemeldetAusnahme, DatenbanktreiberNichtVorhandenAusnahme,
		   DatenbankverbindungNichtHergestelltAusnahme,
		   ZugriffVerweigertAusnahme;

	/**
	 * Setzt die Änderungen am Katalog gültig.
	 */
	public void speichernKatalog()
	throws DatenbanktreiberNichtVorhandenAusnahme,
	       DatenbankverbindungNichtHergestelltAusnahme,
		   ZugriffVerweigertAusnahme;

	/**
	 * Verwirft die Änderungen am Katalog und zeigt Katalog und
	 * Richtwerttabelle neu an.
	 */
	public void zuruecksetzenKatalog()
	throws DatenbanktreiberNichtVorhandenAusnahme,
	       DatenbankverbindungNichtHergestelltAusnahme,
		   ZugriffVerweigertAusnahme;
}
