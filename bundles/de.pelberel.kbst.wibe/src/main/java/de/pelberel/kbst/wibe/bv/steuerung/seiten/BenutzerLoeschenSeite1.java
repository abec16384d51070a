/*
 * Wizard page for choosing, from a list, the user to delete. erzeugenMaske builds the
 * BenutzerauswahlMaske and registers the page with it, and setzenBenutzerliste then loads the
 * users into it. Each selection reported to auswertenNachricht marks the page complete only when a
 * user is actually selected, and holenAusgewaehlterBenutzer hands that user to later steps.
 */
package de.pelberel.kbst.wibe.bv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.bv.TexteBV;
import de.pelberel.kbst.wibe.bv.modell.BenutzerIO;
import de.pelberel.kbst.wibe.bv.modell.BenutzerIOListe;
import de.pelberel.kbst.wibe.bv.sicht.masken.BenutzerauswahlMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;

import org.eclipse.swt.widgets.Composite;

/**
 * Benutzerauswahlseite
 */
public class BenutzerLoeschenSeite1 extends AbstraktSeite
{
	public final static String ID_SEITE = "BenutzerLoeschenSeite1";
	
   /**
    * Null until erzeugenMaske assigns it. setzenBenutzerliste and holenAusgewaehlterBenutzer
    * depend on that call having run.
    */
   private BenutzerauswahlMaske m_AuswahlMaske;


   /**
    * Standard-Konstruktor
    */
   public BenutzerLoeschenSeite1()
   {
      super(ID_SEITE, 
            TexteBV.holenText(ID_SEITE + ".Titel"), 
            TexteBV.holenText(ID_SEITE + ".Beschreibung"));

      setPageComplete( false );   // Nachfolgeseite nicht freischalten
   }

    
   protected AbstraktMaske erzeugenMaske( Composite tp_Parent )
   {
      // Benutzerauswahl, alle 10, wenn 30 oder mehr Benutzer
      m_AuswahlMaske = new BenutzerauswahlMaske(tp_Parent, true, 30, 10);

      // The page can only become complete in auswertenNachricht, which evaluates messages coming
      // from this mask.
      m_AuswahlMaske.anmeldenBeobachter(this);
      m_AuswahlMaske.setzenKontextHilfe( Einschub.holenId(), ID_SEITE );
      
      return( m_AuswahlMaske );
   }

    
   public void setzenBenutzerliste( BenutzerIOListe pf_Benutzerliste ) 
   {
      m_AuswahlMaske.setzenBenutzerInfos( pf_Benutzerliste );
   }
    

   public BenutzerIO holenAusgewaehlterBenutzer()
   {
      // A null result here is the case in which auswertenNachricht leaves the page incomplete.
      return( m_AuswahlMaske.holenBenutzerInfo() );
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
      
		// Auswahlaktion ausgefuehrt
      case EINTRAG_AUSGEWAEHLT:
         if ( "BenutzerauswahlMaske".equals( tf_Ssk ) ) {
             // Only EINTRAG_AUSGEWAEHLT from the source "BenutzerauswahlMaske" counts. A cleared
             // selection gives null and makes the page incomplete again.
             setPageComplete( m_AuswahlMaske.holenBenutzerInfo() != null );
         }
         break;
      
      } // switch (ti_Nachricht)
   }

}
