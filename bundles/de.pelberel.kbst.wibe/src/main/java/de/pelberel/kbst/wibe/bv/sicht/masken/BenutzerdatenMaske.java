package de.pelberel.kbst.wibe.bv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.bv.TexteBV;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.bv.modell.IBenutzerErzeuger;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Diese Klasse dient der Anzeige bzw. Darstellung von Daten eines Benutzers. Die Daten werden in den jeweiligen Eingabefeldern eingetragen und bei Bedarf wieder 
 * ausgelesen. Ebenfalls ist es möglich auf Benutzereingaben zu reagieren.
 */
public class BenutzerdatenMaske extends AbstraktMaske
{
	public static final String ID_MASKE = "BenutzerdatenMaske";
	public static final String ID_ANMELDENAME = "BenutzerdatenMaske.Anmeldename";
	public static final String ID_VORNAME = "BenutzerdatenMaske.Vorname";
	public static final String ID_NACHNAME = "BenutzerdatenMaske.Nachname";
	public static final String ID_KENNWORT = "BenutzerdatenMaske.Kennwort";
	public static final String ID_KENNWORTWDH = "BenutzerdatenMaske.KennwortWiederholung";
	private TextEingabeFeld m_Anmeldename;
	private TextEingabeFeld m_Vorname;
	private TextEingabeFeld m_Nachname;
	private TextEingabeFeld m_Kennwort;
	private TextEingabeFeld m_KennwortWiederholung;
	private Button m_Projektleiter;
	private Button m_Controller;
	private Button m_Katalogautor;
	public String holenKennwortWdh;

	/**
	 * Konstruktor
	 */
	public BenutzerdatenMaske( Composite parent, boolean editierbar)
	{
		super(ID_MASKE, parent, editierbar);

		// Three columns: each label takes one column and each field spans two. The later role
		// checkboxes need an empty cell in the label column to line up.
		holenLayout().numColumns = 3;

		int breiteTextfelder = 30;

		hinzufuegenBeschriftung( 1, TexteBV.holenText( "BenutzerdatenMaske.Anmeldename"));
		m_Anmeldename = hinzufuegenTextfeld( 2, true, breiteTextfelder);
			// Names are limited to 30 characters; the password fields below allow 50.
			m_Anmeldename.setzenMaxAnzahlZeichen( 30);
		// Each field reports changes to this mask under its own ID constant, so the listener can
		// tell which field changed.
		m_Anmeldename.anmeldenBeobachter( this, BenutzerdatenMaske.ID_ANMELDENAME);
		
		hinzufuegenLeerzeile();
		
		hinzufuegenBeschriftung( 1, TexteBV.holenText( "BenutzerdatenMaske.Vorname"));
		m_Vorname = hinzufuegenTextfeld( 2, true, breiteTextfelder);
			m_Vorname.setzenMaxAnzahlZeichen( 30);
		m_Vorname.anmeldenBeobachter( this, BenutzerdatenMaske.ID_VORNAME);
		
		hinzufuegenBeschriftung( 1, TexteBV.holenText( "BenutzerdatenMaske.Nachname"));
		m_Nachname = hinzufuegenTextfeld( 2, true, breiteTextfelder);
			m_Nachname.setzenMaxAnzahlZeichen( 30);
		m_Nachname.anmeldenBeobachter( this, BenutzerdatenMaske.ID_NACHNAME);

		hinzufuegenLeerzeile();
		
		hinzufuegenBeschriftung( 1, TexteBV.holenText( "BenutzerdatenMaske.Kennwort"));
		m_Kennwort = hinzufuegenKennwortfeld( 2, true, breiteTextfelder);
			m_Kennwort.setzenMaxAnzahlZeichen( 50);
		m_Kennwort.anmeldenBeobachter( this, BenutzerdatenMaske.ID_KENNWORT);
		
		hinzufuegenBeschriftung( 1, TexteBV.holenText( "BenutzerdatenMaske.KennwortWiederholung"));
		m_KennwortWiederholung = hinzufuegenKennwortfeld( 2, true, breiteTextfelder);
			m_KennwortWiederholung.setzenMaxAnzahlZeichen( 50);
		m_KennwortWiederholung.anmeldenBeobachter( this, BenutzerdatenMaske.ID_KENNWORTWDH);

		hinzufuegenLeerzeile();

		hinzufuegenBeschriftung( 1, TexteBV.holenText( "BenutzerdatenMaske.Rollen"));		
		m_Projektleiter = hinzufuegenAuswahlfeld( 2, TexteBV.holenText( "BenutzerdatenMaske.Projektleiter"));
		// Fills the label column so that the next checkbox starts under the previous one.
		hinzufuegenLeerfeld( 1);
		m_Controller = hinzufuegenAuswahlfeld( 2, TexteBV.holenText( "BenutzerdatenMaske.Controller"));
		hinzufuegenLeerfeld( 1);
		m_Katalogautor = hinzufuegenAuswahlfeld( 2, TexteBV.holenText( "BenutzerdatenMaske.Katalogautor"));
	}

	// public - Methoden

	/**
	 * setzt die angezeigten Benutzerdaten anhand des übergebenen Benutzerobjektes, wenn dies gefüllt ist. Wenn nicht, werden die Eingabefelder jeweils auf einen leeren String "" gesetzt.
	 * @param benutzer
	 */
	public void setzenBenutzerdatenInMaske( BenutzerWO benutzer)
	{
		// With a user given, the two password fields keep their current content; only the null
		// branch clears them.
		if ( benutzer != null)
		{
			m_Anmeldename.setzenText( benutzer.holenAnmeldename());
			m_Vorname.setzenText( benutzer.holenVorname());
			m_Nachname.setzenText( benutzer.holenNachname());
			m_Projektleiter.setSelection( benutzer.istProjektleiter());
			m_Controller.setSelection( benutzer.istController());
			m_Katalogautor.setSelection( benutzer.istKatalogautor());
		}
		else
		{
			m_Anmeldename.loeschenText();
			m_Vorname.loeschenText();
			m_Nachname.loeschenText();
			m_Kennwort.loeschenText();
			m_KennwortWiederholung.loeschenText();
			m_Projektleiter.setSelection( false);
			m_Controller.setSelection( false);
			m_Katalogautor.setSelection( false);
		}
	}

	/**
	 * überträgt die angezeigten Benutzerdaten in denn übergebenen Benutzererzeuger "IBenutzerErzeuger".
	 * @param benutzer
	 * @return de.pelberel.kbst.wibe.bv.modell.IBenutzerErzeuger
	 */
	public IBenutzerErzeuger setzenBenutzerdatenInErzeuger( IBenutzerErzeuger benutzer)
	{
		// Fills and returns the same object, so a null argument throws a NullPointerException. The
		// password repetition is not transferred, so sindKennwoerterGleich has to be checked
		// before.
		benutzer.setzenAnmeldename( m_Anmeldename.holenText());
		benutzer.setzenVorname( m_Vorname.holenText());
		benutzer.setzenNachname( m_Nachname.holenText());
		benutzer.setzenKennwort( m_Kennwort.holenText());
		benutzer.setzenProjektleiter( new Boolean( m_Projektleiter.getSelection()));
		benutzer.setzenController( new Boolean( m_Controller.getSelection()));
		benutzer.setzenKatalogautor( new Boolean( m_Katalogautor.getSelection()));
		
		return benutzer;
	}

	/**
	 * prüft beim Anlegen eines neuen Benutzers, ob die Eingabefelder für das Kennwort sowie dessen Wiederholung gleich sind. Sind diese nicht gleich wird false zurückgeliefert. Wenn diese gleich sind, wird true zurückgeliefert.
	 * @return boolean
	 */
	public boolean sindKennwoerterGleich()
	{
		// Exact, case-sensitive comparison. Two empty fields count as equal, so
		// sindPflichtfelderGefuellt must be checked as well.
		return m_Kennwort.holenText().equals( m_KennwortWiederholung.holenText());
	}

	/**
	 * überprüft, ob alle Eingabefelder mit Daten gefüllt sind. Ist dies nicht der Fall, wird false zurückgeliefert. Wenn alle Felder gefüllt sind, wird true zurückgeliefert.
	 * @return boolean
	 */
	public boolean sindPflichtfelderGefuellt()
	{
		// Only the text fields are checked, and whitespace counts as content. The role checkboxes
		// may all be unchecked.
		if ( ( m_Anmeldename.holenText().length() > 0) && ( m_Vorname.holenText().length() > 0)
				&& ( m_Nachname.holenText().length() > 0) && ( m_Kennwort.holenText().length() > 0)
				&& ( m_KennwortWiederholung.holenText().length() > 0))
			return true;
		return false;
	}
}
