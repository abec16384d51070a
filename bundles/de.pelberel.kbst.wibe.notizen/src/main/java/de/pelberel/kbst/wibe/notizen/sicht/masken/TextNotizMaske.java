/*
 * Builds a one-column form with a label for a heading, a blank row and a multi-line text field,
 * and lets callers put text into the label and the field and read the edited text back.
 */
package de.pelberel.kbst.wibe.notizen.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.MehrZeilenTextEingabeFeld;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Masken Klasse für das Editieren eines MehrZeilenTexts<br>
 */

public class TextNotizMaske extends AbstraktMaske {

	/**
	 * ID
	 */
	public static final String ID_MASKE = "TextNotizMaske"; //$NON-NLS-1$

	/**
	 * Masken Elemente
	 */
	private MehrZeilenTextEingabeFeld m_TextNotiz;
	/**
	 * Kept so that setzenUeberschrift can fill the heading label after construction.
	 */
	private Label m_Ueberschrift;

	/**
	 * Flag zum anzeigen/verstecken der Überschrift
	 */
	private boolean m_UeberschriftAnzeigen = false;

	/**
	 * Standard Konstruktor
	 */
	public TextNotizMaske(Composite composite, boolean editierbar) {
		super (ID_MASKE, composite, editierbar);

		// ==========> Allgemeines Layout <=============
		holenLayout().numColumns = 1;
		
		// ==========> Ueberschrift und Leerzeilen <===========
		m_Ueberschrift = hinzufuegenLeerfeld(1);
		// Separates the heading label from the text field below it.
		hinzufuegenLeerzeile();

		// ==========> Textfeld <===========
		m_TextNotiz = hinzufuegenMehrzeilenTextfeld(1, 60, 30);
	}

	public void setzenTextNotiz(String notiz) {
		m_TextNotiz.setzenText(notiz);

	}

	public void setzenUeberschrift(String ueberschrift) {
		m_Ueberschrift.setText(ueberschrift);

	}

	public String holenTextNotiz() {

		// Returns whatever the user typed, which may differ from the value given to
		// setzenTextNotiz.
		return m_TextNotiz.holenText();
	}

}
