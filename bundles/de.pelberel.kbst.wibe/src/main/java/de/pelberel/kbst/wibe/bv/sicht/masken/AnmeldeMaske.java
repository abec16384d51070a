package de.pelberel.kbst.wibe.bv.sicht.masken;

import de.pelberel.kbst.wibe.basis.Einstellungen;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.bv.TexteBV;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Diese Klasse biete eine Maske zur Eingabe von Anmeldedaten des Benutzers. Die Eingabefelder sind mit einem Anmeldename und einem Kennwort besetzt.
 */
public class AnmeldeMaske extends AbstraktMaske
{
	public static final String ID_MASKE = "AnmeldeMaske";
	private Combo m_Datenbanken;
	private TextEingabeFeld m_Anmeldename;
	private TextEingabeFeld m_Kennwort;

	/**
	 * Konstruktor
	 * @param parent
	 * @param editierbar 
	 */
	public AnmeldeMaske(Composite parent, boolean editierbar)
	{
		super(ID_MASKE, parent, editierbar);

		holenLayout().numColumns = 2;

		int breiteTextfelder = 30;
		
		// Auswahlfeld für die Datenbank, nur wenn in den Einstellungen Datenbanken (kommagetrennt) eingetragen sind
		Combo combo7 = null;
		String db = Einstellungen.holenText( "Datenbanken");
		// The combo is only created when the "Datenbanken" setting is non-empty; otherwise
		// m_Datenbanken stays null and holenDatenbank returns an empty string.
		if ( db.length() > 0)
		{
			hinzufuegenBeschriftung( 1, TexteBV.holenText( "AnmeldeMaske.Datenbank"));
			m_Datenbanken = new Combo( this, SWT.DROP_DOWN | SWT.READ_ONLY);
			combo7 = m_Datenbanken;
			combo7.setEnabled( istEditierbar());
			GridData data7 = new GridData();
			data7.horizontalSpan = 1;
			data7.widthHint = berechnenBreite( breiteTextfelder);
			combo7.setLayoutData(data7);
			String ziel;
			// Splits the comma-separated list by hand and skips empty entries, e.g. "a,,b," adds
			// "a" and "b".
			while( db.length() > 0)
			{
				int pos = db.indexOf( ",");
				if ( pos < 0)
				{
					ziel = db;
					db = "";
				}
				else
				{
					// pos++ takes the part before the comma and then moves past it, so the next
					// round starts after the comma.
					ziel = db.substring( 0, pos++);
					db = db.substring( pos);
				}
					
				if ( ziel.length() > 0) combo7.add( ziel);
			}
			// Preselects the first entry; if the setting held only commas the combo is empty and
			// SWT ignores the out-of-range index.
			m_Datenbanken.select( 0);
		}

		hinzufuegenBeschriftung( 1, TexteBV.holenText( "AnmeldeMaske.Anmeldename"));
		m_Anmeldename = hinzufuegenTextfeld( 1, true, breiteTextfelder);

		hinzufuegenBeschriftung( 1, TexteBV.holenText( "AnmeldeMaske.Kennwort"));
		m_Kennwort = hinzufuegenKennwortfeld( 1, true, breiteTextfelder);
	}

	/**
	 * liefert den Namen der aktuell gewählten BV-Datenbank mit angehängtem Punkt oder einen leeren String, wenn keine Datenbanken eingetragen sind
	 * @return String
	 */
	public String holenDatenbank() { return m_Datenbanken == null ? "" : m_Datenbanken.getText() + "."; }

	/**
	 * liefert den Anmeldenamen des Benutzers oder einen leeren String, wenn er nicht vom Benutzer eingegeben wurde.
	 * @return String
	 */
	public String holenAnmeldename()
	{
		return m_Anmeldename.holenText();
	}

	/**
	 * liefert das Kennwort des Benutzers oder einen leeren String, wenn er nicht vom Benutzer eingegeben wurde.
	 * @return String
	 */
	public String holenKennwort()
	{
		return m_Kennwort.holenText();
	}
}
