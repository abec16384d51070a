package de.pelberel.kbst.wibe.pv.steuerung.assistenten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.basis.jface.Benutzerhinweis;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.seiten.AlternativeLoeschenSeite1;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.swt.widgets.Composite;

/**
 *
 * Diese Klasse stellt einen Assistenten bereit, um eine existierende Alternative
 * auswählen und löschen zu können.
 *
 */
public class AlternativeLoeschenAssistent extends AbstraktAssistent {
	// Das technische Kürzel als ID des Assistenten
	public final static String ID_ASSISTENT = "AlternativeLoeschenAssistent";

	private AlternativeLoeschenSeite1 m_Seite1;
	
	/**
	 * Loaded once in the constructor and passed to the page when its controls are built.
	 */
	private ProjektIOListe m_Projekte;
	private AlternativeIO m_Alternative;

  /**
	 * Erzeugt den Assistenten zum Löschen einer Alternative.<br>
	 * Speichert eine Liste aller Projekte des Benutzers, deren Daten als Steuerelemente angezeigt werden.
	 *
	 * @param benutzer Der Benutzer, dessen zugreifbare Projekte angezeigt werden sollen.
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 */
	public AlternativeLoeschenAssistent(BenutzerWO benutzer) throws KatalogNichtVorhandenAusnahme, 
																	                                ProjektNichtVorhandenAusnahme,
																	                                BenutzerNichtVorhandenAusnahme,
																	                                DatenbanktreiberNichtVorhandenAusnahme, 
																	                                DatenbankverbindungNichtHergestelltAusnahme, 
																	                                BenutzerNichtAngemeldetAusnahme,
																	                                ZugriffVerweigertAusnahme {
		// Übergabe Id und Name des Assistenten an die Basisklasse	        
		super(ID_ASSISTENT, TextePV.holenText("AlternativeLoeschenAssistentName"));

		try {
			setzenImage(new URL(Einschub.holenURL(),TextePV.holenText(holenId() + "Image")));
		} 
		catch (MalformedURLException ausnahme) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
		}	
	
  	m_Projekte = ProjektverwaltungModellFabrik.holenProjektInformation().holenProjektInfoListe(benutzer);
	}

	/**
	 * Erzeugt und fügt die benötigten Seiten des Assistenten hinzu.
	 *
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {
		m_Seite1 = new AlternativeLoeschenSeite1();
		addPage(m_Seite1);
	}

	/**
	 * Führt das Löschen der ausgewählten Alternative nach Bestätigung durch den Benutzer aus.
	 */
	protected boolean ausfuehren() throws FachlicheAusnahme {
		// Returns false, keeping the wizard open, when no alternative is chosen, the alternative
		// is part of an analysis, or the user declines.
		boolean ergebnis = false;
		m_Alternative = m_Seite1.holenAlternativeInfo();
		// No selection only shows an error; nothing is deleted.
		if(m_Alternative == null){
			Fehlermeldung.oeffnen(this.getShell(), TextePV.holenText("AlternativeAuswaehlen"));
		}
		else {
			VersionIO gewaehlteVersion = m_Seite1.holenVersionInfo();
			// An alternative used in an analysis is never deleted; the user is told its name
			// instead.
			if(WiBeFabrik.holenAnalyseInformation().istAlternativeTeilEinerAnalyse(m_Alternative.holenID())){
				Fehlermeldung.oeffnen(this.getShell(), TextePV.holenText("AlternativeInAnalyse"), m_Alternative.holenName());
			}
			else if(SicherheitsAbfrage.oeffnen(this.getShell(), TextePV.holenText("AlternativeLoeschenFrage"), m_Alternative.holenName())){
				// The alternative is reloaded by id before deletion, so its current stored state
				// is passed to the model.
				try{
					ProjektverwaltungModellFabrik.holenProjektModell().loeschenAlternative(WiBeFabrik.holenProjektInformation().holenAlternative(m_Alternative.holenID()), gewaehlteVersion.holenID());
					ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
				}
				catch (DatensatzGeloeschtAusnahme ausnahme) {
					Benutzerhinweis.oeffnen(this.getShell(),TextePV.holenText(""),m_Alternative.holenName());
				}
			// Success is reported after confirmation, whether the deletion ran or the record was
			// already gone.
			ergebnis = true;
			}
		}
		return ergebnis;	
	}	
	
	/**
	 * Erzeugt die Steuerelemente auf den Seiten.
	 */
	public void createPageControls(Composite pageContainer) {
		// The page must have its controls before the project list can be filled in.
		super.createPageControls(pageContainer);
		
		m_Seite1.setzenProjektInfos(m_Projekte);
	}
 	
	/**
	 * @return Das für den Löschvorgang ausgewählte Projekt
	 */
	public ProjektIO holenAusgewaehltesProjekt() {
		return m_Seite1.holenProjektInfo();
	}

	/**
	 * @return Die für den Löschvorgang ausgewählte Version
	 */
	public VersionIO holenAusgewaehlteVersion() {
		return m_Seite1.holenVersionInfo();
	}

	/**
	 * @return Die für den Löschvorgang ausgewählte Alternative
	 */
	public AlternativeIO holenAusgewaehlteAlternative() {
		// Set only in ausfuehren, so it is null before the wizard is finished.
		return m_Alternative;
	}
	
	/**
	 * This wizard's single page sends no messages, so nothing is handled.
	 */
	protected void auswertenNachricht(int nachricht, String name) throws FachlicheAusnahme{
	}
}
