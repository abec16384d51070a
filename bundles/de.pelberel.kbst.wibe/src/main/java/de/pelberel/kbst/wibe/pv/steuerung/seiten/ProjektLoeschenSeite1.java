package de.pelberel.kbst.wibe.pv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektAuswahlMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Seite zur Auswahl des zu loeschenden Projektes.
 *
 */
public class ProjektLoeschenSeite1 extends AbstraktSeite {


    /** ID fuer Textbausteine. */
    public final static String ID_SEITE = "ProjektLoeschenSeite1"; //$NON-NLS-1$


    /** Maskenreferenz fuer das Hauptfenster. */
    private ProjektAuswahlMaske    m_Maske = null;

    /** Das ausgewaehlte Projekt. */
    private ProjektWO m_projekt = null;

    /**
     * Konstruktor.
     */
    public ProjektLoeschenSeite1() {
        super(ID_SEITE, TextePV.holenText("ProjektLoeschenSeite1.Titel"), //$NON-NLS-1$
              TextePV.holenText("ProjektLoeschenSeite1.Beschreibung")); //$NON-NLS-1$

        setPageComplete(false);
    }

    /**
     * Erzeugt die Projektauswahlmaske.
     * @param parent Gibt das umgebende SWT Composite an.
     * @return FKT Liefert ProjektAuswahlMaske fuer die Auswahl zurueck
     */
    protected AbstraktMaske erzeugenMaske(Composite parent) {
        m_Maske = new ProjektAuswahlMaske(parent, true, 30, 10);
        m_Maske.anmeldenBeobachter(this);

        return m_Maske;
    }

    
    /**
     * Setzt die Projektinformationen, so dass der Benutzer das zu
     * loeschende Projekt auswaehlen kann.
     *
     * @param   projektInfos Liste von benoetigten (Projekt-) Koepfen
     */
    public void setzenProjektInfos(ProjektIOListe projektInfos) {
        m_Maske.setzenProjektInfos(projektInfos);
    }
    
    
    /**
     * Liefert die ausgewaehlte Projektinformation zurueck.
     * @return Liefert ausgewaehltes Projekt
     */
    public ProjektIO holenProjektInfo() {
        return m_Maske.holenProjektInfo();
    }
    
    
    /**
     * Verarbeitung der Nachrichtebenen von den Masken.
     *
     * @param   nachricht - Identifikation der erzeugten Nachricht
     * @param   erzeugerId - identifiziert den erzeugenden Beobachter
     */
    protected void auswertenNachricht(int nachricht,
                                      String erzeugerId)
        throws FachlicheAusnahme {

        switch (nachricht) {
            case EINTRAG_AUSGEWAEHLT:
                // Ueberpruefen, ob es eine Projektauswahl ist
                if (erzeugerId.equals("ProjektAuswahlMaske")) {  //$NON-NLS-1$
                    ProjektIO projektInfo = m_Maske.holenProjektInfo();
                    // Lesen des Kopfes
                    Assert.isNotNull(projektInfo,
                                     this.getClass() + 
                                     ":benachrichtigen:" + 
                                     "projektInfo");
                    // The full project is loaded by its ID at selection time, so the caller
                    // receives a complete ProjektWO and not just header data.
                    m_projekt = ProjektverwaltungModellFabrik.
                        holenProjektInformation().
                        holenProjekt(projektInfo.holenID());
                    // Once set to complete, the page stays complete; no later message sets it back
                    // to false.
                    setPageComplete(true);
                }
                break;
            default:
                // nicht ausgewerteten Nachrichten ignorieren
        }
    }
    
    /**
     * Liefert das Projekt, das auf dieser Seite ausgewaehlt wurde.
     * @return ausgewaehltesProjekt
     */
    public ProjektWO holenAusgewaehltesProjekt() {
        // Null until a project has been selected in the list.
        return m_projekt;
    }
    
}
