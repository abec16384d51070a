package de.pelberel.kbst.wibe.bv.steuerung;

import de.pelberel.kbst.wibe.basis.Einstellungen;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.EinstellungNichtVorhanden;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.Benutzerhinweis;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;
import de.pelberel.kbst.wibe.bv.IBenutzerAnmeldung;
import de.pelberel.kbst.wibe.bv.IBenutzerInformation;
import de.pelberel.kbst.wibe.bv.TexteBV;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerIOListe;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.bv.modell.BenutzerverwaltungModellFabrik;
import de.pelberel.kbst.wibe.bv.modell.IBenutzerverwaltungModell;
import de.pelberel.kbst.wibe.bv.steuerung.dialoge.BenutzerAnmeldenDialog;
import de.pelberel.kbst.wibe.hibernate.zugriff.DatenbankUpdater;
import de.pelberel.kbst.wibe.updater.steuerung.assistenten.DatenbankAktualisierenAssistent;
import de.pelberel.kbst.wibe.updater.steuerung.assistenten.DatenbankAnlegenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

//***************************************************************************
/**
 * Stellt die Methoden der Steuerung f&uuml;r die Ben&uuml;tzerverwaltung
 * dauerhaft zur Verf&uuml;gung. Diese Klasse ist als Singleton ausgelegt und kann
 * somit nur innerhalb der Komponente &uuml;ber die BenutzerverwaltungSteuerungFabrik
 * erzeugt werden und umfasst alle Methoden, die ben&ouml;tigt werden um Ben&uuml;tzer
 * anzumelden, zu informieren oder die Daten zu verwalten.
 * <p>
 * Die Ben&uuml;tzerverwaltung besteht aus drei Schnittstellen.
 * Die Schnittstelle IBenutzerAnmeldung erm&ouml;glicht die Anmeldung eines
 * Ben&uuml;tzers am Anwendungssystem, die verschiedenen
 * Dienste k&ouml;nnen dann auf dessen Ben&uuml;tzerdaten und Berechtigungen
 * &uuml;ber IBenutzerInformation zugreifen und &uuml;ber
 * IBenutzerVerwaltung dessen Ben&uuml;tzerdaten aktualisieren.
 *
 * @stereotype singleton
 */
class BenutzerverwaltungSteuerung
	implements IBenutzerAnmeldung, IBenutzerInformation, IBenutzerVerwaltung
{

//	 Schalter, ob das Sicherheitssystem verwendet wird
	private boolean m_istSicherheitssystemEingeschaltet = false;

//	 Angemeldeter Benutzer
	private BenutzerWO m_Benutzer = null;

//***************************************************************************
	/**
	 * Erzeugt die Benutzerverwaltungs-Steuerung und liest aus den Einstellungen,
	 * ob das Sicherheitssystem eingeschaltet ist.
	 *
	 */
	BenutzerverwaltungSteuerung()
	{
		/*
		@ begin BenutzerverwaltungSteuerung.BenutzerverwaltungSteuerung;
		 * ermittele Werte der Einstellungen für 'Sicherheitssystem'
		 * prüfe auf ein-ausgeschaltet des Sicherheitssystem
		 @ end;
		*/	
		String sicher = Einstellungen.holenText("Sicherheitssystem");
		// Only the exact lowercase text "ein" switches the security system on; a missing setting,
		// "Ein" or any other value leaves it off. The value is read once here, so later changes to
		// the setting take effect only after a new instance.
		if ("ein".equals(sicher))
			m_istSicherheitssystemEingeschaltet = true;
		else
			m_istSicherheitssystemEingeschaltet = false;
	}
	
//***************************************************************************

	/**************************************************************************
	 * Meldet einen Benutzer an. Ist das Sicherheitssystem eingeschaltet, wird
	 * der Anmeldedialog angezeigt und das Kennwort gepr&uuml;ft; andernfalls
	 * wird der Benutzer "wibe" ohne Dialog angemeldet. Die Datenbank wird
	 * dabei bei Bedarf angelegt bzw. aktualisiert.
	 *
	 * @param parent Elternfenster der Dialoge
	 * @return 1 bei erfolgreicher Anmeldung, 2 wenn der Zugriff verweigert
	 * wurde, 3 bei Abbruch durch den Anwender
	 */
	public int initiierenAnmeldung(Shell parent)
		throws EinstellungNichtVorhanden,
			   DatenbanktreiberNichtVorhandenAusnahme,
			   DatenbankverbindungNichtHergestelltAusnahme
	{
		/*
		@ begin BenutzerverwaltungSteuerung.initiierenAnmeldung;
		 * lies maximale Anzahl der Anmeldungen aus den Einstellungen (AnzahlAnmeldungen)
		 * lies vorgegebenen Benutzer und Kennwort aus den Einstellungen
		 * do
		 *   if Sicherheitssystem eingeschaltet
		 *     zeige Anmeldedialog, bei Abbruch gebe 3 zurück
		 *     erzeuge Modell mit Datenbank aus dem Dialog und entweder den
		 *     Anmeldedaten aus dem Dialog oder denen aus den Einstellungen
		 *     prüfe Datenbank
		 *     prüfe Kennwort des Anmeldenamens
		 *   else
		 *     setze Anzahl der Anmeldungen auf 0
		 *     erzeuge Modell ohne Datenbankname für den Benutzer "wibe"
		 *     prüfe Datenbank
		 *   endif
		 *   bei Abbruch der Datenbankprüfung gebe 3 zurück
		 *   bei ungültigem Kennwort vermindere Anzahl um 1 und melde Fehler
		 *   führe Datenbankupdate aus, übernehme angemeldeten Benutzer und gebe Ergebnis zurück
		 *   ist der Benutzer nicht vorhanden, setze Anzahl auf 0 und melde Fehler
		 * while Anzahl der Anmeldungen > 0
		 * gebe 2 zurück
		 @ end;
		*/	
		int anzahl = Einstellungen.holenGanzzahl("AnzahlAnmeldungen");
		// An empty "Benutzer" setting means the model is opened with the name and password typed
		// in the dialog; a non-empty one makes every login use these configured credentials for
		// the database, whoever signs in.
		String benutzer = Einstellungen.holenText("Benutzer");
		String kennwort = Einstellungen.holenText("Kennwort");

		// Each pass is one login attempt. Only a wrong password decrements anzahl; if
		// "AnzahlAnmeldungen" is 3, three wrong passwords end the loop with result 2. A value of 0
		// or less still allows exactly one attempt, because the test is at the end.
		do
		{
			boolean kennwortGueltig = false;
			IBenutzerverwaltungModell modell;
			String anmeldename;
			int antwortPruefeDB;
			try
			{
				if (m_istSicherheitssystemEingeschaltet)
				{
					BenutzerAnmeldenDialog dialog = new BenutzerAnmeldenDialog(parent);
					int rc = dialog.open();
					// Any result other than OK, including closing the window, counts as cancel and
					// ends the login with 3 without using up an attempt.
					if (rc != Window.OK)
					{
						return 3;
					}
					else
					{
						String datenbankname = dialog.holenDatenbank();
						anmeldename = dialog.holenAnmeldename();
						if (benutzer.length() < 1)
						{
							modell = BenutzerverwaltungModellFabrik.erzeugenBenutzerverwaltungModell(datenbankname, anmeldename, dialog.holenKennwort());
						}
						else
						{
							modell = BenutzerverwaltungModellFabrik.erzeugenBenutzerverwaltungModell(datenbankname, benutzer, kennwort);
						}
						// The database check runs before the password check, because the tables
						// may not exist yet and the password lookup needs them.
						antwortPruefeDB = pruefeDatenbank(parent);
					
						// The password is always checked for the name typed in the dialog, even
						// when the model was opened with the configured credentials.
						kennwortGueltig = modell.istBenutzerKennwortGueltig(anmeldename,dialog.holenKennwort());
					}
				}
				else
				{
					// Without the security system there is no retry: anzahl is set to 0 so the
					// loop runs once, and the fixed name "wibe" is taken as valid without a
					// password.
					anzahl = 0;
					anmeldename = "wibe";			
					modell = BenutzerverwaltungModellFabrik.erzeugenBenutzerverwaltungModell("", benutzer, kennwort);
					kennwortGueltig = true;
					antwortPruefeDB = pruefeDatenbank(parent);
				}
//				 TESTE DB in jedem Fall
				if (antwortPruefeDB == 3)
				{
					return antwortPruefeDB;
				}
				if (! kennwortGueltig)
				{
					throw new ZugriffVerweigertAusnahme();
				}
				try
				{
					// The update wizard runs before the user is taken over; if the update is
					// cancelled, 3 is returned but m_Benutzer is still set below, so a user counts
					// as logged in even with result 3.
					int returnValue = datenbankupdateAusfuehren(parent);
//					 aktuellen Anwender an Steuerung übergeben
					m_Benutzer = modell.holenBenutzer(anmeldename);
					return returnValue;
				}
				catch (BenutzerNichtVorhandenAusnahme e)
				{
					// An unknown user ends the loop at once, whatever attempts remain, and leads
					// to result 2.
					anzahl = 0;
					Fehlermeldung.oeffnen(parent, e);
				} // catch
			}
			catch (ZugriffVerweigertAusnahme ausnahme)
			{
				// Only this path decrements; the user sees a generic login error and the dialog
				// opens again while anzahl stays above 0.
				anzahl--;
				Fehlermeldung.oeffnen(parent, TexteBV.holenText("AnmeldefehlerText"));
			}
		}
		while (anzahl > 0);
		// Reached only when attempts are used up or the user is unknown; m_Benutzer keeps whatever
		// value it had before.
		return 2;
	}

//***************************************************************************

	private int pruefeDatenbank(Shell parent)
	{
		DatenbankUpdater updater = new DatenbankUpdater();
		// Creates the tables only if they are missing. After OK the schema is brought up to date
		// and the initial wibe officer is created, in that order, because the officer needs the
		// tables. Any result other than OK or CANCEL is treated like success and returns 1.
		if (!updater.sindTabellenAngelegt())
		{
			DatenbankAnlegenAssistent assistent = new DatenbankAnlegenAssistent("DatenbankAnlegen", "Datenbank anlegen");
			WizardDialog dialog = new WizardDialog(parent, assistent);
			dialog.create();
			int dialogResult = dialog.open();
			if (dialogResult == Window.OK)
			{
				updater.updateDurchfuehren();
				updater.legeWiBeBeauftragtenAn();
				Benutzerhinweis.oeffnen(null, TexteBV.holenText("DatenbankAngelegt"));
			}
			else if (dialogResult == Window.CANCEL)
			{
				return 3;
			}
		}
		return 1;
	}

//***************************************************************************

	private int datenbankupdateAusfuehren(Shell parent)
	{
		DatenbankUpdater updater = new DatenbankUpdater();
		// Runs the update wizard only when the stored schema version differs; as in the creation
		// step, a result other than OK or CANCEL leads to 1 without an update.
		if (!updater.istVersionKorrekt())
		{
			DatenbankAktualisierenAssistent aktualisierenAssistent = new DatenbankAktualisierenAssistent("DatenbankAktualisieren", "Datenbank aktualisieren");
			WizardDialog dialog = new WizardDialog(parent, aktualisierenAssistent);
			dialog.create();
			int dialogResult = dialog.open();
			if (dialogResult == Window.OK)
			{
				updater.updateDurchfuehren();
				Benutzerhinweis.oeffnen(null, TexteBV.holenText("UpgradeDurchgefuehrt"));
			}
			else if (dialogResult == Window.CANCEL)
			{
				return 3;
			}
		}
		return 1;
	}

//***************************************************************************

	/**
	 * Liefert die Liste aller Benutzer aus dem aktuellen Benutzerverwaltungsmodell.
	 *
	 * @return Liste der Benutzer
	 */
	public BenutzerIOListe holenBenutzerInfoListe() throws BenutzerNichtAngemeldetAusnahme
	{
		// Reads from the model the factory holds now, that is the one made by the last login, and
		// not from m_Benutzer.
		return BenutzerverwaltungModellFabrik.holenBenutzerverwaltungModell().holenBenutzerListe();
	}

//***************************************************************************

	/**
	 * Liefert den angemeldeten Benutzer.
	 *
	 * @return = angemeldeter Benutzer
	 * @exception BenutzerNichtAngemeldetAusnahme wenn kein Benutzer angemeldet ist
	 */
	public BenutzerWO holenAngemeldeterBenutzer() throws BenutzerNichtAngemeldetAusnahme
	{
		// m_Benutzer stays null until a login gets past the update step, so every role check below
		// throws until then.
		if( m_Benutzer == null )
		{
			throw new BenutzerNichtAngemeldetAusnahme();
		}
		else
		{
			return m_Benutzer;
		}
	}

//***************************************************************************

	/**
	  * Pr&uuml;ft, ob es sich beim angemeldeten Benutzer um einen wibe-Beauftragten handelt.
	  *
	  * @return = Wahrheitswert f&uuml;r wibe-Beauftragter
	  */
	public boolean istAngemeldeterBenutzerWiBeBeauftragter()
		throws BenutzerNichtAngemeldetAusnahme
	{
		return holenAngemeldeterBenutzer().istWiBeBeauftragter();
	}

//***************************************************************************

	/**
	  * Pr&uuml;ft, ob es sich beim angemeldeten Benutzer um einen Projektleiter
	  * oder einen wibe-Beauftragten handelt.
	  *
	  * @return = Wahrheitswert f&uuml;r Projektleiter
	  */
	public boolean istAngemeldeterBenutzerProjektleiter() throws BenutzerNichtAngemeldetAusnahme
	{
		// The wibe officer passes every role check; the role methods below follow the same rule.
		if (holenAngemeldeterBenutzer().istWiBeBeauftragter() || holenAngemeldeterBenutzer().istProjektleiter())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

//***************************************************************************

	/**
	  * Pr&uuml;ft, ob es sich beim angemeldeten Benutzer um einen CONTROLLER
	  * oder einen wibe-Beauftragten handelt.
	  *
	  * @return = Wahrheitswert f&uuml;r CONTROLLER
	  */
	public boolean istAngemeldeterBenutzerContoller() throws BenutzerNichtAngemeldetAusnahme
	{
		if (holenAngemeldeterBenutzer().istWiBeBeauftragter() || holenAngemeldeterBenutzer().istController())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

//***************************************************************************

	/**
	  * Pr&uuml;ft, ob es sich beim angemeldeten Benutzer um einen Katalogautor
	  * oder einen wibe-Beauftragten handelt.
	  *
	  * @return = Wahrheitswert f&uuml;r Katalogautor
	  */
	public boolean istAngemeldeterBenutzerKatalogautor() throws BenutzerNichtAngemeldetAusnahme
	{
		if (holenAngemeldeterBenutzer().istWiBeBeauftragter() || holenAngemeldeterBenutzer().istKatalogautor())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

//***************************************************************************

	/**
	  * Liefert den Wahrheitswert ob das Sicherheitssystem eingeschaltet ist.
	  *
	  * @return = Boolean  ob das Sicherheitssystem eingeschaltet ist.
	  */
	public boolean istSicherheitssystemEingeschaltet()
	{
		return m_istSicherheitssystemEingeschaltet;
	}

//***************************************************************************

	/**
	 * Ersetzt den angemeldeten Benutzer durch den &uuml;bergebenen Benutzer.
	 *
	 * @param benutzer = Benutzer, dessen Daten &uuml;bernommen werden sollen; darf nicht null sein
	 */
	public void aktualisierenBenutzer(BenutzerWO benutzer)
	{
		/*
		@ begin BenutzerverwaltungSteuerung.aktualisierenBenutzer;
		 * überprüfe benutzer auf != null
		 * schreibe Stammdaten in Benutzer in aktuellen Benutzer
		 @ end;
		*/
		Assert.isNotNull(benutzer, this.getClass() + ":aktualisierenBenutzer:benutzer");
		
		// Stores the reference passed in, not a copy, so later changes to that object show up in
		// the logged-in user.
		m_Benutzer = benutzer;
	}

//***************************************************************************
}
