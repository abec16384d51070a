/*
 * Holds the rows of one calculation sheet in a RechenblattzeileWOListe that is never null: it
 * starts empty, and setzenZeilen replaces a null argument with a new empty list. holenZeilen hands
 * out the stored list itself, so rows added through it belong to the sheet.
 */
package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.util.Date;

public class RechenblattWO extends WertObjekt
{
    private RechenblattzeileWOListe m_Zeilen = new RechenblattzeileWOListe ();


    public RechenblattWO ()
    {
        super ();
    }


    public RechenblattWO (Integer id, Date aenderungszeit)
    {
        super (id, aenderungszeit);
    }


    /**
     * @return Holt die Zeilen des Rechenblatts.
     */
    public RechenblattzeileWOListe holenZeilen ()
    {
        return m_Zeilen;
    }


    /**
     * @param liste
     *            Setzt die Zeilen des Rechenblatts.
     */
    public void setzenZeilen (RechenblattzeileWOListe liste)
    {
        if (liste == null)
        {
            m_Zeilen = new RechenblattzeileWOListe ();
        }
        else
        {
            m_Zeilen = liste;
        }
    }

}
