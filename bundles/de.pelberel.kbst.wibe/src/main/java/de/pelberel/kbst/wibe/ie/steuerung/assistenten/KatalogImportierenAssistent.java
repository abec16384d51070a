/*
 * Two-page wizard that imports a catalog from a file under a name the user can edit. When page 1
 * reports that it is complete, page 2 is given a suggested name taken from the chosen file name.
 * ausfuehren runs the importer inside a progress dialog and keeps the resulting KatalogWO for
 * holenKatalog. After a failed import it resets catalog management before rethrowing.
 */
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
import de.pelberel.kbst.wibe.ie.modell.IKatalogImportierer;
import de.pelberel.kbst.wibe.ie.modell.ImportExportModellFabrik;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.KatalogImportierenSeite1;
import de.pelberel.kbst.wibe.ie.steuerung.seiten.KatalogImportierenSeite2;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.util.Assert;

public class KatalogImportierenAssistent extends AbstraktAssistent implements IBeobachter {

	public static final String ID_ASSISTENT = "KatalogImportierenAssistent";

	private KatalogImportierenSeite1 m_Seite1 = null;

	private KatalogImportierenSeite2 m_Seite2 = null;

	private String m_Dateiname = null;

	private String m_Katalogname = null;

	/**
	 * Null until an import in ausfuehren succeeds, because only a successful importieren call
	 * assigns it.
	 */
	private KatalogWO m_Katalog = null;

	public KatalogImportierenAssistent() {
		super(ID_ASSISTENT, TexteIE.holenText("KatalogImportierenAssistentName"));

		try {
			// A malformed image URL is only logged, and the wizard is still built without the
			// image.
			setzenImage(new URL(Einschub.holenURL(), TexteIE.holenText(holenId() + "Image")));
		}
		catch (MalformedURLException ausnahme) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
		}
	}

	public void addPages() {
		m_Seite1 = new KatalogImportierenSeite1();
		// Only page 1 is observed; page 2 is not registered.
		m_Seite1.anmeldenBeobachter(this);
		addPage(m_Seite1);
		m_Seite2 = new KatalogImportierenSeite2();
		addPage(m_Seite2);
	}

	/**
	 * Meant to be read once the wizard has finished.
	 */
	public KatalogWO holenKatalog() {
		return m_Katalog;
	}

	protected void auswertenNachricht(int grund, String name) throws FachlicheAusnahme {
		switch (grund) {
			// Wechsel zur naechsten Seite
			case SEITE_VOLLSTAENDIG :
				if ("KatalogImportierenSeite1".equals(name)) {
					String katalog = m_Seite1.holenDateiname();
					Assert.isNotNull(katalog, this.getClass() + ":benachrichtigen:dateiname");
					int i;
					// The extension is cut at the last dot first, then everything up to the last
					// File.separator. With "/" as separator, "/daten/basis.v2.xml" becomes
					// "/daten/basis.v2" and then "basis.v2".
					i = katalog.lastIndexOf('.');
					if (i >= 0) {
						katalog = katalog.substring(0, i);
					}
					i = katalog.lastIndexOf(File.separator);
					if (i >= 0) {
						katalog = katalog.substring(i + 1, katalog.length());
					}
					// The stem goes through formatieren with 50 before page 2 gets it as the
					// proposed catalog name.
					katalog = WiBeZeichenkettenlaengen.formatieren(katalog, 50);
					m_Seite2.setzenKatalogname(katalog);
				}
				break;
		}
	}

	protected boolean ausfuehren() throws FachlicheAusnahme {
		m_Dateiname = m_Seite1.holenDateiname();
		// Both values must be non-null, otherwise Assert throws before the import starts.
		Assert.isNotNull(m_Dateiname, this.getClass() + ":ausfuehren:dateiname");
		m_Katalogname = m_Seite2.holenKatalogname();
		Assert.isNotNull(m_Katalogname, this.getClass() + ":ausfuehren:katalogname");
		try {
			// With fork false the import runs in the UI thread, and with cancelable false no
			// cancel is offered.
			new ProgressMonitorDialog(getShell()).run(false,
			false,
						new IRunnableWithProgress() {
							public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
								Exception ausnahme = null;
								IKatalogImportierer importierer = ImportExportModellFabrik.holenKatalogImportierer();
								try {
									monitor.beginTask(TexteIE.holenText("KatalogImportierenAssistent.KatalogImportieren"),
									IProgressMonitor.UNKNOWN);
									// The result goes to a field because run cannot return a
									// value.
									m_Katalog = importierer.importieren(m_Dateiname, m_Katalogname);
									monitor.done();
								}
								catch (Exception e) {
									ausnahme = e;
									// Catalog management is reset after any import failure. If the
									// reset itself fails, that failure is only logged, so the
									// caller sees the import exception.
									try {
										WiBeFabrik.holenKatalogVerwaltung().zuruecksetzenKatalog();
									}
									catch (Exception f) {
										Protokollierung.protokollierenFehler(Einschub.holenInstanz(), f);
									}
								}
								if (ausnahme != null) {
									throw new InvocationTargetException(ausnahme);
								}
							}
						});
		}
		catch (java.lang.reflect.InvocationTargetException e) {
			// FachlicheAusnahme passes through unchanged, while any other cause becomes a
			// TechnischeAusnahme with only its toString text.
			if (e.getTargetException() instanceof FachlicheAusnahme) {
				throw (FachlicheAusnahme)e.getTargetException();
			}
			else {
				throw new TechnischeAusnahme(e.getTargetException().toString());
			}
		}
		catch (InterruptedException e) {
			throw new TechnischeAusnahme(e.toString());
		}
		return true;
	}

}
