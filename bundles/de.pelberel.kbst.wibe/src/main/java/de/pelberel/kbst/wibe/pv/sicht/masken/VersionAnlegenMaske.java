package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Maske für die Version des PV-Datensatzes.
 */
public class VersionAnlegenMaske extends AbstraktMaske
{
   /** Die Identifikation der Maske */
   public static final String ID_MASKE = "VersionAnlegenMaske";

   // ****************************************************************************************

   /** Bearbeiten von Notizen */
   private Button m_Notizbearbeiten;

   /** Gibt an, ob bestehende Versionallternativen Daten eingelesen werden sollen. */
   private Button m_Datenuebernahme;

   /** Gibt an, ob die alten Notizen übernommen werden sollen */
   private Button m_Notizenuebernahme;

   /** Auswahlfeld für die Vorgängerversion */
   private VersionAuswahlMaske m_VersionAuswahl;

   /** Flag für den Dateneinlesemöglichkeit */
   public static String ID_DATENUEBERNAHME = ID_MASKE + ".Datenuebernahme";

   /** Flag für den Notizen übernehmen */
   public static String ID_NOTIZUEBERNAHME = ID_MASKE + ".Notizenuebernahme";

   /** Name */
   public static String ID_VERSIONSNAME = ID_MASKE + ".Name";

   /** Feld für den Versionsnamen */
   private TextEingabeFeld m_NameVersion;

   /** Id der Notiz */
   private Integer m_NotizID;

   // ****************************************************************************************

   /**
    * Konstruktor.
    * 
    * @param elternteil Das Elternelement.
    * @param editierbar Flag ob die Maske beschreibar ist.
    */
   public VersionAnlegenMaske(Composite elternteil, boolean editierbar)
   {
      super(ID_MASKE, elternteil, editierbar);
      holenLayout().numColumns = 2;
      int iBreite = 20;
      int iHoehe = 10;

      hinzufuegenBeschriftung(1, TextePV.holenText(ID_VERSIONSNAME));
      m_NameVersion = hinzufuegenTextfeld(1, true, iBreite);
      // Version names are limited to 30 characters.
      m_NameVersion.setzenMaxAnzahlZeichen(30);
      m_NameVersion.anmeldenBeobachter(this, ID_VERSIONSNAME);

      // Notizenbutton
      hinzufuegenLeerfeld(1);
      m_Notizbearbeiten = hinzufuegenSchaltflaeche(1,
            TextePV.holenText(ID_MASKE + ".BearbeitenNotiz"));
      m_Notizbearbeiten.addSelectionListener(new SelectionAdapter()
      {
         public void widgetSelected(SelectionEvent ereignis)
         {
            bearbeitenNotiz();
         }
      });

      // Feld für den Flag Daten übernahme
      m_Datenuebernahme = hinzufuegenAuswahlfeld(1, TextePV.holenText(ID_DATENUEBERNAHME));
      m_Datenuebernahme.addSelectionListener(new SelectionAdapter()
      {
         public void widgetSelected(SelectionEvent ereignis)
         {
            // Observers are told with code 2 and the checkbox id so they can react, for example by
            // enabling note takeover.
            benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, ID_DATENUEBERNAHME);
         }
      });

      // Feld für den Flag Notizen übernehmen
      m_Notizenuebernahme = hinzufuegenAuswahlfeld(1, TextePV.holenText(ID_NOTIZUEBERNAHME));
      // Taking over notes starts disabled; callers enable it through aktivierenNotizenUebernahme,
      // typically once data takeover applies.
      m_Notizenuebernahme.setEnabled(false);
      m_Notizenuebernahme.addSelectionListener(new SelectionAdapter()
      {
         public void widgetSelected(SelectionEvent ereignis)
         {
            benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, ID_NOTIZUEBERNAHME);
         }
      });

      // Versionsauswahl
      m_VersionAuswahl = new VersionAuswahlMaske(this, true);
      // The selection list spans both columns; its width is 20 / 2 * 3 = 30 units with integer
      // division done first, and its height is 10.
      hinzufuegenKomposite(2, m_VersionAuswahl, iBreite / 2 * 3, iHoehe);
      // This mask registers as observer of the nested selection so changes there reach its own
      // handling.
      m_VersionAuswahl.anmeldenBeobachter(this);

   }

   /**
    * Wird beim Bearbeiten von Notizen ausgeführt.
    */
   protected void bearbeitenNotiz()
   {
      try
      {
         // The stored id is passed in and replaced by the result, so a null id on first use yields
         // a new note whose id is kept for later edits and for holenNotizID.
         m_NotizID = FachlicheUnterstuetzung.holenNotizverwaltung().bearbeitenNotiz(getShell(),
               m_NameVersion.holenText(), m_NotizID);
      }
      catch (NotizverwaltungNichtVorhandenAusnahme ausnahme)
      {
         Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
         // A missing note manager disables the button after logging, so the failure is not
         // repeated on each click.
         m_Notizbearbeiten.setEnabled(false);
      }
      catch (FachlicheAusnahme ausnahme)
      {
         Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
      }
   }

   /**
    * Setzt die zur Auswahl stehenden Versionen.
    * 
    * @param versionenInfos Alle zur Auswahl stehenden Versionen
    */
   public void setzenVersionInfoListe(VersionIOListe versionenInfos)
   {
      m_VersionAuswahl.setzenVersionenInfos(versionenInfos);
   }

   /**
    * Setzt die Bezeichnung der Version
    * 
    * @param name Bezeichnung
    */
   public void setzenName(String name)
   {
      m_NameVersion.setzenText(name);
   }

   /**
    * Merkt sich die ID der Notiz.
    * 
    * @param notizID Id der Notiz.
    */
   public void setzenNotizId(Integer notizID)
   {
      m_NotizID = notizID;
   }

   /**
    * Liefert die ID der Notiz.
    * 
    * @return ID der Notiz.
    */
   public Integer holenNotizID()
   {
      return m_NotizID;
   }

   /**
    * @return Flag ob Notizen übernommen werden sollen
    */
   public boolean istNotizenUebernahmeGewaehlt()
   {
      return m_Notizenuebernahme.getSelection();
   }

   /**
    * @return Den Namen dieser Version
    */
   public String holenName()
   {
      return m_NameVersion.holenText();
   }

   /**
    * Liefert die Informationen der Versionsbasis.
    * 
    * @return VersionIO
    */
   public VersionIO holenVersionInfo()
   {
      return m_VersionAuswahl.holenVersionInfo();
   }

   /**
    * @return Prüft ob Daten übernommen werden sollen
    */
   public boolean holenIstDatenuebernahmeGewaehlt()
   {
      return m_Datenuebernahme.getSelection();
   }

   /**
    * Stellt fest ob alle Pflichtfelder gefuellt sind.
    * 
    * @return Sind sie alle gefuellt?
    */
   public boolean sindPflichtfelderGefuellt()
   {
      // Only the version name is required; whitespace counts as content because only the length is
      // tested.
      if (m_NameVersion.holenText().length() > 0) return true;
      return false;
   }

   /**
    * Aktiviert oder deaktiviert die Übernahme der Notizen.
    * 
    * @param aktiv Übernahme?
    */
   public void aktivierenNotizenUebernahme(boolean aktiv)
   {
      m_Notizenuebernahme.setEnabled(aktiv);
   }
}
