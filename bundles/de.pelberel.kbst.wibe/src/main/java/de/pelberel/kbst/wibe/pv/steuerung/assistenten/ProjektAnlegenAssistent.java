/*
 * Runs a four-page wizard that creates a new project, either from scratch or as a copy of a chosen
 * template project. The wizard creates the project, version and alternative builders once and
 * hands the same instances to its pages, which write their input into them. When page 1 reports
 * that it is complete, auswertenNachricht fills pages 2 and 3 from the template, or passes only
 * the name, catalog and today's date to page 2. ausfuehren then builds alternative, version and
 * project in that order and either copies the template or adds the new project to the model. On a
 * failure it resets the project model and the note manager and rethrows.
 */
package de.pelberel.kbst.wibe.pv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.IAlternativeErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IVersionErzeuger;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.steuerung.seiten.ProjektAnlegenSeite1;
import de.pelberel.kbst.wibe.pv.steuerung.seiten.ProjektAnlegenSeite2;
import de.pelberel.kbst.wibe.pv.steuerung.seiten.ProjektAnlegenSeite3;
import de.pelberel.kbst.wibe.pv.steuerung.seiten.ProjektAnlegenSeite4;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

import org.eclipse.swt.widgets.Composite;

public class ProjektAnlegenAssistent extends AbstraktAssistent implements IBeobachter
{
   private ProjektAnlegenSeite1 m_Seite1ProjektnameUndVorlage = null;
   private ProjektAnlegenSeite2 m_Seite2Kopfdaten = null;
   private ProjektAnlegenSeite3 m_Seite3Attribute = null;
   private ProjektAnlegenSeite4 m_Seite4VersionAlternative = null;
   /**
    * Stays null until ausfuehren runs; holenProjekt returns it to the caller once the wizard has
    * finished.
    */
   private ProjektWO m_Projekt = null;
   private ProjektIO m_ProjektVorlage = null; // Vorlageprojekt
   private KatalogIOListe m_KatalogInfoListe;
   /**
    * The pages receive these same builder instances in addPages, so what a page stores in a
    * builder is what ausfuehren later reads from it.
    */
   private IProjektErzeuger m_Projekterzeuger;
   private IVersionErzeuger m_VersionsErzeuger;
   private IAlternativeErzeuger m_AlternativenErzeuger;
   /**
    * Serves as the wizard id and, through holenId(), as the prefix of the text key for the wizard
    * image.
    */
   public static final String ID_ASSISTENT = "ProjektAnlegenAssistent"; //$NON-NLS-1$

   /**
    * Erzeugt einen Projektanlegen-Assistenten für eine Liste von
    * Katalogen.
    *
    * @param katalogInfoListe Liste von Katalogen
    */
   public ProjektAnlegenAssistent(KatalogIOListe katalogInfoListe)
   {
      super(ID_ASSISTENT, TextePV.holenText("ProjektAnlegenAssistentName")); //$NON-NLS-1$
      try
      {
         // The image path is a text resource resolved relative to the plug-in URL; a malformed URL
         // is only logged, so the wizard still opens without an image.
         setzenImage(
            new URL(Einschub.holenURL(), TextePV.holenText(holenId() + "Image"))); //$NON-NLS-1$
      }
      catch (MalformedURLException e)
      {
         Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
      }
      // The catalog list is kept until createPageControls passes it to page 1.
      m_KatalogInfoListe = katalogInfoListe;
      m_Projekterzeuger = ProjektverwaltungModellFabrik.holenProjektErzeuger();
      m_VersionsErzeuger = ProjektverwaltungModellFabrik.holenVersionsErzeuger();
      m_AlternativenErzeuger = ProjektverwaltungModellFabrik.holenAlternativeErzeuger();
   }

   /**
    * @return ProjektWO
    */
   public ProjektWO holenProjekt()
   {
      return m_Projekt;
   }

   /* (Kein Javadoc)
    * @see org.eclipse.jface.wizard.Wizard#addPages()
    */
   public void addPages()
   {
      // Hinzufügen der Assistentenseite für Projektname und Vorlage
      m_Seite1ProjektnameUndVorlage = new ProjektAnlegenSeite1(m_Projekterzeuger);
      // Registering the wizard as an observer sends the page's messages to auswertenNachricht;
      // each of the four pages is registered the same way.
      m_Seite1ProjektnameUndVorlage.anmeldenBeobachter(this);
      addPage(m_Seite1ProjektnameUndVorlage);

      // Hinzufügen der Assistentenseite für die Kopfdaten
      m_Seite2Kopfdaten = new ProjektAnlegenSeite2(m_Projekterzeuger);
      m_Seite2Kopfdaten.anmeldenBeobachter(this);
      addPage(m_Seite2Kopfdaten);

      // Hinzufügen der Assistentenseite für die Projektattribute
      m_Seite3Attribute = new ProjektAnlegenSeite3(m_Projekterzeuger);
      m_Seite3Attribute.anmeldenBeobachter(this);
      addPage(m_Seite3Attribute);

      // Hinzufügen der Assistentenseite für die Version und Alternative
      m_Seite4VersionAlternative =
         new ProjektAnlegenSeite4(m_VersionsErzeuger, m_AlternativenErzeuger);
      m_Seite4VersionAlternative.anmeldenBeobachter(this);
      addPage(m_Seite4VersionAlternative);
   }

   /* (Kein Javadoc)
    * @see org.eclipse.jface.wizard.Wizard#createPageControls(Composite)
    */
   public void createPageControls(Composite pageContainer)
   {
      super.createPageControls(pageContainer);
      // The catalogs are set only after the superclass has created the page controls.
      m_Seite1ProjektnameUndVorlage.setzenKataloge(m_KatalogInfoListe);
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
         // Pages 2 to 4 copy their input into the shared builders before anything is built.
         m_Seite2Kopfdaten.setzenDatenInErzeuger();
         m_Seite3Attribute.setzenDatenInErzeuger();
         m_Seite4VersionAlternative.setzenDatenInErzeuger();
         // The order matters: the version takes the new alternative as its current one, and the
         // project then takes that version.
         AlternativeWO alternative = m_AlternativenErzeuger.erzeugenAlternative();
         m_VersionsErzeuger.setzenAktuelleAlternative(alternative);
         VersionWO version = m_VersionsErzeuger.erzeugenVersion();
         m_Projekterzeuger.setzenAktuelleVersion(version);
         // When a template is chosen, this built project is used only for its name; the copy below
         // replaces it.
         m_Projekt = m_Projekterzeuger.erzeugenProjekt();

         // The third argument decides whether the template's note is copied along with the
         // project.
         if (m_Seite1ProjektnameUndVorlage.istProjektvorlageGewaehlt())
         {
            // Projektmodell der Vorlage kopieren
            m_Projekt = ProjektverwaltungModellFabrik.holenProjektModell().kopierenProjekt(
               m_Seite1ProjektnameUndVorlage.holenProjektInfo(),
               m_Projekt.holenName(),
               m_Seite1ProjektnameUndVorlage.istNotizuebernahmeGewaehlt());
         }
         else
         {
            // Neues Projekt der Projektverwaltung hinzufügen
            m_Projekt = ProjektverwaltungModellFabrik.holenProjektModell().anlegenProjekt(m_Projekt);
         }
         return true;
      }
      catch (FachlicheAusnahme ausnahme)
      {
         // Resetting before rethrowing undoes partial changes in the model and the note manager,
         // and the caller still receives the original exception.
         zuruecksetzen();
         throw ausnahme;
      }
      catch (RuntimeException ausnahme)
      {
         // Unchecked exceptions trigger the same reset, so any failure inside the try block leads
         // to it.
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
         // Each reset has its own try block, so a failing model reset still lets the note reset
         // run. Errors are only logged, so they never replace the exception that ausfuehren
         // rethrows.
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
         // Only the page-complete message is handled; every other message is ignored.
         case SEITE_VOLLSTAENDIG:
            // Aus Seite "m_Seite1ProjektnameUndVorlage"
            if ("ProjektAnlegenSeite1".equals(erzeugerId)) //$NON-NLS-1$
            {
               // The template check happens each time page 1 reports that it is complete, so
               // changing the choice on page 1 fills the later pages again.
               if (m_Seite1ProjektnameUndVorlage.istProjektvorlageGewaehlt())
               {
                  // Daten aus dem Projekt übernehmen
                  ProjektIO projektVorlageInfo = m_Seite1ProjektnameUndVorlage.holenProjektInfo();
                  // The full template project is loaded by the id from the summary that page 1
                  // selected.
                  ProjektWO projektVorlage =
                     ProjektverwaltungModellFabrik.holenProjektInformation().holenProjekt(
                        projektVorlageInfo.holenID());

                  // Eine Kopie des Notizfeldes verwenden
                  if (m_Seite1ProjektnameUndVorlage.istNotizuebernahmeGewaehlt()
                     && (FachlicheUnterstuetzung.holenNotizverwaltung() != null)
                     && (projektVorlage.holenNotizId() != null))
                  {
                     // The note is copied only if the user asked for it, a note manager exists and
                     // the template has a note; the copy's id then replaces the note id on the
                     // loaded template object.
                     projektVorlage.setzenNotizId(
                        FachlicheUnterstuetzung.holenNotizverwaltung().kopierenNotiz(
                           projektVorlage.holenNotizId()));
                  }
                  else
                  {
                     // In every other case the note id is cleared, so no note reference is passed
                     // on to page 2.
                     projektVorlage.setzenNotizId(null);
                  }

                  // Zu kopierende Daten den Seiten mitteilen
                  m_Seite2Kopfdaten.setzenProjektkopfdaten(projektVorlage);
                  m_Seite2Kopfdaten.setzenProjektname(m_Seite1ProjektnameUndVorlage.holenName());
                  m_Seite2Kopfdaten.setzenKatalogInfo(m_Seite1ProjektnameUndVorlage.holenKatalogInfo());
                  m_Seite3Attribute.setzenProjektAttribute(projektVorlage.holenProjektattribute());
                  // Alle Seiten als vollständig markieren
                  m_Seite2Kopfdaten.setPageComplete(true);
                  m_Seite3Attribute.setPageComplete(true);
                  m_Seite4VersionAlternative.setPageComplete(true);
                  m_Seite1ProjektnameUndVorlage.setPageComplete(true);
               }
               else
               {
                  // Without a template the attributes are cleared, and page 2 receives page 1's
                  // name and catalog with the current date as the creation date.
                  m_Seite3Attribute.setzenProjektAttribute(null);
                  m_Seite2Kopfdaten.setzenKatalogInfo(m_Seite1ProjektnameUndVorlage.holenKatalogInfo());
                  m_Seite2Kopfdaten.setzenProjektname(m_Seite1ProjektnameUndVorlage.holenName());
                  m_Seite2Kopfdaten.setzenAnlageDatum(new Date());
               }
            }
            break;
      }
   }
}
