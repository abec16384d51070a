package de.pelberel.kbst.wibe.pv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.IAlternativeErzeuger;
import de.pelberel.kbst.wibe.pv.sicht.masken.AlternativeZuVersionAnlegenMaske;

import org.eclipse.swt.widgets.Composite;

public class VersionAnlegenSeite2 extends AbstraktSeite {

	/**
	 * Interne ID der Seite
	 */
	public static final String ID_SEITE = "VersionAnlegenSeite2"; //$NON-NLS-1$

	/**
	 * Receives name and note ID of the alternative created along with the new version.
	 */
	private IAlternativeErzeuger m_AlternativeErzeuger;

	//
	// Objektattribute
	//

	private AlternativeZuVersionAnlegenMaske m_AlternativenAnlegenMaske = null;

	private AlternativeIO m_AlternativeInfo = null;

	//
	// Methoden
	//

	/**
	 * Konstruktor.
	 */
	public VersionAnlegenSeite2(IAlternativeErzeuger alternativeErzeugerArg) {

		super(ID_SEITE, TextePV.holenText("VersionAnlegenSeite2.Titel") , //$NON-NLS-1$
				TextePV.holenText("VersionAnlegenSeite2.Beschreibung")); //$NON-NLS-1$

		this.m_AlternativeErzeuger = alternativeErzeugerArg;
		this.setPageComplete(false);

	}

	/**
	 * Erzeugt die Maske
	 *
	 * @param compositeArg Parent Widget
	 */
	@Override
	protected AbstraktMaske erzeugenMaske(Composite compositeArg) {

		m_AlternativenAnlegenMaske = new AlternativeZuVersionAnlegenMaske(compositeArg, true);
		m_AlternativenAnlegenMaske.anmeldenBeobachter(this);

		return m_AlternativenAnlegenMaske;

	}

	public void setzenName(String nameArg) {

		this.m_AlternativenAnlegenMaske.setzenName(nameArg);

	}

	public void setzenDatenInErzeuger() {

		this.m_AlternativeErzeuger.setzenName(this.m_AlternativenAnlegenMaske.holenName());
		this.m_AlternativeErzeuger.setzenNotizId(this.m_AlternativenAnlegenMaske.holenNotizID());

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
			case FELD_MODIFIZIERT:
				if ("AlternativeAnlegenMaske.Name".equals(erzeugerIdArg)) {

					setErrorMessage(null);

					this.m_AlternativeErzeuger.setzenName(this.m_AlternativenAnlegenMaske
							.holenName());

					setPageComplete(false);

					// Throws on a duplicate alternative name, leaving the page incomplete.
					m_AlternativeErzeuger.pruefenAlternativenNamen();

				} // if
				break;

			default:

		} // switch

		setPageComplete(pruefenSeiteVollstaendig()
				&& m_AlternativenAnlegenMaske.sindPflichtfelderGefuellt());

	}

	/**
	 * Prüft, ob die gesamte Seite gültig gefüllt ist
	 *
	 * @return true, wenn die Seite gültig gefüllt ist
	 *
	 * @throws AlternativeNameVorhandenAusnahme
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 * @throws ZugriffVerweigertAusnahme
	 */
	private boolean pruefenSeiteVollstaendig() throws AlternativeNameVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {

		// Never returns false: a duplicate name is reported only by the exception, which escapes
		// auswertenNachricht.
		m_AlternativeErzeuger.pruefenAlternativenNamen();

		return true;

	}

}
