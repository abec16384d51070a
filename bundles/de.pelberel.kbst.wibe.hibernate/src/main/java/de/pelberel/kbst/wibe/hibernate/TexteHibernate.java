package de.pelberel.kbst.wibe.hibernate;

import de.pelberel.kbst.wibe.basis.Textbuendel;

import java.util.ResourceBundle;

/**
 * Diese Klasse ist ein Paket von Texten innerhalb eines Einschubs. Ueber ein Schlagwort lassen sich
 * Texte in der GUI ansprechen. Dadurch muessen die Texte nicht mehrmals geschrieben werden und
 * bekommen immer eine einheitliche Bezeichnung. Außerdem vereinfacht es die spaetere
 * Internationalisierung.
 * 
 */
public class TexteHibernate {

	// Diese Klasse haelt intern einen Texte Container.
	private static Textbuendel texte = null;

	/**
	 * Diese Methode holt die Texte vom Speicherort des Einschubs.
	 * 
	 * @return Ein Container mit Texten.
	 */
	private static Textbuendel holenTexte() {
		// Both resource bundles are loaded together on the first text request and then kept. A
		// missing bundle makes ResourceBundle.getBundle throw MissingResourceException.
		if (texte == null) {
			// Initialisierung
			texte = new Textbuendel(
					ResourceBundle.getBundle(Textbuendel.PAKET + "hibernate"
							+ Textbuendel.BESCHRIFTUNGEN),
					ResourceBundle.getBundle(Textbuendel.PAKET + "hibernate"
							+ Textbuendel.MELDUNGEN));
		}
		return texte;
	}

	/**
	 * Holt den Text der durch das Schlagwort bezeichnet wird.
	 * 
	 * @param schluessel
	 *            Bezeichnung des Textes.
	 * @return Der Text des Schlagwortes.
	 */
	public static String holenText(String schluessel) {
		// The lookup for an unknown key is left entirely to Textbuendel.holenText.
		return holenTexte().holenText(schluessel);
	}
}
