package de.pelberel.kbst.wibe.basis;

/**
 * Gibt Texte des Einschubs Basis zurueck.
 */
public class TexteBasis
    {
    /** Texte der Klasse. */
    private static Textbuendel m_Texte = null;
    
    /**
     * Gibt das Textbuendel für dieses Bundle zurueck.
     * 
     * @return Default Beschriftungen
     */
    private static Textbuendel holenTexte()
        {
        // Created once on first use, without local bundles, so only the base bundles are searched.
        if (m_Texte == null)
            m_Texte = new Textbuendel();
        return m_Texte;
        } //holenTexte

    /**
     * Holt Text für den Schluessel aus den Basistexten.
     * 
     * @param schluessel Textschlüssel
     * @return Text
     */
    public static String holenText(String schluessel)
        {
        return holenTexte().holenText(schluessel);
        }
    } //TexteBasis
