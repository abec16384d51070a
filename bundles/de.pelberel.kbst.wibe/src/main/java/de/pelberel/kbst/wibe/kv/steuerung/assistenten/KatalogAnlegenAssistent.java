package de.pelberel.kbst.wibe.kv.steuerung.assistenten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.KatalogerstellungSeite1;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.KatalogerstellungSeite2;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.KatalogerstellungSeite3;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.KatalogerstellungSeite4;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.swt.widgets.Composite;

/**
 * Definition eines Assitenten zum Anlegen eines neuen Kriterienkatalogs.<p>
 * Der Assistent setzt sich aus folgenden Seiten zusammen: <br>
 * 1.) Festlegung des Katalognamens<br>
 * 2.) Festlegung des Zustaendigen und des bearbeitenden Refernten<br>
 * 3.) Festlegung das Ansprechpartners<br>
 * 4.) Festlegung von Kategorien und Kennzahlen<br>
 */
public class KatalogAnlegenAssistent extends    AbstraktAssistent
								 	 implements IBeobachter {
	public static final String ID_ASSISTENT = "KatalogAnlegenAssistent";

	// Der Assistent besteht aus 4 Seiten
	private KatalogerstellungSeite1 m_Seite1;
	private KatalogerstellungSeite2 m_Seite2;
	private KatalogerstellungSeite3 m_Seite3;
	private KatalogerstellungSeite4 m_Seite4;

	// Erzeuger für den neuen Katalog
	private IKatalogErzeuger m_KatalogErzeuger;
    
    // Neu erzeugter Katalog
    private KatalogWO  m_Katalog;
    
    // Katalogliste aller ggf. vorhandenen Kriterienkataloge
    private KatalogIOListe m_Katalogliste;
    
	/**
	 * Konstruktor
	 */
	public KatalogAnlegenAssistent()
									throws DatenbanktreiberNichtVorhandenAusnahme,
									DatenbankverbindungNichtHergestelltAusnahme,
									ZugriffVerweigertAusnahme {
		super(ID_ASSISTENT, TexteKV.holenText("KatalogAnlegenAssistentName"));

		// Assistenten-Icon bestimmen
		try {
			// The icon file name comes from the text key "<id>Image" and is resolved against the
			// plug-in URL. A malformed URL is only logged, and the wizard opens without an icon.
			setzenImage(new URL(Einschub.holenURL(), TexteKV.holenText(holenId() + "Image")));
		} 
		catch (MalformedURLException ausnahme) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
		}
		// The creator is shared: page 1 receives it in addPages, and pages 2 to 4 fill it in
		// ausfuehren.
		m_KatalogErzeuger = KatalogverwaltungModellFabrik.holenKatalogErzeuger();
			
		// Erzeugen der ggf. vorhandenen Katalogliste
		m_Katalogliste = KatalogverwaltungModellFabrik.holenKatalogInformation().holenKatalogeInfoListe();
	}
	
    /**
     * Methode fuer den Zugriff auf den neu angelegten Katalog. 
     * @return den neuen Katalog.
     */
    public KatalogWO holenKatalog(){
    	return m_Katalog;
    }
    
    public void addPages() {

		// Seite 1 hinzufuegen
		m_Seite1 = new KatalogerstellungSeite1(m_KatalogErzeuger);
		// Only pages 1 and 2 register this wizard as observer. Messages from pages 3 and 4 never
		// reach auswertenNachricht.
		m_Seite1.anmeldenBeobachter(this);
		addPage(m_Seite1);

		// Seite 2 hinzufuegen
		m_Seite2 = new KatalogerstellungSeite2();
		m_Seite2.anmeldenBeobachter(this);
		addPage(m_Seite2);

		// Seite 3 hinzufuegen
		m_Seite3 = new KatalogerstellungSeite3();
		addPage(m_Seite3);

		// Seite 4 hinzufuegen
		m_Seite4 = new KatalogerstellungSeite4();
		addPage(m_Seite4);
	}

	/**
	 * Erzeugen PageControls initial.
	 */
	public void createPageControls(Composite pageContainer) {

		// Vorhandene Kataloge holen, einmalig um den Namen testen zu koennen
		super.createPageControls(pageContainer);

		// The list is handed over only after the superclass has created the page controls.
		m_Seite1.setzenKatalogInfoListe(m_Katalogliste);
	}
    
    protected boolean ausfuehren() throws FachlicheAusnahme {

		// Daten aus allen Seiten zusammensammeln
		m_Seite2.setzenDatenInErzeuger(m_KatalogErzeuger);
		m_Seite3.setzenDatenInErzeuger(m_KatalogErzeuger);
		m_Seite4.setzenKennwerteInErzeuger(m_KatalogErzeuger);

		// Objekt KatalogWO erzeugen
		m_Katalog = m_KatalogErzeuger.erzeugenKatalog();

		// Untergeordnete Objekte anlegen und persistent machen
		try {
			// On success, m_Katalog is replaced by the object the model returns. If this call
			// throws, m_Katalog keeps the object built above.
			m_Katalog = KatalogverwaltungModellFabrik.holenKatalogModell().anlegenKatalog(m_Katalog);
		}
		catch (FachlicheAusnahme ausnahme) {
			// unbedingt ausbügeln
			zuruecksetzen();
			
            // fachliche Ausnahme an den Aufrufer weitergeben.
			throw ausnahme;
		}
		catch (RuntimeException ausnahme) {
			// unbedingt ausbügeln
			zuruecksetzen();
			
            // Ausnahme an den Aufrufer weitergeben.
			throw ausnahme;
		}

		// Erfolgsmeldung
		return true;
	}

	/**
	 * Failures during the reset are only logged. This way the exception from ausfuehren is
	 * rethrown rather than replaced.
	 */
	private void zuruecksetzen() {
		try {
			WiBeFabrik.holenKatalogVerwaltung().zuruecksetzenKatalog();
		}
		catch (Exception ausnahme) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
		}
	}

	protected void auswertenNachricht(int nachricht, String erzeugerId) throws FachlicheAusnahme {

		switch (nachricht) {

		// Message 10 is acted on only when it comes from page 1. A catalog is built from the
		// creator's current state and pushed to pages 2 to 4 as their starting data.
		case SEITE_VOLLSTAENDIG:
			if ("KatalogerstellungSeite1".equals(erzeugerId)) {
				// Katalog-Objekt erzeugen
				try {
					// If the name already exists, nothing is pushed, and pages 2 to 4 keep their
					// previous data.
					KatalogWO katalog = m_KatalogErzeuger.erzeugenKatalog();

					// Nachrichten an die wartenden Seiten verschicken
					m_Seite2.setzenKatalog(katalog);
					m_Seite3.setzenKatalogkopfdaten(katalog);
					m_Seite4.setzenKennwerte(katalog);
				}
				catch (KatalogNameVorhandenAusnahme ausnahme) {
					// Name bereits vorhanden: die Seiten werden nicht aktualisiert
				}
			}
			break;
		}
	}
}
