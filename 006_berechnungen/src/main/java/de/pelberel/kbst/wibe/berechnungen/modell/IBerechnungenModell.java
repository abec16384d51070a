package de.pelberel.kbst.wibe.berechnungen.modell;

import de.pelberel.kbst.wibe.FormelWO;
import de.pelberel.kbst.wibe.JahresWertWOListe;
import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;

/**
 * Schnittstelle für die Methoden die das Modell für den Zugriff auf das        
 * Berechnungen-Objekt zur Verfügung stellt. Die Schnittstelle bietet 
 * Methoden für das Auslesen, Einfügen, Ändern und Entfernen von Formel- und 
 * Rechenblatt-Objekten an. Weiterhin ist es möglich die Berechnungen für ein
 * Rechenblatt durchführen zu lassen.
 *
 * Zur Vereinfachung für die Verwaltung von Transaktionen werden alle
 * Zugriffe auf ein Schema, also auf ein Rechenblatt und die dazugehörigen 
 * Formeln, über eine Datenbankverbindung hergestellt.
 * Die Datenbankverbindung sollte nur dann hergestellt werden, wenn sie auch 
 * gebraucht wird. Aus diesem Grund befinden sich auf der Schnittstelle Methoden 
 * um die Gültigkeit einer Transaktion zu setzen. 
 * 
 */
public interface IBerechnungenModell  {

    /**
     * Liefert die Formel Wertobjekte für eine bestimmte Formel-ID. Sollte 
     * die Formel noch nicht vorhanden sein, so wird <code>null</code> 
     * zurückgeliefert.
     * 
     * @param formelId 
     * @return Formel Wertobjekt
     */
    FormelWO holenFormel(java.lang.Integer formelId);

    /**
     * Zum einhängen eines neuen Formel Wertobjektes innerhalb einer neuen
     * Transaktion.
     * 
     * @param formel 
     *              Formel, die hinzugefügt werden soll
     * 
     * @return Formel Wertobjekt
     */
    FormelWO anlegenFormel(FormelWO formel);

    /**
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
    FormelWO aktualisierenFormel(FormelWO neueFormel)
                                  throws DatensatzGeloeschtAusnahme,
                                         DatensatzGeaendertAusnahme;

    /**
     * Löscht eine Formel anhand der  Formel-ID.
     * 
     * @param formelId 
     *                  zu löschende Formel-ID
     * @exception DatensatzGeloeschtAusnahme 
     *                    Formel wurde schon gelöscht.
     * @exception DatensatzGeaendertAusnahme 
     *                    Formel wurde schon geändert.
     */
    void loeschenFormel(java.lang.Integer formelId)
                                  throws DatensatzGeloeschtAusnahme,
                                         DatensatzGeaendertAusnahme;


    /**
     * Liefert ein Rechenblatt über die Rechenblatt-ID zurück.
     * 
     * @return Rechenblatt WO
     */
    RechenblattWO holenRechenblatt(java.lang.Integer rechenblattId);

    /**
     * Zum Hinzufügen eines neuen Rechenblattes innerhalb einer neuen
     * Transaktion.
     * 
     * @param neuesBlatt neues Rechenblatt Objekt
     * 
     * @return Rechenblatt Objekt
     */
    RechenblattWO anlegenRechenblatt(RechenblattWO neuesBlatt);

    /**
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
    RechenblattWO aktualisierenRechenblatt(RechenblattWO neuesRechenblatt)
                                  throws DatensatzGeloeschtAusnahme,
                                         DatensatzGeaendertAusnahme;
    /**
     * Löscht die Daten für ein Rechenblatt anhand der eingegebenen 
     * Rechenblatt-ID.
     * 
     * @param rechenblattId 
     *                    Rechenblatt-ID
     */
    void loeschenRechenblatt(java.lang.Integer rechenblattId);

    /**
     * Führt die Berechnungen für ein Rechenblatt durch und liefert die
     * Ergebnisse zurück.
     * 
     * Returns:
     *        JahresWertWOListe
     */
    JahresWertWOListe berechnenRechenblatt(Integer rechenblattId);

    /**
     * Transaktion wird für gültig erkärt.
     */
    void gueltigsetzen();

    /*
     * Transaktion wird für ungültig erkärt.
     */
    void zuruecksetzen();

}
