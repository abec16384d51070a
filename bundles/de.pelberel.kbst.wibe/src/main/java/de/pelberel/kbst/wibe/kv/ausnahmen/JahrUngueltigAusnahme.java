package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Das gewaehlte Jahr darf nicht verwendet werden.
 */
public class JahrUngueltigAusnahme extends FachlicheAusnahme {

	/**
	 * The message is read from the text key and carries no argument.
	 */
	public JahrUngueltigAusnahme(){
		super(TexteKV.holenText("JahrUngueltig"));
	};
}
