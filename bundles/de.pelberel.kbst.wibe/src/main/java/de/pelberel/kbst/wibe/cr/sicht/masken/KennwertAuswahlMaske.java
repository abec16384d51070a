package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AuswahlMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchseIO;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchseIOListe;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**
 * A selection table for characteristic values, visible only inside this package.
 */
class KennwertAuswahlMaske extends AuswahlMaske {
	
	public static final String ID_MASKE = "KennwertAuswahlMaske";
	
	/**
	 * Erzeuge neue Maske
	 * @param eltern Übergeordnetes Element
	 * @param editierbar Falls <code>true</code>, dann kann der Inhalt der Maske bearbeitet werden
	 * @param maxBreite Maximale Breite der zu verwaltenden Daten
	 * @param maxHoehe Maximale Höhe der zu verwaltenden Daten
	 * @param id Maskenidentifikation
	 */
	KennwertAuswahlMaske(Composite eltern, boolean editierbar, int maxBreite, int maxHoehe, String id) {
		super(id, eltern, editierbar, false, TexteCR.holenText("KennwertAuswahlMaske.Kennwerte"), maxBreite, maxHoehe);
		
	}
	
	/**
	 * Setze die zu untersuchenden Kennwerte
	 * @param info Liste an Kennwertinformationen
	 */
	public void setzenKennwertliste(KennwertAchseIOListe info){
		setzenInfoListe(info);
	}
	
	
	/**
	 * Hole <b>eine</b> Kennwertinformation, die in der Liste ausgewählt wurde
	 * @return Kennwertinformation
	 */
	public KennwertAchseIO holenKennwertInfo(){
		KennwertAchseIO ergebnis = null;
		HashMap werte = holenZeilenAuswahl();
		Iterator aufzaehler = werte.keySet().iterator();
		while (aufzaehler.hasNext()) {
			// Each pass overwrites the previous value, so only the last key survives.
			ergebnis = (KennwertAchseIO) aufzaehler.next();
		}
		return ergebnis;
	}
	
	/**
	 * Wähle <b>eine</b> Kennwertinformation in der Maske aus
	 * @param info Kennwertinformation
	 */
	public void setzenAuswahl(KennwertAchseIO info){
		super.setzenAuswahl(info);
	}
}
