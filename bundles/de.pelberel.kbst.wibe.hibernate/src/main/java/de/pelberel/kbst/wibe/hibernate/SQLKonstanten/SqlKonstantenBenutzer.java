/*
 * Names the user table and its columns as string constants holding the literal SQL identifiers;
 * the explicit public static final modifiers match what interface fields get implicitly.
 */
package de.pelberel.kbst.wibe.hibernate.SQLKonstanten;

public interface SqlKonstantenBenutzer 
{
    public static final String BENUTZER = "BENUTZER";
    
    public static final String BENUTZERID = "BENUTZERID";
    public static final String KENNWORT = "KENNWORT";
    public static final String ANMELDENAME = "ANMELDENAME";
    public static final String NACHNAME = "NACHNAME";
    public static final String VORNAME = "VORNAME";
    /**
     * Four IST columns follow, one per role.
     */
    public static final String ISTWIBEBEAUFTRAGTER = "ISTWIBEBEAUFTRAGTER";
    public static final String ISTPROJEKTLEITER = "ISTPROJEKTLEITER";
    public static final String ISTCONTROLLER = "ISTCONTROLLER";
    public static final String ISTKATALOGAUTOR = "ISTKATALOGAUTOR";
}
