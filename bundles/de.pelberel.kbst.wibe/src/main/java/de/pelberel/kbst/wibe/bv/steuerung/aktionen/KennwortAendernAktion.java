/*
 * Lets the logged-in user change their own password, and only when the security system is switched
 * on. ausfuehren seeds a user creator with the current user and then reopens the password dialog
 * after each business error. Each attempt checks the old password, builds a changed user with the
 * new password, checks the repetition and stores the user in the model. The stored result is then
 * handed to the user administration. Cancelling the dialog, or a record that was deleted or
 * changed meanwhile, ends the action with false.
 */
package de.pelberel.kbst.wibe.bv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.KeinSicherheitssystemAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;
import de.pelberel.kbst.wibe.bv.ausnahmen.KennwortUngueltigAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.KennworteUngleichAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.bv.modell.BenutzerverwaltungModellFabrik;
import de.pelberel.kbst.wibe.bv.modell.IBenutzerErzeuger;
import de.pelberel.kbst.wibe.bv.modell.IBenutzerverwaltungModell;
import de.pelberel.kbst.wibe.bv.steuerung.BenutzerverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.bv.steuerung.dialoge.KennwortAendernDialog;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.ui.IWorkbenchWindow;

public class KennwortAendernAktion extends BasisAktion {

    /**
     * Package-private, so only code in this package can create the action; the window and the
     * fixed string "Standard" go on to BasisAktion.
     */
    KennwortAendernAktion(IWorkbenchWindow window)
            throws BenutzerNichtAngemeldetAusnahme {
        super(window, "Standard");
    }

    /**
     * The result is the security-system flag of the current user information, so with the system
     * off this returns false.
     */
    protected boolean erzeugenBerechtigung() {
        return BenutzerverwaltungSteuerungFabrik.holenBenutzerInformation()
            .istSicherheitssystemEingeschaltet();
    }

    protected boolean ausfuehren() throws FachlicheAusnahme {
        // The flag is checked again at run time, so the action fails with
        // KeinSicherheitssystemAusnahme before any dialog opens.
        if (!BenutzerverwaltungSteuerungFabrik.holenBenutzerInformation()
            .istSicherheitssystemEingeschaltet()) {
            throw new KeinSicherheitssystemAusnahme();
        }
        BenutzerWO benutzer = BenutzerverwaltungSteuerungFabrik.holenBenutzerInformation()
            .holenAngemeldeterBenutzer();

        // The creator is seeded once, before the loop; each attempt only sets a new password on it
        // before building a changed user.
        IBenutzerErzeuger benutzerErzeuger = BenutzerverwaltungModellFabrik.holenBenutzerErzeuger();
        benutzerErzeuger.setzenBenutzer(benutzer);

        KennwortAendernDialog dialog = new KennwortAendernDialog(this.holenShell());
        // Each OK press runs one attempt; any other return value from open leaves the loop and the
        // method returns false.
        while (dialog.open() == IDialogConstants.OK_ID) {
            try {
                // The entered old password is encrypted with BenutzerWO.verschluesselnKennwort
                // before the comparison, so it is matched against the stored value in encrypted
                // form.
                if (!benutzer.holenKennwort().equals(
                    BenutzerWO.verschluesselnKennwort(dialog.holenKennwort()))) {
                    throw new KennwortUngueltigAusnahme();
                }
                String m_KennwortNeu = dialog.holenKennwortNeu();

                // The new password is set and the user is built before the repetition is checked;
                // a mismatch still leaves this password in the creator until the next attempt
                // overwrites it.
                benutzerErzeuger.setzenKennwort(m_KennwortNeu);
                BenutzerWO geaendert = benutzerErzeuger.erzeugenBenutzer();

                String m_KennwortWdh = dialog.holenKennwortWdh();

                if (!m_KennwortNeu.equals(m_KennwortWdh)) {
                    throw new KennworteUngleichAusnahme();
                }
                IBenutzerverwaltungModell modell = BenutzerverwaltungModellFabrik
                    .holenBenutzerverwaltungModell();
                // benutzer is replaced by the model's result, so the user administration receives
                // the stored object and not the locally built one.
                benutzer = modell.aendernBenutzer(geaendert);
                modell.gueltigsetzen();
                BenutzerverwaltungSteuerungFabrik.holenBenutzerVerwaltung().aktualisierenBenutzer(
                    benutzer);
                return true;
            } catch (FachlicheAusnahme ausnahme) {
                // Every business error is shown first; the dialog then reopens for another try,
                // except for a deleted or changed record, which ends the action.
                Fehlermeldung.oeffnen(this.holenShell(), ausnahme);
                if (ausnahme instanceof DatensatzGeloeschtAusnahme
                    || ausnahme instanceof DatensatzGeaendertAusnahme) {
                    return false;
                }
            }
        }
        return false;
    }

}
