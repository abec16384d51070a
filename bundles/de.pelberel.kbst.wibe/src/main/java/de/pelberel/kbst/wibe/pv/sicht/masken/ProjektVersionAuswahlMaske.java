package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;

import org.eclipse.swt.widgets.Composite;

/**
 * Komposite, das die Maske zum Auswählen aus Projekten und Versionen anordnet.
 */
public class ProjektVersionAuswahlMaske extends AbstraktMaske
{
   /** Identifiziert das Komposite */
   public static final String ID_MASKE = "ProjektVersionAuswahlMaske"; //$NON-NLS-1$

   /** Enthält die Projektliste */   
   private ProjektAuswahlMaske m_Projekte;
   /** Enthält die Versionsliste */
   private VersionAuswahlMaske m_Versionen;
   
   /**
    * Erzeugt ein neues Swt-Komposite zum Darstellen der Projektlisten.
    * 
    * @param elternKomposite Das übergeordnete Komposite.
    * @param editierbar Bestimmt, ob die enthaltenen Darstellungselemente
    *           durch den Anwender manipuliert werden können.
    * @param zeichenBreite Breite des Komposits in Zeichen
    */
   public ProjektVersionAuswahlMaske(
      Composite elternKomposite,
      boolean editierbar,
      int zeichenBreite)
   {
      super(ID_MASKE, elternKomposite, editierbar);
      holenLayout().numColumns = 1;

      // Same five-row height for both lists as in the three-list variant of this mask.
      int anzahlZeilen = 5;
      m_Projekte = new ProjektAuswahlMaske(this, editierbar, zeichenBreite, anzahlZeilen);
      // Registered as observer so that selection changes in either list reach this mask.
      m_Projekte.anmeldenBeobachter(this);
      hinzufuegenKomposite(1, m_Projekte);

      m_Versionen = new VersionAuswahlMaske(this, editierbar, zeichenBreite, anzahlZeilen);
      m_Versionen.anmeldenBeobachter(this);
      hinzufuegenKomposite(1, m_Versionen);
   }
   
   /**
    * Liefert das ausgewählte Projekt.
    * 
    * @return Das ausgewählte Projekt. 
    */
   public ProjektIO holenProjektInfo()
   {
      return m_Projekte.holenProjektInfo();
   }

   /**
    * Liefert die ausgewählte Version.
    * 
    * @return Die ausgewählte Version. 
    */
   public VersionIO holenVersionInfo()
   {
      return m_Versionen.holenVersionInfo();
   }
   
   /**
    * Setzt die anzuzeigende Projektinformationen. 
    * 
    * @param liste Die anzuzeigenden Projektinformationen.
    */
   public void setzenProjektInfos(ProjektIOListe liste)
   {
      m_Projekte.setzenProjektInfos(liste);
   }

   /**
    * Setzt die anzuzeigende Versionsinformationen. 
    * 
    * @param liste Die anzuzeigenden Versionsinformationen.
    */
   public void setzenVersionInfos(VersionIOListe liste)
   {
      m_Versionen.setzenVersionenInfos(liste);
   }   
}
