/*
 * Shows a value table in an SWT table: column 0 holds an editable label per row, and each year
 * adds an HW and an NH amount column, with every cell built as a TableEditor control.
 * setzenRichtwerttabelle tears down the previous columns, editors and lookup maps and then
 * rebuilds them; holenRichtwerttabelle reads the controls back into the table object. m_Felder
 * (control to column/row point) and m_Jahre (column to year) let the focus handlers record the
 * selected cell and let callers ask for its year. Subclasses react to focus through the two empty
 * enable hooks.
 */
package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.BetragEingabefeld;
import de.pelberel.kbst.wibe.basis.swt.FliessZahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.RichtwertWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwertWOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwertbetragWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwertbetragWOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class RichtwerttabelleMaske extends AbstraktMaske {

	public static final String ID_MASKE = "RichtwerttabelleMaske";

	private Table m_Richtwerttabelle;

	private RichtwerttabelleWO m_rwt = null;

	/**
	 * Holds the TableEditor of every cell; the control of each editor is disposed on every
	 * rebuild.
	 */
	private List m_Editoren = new ArrayList();
	private List m_Spalten = new ArrayList();

	private final String BETRAG_HW = "betrag_hw";
	private final String BETRAG_NH = "betrag_nh";

	/**
	 * Maps each cell control to a Point with x = column and y = row, which the focus handlers read
	 * back.
	 */
	HashMap m_Felder = new HashMap();
	/**
	 * Maps a column index to the year of that column; column 0 has no entry.
	 */
	private HashMap m_Jahre = new HashMap();
	private Integer m_JahrZumLoeschen = null;

	/**
	 * Set by the focus handlers; both stay 0 until a field first gains focus.
	 */
	int m_AusgewaehlteZeile;
	int m_AusgewaehlteSpalte;

	public RichtwerttabelleMaske(Composite parent, boolean editierbar) {
		super(ID_MASKE, parent, editierbar);

		GridLayout layout = holenLayout();
		layout.numColumns = 5;

		m_Richtwerttabelle = new Table(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		// Only an editable mask reports row selection to observers; a read-only mask takes the
		// parent's background instead.
		if (istEditierbar())
			m_Richtwerttabelle.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, holenId());
				}
			});
		else
			m_Richtwerttabelle.setBackground(getParent().getBackground());

		m_Richtwerttabelle.setHeaderVisible(true);
		m_Richtwerttabelle.setLinesVisible(true);

		hinzufuegenKomposite(5, m_Richtwerttabelle);
	}

	private TableColumn erzeugenSpalte() {
		TableColumn spalte = new TableColumn(m_Richtwerttabelle, SWT.LEFT);
		m_Spalten.add(spalte);
		return spalte;
	}

	/**
	 * Empty hooks called from the cell focus handlers; the editing subclass overrides them to
	 * switch its buttons.
	 */
	protected void aktivierenSpaltenEditieren(boolean aktiv) {
	}

	protected void aktivierenZeilenEditieren(boolean aktiv) {
	}

	public void setzenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle) {
		m_rwt = richtwerttabelle;

		// Clears rows, columns, cell controls and all lookup maps, so nothing from the previous
		// table survives a rebuild.
		m_Richtwerttabelle.removeAll();
		m_Spalten.clear();
		TableColumn[] cols = m_Richtwerttabelle.getColumns();
		for (int index = 0; index < cols.length; index++) {
			cols[index].dispose();
		}

		for (Iterator it = m_Editoren.iterator(); it.hasNext();) {
			TableEditor editor = (TableEditor) it.next();
			editor.getEditor().dispose();
		}
		m_Editoren.clear();
		m_Felder.clear();
		m_Jahre.clear();

		// With null the table stays empty, and holenRichtwerttabelle then has no table object to
		// write into.
		if (richtwerttabelle != null) {
			erzeugenRichtwerttabelle();
		}
	}

	private void erzeugenRichtwerttabelle() {
		TableColumn spalte, spalte2;
		spalte = erzeugenSpalte();
		spalte.setText(TexteKV.holenText("RichtwerttabelleMaske.Richtwerte"));
		spalte.setWidth(berechnenBreite(20));

		// Column headers come from the first row only; the Assert below requires every other row
		// to have the same number of amounts.
		if (m_rwt.holenRichtwerte().holenAnzahl() > 0) {
			RichtwertWO richtwert = m_rwt.holenRichtwerte().holenRichtwert(0);
			if (richtwert != null) {
				// je Jahr eine Spalte fuer HW und eine fuer NH
				for (int spaltenIndex = 0; spaltenIndex < richtwert.holenRichtwertbetraege().holenAnzahl(); spaltenIndex++) {
					RichtwertbetragWO betrag = richtwert.holenRichtwertbetraege().holenBetrag(spaltenIndex);
					spalte = erzeugenSpalte();
					// Example: with two amounts, j = 0 gives columns 1 (HW) and 2 (NH) and j = 1
					// gives columns 3 and 4, for 1 + 2 * 2 = 5 columns in all.
					spalte.setText(String.valueOf(betrag.holenJahr().intValue()) + " " + "HW");
					spalte.setWidth(berechnenBreite(8));
					spalte2 = erzeugenSpalte();
					spalte2.setText(String.valueOf(betrag.holenJahr().intValue()) + " " + "NH");
					spalte2.setWidth(berechnenBreite(8));
				}
			}

			RichtwertWOListe richtwerte = m_rwt.holenRichtwerte();
			ArrayList aList = new ArrayList();
			for (int i = 0; i < richtwerte.holenAnzahl(); i++) {
				richtwert = richtwerte.holenRichtwert(i);
				richtwert.holenBezeichnung();

				TableEditor bearbeiter = new TableEditor(m_Richtwerttabelle);
				TableItem item = new TableItem(m_Richtwerttabelle, SWT.NONE);
				final TextEingabeFeld textFeld = new TextEingabeFeld(m_Richtwerttabelle, SWT.NULL, false);
				bearbeiter.grabHorizontal = true;
				bearbeiter.setEditor(textFeld, item, 0);

				item.setData(richtwert);
				textFeld.setzenText(richtwert.holenBezeichnung());
				textFeld.setzenMaxAnzahlZeichen(50);
				textFeld.aktivieren(istEditierbar());

				textFeld.addFocusListener(new FocusAdapter() {
					// A label field enables only the row actions, because column 0 has no year in
					// m_Jahre.
					public void focusGained(FocusEvent e) {
						Point p = (Point) m_Felder.get(e.getSource());
						m_AusgewaehlteZeile = p.y;
						m_AusgewaehlteSpalte = p.x;
						aktivierenZeilenEditieren(true);
						aktivierenSpaltenEditieren(false);
					}

					public void focusLost(FocusEvent e) {
					}
				});
				item.setData("textfeld", textFeld);

				m_Editoren.add(bearbeiter);
				aList.add(textFeld);
				m_Felder.put(textFeld, new Point(0, i));

				RichtwertbetragWOListe betraege = richtwert.holenRichtwertbetraege();
				int anzahl = m_Richtwerttabelle.getColumnCount();
				// Fails if this row's amount count differs from the first row's: 3 amounts need 7
				// columns, but only 5 exist when the first row had 2.
				Assert.isTrue(betraege.holenAnzahl() * 2 + 1 == anzahl, new StringBuffer().append(
						this.getClass()).append(":erzeugenRichtwerttabelle:").append(betraege.holenAnzahl()*2 + 1).append("<>").append(anzahl).toString());

				ArrayList felder = new ArrayList();
				for (int j = 0; j < betraege.holenAnzahl(); j++) {
					RichtwertbetragWO betrag = betraege.holenBetrag(j);

					BetragEingabefeld feld;
					feld = new BetragEingabefeld(m_Richtwerttabelle);
					felder.add(feld);
					feld.setzenZahl(betrag.holenBetragHW());
					feld.aktivieren(istEditierbar());

					feld.addFocusListener(new FocusAdapter() {
						public void focusGained(FocusEvent e) {
							Point p = (Point) m_Felder.get(e.getSource());
							m_AusgewaehlteZeile = p.y;
							m_AusgewaehlteSpalte = p.x;
							aktivierenSpaltenEditieren(true);
							aktivierenZeilenEditieren(true);
						}

						public void focusLost(FocusEvent e) {
						}
					});
					// The HW field of amount j sits at column 1 + 2j, and the NH field at column 2
					// + 2j.
					Point p = new Point(1 + j * 2, i);
					m_Felder.put(feld, p);
					// The same column key is written again for each row, so the year kept comes
					// from the last row; rows must therefore list their years in the same order.
					m_Jahre.put(new Integer(1 + j * 2), betrag.holenJahr());

					bearbeiter = new TableEditor(m_Richtwerttabelle);
					bearbeiter.grabHorizontal = true;

					bearbeiter.setEditor(feld, item, 1 + j * 2);

					m_Editoren.add(bearbeiter);
					aList.add(feld);

					feld = new BetragEingabefeld(m_Richtwerttabelle);
					felder.add(feld);

					feld.setzenZahl(betrag.holenBetragNH());
					feld.aktivieren(istEditierbar());
					feld.addFocusListener(new FocusAdapter() {
						public void focusGained(FocusEvent e) {
							Point p = (Point) m_Felder.get(e.getSource());
							m_AusgewaehlteZeile = p.y;
							m_AusgewaehlteSpalte = p.x;
							aktivierenSpaltenEditieren(true);
							aktivierenZeilenEditieren(true);
						}

						public void focusLost(FocusEvent e) {
						}
					});
					bearbeiter = new TableEditor(m_Richtwerttabelle);
					bearbeiter.grabHorizontal = true;

					bearbeiter.setEditor(feld, item, 2 + j * 2);

					m_Editoren.add(bearbeiter);
					aList.add(feld);
					p = new Point(2 + j * 2, i);
					m_Felder.put(feld, p);
					m_Jahre.put(new Integer(2 + j * 2), betrag.holenJahr());
				}

				// felder holds HW, NH pairs in amount order, which holenRichtwerttabelle relies on
				// when it reads the values back by index.
				item.setData("felder", felder);
			}
			// Tab order follows creation order: row by row, the label first, then HW and NH for
			// each year.
			Iterator it = aList.iterator();
			Control[] cs = new Control[aList.size()];
			int z = 0;
			while (it.hasNext()) {
				cs[z] = (AbstraktEingabeFeld) it.next();
				z++;
			}
			m_Richtwerttabelle.setTabList(cs);
		}
	}

	/**
	 * Writes each row's label and amounts into the RichtwertWO stored on its item. It then
	 * replaces the table's list with those objects in row order. A non-null table must have been
	 * set beforehand.
	 */
	public RichtwerttabelleWO holenRichtwerttabelle() {
		RichtwertWOListe gesamtListe = new RichtwertWOListe();

		TableItem[] items = m_Richtwerttabelle.getItems();
		for (int i = 0; i < items.length; i++) {
			TableItem item = items[i];
			RichtwertWO wo = (RichtwertWO) item.getData();
			TextEingabeFeld tFeld = (TextEingabeFeld) item.getData("textfeld");
			wo.setzenBezeichnung(tFeld.holenText());

			RichtwertbetragWOListe betraege = wo.holenRichtwertbetraege();
			ArrayList felder = (ArrayList) item.getData("felder");
			int wertIndex = 0;
			for (int j = 0; j < betraege.holenAnzahl(); j++) {
				RichtwertbetragWO betrag = betraege.holenBetrag(j);
				// wertIndex advances by two per amount, so amount j reads felder[2j] as HW and
				// felder[2j+1] as NH.
				FliessZahlEingabeFeld feldhw = (FliessZahlEingabeFeld) felder.get(wertIndex);
				wertIndex++;
				FliessZahlEingabeFeld feldnh = (FliessZahlEingabeFeld) felder.get(wertIndex);
				wertIndex++;
				betrag.setzenBetragHW(feldhw.holenZahl());
				betrag.setzenBetragNH(feldnh.holenZahl());
			}
			gesamtListe.hinzufuegen(wo);
		}
		m_rwt.setzenRichtwerte(gesamtListe);

		return m_rwt;
	}

	public int berechnenHoehe(int anzahlZeilen) {
		// Before the constructor has assigned the table, this falls back to the base computation;
		// afterwards it returns the item height times the row count.
		if (m_Richtwerttabelle == null) {
			return super.berechnenHoehe(anzahlZeilen);
		} else {
			return m_Richtwerttabelle.getItemHeight() * anzahlZeilen;
		}
	}

	public int holenAusgewaehlteZeile() {
		return m_AusgewaehlteZeile;
	}

	public int holenAusgewaehlteSpalte() {
		return m_AusgewaehlteSpalte;
	}

	public Integer holenAusgewaehltesJahr() {
		// Returns the year of the last focused column; column 0, or no focus yet, gives null.
		return ((Integer) m_Jahre.get(new Integer(holenAusgewaehlteSpalte())));
	}
}
