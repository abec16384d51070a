package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Persistenz-Objekt das eine Datenbankzeile des Richtwertes repräsentiert.
 */
public class RichtwertPO implements Persistable {

    /** PrimaryKey */
    private Integer m_RichtwertId = null;

    /** Fremdschlüssel auf Richtwerttabelle*/
    private Integer m_RichtwerttabelleId = null;

    /** Bezeichnung*/
    private String m_Bezeichnung = null;

    /** Änderungszeit */
    private java.util.Date m_AenderungszeitAlt = null;

    /** Änderungszeit neu*/
    private java.util.Date m_AenderungszeitNeu = null;

    /**
     * Konstruktor
     */
    public RichtwertPO() {
    }

    /**
     * Konstruktor
     *
     * @param richtwerttabelleId FK auf Richtwerttabelle
     * @param aenderungszeitAlt Änderungszeit
     * @param bezeichnung Bezeichnung
     * @param id PK
     * @param aenderungszeitNeu Änderungszeit
     */
    public RichtwertPO(Integer richtwerttabelleId,
                       java.util.Date aenderungszeitAlt,
                       String bezeichnung,
                       Integer id,
                       java.util.Date aenderungszeitNeu) {

        // The id must be non-null and greater than zero; the assert message carries the rejected
        // value for diagnosis. The new change time and the table key are also required. The
        // description and the old change time may be null.
        Assert.isTrue((id != null) && (id.intValue() > 0), this.getClass().toString()
        		+ ":id=" + id);
        Assert.isNotNull(aenderungszeitNeu, this.getClass().toString()
        		+ ":aenderungszeit");
        Assert.isNotNull
        (richtwerttabelleId, this.getClass().toString()
        		+ ":setzenAttribute:richtwerttabelleId");

        // Parameters arrive as table key, old time, description, id, new time. Callers must keep
        // this order, because both Date parameters have the same type and the compiler cannot
        // catch a swap.
        m_RichtwerttabelleId = richtwerttabelleId;
        m_Bezeichnung = bezeichnung;
        m_AenderungszeitAlt = aenderungszeitAlt;
        m_RichtwertId       = id;
        m_AenderungszeitNeu = aenderungszeitNeu;
    }

    /**
     * Liefert eine Map mit allen Attributen dieser POJO Klasse.
     *
     * @see Persistable#getProperties()
     *
     * @return Attribute des Objekts
     */
    public Map getProperties() {

        HashMap attributen = new HashMap();

        attributen.put("RICHTWERTID", m_RichtwertId);
        // The key is "RICHTWERTTABELLENID" with an "N", while the field and the getter use
        // "Richtwerttabelle". The reader of the map depends on this exact spelling.
        attributen.put("RICHTWERTTABELLENID", m_RichtwerttabelleId);

        attributen.put("BEZEICHNUNG", m_Bezeichnung);

        attributen.put
        ("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
        attributen.put
        ("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);

        return attributen;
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
    public void setAenderungszeitAlt
    (java.util.Date aenderungszeitAlt) {
        this.m_AenderungszeitAlt = aenderungszeitAlt;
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
    public void setAenderungszeitNeu
    (java.util.Date aenderungszeitNeu) {
        this.m_AenderungszeitNeu = aenderungszeitNeu;
    }
    /**
     * @return Returns the bezeichnung.
     */
    public String getBezeichnung() {
        return m_Bezeichnung;
    }
    /**
     * @param bezeichnung The bezeichnung to set.
     */
    public void setBezeichnung(String bezeichnung) {
        this.m_Bezeichnung = bezeichnung;
    }
    /**
     * @return Returns the id.
     */
    public Integer getRichtwertId() {
        return m_RichtwertId;
    }
    /**
     * @param id The id to set.
     */
    public void setRichtwertId(Integer id) {
        this.m_RichtwertId = id;
    }
    /**
     * @return Returns the richtwerttabelleId.
     */
    public Integer getRichtwerttabelleId() {
        return m_RichtwerttabelleId;
    }
    /**
     * @param richtwerttabelleId The richtwerttabelleId to set.
     */
    public void setRichtwerttabelleId(Integer richtwerttabelleId) {
        this.m_RichtwerttabelleId= richtwerttabelleId;
    }
}
