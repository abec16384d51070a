package de.pelberel.kbst.wibe.berechnungen.sicht.masken;

import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Beschreibt die Rechenblatt-Maske. Sie enthält eine Überschrift und eine Tabelle. Es werden Felder aber auch Label für die Anzeige
 * verwendet. Wichtig ist, dass der Tabelle mit {@code setzenDatenInRechenblatt()} die Daten für das Rechenblatt übergeben werden
 * müssen.
 */
public class RechenblattMaske extends AbstraktMaske {
	// --------------------------------------------------------------
	// Konstanten
	// --------------------------------------------------------------

	/** Identifikator der Maske. */
	public static final String ID_MASKE = "RechenblattMaske";

	/** Identifikator der Aktion. */
	public static final String ID_RICHTWERTUEBERNEHMEN = ID_MASKE + "Richtwert";

	/** Identifikator der Aktion. */
	public static final String ID_PERIODISCHEWERTE = ID_MASKE + ".PeriodischeWerte";

	/** Identifikator der Aktion. */
	public static final String ID_ZEILEHINZUFUEGEN = ID_MASKE + "Zeilehinzufuegen";

	/** Identifikator der Aktion. */
	public static final String ID_ZEILELOESCHEN = ID_MASKE + "Zeileloeschen";

	/** Identifikator der Aktion. */
	public static final String ID_BETRAGGEAENDERT = ID_MASKE + "Betraggeaendert";

	/** Identifikator der Aktion. */
	public static final String ID_FORMELBEARBEITEN = ID_MASKE + ".FormelBearbeiten";

	// --------------------------------------------------------------
	// Attribute
	// --------------------------------------------------------------

	/** Überschrift. */
	private Label m_Ueberschrift = null;

	/** Tabelle mit den Daten. */
	private RechenblattTabelleMaske m_RechenblattTabelle = null;

	/** Schalter für das Übernehmen der Richtwerttabelle. */
	private Button m_RichtwerttabelleUebernehmen;

	/** Schalter für das Erstellen periodischer Werte. */
	private Button m_PeriodischeWerteerstellen;

	/** Schalter für das hinzufügen einer Zeile. */
	private Button m_ZeileEinfuegen;

	/** Schalter für das Löschen einer Zeile. */
	private Button m_ZeileLoeschen;

	/** Bearbeiten einer Formel **/
	private Button formelBearbeiten;

	// --------------------------------------------------------------
	// Konstruktor
	// --------------------------------------------------------------

	/**
	 * Konstruktor.
	 * 
	 * @param parent
	 *            Elternelement
	 * @param editierbar
	 *            {@code true}, wenn die Zellen editierbar sind oder nicht.
	 * @param mitRichtwertTabelle
	 *            Wenn {@code true}, Richtwerttabelle übernehmen Button aktivieren, um daraus Rechenblatt Zeile zu erzeugen
	 */
	public RechenblattMaske(Composite parent, boolean editierbar, boolean mitRichtwertTabelle) {
		super(ID_MASKE, parent, editierbar);

		// Six columns: the table spans all six and the five buttons take one each below it.
		this.holenLayout().numColumns = 6;
		// The heading spans only five of the six columns; hinzufuegenLeerzeile then closes the
		// row.
		m_Ueberschrift = hinzufuegenLeerfeld(5);
		this.hinzufuegenLeerzeile();

		// The table is built before the buttons, so in the grid it sits between the heading and
		// the button row.
		m_RechenblattTabelle = new RechenblattTabelleMaske(this, istEditierbar());
		// The mask listens to the table only when it is editable; a read-only mask never gets row
		// selection messages, so the periodic values button stays disabled.
		if (istEditierbar()) {
			m_RechenblattTabelle.anmeldenBeobachter(this);
		}

		this.hinzufuegenKomposite(6, m_RechenblattTabelle);

		m_RichtwerttabelleUebernehmen = hinzufuegenSchaltflaeche(1, TexteBerechnungen.holenText("RechenblattMaske.Richtwerttabelle"));
		m_RichtwerttabelleUebernehmen.setEnabled(mitRichtwertTabelle);
		// Without a guideline table the button stays disabled and has no listener at all.
		if (mitRichtwertTabelle) {
			m_RichtwerttabelleUebernehmen.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Buttons send message type 2 with their action ID; observers use the ID to
					// tell the actions apart.
					benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, ID_RICHTWERTUEBERNEHMEN);
				}
			});
		}

		m_PeriodischeWerteerstellen = hinzufuegenSchaltflaeche(1,
				TexteBerechnungen.holenText("RechenblattMaske.PeriodischeWerteErstellen"));
		// Enabled only once a row is selected; see benachrichtigen.
		m_PeriodischeWerteerstellen.setEnabled(false);
		m_PeriodischeWerteerstellen.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, ID_PERIODISCHEWERTE);
			}
		});

		m_ZeileEinfuegen = hinzufuegenSchaltflaeche(1, TexteBerechnungen.holenText("RechenblattMaske.NeueZeile"));
		m_ZeileEinfuegen.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, ID_ZEILEHINZUFUEGEN);
			}
		});

		m_ZeileLoeschen = hinzufuegenSchaltflaeche(1, TexteBerechnungen.holenText("RechenblattMaske.EntfernenZeile"));
		m_ZeileLoeschen.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, ID_ZEILELOESCHEN);
			}
		});

		formelBearbeiten = hinzufuegenSchaltflaeche(1, TexteBerechnungen.holenText("RechenblattMaske.FormelBearbeiten"));
		// Starts disabled; outside code enables it through aktiviereFormelSchaltflaeche.
		aktiviereFormelSchaltflaeche(false);
		formelBearbeiten.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Unlike the other buttons this one sends message type 11, so observers that
				// switch on type 2 do not get it.
				benachrichtigenBeobachter(SCHALTFLAECHE, ID_FORMELBEARBEITEN);
			}
		});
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
	 * Erzeugt ein neues Rechenblatt.
	 * 
	 * @param blatt
	 *            Rechenblatt, welches eingestellt werden soll.
	 */
	public void setzenDatenInRechenblatt(RechenblattWO blatt) {
		// A null sheet stops here instead of deep inside building the table.
		Assert.isNotNull(blatt, this.getClass() + ":erzeugenSpalten:blatt");

		m_RechenblattTabelle.erzeugenRechenblattTabelle(blatt);
	}

	/**
	 * Liefert das aktuelle in der Maske gezeichnete Rechenblatt.
	 * 
	 * @return Aktuelle Rechenblatt, aus den Maskendaten erzeugt.
	 */
	public RechenblattWO holenRechenblatt() {
		return m_RechenblattTabelle.holenRechenblatt();
	}

	/**
	 * Liefert den Index der aktuellen Zeilenauswahl oder {@code null} wenn keine Auswahl.
	 * 
	 * @return Index der aktuellen Zeilenauswahl oder {@code null} wenn keine Auswahl getroffen.
	 */
	public Integer holenZeilenAuswahl() {
		return m_RechenblattTabelle.holenZeilenAuswahl();
	}

	/**
	 * Nachricht von einem Beobachteten empfangen. Relevant ist die Zeilenauswahl in der {@code RechenblattTabelleMaske}; davon
	 * hängt ab, ob periodische Werte erstellt werden können.
	 * 
	 * @param nachricht
	 *            Art der Nachricht.
	 * @param name
	 *            Enthält den Namen der Nachricht.
	 */
	public void benachrichtigen(int nachricht, String name) {
		// Only type 2 with the row selection name from the table is handled; every message,
		// including that one, is then passed on to the super class.
		switch (nachricht) {
		case EINTRAG_AUSGEWAEHLT:
			if ("RechenblattTabelleMaskeZeilenAuswahl".equals(name)) {
				Integer auswahl = m_RechenblattTabelle.holenZeilenAuswahl();
				// An empty selection (null) disables the periodic values button again.
				m_PeriodischeWerteerstellen.setEnabled(auswahl != null);
			}
			break;
		}
		super.benachrichtigen(nachricht, name);
	}

	/**
	 * Aktiviert oder deaktiviert den Bearbeiten-Darstellen Button
	 * 
	 * @param istAktiviert
	 *            {@code true}, wenn der Button aktiviert werden soll, sonst wird er ausgegraut
	 */
	public void aktiviereFormelSchaltflaeche(boolean istAktiviert) {
		formelBearbeiten.setEnabled(istAktiviert);
	}

	/**
	 * Liefert den Index der aktuellen Zellenauswahl oder {@code null} wenn keine Auswahl.
	 * 
	 * @return Index der aktuellen Zellenauswahl oder {@code null} wenn keine Auswahl getroffen.
	 */
	public Integer holenZellenAuswahl() {
		return m_RechenblattTabelle.holenZellenAuswahl();
	}

	/**
	 * Liefert das Jahr der Spalte.
	 * 
	 * @return Jahr, zu welchem die Spalte eingetragen ist.
	 */
	public int holenJahr() {
		return m_RechenblattTabelle.holenJahr();
	}
	
	/**
	 * Liefert, ob die ausgewählte Zelle haushaltswirksam ist.
	 * 
	 * @return 
	 * 		{@code true}, wenn die ausgewählte Zelle haushaltswirksam ist.
	 */
	public boolean istHaushaltswirksam() {
		return m_RechenblattTabelle.istHaushaltswirksam();
	}
}
