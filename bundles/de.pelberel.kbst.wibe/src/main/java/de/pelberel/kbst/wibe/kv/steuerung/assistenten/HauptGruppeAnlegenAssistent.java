package de.pelberel.kbst.wibe.kv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.IMonetaereHauptgruppeErzeuger;
import de.pelberel.kbst.wibe.kv.modell.IQualitativeHauptgruppeErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.HauptgruppeerstellungSeite1;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.HauptgruppeerstellungSeite2;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.HauptgruppeerstellungSeite3;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Assistent zum Anlegen einer neuen Hauptgruppe. <br>
 * Führt das Anlegen auf dem Modell durch.
 * 
 * 
 */
public class HauptGruppeAnlegenAssistent extends AbstraktAssistent {
	/**
	 * Name des Assistenten.
	 */
	public static final String ID_ASSISTENT = "HauptGruppeAnlegenAssistent";

	/**
	 * DialogSeite1.
	 */
	private HauptgruppeerstellungSeite1 m_Seite1;

	/**
	 * DialogSeite2.
	 */
	private HauptgruppeerstellungSeite2 m_Seite2;

	/**
	 * DialogSeite3.
	 */
	private HauptgruppeerstellungSeite3 m_Seite3;

	/**
	 * Der Katalog, auf dem dieser Assistent arbeitet.
	 */
    private KatalogWO m_Katalog;

	/**
	 * Gibt an, ob der Katalog bereits Hauptgruppen enthält.
	 */
	private boolean sindHauptgruppenVorhanden = true;

	/**
	 * Konstruktor.
	 * 
	 * @param katalog
	 *            Katalog, auf dem der Assistent Änderungen vornehmen soll
	 */
	public HauptGruppeAnlegenAssistent(KatalogWO katalog) {
		super(ID_ASSISTENT, TexteKV.holenText("HauptGruppeAnlegenAssistentName"));
		try {
			// A malformed image URL is only logged, so the assistant still opens.
			setzenImage(new URL(Einschub.holenURL(), TexteKV.holenText(holenId()
			        + "Image")));
		} catch (MalformedURLException e) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
		}

		// Hier Kopie, damit Modell nicht verändert wird, wenn
		// Assisten abgebrochen wird.
		m_Katalog = (KatalogWO) katalog.clone();

		// This is read from the catalogue copy in the constructor because addPages and
		// createPageControls rely on it later; with an empty catalogue the position page is left
		// out.
		if (m_Katalog.holenHauptgruppen().holenAnzahl() == 0) {
			sindHauptgruppenVorhanden = false;
		}
	}

	/**
	 * Set up the controls for all pages.
	 * 
	 * @param pageContainer
	 *            Parent Composite.
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Wenn keine Hauptgruppen vorhanden sind, gibt es hier nichts zu tun.
		if (sindHauptgruppenVorhanden) {
			m_Seite1.setzenHauptgruppen(m_Katalog.holenHauptgruppeninfos(m_Katalog
			        .holenHauptgruppen()));
		}
	}

	/**
	 * Hinzufügen der Dialogseiten.
	 */
	public void addPages() {
		if (sindHauptgruppenVorhanden) {
			m_Seite1 = new HauptgruppeerstellungSeite1();
			addPage(m_Seite1);
		}

		m_Seite2 = new HauptgruppeerstellungSeite2();
		addPage(m_Seite2);

		m_Seite3 = new HauptgruppeerstellungSeite3();
		addPage(m_Seite3);
	}

	/**
	 * Führt die Aktion im Hintergrund aus. <br>
	 * Legt die neuen Daten im Modell ab.
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#ausfuehren()
	 */
	protected boolean ausfuehren() throws FachlicheAusnahme {

		boolean hinter = true;
		HauptgruppeWO position = null;

		// Without existing main groups there is no reference position; the new main group is
		// placed with hinter left at true and no position set.
		if (sindHauptgruppenVorhanden) {
			position = m_Katalog.holenHauptgruppe(m_Seite1.holenPositionAuswahl());
			Assert.isNotNull(position, getClass().getName()
			        + "ausfuehren:position");
			hinter = m_Seite1.istHinterPosition();
		}

		String bez = m_Seite2.holenBezeichnung();
		String info = m_Seite2.holenInformation();

		HauptgruppeWO neuesElement = null;

		// 3. Qualitative Gruppe
		if (!m_Seite2.istMonetaer()) {
			IQualitativeHauptgruppeErzeuger erzeuger = KatalogverwaltungModellFabrik
			        .holenQualitativeHauptgruppeErzeuger(m_Katalog);
			erzeuger.setzenKennwertbezeichnung(m_Seite3.holenKennwertBezeichnung());
			erzeuger.setzenKennwertname(m_Seite3.holenKennwertName());
			erzeuger.setzenBezeichnung(bez);
			erzeuger.setzenInformation(info);
			if (sindHauptgruppenVorhanden) {
				erzeuger.setzenPosition(position, hinter);
			}
			neuesElement = erzeuger.erzeugenQualitativeHauptgruppe();
			m_Katalog = erzeuger.holenAenderungenAmKatalog();
		}
		else {
			// 4. Monetäre Gruppe
			IMonetaereHauptgruppeErzeuger erzeuger = KatalogverwaltungModellFabrik
			        .holenMonetaereHauptgruppeErzeuger(m_Katalog);
			erzeuger.setzenBezeichnung(bez);
			erzeuger.setzenInformation(info);
			if (sindHauptgruppenVorhanden) {
				erzeuger.setzenPosition(position, hinter);
			}
			neuesElement = erzeuger.erzeugenMonetaereHauptgruppe();
			m_Katalog = erzeuger.holenAenderungenAmKatalog();
		}

		// The first main group in an empty catalogue gets position 1; otherwise the position
		// computed by the creator is used.
		Integer positionNeu = new Integer(1);
		if (sindHauptgruppenVorhanden) {
			positionNeu = neuesElement.holenPosition();
		}
		
		// The main group is stored with position 0 first, and its real position is written back
		// below together with all main groups.
		neuesElement.setzenPosition(new Integer(0));
		neuesElement = (HauptgruppeWO) KatalogverwaltungModellFabrik.holenKatalogModell()
		        .anlegenElement(m_Katalog, neuesElement);

		HauptgruppeWOListe hauptgruppen = m_Katalog.holenHauptgruppen();

		HauptgruppeWOListe hauptgruppenSortiert = new HauptgruppeWOListe();
		// Walks the main groups in reverse order and gives only the new one its saved position
		// before all of them are stored together.
		for (int i = hauptgruppen.holenAnzahl() - 1; i >= 0; i--) {
			HauptgruppeWO gruppe = hauptgruppen.holenHauptgruppe(i);
			if (gruppe.holenID().equals(neuesElement.holenID())) {
				gruppe.setzenPosition(positionNeu);
			}
			hauptgruppenSortiert.hinzufuegen(gruppe);
		}
		KatalogverwaltungModellFabrik.holenKatalogModell()
		        .aktualisierenGruppen(m_Katalog, hauptgruppenSortiert);
		// Reloads the stored catalogue by id so that holenKatalog reflects the persisted state.
		m_Katalog = KatalogverwaltungModellFabrik.holenKatalogInformation()
		        .holenKatalog(m_Katalog.holenID());
		return true;
	}

	/**
	 * Holt den Katalog, auf den dieser Assistent arbeitet.
	 * 
	 * @return Returns the m_Katalog.
	 */
	public KatalogWO holenKatalog() {
		return m_Katalog;
	}

	/**
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#auswertenNachricht(int,
	 *      java.lang.String)
	 */
	protected void auswertenNachricht(int nachricht, String name)
	        throws FachlicheAusnahme {
		// TODO Hauptgruppenerzeugung, auswertenNachricht() implementieren
	}
}
