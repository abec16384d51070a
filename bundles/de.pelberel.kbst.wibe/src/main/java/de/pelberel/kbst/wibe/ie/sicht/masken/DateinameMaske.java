/*
 * Builds a three-column form with a label, a text field for a file path and a search button. The
 * button opens an SWT file dialog and writes the chosen directory and file name back into the
 * field. The dialog opens in save mode or open mode, depending on the constructor flag. Callers
 * prefill the path with setzenDateiname and read it back with holenDateiname. The form is
 * registered as observer of the field under ID_DATEINAME.
 */
package de.pelberel.kbst.wibe.ie.sicht.masken;

import java.io.File;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.ie.TexteIE;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Maske zur Anforderung eines Dateinamen.
 */
public class DateinameMaske extends AbstraktMaske {
  public static final String ID_MASKE      = "DateinameMaske";
  /**
   * Key used both to look up the label text and to register the form as observer of the text
   * field.
   */
  public static final String ID_DATEINAME  = ID_MASKE + ".Dateiname";
  TextEingabeFeld            m_Dateiname;
  private Button             m_DateiAuswahl;
  /**
   * Holds SWT.SAVE or SWT.OPEN, set once in the constructor and read by the button listener each
   * time the dialog is opened.
   */
  int                        m_Stil;

  /**
   * falls speichern == true, dann ist der Dateiname gleichzeitig der
   * Auswahl-Dialog fuer die zu speichernde Datei
   * 
   * @param parent
   * @param speichern
   */
  public DateinameMaske(Composite parent, boolean speichern) {
    super(ID_MASKE, parent, true);
    if (speichern) {
      m_Stil = SWT.SAVE;
    } else {
      m_Stil = SWT.OPEN;
    }
    // Three columns, so the label, the text field and the button, each spanning one cell, sit in
    // one row.
    holenLayout().numColumns = 3;

    hinzufuegenLeerzeile();
    hinzufuegenBeschriftung(1, TexteIE.holenText(ID_DATEINAME));
    m_Dateiname = this.hinzufuegenTextfeld(1, true, 30);
    m_Dateiname.anmeldenBeobachter(this, ID_DATEINAME);
    m_DateiAuswahl = hinzufuegenSchaltflaeche(1, TexteIE.holenText(ID_MASKE
      + ".Suchen"));
    m_DateiAuswahl.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent zSelectionEvent) {
        FileDialog dialog = new FileDialog(getShell(), m_Stil);
        // The dialog starts from the current text, so a prefilled or typed name is preselected.
        dialog.setFileName(m_Dateiname.holenText());
        dialog.setFilterExtensions(new String[] { "*.xml", "*.*" });
        // open returns null when the user cancels, and then the text field stays unchanged.
        if (dialog.open() != null) {
          // The full path is joined from the dialog's directory and file name, e.g. directory
          // "/data" and file "k.xml" give "/data/k.xml" where the separator is "/".
          String dateiname = dialog.getFilterPath() + File.separator
            + dialog.getFileName();
          m_Dateiname.setzenText(dateiname);
        }
      }
    });
  }

  public void setzenDateiname(String zDateiname) {
    m_Dateiname.setzenText(zDateiname);
  }

  /**
   * @return Dateiname
   */
  public String holenDateiname() {
    return m_Dateiname.holenText();
  }

}
