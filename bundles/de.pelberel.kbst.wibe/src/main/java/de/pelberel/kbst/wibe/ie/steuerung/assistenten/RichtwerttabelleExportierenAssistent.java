package de.pelberel.kbst.wibe.ie.steuerung.assistenten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Einstellungen;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.modell.IRichtwerttabelleExportierer;
import de.pelberel.kbst.wibe.ie.modell.ImportExportModellFabrik;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.RichtwerttabelleExportierenSeite1;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.RichtwerttabelleExportierenSeite2;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIO;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIOListe;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Assistent beim Exportieren von Richtwerttabellen.
 */
public class RichtwerttabelleExportierenAssistent
  extends AbstraktAssistent {

  /**
   * RichtwerttabelleExportierenAssistent.
   * Assistent beim Exportieren von Richtwerttabellen.
   */
  public static final String ID_ASSISTENT =
    "RichtwerttabelleExportierenAssistent";

  /**
   * Liste der verfuegbaren Richtwerttabellen
   */
  private RichtwerttabelleIOListe m_Richtwerttabellen;

  /**
   * Seite 1 des Assistenten.
   * Auswahl der Richtwerttabelle
   */
  private RichtwerttabelleExportierenSeite1 m_Seite1 = null;

  /**
   * Seite 2 des Assistenten.
   * Abfrage eines Dateinamens
   */
  private RichtwerttabelleExportierenSeite2 m_Seite2 = null;

  /**
   * Die ausgewaehlte Richtwerttabelle
   */
  private RichtwerttabelleIO m_Richtwerttabelleinfo = null;

  /**
   * Der Dateiname der zu exportierenden WIBE Datei
   */
  private String m_Dateiname = null;

  /**
   * Konstruktor.
   *
   * @exception DatenbanktreiberNichtVorhandenAusnahme
   *   wenn es den Datenbanktreiber nicht gibt
   * @exception DatenbankverbindungNichtHergestelltAusnahme
   *   wenn die Datenbankverbindung nicht hergestellt werden konnte
   * @exception ZugriffVerweigertAusnahme
   *   wenn der Zugriff verweigert wird
   */
  public RichtwerttabelleExportierenAssistent()
    throws DatenbanktreiberNichtVorhandenAusnahme,
           DatenbankverbindungNichtHergestelltAusnahme,
           ZugriffVerweigertAusnahme {

    // Unlike the import wizards, construction already reads the catalog, so database errors
    // surface before any page exists.
    super(ID_ASSISTENT, TexteIE.holenText("RichtwerttabelleExportierenAssistentName"));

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

    // Richtwerttabellen holen
    m_Richtwerttabellen = WiBeFabrik.holenKatalogInformation().
        holenRichtwerttabelleInfoliste();

  }

  /**
   * Seiten einfuegen.
   */
  public void addPages() {

    m_Seite1 = new RichtwerttabelleExportierenSeite1();
    m_Seite1.anmeldenBeobachter(this);
    addPage(m_Seite1);

    m_Seite2 = new RichtwerttabelleExportierenSeite2();
    // Both pages are observed, but only messages from page 1 are handled below.
    m_Seite2.anmeldenBeobachter(this);
    addPage(m_Seite2);
  }

  /**
   * Seitencontrols erzeugen.
   * Nach erzeugen der Seitencontrols die
   * Richtwerttabelleninfos setzen
   *
   * @param seitencontainer
   *   <B>Composite</B> enthaelt alle Seiten
   */
  public void createPageControls(Composite seitencontainer) {
    super.createPageControls(seitencontainer);

    // The list can only be passed once the page controls exist, hence after the super call.
    m_Seite1.setzenRichtwerttabelleInfos(m_Richtwerttabellen);
  }

  /**
   * Auf Notifikation vom Beobachteten reagieren.
   * Den Dateinamen setzen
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

      // The proposed path is the working directory plus table name plus ".xml", e.g. working
      // directory "C:\wibe\" and name "Basis" give "C:\wibe\Basis.xml". No separator is added, so
      // the setting must end with one.
      if("RichtwerttabelleExportierenSeite1".equals(quelle)) {
        RichtwerttabelleIO richtwerttabelle = m_Seite1.holenRichtwerttabelleInfo();
        // A null selection would throw a NullPointerException here, since the selection is not
        // checked as in ausfuehren.
        File dateiname = new File(Einstellungen.holenText("ARBEITSVERZEICHNIS") +
                                  richtwerttabelle.holenName() + ".xml");
        m_Seite2.setzenDateiname(dateiname.getPath());
      }
      break;
    default:
      // Sonstige Nachrichten ignorieren
      break;

    }
  }

  /**
   * Die ausgewaehlte Richtwerttabelle exportieren.
   *
   * @return
   *   <B>boolean</B> false, wenn eine vorhandene Datei nicht
   *   ueberschrieben werden soll
   * @exception FachlicheAusnahme
   *   wegen Vorbedingungen
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {

    // Richtwerttabelle muss gesetzt sein
    m_Richtwerttabelleinfo = m_Seite1.holenRichtwerttabelleInfo();
    Assert.isNotNull(m_Richtwerttabelleinfo, getClass() + ":ausfuehren:richtwerttabelle");

    // Dateiname muss gesetzt sein
    m_Dateiname = m_Seite2.holenDateiname();
    Assert.isNotNull(m_Dateiname, getClass() + ":ausfuehren:dateiname");

    // Falls die Datei schon existiert,
    // nachfragen, ob sie ueberschrieben werden soll
    File datei = new File(m_Dateiname);

    if(datei.exists()) {

      // Slashes are shown instead of backslashes only in the question text; the file name itself
      // stays as it is.
      if(!SicherheitsAbfrage.oeffnen(getShell(),
                                     TexteIE.holenText("DateiUeberschreiben"),
                                     m_Dateiname.replace('\\', '/'))) {

        // Nicht ueberschreiben
        return false;
      }
    }

    try {

      new ProgressMonitorDialog(getShell()).run(
        false,     // fork
        false,     // Abbrechen nicht moeglich
        new IRunnableWithProgress() {
          public void run(IProgressMonitor monitor)
            throws InvocationTargetException,
                   InterruptedException {
            // The exporter is fetched outside the try block, so a failure here is not wrapped in
            // an InvocationTargetException.
            IRichtwerttabelleExportierer exportierer = ImportExportModellFabrik.holenRichtwerttabelleExportierer();

            try {
              monitor.beginTask(
                TexteIE.holenText("RichtwerttabelleExportierenAssistent.RichtwerttabelleExportieren"),
                IProgressMonitor.UNKNOWN);

              exportierer.exportieren(m_Richtwerttabelleinfo.holenID(),
                                      m_Dateiname);

              monitor.done();
            }
            catch(Exception ausnahme) {
              // An export failure is wrapped without any reset, because exporting does not change
              // the catalog.
              throw new InvocationTargetException(ausnahme);
            }


          }
        });

      return true;
    }
    catch(InvocationTargetException aus1) {
      // Business errors are rethrown as they are; other causes keep only their text in a
      // TechnischeAusnahme.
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
