/*
 * A fixed set of named factories, one per import or export action, each creating a ready-to-use
 * BasisAktion for a given workbench window. Each constant is an anonymous subclass whose erzeugen
 * checks the window, builds its own action type, stamps it with the constant's identifier and sets
 * its label from TexteIE. Because the constructor is private, the constants declared here are the
 * only instances. holenID gives the key that tells them apart.
 */
package de.pelberel.kbst.wibe.ie.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.ie.TexteIE;

import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Abstrakte Fabrik zur Erzeugung von Aktionen.
 */
public abstract class ImportExportAktionenFabrik {
  /**
   * Identifier set once at construction and copied into every action this factory creates.
   */
  private java.lang.String m_AktionenID;

  /**
   * Konstruktor.
   */
  private ImportExportAktionenFabrik(String zID) {
    m_AktionenID = zID;
  }

  /**
   * Liefert eine eindeutige Kennung zur Unterscheidung der Aktionen.
   */
  public java.lang.String holenID() {
    return m_AktionenID;
  }

  /**
   * Erzeugt eine konkrete Aktion.
   */
  public abstract BasisAktion erzeugen(IWorkbenchWindow zFenster)
    throws BenutzerNichtAngemeldetAusnahme;

  /**
   * Export factories (catalogue, guide-value table, project) follow the same four steps as all the
   * import factories below: assert, construct, set ID, set label.
   */
  public static final ImportExportAktionenFabrik KATALOGEXPORTIEREN = new ImportExportAktionenFabrik(
    "katalogexportieren") {
    public BasisAktion erzeugen(IWorkbenchWindow zFenster)
      throws BenutzerNichtAngemeldetAusnahme {
      // A null window fails here with an assertion whose message names the class and method,
      // before any action is built.
      Assert.isNotNull(zFenster, this.getClass() + ":erzeugen:fenster");

      // The action constructors declare BenutzerNichtAngemeldetAusnahme, which erzeugen passes on
      // to its caller unchanged.
      BasisAktion aktion = new KatalogExportierenAktion(zFenster);
      // Every action from this factory carries the same ID, here "katalogexportieren", so the ID
      // identifies the kind of action, not the instance.
      aktion.setzenID(this.holenID());
      // The label key is the action name ("KatalogExportieren"), not the identifier string, so
      // renaming one does not affect the other.
      aktion.setText(TexteIE.holenText("KatalogExportieren"));
      return aktion;
    }
  };

  public static final ImportExportAktionenFabrik RICHTWERTTABELLEEXPORTIEREN = new ImportExportAktionenFabrik(
    "richtwerttabelleexportieren") {
    public BasisAktion erzeugen(IWorkbenchWindow zFenster)
      throws BenutzerNichtAngemeldetAusnahme {
      Assert.isNotNull(zFenster, this.getClass() + ":erzeugen:fenster");

      BasisAktion aktion = new RichtwerttabelleExportierenAktion(zFenster);
      aktion.setzenID(this.holenID());
      aktion.setText(TexteIE.holenText("RichtwerttabelleExportieren"));
      return aktion;
    }
  };

  public static final ImportExportAktionenFabrik PROJEKTEXPORTIEREN = new ImportExportAktionenFabrik(
    "projektexportieren") {
    public BasisAktion erzeugen(IWorkbenchWindow zFenster)
      throws BenutzerNichtAngemeldetAusnahme {
      Assert.isNotNull(zFenster, this.getClass() + ":erzeugen:fenster");

      BasisAktion aktion = new ProjektExportierenAktion(zFenster);
      aktion.setzenID(this.holenID());
      aktion.setText(TexteIE.holenText("ProjektExportieren"));
      return aktion;
    }
  };

  public static final ImportExportAktionenFabrik WIBE2005KATALOGIMPORTIEREN = new ImportExportAktionenFabrik(
    "wibe2005katalogimportieren") {
    public BasisAktion erzeugen(IWorkbenchWindow zFenster)
      throws BenutzerNichtAngemeldetAusnahme {
      Assert.isNotNull(zFenster, this.getClass() + ":erzeugen:fenster");

      BasisAktion aktion = new WiBe2005KatalogImportierenAktion(zFenster);
      aktion.setzenID(this.holenID());
      aktion.setText(TexteIE.holenText("WiBe2005KatalogImportieren"));
      return aktion;
    }
  };

  /**
   * Identifier is "wibe2005richtwerttabelleimportieren", with a prefix the constant name lacks;
   * anything matching actions by ID must use this string.
   */
  public static final ImportExportAktionenFabrik RICHTWERTTABELLEIMPORTIEREN = new ImportExportAktionenFabrik(
    "wibe2005richtwerttabelleimportieren") {
    public BasisAktion erzeugen(IWorkbenchWindow zFenster)
      throws BenutzerNichtAngemeldetAusnahme {
      Assert.isNotNull(zFenster, this.getClass() + ":erzeugen:fenster");

      BasisAktion aktion = new RichtwerttabelleImportierenAktion(zFenster);
      aktion.setzenID(this.holenID());
      aktion.setText(TexteIE.holenText("RichtwerttabelleImportieren"));
      return aktion;
    }
  };

  public static final ImportExportAktionenFabrik WIBE2005PROJEKTIMPORTIEREN = new ImportExportAktionenFabrik(
    "wibe2005projektimportieren") {
    public BasisAktion erzeugen(IWorkbenchWindow zFenster)
      throws BenutzerNichtAngemeldetAusnahme {
      Assert.isNotNull(zFenster, this.getClass() + ":erzeugen:fenster");

      BasisAktion aktion = new WiBe2005ProjektImportierenAktion(zFenster);
      aktion.setzenID(this.holenID());
      aktion.setText(TexteIE.holenText("WiBe2005ProjektImportieren"));
      return aktion;
    }
  };

  /**
   * The two WiBe 2.1 import factories below build their own action classes but otherwise repeat
   * the same steps as the WiBe 2005 ones.
   */
  public static final ImportExportAktionenFabrik WIBE21PROJEKTIMPORTIEREN = new ImportExportAktionenFabrik(
    "wibe21projektimportieren") {
    public BasisAktion erzeugen(IWorkbenchWindow zFenster)
      throws BenutzerNichtAngemeldetAusnahme {
      Assert.isNotNull(zFenster, this.getClass() + ":erzeugen:fenster");

      BasisAktion aktion = new WiBe21ProjektImportierenAktion(zFenster);
      aktion.setzenID(this.holenID());
      aktion.setText(TexteIE.holenText("WiBe21ProjektImportieren"));
      return aktion;
    }
  };

  public static final ImportExportAktionenFabrik WIBE21KATALOGIMPORTIEREN = new ImportExportAktionenFabrik(
    "wibe21katalogimportieren") {
    public BasisAktion erzeugen(IWorkbenchWindow zFenster)
      throws BenutzerNichtAngemeldetAusnahme {
      Assert.isNotNull(zFenster, this.getClass() + ":erzeugen:fenster");

      BasisAktion aktion = new WiBe21KatalogImportierenAktion(zFenster);
      aktion.setzenID(this.holenID());
      aktion.setText(TexteIE.holenText("WiBe21KatalogImportieren"));
      return aktion;
    }
  };

}
