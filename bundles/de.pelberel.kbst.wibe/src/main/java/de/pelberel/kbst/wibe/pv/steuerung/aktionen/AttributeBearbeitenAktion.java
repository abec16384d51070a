package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.dialoge.ProjektattributeBearbeitenDialog;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;

/**
 *	Die Aktion oeffnet einen Dialog fuer die Bearbeitung von Attributen am Projekt. <BR>
 */
public class AttributeBearbeitenAktion extends BasisAktion
{

   /** 
	 *	Erzeugt eine neue Instanz der AttributeBearbeitenAktion.
     *
     * @param window
     *             Dient zur Initialisierung der Superklasse.
     *
	 * @exception BenutzerNichtAngemeldetAusnahme
	 */
	AttributeBearbeitenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme
	{
		super(window, ProjektPerspektive.holenId());
	}

   /** 
	 * Die AttributeBearbeitenAktion verfuegt ueber keine Berechtigungspruefung.
     *
     * @return boolean
     *             Immer <CODE>true</CODE>
	 */
    protected boolean erzeugenBerechtigung()
    {
		return true;
	}

   /** 
	 * Die Aktion ist nur zugelassen, wenn der Benutzer die Berechtigung besitzt.
	 */
    protected boolean ausfuehren() throws FachlicheAusnahme
	{
		// Throws before the dialog opens if the current user lacks the right.
		ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().
    		pruefenBerechtigungAktuellerBenutzer();
		ProjektWO projekt = ProjektverwaltungSteuerungFabrik.
			holenProjektVerwaltung().holenProjekt();
		boolean ergebnis = false;

		// The dialog is given the project. Its edited attributes are applied to the project only
		// after OK.
		ProjektattributeBearbeitenDialog dialog = 
			new ProjektattributeBearbeitenDialog(holenShell(), projekt);
		// Cancel returns false without marking the project as changed.
		if (dialog.open() == Window.OK)
		{
			Assert.isNotNull(projekt, getClass() + ":ausfuehren:projekt");
			// The dialog's attribute set replaces the project's attributes as a whole. The project
			// is then marked as changed and its attribute view redrawn.
			projekt.setzenProjektattribute(dialog.holenProjektattribute());
			ProjektverwaltungSteuerungFabrik.
				holenProjektVerwaltung().setzenProjektGeaendert();
           ProjektverwaltungSteuerungFabrik.
           	holenProjektVerwaltung().anzeigenProjektattribute(projekt);
            ergebnis = true;
		}
		return ergebnis;
	}

}
