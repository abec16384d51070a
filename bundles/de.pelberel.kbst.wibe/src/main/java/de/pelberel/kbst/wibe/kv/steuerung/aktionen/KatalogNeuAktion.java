package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.assistenten.KatalogAnlegenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Aktion zum Anlegen eines neuen Katalogs.
 *
 */
public class KatalogNeuAktion extends BasisAktion {

    /**
     * @param window
     * @throws BenutzerNichtAngemeldetAusnahme wenn kein Benutzer angemeldet ist
     */
    KatalogNeuAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        // The perspective ID passed here ties the action to the catalogue perspective, as in every
        // catalogue action.
        super(window, KatalogPerspektive.holenId());
    }

    /**
     * {@inheritDoc}
     */
    protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme {
        // Only a logged-in catalogue author may create catalogues; the call throws if no user is
        // logged in.
        return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerKatalogautor();
    }

    /**
     * Die Aktion wird ausgeführt. D.h. es wird geprüft ob ein bestehender Katalog zunächst gespeichert werden muss.
     * Ist das der Fall bzw. konnte das Speichern erfolgreich durchgeführt werden, wird der
     * neue Katalog-Assistent geöffnet.
     */
    protected boolean ausfuehren() throws FachlicheAusnahme {
        // A false result from saving the open catalogue (failed or declined) aborts the action
        // before any wizard opens, so unsaved work is never silently replaced.
        if(KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().speichernWennNotwendig(m_Window)) {
            KatalogAnlegenAssistent meinAssistent = new KatalogAnlegenAssistent();
            WizardDialog dlgKatalogNeu = new WizardDialog(holenShell(), meinAssistent);
            // init must run before create(), since creating the dialog builds the wizard pages.
            meinAssistent.init(holenWorkbench(), null);
            dlgKatalogNeu.create();
            if (dlgKatalogNeu.open() == Window.OK) {
                KatalogWO katalog = meinAssistent.holenKatalog();
                // An OK result from the wizard promises a catalogue; a null here breaks that
                // contract.
                Assert.isNotNull(katalog, getClass()+":ausfuehren:katalog");
                // The new catalogue is marked as changed so it counts as unsaved until stored.
                KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().setzenKatalogGeaendert();
                KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().anzeigenKatalog(katalog);
                return true;
            }
        }
        return false;
    }
}
