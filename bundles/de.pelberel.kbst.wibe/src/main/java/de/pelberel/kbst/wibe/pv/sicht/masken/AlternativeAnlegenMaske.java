package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Maske zur Anlage einer neuen Alternative. Es können drei Einstellungen zur Anlage durchgeführt werden.<BR>
 * 1. Vergeben des Namens der Alternative<BR>
 * 2. übernehmen der Daten aus der gewählten Alternative<BR>
 * 3. Kopieren der Notizen aus der gewählten Alternative<BR>
 *
 */
public class AlternativeAnlegenMaske extends AbstraktMaske
{
    /**
     * Identifikation dieser Maske: "AlternativeAnlegenMaske"
     */
    public static final String ID_MASKE = "AlternativeAnlegenMaske";

//	ID für das Beobachten des Übernehmen der Daten aus eine vorhandenen Alternative
    public static final String ID_DATENUEBERNAHME = "AlternativeAnlegenMaske.Datenuebernahme";
//	ID für das Beobachten des Übernehmen der Notizen aus eine vorhandenen Alternative
    public static final String ID_NOTIZUEBERNAHME = "AlternativeAnlegenMaske.Notizenuebernahme";
//	ID für das Beobachten des Editierfeld mit dem Namen der Alternative
    public static final String ID_ALTERNATIVENAME = "AlternativeAnlegenMaske.Name";

//	Eingabefeld für den Namen der Alternative
    TextEingabeFeld m_NameAlternative;

//	Button für die Bearbeitung der Notizen
    Button m_Notizbearbeiten;

//	Auswahlfeld zur Übernahme der Notizen aus eine vorhandenen Alternative
    private Button m_Notizenuebernahme;

//	Auswahlfeld zur Übernahme der Daten aus eine vorhandenen Alternative
    private Button m_Datenuebernahme;

//	Alternatives-Auswahlmaske zur Anzeige aller vorhandenen Alternativen
    private AlternativeAuswahlMaske m_AlternativeAuswahl;

//	ID der Notiz zur Alternative
    Integer m_NotizID;

/**
 * Erzeugt die Maske mit ihren Komponenten und hängt diese ein.
 *
 * @param Basiskomponente An diese Komponente wird diese Maske angehängt.
 * @param istEditierbar Maske ist editierbar
 */
    public AlternativeAnlegenMaske (Composite Basiskomponente, boolean istEditierbar) {
        // Builds the name field, note button, the two takeover checkboxes and the selection table,
        // in this order; the layout has two columns and each add call takes a column span, so the
        // order fixes which cells the widgets land in.
        super(ID_MASKE, Basiskomponente, istEditierbar);

        holenLayout().numColumns = 2;
        int Breite = 20;
        int Hoehe = 10;

//			Beschriftung für Namen setzen
        hinzufuegenBeschriftung(1,TextePV.holenText("AlternativeAnlegenMaske.Name"));

//			Editierbarkeit des Namens der Alternarive setzen
        m_NameAlternative = hinzufuegenTextfeld(1, true, Breite);
        // Registers this mask as observer under ID_ALTERNATIVENAME, so changes to the name reach
        // the mask's own observers, for example to re-check sindPflichtfelderGefuellt.
        m_NameAlternative.anmeldenBeobachter(this, ID_ALTERNATIVENAME);
        // Names are limited to 30 characters here and in AlternativeNamenBearbeitenMaske; keep
        // both limits equal.
        m_NameAlternative.setzenMaxAnzahlZeichen(30);

//			Leerfeld zur Ausrichtung der Komponenten füllen
        hinzufuegenLeerfeld(1);

//			Notiz der Alternative bearbeiten
        m_Notizbearbeiten = hinzufuegenSchaltflaeche(1,TextePV.holenText("AlternativeAnlegenMaske.BearbeitenNotiz"));
        m_Notizbearbeiten.addSelectionListener(
            new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    try {
                        // The returned ID is stored back so that a second edit opens the same note
                        // instead of creating another; on the first edit m_NotizID may still be
                        // null.
                        m_NotizID = FachlicheUnterstuetzung.holenNotizverwaltung().bearbeitenNotiz(
                            getShell(),
                            m_NameAlternative.holenText(),
                            m_NotizID);
                    }
                    catch (NotizverwaltungNichtVorhandenAusnahme ausnahme) {
                        // Without a note administration the button can never work, so it is
                        // disabled for the rest of the mask's life; it is not enabled again.
                        Protokollierung.protokollierenFehler(Einschub.holenInstanz(),ausnahme);
                        m_Notizbearbeiten.setEnabled(false);
                    }
                    catch (FachlicheAusnahme ausnahme) {
                        // Other business errors are only logged; the button stays enabled and
                        // m_NotizID keeps its previous value.
                        Protokollierung.protokollierenFehler(Einschub.holenInstanz(),ausnahme);
                    }
                }
            });

//			Auswahlbox
        m_Datenuebernahme = hinzufuegenAuswahlfeld(1,TextePV.holenText("AlternativeAnlegenMaske.Datenuebernahme"));
        m_Datenuebernahme.addSelectionListener(
            new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    // Observers are told with code 2 and the checkbox ID; they read the state
                    // through holenIstDatenuebernahmeGewaehlt.
                    benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, ID_DATENUEBERNAHME);
                }
            });

//			Auswahlbox
        m_Notizenuebernahme = hinzufuegenAuswahlfeld(1,TextePV.holenText("AlternativeAnlegenMaske.Notizenuebernahme"));
        m_Notizenuebernahme.addSelectionListener(
            new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, ID_NOTIZUEBERNAHME);
                }
            });

//			Alternativenauswahl-Maske mit allen eingelesenen Alternativen
        m_AlternativeAuswahl = new AlternativeAuswahlMaske(this, true);
        // Spans both columns; the width is 20 / 2 * 3 = 30 in integer arithmetic, matching the
        // 30-character name limit.
        hinzufuegenKomposite(2, m_AlternativeAuswahl, Breite / 2 * 3, Hoehe);
        // Registering without an ID passes the table's selection events on to this mask's observer
        // chain.
        m_AlternativeAuswahl.anmeldenBeobachter(this);
    }

/**
 * Aktiviert oder Deaktiviert alle Felder die zur Übernahmen notwendig sind, also Daten und Notizen.
 * @param Aktiv Felder zur Übernahme anschalten
 */
    public void aktivierenDatenuebernahme(boolean Aktiv) {
        // Only switches enablement; a checkbox that was ticked earlier keeps its selection and
        // still answers true in the getters below.
        m_Notizenuebernahme.setEnabled(Aktiv);
        m_Datenuebernahme.setEnabled(Aktiv);
    }


/**
 * Setzt die auswählbaren Alternativen.
 * @param Alternativen Liste der Alternativen.
 */
    public void setzenAlternativeInfoListe(AlternativeIOListe Alternativen) {
        m_AlternativeAuswahl.setztenAlternativenInfos(Alternativen);
    }

/**
 * Setzt den Namen der Alternative.
 * @param Name Name der Alternative.
 */
    public void setzenName(String Name) {
        m_NameAlternative.setzenText(Name);
    }

/**
 * Setzt die ID der Notiz zur Alternative.
 * @param NotizId ID
 */
    public void setzenNotizId(Integer NotizId){
        m_NotizID = NotizId;
    }


/**
 * Ermittelt den Namen der Alternative.
 * @return Name der Alternative
 */
    public String holenName() {
        return m_NameAlternative.holenText();
    }

/**
 * Ermittelt die ID der Notiz zur Alternative.
 * @return Notiz-ID
 */
    public Integer holenNotizID() {
        return m_NotizID;
    }

/**
 * Ermittelt die ausgewählte Alternative. Sollte keine ausgewählt sein wird null geliefert.
 * @return ausgewählte Alternative
 */
    public AlternativeIO holenAlternativeInfo() {
        return m_AlternativeAuswahl.holenAlternativeInfo();
    }

/**
 * Überprüft, ob die Notizen aus der ausgewählten Alternative übernommen werden sollen.
 * @return true, wenn Notizen aus anderen Alternativen übernommen werden sollen, false wenn nicht.
 */
    public boolean holenIstNotizuebernahmeGewaehlt() {
        return m_Notizenuebernahme.getSelection();
    }

/**
 * Überprüft, ob die Daten aus der ausgewählten Alternative übernommen werden sollen.
 * @return true, wenn Daten aus anderen Alternativen übernommen werden sollen, false wenn nicht.
 */
    public boolean holenIstDatenuebernahmeGewaehlt() {
        return m_Datenuebernahme.getSelection();
    }

/**
 * Überprüft, ob alle Pflichtfelder einer Alternative gefüllt sind.
 * @return true, wenn alle Daten zur Alternativenanlage erfasst wurden.
 */
    public boolean sindPflichtfelderGefuellt(){
        // The only mandatory field is the name; a name of blanks counts as filled because the text
        // is not trimmed.
        if(m_NameAlternative.holenText().length() > 0){
            return true;
        }
        else{
            return false;
        }
    }
}
