/*
 * Builds a two-column form for renaming a version. A disabled field shows the old name, and an
 * editable field limited to 30 characters takes the new one. Callers fill the old name with
 * setzenNamenAlt and read the entry back with holenNameNeu. Changes in the new-name field are
 * reported to this mask under ID_NAMENEU.
 */
package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.pv.TextePV;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Composite;

public class VersionNamenBearbeitenMaske extends AbstraktMaske
{
	public static final String ID_MASKE = "VersionNamenBearbeitenMaske";

	/**
	 * Resolves to "VersionNamenBearbeitenMaske.NameNeu", the key the new-name field uses when it
	 * notifies this mask.
	 */
	public static final String ID_NAMENEU = ID_MASKE + ".NameNeu";
	
	private TextEingabeFeld m_NameVersionAlt;
	private TextEingabeFeld m_NameVersionNeu;
	
	public VersionNamenBearbeitenMaske(Composite p_Parent, boolean p_Editierbar)
	{
        super(VersionNamenBearbeitenMaske.ID_MASKE, p_Parent, p_Editierbar);
        // Two columns put each label added below beside its text field on the same row.
        super.holenLayout().numColumns = 2;

        int l_BreiteTextFeld = 20;

        hinzufuegenBeschriftung( 1, TextePV.holenText("VersionNamenBearbeitenMaske.NameAlt"));
        m_NameVersionAlt = hinzufuegenTextfeld( 1, false, l_BreiteTextFeld);
        m_NameVersionAlt.aktivieren( false);
        
        hinzufuegenBeschriftung( 1, TextePV.holenText("VersionNamenBearbeitenMaske.NameNeu"));
        m_NameVersionNeu = hinzufuegenTextfeld( 1, true, l_BreiteTextFeld);
        m_NameVersionNeu.setzenMaxAnzahlZeichen( 30);
        m_NameVersionNeu.anmeldenBeobachter( this, ID_NAMENEU);
        
        // When the disabled old-name field receives focus, the focus is passed straight on to the
        // new-name field.
        m_NameVersionAlt.addFocusListener( new FocusListener()
        {
			public void focusGained(FocusEvent e)
			{
				m_NameVersionNeu.setFocus();				
			}

			public void focusLost(FocusEvent e)
			{
			}
        });

	}
	
	public void setzenNamenAlt(String p_Name)
	{
		m_NameVersionAlt.setzenText( p_Name);
	}
	
	public String holenNameNeu()
	{
		return m_NameVersionNeu.holenText();
	}

}
