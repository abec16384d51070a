/*
 * Lets the user tick which report chapters and note sections to include, mirroring a
 * ProjektberichtKapitelUndNotizenAuswahl. The constructor copies the nine flags from that object
 * into check boxes. holenAuswahl writes the current box states back into the same object and
 * returns it. Listeners tie dependent boxes to their parent box: Kopfdaten, Version/Alternative
 * and Bewertungen enable or disable their notes boxes, and Bewertungen also controls
 * Rechenblaetter.
 */
package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.ProjektberichtKapitelUndNotizenAuswahl;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class ProjektKapitelAuswahlMaske extends AbstraktMaske {

	public static final String ID_MASKE = "ProjektKapitelAuswahlMaske";

	private Button m_Kopf = null;
	private Button m_KopfNotizen = null;
	private Button m_Attribute = null;
	private Button m_Kennzahlen = null;
	private Button m_VersionAlternative = null;
	private Button m_VersionAlternativeNotizen = null;
	private Button m_Bewertungen = null;
	private Button m_BewertungenNotizen = null;
	private Button m_Rechenblaetter = null;
	/**
	 * Set once from the constructor argument. It is both the source of the initial ticks and the
	 * object holenAuswahl changes, so the caller's own instance is updated.
	 */
	private ProjektberichtKapitelUndNotizenAuswahl m_Auswahl = null;  

	/**
	 * Erzeuge neue Maske
	 * @param eltern Übergeordnetes Element
	 * @param editierbar Falls <code>true</code>, dann kann der Inhalt der Maske bearbeitet werden
	 * @param auswahl Kapitel und Notizen
	 */
	public ProjektKapitelAuswahlMaske(Composite eltern, boolean editierbar, ProjektberichtKapitelUndNotizenAuswahl auswahl) {
		super(ID_MASKE, eltern, editierbar);
		m_Auswahl = auswahl;
		// With two columns and one slot per box or empty cell, chapter boxes sit in the first
		// column and their notes boxes or placeholders in the second.
		holenLayout().numColumns = 2;
		hinzufuegenLeerzeile();

		
		//Kopfdaten
		m_Kopf = hinzufuegenAuswahlfeld(1, TexteCR.holenText("ProjektKapitelAuswahlMaske.Kopfdaten"));
		m_KopfNotizen = hinzufuegenAuswahlfeld(1, TexteCR.holenText("ProjektKapitelAuswahlMaske.Notizen"));
		
		//Attribute
		m_Attribute = hinzufuegenAuswahlfeld(1, TexteCR.holenText("ProjektKapitelAuswahlMaske.Attribute"));
		
		// Fills the second column beside Attribute, which has no notes box, so Kennzahlen starts a
		// new row.
		hinzufuegenLeerfeld(1);
		//Kennzahlen		
		m_Kennzahlen = hinzufuegenAuswahlfeld(1, TexteCR.holenText("ProjektKapitelAuswahlMaske.Kennzahlen"));
		
		hinzufuegenLeerfeld(1);
		//Version Alternative
		m_VersionAlternative = hinzufuegenAuswahlfeld(1, TexteCR.holenText("ProjektKapitelAuswahlMaske.VersionAlternative"));
		m_VersionAlternativeNotizen = hinzufuegenAuswahlfeld(1, TexteCR.holenText("ProjektKapitelAuswahlMaske.Notizen"));
		
		//Bewertungen
		m_Bewertungen = hinzufuegenAuswahlfeld(1, TexteCR.holenText("ProjektKapitelAuswahlMaske.Bewertungen"));
		m_BewertungenNotizen = hinzufuegenAuswahlfeld(1, TexteCR.holenText("ProjektKapitelAuswahlMaske.Notizen"));
		
		// This empty cell takes the first column, so Rechenblaetter lands in the second column
		// under the Bewertungen notes box.
		hinzufuegenLeerfeld(1);
		
		//Rechenblaetter
		m_Rechenblaetter = hinzufuegenAuswahlfeld(1, TexteCR.holenText("ProjektKapitelAuswahlMaske.Rechenblaetter"));
		
		// The enabled state follows the parent box only when the user clicks it. Disabling a notes
		// box does not change its tick.
		m_Kopf.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent event){
				m_KopfNotizen.setEnabled( m_Kopf.getSelection() );
			}

			public void widgetDefaultSelected(SelectionEvent event) {
				
			}			
		});

		m_VersionAlternative.addSelectionListener( new SelectionListener(){
			public void widgetSelected(SelectionEvent event){
				m_VersionAlternativeNotizen.setEnabled( m_VersionAlternative.getSelection() );
			}

			public void widgetDefaultSelected(SelectionEvent event) {
				
			}

			
		});
		
		m_Bewertungen.addSelectionListener( new SelectionListener(){
			public void widgetSelected(SelectionEvent event){
				m_BewertungenNotizen.setEnabled( m_Bewertungen.getSelection() );
				// Rechenblaetter depends on Bewertungen in the same way as the Bewertungen notes
				// box.
				m_Rechenblaetter.setEnabled( m_Bewertungen.getSelection() );
			}

			public void widgetDefaultSelected(SelectionEvent event) {
				
			}
		});
		
		// auswahl must not be null here; each box is seeded from its matching getter.
		m_Kopf.setSelection(auswahl.istKopfdatenGewaehlt());
		m_KopfNotizen.setSelection(auswahl.istKopfdatenNotizenGewaehlt());
		m_Attribute.setSelection(auswahl.istAttributeGewaehlt());
		m_Kennzahlen.setSelection(auswahl.istKennzahlenGewaehlt());
		m_VersionAlternative.setSelection(auswahl.istVersionAlternativeGewaehlt());
		m_VersionAlternativeNotizen.setSelection(auswahl.istVersionAlternativeNotizenGewaehlt());
		m_Bewertungen.setSelection(auswahl.istBewertungenGewaehlt());
		m_BewertungenNotizen.setSelection(auswahl.istBewertungenNotizenGewaehlt());
		m_Rechenblaetter.setSelection(auswahl.istRechenblaetterGewaehlt());
		
		
	}
	
	public ProjektberichtKapitelUndNotizenAuswahl holenAuswahl(){
		// getSelection reads a box regardless of its enabled state, so a ticked but disabled notes
		// box is still stored as true.
		m_Auswahl.setzenKopfdaten(m_Kopf.getSelection());
		m_Auswahl.setzenKopfNotizen(m_KopfNotizen.getSelection());
		m_Auswahl.setzenAttribute(m_Attribute.getSelection());
		m_Auswahl.setzenKennzahlen(m_Kennzahlen.getSelection());
		m_Auswahl.setzenVersionAlternative(m_VersionAlternative.getSelection());
		m_Auswahl.setzenVersionAlternativeNotizen(m_VersionAlternativeNotizen.getSelection());
		m_Auswahl.setzenBewertungen(m_Bewertungen.getSelection());
		m_Auswahl.setzenBewertungenNotizen(m_BewertungenNotizen.getSelection());
		m_Auswahl.setzenRechenblaetter(m_Rechenblaetter.getSelection());
		return m_Auswahl;
	}
	
}
