package de.pelberel.kbst.wibe.bv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.bv.steuerung.BenutzerverwaltungSteuerungFabrik;

import org.eclipse.ui.IWorkbenchWindow;

/**************************************************************************
 * Aktion um die Anmelden aufzurufen
 */
public class BenutzerAnmeldenAktion extends BasisAktion
{
//****************************************************************************
	/**
	 * Erzeugt eine neue Aktion zum Anmelden.
	 *
	 * @param window
	 */
	BenutzerAnmeldenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme
	{
		// Login must always be allowed, because every other permission check needs a logged-in
		// user.
		super(window, "Standard");
	}

//****************************************************************************

	/**
	 * Immer m&ouml;glich
	 *
	 * @return true
	 */
	protected boolean erzeugenBerechtigung()
	{
		return true;
	}

//****************************************************************************
	/**
	 * F&uuml;hrt die Anmeldung eines Benutzers aus.
	 *
	 * @return true, wenn die Anmeldung erfolgreich war (Ergebnis 1)
	 *
	 * @exception FachlicheAusnahme Wenn die Anmeldung fehlschl&auml;gt
	 */
	protected boolean ausfuehren() throws FachlicheAusnahme
	{
		// Passes no parent shell, so the dialogs have no owner window. Results 2 (access refused)
		// and 3 (cancelled) both give false here.
		if (BenutzerverwaltungSteuerungFabrik.holenBenutzerAnmeldung().initiierenAnmeldung(null) == 1)
		{
			return true;
		}
		else
		{
			return false;
		}
	}	
}
