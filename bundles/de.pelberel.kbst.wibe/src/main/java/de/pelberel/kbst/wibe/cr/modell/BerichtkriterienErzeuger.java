package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.cr.ausnahmen.KatalogNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.cr.ausnahmen.KriterienNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.QualitativesProjektkriteriumWO;

/**
 * <p>{@link IBerichtkriterienErzeuger}-Implementierung, welche die Erzeugung von Berichtkriterien
 * einer Analyse für den Berichtsexport ermöglicht.
 * </p>
 *
 */
public class BerichtkriterienErzeuger implements IBerichtkriterienErzeuger
{
  /**
   * Das {@link KatalogWO}, auf deren Basis die Berichtkriterien erzeugt werden.
   */
  private KatalogWO m_Katalog;
  
  /**
   * Die {@link ProjektkriteriumWOListe}, über die die Kennwerte der Berichtkriterien
   * gefunden werden können.
   */
  private ProjektkriteriumWOListe m_Kriterien;
  
  /**
   * {@inheritDoc}
   */
  public void setzenKatalog(KatalogWO katalog)
  {
    m_Katalog = katalog;
  }
  
  /**
   * {@inheritDoc}
   */
  public void setzenProjektkriterien(ProjektkriteriumWOListe kriterien)
  {
    m_Kriterien = kriterien;
  }
  
  /**
   * {@inheritDoc}
   */
  public BerichtkriteriumIOListe erzeugen() throws KatalogNichtGesetztAusnahme, KriterienNichtGesetztAusnahme
  {
    BerichtkriteriumIOListe liste = new BerichtkriteriumIOListe();
    // Both checks run before any work, so a missing catalog is reported first even when the
    // criteria are also missing.
    if (m_Katalog == null)
    {
      throw new KatalogNichtGesetztAusnahme();
    }
    if (m_Kriterien == null)
    {
      throw new KriterienNichtGesetztAusnahme();
    }
    
    // Main groups are visited in catalog order, so the resulting list groups report criteria by
    // main group in that order.
    HauptgruppeWOListe hauptgruppen = m_Katalog.holenHauptgruppen();
    for (int h=0; h<hauptgruppen.holenAnzahl(); h++)
    {
      HauptgruppeWO hGruppe = hauptgruppen.holenHauptgruppe(h);
      //Beginne mit der Erkundung bei HG
      liste = ermittelnKriterien(liste, hGruppe);
    }
    
    return liste;
  }
  
  /**
   * <p>Ermittelt die einzelnen Berichtkriterien der übergebenen Hauptgruppe und
   * hängt sie an die übergebene Liste an.
   * </p>
   * 
   * @param bKriterien Die {@link BerichtkriteriumIOListe}, welche am Ende die Berichtkriterien
   * enthalten soll
   * @param gruppe Die Hauptgruppe, deren Kriterien ermittelt werden
   * @return Die übergebene {@link BerichtkriteriumIOListe}, ergänzt um die Berichtkriterien
   * der übergebenen Hauptgruppe
   */
  private BerichtkriteriumIOListe ermittelnKriterien(BerichtkriteriumIOListe bKriterien, HauptgruppeWO gruppe)
  {
    //Hole alle Rohkriterien
    KriteriumWOListe kriterien = gruppe.holenAlleKriterien(new KriteriumWOListe());
    // Each catalog criterion is compared against every project criterion, so the cost is the
    // product of both counts; a catalog criterion without a matching project criterion produces no
    // entry.
    for (int i=0; i<kriterien.holenAnzahl(); i++)
    {
      KriteriumWO kKriterium = kriterien.holenKriterium(i);
      //Vergleiche nun noch mit den übergebenen Kriterien
      for (int p=0; p<m_Kriterien.holenAnzahl(); p++)
      {
        ProjektkriteriumWO pKriterium = m_Kriterien.holenProjektkriterium(p);
        //Vergleiche über ID
        if (kKriterium.holenID().equals(pKriterium.holenKatalogkriterium().holenID()))
        {
          Integer id = kKriterium.holenID();
          //Berechne die Bezeichnung inklusive Stufe
          String beschriftung = String.valueOf(m_Katalog.holenStufe(kKriterium)) + " " + kKriterium.holenBezeichnung();
          GruppeWO oberGruppe = m_Katalog.holenObergruppe(kKriterium);
          String beschriftungHG = String.valueOf(m_Katalog.holenStufe(gruppe)) + " " + gruppe.holenBezeichnung();
          String beschriftungOG = String.valueOf(m_Katalog.holenStufe(oberGruppe)) + " " + oberGruppe.holenBezeichnung();
          //Prüfe, ob ein monetäres oder qualitatives BK erzeugt werden muss
          if (kKriterium.istMonetaer())
          {
            BerichtkriteriumIO mbk = new MonetaeresBerichtkriteriumIO(id, beschriftung, gruppe.holenID(), beschriftungHG, 
                oberGruppe.holenID(), beschriftungOG, pKriterium.holenNotizID(), 
                ((MonetaeresProjektkriteriumWO)pKriterium).holenBewertungen(), 
                ((MonetaeresProjektkriteriumWO)pKriterium).holenRechenblattId());
           bKriterien.hinzufuegen(mbk);
          }
          else
          {
            // The qualitative branch also casts the catalog criterion and the main group, so both
            // must be the qualitative kinds.
            BerichtkriteriumIO mbk = new QualitativesBerichtkriteriumIO(id, beschriftung, gruppe.holenID(), beschriftungHG, 
                oberGruppe.holenID(), beschriftungOG, pKriterium.holenNotizID(), 
                ((QualitativesProjektkriteriumWO)pKriterium).holenBewertung(),
                ((QualitativesKriteriumWO)kKriterium).holenGewicht(),
                ((QualitativeHauptgruppeWO)gruppe).holenKennwertbezeichnung());
           bKriterien.hinzufuegen(mbk);
          }
        }
      }
    }
    
    return bKriterien;
  }
}
