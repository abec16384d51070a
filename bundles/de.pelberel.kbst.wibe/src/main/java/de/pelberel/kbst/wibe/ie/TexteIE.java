package de.pelberel.kbst.wibe.ie;

import de.pelberel.kbst.wibe.basis.Textbuendel;

import java.util.ResourceBundle;

/**
 * Gibt Standardtexte zum Importieren/Exportieren zurück.
 * 
 */
public class TexteIE
{
	/**
	 * Der Texte-Buendel.
	 */
	private static Textbuendel m_Texte = null;

	/**
	 * Liefert ein Textbuendel mit den Texten zurück.
	 * Bei der ersten Benutzung wird das Textbuendel instantiiert.
	 * @return Textbuendel.
	 */
	private static Textbuendel holenTexte()
	{
		// Lazy initialisation without synchronisation; concurrent first calls may each build a
		// Textbuendel, and the last one assigned wins.
		if (m_Texte == null)
		{
			// Loads the label and message bundles for the "ie" area; a missing bundle throws
			// MissingResourceException on first use.
			m_Texte = new Textbuendel(ResourceBundle.getBundle(
					Textbuendel.PAKET + "ie" + Textbuendel.BESCHRIFTUNGEN),
					ResourceBundle.getBundle(Textbuendel.PAKET + "ie" +
							Textbuendel.MELDUNGEN));
		}
		
		return m_Texte;
	}

	/**
	 * Gibt den gewünschten Text zurück.
	 * @param p_Schluessel String, hinter dem der Text steckt.
	 * @return Text.
	 */
	public static String holenText(String p_Schluessel)
	{
		return holenTexte().holenText(p_Schluessel);
	}
}
