/*
 * Declares the calculation service in which formulas and calculation sheets are fetched, created,
 * copied and edited by Integer id. The editing methods take a parent Shell and a process id and
 * may fail with DatensatzGeloeschtAusnahme or DatensatzGeaendertAusnahme. A formula evaluates to
 * one BigDecimal, and a calculation sheet evaluates to a list of yearly values. The last three
 * methods form a change cycle: istSpeichernNotwendig reports pending changes, and gueltigsetzen
 * accepts them while zuruecksetzen discards them, both leaving nothing to save.
 */
package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;

import java.math.BigDecimal;

import org.eclipse.swt.widgets.Shell;

public interface IBerechnungen
{

    FormelWO holenFormel (Integer formelId);


    Integer anlegenFormel (FormelWO wert);


    Integer kopierenFormel (Integer formelId);


    Integer bearbeitenFormel (Shell shell,
                              String prozessId,
                              Integer formelId,
                              Boolean zeigeWILDatenbank,
                              Integer katalogId,
                              String zellenReferenz)
            throws DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme;


    /**
     * Unlike berechnenRechenblatt, this evaluation declares FachlicheAusnahme, so callers must
     * handle a failed formula evaluation.
     */
    BigDecimal berechnenFormel (Integer formelId)
        throws FachlicheAusnahme;


    RechenblattWO holenRechenblatt (Integer rechenblattId);


    Integer anlegenRechenblatt (RechenblattWO wert) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;


    Integer kopierenRechenblatt (Integer rechenblattId) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;


    /**
     * Overload of anlegenRechenblatt that takes no RechenblattWO but a parent Shell, process id,
     * catalogue id, year number and bundesamtId.
     */
    Integer anlegenRechenblatt (Shell shell,
                                String prozessId,
                                Integer katalogId,
                                Integer jahreszahl,
                                Integer bundesamtId) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;


    Integer bearbeitenRechenblatt (Shell shell,
                                   String prozessId,
                                   Integer rechenblattId,
                                   Integer katalogId,
                                   Integer jahreszahl,
                                   Integer bundesamtId)
            throws DatensatzGeloeschtAusnahme,
            DatensatzGeaendertAusnahme;


    JahresWertWOListe berechnenRechenblatt (Integer rechenblattId);


    /**
     * Needs no ids, only the Shell and process id, and yields its per-year values as a
     * PeriodischerJahresWertWOListe.
     */
    PeriodischerJahresWertWOListe erstellenPeriodischeWerte (Shell shell, String prozessId);


    /**
     * Gibt zurück, ob das Speichern der Berechnungen und Rechenblätter notwendig ist.
     * 
     * @return <code>true</code>, wenn Daten geändert und das Speichern notwendig ist.
     */
    boolean istSpeichernNotwendig ();


    /**
     * Übernimmt alle geänderten Daten, das Speichern ist nicht notwendig.
     */
    void gueltigsetzen ();


    /**
     * Verwirft alle Änderungen, das Speichern ist nicht notwendig.
     */
    void zuruecksetzen ();
}
