/*
 * Contract for creating, reading, updating, copying and deleting text notes by integer ID. Only
 * holenNotiz and kopierenNotiz declare NotizNichtVorhandenAusnahme, for an ID with no stored note.
 */
package de.pelberel.kbst.wibe.notizen.modell;

public interface INotizenverwaltungModell {
public TextnotizWO aktualisierenNotiz(TextnotizWO notiz);
	
public TextnotizWO anlegenNotiz(TextnotizWO notiz);
	
public TextnotizWO holenNotiz(Integer id) throws NotizNichtVorhandenAusnahme;

public Integer kopierenNotiz(Integer id) throws NotizNichtVorhandenAusnahme;

public void loeschenNotiz(TextnotizWO notiz);
	
public void zuruecksetzen();

public void gueltigsetzen();

}
