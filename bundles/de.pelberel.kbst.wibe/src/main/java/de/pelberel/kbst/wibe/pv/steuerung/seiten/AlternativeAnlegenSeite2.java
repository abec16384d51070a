package de.pelberel.kbst.wibe.pv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.IAlternativeErzeuger;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.sicht.masken.AlternativeAnlegenMaske;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Assistentseite für die Eingabe der Daten (Alternative).
 * 
 * @see #AlternativeAnlegenSeite2
 * @see #erzeugenMaske(Composite)
 */
public class AlternativeAnlegenSeite2 extends AbstraktSeite {

	// Kennung dieser Seite
	public static final String ID_SEITE = "AlternativeAnlegenSeite2";

	/** Referenz auf Alternativen-Assistent */
	private IAlternativeErzeuger m_AlternativeErzeuger;

	/** Liste mit den Informationen aller Alternativen des Projektes */
	private AlternativeIOListe m_Alternativen = null;

	/** Referenz auf AlternativeAnlegenMaske */
	private AlternativeAnlegenMaske m_AlternativenAnlegenMaske = null;

	/**
	 * Informationen über ein Alternative deren Daten übernommen werden sollen =
	 * Alternative, die der Anwender in der AlternativeAuswahlMaske ausgewählt
	 * hat.
	 */
	private AlternativeIO m_AlternativeInfo = null;

	/**
	 * Konstruktor. Setzt ihre eigene ID, den Titel, die Beschreibung und den
	 * Referenz auf den Vaterassistenten.
	 * 
	 * @param alternativeErzeuger
	 */
	public AlternativeAnlegenSeite2(
			IAlternativeErzeuger alternativeErzeuger) {
		// Vorgabe Seitentitel und -text
		super(
				ID_SEITE,
				TextePV
						.holenText("AlternativeAnlegenSeite2.Titel"),
				TextePV
						.holenText("AlternativeAnlegenSeite2.Beschreibung"));

		m_AlternativeErzeuger = alternativeErzeuger;

		// The page stays incomplete until a name passes pruefenSeiteVollstaendig and the required
		// fields are filled.
		setPageComplete(false);
	}

	/**
	 * Erzeugt die Maske.<br>
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(Composite)
	 */
	protected AbstraktMaske erzeugenMaske(Composite parent) {
		// Must exist before the public setters and getters are called, because each of them
		// forwards to this mask.
		m_AlternativenAnlegenMaske = new AlternativeAnlegenMaske(parent,
				true);
		m_AlternativenAnlegenMaske.anmeldenBeobachter(this);

		return m_AlternativenAnlegenMaske;
	}

	/**
	 * Aktiviere Checkbox Datenübernahme
	 * 
	 */
	public void aktivierenDatenuebernahme(boolean aktivieren) {
		m_AlternativenAnlegenMaske.aktivierenDatenuebernahme(aktivieren);
	}

	/**
	 * Setzt den übergebenen Namen für die Projektalternative.
	 */
	public void setzenName(String name) {
		m_AlternativenAnlegenMaske.setzenName(name);
	}

	/**
	 * Setzt die Alternativeninformationen für alle Alternativen.
	 * 
	 * @param liste
	 */
	public void setzenProjektAlternativeInfos(AlternativeIOListe liste) {
		// Only stored here; it reaches the mask once the data-transfer checkbox is ticked.
		m_Alternativen = liste;
	}

	/**
	 * Setze Daten in Erzeuger
	 *
	 */
	public void setzenDatenInErzeuger() {
		// Name and note ID are copied from the mask in one step, so the creator holds the current
		// entries.
		m_AlternativeErzeuger
				.setzenName(m_AlternativenAnlegenMaske.holenName());
		m_AlternativeErzeuger.setzenNotizId(m_AlternativenAnlegenMaske
				.holenNotizID());
	}

	/**
	 * Verarbeitet die Nachricht dieser Maske.
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#auswertenNachricht(int,
	 * String)
	 */
	protected void auswertenNachricht(int nachricht, String erzeugerId)
			throws FachlicheAusnahme {
		switch (nachricht) {
			case EINTRAG_AUSGEWAEHLT:
				// Daten übernehmen?
				if ("AlternativeAnlegenMaske.Datenuebernahme"
						.equals(erzeugerId)) {
					// Unticking passes an empty list, so no old alternatives can be chosen while
					// data transfer is off.
					if (m_AlternativenAnlegenMaske
							.holenIstDatenuebernahmeGewaehlt()) {
						// Ticking the box needs setzenProjektAlternativeInfos to have run
						// beforehand.
						Assert.isNotNull(m_Alternativen, this.getClass()
								+ ":benachrichtigen:m_Alternativen");
						m_AlternativenAnlegenMaske
								.setzenAlternativeInfoListe(m_Alternativen);
					} else {
						m_AlternativenAnlegenMaske
								.setzenAlternativeInfoListe(new AlternativeIOListe());
					}
				} else if ("AlternativeAuswahlMaske".equals(erzeugerId)) {
					m_AlternativeInfo = m_AlternativenAnlegenMaske
							.holenAlternativeInfo();
					Assert.isNotNull(m_AlternativeInfo, this.getClass()
							+ ":benachrichtigen:alternativeInfo");

					try {

						// The chosen alternative is loaded again so its note ID can be read.
						AlternativeWO awo = ProjektverwaltungModellFabrik
								.holenProjektInformation()
								.holenAlternative(m_AlternativeInfo.holenID());

						// Notiz mit kopieren
						if (m_AlternativenAnlegenMaske
								.holenIstNotizuebernahmeGewaehlt()
								&& FachlicheUnterstuetzung.holenNotizverwaltung() != null
								&& awo.holenNotizId() != null) {
							// Notiz kopieren
							awo.setzenNotizId(FachlicheUnterstuetzung
									.holenNotizverwaltung().kopierenNotiz(
											awo.holenNotizId()));
						} else {
							// Without a note copy the mask gets a null note ID, so the new
							// alternative never shares the source note.
							awo.setzenNotizId(null);
						}
						m_AlternativenAnlegenMaske.setzenNotizId(awo
								.holenNotizId());
					} catch (FachlicheAusnahme e) {
						// A failed load is only logged; the page stays usable and its completeness
						// is checked again below.
						Protokollierung.protokollierenFehler(Einschub
								.holenInstanz(), e);
					}
				}
				break;
			case FELD_MODIFIZIERT:
				if ("AlternativeAnlegenMaske.Name".equals(erzeugerId)) {
					// Fehlermeldungen löschen
					setErrorMessage(null);

					// den übernommenen Namen setzen
					m_AlternativeErzeuger
							.setzenName(m_AlternativenAnlegenMaske.holenName());
					setPageComplete(false);
					// Checked again right after the name changes; an exception here leaves the
					// page incomplete.
					m_AlternativeErzeuger.pruefenAlternativenNamen();
				}
				break;
		}

		// Runs after every message, including ignored ones, so the Next button always matches the
		// current input.
		setPageComplete(pruefenSeiteVollstaendig()
				&& m_AlternativenAnlegenMaske.sindPflichtfelderGefuellt());
	}

	/**
	 * Überprüft, ob die Seite vollständig ist als boolescher Wert.
	 * 
	 * @return true, wenn alle Felder ausgefüllt und alle Auswahlen vorhanden
	 * sind
	 * 
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 * @throws ZugriffVerweigertAusnahme
	 */
	private boolean pruefenSeiteVollstaendig()
			throws DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		boolean ergebnis = false;

		// Alternativen-Name prüfen
		try {
			// The only way to tell a duplicate name is this exception; any other exception is
			// passed on to the caller.
			m_AlternativeErzeuger.pruefenAlternativenNamen();
			ergebnis = true;
		} catch (AlternativeNameVorhandenAusnahme ausnahme) {
			// Name bereits vorhanden, Seite unvollständig
		}

		// Data transfer ticked with no source alternative chosen also marks the page incomplete.
		if (ergebnis && m_AlternativenAnlegenMaske
				.holenIstDatenuebernahmeGewaehlt()
				&& m_AlternativeInfo == null) {
			// Übernahme markiert aber keine Alternative ausgewählt
			ergebnis = false;
		}

		return ergebnis;
	}

	/**
	 * @return true, wenn die Checkbox "Daten übernehmen" gewählt wurde, sonst
	 * false.
	 */
	public boolean istUebernehmenDatenGewaehlt() {
		return m_AlternativenAnlegenMaske.holenIstDatenuebernahmeGewaehlt();
	}

	/**
	 * @return die Alternativeninformation, die der Anwender ausgewählt hat oder
	 * null wenn keine gewählt wurde.
	 */
	public AlternativeIO holenGewaehlteAlternative() {
		return m_AlternativenAnlegenMaske.holenAlternativeInfo();
	}

	/**
	 * @return true, wenn die Notizübernahme gewählt wurde, sonst
	 * false.
	 */
	public boolean istNotizenUebernahmeGewaehlt() {
		return m_AlternativenAnlegenMaske
				.holenIstNotizuebernahmeGewaehlt();
	}
}
