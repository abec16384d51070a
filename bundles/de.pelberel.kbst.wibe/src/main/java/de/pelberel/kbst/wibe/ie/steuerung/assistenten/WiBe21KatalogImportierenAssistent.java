/*
 * Imports a catalog from a file chosen on page 1 under a name entered on page 2, and keeps the
 * result for holenKatalog. When page 1 reports it is complete, the wizard derives a default name
 * from the file path and fills it into page 2. On finish, ausfuehren runs the importer inside a
 * progress dialog that cannot be cancelled. Any failure resets the catalog management and is
 * turned into a FachlicheAusnahme or a TechnischeAusnahme.
 */
package de.pelberel.kbst.wibe.ie.steuerung.assistenten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.modell.IWiBe21KatalogImportierer;
import de.pelberel.kbst.wibe.ie.modell.ImportExportModellFabrik;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.WiBe21KatalogImportierenSeite1;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.WiBe21KatalogImportierenSeite2;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.util.Assert;

/**
 * Assistent zum Importieren einer WiBe2.1-Datenbank.
 */
public class WiBe21KatalogImportierenAssistent extends AbstraktAssistent implements IBeobachter {
  /**
   * ID des Assistenten.
   */
  public static final String ID_ASSISTENT = "WiBe21KatalogImportierenAssistent";
  
  /**
   * Both pages stay null until addPages runs, so auswertenNachricht and ausfuehren rely on it
   * having been called first.
   */
  private WiBe21KatalogImportierenSeite1 m_Seite1 = null;
  private WiBe21KatalogImportierenSeite2 m_Seite2 = null;
  
  /**
   * Stays null unless the import finishes without an exception.
   */
  private KatalogWO m_Katalog = null;
  private String m_Dateiname = null;
  private String m_Katalogname = null;
  
  /**
   * Standardkonstruktor.
   */
  public WiBe21KatalogImportierenAssistent() {
    super(ID_ASSISTENT, TexteIE.holenText("WiBe21KatalogImportierenAssistentName")); //$NON-NLS-1$
    try {
      // The image URL is resolved relative to the plug-in URL; a malformed URL is only logged and
      // construction continues.
      setzenImage(new URL(Einschub.holenURL(), TexteIE.holenText(holenId() + "Image"))); //$NON-NLS-1$
    }
    catch (MalformedURLException e) {
      Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
    }
  }
  
  /**
   * {@inheritDoc}
   */
  public void addPages() {
    m_Seite1 = new WiBe21KatalogImportierenSeite1();
    // Only page 1 gets this wizard as observer, so its completion is the only page message that
    // reaches auswertenNachricht.
    m_Seite1.anmeldenBeobachter(this);
    addPage(m_Seite1);
    m_Seite2 = new WiBe21KatalogImportierenSeite2();
    addPage(m_Seite2);
  }
  
  /**
   * Liefert den importierten Katalog, sofern der Import erfolgreich
   * war und diese Methode nach dem Ausfuehren des Assistenten aufgerufen wird.
   * 
   * @return importierter Katalog
   */
  public KatalogWO holenKatalog() {
    return m_Katalog;
  }

  /**
   * {@inheritDoc}
   */
  protected void auswertenNachricht(int nachricht, String quelle) throws FachlicheAusnahme {
    switch (nachricht) {
    case SEITE_VOLLSTAENDIG:
      // Page 2 is pre-filled on every completion message, which overwrites any name already typed
      // there.
      if ("WiBe21KatalogImportierenSeite1".equals(quelle)) {
        String dateiname = m_Seite1.holenDateiname();
        Assert.isNotNull(dateiname, this.getClass() + ":benachrichtigen:dateiname"); //$NON-NLS-1$
        // The extension is cut before the directory, e.g. "/daten/alt.v2.mdb" becomes
        // "/daten/alt.v2" and then "alt.v2"; for "/a.b/datei" the dot in the directory cuts the
        // string to "/a", which then becomes "a".
        int i = dateiname.lastIndexOf('.');
        if (i >= 0) {
          dateiname = dateiname.substring(0, i);
        }
        // Only File.separator is searched, so a path written with the other separator keeps its
        // directory part.
        i = dateiname.lastIndexOf(File.separator);
        if (i >= 0) {
          dateiname = dateiname.substring(i + 1, dateiname.length());
        }
        m_Seite2.setzenName(dateiname);
      }
      break;
    }
  }
  
  /**
   * {@inheritDoc}
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {
    // Both values are copied into fields before the dialog starts.
    m_Dateiname = m_Seite1.holenDateiname();
    // JFace Assert throws an AssertionFailedException on null, so the import never starts without
    // both values.
    Assert.isNotNull(m_Dateiname, this.getClass() + ":ausfuehren:dateiname"); //$NON-NLS-1$
    m_Katalogname = m_Seite2.holenName();
    Assert.isNotNull(m_Katalogname, this.getClass() + ":ausfuehren:katalogname"); //$NON-NLS-1$
    
    try {
      /*
       * 1. Parameter: false = im UI-Thread ausfuehren, da das Zuruecksetzen die Sichten aktualisiert
       * 2. Parameter: false -> Prozess kann nicht abgebrochen werden
       * 3. Parameter: Funktionsobjekt
       */
      new ProgressMonitorDialog(getShell()).run(
          false, false, new IRunnableWithProgress() {
            // m_Katalog is written here and read only after run() returns.
            public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
              // Holen Importierer
              IWiBe21KatalogImportierer importierer = ImportExportModellFabrik.holenWiBe21KatalogImportierer();
              
              try {
                // UNKNOWN makes the progress bar indeterminate, because the importer reports no
                // steps.
                monitor.beginTask(TexteIE.holenText("WiBe21KatalogImportierenAssistent.KatalogImportieren"),  //$NON-NLS-1$
                    IProgressMonitor.UNKNOWN);
                
                // Importieren des Kataloges
                m_Katalog = importierer.importieren(m_Dateiname, m_Katalogname);
                
                // done is reached only on success; the failure path ends the task by throwing.
                monitor.done();
              }
              catch (Exception e) {
                // A failure while resetting is only logged, so the original import exception is
                // still the one passed on.
                try {
                  // Zuruecksetzen der Katalogverwaltung
                  WiBeFabrik.holenKatalogVerwaltung().zuruecksetzenKatalog();
                }
                catch (Exception f) {
                  Protokollierung.protokollierenFehler(Einschub.holenInstanz(), f);
                }
                // Exceptions als InvocationTargetException weiterreichen
                throw new InvocationTargetException(e);
              }
            }
          }
      );
      // True is returned only when run completes without an exception, so m_Katalog is set by
      // then.
      return true;
    }
    catch (InvocationTargetException e) {
      // Business exceptions reach the caller unchanged; any other cause is wrapped using only its
      // toString text, without its stack trace.
      if (e.getTargetException() instanceof FachlicheAusnahme) {
        throw (FachlicheAusnahme) e.getTargetException();
      } else {
        throw new TechnischeAusnahme(e.getTargetException().toString());
      }
    }
    catch (InterruptedException e) {
      // Cannot normally occur here because the dialog is not cancellable, but it is still mapped
      // to a technical exception.
      throw new TechnischeAusnahme(e.toString());
    }
  }
}
