package de.pelberel.kbst.wibe.kv.steuerung.assistenten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogInVerwendungAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.KatalogLoeschenSeite1;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Definition eines Assitenten zum Loeschen von Informationen zu einem Kriterienkatalog.
 */
public class KatalogLoeschenAssistent extends 	AbstraktAssistent {
	public static final String ID_ASSISTENT = "KatalogLoeschenAssistent";

	// Die Seite, um die Katalogkopfdaten durchzusehen
	private KatalogLoeschenSeite1 m_Seite1;

	// Eingegebene Informationen zu einem Katalog
	private KatalogIO m_KatalogInfo;
	
	// Katalogliste aller evtl. vorhandenen Kriterienkataloge
	private KatalogIOListe m_Katalogliste;
	
    /**
     * Konstruktor
     */
	public KatalogLoeschenAssistent()
									throws 	DatenbanktreiberNichtVorhandenAusnahme,
									 		DatenbankverbindungNichtHergestelltAusnahme,
									 		ZugriffVerweigertAusnahme {
		super(ID_ASSISTENT, TexteKV.holenText("KatalogLoeschenAssistentName"));

		// Assistenten-Icon bestimmen
		try {
			setzenImage(new URL(Einschub.holenURL(), TexteKV.holenText(holenId() + "Image")));
		} 
		catch (MalformedURLException ausnahme) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
		}

        // Liste aller evtl. vorhandenen Kataloge holen und 
        // nur die nicht verwendeten in die Liste der zu loeschenden Kataloge uebernehmen
		m_Katalogliste = new KatalogIOListe();
        
        // Liste aller evtl. vorhandenen Kataloge
        KatalogIOListe liste =
            KatalogverwaltungModellFabrik.holenKatalogInformation().holenKatalogeInfoListe();
        
        // Only catalogs not used by any project are offered for deletion. There is one usage query
        // per catalog, and the list is built once, at construction.
        for(int i = 0; i < liste.holenAnzahl(); i++){
            KatalogIO katalog = liste.holenKriterienkatalogInfo(i);
            
            // Zu löschende Kataloge duerfen nicht in Projekten verwendet werden.
			if (WiBeFabrik.holenProjektInformation().istKatalogVerwendet(katalog.holenID())) {
				// in diesem Fall nicht in die Liste der zu loeschenden Kataloge aufnehmen.
				continue;
			}
            
            // m_Katalogliste is a new list, so the filtering leaves the model's list untouched.
            m_Katalogliste.hinzufuegen(katalog);
        }
    }

	/**
	 * KatalogIO fuer den Zugriff auf die in den Assitenten eingegebenen Daten.
	 */	
	public KatalogIO holenKatalogInfo() {
		return m_KatalogInfo;
	}
	
	/**
	 * Ein Assistent muss mindestens eine Seite haben.
	 */
	public void addPages() {
		m_Seite1 = new KatalogLoeschenSeite1();
		addPage(m_Seite1);
	}

	/**
	 * Erzeugen PageControls initial und Uebergabe der loeschbaren Kataloge an Seite 1.
	 * @param pageContainer org.eclipse.swt.widgets.Composite
	 */
	public void createPageControls(Composite pageContainer) {

		// Vorhandene Kataloge holen, einmalig um den Namen testen zu koennen
		super.createPageControls(pageContainer);

		// Page 1 is filled only after the superclass has created the page controls. It shows only
		// the filtered, deletable catalogs.
		m_Seite1.hinzufuegenKatalogInfos(m_Katalogliste);
	}

	protected boolean ausfuehren() throws FachlicheAusnahme {
		boolean ergebnis = false;
		// Page 1 must deliver a selection. A null value makes the JFace assertion below throw.
		m_KatalogInfo = m_Seite1.holenKatalogInfo();
		Assert.isNotNull(m_KatalogInfo, getClass() + ":ausfuehren:m_KatalogInfo");

		// Katalog loeschen, wenn er nicht verwendet wird
		if (WiBeFabrik.holenProjektInformation().istKatalogVerwendet(m_KatalogInfo.holenID())) {
            // Ist der zu loeschende Katalog in Projekten referenziert?
			throw new KatalogInVerwendungAusnahme(m_KatalogInfo.holenName());
		}
		else {
            // Usage is checked again before deleting, because the list was filtered at
            // construction and may be stale. If the user declines the confirmation, the method
            // returns false and nothing is deleted.
            if(SicherheitsAbfrage.oeffnen(getShell(), TexteKV.holenText("KatalogLoeschenFrage"), 
                                          m_KatalogInfo.holenName())){
                
				// loeschenKatalog takes the full KatalogWO, so it is loaded by ID from the
				// selected info entry.
				KatalogWO k = KatalogverwaltungModellFabrik.holenKatalogInformation().holenKatalog(m_KatalogInfo.holenID());
				KatalogverwaltungModellFabrik.holenKatalogModell().loeschenKatalog(k);
				ergebnis = true;
			}
		}

		// ok
		return ergebnis;
	}

	/**
	 * This wizard registers no observer, so no messages are handled.
	 */
	protected void auswertenNachricht(int nachricht, String erzeugerID) throws FachlicheAusnahme {}
}
