package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIO;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.RichtwerttabelleAuswahlMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Diese Komponente ist die erste Seite des <em>RichtwerttabelleOeffnenAssistenten</em>. Hier wird der Eintrag
 * einer Richtwerttabelle ausgesucht, deren Inhalt anschliessend geladen werden soll.
 */
public class RichtwerttabelleOeffnenSeite1 extends AbstraktSeite
{
   // ===================================================
   // Konstanten
   // ===================================================

   /**
    * Die Id dieser Komponente.
    */
   private static final String ID_SEITE = "RichtwerttabelleOeffnenSeite1";

   // ===================================================
   // Datenelemente
   // ===================================================

   /**
    * Maske zur Auswahl der zu ladenden Richtwerttabelle. <br>
    */
   private RichtwerttabelleAuswahlMaske m_Maske = null;

   // ===================================================
   // Methoden
   // ===================================================

   /**
    * Erzeugt eine Komponente zur Auswahl der im Richtwerttabelleeditor zu bearbeitenden Richtwerttabelle.
    * <br>
    */
   public RichtwerttabelleOeffnenSeite1()
   {
      // Oberklasse
      super(
         ID_SEITE,
         TexteKV.holenText("RichtwerttabelleOeffnenSeite1.Titel"),
         TexteKV.holenText("RichtwerttabelleOeffnenSeite1.Beschreibung"));
      // Nächste Seite wird erst möglich sobald eine Richtwerttabelle ausgewählt wurde
      setPageComplete(false);
   } // RichtwerttabelleOeffnenSeite1

   /**
    * Setzt die Richtwerttabellen, die zur Auswahl stehen. <br>
    * 
    * @precondition liste != null
    */
   public void setzenRichtwerttabellen(RichtwerttabelleIOListe liste)
   {
      // Only valid after erzeugenMaske; before that m_Maske is null.
      m_Maske.setzenRichtwerttabellenInfos(liste);
   } // setzenRichtwerttabellen

   /**
    * Liefert die ausgewählte Richtwerttabelle.
    */
   public RichtwerttabelleIO holenRichtwerttabelle()
   {
      // Returns the live selection, null while no table is selected.
      return m_Maske.holenRichtwerttabelleInfo();
   } // holenRichtwerttabelle

   /**
    * Erzeugt die Inhaltsmaske.
    */
   protected AbstraktMaske erzeugenMaske(Composite parent)
   {
      // Uses the same mask type and arguments as the delete page; only the texts differ.
      m_Maske = new RichtwerttabelleAuswahlMaske(parent, 30, 10);

      // Änderungen beobachten
      m_Maske.anmeldenBeobachter(this);

      return m_Maske;
   }// erzeugenMaske

   /**
    * Wertet eingehende Nachrichten aus.
    */
   protected void auswertenNachricht(int nachricht, String zusatz) throws FachlicheAusnahme
   {
      // Unterscheiden nach den verschiedenen Nachrichten, die eine Komponente empfangen kann
      switch (nachricht)
      {
         // Unlike the criterion pages, completeness follows the selection in both directions and
         // no observers are notified.
         case EINTRAG_AUSGEWAEHLT:
            // Unterscheiden nach den verschiedenen "Quellen-Komponenten"
            if ("RichtwerttabelleAuswahlMaske".equals(zusatz))
            {
               // Weiterschalten ist gestattet wenn eine Richtwerttabelle ausgewählt wurde
               setPageComplete(holenRichtwerttabelle() != null);
            }
            break;
         default:
            break;
      }
   } // auswertenNachricht
}
