/*
 * Describes one sheet row: a required row number, an optional label and its cells. The number is
 * checked for null once at construction and has no setter, so it stays fixed. Label and cells can
 * be replaced later, and setzenZellen substitutes an empty list for null.
 */
package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import org.eclipse.jface.util.Assert;

public class RechenblattzeileWO extends WertObjekt
{
    private Integer m_Zeilennummer = null;
    private String m_Bezeichnung = null;
    private RechenblattzelleWOListe m_Zellen = new RechenblattzelleWOListe ();


    public RechenblattzeileWO (Integer nummer, String bezeichnung)
    {
        super ();
        Assert.isNotNull (nummer, getClass () + ":nummer");
        m_Zeilennummer = nummer;
        m_Bezeichnung = bezeichnung;
    }


    /**
     * Runs the two-argument constructor first, so the null check on nummer happens before the
     * given cell list replaces the default empty one.
     */
    public RechenblattzeileWO (Integer nummer, String bezeichnung, RechenblattzelleWOListe zeLLen)
    {
        this (nummer, bezeichnung);
        m_Zellen = zeLLen;
    }


    /**
     * @return Holt die Zeilennummer.
     */
    public Integer holenNummer ()
    {
        return m_Zeilennummer;
    }


    /**
     * @return Holt die Zeilen-Bezeichnung.
     */
    public String holenBezeichnung ()
    {
        return m_Bezeichnung;
    }


    /**
     * @return Holt die Zellen der Zeile.
     */
    public RechenblattzelleWOListe holenZellen ()
    {
        return m_Zellen;
    }


    /**
     * @param bezeichnung
     *            Setzt die Zeilen-Bezeichnung.
     */
    public void setzenBezeichnung (String bezeichnung)
    {
        m_Bezeichnung = bezeichnung;
    }


    /**
     * @param liste
     *            Setzt die Zellen der zeile.
     */
    public void setzenZellen (RechenblattzelleWOListe liste)
    {
        if (liste == null)
        {
            m_Zellen = new RechenblattzelleWOListe ();
        }
        else
        {
            m_Zellen = liste;
        }
    }
}
