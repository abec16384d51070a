package de.pelberel.kbst.wibe.berechnungen.steuerung;

import de.pelberel.kbst.wibe.FormelWO;
import de.pelberel.kbst.wibe.IBerechnungen;
import de.pelberel.kbst.wibe.JahresWertWOListe;
import de.pelberel.kbst.wibe.PeriodischerJahresWertWOListe;
import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.RechenblattzeileWO;
import de.pelberel.kbst.wibe.RechenblattzeileWOListe;
import de.pelberel.kbst.wibe.RechenblattzelleWO;
import de.pelberel.kbst.wibe.RechenblattzelleWOListe;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;
import de.pelberel.kbst.wibe.berechnungen.modell.BerechnungenModellFabrik;
import de.pelberel.kbst.wibe.berechnungen.modell.FormelBerechner;
import de.pelberel.kbst.wibe.berechnungen.modell.IBerechnungenModell;
import de.pelberel.kbst.wibe.berechnungen.steuerung.dialoge.FormelBearbeitenDialog;
import de.pelberel.kbst.wibe.berechnungen.steuerung.dialoge.PeriodischeWerteErstellenDialog;
import de.pelberel.kbst.wibe.berechnungen.steuerung.dialoge.RechenblattBearbeitenDialog;

import java.math.BigDecimal;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * Steuert die Berechnungen-Komponente.
 */
public class BerechnungenSteuerung implements IBerechnungen
{  
  /** 
   * Das Modell für die Berechnungen-Komponente.
   */
  private IBerechnungenModell m_Modell;
  
  /** 
   * Hält fest, ob sich Daten durch die Berechnungenkomponente geändert haben.
   */
  private boolean m_DatenGeandert = false;
  
  /** 
   * Konstruktor 
   */
  public BerechnungenSteuerung() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
  {
    // The model comes from the factory, so the database exceptions declared here are the ones
    // raised while obtaining it.
    m_Modell =  BerechnungenModellFabrik.holenBerechnungenModell(); 
  }

  /** 
   * Liest die Formel, die unter der angegebenen Id in der Datenbank abgespeichert ist.
   * 
   * @param id Die Id der gewünschten Formel.
   * @return Formel.
   */
  public FormelWO holenFormel(Integer id)
  {
    return m_Modell.holenFormel(id);
  }
  
  /** 
   * Erzeugt eine Formel in der Datenbank. 
   * Vorraussetzungen: Formel (sinnvoller Wert)
   * Nachbedingungen: Erzeugen in der Datenbank (mit neuer Id)
   * 
   * @param formel Die zu erzeugende Formel.
   * @return Die Id der erzeugten Formel oder null.
   */
  public Integer anlegenFormel(FormelWO formel)
  {
    // The change flag is set only after the model has created the formula; if creation throws, the
    // flag keeps its previous value.
    Integer formelid = m_Modell.anlegenFormel(formel).holenID();
    m_DatenGeandert = true;
    return formelid;
  }
  
  /** 
   * Kopiert eine Formel in der Datenbank. 
   * Vorraussetzungen: Formel (sinnvoller Wert)
   * Nachbedingungen: Kopieren in der Datenbank (mit neuer Id)
   * 
   * @param id Die Id der Formel, die kopiert werden soll.
   * @return Die Id der kopierten Formel.
   */
  public Integer kopierenFormel(Integer id)
  {
    // Copying reads the stored formula and hands it to anlegenFormel again, so the id returned is
    // the one the model assigns, not the source id.
    Integer formelid = m_Modell.anlegenFormel(m_Modell.holenFormel(id)).holenID();
    m_DatenGeandert = true;
    return formelid; 
  }

  /** 
   * Ändert eine Formel in der Datenbank.
   * Vorraussetzungen: angezeigte Formel (sinnvoller Wert)
   * Nachbedingungen: Ändern in der Datenbank
   * 
   * @param shell Das übergeordnete Shell.
   * @param name Der Name des Datensatzes, der bearbeitet wird.
   * @param jahr Das Jahr, das festgehalten werden soll.
   * @param haushaltswirksam Die Haushaltswirksamkeit, die für das Jahr gelten soll.
   * @param id Die Id der bearbeiteten Formel.
   * @param defaultFormel Auszuwählender Teil der Standardformel
   * @return Die Id der bearbeiteten Formel.
   * @throws DatensatzGeloeschtAusnahme
   * @throws DatensatzGeaendertAusnahme
   */
  public Integer bearbeitenFormel(Shell shell, String name, Integer jahr, Boolean haushaltswirksam, Integer id, String defaultFormel) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme
  {
    // A null id, or an id the model returns no formula for, leads to a new unsaved formula built
    // from defaultFormel if given, otherwise empty.
    FormelWO formel = (null == id) ? null : m_Modell.holenFormel(id);
    if (null == formel)
    {
      if (null != defaultFormel)
        formel = new FormelWO(defaultFormel);
      else
        formel = new FormelWO();
    }
    FormelBearbeitenDialog dialog = new FormelBearbeitenDialog(shell, name, formel.holenFormel(), jahr, haushaltswirksam);
    // On cancel nothing is written, the change flag stays as it was and null is returned.
    if (dialog.open() == Window.OK)
    {
      String formelText = dialog.holenFormel();
      formel.setzenFormel(formelText);
      // A formula without an id has never been stored, so it is created; one with an id is
      // updated.
      if (null == formel.holenID())
      {
        formel = m_Modell.anlegenFormel(formel);
        id = formel.holenID();
      }
      else
      {
        formel = m_Modell.aktualisierenFormel(formel);
        id = formel.holenID();
      }
      m_DatenGeandert = true;
    }
    else
      id = null;
    
    return id;
  }
  
  /** 
   * Berechnet eine Formel aus der Datenbank. 
   * Vorraussetzungen: Formel existiert (sonst RuntimeException)
   * Nachbedingungen: Keine
   * 
   * @param id Id der zu berechenden Formel.
   * @return Das Ergebnis.
   */
  public BigDecimal berechnenFormel(Integer id) throws FachlicheAusnahme
  {
    FormelWO   formel   = m_Modell.holenFormel(id);
    FormelBerechner berechner = new FormelBerechner();
    // Any FachlicheAusnahme raised while evaluating the stored text propagates to the caller.
    berechner.setzenFormel(formel.holenFormel());
    return berechner.berechnen();
  }
  
  /**
   * Liest ein Rechenblatt aus der Datenbank. 
   * Vorraussetzungen: Rechenblatt existiert (sonst RuntimeException)
   * Nachbedingungen: Keine
   * 
   * @param id Die Id des Rechenblattes.
   * @return Das Rechenblatt.
   */
  public RechenblattWO holenRechenblatt(Integer id)
  {
    return m_Modell.holenRechenblatt(id);
  }

  /** 
   * Erzeugt ein Rechenblatt in der Datenbank. 
   * Vorraussetzungen: Rechenblatt (sinnvoller Wert)
   * Nachbedingungen: Erzeugen in der Datenbank (mit neuer Id)
   * 
   * @param rechenblatt Das zu erzeugende Rechenblatt.
   * @return Die Id des erzeugten Rechenblattes oder null.
   */
  public Integer anlegenRechenblatt(RechenblattWO rechenblatt) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme
  {
    Integer blattid =  m_Modell.anlegenRechenblatt(rechenblatt).holenID();
    m_DatenGeandert = true;
    return blattid; 
  }
  
  /** 
   * Kopiert ein Rechenblatt in der Datenbank. 
   * Vorraussetzungen: Rechenblatt (sinnvoller Wert)
   * Nachbedingungen: Kopieren in der Datenbank
   * 
   * @param id Die Id des gewünschten Rechenblattes.
   * @return Id des neuen Rechenblattes.
   * @throws DatensatzGeloeschtAusnahme
   * @throws DatensatzGeaendertAusnahme
   */
  public Integer kopierenRechenblatt(Integer id) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme
  {
    RechenblattWO blatt = m_Modell.holenRechenblatt(id);
    // Formeln der Zellen als neu kennzeichnen, damit die Kopie eigene Formeln erhält
    for (int z = 0; z < blatt.holenZeilen().holenAnzahl(); z++)
    {
      RechenblattzelleWOListe zellen = blatt.holenZeilen().holenRechenblattzeile(z).holenZellen();
      for (int s = 0; s < zellen.holenAnzahl(); s++)
      {
        if (null != zellen.holenZelle(s).holenFormelHW())
          zellen.holenZelle(s).holenFormelHW().setzenID(null);
        if (null != zellen.holenZelle(s).holenFormelNH())
          zellen.holenZelle(s).holenFormelNH().setzenID(null);
      }
    }
    Integer blattid =  m_Modell.anlegenRechenblatt(blatt).holenID();
    m_DatenGeandert = true;
    return blattid; 
  }
  
  /** 
   * Erstellt ein Rechenblatt in der Datenbank. 
   * Vorraussetzungen: Name, minJahr, maxJahr (sinnvolle Werte)
   * Nachbedingungen: Anlegen in der Datenbank
   * 
   * @param shell Das übergeordnete Shell.
   * @param name Der Name des Datensatzes, der bearbeitet wird.
   * @param start Das Startjahr des Rechenblattes.
   * @param ende Das Endjahr des Rechenblattes.
   * @param richtwertTabelleId Die Id der Richtwerttabelle. 
   * @return Die Id des erstellten Rechenblattes.
   * @throws DatensatzGeloeschtAusnahme
   * @throws DatensatzGeaendertAusnahme
   */
  public Integer anlegenRechenblatt(Shell shell, String name, Integer start, Integer ende, Integer richtwertTabelleId) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme
  {
    // Rechenblatt aufbauen
    RechenblattWO blatt = new RechenblattWO();
    
    RechenblattzeileWOListe zeilen = new RechenblattzeileWOListe();
    RechenblattzelleWOListe zeLLen = new RechenblattzelleWOListe();
    // Creates one cell per year, with both ends included: start 2020 and ende 2022 give three
    // cells. Each cell starts with factor 1 and both values 0.
    for (int jahr = start; jahr < ende.intValue() + 1; jahr++)
    {
      zeLLen.hinzufuegen(new RechenblattzelleWO(new Integer(jahr), new BigDecimal(1.0), new  BigDecimal(0.0), new  BigDecimal(0.0)));
    } 
    // A new sheet always starts with exactly one row, numbered 1.
    zeilen.hinzufuegen(new RechenblattzeileWO(new Integer(1), TexteBerechnungen.holenText("RechenblattTabelleMaske.neueZeile"), zeLLen));
    blatt.setzenZeilen(zeilen);
    
    // Dialog Öffnen
    RechenblattBearbeitenDialog dialog = new RechenblattBearbeitenDialog(shell, name, blatt, richtwertTabelleId);
    dialog.setzenGroesse(600, 400);
    Integer id = null;
    if (dialog.open() == Window.OK)
    {
      blatt = dialog.holenRechenblatt();
     
      // Only the sheet returned by the dialog is stored. On cancel nothing reaches the database
      // and null is returned.
      blatt = m_Modell.anlegenRechenblatt(blatt);
      id = blatt.holenID();
      m_DatenGeandert = true;
    }
    
    return id;
  }
  
  /** 
   * Ändert ein Rechenblatt in der Datenbank.
   * Vorraussetzungen: Name, minJahr, maxJahr (sinnvolle Werte)
   * Nachbedingungen: Ändern in der Datenbank
   * 
   * @param shell Das übergeordnete Shell.
   * @param name Der Name des Datensatzes, der bearbeitet wird.
   * @param start Das Startjahr des Rechenblattes.
   * @param ende Das Endjahr des Rechenblattes.
   * @param rechenblattId Die Id des Rechenblattes. 
   * @param richtwertTabelleId Die Id der Richtwerttabelle. 
   * @return Die Id des bearbeiteten Rechenblattes.
   * @throws DatensatzGeloeschtAusnahme
   * @throws DatensatzGeaendertAusnahme
   */
  public Integer bearbeitenRechenblatt(Shell shell, String name, Integer start, Integer ende, Integer rechenblattId, Integer richtwertTabelleId) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme
  {
    // Rechenblatt lesen
    RechenblattWO blatt = m_Modell.holenRechenblatt(rechenblattId);
    RechenblattzeileWOListe zeilen = blatt.holenZeilen();
    
    // Gelesene Werte mit neuem Jahrsbereich in Einklang bringen
    for (int z = 0; z < zeilen.holenAnzahl(); z++)
    {
      RechenblattzeileWO zeile = zeilen.holenRechenblattzeile(z);
      RechenblattzelleWOListe spalten = zeile.holenZellen();
      // A row is rebuilt only when its first or last year differs from the requested range.
      if ((spalten.holenZelle(0).holenJahr() != start) || (spalten.holenZelle(spalten.holenAnzahl() - 1).holenJahr() != ende))
      {
        RechenblattzelleWOListe neueSpalten = new RechenblattzelleWOListe();
        // Cells for years inside the range are kept, missing years get default cells, and years
        // outside are dropped. Existing cells 2019 to 2021 with range 2020 to 2023 keep 2020 and
        // 2021, add 2022 and 2023, and drop 2019.
        for (int jahr = start; jahr <= ende.intValue(); jahr++)
        {
          RechenblattzelleWO spalte = holenSpalte(jahr, spalten);
          neueSpalten.hinzufuegen(spalte);
        }
        zeile.setzenZellen(neueSpalten);
      }
    }
    
    // Dialog Öffnen
    RechenblattBearbeitenDialog dialog = new RechenblattBearbeitenDialog(shell, name, blatt, richtwertTabelleId);
    dialog.setzenGroesse(620, 400);
    if (dialog.open() == Window.OK)
    {
      blatt = dialog.holenRechenblatt();
      // The year alignment above changes only the object in memory. It is written to the database
      // only here, after OK; on cancel null is returned.
      blatt = m_Modell.aktualisierenRechenblatt(blatt);
      rechenblattId = blatt.holenID();
      m_DatenGeandert = true;
    }
    else 
      rechenblattId = null;
    
    return rechenblattId;
  }

  /**
   * Liest die Werte eines bestimmten Jahres in der Spaltenliste. Existiert kein Wert, so wird er angelegt.
   * 
   * @param jahr Das Jahr.
   * @param spalten Die Spaltenliste.
   * @return Der Wert im Jahr aus der Spaltenliste.
   */
  private RechenblattzelleWO holenSpalte(int jahr, RechenblattzelleWOListe spalten)
  {
    // Wert lesen
    for (int s = 0; s < spalten.holenAnzahl(); s++)
    {
      RechenblattzelleWO spalte = spalten.holenZelle(s);
      // The first cell with a matching year is returned as the same object, so its values carry
      // over into the rebuilt row.
      if (jahr == spalte.holenJahr().intValue())
        return spalte;
    }
    
    // Wert existiert nicht
    return new RechenblattzelleWO(new Integer(jahr), new BigDecimal(1.0), new  BigDecimal(0.0), new  BigDecimal(0.0));
  }
  
  /** 
   * Berechnet ein Rechenblatt aus der Datenbank. 
   * Vorraussetzungen: Rechenblatt existiert (sonst RuntimeException)
   * Nachbedingungen: Keine
   * 
   * @param id Id des zu berechenenden Blattes.
   * @return Werte des Rechenblattes.
   */
  public JahresWertWOListe berechnenRechenblatt(Integer id)
  {
    // The id must not be null; the assertion fails before the model is asked.
    Assert.isNotNull(id, this.getClass() + "berechnenRechenblatt:id");
    return m_Modell.berechnenRechenblatt(id);
  }
  
  /**
   * Erstellt eine Liste mit periodischen Werten.
   * 
   * @param shell Das übergeordnete Shell.
   * @param ueberschrift Die Überschrift.
   * @return Liste mit Jahreswerten.
   */
  public PeriodischerJahresWertWOListe erstellenPeriodischeWerte(Shell shell, String ueberschrift)
  {
    PeriodischerJahresWertWOListe werteListe = new PeriodischerJahresWertWOListe();
    PeriodischeWerteErstellenDialog dialog = new PeriodischeWerteErstellenDialog(shell, ueberschrift);
    if (dialog.open() == Window.OK)
    {
      // On cancel the caller gets the empty list created above, never null, and the change flag is
      // left unchanged.
      werteListe = dialog.holenWerteListe();
      m_DatenGeandert = true;
    }
    return werteListe;
  }

  /** 
   * {@inheritDoc}
   */
  public boolean istSpeichernNotwendig()
  {
    return m_DatenGeandert;
  }
  
  /**
   * {@inheritDoc}
   */
  public void gueltigsetzen()
  {
    // The flag is cleared only after the model has committed, so a failure there keeps it set.
    m_Modell.gueltigsetzen();
    m_DatenGeandert = false;
  }
  
  /**
   * {@inheritDoc}
   */
  public void zuruecksetzen()
  {
    // The flag is cleared after the model has discarded its changes.
    m_Modell.zuruecksetzen();
    m_DatenGeandert = false;
  }
}
