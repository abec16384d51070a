package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;

/**
 * Schnittstelle für einen Persistenzmanager von KatalogWOe.
 * 
 */
public interface IKatalogModell {
	
    /**
     * Erzeugt eine identische Kopie.<br>
     * Der Integritätserhalt wird vorausgesetzt, sodass das Klonen beliebiger
     * Elemente eines selektierten KatalogWOes möglich ist. Es wird eine Kopie
     * des ursprünglichen KatalogWOes erzeugt.
     *
     * @param quellKatalogIO selektiertes KatalogIO
     * @param zielName Name des zu kopierenden Katalogs
     * @return die erzeugte identische Kopie
     */
    public KatalogWO kopierenKatalog(KatalogIO quellKatalogIO, String zielName) throws KatalogNichtVorhandenAusnahme;
    
    /**
     * Legt ein neues KatalogWO mit dem im Parameter mitgelieferten Inhalt an.<br>
     *
     * @param katalog das zu erzeugende KatalogWO.
     * @return das um die IDs erweiterte Katalog 
     */
    public KatalogWO anlegenKatalog(KatalogWO katalog);

    /**
     * Aktualisiert KatalogWO.<br>
     *
     * @param katalog der zu aktualisierende KatalogWO
     * @return Katalog, der alle aktuellen Daten enthält
     */
    public KatalogWO aktualisierenKatalogkopfdaten(KatalogWO katalog)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
        
    /**
     * Löscht einen KatalogWO.<br>         
     *
     * @param katalog der zu löschende KatalogWO
     */
    public void loeschenKatalog(KatalogWO katalog)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
            
    /**
     * Legt ein neues Element im umgebenden KatalogWO an.<br>
     *
     * @param katalog der umgebende KatalogWO
     * @param element das zu erzeugende Element.
     * @return das um die IDs erweiterte Element 
     */
    public ElementWO anlegenElement(KatalogWO katalog, ElementWO element);

    /**
     * Aktualisiert Elemente im umgebenden KatalogWO.<br>
     *
     * @param kontextkatalog KatalogWO, in dem das Element steht.
     * @param elemente ElementWOListe, die ihre neuen Daten enthält.<p>
     */
    public void aktualisierenElemente(KatalogWO kontextkatalog, ElementWOListe elemente)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

    /**
     * Aktualisiert Gruppen im umgebenden KatalogWO.<br>
     *
     * @param kontextkatalog KatalogWO, in dem das Element steht.
     * @param gruppen GruppeWOListe, die ihre neuen Daten enthält.<p>
     */
    public void aktualisierenGruppen(KatalogWO kontextkatalog, GruppeWOListe gruppen)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

    /**
     * Aktualisiert Kriterien im umgebenden KatalogWO.<br>
     *
     * @param kontextkatalog KatalogWO, in dem das Element steht.
     * @param kriterien KritieriumWOListe, die ihre neuen Daten enthält.<p>
     */
    public void aktualisierenKriterien(KatalogWO kontextkatalog, KriteriumWOListe kriterien)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

    /**
     * Aktualisiert ein Kriterium im umgebenden KatalogWO.<br>         
     *
     * @param zuAktualiserenderWert KriteriumWO, das seine neuen Daten enthält.
     * @return das geänderte Kriterium.
     */
    public KriteriumWO aktualisierenKriterium(KriteriumWO zuAktualiserenderWert)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

    /**
     * Löscht ein Element aus dem Zieldatenraum.<br>
     *
     * @param element zu löschendes Element
     * @param zielkatalog KatalogWO, in dem das Element gelöscht werden soll.
     */
    public void loeschenElement(KatalogWO zielkatalog, ElementWO element)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
            
    /**
     * Aktualisiert den Bearbeitungszustand des Katalogs auf gültig.<br>
     */
    public void gueltigsetzen();
    
    /**
     * Setzt alle Gültigkeitskennzeichen aller mit der Sitzung beeinflußten Objekte 
     * auf den Wert "neu" zurück.<br>
     */
    public void zuruecksetzen();

    /**
     * Legt eine neue Richtwerttabelle im Kontext der Datenbasis an.<br>
     *
     * @param richtwerttabelle die zu erzeugende Richtwerttabelle.
     * @return die um die IDs erweiterte Richtwerttabelle 
     */
    public RichtwerttabelleWO anlegenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle);

    /**
     * Aktualisiert RichtwerttabelleWO.<br>
     *
     * @param richtwerttabelle Die zu aktualisierende Richtwerttabelle
     * @return Richtwerttabelle, die alle aktuellen Daten enthält
     */
    public RichtwerttabelleWO aktualisierenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

    /**
     * Löscht einen RichtwerttabelleWO.<br>
     *
     * @param richtwerttabelle Die zu loeschende Richtwerttabelle
     */
    public void loeschenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle)
            throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
            
}
