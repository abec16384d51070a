package de.pelberel.kbst.wibe.kv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.HauptgruppeLoeschenSeite1;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Assistent zum Löschen einer Haupugruppe.
 * <br>
 * Führt das Löschen im Hintergrund aus.
 * 
 * 
 */
public class HauptgruppeLoeschenAssistent extends AbstraktAssistent {

	/**
	 * Name des Assistenten.
	 */
	public static final String ID_ASSISTENT = "HauptgruppeLoeschenAssistent";

	/**
	 * DialogSeite1.
	 */
	private HauptgruppeLoeschenSeite1 m_Seite1;

	/**
	 * Der Katalog, auf dem dieser Assistent arbeitet.
	 */
	private KatalogWO m_Katalog;

	/**
	 * @param katalog
	 *            Katalog, auf dem dieser Assistent arbeitet.
	 */
	public HauptgruppeLoeschenAssistent(KatalogWO katalog) {
		super(ID_ASSISTENT, TexteKV.holenText("HauptgruppeLoeschenAssistentName"));
		try {
			// A malformed image URL is only logged; the assistant still opens.
			setzenImage(new URL(Einschub.holenURL(), TexteKV
			        .holenText(holenId()
			                + "Image")));
		} catch (MalformedURLException e) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
		}

		// Hier Kopie, damit Modell nicht verändert wird, wenn
		// Assistent abgebrochen wird.
		m_Katalog = (KatalogWO) katalog.clone();
	}

	/**
	 * Hinzufügen der Dialogseiten.
	 */
	public void addPages() {
		m_Seite1 = new HauptgruppeLoeschenSeite1();
		addPage(m_Seite1);
	}

	/**
     * Set up the controls for all pages.
     * 
     * @param pageContainer
     *            Parent Composite.
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Page 1 is filled only after super.createPageControls has built its controls.
		m_Seite1.setzenHauptgruppen(m_Katalog.holenHauptgruppeninfos(m_Katalog
		        .holenHauptgruppen()));
	}

	/**
	 * Führt die Aktion des Assistenten aus. <br>
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#ausfuehren()
	 */
	protected boolean ausfuehren() throws FachlicheAusnahme {
		boolean ergebnis = false;
		HauptgruppeWO hauptgruppe = m_Katalog.holenHauptgruppe(m_Seite1
		        .holenAuswahl());
		// The main group chosen on page 1 must exist in the working copy, or the assertion stops
		// the run.
		Assert.isNotNull(hauptgruppe, new StringBuffer().append(getClass())
		        .append(":ausfuehren:hauptgruppe").toString());

		// Deletion happens only after confirmation; on cancel the method returns false and the
		// catalogue is left unchanged.
		if (SicherheitsAbfrage.oeffnen(getShell(), TexteKV
		        .holenText("HauptgruppeLoeschenFrage"), hauptgruppe
		        .holenBezeichnung())) {
			// The main group and its dependants are first removed from the working copy and then
			// deleted in the data store.
			m_Katalog = KatalogverwaltungModellFabrik.holenElementEntferner()
			        .loeschenElement(hauptgruppe, m_Katalog);
			KatalogverwaltungModellFabrik.holenKatalogModell().loeschenElement(m_Katalog,
			        hauptgruppe);
			// The remaining main groups are stored again so that their positions after the gap are
			// persisted.
			KatalogverwaltungModellFabrik.holenKatalogModell().aktualisierenGruppen(m_Katalog,
			        m_Katalog.holenHauptgruppen());
			
			// Reloads the stored catalogue by id so that callers receive the persisted state.
			m_Katalog = KatalogverwaltungModellFabrik
			        .holenKatalogInformation().holenKatalog(m_Katalog.holenID());
			ergebnis = true;
		}
		return ergebnis;
	}

	/**
	 * Verarbeitet Änderungen auf der anderen Seite.
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#auswertenNachricht(int,
	 *      java.lang.String)
	 */
	protected void auswertenNachricht(int nachricht, String name)
	        throws FachlicheAusnahme {
		// TODO Hauptgruppenlöschen, auswertenNachricht() implementieren
	}

	/**
	 * @return Returns the katalog.
	 */
	public KatalogWO holenKatalog() {
		return m_Katalog;
	}
	
}
