/*
 * Wizard page where a user is picked from a list before editing. After erzeugenMaske has created
 * the BenutzerauswahlMaske, the caller fills it with setzenBenutzerliste. Selections reported to
 * auswertenNachricht unlock the following page only while a user is selected, and
 * holenAusgewaehlterBenutzer returns that selection.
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
public class BenutzerBearbeitenSeite1 extends AbstraktSeite
{
	public final static String ID_SEITE = "BenutzerBearbeitenSeite1";
	
   /**
    * Stays null until erzeugenMaske runs, so setzenBenutzerliste and holenAusgewaehlterBenutzer
    * must not be called earlier.
    */
   private BenutzerauswahlMaske m_AuswahlMaske = null;


   /**
    * Standard-Konstruktor
    */
   public BenutzerBearbeitenSeite1()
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
      m_AuswahlMaske.setzenKontextHilfe( Einschub.holenId(), ID_SEITE );

      // This class passes a possibly true value to setPageComplete only in auswertenNachricht,
      // which reacts to messages from this mask.
      m_AuswahlMaske.anmeldenBeobachter(this);
      return( m_AuswahlMaske );
   }

    
   public void setzenBenutzerliste( BenutzerIOListe pf_Benutzerliste ) 
   {
      m_AuswahlMaske.setzenBenutzerInfos( pf_Benutzerliste );
   }
    

   public BenutzerIO holenAusgewaehlterBenutzer()
   {
      // May return null when nothing is selected, which is the same case auswertenNachricht treats
      // as incomplete.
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
         // Other message types and other sources are ignored. If the selection is cleared, the
         // result is null and the next page is locked again.
         if ( "BenutzerauswahlMaske".equals( tf_Ssk ) ) {
             setPageComplete( m_AuswahlMaske.holenBenutzerInfo() != null );
         }
         break;
      
      } // switch (ti_Nachricht)
   }

}
