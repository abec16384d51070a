package de.pelberel.kbst.wibe.berechnungen.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.BetragEingabefeld;

import org.eclipse.swt.widgets.Composite;

/**
 * Beschreibt ein Betragsfeld, welches einer bestimmten Zelle in einem Rechenblatt zugwiesen ist. Zusätzlich wird in diesem
 * Feld gespeichert ob die Zelle Haushaltswirksam ist oder nicht.
 */
public class RechenblattBetragEingabeFeld extends BetragEingabefeld {
	/** Spaltenposition der Zelle im Rechenblatt. */
	private int tabellenSpalte;

	/** Jahr, der Zelle. */
	private int jahr;

	/** {@code true}, wenn der Betrag dieser Zelle Haushaltswirksam ist. */
	private boolean istHaushaltswirksam;

	/**
	 * Kostuktor.
	 * 
	 * @param parent
	 *            Elternelement
	 * @param tabellenSpalte
	 *            Spaltenposition der Zelle im Rechenblatt
	 * @param istHaushaltswirksam
	 *            zeigt ob die Zelle haushaltswirksam ist.
	 * @param jahr
	 *            Spaltenjahr, zu welchem diese Zelle zugeordnet ist.
	 */
	public RechenblattBetragEingabeFeld(Composite parent, int tabellenSpalte, boolean istHaushaltswirksam, int jahr) {
		super(parent);
		// Only the column position can change later, through setIndex; the budget-relevant flag
		// and the year are fixed at construction.
		this.tabellenSpalte = tabellenSpalte;
		this.istHaushaltswirksam = istHaushaltswirksam;
		this.jahr = jahr;
	}

	/**
	 * Liefert die Spaltenposition dieser Zelle im Rechenblatt.
	 * 
	 * @return Spaltenposition
	 */
	public int getIndex() {
		// Despite the name, this is the column position in the sheet, not a row index.
		return this.tabellenSpalte;
	}

	/**
	 * Setzt die Spaltenposition dieser Zelle im Rechenblatt.
	 * 
	 * @param index
	 *            Spaltenposition
	 */
	public void setIndex(int index) {
		// Keeps the column position in step when the column moves within the sheet.
		this.tabellenSpalte = index;
	}

	/**
	 * Liefert das JAhr dieser Zelle.
	 * 
	 * @return Jahr der Zelle
	 */
	public int getJahr() {
		return jahr;
	}
}
