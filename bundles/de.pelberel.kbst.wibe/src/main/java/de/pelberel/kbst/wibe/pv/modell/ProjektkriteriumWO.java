package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;
import de.pelberel.kbst.wibe.kv.modell.KriteriumIO;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
* Diese Klasse stellt die Anbindung der Daten vom Typ KriteriumIO
* an das Katalogmodell dar.
* Alle Entitaeten, aus denen ein Projekt besteht und die den Katalog referenzieren,
* sind abgeleitete Klassen von ProjektkriteriumWO.
* Dadurch wird systematisch erzwungen, dass immer korrektes Vaterelement
* und entsprechende Katalogstruktur referenziert werden.
*/
public abstract class ProjektkriteriumWO extends WertObjekt {
	//Referenz auf das Kriterium des Katalogs
	private KriteriumIO m_Katalogkriterium = null;
	//Notiz Id
	private Integer m_NotizId = null;

	/**
	 * This leaves the catalog criterion null. It only serves as the target that subclass clones
	 * fill through kopieren.
	 */
	protected ProjektkriteriumWO() {
		super();
	}

	/**
	 * Kopiert die Daten dieses Projektkriteriums in das Zielobjekt.
	 * @param ziel Das Objekt, das mit den Daten gefuellt wird.
	 * @return Das Zielobjekt.
	 */
	protected ProjektkriteriumWO kopieren(ProjektkriteriumWO ziel) {
		super.kopieren(ziel);
		// The catalog criterion is shared, not copied, so copy and original refer to the same
		// KriteriumIO.
		ziel.m_Katalogkriterium = m_Katalogkriterium;
		ziel.m_NotizId = m_NotizId;
		return ziel;
	}

	/**
	 * Entsprechender Konstruktor, der vom Konstruktor von Sub-Klassen aufgerufen wird
	 * um Initialisierung des hier vorhandenen Kataloginformations-Parents zu erledigen.
	 * @param kriterium Das Bezugsobjekt für den Projektkriterium in der Katalogstruktur.
	 */
	protected ProjektkriteriumWO(KriteriumIO kriterium) {
		super();
		// Every project criterion created through this constructor is tied to a catalog criterion.
		// It cannot be replaced later, since no setter exists.
		Assert.isNotNull(kriterium, this.getClass()+":kriterium");
		m_Katalogkriterium = kriterium;
	}
	
	/**
	 * Konstruktor fuer Klone und ORM.
	 * Entsprechender Konstruktor, der vom Konstruktor von Sub-Klassen aufgerufen wird
	 * um Initialisierung des hier vorhandenen Kataloginformations-Parents zu erledigen.
	 * @param id id des Datensatzes aus der Datenbank.
	 * @param aenderungszeit Mit id wird die Aenderungszeit gespeichert.
	 * Durch die Datenbank weiss ProjektIO, ob das objekt geaendert wurde.
	 * @param kriterium Das Bezugsobjekt für den Projektkriterium in der Katalogstruktur.
	 */
	protected ProjektkriteriumWO(Integer id, Date aenderungszeit, KriteriumIO kriterium) {
		super(id, aenderungszeit);
		Assert.isNotNull(kriterium, this.getClass()+":kriterium");
		m_Katalogkriterium = kriterium;
	}
	

	/**
	 * Liefert, ob das Projektkriterium monetär ist.
	 * @return In dieser Klasse immer false.
	 */
	public boolean istMonetaer() {
		// Both type queries return false at this level, so a subclass reports its type only by
		// overriding one of them.
		return false;
	}

	/**
	 * Liefert, ob das Projektkriterium qualitativ ist.
	 * @return In dieser Klasse immer false.
	 */
	public boolean istQualitativ() {
		return false;
	}

	/**
	 * Methode um das hinterlegte KriteriumIO zu bekommen.
	 * @return Das KriteriumIO
	 */
	public KriteriumIO holenKatalogkriterium() {
		return m_Katalogkriterium;
	}

	/**
	 * Methode um Id der Notiz zum Projektkriterium zu bekommen.
	 * @return Die Id der Notiz
	 */
	public Integer holenNotizID() {
		return m_NotizId;
	}
	
	/**
	 * Methode um Notiz-Id zum Projektkriterium zu setzen.
	 * @param notizID Id der Notiz
	 */
	public void setzenNotizID(Integer notizID) {
		m_NotizId = notizID;
	}
	
	

}
