/*
 * Loads the reporting label and message resource bundles once into a shared Textbuendel, then
 * looks up texts by key in it.
 */
package de.pelberel.kbst.wibe.reporting;

import de.pelberel.kbst.wibe.basis.Textbuendel;

import java.util.ResourceBundle;

public class TexteReporting
{
	private static Textbuendel m_Texte = null;

    /**
     * Liefert das Bündel mit den Texten
     */
    private static Textbuendel holenTexte()
	{
		if (m_Texte == null)
		{
			// Each bundle name is Textbuendel.PAKET + "reporting" + the labels or messages suffix.
			// The pair is kept in the static field for all later lookups.
			m_Texte =
				new Textbuendel(
					ResourceBundle.getBundle(
						new StringBuffer(Textbuendel.PAKET)
						.append("reporting")
						.append(Textbuendel.BESCHRIFTUNGEN)
						.toString()),
					ResourceBundle.getBundle(
						new StringBuffer(Textbuendel.PAKET)
						.append("reporting")
						.append(Textbuendel.MELDUNGEN)
						.toString()));
		}
		return m_Texte;
	}

    /**
     * Liefert den Text zu gegebenem Schlüssel.
     */
	public static String holenText(String schlüssel)
	{
		return holenTexte().holenText(schlüssel);
	}
}
