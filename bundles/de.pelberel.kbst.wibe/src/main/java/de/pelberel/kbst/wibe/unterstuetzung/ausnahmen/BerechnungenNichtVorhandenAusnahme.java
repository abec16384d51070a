package de.pelberel.kbst.wibe.unterstuetzung.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.TexteUnterstuetzung;

/*****************************************************************************
 * Ausnahme, wenn die Berechnungseinheit nicht verfuegbar ist
 * <p/>
 *****************************************************************************/

public class BerechnungenNichtVorhandenAusnahme extends FachlicheAusnahme {

	/*************************************************************************
	 * Erzeugt eine Ausnahme mit dem Text zum Schluessel
	 * <code>BerechnungenNichtVorhanden</code>.
	 *************************************************************************/
	public BerechnungenNichtVorhandenAusnahme() {
		// The message text is read when the exception is constructed. A missing text bundle
		// therefore makes constructing it fail with a MissingResourceException.
		super(TexteUnterstuetzung.holenText("BerechnungenNichtVorhanden")); //$NON-NLS-1$
	}

}
