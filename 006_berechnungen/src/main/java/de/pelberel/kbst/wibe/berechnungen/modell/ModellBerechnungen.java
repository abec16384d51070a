package de.pelberel.kbst.wibe.berechnungen.modell;

import de.pelberel.kbst.wibe.FormelWO;
import de.pelberel.kbst.wibe.JahresWertWO;
import de.pelberel.kbst.wibe.JahresWertWOListe;
import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.RechenblattzeileWO;
import de.pelberel.kbst.wibe.RechenblattzeileWOListe;
import de.pelberel.kbst.wibe.RechenblattzelleWO;
import de.pelberel.kbst.wibe.RechenblattzelleWOListe;
import de.pelberel.kbst.wibe.basis.Datenbankzugriff;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.berechnungen.modell.zugriff.ZugriffBerechnungen;
import de.pelberel.kbst.wibe.unterstuetzung.TechnischeUnterstuetzung;

import java.math.BigDecimal;

/**
 * Implementiert die Geschäftslogik für die Verwaltung von Berechnungen.
 * Speziell für die beiden Objekte, Formel und Rechenblatt.
 * 
 * Der Zugriff auf die Tabellen (Formeln, Rechenblaetter, Rechenblattzeilen, etc.)
 * erfolgt über ein eigenes Zugriffsobjekt.
 * 
 */
class ModellBerechnungen implements IBerechnungenModell {

    /** Zugriff auf die Datenbank */
    private Datenbankzugriff m_Datenbank = new Datenbankzugriff();
    /** Zugriff auf technische Unterstützungsfunktionen */
    private TechnischeUnterstuetzung m_TechnischeUnterstuetzung;
    /** Referenz auf die Datenbankzugriffsschicht */
    private ZugriffBerechnungen m_Zugriff;

    /**
     * Konstruktor öffnet die Datenbankverbindung und erzeugt das
     * Zugriffsobjekt für die entsprechenden Tabellen.
     */
    ModellBerechnungen() throws DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme,
    ZugriffVerweigertAusnahme {
        // The connection is opened before the access object is built, so every table access of
        // this model runs over this one connection and is committed or rolled back together
        // through gueltigsetzen and zuruecksetzen.
        m_Datenbank.oeffnenDatenbankverbindung();
        m_TechnischeUnterstuetzung = new TechnischeUnterstuetzung();
        m_Zugriff = new ZugriffBerechnungen(m_Datenbank);
    }

    /**
     * anlegenRechenblattzeilen
     * 
     * Legt Rechenblattzeilen in der Datenbank an. Dies beinhaltet auch das 
     * erzeugen aller Zellen einer Zeile. 
     */
    private void anlegenRechenblattzeilen(Integer blattId, RechenblattzeileWOListe zeilen) {
        // Row numbers are the list positions, starting at 0, not any number held in the row
        // object; a list of three rows is stored as rows 0, 1 and 2.
        for (int zeilenNr = 0; zeilenNr < zeilen.holenAnzahl(); zeilenNr++) {
            RechenblattzeileWO zeile = zeilen.holenRechenblattzeile(zeilenNr);
            m_Zugriff.anlegenRechenblattZeile(blattId, new Integer(zeilenNr),
                    zeile);

            RechenblattzelleWOListe zellen = zeile.holenZellen();
            // Each cell is keyed by sheet ID, row number and its own year, so two cells with the
            // same year in one row would collide on that key.
            for (int zellenNr = 0; zellenNr < zellen.holenAnzahl(); zellenNr++) {
                RechenblattzelleWO zelle = zellen.holenZelle(zellenNr);
                m_Zugriff.anlegenRechenblattZelle(blattId, new Integer(
                        zeilenNr), zelle.holenJahr(), zelle);
            }
        }
    }
    
    /**
     * holenFormel
     * 
     * Liefert die Formel Wertobjekte für eine bestimmte Formel-ID. Sollte 
     * die Formel noch nicht vorhanden sein, so wird <code>null</code> 
     * zurückgeliefert.
     * 
     * @param formelId 
     * @return Formel Wertobjekt
     * 
     */
    public FormelWO holenFormel(java.lang.Integer formelId) {
        FormelWO formel = m_Zugriff.holenFormel(formelId);
        // A leading '=' is stripped on read, so a stored "=A+B" comes back as "A+B"; an empty or
        // null formula text is returned unchanged.
        if (formel != null && formel.holenFormel() != null
                && formel.holenFormel().length() > 0
                && formel.holenFormel().charAt(0) == '=') {
            formel.setzenFormel(formel.holenFormel().substring(1));
        }
        return formel;
    }

    /**
     * anlegenFormel
     * 
     * Zum einhängen eines neuen Formel Wertobjektes innerhalb einer neuen
     * Transaktion.
     * 
     * @param formel 
     *              Formel, die hinzugefügt werden soll
     * 
     * @return Formel Wertobjekt
     * 
     */
    public FormelWO anlegenFormel(FormelWO formel) {
        // The ID is drawn from the ID generator for the FORMELN table, not from the value object,
        // so any ID already set on the incoming formula is not used.
        Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("FORMELN");
        return m_Zugriff.anlegenFormel(id, formel);
    }

    /**
     * aktualisierenFormel
     * 
     * Ändert eine bereits vorhandene Formel. Über die Formel-ID erfolgt der
     * Zugriff auf das Objekt. Es darf nur eine Formel geändert werden, die
     * schon in der Datenbank vorhanden ist.
     * 
     * @param neueFormel 
     *                   zu ändernde Formel (WO)
     * @return Formel Wertobjekt
     * 
     * @exception DatensatzGeloeschtAusnahme 
     *                    Formel wurde schon gelöscht.
     * @exception DatensatzGeaendertAusnahme 
     *                    Formel wurde schon geändert.
     */
    public FormelWO aktualisierenFormel(FormelWO neueFormel)
    throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
        return m_Zugriff.aktualisierenFormel(neueFormel);
    }

    /**
     * loeschenFormel
     * 
     * Löscht eine Formel anhand der  Formel-ID.
     * 
     * @param formelId 
     *                  zu löschende Formel-ID
     * @exception DatensatzGeloeschtAusnahme 
     *                    Formel wurde schon gelöscht.
     * @exception DatensatzGeaendertAusnahme 
     *                    Formel wurde schon geändert.
     */
    public void loeschenFormel(java.lang.Integer formelId)
    throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
        m_Zugriff.loeschenFormel(formelId);
    }

    /**
     * anlegenRechenblatt
     * 
     * Zum Hinzufügen eines neuen Rechenblattes innerhalb einer neuen
     * Transaktion.
     * 
     * @param neuesBlatt neues Rechenblatt Objekt
     * 
     * @return Rechenblatt Objekt
     */
    public RechenblattWO anlegenRechenblatt(RechenblattWO neuesBlatt) {
        Integer id = m_TechnischeUnterstuetzung
                .erzeugenNeueObjektID("RECHENBLAETTER");
        // Rechenblatt einfügen
        RechenblattWO blattNeu = m_Zugriff.anlegenRechenblatt(id, neuesBlatt);
        // Zeilen einfügen 
        anlegenRechenblattzeilen(blattNeu.holenID(), neuesBlatt.holenZeilen());

        // eingefügte Zeilen aus der Datenbank holen
        blattNeu.setzenZeilen(m_Zugriff.holenRechenblattzeilen(blattNeu
                .holenID()));

        return blattNeu;
    }

    /**
     * holenRechenblatt
     * 
     * Liefert ein Rechenblatt über die Rechenblatt-ID zurück.
     * 
     * @return Rechenblatt WO
     */
    public RechenblattWO holenRechenblatt(java.lang.Integer rechenblattId) {
        // Returns null for an unknown ID; only when the sheet exists are its rows and each row's
        // cells attached.
        RechenblattWO blatt = m_Zugriff.holenRechenblatt(rechenblattId);
        if (blatt != null) {
            RechenblattzeileWOListe zeilen = m_Zugriff
                    .holenRechenblattzeilen(rechenblattId);
            for (int i = 0; i < zeilen.holenAnzahl(); i++) {
                RechenblattzeileWO zeile = zeilen.holenRechenblattzeile(i);
                // Cells are looked up by the row number read from the database, which matches the
                // list position used when the rows were written.
                RechenblattzelleWOListe zeLLen = m_Zugriff
                        .holenRechenblattzellen(rechenblattId, zeile
                                .holenNummer());
                zeile.setzenZellen(zeLLen);
            }
            blatt.setzenZeilen(zeilen);
            return blatt;
        }
        return blatt;
    }

    /**
     * aktualisierenRechenblatt
     * 
     * Änderung der Werte eines bestehenden Rechenblatts. Über die Rechenblatt-ID
     * erfolgt der Zugriff auf das Objekt. Es darf nur ein Rechenblatt geändert werden, 
     * welches schon vorhanden ist.
     * 
     * @param neuesRechenblatt 
     *                neue Werte des Rechenblattes
     * @return 
     *                Rechenblatt WO
     * 
     * @exception DatensatzGeloeschtAusnahme 
     *                    Rechenblatt wurde schon gelöscht.
     * @exception DatensatzGeaendertAusnahme 
     *                    Rechenblatt wurde schon geändert.
     */
    public RechenblattWO aktualisierenRechenblatt(RechenblattWO neuesRechenblatt)
    throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
        // The rows are taken before the update call because that call replaces neuesRechenblatt
        // with the object it returns.
        RechenblattzeileWOListe bzeilen = neuesRechenblatt.holenZeilen();
        Integer blattID = neuesRechenblatt.holenID();
        // The update of the sheet comes first, so if it throws for a record that was deleted or
        // changed meanwhile, the rows and cells are left as they were.
        neuesRechenblatt = m_Zugriff.aktualisierenRechenblatt(neuesRechenblatt);

        // Die Zeilen und Zellen des Rechenblatts löschen und neu Einfügen
        m_Zugriff.loeschenRechenblattzeilen(blattID);
        // All rows and cells are deleted and then written again, so rows the caller removed
        // disappear and the remaining ones are renumbered from 0.
        m_Zugriff.loeschenRechenblattzellen(blattID);
        anlegenRechenblattzeilen(blattID, bzeilen);
        return holenRechenblatt(neuesRechenblatt.holenID());
    }

    /**
     * berechnenRechenblatt
     * 
     * Führt die Berechnungen für ein Rechenblatt durch und liefert die
     * Ergebnisse zurück.
     * 
     * Returns:
     *        JahresWertWOListe
     */
    public JahresWertWOListe berechnenRechenblatt(Integer rechenblattId) {
        JahresWertWOListe werte = new JahresWertWOListe();
        // An unknown ID yields an empty list of year values.
        RechenblattWO blatt = holenRechenblatt(rechenblattId);
        if (blatt == null) {
            return werte;
        }
        RechenblattzeileWOListe zeilen = blatt.holenZeilen();
        // A sheet without rows yields an empty list of year values.
        if (zeilen.holenAnzahl() > 0) {
            RechenblattzeileWO ersteZeile = zeilen.holenRechenblattzeile(0);
            // The years come only from the first row; one entry per cell is created, with both
            // amounts starting at zero.
            for (int w = 0; w < ersteZeile.holenZellen().holenAnzahl(); w++) {
                werte
                .hinzufuegen(new JahresWertWO(ersteZeile.holenZellen()
                        .holenZelle(w).holenJahr(), new BigDecimal(0.0),
                        new BigDecimal(0.0)));
            }

            // Berechnung
            for (int i = 0; i < zeilen.holenAnzahl(); i++) {
                RechenblattzelleWOListe zeLLen = zeilen
                        .holenRechenblattzeile(i).holenZellen();
                // Cells are matched to the year values by position, not by year, so every row must
                // have its cells in the same order as the first row, and no row may have more
                // cells than the first.
                for (int w = 0; w < zeLLen.holenAnzahl(); w++) {
                    RechenblattzelleWO zeLLe = zeLLen.holenZelle(w);
                    // Going through toString keeps the exact decimal value of the count. For count
                    // 3 and amounts 100 and 40, the two sums for that position grow by 300 and
                    // 120.
                    BigDecimal anzahl = new BigDecimal(zeLLe.holenAnzahl()
                            .toString());
                    werte.holenJahresWert(w).addierenBetragHW(
                            zeLLe.holenBetragHW().multiply(anzahl));
                    werte.holenJahresWert(w).addierenBetragNH(
                            zeLLe.holenBetragNH().multiply(anzahl));

                }
            }

        }
        return werte;
    }

    /**
     * loeschenRechenblatt
     *
     * Löscht die Daten für ein Rechenblatt anhand der eingegebenen 
     * Rechenblatt-ID.
     * 
     * @param rechenblattId 
     *                    Rechenblatt-ID
     */
    public void loeschenRechenblatt(java.lang.Integer rechenblattId) {
        // Erst das Rechenblatt und dann die Zeilen und Zellen löschen
        m_Zugriff.loeschenRechenblatt(rechenblattId);
        // Rows and cells are removed by sheet ID alone, so they go even though the sheet record
        // was deleted first.
        m_Zugriff.loeschenRechenblattzeilen(rechenblattId);
        m_Zugriff.loeschenRechenblattzellen(rechenblattId);
    }
    
    /**
     * gueltigsetzen
     * 
     * Setzt die Transaktion auf gueltig.
     *
     */
    public void gueltigsetzen() {
        // Commits the work done over the connection opened in the constructor.
        if (m_Datenbank != null) {
            m_Datenbank.gueltigsetzenDatenbankverbindung();
        }
    }
    
    /**
     * zuruecksetzen
     * 
     * Setzt die Transaktion auf ungueltig. (Rollback)
     *
     */
    public void zuruecksetzen() {
        if (m_Datenbank != null) {    
            // Rolls back everything done since the last commit, including deletions already made
            // for a sheet.
            m_Datenbank.zuruecksetzenDatenbankverbindung();
        }
    }
}
