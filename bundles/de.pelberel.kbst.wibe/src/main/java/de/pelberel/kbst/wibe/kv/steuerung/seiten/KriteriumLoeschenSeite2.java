package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.KriteriumIO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.KriteriumAuswahlMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Diese Komponente ist die Seite zur Auswahl eines Kriteriums für den <em>Kriterien-Löschen-Assistenten</em>.
 */
public class KriteriumLoeschenSeite2 extends AbstraktSeite
{
   // ===================================================
   // Konstanten
   // ===================================================

   /**
    * Die Id dieser Komponente.
    */
   public static final String ID_SEITE = "KriteriumLoeschenSeite2";

   // ===================================================
   // Datenelemente
   // ===================================================

   /**
    * Maske zur Anzeige der Kriterien.
    */
   private KriteriumAuswahlMaske m_Maske = null;

   /**
    * Ausgewähltes Kriterium.
    */
   private KriteriumIO m_Auswahl = null;

   // ===================================================
   // Methoden
   // ===================================================

   /**
    * Erzeugt eine Komponente zur Auswahl des zu löschenden Kriteriums.
    */
   public KriteriumLoeschenSeite2()
   {
      // Oberklasse
      super(
         ID_SEITE,
         TexteKV.holenText("KriteriumLoeschenSeite2.Titel"),
         TexteKV.holenText("KriteriumLoeschenSeite2.Beschreibung"));

      // Seite wird erst abgeschlossen sobald ein Kriterium ausgewählt wurde
      setPageComplete(false);
   }

   /**
    * Setzt die anzuzeigenden Kriterien.
    * 
    * @precondition liste != null
    */
   public void setzenKriterien(KriteriumIOListe liste)
   {
      // Requires the page content to exist, because m_Maske is only assigned in erzeugenMaske.
      m_Maske.setzenKriterien(liste);
   }

   /**
    * Liefert das ausgewählte Kriterium.
    * 
    * @precondition m_Auswahl != null
    */
   public KriteriumIO holenAuswahl()
   {
      // Stays null until the mask has reported a selection; it is not cleared afterwards.
      return m_Auswahl;
   }

   /**
    * Erzeugt die Inhaltsmaske.
    */
   protected AbstraktMaske erzeugenMaske(Composite parent)
   {
      m_Maske = new KriteriumAuswahlMaske(parent, 30, 10);

      // Änderungen beobachten
      m_Maske.anmeldenBeobachter(this);
      // Help is keyed by the plug-in id and this page's ID_SEITE, so renaming ID_SEITE changes
      // which help entry is shown.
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
         // Only message 2 from KriteriumAuswahlMaske is handled; unlike the first delete page,
         // observers of this page are never notified.
         case EINTRAG_AUSGEWAEHLT:
            // Unterscheiden nach den verschiedenen "Quellen-Komponenten"
            if ("KriteriumAuswahlMaske".equals(zusatz))
            {
               // Auswahl aus der Maske holen
               m_Auswahl = m_Maske.holenKriterium();
               // A selection message without a criterion fails the assertion instead of making the
               // page incomplete again.
               Assert.isNotNull(m_Auswahl, this.getClass().getName() + " benachrichtigen:m_Auswahl");

               // Seite ist nun abgeschlossen
               setPageComplete(true);
            }
            break;
         default:
            break;
      }
   }
}
