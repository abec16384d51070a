package de.pelberel.kbst.wibe.ercp;

/**
 * Konstanten_Klasse in der alle Perspektiven und ihre IDs hinterlegt sind
 * 
 * 
 */
public interface IWiBePerspektivenID {

	/** Projektperspektive **/
	public static final String PROJEKTPERSPEKTIVE = "de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive"; //$NON-NLS-1$

	/** Katalogperspektive **/
	public static final String KATALOGPERSPKETIVE = "de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive"; //$NON-NLS-1$

	/** Standardperspektive **/
	public static final String STANDARD = "Standard"; //$NON-NLS-1$
}
