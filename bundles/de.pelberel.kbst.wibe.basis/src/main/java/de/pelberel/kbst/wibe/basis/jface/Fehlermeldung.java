package de.pelberel.kbst.wibe.basis.jface;

import de.pelberel.kbst.wibe.basis.Einschub;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.TexteBasis;

import java.util.regex.Matcher;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Diese Klasse ermöglicht es, Fehler auf einfache Art und
 * Weise als Popup-Fenster anzuzeigen.
 * 
 */
public class Fehlermeldung {

	private static String m_Titel = null;

	private static String holenTitel() {
		// Loaded lazily on first use, then cached for all later calls.
		if (m_Titel == null)
			m_Titel = TexteBasis.holenText("Fehlermeldung");
		return m_Titel;
	}

	/**
	 * Bringt ein Anzeigefenster mit einer Fehlermeldung eines Fehler-Objektes
	 * auf den Bildschirm
	 * 
	 * @param shell
	 *            Referenz auf die Shell, von der aus das Anzeigefenster kommen soll
	 * @param ausnahme
	 *            die Fehlermeldung
	 */
	public static void oeffnen(final Shell shell, final Exception ausnahme) {
		Einschub einschub = Einschub.holenInstanz();
		// The exception is logged before the dialog opens, so it is recorded even if the dialog
		// fails.
		Protokollierung.protokollierenFehler(einschub, ausnahme);

		// Exceptions without a message show toString, so the dialog text is never null.
		MessageDialog.openError(shell, holenTitel(), ausnahme.getMessage() == null ? ausnahme
			.toString() : ausnahme.getMessage());
	}

	/**
	 * Bringt ein Anzeigefenster mit einer Fehlermeldung auf den Bildschirm
	 * 
	 * @param shell
	 *            Referenz auf die Shell, von der aus das Anzeigefenster kommen soll
	 * @param meldung
	 *            Fehler-Text bzw. Fehler-Meldung
	 */
	public static void oeffnen(final Shell shell, final String meldung) {
		Einschub einschub = Einschub.holenInstanz();
		Protokollierung.protokollierenFehler(einschub, meldung);

		MessageDialog.openError(shell, holenTitel(), meldung);
	}

	/**
	 * Bringt ein Anzeigefenster mit einer Fehlermeldung auf den Bildschirm
	 * 
	 * @param shell
	 *            Referenz auf die Shell, von der aus das Anzeigefenster kommen soll
	 * @param meldung
	 *            Fehler-Text bzw. Fehler-Meldung
	 * @param parameter
	 *            Ersetzung für das erste '#' im Text
	 */
	public static void oeffnen(final Shell shell, final String meldung, final String parameter) {
		// Only the first '#' is replaced. quoteReplacement keeps '$' and '\' in the parameter
		// literal. Without a '#' the text is unchanged.
		String temp = meldung.replaceFirst("#", Matcher.quoteReplacement(parameter));
		
		Einschub einschub = Einschub.holenInstanz();
		Protokollierung.protokollierenFehler(einschub, temp);

		MessageDialog.openError(shell, holenTitel(), temp);
	}
	
}
