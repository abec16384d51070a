package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AuswahlMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.modell.NotizIO;
import de.pelberel.kbst.wibe.cr.modell.NotizIOListe;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**
 * Note table that accepts the selection of several rows. It passes true to the base class, where
 * the value-selection mask passes false.
 */
public class NotizenAuswahlMaske extends AuswahlMaske {
	
	public static final String ID_MASKE = "NotizenAuswahlMaske";
	
	/**
	 * Erzeuge neue Maske
	 * @param eltern Übergeordnetes Element
	 * @param editierbar Falls <code>true</code>, dann kann der Inhalt der Maske bearbeitet werden
	 * @param maxBreite Maximale Breite der zu verwaltenden Daten
	 * @param maxHoehe Maximale Höhe der zu verwaltenden Daten
	 */
	public NotizenAuswahlMaske(Composite eltern, boolean editierbar, int maxBreite, int maxHoehe) {
		super(ID_MASKE, eltern, editierbar, true, TexteCR.holenText("NotizenAuswahlMaske.Notizen"), maxBreite, maxHoehe);
		
	}
	
	/**
	 * Setze die zu untersuchenden Notizen
	 * @param info Liste an Notizinformationen
	 */
	public void setzenNotizen(NotizIOListe info){
		setzenInfoListe(info);
	}
	
	
	/**
	 * Hole ausgewählte Notizen (hat nur dann einen Inhalt, wenn auch wirklich in der Maske werte ausgewählt wurden)
	 * @return Liste an Notizinformationen
	 */
	public NotizIOListe holenNotizenAuswahl(){
		NotizIOListe ergebnis = new NotizIOListe();
		HashMap werte = holenZeilenAuswahl();
		Iterator aufzaehler = werte.keySet().iterator();
		while (aufzaehler.hasNext()) {
			ergebnis.hinzufuegen((NotizIO) aufzaehler.next());
		}
		return ergebnis;
	}
	
	/**
	 * Wähle <b>alle</b> Zeilen in der Tabelle aus 
	 */
	public void setzenAuswahlGesamt(){
		super.setzenAuswahlGesamt();
	}
}
