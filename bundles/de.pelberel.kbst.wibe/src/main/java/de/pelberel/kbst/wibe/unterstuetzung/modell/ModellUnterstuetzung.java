/*
 * Hands out new object IDs by name through a ZugriffBasistabellen, which asks
 * HibernateZugriff.holeNeueId; the constructor creates that access object once and every later
 * call reuses it.
 */
package de.pelberel.kbst.wibe.unterstuetzung.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.modell.zugriff.ZugriffBasistabellen;

public class ModellUnterstuetzung
{
    private ZugriffBasistabellen m_ZugriffBasis = null;

    public ModellUnterstuetzung() throws DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
        super();
        m_ZugriffBasis = new ZugriffBasistabellen();
    }

    public Integer erzeugenNeueObjektID(String name)
    {
        // The ID comes back from the access layer unchanged, and a null name is rejected there.
        Integer id = m_ZugriffBasis.erzeugenNeueObjektID(name);
        return id;
    }
}
