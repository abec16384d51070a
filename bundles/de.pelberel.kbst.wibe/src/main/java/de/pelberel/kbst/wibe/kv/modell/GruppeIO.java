package de.pelberel.kbst.wibe.kv.modell;

import java.util.Date;

/** 
 * Diese Klasse ist die Abstraktion von Gruppen in einem Kriterienkatalog.
 */
public class GruppeIO extends ElementIO {
		
	public GruppeIO(
		Integer id,
		Date aenderungszeit,
		Integer bewertungstyp,
		String hauptgruppe,
		String stufe,
		String bezeichnung) {
				
		// All values go to ElementIO, so its null and empty-stage checks apply.
		super(
			id,
			aenderungszeit,
			bewertungstyp,
			hauptgruppe,
			stufe,
			bezeichnung);
	}
}
