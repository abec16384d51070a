package de.pelberel.kbst.wibe.unterstuetzung.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.TexteUnterstuetzung;

/*****************************************************************************
 * Ausnahme, wenn das Reporting nicht verfuegbar ist
 * <p/>
 *****************************************************************************/

public class ReportingNichtVorhandenAusnahme extends FachlicheAusnahme {

	/*************************************************************************
	 * Erzeugt eine Ausnahme mit dem Text zum Schluessel
	 * <code>ReportingNichtVorhanden</code>.
	 *************************************************************************/
	public ReportingNichtVorhandenAusnahme() {
		// The message text is read when the exception is constructed. A missing text bundle makes
		// constructing it fail.
		super(TexteUnterstuetzung.holenText("ReportingNichtVorhanden")); //$NON-NLS-1$
	}

}
