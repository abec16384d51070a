package de.pelberel.kbst.wibe.ie.steuerung.assistenten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.modell.IProjektImportierer;
import de.pelberel.kbst.wibe.ie.modell.ImportExportModellFabrik;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.ProjektImportierenSeite1;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.ProjektImportierenSeite2;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.util.Assert;

/**
 * Assistent beim Importieren von Projekten.
 */
public class ProjektImportierenAssistent extends AbstraktAssistent
  implements IBeobachter {

  /**
   * ProjektImportierenAssistent.
   * Assistent beim Importieren von Projekten.
   */
  public static final String ID_ASSISTENT = "ProjektImportierenAssistent";

  /**
   * Seite 1 des Assistenten.
   * Auswahl der zu importierenden Datei
   */
  private ProjektImportierenSeite1 m_Seite1 = null;

  /**
   * Seite 2 des Assistenten.
   * Abfrage eines Projektnamens
   */
  private ProjektImportierenSeite2 m_Seite2 = null;

  /**
   * Der Dateiname der zu importierenden WIBE Datei
   */
  private String m_Dateiname = null;

  /**
   * Der Projektname des zu importierenden Projekts
   */
  private String m_Projektname = null;

  /**
   * Das importierte Projekt.
   */
  private ProjektWO m_Projekt = null;

  /**
   * Konstruktor.
   */
  public ProjektImportierenAssistent() {
    super(ID_ASSISTENT, TexteIE.holenText("ProjektImportierenAssistentName"));

    // A malformed image URL only gets logged; the wizard still opens, just without its image.
    try {
      // Bild
      setzenImage(
        new URL(Einschub.holenURL(),
                TexteIE.holenText(holenId() + "Image")));
    }
    catch (MalformedURLException aus) {
      Protokollierung.protokollierenFehler(
        Einschub.holenInstanz(),
        aus);
    }
  }

  /**
   * Seiten einfuegen.
   */
  public void addPages() {

    // Only page 1 is observed, so a file choice there can prefill the project name on page 2.
    m_Seite1 = new ProjektImportierenSeite1();
    m_Seite1.anmeldenBeobachter(this);
    addPage(m_Seite1);

    m_Seite2 = new ProjektImportierenSeite2();
    addPage(m_Seite2);
  }

  /**
   * Liefert ein Projekt.
   *
   * @return
   *   <B>ProjektWO</B> Projekt.
   */
  public ProjektWO holenProjekt() {

    return m_Projekt;
  }

  /**
   * Auf Notifikation vom Beobachteten reagieren.
   * Den Projektnamen setzen
   *
   * @param nachricht
   *   <B>int</B> gibt an, welche Nachricht kommt.
   * @param quelle
   *   <B>String</B> Quelle der Nachricht.
   * @exception FachlicheAusnahme
   *   wegen Vorbedingungen
   */
  protected void auswertenNachricht(int nachricht, String quelle) throws FachlicheAusnahme {

    switch(nachricht) {
    case SEITE_VOLLSTAENDIG:

      // Message 10 counts only from page 1; the same code from any other source is ignored.
      if("ProjektImportierenSeite1".equals(quelle)) {
        String dateiname = m_Seite1.holenDateiname();
        Assert.isNotNull(dateiname, getClass() + ":benachrichtigen:dateiname");

        // Dateiendung abschneiden
        int endungPos = dateiname.lastIndexOf('.');
        // The last dot is cut first, so "C:\daten\alt.v2.xml" becomes "C:\daten\alt.v2" and later
        // "alt.v2"; a dot inside a folder name with no dot in the file name would cut off the path
        // instead.
        if(endungPos >= 0) {
          dateiname = dateiname.substring(0, endungPos);
        }

        // Pfad abschneiden
        int pfadPos = dateiname.lastIndexOf(File.separator);
        // Only the platform separator is searched, so on Windows a path written with '/' keeps its
        // folders in the proposed name.
        if(pfadPos >= 0) {
          dateiname = dateiname.substring(pfadPos + 1, dateiname.length());
        }

        // This only suggests a name; what counts is the value read back from page 2 in ausfuehren.
        m_Seite2.setzenProjektname(dateiname);
      }
      break;
    default:
      // Sonstige Nachrichten ignorieren
      break;

    }
  }

  /**
   * Das ausgewaehlte Projekt importieren.
   *
   * @return
   *   <B>boolean</B> Ergebnis der Ausfuehrung
   * @exception FachlicheAusnahme
   *   wegen Vorbedingungen
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {

    // Dateiname muss gesetzt sein
    m_Dateiname = m_Seite1.holenDateiname();
    Assert.isNotNull(m_Dateiname, getClass() + ":ausfuehren:dateiname");

    // Projektname muss gesetzt sein
    m_Projektname = m_Seite2.holenProjektname();
    Assert.isNotNull(m_Projektname, getClass() + ":ausfuehren:projektname");

    try {

      // Runs without fork in the UI thread and cannot be cancelled, so the monitor never reports
      // cancellation here.
      new ProgressMonitorDialog(getShell()).run(
        false,     // fork
        false,     // Abbrechen nicht moeglich
        new IRunnableWithProgress() {
          public void run(IProgressMonitor monitor)
            throws InvocationTargetException,
                   InterruptedException {
            try {
              IProjektImportierer importierer = ImportExportModellFabrik.holenProjektImportierer();

              monitor.beginTask(
                TexteIE.holenText("ProjektImportierenAssistent.ProjektImportieren"),
                IProgressMonitor.UNKNOWN);

              // m_Projekt is set only when the import succeeds; on failure it keeps its previous
              // value.
              m_Projekt = importierer.importieren(m_Dateiname, m_Projektname);

              monitor.done();
            }
            catch(Exception ausnahme) {

              // Vor dem Weiterreichen der Ausnahme werden
              // zurueckgesetzt:
              // - das Projektmodell
              // - die Notizverwaltung
              // - die Berechnungen
              // Fehler dabei werden nur protokolliert
              try {
                // Each reset has its own try block, so a failing reset neither stops the others
                // nor hides the original import error.
                WiBeFabrik.holenProjektModell().zuruecksetzen();
              }
              catch(Exception ausnahme1) {
                // Protokollieren allerdings
                Protokollierung.protokollierenFehler(
                  Einschub.holenInstanz(),
                  ausnahme1);
              }

              try {
                FachlicheUnterstuetzung.holenNotizverwaltung().zuruecksetzen();
              }
              catch(Exception ausnahme1) {
                // Protokollieren allerdings
                Protokollierung.protokollierenFehler(
                  Einschub.holenInstanz(),
                  ausnahme1);
              }

              try {
                FachlicheUnterstuetzung.holenBerechnungen().zuruecksetzen();
              }
              catch(Exception ausnahme1) {
                // Protokollieren allerdings
                Protokollierung.protokollierenFehler(
                  Einschub.holenInstanz(),
                  ausnahme1);
              }

              // The original exception is wrapped so ausfuehren can unwrap it again after the
              // dialog returns.
              throw new InvocationTargetException(ausnahme);
            }

          }
        });

      return true;
    }
    catch(InvocationTargetException aus1) {
      // Business errors reach the caller unchanged; all other causes become a TechnischeAusnahme
      // carrying only their text.
      if(aus1.getTargetException() instanceof FachlicheAusnahme) {
        throw (FachlicheAusnahme)aus1.getTargetException();
      }
      throw new TechnischeAusnahme(aus1.getTargetException().toString());
    }
    catch(InterruptedException aus2) {
      throw new TechnischeAusnahme(aus2.toString());
    }
  }
}
