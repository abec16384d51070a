/*
 * Three-page wizard that imports a WiBe21 project into the application. The constructor loads the
 * wizard image and obtains the importer from ImportExportModellFabrik. Pages 1 and 2 report to the
 * wizard as observers. When page 1 is complete, the wizard fetches the project infos from the
 * importer and passes them to page 2; when page 2 is complete, it passes the chosen project's name
 * to page 3. ausfuehren reads the selection and the entered name, runs the import on a worker
 * thread under a progress dialog and stores the result for holenProjekt. On failure it resets the
 * project model and note management before rethrowing.
 */
package de.pelberel.kbst.wibe.ie.steuerung.assistenten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.modell.IWiBe21ProjektImportierer;
import de.pelberel.kbst.wibe.ie.modell.ImportExportModellFabrik;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.WiBe21ProjektImportierenSeite1;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.WiBe21ProjektImportierenSeite2;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.WiBe21ProjektImportierenSeite3;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.util.Assert;

/**
 * Assistent zum Import der Daten aus einem WiBe21-Projekt.
 */
public class WiBe21ProjektImportierenAssistent extends AbstraktAssistent
implements IBeobachter {

  /** Assistentenbezeichner */
  public static final String ID_ASSISTENT = "WiBe21ProjektImportierenAssistent";

  // Elemente
  private IWiBe21ProjektImportierer m_Importierer = null;
  /**
   * Kept in fields rather than locals because the anonymous runnable in ausfuehren reads them on
   * its worker thread.
   */
  private ProjektIO m_Projektinfo = null;
  private String m_Projektname = null;

  // Seiten
  private WiBe21ProjektImportierenSeite1 m_Seite1 = null;
  /**
   * Page 2 receives project infos through auswertenNachricht, so addPages must have run before any
   * page reports completion.
   */
  private WiBe21ProjektImportierenSeite2 m_Seite2 = null;
  private WiBe21ProjektImportierenSeite3 m_Seite3 = null;

  // Projekt
  private ProjektWO m_Projekt = null;

  /**
   * Konstruktor
   */
  public WiBe21ProjektImportierenAssistent()
          throws DatenbanktreiberNichtVorhandenAusnahme,
          DatenbankverbindungNichtHergestelltAusnahme,
          ZugriffVerweigertAusnahme {

    // The wizard title is looked up under ID_ASSISTENT + "Name".
    super(ID_ASSISTENT, TexteIE.holenText(ID_ASSISTENT + "Name"));

    // hole Assistentenimage
    try {
      // The image path from the text resources is resolved relative to the plug-in base URL; a
      // malformed URL is only logged, so the wizard is still built, without an image.
      this.setzenImage(new URL(Einschub.holenURL(),
              TexteIE.holenText(holenId() + "Image")));
    } catch (MalformedURLException e) {
      Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
    }

    // hole Importierer über Fabrik
    m_Importierer = ImportExportModellFabrik.holenWiBe21ProjektImportierer();
  } 

  /**
   * Initiiert die notwendigen Seiten des Wizards.
   */
  public void addPages() {
    // Seite1 anlegen
    m_Seite1 = new WiBe21ProjektImportierenSeite1(m_Importierer);
    // Page 1 shares the importer instance with this wizard, and its completion message is what
    // triggers filling page 2.
    m_Seite1.anmeldenBeobachter(this);
    addPage(m_Seite1);

    // Seite2 anlegen
    m_Seite2 = new WiBe21ProjektImportierenSeite2();
    m_Seite2.anmeldenBeobachter(this);
    addPage(m_Seite2);

    // Seite3 anlegen
    m_Seite3 = new WiBe21ProjektImportierenSeite3();
    // Page 3 is not registered as observable, so its completion triggers nothing in
    // auswertenNachricht.
    addPage(m_Seite3);
  }

  /**
   * Liefert das ImportierteProjekt.
   *
   * @return Projekt
   */
  public ProjektWO holenProjekt() {
    // Stays null until ausfuehren has completed an import without an exception.
    return m_Projekt;
  }

  /**
   * Wertet Nachrichten aus.
   *
   * @param nachricht   Verursachte Nachricht
   * @param idSender    Bezeichner des Nachrichtensenders
   */
  protected void auswertenNachricht(final int nachricht, final String idSender) throws FachlicheAusnahme {
    // bei bestimmten Nachrichten weiterschalten
    switch (nachricht) {
      // Only the page-complete message is handled; the sender id decides which following page gets
      // filled, and every other message falls to default.
      case SEITE_VOLLSTAENDIG:
        // ermittle den Nachrichtensender
        if ("WiBe21ProjektImportierenSeite1".equals(idSender)) {
          // The list is taken from the same importer that page 1 was built with.
          ProjektIOListe projektinfos = m_Importierer.holenProjektInfos();
          m_Seite2.setzenProjektInfos(projektinfos);
        } else if ("WiBe21ProjektImportierenSeite2".equals(idSender)) {
          ProjektIO projektinfo = m_Seite2.holenProjektInfo();
          // The name of the project chosen on page 2 becomes page 3's proposed project name.
          m_Seite3.setzenProjektname(projektinfo.holenName());
        }
        break;
      default:
        break;
    }
  }

  /**
   * Führt Assistentenaktion aus.
   *
   * @return Erfolg
   * @throws de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {

    // Projektinfo
    m_Projektinfo = m_Seite2.holenProjektInfo();
    // Page 2 must hold a selection and page 3 a name, otherwise these asserts fail before any
    // import starts.
    Assert.isNotNull(m_Projektinfo, getClass() + ":ausfuehren:projekt");

    // Projektname
    m_Projektname = m_Seite3.holenProjektname();
    Assert.isNotNull(m_Projektname, getClass() + ":ausfuehren:projektname");

    // erzeugen MonitorDialog
    try {
      // fork true runs the import off the UI thread; cancelable false means the user cannot abort
      // it from the dialog.
      new ProgressMonitorDialog(getShell()).run(true, false,
              new IRunnableWithProgress() {

                public void run(IProgressMonitor monitor)
                        throws InvocationTargetException, InterruptedException {
                  // Importieren Starten
                  try {
                    // UNKNOWN as total work gives an indeterminate progress bar, since the import
                    // reports no steps.
                    monitor.beginTask(TexteIE.holenText("WiBe21ProjektImportierenAssistent."
                            + "ProjektImportieren"), IProgressMonitor.UNKNOWN);
                    // The import uses the selected project's holenBezeichnung value as its source
                    // and the name from page 3 as the new project's name.
                    m_Projekt = m_Importierer.importieren(m_Projektinfo.holenBezeichnung(),
                            m_Projektname);
                    monitor.done();
                  } catch (Exception e) {
                    // Modell zurücksetzen
                    try {
                      // Each reset runs in its own try so a failure in the model reset does not
                      // skip the note reset; both secondary errors are only logged.
                      WiBeFabrik.holenProjektModell().zuruecksetzen();
                    } catch (Exception e1) {
                      Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e1);
                    }
                    try {
                      // Notizverwaltung zurücksetzen
                      FachlicheUnterstuetzung.holenNotizverwaltung().zuruecksetzen();
                    } catch (Exception e1) {
                      Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e1);
                    }

                    // The original exception is wrapped, so the progress dialog rethrows it to the
                    // caller of run.
                    throw new InvocationTargetException(e);
                  }
                }
              });
    } catch (InvocationTargetException e) {
      // The wrapped cause is unwrapped: a FachlicheAusnahme is rethrown unchanged, while any other
      // cause becomes a TechnischeAusnahme carrying its toString text.
      if (e.getTargetException() instanceof FachlicheAusnahme) {
        throw (FachlicheAusnahme) e.getTargetException();
      } else {
        throw new TechnischeAusnahme(e.getTargetException().toString());
      }
    } catch (InterruptedException e) {
      // An interruption of the runnable is also converted into a TechnischeAusnahme.
      throw new TechnischeAusnahme(e.toString());
    }
    // Reached only when the import finished without an exception, so m_Projekt has been assigned.
    return true;
  }
}
