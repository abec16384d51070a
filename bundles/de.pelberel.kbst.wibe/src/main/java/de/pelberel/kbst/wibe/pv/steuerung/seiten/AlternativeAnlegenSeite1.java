package de.pelberel.kbst.wibe.pv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.IAlternativeErzeuger;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;
import de.pelberel.kbst.wibe.pv.sicht.masken.VersionAuswahlMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Assistentseite für die Eingabe der Daten (Version).
 * 
 * @see #AlternativeAnlegenSeite1
 * @see #erzeugenMaske(Composite)
 */
public class AlternativeAnlegenSeite1 extends AbstraktSeite {

	// Kennung dieser Seite
	public static final String ID_SEITE = "AlternativeAnlegenSeite1";

	/** Referenz auf Alternativen-Assistent */
	private IAlternativeErzeuger m_AlternativeErzeuger;

	/** Referenz auf Maske */
	private VersionAuswahlMaske m_Maske;

	/**
	 * Konstruktor. Setzt ihre eigene ID, den Titel, die Beschreibung und den
	 * Referenz auf den Vaterassistenten.
	 * 
	 * @param alternativeerzeuger
	 * Alternativerzeuger
	 */
	public AlternativeAnlegenSeite1(
			IAlternativeErzeuger alternativeerzeuger) {
		super(
				ID_SEITE,
				TextePV
						.holenText("AlternativeAnlegenSeite1.Titel"),
				TextePV
						.holenText("AlternativeAnlegenSeite1.Beschreibung"));

		m_AlternativeErzeuger = alternativeerzeuger;

		// The Next button stays disabled until the user has chosen a version in the mask.
		setPageComplete(false);
	}

	/**
	 * Erzeugt die Maske.<br>
	 *
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(Composite)
	 */
	protected AbstraktMaske erzeugenMaske(Composite parent) {
		// Created when the page control is built, so setzenProjektVersionInfos and
		// holenVersionInfo need this to have run first or m_Maske is null.
		m_Maske = new VersionAuswahlMaske(parent, true, 30, 10);
		m_Maske.anmeldenBeobachter(this);
		return m_Maske;
	}

	/**
	 * Setzen der Projekt- und Versionsdaten
	 * 
	 * @param liste
	 * Versionsliste
	 * @param version
	 * Version
	 */
	public void setzenProjektVersionInfos(VersionIOListe liste, VersionIO version) {
		// List before selection, so the selected version can be matched against the entries
		// already shown.
		m_Maske.setzenVersionenInfos(liste);
		m_Maske.setzenVersionsAuswahl(version);
	}

	/**
	 * Lesen der gewählten Version
	 * 
	 * @return gewählte Version
	 */
	public VersionIO holenVersionInfo() {
		return m_Maske.holenVersionInfo();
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
			// Message 2 signals a selection change; only one coming from VersionAuswahlMaske
			// completes the page.
			case EINTRAG_AUSGEWAEHLT:
				if ("VersionAuswahlMaske".equals(erzeugerId)) {
					VersionIO version = m_Maske.holenVersionInfo();
					// A selection message without a selected version is treated as a programming
					// error, not as input to check.
					Assert.isNotNull(version, this.getClass() + ":benachrichtigen:version");

					// Version für Anlegenassistent merken
					m_AlternativeErzeuger.setzenVersion(version);

					// Weiter-Button freischalten
					setPageComplete(true);

					// Seite ist vollständig
					benachrichtigenBeobachter(SEITE_VOLLSTAENDIG,
							AlternativeAnlegenSeite1.ID_SEITE);
				}
				break;
		}
	}
}
