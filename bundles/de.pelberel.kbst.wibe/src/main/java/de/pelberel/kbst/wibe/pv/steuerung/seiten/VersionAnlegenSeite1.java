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
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionsNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.IVersionErzeuger;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.masken.VersionAnlegenMaske;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Die Klasse VersionAnlegenSeite1.
 */
public class VersionAnlegenSeite1 extends AbstraktSeite {

	/**
	 * Interne ID der Seite
	 */
	public static final String ID_SEITE = "VersionAnlegenSeite1"; //$NON-NLS-1$

	/**
	 * Receives name and note ID through setzenDatenInErzeuger and checks for duplicate version
	 * names.
	 */
	private IVersionErzeuger m_VersionsErzeuger;

	//
	// Objektattribute
	//

	private VersionIOListe m_Versionen = null;

	private VersionAnlegenMaske m_Maske = null;

	/**
	 * Version whose data is copied; null while copying is deselected or no version has been chosen
	 * yet.
	 */
	private VersionIO m_VersionInfo = null;

	//
	// Methoden
	//

	/**
	 * Konstruktor
	 *
	 * @param versionserzeugerArg
	 */
	public VersionAnlegenSeite1(IVersionErzeuger versionserzeugerArg) {

		super(ID_SEITE, TextePV.holenText("VersionAnlegenSeite1.Titel") , //$NON-NLS-1$
				TextePV.holenText("VersionAnlegenSeite1.Beschreibung")); //$NON-NLS-1$

		this.setPageComplete(false);
		this.m_VersionsErzeuger = versionserzeugerArg;

	}

	/**
	 * Erzeugt die Maske
	 *
	 * @param compositeArg Parent Widget
	 */
	@Override
	protected AbstraktMaske erzeugenMaske(Composite compositeArg) {

		m_Maske = new VersionAnlegenMaske(compositeArg, true);
		m_Maske.anmeldenBeobachter(this);

		return m_Maske;

	}

	/**
	 * Uebernahme der Listen-Daten in die Eingabemaske
	 *
	 * @param versionInfoArg Liste der zu Auwahl stehenden Versionen.
	 */
	public void setzenVersionenInfo(VersionIOListe versionInfoArg) {

		// Only stored here; the mask shows the list once data copying is switched on, which
		// requires this to have been called first.
		m_Versionen = versionInfoArg;

	}

	/**
	 * Name wird vorbelegt
	 *
	 * @param nameArg
	 */
	public void setzenName(String nameArg) {

		m_Maske.setzenName(nameArg);

	}

	/**
	 * Daten in den Erzeuger übernehmen
	 */
	public void setzenDatenInErzeuger() {

		m_VersionsErzeuger.setzenName(m_Maske.holenName());
		m_VersionsErzeuger.setzenNotizId(m_Maske.holenNotizID());

	}

	/**
	 * Zeigt an, ob eine vorhandene Version uebernommen werden soll.
	 * 
	 * @return Uebernahme true = Daten uebernehmen, false = leer anlegen
	 */
	public boolean istMitDatenUebernahme() {

		return m_Maske.holenIstDatenuebernahmeGewaehlt();

	}

	/**
	 * Version-Info
	 *
	 * @return Version-Info.
	 */
	public VersionIO holenVersionInfo() {

		return m_VersionInfo;

	}

	/**
	 * Reaktion auf Eingabenachrichten
	 *
	 * @param nachrichtArg Zu verarbeitende Nachricht
	 * @param erzeugerIdArg Id, der Instanz, die diese Methode aufruft
	 *
	 * @throws FachlicheAusnahme Fachliche Ausnahme
	 */
	@Override
	protected void auswertenNachricht(int nachrichtArg, String erzeugerIdArg)
			throws FachlicheAusnahme {

		switch (nachrichtArg) {
			case EINTRAG_AUSGEWAEHLT:
				if (VersionAnlegenMaske.ID_DATENUEBERNAHME.equals(erzeugerIdArg)) {

					// Switching copying off clears the version list and the chosen version so that
					// no stale source version remains.
					if (m_Maske.holenIstDatenuebernahmeGewaehlt()) {
						Assert.isNotNull(m_Versionen,
								this.getClass() + ":benachrichtigen:m_Versionen");

						m_Maske.setzenVersionInfoListe(m_Versionen);
						m_Maske.aktivierenNotizenUebernahme(true);
					} else {
						m_Maske.setzenVersionInfoListe(new VersionIOListe());
						m_VersionInfo = null;
						m_Maske.aktivierenNotizenUebernahme(false);
					} // else

				} else if ("VersionAuswahlMaske".equals(erzeugerIdArg)) {

					m_VersionInfo = m_Maske.holenVersionInfo();
					Assert.isNotNull(m_VersionInfo, this.getClass()
							+ ":benachrichtigen:versionInfo");
					try {
						VersionWO vwo = ProjektverwaltungModellFabrik.holenProjektInformation()
								.holenVersion(m_VersionInfo.holenID());
						// When notes are to be copied, the source note is duplicated and the
						// copy's ID is used; otherwise the note ID is cleared. The change goes
						// only to the loaded VersionWO object and the mask.
						if (m_Maske.istNotizenUebernahmeGewaehlt() && vwo.holenNotizId() != null) {
							vwo.setzenNotizId(FachlicheUnterstuetzung.holenNotizverwaltung()
									.kopierenNotiz(vwo.holenNotizId()));
						} else {
							vwo.setzenNotizId(null);
						}
						m_Maske.setzenNotizId(vwo.holenNotizId());
					} catch (FachlicheAusnahme e) {
						// A failure while loading the version or copying the note is only logged;
						// the page stays in use and the note ID in the mask remains unchanged.
						Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
					}
				} // if
				break;
			case FELD_MODIFIZIERT:
				if (VersionAnlegenMaske.ID_VERSIONSNAME.equals(erzeugerIdArg)) {

					setErrorMessage(null);

					m_VersionsErzeuger.setzenName(m_Maske.holenName());

					try {
						m_VersionsErzeuger.pruefenVersionsNamen();
					} catch (VersionsNameVorhandenAusnahme ausnahme) {
						setErrorMessage(ausnahme.getMessage());
					} // try - catch

				} // if
				break;

			default:
		} // switch

		// Completion is recomputed after every message, not only after the handled ones.
		setPageComplete(pruefenSeiteVollstaendig() && m_Maske.sindPflichtfelderGefuellt());

		// Wenn Seite vollständig, Beobachter benachrichtigen
		if (isPageComplete()) {
			benachrichtigenBeobachter(SEITE_VOLLSTAENDIG, ID_SEITE);
		} // if

	}

	/**
	 * Prüft, ob die gesamte Seite gültig gefüllt ist
	 *
	 * @return true, wenn die Seite gültig gefüllt ist
	 *
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 * @throws ZugriffVerweigertAusnahme
	 */
	private boolean pruefenSeiteVollstaendig() throws DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		boolean istNameGueltig = false;

		try {
			m_VersionsErzeuger.pruefenVersionsNamen();
			istNameGueltig = true;
		} catch (VersionsNameVorhandenAusnahme ausnahme) {// nicht gueltig
		} // try - catch

		// Valid when the name is unique and either no copying is chosen or a source version has
		// been selected.
		if (istNameGueltig
				&& (!m_Maske.holenIstDatenuebernahmeGewaehlt() || m_Maske
						.holenIstDatenuebernahmeGewaehlt()
						&& m_VersionInfo != null)) {
			return true;
		} // if

		return false;

	}

	public boolean istNotizenUebernahmeGewaehlt() {
		return this.m_Maske.istNotizenUebernahmeGewaehlt();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#canFlipToNextPage()
	 */
	@Override
	public boolean canFlipToNextPage() {
		// With copying chosen the wizard finishes on this page, so the second page for a new
		// alternative is skipped.
		if (this.m_Maske.holenIstDatenuebernahmeGewaehlt())
			return false;
		return super.canFlipToNextPage();
	}
}
