/*
 * Builds the SQL statements that read, write and delete notes and their numbered text parts.
 * Statements come with _SPALTEN arrays that name one key per ? placeholder, in placeholder order.
 */
package de.pelberel.kbst.wibe.hibernate.SQLKonstanten;

public interface SqlKonstantenNotizen 
{
    
    String NOTIZEN = "NOTIZEN";
    String NOTIZENTEILE = "NOTIZENTEILE";
    
    String AENDERUNGSZEIT = "AENDERUNGSZEIT";
    String AENDERUNGSZEIT_ALT = "AENDERUNGSZEIT_ALT";
    String AENDERUNGSZEIT_NEU = "AENDERUNGSZEIT_NEU";
    String BEWERTUNGSTYPID = "BEWERTUNGSTYPID";
    String NAME = "NAME";
    
    String NOTIZID = "NOTIZID";
    String TEILID = "TEILID";
    
    String TYP = "TYP";
    String TEXT = "TEXT";
    
    
    String SELECT_MAX_ID = 
        "SELECT MAX("+NOTIZID+") as " + NOTIZID +
        " FROM " + NOTIZEN;
    
    /**
     * Empty because SELECT_MAX_ID has no placeholders.
     */
    String[] SELECT_MAX_ID_SPALTEN = new String[]
    {};
    
    
    String SELECT_NOTIZ = 
        "SELECT " + NOTIZID +","+AENDERUNGSZEIT + 
        " FROM " + NOTIZEN +
        " WHERE "+NOTIZID+"=?";
    
    String[] SELECT_NOTIZ_SPALTEN = new String[]
    {NOTIZID};
    
    
    /**
     * ORDER BY TEILID returns a note's text parts in part-number order.
     */
    String SELECT_NOTIZTEILE = 
        "SELECT " + TEXT +
        " FROM " + NOTIZENTEILE +
        " WHERE "+NOTIZID+"=?"+
        " ORDER BY " + TEILID;
    
    String[] SELECT_NOTIZTEILE_SPALTEN = new String[]
    {NOTIZID};
    
    
    String INSERT_NOTIZ = 
        "INSERT INTO " + NOTIZEN +
        "("+NOTIZID+","+AENDERUNGSZEIT+") VALUES (?,?)";
    
    /**
     * The change time is bound from the key AENDERUNGSZEIT_NEU, though the column is
     * AENDERUNGSZEIT.
     */
    String[] INSERT_NOTIZ_SPALTEN = new String[]
    {NOTIZID, AENDERUNGSZEIT_NEU};
    
    
    String INSERT_NOTIZTEIL = 
        "INSERT INTO " + NOTIZENTEILE +
        "("+NOTIZID+","+TEILID+","+TEXT+") VALUES (?,?,?)";
    
    String[] INSERT_NOTIZTEIL_SPALTEN = new String[]
    {NOTIZID, TEILID, TEXT};
    
    
    /**
     * Matches only while the stored change time equals the old one, so a note changed in between
     * is left alone and zero rows are updated; placeholders bind AENDERUNGSZEIT_NEU, NOTIZID,
     * AENDERUNGSZEIT_ALT.
     */
    String UPDATE_NOTIZ = 
        "UPDATE " + NOTIZEN +
        " SET "+AENDERUNGSZEIT+"=?" +
        " WHERE "+NOTIZID+"=?" +
        " AND "+AENDERUNGSZEIT+"=?";
    
    String[] UPDATE_NOTIZ_SPALTEN = new String[]
    {AENDERUNGSZEIT_NEU, NOTIZID, AENDERUNGSZEIT_ALT};
    
    
    String DELETE_NOTIZ = 
        "DELETE FROM " + NOTIZEN +
        " WHERE "+NOTIZID+"=?";
    
    String DELETE_NOTIZTEILE = 
        "DELETE FROM " + NOTIZENTEILE +
        " WHERE "+NOTIZID+"=?";
    
    /**
     * Shared by DELETE_NOTIZ and DELETE_NOTIZTEILE, which both take only NOTIZID.
     */
    String[] DELETE_NOTIZ_SPALTEN = new String[]
    {NOTIZID};
}
