package de.pelberel.kbst.wibe.unterstuetzung;

import de.pelberel.kbst.wibe.basis.Textbuendel;

import java.util.ResourceBundle;

/*****************************************************************************
 * Textliche Unterstuetzung<br>
 * <p/>
 * Zentralisation der Texte fuer eine moegliche Externalisiserung usw
 *****************************************************************************/

public class TexteUnterstuetzung {

	// ********************************
	// Attribute
	// ********************************

	/*
	 * Textbuendel
	 */
	private static Textbuendel m_Texte = null;

	// ********************************
	// Operationen
	// ********************************

	/*************************************************************************
	 * Ermittelt die Texte
	 * 
	 * @return Liefert ausgelesenes Textobjekt
	 *************************************************************************/
	private static Textbuendel holenTexte() {
		// The bundles are loaded once on first access, without synchronization. If a bundle is
		// missing, getBundle throws a MissingResourceException and m_Texte stays null, so the next
		// call tries again.
		if (m_Texte == null) {
			// Both the labels and the messages bundle of the "unterstuetzung" package are needed;
			// a missing one aborts the load.
			m_Texte = new Textbuendel(
					ResourceBundle.getBundle(Textbuendel.PAKET + "unterstuetzung" + Textbuendel.BESCHRIFTUNGEN),
					ResourceBundle.getBundle(Textbuendel.PAKET + "unterstuetzung" + Textbuendel.MELDUNGEN));
		}
		// Defaultantwort
		return m_Texte;
	}

	/*************************************************************************
	 * Liefert den Text zum uebergebenen Schluessel
	 * 
	 * @param schluessel
	 *            Schluessel des Textes
	 * @return Liefert den zugehoerigen Text
	 *************************************************************************/
	public static String holenText(String schluessel) {
		// The lookup of a missing key is decided by Textbuendel.holenText.
		return holenTexte().holenText(schluessel);
	}

}
