package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.kv.IKatalogInformation;

/**
 * This is a factory for model access. The model is shared, while the creators and the remover are
 * new on every call.
 */
public class KatalogverwaltungModellFabrik {
  /** die einzige Modell-Instanz, die auch intern verwendet wird */
  private static ModellKatalog m_Modell = null;
  
  /*---------------------------------------------------------------------------*/
  /**
   * @return Modell der Katalogverwaltung, das beim ersten Aufruf erzeugt wird
   *  
   */
  private static ModellKatalog holenModell()
      throws DatenbanktreiberNichtVorhandenAusnahme,
        DatenbankverbindungNichtHergestelltAusnahme,
        ZugriffVerweigertAusnahme {
    
		// The lazy creation is not synchronized, so concurrent first calls could each build a
		// ModellKatalog. Constructor exceptions propagate and leave the field null, so the next
		// call retries.
		if (m_Modell == null) {
			m_Modell = new ModellKatalog();
		}//end if
    return (m_Modell);
  }
  /*---------------------------------------------------------------------------*/
  /**
   * Die Operation holenKatalogInformation liefert ein Objekt,
   * welches zur Abfrage von Informationen über die Bewertungskriterienkataloge vorgesehen
   * ist.
   * 
   * @return das Abfrageobjekt der Bewertungskriterienkataloge
   */
  public static IKatalogInformation holenKatalogInformation()
      throws DatenbanktreiberNichtVorhandenAusnahme,
        DatenbankverbindungNichtHergestelltAusnahme,
        ZugriffVerweigertAusnahme {
    // The same instance serves both the query interface and the model interface, so both see the
    // same state.
    return (holenModell());
  }
  /*---------------------------------------------------------------------------*/
  /**
   * Die Operation holenKatalogModell liefert ein Objekt, welches
   * als Schnittstelle zum Katalogverwaltungsmodell dient. 
   * 
   * @return das Modell der Katalogverwaltung
   */
  public static IKatalogModell holenKatalogModell()
      throws DatenbanktreiberNichtVorhandenAusnahme,
        DatenbankverbindungNichtHergestelltAusnahme,
        ZugriffVerweigertAusnahme {
    return (holenModell());
  }
  /*---------------------------------------------------------------------------*/
  /**
   * Mit dem Aufruf dieser Operation wird ein Erzeuger für
   * Bewertungskriterienkataloge bereitgestellt.
   * 
   * @return der Erzeuger der Kataloge.
   */
  public static IKatalogErzeuger holenKatalogErzeuger() {
    // A new creator is made each time, so no state is shared between callers.
    return (new KatalogErzeuger());
  }
  /*---------------------------------------------------------------------------*/
  /**
   * Mit dem Aufruf dieser Operation wird ein Erzeuger für Richtwerttabellen
   * bereitgestellt.
   * 
   * @return der Erzeuger der Richtwerttabellen.
   */
  public static IRichtwerttabelleErzeuger holenRichtwerttabelleErzeuger() {
    return (new RichtwerttabellenErzeuger());
  }
  /*---------------------------------------------------------------------------*/
  /**
   * Mit dem Aufruf dieser Operation wird ein Erzeuger für Objekte von nicht 
   * aktuell bekannten Klassen aus der Familie aller monetären Kriterien-
   * Knoten eines Strukturbaumes bereitgestellt.
   * 
   * @param ubergeordneteGruppe der Katalog, für den erzeugt werden soll.
   * 
   * @return der Erzeuger der Knoten der monetären Kriterien.
   */
  public static IMonetaresKriteriumErzeuger holenMonetaeresKriteriumErzeuger(KatalogWO ubergeordneteGruppe) {
    // The creator is bound to the catalogue that is passed in. Here and in the other creators
    // below, no null check is made at this point.
    return (new MonetaeresKriteriumErzeuger(ubergeordneteGruppe)); 
  }
  /*---------------------------------------------------------------------------*/
  /**
   * Mit dem Aufruf dieser Operation wird ein Erzeuger für Objekte von nicht 
   * aktuell bekannten Klassen aus der Familie aller qualitativen Kriterien-
   * Knoten eines Strukturbaumes bereitgestellt.
   * 
   * @param ubergeordneteGruppe der Katalog, für den erzeugt werden soll.
   * 
   * @return der Erzeuger der Knoten der qualitativen Kriterien.
   */
  public static IQualitativesKriteriumErzeuger holenQualitativesKriteriumErzeuger(KatalogWO ubergeordneteGruppe) {
    return (new QualitativesKriteriumErzeuger(ubergeordneteGruppe)); 
  }
  /*---------------------------------------------------------------------------*/
  /**
   * Mit dem Aufruf dieser Operation wird ein Erzeuger für Objekte von nicht 
   * aktuell bekannten Klassen aus der Familie aller qualitativen Gruppen-
   * Knoten eines Strukturbaumes bereitgestellt.
   * 
   * @param ubergeordneteGruppe der Katalog, für den erzeugt werden soll.
   * 
   * @return der Erzeuger der Knoten der qualitativen Gruppen.
   */
  public static IQualitativeGruppeErzeuger holenQualitativeGruppeErzeuger(KatalogWO ubergeordneteGruppe) {
    return (new QualitativeGruppeErzeuger(ubergeordneteGruppe)); 
  }
  /*---------------------------------------------------------------------------*/
  /**
   * Mit dem Aufruf dieser Operation wird ein Erzeuger für Objekte von nicht 
   * aktuell bekannten Klassen aus der Familie aller monetären Gruppen-
   * Knoten eines Strukturbaumes bereitgestellt.
   * 
   * @param ubergeordneteGruppe der Katalog, für den erzeugt werden soll.
   * 
   * @return der Erzeuger der Knoten der monetären Gruppen.
   */
  public static IMonetaereGruppeErzeuger holenMonetaereGruppeErzeuger(KatalogWO ubergeordneteGruppe) {
    return (new MonetaereGruppeErzeuger(ubergeordneteGruppe)); 
  }
  /*---------------------------------------------------------------------------*/
  /**
   * Mit dem Aufruf dieser Operation wird ein Erzeuger für Objekte von nicht 
   * aktuell bekannten Klassen aus der Familie aller qualitativen Hauptgruppen-
   * Knoten eines Strukturbaumes bereitgestellt.
   * 
   * @param ubergeordneteGruppe der Katalog, für den erzeugt werden soll.
   * 
   * @return der Erzeuger der Knoten der qualitativen Hauptgruppen.
   */
  public static IQualitativeHauptgruppeErzeuger holenQualitativeHauptgruppeErzeuger(KatalogWO ubergeordneteGruppe) {
    return (new QualitativeHauptGruppeErzeuger(ubergeordneteGruppe)); 
  }
  /*---------------------------------------------------------------------------*/
  /**
   * Mit dem Aufruf dieser Operation wird ein Erzeuger für Objekte von nicht 
   * aktuell bekannten Klassen aus der Familie aller monetären Hauptgruppen-
   * Knoten eines Strukturbaumes bereitgestellt.
   * 
   * @param ubergeordneteGruppe der Katalog, für den erzeugt werden soll.
   * 
   * @return der Erzeuger der Knoten der monetären Hauptgruppen.
   */
  public static IMonetaereHauptgruppeErzeuger holenMonetaereHauptgruppeErzeuger(KatalogWO ubergeordneteGruppe) {
  	return (new MonetaereHauptGruppeErzeuger(ubergeordneteGruppe)); 
  }
  /*---------------------------------------------------------------------------*/
  /**
   * Mit dem Aufruf dieser Operation wird ein Entferner für die Entfernung von 
   * ElementWO-Objekten oder deren Listen bereitgestellt.
   * 
   * @return der Elemententferner.
   */
  public static IElementEntferner holenElementEntferner() {
    // A new remover is made on each call.
    return new ElementEntferner(); 
  }
  
}
