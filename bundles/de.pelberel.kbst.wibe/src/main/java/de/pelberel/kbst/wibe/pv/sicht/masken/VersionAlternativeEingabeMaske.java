package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Maske zum anlegen einer Version und einer Alternative
 */
public class VersionAlternativeEingabeMaske extends AbstraktMaske
{
   /** Die Identifikation der Maske */
   public static final String ID_MASKE = "VersionAlternativeEingabeMaske";

   /** Id des Bezugsdatums */
   public static final String ID_BEZUGSDATUM = ID_MASKE + ".BezugsDatum";

   // **************************************************************************

   /** Id des Versionsnamens */
   public static final String ID_VERSIONSNAME = ID_MASKE + ".VersionName";

   /** Feld für den Versionsnamen */
   private TextEingabeFeld m_NameVersion;

   /** Schaltfläche für die Notizenbearbeitung. */
   Button m_NotizVersion;

   /** ID der Notiz zur Version */
   Integer m_NotizVersionId = null;

   // **************************************************************************

   /** Id des Alternativennamens */
   public static final String ID_ALTERNATIVENNAME = ID_MASKE + ".AlternativeName";

   /** Feld für den Alternativennamen */
   private TextEingabeFeld m_NameAlternative;

   /** Schaltfläche für die Notizenbearbeitung. */
   Button m_NotizAlternative;

   /** ID der Notiz zur Alternative */
   Integer m_NotizAlternativeId = null;

   // **************************************************************************

   /**
    * Konstruktor.
    * 
    * @param elternteil Das Elternelement.
    * @param editierbar Flag ob die Maske beschreibar ist.
    */
   public VersionAlternativeEingabeMaske(Composite elternteil, boolean editierbar)
   {
      super(ID_MASKE, elternteil, editierbar);
      holenLayout().numColumns = 2;
      int iBreite = 20;

      hinzufuegenUeberschrift(2, TextePV.holenText(ID_MASKE + ".Version"));

      hinzufuegenBeschriftung(1, TextePV.holenText(ID_VERSIONSNAME));
      m_NameVersion = hinzufuegenTextfeld(1, true, iBreite);
      // Names are limited to 30 characters, the same limit the alternative field uses.
      m_NameVersion.setzenMaxAnzahlZeichen(30);
      m_NameVersion.anmeldenBeobachter(this, ID_VERSIONSNAME);

      // Fuer den Version-Notiz-Button
      hinzufuegenLeerfeld(1);
      m_NotizVersion = hinzufuegenSchaltflaeche(1, TextePV.holenText(ID_MASKE + ".BearbeitenNotiz"));
      m_NotizVersion.addSelectionListener(new SelectionAdapter()
      {
         public void widgetSelected(SelectionEvent ereignis)
         {
            try
            {
               // The returned id replaces the stored one, so a first edit with a null id yields a
               // new notiz id that later edits reuse.
               m_NotizVersionId = FachlicheUnterstuetzung.holenNotizverwaltung().bearbeitenNotiz(
                     getShell(), holenVersionsnamen(), m_NotizVersionId);
            }
            catch (NotizverwaltungNichtVorhandenAusnahme ausnahme)
            {
               Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
               // Without a note manager further clicks would fail the same way, so the button is
               // switched off after logging.
               m_NotizVersion.setEnabled(false);
            }
            catch (FachlicheAusnahme ausnahme)
            {
               // Other business errors are only logged; the previous notiz id stays unchanged and
               // the button stays enabled.
               Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
            }
         }
      });
      // ----------------------------------------------------------------------------------
      hinzufuegenLeerzeile();
      // ----------------------------------------------------------------------------------
      hinzufuegenUeberschrift(2, TextePV.holenText(ID_MASKE + ".Alternative"));

      hinzufuegenBeschriftung(1, TextePV.holenText(ID_ALTERNATIVENNAME));
      m_NameAlternative = hinzufuegenTextfeld(1, true, iBreite);
      m_NameAlternative.setzenMaxAnzahlZeichen(30);
      m_NameAlternative.anmeldenBeobachter(this, ID_ALTERNATIVENNAME);

      // Fuer den Alternative-Notiz-Button
      hinzufuegenLeerfeld(1);
      m_NotizAlternative = hinzufuegenSchaltflaeche(1,
            TextePV.holenText(ID_MASKE + ".BearbeitenNotiz"));
      m_NotizAlternative.addSelectionListener(new SelectionAdapter()
      {
         public void widgetSelected(SelectionEvent ereignis)
         {
            try
            {
               // Uses the current alternative name as the note title, so the title reflects
               // whatever is typed at click time.
               m_NotizAlternativeId = FachlicheUnterstuetzung.holenNotizverwaltung()
                     .bearbeitenNotiz(getShell(), holenAlternativennamen(), m_NotizAlternativeId);
            }
            catch (NotizverwaltungNichtVorhandenAusnahme ausnahme)
            {
               Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
               m_NotizAlternative.setEnabled(false);
            }
            catch (FachlicheAusnahme ausnahme)
            {
               Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
            }
         }
      });
      // ----------------------------------------------------------------------------------

      try
      {
         // Called only to probe whether a note manager is available; the result is discarded and
         // only the exception matters.
         FachlicheUnterstuetzung.holenNotizverwaltung();
      }
      catch (NotizverwaltungNichtVorhandenAusnahme ausnahme)
      {
         // Wenn die Notizverwaltung nicht eingebunden wurde, Notizbearbeiten Button deaktivieren
         m_NotizVersion.setEnabled(false);
         // Both note buttons are disabled up front so the user cannot open a note editor that does
         // not exist.
         m_NotizAlternative.setEnabled(false);
      }

   }

   /**
    * Setzt den Namen der Version.
    * 
    * @param name Name
    */
   public void setzenVersionsname(String name)
   {
      m_NameVersion.setzenText(name);
   }

   /**
    * Setzt den Namen der Alternative.
    * 
    * @param name Name
    */
   public void setzenAlternativenname(String name)
   {
      m_NameAlternative.setzenText(name);
   }

   /**
    * Holt den Namen der Version.
    * 
    * @return Name der Version
    */
   public String holenVersionsnamen()
   {
      return m_NameVersion.holenText();
   }

   /**
    * Liefert die Notiz ID zur Version.
    * 
    * @return Notiz ID.
    */
   public Integer holenVersionsNotizId()
   {
      return m_NotizVersionId;
   }

   /**
    * Holt den Namen der Alternative.
    * 
    * @return Name der Alternative
    */
   public String holenAlternativennamen()
   {
      return m_NameAlternative.holenText();
   }

   /**
    * Liefert die Notiz ID zur Alternative.
    * 
    * @return Notiz ID.
    */
   public Integer holenAlternativenNotizId()
   {
      return m_NotizAlternativeId;
   }

   /**
    * Stellt fest ob alle Pflichtfelder gefuellt sind und eine Weiterverarbeitung der Eingaben
    * sinnvoll ist.
    * 
    * @return Sind sie alle gefuellt?
    */
   public boolean sindPflichtFelderGefuellt()
   {
      // Both names must be non-empty; whitespace-only text counts as filled because only the
      // length is checked.
      if (m_NameVersion.holenText().length() > 0 && m_NameAlternative.holenText().length() > 0) return true;
      return false;
   }

}
