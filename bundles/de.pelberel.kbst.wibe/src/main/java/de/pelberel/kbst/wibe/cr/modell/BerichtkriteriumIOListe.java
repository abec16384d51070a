package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWOListe;
import de.pelberel.kbst.wibe.unterstuetzung.MathematischeUnterstuetzung;

import java.math.BigDecimal;

/**
 * <p>Enthält eine Menge von <code>BerichtkriteriumIO</code>-Daten wie
 * diese für die Darstellung von Projektkriterien im Bericht gebraucht werden.
 * </p>
 *
 */
public class BerichtkriteriumIOListe extends InfoObjektListe
{
  /**
   * <p>Gibt das Berichtkriterium der übergebenen Position dieser 
   * <code>BerichtkriteriumIOListe</code> zurück.
   * </p>
   * 
   * @param i Die Position, an der das Berichtkriterium gewünscht wird
   * @return Das gewünschte Berichtkriterium als <code>BerichtkriteriumIO</code>
   */
  private BerichtkriteriumIO holenBerichtkriterium(int i)
  {
    return (BerichtkriteriumIO)super.holen(i);
  }
  
  /**
   * <p>Gibt eine Liste aller Bewertungen zurück, die mit der übergebenen ID korrespondieren.
   * </p>
   * 
   * @param id Die ID, anhand derer die Bewertungen gesucht werden
   * @return Eine {@link MonetaereBewertungWOListe} mit allen Bewertungen, die mit der
   * ID korrespondieren (dies kann die Hauptgruppe, die Obergruppe oder das Projektkriterium 
   * selbst sein)
   */
  private MonetaereBewertungWOListe holenBewertungen(Integer id)
  {
    // An ID matches when it equals the criterion ID, its main group ID or its upper group ID, so
    // passing a group ID collects the ratings of all criteria below it.
    MonetaereBewertungWOListe listeBewertungen = new MonetaereBewertungWOListe();
    BerichtkriteriumIOListe liste = holenMonetaereBerichtkriterien();
    for (int i=0; i<liste.holenAnzahl(); i++)
    {
      BerichtkriteriumIO kriterium = liste.holenBerichtkriterium(i);
      // Since criterion and group IDs are compared alike, a criterion whose ID equals a group ID
      // is also counted under that group.
      if (kriterium.holenID().equals(id) || kriterium.holenHauptgruppeID().equals(id) ||
          kriterium.holenObergruppeID().equals(id))
      {
        MonetaereBewertungWOListe bewertungen = ((MonetaeresBerichtkriteriumIO)kriterium).holenBewertungen();
        for (int m=0; m<bewertungen.holenAnzahl(); m++)
        {
          listeBewertungen.hinzufuegen(bewertungen.holenMonetaereBewertung(m));
        }
      }
    }
    
    return listeBewertungen;
  }
  
  /**
   * <p>Fügt ein Berichtkriterium an das Ende dieser Liste.
   * </p>
   * 
   * @param kriterium Ein {@link BerichtkriteriumIO}, welches angefügt wird.
   */
  public void hinzufuegen(BerichtkriteriumIO kriterium)
  {
    super.anfuegen(kriterium);
  }
  
  /**
   * <p>Liest die monetären Berichtkriterien dieser Liste und
   * gibt diese als eine neue {@link BerichtkriteriumIOListe} zurück.
   * </p>
   * 
   * @return Eine neue Liste mit den monetäre Berichtkriterien.
   */
  public BerichtkriteriumIOListe holenMonetaereBerichtkriterien()
  {
    BerichtkriteriumIOListe liste = new BerichtkriteriumIOListe();
    
    for (int i=0; i<holenAnzahl(); i++)
    {
      if ((holenBerichtkriterium(i)).istMonetaer())
      {
        liste.hinzufuegen(holenBerichtkriterium(i));
      }
    }
    return liste;
  }
  
  /**
   * <p>Liest die qualitativen Berichtkriterien dieser Liste und
   * gibt diese als eine neue {@link BerichtkriteriumIOListe} zurück.
   * </p>
   * 
   * @return Eine neue Liste mit den qualitative Berichtkriterien.
   */
  public BerichtkriteriumIOListe holenQualitativeBerichtkriterien()
  {
    BerichtkriteriumIOListe liste = new BerichtkriteriumIOListe();
    
    for (int i=0; i<holenAnzahl(); i++)
    {
      if ((holenBerichtkriterium(i)).istQualitativ())
      {
        liste.hinzufuegen(holenBerichtkriterium(i));
      }
    }
    return liste;
  }
  
  /**
   * <p>Bildet die Summe der HW-Beträge aus allen Bewertungen,
   * die zu dem übergebenen monetären Berichtkriterium gehören.
   * </p>
   * 
   * @param id Id des monetären Berichtkriteriums bzw. der Gruppe, deren
   *            Bewertungen summiert werden sollen.
   * @return Summe der HW-Beträge als <code>BigDecimal</code>
   */
  public BigDecimal holenSummeHW(Integer id)
  {
    // The sum is built in BigDecimal, so it is an exact decimal sum.
    BigDecimal wert = new BigDecimal(0);
    MonetaereBewertungWOListe bewertungen = holenBewertungen(id);
    for (int i=0; i<bewertungen.holenAnzahl(); i++)
    {
      wert = wert.add(bewertungen.holenMonetaereBewertung(i).holenBetragHW());
    }
    
    // An empty result gives zero.
    return wert;
  }
  
  /**
   * <p>Bildet die Summe der NH-Beträge aus allen Bewertungen,
   * die zu dem übergebenen monetären Berichtkriterium gehören.
   * </p>
   * 
   * @param id Id des monetären Berichtkriteriums bzw. der Gruppe, deren
   *            Bewertungen summiert werden sollen.
   * @return Summe der NH-Beträge als <code>BigDecimal</code>
   */
  public BigDecimal holenSummeNH(Integer id)
  {
    BigDecimal wert = new BigDecimal(0);
    MonetaereBewertungWOListe bewertungen = holenBewertungen(id);
    for (int i=0; i<bewertungen.holenAnzahl(); i++)
    {
      wert = wert.add(bewertungen.holenMonetaereBewertung(i).holenBetragNH());
    }
    
    return wert;
  }
  
  /**
   * <p>Bildet die Summe der gewichteten HW-Risiken aus allen Bewertungen,
   * die zu dem übergebenen monetären Berichtkriterium gehören.
   * </p>
   * 
   * @param id Id des monetären Berichtkriteriums bzw. der Gruppe, deren
   *            Bewertungen summiert werden sollen.
   * @return Summe des gewichteten HW-Risikos als <code>BigDecimal</code>
   */
  public BigDecimal holenSummeRisikoHW(Integer id)
  {
    BigDecimal summeRHW = new BigDecimal(0);
    MonetaereBewertungWOListe bewertungen = holenBewertungen(id);
    for (int i=0; i<bewertungen.holenAnzahl(); i++)
    {
      MonetaereBewertungWO bew = bewertungen.holenMonetaereBewertung(i);
      // Each rating contributes its HW amount, converted by berechneProzentwert, multiplied by its
      // HW risk.
      BigDecimal prozentsatz = MathematischeUnterstuetzung.berechneProzentwert(bew.holenBetragHW());
      summeRHW = summeRHW.add(prozentsatz.multiply(bew.holenRisikoHW()));
    }
    return summeRHW;
  }
  
  /**
   * <p>Bildet die Summe der gewichteten NH-Risiken aus allen Bewertungen,
   * die zu dem übergebenen monetären Berichtkriterium gehören.
   * </p>
   * 
   * @param id Id des monetären Berichtkriteriums bzw. der Gruppe, deren
   *            Bewertungen summiert werden sollen.
   * @return Summe des gewichteten NH-Risikos als <code>BigDecimal</code>
   */
  public BigDecimal holenSummeRisikoNH(Integer id)
  {
    BigDecimal summeRNH = new BigDecimal(0);
    MonetaereBewertungWOListe bewertungen = holenBewertungen(id);
    for (int i=0; i<bewertungen.holenAnzahl(); i++)
    {
      MonetaereBewertungWO bew = bewertungen.holenMonetaereBewertung(i);
      BigDecimal prozentsatz = MathematischeUnterstuetzung.berechneProzentwert(bew.holenBetragNH());
      summeRNH = summeRNH.add(prozentsatz.multiply(bew.holenRisikoNH()));
    }
    return summeRNH;
  }
  
  /**
   * <p>Bildet die Summe der berechneten Punktwerte aus allen qualitativen Kriterien,
   * die zu dem übergebenen qualitativen Berichtkriterium gehören.
   * </p>
   * 
   * @param id Id des qualitativen Berichtkriteriums bzw. der Gruppe, deren
   *              Punktwerte summiert werden sollen.
   * @return Summe der Punktwerte als <code>Integer</code>
   */
  public Integer holenPunktwertSumme(Integer id)
  {
    // Point values are added to an int, so any fractional part is cut off at each addition.
    int wert = 0;
    BerichtkriteriumIOListe liste = holenQualitativeBerichtkriterien();
    for (int i=0; i<liste.holenAnzahl(); i++)
    {
      // The cast holds because holenQualitativeBerichtkriterien keeps only qualitative entries.
      QualitativesBerichtkriteriumIO kriterium = (QualitativesBerichtkriteriumIO)liste.holenBerichtkriterium(i);
      if (kriterium.holenID().equals(id) || kriterium.holenHauptgruppeID().equals(id) 
          || kriterium.holenObergruppeID().equals(id))
      {
        wert += kriterium.berechnenPunktWert().doubleValue();
      }
    }
    
    return new Integer(wert);
  }
}
