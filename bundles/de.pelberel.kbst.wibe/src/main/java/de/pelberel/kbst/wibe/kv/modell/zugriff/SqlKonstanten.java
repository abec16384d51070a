/*
 * Defines the SQL text for reading and writing guide-value tables, their values and yearly
 * amounts, and catalogs with their groups, criteria, option texts and information parts. Each
 * statement is built by concatenation from shared table and column name constants. Each statement
 * with placeholders is paired with a String array that names, left to right, what each ? receives.
 * Every SELECT returns AENDERUNGSZEIT under the alias AENDERUNGSZEIT_ALT. Each UPDATE and each
 * DELETE by primary key repeats that name in its WHERE clause, so a row only changes while its
 * timestamp still equals the value read. Shared column lists keep SELECT result order and INSERT
 * value order the same.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

/**
 * There is no public modifier, so only classes in this package see these constants. As interface
 * fields they are implicitly static and final. Because they concatenate only constant strings, the
 * String values are compile-time constants.
 */
interface SqlKonstanten
{
    // Tabellen

    public static final String RICHTWERTTABELLEN    = "RICHTWERTTABELLEN";
    public static final String RICHTWERTE           = "RICHTWERTE";
    public static final String RICHTWERTBETRAEGE    = "RICHTWERTBETRAEGE";

    public static final String KATALOGE             = "KATALOGE";
    public static final String GRUPPEN              = "GRUPPEN";
    public static final String KRITERIEN            = "KRITERIEN";
    public static final String OPTIONSTEXTE         = "OPTIONSTEXTE";
    public static final String INFORMATIONEN        = "INFORMATIONEN";
    
    public static final String INFORMATIONSTEILE    = "INFORMATIONSTEILE";
    
    // Spaltennamen
    
    public static final String RICHTWERTTABELLENID        = "RICHTWERTTABELLENID";
    public static final String RICHTWERTID                = "RICHTWERTID";
    public static final String STARTJAHR                  = "STARTJAHR";
    public static final String ENDJAHR                    = "ENDJAHR";
    
    public static final String RICHTWERTBETRAGSID         = "RICHTWERTBETRAGSID";
    public static final String JAHR                       = "JAHR";
    public static final String BETRAGHW                   = "BETRAGHW";
    public static final String BETRAGNH                   = "BETRAGNH";
    
    public static final String KATALOGID                  = "KATALOGID";
    public static final String NAME                       = "NAME";
    public static final String BEZEICHNUNG                = "BEZEICHNUNG";
    public static final String AUTOR                      = "AUTOR";
    public static final String KOMMENTAR                  = "KOMMENTAR";
    public static final String KAPITALWERTNAME            = "KAPITALWERTNAME";
    public static final String KAPITALWERTBEZEICHNUNG     = "KAPITALWERTBEZEICHNUNG";

    /**
     * The Java name puts HW after NAME, but the column string puts it before, so the SQL uses
     * TEILKAPITALWERTHWNAME. The same swap holds for the three constants below.
     */
    public static final String TEILKAPITALWERTNAMEHW      = "TEILKAPITALWERTHWNAME";
    public static final String TEILKAPITALWERTBEZEICHNUNGHW = "TEILKAPITALWERTHWBEZEICHNUNG";
    public static final String TEILKAPITALWERTNAMENH      = "TEILKAPITALWERTNHNAME";
    public static final String TEILKAPITALWERTBEZEICHNUNGNH = "TEILKAPITALWERTNHBEZEICHNUNG";

    public static final String RISIKONAME                 = "RISIKONAME";
    public static final String RISIKOBEZEICHNUNG          = "RISIKOBEZEICHNUNG";
    
    public static final String GRUPPEID                   = "GRUPPEID";
    public static final String ISTHAUPTGRUPPE             = "ISTHAUPTGRUPPE";
    public static final String OBERGRUPPEID               = "OBERGRUPPEID";
    public static final String BEWERTUNGSTYP              = "BEWERTUNGSTYP";
    /**
     * The constant is called INDEX, but the column it names is REIHENFOLGE. Every ORDER BY and SET
     * built from INDEX below therefore uses REIHENFOLGE.
     */
    public static final String INDEX                      = "REIHENFOLGE";
    
    public static final String INFORMATIONID              = "INFORMATIONID";
    
    public static final String KENNWERTNAME               = "KENNWERTNAME";
    public static final String KENNWERTBEZEICHNUNG        = "KENNWERTBEZEICHNUNG";
    
    public static final String KRITERIUMID                = "KRITERIUMID";
    public static final String ISTKOSTENKRITERIUM         = "ISTKOSTENKRITERIUM";
    public static final String GEWICHT                    = "GEWICHT";
    public static final String OPTIONSTEXTID              = "OPTIONSTEXTID";
    public static final String FAKTOR                     = "FAKTOR";
    
    public static final String INFORMATIONSTEILID         = "INFORMATIONSTEILID";
    public static final String NUMMER                     = "NUMMER";
    public static final String TEXT                       = "TEXT";
    
    // vorbereitete statements
    
    // Richtwerttabellen

    public static final String RICHTWERTTABELLEN_SPALTEN_LISTE = NAME + "," + STARTJAHR
        + "," + ENDJAHR;
    /**
     * Holds one ? per column of RICHTWERTTABELLEN_SPALTEN_LISTE, three in all, so adding a column
     * there needs one more ? here.
     */
    public static final String RICHTWERTTABELLEN_SPALTEN_PLATZHALTER = "?,?,?";

    public static final String RICHTWERTE_SPALTEN_LISTE = RICHTWERTTABELLENID + ","
        + BEZEICHNUNG;
    public static final String RICHTWERTE_SPALTEN_PLATZHALTER = "?,?";

    public static final String RICHTWERTBETRAEGE_SPALTEN_LISTE = RICHTWERTTABELLENID + ","
        + RICHTWERTID + "," + JAHR + "," + BETRAGHW
        + "," + BETRAGNH;
    /**
     * Holds five placeholders, matching the five columns of RICHTWERTBETRAEGE_SPALTEN_LISTE.
     */
    public static final String RICHTWERTBETREAGE_SPALTEN_PLATZHALTER = "?,?,?,?,?";

    // Kataloge

    public static final String KATALOG_SPALTEN_LISTE = NAME + "," + BEZEICHNUNG
        + "," + AUTOR + "," + KOMMENTAR + ","
        + KAPITALWERTNAME + "," + KAPITALWERTBEZEICHNUNG + ","
        + TEILKAPITALWERTNAMEHW + "," + TEILKAPITALWERTBEZEICHNUNGHW
        + "," + TEILKAPITALWERTNAMENH + ","
        + TEILKAPITALWERTBEZEICHNUNGNH + "," + RISIKONAME + ","
        + RISIKOBEZEICHNUNG;
    /**
     * Holds twelve placeholders, one per column of KATALOG_SPALTEN_LISTE. A new catalog column
     * means extending both strings.
     */
    public static final String KATALOG_SPALTEN_PLATZHALTER = "?,?,?,?,?,?,?,?,?,?,?,?";

    /**
     * This order fixes the result columns of SELECT_GRUPPEN and the values of INSERT_GRUPPE.
     * SELECT_KRITERIUM_GRUPPE writes the same order out by hand with a g. prefix, so a change here
     * must be mirrored there.
     */
    public static final String GRUPPE_SPALTEN_LISTE = KATALOGID + "," + ISTHAUPTGRUPPE
        + "," + BEWERTUNGSTYP + "," + INDEX + ","
        + BEZEICHNUNG + "," + INFORMATIONID + "," + OBERGRUPPEID
        + "," + KENNWERTNAME + "," + KENNWERTBEZEICHNUNG;
    /**
     * Holds nine placeholders for the nine columns of GRUPPE_SPALTEN_LISTE.
     */
    public static final String GRUPPE_SPALTEN_PLATZHALTER = "?,?,?,?,?,?,?,?,?";

    /**
     * Each criterion row carries its catalog, its group and, through RICHTWERTTABELLENID, a
     * reference to a guide-value table.
     */
    public static final String KRITERIUM_SPALTEN_LISTE = KATALOGID + "," + GRUPPEID
        + "," + BEWERTUNGSTYP + "," + ISTKOSTENKRITERIUM
        + "," + INDEX + "," + BEZEICHNUNG + ","
        + INFORMATIONID + "," + GEWICHT + "," + RICHTWERTTABELLENID;
    /**
     * Holds nine placeholders, matching KRITERIUM_SPALTEN_LISTE.
     */
    public static final String KRITERIUM_SPALTEN_PLATZHALTER = "?,?,?,?,?,?,?,?,?";

    public static final String OPTIONSTEXT_SPALTEN_LISTE = KRITERIUMID + "," + FAKTOR
        + "," + BEZEICHNUNG;
    public static final String OPTIONSTEXT_SPALTEN_PLATZHALTER = "?,?,?";

    public static final String INFORMATIONSTEILE_SPALTEN_LISTE = INFORMATIONID + "," + NUMMER
        + "," + TEXT;
    public static final String INFORMATIONSTEILE_SPALTEN_PLATZHALTER = "?,?,?";

    // Richtwerttabellen

    public static final String SELECT_RICHTWERTTABELLEN = "SELECT " + RICHTWERTTABELLENID + ","
        + RICHTWERTTABELLEN_SPALTEN_LISTE + ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM " + RICHTWERTTABELLEN;
    /**
     * Takes no parameters, so no name array goes with it. Rows come back sorted by NAME.
     */
    public static final String SELECT_ALLE_RICHTWERTTABELLEN = SELECT_RICHTWERTTABELLEN + " ORDER BY " + NAME;
    public static final String SELECT_RICHTWERTTABELLE_PK = SELECT_RICHTWERTTABELLEN + " WHERE " + RICHTWERTTABELLENID
        + " = ?";
    public static final String[] SELECT_RICHTWERTTABELLE_SPALTEN_PK = { RICHTWERTTABELLENID };
    /**
     * Looks a table up by NAME instead of by ID. The array below names its single placeholder.
     */
    public static final String SELECT_RICHTWERTTABELLE_AK = SELECT_RICHTWERTTABELLEN + " WHERE " + NAME + " = ?";
    public static final String[] SELECT_RICHTWERTTABELLE_SPALTEN_AK = { NAME };

    /**
     * Takes five values: the ID, the three list columns and the timestamp. The ID is bound as a
     * parameter like any other column.
     */
    public static final String INSERT_RICHTWERTTABELLE = "INSERT INTO " + RICHTWERTTABELLEN + "(" + RICHTWERTTABELLENID
        + "," + RICHTWERTTABELLEN_SPALTEN_LISTE + ",AENDERUNGSZEIT) VALUES(?,?,?,?,?)";
    /**
     * AENDERUNGSZEIT_NEU marks the timestamp being written, as opposed to AENDERUNGSZEIT_ALT,
     * which is the value a SELECT returned.
     */
    public static final String[] INSERT_RICHTWERTTABELLE_SPALTEN = { RICHTWERTTABELLENID, NAME, STARTJAHR, ENDJAHR,
        "AENDERUNGSZEIT_NEU" };
    /**
     * Sets the years and a new timestamp but not NAME, and matches only while AENDERUNGSZEIT is
     * unchanged. Example: a row is read with timestamp T1, another writer stores T2, and this
     * update bound with T1 as the old value then affects zero rows.
     */
    public static final String UPDATE_RICHTWERTTABELLE = "UPDATE " + RICHTWERTTABELLEN + " SET " + STARTJAHR + " = ?,"
        + ENDJAHR + " = ?,AENDERUNGSZEIT = ? WHERE " + RICHTWERTTABELLENID + " = ? AND AENDERUNGSZEIT = ?";
    /**
     * The names follow the five ? from left to right: STARTJAHR, ENDJAHR, new timestamp, then ID
     * and old timestamp for the WHERE clause.
     */
    public static final String[] UPDATE_RICHTWERTTABELLE_SPALTEN = { STARTJAHR, ENDJAHR,
        "AENDERUNGSZEIT_NEU", RICHTWERTTABELLENID, "AENDERUNGSZEIT_ALT" };
    /**
     * Carries the same timestamp condition as the update, so it deletes nothing if the row changed
     * after it was read.
     */
    public static final String DELETE_RICHTWERTTABELLE = "DELETE FROM " + RICHTWERTTABELLEN + " WHERE "
        + RICHTWERTTABELLENID + " = ? AND AENDERUNGSZEIT = ?";
    public static final String[] DELETE_RICHTWERTTABELLE_SPALTEN = { RICHTWERTTABELLENID,
        "AENDERUNGSZEIT_ALT" };

    // Richtwerte

    public static final String SELECT_RICHTWERTE = "SELECT " + RICHTWERTID + "," + RICHTWERTE_SPALTEN_LISTE
        + ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM " + RICHTWERTE;
    /**
     * Fetches every value of one guide-value table. It has no ORDER BY, so row order is up to the
     * database.
     */
    public static final String SELECT_RICHTWERTTABELLE_RICHTWERTE = SELECT_RICHTWERTE + " WHERE "
        + RICHTWERTTABELLENID + " = ?";
    public static final String[] SELECT_RICHTWERTTABELLE_RICHTWERTE_SPALTEN = { RICHTWERTTABELLENID };

    /**
     * Takes four values: the value ID, the table ID, the description and the new timestamp.
     */
    public static final String INSERT_RICHTWERT = "INSERT INTO " + RICHTWERTE + "(" + RICHTWERTID
        + "," + RICHTWERTE_SPALTEN_LISTE + ",AENDERUNGSZEIT) VALUES(?,?,?,?)";
    public static final String[] INSERT_RICHTWERT_SPALTEN = { RICHTWERTID, RICHTWERTTABELLENID, BEZEICHNUNG,
        "AENDERUNGSZEIT_NEU" };
    /**
     * Removes all values of a table at once, keyed by table ID and with no timestamp check.
     */
    public static final String DELETE_RICHTWERTE = "DELETE FROM " + RICHTWERTE + " WHERE " + RICHTWERTTABELLENID
        + " = ?";
    public static final String[] DELETE_RICHTWERTE_SPALTEN = { RICHTWERTTABELLENID };

    // Richtwertbeträge

    public static final String SELECT_RICHTWERTBETRAEGE = "SELECT " + RICHTWERTBETRAGSID + ","
        + RICHTWERTBETRAEGE_SPALTEN_LISTE + ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM " + RICHTWERTBETRAEGE;
    /**
     * Fetches the yearly amounts of one guide value, unordered.
     */
    public static final String SELECT_RICHTWERT_RICHTWERTBETRAEGE = SELECT_RICHTWERTBETRAEGE + " WHERE " + RICHTWERTID
        + " = ?";
    public static final String[] SELECT_RICHTWERT_RICHTWERTBETRAEGE_SPALTEN = { RICHTWERTID };

    /**
     * Takes seven placeholders: the amount ID, the five list columns and the timestamp.
     */
    public static final String INSERT_RICHTWERTBETRAG = "INSERT INTO " + RICHTWERTBETRAEGE + "(" + RICHTWERTBETRAGSID
        + "," + RICHTWERTBETRAEGE_SPALTEN_LISTE + ",AENDERUNGSZEIT) VALUES(?,?,?,?,?,?,?)";
    public static final String[] INSERT_RICHTWERTBETRAG_SPALTEN = { RICHTWERTBETRAGSID, RICHTWERTTABELLENID, RICHTWERTID,
        JAHR, BETRAGHW, BETRAGNH, "AENDERUNGSZEIT_NEU" };
    /**
     * Keyed by RICHTWERTTABELLENID rather than RICHTWERTID, so it removes the amounts of every
     * value in the table in one statement. This works because INSERT_RICHTWERTBETRAG stores the
     * table ID on each amount row.
     */
    public static final String DELETE_RICHTWERTBETRAEGE = "DELETE FROM " + RICHTWERTBETRAEGE + " WHERE "
        + RICHTWERTTABELLENID + " = ?";
    public static final String[] DELETE_RICHTWERTBETRAEGE_SPALTEN = { RICHTWERTTABELLENID };

    // Kataloge

    public static final String SELECT_KATALOGE = "SELECT " + KATALOGID + "," + KATALOG_SPALTEN_LISTE
        + ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM " + KATALOGE;
    /**
     * Takes no parameters and returns all catalogs sorted by NAME.
     */
    public static final String SELECT_ALLE_KATALOGE = SELECT_KATALOGE + " ORDER BY " + NAME;
    public static final String SELECT_KATALOG_PK = SELECT_KATALOGE + " WHERE " + KATALOGID + " = ?";
    public static final String[] SELECT_KATALOG_SPALTEN_PK = { KATALOGID };
    /**
     * Looks a catalog up by NAME, the second lookup key next to KATALOGID.
     */
    public static final String SELECT_KATALOG_AK = SELECT_KATALOGE + " WHERE " + NAME + " = ?";
    public static final String[] SELECT_KATALOG_SPALTEN_AK = { NAME };

    /**
     * Takes fourteen placeholders: KATALOGID, the twelve list columns and the timestamp.
     */
    public static final String INSERT_KATALOG = "INSERT INTO " + KATALOGE + "(" + KATALOGID + ","
        + KATALOG_SPALTEN_LISTE + ",AENDERUNGSZEIT) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    public static final String[] INSERT_KATALOG_SPALTEN = { KATALOGID, NAME, BEZEICHNUNG, AUTOR, KOMMENTAR,
        KAPITALWERTNAME, KAPITALWERTBEZEICHNUNG, TEILKAPITALWERTNAMEHW, TEILKAPITALWERTBEZEICHNUNGHW,
        TEILKAPITALWERTNAMENH, TEILKAPITALWERTBEZEICHNUNGNH, RISIKONAME, RISIKOBEZEICHNUNG,
        "AENDERUNGSZEIT_NEU" };
    /**
     * Changes the eleven descriptive columns and the timestamp. NAME, which SELECT_KATALOG_AK uses
     * as a lookup key, is not among them.
     */
    public static final String UPDATE_KATALOG = "UPDATE " + KATALOGE + " SET " + BEZEICHNUNG + " = ?," + AUTOR
        + " = ?," + KOMMENTAR + " = ?," + KAPITALWERTNAME + " = ?," + KAPITALWERTBEZEICHNUNG + " = ?,"
        + TEILKAPITALWERTNAMEHW + " = ?," + TEILKAPITALWERTBEZEICHNUNGHW + " = ?," + TEILKAPITALWERTNAMENH
        + " = ?," + TEILKAPITALWERTBEZEICHNUNGNH + " = ?," + RISIKONAME + " = ?," + RISIKOBEZEICHNUNG + " = ?,"
        + "AENDERUNGSZEIT = ? WHERE " + KATALOGID + " = ? AND AENDERUNGSZEIT = ?";
    /**
     * Gives fourteen names for fourteen ?: the eleven SET columns and the new timestamp, then
     * KATALOGID and the old timestamp for the WHERE clause.
     */
    public static final String[] UPDATE_KATALOG_SPALTEN = { BEZEICHNUNG, AUTOR, KOMMENTAR, KAPITALWERTNAME,
        KAPITALWERTBEZEICHNUNG, TEILKAPITALWERTNAMEHW, TEILKAPITALWERTBEZEICHNUNGHW, TEILKAPITALWERTNAMENH,
        TEILKAPITALWERTBEZEICHNUNGNH, RISIKONAME, RISIKOBEZEICHNUNG, "AENDERUNGSZEIT_NEU", KATALOGID,
        "AENDERUNGSZEIT_ALT" };
    public static final String DELETE_KATALOG = "DELETE FROM " + KATALOGE + " WHERE " + KATALOGID
        + " = ? AND AENDERUNGSZEIT = ?";
    public static final String[] DELETE_KATALOG_SPALTEN = { KATALOGID, "AENDERUNGSZEIT_ALT" };

    // Gruppen

    public static final String SELECT_GRUPPEN = "SELECT " + GRUPPEID + "," + GRUPPE_SPALTEN_LISTE
        + ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM " + GRUPPEN;
    public static final String SELECT_GRUPPE_PK = SELECT_GRUPPEN + " WHERE " + GRUPPEID + " = ?";
    public static final String[] SELECT_GRUPPE_SPALTEN_PK = { GRUPPEID };
    /**
     * ISTHAUPTGRUPPE is bound as the second parameter, so the value passed decides which of a
     * catalog's groups come back. Results follow REIHENFOLGE.
     */
    public static final String SELECT_KATALOG_HAUPTGRUPPEN = SELECT_GRUPPEN + " WHERE " + KATALOGID
        + " = ? AND " + ISTHAUPTGRUPPE + " = ? ORDER BY " + INDEX;
    public static final String[] SELECT_KATALOG_HAUPTGRUPPEN_SPALTEN = { KATALOGID, ISTHAUPTGRUPPE };
    /**
     * Fetches the direct children of one group through OBERGRUPPEID, in REIHENFOLGE order. Deeper
     * levels need one call per parent.
     */
    public static final String SELECT_GRUPPE_UNTERGRUPPEN = SELECT_GRUPPEN + " WHERE " + OBERGRUPPEID
        + " = ? ORDER BY " + INDEX;
    public static final String[] SELECT_GRUPPE_UNTERGRUPPEN_SPALTEN = { OBERGRUPPEID };
    /**
     * Finds the group that holds a given criterion by joining GRUPPEN and KRITERIEN on GRUPPEID.
     * The g. prefix is needed because both tables have columns named GRUPPEID, KATALOGID,
     * BEWERTUNGSTYP, REIHENFOLGE, BEZEICHNUNG and INFORMATIONID. The column order matches
     * SELECT_GRUPPEN.
     */
    public static final String SELECT_KRITERIUM_GRUPPE = "SELECT g." + GRUPPEID + ",g." + KATALOGID + ",g."
        + ISTHAUPTGRUPPE + ",g." + BEWERTUNGSTYP + ",g." + INDEX + ",g." + BEZEICHNUNG + ",g." + INFORMATIONID
        + ",g." + OBERGRUPPEID + ",g." + KENNWERTNAME + ",g." + KENNWERTBEZEICHNUNG
        + ",g.AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM " + GRUPPEN + " g," + KRITERIEN + " k WHERE g." + GRUPPEID + " = k."
        + GRUPPEID + " AND k." + KRITERIUMID + " = ?";
    public static final String[] SELECT_KRITERIUM_GRUPPE_SPALTEN = { KRITERIUMID };

    /**
     * Takes eleven placeholders: GRUPPEID, the nine list columns and the timestamp.
     */
    public static final String INSERT_GRUPPE = "INSERT INTO " + GRUPPEN + "(" + GRUPPEID + ","
        + GRUPPE_SPALTEN_LISTE + ",AENDERUNGSZEIT) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    public static final String[] INSERT_GRUPPE_SPALTEN = { GRUPPEID, KATALOGID, ISTHAUPTGRUPPE, BEWERTUNGSTYP,
        INDEX, BEZEICHNUNG, INFORMATIONID, OBERGRUPPEID, KENNWERTNAME, KENNWERTBEZEICHNUNG,
        "AENDERUNGSZEIT_NEU" };
    /**
     * Keeps KATALOGID, ISTHAUPTGRUPPE and BEWERTUNGSTYP, but can move a group under another parent
     * by changing OBERGRUPPEID. It has nine placeholders in total.
     */
    public static final String UPDATE_GRUPPE = "UPDATE " + GRUPPEN + " SET " + INDEX + " = ?," + BEZEICHNUNG
        + " = ?," + INFORMATIONID + " = ?," + OBERGRUPPEID + " = ?," + KENNWERTNAME + " = ?,"
        + KENNWERTBEZEICHNUNG + " = ?,AENDERUNGSZEIT = ? WHERE " + GRUPPEID + " = ? AND AENDERUNGSZEIT = ?";
    public static final String[] UPDATE_GRUPPE_SPALTEN = { INDEX, BEZEICHNUNG, INFORMATIONID, OBERGRUPPEID,
        KENNWERTNAME, KENNWERTBEZEICHNUNG, "AENDERUNGSZEIT_NEU", GRUPPEID, "AENDERUNGSZEIT_ALT" };
    public static final String DELETE_GRUPPE = "DELETE FROM " + GRUPPEN + " WHERE " + GRUPPEID
        + " = ? AND AENDERUNGSZEIT = ?";
    public static final String[] DELETE_GRUPPE_SPALTEN = { GRUPPEID, "AENDERUNGSZEIT_ALT" };
    /**
     * Removes all groups of a catalog with no timestamp check.
     */
    public static final String DELETE_GRUPPEN = "DELETE FROM " + GRUPPEN + " WHERE " + KATALOGID + " = ?";
    public static final String[] DELETE_GRUPPEN_SPALTEN = { KATALOGID };

    // Kriterien

    public static final String SELECT_KRITERIEN = "SELECT " + KRITERIUMID + "," + KRITERIUM_SPALTEN_LISTE
        + ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM " + KRITERIEN;
    /**
     * SELECT_KRITERIEN has no WHERE clause, so its name array is empty.
     */
    public static final String[] SELECT_KRITERIEN_SPALTEN = new String[0];
    /**
     * Filters by group key.
     */
    public static final String SELECT_GRUPPE_KRITERIEN = SELECT_KRITERIEN + " WHERE " + GRUPPEID
        + " = ? ORDER BY " + INDEX;
    public static final String[] SELECT_GRUPPE_KRITERIEN_SPALTEN = { GRUPPEID };
    /**
     * Looks up a single criterion by its ID.
     */
    public static final String SELECT_KRITERIUM_PK = SELECT_KRITERIEN + " WHERE " + KRITERIUMID + " = ?";
    public static final String[] SELECT_KRITERIUM_SPALTEN_PK = { KRITERIUMID };

    /**
     * Takes eleven placeholders: KRITERIUMID, the nine list columns and the timestamp.
     */
    public static final String INSERT_KRITERIUM = "INSERT INTO " + KRITERIEN + "(" + KRITERIUMID + ","
        + KRITERIUM_SPALTEN_LISTE + ",AENDERUNGSZEIT) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    public static final String[] INSERT_KRITERIUM_SPALTEN = { KRITERIUMID, KATALOGID, GRUPPEID, BEWERTUNGSTYP,
        ISTKOSTENKRITERIUM, INDEX, BEZEICHNUNG, INFORMATIONID, GEWICHT, RICHTWERTTABELLENID,
        "AENDERUNGSZEIT_NEU" };
    /**
     * Can move a criterion to another group or guide-value table, but keeps KATALOGID and
     * BEWERTUNGSTYP. It has seven SET columns, the new timestamp, the ID and the old timestamp,
     * giving ten placeholders.
     */
    public static final String UPDATE_KRITERIUM = "UPDATE " + KRITERIEN + " SET " + GRUPPEID + " = ?,"
        + ISTKOSTENKRITERIUM + " = ?," + INDEX + " = ?," + BEZEICHNUNG + " = ?," + INFORMATIONID + " = ?,"
        + GEWICHT + " = ?," + RICHTWERTTABELLENID + " = ?,AENDERUNGSZEIT = ? WHERE " + KRITERIUMID
        + " = ? AND AENDERUNGSZEIT = ?";
    public static final String[] UPDATE_KRITERIUM_SPALTEN = { GRUPPEID, ISTKOSTENKRITERIUM, INDEX, BEZEICHNUNG,
        INFORMATIONID, GEWICHT, RICHTWERTTABELLENID, "AENDERUNGSZEIT_NEU", KRITERIUMID,
        "AENDERUNGSZEIT_ALT" };
    public static final String DELETE_KRITERIUM = "DELETE FROM " + KRITERIEN + " WHERE " + KRITERIUMID
        + " = ? AND AENDERUNGSZEIT = ?";
    public static final String[] DELETE_KRITERIUM_SPALTEN = { KRITERIUMID, "AENDERUNGSZEIT_ALT" };
    /**
     * Removes every criterion of a catalog at once, with no timestamp check.
     */
    public static final String DELETE_KRITERIEN = "DELETE FROM " + KRITERIEN + " WHERE " + KATALOGID + " = ?";
    public static final String[] DELETE_KRITERIEN_SPALTEN = { KATALOGID };

    // Optionstexte

    public static final String SELECT_OPTIONSTEXTE = "SELECT " + OPTIONSTEXTID + "," + OPTIONSTEXT_SPALTEN_LISTE
        + ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM " + OPTIONSTEXTE;
    /**
     * Returns the option texts of one criterion sorted by FAKTOR.
     */
    public static final String SELECT_KRITERIUM_OPTIONSTEXTE = SELECT_OPTIONSTEXTE + " WHERE " + KRITERIUMID
        + " = ? ORDER BY " + FAKTOR;
    public static final String[] SELECT_KRITERIUM_OPTIONSTEXTE_SPALTEN = { KRITERIUMID };
    public static final String SELECT_OPTIONSTEXT = SELECT_OPTIONSTEXTE + " WHERE " + OPTIONSTEXTID + " = ?";
    public static final String[] SELECT_OPTIONSTEXT_SPALTEN = { OPTIONSTEXTID };

    public static final String INSERT_OPTIONSTEXT = "INSERT INTO " + OPTIONSTEXTE + "(" + OPTIONSTEXTID
        + "," + OPTIONSTEXT_SPALTEN_LISTE + ",AENDERUNGSZEIT) VALUES(?,?,?,?,?)";
    public static final String[] INSERT_OPTIONSTEXT_SPALTEN = { OPTIONSTEXTID, KRITERIUMID, FAKTOR, BEZEICHNUNG,
        "AENDERUNGSZEIT_NEU" };
    /**
     * Only BEZEICHNUNG and the timestamp change. KRITERIUMID and FAKTOR stay as inserted.
     */
    public static final String UPDATE_OPTIONSTEXT = "UPDATE " + OPTIONSTEXTE + " SET " + BEZEICHNUNG + " = ?,"
        + "AENDERUNGSZEIT = ? WHERE " + OPTIONSTEXTID + " = ? AND AENDERUNGSZEIT = ?";
    public static final String[] UPDATE_OPTIONSTEXT_SPALTEN = { BEZEICHNUNG, "AENDERUNGSZEIT_NEU",
        OPTIONSTEXTID, "AENDERUNGSZEIT_ALT" };
    /**
     * Removes all option texts of one criterion, with no timestamp check.
     */
    public static final String DELETE_OPTIONSTEXTE = "DELETE FROM " + OPTIONSTEXTE + " WHERE " + KRITERIUMID
        + " = ?";
    public static final String[] DELETE_OPTIONSTEXTE_SPALTEN = { KRITERIUMID };
    /**
     * Finds the criteria of the catalog through a subquery on KRITERIEN. If DELETE_KRITERIEN runs
     * first for the same catalog, the subquery returns no IDs and the option texts stay.
     */
    public static final String DELETE_OPTIONSTEXTE_KATALOG = "DELETE FROM " + OPTIONSTEXTE + " WHERE " + KRITERIUMID
        + " IN (SELECT " + KRITERIUMID + " FROM " + KRITERIEN + " WHERE " + KATALOGID + " = ?)";
    public static final String[] DELETE_OPTIONSTEXTE_KATALOG_SPALTEN = { KATALOGID };

    // Informationsteile

    public static final String SELECT_INFORMATIONSTEILE = "SELECT " + INFORMATIONSTEILID + ","
        + INFORMATIONSTEILE_SPALTEN_LISTE + ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM "
        + INFORMATIONSTEILE + " WHERE " + INFORMATIONID + " = ? ORDER BY " + NUMMER;
    /**
     * SELECT_INFORMATIONSTEILE already contains its WHERE clause, unlike the other base SELECTs,
     * so it always reads the parts of one INFORMATIONID, sorted by NUMMER.
     */
    public static final String[] SELECT_INFORMATIONSTEILE_SPALTEN = { INFORMATIONID };

    /**
     * Takes five placeholders: the part ID, the three list columns and the timestamp.
     */
    public static final String INSERT_INFORMATIONSTEIL = "INSERT INTO " + INFORMATIONSTEILE + "("
        + INFORMATIONSTEILID + "," + INFORMATIONSTEILE_SPALTEN_LISTE
        + ",AENDERUNGSZEIT) VALUES (?,?,?,?,?)";
    public static final String[] INSERT_INFORMATIONSTEIL_SPALTEN = { INFORMATIONSTEILID, INFORMATIONID, NUMMER,
        TEXT, "AENDERUNGSZEIT_NEU" };
    /**
     * Removes every part of one information entry, with no timestamp check.
     */
    public static final String DELETE_INFORMATIONSTEILE = "DELETE FROM " + INFORMATIONSTEILE + " WHERE "
        + INFORMATIONID + " = ?";
    public static final String[] DELETE_INFORMATIONSTEILE_SPALTEN = { INFORMATIONID };
    /**
     * Deletes from INFORMATIONSTEILE the parts whose INFORMATIONID is used by any group or
     * criterion of the catalog. Both subqueries read GRUPPEN and KRITERIEN, so this must run
     * before DELETE_GRUPPEN and DELETE_KRITERIEN for the same catalog, or it matches nothing.
     */
    public static final String DELETE_INFORMATIONEN = "DELETE FROM " + INFORMATIONSTEILE + " WHERE "
        + INFORMATIONID + " IN (SELECT " + INFORMATIONID + " FROM " + GRUPPEN + " WHERE " + KATALOGID + " = ?)"
        + " OR " + INFORMATIONID + " IN (SELECT " + INFORMATIONID + " FROM " + KRITERIEN + " WHERE " + KATALOGID
        + " = ?)";
    /**
     * KATALOGID appears twice because each subquery has its own ?, and both receive the same
     * catalog ID.
     */
    public static final String[] DELETE_INFORMATIONEN_SPALTEN = { KATALOGID, KATALOGID };
}
