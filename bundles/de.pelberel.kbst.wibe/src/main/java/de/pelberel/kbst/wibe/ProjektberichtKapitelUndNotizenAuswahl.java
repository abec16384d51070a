/*
 * Records which chapters and note sections a project report should contain. Every flag starts as
 * true, so a fresh instance selects everything. The setters store each flag independently, but the
 * queries for the three note sections and for calculation sheets combine their own flag with the
 * parent chapter's flag. A subordinate part therefore counts as chosen only while its chapter is.
 * hatNotizAuswahl builds on those combined queries to tell whether any notes are to be printed.
 */
package de.pelberel.kbst.wibe;

public class ProjektberichtKapitelUndNotizenAuswahl
{
    /**
     * The defaults of true mean that a caller who never calls a setter gets the full report with
     * all notes.
     */
    private boolean m_Kopf = true;
    private boolean m_KopfNotizen = true;

    private boolean m_Attribute = true;

    private boolean m_VersionAlternative = true;
    private boolean m_VersionAlternativeNotizen = true;

    private boolean m_Kennzahlen = true;

    private boolean m_Bewertungen = true;
    private boolean m_BewertungenNotizen = true;
    private boolean m_Rechenblaetter = true;


    public ProjektberichtKapitelUndNotizenAuswahl ()
    {
    }


    public void setzenKopfdaten (boolean wahr)
    {
        m_Kopf = wahr;
    }


    public void setzenKopfNotizen (boolean wahr)
    {
        m_KopfNotizen = wahr;
    }


    public void setzenAttribute (boolean wahr)
    {
        m_Attribute = wahr;
    }


    public void setzenVersionAlternative (boolean wahr)
    {
        m_VersionAlternative = wahr;
    }


    public void setzenVersionAlternativeNotizen (boolean wahr)
    {
        m_VersionAlternativeNotizen = wahr;
    }


    public void setzenKennzahlen (boolean wahr)
    {
        m_Kennzahlen = wahr;
    }


    public void setzenBewertungen (boolean wahr)
    {
        m_Bewertungen = wahr;
    }


    public void setzenBewertungenNotizen (boolean wahr)
    {
        m_BewertungenNotizen = wahr;
    }


    public void setzenRechenblaetter (boolean wahr)
    {
        m_Rechenblaetter = wahr;
    }


    public boolean istKopfdatenGewaehlt ()
    {
        return m_Kopf;
    }


    public boolean istKopfdatenNotizenGewaehlt ()
    {
        // Notes need the header chapter too: after setzenKopfdaten(false) this returns false even
        // if m_KopfNotizen is true. Enabling the header again restores the result, because
        // m_KopfNotizen was never cleared.
        if (m_Kopf && m_KopfNotizen)
        {
            return true;
        }
        return false;
    }


    public boolean istAttributeGewaehlt ()
    {
        return m_Attribute;
    }


    public boolean istVersionAlternativeGewaehlt ()
    {
        return m_VersionAlternative;
    }


    public boolean istVersionAlternativeNotizenGewaehlt ()
    {
        if (m_VersionAlternative && m_VersionAlternativeNotizen)
        {
            return true;
        }
        return false;
    }


    public boolean istKennzahlenGewaehlt ()
    {
        return m_Kennzahlen;
    }


    public boolean istBewertungenGewaehlt ()
    {
        return m_Bewertungen;
    }


    public boolean istBewertungenNotizenGewaehlt ()
    {
        if (m_Bewertungen && m_BewertungenNotizen)
        {
            return true;
        }
        return false;
    }


    /**
     * Gibt <code>true</code> zurück, wenn mindestens ein Kapitel angewählt wurde, das Notizen enthält.
     * 
     * @return <code>true</code>, wenn Notizen gedruckt werden sollen, sonst <code>false</code>.
     */
    public boolean hatNotizAuswahl ()
    {
        // Uses the combined queries rather than the raw note flags. With m_Kopf false and
        // m_KopfNotizen true, and the other two note queries false, the result is false.
        if (istKopfdatenNotizenGewaehlt ()
                || istVersionAlternativeNotizenGewaehlt ()
                || istBewertungenNotizenGewaehlt ())
        {
            return true;
        }
        return false;
    }


    /**
     * Gibt zurück, ob Rechenblätter gedruckt werden sollen.
     * 
     * @return <code>true</code>, wenn Rechenblätter gedruckt werden sollen.
     */
    public boolean istRechenblaetterGewaehlt ()
    {
        // Die Rechenblaetter sind dem Bewertungskapitel untergeordnet,
        // also nur dann gewählt, wenn Bewertungen gewählt wurden.
        if (m_Bewertungen && m_Rechenblaetter)
        {
            return true;
        }
        return false;
    }

}
