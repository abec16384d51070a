package de.pelberel.kbst.wibe.basis.jface;

import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.INachrichtenverteiler;
import de.pelberel.kbst.wibe.basis.Nachrichtenverteiler;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Titel: AbstraktSeite<br>
 * 
 * Beschreibung: Eine AbstraktSeite ergänzt eine WizardPage mit der Verwaltung
 * von Beobachtern und der strukturierten Verarbeitung von Ereignissen.
 * </p>
 *
 */
public abstract class AbstraktSeite extends WizardPage implements IBeobachter,
	INachrichtenverteiler {

	private String m_Id;

	private String m_Beschreibung;

	private INachrichtenverteiler m_Verteiler;

	private AbstraktMaske m_Maske;

	/**
	 * AbstraktSeite instanziieren
	 * 
	 * @param id Id der Seite
	 * @param titel Titel der Seite
	 * @param beschreibung Beschreibung der Seite
	 */
	protected AbstraktSeite(final String id, final String titel,
		final String beschreibung) {
		// The page id also serves as the WizardPage name.
		super(id);

		m_Id = id;
		m_Beschreibung = beschreibung;
		m_Verteiler = new Nachrichtenverteiler();
		m_Maske = null;

		setTitle(titel);
		// Sets the description once at construction. Call again to restore it after it was
		// replaced.
		anzeigenBeschreibung();
	}

	/**
	 * Erzeugen Maske für Seite
	 * 
	 * @param parent Parent-Element
	 * @return Maske für Seite
	 */
	protected abstract AbstraktMaske erzeugenMaske(final Composite parent);

	/**
	 * Auswerten einer Nachricht
	 * 
	 * Bei Eintritt oder Austritt nicht-primitiver Felder auf leere Zeichenkette
	 * testen
	 * 
	 * @param nachricht
	 *            Nachricht
	 * @param parameter der Nachricht
	 * 
	 * @throws FachlicheAusnahme
	 *             Ausnahme
	 */
	protected abstract void auswertenNachricht(final int nachricht, final String parameter)
		throws FachlicheAusnahme;

	/**
	 * Liefert die ID der Seite
	 * 
	 * @return ID
	 */
	public String holenId() {
		return m_Id;
	}

	/**
	 * Anzeigen der Beschreibung
	 * 
	 * @see WizardPage#setDescription(String)
	 */
	public void anzeigenBeschreibung() {
		setDescription(m_Beschreibung);
	}

	/**
	 * Seitenaufbau
	 * 
	 * @param parent
	 *            das oberste SWT-Widget aus dem der Arbeitsbereich der Seite
	 *            besteht
	 * 
	 * @see WizardPage#createControl(Composite)
	 */
	public void createControl(final Composite parent) {
		parent.getLayout();

		// The mask becomes the page control. A null mask leaves the page without a control.
		m_Maske = erzeugenMaske(parent);
		setControl(m_Maske);
	}

	/**
	 * Nächste Seite zurück geben
	 * 
	 * @return Nächste Seite
	 * @see WizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		return super.getNextPage();
	}

	/**
	 * Weiter blättern
	 * 
	 * @see WizardPage#canFlipToNextPage()
	 */
	public boolean canFlipToNextPage() {
		return super.canFlipToNextPage();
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
			// Observers are notified only if evaluation threw nothing.
			benachrichtigenBeobachter(nachricht, parameter);
		} 
		catch (FachlicheAusnahme ausnahme) {
			// Messages under 160 characters appear in the page header, longer ones in a dialog. A
			// null message throws NullPointerException.
			if (ausnahme.getMessage().length() < 160) {
				setErrorMessage(ausnahme.getMessage());
			} else {
				Fehlermeldung.oeffnen(getShell(), ausnahme);
			}

			// Every failed event marks the page incomplete, so the wizard cannot finish or go on
			// until a later step sets it complete again.
			setPageComplete(false);
		}
		catch (TechnischeAusnahme ausnahme) {
			Fehlermeldung.oeffnen(getShell(), ausnahme);
			setPageComplete(false);
		}
		catch (RuntimeException ausnahme) {
			Fehlermeldung.oeffnen(getShell(), ausnahme);
			setPageComplete(false);
		}
	}

	/**
	 * Beobachter hinzufügen
	 * 
	 * @param beobachter
	 *            Beobachter
	 */
	public final void anmeldenBeobachter(final IBeobachter beobachter) {
		m_Verteiler.anmeldenBeobachter(beobachter);
	}

	/**
	 * Beobachter entfernen
	 * 
	 * @param beobachter
	 *            Beobachter
	 */
	public final void abmeldenBeobachter(final IBeobachter beobachter) {
		m_Verteiler.abmeldenBeobachter(beobachter);
	}

	/**
	 * Beobachter benachrichtigen
	 * 
	 * @param nachricht nachricht
	 * @param parameter Parameter der Nachricht
	 */
	public final void benachrichtigenBeobachter(final int nachricht, final String parameter) {
		m_Verteiler.benachrichtigenBeobachter(nachricht, parameter);
	}

}
