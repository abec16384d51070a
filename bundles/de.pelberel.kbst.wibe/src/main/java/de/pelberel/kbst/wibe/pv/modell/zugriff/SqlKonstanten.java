package de.pelberel.kbst.wibe.pv.modell.zugriff;

/** Konstanten für die Datenbankabfragen.
 * 
 */
public interface SqlKonstanten
{
  /** SQL-Tabellenname. */
  String ALTERNATIVEN = "ALTERNATIVEN";
  
  /** SQL-Tabellenname. */
  String PROJEKTATTRIBUTE = "PROJEKTATTRIBUTE";
  
  /** SQL-Tabellenname. */
  String MONETAEREBEWERTUNGEN = "MONETAEREBEWERTUNGEN";
  
  /** SQL-Tabellenname. */
  String QUALITATIVEBEWERTUNGEN = "QUALITATIVEBEWERTUNGEN";
  
  /** SQL-Tabellenname. */
  String PROJEKTE = "PROJEKTE";
  
  /** SQL-Tabellenname. */
  String PROJEKTKRITERIEN = "PROJEKTKRITERIEN";

  /** SQL-Tabellenname. */
  String MITARBEITER = "MITARBEITER";
  
  /** SQL-Tabellenname. */
  String VERSIONEN = "VERSIONEN";
  
  /** SQL-Spaltenname. */
  String AKTUELLEALTERNATIVEID = "AKTUELLEALTERNATIVEID";
  
  /** SQL-Spaltenname. */
  String AKTUELLEVERSIONID = "AKTUELLEVERSIONID";
  
  /** SQL-Spaltenname. */
  String ALTERNATIVEID = "ALTERNATIVEID";
  
  /** SQL-Spaltenname. */
  String BEWERTUNGSTYP = "BEWERTUNGSTYP";
  
  /** SQL-Spaltenname. */
  String KATALOGID = "KATALOGID";
  
  /** SQL-Spaltenname. */
  String NOTIZID = "NOTIZID";
  
  /** SQL-Spaltenname. */
  String PROJEKTID = "PROJEKTID";
  
  /** SQL-Spaltenname. */
  String PROJEKTKRITERIUMID = "PROJEKTKRITERIUMID";
  
  /** SQL-Spaltenname. */
  String PROJEKTATTRIBUTID = "PROJEKTATTRIBUTID";

  /** SQL-Spaltenname. */
  String VERSIONID = "VERSIONID";
  
  /** SQL-Spaltenname. */
  String KATALOGKRITERIUMID = "KRITERIUMID";
  
  /** SQL-Spaltenname. */
  String JAHR = "JAHR";

  /** SQL-Spaltenname. */
  String MITARBEITERID = "MITARBEITERID";
  
  /** SQL-Spaltenname. */
  String BENUTZERID = "BENUTZERID";
  
  /** SQL-Spaltenname. */
  String ANZAHL = "ANZAHL";
  
  /** SQL-Spaltenname. */
  String NUMMER = "NUMMER";
  
  /** SQL-Spaltenname. */
  String NAME = "NAME";
  
  /** SQL-Spaltenname. */
  String WERT = "WERT";
  
  /** SQL-Spaltenname. */
  String TYP = "TYP";
  
  /** SQL-Spaltenname. */
  String BETRAGHW = "BETRAGHW";
  
  /** SQL-Spaltenname. */
  String BETRAGNH = "BETRAGNH";
  
  /** SQL-Spaltenname. */
  String FORMELHWID = "FORMELHWID";
  
  /** SQL-Spaltenname. */
  String FORMELNHID = "FORMELNHID";
  
  /** SQL-Spaltenname. */
  String RISIKOHW = "RISIKOHW";
  
  /** SQL-Spaltenname. */
  String RISIKONH = "RISIKONH";
  
  /** SQL-Spaltenname. */
  String RECHENBLATTID = "RECHENBLATTID";
  
  /** SQL-Spaltenname. */
  String BEZEICHNUNG = "BEZEICHNUNG";
  
  /** SQL-Spaltenname. */
  String ANLAGE = "ANLAGEDATUM";
  
  /** SQL-Spaltenname. */
  String START = "STARTDATUM";
  
  /** SQL-Spaltenname. */
  String ENDE = "ENDEDATUM";
  
  /** SQL-Spaltenname. */
  String BASISJAHR = "BASISJAHR";
  
  /** SQL-Spaltenname. */
  String NUTZUNGSDAUER = "NUTZUNGSDAUER";
  
  /** SQL-Spaltenname. */
  String ANZBERECHNUNGSJAHRE = "BERECHNUNGSJAHRE";
  
  /** SQL-Spaltenname. */
  String ZINSSATZ = "ZINSSATZ";
  
  /** SQL-Spaltenname. */
  String ISTABZINSUNG = "ISTABZINSUNG";
  
  /** SQL-Spaltenname. */
  String PROJEKTLEITER = "PROJEKTLEITER";
  
  /** SQL-Spaltenname. */
  String BEARBEITER = "BEARBEITER";
  
  /** SQL-Spaltenname. */
  String ISTGESPERRT = "ISTGESPERRT";

  /** SQL-Spaltenliste. */
  String PROJEKT_SPALTEN_LISTE = 
    NAME + "," + KATALOGID + "," + BEZEICHNUNG
    + "," + ANLAGE + "," + START + "," + ENDE + "," + BASISJAHR
    + "," + NUTZUNGSDAUER + "," + ANZBERECHNUNGSJAHRE
    + "," + ZINSSATZ + "," + ISTABZINSUNG + "," + PROJEKTLEITER
    + "," + BEARBEITER + "," + NOTIZID + "," + AKTUELLEVERSIONID;

  /** SQL-Spaltenwerte. */
  String PROJEKT_SPALTEN_PLATZHALTER = "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";

  /** SQL-Spaltenliste. */
  String ATTRIBUT_SPALTEN_LISTE = 
    PROJEKTID + "," + NAME + "," + WERT;

  /** SQL-Spaltenwerte. */
  String ATTRIBUT_SPALTEN_PLATZHALTER = "?,?,?";

  /** SQL-Spaltenliste. */
  String VERSION_SPALTEN_LISTE = 
    VERSIONEN + "." + PROJEKTID + "," + VERSIONEN + "." + NUMMER 
    + "," + VERSIONEN + "." + NAME + "," + VERSIONEN + "." + ISTGESPERRT 
    + "," + VERSIONEN + "." + NOTIZID + "," + VERSIONEN + "." + AKTUELLEALTERNATIVEID;

  /** SQL-Spaltenwerte. */
  String VERSION_SPALTEN_PLATZHALTER = "?,?,?,?,?,?";

  /** SQL-Spaltenliste. */
  String ALTERNATIVE_SPALTEN_LISTE = 
    ALTERNATIVEN + "." + VERSIONID + "," + ALTERNATIVEN + "." + NUMMER 
    + "," + ALTERNATIVEN + "." + NAME + "," + ALTERNATIVEN + "." + ISTGESPERRT 
    + "," + ALTERNATIVEN + "." + NOTIZID;

  /** SQL-Spaltenwerte. */
  String ALTERNATIVE_SPALTEN_PLATZHALTER = "?,?,?,?,?";

  /** SQL-Spaltenliste. */
  String KRITERIEN_SPALTEN_LISTE = 
    ALTERNATIVEID + "," + BEWERTUNGSTYP + "," + KATALOGKRITERIUMID + "," + NOTIZID + "," + RECHENBLATTID;

  /** SQL-Spaltenwerte. */
  String KRITERIEN_SPALTEN_PLATZHALTER = "?,?,?,?,?";

  /** SQL-Spaltenwerte. */
  String MONETAEREBEWERTUNGEN_SPALTEN_PLATZHALTER = "?,?,?,?,?,?,?";

  /** SQL-Spaltenliste. */
  String QUALITATIVEBEWERTUNG_SPALTEN_LISTE = 
    WERT;

  /** SQL-Spaltenwerte. */
  String QUALITATIVEBEWERTUNG_SPALTEN_PLATZHALTER = "?";

  /** Query "alle Projekte anfordern". */
  String SELECT_PROJEKTE = "SELECT " + PROJEKTID + "," + PROJEKT_SPALTEN_LISTE
  + ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT,AENDERUNGSZEIT AENDERUNGSZEIT_NEU"
  + " FROM " + PROJEKTE;  

  /** Query "alle Projekte anfordern". */
  String SELECT_ALLE_PROJEKTE = SELECT_PROJEKTE 
  + " ORDER BY " + NAME;  

  /** Query "Projekte des Katalogs anfordern". */
  String SELECT_PROJEKTE_KATALOG = SELECT_PROJEKTE 
  + " WHERE " + KATALOGID + " = ?"
  + " ORDER BY " + NAME;

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_PROJEKTE_KATALOG_SPALTEN = 
    {KATALOGID};

  /** Query "anforderung des Projekts mit Primärschlüssel". */
  String SELECT_PROJEKT_PK = SELECT_PROJEKTE
  + " WHERE " + PROJEKTID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_PROJEKT_SPALTEN_PK = 
    {PROJEKTID};

  /** Query "anforderung des Projekts mit Alternativemkey". */
  String SELECT_PROJEKT_AK = SELECT_PROJEKTE
  + " WHERE " + NAME + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_PROJEKT_SPALTEN_AK = 
    {NAME};

  /** Query "Projekt einfügen". */
  String INSERT_PROJEKT = "INSERT INTO " + PROJEKTE + "(" + PROJEKTID + "," + PROJEKT_SPALTEN_LISTE
  + ",AENDERUNGSZEIT) VALUES(?," + PROJEKT_SPALTEN_PLATZHALTER + ",?)";
  
  /** Spaltennamenliste des Request-Parameters. */
  String[] INSERT_PROJEKT_SPALTEN = 
    {PROJEKTID, NAME, KATALOGID, BEZEICHNUNG, ANLAGE, START, ENDE, BASISJAHR
  , NUTZUNGSDAUER, ANZBERECHNUNGSJAHRE, ZINSSATZ, ISTABZINSUNG, PROJEKTLEITER
  , BEARBEITER, NOTIZID, AKTUELLEVERSIONID, "AENDERUNGSZEIT_NEU"};

  /** Query "Projekt aktualisieren". */
  String UPDATE_PROJEKT = "UPDATE " + PROJEKTE + " SET "
  + BEZEICHNUNG + " = ?"
  + "," + ANLAGE + " = ?"
  + "," + START + " = ?"
  + "," + ENDE + " = ?"
  + "," + BASISJAHR + " = ?"
  + "," + NUTZUNGSDAUER + " = ?"
  + "," + ANZBERECHNUNGSJAHRE + " = ?"
  + "," + ZINSSATZ + " = ?"
  + "," + ISTABZINSUNG + " = ?"
  + "," + PROJEKTLEITER + " = ?"
  + "," + BEARBEITER + " = ?"
  + "," + NOTIZID + " = ?"
  + "," + AKTUELLEVERSIONID + " = ?"
  + ",AENDERUNGSZEIT = ?"
  + " WHERE " + PROJEKTID + " = ?"
  + " AND AENDERUNGSZEIT = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] UPDATE_PROJEKT_SPALTEN = 
    {BEZEICHNUNG, ANLAGE, START, ENDE, BASISJAHR
      , NUTZUNGSDAUER, ANZBERECHNUNGSJAHRE, ZINSSATZ, ISTABZINSUNG, PROJEKTLEITER
      , BEARBEITER, NOTIZID, AKTUELLEVERSIONID, "AENDERUNGSZEIT_NEU", PROJEKTID, "AENDERUNGSZEIT_ALT"};

  /** Query "Projekt löschen". */
  String DELETE_PROJEKT = "DELETE FROM " + PROJEKTE 
  + " WHERE " + PROJEKTID + " = ?"
  + " AND AENDERUNGSZEIT = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] DELETE_PROJEKT_SPALTEN = 
    {PROJEKTID, "AENDERUNGSZEIT_ALT"};

  /** Query "alle Attribute anfordern". */
  String SELECT_PROJEKTATTRIBUTE = "SELECT " + PROJEKTATTRIBUTID + "," + PROJEKTID + "," + NAME + "," + WERT
  + ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT,AENDERUNGSZEIT AENDERUNGSZEIT_NEU"
  + " FROM " + PROJEKTATTRIBUTE;  

  /** Query "alle Attribute anfordern". */
  String SELECT_ALLE_PROJEKTATTRIBUTE = SELECT_PROJEKTATTRIBUTE
  + " WHERE " + PROJEKTID + " = ?"
  + " ORDER BY " + NAME;

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_PROJEKTATTRIBUTE_SPALTEN = 
    {PROJEKTID};

  /** Query "Attribut anfordern". */
  String SELECT_PROJEKTATTRIBUT = SELECT_PROJEKTATTRIBUTE
  + " WHERE " + PROJEKTATTRIBUTID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_PROJEKTATTRIBUT_SPALTEN = 
    {PROJEKTATTRIBUTID};

  /** Query "Attribut einfügen". */
  String INSERT_PROJEKTATTRIBUT = "INSERT INTO " + PROJEKTATTRIBUTE + "(" 
  + PROJEKTATTRIBUTID + "," + PROJEKTID + "," + NAME + "," + WERT
  + ",AENDERUNGSZEIT)"
  + " VALUES (" + ATTRIBUT_SPALTEN_PLATZHALTER + ",?,?)";

  /** Spaltennamenliste des Request-Parameters. */
  String[] INSERT_PROJEKTATTRIBUT_SPALTEN = 
    {PROJEKTATTRIBUTID, PROJEKTID, NAME, WERT, "AENDERUNGSZEIT_NEU"};

  /** Query "Attribut aktualisieren". */
  String UPDATE_PROJEKTATTRIBUT = "UPDATE " + PROJEKTATTRIBUTE + " SET "
  + NAME + " = ? ," + WERT + " = ? ,AENDERUNGSZEIT = ? "
  + " WHERE " + PROJEKTATTRIBUTID + " = ? "
  + " AND AENDERUNGSZEIT = ? ";  

  /** Spaltennamenliste des Request-Parameters. */
  String[] UPDATE_PROJEKTATTRIBUT_SPALTEN = 
    {NAME, WERT, "AENDERUNGSZEIT_NEU", PROJEKTATTRIBUTID, "AENDERUNGSZEIT_ALT"};

  /** Query "Attribut löschen". */
  String DELETE_PROJEKTATTRIBUT = "DELETE FROM " + PROJEKTATTRIBUTE 
  + " WHERE " + PROJEKTATTRIBUTID + " = ?"
  + " AND AENDERUNGSZEIT = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] DELETE_PROJEKTATTRIBUT_SPALTEN = 
    {PROJEKTATTRIBUTID, "AENDERUNGSZEIT_ALT"};

  /** Query "Attribute des Projekts löschen". */
  String DELETE_PROJEKT_PROJEKTATTRIBUTE = "DELETE FROM " + PROJEKTATTRIBUTE
  + " WHERE " + PROJEKTID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] DELETE_PROJEKT_PROJEKTATTRIBUTE_SPALTEN = 
    {PROJEKTID};

  /** Query "alle Versionen anfordern". */
  String SELECT_VERSIONEN = "SELECT " + VERSIONEN + "." + VERSIONID + "," + VERSION_SPALTEN_LISTE 
  + "," + VERSIONEN + ".AENDERUNGSZEIT AENDERUNGSZEIT_ALT" 
  + "," + VERSIONEN + ".AENDERUNGSZEIT AENDERUNGSZEIT_NEU"
  + " FROM " + VERSIONEN;

  /** Query "Version anfordern". */
  String SELECT_VERSION = SELECT_VERSIONEN
  + " WHERE " + VERSIONID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_VERSIONEN_SPALTEN = 
    {VERSIONID};

  /** Query "Versionen des Projekts anfordern". */
  String SELECT_PROJEKT_VERSIONEN = SELECT_VERSIONEN 
  + " WHERE " + PROJEKTID + " = ?"
  + " ORDER BY " + NAME;  

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_PROJEKT_VERSIONEN_SPALTEN = 
    {PROJEKTID};

  /** Query "Aktuelle Version anfordern". */
  String SELECT_AKTUELLEVERSION = SELECT_VERSIONEN + "," + PROJEKTE
  + " WHERE " + PROJEKTE + "." + PROJEKTID + " = ?"
  + " AND " + PROJEKTE + "." + PROJEKTID
  + " = " + VERSIONEN + "." + PROJEKTID
  + " AND " + AKTUELLEVERSIONID + " = " + VERSIONID;

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_AKTUELLEVERSION_SPALTEN = 
    {PROJEKTID};

  /** Query "Version einfügen". */
  String INSERT_VERSION = "INSERT INTO " + VERSIONEN + "(" + VERSIONID + "," + VERSION_SPALTEN_LISTE
  + ",AENDERUNGSZEIT) VALUES(" + VERSION_SPALTEN_PLATZHALTER + ",?,?)";

  /** Spaltennamenliste des Request-Parameters. */
  String[] INSERT_VERSION_SPALTEN = 
    {VERSIONID, PROJEKTID, NUMMER, NAME, ISTGESPERRT, NOTIZID, AKTUELLEALTERNATIVEID
  , "AENDERUNGSZEIT_NEU"};

  /** Query "Version aktualisieren". */
  String UPDATE_VERSION = "UPDATE " + VERSIONEN 
  + " SET " + NAME + " = ?," + NOTIZID + " = ?,"
  + ISTGESPERRT + " = ?,"
  + AKTUELLEALTERNATIVEID + " = ?,"
  + "AENDERUNGSZEIT = ?"
  + " WHERE " + VERSIONID + " = ?"
  + " AND AENDERUNGSZEIT = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] UPDATE_VERSION_SPALTEN = 
    {NAME, NOTIZID, ISTGESPERRT, AKTUELLEALTERNATIVEID
      , "AENDERUNGSZEIT_NEU", VERSIONID, "AENDERUNGSZEIT_ALT"};

  /** Query "Versionsname aktualisieren". */
  String UPDATE_VERSIONSNAME = "UPDATE " + VERSIONEN + " SET " + NAME + " = ?,"
  + "AENDERUNGSZEIT = ? WHERE " + VERSIONID + " = ?"
  + " AND AENDERUNGSZEIT = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] UPDATE_VERSIONSNAME_SPALTEN = 
    {NAME, "AENDERUNGSZEIT_NEU", VERSIONID, "AENDERUNGSZEIT_ALT"};

  /** Query "Aktuelle Alternative aktualisieren". */
  String UPDATE_VERSIONAKTUELLEALTERNATIVE = "UPDATE " + VERSIONEN 
  + " SET " + AKTUELLEALTERNATIVEID + " = ?,AENDERUNGSZEIT = ?"
  + " WHERE " + VERSIONID + " = ?"
  + " AND AENDERUNGSZEIT = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] UPDATE_VERSIONAKTUELLEALTERNATIVE_SPALTEN = 
    {AKTUELLEALTERNATIVEID, "AENDERUNGSZEIT_NEU", VERSIONID, "AENDERUNGSZEIT_ALT"};

  /** Query "Versionssperre aktualisieren". */
  String UPDATE_VERSIONSSPERRE = "UPDATE " + VERSIONEN + " SET " + ISTGESPERRT + " = ?,"
  + "AENDERUNGSZEIT = ?" 
  + " WHERE " + VERSIONID + " = ?"
  + " AND AENDERUNGSZEIT = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] UPDATE_VERSIONSSPERRE_SPALTEN = 
    {ISTGESPERRT, "AENDERUNGSZEIT_NEU", VERSIONID, "AENDERUNGSZEIT_ALT"};

  /** Query "Version löschen". */
  String DELETE_VERSION = "DELETE FROM " + VERSIONEN 
  + " WHERE " + VERSIONID + " = ?"
  + " AND AENDERUNGSZEIT = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] DELETE_VERSION_SPALTEN = 
    {VERSIONID, "AENDERUNGSZEIT_ALT"};

  /** Query "Versionen des Projekts löschen". */
  String DELETE_PROJEKTVERSIONEN = "DELETE FROM " + VERSIONEN
  + " WHERE " + PROJEKTID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] DELETE_PROJEKTVERSIONEN_SPALTEN = 
    {PROJEKTID};

  /** Query "alle Alternativen anfordern". */
  String SELECT_ALTERNATIVEN = "SELECT " + ALTERNATIVEN + "." + ALTERNATIVEID
  + "," + ALTERNATIVE_SPALTEN_LISTE + "," + ALTERNATIVEN + ".AENDERUNGSZEIT AENDERUNGSZEIT_ALT"
  + "," + ALTERNATIVEN + ".AENDERUNGSZEIT AENDERUNGSZEIT_NEU"
  + " FROM " + ALTERNATIVEN;

  /** Query "Alternative anfordern". */
  String SELECT_ALTERNATIVE = SELECT_ALTERNATIVEN
  + " WHERE " + ALTERNATIVEID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_ALTERNATIVE_SPALTEN = 
    {ALTERNATIVEID};

  /** Query "aktuelle Alternative der Version anfordern". */
  String SELECT_AKTUELLEALTERNATIVE = SELECT_ALTERNATIVEN + "," + VERSIONEN
  + " WHERE " + VERSIONEN + "." + VERSIONID + " = ?"
  + " AND " + VERSIONEN + "." + VERSIONID + " = " + ALTERNATIVEN + "." + VERSIONID
  + " AND " + VERSIONEN + "." + AKTUELLEALTERNATIVEID + " = " + ALTERNATIVEN + "." + ALTERNATIVEID;

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_AKTUELLEALTERNATIVE_SPALTEN = 
    {VERSIONID};

  /** Query "alle Alternativen der Version holen". */
  String SELECT_VERSIONS_ALTERNATIVEN = "SELECT " + ALTERNATIVEN + "." + ALTERNATIVEID
  + "," + ALTERNATIVE_SPALTEN_LISTE + "," + ALTERNATIVEN + ".AENDERUNGSZEIT AENDERUNGSZEIT_ALT"
  + "," + ALTERNATIVEN + ".AENDERUNGSZEIT AENDERUNGSZEIT_NEU"
  + " FROM " + ALTERNATIVEN
  + " WHERE " + VERSIONID + " = ?"
  + " ORDER BY " + NAME;  

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_VERSIONS_ALTERNATIVEN_SPALTEN = 
    {VERSIONID};

  /** Query "Alternative einfügen". */
  String INSERT_ALTERNATIVE = "INSERT INTO " + ALTERNATIVEN + " (" + ALTERNATIVEID 
  + "," + ALTERNATIVE_SPALTEN_LISTE + ",AENDERUNGSZEIT) VALUES (" + ALTERNATIVE_SPALTEN_PLATZHALTER + ",?,?)";

  /** Spaltennamenliste des Request-Parameters. */
  String[] INSERT_ALTERNATIVE_SPALTEN = 
    {ALTERNATIVEID, VERSIONID, NUMMER, NAME, ISTGESPERRT, NOTIZID
    , "AENDERUNGSZEIT_NEU"};

  /** Query "Alternative aktualisieren". */
  String UPDATE_ALTERNATIVE = "UPDATE " + ALTERNATIVEN 
  + " SET " + NAME + " = ?," + ISTGESPERRT + "= ?," + NOTIZID + "= ?,AENDERUNGSZEIT = ?"
  + " WHERE " + ALTERNATIVEID + " = ?"
  + " AND AENDERUNGSZEIT = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] UPDATE_ALTERNATIVE_SPALTEN = 
    {NAME, ISTGESPERRT, NOTIZID, "AENDERUNGSZEIT_NEU", ALTERNATIVEID, "AENDERUNGSZEIT_ALT"};

  /** Query "Alternative löschen". */
  String DELETE_ALTERNATIVE = "DELETE FROM " + ALTERNATIVEN 
  + " WHERE " + ALTERNATIVEID + " = ?"
  + " AND AENDERUNGSZEIT = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] DELETE_ALTERNATIVE_SPALTEN = 
    {ALTERNATIVEID, "AENDERUNGSZEIT_ALT"};

  /** Query "Alternativen der Version löschen". */
  String DELETE_VERSIONSALTERNATIVEN = "DELETE FROM " + ALTERNATIVEN + " WHERE " + VERSIONID + "= ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] DELETE_VERSIONSALTERNATIVEN_SPALTEN = 
    {VERSIONID};

  /** Query "alle Kriterien anfordern". */
  String SELECT_KRITERIEN = "SELECT " + PROJEKTKRITERIUMID + "," + KRITERIEN_SPALTEN_LISTE 
  + ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT,AENDERUNGSZEIT AENDERUNGSZEIT_NEU FROM " + PROJEKTKRITERIEN;

  /** Query "Kriterium anfordern". */
  String SELECT_PROJEKTKRITERIUM = SELECT_KRITERIEN 
  + " WHERE " + PROJEKTKRITERIUMID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_PROJEKTKRITERIUM_SPALTEN = 
    {PROJEKTKRITERIUMID};

  /** Query "alle Kriterien der Alternative anfordern". */
  String SELECT_PROJEKTKRITERIEN = SELECT_KRITERIEN 
  + " WHERE " + ALTERNATIVEID + " = ?";  

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_PROJEKTKRITERIEN_SPALTEN = 
    {ALTERNATIVEID};

  /** Query "Kriterium einfügen". */
  String INSERT_PROJEKTKRITERIUM = "INSERT INTO " + PROJEKTKRITERIEN + "(" + PROJEKTKRITERIUMID
  + "," + KRITERIEN_SPALTEN_LISTE + ",AENDERUNGSZEIT) VALUES (" + KRITERIEN_SPALTEN_PLATZHALTER + ",?,?)";   

  /** Spaltennamenliste des Request-Parameters. */
  String[] INSERT_PROJEKTKRITERIUM_SPALTEN = 
    {PROJEKTKRITERIUMID, ALTERNATIVEID, BEWERTUNGSTYP, KATALOGKRITERIUMID, NOTIZID, RECHENBLATTID
    , "AENDERUNGSZEIT_NEU"};

  /** Query "Kriterium aktualisieren". */
  String UPDATE_PROJEKTKRITERIUM = "UPDATE " + PROJEKTKRITERIEN 
  + " SET " + RECHENBLATTID + " = ? ," + NOTIZID + " = ? ,AENDERUNGSZEIT = ? "
  + " WHERE " + PROJEKTKRITERIUMID + " = ? "
  + " AND AENDERUNGSZEIT = ? ";

  /** Spaltennamenliste des Request-Parameters. */
  String[] UPDATE_PROJEKTKRITERIUM_SPALTEN = 
    {RECHENBLATTID, NOTIZID, "AENDERUNGSZEIT_NEU", PROJEKTKRITERIUMID, "AENDERUNGSZEIT_ALT"};

  /** Query "Kriterium löschen". */
  String DELETE_PROJEKTKRITERIUM = "DELETE FROM " + PROJEKTKRITERIEN
  + " WHERE " + PROJEKTKRITERIUMID + " = ?"
  + " AND AENDERUNGSZEIT = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] DELETE_PROJEKTKRITERIUM_SPALTEN = 
    {PROJEKTKRITERIUMID, "AENDERUNGSZEIT_ALT"};

  /** Query "Kriterien der Alternative löschen". */
  String DELETE_ALTERNATIVEPROJEKTKRITERIEN = "DELETE FROM " + PROJEKTKRITERIEN 
  + " WHERE " + ALTERNATIVEID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] DELETE_ALTERNATIVEPROJEKTKRITERIEN_SPALTEN = 
    {ALTERNATIVEID};

  /** Spaltennamenliste. */
  String MONETAEREBEWERTUNGEN_SPALTEN_LISTE = 
    JAHR + "," + BETRAGHW + "," + BETRAGNH + "," + FORMELHWID + "," + FORMELNHID 
    + "," + RISIKOHW + "," + RISIKONH;

  /** Query "alle monetären Bewertungen des Kriteriums anfordern". */
  String SELECT_MONETAEREBEWERTUNGEN = "SELECT " + PROJEKTKRITERIUMID
  + "," + MONETAEREBEWERTUNGEN_SPALTEN_LISTE + ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT"
  + ",AENDERUNGSZEIT AENDERUNGSZEIT_NEU"
  + " FROM " + MONETAEREBEWERTUNGEN 
  + " WHERE " + PROJEKTKRITERIUMID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_MONETAEREBEWERTUNGEN_SPALTEN = 
    {PROJEKTKRITERIUMID};

  /** Query "monetäre Bewertung einfügen". */
  String INSERT_MONETAEREBEWERTUNG = "INSERT INTO " + MONETAEREBEWERTUNGEN + " (" + PROJEKTKRITERIUMID
  + "," + MONETAEREBEWERTUNGEN_SPALTEN_LISTE + ",AENDERUNGSZEIT) VALUES ("
  + MONETAEREBEWERTUNGEN_SPALTEN_PLATZHALTER + ",?,?)";  

  /** Spaltennamenliste des Request-Parameters. */
  String[] INSERT_MONETAEREBEWERTUNG_SPALTEN = 
    {PROJEKTKRITERIUMID, JAHR, BETRAGHW, BETRAGNH, FORMELHWID, FORMELNHID, RISIKOHW, RISIKONH, "AENDERUNGSZEIT_NEU"};

  /** Query "monetäre Bewertungen löschen". */
  String DELETE_MONETAEREBEWERTUNGEN = "DELETE FROM " + MONETAEREBEWERTUNGEN 
  + " WHERE " + PROJEKTKRITERIUMID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] DELETE_MONETAEREBEWERTUNGEN_SPALTEN = 
    {PROJEKTKRITERIUMID};

  /** Query "qualitative Bewertung anfordern". */
  String SELECT_QUALITATIVEBEWERTUNG = "SELECT " + PROJEKTKRITERIUMID
  + "," + QUALITATIVEBEWERTUNG_SPALTEN_LISTE + ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT" 
  + ",AENDERUNGSZEIT AENDERUNGSZEIT_NEU FROM " + QUALITATIVEBEWERTUNGEN + " WHERE " + PROJEKTKRITERIUMID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_QUALITATIVEBEWERTUNG_SPALTEN = 
    {PROJEKTKRITERIUMID};

  /** Query "qualitative Bewertung einfügen". */
  String INSERT_QUALITATIVEBEWERTUNG = "INSERT INTO " + QUALITATIVEBEWERTUNGEN + " (" + PROJEKTKRITERIUMID
  + "," + QUALITATIVEBEWERTUNG_SPALTEN_LISTE + ",AENDERUNGSZEIT) VALUES (" 
  + QUALITATIVEBEWERTUNG_SPALTEN_PLATZHALTER + ",?,?)";   

  /** Spaltennamenliste des Request-Parameters. */
  String[] INSERT_QUALITATIVEBEWERTUNG_SPALTEN = 
    {PROJEKTKRITERIUMID, WERT, "AENDERUNGSZEIT_NEU"};

  /** Query "qualitative Bewertungen löschen". */
  String DELETE_QUALITATIVEBEWERTUNGEN = "DELETE FROM " + QUALITATIVEBEWERTUNGEN + " WHERE " 
  + PROJEKTKRITERIUMID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] DELETE_QUALITATIVEBEWERTUNGEN_SPALTEN = 
    {PROJEKTKRITERIUMID};

  /** Query "alle Mitarbeiter anfordern". */
  String SELECT_ALLE_MITARBEITER = "SELECT " + MITARBEITERID + "," + PROJEKTID + "," + BENUTZERID 
  + ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT,AENDERUNGSZEIT AENDERUNGSZEIT_NEU"
  + " FROM " + MITARBEITER;

  /** Query "Mitarbeiter anfordern". */
  String SELECT_MITARBEITER = SELECT_ALLE_MITARBEITER
  + " WHERE " + MITARBEITERID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_MITARBEITER_SPALTEN = 
    {MITARBEITERID};

  /** Query "Mitarbeiter des Projekts anfordern". */
  String SELECT_PROJEKTMITARBEITER = SELECT_ALLE_MITARBEITER 
  + " WHERE " + PROJEKTID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_PROJEKTMITARBEITER_SPALTEN = 
    {PROJEKTID};

  /** Query "Anzahl der Mitarbeitereinträge des Benutzers anfordern". */
  String SELECT_MITARBEITER_BENUTZER = "SELECT COUNT(*) AS " + ANZAHL + " FROM " + MITARBEITER 
  + " WHERE " + BENUTZERID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_MITARBEITER_BENUTZER_SPALTEN =
    {BENUTZERID};

  /** Query "Anzahl der Mitarbeitereinträge des Benutzers im Projekt anfordern". */
  String SELECT_PROJEKTMITARBEITER_BENUTZER = "SELECT COUNT(*) AS " + ANZAHL + " FROM " + MITARBEITER 
  + " WHERE " + BENUTZERID + " = ? AND " + PROJEKTID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] SELECT_PROJEKTMITARBEITER_BENUTZER_SPALTEN =
    {BENUTZERID, PROJEKTID};

  /** Query "Mitarbeiter einfügen". */
  String INSERT_PROJEKTMITARBEITER = "INSERT INTO " + MITARBEITER + " (" + PROJEKTID
  + " ," + MITARBEITERID + " ," + BENUTZERID + " ,AENDERUNGSZEIT) VALUES (?,?,?,?)";   

  /** Spaltennamenliste des Request-Parameters. */
  String[] IINSERT_PROJEKTMITARBEITER_SPALTEN = 
    {PROJEKTID, MITARBEITERID, BENUTZERID, "AENDERUNGSZEIT_NEU"};

  /** Query "Mitarbeiter löschen". */
  String DELETE_PROJEKTMITARBEITER = "DELETE FROM " + MITARBEITER
  + " WHERE " + MITARBEITERID + " = ?"
  + " AND AENDERUNGSZEIT = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] DELETE_PROJEKTMITARBEITER_SPALTEN = 
    {MITARBEITERID, "AENDERUNGSZEIT_ALT"};

  /** Query "Mitarbeiter des Projekts löschen". */
  String DELETE_PROJEKT_PROJEKTMITARBEITER = "DELETE FROM " + MITARBEITER 
  + " WHERE " + PROJEKTID + " = ?";

  /** Spaltennamenliste des Request-Parameters. */
  String[] DELETE_PROJEKT_PROJEKTMITARBEITER_SPALTEN = 
    {PROJEKTID};
}
