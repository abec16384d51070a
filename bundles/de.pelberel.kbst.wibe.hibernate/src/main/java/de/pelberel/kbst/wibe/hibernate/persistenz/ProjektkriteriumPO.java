package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Persistenz-Objekt der eine Datenbankzeile des Projektkriteriums repräsentiert.
 */
public class ProjektkriteriumPO implements Persistable {

    /** Primärschlüssel */
    private Integer m_ProjektkriteriumId = null;

    /** Fremdschlüssel auf Katalogkriterium*/
    private Integer m_KatalogkriteriumId = null;

    /** Fremdschlüssel auf Notiz */
    private Integer m_NotizId = null;

    /** Fremdschlüssel auf Alternative */
    private Integer m_AlternativeId = null;

    /** Fremdschlüssel auf Bewertungstyp */
    private Integer m_BewertungstypId = null;

    /** Fremdschlüssel auf Rechenblatt */
    private Integer m_RechenblattId = null;

    /** Alte Änderungszeit */
    private java.util.Date m_AenderungszeitAlt = null;

    /**
     * Neue Aenderungszeit
     */
    private java.util.Date m_AenderungszeitNeu = null;

    /**
     * Konstruktor
     */
    public ProjektkriteriumPO() {
    }

    /**
     * Konstruktor
     *
     * @param id PK
     * @param katalogkriteriumId FK auf Katalogkriterium
     * @param notizId FK auf Notiz
     * @param bewertungstypId FK auf Bewertungstyp
     * @param rechenblattId FK auf Rechenblatt
     * @param alternativeId FK auf Alternative
     * @param zeit alte Änderungszeit
     * @param zeitNeu neue Änderungszeit
     */
    public ProjektkriteriumPO (Integer id, Integer katalogkriteriumId,
                               Integer notizId,
                               Integer bewertungstypId,
                               Integer rechenblattId,
                               Integer alternativeId, java.util.Date zeit, java.util.Date zeitNeu) {
        // Only the primary key, the new change time and the catalogue criterion key are checked
        // here; the note, rating type, sheet, alternative and old change time may all be null.
        // Assert throws at once, before any field is set, so a failed check leaves no half-filled
        // object.
        Assert
        .isNotNull(id, this.getClass().toString() + ":pwo");
        Assert.isNotNull(zeitNeu, this.getClass().toString() + ":aenderungszeit");
        Assert.isNotNull(katalogkriteriumId, this.getClass().toString() +
        		":holenKatalogkriterium()");

        // Each argument goes to the field of the same meaning, even though the parameter order
        // (note, rating type, sheet, alternative) differs from the field order. Callers must pass
        // the arguments in the parameter order.
        m_ProjektkriteriumId = id;
        m_KatalogkriteriumId = katalogkriteriumId;
        m_NotizId            = notizId;
        m_BewertungstypId    = bewertungstypId;
        m_RechenblattId      = rechenblattId;
        m_AlternativeId      = alternativeId;
        m_AenderungszeitAlt  = zeit;
        m_AenderungszeitNeu  = zeitNeu;
    }

    /**
     * Liefert eine Map mit den Properties dieser POJO Klasse.
     *
     * @see Persistable#getProperties()
     *
     * @return Attribute des Objekts
     */
    public Map getProperties() {

        // A fresh map is built on every call, so changes to the returned map never reach the
        // fields. Null fields are still put into the map, so every key is always present.
        HashMap properties = new HashMap();

        properties.put
        ("PROJEKTKRITERIUMID", m_ProjektkriteriumId);
        // The catalogue criterion key is stored under "KRITERIUMID", not under a name built from
        // the field name. Whoever reads this map must use exactly this key.
        properties.put
        ("KRITERIUMID", m_KatalogkriteriumId);
        properties.put
        ("ALTERNATIVEID", m_AlternativeId);
        // The rating type key is stored under "BEWERTUNGSTYP" without an "ID" suffix, unlike the
        // other foreign keys.
        properties.put
        ("BEWERTUNGSTYP", m_BewertungstypId);
        properties.put("NOTIZID", m_NotizId);
        properties.put
        ("RECHENBLATTID", m_RechenblattId);

        // Both change times are handed over, the old value and the new value, so the reader of the
        // map can compare them before writing.
        properties.put
        ("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
        properties.put
        ("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);

        return properties;

    }

    /**
     * @return Returns the aenderungszeitAlt.
     */
    public java.util.Date getAenderungszeitAlt() {
        return m_AenderungszeitAlt;
    }

    /**
     * @param aenderungszeitAlt The aenderungszeitAlt to set.
     */
    public void setAenderungszeitAlt(
    								java.util.Date aenderungszeitAlt) {
        m_AenderungszeitAlt = aenderungszeitAlt;
    }

    /**
     * @return Returns the aenderungszeitNeu.
     */
    public java.util.Date getAenderungszeitNeu() {
        return m_AenderungszeitNeu;
    }

    /**
     * @param aenderungszeitNeu The aenderungszeitNeu to set.
     */
    public void setAenderungszeitNeu(
    								 java.util.Date aenderungszeitNeu) {
        m_AenderungszeitNeu = aenderungszeitNeu;
    }

    /**
     * @return Returns the alternativeId.
     */
    public Integer getAlternativeId() {
        return m_AlternativeId;
    }

    /**
     * @param alternativeId The alternativeId to set.
     */
    public void setAlternativeId(Integer alternativeId) {
        m_AlternativeId = alternativeId;
    }

    /**
     * @return Returns the bewertungstypId.
     */
    public Integer getBewertungstypId() {
        return m_BewertungstypId;
    }

    /**
     * @param bewertungstypId The bewertungstypId to set.
     */
    public void setBewertungstypId(Integer bewertungstypId) {
        m_BewertungstypId = bewertungstypId;
    }

    /**
     * @return Returns the katalogkriteriumId.
     */
    public Integer getKatalogkriteriumId() {
        return m_KatalogkriteriumId;
    }

    /**
     * @param katalogkriteriumId The katalogkriteriumId to set.
     */
    public void setKatalogkriteriumId(Integer katalogkriteriumId) {
        m_KatalogkriteriumId = katalogkriteriumId;
    }

    /**
     * @return Returns the notizId.
     */
    public Integer getNotizId() {
        return m_NotizId;
    }

    /**
     * @param notizId The notizId to set.
     */
    public void setNotizId(Integer notizId) {
        m_NotizId = notizId;
    }

    /**
     * @return Returns the id.
     */
    public Integer getProjektkriteriumId() {
        return m_ProjektkriteriumId;
    }

    /**
     * @param id The id to set.
     */
    public void setProjektkriteriumId(Integer id) {
        m_ProjektkriteriumId = id;
    }

    /**
     * @return Returns the rechenblattId.
     */
    public Integer getRechenblattId() {
        return m_RechenblattId;
    }

    /**
     * @param rechenblattId The rechenblattId to set.
     */
    public void setRechenblattId(Integer rechenblattId) {
        m_RechenblattId = rechenblattId;
    }

}
