/*
 * Turns Persistable property maps into note data: erzeugenNotiz reads NOTIZID and
 * AENDERUNGSZEIT_ALT into a TextnotizWO, and ermittelnText reads TEXT from one part record.
 */
package de.pelberel.kbst.wibe.notizen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.Persistable;
import de.pelberel.kbst.wibe.notizen.modell.TextnotizWO;

import java.util.Date;
import java.util.Map;

class TextnotizErzeuger {
	static TextnotizWO erzeugenNotiz(Persistable p) {
		Map m = p.getProperties();

		// ModellNotizen.holenNotiz overwrites this text with the joined parts.
		TextnotizWO notiz=new TextnotizWO(
				(Integer)m.get("NOTIZID"),
				(Date)m.get("AENDERUNGSZEIT_ALT"),
				"TODO");
		return notiz;
	}

	static String ermittelnText(Persistable p) {
		Map m = p.getProperties();

		return (String) m.get("TEXT");
	}

}
