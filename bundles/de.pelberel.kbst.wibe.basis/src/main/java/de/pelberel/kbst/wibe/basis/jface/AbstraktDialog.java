package de.pelberel.kbst.wibe.basis.jface;

import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.INachrichtenverteiler;
import de.pelberel.kbst.wibe.basis.Nachrichtenverteiler;
import de.pelberel.kbst.wibe.basis.TexteBasis;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * <p>
 * Titel: AbstraktDialog<br>
 * 
 * Beschreibung: Ein {@link AbstraktDialog} zeichnet sich dadurch aus, dass ein Dialog mit eigener
 * {@link AbstraktMaske} und "Ok"-, bzw. "Abbrechen"-Button verwendet werden soll.
 * </p>
 *
 */
public abstract class AbstraktDialog extends Dialog implements IBeobachter, INachrichtenverteiler {

	private static final String UEBERNEHMEN = "Uebernehmen";

	/**
	 * Added to the inherited shell style, so the dialog can be minimised, maximised and resized.
	 */
	private static final int STIL = 
		  SWT.MIN
		| SWT.MAX  
		| SWT.RESIZE
		;

	private String m_Id;

	private String m_Titel;

	private String m_Beschriftung;

	private int m_Breite = 0;

	private int m_Hoehe = 0;

	private AbstraktMaske m_Maske = null;

	private INachrichtenverteiler m_Verteiler = new Nachrichtenverteiler();

	private boolean m_UebernehmenMoeglich = true;

	private Button m_ButtonUebernehmen = null;

	/**
	 * Erzeugt einen {@link AbstraktDialog} mit den Parametern id, parentShell und titel. Die
	 * Beschriftung des "Übernehmen"-Buttons enthält den Default-Text "Übernehmen". Der Dialog ist
	 * vergrößerbar.
	 *
	 * @param id ID des Dialogs.
	 * @param parentShell Oberes Fenster des Dialogs.
	 * @param titel Titel des Dialogs.
	 */
	protected AbstraktDialog(String id, Shell parentShell, String titel) {
		super(parentShell);
		m_Id = id;
		m_Titel = titel;
		// Default button label comes from the text resources under the key "Uebernehmen".
		m_Beschriftung = TexteBasis.holenText(UEBERNEHMEN);
		int style = getShellStyle();
		setShellStyle(style | STIL);
	}

	/**
	 * Erzeugt einen {@link AbstraktDialog} mit den Parametern id, parentShell, titel und
	 * beschriftung. Der Dialog ist vergrößerbar.
	 *
	 * @param id ID des Dialogs
	 * @param parentShell Oberes Fenster des Dialogs.
	 * @param titel Titel des Dialogs.
	 * @param beschriftung Beschriftung des "Übernehmen"-Buttons.
	 */
	protected AbstraktDialog(String id, Shell parentShell, String titel, String beschriftung) {
		super(parentShell);
		m_Id = id;
		m_Titel = titel;
		m_Beschriftung = beschriftung;
		int style = getShellStyle();
		setShellStyle(style | STIL);
	}

	/**
	 * Setzt dem oberen Fenster den Titel.
	 * 
	 * @see Dialog#configureShell(Shell)
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(m_Titel);
	}

	/**
	 * Erzeugt die Dialogfläche.
	 * 
	 * @see Dialog#createDialogArea(Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) { 
		Composite composite = (Composite)super.createDialogArea(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);

		// The subclass may return null. In that case no layout data is set and no message is sent.
		m_Maske = erzeugenMaske(composite);
		if (m_Maske != null) {
			GridData gridData = new GridData(GridData.FILL_BOTH);
			// Zero means no size was set. Then -1 (SWT.DEFAULT) leaves the size to the layout.
			// setzenGroesse only takes effect if called before the dialog area is built.
			gridData.widthHint  = m_Breite == 0 ? -1 : m_Breite;
			gridData.heightHint = m_Hoehe  == 0 ? -1 : m_Hoehe;
			m_Maske.setLayoutData(gridData);
			// Beobachter über die erzeugte Maske informieren
			benachrichtigenBeobachter(MASKE_ERZEUGT, holenId());
		}

		return composite;
	}

	/**
	 * Legt Buttons für die ButtonBar fest
	 * 
	 * @see Dialog#createButtonsForButtonBar(Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The reference is kept so setzenUebernehmenMoeglich can change the button after creation.
		m_ButtonUebernehmen = createButton(parent, OK, m_Beschriftung, true);
		// Applies a state set before the button existed.
		m_ButtonUebernehmen.setEnabled(m_UebernehmenMoeglich);
		createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Erzeugen Maske für Dialog
	 * 
	 * Der Parameter parent ist bereits mit einem grid-layout versehen
	 * 
	 * @param parent Parent-Element
	 * @return Maske für Dialog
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
	protected void auswertenNachricht(final int nachricht, final String parameter) throws FachlicheAusnahme {
	}

	/**
	 * Ausführen der Dialog-Aktion
	 * 
	 * @return Erfolg
	 * @throws FachlicheAusnahme
	 *             Ausnahme
	 */
	protected abstract boolean ausfuehren() throws FachlicheAusnahme;

	/**
	 * Event-Handling für den Drücken des Buttons
	 * 
	 * @see Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		try {
			// The dialog closes only when ausfuehren returns true. On false it stays open without
			// a message.
			if (ausfuehren()) {
				super.okPressed();
			}
		}
		catch (DatensatzGeloeschtAusnahme ausnahme) {
			Fehlermeldung.oeffnen(getShell(), ausnahme);
			// Deleted or changed records, technical errors and unchecked errors close the dialog
			// as cancelled after the message.
			super.cancelPressed();
		}
		catch (DatensatzGeaendertAusnahme ausnahme) {
			Fehlermeldung.oeffnen(getShell(), ausnahme);
			super.cancelPressed();
		}
		catch (FachlicheAusnahme ausnahme) {
			// Business errors leave the dialog open so the input can be corrected.
			Fehlermeldung.oeffnen(getShell(), ausnahme);
		}
		catch (TechnischeAusnahme ausnahme) {
			Fehlermeldung.oeffnen(getShell(), ausnahme);
			super.cancelPressed();
		} 
		catch (RuntimeException ausnahme) {
			Fehlermeldung.oeffnen(getShell(), ausnahme);
			super.cancelPressed();
		}
	}

	/**
	 * Liefert die ID des Dialogs
	 *
	 * @return ID
	 */
	public String holenId() {
		return m_Id;
	}

	/**
	 * Liefert den Titel des Dialogs.
	 *
	 * @return Titel
	 */
	public String holenTitel() {
		return m_Titel;
	}

	/**
	 * Setzt den Titel des Dialogs.
	 *
	 * @param titel Titel.
	 */
	public void setzenTitel(String titel) {
		m_Titel = titel;
	}

	/**
	 * Setzt die Breite und die Höhe der Maske des Dialogs.
	 * 
	 * @param breite Breite.
	 * @param hoehe Höhe.
	 */
	public void setzenGroesse(final int breite, final int hoehe) {
		m_Breite = breite;
		m_Hoehe = hoehe;
	}

	/**
	 * Setzt, ob der "Übernehmen"-Button aktiviert ist, oder nicht.
	 * 
	 * @param moeglich Boolescher Wert, ob der "Übernehmen"-Button aktiviert ist.
	 */
	public void setzenUebernehmenMoeglich(boolean moeglich) {
		m_UebernehmenMoeglich = moeglich;
		// Before createButtonsForButtonBar the button is null. The flag is stored and applied on
		// creation.
		if (m_ButtonUebernehmen != null) {
			m_ButtonUebernehmen.setEnabled(m_UebernehmenMoeglich);
		}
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
			Fehlermeldung.oeffnen(getShell(), ausnahme);
		} 
		catch (TechnischeAusnahme ausnahme) {
			Fehlermeldung.oeffnen(getShell(), ausnahme);
			// Technical and unchecked errors during event handling close the dialog as cancelled.
			super.cancelPressed();
		} 
		catch (RuntimeException ausnahme) {
			Fehlermeldung.oeffnen(getShell(), ausnahme);
			super.cancelPressed();
		}
	}

	/**
	 * Beobachter hinzufügen
	 * 
	 * @param beobachter Beobachter 
	 */
	public void anmeldenBeobachter(final IBeobachter beobachter) {
		m_Verteiler.anmeldenBeobachter(beobachter);
	}

	/**
	 * Beobachter entfernen
	 * 
	 * @param beobachter Beobachter
	 */
	public void abmeldenBeobachter(final IBeobachter beobachter) {
		m_Verteiler.abmeldenBeobachter(beobachter);
	}

	/**
	 * Beobachter benachrichtigen
	 * 
	 * @param nachricht nachricht
	 * @param parameter Parameter der Nachricht
	 */
	public void benachrichtigenBeobachter(final int nachricht, final String parameter) {
		m_Verteiler.benachrichtigenBeobachter(nachricht, parameter);
	}

}
