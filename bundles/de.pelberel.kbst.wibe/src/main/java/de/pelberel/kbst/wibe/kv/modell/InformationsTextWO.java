package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.util.Date;

/**
 * Wertobjekt für einen Informationstext.
 */

public class InformationsTextWO extends WertObjekt {

    /**
     * May stay null; both public constructors accept a null text.
     */
    private String m_Text = null;

    /**
     * Standardkonstruktor<br>
     * Wird von der Datenhaltung benutzt.
     */
    protected InformationsTextWO() {
        super();
    }

    /**
     * @see kopieren
     */
    protected InformationsTextWO kopieren(InformationsTextWO zielWO) {
        super.kopieren(zielWO);

        // Strings are immutable, so the copy can share the text reference.
        zielWO.m_Text = this.m_Text;

        return zielWO;
    }

    public Object clone() {
        // The protected constructor creates the target; kopieren then fills in the base fields and
        // the text.
        return kopieren(new InformationsTextWO());
    }

    /**
     * Konstruktor für die Erzeugung eines neuen InformationsTextWO.
     * 
     * @param text
     */
    public InformationsTextWO(String text) {
        super();
        m_Text = text;
    }

    /**
     * Konstruktor für die Initialisierung des WO mit id, Änderungszeit und Text
     * (z.B. aus der DB).
     * 
     * @param id die id des Textes in der Datenbank
     * @param aenderungszeit das Änderungsdatum des Textes.
     * @param text der Text.
     */
    public InformationsTextWO(Integer id,
            Date aenderungszeit,
            String text) {
        super(id, aenderungszeit);
        m_Text = text;
    }

    public String holenText() {
        return m_Text;
    }

    public void setzenText(String text) {
        m_Text = text;
    }

}
