/*
 * Holds a fixed set of factory constants, each an anonymous subclass that builds one import or
 * export action for a workbench window. Each constant stores an identifier string through the
 * private constructor, so instances can only be created inside this class. Calling erzeugen on a
 * constant asserts that the window is non-null, constructs the concrete action, gives it the
 * stored identifier via holenID and sets its visible label from TexteIE using a text key. Each
 * call returns a new action, and a BenutzerNichtAngemeldetAusnahme thrown by an action constructor
 * passes straight through to the caller.
 */
package de.pelberel.kbst.wibe.ie.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.ie.TexteIE;

import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Fabrik zur Erzeugung von Import-/Exportaktionen.
 */
public abstract class ImportExportAktionenFabrik {
  
  /**
   * Identifier handed to every action this factory produces; it is assigned once in the
   * constructor and never changed afterwards.
   */
  private String m_AktionenID;
  
  /**
   * Verhindert Instanzierung.
   * 
   * @param aktionenID Aktionsidentifikation.
   */
  private ImportExportAktionenFabrik(final String aktionenID) {
    // The identifier is stored as given; it is not checked for null or duplicates against the
    // other constants.
    m_AktionenID = aktionenID;
  }
 
  /**
   * Every action created by the same constant receives this value through setzenID, so all of them
   * share one identifier.
   */
  public String holenID() {
    return m_AktionenID;
  }
  
  /**
   * Precondition: the window must be non-null, otherwise the Assert in each implementation fails
   * before any action is built.
   */
  public abstract BasisAktion erzeugen(final IWorkbenchWindow fenster)
  throws BenutzerNichtAngemeldetAusnahme;
  
  /** Fabrik zur Erzeugung der KatalogExportieren-Aktion */
  public static final ImportExportAktionenFabrik KATALOGEXPORTIEREN =
    new ImportExportAktionenFabrik("katalogexportieren") {
      
      public BasisAktion erzeugen(final IWorkbenchWindow fenster)
      throws BenutzerNichtAngemeldetAusnahme {
        // Pruefungen
        Assert.isNotNull(fenster,
          getClass() + ":erzeugen:fenster");

        // The action is built first and only then given its identifier and label, so the
        // constructor itself runs without either being set.
        BasisAktion aktion = new KatalogExportierenAktion(fenster);
        aktion.setzenID(holenID());
        // The text key ("KatalogExportieren") is separate from the identifier
        // ("katalogexportieren"); the two differ in case and are looked up independently.
        aktion.setText(TexteIE.holenText("KatalogExportieren"));
        return aktion;
      }
    };
   
  /** Fabrik zur Erzeugung der RichtwerttabelleExportieren-Aktion */
    public static final ImportExportAktionenFabrik RICHTWERTTABELLEEXPORTIEREN =
      new ImportExportAktionenFabrik("richtwerttabelleexportieren") {
        
        public BasisAktion erzeugen(final IWorkbenchWindow fenster)
        throws BenutzerNichtAngemeldetAusnahme {
          // Pruefungen
          Assert.isNotNull(fenster,
            getClass() + ":erzeugen:fenster");

          BasisAktion aktion = new RichtwerttabelleExportierenAktion(fenster);
          aktion.setzenID(holenID());
          // Label comes from the text resource under this key, not from the identifier string.
          aktion.setText(TexteIE.holenText("RichtwerttabelleExportieren"));
          return aktion;
        }
      };     

  /** Fabrik zur Erzeugung der ProjektExportieren-Aktion */
    public static final ImportExportAktionenFabrik PROJEKTEXPORTIEREN =
      new ImportExportAktionenFabrik("projektexportieren") {
        
        public BasisAktion erzeugen(final IWorkbenchWindow fenster)
        throws BenutzerNichtAngemeldetAusnahme {
          // Pruefungen
          Assert.isNotNull(fenster,
            getClass() + ":erzeugen:fenster");

          BasisAktion aktion = new ProjektExportierenAktion(fenster);
          aktion.setzenID(holenID());
          // Same pattern: identifier "projektexportieren" for setzenID, key "ProjektExportieren"
          // for the label.
          aktion.setText(TexteIE.holenText("ProjektExportieren"));
          return aktion;
        }
      };     

  /** Fabrik zur Erzeugung der WiBe2005KatalogImportieren-Aktion */
    public static final ImportExportAktionenFabrik WIBE2005KATALOGIMPORTIEREN =
      new ImportExportAktionenFabrik("wibe2005katalogimportieren") {
        
        public BasisAktion erzeugen(final IWorkbenchWindow fenster)
        throws BenutzerNichtAngemeldetAusnahme {
          // Pruefungen
          Assert.isNotNull(fenster,
            getClass() + ":erzeugen:fenster");

          BasisAktion aktion = new WiBe2005KatalogImportierenAktion(fenster);
          aktion.setzenID(holenID());
          // Label key matches the constant's purpose; the identifier passed above is
          // "wibe2005katalogimportieren".
          aktion.setText(TexteIE.holenText("WiBe2005KatalogImportieren"));
          return aktion;
        }
      };
  
  /** Fabrik zur Erzeugung der RichtwerttabelleImportieren-Aktion */
    public static final ImportExportAktionenFabrik RICHTWERTTABELLEIMPORTIEREN =
      new ImportExportAktionenFabrik("wibe2005richtwerttabelleimportieren") {
        
        public BasisAktion erzeugen(final IWorkbenchWindow fenster)
        throws BenutzerNichtAngemeldetAusnahme {
          // Pruefungen
          Assert.isNotNull(fenster,
            getClass() + ":erzeugen:fenster");

          BasisAktion aktion = new RichtwerttabelleImportierenAktion(fenster);
          // The identifier stamped here is "wibe2005richtwerttabelleimportieren", which differs
          // from the label key "RichtwerttabelleImportieren" used on the next line.
          aktion.setzenID(holenID());
          aktion.setText(TexteIE.holenText("RichtwerttabelleImportieren"));
          return aktion;
        }
      };  
      
  /** Fabrik zur Erzeugung der WiBe2005ProjektImportieren-Aktion */
    public static final ImportExportAktionenFabrik WIBE2005PROJEKTIMPORTIEREN =
      new ImportExportAktionenFabrik("wibe2005projektimportieren") {
        
        public BasisAktion erzeugen(final IWorkbenchWindow fenster)
        throws BenutzerNichtAngemeldetAusnahme {
          // Pruefungen
          Assert.isNotNull(fenster,
            getClass() + ":erzeugen:fenster");

          BasisAktion aktion = new WiBe2005ProjektImportierenAktion(fenster);
          aktion.setzenID(holenID());
          // Identifier "wibe2005projektimportieren" and label key "WiBe2005ProjektImportieren" are
          // set on the new action.
          aktion.setText(TexteIE.holenText("WiBe2005ProjektImportieren"));
          return aktion;
        }
      };     
  
  /** Fabrik zur Erzeugung der WiBe21ProjektImportieren-Aktion */
  public static final ImportExportAktionenFabrik WIBE21PROJEKTIMPORTIEREN =
    new ImportExportAktionenFabrik("wibe21projektimportieren") {

    public BasisAktion erzeugen(final IWorkbenchWindow fenster)
        throws BenutzerNichtAngemeldetAusnahme {
      // Pruefungen
      Assert.isNotNull(fenster,
              getClass() + ":erzeugen:fenster");

      // The WiBe21 project import action may throw BenutzerNichtAngemeldetAusnahme from its
      // constructor, which this method declares and passes on.
      BasisAktion aktion = new WiBe21ProjektImportierenAktion(fenster);
      aktion.setzenID(holenID());
      aktion.setText(TexteIE.holenText("WiBe21ProjektImportieren"));
      return aktion;
    }
  };  
  
  /** Fabrik zur Erzeugung der WiBe21KatalogImportieren-Aktion */
  public static final ImportExportAktionenFabrik WIBE21KATALOGIMPORTIEREN =
    new ImportExportAktionenFabrik("wibe21katalogimportieren") {

      public BasisAktion erzeugen(final IWorkbenchWindow fenster)
              throws BenutzerNichtAngemeldetAusnahme {
        // Pruefungen
        Assert.isNotNull(fenster,
                getClass() + ":erzeugen:fenster");

        // Builds the WiBe21 catalog import action; identifier "wibe21katalogimportieren" is
        // stamped on it next.
        BasisAktion aktion = new WiBe21KatalogImportierenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteIE.holenText("WiBe21KatalogImportieren"));
        return aktion;
      }
    };
}
