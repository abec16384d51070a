package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIOListe;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**
 * <b>Klasse</b>
 *    Maske für die Hauptgruppendarstellung<br>
 * <b>Paket</b>
 *    de.pelberel.kbst.wibe.kv.sicht.masken<br>
 * <b>Aufgabe</b>
 *    Maske für die Hauptgruppendarstellung erzeugen<br> 
 * <br>
 */

public class HauptgruppeAuswahlMaske 
extends ElementAuswahlMaske
//===============================
{
	/**
	 * Id used by HauptgruppenBearbeitenMaske to recognise selection messages from this mask.
	 */
	public final static String ID_MASKE = "HauptgruppeAuswahlMaske"; //$NON-NLS-1$
	
	
	/**
	 * Maske für die Hauptgruppenauswahl anlegen<br>
	 * @param parent Komposite in der die Maske eingehangen wird
	 * @param breite Breite der Maske, in der Angabe von Zeichen (Umrechnung in Pixel erfolgt später)
	 * @param hoehe Höhe der Maske, in der Angabe von Zeilen (Umrechnung in Pixel erfolgt später)
	 */
	public HauptgruppeAuswahlMaske(Composite parent, int breite, int hoehe) 
	{
		// Single selection, so holenHauptgruppe returns at most one main group.
		super(	ID_MASKE, 
				parent, 
				false, 
				TexteKV.holenText( "HauptgruppeAuswahlMaske.Hauptgruppen"), //$NON-NLS-1$
				breite, hoehe);
	} // Ende des Konstruktors HauptgruppeAuswahlMaske(Composite, int, int)
	  //============================================================


	/**
	 * Das ausgewählte Hauptgruppenelement wird zurück gegeben<br>
	 * <br>
	 * @return Hauptgruppenelement der selektierten Hauptgruppe bzw. null
	 */
	public HauptgruppeIO holenHauptgruppe()
	//============================================
	{
		HauptgruppeIO ergebnis = null;
				
		HashMap werte = holenZeilenAuswahl();
		Iterator aufzaehler = werte.keySet().iterator();
		while( aufzaehler.hasNext() )
		{
			// The cast requires HauptgruppeIO row objects, as set by setzenHauptgruppen.
			ergebnis = (HauptgruppeIO) aufzaehler.next();
		} // Ende des while Blocks		
		return ergebnis;
	} // Ende der Methode holenHauptgruppe()
	  //==============================
	

	/**
	 * Hauptgruppenliste setzen und anzeigen<br>
	 * <br>
	 * @param liste Liste mit Hauptgruppen
	 */
	public void setzenHauptgruppen( HauptgruppeIOListe liste)
	//=======================================================
	{
		// HauptgruppeIOListe is passed to the parent method as an ElementIOListe.
		setzenElementListe( liste);
	} // Ende der Methode setzenHauptgruppen(HauptgruppeIOListe)
	  //===============================================

} // Ende der Klasse HauptgruppeAuswahlMaske
