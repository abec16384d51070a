package de.pelberel.kbst.wibe.unterstuetzung.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.TexteUnterstuetzung;

/*****************************************************************************
 * Ausnahme, wenn die Notizverwaltung nicht verfuegbar ist
 * <p/>
 *****************************************************************************/

public class NotizverwaltungNichtVorhandenAusnahme extends FachlicheAusnahme {

	/*************************************************************************
	 * Erzeugt eine Ausnahme mit dem Text zum Schluessel
	 * <code>NotizverwaltungNichtVorhanden</code>.
	 *************************************************************************/
	public NotizverwaltungNichtVorhandenAusnahme() {
		// The message text is read when the exception is constructed. A missing text bundle
		// therefore makes constructing it fail with a MissingResourceException.
		super(TexteUnterstuetzung.holenText("NotizverwaltungNichtVorhanden")); //$NON-NLS-1$
	}

}
