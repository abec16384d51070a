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
 * Diese Komponente ist die erste Seite des <em>RichtwerttabelleLoeschenAssistenten</em>. Hier wird die zu
 * löschende Richtwerttabelle ausgesucht.
 */
public class RichtwerttabelleLoeschenSeite1 extends AbstraktSeite
{
   // ===================================================
   // Konstanten
   // ===================================================

   /**
    * Die Id dieser Komponente.
    */
   private static final String ID_SEITE = "RichtwerttabelleLoeschenSeite1";

   // ===================================================
   // Datenelemente
   // ===================================================

   /**
    * Maske zur Auswahl der zu löschenden Richtwerttabelle. <br>
    */
   private RichtwerttabelleAuswahlMaske m_Maske = null;

   // ===================================================
   // Methoden
   // ===================================================

   /**
    * Erzeugt eine Komponente zur Auswahl der zu löschenden Richtwerttabelle.
    * <br>
    */
   public RichtwerttabelleLoeschenSeite1()
   {
      // Oberklasse
      super(
         ID_SEITE,
         TexteKV.holenText("RichtwerttabelleLoeschenSeite1.Titel"),
         TexteKV.holenText("RichtwerttabelleLoeschenSeite1.Beschreibung"));
      // Nächste Seite wird erst möglich sobald eine Richtwerttabelle ausgewählt wurde
      setPageComplete(false);
   } // RichtwerttabelleLoeschenSeite1

   /**
    * Setzt die Richtwerttabellen, die zur Auswahl stehen. <br>
    * 
    * @precondition liste != null
    */
   public void setzenRichtwerttabellen(RichtwerttabelleIOListe liste)
   {
      // Requires the mask to exist; it is created only in erzeugenMaske.
      m_Maske.setzenRichtwerttabellenInfos(liste);
   } // setzenRichtwerttabellen

   /**
    * Liefert die ausgewählte Richtwerttabelle.
    */
   public RichtwerttabelleIO holenRichtwerttabelle()
   {
      // Reads the current selection from the mask and may return null while nothing is selected.
      return m_Maske.holenRichtwerttabelleInfo();
   } // holenRichtwerttabelle

   /**
    * Erzeugt die Inhaltsmaske.
    */
   protected AbstraktMaske erzeugenMaske(Composite parent)
   {
      // No context help is assigned for this page, unlike the criterion pages.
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
         // Message 2 from RichtwerttabelleAuswahlMaske sets completeness both ways, so deselecting
         // a table blocks the page again.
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
