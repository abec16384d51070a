/*
 * Renames the current alternative through a dialog that receives the whole project. After OK it
 * marks the project changed and refreshes the version/alternative display. A locked current
 * alternative stops the action with AlternativeGesperrtAusnahme before the dialog opens.
 */
package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeGesperrtAusnahme;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.dialoge.AlternativeUmbenennenDialog;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;

/** 
 *	Die Aktion benennt die aktuelle Alternative um.<BR>
 */
public class AlternativeUmbenennenAktion extends BasisAktion
{

	/**
	 * Der Dialog f√ºr die aktuelle Alternative
	 */
	private AlternativeUmbenennenDialog m_Dialog = null;

   /** 
	 *	Erzeugt eine neue Instanz der AlternativeUmbenennenAktion.
     *
     * @param window
     *             Dient zur Initialisierung der Superklasse.
     *
	 * @exception BenutzerNichtAngemeldetAusnahme
	 */
	AlternativeUmbenennenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme
	{
		super(window, ProjektPerspektive.holenId());
	}

   /** 
	 * Die AlternativeUmbenennenAktion verfuegt ueber keine Berechtigungspruefung.
     *
     * @return boolean
     *          Immer <CODE>true</CODE>
	 */
    protected boolean erzeugenBerechtigung()
    {
    	return true;
    }

   /**
    * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
    */
    protected boolean ausfuehren() throws FachlicheAusnahme
	{
		ProjektWO projekt = null;
		ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().pruefenBerechtigungAktuellerBenutzer();
		projekt = ProjektverwaltungSteuerungFabrik.
			holenProjektVerwaltung().holenProjekt();
		   
		// Alternative darf nicht gesperrt sein
        if (projekt.holenAktuelleVersion().holenAktuelleAlternative().istGesperrt())
        {
            // Thrown before any dialog is created, so nothing has changed at this point.
            throw new AlternativeGesperrtAusnahme();
        }

		boolean ergebnis = false;
		AlternativeUmbenennenDialog dialog = new AlternativeUmbenennenDialog(holenShell(), projekt);
		int uiErgebnis = dialog.open();
		// Only Window.OK changes anything; any other result returns false.
		if (uiErgebnis == Window.OK)
		{
			// The project handed back by the dialog replaces the local one and is used for the
			// refresh below.
			projekt = dialog.holenProjekt();
			Assert.isNotNull(projekt, getClass() + ":ausfuehren:projekt");

			ProjektverwaltungSteuerungFabrik.
				holenProjektVerwaltung().setzenProjektGeaendert();
        
            // Only the version/alternative display is refreshed; the criteria display is left as
            // it is.
            ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenVersionAlternative(projekt);
            
			ergebnis = true;
		}

		return ergebnis;

	}


}
