/*
 * Single-column SWT mask holding a bordered, full-row-select table with a number column and a name
 * column listing a project's criteria. setzenProjektkriterien rebuilds the rows from a
 * ProjektkriteriumWOListe and stores each criterion on its row. Selecting a row notifies observers
 * with EINTRAG_AUSGEWAEHLT and the mask id, and holenProjektKriterium then reads the criterion
 * back from the selected row.
 */
package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * GUI-Element zur Anzeigen und Auswaehlen der in einem Projekt verfuegbaren
 * Projektkriterien.
 * 
 */
public class ProjektkriterienAuswahlMaske extends AbstraktMaske {
	// Namen der Eigenschaften
	public static final String ID_MASKE = "ProjektkriterienAuswahlMaske"; //$NON-NLS-1$

	// Attribute
	/** Auswahlliste */
	private Table m_Tabelle;

	/** TabellenSpalte "Nr" */
	private TableColumn m_SpalteNr;

	/** TabellenSpalte "Name" */
	private TableColumn m_SpalteName;
	
	/**
	 * Konstruktor
	 */
	public ProjektkriterienAuswahlMaske(Composite pEltern, boolean pAendernd) {
		super(ID_MASKE, pEltern, pAendernd);

		GridLayout layout = holenLayout();
		layout.numColumns = 1;

		// Table sized for 8 rows and 32 characters: the number column gets 32/4*1 = 8 characters
		// and the name column 32/4*3 = 24, together the full 32.
		int anzahlZeilen = 8;
		int anzahlZeichen = 32;

        m_Tabelle = new Table(this, SWT.V_SCROLL
                | SWT.FULL_SELECTION | SWT.BORDER);
		m_Tabelle.setHeaderVisible(true);
		m_Tabelle.setLinesVisible(true);

		TableColumn spalteNr = new TableColumn(m_Tabelle, SWT.LEFT);
		spalteNr.setText(TextePV.holenText("ProjektKriterienAuswahlMaske.Nr")); //$NON-NLS-1$
		spalteNr.setWidth(berechnenBreite(anzahlZeichen / 4 * 1));

		TableColumn spalteName = new TableColumn(m_Tabelle, SWT.LEFT);
		spalteName.setText(TextePV.holenText("ProjektKriterienAuswahlMaske.Name")); //$NON-NLS-1$
		spalteName.setWidth(berechnenBreite(anzahlZeichen / 4 * 3));

		// layout data
		GridData gd = new GridData(1);
		gd.widthHint = berechnenBreite(anzahlZeichen);
		// Height shows eight rows; further rows are reached through the vertical scroll bar.
		gd.heightHint = m_Tabelle.getItemHeight() * anzahlZeilen;
		m_Tabelle.setLayoutData(gd);

		// Erzeugen Beobachter für Projektauswahl
		m_Tabelle.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// verständigen die Beobachter 
				benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, holenId());
			}
		});
	}

	/**
	 * Gibt das aktuell ausgewaehlte Projektkriterium zurueck.
	 */
	public ProjektkriteriumWO holenProjektKriterium() {
		ProjektkriteriumWO ergebnis = null;

		// Without SWT.MULTI the table has at most one selected row, so the loop yields that row's
		// criterion, or null when nothing is selected.
		TableItem[] auswahl = m_Tabelle.getSelection();

		for (int i = 0; i < auswahl.length; ++i) {
			TableItem zelle = auswahl[i];
			ergebnis = (ProjektkriteriumWO) (zelle.getData());
		}

		return ergebnis;
	}

	/**
	 * Uebernimmt eine neue Liste von Projektkriterien.
	 */
	public void setzenProjektkriterien(ProjektkriteriumWOListe pListe) {
		// Existing rows are removed first so each call replaces the list rather than appending to
		// it.
		m_Tabelle.removeAll();

		// The list must not be null; rows are added in list order.
		for (int i = 0; i < pListe.holenAnzahl(); ++i) {
			ProjektkriteriumWO wert = pListe.holenProjektkriterium(i);

			// Hinzufuegen des Kriteriums
			TableItem item = new TableItem(m_Tabelle, SWT.NONE);
			// Daten
			item.setData(wert);
			// Anzeige
            item.setText(0, wert.holenKatalogkriterium().holenStufe());
            // Column 0 receives the catalog criterion's level and column 1 its description,
            // filling the Nr and Name columns.
            item.setText(1, wert.holenKatalogkriterium().holenBezeichnung());

		}
	}
}
