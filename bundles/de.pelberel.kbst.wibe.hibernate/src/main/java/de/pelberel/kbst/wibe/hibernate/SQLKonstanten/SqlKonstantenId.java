/*
 * Names the TECHNISCHE_IDS table and its ID and TABELLE columns.
 */
package de.pelberel.kbst.wibe.hibernate.SQLKonstanten;

public interface SqlKonstantenId 
{
    String TECHNISCHE_IDS = "TECHNISCHE_IDS";
    String ID = "ID";
    String TABELLE = "TABELLE";
}
