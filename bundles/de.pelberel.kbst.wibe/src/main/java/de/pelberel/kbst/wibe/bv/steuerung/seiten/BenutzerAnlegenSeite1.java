package de.pelberel.kbst.wibe.bv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.bv.TexteBV;
import de.pelberel.kbst.wibe.bv.modell.IBenutzerErzeuger;
import de.pelberel.kbst.wibe.bv.sicht.masken.BenutzerdatenMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard-Seite fuer neuen Benutzer
 * - Eingabe der Benutzerdaten
 */
public class BenutzerAnlegenSeite1 extends AbstraktSeite
{
	public final static String ID_SEITE = "BenutzerAnlegenSeite1";
	
   private BenutzerdatenMaske m_Maske;
   private IBenutzerErzeuger  m_BenutzerErzeuger;


   /**
    * Standard-Konstruktor
    * @param pf_BenutzerErzeuger  Erzeuger, in den die Benutzerdaten uebernommen werden
    */
   public BenutzerAnlegenSeite1( IBenutzerErzeuger pf_BenutzerErzeuger )
   {
      super(ID_SEITE, 
            TexteBV.holenText(ID_SEITE + ".Titel"), 
            TexteBV.holenText(ID_SEITE + ".Beschreibung"));

      // The page writes into this creator on every login name change, so it must not be null.
      Assert.isNotNull( pf_BenutzerErzeuger, 
            this.getClass() + ":" + ID_SEITE + ":benutzerErzeuger");
      m_BenutzerErzeuger = pf_BenutzerErzeuger;

      // The page starts incomplete; it becomes complete only once the mask reports all mandatory
      // fields filled.
      setPageComplete( false );
   }

    
   protected AbstraktMaske erzeugenMaske( Composite tp_Parent ) 
   {
      m_Maske = new BenutzerdatenMaske(tp_Parent, true);
      m_Maske.setzenKontextHilfe( Einschub.holenId(), ID_SEITE );

      // Registering as observer makes field changes in the mask arrive in auswertenNachricht.
      m_Maske.anmeldenBeobachter(this);
      return m_Maske;
   }


   public boolean sindKennwoerterGleich()
   {
   	return( m_Maske.sindKennwoerterGleich() );
   }
   
    
   public void setzenBenutzerDatenInErzeuger()
   {
      m_Maske.setzenBenutzerdatenInErzeuger( m_BenutzerErzeuger );
   }
    

   /*---------------------------------------------------------------------------*/
   /*             Beobachter, Pruefregeln, Validierung                          */
   /*---------------------------------------------------------------------------*/

   protected void auswertenNachricht( int     ti_Nachricht, 
                                      String  tf_Ssk )
   throws FachlicheAusnahme
   {
      // Message 4 is a changed field value; other messages are ignored.
      switch (ti_Nachricht)
      {
      
      // Neuer Inhalt in einem Feld der Maske
      case FELD_MODIFIZIERT:
         if ("BenutzerdatenMaske.Anmeldename".equals(tf_Ssk))
         {
            // The creator must hold the current mask data before pruefenAnmeldeName runs. If the
            // check throws, the error message below is not cleared and the page stays incomplete.
            setPageComplete( false );
            setzenBenutzerDatenInErzeuger();
            m_BenutzerErzeuger.pruefenAnmeldeName();
            setErrorMessage( null );
         }
         // Recomputed for every field change, not just the login name, so clearing any mandatory
         // field disables the page again.
         setPageComplete( m_Maske.sindPflichtfelderGefuellt() );         
         break;

      default:
         break;

      } // switch (ti_Nachricht)
   }


}
