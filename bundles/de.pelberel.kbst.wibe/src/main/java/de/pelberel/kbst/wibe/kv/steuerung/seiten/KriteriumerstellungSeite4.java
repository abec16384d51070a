package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.IQualitativesKriteriumErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.GewichtungenBearbeitenMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Diese Komponente ist die vierte Seite des <em>Kriterien-Assistenten</em>. Hier werden die Gewichtungen der
 * Kriterien festgelegt, damit die Summe wieder 100 ist.
 */
public class KriteriumerstellungSeite4 extends AbstraktSeite
{
   // ===================================================
   // Konstanten
   // ===================================================

   /**
    * Die Id dieser Komponente.
    */
   public static final String ID_SEITE = "KriteriumerstellungSeite4";

   // ===================================================
   // Datenelemente
   // ===================================================

   /**
    * Maske zum Einstellen der Gewichtungen.
    */
   private GewichtungenBearbeitenMaske m_Maske = null;

   /**
    * Neu erstelltes Kriterium. Wird benötigt, um es in der Gewichtungen-Maske mit anzuzeigen und beim Holen der
    * Kriterien wieder herauszufiltern.
    */
   private KriteriumWO m_NeuesKriterium = null;

   /**
    * Erzeuger für das neue qualitative Kriterium.
    */
   private IQualitativesKriteriumErzeuger m_KriteriumErzeuger;

   // ===================================================
   // Methoden
   // ===================================================

   /**
    * Erzeugt eine Komponente zum Einstellen der Gewichtungen der Kriterien.
    */
   public KriteriumerstellungSeite4(IQualitativesKriteriumErzeuger kriteriumerzeuger)
   {
      // Oberklasse
      super(
         ID_SEITE,
         TexteKV.holenText("KriteriumerstellungSeite4.Titel"),
         TexteKV.holenText("KriteriumerstellungSeite4.Beschreibung"));

      // Objekterzeuger für qualitative Kriterien
      m_KriteriumErzeuger = kriteriumerzeuger;

      // Complete from the start, so weights can be passed on before any message has checked the
      // total of 100.
      setPageComplete(true);
   }

   /**
    * Setzt die anzuzeigenden Kriterien.
    * 
    * @precondition liste != null
    */
   public void setzenKriterien(KriteriumWOListe liste)
   {
      // Neues Kriterium erzeugen und mit den übrigen Kriterien in der Maske anzeigen
      m_NeuesKriterium = m_KriteriumErzeuger.erzeugenQualitativesKriterium();
      // The creator must return a criterion; null would otherwise end up in the list and in the
      // mask.
      Assert.isNotNull(m_NeuesKriterium, getClass() + "setzenKriterien:m_NeuesKriterium");
      // This modifies the caller's list; each call adds another new criterion to it.
      liste.hinzufuegen(m_NeuesKriterium);

      // Requires erzeugenMaske to have run first.
      m_Maske.setzenKriterien(liste);
   }

   /**
    * Liefert die eingestellten Kriterien ohne das neue Kriterium.
    */
   public KriteriumWOListe holenKriterien()
   {
      // Kriterien aus der Bearbeiten-Maske holen
      KriteriumWOListe listeNeu = new KriteriumWOListe();
      // Works on the mask's current weights; the new criterion is removed by equals, so an
      // existing criterion equal to it would be dropped as well.
      KriteriumWOListe liste = m_Maske.holenKriterien();
      for (int i = 0; i < liste.holenAnzahl(); i++)
      {
         KriteriumWO krit = liste.holenKriterium(i);
         // Das neue Kriterium wird nicht mitgeliefert
         if (!krit.equals(m_NeuesKriterium))
         {
            listeNeu.hinzufuegen(krit);
         }
      }
      return listeNeu;
   }

   /**
    * Erzeugt die Inhaltsmaske.
    */
   protected AbstraktMaske erzeugenMaske(Composite parent)
   {
      m_Maske = new GewichtungenBearbeitenMaske(parent);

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
         // Only message 4 from GewichtungenBearbeitenMaske is evaluated, and the weights must sum
         // to exactly 100; for example 60 + 30 + 5 = 95 blocks the page.
         case FELD_MODIFIZIERT:
            // Unterscheiden nach den verschiedenen "Quellen-Komponenten"
            if ("GewichtungenBearbeitenMaske".equals(zusatz))
            {
               // Weiterschalten ist gestattet wenn Summe 100 ist
               setPageComplete(m_Maske.holenSumme() == 100);

               // Warnung falls Summe keine 100 ist
               if (!isPageComplete())
               {
                  // Shows a warning while the total differs from 100.
                  setErrorMessage(TexteKV.holenText("GewichtungUngueltig"));
               }
               else
               {
                  // Clears the warning once the total is 100 again.
                  setErrorMessage(null);
               }
            }
            break;
         default:
            break;
      }
   }
}
