package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.masken.PositionAuswahlMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Diese Komponente ist die erste Seite des <em>Kriterien-Assistenten</em>. Hier wird die Position im Katalog
 * ausgewählt, an der das Kriterium erstellt werden soll.
 */
public class KriteriumerstellungSeite1 extends AbstraktSeite
{
   // ===================================================
   // Konstanten
   // ===================================================

   /**
    * Die Id dieser Komponente.
    */
   public static final String ID_SEITE = "KriteriumerstellungSeite1";

   // ===================================================
   // Datenelemente
   // ===================================================

   /**
    * Maske zur Anzeige der Katalogstruktur.
    */
   private PositionAuswahlMaske m_Maske = null;

   // ===================================================
   // Methoden
   // ===================================================

   /**
    * Erzeugt eine Komponente zur Auswahl der Position für das Erstellen eines Kriteriums.
    */
   public KriteriumerstellungSeite1()
   {
      // Oberklasse
      super(
         ID_SEITE,
         TexteKV.holenText("KriteriumerstellungSeite1.Titel"),
         TexteKV.holenText("KriteriumerstellungSeite1.Beschreibung"));

      // Nächste Seite wird erst möglich sobald eine Position ausgewählt wurde
      setPageComplete(false);
   }

   /**
    * Setzt die Daten des anzuzeigenden Katalogs.
    * 
    * @precondition katalog != null
    */
   public void setzenKatalog(KatalogWO katalog)
   {
      // Only valid after erzeugenMaske, because m_Maske is null before then.
      m_Maske.setzenKatalog(katalog);

   }

   /**
    * Liefert die ausgewählte Position.
    */
   public ElementWO holenPositionAuswahl()
   {
      // Reads the mask's current state directly, so the result is whatever is selected at the
      // moment of the call, possibly null.
      return m_Maske.holenAuswahl();
   }

   /**
    * Liefert, ob <em>hinter</em> der ausgewählten Position ein Kriterium eingefügt werden soll.
    */
   public boolean istHinterPosition()
   {
      // Only meaningful when the selected element is a criterion, because position selection is
      // switched off for all other elements.
      return m_Maske.istHinter();
   }

   /**
    * Erzeugt die Inhaltsmaske.
    */
   protected AbstraktMaske erzeugenMaske(Composite parent)
   {
      m_Maske = new PositionAuswahlMaske(parent);

      // Änderungen beobachten
      m_Maske.anmeldenBeobachter(this);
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
         // The sender checked for is "KatalogStrukturMaske", not the class name of the mask
         // created here; messages carrying any other suffix leave the page state unchanged.
         case EINTRAG_AUSGEWAEHLT:
            // Unterscheiden nach den verschiedenen "Quellen-Komponenten"
            if ("KatalogStrukturMaske".equals(zusatz))
            {
               // Weiterschalten ist gestattet wenn eine Position ausgewählt wurde
               ElementWO wo = m_Maske.holenAuswahl();
               // Because of this assertion, wo is never null below, so the page always becomes
               // complete on this message.
               Assert.isNotNull(wo, this.getClass().getName() + " benachrichtigen:wo");
               // Positionsauswahl nur für Kriterien möglich
               m_Maske.aktivierenPositionAuswahl(wo.istKriterium());

               setPageComplete(wo != null);
            }
            break;
         default:
            break;
      }

      // Observers are informed on every message once the page is complete.
      if (isPageComplete())
      {
         // Änderung an sich selbst melden
         benachrichtigenBeobachter(SEITE_VOLLSTAENDIG, ID_SEITE);
      }
   }
}
