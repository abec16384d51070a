package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.InfoObjekt;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * <p>Die Klasse <code>BerichtkriteriumIO</code> stellt ein einfaches  
 * Berichtkriterium dar, welches Informationen zu diesem enthält mit denen
 * ein Bericht erzeugt werden kann.
 * </p>
 *
 */
public class BerichtkriteriumIO extends InfoObjekt
{
  /**
   * Die Bezeichnung des Kriteriums.
   */
  private String m_Bezeichnung;
  
  /**
   * Enthält die ID der Hauptgruppe des Kriteriums.
   */
  private Integer m_HauptgruppeID;

  /**
   * Hält die Bezeichnung der Hauptgruppe des Kriteriums.
   */
  private String m_HauptgruppeBezeichnung;

  /**
   * Hält die ID der Notiz des Kriteriums.
   */
  private Integer m_NotizID;

  /**
   * Die ID der Obergruppe des Kriteriums.
   */
  private Integer m_ObergruppeID;
  
  /**
   * Hält die Bezeichnung der Obergruppe des Kriteriums.
   */
  private String m_ObergruppeBezeichnung;

  /**
   * Diese Methode erzeugt eine neue <code>BerichtkriteriumIO</code>-Instanz
   * und führt ein paar Überprüfungen durch.
 *
   */
  BerichtkriteriumIO(Integer id, 
               String bezeichnung, 
               Integer hauptgruppeId, 
               String hauptgruppeBezeichnung, 
               Integer obergruppeId, 
               String obergruppeBezeichnung, 
               Integer notizId)
  {
    // The change time is set to the moment of construction, not taken from stored data.
    super(id, new Date());
    
    // Every field except the note ID must be non-null; the note ID may be null.
    Assert.isNotNull(id, getClass() + ":id");
    Assert.isNotNull(bezeichnung, getClass() + ":bezeichnung");
    Assert.isNotNull(hauptgruppeId, getClass() + ":hauptgruppeId");
    Assert.isNotNull(hauptgruppeBezeichnung, getClass() + ":hauptgruppeBezeichnung");
    Assert.isNotNull(obergruppeId, getClass() + ":obergruppeId");
    Assert.isNotNull(obergruppeBezeichnung, getClass() + ":obergruppeBezeichnung");
    
    m_Bezeichnung = bezeichnung;
    m_HauptgruppeID = hauptgruppeId;
    m_HauptgruppeBezeichnung = hauptgruppeBezeichnung;
    m_ObergruppeID = obergruppeId;
    m_ObergruppeBezeichnung = obergruppeBezeichnung;
    m_NotizID = notizId;
  }
  
  /**
   * <p>Gibt eine Beschriftung für das Kriterium dieses 
   * <code>BerichtkriteriumIO</code> zurück.
   * </p>
   * 
   * @return Eine Kriteriums-Beschriftung des Kriteriums
   */
  public String holenBeschriftung()
  {
    return m_Bezeichnung;
  }

  /**
   * <p>Gibt einen Text für den Bericht zurück, mit welchem das Kriterium
   * dargestellt wird.
   * </p>
   * 
   * @return Darstellungstext für das Kriterium
   */
  public String holenText()
  {
    // The display text equals the label here; subclasses can override this to show more.
    return holenBeschriftung();
  }

  /**
   * <p>Gibt die Notiz-ID zurück, die auf den Notiz-Eintrag verweist,
   * in dem sich Anmerkungen und Erläuterungen zu dem Kriterium dieses 
   * <code>BerichtkriteriumIO</code> befinden.
   * </p>
   * 
   * @return Notiz-ID, über die Anmerkungen und Erläuterungen zu dem Kriterium gelesen werden können
   */
  public Integer holenNotizID()
  {
    return m_NotizID;
  }
  
  /**
   * <p>Gibt die ID der Hauptgruppe zurück, in welcher das Kriterium zu finden ist.
   * </p>
   * 
   * @return Eine Integer-ID der Hauptgruppe
   */
  public Integer holenHauptgruppeID()
  {
    return m_HauptgruppeID;
  }
  
  /**
   * <p>Gibt die Beschriftung der Hauptgruppe zurück, in welcher das Kriterium zu finden ist.
   * </p>
   * 
   * @return Die Hauptgruppenbeschriftung
   */
  public String holenHauptgruppeBeschriftung()
  {
    return m_HauptgruppeBezeichnung;
  }
  
  /**
   * <p>Gibt die ID der Obergruppe zurück, in welcher das Kriterium zu finden ist.
   * </p>
   * 
   * @return Eine Integer-ID der Obergruppe
   */
  public Integer holenObergruppeID()
  {
    return m_ObergruppeID;
  }
  
  /**
   * <p>Gibt die Beschriftung der Obergruppe zurück, in welcher das Kriterium zu finden ist.
   * </p>
   * 
   * @return Die Obergruppenbeschriftung
   */
  public String holenObergruppeBeschriftung()
  {
    return m_ObergruppeBezeichnung;
  }
  
  /**
   * <p>Gibt an, ob das Kriterium dieses <code>BerichtkriteriumIO</code> ein qualitatives Kriterium 
   * ist.
   * </p>
   * 
   * @return True genau dann wenn es sich um ein qualitatives Kriterium handelt, andernfalls false
   */
  boolean istQualitativ()
  {
    // The kind is decided by the concrete subclass, so a plain BerichtkriteriumIO is neither
    // qualitative nor monetary.
    return (this instanceof QualitativesBerichtkriteriumIO);
  }
  
  /**
   * <p>Gibt an, ob das Kriterium dieses <code>BerichtkriteriumIO</code> ein monetäres Kriterium 
   * ist.
   * </p>
   * 
   * @return True genau dann wenn es sich um ein monetäres Kriterium handelt, andernfalls false
   */
  boolean istMonetaer()
  {
    return (this instanceof MonetaeresBerichtkriteriumIO);
  }
}
