package de.pelberel.kbst.wibe.cr;

import de.pelberel.kbst.wibe.basis.Textbuendel;

import java.util.ResourceBundle;

/**
 * Texte der Controllingmodule
 */
public class TexteCR {

	private static Textbuendel m_Texte = null;
	
    /**
     * Hält die Beschriftungen für den CR Module
     * @return Oberfläche für den CR Module
     */
    private static Textbuendel holenTexte() {
        // The texts are loaded lazily on first access and then cached for all later calls. There
        // is no synchronization, so two threads calling at the same time may each build their own
        // Textbuendel.
        if ( m_Texte == null )
            m_Texte = new Textbuendel(
                    ResourceBundle.getBundle(
                            Textbuendel.PAKET + "cr" + Textbuendel.BESCHRIFTUNGEN),
                    ResourceBundle.getBundle(
                            Textbuendel.PAKET + "cr" + Textbuendel.MELDUNGEN));
        return m_Texte;
    }

	/**
	 * Holt einen Text aus dem Textbündel.
	 * @param pSchluessel Schlüssel des Textes
	 * @return Text
	 */
	public static String holenText(String pSchluessel) {
		return holenTexte().holenText(pSchluessel);
	}


}
