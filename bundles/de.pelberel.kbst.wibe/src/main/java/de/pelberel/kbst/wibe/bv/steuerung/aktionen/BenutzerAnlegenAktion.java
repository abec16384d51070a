package de.pelberel.kbst.wibe.bv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.KeinSicherheitssystemAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.bv.modell.BenutzerverwaltungModellFabrik;
import de.pelberel.kbst.wibe.bv.steuerung.BenutzerverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.bv.steuerung.assistenten.BenutzerAnlegenAssistent;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

//****************************************************************************
/**
 * Klasse zum Neuanlegen eines Benutzers.
 */
public class BenutzerAnlegenAktion extends BasisAktion
{
	/****************************************************************************
	 * Erzeugt eine neue Aktion zum Neuanlegen eines Benutzers.
	 *
	 * @param window
	 */
	BenutzerAnlegenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme
	{
		// All user actions pass the same "Standard" value to BasisAktion.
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
			// The security switch is checked first. With it off, && stops before the officer
			// check, so the action is refused even when nobody is logged in and no exception is
			// thrown.
			return true;
		}
		else
		{
			return false;
		}
	}

//****************************************************************************
	/**
	 * F&uuml;hrt die Aktion des Benutzer anlegen aus.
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
			// This is checked again at run time, because the security switch can be off even if
			// the action was made available elsewhere.
			throw new KeinSicherheitssystemAusnahme();
		}

		BenutzerAnlegenAssistent assistent = new BenutzerAnlegenAssistent();
		WizardDialog dialog = new WizardDialog(holenShell(), assistent);
		// init must run before create(), since create() builds the wizard pages.
		assistent.init(holenWorkbench(), null);
		dialog.create();
		if (dialog.open() == Window.OK)
		{
			// The model is marked valid only after OK; after a cancel the model is left as it was.
			BenutzerverwaltungModellFabrik.holenBenutzerverwaltungModell().gueltigsetzen();
			ergebnis = true;
		}

		return ergebnis;
	}	
}
