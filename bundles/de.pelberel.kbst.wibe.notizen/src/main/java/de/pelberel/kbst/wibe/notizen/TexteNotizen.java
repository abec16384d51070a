/*
 * Loads the note module's user-facing texts once and serves them by key. On the first call to
 * holenText it builds one Textbuendel from two resource bundles, labels and messages, named from
 * Textbuendel.PAKET plus "notizen" plus the respective suffix; later calls reuse that instance.
 */
package de.pelberel.kbst.wibe.notizen;

import de.pelberel.kbst.wibe.basis.Textbuendel;

import java.util.ResourceBundle;

public class TexteNotizen {
	private static Textbuendel m_Texte=null;


	private static Textbuendel holenTexte() {
		if (m_Texte==null) {
			// ResourceBundle.getBundle throws MissingResourceException if a bundle cannot be
			// found, which leaves m_Texte null so the next call tries again.
			m_Texte=new Textbuendel(
					ResourceBundle.getBundle(Textbuendel.PAKET+"notizen"+Textbuendel.BESCHRIFTUNGEN)
					,ResourceBundle.getBundle(Textbuendel.PAKET+"notizen"+Textbuendel.MELDUNGEN));
		}
		return m_Texte;
		
	}
	public static String holenText(String id) {
		return holenTexte().holenText(id);
	}

}
