package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;

/**
 * Fabrik für die Import- und Exportfunktionalität.
 */
public class ImportExportModellFabrik
{
  /**
   * Abrufen des Exportierer-Objektes für Kataloge.
   * 
   * @return Exportierer
   */
  public static IKatalogExportierer holenKatalogExportierer()
  {
    // Every factory method returns a new instance, so callers never share an exporter or importer
    // object.
    return new KatalogExportierer();
  }



  /**
   * Abrufen des Importierer-Objektes für Kataloge.
   * 
   * @return Importierer
   */
  public static IKatalogImportierer holenKatalogImportierer()
  {
    return new KatalogImportierer();
  }



  /**
   * Abrufen des Exportierer-Objektes für Richtwerttabellen.
   * 
   * @return Exportierer
   */
  public static IRichtwerttabelleExportierer holenRichtwerttabelleExportierer()
  {
    return new RichtwerttabelleExportierer();
  }



  /**
   * Abrufen des Importierer-Objektes für Richtwerttabellen.
   * 
   * @return Importierer
   */
  public static IRichtwerttabelleImportierer holenRichtwerttabelleImportierer()
  {
    return new RichtwerttabelleImportierer();
  }



  /**
   * Abrufen des Importierer-Objektes für Kataloge aus WiBe21.
   * 
   * @return Importierer
   */
  public static IWiBe21KatalogImportierer holenWiBe21KatalogImportierer()
  {
    return new Wibe21KatalogImportierer();
  }



  /**
   * Abrufen des Exportierer-Objektes für Projekte.
   * 
   * @return Exportierer
   */
  public static IProjektExportierer holenProjektExportierer()
  {
    return new ProjektExportierer();
  }



  /**
   * Abrufen des Importierer-Objektes für Projekte.
   * 
   * @return Importierer
   */
  public static IProjektImportierer holenProjektImportierer()
      throws DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
  {
    // The declared database exceptions can only come from the constructor, since nothing else
    // happens here.
    return new ProjektImportierer();
  }



  /**
   * Abrufen des Importierers fuer Projekte aus WiBe21
   * 
   * @return Importierer
   */
  public static IWiBe21ProjektImportierer holenWiBe21ProjektImportierer()
      throws DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
  {
    // As above, the only possible source of the declared exceptions is the constructor.
    return new WiBe21ProjektImportierer();
  }
}
