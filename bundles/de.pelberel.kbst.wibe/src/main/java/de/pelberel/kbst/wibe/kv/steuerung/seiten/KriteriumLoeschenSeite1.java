package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.HauptgruppeAuswahlMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Diese Komponente ist die erste Seite des <em>Kriterium-Löschen-Assistenten</em>. Hier wird die Hauptgruppe
 * ausgewählt, in der das zu löschende Kriterium vorkommt.
 */
public class KriteriumLoeschenSeite1 extends AbstraktSeite
{
   // ===================================================
   // Konstanten
   // ===================================================

   /**
    * Die Id dieser Komponente.
    */
   public static final String ID_SEITE = "KriteriumLoeschenSeite1";

   // ===================================================
   // Datenelemente
   // ===================================================

   /**
    * Maske zur Anzeige der Hauptgruppen.
    */
   private HauptgruppeAuswahlMaske m_Maske = null;

   /**
    * Ausgewählte Hauptgruppe.
    */
   private HauptgruppeIO m_Hauptgruppe = null;

   // ===================================================
   // Methoden
   // ===================================================

   /**
    * Erzeugt eine Komponente zur Auswahl der Hauptgruppe für das Löschen eines Kriteriums.
    */
   public KriteriumLoeschenSeite1()
   {
      // Oberklasse
      super(
         ID_SEITE,
         TexteKV.holenText("KriteriumLoeschenSeite1.Titel"),
         TexteKV.holenText("KriteriumLoeschenSeite1.Beschreibung"));

      // Nächste Seite wird erst möglich sobald eine Hauptgruppe ausgewählt wurde
      setPageComplete(false);
   }

   /**
    * Setzt die anzuzeigenden Hauptgruppen.
    * 
    * @precondition hauptgruppen != null
    */
   public void setzenHauptgruppen(HauptgruppeIOListe hauptgruppen)
   {
      // m_Maske is only set in erzeugenMaske, so this must not be called before the page content
      // has been created, or it throws a NullPointerException.
      m_Maske.setzenHauptgruppen(hauptgruppen);
   }

   /**
    * Liefert die ausgewählte Hauptgruppe.
    * 
    * @precondition m_Hauptgruppe != null
    */
   public HauptgruppeIO holenAuswahl()
   {
      // Stays null until message 2 from HauptgruppeAuswahlMaske has arrived; once set it is never
      // reset, so a later empty selection still returns the last group chosen.
      return m_Hauptgruppe;
   }

   /**
    * Erzeugt die Inhaltsmaske.
    */
   protected AbstraktMaske erzeugenMaske(Composite parent)
   {
      // The two numbers are passed on unchanged to the mask; this page gives them no further
      // meaning.
      m_Maske = new HauptgruppeAuswahlMaske(parent, 30, 10);

      // Änderungen beobachten
      m_Maske.anmeldenBeobachter(this);

      // Hilfe zuordnen
      m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);

      return m_Maske;
   }

   /**
    * Wertet eingehende Nachrichten aus.
    */
   protected void auswertenNachricht(int nachricht, String zusatz) throws FachlicheAusnahme
   {
      // Unterscheiden nach den verschiedenen Nachrichten, die eine Komponente empfangen kann
      switch (nachricht)
      {
         // Message 2 signals a changed selection; every other message number is ignored here.
         case EINTRAG_AUSGEWAEHLT:
            // Unterscheiden nach den verschiedenen "Quellen-Komponenten"
            if ("HauptgruppeAuswahlMaske".equals(zusatz))
            {
               // Auswahl aus der Maske holen
               HauptgruppeIO hauptgruppe = m_Maske.holenHauptgruppe();
               // A selection message without a selected group is treated as a broken state rather
               // than as deselection, so the page can never go back to incomplete.
               Assert.isNotNull(hauptgruppe, this.getClass().getName() + " benachrichtigen:hauptgruppe");
               m_Hauptgruppe = hauptgruppe;
               // Seite ist nun abgeschlossen
               setPageComplete(true);
            }
            break;
         default:
            break;
      }

      // Observers are told on every incoming message once a group has been chosen, not only on the
      // message that completed the page.
      if (isPageComplete())
      {
         // Änderung an sich selbst melden
         benachrichtigenBeobachter(SEITE_VOLLSTAENDIG, ID_SEITE);
      }
   }
}
