/*
 * Runs a single-page wizard that loads a stored project together with a chosen version and
 * alternative. The constructor loads the user's project list, and createPageControls passes it to
 * the page. On finish, ausfuehren reads the three selected entries from the page and fetches the
 * full objects by id. It then sets the alternative as current in the version and the version as
 * current in the project. The page is not registered as an observer, and auswertenNachricht
 * handles no messages.
 */
package de.pelberel.kbst.wibe.pv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.ausnahmen.KeinProjektAusgewaehlt;
import de.pelberel.kbst.wibe.pv.ausnahmen.KeineAlternativeAusgewaehlt;
import de.pelberel.kbst.wibe.pv.ausnahmen.KeineVersionAusgewaehlt;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.steuerung.seiten.ProjektOeffnenSeite1;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.swt.widgets.Composite;

public class ProjektOeffnenAssistent extends AbstraktAssistent
{
   public static final String ID_ASSISTENT = "ProjektOeffnenAssistent"; //$NON-NLS-1$
   private ProjektOeffnenSeite1 m_Seite1 = null;
   /**
    * Null until ausfuehren succeeds; afterwards it is the loaded project with its current version
    * and alternative set.
    */
   private ProjektWO m_Projekt = null;
   private ProjektIOListe m_Projekte;

   /**
    * Erzeugt einen Projekt-öffnen-Assistenten.
    */
   public ProjektOeffnenAssistent(BenutzerWO benutzer)
      throws KatalogNichtVorhandenAusnahme,
         ProjektNichtVorhandenAusnahme,
         BenutzerNichtVorhandenAusnahme,
         DatenbanktreiberNichtVorhandenAusnahme,
         DatenbankverbindungNichtHergestelltAusnahme,
         BenutzerNichtAngemeldetAusnahme,
         ZugriffVerweigertAusnahme
   {
      super(ID_ASSISTENT, TextePV.holenText("ProjektOeffnenAssistentName")); //$NON-NLS-1$
      try
      {
         setzenImage(new URL(
            Einschub.holenURL(),
            TextePV.holenText(holenId() + "Image"))); //$NON-NLS-1$
      }
      catch (MalformedURLException e)
      {
         Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
      }
      // Any of the declared exceptions from this lookup prevents the wizard from being created.
      m_Projekte = ProjektverwaltungModellFabrik.holenProjektInformation().holenProjektInfoListe(benutzer);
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
      // Unlike the other wizards, this one does not register as the page's observer, because it
      // reads the selection from the page only in ausfuehren.
      m_Seite1 = new ProjektOeffnenSeite1();
      addPage(m_Seite1);
   }

   /* (Kein Javadoc)
    * @see org.eclipse.jface.wizard.Wizard#createPageControls(Composite)
    */
   public void createPageControls(Composite pageContainer)
   {
      super.createPageControls(pageContainer);
      m_Seite1.setzenProjektInfos(m_Projekte);
   }

   /**
    * Lädt das gewählte Projekt mit der gewählten Version und Alternative.
    *
    * @return Boolean
    */
   protected boolean ausfuehren() throws FachlicheAusnahme
   {
      // All three selections are read before any check.
      ProjektIO pi = m_Seite1.holenProjektInfo();
      VersionIO vi = m_Seite1.holenVersionInfo();
      AlternativeIO ai = m_Seite1.holenAlternativeInfo();
      // The checks run in order project, version, alternative, so with nothing selected the caller
      // gets KeinProjektAusgewaehlt.
      if (pi == null)
      {
         throw new KeinProjektAusgewaehlt();
      }
      if (vi == null)
      {
         throw new KeineVersionAusgewaehlt();
      }
      if (ai == null)
      {
         throw new KeineAlternativeAusgewaehlt();
      }
      // Each full object is fetched by the id taken from its summary object.
      m_Projekt = ProjektverwaltungModellFabrik.holenProjektInformation().holenProjekt(pi.holenID());
      VersionWO v = ProjektverwaltungModellFabrik.holenProjektInformation().holenVersion(vi.holenID());
      AlternativeWO alternative =
         ProjektverwaltungModellFabrik.holenProjektInformation().holenAlternative(ai.holenID());
      // Projektkriterien der Alternative laden
      ProjektverwaltungModellFabrik.holenProjektInformation().holenProjektkriterienListe(
         (alternative.holenID()));
      // Linking runs from the bottom up: the alternative goes into the version, then the version
      // into the project, so the result of holenProjekt carries both.
      v.setzenAktuelleAlternative(alternative);
      m_Projekt.setzenAktuelleVersion(v);
      // Whenever no exception occurred, the result is true.
      return true;
   }

   /**
    * Wertet eine Nachricht aus.
    *
    * @param nachricht Kennzeichen der Nachricht
    * @param name <b>String</b> ID des auslösenden Erzeugers
    */
   protected void auswertenNachricht(int nachricht, String name) throws FachlicheAusnahme
   {
   }
}
