package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AuswahlMaske;
import de.pelberel.kbst.wibe.kv.modell.ElementIO;
import de.pelberel.kbst.wibe.kv.modell.ElementIOListe;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;

/**
 * <b>Klasse</b>
 *    Maske für die Darstellung einer Liste von Elementen.<br>
 * <b>Paket</b>
 *    de.pelberel.kbst.wibe.kv.sicht.masken<br>
 * <b>Aufgabe</b>
 *    Maske für die Darstellung von Elementlisten erzeugen<br>
 */

public class ElementAuswahlMaske 
extends AuswahlMaske
//=================
{
	/**
	 * Konstruktor
	 * Maske für die Elementlistendarstellung anlegen<br>
	 * @param id ID der Maske
	 * @param parent Komposite in der die Maske eingehangen wird
	 * @param mehrfachauswahl true = mehrere Elemente können gleichzeitig ausgewählt werden
	 * @param spaltenName Name der Tabellenspalte
	 * @param breite Breite der Maske, in der Angabe von Zeichen (Umrechnung in Pixel erfolgt später)
	 * @param hoehe Höhe der Maske, in der Angabe von Zeilen (Umrechnung in Pixel erfolgt später) 
	 */
	protected ElementAuswahlMaske(String id, Composite parent, boolean mehrfachauswahl, String spaltenName, int breite, int hoehe) 
	{
		// The first flag is passed as true for every element selection mask; only multiple
		// selection is left to the subclass.
		super(id, parent, true, mehrfachauswahl, spaltenName, breite, hoehe);
	} // Ende des Konstruktors ElementAuswahlMaske(String, Composite, boolean, String, int, int)
  //==============================================


	/**
	 * Elementliste setzen und anzeigen<br>
	 * <br>
	 * @param liste Liste mit anzuzeigenden Elementen
	 */
	protected void setzenElementListe( ElementIOListe liste)
	//=====================================================================
	{
	    // Zuerst alle Items löschen, ...
		m_Tabelle.removeAll();

		// A null list leaves the table empty rather than failing, because the old rows were
		// removed first.
		if ( liste != null)
		{
			// ... die neuen wieder einfügen
			for ( int i = 0; i < liste.holenAnzahl(); ++i)
			{
				// Each row keeps its ElementIO as item data; holenElement and
				// aendernTextVonEintrag find rows again through that data.
				ElementIO objekt = liste.holenElement( i);
				TableItem item = new TableItem( m_Tabelle, SWT.NULL);		
				item.setData( objekt);
				item.setText( 0, objekt.holenText());
			} // Ende des for Blocks
		} // Ende des if Blocks
	} // Ende der Methode setzenElementListe( ElementIOListe)
	 //=====================================================


	/**
	 * Das ausgewählte Element aus der Auswahlliste wird zurück gegeben<br>
	 * <br>
	 * @return Der Wert des ausgewählten Elements in Format ElementIO
	 */
	protected ElementIO holenElement()
	//=========================================================================
	{
		// Stays null when no row is selected.
		ElementIO ergebnis = null;
				
		HashMap werte = holenZeilenAuswahl();
		Iterator aufzaehler = werte.keySet().iterator();
		while( aufzaehler.hasNext() )
		{
			// Keys of the selection map are the row data objects; with several selected rows the
			// last one the iterator yields wins, and HashMap order is unspecified.
			ergebnis = (ElementIO) aufzaehler.next();
		} // Ende des while Blocks
		
		return ergebnis;
	} // Ende der Methode holenElement()
	  //==============================


	/**
	 * Diese Methode dient dem Aktualisieren der Beschriftung nach Änderung der Bezeichnung.<br>
	 * <br>
	 * @param element Element dessen Name geändert wurde 
	 */
	public void aendernTextVonEintrag(ElementIO element)
	//==================================================
	{
		TableItem[] zeilen = m_Tabelle.getItems();
		
		for( int i = 0; i < zeilen.length; ++i)
		{
			TableItem zeile = zeilen[i];
			// Matching uses equals, so a renamed element still finds its row as long as its equals
			// does not depend on the changed label; only the first match is updated.
			if ( element.equals( zeile.getData()) == true)
			{
				// The data is replaced too, so later lookups return the updated object.
				zeile.setData(element);
				zeile.setText( 0, element.holenText());
				break;
			}
		} // Ende des for Block
	} // Ende der Methode aendernTextVonEintrag(ElementIO)
	  //================================================

} // Ende der Klasse ElementAuswahlMaske
