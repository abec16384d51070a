/*
 * Builds a two-column mask for choosing one X and one Y KennwertAchseIO from two single-choice
 * lists, optionally preceded by a read-only name. It registers itself as observer of both lists.
 * Callers fill the lists with setzenKennwertlisteX/Y, can preselect an entry with
 * setzenAuswahlX/Y, and read each choice back. They get null for an axis when nothing is chosen
 * there.
 */
package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchseIO;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchseIOListe;

import org.eclipse.swt.widgets.Composite;

public class KennwerteXYAuswahlMaske extends AbstraktMaske {
	
	/**
	 * The identifier differs from the class name, so the axis IDs become KennwerteAuswahlMaskeX
	 * and KennwerteAuswahlMaskeY.
	 */
	public static final String ID_MASKE = "KennwerteAuswahlMaske";
	public static final String ID_X = ID_MASKE + "X";
	public static final String ID_Y = ID_MASKE + "Y";
	
	/**
	 * Stays null when the constructor gets a null or empty name; no other method of this class
	 * reads it.
	 */
	private TextEingabeFeld m_Name;
	private KennwertAuswahlMaske m_KennwertX;
	private KennwertAuswahlMaske m_KennwertY;
	
	/**
	 * Erzeuge neue Maske
	 * @param eltern Übergeordnetes Element
	 * @param editierbar Falls <code>true</code>, dann kann der Inhalt der Maske bearbeitet werden
	 * @param name Ist der Name nicht <code>null</code> oder leer, dann wird ein entsprechendes Textfeld angezeigt
	 */
	public KennwerteXYAuswahlMaske(Composite eltern, boolean editierbar, String name){
		super(ID_MASKE, eltern, editierbar);
		holenLayout().numColumns = 2;
		
		int breite = 30;
		int hoehe = 5;
		
		if (name != null && name.length() > 0){
			hinzufuegenBeschriftung(1, TexteCR.holenText("KennwerteAuswahlMaske.Name"));
			// The name field is 10 wide, unlike the lists, which use 30.
			m_Name = hinzufuegenTextfeld(1, false, 10);
			m_Name.setzenText(name);
			m_Name.aktivieren(false);
		}

		hinzufuegenBeschriftung(1, TexteCR.holenText("KennwerteAuswahlMaske.KennwertX"));
		m_KennwertX = new KennwertAuswahlMaske(this,true, breite, hoehe, ID_X);
		m_KennwertX.anmeldenBeobachter(this);
		hinzufuegenKomposite(2, m_KennwertX);

		hinzufuegenLeerzeile();
		
		hinzufuegenBeschriftung(1, TexteCR.holenText("KennwerteAuswahlMaske.KennwertY"));
		m_KennwertY = new KennwertAuswahlMaske(this,true, breite, hoehe, ID_Y);
		m_KennwertY.anmeldenBeobachter(this);
		hinzufuegenKomposite(2, m_KennwertY);
	}

	public void setzenKennwertlisteX(KennwertAchseIOListe liste){
		m_KennwertX.setzenKennwertliste(liste);
	}
	
	public void setzenKennwertlisteY(KennwertAchseIOListe liste){
		m_KennwertY.setzenKennwertliste(liste);
	}
	
	public KennwertAchseIO holenKennwertXAuswahl(){
		return m_KennwertX.holenKennwertInfo();
	}
	
	public KennwertAchseIO holenKennwertYAuswahl(){
		return m_KennwertY.holenKennwertInfo();
	}
	
	/**
	 * Passes straight through to the X list, which accepts one entry because it is built without
	 * multiple selection.
	 */
	public void setzenAuswahlX(KennwertAchseIO info){
		m_KennwertX.setzenAuswahl(info);
	}
	
	public void setzenAuswahlY(KennwertAchseIO info){
		m_KennwertY.setzenAuswahl(info);
	}
}
