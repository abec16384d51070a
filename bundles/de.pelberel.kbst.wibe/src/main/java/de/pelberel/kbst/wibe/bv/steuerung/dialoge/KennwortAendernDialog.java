/*
 * Collects the current password and a new password entered twice, through a dialog built on
 * AbstraktDialog. erzeugenMaske creates the KennwortMaske, and ausfuehren copies its three values
 * into fields, checks that none is empty and returns true. The getters expose the copied values.
 * ausfuehren depends on erzeugenMaske having run first, because m_KennwortMaske is assigned
 * nowhere else.
 */
package de.pelberel.kbst.wibe.bv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.bv.TexteBV;
import de.pelberel.kbst.wibe.bv.ausnahmen.KennwortUngueltigAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.KennwortZuKurzAusnahme;
import de.pelberel.kbst.wibe.bv.sicht.masken.KennwortMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class KennwortAendernDialog extends AbstraktDialog
{
	public final static String ID_DIALOG = "KennwortAendernDialog";
	
	private KennwortMaske m_KennwortMaske;
	
    /**
     * Initialised to empty strings, so the getters return "" instead of null before ausfuehren has
     * run.
     */
    private String m_Kennwort = "";
    private String m_KennwortNeu = "";
    private String m_KennwortWdh = "";


   protected AbstraktMaske erzeugenMaske( Composite tp_Parent ) 
   {
      m_KennwortMaske = new KennwortMaske(tp_Parent, true);
      m_KennwortMaske.setzenKontextHilfe( Einschub.holenId(), ID_DIALOG );
      return m_KennwortMaske;
   }

   
   /**
    * Konstruktor
    * @param tp_ParentShell Uebergeordnete Shell
    */
   public KennwortAendernDialog( Shell tp_ParentShell ) 
   {
      // Unlike the login dialog, only the title text is passed to the superclass constructor.
      super(ID_DIALOG, tp_ParentShell, TexteBV.holenText(ID_DIALOG));
   }


   /**
    * Holt das uebergebene Kennwort 
    * @return Das eingegebene Kennwort
    */
   public String holenKennwort()
   {
      return( m_Kennwort );
   }

   
   /**
    * Holt das uebergebene neue Kennwort 
    * @return Das eingegebene Kennwort
    */
   public String holenKennwortNeu()
   {
      return( m_KennwortNeu );
   }

   
   /**
    * Holt das uebergebene neue Kennwort (Wdh)
    * @return Das eingegebene zweite Kennwort
    */
   public String holenKennwortWdh()
   {
      return( m_KennwortWdh );
   }

   
   /*---------------------------------------------------------------------------*/
   /*                            Button-Aktionen                                */
   /*---------------------------------------------------------------------------*/

   /**
    * OK, Aktion: Kennwoerter uebernehmen und auf Vollstaendigkeit pruefen
    */
   protected boolean ausfuehren()  
   throws FachlicheAusnahme
   {
   	// All three values are stored before any check, so the fields hold the latest input even when
   	// an exception follows.
   	m_Kennwort = m_KennwortMaske.holenKennwort();
   	m_KennwortNeu =  m_KennwortMaske.holenKennwortNeu();
   	m_KennwortWdh = m_KennwortMaske.holenKennwortWdh();
   	
      // The current password is checked first. With all three fields empty,
      // KennwortUngueltigAusnahme is thrown, not KennwortZuKurzAusnahme. Only emptiness is tested
      // here.
      if ( m_Kennwort.length() == 0 )
      	throw new KennwortUngueltigAusnahme();
   	if ( (m_KennwortNeu.length() == 0) ||
   	     (m_KennwortWdh.length() == 0) )
   		throw new KennwortZuKurzAusnahme();

      return( true );
   }
}
