/*
 * Wraps one formula string. The no-argument constructor starts with an empty string, while the
 * other constructors and setzenFormel store the given value unchanged, null included; the
 * three-argument form also hands id and change time to WertObjekt.
 */
package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.util.Date;

public class FormelWO extends WertObjekt
{
    private String m_Formel = null;


    public FormelWO ()
    {
        m_Formel = "";
    }


    public FormelWO (String formel)
    {
        m_Formel = formel;
    }


    public FormelWO (Integer formelId, Date aenderungszeit, String formel)
    {
        super (formelId, aenderungszeit);
        m_Formel = formel;
    }


    public void setzenFormel (String formel)
    {
        m_Formel = formel;
    }


    public String holenFormel ()
    {
        return m_Formel;
    }

}
