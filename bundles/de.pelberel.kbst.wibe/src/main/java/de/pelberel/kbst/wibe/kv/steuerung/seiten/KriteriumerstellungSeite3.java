package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.sicht.masken.MonetaereKriterienartAuswahlMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Diese Komponente ist die dritte Seite des <em>Kriterien-Assistenten</em>. Hier wird festgelegt, ob das zu
 * erstellende Kriterium ein Nutzen- oder ein Kostenkriterium ist.
 */
public class KriteriumerstellungSeite3 extends AbstraktSeite
{
   // ===================================================
   // Konstanten
   // ===================================================

   /**
    * Die Id dieser Komponente.
    */
   public static final String ID_SEITE = "KriteriumerstellungSeite3";

   // ===================================================
   // Datenelemente
   // ===================================================

   /**
    * Maske zur Auswahl, ob ein Nutzen- oder ein Kostenkriterium erstellt werden soll.
    */
   private MonetaereKriterienartAuswahlMaske m_Maske = null;

   // ===================================================
   // Methoden
   // ===================================================

   /**
    * Erzeugt eine Komponente um festzulegen, ob ein Nutzen- oder ein Kostenkriterium erstellt werden soll.
    */
   public KriteriumerstellungSeite3()
   {
      // Oberklasse
      super(
         ID_SEITE,
         TexteKV.holenText("KriteriumerstellungSeite3.Titel"),
         TexteKV.holenText("KriteriumerstellungSeite3.Beschreibung"));

      // Complete from the start; the mask's default choice is accepted without any user action.
      setPageComplete(true);
   }

   /**
    * Liefert, ob ein Nutzenkriterium erstellt werden soll.
    */
   public boolean istNutzenKriterium()
   {
      // Requires the mask to exist; m_Maske is null before erzeugenMaske has run.
      return m_Maske.istNutzen();
   }

   /**
    * Erzeugt die Inhaltsmaske.
    */
   protected AbstraktMaske erzeugenMaske(Composite parent)
   {
      // No observer is registered here, so choices in this mask never reach auswertenNachricht.
      m_Maske = new MonetaereKriterienartAuswahlMaske(parent);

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
