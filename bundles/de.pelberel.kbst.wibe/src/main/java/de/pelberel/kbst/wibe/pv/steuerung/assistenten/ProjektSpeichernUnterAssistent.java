package de.pelberel.kbst.wibe.pv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.seiten.ProjektSpeichernUnterSeite1;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Assistent, um ein bestehendes Projekt mit anderem Namen
 * zu speichern.
 */
public class ProjektSpeichernUnterAssistent
   extends AbstraktAssistent
   implements IBeobachter
{
   /**
    * The creator is shared with the page, which writes the entered name into it.
    */
   private ProjektSpeichernUnterSeite1 m_Seite1Projektname = null;
   private IProjektErzeuger m_Projekterzeuger = null;
   private ProjektIO m_ProjektAlt = null; // Ursprungsprojekt
   private ProjektWO m_ProjektNeu = null; // das neue als Kopie des alten angelegte Projekt 
   public static final String ID_ASSISTENT = "ProjektSpeichernUnterAssistent"; //$NON-NLS-1$

   /**
    * Erzeugt einen Projektsspeichernunter-Assistenten für
    * ein gegebenes Projekt.
    *
    * @param projekt ProjektIO
    */
   public ProjektSpeichernUnterAssistent(ProjektIO projekt)
   {
      // A malformed image URL is only logged; the wizard works without an image.
      super(ID_ASSISTENT, TextePV.holenText("ProjektSpeichernUnterAssistentName")); //$NON-NLS-1$
      try
      {
         setzenImage(
            new URL(Einschub.holenURL(), TextePV.holenText(holenId() + "Image"))); //$NON-NLS-1$
      }
      catch (MalformedURLException e)
      {
         Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
      }
      // The source project is kept only as info; the copy is made when the wizard finishes.
      m_ProjektAlt = projekt;
      m_Projekterzeuger = ProjektverwaltungModellFabrik.holenProjektErzeuger();
   }

   /**
    * @return ProjektWO
    */
   public ProjektWO holenProjekt()
   {
      return m_ProjektNeu;
   }

   /* (Kein Javadoc)
    * @see org.eclipse.jface.wizard.Wizard#addPages()
    */
   public void addPages()
   {
      // Hinzufügen der Assistentenseite für den Projektnamen
      m_Seite1Projektname = new ProjektSpeichernUnterSeite1(m_Projekterzeuger);
      m_Seite1Projektname.anmeldenBeobachter(this);
      addPage(m_Seite1Projektname);
   }

   /**
   * Ausführen des Assistenten.
   *
   * @return Boolean
   */
   protected boolean ausfuehren() throws FachlicheAusnahme
   {
      try
      {
         // Neues Projektmodell als Kopie des Ursprungs erstellen, dabei den
         // Namen als zusätzlichen Parameter angeben und das Notizfeld mitnehmen.

         m_ProjektNeu =
            ProjektverwaltungModellFabrik.holenProjektModell().kopierenProjekt(
               m_ProjektAlt,
               m_Seite1Projektname.holenName(),
               true);
         // The copy always takes the note along, with the name from the page.
         return true;
      }
      catch (FachlicheAusnahme ausnahme)
      {
         // On any failure the project model and note store are reset so that no partial copy
         // remains, then the exception is rethrown.
         zuruecksetzen();
         throw ausnahme;
      }
      catch (RuntimeException ausnahme)
      {
         zuruecksetzen();
         throw ausnahme;
      }
   }

   /**
    * Setzt das Projektmodell und die Notizverwaltung nach einem
    * Fehler zurück.
    */
   private void zuruecksetzen()
   {
      // Modell zurücksetzen
      try
      {
         ProjektverwaltungModellFabrik.holenProjektModell().zuruecksetzen();
      }
      catch (Exception ausnahme)
      {
         Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
      }
      try
      {
         FachlicheUnterstuetzung.holenNotizverwaltung().zuruecksetzen();
      }
      catch (Exception ausnahme)
      {
         Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
      }
   }

   /**
    * Wertet eine Nachricht aus.
    *
    * @param nachricht Kennzeichen der Nachricht
    * @param erzeugerId <b>String</b> Id des Erzeugers
    *
    * @see IBeobachter
    */
   protected void auswertenNachricht(int nachricht, String erzeugerId) throws FachlicheAusnahme
   {
      switch (nachricht)
      {
         case SEITE_VOLLSTAENDIG :
            if ("ProjektSpeichernUnterSeite1".equals(erzeugerId)) //$NON-NLS-1$
            {
               // Reassigning the page's own completion state makes the wizard re-evaluate its
               // buttons after the name changed.
               m_Seite1Projektname.setPageComplete(m_Seite1Projektname.isPageComplete());
            }
            break;
      }
   }
}
