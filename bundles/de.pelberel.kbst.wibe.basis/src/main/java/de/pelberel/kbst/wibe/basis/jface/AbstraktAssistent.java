package de.pelberel.kbst.wibe.basis.jface;

import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWizard;

/**
 * Oberklasse für alle Assistenten. Führt Geschäftsobjekt-Methoden aus. <br>
 * 
 * Der Benutzer initiiert die Ausführung der Geschäftsobjekt-Methoden durch
 * Druck auf den Button "Beenden". Im Erfolgsfall wird der Dialog geschlossen;
 * anderenfalls wird eine Fehlermeldung angezeigt.<br>
 * 
 * Eine Subklasse von AbstraktAssistent hat folgende Aufgaben: <br>
 * 
 * (1) Festlegen der Seiten des Assistenten in der 'addPages'-Methode. Seiten
 * werden typischerweise von AbstraktSeite hergeleitet oder sind selbst
 * 'IWizardPage'. <br>
 * 
 * (2) Hinterlegen der auszuführenden Geschäftsobjekt-Methode in der
 * 'ausfuehren'-Methode. Eingabedaten sind auszulesen und in einem DTO zu
 * hinterlegen. <br>
 * 
 * (3) Ausgabedaten aus dem DTO des Geschäftsobjektes auslesen. <br>
 * 
 */
public abstract class AbstraktAssistent extends Wizard implements IWorkbenchWizard, IBeobachter {

	private String m_Id;

	private String m_Titel;

	private URL m_Image;

	/**
	 * Seite des Assistenten instanziieren
	 * 
	 * @param id
	 *            Id des Assistenten
	 * @param titel
	 *            Titel des Assistenten
	 */
	protected AbstraktAssistent(final String id, final String titel) {
		super();

		m_Id = id;
		m_Titel = titel;
		m_Image = null;
	}

	/**
	 * Setzt das Icon für den Wizard. Default-Image ist 'ImageDescriptor#
	 * getMissingImageDescriptor'.
	 * 
	 * @param url
	 *            Zeiger auf Icon
	 */
	protected void setzenImage(final URL url) {
		m_Image = url;
	}

	/**
	 * Auswerten einer Nachricht
	 * 
	 * Bei Eintritt oder Austritt nicht-primitiver Felder auf leere Zeichenkette
	 * testen
	 * 
	 * @param nachricht
	 *            Nachricht
	 * @param parameter
	 *            der Nachricht
	 * @throws FachlicheAusnahme
	 *             Ausnahme
	 */
	protected abstract void auswertenNachricht(int nachricht, String parameter)
			throws FachlicheAusnahme;

	/**
	 * Ausführen des Assistenten
	 * 
	 * @return Erfolg
	 * @throws FachlicheAusnahme
	 *             Ausnahme
	 */
	protected abstract boolean ausfuehren() throws FachlicheAusnahme;

	/**
	 * Liefert die aktuelle Seite des Assistenten
	 * 
	 * @return aktuelle Seite
	 */
	protected final AbstraktSeite holenAktuelleSeite() {
		// Assumes every page of the wizard derives from AbstraktSeite; any other page type here
		// throws ClassCastException.
		return (AbstraktSeite) getContainer().getCurrentPage();
	}

	/**
	 * Liefert die ID des Assistenten
	 * 
	 * @return ID
	 */
	public String holenId() {
		return m_Id;
	}

	/**
	 * Seitenaufbau durchführen
	 * 
	 * @param workbench
	 *            Workbench
	 * @param selection
	 *            aktuelle Selektion
	 */
	public void init(final IWorkbench workbench, final IStructuredSelection selection) {
		// Without a title the wizard id is shown in the window title.
		if (m_Titel == null) {
			setWindowTitle(holenId());
		} else {
			setWindowTitle(m_Titel);
		}

		// Without an icon URL the missing-image descriptor is used, so the page image is never
		// null.
		if (m_Image == null) {
			setDefaultPageImageDescriptor(ImageDescriptor.getMissingImageDescriptor());
		} else {
			setDefaultPageImageDescriptor(ImageDescriptor.createFromURL(m_Image));
		}
	}

	/**
	 * Fuehrt die Aktion dieses Assistenten durch.
	 * 
	 * Kurze fachliche Meldungen werden auf der aktuellen Seite angezeigt,
	 * alle anderen in einem Fehler-Dialog.
	 * 
	 * @return <code>true</code> wenn der Assistent geschlossen werden soll
	 * @see IWizard#performFinish()
	 */
	public boolean performFinish() {
		// Stays false unless ausfuehren reports success or the record was deleted or changed.
		boolean ergebnis = false;

		try {
			ergebnis = ausfuehren();
		}
		catch (DatensatzGeloeschtAusnahme ausnahme) {
			Fehlermeldung.oeffnen(getShell(), ausnahme);
			// A deleted record cannot be saved again, so the wizard closes after the message.
			ergebnis = true;
		}
		catch (DatensatzGeaendertAusnahme ausnahme) {
			Fehlermeldung.oeffnen(getShell(), ausnahme);
			// A record changed elsewhere also closes the wizard after the message.
			ergebnis = true;
		}
		catch (FachlicheAusnahme ausnahme) {
			// Messages under 160 characters go into the page header. Longer ones open a dialog. A
			// null message throws NullPointerException here.
			if (ausnahme.getMessage().length() < 160) {
				holenAktuelleSeite().setErrorMessage(ausnahme.getMessage());
			} else {
				Fehlermeldung.oeffnen(getShell(), ausnahme);
			}
			// A business error keeps the wizard open so the user can correct the input.
			ergebnis = false;
		}
		catch (TechnischeAusnahme ausnahme) {
			Fehlermeldung.oeffnen(getShell(), ausnahme);
			ergebnis = false;
		} catch (RuntimeException ausnahme) {
			Fehlermeldung.oeffnen(getShell(), ausnahme);
			ergebnis = false;
		}

		return ergebnis;
	}

	/**
	 * In dieser Methode werden die von den Oberflächen-Elementen erzeugten
	 * Ereignisse ausgewertet und entsprechend behandelt.
	 * 
	 * @param nachricht
	 *            Feld, das vom Beobachter geändert wurde.
	 * @param parameter
	 *            Wert, der in diesem Feld maßgeblich geändert wurde.
	 */
	public final void benachrichtigen(final int nachricht, final String parameter) {
		try {
			auswertenNachricht(nachricht, parameter);
		}
		catch (FachlicheAusnahme ausnahme) {
			// Business errors from field events go to the current page's header without a length
			// check. Technical and unchecked errors open a dialog.
			holenAktuelleSeite().setErrorMessage(ausnahme.getMessage());
		} 
		catch (TechnischeAusnahme ausnahme) {
			Fehlermeldung.oeffnen(getShell(), ausnahme);
		} 
		catch (RuntimeException ausnahme) {
			Fehlermeldung.oeffnen(getShell(), ausnahme);
		}
	}

}
