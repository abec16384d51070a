package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.MehrZeilenTextEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.kv.TexteKV;

import org.eclipse.swt.widgets.Composite;

/**
 * <b>Klasse</b>
 *    Maske für die Bearbeitung von Elementen anzeigen.<br>
 * <b>Paket</b>
 *    de.pelberel.kbst.wibe.kv.sicht.masken<br>
 * <b>Aufgabe</b>
 *    Maske für die Bearbeitung von Elementen stellt die 
 *    Bezeichnung und die Informationen  zur Bearbeitung zur Verfügung.<br> 
 * <br>
 */

public class ElementBearbeitenMaske 
extends AbstraktMaske
//===================
{
	/**
	 * Mask id passed to the superclass; it is not reused elsewhere in this class.
	 */
	public final static String ID_MASKE = "ElementBearbeitenMaske"; //$NON-NLS-1$

	private TextEingabeFeld m_Bezeichnung;
	private MehrZeilenTextEingabeFeld m_Information;

	
	/**
	 * Konstruktor<br>
	 * Maske für die Bearbeiten von Elementen anlegen<br>
	 * @param parent Objekt in der die Maske gehangen wird
	 */
	public ElementBearbeitenMaske(Composite parent)
	{
		super(ID_MASKE, parent, true);

		// Two columns: label and field share the first row, and the multi-line field spans both
		// columns.
		holenLayout().numColumns = 2;

		final int breite = 30;
		final int hoehe = 8;
		
		hinzufuegenBeschriftung( 1, TexteKV.holenText( "ElementBearbeitenMaske.Bezeichnung")); //$NON-NLS-1$
		m_Bezeichnung = hinzufuegenTextfeld( 1, false, breite);
		// Limits the label to 50 characters, while group masks allow 255.
		m_Bezeichnung.setzenMaxAnzahlZeichen( 50);
		
		hinzufuegenBeschriftung( 2, TexteKV.holenText( "ElementBearbeitenMaske.Information")); //$NON-NLS-1$
		m_Information = hinzufuegenMehrzeilenTextfeld( 2, breite, hoehe);
	} // Ende des Konstruktors ElementBearbeitenMaske(Composite)
	  //========================================================


	/**
	 * Angegebene "Bezeichnung" für das Element liefern<br>
	 * <br>
	 * @return Angegebene "Bezeichnung"
	 */
	public String holenBezeichnung()
	//===========================================================
	{
		return m_Bezeichnung.holenText();
	} // Ende der Methode holenBezeichnung()
	  //===================================
	
	
	/**
	 * Angegebene "Information" für das Element liefern<br>
	 * <br>
	 * @return Angegebene "Information"
	 */
	public String holenInformation() 
	//===========================================================
	{
		return m_Information.holenText();
	} // Ende der Methode holenInformation()
	  //===================================

} // Ende der Klasse ElementBearbeitenMaske
