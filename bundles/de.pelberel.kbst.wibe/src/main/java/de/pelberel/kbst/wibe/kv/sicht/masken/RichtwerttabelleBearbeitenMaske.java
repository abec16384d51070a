/*
 * Adds four row and column buttons to the editable table mask and reports each click to observers
 * as EINTRAG_AUSGEWAEHLT, with one of the four action strings below. The base class's focus
 * handlers call the two enable hooks overridden here. Focusing a label cell therefore enables the
 * row buttons and disables the column buttons, while focusing an amount cell enables both pairs. A
 * delete click turns all four off until a field gains focus again.
 */
package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.IRichtwerttabelleErzeuger;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class RichtwerttabelleBearbeitenMaske extends RichtwerttabelleMaske {

	private Button m_ZeileHinzufuegen;
	private Button m_ZeileLoeschen;

	private Button m_SpalteHinzufuegen;
	private Button m_SpalteLoeschen;

	/**
	 * Sent as the argument of the EINTRAG_AUSGEWAEHLT notification so a listener can tell the four
	 * buttons apart.
	 */
	public static final String ZEILE_HINZUFUEGEN = "NeueZeile";
	public static final String ZEILE_LOESCHEN = "ZeileLoeschen";

	public static final String SPALTE_HINZUFUEGEN = "NeueSpalte";
	public static final String SPALTE_LOESCHEN = "SpalteLoeschen";
	public RichtwerttabelleBearbeitenMaske(Composite parent) {
		// Passing true makes the base mask editable, so it reports table selection and enables its
		// input fields.
		super(parent, true);


		m_ZeileHinzufuegen = hinzufuegenSchaltflaeche(1, TexteKV.holenText("RichtwerttabelleMaske.ZeileHinzufuegen"));
		m_ZeileHinzufuegen.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, ZEILE_HINZUFUEGEN);
			}
		});
		
		m_ZeileLoeschen = hinzufuegenSchaltflaeche(1, TexteKV.holenText("RichtwerttabelleMaske.ZeileLoeschen"));
		m_ZeileLoeschen.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, ZEILE_LOESCHEN);
				// Disables all four buttons; the base focus handlers turn them back on when a cell
				// field next gains focus.
				aktivierenSpaltenEditieren(false);
				aktivierenZeilenEditieren(false);
			}
		});
		
		m_SpalteHinzufuegen = hinzufuegenSchaltflaeche(1, TexteKV.holenText("RichtwerttabelleMaske.SpalteHinzufuegen"));
		m_SpalteHinzufuegen.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, SPALTE_HINZUFUEGEN);
			}
		});
		
		m_SpalteLoeschen = hinzufuegenSchaltflaeche(1, TexteKV.holenText("RichtwerttabelleMaske.SpalteLoeschen"));
		m_SpalteLoeschen.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, SPALTE_LOESCHEN);
				aktivierenSpaltenEditieren(false);
				aktivierenZeilenEditieren(false);
			}
		});
		
		// All buttons start off because no cell has focus yet.
		m_SpalteHinzufuegen.setEnabled(false);
		m_SpalteLoeschen.setEnabled(false);
		
		aktivierenZeilenEditieren(false);
	}

	/**
	 * The base class calls this hook only from focus handlers, which run after these button fields
	 * have been assigned.
	 */
	protected void aktivierenSpaltenEditieren(boolean aktiv) {
		m_SpalteHinzufuegen.setEnabled(aktiv);
		m_SpalteLoeschen.setEnabled(aktiv);
	}

	protected void aktivierenZeilenEditieren(boolean aktiv) {
		m_ZeileHinzufuegen.setEnabled(aktiv);
		m_ZeileLoeschen.setEnabled(aktiv);
	}

	public void aktivierenSpaltenAktionen(boolean aktiv) {
		aktivierenSpaltenEditieren(aktiv);
	}
	
	public void setzenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle) {
		// The base class keeps and later returns the result of clone(), not the argument itself.
		super.setzenRichtwerttabelle((RichtwerttabelleWO)richtwerttabelle.clone());
	}

	public void setzenRichtwerttabelleDatenInErzeuger(IRichtwerttabelleErzeuger richtwerttabelleErzeuger) {
		// holenRichtwerttabelle first writes the current cell contents into the table object, so
		// the producer receives the edited values.
		richtwerttabelleErzeuger.setzenRichtwerttabelle(holenRichtwerttabelle());
	}
	
}
