package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;

/**
 * Liste von Versionsinfos
 */
public class VersionIOListe
	extends InfoObjektListe
{

	// Definition der Methoden

	public void hinzufuegen(VersionIO version)
	{
	    // Accepts only VersionIO, so the cast in holenVersionInfo cannot fail for entries added
	    // this way.
	    super.anfuegen(version);
	}

	/** liefert eine Versionsinfo der Liste
	 * @param i Der Index des zu liefernden Elements
	 * @return VersionIO das Element an der index-Position
	 */
	public VersionIO holenVersionInfo(int i)
	{
		return (VersionIO) super.holen(i);
	}
}
