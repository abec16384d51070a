package de.pelberel.kbst.wibe.kv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.KatalogSpeichernUnterSeite1;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Definition eines Assitenten, um einen bestehenden Katalog unter neuem Namen erneut abzuspeichern.
 */
public class KatalogSpeichernUnterAssistent extends AbstraktAssistent
										implements IBeobachter {
	public static final String ID_ASSISTENT = "KatalogSpeichernUnterAssistent";

	// Seite für den neuen Katalognamen
	private KatalogSpeichernUnterSeite1 m_Seite1Katalogname = null;

	// Daten für den neuen Katalog
	private IKatalogErzeuger m_Katalogerzeuger = null;

	// Inhalt des alten Katalogs
	private KatalogIO m_KatalogAlt = null;
	
	// Inhalt des neuen Katalogs
	private KatalogWO m_KatalogNeu = null;

    /**
     * Konstruktor
     * @param katalog der zu kopierende Kriterienkatalog.
     */
	public KatalogSpeichernUnterAssistent(KatalogIO katalog) {
		// Unlike the other wizards, this constructor reads nothing from the database, so it
		// declares no database exceptions.
		super(ID_ASSISTENT, TexteKV.holenText("KatalogSpeichernUnterAssistentName"));

		// Assistenten-Icon bestimmen
		try {
			setzenImage(new URL(Einschub.holenURL(), TexteKV.holenText(holenId() + "Image")));
		} 
		catch (MalformedURLException ausnahme) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
		}

		// The source catalog is only kept here. It is first used in ausfuehren as the source for
		// kopierenKatalog.
		m_KatalogAlt = katalog;

		// Daten für den neuen Katalog
		m_Katalogerzeuger = KatalogverwaltungModellFabrik.holenKatalogErzeuger();
    }

	/**
	 * Neu erzeugter Katalog
	 */
	public KatalogWO holenKatalog() {
		return m_KatalogNeu;
	}

	/**
	 * Seiten erzeugen
	 */
	public void addPages() {
		// Seite 1 hinzufuegen
		m_Seite1Katalogname = new KatalogSpeichernUnterSeite1(m_Katalogerzeuger);
		// Page 1 reports changes through message 10, which is handled in auswertenNachricht.
		m_Seite1Katalogname.anmeldenBeobachter(this);
		addPage(m_Seite1Katalogname);
	}        

	/**
	 *  Ausfuehrung des Assistenten:<br>
	 *  Anlegen des Katalogs und persistent abspeichern.
	 */
    protected boolean ausfuehren() throws FachlicheAusnahme {
		// The copy is created and stored in one model call. The new name comes from page 1.
		try {
			// Objekt KatalogWO neu anlegen und persistent machen
			m_KatalogNeu = 	KatalogverwaltungModellFabrik.holenKatalogModell()
					.kopierenKatalog(m_KatalogAlt, m_Seite1Katalogname.holenName());
		}
		catch (FachlicheAusnahme ausnahme) {
			// unbedingt ausbügeln
			zuruecksetzen();
            
			// fachliche Ausnahme an den Aufrufer weitergeben
			throw ausnahme;
		}
		catch (RuntimeException ausnahme) {
			// unbedingt ausbügeln
			zuruecksetzen();
            
			// Ausnahme an den Aufrufer weitergeben
			throw ausnahme;
		}

		// Erfolgsmeldung
		return true;
	}

	/**
	 * Both the catalog model and the note management are reset. Each reset has its own try, so a
	 * failure in the first still lets the second run. Errors are only logged, so the original
	 * exception reaches the caller.
	 */
	private void zuruecksetzen() {
		try {
			KatalogverwaltungModellFabrik.holenKatalogModell().zuruecksetzen();
		}
		catch (Exception ausnahme) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
		}
		try {
			FachlicheUnterstuetzung.holenNotizverwaltung().zuruecksetzen();
		}
		catch (Exception ausnahme) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
		}
	}

	protected void auswertenNachricht(int nachricht, String erzeugerID) throws FachlicheAusnahme {

		switch (nachricht) {

		case SEITE_VOLLSTAENDIG:
			if ("KatalogSpeichernUnterSeite1".equals(erzeugerID)) {
                // The page's current isPageComplete() result is written back through
                // setPageComplete. In JFace, while the page is shown, this also refreshes the
                // wizard's buttons.
                m_Seite1Katalogname.setPageComplete(m_Seite1Katalogname.isPageComplete());
			} 
		}
	}
}
