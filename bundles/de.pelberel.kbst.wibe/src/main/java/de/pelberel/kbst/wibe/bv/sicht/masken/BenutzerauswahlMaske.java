package de.pelberel.kbst.wibe.bv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AuswahlMaske;
import de.pelberel.kbst.wibe.bv.TexteBV;
import de.pelberel.kbst.wibe.bv.modell.BenutzerIO;
import de.pelberel.kbst.wibe.bv.modell.BenutzerIOListe;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**
 * diese Klasse dient der Auswahl eines Benutzers aus der Liste aller angelegten Benutzer.
 */
public class BenutzerauswahlMaske extends AuswahlMaske
{
	public static final String ID_MASKE = "BenutzerauswahlMaske";

	/**
	 * Konstruktor
	 * @param parent
	 * @param editierbar
	 * @param breite
	 * @param hoehe
	 */
	public BenutzerauswahlMaske( Composite parent, boolean editierbar, int breite, int hoehe)
	{
		super( ID_MASKE, parent, editierbar, false, TexteBV.holenText( "BenutzerauswahlMaske.Benutzer"),  breite, hoehe);
	}

	/**
	 * übergibt der Maske durch das übergebene BenutzerIOListe-Objekt die Daten aller Benutzer, die in der Datenbank angelegt sind.
	 * @param benutzerListe
	 */
	public void setzenBenutzerInfos( BenutzerIOListe benutzerListe)
	{
		setzenInfoListe( benutzerListe);
	}

	/**
	 * liefert anhand des vom Benutzer gewählten Auswahlfeldes eine BenutzerIO-Beschreibung des vom Benutzer ausgewählten Benutzers zurück.
	 * @return de.pelberel.kbst.wibe.bv.modell.BenutzerIO
	 */
	public BenutzerIO holenBenutzerInfo()
	{
		// Stays null when no row is selected.
		BenutzerIO ergebnis = null;
		HashMap werte = holenZeilenAuswahl();
		Iterator aufzaehler = werte.keySet().iterator();
		while( aufzaehler.hasNext())
		{
			// Only the last key survives the loop. With several selected rows, the result depends
			// on the HashMap iteration order.
			ergebnis = (BenutzerIO)aufzaehler.next();
		}
		return ergebnis;
	}
}
