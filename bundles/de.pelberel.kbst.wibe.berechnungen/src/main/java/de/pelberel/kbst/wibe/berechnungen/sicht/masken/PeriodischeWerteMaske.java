package de.pelberel.kbst.wibe.berechnungen.sicht.masken;

import de.pelberel.kbst.wibe.basis.ausnahmen.JahresZahlUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.FliessZahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.GanzzahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.JahreszahlEingabeFeld;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

import java.math.BigDecimal;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Maske zum Eingeben der Daten für periodische Werte.
 */
public class PeriodischeWerteMaske extends AbstraktMaske {
	// --------------------------------------------------------------
	// Konstanten
	// --------------------------------------------------------------

	/** Identifikator der Maske */
	public static final String ID_MASKE = "PeriodischeWerteMaske";

	// --------------------------------------------------------------
	// Attribute
	// --------------------------------------------------------------

	/** Überschrift. */
	private Label m_Ueberschrift = null;

	/** Betrag für Haushaltswirksam. */
	private FliessZahlEingabeFeld m_WertHW = null;

	/** Index für Haushaltswirksam. */
	private FliessZahlEingabeFeld m_IndexHW = null;

	/** Betrag für nicht-Haushaltswirksam. */
	private FliessZahlEingabeFeld m_WertNH = null;

	/** Index für nicht-Haushaltswirksam. */
	private FliessZahlEingabeFeld m_IndexNH = null;

	/** Startjahr. */
	private JahreszahlEingabeFeld m_Startjahr = null;

	/** Anzahl der Jahre. */
	private GanzzahlEingabeFeld m_AnzahlJahre = null;

	// --------------------------------------------------------------
	// Konstruktor
	// --------------------------------------------------------------

	/**
	 * Konstruktor.
	 * 
	 * @param parent
	 *            Elternelement
	 * @param editierbar
	 *            {@code true}, wenn die Werte in der Maske gesetzt werden können
	 */
	public PeriodischeWerteMaske(Composite parent, boolean editierbar) {
		super(ID_MASKE, parent, editierbar);

		// Four columns: each row is label, value, label, index. Rows with only one label and field
		// pad with a two-column spacer.
		this.holenLayout().numColumns = 4;

		m_Ueberschrift = hinzufuegenLeerfeld(4);

		this.hinzufuegenBeschriftung(1, TexteBerechnungen.holenText("PeriodischeWerteMaske.Haushalt"));
		m_WertHW = hinzufuegenBetragsfeld(1, false);
		this.hinzufuegenBeschriftung(1, TexteBerechnungen.holenText("PeriodischeWerteMaske.Index"));
		// Index fields take up to 3 integer and 3 decimal places, for example 12.345, and are
		// limited to -100 to 100 below.
		m_IndexHW = hinzufuegenFliesszahlfeld(1, false, 3, 3, true);
		// The limits are set separately for the budget-relevant and the non-budget-relevant index;
		// change both together.
		m_IndexHW.setzenMinimum(new BigDecimal(-100));
		m_IndexHW.setzenMaximum(new BigDecimal(100));

		this.hinzufuegenBeschriftung(1, TexteBerechnungen.holenText("PeriodischeWerteMaske.NichtHaushalt"));
		m_WertNH = hinzufuegenBetragsfeld(1, false);
		this.hinzufuegenBeschriftung(1, TexteBerechnungen.holenText("PeriodischeWerteMaske.Index"));
		m_IndexNH = hinzufuegenFliesszahlfeld(1, false, 3, 3, true);
		m_IndexNH.setzenMinimum(new BigDecimal(-100));
		m_IndexNH.setzenMaximum(new BigDecimal(100));

		this.hinzufuegenBeschriftung(1, TexteBerechnungen.holenText("PeriodischeWerteMaske.Anfang"));
		// Start year and number of years are passed true, the two amount and index fields false;
		// the second argument means the same for all of them.
		m_Startjahr = hinzufuegenJahreszahlfeld(1, true);
		// Fills the two remaining columns so the next label starts a new row.
		hinzufuegenLeerfeld(2);

		this.hinzufuegenBeschriftung(1, TexteBerechnungen.holenText("PeriodischeWerteMaske.AnzahlJahre"));
		// Two digits with an upper limit of 99, so at most 99 years can be entered.
		m_AnzahlJahre = hinzufuegenGanzzahlfeld(1, true, 2, new Integer(99));
		hinzufuegenLeerfeld(2);
	}

	// --------------------------------------------------------------
	// public Methoden
	// --------------------------------------------------------------

	/**
	 * Überschrifts-Setter.
	 * 
	 * @param text
	 *            Text welcher gesetzt werden soll, nicht-{@code null}
	 */
	public void setzenUeberschrift(String text) {
		m_Ueberschrift.setText(text);
	}

	/**
	 * Setzt den Startwert für haushaltswirksame Daten.
	 * 
	 * @param wert
	 *            Wert für haushaltswirksame Daten.
	 */
	public void setzenWertHaushaltswirksam(BigDecimal wert) {
		m_WertHW.setzenZahl(wert);
	}

	/**
	 * Setzt den Startwert für nicht-haushaltswirksame Daten.
	 * 
	 * @param wert
	 *            Wert für nicht-haushaltswirksame Daten.
	 */
	public void setzenWertNichtHaushaltswirksam(BigDecimal wert) {
		m_WertNH.setzenZahl(wert);
	}

	/**
	 * Setzt das Beginnjahr der Range.
	 * 
	 * @param jahr
	 *            Startjahr.
	 */
	public void setzenStartjahr(Integer jahr) {
		m_Startjahr.setzenZahl(jahr);
	}

	/**
	 * Setzt die Anzahl der Jahre des Zeitintervalls.
	 * 
	 * @param anzahl
	 *            Anzahl der Jahre.
	 */
	public void setzenAnzahlJahre(Integer anzahl) {
		m_AnzahlJahre.setzenZahl(anzahl);
	}

	/**
	 * Liefert den Betrag für Haushaltswirksam-Daten zurueck.
	 * 
	 * @return Betrag für Haushaltswirksam-Daten.
	 */
	public BigDecimal holenWertHaushaltswirksam() {
		return m_WertHW.holenZahl();
	}

	/**
	 * Liefert den Betrag für nicht-Haushaltswirksam-Daten zurueck.
	 * 
	 * @return Betrag für nicht-Haushaltswirksam-Daten.
	 */
	public BigDecimal holenWertNichtHaushaltswirksam() {
		return m_WertNH.holenZahl();
	}

	/**
	 * Liefert das Start-Jahr zurück.
	 * 
	 * @return Start-Jahr.
	 * @throws JahresZahlUngueltigAusnahme
	 *             falsche Jahreszahl angegeben
	 */
	public Integer holenStartjahr() throws JahresZahlUngueltigAusnahme {
		// Unlike the other getters this one can throw if the text is not a valid year.
		return m_Startjahr.holenJahreszahl();
	}

	/**
	 * Liefert die Anzahl der Jahre des Zeitintervalls.
	 * 
	 * @return Anzahl der Jahre.
	 */
	public Integer holenAnzahlJahre() {
		return m_AnzahlJahre.holenZahl();
	}

	/**
	 * Liefert Prozentsatz des Index für Haushaltswirksam-Daten.
	 * 
	 * @return Prozentsatz des Index für Haushaltswirksam-Daten.
	 */
	public BigDecimal holenIndexHaushaltswirksam() {
		return m_IndexHW.holenZahl();
	}

	/**
	 * Liefert Prozentsatz des Index für nicht-Haushaltswirksam-Daten.
	 * 
	 * @return Prozentsatz des Index für nicht-Haushaltswirksam-Daten.
	 */
	public BigDecimal holenIndexNichtHaushaltswirksam() {
		return m_IndexNH.holenZahl();
	}
}
