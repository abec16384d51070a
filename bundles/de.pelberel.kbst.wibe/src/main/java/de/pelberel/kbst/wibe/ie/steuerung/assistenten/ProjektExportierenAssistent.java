/*
 * Two-page wizard that exports one project of the logged-in user to an XML file. The constructor
 * loads that user's project list, and page 1 receives it once its controls exist. When page 1
 * reports that it is complete, page 2 is given a default path built from the working-directory
 * setting and the project name. ausfuehren confirms any overwrite, runs the exporter inside a
 * progress dialog and rethrows failures as FachlicheAusnahme or TechnischeAusnahme.
 */
package de.pelberel.kbst.wibe.ie.steuerung.assistenten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Einstellungen;
import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.modell.IProjektExportierer;
import de.pelberel.kbst.wibe.ie.modell.ImportExportModellFabrik;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.ProjektExportierenSeite1;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.ProjektExportierenSeite2;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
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

public class ProjektExportierenAssistent extends AbstraktAssistent implements IBeobachter {

	/**
	 * Serves as the wizard id and as the prefix of the text key that holds the wizard image path.
	 */
	public static final String ID_ASSISTENT = "ProjektExportierenAssistent";

	/**
	 * Loaded once in the constructor for the user logged in at that moment.
	 */
	private ProjektIOListe m_Projekte;

	private ProjektExportierenSeite1 m_Seite1 = null;

	private ProjektExportierenSeite2 m_Seite2 = null;

	/**
	 * This and m_Dateiname are copied from the pages in ausfuehren so that the anonymous runnable
	 * can read them.
	 */
	private ProjektIO m_Projektinfo = null;

	private String m_Dateiname = null;

	/**
	 * Any failure while reading the logged-in user or the project list propagates, and the wizard
	 * is not built.
	 */
	public ProjektExportierenAssistent() throws KatalogNichtVorhandenAusnahme, ProjektNichtVorhandenAusnahme, BenutzerNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtAngemeldetAusnahme, ZugriffVerweigertAusnahme {
		super(ID_ASSISTENT, TexteIE.holenText("ProjektExportierenAssistentName"));

		try {
			// A malformed image URL is only logged, and the wizard is still built without the
			// image.
			setzenImage(new URL(Einschub.holenURL(), TexteIE.holenText(holenId() + "Image")));
		}
		catch (MalformedURLException ausnahme) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
		}

		m_Projekte = WiBeFabrik.holenProjektInformation().holenProjektInfoListe(WiBeFabrik.holenBenutzerInformation().holenAngemeldeterBenutzer());
	}

	public void addPages() {
		m_Seite1 = new ProjektExportierenSeite1();
		// Both pages register this wizard as observer, so their notifications reach
		// auswertenNachricht.
		m_Seite1.anmeldenBeobachter(this);
		addPage(m_Seite1);
		m_Seite2 = new ProjektExportierenSeite2();
		m_Seite2.anmeldenBeobachter(this);
		addPage(m_Seite2);
	}

	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Called after super.createPageControls so that page 1's controls exist when the list is
		// set.
		m_Seite1.setzenProjektInfos(m_Projekte);
	}

	protected void auswertenNachricht(int grund, String name) throws FachlicheAusnahme {
		switch (grund) {
			// Wechsel zur naechsten Seite
			case SEITE_VOLLSTAENDIG :
				if ("ProjektExportierenSeite1".equals(name)) {
					ProjektIO projekt = m_Seite1.holenProjektInfo();
					// The path is plain concatenation with no separator inserted: a setting of
					// "/tmp/" and a project named "Alpha" give "/tmp/Alpha.xml". Other pages and
					// other reasons are ignored.
					File datei = new File(Einstellungen.holenText("ARBEITSVERZEICHNIS") + projekt.holenName() + ".xml");
					m_Seite2.setzenDateiname(datei.getPath());
				}
				break;
		}
	}

	protected boolean ausfuehren() throws FachlicheAusnahme {
		m_Projektinfo = m_Seite1.holenProjektInfo();
		// Both page values must be non-null, otherwise Assert throws before anything is exported.
		Assert.isNotNull(m_Projektinfo, this.getClass() + ":ausfuehren:projekt");
		m_Dateiname = m_Seite2.holenDateiname();
		Assert.isNotNull(m_Dateiname, this.getClass() + ":ausfuehren:dateiname");

		File datei = new File(m_Dateiname);
		// The question shows backslashes as forward slashes; if the user declines, nothing is
		// written and the method returns false.
		if (datei.exists() == true && SicherheitsAbfrage.oeffnen(getShell(), TexteIE.holenText("DateiUeberschreiben"), m_Dateiname.replace('\\', '/')) == false) {
			return false;
		}

		try {
			// With fork false the export runs in the UI thread, and with cancelable false no
			// cancel is offered.
			new ProgressMonitorDialog(getShell()).run(false,
			false,
						new IRunnableWithProgress() {
							public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
								Exception ausnahme = null;
								IProjektExportierer exportierer = ImportExportModellFabrik.holenProjektExportierer();
								try {
									monitor.beginTask(TexteIE.holenText("ProjektExportierenAssistent.ProjektExportieren"),
									IProgressMonitor.UNKNOWN);
									exportierer.exportieren(m_Projektinfo.holenID(), m_Dateiname);
									monitor.done();
								}
								catch (Exception e) {
									// Any exception is kept and rethrown wrapped, because run may
									// only throw its declared exception types.
									ausnahme = e;
								}
								if (ausnahme != null)
									throw new InvocationTargetException(ausnahme);
							}
						});
		}
		catch (java.lang.reflect.InvocationTargetException e) {
			// FachlicheAusnahme passes through unchanged, while any other cause becomes a
			// TechnischeAusnahme that carries only its toString text.
			if (e.getTargetException() instanceof FachlicheAusnahme) {
				throw (FachlicheAusnahme)e.getTargetException();
			}
			else {
				throw new TechnischeAusnahme(e.getTargetException().toString());
			}
		}
		catch (InterruptedException e) {
			// An interruption is reported as a TechnischeAusnahme as well.
			throw new TechnischeAusnahme(e.toString());
		}
		return true;
	}
}
