package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.assistenten.ProjektattributeLoeschenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 *  Die Aktion öffnet einen Assistenten zum Löschen von Attributen.<BR>
 */
public class AttributLoeschenAktion extends BasisAktion
{

   /** 
	 *	Erzeugt eine neue Instanz der AttributLoeschenAktion.
     *
     * @param window
     *             Dient zur Initialisierung der Superklasse.
     *
	 * @exception BenutzerNichtAngemeldetAusnahme
	 */

	public AttributLoeschenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme
	{
        super(window, ProjektPerspektive.holenId());
	}

   /** 
	 * Die Aktion verfuegt ueber keine Berechtigungspruefung.
     *
     * @return boolean
     *          Immer <CODE>true</CODE>
	 */
    protected boolean erzeugenBerechtigung()
    {
		return true;
	}

   /** 
    * Die Aktion zum Loeschen von Attributen.
     *
    * Die Ausführung der Aktion ist nur erlaubt, wenn der Benutzer die entsprechende Berechtigung
    * besitzt.
    *
    */
    protected boolean ausfuehren() throws FachlicheAusnahme
	{
         	// Throws before the wizard opens if the current user lacks the right.
         	ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().
     			pruefenBerechtigungAktuellerBenutzer();

            ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
            boolean ergebnis = false;
 
			// The wizard works on the loaded project; init runs before create() so it has the
			// workbench.
			ProjektattributeLoeschenAssistent assistent = 
				new ProjektattributeLoeschenAssistent(projekt);
			WizardDialog dialog = new WizardDialog(holenShell(), assistent);
			assistent.init(holenWorkbench(), null);
			dialog.create();			
			// A cancelled wizard returns false and leaves the project unmarked.
			if (dialog.open() == WizardDialog.OK)
			{
				// After OK, the project handed back by the wizard must not be null. It is marked
				// as changed first, then its attribute view is redrawn.
				projekt = assistent.holenProjekt();
    			Assert.isNotNull(projekt, getClass() + ":ausfuehren:projekt");
				ProjektverwaltungSteuerungFabrik.
					holenProjektVerwaltung().setzenProjektGeaendert(); 
				ProjektverwaltungSteuerungFabrik.
					holenProjektVerwaltung().anzeigenProjektattribute(projekt);
                ergebnis = true;
			}
			return ergebnis;
	}
}
