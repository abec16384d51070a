package de.pelberel.kbst.wibe.bv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.bv.TexteBV;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.bv.modell.IBenutzerErzeuger;
import de.pelberel.kbst.wibe.bv.sicht.masken.BenutzerdatenMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard-Seite zum Bearbeiten eines Benutzers
 * - Eingabe der Benutzerdaten
 */
public class BenutzerBearbeitenSeite2 extends AbstraktSeite
{
	public final static String ID_SEITE = "BenutzerBearbeitenSeite2";
	
   private BenutzerdatenMaske    m_Maske;
   private IBenutzerErzeuger     m_BenutzerErzeuger;
   
   /**
    * Standard-Konstruktor
    * @param pf_BenutzerErzeuger  Erzeuger, in den die Benutzerdaten uebernommen werden
    */
   public BenutzerBearbeitenSeite2( IBenutzerErzeuger pf_BenutzerErzeuger )
   {
      super(ID_SEITE, 
            TexteBV.holenText(ID_SEITE + ".Titel"), 
            TexteBV.holenText(ID_SEITE + ".Beschreibung"));

      Assert.isNotNull( pf_BenutzerErzeuger, 
            this.getClass() + ":" + ID_SEITE + ":benutzerErzeuger");
      m_BenutzerErzeuger   = pf_BenutzerErzeuger;

      // Stays incomplete until setzenBenutzerdaten has filled the mask and a field change confirms
      // the mandatory fields.
      setPageComplete( false );   // Seite noch nicht komplett
   }

    
   protected AbstraktMaske erzeugenMaske( Composite tp_Parent ) 
   {
      // Unlike the create page, the observer is not registered here but in setzenBenutzerdaten,
      // after the mask has been filled.
      m_Maske = new BenutzerdatenMaske(tp_Parent, true);
      m_Maske.setzenKontextHilfe( Einschub.holenId(), ID_SEITE );

      return m_Maske;
   }

    
   /**
    * Call order matters: the creator gets the user first, then the mask is filled, and only then
    * is the observer registered. Filling the mask before registering keeps the initial values from
    * triggering the login name check.
    */
   public void setzenBenutzerdaten( BenutzerWO pf_Benutzer )
   {
      m_BenutzerErzeuger.setzenBenutzer( pf_Benutzer );
      m_Maske.setzenBenutzerdatenInMaske     ( pf_Benutzer );
      m_Maske.anmeldenBeobachter(this);
   }
    

   public void setzenBenutzerDatenInErzeuger()
   {
      m_Maske.setzenBenutzerdatenInErzeuger( m_BenutzerErzeuger );
   }
    

   public boolean sindKennwoerterGleich()
   {
      return( m_Maske.sindKennwoerterGleich() );
   }

   
   /*---------------------------------------------------------------------------*/
   /*             Beobachter, Pruefregeln, Validierung                          */
   /*---------------------------------------------------------------------------*/

   protected void auswertenNachricht( int     ti_Nachricht, 
                                      String  tf_Ssk )
   throws FachlicheAusnahme
   {
      switch (ti_Nachricht)
      {
      
      // Neuer Inhalt in einem Feld der Maske
      case FELD_MODIFIZIERT:
         if ("BenutzerdatenMaske.Anmeldename".equals(tf_Ssk))
         {
            // Copy the mask into the creator first so pruefenAnmeldeName checks the edited name.
            // On an exception the error message stays as it was and the page stays incomplete.
            setPageComplete( false );
            setzenBenutzerDatenInErzeuger();
            m_BenutzerErzeuger.pruefenAnmeldeName();
            setErrorMessage( null );
         }
         // Evaluated for every field change, so any emptied mandatory field blocks finishing.
         setPageComplete( m_Maske.sindPflichtfelderGefuellt() );         
         break;

      default:
         break;

      } // switch (ti_Nachricht)
   }
 }
