package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.ElementAuswahlMaske;
import de.pelberel.kbst.wibe.pv.TextePV;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**
 * A table of main groups. Selected rows come back as a HauptgruppeIOListe.
 */
public class HauptgruppeAuswahlMaske extends ElementAuswahlMaske {
	
	public static final String ID_MASKE = "HauptgruppeAuswahlMaske";
	
	
	/**
	 * Erzeuge neue Maske
	 * @param eltern Übergeordnetes Element
	 * @param maxBreite Maximale Breite der zu verwaltenden Daten
	 * @param maxHoehe Maximale Höhe der zu verwaltenden Daten
	 * @param mehrfachauswahl Falls <code>true</code>, werden mehrfache Auswahlen akzeptiert
	 */
	public HauptgruppeAuswahlMaske(Composite eltern, int maxBreite, int maxHoehe, boolean mehrfachauswahl) {
		super(ID_MASKE, eltern, mehrfachauswahl, TextePV.holenText("HauptgruppeAuswahlMaske.Hauptgruppen"), maxBreite, maxHoehe);
		
	}
	
	/**
	 * Hole ausgewählte Hauptgruppen (hat nur dann einen Inhalt, wenn auch wirklich in der Maske werte ausgewählt wurden)
	 * @return Liste an Hauptgruppeninformationen
	 */
	public HauptgruppeIOListe holenHauptgruppen(){
		HauptgruppeIOListe liste = new HauptgruppeIOListe();
		HashMap werte = holenZeilenAuswahl();
		Iterator aufzaehler = werte.keySet().iterator();
		while (aufzaehler.hasNext()) {
			// Every key must be a HauptgruppeIO, or this cast throws a ClassCastException.
			liste.hinzufuegen( (HauptgruppeIO) aufzaehler.next());
		}
		return liste;
	}
	
	
	/**
	 * Setze die zu untersuchenden Hauptgruppen
	 * @param info Liste an Hauptgruppeninformationen
	 */
	public void setzenHauptgruppen(HauptgruppeIOListe info){
		setzenElementListe(info);
	}


	/**
	 * Wähle <b>alle</b> Zeilen in der Tabelle aus 
	 */
	public void setzenAuswahlGesamt(){
		super.setzenAuswahlGesamt();
	}
}
