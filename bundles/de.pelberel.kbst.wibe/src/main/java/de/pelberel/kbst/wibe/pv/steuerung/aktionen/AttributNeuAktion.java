/*
 * Adds a project attribute through a wizard built on the open project, after checking the current
 * user's permission. After OK, the project returned by the wizard is marked changed and its
 * attributes display is refreshed. ausfuehren returns true only in that case.
 */
package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.assistenten.ProjektattributAnlegenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 *  Die Aktion legt ein neues Projektattribut an. <BR>
 */
public class AttributNeuAktion extends BasisAktion
{

   /** 
    * Erzeugt eine neue Instanz der AttributNeuAktion.
     *
     * @param window
     *            Der Parameter dient zur Initialisierung der Superklasse.
     *
     * @throws BenutzerNichtAngemeldetAusnahme
     */
    AttributNeuAktion(IWorkbenchWindow window)
        throws BenutzerNichtAngemeldetAusnahme
	{
        super(window, ProjektPerspektive.holenId());
	}

   /** 
    * AttributNeuAktion verfuegt ueber keine Berechtigungspruefung.
     *
     * @return boolean
     *             Immer <CODE>true</CODE>
     */
    protected boolean erzeugenBerechtigung()
    {
		return true;
	}

   /** 
    * Die Aktion zum Anlegen von Attributen.
    */
    protected boolean ausfuehren() throws FachlicheAusnahme
	{
            ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().pruefenBerechtigungAktuellerBenutzer();

            ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
            boolean ergebnis = false;
 
			ProjektattributAnlegenAssistent assistent = 
				new ProjektattributAnlegenAssistent(projekt);
			WizardDialog dialog = new WizardDialog(holenShell(), assistent);
			// The wizard is initialised with the workbench before create builds the dialog and
			// open shows it.
			assistent.init(holenWorkbench(), null);
			dialog.create();			
			if (dialog.open() == WizardDialog.OK)
			{
				// The wizard's project replaces the local reference. If the wizard returned none,
				// the assertion stops the action before the project is marked changed.
				projekt = assistent.holenProjekt();
				Assert.isNotNull(projekt, getClass() + ":ausfuehren:projekt");
				ProjektverwaltungSteuerungFabrik.
					holenProjektVerwaltung().setzenProjektGeaendert(); 	
				ProjektverwaltungSteuerungFabrik.
					holenProjektVerwaltung().anzeigenProjektattribute(projekt);
                ergebnis = true;
			}
			// Cancel returns false without marking the project changed.
			return ergebnis;
	}
}
