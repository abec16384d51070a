package de.pelberel.kbst.wibe.kv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.GruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.GruppeLoeschenSeite1;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.GruppeLoeschenSeite2;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Assistent zum Löschen einer Gruppe.
 * @todo Für das Löschen müssen Gruppe und Abhängigkeiten gelöscht,
 * sowie das übergeordnete Element neu erzeugt und gespeichert werden. 
 * 
 */
public class GruppeLoeschenAssistent extends AbstraktAssistent implements
        IBeobachter {

	/**
	 * Name des Assistenten.
	 */
	public static final String ID_ASSISTENT = "GruppeLoeschenAssistent";

	/**
	 * DialogSeite1.
	 */
	private GruppeLoeschenSeite1 m_Seite1;

	/**
	 * DialogSeite2.
	 */
	private GruppeLoeschenSeite2 m_Seite2;

	/**
	 * Katalog, auf dem dieser Assistent arbeitet.
	 */
	private KatalogWO m_Katalog;

	/**
	 * Konstruktor.
	 * 
	 * @param katalog
	 *            Katalog, auf dem dieser Assistent arbeiten soll.
	 */
	public GruppeLoeschenAssistent(KatalogWO katalog) {
		super(ID_ASSISTENT, TexteKV.holenText("GruppeLoeschenAssistentName"));
		try {
			// A malformed image URL is only logged; the assistant works without an icon.
			setzenImage(new URL(Einschub.holenURL(), TexteKV.holenText(holenId()
			        + "Image")));
		} catch (MalformedURLException e) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
		}

		// Hier Kopie, damit Modell nicht verändert wird, wenn
		// Assisten abgebrochen wird.
		m_Katalog = (KatalogWO) katalog.clone();
	}

	/**
	 * Holt den aktuellen Katalog.
	 * 
	 * @return Returns the m_Katalog.
	 */
	public KatalogWO holenKatalog() {
		return m_Katalog;
	}

	/**
	 * Hinzufügen der Dialogseiten.
	 */
	public void addPages() {

		m_Seite1 = new GruppeLoeschenSeite1();
		// The assistant observes page 1 so that a choice of main group there refills the group
		// list on page 2 through auswertenNachricht.
		m_Seite1.anmeldenBeobachter(this);
		addPage(m_Seite1);

		m_Seite2 = new GruppeLoeschenSeite2();
		addPage(m_Seite2);
	}

	/**
	 * Set up the controls for all pages.
	 * 
	 * @param pageContainer
	 *            Parent Composite.
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Page 1 needs its controls, so this runs only after super.createPageControls.
		m_Seite1.setzenHauptgruppen(m_Katalog.holenHauptgruppeninfos(m_Katalog
		        .holenHauptgruppen()));
	}

	/**
	 * Führt die Aktionen des Assistenten aus, d.h. löscht die Gruppe.
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#ausfuehren()
	 */
	protected boolean ausfuehren() throws FachlicheAusnahme {
		boolean ergebnis = false;
		// The group chosen on page 2 is looked up in the working copy; the assertion stops the run
		// if it is not found there.
		GruppeWO gruppe = m_Katalog.holenGruppe(m_Seite2.holenGruppe());
		Assert.isNotNull(gruppe, new StringBuffer().append(getClass())
		        .append(":ausfuehren:gruppe").toString());

		// Nothing is deleted unless the user confirms the safety prompt; on cancel the method
		// returns false.
		if (SicherheitsAbfrage.oeffnen(getShell(), TexteKV
		        .holenText("GruppeLoeschenFrage"), gruppe.holenBezeichnung())) {

			// The parent group has to be fetched before the deletion, because afterwards the group
			// can no longer be found in the catalogue.
			GruppeWO obergruppe = m_Katalog.holenObergruppe(gruppe);
			// First the element and its dependants are removed from the working copy, then the
			// element is deleted in the data store.
			m_Katalog = KatalogverwaltungModellFabrik.holenElementEntferner()
			        .loeschenElement(gruppe, m_Katalog);
			KatalogverwaltungModellFabrik.holenKatalogModell().loeschenElement(m_Katalog,
			        gruppe);

			// Obergruppe neu setzen
			GruppeWOListe liste = new GruppeWOListe();
			ElementWO el;
			// All remaining children of the parent group are stored again so that their positions
			// after the gap are persisted.
			for (int i = 0; i < obergruppe.holenElemente().holenAnzahl(); i++) {
				el = obergruppe.holenElemente().holenElement(i);
				liste.hinzufuegen(el);
			}
            // alles an die Datenhaltung geben
			KatalogverwaltungModellFabrik.holenKatalogModell()
			        .aktualisierenElemente(m_Katalog, liste);
            
			// Reloads the stored catalogue by id so that callers see the persisted state.
			m_Katalog = KatalogverwaltungModellFabrik
			        .holenKatalogInformation().holenKatalog(m_Katalog.holenID());
			ergebnis = true;
		}
		return ergebnis;
	}

	/**
	 * Auswertung von Änderungen auf der anderen Seite.
	 * 
	 * @param nachricht
	 * @param erzeugerId
	 * @throws FachlicheAusnahme
	 * 
	 */
	protected void auswertenNachricht(int nachricht, String erzeugerId)
	        throws FachlicheAusnahme {
		switch (nachricht) {
		// Message 10 signals a change on a page; only changes from page 1 are handled here.
		case SEITE_VOLLSTAENDIG: {
			// Veränderung auf Seite 1
			if ("GruppeLoeschenSeite1".equals(erzeugerId)) {
				// The main group chosen on page 1 must exist in the catalogue; its groups at every
				// level fill the list on page 2.
				HauptgruppeWO hauptgruppe = m_Katalog.holenHauptgruppe(m_Seite1.holenAuswahl());
				Assert.isNotNull(hauptgruppe, new StringBuffer().append(getClass())
				        .append(":benachrichtigen:hauptgruppe").toString());
				m_Seite2.setzenGruppen(m_Katalog.holenGruppeninfos(hauptgruppe
				        .holenAlleGruppen(new GruppeWOListe())));
			}
			break;
		}
		}
	}
}
