package de.pelberel.kbst.wibe.basis;

import de.pelberel.kbst.wibe.basis.ausnahmen.EinstellungNichtVorhanden;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.Assert;

/**
 * Hier sind die Benutzereinstellungen gespeichert, die vom Einschub Basis
 * verwaltet werden. Die Klasse enthält die Definition aller Schlüssel zum
 * Zugriff auf Einstellungen sowie die Variablen, die die Werte enthalten.
 * Die Werte werden über die beiden Methoden setzenEinstellungen gesetzt.
 */
public class Einstellungen
    {
    /** Name der Einstellungsdatei. */
    public static final String AW_EINSTELLUNGSDATEI = "wibe.properties";

    /** Verzeichnis der Datenbasis. */
    public static final String AW_ARBEITSVERZEICHNIS = "ARBEITSVERZEICHNIS";
    /** Anfangsbreite des Arbeitsbereiches in Pixel. */
    public static final String AW_BREITE = "Breite";
    /** Anfangshöhe des Arbeitsbereiches in Pixel. */
    public static final String AW_HOEHE = "Hoehe";
    /** Einschub für Eigenschaften der Notizverwaltung. */
    public static final String AW_NOTIZENEINSCHUB = "Notizverwaltung";
    /** Einschub für Eigenschaften der Reportgeneratoren. */
    public static final String AW_REPORTINGEINSCHUB = "Reporting";
    /** Einschub für Eigenschaften der Berechnung. */
    public static final String AW_BERECHNUNGENEINSCHUB = "Berechnungen";
    /** Einschub für Eigenschaften der Konfiguration. */
    public static final String AW_KONFIGURATION = "Konfiguration";
    
    /** Kennzeichen ob mit Sicherheitssystem. */
    public static final String BV_SICHERHEITSSYSTEM = "Sicherheitssystem";
    /** Anzahl erlaubten Anmeldeversuche. */
    public static final String BV_ANZAHLANMELDUNGEN = "AnzahlAnmeldungen";
    
    /** Schlüssel zur Angabe eines Benutzernamens. */
    public static final String DB_BENUTZER = "Benutzer";
    /** Schlüssel zur Angabe des Kennwortes des Benutzers. */
    public static final String DB_KENNWORT = "Kennwort";
    /** Schlüssel für die kommagetrennte Liste der Datenbanken. */
    public static final String DB_DATENBANKEN = "Datenbanken";
    /** Schlüssel für den Treiber, je Datenbank mit vorangestelltem Datenbanknamen. */
    public static final String DB_TREIBER = "Treiber";
    /** Schlüssel für das Protokoll, je Datenbank mit vorangestelltem Datenbanknamen. */
    public static final String DB_PROTOKOLL = "Protokoll";
    /** Schlüssel für die Datenbank, je Datenbank mit vorangestelltem Datenbanknamen. */
    public static final String DB_DATENBANK = "Datenbank";
    /** Schlüssel für den Dialekt, je Datenbank mit vorangestelltem Datenbanknamen. */
    public static final String DB_DIALECT = "Dialekt";
    
    /** Kennzeichen ein. */
    public static final String SICHERHEITSSYSTEM_EINGESCHALTET = "ein";
    
    /** Werte, die mit den Einstellungen vorgeladen werden. */
    private static Map m_Werte = new HashMap();
    
    /**
     * Das Arbeitsverzeichnis muss explizit gesetzt werden.
     * Die anderen Einstellungen werden über setzenEinstellungen gesetzt.
     * Es wird ein Assert-Fehler erzeugt, wenn kein Verzeichnis angegeben wird.
     * 
     * @param verzeichnis Arbeitsverzeichnis
     */
    public static void setzenArbeitsverzeichnis(String verzeichnis)
        {
        Assert.isNotNull(verzeichnis, new StringBuffer().append(
                    Einstellungen.class).append(":setzenArbeitsverzeichnis:verzeichnis").toString());
        // Only this method writes the working directory. Neither setzenEinstellungen variant
        // overwrites it.
        m_Werte.put(AW_ARBEITSVERZEICHNIS, verzeichnis);
        } //setzenArbeitsverzeichnis

    
    /**
     * Setzt die Einstellungen aus den übergebenen Properties im Speicher.
     * 
     * @param eigenschaften Eigenschaften mit allen Einstellungen
     */
    public static void setzenEinstellungen(Properties eigenschaften)
	    {
	    // Keys missing from the Properties are stored with null values, which holenText later
	    // returns as "".
	    m_Werte.put(DB_TREIBER, eigenschaften.getProperty(DB_TREIBER));
	    m_Werte.put(DB_PROTOKOLL, eigenschaften.getProperty(DB_PROTOKOLL));
	    m_Werte.put(DB_DATENBANK, eigenschaften.getProperty(DB_DATENBANK));
	    m_Werte.put(DB_BENUTZER, eigenschaften.getProperty(DB_BENUTZER));
	    m_Werte.put(DB_KENNWORT, eigenschaften.getProperty(DB_KENNWORT));
	    m_Werte.put(DB_DIALECT, eigenschaften.getProperty(DB_DIALECT));
	    // new Integer(null) or non-numeric text throws NumberFormatException. Breite, Hoehe and
	    // AnzahlAnmeldungen must therefore be present and numeric.
	    m_Werte.put(AW_BREITE, new Integer(eigenschaften.getProperty(AW_BREITE)));
	    m_Werte.put(AW_HOEHE, new Integer(eigenschaften.getProperty(AW_HOEHE)));
	    m_Werte.put(AW_NOTIZENEINSCHUB, eigenschaften.getProperty(AW_NOTIZENEINSCHUB));
	    m_Werte.put(AW_REPORTINGEINSCHUB, eigenschaften.getProperty(AW_REPORTINGEINSCHUB));
	    m_Werte.put(AW_BERECHNUNGENEINSCHUB, eigenschaften.getProperty(AW_BERECHNUNGENEINSCHUB));
	    m_Werte.put(AW_KONFIGURATION, eigenschaften.getProperty(AW_KONFIGURATION));
	    m_Werte.put(BV_SICHERHEITSSYSTEM, eigenschaften.getProperty(BV_SICHERHEITSSYSTEM));
	    m_Werte.put(BV_ANZAHLANMELDUNGEN, new Integer(eigenschaften.getProperty(BV_ANZAHLANMELDUNGEN)));
	    
	    // A missing list is stored as "", so the loop below does not run.
	    String s = eigenschaften.getProperty(DB_DATENBANKEN);
        if (s == null) s = "";
        m_Werte.put(DB_DATENBANKEN, s);
      //Präfixe für die einzelnen Datenbanken
      while (s.length() > 0)
	      {
	      int p = s.indexOf(",");
	      String b;
	      // Takes the text up to the first comma, and p++ skips the comma itself. "a,b" yields
	      // "a", then "b". Names are not trimmed, so "a, b" yields " b", and ",b" yields an empty
	      // name.
	      if (p < 0) {b = s; s = "";} else {b = s.substring(0,p++); s = s.substring(p);}
	      // For database "x" the keys become "x.Treiber", "x.Protokoll" and "x.Datenbank".
	      final String praefix = new StringBuffer().append(b).append(".").toString();
	      m_Werte.put(new StringBuffer().append(praefix).append(DB_TREIBER).toString(), eigenschaften.getProperty(new StringBuffer().append(praefix).append(DB_TREIBER).toString()));
	      m_Werte.put(new StringBuffer().append(praefix).append(DB_PROTOKOLL).toString(), eigenschaften.getProperty(new StringBuffer().append(praefix).append(DB_PROTOKOLL).toString()));
	      m_Werte.put(new StringBuffer().append(praefix).append(DB_DATENBANK).toString(), eigenschaften.getProperty(new StringBuffer().append(praefix).append(DB_DATENBANK).toString()));
	      
	      } //while
	    } //setzenEinstellungen
    
    /**
     * Setzt die Einstellungen aus dem Einstellungsspeicher im Speicher.
     * 
     * @param speicher Einstellungsspeicher mit allen Einstellungen
     */
    public static void setzenEinstellungen(IPreferenceStore speicher)
	    {
	    // The preference store returns "" for unset strings and 0 for unset ints. After this
	    // variant, holenGanzzahl gives 0 rather than -1 for these keys.
	    m_Werte.put(DB_TREIBER, speicher.getString(DB_TREIBER));
	    m_Werte.put(DB_PROTOKOLL, speicher.getString(DB_PROTOKOLL));
	    m_Werte.put(DB_DATENBANK, speicher.getString(DB_DATENBANK));
	    m_Werte.put(DB_BENUTZER, speicher.getString(DB_BENUTZER));
	    m_Werte.put(DB_KENNWORT, speicher.getString(DB_KENNWORT));
	    m_Werte.put(DB_DIALECT, speicher.getString(DB_DIALECT));
	    m_Werte.put(AW_BREITE, new Integer(speicher.getInt(AW_BREITE)));
	    m_Werte.put(AW_HOEHE, new Integer(speicher.getInt(AW_HOEHE)));
	    m_Werte.put(AW_NOTIZENEINSCHUB, speicher.getString(AW_NOTIZENEINSCHUB));
	    m_Werte.put(AW_REPORTINGEINSCHUB, speicher.getString(AW_REPORTINGEINSCHUB));
	    m_Werte.put(AW_BERECHNUNGENEINSCHUB, speicher.getString(AW_BERECHNUNGENEINSCHUB));
	    m_Werte.put(AW_KONFIGURATION, speicher.getString(AW_KONFIGURATION));
	    m_Werte.put(BV_SICHERHEITSSYSTEM, speicher.getString(BV_SICHERHEITSSYSTEM));
	    m_Werte.put(BV_ANZAHLANMELDUNGEN, new Integer(speicher.getInt(BV_ANZAHLANMELDUNGEN)));
	    
	    // getString returns "" rather than null when unset, so the loop is skipped without a null
	    // check.
	    String s = speicher.getString(DB_DATENBANKEN); //Preference
        m_Werte.put(DB_DATENBANKEN, s);
      //Präfixe für die einzelnen Datenbanken
      while (s.length() > 0)
	      {
	      int p = s.indexOf(",");
	      String b;
	      if (p < 0) {b = s; s = "";} else {b = s.substring(0,p++); s = s.substring(p);}
	      final String praefix = new StringBuffer().append(b).append(".").toString();
	      m_Werte.put(new StringBuffer().append(praefix).append(DB_TREIBER).toString(), speicher.getString(new StringBuffer().append(praefix).append(DB_TREIBER).toString()));
	      m_Werte.put(new StringBuffer().append(praefix).append(DB_PROTOKOLL).toString(), speicher.getString(new StringBuffer().append(praefix).append(DB_PROTOKOLL).toString()));
	      m_Werte.put(new StringBuffer().append(praefix).append(DB_DATENBANK).toString(), speicher.getString(new StringBuffer().append(praefix).append(DB_DATENBANK).toString()));
	      // Only this variant also stores the per-database Dialekt key.
	      m_Werte.put(new StringBuffer().append(praefix).append(DB_DIALECT).toString(), speicher.getString(new StringBuffer().append(praefix).append(DB_DIALECT).toString()));
	      
	      }
	    } //setzenEinstellungen

    /**
     * Öffnet die Einstellungsdatei im Arbeitsverzeichnis.
     * 
     * @return Eingabestrom der Einstellungsdatei
     * @throws FileNotFoundException Einstellungsdatei ist nicht vorhanden
     */
    public static InputStream holenEinstellungsdatei()
            throws FileNotFoundException {
        // Directory and file name are joined without a separator, so the directory must end with
        // one. "/daten/" gives "/daten/wibe.properties". An unset directory gives "", which
        // resolves against the process working directory.
        String indexbezeichnung = holenText(Einstellungen.AW_ARBEITSVERZEICHNIS);
        final String datenbasisEinstellungen = new StringBuffer()
        .append(indexbezeichnung)
        .append(Einstellungen.AW_EINSTELLUNGSDATEI).toString();
        final File datei = new File(datenbasisEinstellungen);
        // The caller owns the returned stream and must close it.
        final InputStream eis = new FileInputStream(datei);
        return eis;
    }

    /**
     * Holt den Wert eines gesetzten Parameters.
     * 
     * @param  schluessel  Parameterschlüssel
     * @return Wert des Parameters
     * @throws EinstellungNichtVorhanden Einstellung ist nicht gesetzt oder leer
     */
    public static String holenVorhandenenText(String schluessel)
            throws EinstellungNichtVorhanden {
        Assert.isNotNull(schluessel, new StringBuffer().append(
                Einstellungen.class).append(":holenText:schluessel").toString());
        // Integer-valued keys such as Breite throw ClassCastException here.
        String wert = (String) m_Werte.get(schluessel);
        // An empty value is treated the same as a missing one.
        if (wert == null || wert.length() == 0)
            throw new EinstellungNichtVorhanden(schluessel);
        return wert;
    } //holenVorhandenenText

    /**
     * Holt den Wert eines gesetzten Parameters.
     * 
     * @param  schluessel  Parameterschlüssel
     * @return Wert des Parameters, leer, wenn der Wert nicht gesetzt ist
     */
    public static String holenText(String schluessel) {
        String wert;
        Assert.isNotNull(schluessel, new StringBuffer().append(
                Einstellungen.class).append(":holenText:schluessel").toString());
        // Never returns null. Integer-valued keys throw ClassCastException.
        return (wert = (String) m_Werte.get(schluessel)) == null? "": wert;
    } //holenText

    /**
     * Holt eine Zahl.
     * 
     * @param  schluessel  Parameterschlüssel
     * @return Wert des Parameters, -1, wenn der Wert nicht gesetzt ist
     */
    public static int holenGanzzahl(String schluessel) {
        Object wert;
        Assert.isNotNull(schluessel, new StringBuffer().append(
                Einstellungen.class).append(":holenText:schluessel").toString());
        // -1 only when the key is absent from the map. String-valued keys throw
        // ClassCastException.
        return (wert = m_Werte.get(schluessel)) == null? -1: ((Integer)wert).intValue();
    } //holenGanzzahl
    } //Einstellungen
