package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.IProjektInformation;

/**
 * Fabrik zur Erzeugung von Objekten, mit denen auf das Projektmodell zugegriffen werden kann.
 */
public class ProjektverwaltungModellFabrik {
	/**
	 * This is the one model instance shared by all callers. Both holenProjektInformation and
	 * holenProjektModell hand out this object.
	 */
	private static ModellProjekt m_Modell = null;

	/**
	 * Methode um die Instanz des Modells zu bekommen.
	 * @return Das Projektmodell.
	 * @throws DatenbanktreiberNichtVorhandenAusnahme Der Datenbanktreiber wurde nicht gefunden.
	 * @throws DatenbankverbindungNichtHergestelltAusnahme Es konnte keine Verbindung mit der Datenbank hergestellt werden.
     * @throws ZugriffVerweigertAusnahme Die fuer den Zugriff notwendige Autorisation ist nicht vorhanden.
	 */
	private static ModellProjekt holenModell() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		// The model is created on the first call only. If its constructor throws, m_Modell stays
		// null and the next call tries again.
		if (m_Modell == null) {
			m_Modell = new ModellProjekt();
		}
		return m_Modell;
	}
	
	/**
	 * Methode um eine Information anzufordern, mit der auf das Projektmodell zugegriffen werden kann.
	 * @return Zugriffsobjekt.
	 * @throws DatenbanktreiberNichtVorhandenAusnahme Der Datenbanktreiber wurde nicht gefunden.
	 * @throws DatenbankverbindungNichtHergestelltAusnahme Es konnte keine Verbindung mit der Datenbank hergestellt werden.
     * @throws ZugriffVerweigertAusnahme Die fuer den Zugriff notwendige Autorisation ist nicht vorhanden.
	 */
	public static IProjektInformation holenProjektInformation() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		// This is the same instance as in holenProjektModell, seen through the reading interface
		// only.
		return holenModell();
	}

	/**
	 * Methode um eine Information anzufordern, mit der auf das Projektmodell lesend und schreibend zugegriffen werden kann.
	 * @return Zugriffsobjekt.
	 * @throws DatenbanktreiberNichtVorhandenAusnahme Der Datenbanktreiber wurde nicht gefunden.
	 * @throws DatenbankverbindungNichtHergestelltAusnahme Es konnte keine Verbindung mit der Datenbank hergestellt werden.
     * @throws ZugriffVerweigertAusnahme Die fuer den Zugriff notwendige Autorisation ist nicht vorhanden.
	 */
	public static IProjektModell holenProjektModell() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		// This is the same instance as in holenProjektInformation, seen through the reading and
		// writing interface.
		return holenModell();
	}

	/**
	 * Methode um Objekt zu erzeugen, mit dem eine Erzeugung eines Projekts erledigt werden kann.
 	 * @return Objekt zum Erzeugen von Projekten.
	 */
	public static IProjektErzeuger holenProjektErzeuger() {
		// Unlike the model, each call returns a new object, so callers do not share state through
		// the creators.
		return new ProjektErzeuger();
	}

	/**
	 * Methode um Objekt zu erzeugen, mit dem die Erzeugung einer Version eines Projekts erledigt werden kann.
	 * @return Objekt zum Erzeugen von Versionen.
	 */
	public static IVersionErzeuger holenVersionsErzeuger() {
		return new VersionErzeuger();
	}

	/**
	 * Methode um Objekt zu erzeugen, mit dem die Erzeugung einer Alternative einer Version eines Projekts erledigt werden kann.
	 * @return Objekt zum Erzeugen von Alternativen.
	 */
	public static IAlternativeErzeuger holenAlternativeErzeuger() {
		return new AlternativeErzeuger();
	}
	
	/**
	 * Methode um Objekt zu erzeugen, mit dem die Erzeugung von Kennwerten erledigt werden kann.
	 * @return Objekt zum Berechnen von Kennwerten.
	 */
	public static IKennwertlisteErzeuger holenKennwerteErzeuger() {
		return new KennwertListeErzeuger();
	}

	/**
	 * Methode um Objekt zu erzeugen, mit dem qualitative Bewertungen vorgenommen werden können.
	 * @param liste Ein Verweis auf die Liste der Projektkriterien.
	 * @param katalog Der verwendete Kriterienkatalog.
	 * @return Erzeugt Objekt des Interfaces IQualitativeKriterienBewerter.
 	 */
	public static IQualitativeKriterienBewerter holenQualitativeKriterienBewerter(ProjektkriteriumWOListe liste, KatalogWO katalog) {
		// Each call returns a new evaluator bound to the given criteria list and catalog.
		return new QualitativeKriterienBewerter(liste, katalog);
	}

	/**
	 * Methode um Objekt zu erzeugen, mit dem monetäre Bewertungen vorgenommen werden können.
	 * @param projekt Ein Verweis auf das zu bearbeitende Projekt oder null, wenn das Kriterium nicht in einem Projekt verwendet wird.
	 * @param kriterium Ein Verweis auf das zu bewertende Kriterium.
	 * @return Erzeugt Objekt des Interfaces IMonetaereKriterienBewerter.
 	 */
	public static IMonetaereKriterienBewerter holenMonetaereKriterienBewerter(ProjektWO projekt, MonetaeresProjektkriteriumWO kriterium) {
		// Projekt may be null when the criterion is not used in a project. The criterion is the
		// one to evaluate.
		return new MonetaereKriterienBewerter(projekt, kriterium);
	}

}
