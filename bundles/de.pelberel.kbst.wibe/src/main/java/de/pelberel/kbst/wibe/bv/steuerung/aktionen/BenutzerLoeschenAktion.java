package de.pelberel.kbst.wibe.bv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.KeinSicherheitssystemAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.bv.modell.BenutzerverwaltungModellFabrik;
import de.pelberel.kbst.wibe.bv.steuerung.BenutzerverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.bv.steuerung.assistenten.BenutzerLoeschenAssistent;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**************************************************************************
 * Aktion um die L&ouml;schen eines Benutzers durchzuf&uuml;hren.
 */
public class BenutzerLoeschenAktion extends BasisAktion
{

//****************************************************************************

	BenutzerLoeschenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme
	{
		super(window, "Standard");
	}

//****************************************************************************

	/**
	 * Pr&uuml;ft, ob die Aktion erlaubt ist: nur bei eingeschaltetem
	 * Sicherheitssystem und f&uuml;r einen angemeldeten wibe-Beauftragten.
	 *
	 * @return true, wenn die Aktion erlaubt ist
	 */
	protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme
	{
		// Deleting is limited to wibe officers and needs the security system to be on; with
		// security off the role check is never reached.
		if(BenutzerverwaltungSteuerungFabrik.holenBenutzerInformation().istSicherheitssystemEingeschaltet()&& 
		   BenutzerverwaltungSteuerungFabrik.holenBenutzerInformation().istAngemeldeterBenutzerWiBeBeauftragter())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

//****************************************************************************
	/**
	 * F&uuml;hrt die Aktion des Benutzer L&ouml;schens aus.
	 *
	 * @return true, wenn der Assistent mit OK beendet wurde
	 *
	 * @exception FachlicheAusnahme Wenn das Sicherheitssystem nicht
	 * 					 eingeschaltet ist
	 */
	protected boolean ausfuehren() throws FachlicheAusnahme
	{
		boolean ergebnis = false;
		if (!BenutzerverwaltungSteuerungFabrik.holenBenutzerInformation().istSicherheitssystemEingeschaltet())
		{
			throw new KeinSicherheitssystemAusnahme();
		}

		BenutzerLoeschenAssistent assistent = new BenutzerLoeschenAssistent();
		WizardDialog dialog = new WizardDialog(holenShell(), assistent);
		assistent.init(holenWorkbench(), null);
		dialog.create();
		if (dialog.open() == Window.OK)
		{
			// The model is marked valid only if the delete wizard was confirmed with OK.
			BenutzerverwaltungModellFabrik.holenBenutzerverwaltungModell().gueltigsetzen();
			ergebnis = true;
		}

		return ergebnis;
	}	
}
