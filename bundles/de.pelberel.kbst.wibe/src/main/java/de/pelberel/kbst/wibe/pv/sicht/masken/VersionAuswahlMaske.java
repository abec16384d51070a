package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AuswahlMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**
 * Maske für die Auswahl einer kompletten Version.
 */
public class VersionAuswahlMaske extends AuswahlMaske
{

   /** Die Identifikation der Maske */
   public static final String ID_MASKE = "VersionAuswahlMaske";

   /**
    * Konstruktor.
    * 
    * @param elternteil Das Elternelement.
    * @param editierbar Flag ob die Maske beschreibar ist.
    */
   public VersionAuswahlMaske(Composite elternteil, boolean editierbar)
   {
      // Passing -1 for width and height leaves the size to the superclass's default handling.
      super(ID_MASKE, elternteil, editierbar, false, TextePV
            .holenText("VersionAuswahlMaske.Versionen"), -1, -1);
   }

   /**
    * Konstruktor.
    * 
    * @param elternteil Das Elternelement.
    * @param editierbar Flag ob die Maske beschreibar ist.
    * @param breite sichtbare Breite der Maske.
    * @param hoehe sichtbare Höhe der Maske.
    */
   public VersionAuswahlMaske(Composite elternteil, boolean editierbar, int breite, int hoehe)
   {
      super(ID_MASKE, elternteil, editierbar, false, TextePV
            .holenText("VersionAuswahlMaske.Versionen"), breite, hoehe);
   }

   /**
    * Setzt die zur Auswahl stehenden Versionenllist (Auswahlmöglichkeit)
    * 
    * @param versionen Versionen->Mögliche Versionen
    */
   public void setzenVersionenInfos(VersionIOListe versionen)
   {
      setzenInfoListe(versionen);
   }

   /**
    * Liefert die Informationen der Versionsbasis.
    * 
    * @return VersionIO
    */
   public VersionIO holenVersionInfo()
   {
      VersionIO ergebnis = null;

      // The selected rows are the map's keys, so the keys are expected to be VersionIO objects;
      // any other type fails the cast below.
      HashMap werte = holenZeilenAuswahl();
      Iterator aufzaehler = werte.keySet().iterator();

      // When several rows are selected, the last key the iterator yields wins, and HashMap gives
      // no fixed order; with no selection the result is null.
      while (aufzaehler.hasNext())
      {
         ergebnis = ((VersionIO) aufzaehler.next());
      }
      return ergebnis;
   }

   /**
    * Setzt die ausgewählte Version(auswahl).
    * 
    * @param version Ausgewählte Version
    */
   public void setzenVersionsAuswahl(VersionIO version)
   {
      setzenAuswahl(version);
   }

}
