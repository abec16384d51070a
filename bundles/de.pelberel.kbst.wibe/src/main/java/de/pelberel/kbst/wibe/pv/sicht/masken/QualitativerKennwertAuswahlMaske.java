package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.KennwertIO;
import de.pelberel.kbst.wibe.pv.modell.KennwertIOListe;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Wird benötigt um die qualitativen Kennwerte Abzufragen.
 */
public class QualitativerKennwertAuswahlMaske extends AbstraktMaske
{

   /** Die Identifikation der Maske */
   public static final String ID_MASKE = "QualitativerKennwertAuswahlMaske";

   /** Element zum darstellen der qualitativen Kennwerte */
   private Table m_Kennwerttabelle;

   /** Spalte mit der Bezeichnung */
   private TableColumn m_SpalteBezeichnung;

   /** Spalte mit den Werten */
   private TableColumn m_SpalteWerte;

   /**
    * Konstruktor.
    * 
    * @param elternteil Der Elternteil
    */
   public QualitativerKennwertAuswahlMaske(Composite elternteil)
   {
      // The third argument passes false for editability, so istEditierbar() below is decided by
      // the superclass from that value and the selection listener is only attached if it still
      // reports true.
      super(ID_MASKE, elternteil, false);
      GridLayout layout = holenLayout();
      layout.numColumns = 1;
      int iBreite = 10;

      // Feld welches alle QualitativenKennwerte mit Bezeichnung und wert speichert
      m_Kennwerttabelle = new Table(this, SWT.FULL_SELECTION | SWT.BORDER);
      // Only an editable table reports selections to observers; a read-only one just takes the
      // parent's background so it does not look like an input.
      if (istEditierbar())
      {
         // Bei einer Auswahl werden die angemeldeten Beobachter benachrichtigt.
         m_Kennwerttabelle.addSelectionListener(new SelectionAdapter()
         {
            public void widgetSelected(SelectionEvent ereignis)
            {
               // Observers receive event code 2 together with this mask's id, matching the code
               // the other masks use for their own change notifications.
               benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, holenId());
            }
         });
      }
      else
      {
         m_Kennwerttabelle.setBackground(elternteil.getBackground());
      }
      m_Kennwerttabelle.setHeaderVisible(false);
      m_Kennwerttabelle.setLinesVisible(true);
      hinzufuegenKomposite(1, m_Kennwerttabelle);

      // Erste Spalte ist die Bezeichnung, zweite Spalte der Wert
      m_SpalteBezeichnung = new TableColumn(m_Kennwerttabelle, SWT.LEFT);
      m_SpalteBezeichnung.setText(TextePV.holenText("QualitativerKennwertAuswahlMaske.Bezeichnung"));
      // The name column gets twice the base width of the value column, 20 versus 10 units before
      // conversion by berechnenBreite.
      m_SpalteBezeichnung.setWidth(berechnenBreite(2 * iBreite));

      m_SpalteWerte = new TableColumn(m_Kennwerttabelle, SWT.LEFT);
      m_SpalteWerte.setText(TextePV.holenText("QualitativerKennwertAuswahlMaske.Wert"));
      m_SpalteWerte.setWidth(berechnenBreite(iBreite));

   }

   /**
    * Setzt alle zur verfuegung stehenden qualitativen Kennwerte.
    * 
    * @param kennwerte list aller Qualitativen Kennwerte
    */
   public void setzenKennwerte(KennwertIOListe kennwerte)
   {
      // Existing rows are always cleared first, so a null list leaves an empty table rather than
      // stale entries.
      m_Kennwerttabelle.removeAll();
      if (kennwerte != null)
      {
         // Alle Kennwerte in die Tabelle der QualitativenKennwerte eintragen
         for (int i = 0; i < kennwerte.holenAnzahl(); i++)
         {
            KennwertIO kennwert = kennwerte.holenKennwertInfo(i);
            TableItem itemDesKennwerttabelle = new TableItem(m_Kennwerttabelle, SWT.NONE);
            itemDesKennwerttabelle.setText(0, kennwert.holenBezeichnung());
            // The value is shown as an integer, so any fractional part of holenWert() is cut off,
            // for example 2.7 displays as 2.
            itemDesKennwerttabelle.setText(1, String.valueOf(kennwert.holenWert().intValue()));
            // Setze das Objekt um es wiederzufinden.
            itemDesKennwerttabelle.setData(kennwert);
         }
         // Packing happens only after rows were added; with a null list the table keeps its
         // previous size.
         m_Kennwerttabelle.pack();
      }
   }
}
