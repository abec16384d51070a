package de.pelberel.kbst.wibe.bv;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerIOListe;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;

/**
 * Informationen zur Nutzerprüfung von K-Begr-WiBe-Diensten
 */
public interface IBenutzerInformation
{
    /**
     * Ermittelt alle Benutzer von K-Begr-WiBe
     * 
     * @return Liste aller WiBe-Benutzer
     * @throws DatenbankverbindungNichtHergestelltAusnahme
     * @throws DatenbanktreiberNichtVorhandenAusnahme
     * @throws BenutzerNichtAngemeldetAusnahme
     */
    BenutzerIOListe holenBenutzerInfoListe()
        throws DatenbanktreiberNichtVorhandenAusnahme,
        DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtAngemeldetAusnahme;

    /**
     * Zugriff auf den vom System eingetragenen Benutzer, mit dem ein Nutzer in
     * K-B-WiBe als angemeldet gilt
     * 
     * @return eingeloggter Benutzer
     * @throws BenutzerNichtAngemeldetAusnahme
     */
    BenutzerWO holenAngemeldeterBenutzer()
        throws BenutzerNichtAngemeldetAusnahme;

    /**
     * Rückgabe, ob der angemeldete Benutzer mindestens WiBe-Beauftragter ist
     * 
     * @return ja/nein
     * @throws BenutzerNichtAngemeldetAusnahme
     */
    boolean istAngemeldeterBenutzerWiBeBeauftragter()
        throws BenutzerNichtAngemeldetAusnahme;

    /**
     * Rückgabe, ob der angemeldete Benutzer mindestens Projektleiter ist
     * 
     * @return ja/nein
     * @throws BenutzerNichtAngemeldetAusnahme
     */
    boolean istAngemeldeterBenutzerProjektleiter()
        throws BenutzerNichtAngemeldetAusnahme;

    /**
     * Rückgabe, ob der angemeldete Benutzer mindestens Controller ist
     * 
     * @return ja/nein
     * @throws BenutzerNichtAngemeldetAusnahme
     */
    boolean istAngemeldeterBenutzerContoller()
        throws BenutzerNichtAngemeldetAusnahme;

    /**
     * Rückgabe, ob der angemeldete Benutzer mindestens Katalogautor ist
     * 
     * @return ja/nein
     * @throws BenutzerNichtAngemeldetAusnahme
     */
    boolean istAngemeldeterBenutzerKatalogautor()
        throws BenutzerNichtAngemeldetAusnahme;

    /**
     * Feststellen, ob das Sicherheitssystem eingeschaltet ist.
     * 
     * @return ja/nein
     */
    boolean istSicherheitssystemEingeschaltet();
}//de.pelberel.kbst.wibe.bv.IBenutzerInformation
