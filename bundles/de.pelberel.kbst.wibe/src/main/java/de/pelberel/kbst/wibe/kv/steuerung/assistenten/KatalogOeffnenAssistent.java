package de.pelberel.kbst.wibe.kv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.KatalogOeffnenSeite1;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/** 
 * Definition eines Assitenten zum Oeffnen eines existierenden Kriterienkatalogs.<p>
 */
public class KatalogOeffnenAssistent extends AbstraktAssistent {

	public static final String ID_ASSISTENT = "KatalogOeffnenAssistent";

	// Seite 1 des Assistenten
	private KatalogOeffnenSeite1 m_Seite1 = null;

	// Ausgesuchter Katalog
	private KatalogWO m_Katalog = null;

	// Alle vorhandenen Kataloge
	private KatalogIOListe m_Katalogliste;

	/**
	 * Konstruktor
	 */
	public KatalogOeffnenAssistent()
									throws 
									DatenbanktreiberNichtVorhandenAusnahme,
									DatenbankverbindungNichtHergestelltAusnahme,
									ZugriffVerweigertAusnahme {
		super(ID_ASSISTENT, TexteKV.holenText("KatalogOeffnenAssistentName"));

		// Assistenten-Icon bestimmen
		try {
			// The icon name comes from the text key "<id>Image". A malformed URL is only logged,
			// and the wizard still opens.
			setzenImage(new URL(Einschub.holenURL(), TexteKV.holenText(holenId() + "Image")));
		} catch (MalformedURLException ausnahme) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
		}

		// Liste der vorhandenen Kataloge holen
		m_Katalogliste = 
			KatalogverwaltungModellFabrik.holenKatalogInformation().holenKatalogeInfoListe();
	}
	
	/**
	 * Zugriff auf den ausgesuchten Kriterienkatalog. 
	 */   
    public KatalogWO holenKatalog(){
    	// This stays null until ausfuehren has loaded a catalog.
    	return m_Katalog;
    }

	/**
	 * Erzeugt die Seite 1 und stellt diese dem Assistenten zur Verfuegung.
	 */
	public void addPages() {
		m_Seite1 = new KatalogOeffnenSeite1();
		addPage(m_Seite1);
	}
	
	/**
	 * Erzeugen PageControls initial.
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// The catalog list read in the constructor is handed to page 1 after the superclass has
		// built the controls.
		m_Seite1.hinzufuegenKatalogInfos(m_Katalogliste);
	}

	/**
	 *  Ausfuehrung des Assistenten:<br>
	 *  Oeffnen des selektierten Katalogs aus der persistenten Schicht
	 */
	protected boolean ausfuehren() throws FachlicheAusnahme {
		// Ausgesuchten Katalog holen
		KatalogIO katalog = m_Seite1.holenKatalogInfo();
		// Without a selection on page 1, the assertion throws before any model access.
		Assert.isNotNull(katalog, getClass() + ":ausfuehren:katalog");

		// Komplettes Objekt suchen
		m_Katalog = 
			KatalogverwaltungModellFabrik.holenKatalogInformation().holenKatalog(katalog.holenID());

		// ok, Katalog wurde erfolgreich gelesen
		return true;
	}

	/**
	 * No page registers this wizard as observer, so no messages arrive here.
	 */
	protected void auswertenNachricht(int nachricht, String erzeugerID) throws FachlicheAusnahme {

	}

}
