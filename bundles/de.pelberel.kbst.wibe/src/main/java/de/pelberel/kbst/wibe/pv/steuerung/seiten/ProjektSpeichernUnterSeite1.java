package de.pelberel.kbst.wibe.pv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektnameEingabeMaske;

import org.eclipse.swt.widgets.Composite;

public class ProjektSpeichernUnterSeite1 extends AbstraktSeite {

	/**
	 * Interne ID der Seite
	 */
	public static final String ID_SEITE = "ProjektSpeichernUnterSeite1";

	/**
	 * Shared with the wizard: the entered name is written into this creator, which also performs
	 * the duplicate-name check.
	 */
	private IProjektErzeuger m_ProjektErzeuger;

	//
	// Objektattribute
	//

	/** Maske fuer die Eingabe des Projektnamens */
	private ProjektnameEingabeMaske m_Maske = null;

	/** Name des Projekts */
	private String m_ProjektName = null;

	//
	// Methoden
	//

	/**
	 * Konstruktor
	 */
	public ProjektSpeichernUnterSeite1(IProjektErzeuger projekterzeuger) {

		super(ID_SEITE, TextePV.holenText("ProjektSpeichernUnterSeite1.Titel") , //$NON-NLS-1$
				TextePV.holenText("ProjektSpeichernUnterSeite1.Beschreibung")); //$NON-NLS-1$

		m_ProjektErzeuger = projekterzeuger;
		// The page starts incomplete; only a valid, non-duplicate name entered in the mask can
		// complete it.
		this.setPageComplete(false);

	}

	/**
	 * Ermittelt den eingegebenen Projektnamen.
	 *
	 * @return String Projektname
	 */
	public String holenName() {

		return m_ProjektName;

	}

	/**
	 * Erzeugt die Maske
	 *
	 * @param compositeArg Parent Widget
	 */
	@Override
	protected AbstraktMaske erzeugenMaske(Composite compositeArg) {

		m_Maske = new ProjektnameEingabeMaske(compositeArg);
		// Context help is keyed by the plug-in ID together with this page's ID.
		m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
		m_Maske.anmeldenBeobachter(this);

		return m_Maske;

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

		// The error message is cleared on every message, not just name changes, so a stale message
		// never survives a new event.
		setErrorMessage(null);

		switch (nachrichtArg) {

			case FELD_MODIFIZIERT:
				if ("ProjektnameEingabeMaske.ProjektName".equals(erzeugerIdArg)) {

					m_ProjektName = m_Maske.holenProjektName();
					m_ProjektErzeuger.setzenName(m_ProjektName);
					// If the name already exists this throws and leaves auswertenNachricht before
					// the completion state is recomputed.
					m_ProjektErzeuger.pruefenProjektNameVorhanden();

				} // if
				break;

			default:

		} // switch

		// Recomputed after every message, so the page can become incomplete again when the name is
		// cleared or becomes a duplicate.
		setPageComplete(pruefenSeiteVollstaendig());

		// Wenn Seite vollständig, Beobachter benachrichtigen
		if (isPageComplete()) {
			// Message 10 tells observers that the page is complete and its data can be read.
			benachrichtigenBeobachter(SEITE_VOLLSTAENDIG, ID_SEITE);
		} // if

	}

	/**
	 * Prüft, ob die gesamte Seite gültig gefüllt ist
	 *
	 * @return true, wenn die Seite gültig gefüllt ist
	 *
	 * @throws ProjektNameVorhandenAusnahme
	 * @throws KatalogNichtVorhandenAusnahme
	 * @throws BenutzerNichtVorhandenAusnahme
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 * @throws ZugriffVerweigertAusnahme
	 */
	private boolean pruefenSeiteVollstaendig() throws ProjektNameVorhandenAusnahme,
			KatalogNichtVorhandenAusnahme, BenutzerNichtVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {

		// The duplicate check runs before the mandatory-field check; a duplicate name throws
		// instead of returning false.
		m_ProjektErzeuger.pruefenProjektNameVorhanden();
		return m_Maske.sindPflichtfelderGefuellt();

	}

}
