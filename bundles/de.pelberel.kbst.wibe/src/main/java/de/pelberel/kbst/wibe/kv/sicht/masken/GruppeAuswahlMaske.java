package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.GruppeIO;
import de.pelberel.kbst.wibe.kv.modell.GruppeIOListe;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**
 * <b>Klasse</b>
 *    Maske für die Gruppendarstellung<br>
 * <b>Paket</b>
 *    de.pelberel.kbst.wibe.kv.sicht.masken<br>
 * <b>Aufgabe</b>
 *    Maske für die Gruppendarstellung erzeugen<br> 
 *    <br>
 */

public class GruppeAuswahlMaske 
extends ElementAuswahlMaske
//==============================
{
	/**
	 * Id used by GruppenBearbeitenMaske to recognise selection messages from this mask.
	 */
	public final static String ID_MASKE = "GruppeAuswahlMaske"; //$NON-NLS-1$

	
	/**
	 * Maske für die Gruppenauswahl anlegen<br>
	 * @param parent Komposite in der die Maske eingehangen wird
	 * @param breite Breite der Maske, in der Angabe von Zeichen (Umrechnung in Pixel erfolgt später)
	 * @param hoehe Höhe der Maske, in der Angabe von Zeilen (Umrechnung in Pixel erfolgt später)
	 */
	public GruppeAuswahlMaske(Composite parent, int breite, int hoehe) 
	{
		// Single selection only, so holenGruppe returns at most one group.
		super( ID_MASKE, parent,
				false, 
				TexteKV.holenText( "GruppeAuswahlMaske.Gruppen"), //$NON-NLS-1$
				breite, hoehe);
	} // Ende des Konstruktors GruppeAuswahlMaske(Composite, int, int)
	  //====================================================


	/**
	 * Das ausgewählte Gruppenelement wird zurück gegeben<br>
	 * <br>
	 * @return Gruppenelement der selektierten Gruppe bzw. null
	 */
	public GruppeIO holenGruppe()
	//============================================
	{
		GruppeIO ergebnis = null;
				
		HashMap werte = holenZeilenAuswahl();
		Iterator aufzaehler = werte.keySet().iterator();
		while( aufzaehler.hasNext() )
		{
			// The cast requires every row object to be a GruppeIO, which holds when rows were set
			// through setzenGruppen.
			ergebnis = (GruppeIO) aufzaehler.next();
		} // Ende des while Blocks		
		return ergebnis;
	} // Ende der Methode holenGruppe()
	  //==============================
	

	/**
	 * Gruppenliste setzen und anzeigen<br>
	 * <br>
	 * @param liste Liste mit Gruppen
	 */
	public void setzenGruppen( GruppeIOListe liste)
	//=============================================
	{
		// GruppeIOListe is passed to the parent method as an ElementIOListe.
		setzenElementListe( liste);
	} // Ende der Methode setzenGruppen(GruppeIOListe)
	  //=============================================

} // Ende der Klasse GruppeAuswahlMaske
