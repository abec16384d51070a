package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNameVorhandenAusnahme;

/**
 * Schnittstelle für den "Erzeuger" eines Katalogs.
 *
 */
public interface IKatalogErzeuger {

    /**
     * Checks the currently set catalog name against stored catalogs. KatalogNameVorhandenAusnahme
     * means another catalog already holds the name. The database exceptions come from the lookup
     * itself. erzeugenKatalog runs this check first, so callers can also use it alone to validate
     * a name before creating.
     */
    public void pruefenKatalogName() 
    		throws KatalogNameVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, 
    			   DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;

    /**
     * Erzeugt einen neuen Katalog mit den aktuell gesetzten Daten<br>
     *
     * @return das erzeugte Katalogobjekt (KatalogWO).
     */
    public KatalogWO erzeugenKatalog()
    		throws KatalogNameVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, 
    			   DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme;
    		
    /**
     * Setzt den Katalog, um für dessen Elemente eine Heriachie der "Erzeuger" anzulegen.<br>
     *
     * @param katalog der zu editierende KatalogWO
     */
    public void setzenKatalog(KatalogWO katalog);

    /**
     * Setzt einen Standardkatalog mit Kapitalwerttexten, Dringlichkeits-, Risiko- und 
     * Qualitativ-Strategischer Bewertung.
     */
    public void setzenStandardKatalog();

    /**
     * Setzt den Namen des Katalogs.<br>
     *
     * @param name der Name des Katalogs
     */
    public void setzenKatalogname(String name);

    /**
     * Setzt den Titel des Katalogs.<br>
     *
     * @param titel der Titel des Katalogs
     */
    public void setzenKatalogTitel(String titel);

    /**
     * Setzt den Autor des KatalogWO <br>
     *
     * @param autor der Autor des KatalogWO oder null, falls das Autorenfeld leer ist.
     */
    public void setzenKatalogAutor(String autor);

    /**
     * Setzt den Kommentar des Katalogs.<br>
     *
     * @param kommentar der Kommentar des Katalogs oder null, falls 
     * kein Kommentar gewünscht wird.
     */
    public void setzenKatalogKommentar(String kommentar);

    /**
     * Setzt den Kapitalwertnamen des Katalogs.<br>
     *
     * @param kapitalwertname der Kapitalwertname des Katalogs
     */
    public void setzenKapitalwertname(String kapitalwertname);

    /**
     * Setzt die Kapitalwertbezeichnung des Katalogs.<br>
     *
     * @param kapitalwertbezeichnung der Kapitalwertbezeichnung des Katalogs
     */
    public void setzenKapitalwertbezeichnung(String kapitalwertbezeichnung);

    /**
     * Setzt den Namen des haushaltswirksamen Teilkapitalwertes des Katalogs.<br>
     *
     * @param teilkapitalwertnameHW der Namen des haushaltswirksamen Teilkapitalwertes des Katalogs
     */
    public void setzenTeilkapitalwertnameHW(String teilkapitalwertnameHW);

    /**
     * Setzt die Bezeichnung des haushaltswirksamen Teilkapitalwertes des Katalogs.<br>
     *
     * @param bezeichnungHW der Bezeichnung des haushaltswirksamen Teilkapitalwertes des Katalogs
     */
    public void setzenTeilkapitalwertbezeichnungHW(String bezeichnungHW);

    /**
     * Setzt den Namen des nicht haushaltswirksamen Teilkapitalwertes des 
     * Katalogs.<br>
     *
     * @param teilkapitalwertnameNH der Namen des nicht haushaltswirksamen Teilkapitalwertes des Katalogs
     */
    public void setzenTeilkapitalwertnameNH(String teilkapitalwertnameNH);

    /**
     * Setzt die Bezeichnung des nicht haushaltswirksamen Teilkapitalwertes des Katalogs.<br>
     *
     * @param teilkapitalwertbezeichnungNH die Bezeichnung des nicht haushaltswirksamen 
     * Teilkapitalwertes des Katalogs
     */
    public void setzenTeilkapitalwertbezeichnungNH(String teilkapitalwertbezeichnungNH);

    /**
     * Setzt den Namen des Risikowertes des Katalogs.<br>
     *
     * @param risikoname der Name des Risikowertes des Kataloges
     */
    public void setzenRisikoname(String risikoname);

    /**
     * Setzt die Bezeichnung des Risikowertes des Katalogs.<br>
     *
     * @param risikobezeichnung die Bezeichnung des Risikowertes des Kataloges
     */
    public void setzenRisikobezeichnung(String risikobezeichnung);

    /**
     * Setzt die Hauptgruppen des Katalogs.<br>
     *
     * @param hauptgruppen die Liste der Hauptgruppen des Katalogs
     */
    public void setzenHauptgruppen(HauptgruppeWOListe hauptgruppen);

}
