/*
 * Edit dialog for a multi-line note: the constructor stores the note text and heading,
 * erzeugenMaske builds a TextNotizMaske filled with them and tied to context help, and ausfuehren
 * copies the edited text back. holenNotiz therefore gives the original text until ausfuehren has
 * run, and the edited text afterwards.
 */
package de.pelberel.kbst.wibe.notizen.steuerung;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.notizen.Einschub;
import de.pelberel.kbst.wibe.notizen.TexteNotizen;
import de.pelberel.kbst.wibe.notizen.sicht.masken.TextNotizMaske;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog Klasse zum Editieren von mehrzeiligem Text
 */

public class TextNotizDialog extends AbstraktDialog {

	public static final String ID_DIALOG = "TextNotizDialog"; //$NON-NLS-1$
	private TextNotizMaske m_Maske;

	private String m_Notiz;
	private String m_Ueberschrift;

	@Override
	protected AbstraktMaske erzeugenMaske(Composite parent) {
		// The mask is created editable and kept in a field because ausfuehren reads the edited
		// text from it later.
		m_Maske = new TextNotizMaske(parent, true);
		m_Maske.setzenTextNotiz(m_Notiz);
		m_Maske.setzenUeberschrift(m_Ueberschrift);
		m_Maske.setzenKontextHilfe(Einschub.holenId(),
				ID_DIALOG);

		return m_Maske;
	}

	/**
	 * Standard Konstruktor
	 *
	 * @param parentShell {@link Shell}
	 * @param notiz Notiz
	 * @param ueberschrift Überschrift
	 */
	public TextNotizDialog(Shell parentShell, String notiz, String ueberschrift) {
		super(ID_DIALOG, parentShell, TexteNotizen
				.holenText("TextNotizDialog.Titel")); //$NON-NLS-1$

		m_Notiz = notiz;
		m_Ueberschrift = ueberschrift;
	}

	public String holenNotiz() {

		return m_Notiz;
	}

	@Override
	protected boolean ausfuehren() throws FachlicheAusnahme {
		// Any text, including an empty one, is taken over and reported as success without further
		// checks.
		m_Notiz = m_Maske.holenTextNotiz();
		return true;
	}

}
