/*
 * Lets the user pick which catalog criteria apply to one project alternative. The constructor
 * loads the alternative's existing project criteria. Building the mask marks the catalog elements
 * that match them. Each check-box change goes to checkStateChanged, which asks for confirmation
 * before deselecting criteria that were already selected. On confirm, ausfuehren turns the checked
 * elements into project criteria, reusing existing ones and creating new monetary or qualitative
 * ones. It hands them to the project model, carries the old ratings over by catalog ID and stores
 * the result. m_Projektkriterien and m_Auswahl are shared by all these steps, so the mask must
 * exist before ausfuehren or checkStateChanged run.
 */
package de.pelberel.kbst.wibe.pv.steuerung.dialoge;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.ElementWOListe;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumIO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalogelementeAuswahlMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.QualitativeBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.QualitativesProjektkriteriumWO;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zur Bearbeitung der Kriterienauswahl f&uuml;r eine Projektalternative
 */
public class KriterienauswahlBearbeitenDialog extends AbstraktDialog implements ICheckStateListener
{
  /**
   * ID des Dialoges
   */
  public static final String        ID_DIALOG     = "KriterienauswahlBearbeitenDialog";

  /**
   * Maske
   */
  private KatalogelementeAuswahlMaske m_Maske;

  /**
   * der Katalog, auf dessen Grundlage die Projektkriterien ausgew&auml;hlt werden sollen
   */
  private KatalogWO                 m_Katalog;

  /**
   * das Projekt
   */
  private ProjektWO                 m_Projekt;

  /**
   * die Alternative
   */
  private AlternativeWO m_Alternative;

  /**
   * Projektkriterien der Alternative
   */
  private ProjektkriteriumWOListe   m_Projektkriterien;

  /**
   * das aktuelle Auswahl der Kriterien
   */
  private ElementWO[]                   m_Auswahl;

  /**
   * Konstruktor
   * 
   * @param parentShell
   * @param katalog
   *          der Katalog, auf dessen Grundlage die Projektkriterien ausgew&auml;hlt werden sollen
   * @param alternative
   * @param projekt
   * @throws ZugriffVerweigertAusnahme 
   * @throws DatenbankverbindungNichtHergestelltAusnahme 
   * @throws DatenbanktreiberNichtVorhandenAusnahme 
   */
  public KriterienauswahlBearbeitenDialog(Shell parentShell, KatalogWO katalog, AlternativeWO alternative, ProjektWO projekt)
      throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
  {
    super(ID_DIALOG, parentShell, TextePV.holenText("KriterienauswahlBearbeitenDialog.Titel"));
    m_Katalog = katalog;
    m_Alternative = alternative;
    m_Projekt = projekt;
    try
    {
      // The criteria must be loaded here, before erzeugenMaske runs, because
      // holenElementeFuerAuswahl and holenProjektkriterium both read m_Projektkriterien.
      m_Projektkriterien = ProjektverwaltungModellFabrik.holenProjektInformation().holenProjektkriterienListe(alternative.holenID());
    }
    catch (KriteriumNichtVorhandenAusnahme e)
    {
      // If the alternative has no criteria yet, the error is only logged and an empty list is
      // used. The dialog then opens with nothing preselected, and every checked element later
      // becomes a new project criterion.
      Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
    	m_Projektkriterien = new ProjektkriteriumWOListe();
    }
  }

  /**
   * Before ausfuehren succeeds this returns the criteria loaded in the constructor; afterwards it
   * returns the list stored by the project model.
   */
  public ProjektkriteriumWOListe holenKriterien()
  {
    return m_Projektkriterien;
  }

  /*
   * (kein Javadoc)
   * 
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktDialog#erzeugenMaske(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected AbstraktMaske erzeugenMaske(Composite parent)
  {
    m_Maske = new KatalogelementeAuswahlMaske(parent, this);
    m_Maske.anmeldenBeobachter(this);
    GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
    gd.widthHint = 400;
    gd.heightHint = 400;
    m_Maske.setLayoutData(gd);
    m_Maske.setzenKatalog(m_Katalog);
    // The initial selection is kept in m_Auswahl as well as in the mask, because istAusgewaehlt
    // compares later check events against it.
    m_Auswahl = holenElementeFuerAuswahl(m_Katalog);
    m_Maske.setzenAuswahl(m_Auswahl);
    return m_Maske;
  }
  
  /**
   * Liefert alle Elemente welche im Dialog markiert und angezeigt werden sollen 
   * @param katalog der Katalog
   * @return alle Elemente welche im Dialog markiert und angezeigt werden sollen 
   */
  private ElementWO[] holenElementeFuerAuswahl(KatalogWO katalog)
  {
    // For each catalog element, in catalog order, the inner loop adds it once for every project
    // criterium whose catalog criterium has the same ID. With criteria for IDs 3 and 7 and a
    // catalog 1..9, the result holds elements 3 and 7.
    ElementWOListe katalogelemente = katalog.holenAlleElemente();
    ElementWOListe projektelemente = new ElementWOListe();
    for (int k = 0; k < katalogelemente.holenAnzahl(); k++)
    {
      ElementWO element = katalogelemente.holenElement(k);
      for (int p = 0; p < m_Projektkriterien.holenAnzahl(); p++)
      {
        ProjektkriteriumWO projektkriterium = m_Projektkriterien.holenProjektkriterium(p);
        if (projektkriterium.holenKatalogkriterium().holenID().equals(element.holenID()))
          projektelemente.hinzufuegen(element);        
      }
    }
    // The list is copied into an array because the mask's setzenAuswahl takes an ElementWO array.
    ElementWO[] elemente = new ElementWO[projektelemente.holenAnzahl()]; 
    for (int i = 0; i < projektelemente.holenAnzahl(); i++)
    {
      elemente[i] = projektelemente.holenElement(i);
    } 
    return elemente;
  }

  /*
   * (kein Javadoc)
   * 
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktDialog#ausfuehren()
   */
  @Override
  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    m_Auswahl = m_Maske.holenAuswahl();
    // The list named alt holds the existing project criteria, reused by reference, plus fresh ones
    // for newly checked criteria. Checked elements that are neither matched nor criteria, such as
    // groups, add nothing.
    ProjektkriteriumWOListe projektkriterien_alt = erzeugenProjektkriterien(m_Auswahl);
    ProjektkriteriumWOListe projektkriterien_neu = ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenKriterienauswahl(m_Alternative, projektkriterien_alt);
     
    // Bewertungen der bisherigen Projektkriterien uebernehmen
    for (int k = 0; k < projektkriterien_neu.holenAnzahl(); k++)
    {
      // The model returns new criterium objects, so ratings are copied from the old list by
      // matching catalog criterium IDs. Monetary criteria take the list of ratings, qualitative
      // ones the single rating; other types keep what the model gave them.
      ProjektkriteriumWO pka = projektkriterien_neu.holenProjektkriterium(k);
      for (int o = 0; o < projektkriterien_alt.holenAnzahl(); o++)
      {
        ProjektkriteriumWO pko = projektkriterien_alt.holenProjektkriterium(o); 
        if (pko.holenKatalogkriterium().holenID().equals(pka.holenKatalogkriterium().holenID()))
        {
          if (pka instanceof MonetaeresProjektkriteriumWO)
          {
            ((MonetaeresProjektkriteriumWO) pka).setzenBewertungen(((MonetaeresProjektkriteriumWO) pko).holenBewertungen());
          }
          else if (pka instanceof QualitativesProjektkriteriumWO)
          {
            ((QualitativesProjektkriteriumWO) pka).setzenBewertung(((QualitativesProjektkriteriumWO) pko).holenBewertung());
          }
        }
      }
    }

    // The list stored here is what holenKriterien returns after the dialog closes.
    m_Projektkriterien = ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenProjektkriterien(m_Alternative, projektkriterien_neu);
    return true;
  }

  /**
   * Liefert die aktuelle Projektkriterien-Auswahl
   * 
   * @param katalogelemente
   *          die aktuelle Auswahl
   * @return die aktuelle Projektkriterien-Auswahl
   * @throws DatenbankverbindungNichtHergestelltAusnahme 
   * @throws DatenbanktreiberNichtVorhandenAusnahme 
   * @throws ZugriffVerweigertAusnahme 
   */
  private ProjektkriteriumWOListe erzeugenProjektkriterien(ElementWO[] katalogelemente)
  throws KriteriumNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
  {
    ProjektkriteriumWOListe projektkriterien = new ProjektkriteriumWOListe();
    for (int i = 0; i < katalogelemente.length; i++)
    {
      ElementWO katalogelement = katalogelemente[i];
      // An existing project criterium is looked up first, so its ratings survive; only elements
      // without one are created anew below.
      ProjektkriteriumWO projektkriterium = holenProjektkriterium(katalogelement);
      if (projektkriterium != null)
      {
        projektkriterien.hinzufuegen(projektkriterium);
      }
      else if (katalogelement.istKriterium() && katalogelement.istMonetaer())
      {
        // The monetary criterium is built from the catalog's criteria info. The cost flag is read
        // from the catalog element, which must be a MonetaeresKriteriumWO when istMonetaer is
        // true.
        KriteriumIO krit = WiBeFabrik.holenKatalogInformation().holenKriterienInfo(
            katalogelement.holenID());
        MonetaeresProjektkriteriumWO mon = new MonetaeresProjektkriteriumWO(krit,
            ((MonetaeresKriteriumWO) katalogelement).istKosten());
        // The factory is called with the project and the new criterium before it is added to the
        // list.
        ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(m_Projekt, mon);
        projektkriterien.hinzufuegen(mon);
      }
      else if (katalogelement.istKriterium() && katalogelement.istQualitativ())
      {
        // Erzeugen Projektkriterium
        KriteriumIO krit = WiBeFabrik.holenKatalogInformation().holenKriterienInfo(
            katalogelement.holenID());
        // A new qualitative criterium gets an empty QualitativeBewertungWO, so it has a rating
        // object from the start.
        QualitativesProjektkriteriumWO qual = new QualitativesProjektkriteriumWO(krit);

        // Bewertung.
        QualitativeBewertungWO wo = new QualitativeBewertungWO();
        qual.setzenBewertung(wo);

        projektkriterien.hinzufuegen(qual);
      }
    }
    return projektkriterien;
  }

  /**
   * Liefert das an das Katalogelement gebundene Projektkriterium.
   * 
   * @param katalogelement
   *          das Katalogelement zu dem das Projektkriterium gesucht wird
   * @return das an das Katalogelement gebundene Projektkriterium
   */
  private ProjektkriteriumWO holenProjektkriterium(ElementWO katalogelement)
  {
    // Linear search by catalog ID; the first match wins, and null means the element has no project
    // criterium yet.
    for (int i = 0; i < m_Projektkriterien.holenAnzahl(); i++)
    {
      ProjektkriteriumWO projektkriterium = m_Projektkriterien.holenProjektkriterium(i);
      if (projektkriterium.holenKatalogkriterium().holenID().equals(katalogelement.holenID()))
      {
        return projektkriterium;
      }
    }
    // noch nicht vorhanden
    return null;
  }

  /**
   * Zeigt zu jeder Nachricht der Maske den Informationstext des aktuellen Elements an. Ist keine Information
   * vorhanden, wird ein leerer Text angezeigt.
   */
  @Override
  protected void auswertenNachricht(int nachricht, String name) throws FachlicheAusnahme
  {
    // Info anzeigen
    Object auswahl = m_Maske.holenAktuellesElement();
    // The text defaults to empty, so the info area is cleared when the current element is not an
    // ElementWO or has no information.
    String text = "";
    if (auswahl instanceof ElementWO)
    {
      ElementWO element = (ElementWO) auswahl;
      if (element.holenInformation() != null)
      {
        text = element.holenInformation().holenText();
      }
    }
    m_Maske.setzenInfo(text);
  }

  /*
   * (non-Javadoc)
   * @see
   * org.eclipse.jface.viewers.ICheckStateListener#checkStateChanged(org.eclipse.jface.viewers.CheckStateChangedEvent)
   */
  public void checkStateChanged(CheckStateChangedEvent event)
  {
    ElementWO element = (ElementWO) event.getElement();
    Assert.isNotNull(element, getClass() + "checkStateChanged.element");
    if (event.getChecked())
    {
      // Checking an element never needs confirmation and is passed straight to the mask.
      m_Maske.setzenAuswahl((ElementWO) event.getElement(), event.getChecked());
    }
    else
    {
      ElementWOListe verwendeteKriterien = new ElementWOListe();
      if (element.istKriterium())
      {
        // istAusgewaehlt reads m_Auswahl, which still holds the selection from before this event.
        // A criterium that was selected before is collected for confirmation; any other is
        // deselected at once.
        if (istAusgewaehlt(element))
        {
          verwendeteKriterien.hinzufuegen(element);
        }
        else
        {
          m_Maske.setzenAuswahl((ElementWO) event.getElement(), event.getChecked());
        }
      }
      else if (element.istGruppe())
      {
        // For a group, every criterium in it that was selected before is collected. If none was,
        // no setzenAuswahl call is made for the group in this branch.
        KriteriumWOListe kriterienInGruppe = ((GruppeWO) element).holenAlleKriterien(new KriteriumWOListe());
        for (int i = 0; i < kriterienInGruppe.holenAnzahl(); i++)
        {
          ElementWO kriterium = kriterienInGruppe.holenElement(i);
          if (istAusgewaehlt(kriterium))
          {
            verwendeteKriterien.hinzufuegen(kriterium);
          }
        }
      }
      if (verwendeteKriterien.holenAnzahl() > 0)
      {
        // Sicherheitsabfrage vor dem Abwaehlen ausgewaehlter Kriterien
        String frage;
        String ersatz;
        // With several criteria each name is the level, a space and the label, joined by comma and
        // space, e.g. two criteria give "stufeA labelA, stufeB labelB". A single criterium uses
        // the Abwahl text instead.
        if (verwendeteKriterien.holenAnzahl() != 1)
        {
          frage = TextePV.holenText("KriterienauswahlBearbeitenDialog.MultiAbwahl");
          StringBuffer buf = new StringBuffer();
          for (int j = 0; j < verwendeteKriterien.holenAnzahl(); j++)
          {
            ElementWO kriterium = verwendeteKriterien.holenElement(j);
            String name = new StringBuffer().append(m_Katalog.holenStufe(kriterium)).append(" ").append(kriterium.holenBezeichnung()).toString();
            if (j > 0)
            {
              buf.append(", ");
            }
            buf.append(name);
          }
          ersatz = buf.toString();
        }
        else
        {
          frage = TextePV.holenText("KriterienauswahlBearbeitenDialog.Abwahl");
          ElementWO kriterium = verwendeteKriterien.holenElement(0);
          ersatz = new StringBuffer().append(m_Katalog.holenStufe(kriterium)).append(" ").append(kriterium.holenBezeichnung()).toString();
        }
        if (SicherheitsAbfrage.oeffnen(getShell(), frage, ersatz))
        {
          m_Maske.setzenAuswahl((ElementWO) event.getElement(), false);
        }
        else
        {
          // On refusal the element is checked again in the mask, undoing the user's uncheck.
          m_Maske.setzenAuswahl((ElementWO) event.getElement(), true);
        }
      }
    }
    // m_Auswahl is refreshed after every event so the next istAusgewaehlt call sees the state
    // after this change.
    m_Auswahl = m_Maske.holenAuswahl();
  }

  /**
   * Liefert true falls das uebergebene Katalogelement bereits in der aktuellen Auswahl enthalten ist.
   * 
   * @param element
   *          das Katalogelement zu dem die Auswahl geprueft wird
   * @return true falls das uebergebene Katalogelement bereits in der aktuellen Auswahl enthalten ist
   */
  private boolean istAusgewaehlt(ElementWO element)
  {
    // Matches by ID, not by reference. m_Auswahl is set in erzeugenMaske, so this must not run
    // before the mask exists.
    for (int i = 0; i < m_Auswahl.length; i++)
    {
      if (m_Auswahl[i].holenID().equals(element.holenID()))
      {
        return true;
      }
    }
    return false;
  }
}
