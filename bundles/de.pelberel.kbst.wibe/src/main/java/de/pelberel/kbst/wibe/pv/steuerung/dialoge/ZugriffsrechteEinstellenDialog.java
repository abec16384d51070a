/*
 * Builds the candidate list for a project's access rights from every user in the user
 * administration. Users already on the project keep their existing member record, and every other
 * user gets a new member record. Existing members are also collected separately as the
 * preselection. The mask receives both lists, and ausfuehren later replaces the candidate list
 * with the mask's selection, so holenMitarbeiter gives the chosen members only after that call and
 * every user before it.
 */
package de.pelberel.kbst.wibe.pv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerIO;
import de.pelberel.kbst.wibe.bv.modell.BenutzerIOListe;
import de.pelberel.kbst.wibe.bv.modell.BenutzerverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektmitarbeiterIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektmitarbeiterIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektmitarbeiterMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zum Einstellen von Zugriffsrechten
 * 
 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktDialog
 */
public class ZugriffsrechteEinstellenDialog extends AbstraktDialog {

	private static final String ID_DIALOG = "ZugriffsrechteEinstellenDialog";

	/** Anzuzeigende Maske */
	private ProjektmitarbeiterMaske m_Maske;

	/** Aktuelle Projektmitarbeiter */
	private ProjektmitarbeiterIOListe m_Mitarbeiter = null;

	/** Vorauswahl, ursprüngliches Projektmitarbeiterliste */
	private ProjektmitarbeiterIOListe m_MitarbeiterAlt = new ProjektmitarbeiterIOListe();

	/**
	 * Konstruktor<br>
	 * 
	 * @param parentShell
	 *          Parent-Shell
	 * @param projekt
	 *          Aktuelles Projekt
	 * @throws BenutzerNichtVorhandenAusnahme
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 * @throws BenutzerNichtAngemeldetAusnahme
	 * @throws ZugriffVerweigertAusnahme
	 */
	public ZugriffsrechteEinstellenDialog(Shell parentShell,
			ProjektWO projekt) throws BenutzerNichtVorhandenAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			BenutzerNichtAngemeldetAusnahme, ZugriffVerweigertAusnahme {
		super(
				ID_DIALOG,
				parentShell,
				TextePV
						.holenText("ZugriffsrechteEinstellenDialog.Titel"));
		// Fails on a null project before projekt.holenID() is used below.
		Assert.isNotNull(projekt, this.getClass() + ":projekt");

		// Projektmitarbeiter ermitteln und anpassen
		ProjektmitarbeiterIOListe aktuelleMitarbeiter = ProjektverwaltungModellFabrik
				.holenProjektInformation()
				.holenProjektmitarbeiterListe(
						projekt.holenID());
		
		// Benutzer durchlaufen
		BenutzerIOListe benutzerListe = BenutzerverwaltungModellFabrik
				.holenBenutzerverwaltungModell().holenBenutzerListe();
		m_Mitarbeiter = new ProjektmitarbeiterIOListe();
		// For each user, the inner loop scans the members linearly, so the cost is users times
		// members; for example, 3 users and 2 members take up to 6 comparisons.
		for (int b = 0; b < benutzerListe.holenAnzahl(); b++) {
			boolean istBereitsMitarbeiter = false;
			BenutzerIO benutzer = benutzerListe.holenBenutzer(b);
			
			// Projektmitarbeiter durchlaufen, um Benutzer zu prüfen
			ProjektmitarbeiterIO mitarbeiter = null;
			for (int j = 0; j < aktuelleMitarbeiter.holenAnzahl(); j++) {
				mitarbeiter = aktuelleMitarbeiter
						.holenProjektmitarbeiterInfo(j);
				// Users and members are matched by user ID through equals, so each member's user
				// ID must be non-null here.
				if (mitarbeiter.holenBenutzerId().equals(
						benutzer.holenID())) {
					istBereitsMitarbeiter = true;
					break;
				}
			}
			
			// The flag decides, not mitarbeiter, because after an unsuccessful scan mitarbeiter
			// still holds the last member checked.
			if (istBereitsMitarbeiter) {
				// existiert auch als Projektmitarbeiter
				m_Mitarbeiter.hinzufuegen(mitarbeiter);
				// The same member object goes into both lists, so the preselection shares
				// instances with the candidate list.
				m_MitarbeiterAlt.hinzufuegen(mitarbeiter);
			} else {
				// Neuer Projektmitarbeiter
				ProjektmitarbeiterIO neu = new ProjektmitarbeiterIO(null,
						benutzer.holenAenderungszeit(), benutzer.holenID());
				// The display name has the form "Nachname, Vorname".
				neu.setzenName(benutzer.holenNachname() + ", "
										+ benutzer.holenVorname());
				m_Mitarbeiter.hinzufuegen(neu);
			}
		}
	}

	/**
	 * Ermittelt die Projektmitarbeiter
	 * 
	 * @return Projektmitarbeiter
	 */
	public ProjektmitarbeiterIOListe holenMitarbeiter() {
		// Returns one entry per user until ausfuehren has run, and the mask's selection
		// afterwards.
		return m_Mitarbeiter;
	}

	/**
	 * Erzeugt die Maske<br>
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktDialog#erzeugenMaske(Composite)
	 */
	protected AbstraktMaske erzeugenMaske(Composite parent) {
		m_Maske = new ProjektmitarbeiterMaske(parent, true, 30, 10);
		// Registering as observer routes the mask's messages to auswertenNachricht.
		m_Maske.anmeldenBeobachter(this);
		// Both lists come from the constructor, which has already run before the dialog builds its
		// mask.
		m_Maske.setzenBenutzerInAuswahl(m_Mitarbeiter);
		m_Maske.setzenVorAuswahl(m_MitarbeiterAlt);
		return m_Maske;
	}

	/**
	 * Ermittelte Zugriffsrechte setzen<br>
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktDialog#ausfuehren()
	 */
	protected boolean ausfuehren() throws FachlicheAusnahme {
		// Replaces the full candidate list with the selection and returns true without any further
		// check.
		m_Mitarbeiter = m_Maske.holenAuswahl();
		return true;
	}

	/**
	 * Auswerten der Nachricht <br>
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktDialog#auswertenNachricht(int,
	 *      java.lang.String)
	 */
	protected void auswertenNachricht(int nachricht, String name)
			throws FachlicheAusnahme {
		switch (nachricht) {
			// Any other message type is ignored.
			case SCHALTFLAECHE:
				// Nachricht 11 der Mitarbeitermaske bestätigt den Dialog
				if ("ProjektmitarbeiterMaske".equals(name)) {
					// Goes through the dialog's normal OK path, but only for messages sent by the
					// mask named "ProjektmitarbeiterMaske".
					okPressed();
				}
				break;
		}
	}
}
