package de.pelberel.kbst.wibe.pv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatumUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.IAlternativeErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IVersionErzeuger;
import de.pelberel.kbst.wibe.pv.sicht.masken.VersionAlternativeEingabeMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite fuer die Anlage der ersten Version und Alternative eines Projektes.
 *
 */
public class ProjektAnlegenSeite4 extends AbstraktSeite {
    
    /** ID fuer Textbausteine. */
    public final static String ID_SEITE = "ProjektAnlegenSeite4"; //$NON-NLS-1$
    
    /** Erzeuger der die Versionen anlegt */
    private IVersionErzeuger   m_VersionsErzeuger;

    /** Erzeuger der die Alternativen anlegt */
    private IAlternativeErzeuger   m_AlternativenErzeuger;

    /** Maskenreferenz fuer die Eingabe der Versions- und Alternativennamen.*/
    private VersionAlternativeEingabeMaske    m_Maske = null;
    
    
    /**
     * Konstruktor.
     */
    public ProjektAnlegenSeite4(IVersionErzeuger versionsErzeuger,
                                IAlternativeErzeuger alternativenErzeuger) {
        super(ID_SEITE, 
              TextePV.holenText("ProjektAnlegenSeite4.Titel"), //$NON-NLS-1$
              TextePV.holenText("ProjektAnlegenSeite4.Beschreibung")); //$NON-NLS-1$
        // Both names are prefilled with defaults, so the page is complete before any input.
        setPageComplete(true);
        m_VersionsErzeuger = versionsErzeuger;
        m_AlternativenErzeuger = alternativenErzeuger;
    }

    /**
     * Erzeugt die Eingabemaske fuer Version und Alternative.
     * @param parent Gibt das umgebende SWT Composite an.
     * @return FKT Liefert Maske fuer die Eingabe von Version und Alternative zurueck
     */
    protected AbstraktMaske erzeugenMaske(Composite parent) {
        m_Maske = new VersionAlternativeEingabeMaske(parent, true);
        m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
        // Default-Namen fuer Version und Alternative setzen
        m_Maske.setzenVersionsname(TextePV.holenText("VersionNameDefault") + "1");  //$NON-NLS-1$//$NON-NLS-2$
        // The default names are the localized base text with "1" appended, matching number 1 set
        // in setzenDatenInErzeuger.
        m_Maske.setzenAlternativenname(TextePV.holenText("AlternativeNameDefault") + "1"); //$NON-NLS-1$//$NON-NLS-2$
        m_Maske.anmeldenBeobachter(this);
        return m_Maske;
    }

    /**
     * Uebertragen der eingegebenen Daten in den Versions- und Alternativenerzeuger
     * @throws DatumUngueltigAusnahme 
     */
    public void setzenDatenInErzeuger() throws DatumUngueltigAusnahme {
        // Daten setzen
        m_VersionsErzeuger.setzenNummer(new Integer(1));
        // Version and alternative both always get number 1, because this is the first of each in a
        // new project.
        m_VersionsErzeuger.setzenName(m_Maske.holenVersionsnamen());
        m_VersionsErzeuger.setzenNotizId(m_Maske.holenVersionsNotizId());
        m_AlternativenErzeuger.setzenNummer(new Integer(1));
        m_AlternativenErzeuger.setzenName(m_Maske.holenAlternativennamen());
        m_AlternativenErzeuger.setzenNotizId(m_Maske.holenAlternativenNotizId());
    }

    /**
     * Verarbeitung der Nachrichtebenen von den Masken.
     *
     * @param   nachricht - Identifikation der erzeugten Nachricht
     * @param   erzeugerId - identifiziert den erzeugenden Beobachter
     */
    protected void auswertenNachricht(int nachricht, String erzeugerId) throws FachlicheAusnahme {
        switch (nachricht) {
            case FELD_MODIFIZIERT:
                // Clears a stale error before rechecking the mandatory fields on each field
                // change.
                setErrorMessage(null);
                // ob alle Pflichtfelder gefuellt sind
                setPageComplete(m_Maske.sindPflichtFelderGefuellt());
                break;
            default:
                // ignorieren.
                
        }
    }
}
