/*
 * Mutable value object for one alternative: name, number, lock flag and note ID, on top of the ID
 * and change time kept by WertObjekt. The protected no-argument constructor gives defaults (empty
 * name, no number, unlocked), while the public constructors require a number and a name. Only code
 * in this package can rename an alternative, because setzenName is package-private. kopieren
 * copies the superclass state and then these four fields into a target, and clone applies it to a
 * fresh instance.
 */
package de.pelberel.kbst.wibe.pv.modell;

import java.util.Date;

import org.eclipse.jface.util.Assert;

public class AlternativeWO
                extends
                de.pelberel.kbst.wibe.basis.WertObjekt
{

    private String m_Name = "";

    private Integer m_Nummer = null;

    /**
     * Starts as FALSE and setzenSperre rejects null, so istGesperrt's assertion holds for objects
     * built and changed through this class.
     */
    private Boolean m_IstGesperrt = Boolean.FALSE;

    private Integer m_NotizId = null;

    void setzenName(String name)
    {
        Assert.isNotNull( name, this.getClass() + ":setzenName:name" );

        m_Name = name;
    }

    protected AlternativeWO()
    {
    }

    /**
     * Returns the target it was given, so clone and subclasses can fill an instance of their own
     * type in one expression.
     */
    protected AlternativeWO kopieren(AlternativeWO ziel)
    {
        super.kopieren( ziel );
        
        ziel.m_Name = m_Name;
        ziel.m_Nummer = m_Nummer;
        ziel.m_IstGesperrt = m_IstGesperrt;
        ziel.m_NotizId = m_NotizId;
        return ziel;
    }

    public Object clone()
    {
        return kopieren((new AlternativeWO()));
    }

    public AlternativeWO(Integer nummer,
                         String name)
    {
        Assert.isNotNull( nummer, this.getClass() + ":nummer" );
        Assert.isNotNull( name, this.getClass() + ":name" );

        m_Nummer = nummer;
        m_Name = name;
    }

    public AlternativeWO(Integer id,
                         Date aenderungszeit,
                         Integer nummer,
                         String name)
    {
        super( id, aenderungszeit );

        Assert.isNotNull( nummer, this.getClass() + ":nummer" );
        Assert.isNotNull( name, this.getClass() + ":name" );

        m_Nummer = nummer;
        m_Name = name;
    }

    public Integer holenNummer()
    {
        return m_Nummer;
    }

    public String holenName()
    {
        return m_Name;
    }

    /**
     * Returns the primitive value, whereas holenSperre hands back the Boolean object unchanged.
     */
    public boolean istGesperrt()
    {
        Assert.isNotNull( m_IstGesperrt, this.getClass()+":istGesperrt:m_IstGesperrt" );
        return m_IstGesperrt.booleanValue();
    }
    
    public Boolean holenSperre()
    {
        return m_IstGesperrt;
    }

    public Integer holenNotizId()
    {
        return m_NotizId;
    }

    public void setzenNummer(Integer nummer)
    {
        Assert.isNotNull( nummer, this.getClass()+":setzenNummer:nummer" );
        m_Nummer = nummer;
    }

    public void setzenSperre(Boolean isSperre)
    {
        Assert.isNotNull( isSperre, this.getClass()+":setzenSperre:sperre" );
        m_IstGesperrt = isSperre;
    }

    /**
     * Unlike the other setters this accepts null, which removes the link to a note.
     */
    public void setzenNotizId(Integer notiz)
    {
        m_NotizId = notiz;
    }
}
