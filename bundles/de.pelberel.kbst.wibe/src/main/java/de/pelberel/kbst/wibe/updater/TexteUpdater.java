package de.pelberel.kbst.wibe.updater;

import de.pelberel.kbst.wibe.basis.Textbuendel;

import java.util.ResourceBundle;

/**
 * Diese Klasse dient der Anforderung von internationalisierten Texten. Die Texte stehen in
 * Textbuendel-Dateien (properties) zur Verfuegung.
 */
public class TexteUpdater
{
    /**
     * Bereitstellung der Texte fuer das Paket. Unterscheidung nach Sprache und Land.
     */
    private static Textbuendel texte = null;

    /**
     * The texts are built once on first use and kept in a static field. The bundle names are PAKET
     * + "updater" + the labels or messages suffix.
     */
    private static Textbuendel holenTexte()
    {
        if (texte == null)
        {
            // A missing properties file throws MissingResourceException here, and texte stays
            // null, so the next call tries again.
            texte = new Textbuendel(ResourceBundle.getBundle(new StringBuffer(String
                    .valueOf(Textbuendel.PAKET)).append("updater").append(
                    Textbuendel.BESCHRIFTUNGEN).toString()), ResourceBundle.getBundle(new StringBuffer(
                    String.valueOf(Textbuendel.PAKET)).append("updater").append(Textbuendel.MELDUNGEN)
                    .toString()));
        }
        return texte;
    }

    public static String holenText(String schluessel)
    {
        return holenTexte().holenText(schluessel);
    }
}
