/*
 * Read-only entry describing an existing alternative in lists: its number, name and the ID of its
 * version, on top of the ID and change time handed to InfoObjekt. Number and name must be non-null
 * at construction, while the version ID may be null. holenText returns the name.
 */
package de.pelberel.kbst.wibe.pv.modell;

import java.util.Date;

import org.eclipse.jface.util.Assert;

public class AlternativeIO
                extends
                de.pelberel.kbst.wibe.basis.InfoObjekt
{

    private Integer m_Nummer = null;

    private String m_Name = null;

    /**
     * Unlike number and name, this may be null because the constructor does not check it.
     */
    private Integer m_Version = null;


    public AlternativeIO(
                         Integer id,
                         Date aenderungszeit,
                         Integer nummer,
                         String name,
                         Integer version)
    {

        super( id, aenderungszeit );

        Assert.isNotNull( nummer, this.getClass() + ":nummer" );
        Assert.isNotNull( name, this.getClass() + ":name" );

        m_Nummer = nummer;
        m_Name = name;
        m_Version = version;
    }

    public Integer holenNummer()
    {
        return m_Nummer;
    }

    public String holenName()
    {
        return m_Name;
    }

    public Integer holenVersionID()
    {
        return m_Version;
    }

    /**
     * The text shown for this entry is the alternative's name.
     */
    public String holenText()
    {
        return holenName();
    }
}
