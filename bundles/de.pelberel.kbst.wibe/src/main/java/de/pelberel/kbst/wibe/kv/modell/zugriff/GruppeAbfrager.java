/*
 * Builds statements that read one row of table GRUPPEN, either by group id or through the
 * KRITERIEN row of a given criterion, and turns such a row's property map into the matching group
 * object. Each constructor passes SQL text and a column list from SqlKonstanten to
 * DefaultSQLOperation, and stores its single query parameter in a DefaultPersistable.
 * erzeugenGruppeWO is static and needs only the keys it reads, which the SELECT lists of both
 * query classes in this package supply. Running the statement is left to the base class.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaereGruppeWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaereHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativeGruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import java.util.Date;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class GruppeAbfrager extends DefaultSQLOperation implements SqlKonstanten
{
    /**
     * Class object used only as the prefix of assertion messages in erzeugenGruppeWO. It is null
     * until the first call of erzeugenGruppeWO fills it through getGruppeAbfragerKlasse, because
     * each message is built before its check runs; after that it is reused.
     */
    static Class gruppeAbfragerKlasse;

    /**
     * Reads a group by primary key; the id is the only parameter, stored under GRUPPEID.
     */
    GruppeAbfrager(Integer gruppeId)
    {
        // AENDERUNGSZEIT is selected under the alias AENDERUNGSZEIT_ALT, the name erzeugenGruppeWO
        // reads as the group's stored change time.
        super("SELECT " +
            "GRUPPEID," +
            "KATALOGID," +
            "ISTHAUPTGRUPPE," +
            "BEWERTUNGSTYP," +
            "REIHENFOLGE," +
            "BEZEICHNUNG," +
            "INFORMATIONID," +
            "OBERGRUPPEID," +
            "KENNWERTNAME," +
            "KENNWERTBEZEICHNUNG," +
            "AENDERUNGSZEIT AENDERUNGSZEIT_ALT " +
            "FROM GRUPPEN " +
            "WHERE GRUPPEID = ?",
                SqlKonstanten.SELECT_GRUPPE_SPALTEN_PK);
        Persistable dp = new DefaultSQLOperation.DefaultPersistable();
        Map properties = dp.getProperties();
        properties.put("GRUPPEID", gruppeId);
        setPersistable(dp);
    }

    /**
     * Finds the group a criterion belongs to by joining KRITERIEN on GRUPPEID. Only the
     * criterion's id from holenID is bound, under KRITERIUMID, and a criterion without a matching
     * group gives no row.
     */
    GruppeAbfrager(KriteriumWO kriterium)
    {
        super("SELECT " +
            "g.GRUPPEID," +
            "g.KATALOGID," +
            "g.ISTHAUPTGRUPPE," +
            "g.BEWERTUNGSTYP," +
            "g.REIHENFOLGE," +
            "g.BEZEICHNUNG," +
            "g.INFORMATIONID," +
            "g.OBERGRUPPEID," +
            "g.KENNWERTNAME," +
            "g.KENNWERTBEZEICHNUNG," +
            "g.AENDERUNGSZEIT AENDERUNGSZEIT_ALT " +
            "FROM GRUPPEN g,KRITERIEN k " +
            "WHERE g.GRUPPEID = k.GRUPPEID " +
            "AND k.KRITERIUMID = ?",
                SqlKonstanten.SELECT_KRITERIUM_GRUPPE_SPALTEN);
        Persistable dp = new DefaultSQLOperation.DefaultPersistable();
        Map properties = dp.getProperties();
        properties.put("KRITERIUMID", kriterium.holenID());
        setPersistable(dp);
    }

    /**
     * Picks the group class from two values. A monetary BEWERTUNGSTYP with ISTHAUPTGRUPPE true
     * builds a MonetaereHauptgruppeWO, and with false a MonetaereGruppeWO; a qualitative type
     * gives the two qualitative classes in the same way. Id, change time and REIHENFOLGE go to
     * every constructor, and BEZEICHNUNG is set afterwards on any kind.
     */
    static GruppeWO erzeugenGruppeWO(Persistable p)
    {
        GruppeWO gruppe = null;

        Map eigenschaften = p.getProperties();

        Integer bewertungstyp = (Integer) eigenschaften.get("BEWERTUNGSTYP");

        // Both values must be present before branching; a null here fails the assertion instead of
        // causing a NullPointerException at equals further down.
        Assert.isNotNull(bewertungstyp, new StringBuffer().append(gruppeAbfragerKlasse == null
                ? (gruppeAbfragerKlasse = getGruppeAbfragerKlasse()) : gruppeAbfragerKlasse).append(":bewertungstyp")
                .toString());

        Boolean istHauptgruppe = (Boolean) eigenschaften.get("ISTHAUPTGRUPPE");

        Assert.isNotNull(istHauptgruppe, new StringBuffer().append(
                gruppeAbfragerKlasse == null ? (gruppeAbfragerKlasse = getGruppeAbfragerKlasse()) : gruppeAbfragerKlasse).append(
                ":istHauptgruppe").toString());

        // Monetary is tested first, so a type for which both tests held would give a monetary
        // group.
        if (FachlicheUnterstuetzung.istMonetaer(bewertungstyp))
        {
            if (istHauptgruppe.equals(Boolean.TRUE))
            {
                MonetaereHauptgruppeWO mhg;

                gruppe = mhg = new MonetaereHauptgruppeWO((Integer) eigenschaften.get("GRUPPEID"), (Date) eigenschaften.get("AENDERUNGSZEIT_ALT"),
                        (Integer) eigenschaften.get("REIHENFOLGE"));
            }
            else
            {
                MonetaereGruppeWO mg;

                gruppe = mg = new MonetaereGruppeWO((Integer) eigenschaften.get("GRUPPEID"), (Date) eigenschaften.get("AENDERUNGSZEIT_ALT"),
                        (Integer) eigenschaften.get("REIHENFOLGE"));
            }
        }
        else
        {
            if (FachlicheUnterstuetzung.istQualitativ(bewertungstyp))
            {
                if (istHauptgruppe.equals(Boolean.TRUE))
                {
                    QualitativeHauptgruppeWO qhg;

                    gruppe = qhg = new QualitativeHauptgruppeWO((Integer) eigenschaften.get("GRUPPEID"), (Date) eigenschaften.get("AENDERUNGSZEIT_ALT"),
                            (Integer) eigenschaften.get("REIHENFOLGE"));
                    // Only qualitative main groups take the key figure name and label; the other
                    // kinds ignore KENNWERTNAME and KENNWERTBEZEICHNUNG even when the row has
                    // them.
                    qhg.setzenKennwertname((String) eigenschaften.get("KENNWERTNAME"));
                    qhg.setzenKennwertbezeichnung((String) eigenschaften.get("KENNWERTBEZEICHNUNG"));
                }
                else
                {
                    QualitativeGruppeWO qg;

                    gruppe = qg = new QualitativeGruppeWO((Integer) eigenschaften.get("GRUPPEID"), (Date) eigenschaften.get("AENDERUNGSZEIT_ALT"),
                            (Integer) eigenschaften.get("REIHENFOLGE"));
                }
            }
        }

        // A type that is neither monetary nor qualitative leaves gruppe null and fails this
        // assertion.
        Assert.isNotNull(gruppe, new StringBuffer().append(
                gruppeAbfragerKlasse == null ? (gruppeAbfragerKlasse = getGruppeAbfragerKlasse()) : gruppeAbfragerKlasse).append(":gruppe").toString());

        gruppe.setzenBezeichnung((String) eigenschaften.get("BEZEICHNUNG"));

        return gruppe;
    }

    /**
     * Loads this class by its full name; a ClassNotFoundException is rethrown as the unchecked
     * NoClassDefFoundError, so callers need no throws clause.
     */
    private static Class getGruppeAbfragerKlasse()
    {
        try
        {
            return Class.forName("de.pelberel.kbst.wibe.kv.modell.zugriff.GruppeAbfrager");
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
