/*
 * Turns loaded persistence objects into model objects for the analysis feature. erzeugenAnalyseWO
 * builds a full analysis with its catalog and two axis key figures, erzeugenAnalyseelementWO
 * builds an element with its alternative, version and project, and erzeugenAnalyseIO builds a
 * light info object. Every method reads the persistable's property map by upper-case column keys
 * and casts each value to the expected type. The first two resolve referenced IDs through the
 * WiBeFabrik information services, which is why they declare lookup and database exceptions; the
 * third does no lookups and declares none.
 */
package de.pelberel.kbst.wibe.cr.modell.zugriff;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.WiBeZeichenkettenlaengen;
import de.pelberel.kbst.wibe.basis.Persistable;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.cr.modell.AnalyseIO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseelementWO;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchseIO;
import de.pelberel.kbst.wibe.hibernate.SQLKonstanten.SqlKonstantenAnalyseElement;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public class
AnalyseWertObjektFabrik
  implements SqlKonstantenAnalyseElement
{
  /**
   * Konvertierung vom Persistenzobjekt in ein entsprechendes Wertobjekt:
   * Erzeugt ein Wertobjekt der Klasse AnalyseWO aus einem persistenten Objekt vom Typ AnalysePO.
  */
  static AnalyseWO erzeugenAnalyseWO(Persistable persistable)
    throws
      KatalogNichtVorhandenAusnahme,
      DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme,
      ZugriffVerweigertAusnahme
  {
    KatalogIO     katalogIO = null;
    AnalyseWO     analyseWO = null;
    // Keys must match the column names of the persisted analysis. An absent key yields null from
    // the map, and a value of another type fails the cast.
    Map           objektProperties = persistable.getProperties();

    Integer katalogID = (Integer)objektProperties.get("KATALOGID");
    katalogIO = WiBeFabrik.holenKatalogInformation().holenKatalogInfo(katalogID);
    WiBeFabrik.holenKatalogInformation().holenKatalog(katalogID);
    // The stored AENDERUNGSZEIT_ALT becomes the change time of the model object. ZugriffAnalyse
    // passes a model object's change time into the persistence objects it creates.
    analyseWO = new AnalyseWO((Integer) objektProperties.get("ANALYSEID"),
    		                      (Date)    objektProperties.get("AENDERUNGSZEIT_ALT"),
    		                      (String)  objektProperties.get("NAME"), 
    		                      katalogIO);
    analyseWO.setzenBezeichnung(  (String)     objektProperties.get("BEZEICHNUNG"));
    analyseWO.setzenStartachseX(  (BigDecimal) objektProperties.get("STARTACHSEX"));
    analyseWO.setzenStartachseY(  (BigDecimal) objektProperties.get("STARTACHSEY"));
    // From here on, katalogID holds the X axis key-figure group ID, no longer the catalog ID.
    katalogID = (Integer) objektProperties.get("KENNWERTGRUPPEIDX");
    // The name goes through the same formatieren call with s_NAMENLAENGE that ZugriffAnalyse
    // applies before storing, so names that are read and names that are written follow one length
    // rule.
    analyseWO.setzenKennwertX( new KennwertAchseIO( katalogID
    		                                        , WiBeZeichenkettenlaengen.formatieren((String) objektProperties.get("KENNWERTNAMEX"), WiBeZeichenkettenlaengen.s_NAMENLAENGE)
                                                  )
  		);
    katalogID = (Integer) objektProperties.get("KENNWERTGRUPPEIDY");
    analyseWO.setzenKennwertY( new KennwertAchseIO( katalogID
    		                                        , WiBeZeichenkettenlaengen.formatieren((String) objektProperties.get("KENNWERTNAMEY"), WiBeZeichenkettenlaengen.s_NAMENLAENGE)
                                                  )
  		);

    return analyseWO;
  }
  /**
  * Erzeugt ein Wertobjekt der Klasse AnalyseelementWO aus einem persistenten Objekt vom Typ AnalyseElementPO.*/
  static AnalyseelementWO erzeugenAnalyseelementWO(Persistable persistable)
    throws
      ProjektNichtVorhandenAusnahme,
      VersionNichtVorhandenAusnahme,
      AlternativeNichtVorhandenAusnahme,
      DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme,
      ZugriffVerweigertAusnahme
  {
    AlternativeIO         alternativeIO  = null;
    AnalyseelementWO      analyseelementWO = null;
    VersionIO             versionIO      = null;
    ProjektIO             projektIO      = null;
    Map                   objektProperties = persistable.getProperties();

    // The lookups are chained: the alternative yields the version ID, and the version yields the
    // project ID, so their order cannot change. An exception from any lookup ends the conversion.
    alternativeIO = WiBeFabrik.holenProjektInformation().holenAlternativeInfo((Integer) objektProperties.get("ALTERNATIVEID"));
    versionIO = WiBeFabrik.holenProjektInformation().holenVersionInfo(alternativeIO.holenVersionID());
    projektIO = WiBeFabrik.holenProjektInformation().holenProjektInfo(versionIO.holenProjektID());
    analyseelementWO = new AnalyseelementWO((Integer) objektProperties.get("ANALYSEELEMENTID"),
                                            (Date)    objektProperties.get("AENDERUNGSZEIT_ALT"),
                                            alternativeIO
                                           );
    analyseelementWO.setzenProjekt(projektIO);
    analyseelementWO.setzenVersion(versionIO);

    return analyseelementWO;
  }
  /**
  * Erzeugt ein Informationsobjekt der Klasse AnalyseIO aus einem persistenten Objekt vom Typ AnalysePO.*/
  static AnalyseIO erzeugenAnalyseIO(Persistable persistable)
  {
    Map           objektProperties = persistable.getProperties();

    // No lookups are made here, so listing many analyses adds no service calls per row.
    return new AnalyseIO(
                         (Integer) objektProperties.get("ANALYSEID"),
                         (Date)    objektProperties.get("AENDERUNGSZEIT_ALT"),
                         (String)  objektProperties.get("NAME"));
  }
}
