/*
 * Collects the inputs for a new analysis through setters and turns them into an AnalyseWO with one
 * element per chosen alternative. Only setzenName touches the model, asking the
 * IAnalyseInformation from AnalyseModellFabrik whether the name is already taken. erzeugen
 * validates the stored state and throws FeldNichtGefuelltAusnahme on the first missing field; the
 * description is optional and never checked.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.ausnahmen.AnalyseNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;

public class AnalyseErzeuger implements IAnalyseErzeuger
{
  /**
   * Null until a unique name is accepted, and reset to null when a taken name is rejected.
   */
  private String m_Analysename = null;

  private String m_Bezeichnung = null;

  private KatalogIO m_KatalogInfo = null;

  private AlternativeIOListe m_Alternativen = null;

  private KennwertAchseIO m_KennwertX = null;

  private KennwertAchseIO m_KennwertY = null;

  public AnalyseErzeuger()
  {
    super();
  }

  /**
   * A rejected name clears any name accepted earlier, so a following erzeugen fails on the name
   * check rather than reusing the old name. Database and access exceptions from the model pass
   * through unchanged.
   */
  public void setzenName(final String name)
    throws DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme,
      ZugriffVerweigertAusnahme,
      AnalyseNameVorhandenAusnahme
  {
    IAnalyseInformation info =
      AnalyseModellFabrik.holenAnalyseInformation();

    if (info.istAnalysenameVorhanden(name))
    {
      m_Analysename = null;
      throw new AnalyseNameVorhandenAusnahme(name);
    }
    else
    {
      m_Analysename = name;
    }
  }

  public void setzenKatalogInfo(final KatalogIO katalog)
  {
    m_KatalogInfo = katalog;
  }

  /**
   * The checks run in order (name, catalog, axes, alternatives), which decides the message reported
   * first.
   * setzenAlternativen must have been called beforehand. Elements follow the list order, one per
   * alternative.
   */
  public AnalyseWO erzeugen() throws FeldNichtGefuelltAusnahme
  {
    pruefenAnalysenNameVorhanden();
    pruefenKatalogGesetzt();
    pruefenKennwertAchsenGesetzt();
    pruefenAlternativenGewaehlt();

    // Each call builds a new AnalyseWO and new elements through the constructors that take no ID,
    // so repeated calls give separate objects built from the same settings.
    AnalyseWO analyse = new AnalyseWO(m_Analysename, m_KatalogInfo);
    analyse.setzenKennwertX(m_KennwertX);
    analyse.setzenKennwertY(m_KennwertY);
    analyse.setzenBezeichnung(m_Bezeichnung);

    AnalyseelementWOListe elemente = new AnalyseelementWOListe();
    AnalyseelementWO element;

    // Only the alternative info is given to each element; project, version and color keep the
    // element's defaults.
    for (int i = 0; i < m_Alternativen.holenAnzahl(); i++)
    {
      element =
        new AnalyseelementWO(m_Alternativen.holenAlternativeInfo(i));
      elemente.hinzufuegen(element);
    }

    analyse.setzenElemente(elemente);

    return (analyse);
  }

  private void pruefenAnalysenNameVorhanden() throws FeldNichtGefuelltAusnahme
  {
    // An empty name counts as missing, the same as null.
    if (m_Analysename == null || m_Analysename.length() <= 0)
    {
      throw new FeldNichtGefuelltAusnahme(TexteCR
        .holenText("AnalysenNameNichtGefuellt"));
    }
  }

  private void pruefenKatalogGesetzt() throws FeldNichtGefuelltAusnahme
  {
    if (m_KatalogInfo == null)
    {
      throw new FeldNichtGefuelltAusnahme(TexteCR
        .holenText("KatalogNichtGesetzt"));
    }
  }

  private void pruefenKennwertAchsenGesetzt() throws FeldNichtGefuelltAusnahme
  {
    if (m_KennwertX == null || m_KennwertY == null)
    {
      throw new FeldNichtGefuelltAusnahme(TexteCR
        .holenText("KennwertNichtGesetzt"));
    }
  }

  private void pruefenAlternativenGewaehlt() throws FeldNichtGefuelltAusnahme
  {
    // A list of size zero is treated the same as no list.
    if (m_Alternativen == null || m_Alternativen.holenAnzahl() == 0)
    {
      throw new FeldNichtGefuelltAusnahme(TexteCR
        .holenText("AlternativenNichtGewaehlt"));
    }
  }

  public KatalogIO holenAktuellenKatalog()
  {
    return (m_KatalogInfo);
  }

  public String holenName()
  {
    return (m_Analysename);
  }

  public void setzenAlternativen(final AlternativeIOListe alternativen)
  {
    m_Alternativen = alternativen;
  }

  public void setzenKennwertX(final KennwertAchseIO kennwert)
  {
    m_KennwertX = kennwert;
  }

  public void setzenKennwertY(final KennwertAchseIO kennwert)
  {
    m_KennwertY = kennwert;
  }

  public KennwertAchseIO holenKennwertX()
  {
    return (m_KennwertX);
  }

  public KennwertAchseIO holenKennwertY()
  {
    return (m_KennwertY);
  }

  public void setzenBezeichnung(final String bezeichnung)
  {
    m_Bezeichnung = bezeichnung;
  }

}
