/*
 * Builds a two-column mask that shows an analysis name read-only and holds two single-choice
 * KennwertAuswahlMaske lists, one for the X axis and one for the Y axis. Callers fill each list
 * with setzenKennwertlisteX/Y and read back one KennwertAchseIO per axis. A getter returns null
 * when nothing is chosen, because holenKennwertInfo starts from null.
 */
package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchseIO;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchseIOListe;

import org.eclipse.swt.widgets.Composite;

public class KennwerteFormatierenMaske extends AbstraktMaske {
	
	public static final String ID_MASKE = "KennwerteFormatierenMaske";
	/**
	 * The suffixes give the two sub-masks distinct identifiers, e.g. KennwerteFormatierenMaskeX
	 * and KennwerteFormatierenMaskeY.
	 */
	public static final String ID_X = ID_MASKE + "X";
	public static final String ID_Y = ID_MASKE + "Y";
	
	TextEingabeFeld m_Analysename;
	
	KennwertAuswahlMaske m_KennwertX;
	KennwertAuswahlMaske m_KennwertY;
	
	/**
	 * Erzeuge neue Maske
	 * @param parent Übergeordnetes Element
	 * @param editierbar Falls <code>true</code>, dann kann der Inhalt der Maske bearbeitet werden
	 */
	public KennwerteFormatierenMaske(Composite parent, boolean editierbar){
		super(ID_MASKE, parent, editierbar);
		holenLayout().numColumns = 2;
		
		// Shared by the name field and both lists: 30 is the width, and 5 is the maximum height of
		// the list data.
		int breite = 30;
		int hoehe = 5;
		
		hinzufuegenBeschriftung(1, TexteCR.holenText("KennwerteFormatierenMaske.Analysename"));
		m_Analysename = hinzufuegenTextfeld(1, true, breite);
		// The name field is switched off with aktivieren(false), so it only displays what
		// setzenAnalysename puts in.
		m_Analysename.aktivieren(false);

		hinzufuegenLeerzeile();

		hinzufuegenBeschriftung(1, TexteCR.holenText("KennwerteFormatierenMaske.KennwertX"));
		m_KennwertX = new KennwertAuswahlMaske(this,true, breite, hoehe, ID_X);
		hinzufuegenKomposite(2, m_KennwertX);

		hinzufuegenLeerzeile();
		
		hinzufuegenBeschriftung(1, TexteCR.holenText("KennwerteFormatierenMaske.KennwertY"));
		m_KennwertY = new KennwertAuswahlMaske(this,true, breite, hoehe, ID_Y);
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
	
	public void setzenAnalysename(String name){
		m_Analysename.setzenText(name);
	}
}
