/*
 * Defines a fixed set of factory constants, each of which builds one catalog-management action for
 * a given workbench window. Every constant is an anonymous subclass that passes a lowercase ID
 * string to the private constructor and overrides erzeugen. Each override follows the same steps.
 * It asserts the window is non-null, constructs its action class, stamps the action with the
 * constant's ID through setzenID, and sets the label from TexteKV under a CamelCase key.
 * KATALOGSTRUKTURBEARBEITEN alone also sets a tooltip and enabled and disabled icons resolved
 * against the plug-in's URL.
 */
package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * The constructor is private, so only code inside this class can create instances. Callers pick
 * one of the constants and call erzeugen for each window that needs the action.
 */
public abstract class KatalogverwaltungAktionenFabrik
{
  // ID der Aktion
  private String m_AktionenID;

  /**
   * Konstruktor
   * 
   * @param id
   */
  private KatalogverwaltungAktionenFabrik(String id)
  {
    // This is the only assignment of the ID, so holenID returns the same string for every action a
    // constant produces.
    m_AktionenID = id;
  }

  /**
   * Each erzeugen override reads this to tag its new action. For example, KATALOGNEU yields
   * "katalogneu".
   */
  public String holenID()
  {
    return m_AktionenID;
  }

  // Aktionen
  public abstract BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme;

  public static final KatalogverwaltungAktionenFabrik KATALOGNEU = new KatalogverwaltungAktionenFabrik("katalogneu")
  {
    // Returns a new KatalogNeuAktion on every call, so two windows never share one action
    // instance.
    public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
    {
      // Throws a JFace assertion failure before any action is built when the window is null. The
      // message carries the runtime anonymous class name plus ":erzeugen:fenster".
      Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
      KatalogNeuAktion aktion = new KatalogNeuAktion(fenster);
      // The ID comes from the constant, not the action class. Every action made by this constant
      // therefore carries the same ID, whichever window it belongs to.
      aktion.setzenID(holenID());
      // The text key differs from the ID only in case here ("KatalogNeu" versus "katalogneu").
      // Both must be changed together when renaming.
      aktion.setText(TexteKV.holenText("KatalogNeu"));
      return aktion;
    }
  };

  public static final KatalogverwaltungAktionenFabrik HAUPTGRUPPENEU =
    new KatalogverwaltungAktionenFabrik("hauptgruppeneu")
    {
      // Produces a HauptgruppeNeuAktion with ID "hauptgruppeneu" and text key "HauptgruppeNeu".
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        HauptgruppeNeuAktion aktion = new HauptgruppeNeuAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("HauptgruppeNeu"));
        return aktion;
      }
    };

  public static final KatalogverwaltungAktionenFabrik GLIEDERUNGSGRUPPENEU =
    new KatalogverwaltungAktionenFabrik("gliederungsgruppeneu")
    {
      // The action class is GruppeNeuAktion, while the ID and text key both say
      // "gliederungsgruppe". Keep this mapping in mind when searching by name.
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        GruppeNeuAktion aktion = new GruppeNeuAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("GliederungsgruppeNeu"));
        return aktion;
      }
    };

  public static final KatalogverwaltungAktionenFabrik KRITERIUMNEU =
    new KatalogverwaltungAktionenFabrik("kriteriumneu")
    {
      // Builds a KriteriumAnlegenAktion, yet tags it "kriteriumneu" and labels it from key
      // "KriteriumNeu".
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        KriteriumAnlegenAktion aktion = new KriteriumAnlegenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("KriteriumNeu"));
        return aktion;
      }
    };
    
  /**
   * The ID passed here is the literal "richtwerttabelleneu". It differs from the string passed for
   * RICHTWERTTABELLEOEFFNEN below, so actions from both constants carry distinct IDs.
   */
  public static final KatalogverwaltungAktionenFabrik RICHTWERTTABELLENEU =
    new KatalogverwaltungAktionenFabrik("richtwerttabelleneu")
    {
      // Same pattern as the other constants: a non-null check, then a RichtwerttabelleNeuAktion
      // with ID and label applied.
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        RichtwerttabelleNeuAktion aktion = new RichtwerttabelleNeuAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("RichtwerttabelleNeu"));
        return aktion;
      }
    };

    public static final KatalogverwaltungAktionenFabrik KATALOGOEFFNEN =
    new KatalogverwaltungAktionenFabrik("katalogoeffnen")
    {
      // The open actions for catalogs and Richtwerttabellen are separate constants with distinct
      // IDs ("katalogoeffnen" versus "richtwerttabelleoeffnen").
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        KatalogOeffnenAktion aktion = new KatalogOeffnenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("KatalogOeffnen"));
        return aktion;
      }
    };

  public static final KatalogverwaltungAktionenFabrik RICHTWERTTABELLEOEFFNEN =
    new KatalogverwaltungAktionenFabrik("richtwerttabelleoeffnen")
    {
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        RichtwerttabelleOeffnenAktion aktion = new RichtwerttabelleOeffnenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("RichtwerttabelleOeffnen"));
        return aktion;
      }
    };

  public static final KatalogverwaltungAktionenFabrik KATALOGSCHLIESSEN =
    new KatalogverwaltungAktionenFabrik("katalogschliessen")
    {
      // Closing a catalog and closing a Richtwerttabelle come from separate constants and action
      // classes, each with its own ID and text key.
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        KatalogSchliessenAktion aktion = new KatalogSchliessenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("KatalogSchliessen"));
        return aktion;
      }
    };

  public static final KatalogverwaltungAktionenFabrik RICHTWERTTABELLESCHLIESSEN =
    new KatalogverwaltungAktionenFabrik("richtwerttabelleschliessen")
    {
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        RichtwerttabelleSchliessenAktion aktion = new RichtwerttabelleSchliessenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("RichtwerttabelleSchliessen"));
        return aktion;
      }
    };

  public static final KatalogverwaltungAktionenFabrik KATALOGLOESCHEN =
    new KatalogverwaltungAktionenFabrik("katalogloeschen")
    {
      // The four delete constants (catalog, Hauptgruppe, Gliederungsgruppe, Kriterium) plus the
      // Richtwerttabelle one each map to their own Loeschen action class.
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        KatalogLoeschenAktion aktion = new KatalogLoeschenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("KatalogLoeschen"));
        return aktion;
      }
    };

  public static final KatalogverwaltungAktionenFabrik HAUPTGRUPPELOESCHEN =
    new KatalogverwaltungAktionenFabrik("hauptgruppeloeschen")
    {
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        HauptgruppeLoeschenAktion aktion = new HauptgruppeLoeschenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("HauptgruppeLoeschen"));
        return aktion;
      }
    };

  public static final KatalogverwaltungAktionenFabrik GLIEDERUNGSGRUPPELOESCHEN =
    new KatalogverwaltungAktionenFabrik("gliederungsgruppeloeschen")
    {
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        // As with the "new" variant, the Gliederungsgruppe delete constant builds a
        // GruppeLoeschenAktion.
        GruppeLoeschenAktion aktion = new GruppeLoeschenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("GliederungsgruppeLoeschen"));
        return aktion;
      }
    };

  public static final KatalogverwaltungAktionenFabrik KRITERIUMLOESCHEN =
    new KatalogverwaltungAktionenFabrik("kriteriumloeschen")
    {
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        KriteriumLoeschenAktion aktion = new KriteriumLoeschenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("KriteriumLoeschen"));
        return aktion;
      }
    };
    
  public static final KatalogverwaltungAktionenFabrik RICHTWERTTABELLELOESCHEN =
    new KatalogverwaltungAktionenFabrik("richtwerttabelleloeschen")
    {
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        RichtwerttabelleLoeschenAktion aktion = new RichtwerttabelleLoeschenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("RichtwerttabelleLoeschen"));
        return aktion;
      }
    };
    
  public static final KatalogverwaltungAktionenFabrik KATALOGKOPFDATENBEARBEITEN =
    new KatalogverwaltungAktionenFabrik("katalogkopfdatenbearbeiten")
    {
      // Builds the action for editing catalog header data, labelled from key
      // "KatalogkopfdatenBearbeiten".
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        KatalogkopfdatenBearbeitenAktion aktion = new KatalogkopfdatenBearbeitenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("KatalogkopfdatenBearbeiten"));
        return aktion;
      }
    };

  public static final KatalogverwaltungAktionenFabrik KATALOGSTRUKTURBEARBEITEN =
    new KatalogverwaltungAktionenFabrik("katalogstrukturbearbeiten")
    {
      // This is the only factory that adds a tooltip and icons on top of the ID and label.
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        KatalogstrukturBearbeitenAktion aktion = new KatalogstrukturBearbeitenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("KatalogstrukturBearbeiten"));
        // The tooltip reuses the label's text key, so label and tooltip always show the same text.
        aktion.setToolTipText(TexteKV.holenText("KatalogstrukturBearbeiten"));
        // Both URLs are declared outside the try block so the image descriptors below can be
        // created after it.
        URL url = null;
        URL durl = null;
        try
        {
          // The enabled icon comes from the etool16 folder and the disabled one from dtool16. Both
          // are appended to the base URL returned by Einschub.holenURL().
          url = new URL(Einschub.holenURL() + "/icons/etool16/strukturieren.gif");
          durl = new URL(Einschub.holenURL() + "/icons/dtool16/strukturieren.gif");
        }
        catch (MalformedURLException e)
        {
          // A malformed URL is only logged against the plug-in instance, and the method then
          // continues to build and return the action.
          Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
        }
        ImageDescriptor aktivIcon = ImageDescriptor.createFromURL(url);
        ImageDescriptor deaktivIcon = ImageDescriptor.createFromURL(durl);

        // Enabled and disabled images are set as a pair, so the toolbar can switch images when the
        // action's enabled state changes.
        aktion.setImageDescriptor(aktivIcon);
        aktion.setDisabledImageDescriptor(deaktivIcon);
        return aktion;
      }
    };

    public static final KatalogverwaltungAktionenFabrik HAUPTGRUPPENBEARBEITEN =
    new KatalogverwaltungAktionenFabrik("hauptgruppenbearbeiten")
    {
      // Produces a HauptgruppenBearbeitenAktion tagged "hauptgruppenbearbeiten".
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        HauptgruppenBearbeitenAktion aktion = new HauptgruppenBearbeitenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("HauptgruppenBearbeiten"));
        return aktion;
      }
    };

    public static final KatalogverwaltungAktionenFabrik GRUPPENBEARBEITEN =
    new KatalogverwaltungAktionenFabrik("gruppenbearbeiten")
    {
      // Produces a GruppenBearbeitenAktion tagged "gruppenbearbeiten" and labelled from key
      // "GruppenBearbeiten".
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        GruppenBearbeitenAktion aktion = new GruppenBearbeitenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("GruppenBearbeiten"));
        return aktion;
      }
    };

    public static final KatalogverwaltungAktionenFabrik KRITERIENBEARBEITEN =
    new KatalogverwaltungAktionenFabrik("kriterienbearbeiten")
    {
      // Produces the KriterienBearbeitenAktion tagged "kriterienbearbeiten". Its constructor can
      // throw BenutzerNichtAngemeldetAusnahme, which passes straight out of erzeugen.
      public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
      {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        KriterienBearbeitenAktion aktion = new KriterienBearbeitenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteKV.holenText("KriterienBearbeiten"));
        return aktion;
      }
    };

    public static final KatalogverwaltungAktionenFabrik RICHTWERTTABELLEBEARBEITEN =
      new KatalogverwaltungAktionenFabrik("richtwerttabellebearbeiten")
      {
        // Produces a RichtwerttabelleBearbeitenAktion tagged "richtwerttabellebearbeiten".
        public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
        {
          Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
          RichtwerttabelleBearbeitenAktion aktion = new RichtwerttabelleBearbeitenAktion(fenster);
          aktion.setzenID(holenID());
          aktion.setText(TexteKV.holenText("RichtwerttabelleBearbeiten"));
          return aktion;
        }
      };

      public static final KatalogverwaltungAktionenFabrik KATALOGSPEICHERN =
      new KatalogverwaltungAktionenFabrik("katalogspeichern")
      {
        // Builds the plain save action with ID "katalogspeichern".
        public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
        {
          Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
          KatalogSpeichernAktion aktion = new KatalogSpeichernAktion(fenster);
          aktion.setzenID(holenID());
          aktion.setText(TexteKV.holenText("KatalogSpeichern"));
          return aktion;
        }
      };

      public static final KatalogverwaltungAktionenFabrik KATALOGSPEICHERNUNTER =
        new KatalogverwaltungAktionenFabrik("katalogspeichernunter")
        {
          // "Save as" is implemented by a KatalogKopierenAktion, tagged "katalogspeichernunter"
          // and labelled from key "KatalogSpeichernUnter".
          public BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme
          {
            Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
            KatalogKopierenAktion aktion = new KatalogKopierenAktion(fenster);
            aktion.setzenID(holenID());
            aktion.setText(TexteKV.holenText("KatalogSpeichernUnter"));
            return aktion;
          }
        };
}
