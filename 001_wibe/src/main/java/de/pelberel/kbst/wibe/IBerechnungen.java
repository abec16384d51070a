package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;

import java.math.BigDecimal;

import org.eclipse.swt.widgets.Shell;

/** Schnittstelle zum "Berechnungen"-Package.  
 * 
 * */
public interface IBerechnungen 
{
    
    /** Liest die passende <code>FormelWO</code>-Instanz aus der Datenbank.
     * 
     * @param formelId IDs der <code>FormelWO</code>
     * @return Instanz, ansonsten <code>null</code> falls keine vorhanden ist.
     */
    public FormelWO holenFormel(Integer formelId);
    
    /** Legt die "übergebene" Instanz des Wertobjektes <code>FormelWO</code> an.
     * 
     * @param formel neue "Formel" Instanz
     * @return ID des neu angelegten Triples.
     */
    public Integer anlegenFormel(FormelWO formel);
    
    /** Kopieren der in der Datenbank vorhanden "Formel" mit "neuer" id.
     * 
     * @param formelId ID der "Formel"
     * @return ID des neu angelegten Triples.
     */
    public Integer kopierenFormel(Integer formelId);

    /** Bearbeitet das <code>FormelWO</code> Objekt in der Datenbank.
     * 
     * @param shell Shell
     * @param name Name
     * @param formelId IDs der <code>FormelWO</code>
     * @param istAktiv Aktiv
     * @param version Version
     * @param beschreibung Beschreibung
     * @return ID  <code>null</code> falls Update fehlgeschlagen, Formel-ID ansonsten.
     */
    public Integer bearbeitenFormel(Shell shell, String name,Integer formelId,Boolean istAktiv,Integer version,String beschreibung) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
    
    /** Errechnet den Rechenwert der Formel.
     * 
     * @param formelId ID der <code>FormelWO</code>
     * @return Berechenenter Wert. 
     * @throws FachlicheAusnahme Fehler bei der Berechnung
     */ 
    public BigDecimal berechnenFormel(Integer formelId) throws FachlicheAusnahme;
    
    /** Liest die passende <code>RechenblattWO</code>-Instanz aus der Datenbank.
     * 
     * @param rechenblattId IDs der <code>RechenblattWO</code>
     * @return Instanz, ansonsten <code>null</code> falls keine vorhanden ist.
     */  
    public RechenblattWO holenRechenblatt(Integer rechenblattId);

    /** Schreibt das Wertobjekt <code>RechenblattWO</code> in die Datenbank.
     * 
     * @param rechenblatt Neuer Zustand
     * @return ID des neu angelegten Triples.
     */
    public Integer anlegenRechenblatt(RechenblattWO rechenblatt);

    /** Kopieren der in der Datenbank vorhanden "Rechenblatt" mit "neuer" id.
     * 
     * @param kopierId ID des "Kopier Rechenblatt"
     * @return ID des neu angelegten Triples.
     */
    public Integer kopierenRechenblatt(Integer kopierId);

    /** Legt die "übergebene" Instanzenn des Wertobjektes <code>RechenblattWO</code> an.
     * 
     * @param shell Die Shell
     * @param rechenblattName Name neuer "Rechenblatt" 
     * @param formelId Die ID der "Formel"
     * @param basisjahr Das Basisjahr
     * @param stueckzahl Die "Stueckzahl"
     * 
     * @return ID des neu angelegten Triples.
     */
    public Integer anlegenRechenblatt(Shell shell, String rechenblattName, Integer formelId, Integer basisjahr, Integer stueckzahl);

    /** Bearbeitet das Wertobjekt <code>RechenblattWO</code> in der Datenbank.
     * 
     * @param shell Die Shell
     * @param rechenblattName Name "Rechenblatt" 
     * @param rechenblattId Die ID des "Rechenblattes"
     * @param formelId Die ID der "Formel"
     * @param basisjahr Das Basisjahr
     * @param stueckzahl Die "Stueckzahl"
     * @return ID des bearbeiteten Rechenblattes.
     */
    public Integer bearbeitenRechenblatt(Shell shell, String rechenblattName, Integer rechenblattId, Integer formelId, Integer basisjahr, Integer stueckzahl) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;

    /** Berechnen des Rechenblatt.
     * 
     * @param rechenblattId ID des "Rechblatts"
     * @return Das berechnete Rechenblatt oder wenn die Formel nicht zur Berechnung herangezogen werden konnte eine Zelle mit Betrag NULL 
     */
    public JahresWertWOListe berechnenRechenblatt(Integer rechenblattId);
    
    /** Erstellt periodische Werte für den angegebenen Zeitraum.
     * 
     * @param shell Die Shell
     * @param zeitraum 1J = 1 Jahr; 2Q = 2Quartal; 3M = 3 Monate; 
     * @return Periodischer Wert.
     */
    public PeriodischerJahresWertWOListe erstellenPeriodischeWerte(Shell shell, String zeitraum);


    /**
     * @return Gibt an, ob definitiv gespeichert werden musste.
     */
    public boolean istSpeichernNotwendig();

    /** Bestaetigt alle Aenderungen seit dem Start oder der letzten Bestaetigung. */
    public void gueltigsetzen();

    /** Setzt alle Aenderungen seit dem Start oder der letzten Bestaetigung zurueck. */
    public void zuruecksetzen();
    
}
