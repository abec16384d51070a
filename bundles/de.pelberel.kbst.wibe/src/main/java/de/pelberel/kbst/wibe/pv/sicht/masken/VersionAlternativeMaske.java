/*
 * Shows the lock state and name of one version and of one of its alternatives, each as a checkbox
 * plus a labelled text field in a two-column grid. Callers fill it through setzenVersion and
 * setzenAlternative. Because setzenVersion also clears the alternative fields, setzenAlternative
 * must be called after it, or the alternative shown is wiped again.
 */
package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Maske zum Bearbeiten einer Version und einer Alternative
 */
public class VersionAlternativeMaske extends AbstraktMaske
{
   /** Die Identifikation der Maske */
   public static final String ID_MASKE = "VersionAlternativeMaske";

   // **************************************************************************

   /** Feld für den Versionsnamen */
   private TextEingabeFeld m_NameVersion;

   /** Versionsgesperrt */
   private Button m_VersionGesperrt;

   // **************************************************************************

   /** Feld für den Alternativennamen */
   private TextEingabeFeld m_NameAlternative;

   /** Alternative gesperrt */
   private Button m_AlternativeGesperrt;

   // **************************************************************************

   /**
    * Konstruktor.
    * 
    * @param elternteil Das Elternelement.
    * @param editierbar Flag ob die Maske beschreibar ist.
    */
   public VersionAlternativeMaske(Composite elternteil, boolean editierbar)
   {
      super(ID_MASKE, elternteil, editierbar);
      // Two columns per row: every element below spans one column, so they pair up row by row.
      holenLayout().numColumns = 2;
      int iBreite = 20;

      // The heading takes only one column, so the lock checkbox added next sits beside it in the
      // same row; the name label and text field then form the following row.
      hinzufuegenUeberschrift(1, TextePV.holenText(ID_MASKE + ".Version"));

      m_VersionGesperrt = hinzufuegenAuswahlfeld(1,
            TextePV.holenText(ID_MASKE + ".VersionGesperrt"));

      hinzufuegenBeschriftung(1, TextePV.holenText(ID_MASKE + ".VersionName"));
      m_NameVersion = hinzufuegenTextfeld(1, true, iBreite);

      hinzufuegenLeerzeile();
      // ----------------------------------------------------------------------------------
      hinzufuegenUeberschrift(1, TextePV.holenText(ID_MASKE + ".Alternative"));

      m_AlternativeGesperrt = hinzufuegenAuswahlfeld(1,
            TextePV.holenText(ID_MASKE + ".AlternativeGesperrt"));

      hinzufuegenBeschriftung(1, TextePV.holenText(ID_MASKE + ".AlternativeName"));
      m_NameAlternative = hinzufuegenTextfeld(1, true, iBreite);
   }

   /**
    * Setzt die angezeigte Version.
    * 
    * @param version Version.
    */
   public void setzenVersion(VersionWO version)
   {
      // A null version does not fail: the checkbox is reset to unselected and the name field is
      // emptied.
      if (version != null)
      {
         m_VersionGesperrt.setSelection(version.istGesperrt());
         m_NameVersion.setzenText(version.holenName());
      }
      else
      {
         m_VersionGesperrt.setSelection(false);
         m_NameVersion.loeschenText();
      }
      // This runs in both branches. Showing any version, or none, resets the alternative part
      // until setzenAlternative supplies the matching alternative.
      m_AlternativeGesperrt.setSelection(false);
      m_NameAlternative.loeschenText();
   }

   /**
    * Setzt die Alternative die in der Maske angezeigt wird.
    * 
    * @param alternative Alternative
    */
   public void setzenAlternative(AlternativeWO alternative)
   {
      // A null alternative is handled the same way as a null version: the checkbox is unselected
      // and the name is cleared.
      if (alternative != null)
      {
         m_AlternativeGesperrt.setSelection(alternative.istGesperrt());
         m_NameAlternative.setzenText(alternative.holenName());
      }
      else
      {
         m_AlternativeGesperrt.setSelection(false);
         m_NameAlternative.loeschenText();
      }
   }

}
