/*
 * Holds one output choice among printing, PDF and print preview as an int code, read back either
 * as the raw code or through the three yes/no queries. The choice starts as DRUCKEN and changes
 * only through setzenAuswahl.
 */
package de.pelberel.kbst.wibe;

public class DruckAuswahl
{

    public static final int DRUCKEN = 1;
    public static final int PDF = 2;
    public static final int DRUCKVORSCHAU = 3;

    private int m_Auswahl = DRUCKEN;


    public DruckAuswahl (int auswahl)
    {
        super ();
        setzenAuswahl (auswahl);
    }


    public DruckAuswahl ()
    {
        setzenAuswahl (DRUCKEN);
    }


    public void setzenAuswahl (int auswahl)
    {
        // Values other than 1, 2 or 3 are ignored and the previous choice stays, so new
        // DruckAuswahl(7) still reports istAuswahlDrucken() as true.
        if (auswahl == DRUCKEN || auswahl == PDF || auswahl == DRUCKVORSCHAU)
        {
            m_Auswahl = auswahl;
        }
    }


    public boolean istAuswahlDrucken ()
    {
        if (m_Auswahl == DRUCKEN)
        {
            return true;
        }
        return false;
    }


    public boolean istAuswahlPDF ()
    {
        if (m_Auswahl == PDF)
        {
            return true;
        }
        return false;
    }


    public boolean istAuswahlDruckVorschau ()
    {
        if (m_Auswahl == DRUCKVORSCHAU)
        {
            return true;
        }
        return false;
    }


    public int holenAuswahl ()
    {
        return m_Auswahl;
    }

}
