/*
 * Two-page wizard that exports one catalog to an XML file. The constructor reads the catalog list,
 * and page 1 receives it once the page controls exist. When page 1 reports that it is complete,
 * page 2 is given a default path built from the working-directory setting and the catalog name.
 * ausfuehren reads both pages, asks before overwriting an existing file and runs the exporter
 * inside a progress dialog, rethrowing its failures as FachlicheAusnahme or TechnischeAusnahme.
 */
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
import de.pelberel.kbst.wibe.ie.modell.IKatalogExportierer;
import de.pelberel.kbst.wibe.ie.modell.ImportExportModellFabrik;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.KatalogExportierenSeite1;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.KatalogExportierenSeite2;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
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

public class KatalogExportierenAssistent extends AbstraktAssistent {

	/**
	 * Serves as the wizard id and as the prefix of the text key that holds the wizard image path.
	 */
	public static final String ID_ASSISTENT = "KatalogExportierenAssistent";

	private KatalogIOListe m_Kataloge;

	private KatalogExportierenSeite1 m_Seite1 = null;

	private KatalogExportierenSeite2 m_Seite2 = null;

	/**
	 * This and m_Dateiname are copied from the pages in ausfuehren so that the anonymous runnable
	 * can read them.
	 */
	private KatalogIO m_Kataloginfo = null;

	private String m_Dateiname = null;

	public KatalogExportierenAssistent() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		super(ID_ASSISTENT, TexteIE.holenText("KatalogExportierenAssistentName"));

		try {
			// A malformed image URL is only logged, and the wizard is still built without the
			// image.
			setzenImage(new URL(Einschub.holenURL(), TexteIE.holenText(holenId() + "Image")));
		}
		catch (MalformedURLException ausnahme) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
		}

		m_Kataloge = WiBeFabrik.holenKatalogInformation().holenKatalogeInfoListe();
	}

	public void addPages() {
		m_Seite1 = new KatalogExportierenSeite1();
		// Both pages register this wizard as observer, so their notifications reach
		// auswertenNachricht.
		m_Seite1.anmeldenBeobachter(this);
		addPage(m_Seite1);
		m_Seite2 = new KatalogExportierenSeite2();
		m_Seite2.anmeldenBeobachter(this);
		addPage(m_Seite2);
	}

	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Called after super.createPageControls so that page 1's controls exist when the list is
		// set.
		m_Seite1.setzenKatalogInfos(m_Kataloge);
	}

	protected void auswertenNachricht(int grund, String name) throws FachlicheAusnahme {
		switch (grund) {
			// Wechsel zur naechsten Seite
			case SEITE_VOLLSTAENDIG :
				if ("KatalogExportierenSeite1".equals(name)) {
					KatalogIO katalog = m_Seite1.holenKatalogInfo();
					// The path is plain concatenation with no separator inserted: a setting of
					// "/tmp/" and a catalog named "Basis" give "/tmp/Basis.xml". Other pages and
					// other reasons are ignored.
					File datei = new File(Einstellungen.holenText("ARBEITSVERZEICHNIS") + katalog.holenName() + ".xml");
					m_Seite2.setzenDateiname(datei.getPath());
				}
				break;
		}
	}

	protected boolean ausfuehren() throws FachlicheAusnahme {
		m_Kataloginfo = m_Seite1.holenKatalogInfo();
		Assert.isNotNull(m_Kataloginfo, this.getClass() + ":ausfuehren:katalog");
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
								IKatalogExportierer exportierer = ImportExportModellFabrik.holenKatalogExportierer();
								try {
									monitor.beginTask(TexteIE.holenText("KatalogExportierenAssistent.KatalogExportieren"),
									IProgressMonitor.UNKNOWN);
									exportierer.exportieren(m_Kataloginfo.holenID(), m_Dateiname);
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
