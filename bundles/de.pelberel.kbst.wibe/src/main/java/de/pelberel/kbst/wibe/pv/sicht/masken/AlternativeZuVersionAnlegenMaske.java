package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Maske zur Anlage einer neuen Alternative zu einer Version. Es können zwei Einstellungen zur Anlage durchgeführt werden.<BR>
 * 1. Vergeben des Namens der Alternative<BR>
 * 2. Bearbeiten der Notiz zur Alternative<BR>
 *
 */
public class AlternativeZuVersionAnlegenMaske extends AbstraktMaske
{
    /**
     * Identifikation dieser Maske: "AlternativeZuVersionAnlegenMaske"
     */
    public static final String ID_MASKE = "AlternativeZuVersionAnlegenMaske";

//	ID für das Beobachten des Editierfeld mit dem Namen der Alternative
    public static final String ID_ALTERNATIVENAME = "AlternativeZuVersionAnlegenMaske.Name";

// Eingabefeld für den Namen der Alternative
    TextEingabeFeld m_NameAlternative;

// Button für die Bearbeitung der Notizen
    Button m_Notizbearbeiten;

// ID der Notiz zur Alternative
    Integer m_NotizID;

/**
 * Erzeugt die Maske mit ihren Komponenten und hängt diese ein.
 *
 * @param Basiskomponente An diese Komponente wird diese Maske angehängt.
 * @param istEditierbar Maske ist editierbar
 */
    public AlternativeZuVersionAnlegenMaske (Composite Basiskomponente, boolean istEditierbar) {
        // Same layout as AlternativeAnlegenMaske without the takeover checkboxes and the table;
        // the note handling is identical.
        super(ID_MASKE, Basiskomponente, istEditierbar);

        holenLayout().numColumns = 2;
        int Breite = 20;

//	Beschriftung für Namen setzen
        hinzufuegenBeschriftung(1,TextePV.holenText("AlternativeZuVersionAnlegenMaske.Name"));

//	Editierbarkeit des Namens der Alternarive setzen
        m_NameAlternative = hinzufuegenTextfeld(1, true, Breite);
        // Same 30-character limit as for the other alternative name fields.
        m_NameAlternative.setzenMaxAnzahlZeichen(30);
        m_NameAlternative.anmeldenBeobachter(this, ID_ALTERNATIVENAME);

//	Leerfeld zur Ausrichtung der Komponenten füllen
        hinzufuegenLeerfeld(1);

//	Notiz der Alternative bearbeiten
        m_Notizbearbeiten = hinzufuegenSchaltflaeche(1,TextePV.holenText("AlternativeZuVersionAnlegenMaske.BearbeitenNotiz"));
        m_Notizbearbeiten.addSelectionListener(
            new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    try {
                        // Saves the returned note ID, so repeated edits refer to the same note;
                        // the ID is null until the first edit or setzenNotizId.
                        m_NotizID = FachlicheUnterstuetzung.holenNotizverwaltung().bearbeitenNotiz(
                            getShell(),
                            m_NameAlternative.holenText(),
                            m_NotizID);
                    }
                    catch (NotizverwaltungNichtVorhandenAusnahme ausnahme) {
                        // Disabled permanently once the note administration is missing; later
                        // errors only get logged.
                        Protokollierung.protokollierenFehler(Einschub.holenInstanz(),ausnahme);
                        m_Notizbearbeiten.setEnabled(false);
                    }
                    catch (FachlicheAusnahme ausnahme) {
                        Protokollierung.protokollierenFehler(Einschub.holenInstanz(),ausnahme);
                    }
                }
            });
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
 * Überprüft, ob alle Pflichtfelder einer Alternative gefüllt sind.
 * @return true, wenn alle Daten zur Alternativenanlage erfasst wurden.
 */
    public boolean sindPflichtfelderGefuellt(){
        // The name is the only mandatory field; whitespace is not trimmed.
        if(m_NameAlternative.holenText().length() > 0){
            return true;
        }
        else{
            return false;
        }
    }
}
