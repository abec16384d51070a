package de.pelberel.kbst.wibe.kv.steuerung;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.basis.ercp.ERCPUnterstuetzung;
import de.pelberel.kbst.wibe.kv.IKatalogVerwaltung;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwerttabelleNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.sicht.sichten.KatalogkopfdatenSicht;
import de.pelberel.kbst.wibe.kv.sicht.sichten.KatalogkriterienSicht;
import de.pelberel.kbst.wibe.kv.sicht.sichten.RichtwerteSicht;
import de.pelberel.kbst.wibe.kv.steuerung.aktionen.KatalogverwaltungAktionenFabrik;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SpeichernAbfrage;

import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Implementiert <i>IKatalogVerwaltung</i>
 */
class KatalogverwaltungSteuerung implements IKatalogVerwaltung {

	/** ggf. aktuell angezeigter Katalog */
	private KatalogWO m_Katalog = null;

	/** ggf. aktuell angezeigter Richtwerttabelle */
	private RichtwerttabelleWO m_Richtwerttabelle = null;

	/** Flag, ob der Katalog bearbeitet wurde; also gespeichert werden muss */
	private boolean m_KatalogGeaendert = false;

	/**
	 * @see IKatalogVerwaltung#holenKatalog()
	 */
	public KatalogWO holenKatalog() {
		return m_Katalog;
	}

	/**
	 * @see IKatalogVerwaltung#holenRichtwerttabelle()
	 */
	public RichtwerttabelleWO holenRichtwerttabelle() {
		return m_Richtwerttabelle;
	}

	/**
	 * @see IKatalogVerwaltung#anzeigenKatalog(de.pelberel.kbst.wibe.kv.modell.KatalogWO)
	 */
	public void anzeigenKatalog(KatalogWO aKatalog) {
		m_Katalog = aKatalog;
		// Both views are opened and filled, and each call sets m_Katalog again to the same value.
		anzeigenKatalogkopfdaten(m_Katalog);
		anzeigenKatalogkriterien(m_Katalog);
	}

	/**
	 * @see IKatalogVerwaltung#anzeigenKatalogkopfdaten(KatalogWO)
	 */
	public void anzeigenKatalogkopfdaten(KatalogWO aKatalog) {
		m_Katalog = aKatalog;
		KatalogkopfdatenSicht sicht = (KatalogkopfdatenSicht) ERCPUnterstuetzung
			.anzeigenSicht(KatalogPerspektive.holenId(), KatalogkopfdatenSicht.holenId());
		// anzeigenSicht must return the view opened in the catalog perspective; the cast assumes
		// that the ID belongs to KatalogkopfdatenSicht.
		Assert.isNotNull(sicht, this.getClass() + ":anzeigenKatalogkopfdaten:sicht");
		sicht.setzenKatalog(m_Katalog);
	}

	/**
	 * @see IKatalogVerwaltung#anzeigenKatalogkriterien(KatalogWO)
	 */
	public void anzeigenKatalogkriterien(KatalogWO aKatalog) {
		m_Katalog = aKatalog;
		KatalogkriterienSicht sicht = (KatalogkriterienSicht) ERCPUnterstuetzung
			.anzeigenSicht(KatalogPerspektive.holenId(), KatalogkriterienSicht.holenId());
		// Fails if the view could not be opened; the cast relies on the ID matching
		// KatalogkriterienSicht.
		Assert.isNotNull(sicht, this.getClass() + ":anzeigenKatalogkriterien:sicht");
		sicht.setzenKatalog(aKatalog);
	}

	/**
	 * @see IKatalogVerwaltung#anzeigenRichtwerttabelle(de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO)
	 */
	public void anzeigenRichtwerttabelle(RichtwerttabelleWO aRichtwerttabelle) {
		m_Richtwerttabelle = aRichtwerttabelle;
		RichtwerteSicht sicht = (RichtwerteSicht) ERCPUnterstuetzung
			.anzeigenSicht(KatalogPerspektive.holenId(), RichtwerteSicht.holenId());
		// The view receives a null table when it is called from zuruecksetzenKatalog after the
		// table has disappeared.
		Assert.isNotNull(sicht, this.getClass() + ":anzeigenRichtwerttabelle:sicht");
		sicht.setzenDaten(m_Richtwerttabelle);
	}

	/**
	 * @see IKatalogVerwaltung#setzenKatalogGeaendert()
	 */
	public void setzenKatalogGeaendert() {
		m_KatalogGeaendert = true;
	}

	/**
	 * @see IKatalogVerwaltung#istSpeichernNotwendig()
	 */
	public boolean istSpeichernNotwendig() {
		return m_KatalogGeaendert;
	}

	/**
	 * @see IKatalogVerwaltung#speichernWennNotwendig(IWorkbenchWindow)
	 */
	public boolean speichernWennNotwendig(IWorkbenchWindow aFenster) throws
		BenutzerNichtAngemeldetAusnahme,
		DatenbanktreiberNichtVorhandenAusnahme,
		DatenbankverbindungNichtHergestelltAusnahme,
		ZugriffVerweigertAusnahme {

		// Vielleicht sind die Kopf- oder Strukturdaten geändert worden. Dann
		// ist abzufragen, ob diese gespeichert werden sollen.
		if (istSpeichernNotwendig()) {
			// Abfragen, ob der Katalog gespeichert werden soll.
			int rc = SpeichernAbfrage.oeffnen(aFenster.getShell());
			if (rc == 0) 	{
				// Katalog speichern
				BasisAktion katalogSpeichern =
					KatalogverwaltungAktionenFabrik.KATALOGSPEICHERN.erzeugen(aFenster);
				katalogSpeichern.run();
				if (katalogSpeichern.istAbgebrochen()) {
					return false;
				}

			} else if (rc == 1) {
				// Katalog zurücksetzen
				zuruecksetzenKatalog();
			} else if (rc == 2) {
				// Abbruch
				return false;
			}
		}

		// Also reached when nothing was changed, so callers may go on.
		return true;
	}
	
	/**
	 * @see IKatalogVerwaltung#speichernKatalog()
	 */
	public void speichernKatalog() throws
		DatenbanktreiberNichtVorhandenAusnahme,
		DatenbankverbindungNichtHergestelltAusnahme,
		ZugriffVerweigertAusnahme {

		// Katalog noch einmal speichern, um die Gültigkeit der gelöschten
		// Datensätze zu setzen. Der Katalog ist schon gespeichert. Es muss
		// lediglich sein Status auf gültig gesetzt werden.
		KatalogverwaltungModellFabrik.holenKatalogModell().gueltigsetzen();

		// This is cleared only after gueltigsetzen returns; if that throws, the catalog stays
		// marked as changed.
		m_KatalogGeaendert = false;
	}


	/**
	 * @see IKatalogVerwaltung#zuruecksetzenKatalog()
	 */
	public void zuruecksetzenKatalog() throws
		DatenbanktreiberNichtVorhandenAusnahme,
		DatenbankverbindungNichtHergestelltAusnahme,
		ZugriffVerweigertAusnahme {

		// Korrespondierende Daten im Modell sollen ebenso zurückgesetzt
		// werden.
		KatalogverwaltungModellFabrik.holenKatalogModell().zuruecksetzen();
		m_KatalogGeaendert = false;
		
		// Den Katalog und die Richtwerttabelle evtl. neu anzeigen. Wenn ein
		// Anlegen zurückgesetzt werden sollte, so existieren die Daten
		// nicht in der Datenbank und sind hinterher "null".
		if (m_Katalog != null) {
			try {
				// Reloads the catalog by its ID so the views show the stored state. If resetting
				// an unsaved new catalog removed it, the catalog becomes null, and the views are
				// then updated with null.
				m_Katalog = KatalogverwaltungModellFabrik.holenKatalogInformation()
				.holenKatalog(m_Katalog.holenID());
			} catch (KatalogNichtVorhandenAusnahme e) {
				m_Katalog = null;
			}
			anzeigenKatalog(m_Katalog);
		}
		// Same reload for the table; a table that no longer exists is shown as null.
		if (m_Richtwerttabelle != null) {
			try {
				m_Richtwerttabelle = KatalogverwaltungModellFabrik.holenKatalogInformation()
				.holenRichtwerttabelle(m_Richtwerttabelle.holenID());
			} catch (RichtwerttabelleNichtVorhandenAusnahme e) {
				m_Richtwerttabelle = null;
			}
			anzeigenRichtwerttabelle(m_Richtwerttabelle);
		}	
	}

}
