package de.pelberel.kbst.wibe.berechnungen.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Maske zur Anzeige/Änderung der Formel, die einem Feld/Zelle des Rechenblatts zugeordnet ist. Es kann die Formel auch wieder geleert werden.
 */
public class FormelMaske extends AbstraktMaske {
	// --------------------------------------------------------------
	// Konstanten
	// --------------------------------------------------------------

	/** Identifikator der Maske */
	public static final String ID_MASKE = "FormelMaske";

	// --------------------------------------------------------------
	// Attribute
	// --------------------------------------------------------------

	/** Überschrift. */
	private Label m_Ueberschrift = null;

	/** Eingabefeld für das Jahr ,zu welchem die Formel gehört. */
	private TextEingabeFeld m_Jahr = null;

	/** Checkbox für die Angabe ob die Zelle haushaltswirksam ist. */
	private Button m_Haushaltswirksam = null;

	/** Eingabefeld für die Formel. */
	private TextEingabeFeld m_Formel = null;

	// --------------------------------------------------------------
	// Konstruktor
	// --------------------------------------------------------------

	/**
	 * Konstruktor.
	 * 
	 * @param parent
	 *            Elternelement
	 * @param editierbar
	 *            {@code true}, wenn die Werte in der Maske gesetzt werden können
	 */
	public FormelMaske(Composite parent, boolean editierbar) {
		// The grid below uses three columns: each row is a one-column label or spacer followed by
		// a two-column field, and the heading spans all three.
		super(ID_MASKE, parent, editierbar);

		// Every later row assumes three columns; changing this count without the spans shifts
		// fields into the wrong rows.
		this.holenLayout().numColumns = 3;

		m_Ueberschrift = hinzufuegenLeerfeld(3);

		this.hinzufuegenBeschriftung(1, TexteBerechnungen.holenText("FormelMaske.Jahr"));
		// The year is shown only; aktivieren(false) keeps it read-only so the year of the cell
		// cannot be edited here.
		m_Jahr = this.hinzufuegenTextfeld(2, false, 4);
		m_Jahr.aktivieren(false);

		// Spacer in the label column, so the checkbox lines up under the input fields.
		hinzufuegenLeerfeld(1);
		m_Haushaltswirksam = this.hinzufuegenAuswahlfeld(2,
				TexteBerechnungen.holenText("FormelMaske.Haushaltswirksam"));
		// Display only: whether the cell is budget-relevant is set by setzenHaushaltswirksam,
		// never by the user.
		m_Haushaltswirksam.setEnabled(false);

		this.hinzufuegenBeschriftung(1, TexteBerechnungen.holenText("FormelMaske.Formel"));
		m_Formel = this.hinzufuegenTextfeld(2, true, 30);
		// The field is 30 characters wide but accepts up to 50; longer formulas are cut off at
		// input.
		m_Formel.setzenMaxAnzahlZeichen(50);

		// Das Jahresfeld ist nicht bearbeitbar, der Fokus wird an das Formelfeld weitergegeben.
		m_Jahr.addFocusListener(new FocusListener() {
			// Moving focus on straight to the formula field means tabbing never stops on the
			// read-only year.
			public void focusGained(FocusEvent e) {
				m_Formel.setFocus();
			}

			public void focusLost(FocusEvent e) {
			}
		});
	}

	// --------------------------------------------------------------
	// public Methoden
	// --------------------------------------------------------------

	/**
	 * Setzt den Text in der Überschriftsleiste.
	 * 
	 * @param text
	 *            Text welcher gesetzt werden soll, nicht-{@code null}
	 */
	public void setzenUeberschrift(String text) {
		m_Ueberschrift.setText(text);
	}

	/**
	 * Setzt der Zelle das Jahr, zu welchem die Formel gehört.
	 * 
	 * @param jahr
	 *            Enthält das entsprechende Jahr, nicht-{@code null}.
	 */
	public void setzenJahr(Integer jahr) {
		// jahr must not be null, else toString throws a NullPointerException.
		m_Jahr.setzenText(jahr.toString());
	}

	/**
	 * Setzt in die Formelzelle die Formel, die übergeben wurde.
	 * 
	 * @param formel
	 *            Formel, nicht-{@code null}
	 */
	public void setzenFormel(String formel) {
		m_Formel.setzenText(formel);
	}

	/**
	 * Setzt der aktuellen Formelzelle die Information, ob die Formel haushaltswirksam oder nicht-Haushaltswirksam ist.
	 * 
	 * @param wahr
	 *            {@code Boolean.TRUE}, wenn die Formel haushaltswirksam ist, nicht-{@code null}
	 */
	public void setzenHaushaltswirksam(Boolean wahr) {
		// Auto-unboxing: a null argument throws a NullPointerException.
		m_Haushaltswirksam.setSelection(wahr);
	}

	/**
	 * Liefert den Inhalt des Formelfelds der Maske.
	 * 
	 * @return Formel die in dieser Zelle steht.
	 */
	public String holenFormel() {
		// Returns the text as entered; an empty field is how the formula is cleared.
		return m_Formel.holenText();
	}
}
