package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;

import org.eclipse.swt.widgets.Composite;

/**
 * Komposite, das die Maske zum Auswählen aus Projekten, Versionen und Alternativen anordnet.
 */
public class ProjektAlternativeAuswahlMaske extends AbstraktMaske
{
   /** Identifiziert das Komposite */
   public static final String ID_MASKE = "ProjektAlternativeAuswahlMaske"; //$NON-NLS-1$

   /** Enthält die Projektliste */   
   private ProjektAuswahlMaske m_Projekte;
   /** Enthält die Versionsliste */
   private VersionAuswahlMaske m_Versionen;
   /** Enthält die Alternativenliste */
   private AlternativeAuswahlMaske m_Alternativen;
   
   /**
    * Erzeugt ein neues Swt-Komposite zum Darstellen der Projektlisten.
    * 
    * @param elternKomposite Das übergeordnete Komposite.
    * @param editierbar Bestimmt, ob die enthaltenen Darstellungselemente
    *           durch den Anwender manipuliert werden können.
    * @param zeichenBreite Breite des Komposits in Zeichen
    */
   public ProjektAlternativeAuswahlMaske(
      Composite elternKomposite,
      boolean editierbar,
      int zeichenBreite)
   {
      // All three lists share the editable flag, and the single column stacks them vertically.
      super(ID_MASKE, elternKomposite, editierbar);
      holenLayout().numColumns = 1;

      // Every list shows five rows, so the three lists have the same height.
      int anzahlZeilen = 5;
      m_Projekte = new ProjektAuswahlMaske(this, editierbar, zeichenBreite, anzahlZeilen);
      // This mask registers as observer on each list so that a change of selection reaches it and
      // can be passed on.
      m_Projekte.anmeldenBeobachter(this);
      hinzufuegenKomposite(1, m_Projekte);

      m_Versionen = new VersionAuswahlMaske(this, editierbar, zeichenBreite, anzahlZeilen);
      m_Versionen.anmeldenBeobachter(this);
      hinzufuegenKomposite(1, m_Versionen);
      
      m_Alternativen = new AlternativeAuswahlMaske(this, editierbar, zeichenBreite, anzahlZeilen);
      m_Alternativen.anmeldenBeobachter(this);
      hinzufuegenKomposite(1, m_Alternativen);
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
    * Liefert die ausgewählte Alternative.
    * 
    * @return Die ausgewählte Alternative. 
    */
   public AlternativeIO holenAlternativeInfo()
   {
      return m_Alternativen.holenAlternativeInfo();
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
   
   /**
    * Setzt die anzuzeigende Alternativeninformationen. 
    * 
    * @param liste Die anzuzeigenden Alternativeninformationen.
    */
   public void setzenAlternativeInfos(AlternativeIOListe liste)
   {
      // The called method really is named setztenAlternativenInfos on the alternative list.
      m_Alternativen.setztenAlternativenInfos(liste);
   }

   /**
    * Setzt die ausgewählte Version. 
    * 
    * @param version Die auszuwählende Version
    */
   public void setzenVersionsAuswahl(VersionIO version)
   {
      m_Versionen.setzenVersionsAuswahl(version);
   }
   
   /**
    * Setzt die ausgewählte Alternative. 
    * 
    * @param alternative Die auszuwählende Alternative
    */
   public void setzenAlternativenAuswahl(AlternativeIO alternative)
   {
      m_Alternativen.setzenAlternativenAuswahl(alternative);
   }
}
