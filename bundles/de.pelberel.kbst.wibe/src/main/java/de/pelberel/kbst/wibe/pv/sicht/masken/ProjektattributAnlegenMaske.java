package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.pv.TextePV;

import org.eclipse.swt.widgets.Composite;

/**
 * Maske zum Anlegen eines Projektattributs.
 */
public class ProjektattributAnlegenMaske extends AbstraktMaske
{
   /** Identifiziert die Maske*/
   public static final String ID_MASKE = "ProjektattributAnlegenMaske";   //$NON-NLS-1$
   /** Identifiziert das Textfeld, das den Namen aufnimmt */
   public static final String ID_ATTRIUTNAME = ID_MASKE + ".Name"; //$NON-NLS-1$

   /** Enthält den Namen des Attribut */
   private TextEingabeFeld m_Name;
   /** Enthält den Wert des Attributs */
   private TextEingabeFeld m_Wert;

   /**
    * Erzeugt eine Maske zum Anlegen eines Projektattributs.
    * 
    * @param elternKomposite Das Elternkomposite
    * @param editierbar Bestimmt, ob die enthaltenen Darstellungselemente
    *           durch den Anwender manipuliert werden können.
    */
   public ProjektattributAnlegenMaske(Composite elternKomposite, boolean editierbar)
   {
      super(ID_MASKE, elternKomposite, editierbar);
      holenLayout().numColumns = 2;
      
      hinzufuegenBeschriftung(1, TextePV
         .holenText("ProjektattributAnlegenMaske.Name")); //$NON-NLS-1$
      m_Name = hinzufuegenTextfeld(1, true, 20);
      // Only the name field reports its changes, under ID_ATTRIUTNAME, so observers can react to
      // it, for example by checking that a name was entered. Changes to the value field are not
      // reported.
      m_Name.anmeldenBeobachter(this, ID_ATTRIUTNAME); 
      // The name is limited to 40 characters and the value further down to 255.
      m_Name.setzenMaxAnzahlZeichen(40);
      
      hinzufuegenBeschriftung(1, TextePV
         .holenText("ProjektattributAnlegenMaske.Wert")); //$NON-NLS-1$
      m_Wert = hinzufuegenTextfeld(1, false, 20);
      m_Wert.setzenMaxAnzahlZeichen(255);
   }
   
   /**
    * Liefert den eingegebenen Namen.
    * 
    * @return Der eingegebene Name.
    */
   public String holenName()
   {
      return m_Name.holenText();
   }
   
   /**
    * Liefert den eingegebenen Wert.
    * 
    * @return Der eingegebene Wert.
    */
   public String holenWert()
   {
      return m_Wert.holenText();
   }
}
