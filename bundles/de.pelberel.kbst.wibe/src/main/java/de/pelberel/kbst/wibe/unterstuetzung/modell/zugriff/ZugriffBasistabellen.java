/*
 * Gets a new ID for a non-null name from the HibernateZugriff that each instance creates for
 * itself.
 */
package de.pelberel.kbst.wibe.unterstuetzung.modell.zugriff;

import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateZugriff;

import org.eclipse.jface.util.Assert;

public class ZugriffBasistabellen
{
    private HibernateZugriff hibernateZugriff = new HibernateZugriff();

    public ZugriffBasistabellen()
    {
    }

    public Integer erzeugenNeueObjektID(String name)
    {
        // A null name fails this assertion before holeNeueId is reached; the message is the class
        // followed by ":holenNeueObjektID:name".
        Assert.isNotNull(name, new StringBuffer().append(getClass()).append(":holenNeueObjektID:name")
                .toString());
        Integer id = hibernateZugriff.holeNeueId(name);
        return id;
    }
}
