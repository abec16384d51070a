package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.HashMap;
import java.util.Map;

/**
 * Persistenz-Objekt der eine Datenbankzeile des Projektmitarbeiters repräsentiert.
 */
public class ProjektmitarbeiterPO implements Persistable {

    private Integer m_Mitarbeiter_Id = null;
    private Integer m_Projekt_Id = null;
    private Integer m_Benutzer_Id = null;

    private java.util.Date m_AenderungszeitAlt = null;
    private java.util.Date m_AenderungszeitNeu = null;

    /**
     * Standard Konstruktor.
     */
    public ProjektmitarbeiterPO() {
        super();
    }

    /**
     * Konstruktor
     * 
     * @param id
     * @param projektid
     * @param benutzerid
     * @param zeit
     */
    public ProjektmitarbeiterPO(Integer id, Integer projektid,
            								Integer benutzerid, java.util.Date zeit) {
        super();
        // No argument is checked here, so nulls are taken over as given.
        m_Mitarbeiter_Id= id;
        m_Projekt_Id = projektid;
        m_Benutzer_Id = benutzerid;
        m_AenderungszeitAlt = zeit;
        // Old and new change time both start from the same value, so a freshly built object shows
        // no pending change. A later call to setAenderungszeitNeu makes the two differ.
        m_AenderungszeitNeu = zeit;
    }

    /**
     * @see de.pelberel.kbst.wibe.basis.Persistable#getProperties()
     */
    public Map getProperties() {

        // The keys written here must match exactly the names that the reader of the map expects. A
        // fresh map is returned on each call.
        HashMap attributen = new HashMap();

        attributen.put("MITARBEITERID", m_Mitarbeiter_Id);
        attributen.put("PROJEKTID", m_Projekt_Id);
        attributen.put("BENUTZERID", m_Benutzer_Id);
        attributen.put("AENDERUNGSZEIT_ALT",  m_AenderungszeitAlt);
        attributen.put("AENDERUNGSZEIT_NEU",  m_AenderungszeitNeu);

        return attributen;

    }

    /**
     * @return Returns the m_AenderungszeitAlt.
     */
    public java.util.Date getAenderungszeitAlt() {
        return m_AenderungszeitAlt;
    }
    /**
     * @param zeitAlt The m_AenderungszeitAlt to set.
     */
    public void setAenderungszeitAlt(java.util.Date zeitAlt) {
        m_AenderungszeitAlt = zeitAlt;
    }
    /**
     * @return Returns the m_AenderungszeitNeu.
     */
    public java.util.Date getAenderungszeitNeu() {
        return m_AenderungszeitNeu;
    }
    /**
     * @param zeitNeu The m_AenderungszeitNeu to set.
     */
    public void setAenderungszeitNeu(java.util.Date zeitNeu) {
        m_AenderungszeitNeu = zeitNeu;
    }
    /**
     * @return Returns the m_Benutzer_Id.
     */
    public Integer getBenutzer_Id() {
        return m_Benutzer_Id;
    }
    /**
     * @param benutzer_Id The m_Benutzer_Id to set.
     */
    public void setBenutzer_Id(Integer benutzer_Id) {
        m_Benutzer_Id = benutzer_Id;
    }
    /**
     * @return Returns the m_Mitarbeiter_Id.
     */
    public Integer getMitarbeiter_Id() {
        return m_Mitarbeiter_Id;
    }
    /**
     * @param mitarbeiter_Id The m_Mitarbeiter_Id to set.
     */
    public void setMitarbeiter_Id(Integer mitarbeiter_Id) {
        m_Mitarbeiter_Id = mitarbeiter_Id;
    }
    /**
     * @return Returns the m_Projekt_Id.
     */
    public Integer getProjekt_Id() {
        return m_Projekt_Id;
    }
    /**
     * @param projekt_Id The m_Projekt_Id to set.
     */
    public void setProjekt_Id(Integer projekt_Id) {
        m_Projekt_Id = projekt_Id;
    }
}
