package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Maske zur Auswahl einer Position vor oder hinter einem Katalogelement.
 */
public class PositionAuswahlMaske extends AbstraktMaske {
    /**
     * Kennung der Maske.
     */
    public static final String ID_MASKE = "PositionAuswahlMaske";

    private KatalogelementAuswahlMaske m_Katalog;

    private Button m_Vor;
    private Button m_Hinter;

    /**
     * Erzeugen einer Auswahlmaske.
     * 
     * @param rahmen
     *            Komposite, in welche die
     *            <code>PositionAuswahlMaske</code> eingebettet wird.
     */
    public PositionAuswahlMaske(Composite rahmen) {
        // Builds the layout as a single column, so the catalogue table and both buttons are
        // stacked vertically.
        super(ID_MASKE, rahmen, true);
        holenLayout().numColumns = 1;

        m_Katalog = new KatalogelementAuswahlMaske(this);
        // This mask registers itself as an observer of the embedded catalogue selection.
        m_Katalog.anmeldenBeobachter(this);

        hinzufuegenKomposite(1, m_Katalog);

        hinzufuegenLeerzeile();

        m_Vor = hinzufuegenSchaltknopf(1, TexteKV.holenText("PositionAuswahlMaske.Vor"));
        // Both position buttons start disabled. Only aktivierenPositionAuswahl enables them.
        m_Vor.setEnabled(false);

        m_Hinter = hinzufuegenSchaltknopf(1, TexteKV.holenText("PositionAuswahlMaske.Hinter"));
        m_Hinter.setEnabled(false);
        // Hinter starts selected, so istHinter returns true until the user picks Vor.
        m_Hinter.setSelection(true);
    }

    /**
     * Setzen des Katalogs, der in der Auswahltabelle angezeigt wird.
     * 
     * @param katalog
     *            der Katalog, dessen Elemente angezeigt werden sollen.
     */
    public void setzenKatalog(KatalogWO katalog) {
        m_Katalog.setzenKatalogelemente(katalog);
    }

    /**
     * Das ausgewählte Katalogelement.
     * 
     * @return Das ausgewählte Katalogelement.
     */
    public ElementWO holenAuswahl() {
        return m_Katalog.holenAuswahl();
    }

    /**
     * Aktiviert oder deaktiviert die Schaltknöpfe Vor und Hinter.
     * 
     * @param aktiv
     *            sollen die Schaltknöpfe aktiviert werden?
     */
    public void aktivierenPositionAuswahl(boolean aktiv) {
        m_Vor.setEnabled(aktiv);
        m_Hinter.setEnabled(aktiv);
    }

    /**
     * Die Auswahlmaske enthält zwei Schaltknöpfe: Vor und Hinter. Die
     * Auswahlmaske nimmt nur die Stellung des Hinter-Schaltknopfes zur
     * Kenntniss: wenn Hinter den Wahrheitswert <code>true</code> hat,
     * bedeutet dies, dass die Position nach dem ausgewählten
     * <code>KatalogelementWO</code> liegt, sonst davor.
     * 
     * @return Liegt die neue Position hinter der Auswahl.
     */
    public boolean istHinter() {
        // Only the state of Hinter is read. The result depends on hinzufuegenSchaltknopf making
        // Vor and Hinter exclude each other.
        return m_Hinter.getSelection();
    }
}
