package de.pelberel.kbst.wibe.pv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWOListe;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektattributeMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite fuer die Anlage der Projektattribute eines Projektes.
 *
 */
public class ProjektAnlegenSeite3 extends AbstraktSeite {

    /** ID fuer Textbausteine. */
    public final static String ID_SEITE = "ProjektAnlegenSeite3"; //$NON-NLS-1$

    /** Erzeuger der die Projektattribute anlegt */
    private IProjektErzeuger   m_ProjektErzeuger;

    /** Maskenreferenz fuer das Hauptfenster. */
    private ProjektattributeMaske    m_Maske = null;

    /** liefert eine Liste mit den Default-Projektattributen zurueck. */
    private ProjektattributWOListe erzeugenDefaultAttribute() {
        // Builds a fresh list on each call, holding three attributes named from the text
        // resources.
        ProjektattributWOListe attribute = new ProjektattributWOListe();
        attribute.hinzufuegen(new ProjektattributWO(TextePV.
                holenText("Projektattribut.VorhabensNummer"))); //$NON-NLS-1$
        attribute.hinzufuegen(new ProjektattributWO(TextePV.
                holenText("Projektattribut.Haushaltsinformation"))); //$NON-NLS-1$
        attribute.hinzufuegen(new ProjektattributWO(TextePV.
                holenText("Projektattribut.FinanzierungAus"))); //$NON-NLS-1$
        return attribute;
    }

    /**
     * Konstruktor.
     */
    public ProjektAnlegenSeite3(IProjektErzeuger projekterzeuger) {
        super(ID_SEITE, TextePV.holenText("ProjektAnlegenSeite3.Titel"), //$NON-NLS-1$
              TextePV.holenText("ProjektAnlegenSeite3.Beschreibung")); //$NON-NLS-1$

        m_ProjektErzeuger = projekterzeuger;
        // Attributes are optional, so the page is complete from the start.
        setPageComplete(true);
    }

    /**
     * Erzeugt die Projektattribut-Maske.
     * @param parent Gibt das umgebende SWT Composite an.
     * @return FKT Liefert Maske fuer die Projektattribute zurueck
     */
    protected AbstraktMaske erzeugenMaske(Composite parent) {
        m_Maske = new ProjektattributeMaske(parent, true);
        m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
        // Default Projektattribute setzen
        m_Maske.setzenProjektAttribute(erzeugenDefaultAttribute());
        return m_Maske;
    }

    /**
     * Setzen der Attribute in die Maske.
     *
     * @param   attribute
     *          - Projektattribute oder
     *            <code>null</code>, wenn die Default-Projektattribute
     *            gesetzt werden sollen
     */
    public void setzenProjektAttribute(ProjektattributWOListe attribute) {
        // Ohne uebergebene Attribute die Default-Projektattribute setzen
        m_Maske.setzenProjektAttribute((attribute == null) ? 
                erzeugenDefaultAttribute() : attribute);
    }

    /**
     * Uebertragen der eingegebenen Daten in den Projekterzeuger
     */
    public void setzenDatenInErzeuger() {
        // Takes whatever the mask holds at call time; the wizard must call this before creating
        // the project.
        m_ProjektErzeuger.setzenProjektattribute(m_Maske.holenProjektAttribute());
    }

    @Override
    public boolean canFlipToNextPage() {
        // Completeness never changes on this page, so the user can always move forward.
        return isPageComplete();
    }

    /**
     * Verarbeitung der Nachrichtebenen von den Masken.
     *
     * @param   nachricht - Identifikation der erzeugten Nachricht
     * @param   erzeugerId - identifiziert den erzeugenden Beobachter
     */
    @Override
    protected void auswertenNachricht(int nachricht, String erzeugerId) throws FachlicheAusnahme {
    }
}
