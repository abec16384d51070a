package de.pelberel.kbst.wibe.basis.jface;

import de.pelberel.kbst.wibe.basis.Einschub;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.TexteBasis;

import java.util.regex.Matcher;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Diese Klasse ermöglicht es, Benutzerhinweise auf einfache Art und Weise
 * als Popup-Fenster anzuzeigen
 * 
 */
public class Benutzerhinweis {

	private static String m_Titel = null;

	private static String holenTitel() {
		// Loaded lazily on first use, then cached for all later calls.
		if (m_Titel == null)
			m_Titel = TexteBasis.holenText("Benutzerhinweis");
		return m_Titel;
	}

	/**
	 * Bringt ein Anzeigefenster mit einem Benutzerhinweis auf den Bildschirm
	 * 
	 * @param shell
	 *            Referenz auf die Shell, von der aus das Anzeigefenster kommen soll
	 * @param meldung
	 *            der auszugebende Text
	 */
	public static void oeffnen(final Shell shell, final String meldung) {
		Einschub einschub = Einschub.holenInstanz();
		// Every hint is logged before the dialog is shown.
		Protokollierung.protokollierenInformation(einschub, meldung);

		MessageDialog.openInformation(shell, holenTitel(), meldung);
	}

	/**
	 * Bringt ein Anzeigefenster mit einem Benutzerhinweis auf den Bildschirm
	 * 
	 * @param shell
	 *            Referenz auf die Shell, von der aus das Anzeigefenster kommen soll
	 * @param meldung
	 *            der auszugebende Text
	 * @param parameter
	 *            Ersetzung für das erste '#' im Text
	 */
	public static void oeffnen(final Shell shell, final String meldung, final String parameter) {
		// Only the first '#' is replaced. quoteReplacement keeps '$' and '\' in the parameter
		// literal. Without a '#' the text is unchanged, and a null parameter throws.
		String temp = meldung.replaceFirst("#", Matcher.quoteReplacement(parameter));
		
		Einschub einschub = Einschub.holenInstanz();
		Protokollierung.protokollierenInformation(einschub, temp);

		MessageDialog.openInformation(shell, holenTitel(), temp);
	}
	
}
