package de.pelberel.kbst.wibe.ie.steuerung.assistenten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.WiBeZeichenkettenlaengen;
import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.modell.IRichtwerttabelleImportierer;
import de.pelberel.kbst.wibe.ie.modell.ImportExportModellFabrik;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.RichtwerttabelleImportierenSeite1;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.RichtwerttabelleImportierenSeite2;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwerttabelleNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.util.Assert;

/**
 * Assistent beim Importieren von Richtwerttabellen.
 */
public class RichtwerttabelleImportierenAssistent extends AbstraktAssistent
  implements IBeobachter {

  /**
   * RichtwerttabelleImportierenAssistent.
   * Assistent beim Importieren von Richtwerttabellen.
   */
  public static final String ID_ASSISTENT = "RichtwerttabelleImportierenAssistent";

  /**
   * Seite 1 des Assistenten.
   * Auswahl der zu importierenden Datei
   */
  private RichtwerttabelleImportierenSeite1 m_Seite1 = null;

  /**
   * Seite 2 des Assistenten.
   * Abfrage eines Richtwerttabellennamens
   */
  private RichtwerttabelleImportierenSeite2 m_Seite2 = null;

  /**
   * Der Dateiname der zu importierenden WIBE Datei
   */
  private String m_Dateiname = null;

  /**
   * Der Name der zu importierenden Tabelle
   */
  private String m_Richtwerttabellename = null;

  /**
   * Die importierte Richtwerttabelle.
   */
  private RichtwerttabelleWO m_Richtwerttabelle = null;

  /**
   * Konstruktor.
   */
  public RichtwerttabelleImportierenAssistent() {
    super(ID_ASSISTENT, TexteIE.holenText("RichtwerttabelleImportierenAssistentName"));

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

    m_Seite1 = new RichtwerttabelleImportierenSeite1();
    // Only page 1 is observed, so choosing a file there can prefill the table name on page 2.
    m_Seite1.anmeldenBeobachter(this);
    addPage(m_Seite1);

    m_Seite2 = new RichtwerttabelleImportierenSeite2();
    addPage(m_Seite2);
  }

  /**
   * Liefert die Richtwerttabelle.
   *
   * @return
   *   <B>RichtwerttabelleWO</B> Richtwerttabelle.
   */
  public RichtwerttabelleWO holenRichtwerttabelle() {

    return m_Richtwerttabelle;
  }

  /**
   * Auf Notifikation vom Beobachteten reagieren.
   * Den Richtwerttabellennamen setzen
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

      if("RichtwerttabelleImportierenSeite1".equals(quelle)) {
        String dateiname = m_Seite1.holenDateiname();
        Assert.isNotNull(dateiname, getClass() + ":benachrichtigen:dateiname");

        // Dateiendung abschneiden
        int endungPos = dateiname.lastIndexOf('.');
        // The extension is cut before the path, e.g. "D:\tab\werte.xml" gives "D:\tab\werte" and
        // then "werte".
        if(endungPos >= 0) {
          dateiname = dateiname.substring(0, endungPos);
        }

        // Pfad abschneiden
        int pfadPos = dateiname.lastIndexOf(File.separator);
        // Only the platform separator is searched; a path written with the other separator keeps
        // its folders.
        if(pfadPos >= 0) {
          dateiname = dateiname.substring(pfadPos + 1, dateiname.length());
        }

        // Ggf. den Namen kuerzen
        dateiname = WiBeZeichenkettenlaengen.
            formatieren(dateiname, 50);

        // The name is shortened to 50 characters, the limit used for table names.
        m_Seite2.setzenRichtwerttabellename(dateiname);
      }
      break;
    default:
      // Sonstige Nachrichten ignorieren
      break;

    }
  }

  /**
   * Die ausgewaehlte Richtwerttabelle importieren.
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

    // Richtwerttabellenname muss gesetzt sein
    m_Richtwerttabellename = m_Seite2.holenRichtwerttabellename();
    Assert.isNotNull(m_Richtwerttabellename,
                     getClass() + ":ausfuehren:richtwerttabellename");

    try {

      // Falls eine Richtwerttabelle mit diesem Namen schon existiert,
      // nachfragen, ob sie ersetzt werden soll
      m_Richtwerttabelle =
        KatalogverwaltungModellFabrik.holenKatalogInformation().
        holenRichtwerttabelle(m_Richtwerttabellename);

      // This runs only when the lookup found a table; a missing name throws and skips straight to
      // the import.
      if(!SicherheitsAbfrage.oeffnen(getShell(),
                                     TexteIE.holenText("RichtwerttabelleUeberschreiben"),
                                     m_Richtwerttabellename)) {

        // Gleicher Name, Festschreiben
        // aber nichts tun !
        return true;
      }
    }
    catch(RichtwerttabelleNichtVorhandenAusnahme aus) {
      // Die Tabelle ist nicht vorhanden,
      // es existiert also kein Namenskonflikt
    }

    try {

      new ProgressMonitorDialog(getShell()).run(
        false,     // fork
        false,     // Abbrechen nicht moeglich
        new IRunnableWithProgress() {
          public void run(IProgressMonitor monitor)
            throws InvocationTargetException,
                   InterruptedException {
            IRichtwerttabelleImportierer importierer =
              ImportExportModellFabrik.holenRichtwerttabelleImportierer();

            try {
              monitor.beginTask(
                TexteIE.holenText("RichtwerttabelleImportierenAssistent.RichtwerttabelleImportieren"),
                IProgressMonitor.UNKNOWN);

              // The existing table, or null when none exists, is passed so the importer can
              // replace it.
              m_Richtwerttabelle = importierer.importieren(m_Dateiname,
                m_Richtwerttabellename, m_Richtwerttabelle);

              monitor.done();
            }
            catch(Exception ausnahme) {

              // Katalogverwaltung zuruecksetzen
              try {
                // The whole catalog is reset after a failed import, so half-loaded data does not
                // stay in memory; a reset error is only logged.
                WiBeFabrik.holenKatalogVerwaltung().zuruecksetzenKatalog();
              }
              catch(Exception ausnahme1) {
                // Protokollieren allerdings
                Protokollierung.protokollierenFehler(
                  Einschub.holenInstanz(),
                  ausnahme1);
              }

              throw new InvocationTargetException(ausnahme);
            }

          }
        });

      return true;
    }
    catch(InvocationTargetException aus1) {
      // Business errors reach the caller unchanged; all other causes become a TechnischeAusnahme.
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
