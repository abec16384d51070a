package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleAlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleVersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektkriterienNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;

/**
 * <p>Einfache Schnittstelle für Klassen, welche <code>AnalyseAnzeigeElementIO</code> Listen
 * für eine Monetäre- bzw. Qualitative-Analyse bereitstellen sollen.
 * </p>
 *
 */
public interface IAnalyseAnzeigeElementeErzeuger
{
  /**
   * <p>Setzt die Analyse, für welche die Elemente erzeugt werden.
   * </p> 
   * 
   * @param analyse Die Analyse, die einen Analyse-Kennwert bereitstellt.
   */
  void setzenAnalyse(AnalyseWO analyse);
  
  /**
   * <p>Erzeugt für die übergebene Analyse eine Liste mit <code>AnalyseAnzeigeElementIO</code>.
   * </p>
   * 
   * @return Eine Liste mit <code>AnalyseAnzeigeElementIO</code>-Daten.
   * @throws ProjektNichtGesetztAusnahme Wenn kein {@link ProjektWO} gesetzt wurde
   * @throws VersionNichtGesetztAusnahme Wenn keine {@link VersionWO} gesetzt wurde
   * @throws AlternativeNichtGesetztAusnahme Wenn keine {@link AlternativeWO} gesetzt wurde
   * @throws ProjektkriterienNichtGesetztAusnahme Wenn keine {@link ProjektkriteriumWOListe}
   * gesetzt wurden
   * @throws ProjektNichtVorhandenAusnahme Wenn das {@link ProjektWO} nicht vorhanden ist
   * @throws KatalogNichtVorhandenAusnahme Wenn der {@link KatalogWO} nicht vorhanden ist
   * @throws BenutzerNichtVorhandenAusnahme Wenn der {@link BenutzerWO} nicht vorhanden ist
   * @throws VersionNichtVorhandenAusnahme Wenn die {@link VersionWO} nicht vorhanden ist
   * @throws AlternativeNichtVorhandenAusnahme Wenn die {@link AlternativeWO} nicht vorhanden ist
   * @throws KriteriumNichtVorhandenAusnahme Wenn das {@link ProjektkriteriumWO} nicht vorhanden ist
   * @throws DatenbanktreiberNichtVorhandenAusnahme Wenn der Datenbanktreiber nicht vorhanden ist
   * @throws DatenbankverbindungNichtHergestelltAusnahme Wenn keine Datenbankverbindung hergestellt
   * werden konnte
   * @throws AktuelleVersionNichtVorhandenAusnahme Wenn es keine aktuelle {@link VersionWO} gibt
   * @throws AktuelleAlternativeNichtVorhandenAusnahme Wenn es keine aktuelle {@link AlternativeWO}
   * gibt
   * @throws BenutzerNichtAngemeldetAusnahme Wenn der Benutzer nicht angemeldet ist
   * @throws ZugriffVerweigertAusnahme Wenn der Benutzer keine ausreichenden Rechte besitzt,
   * um diesen Dienst zu nutzen
   */
  AnalyseAnzeigeElementIOListe erzeugen() 
  throws ProjektNichtGesetztAusnahme, VersionNichtGesetztAusnahme, AlternativeNichtGesetztAusnahme,
  ProjektkriterienNichtGesetztAusnahme, ProjektNichtVorhandenAusnahme, KatalogNichtVorhandenAusnahme, 
  BenutzerNichtVorhandenAusnahme, VersionNichtVorhandenAusnahme, AlternativeNichtVorhandenAusnahme, 
  KriteriumNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, 
  DatenbankverbindungNichtHergestelltAusnahme, AktuelleVersionNichtVorhandenAusnahme, 
  AktuelleAlternativeNichtVorhandenAusnahme, BenutzerNichtAngemeldetAusnahme, ZugriffVerweigertAusnahme;
}
