package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.GanzzahlEingabeFeld;
import de.pelberel.kbst.wibe.pv.TextePV;

import org.eclipse.swt.widgets.Composite;

/**
 * Maske zur Darstellung der Produktsumme.
 */
public class ProduktsummeMaske extends AbstraktMaske
{
   /** Identifiziert die Maske */
   public static final String ID_MASKE = "ProduktsummeMaske"; //$NON-NLS-1$
   
   /** Enthält den formatierten Wert der Produktsumme */
   private GanzzahlEingabeFeld m_Produktsumme;

   /**
    * Erzeugt eine Maske zur Darstellung der Produktsumme.
    * 
    * @param elternKomposite Das Elternkomposite
    */
   public ProduktsummeMaske(Composite elternKomposite)
   {
      // Read-only mask: the sum is only shown, never entered.
      super(ID_MASKE, elternKomposite, false);
      holenLayout().numColumns = 2;
      
      hinzufuegenBeschriftung(1, TextePV
         .holenText("ProduktsummeMaske.Produktsumme")); //$NON-NLS-1$
      // Whole-number field that cannot be edited, three characters wide, with no further option
      // given.
      m_Produktsumme = hinzufuegenGanzzahlfeld(1, false, 3, null);
   }
   
   /**
    * Setzt die Darstellung der Produktsumme.
    * 
    * @param summe Die darzustellende Produktsumme 
    */
   public void setzenProduktsumme(int summe)
   {
      // The number is written as plain decimal text, for example 42 becomes "42".
      m_Produktsumme.setzenText(String.valueOf(summe));
   }

}
