package de.pelberel.kbst.wibe.kv;

import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwerttabelleNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumIO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;

/**
 * Abfrage von Informationen über die Bewertungskriterienkataloge und die
 * Richtwerttabellen. Alle Methoden lesen nur.
 */
public interface IKatalogInformation {

	/**
	 * Liefert die Kopfdaten aller Kataloge.
	 * 
	 * @return Liste der Kataloginformationen
	 */
	public KatalogIOListe holenKatalogeInfoListe();

	/**
	 * Liefert die Kopfdaten des Kataloges mit der übergebenen Id.
	 * 
	 * @param id Identifikationsnummer des Kataloges
	 * @return die Kataloginformation
	 * @throws KatalogNichtVorhandenAusnahme
	 */
	public KatalogIO holenKatalogInfo(Integer id)
	throws KatalogNichtVorhandenAusnahme;

	/**
	 * Liefert die Information zum Kriterium mit der übergebenen Id.
	 * 
	 * @param id Identifikationsnummer des Kriteriums
	 * @return die Kriteriuminformation
	 * @throws KriteriumNichtVorhandenAusnahme
	 */
	public KriteriumIO holenKriterienInfo(Integer id)
	throws KriteriumNichtVorhandenAusnahme;

	/**
	 * Liefert den Katalog mit allen Hauptgruppen und Elementen.
	 * 
	 * @param id Identifikationsnummer des Kataloges
	 * @return der Katalog
	 * @throws KatalogNichtVorhandenAusnahme
	 */
	public KatalogWO holenKatalog(Integer id)
	throws KatalogNichtVorhandenAusnahme;

	/**
	 * Liefert den Katalog mit dem übergebenen Namen samt Hauptgruppen und
	 * Elementen.
	 * 
	 * @param name Name des Kataloges
	 * @return der Katalog
	 * @throws KatalogNichtVorhandenAusnahme
	 */
	public KatalogWO holenKatalog(String name)
	throws KatalogNichtVorhandenAusnahme;

	/**
	 * Liefert das Kriterium mit der übergebenen Id.
	 * 
	 * @param kriteriumId Identifikationsnummer des Kriteriums
	 * @return das Kriterium
	 * @throws KriteriumNichtVorhandenAusnahme
	 */
	public KriteriumWO holenKriterium(Integer kriteriumId)
	throws KriteriumNichtVorhandenAusnahme;

	/**
	 * Liefert die Informationen aller Richtwerttabellen.
	 * 
	 * @return Liste der Richtwerttabelleninformationen
	 */
	public RichtwerttabelleIOListe holenRichtwerttabelleInfoliste();

	/**
	 * Liefert die Richtwerttabelle samt Richtwerten und Beträgen.
	 * 
	 * @param id Identifikationsnummer der Richtwerttabelle
	 * @return die Richtwerttabelle
	 * @throws RichtwerttabelleNichtVorhandenAusnahme
	 */
	public RichtwerttabelleWO holenRichtwerttabelle(Integer id)
	throws RichtwerttabelleNichtVorhandenAusnahme;

	/**
	 * Liefert die Richtwerttabelle mit dem übergebenen Namen samt Richtwerten
	 * und Beträgen.
	 * 
	 * @param name Name der Richtwerttabelle
	 * @return die Richtwerttabelle
	 * @throws RichtwerttabelleNichtVorhandenAusnahme
	 */
	public RichtwerttabelleWO holenRichtwerttabelle(String name)
	throws RichtwerttabelleNichtVorhandenAusnahme;
}
