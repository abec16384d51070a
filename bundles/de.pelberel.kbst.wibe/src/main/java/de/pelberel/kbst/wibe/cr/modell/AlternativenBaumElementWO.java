package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.InfoObjekt;
import de.pelberel.kbst.wibe.basis.WertObjekt;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;

/**
 * Ein Element im Alternativenbaum, also Katalog, Projekt, Version, Alternative. Auf einem Blatt
 * sind keine Kinder abgelegt.
 * Der Baum selber wird durch das Wertobjekt AlternativenbaumWO repraesentiert, 
 * welches eine spezialisierte Form des Wertobjektes AlternativenBaumElementWO ist. 
 */
public class AlternativenBaumElementWO extends WertObjekt {

    /**
     * The parent is null only for the root, meaning the catalog node.
     */
    private WertObjekt m_Vater;
    private InfoObjekt m_Element;
    private AlternativenBaumElementWOListe m_Kinder;
    
    /**
     * Erschafft ein Wurzelelement, d.h. Katalog
     * @param katalog Katalog mit seinen spezifischen Daten
     */
    AlternativenBaumElementWO(KatalogIO katalog) {
        // A root node starts without a child list, so hatKinder() is false until setzenKinder() is
        // called.
        m_Vater = null;
        m_Element = katalog;
    }

    /**
     * Erschafft ein Element fuer ein Projekt mit seinen spezifischen Informationen
     * @param vater Dieses Wert Objekt hat der Vater des Projektes, also der Katalog
     * @param projekt Projekt des Elementes
     */
    AlternativenBaumElementWO(AlternativenBaumElementWO vater, ProjektIO projekt) {
        // Project and version nodes also start with a null child list. holenKinder() returns null
        // until setzenKinder() assigns a list.
        m_Vater = vater;
        m_Element = projekt;
    }

    /**
     * Erschafft ein Element fuer eine Version mit seinen spezifischen Informationen
     * @param vater Vater der Version, also das Projekt
     * @param version Version des Elementes
     */
    AlternativenBaumElementWO(AlternativenBaumElementWO vater, VersionIO version) {
        m_Vater = vater;
        m_Element = version;
    }

    /**
     * Erschafft ein Element fuer eine Alternative mit seinen spezifischen Informationen
     * @param vater Vater der Alternative, also die Version
     * @param alternative Alternative des Elementes
     */
    AlternativenBaumElementWO(AlternativenBaumElementWO vater, AlternativeIO alternative) {
        m_Vater = vater;
        m_Element = alternative;
        // Only alternative nodes get an empty list right away, so holenKinder() never returns null
        // for them.
        m_Kinder = new AlternativenBaumElementWOListe();
    }

    /**
     * Liefert den Vater zurueck. Da das Wertobjekt AlternativenbaumWO nicht selber ueber einen
     * Vater verfuegt, kann ein die Methode auch ggf. null zurueckliefern.
     * @return	Hat das Wertobjekt einen Vater, so wird dieser zurueckgeliefert, andernfalls
     * 			wird null zurueckgeliefert.
     */
    public WertObjekt holenVater() {
    	return m_Vater;
    }

    /**
     * Liefert das eigene Element zurueck, also entweder Katalog, Projekt, Version oder Alternative.
     * @return Element dieses Knotens
     */
    public InfoObjekt holenElement() {
    	return m_Element;
    }
    
    /**
     * Liefert zurueck, ob das Element selbst Kinder hat. Ein Element hat Kinder, wenn es
     * eben nicht auf einem Blatt des Alternativenbaum liegt, dabei ist es egal, wie viele
     * Kinder es denn hat!
     * @return true, wenn mindestens ein Kind vorhanden ist
     */
    public boolean hatKinder() {
        // Both a missing list and an empty list count as a leaf.
        if(m_Kinder == null || m_Kinder.holenAnzahl() <= 0) {
            return false;
        }
        else {
            return true;
        }
    }    

    /**
     * Liefert die Kinder zurueck
     * @return	Kinder in Listenform
     */
    public AlternativenBaumElementWOListe holenKinder() {
        return m_Kinder;
    }

    /**
     * Setzt die Kinder des Elementes
     * @param psKinder Kinder in Listenform
     */
    void setzenKinder(AlternativenBaumElementWOListe psKinder) {
        // The list is stored by reference, so later changes to it made through the list show up in
        // this node.
        m_Kinder = psKinder;
    }

}
