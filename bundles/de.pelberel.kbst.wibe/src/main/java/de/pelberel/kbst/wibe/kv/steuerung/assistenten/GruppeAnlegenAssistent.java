/*
 * Wizard that adds a group to a catalog, working on a clone so the caller's catalog is untouched
 * until the steps in ausfuehren are stored. addPages creates the two pages and createPageControls
 * then hands the cloned catalog to page 1. ausfuehren takes the position from page 1 and the name
 * and information from page 2, builds the group with a builder from KatalogverwaltungModellFabrik
 * and stores it. It then rewrites the positions in the parent group and reloads the catalog, which
 * holenKatalog returns afterwards.
 */
package de.pelberel.kbst.wibe.kv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.GruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.IMonetaereGruppeErzeuger;
import de.pelberel.kbst.wibe.kv.modell.IQualitativeGruppeErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.GruppeerstellungSeite1;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.GruppeerstellungSeite2;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Assistent zum Anlegen einer neuen Gruppe. <br>
 * Fürt das Anlegen auf dem Modell durch.
 * 
 * 
 */
public class GruppeAnlegenAssistent extends AbstraktAssistent {

	/**
	 * Name des Assistenten.
	 */
	public static final String ID_ASSISTENT = "GruppeAnlegenAssistent";

	/**
	 * DialogSeite1.
	 */
	private GruppeerstellungSeite1 m_Seite1;

	/**
	 * DialogSeite2.
	 */
	private GruppeerstellungSeite2 m_Seite2;

	/**
	 * Katalog, auf dem dieser Assistent arbeitet.
	 */
	private KatalogWO m_Katalog;

	/**
	 * Neu angelegte Gruppe.
	 */
	private GruppeWO m_Gruppe;

	/**
	 * Konstruktor.
	 * 
	 * @param katalog
	 *            Katalog, auf dem dieser Assistent arbeitet.
	 */
	public GruppeAnlegenAssistent(KatalogWO katalog) {
		super(ID_ASSISTENT, TexteKV.holenText("GruppeAnlegenAssistentName"));
		try {
			// The image URL is resolved against Einschub.holenURL() using the text key holenId() +
			// "Image". A malformed URL is only logged, and the wizard still opens without an
			// image.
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
	 * Set up the controls for all pages.
	 * 
	 * @param pageContainer
	 *            Parent Composite.
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// m_Seite1 is assigned in addPages, so this line relies on addPages having run before
		// controls are created; the super call builds the page widgets first.
		m_Seite1.setzenKatalog(m_Katalog);
	}

	/**
	 * Fügt die Dialogseiten hinzu.
	 */
	public void addPages() {
		m_Seite1 = new GruppeerstellungSeite1();
		addPage(m_Seite1);
		m_Seite2 = new GruppeerstellungSeite2();
		addPage(m_Seite2);
	}

	/**
	 * Führt die Aktion des Assistenten aus.<br>
	 * Legt eine neue Gruppe an.
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#ausfuehren()
	 */
	protected boolean ausfuehren() throws FachlicheAusnahme {
		// A missing selection on page 1 fails the Assert below instead of reaching the builders.
		ElementWO position = m_Seite1.holenPositionAuswahl();
		Assert.isNotNull(position, getClass().getName()
		        + "ausfuehren:position");

		// The kind of the chosen neighbour element decides the builder. Both branches feed it the
		// same inputs and replace m_Katalog with the builder's changed catalog.
		if (position.istMonetaer()) {
			IMonetaereGruppeErzeuger erzeuger = KatalogverwaltungModellFabrik
			        .holenMonetaereGruppeErzeuger(m_Katalog);
			erzeuger.setzenPosition(position, m_Seite1.istHinterPosition());
			erzeuger.setzenBezeichnung(m_Seite2.holenBezeichnung());
			erzeuger.setzenInformation(m_Seite2.holenInformation());
			m_Gruppe = erzeuger.erzeugenMonetaereGruppe();
			m_Katalog = erzeuger.holenAenderungenAmKatalog();
		}
		else {
			IQualitativeGruppeErzeuger erzeuger = KatalogverwaltungModellFabrik
			        .holenQualitativeGruppeErzeuger(m_Katalog);
			erzeuger.setzenPosition(position, m_Seite1.istHinterPosition());
			erzeuger.setzenBezeichnung(m_Seite2.holenBezeichnung());
			erzeuger.setzenInformation(m_Seite2.holenInformation());
			m_Gruppe = erzeuger.erzeugenQualitativeGruppe();
			m_Katalog = erzeuger.holenAenderungenAmKatalog();
		}

		// The position computed by the builder is kept here, the group is stored with position 0,
		// and the kept value is only written back through aktualisierenElemente below.
		Integer posNeu = m_Gruppe.holenPosition();
		m_Gruppe.setzenPosition(new Integer(0));
		ElementWO elementNeu = KatalogverwaltungModellFabrik
		        .holenKatalogModell().anlegenElement(m_Katalog, m_Gruppe);

		GruppeWO gruppe = m_Katalog.holenObergruppe(elementNeu);
		GruppeWOListe liste = new GruppeWOListe();
		// Walks the parent's elements from last to first, so the list is in reverse order: for A,
		// B, new it holds new, B, A. Only the element whose ID matches the stored one receives
		// posNeu.
		for (int i = gruppe.holenElemente().holenAnzahl() - 1; i >= 0; i--) {
			ElementWO el = gruppe.holenElemente().holenElement(i);
			if (el.holenID().equals(elementNeu.holenID())) {
				el.setzenPosition(posNeu);
			}
			liste.hinzufuegen(el);
		}

		KatalogverwaltungModellFabrik.holenKatalogModell().aktualisierenElemente(m_Katalog, liste);
		// Reloads the catalog by ID so that holenKatalog returns the stored state rather than the
		// working copy.
		m_Katalog = KatalogverwaltungModellFabrik.holenKatalogInformation()
		        .holenKatalog(m_Katalog.holenID());
		// Every path that gets here returns true; failures surface only as FachlicheAusnahme or a
		// failed Assert.
		return true;
	}

	/**
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#auswertenNachricht(int,
	 *      java.lang.String)
	 */
	protected void auswertenNachricht(int nachricht, String name)
	        throws FachlicheAusnahme {
		// TODO Gruppenerzeugung, auswertenNachricht() implementieren
	}
}
