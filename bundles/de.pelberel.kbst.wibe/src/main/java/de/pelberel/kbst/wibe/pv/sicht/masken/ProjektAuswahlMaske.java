package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AuswahlMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**
 * Komposite, das eine Maske zum Auswählen aus Projekten darstellt.
 */
public class ProjektAuswahlMaske extends AuswahlMaske
{
   /** Identifiziert das Komposite */
   public static final String ID_MASKE = "ProjektAuswahlMaske"; //$NON-NLS-1$

   /**
    * Erzeugt ein neues Swt-Komposite zum Darstellen der Projektliste.
    * 
    * @param elternKomposite Das übergeordnete Komposite.
    * @param editierbar Bestimmt, ob die enthaltenen Darstellungselemente
    *           durch den Anwender manipuliert werden können.
    * @param zeichenBreite Breite des Komposits in Zeichen
    * @param zeilenZahl Die Anzahl der Zeilen
    */
   public ProjektAuswahlMaske(
      Composite elternKomposite,
      boolean editierbar,
      int zeichenBreite,
      int zeilenZahl)
   {
      // The fourth argument is false. The heading text comes from the project text resources.
      super(ID_MASKE, elternKomposite, editierbar, false,
         TextePV.holenText("ProjektAuswahlMaske.Projekte"), zeichenBreite, zeilenZahl); //$NON-NLS-1$
   }

   /**
    * Setzt die anzuzeigende Projektinformationen. 
    * 
    * @param liste Die anzuzeigenden Projektinformationen.
    */
   public void setzenProjektInfos(ProjektIOListe liste)
   {
      setzenInfoListe(liste);
   }
   
   /**
    * Liefert das ausgewählte Projekt.
    * 
    * @return Das ausgewählte Projekt. 
    */
   public ProjektIO holenProjektInfo()
   {
      // With no selected row the loop does not run and the method returns null. With several
      // selected rows it returns whichever key the HashMap iterates last, and that order is not
      // defined.
      ProjektIO ergebnis = null;
      HashMap werte = holenZeilenAuswahl();
      Iterator aufzaehler = werte.keySet().iterator();
      while(aufzaehler.hasNext())
      {
         ergebnis = (ProjektIO)aufzaehler.next();
      }
      return ergebnis; 
   }
}
