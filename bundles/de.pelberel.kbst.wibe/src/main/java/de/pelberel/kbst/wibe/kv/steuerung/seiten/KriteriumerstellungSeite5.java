package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.OptionstexteBearbeitenMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Diese Komponente ist die letzte Seite des <em>Kriterien-Assistenten</em>. Hier werden Optionstexte in das
 * zu erstellende Kriterium eingegeben.
 */
public class KriteriumerstellungSeite5 extends AbstraktSeite
{
   // ===================================================
   // Konstanten
   // ===================================================

   /**
    * Die Id dieser Komponente.
    */
   private static final String ID_SEITE = "KriteriumerstellungSeite5";

   // ===================================================
   // Datenelemente
   // ===================================================

   /**
    * Maske zur Eingabe der Optionen eines qualitativen Kriteriums.
    */
   private OptionstexteBearbeitenMaske m_Maske = null;

   // ===================================================
   // Methoden
   // ===================================================

   /**
    * Erzeugt eine Komponente zum Eingeben von Optionstexten.
    */
   public KriteriumerstellungSeite5()
   {
      // Oberklasse
      super(
         ID_SEITE,
         TexteKV.holenText("KriteriumerstellungSeite5.Titel"),
         TexteKV.holenText("KriteriumerstellungSeite5.Beschreibung"));
      // Complete from the start, so the wizard can finish without any option texts.
      setPageComplete(true);
   }

   /**
    * Setzt die anzuzeigenden Optionstexte.
    * 
    * @precondition liste != null
    */
   public void setzenOptionstexte(OptionstextWOListe liste)
   {
      // Only valid after erzeugenMaske has assigned m_Maske.
      m_Maske.setzenOptionstexte(liste);
   }

   /**
    * Liefert die eingestellten Optionstexte.
    */
   public OptionstextWOListe holenOptionstexte()
   {
      // Returns the mask's current state at the moment of the call.
      return m_Maske.holenOptionstexte();
   }

   /**
    * Erzeugt die Inhaltsmaske.
    */
   protected AbstraktMaske erzeugenMaske(Composite parent)
   {
      m_Maske = new OptionstexteBearbeitenMaske(parent);
      // Änderungen beobachten
      m_Maske.anmeldenBeobachter(this);
      // Help is looked up by the plug-in id and this page's private ID_SEITE.
      m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);

      return m_Maske;
   }

   /**
    * Wertet eingehende Nachrichten aus.
    */
   protected void auswertenNachricht(int nachricht, String zusatz) throws FachlicheAusnahme
   {
   }
}
