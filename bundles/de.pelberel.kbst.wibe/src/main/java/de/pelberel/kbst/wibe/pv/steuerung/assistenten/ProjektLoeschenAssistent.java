/*
 * Runs a single-page wizard that deletes a project chosen from the current user's projects. The
 * constructor loads the project list, createPageControls passes it to the page, and each selection
 * message from the page updates m_Projekt. On finish, ausfuehren rejects a missing selection and
 * any project that belongs to an analysis, asks for confirmation, and deletes the project only
 * after a yes.
 */
package de.pelberel.kbst.wibe.pv.steuerung.assistenten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.basis.jface.Benutzerhinweis;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.seiten.ProjektLoeschenSeite1;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.swt.widgets.Composite;

public class ProjektLoeschenAssistent extends AbstraktAssistent
{
   /**
    * Also the prefix of the text key for the wizard image, read through holenId().
    */
   public static final String ID_ASSISTENT = "ProjektLoeschenAssistent"; //$NON-NLS-1$
   private ProjektLoeschenSeite1 m_Seite1;
   private ProjektIOListe m_Projekte;
   /**
    * Null until the page reports a selection; a later selection overwrites it.
    */
   private ProjektWO m_Projekt = null;

   /**
    * The project list is loaded here, so any of the declared lookup exceptions stops the wizard
    * from being created.
    */
   public ProjektLoeschenAssistent(BenutzerWO benutzer)
      throws KatalogNichtVorhandenAusnahme,
         ProjektNichtVorhandenAusnahme,
         BenutzerNichtVorhandenAusnahme,
         DatenbanktreiberNichtVorhandenAusnahme,
         DatenbankverbindungNichtHergestelltAusnahme,
         BenutzerNichtAngemeldetAusnahme,
         ZugriffVerweigertAusnahme
   {
      super(ID_ASSISTENT, TextePV.holenText("ProjektLoeschenAssistentName")); //$NON-NLS-1$
      try
      {
         setzenImage(
            new URL(Einschub.holenURL(), TextePV.holenText(holenId() + "Image"))); //$NON-NLS-1$
      }
      catch (MalformedURLException e)
      {
         Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
      }
      m_Projekte = ProjektverwaltungModellFabrik.holenProjektInformation().holenProjektInfoListe(benutzer);
   }

   /* (Kein Javadoc)
    * @see org.eclipse.jface.wizard.Wizard#addPages()
    */
   public void addPages()
   {
      m_Seite1 = new ProjektLoeschenSeite1();
      // The page sends its selection messages to auswertenNachricht through this registration.
      m_Seite1.anmeldenBeobachter(this);
      addPage(m_Seite1);
   }

   /**
   * Ausführen des Assistenten.
   *
   * @return Boolean
   */
   protected boolean ausfuehren() throws FachlicheAusnahme
   {
      // False is returned when nothing is selected, when the project belongs to an analysis and
      // when the user declines the confirmation.
      boolean ergebnis = false;
      if (m_Projekt == null)
      {
         Fehlermeldung.oeffnen(getShell(), TextePV.holenText("ProjektAuswaehlen")); //$NON-NLS-1$
      }
      else
         if (WiBeFabrik.holenAnalyseInformation().istProjektTeilEinerAnalyse(m_Projekt.holenID()))
         {
            // Projekt ist Teil einer vorhandenen Analyse
            Fehlermeldung.oeffnen(
               getShell(),
               TextePV.holenText("ProjektInAnalyse"), //$NON-NLS-1$
               m_Projekt.holenName());
         }
         else
            if (SicherheitsAbfrage.oeffnen(getShell(), TextePV.holenText("ProjektLoeschenFrage"), m_Projekt.holenName())) //$NON-NLS-1$
            {
               try
               {
                  // The change flag is set only after loeschenProjekt returns normally.
                  ProjektverwaltungModellFabrik.holenProjektModell().loeschenProjekt(m_Projekt);
                  ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
               }
               catch (DatensatzGeloeschtAusnahme ausnahme)
               {
                  // If the record has already been deleted, the user only gets a notice, and the
                  // change flag is not set.
                  Benutzerhinweis.oeffnen(getShell(), TextePV.holenText("ProjektNichtVorhanden"), m_Projekt.holenName()); //$NON-NLS-1$
               }
               // Once confirmed, the result is true whether the deletion succeeded or the record
               // had already been removed.
               ergebnis = true;
            }
      return ergebnis;
   }

   /* (Kein Javadoc)
    * @see org.eclipse.jface.wizard.Wizard#createPageControls(Composite)
    */
   public void createPageControls(Composite pageContainer)
   {
      super.createPageControls(pageContainer);
      // The project list is passed to the page after the superclass has created its controls.
      m_Seite1.setzenProjektInfos(m_Projekte);
   }

   /**
    * @return ProjektWO
    */
   public ProjektWO holenProjekt()
   {
      return m_Projekt;
   }

   /**
    * Wertet eine Nachricht aus.
    *
    * @param nachricht Kennzeichen der Nachricht
    * @param erzeugerID <b>String</b> ID des Erzeugers
    */
   protected void auswertenNachricht(int nachricht, String erzeugerID)
      throws FachlicheAusnahme
   {
      switch (nachricht)
      {
         case EINTRAG_AUSGEWAEHLT :
            // Only selections that report the producer id "ProjektAuswahlMaske" change the chosen
            // project.
            if ("ProjektAuswahlMaske".equals(erzeugerID)) //$NON-NLS-1$
            {
               m_Projekt = m_Seite1.holenAusgewaehltesProjekt();
            }
            break;
      }
   }
}
