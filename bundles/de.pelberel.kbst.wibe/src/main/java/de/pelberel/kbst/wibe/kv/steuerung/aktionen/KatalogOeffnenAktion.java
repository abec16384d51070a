package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.assistenten.KatalogOeffnenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Aktion zum Öffnen eines Katalogs.
 *
 */
public class KatalogOeffnenAktion extends BasisAktion {

    /**
     * @param window
     * @throws BenutzerNichtAngemeldetAusnahme wenn kein Benutzer angemeldet ist
     */
    KatalogOeffnenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        // Bound to the catalogue perspective like the other catalogue actions.
        super(window, KatalogPerspektive.holenId());
    }

    /**
     * {@inheritDoc}
     */
    protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme {
        // Opening is restricted to catalogue authors, the same rule as creating one.
        return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerKatalogautor();
    }

    /**
     * Die Aktion wird ausgeführt. D.h. es wird geprüft ob eine bestehender Katalog zunächst gespeichert werden muss.
     * Ist das der Fall bzw. konnte das Speichern erfolgreich durchgeführt werden, wird der
     * Katalog-Assistent geöffnet.
     */
    protected boolean ausfuehren() throws FachlicheAusnahme {
        // Pending changes to the current catalogue are saved or resolved first; a false result
        // leaves the current catalogue open and skips the wizard.
        if(KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().speichernWennNotwendig(m_Window)) {
            KatalogOeffnenAssistent meinAssistent = new KatalogOeffnenAssistent();
            WizardDialog dlgKatalogOeffnen = new WizardDialog(holenShell(), meinAssistent);
            // The wizard is initialised before create() so its pages exist when the dialog is
            // built.
            meinAssistent.init(holenWorkbench(), null);
            dlgKatalogOeffnen.create();
            if (dlgKatalogOeffnen.open() == Window.OK) {
                KatalogWO katalog = meinAssistent.holenKatalog();
                Assert.isNotNull(katalog, getClass()+":ausfuehren:katalog");
                // Unlike creation, no changed flag is set because the opened catalogue matches its
                // stored state.
                KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().anzeigenKatalog(katalog);
                return true;
            }
        }
        return false;
    }
}
