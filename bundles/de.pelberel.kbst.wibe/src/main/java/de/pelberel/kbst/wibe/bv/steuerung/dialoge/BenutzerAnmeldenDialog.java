/*
 * Collects a database, login name and password through a dialog built on AbstraktDialog.
 * erzeugenMaske builds the AnmeldeMaske and keeps it. ausfuehren then copies the mask's three
 * values into fields and rejects the input if the login name or password is empty. The getters
 * hand those copied values to the caller. erzeugenMaske must have run before ausfuehren, since
 * m_Maske is set nowhere else.
 */
package de.pelberel.kbst.wibe.bv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.bv.TexteBV;
import de.pelberel.kbst.wibe.bv.ausnahmen.AnmeldefehlerAusnahme;
import de.pelberel.kbst.wibe.bv.sicht.masken.AnmeldeMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class BenutzerAnmeldenDialog extends AbstraktDialog
{
	public final static String ID_DIALOG = "BenutzerAnmeldenDialog";
	
   private AnmeldeMaske m_Maske;
   
   /**
    * These start as empty strings, so the getters return "" rather than null until ausfuehren has
    * copied the mask values.
    */
   private String m_Datenbank = "";
   private String m_Anmeldename = "";
   private String m_Kennwort = "";

  
   protected AbstraktMaske erzeugenMaske( Composite tp_Parent ) 
   {
      m_Maske = new AnmeldeMaske(tp_Parent, true);
      m_Maske.setzenKontextHilfe( Einschub.holenId(), ID_DIALOG );
      return m_Maske;
   }

   
   /**
    * Konstruktor
    * @param tp_ParentShell Uebergeordnete Shell
    */
   public BenutzerAnmeldenDialog( Shell tp_ParentShell ) 
   {
      // Besides the title, a second text looked up under the key ID_DIALOG + ".Anmelden" is passed
      // to the superclass.
      super(ID_DIALOG, tp_ParentShell, 
            TexteBV.holenText(ID_DIALOG), 
            TexteBV.holenText(ID_DIALOG + ".Anmelden"));
   }


   /**
    * Holt die uebergebene Datenbank 
    * @return Die eingegebene Datenbank
    */
   public String holenDatenbank()
   {
      return( m_Datenbank );
   }

   
   /**
    * Holt den uebergebenen Anmeldenamen 
    * @return Der eingegebene Anmeldename
    */
   public String holenAnmeldename()
   {
      return( m_Anmeldename );
   }

   
   /**
    * Holt das uebergebene Kennwort 
    * @return Das eingegebene Kennwort
    */
   public String holenKennwort()
   {
      return( m_Kennwort );
   }

   
   /*---------------------------------------------------------------------------*/
   /*                            Button-Aktionen                                */
   /*---------------------------------------------------------------------------*/

   /**
    * OK, Aktion: Anmeldedaten uebernehmen und auf Vollstaendigkeit pruefen
    */
   protected boolean ausfuehren()  
   throws FachlicheAusnahme
   {
   	// The values are stored before the check, so after an AnmeldefehlerAusnahme the getters still
   	// return the rejected input.
   	m_Datenbank = m_Maske.holenDatenbank();
   	m_Anmeldename = m_Maske.holenAnmeldename();
   	m_Kennwort =  m_Maske.holenKennwort();
   	
   	// The database is not checked, so an empty database with name and password filled still
   	// returns true. An empty name or an empty password on its own is enough to throw.
   	if ( (m_Anmeldename.length() == 0) ||
   		  (m_Kennwort.length() == 0) ) 
   	   throw new AnmeldefehlerAusnahme();
      return( true );
   }


}
