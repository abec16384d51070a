package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.sicht.masken.ElementBearbeitenMaske;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;

/**
 * Diese Komponente ist die zweite Seite des <em>Kriterien-Assistenten</em>. Hier werden Bezeichnung und Info
 * des Kriteriums festgelegt.
 */
public class KriteriumerstellungSeite2 extends AbstraktSeite
{
   // ===================================================
   // Konstanten
   // ===================================================

   /**
    * Die Id dieser Komponente.
    */
   public static final String ID_SEITE = "KriteriumerstellungSeite2";

   // ===================================================
   // Datenelemente
   // ===================================================

   /**
    * Maske zur Eingabe von Bezeichnung und Info des Kriteriums.
    */
   private ElementBearbeitenMaske m_Maske = null;

   // ===================================================
   // Methoden
   // ===================================================

   /**
    * Erzeugt eine Komponente zur Eingabe von Bezeichnung und Info des Kriteriums.
    */
   public KriteriumerstellungSeite2()
   {
      // Oberklasse
      super(
         ID_SEITE,
         TexteKV.holenText("KriteriumerstellungSeite2.Titel"),
         TexteKV.holenText("KriteriumerstellungSeite2.Beschreibung"));

      // The page is complete from the start, so empty name and info texts do not block the wizard.
      setPageComplete(true);
   }

   /**
    * Liefert die eingegebene Bezeichnung.
    */
   public String holenBezeichnung()
   {
      // Requires erzeugenMaske to have run; m_Maske is null before then.
      return m_Maske.holenBezeichnung();
   }

   /**
    * Liefert die eingegebene Information.
    */
   public String holenInformation()
   {
      return m_Maske.holenInformation();
   }

   /**
    * Liefert die nächste Seite, nachdem die Änderung an dieser Seite gemeldet wurde.
    */
   public IWizardPage getNextPage()
   {
      // Änderung an sich selbst melden
      benachrichtigen(10, ID_SEITE);
      // Oberklasse
      IWizardPage seite = super.getNextPage();

      // The notification is sent before delegating, so observers see this page's input on every
      // request for the next page, which may happen more than once per change.
      return seite;
   }

   /**
    * Liefert, ob zur nächsten Seite weitergeschaltet werden kann.
    */
   public boolean canFlipToNextPage()
   {
      // Overrides the usual completeness check; moving forward is allowed whatever has been
      // entered.
      return true;
   } // canFlipToNextPage

   /**
    * Erzeugt die Inhaltsmaske.
    */
   protected AbstraktMaske erzeugenMaske(Composite parent)
   {
      m_Maske = new ElementBearbeitenMaske(parent);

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
   }
}
