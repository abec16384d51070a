/*
 * Shows a one-column mask with three push buttons for preview, printing and PDF output. Each
 * button writes its own code into one shared DruckAuswahl holder: preview 3, print 1, PDF 2.
 * Callers read the holder through holenAuswahl, and the last click wins.
 */
package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class DruckAuswahlMaske extends AbstraktMaske {

	public static final String ID_MASKE = "DruckAuswahlMaske";
	
	private Button m_Vorschau = null;
	private Button m_Drucken = null;
	private Button m_PDF =null;
	/**
	 * Created once in the constructor and never replaced, so the object returned by holenAuswahl
	 * also reflects clicks made after it was fetched.
	 */
	private DruckAuswahl m_Auswahl;
	
	/**
	 * Erzeuge neue Maske
	 * @param eltern Übergeordnetes Element
	 * @param editierbar Falls <code>true</code>, dann kann der Inhalt der Maske bearbeitet werden
	 */
	public DruckAuswahlMaske(Composite eltern, boolean editierbar) {
		super(ID_MASKE, eltern, editierbar);
		holenLayout().numColumns = 1;
		// Starts at 1, the same code the print button writes, so an untouched mask reports
		// printing; the print button is marked selected below to match.
		m_Auswahl = new DruckAuswahl(1);
		
		
		hinzufuegenLeerzeile();
		
		
		m_Vorschau = hinzufuegenSchaltknopf(1, TexteCR.holenText("DruckAuswahlMaske.Vorschau"));
		m_Vorschau.addSelectionListener(new SelectionListener(){

			// Only widgetSelected records a choice; default selection is left empty on all three
			// buttons.
			public void widgetDefaultSelected(SelectionEvent e) {
			
			}

			public void widgetSelected(SelectionEvent e) {
				m_Auswahl.setzenAuswahl(3);
			}
			
		});
		m_Drucken = hinzufuegenSchaltknopf(1, TexteCR.holenText("DruckAuswahlMaske.Drucken"));
		m_Drucken.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
			
			}

			public void widgetSelected(SelectionEvent e) {
				m_Auswahl.setzenAuswahl(1);
			}
			
		});
		m_PDF = hinzufuegenSchaltknopf(1, TexteCR.holenText("DruckAuswahlMaske.PDF"));
		m_PDF.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
			
			}

			public void widgetSelected(SelectionEvent e) {
				m_Auswahl.setzenAuswahl(2);
			}
			
		});
	
		m_Drucken.setSelection(true);
	}
	
	public DruckAuswahl holenAuswahl(){
		return m_Auswahl;
	}
}
