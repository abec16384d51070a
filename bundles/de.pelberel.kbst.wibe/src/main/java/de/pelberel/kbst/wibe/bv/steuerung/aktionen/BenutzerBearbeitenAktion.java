package de.pelberel.kbst.wibe.bv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.KeinSicherheitssystemAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.bv.modell.BenutzerverwaltungModellFabrik;
import de.pelberel.kbst.wibe.bv.steuerung.BenutzerverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.bv.steuerung.assistenten.BenutzerBearbeitenAssistent;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

//****************************************************************************
/**
 * Klasse zum Bearbeiten eines Benutzers.
 */
public class BenutzerBearbeitenAktion extends BasisAktion
{
//****************************************************************************
	/**
	 * Erzeugt eine neue Aktion zur Bearbeitung des Benutzers.
	 *
	 * @param window
	 */
	BenutzerBearbeitenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme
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
		/*
		@ begin BenutzerAenderAktion.erzeugenBerechtigung;
		 * nur bei korrektem Sicherheitssystem und als wibe-Beauftragter
		 * anmeldung ein
		 * Schaltflaeche ein
		 * else
		 * deaktiviere Schaltflaeche
		 * endif
		 * 
		@ end;
		*/	
	
		if(BenutzerverwaltungSteuerungFabrik.holenBenutzerInformation().istSicherheitssystemEingeschaltet()&& 
		   BenutzerverwaltungSteuerungFabrik.holenBenutzerInformation().istAngemeldeterBenutzerWiBeBeauftragter())
		{
			// Same rule as for creating a user: security on first, then the officer role. The
			// order keeps the role lookup from throwing when security is off.
			return true;
		}
		else
		{
			return false;
		}
	}

//****************************************************************************
	/**
	 * F&uuml;hrt die Aktion des Benutzer bearbeiten aus.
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
			// Checked again here in case the action is run without the permission check.
			throw new KeinSicherheitssystemAusnahme();
		}

		BenutzerBearbeitenAssistent assistent = new BenutzerBearbeitenAssistent();
		WizardDialog dialog = new WizardDialog(holenShell(), assistent);
		assistent.init(holenWorkbench(), null);
		dialog.create();
		if (dialog.open() == Window.OK)
		{
			// Only a wizard closed with OK marks the model valid.
			BenutzerverwaltungModellFabrik.holenBenutzerverwaltungModell().gueltigsetzen();
			ergebnis = true;
		}

		return ergebnis;
	}	
}
