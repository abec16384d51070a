/*
 * Builds the SQL text and bind column lists for reading the highest ID and inserting a new row
 * into TECHNISCHE_IDS.
 */
package de.pelberel.kbst.wibe.unterstuetzung.modell.zugriff;

/**
 * SQL-Darstellungen, die benoetigt werden fuer Zugriff auf Tabelle TECHNISCHE_IDS.
 *
 */
interface SqlKonstanten
{
    public static final String TECHNISCHE_IDS = "TECHNISCHE_IDS";
    
    public static final String ID = "ID";
    public static final String TABELLE = "TABELLE";

    
    /**
     * On an empty table MAX yields one row with null, which ZugriffBasistabellen turns into its
     * start value.
     */
    public static final String SELECT_MAX_ID = "SELECT MAX("+ID+") as "+ID+" FROM "+TECHNISCHE_IDS;
    public static final String [] SELECT_MAX_ID_SPALTEN = new String[]{};

    public static final String INSERT_TECHNISCHE_IDS = "INSERT INTO "+TECHNISCHE_IDS+"("+ID+","+TABELLE+
    ",AENDERUNGSZEIT) VALUES (?,?,?)";
    
    /**
     * The order matches the three placeholders; the third name is the IdPO property key, while the
     * SQL column is AENDERUNGSZEIT.
     */
    public static final String[] INSERT_TECHNISCHE_IDS_SPALTEN = new String[] 
            { ID, TABELLE, "AENDERUNGSZEIT_NEU" }; 
}
