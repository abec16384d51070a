package de.pelberel.kbst.wibe.unterstuetzung;

import de.pelberel.kbst.wibe.IBerechnungen;
import de.pelberel.kbst.wibe.INotizVerwaltung;
import de.pelberel.kbst.wibe.IReporting;
import de.pelberel.kbst.wibe.basis.Einstellungen;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ercp.AbstrakterErweiterungsAuswerter;
import de.pelberel.kbst.wibe.basis.ercp.ERCPUnterstuetzung;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.BerechnungenNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.ReportingNichtVorhandenAusnahme;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.util.Assert;

/*************************************************************************************************
 * Unterstuetzungsklasse fuer fachliche Belange.<p/>
 ************************************************************************************************/

public class FachlicheUnterstuetzung {

	/** Einpunktsbewertung-Flag */
	public final static Integer MONETAER = new Integer(1);

	/** Vektorbewertung-Flag */
	public final static Integer QUALITATIV = new Integer(2);

	// ********************************************************************************************
	// Statics
	// ********************************************************************************************

	/*
	 * Erweiterungspunkt der Notizverwaltungen
	 */
	private static final String NOTIZVERWALTUNGEN = "de.pelberel.kbst.wibe.Notizverwaltungen"; //$NON-NLS-1$

	/*
	 * Erweiterungspunkt des Reportings
	 */
	private static final String REPORTING = "de.pelberel.kbst.wibe.Reporting"; //$NON-NLS-1$

	/*
	 * Erweiterungspunkt der Berechnungen
	 */
	private static final String BERECHNUNGEN = "de.pelberel.kbst.wibe.Berechnungen"; //$NON-NLS-1$

	/*
	 * INotizverwaltung
	 */
	private static INotizVerwaltung m_Notizverwaltung = null;

	/*
	 * IReporting
	 */
	private static IReporting m_Reporting = null;

	/*
	 * IBerechnungen
	 */
	private static IBerechnungen m_Berechnungen = null;

	// ********************************************************************************************
	// Operationenen
	// ********************************************************************************************

	/***********************************************************************************************
	 * Die angegebene Notizverwaltungs-Implementierung wird ggf geladen und intern gehalten.
	 *********************************************************************************************** 
	 */
	private static void ladenNotizverwaltung() {

		// Every contributed extension of the Notizverwaltungen extension point is passed to the
		// evaluator; only the one whose id matches the configured text "Notizverwaltung" is
		// instantiated. If several match, the last one evaluated wins.
		ERCPUnterstuetzung.auswertenErweiterungen(new AbstrakterErweiterungsAuswerter(NOTIZVERWALTUNGEN) {

			public void auswerten(IConfigurationElement element, final Map einschuebe) {

				// ---------------
				// Werte ermitteln
				// ---------------

				String lIk = element.getAttribute("id"); //$NON-NLS-1$
				// The id, name and class attributes must all be present, or the assertion fails
				// for the whole evaluation. Name and class are checked but not used further here.
				Assert.isNotNull(lIk, this.getClass() + ":auswerten:id"); //$NON-NLS-1$
				// je nach Bedarf beachten oder loggen oder nicht
				String lName = element.getAttribute("name"); //$NON-NLS-1$
				Assert.isNotNull(lName, this.getClass() + ":auswerten:name"); //$NON-NLS-1$
				// je nach Bedarf beachten oder loggen oder nicht
				String lKlasse = element.getAttribute("class"); //$NON-NLS-1$
				Assert.isNotNull(lKlasse, this.getClass() + ":auswerten:klasse"); //$NON-NLS-1$

				// ---------------
				// Behandeln
				// ---------------

				try {
					// lIk is asserted non-null above, so calling equals on it cannot fail on null.
					// A null configured text simply matches nothing.
					if (lIk.equals(Einstellungen.holenText("Notizverwaltung"))) {
						// createExecutableExtension instantiates the class given in the "class"
						// attribute. A class not implementing INotizVerwaltung fails the cast with
						// a ClassCastException, which the catch below does not handle.
						m_Notizverwaltung = (INotizVerwaltung) element.createExecutableExtension("class"); //$NON-NLS-1$
					}
				} catch (CoreException ce) {
					// A failed instantiation is only logged, so m_Notizverwaltung stays null and
					// holenNotizverwaltung reports this through its own exception.
					Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ce);
				}

			}

		});

	}

	/***********************************************************************************************
	 * Das angegebene Reporting wird ggf geladen und intern gehalten.
	 *********************************************************************************************** 
	 */
	private static void ladenReporting() {

		// Same scheme as for the Notizverwaltung. Only the extension whose id equals the
		// configured text "Reporting" is instantiated, and a later match overwrites an earlier
		// one.
		ERCPUnterstuetzung.auswertenErweiterungen(new AbstrakterErweiterungsAuswerter(REPORTING) {

			public void auswerten(IConfigurationElement element, final Map einschuebe) {

				// ---------------
				// Werte ermitteln
				// ---------------

				String lIk = element.getAttribute("id"); //$NON-NLS-1$
				Assert.isNotNull(lIk, this.getClass() + ":auswerten:id"); //$NON-NLS-1$
				// je nach Bedarf beachten oder loggen oder nicht
				String lName = element.getAttribute("name"); //$NON-NLS-1$
				Assert.isNotNull(lName, this.getClass() + ":auswerten:name"); //$NON-NLS-1$
				// je nach Bedarf beachten oder loggen oder nicht
				String lKlasse = element.getAttribute("class"); //$NON-NLS-1$
				Assert.isNotNull(lKlasse, this.getClass() + ":auswerten:klasse"); //$NON-NLS-1$

				// ---------------
				// Behandeln
				// ---------------

				try {
					// lIk is non-null after the assertion, so the comparison is null-safe for the
					// configured value.
					if (lIk.equals(Einstellungen.holenText("Reporting"))) {
						m_Reporting = (IReporting) element.createExecutableExtension("class"); //$NON-NLS-1$
					}
				} catch (CoreException ce) {
					// Only logged; m_Reporting stays null and holenReporting throws.
					Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ce);
				}

			}

		});

	}

	/***********************************************************************************************
	 * Das angegebene Berechnungs-Modul wird ggf geladen und intern gehalten.
	 *********************************************************************************************** 
	 */
	private static void ladenBerechnungen() {

		// Same scheme for the Berechnungen extension point. The selection is made by the
		// configured text "Berechnungen".
		ERCPUnterstuetzung.auswertenErweiterungen(new AbstrakterErweiterungsAuswerter(BERECHNUNGEN) {

			public void auswerten(IConfigurationElement element, final Map einschuebe) {

				// ---------------
				// Werte ermitteln
				// ---------------

				String lIk = element.getAttribute("id"); //$NON-NLS-1$
				Assert.isNotNull(lIk, this.getClass() + ":auswerten:id"); //$NON-NLS-1$
				// je nach Bedarf beachten oder loggen oder nicht
				String lName = element.getAttribute("name"); //$NON-NLS-1$
				Assert.isNotNull(lName, this.getClass() + ":auswerten:name"); //$NON-NLS-1$
				// je nach Bedarf beachten oder loggen oder nicht
				String lKlasse = element.getAttribute("class"); //$NON-NLS-1$
				Assert.isNotNull(lKlasse, this.getClass() + ":auswerten:klasse"); //$NON-NLS-1$

				// ---------------
				// Behandeln
				// ---------------

				try {
					// lIk is non-null after the assertion, so the comparison is null-safe for the
					// configured value.
					if (lIk.equals(Einstellungen.holenText("Berechnungen"))) {
						m_Berechnungen = (IBerechnungen) element.createExecutableExtension("class"); //$NON-NLS-1$
					}
				} catch (CoreException ce) {
					// Only logged; m_Berechnungen stays null and holenBerechnungen throws.
					Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ce);
				}

			}

		});

	}

	// ********************************************************************************************
	// Konstruktoren
	// ********************************************************************************************

	/***********************************************************************************************
	 * Unterdrueckt den Standard-Konstruktor <code>FachlicheUnterstuetzung()</code>
	 *********************************************************************************************** 
	 */
	private FachlicheUnterstuetzung() {
		// Standard-Konstruktor unterdruecken
	}

	// ********************************************************************************************
	// Fachlichkeit Operationen
	// ********************************************************************************************

	/***********************************************************************************************
	 * Liefert die Information, ob der mit <code>bewertungstyp</code> gegebene Bewertungstyp einer
	 * Einpunktsbewertung entspricht oder nicht.
	 * <p/>
	 * Vor diesem Aufruf sollte der gegebene Bewertungstyp auf Gueltigkeit (nicht leer etc) geprueft
	 * werden.
	 * 
	 * @param bewertungstyp
	 *            Bezeichner des Bewertungstyps
	 * @return Liefert <code>true</code> genau dann, wenn die angegebene <code>bewertungstyp</code>
	 *         einer Einpunktsbewertung entspricht, ansonsten <code>false</code>
	 * @see FachlicheUnterstuetzung
	 *********************************************************************************************** 
	 */
	public static boolean istMonetaer(Integer bewertungstyp) {

		// Klasse fuer die Fehlermeldung
		Class c = FachlicheUnterstuetzung.class;

		// -------------------
		// Parameter pruefen
		// -------------------

		Assert.isNotNull(bewertungstyp, c + ":istMonetaer:bewertungstyp");

		// ------------------------------
		// Pruefen
		// ------------------------------

		if (MONETAER.intValue() == bewertungstyp.intValue()) {
			// The comparison is on int values, not on references, so any Integer with value 1
			// counts, not only the MONETAER instance. A null argument fails the assertion above.
			return true;
		}

		// Defaultantwort
		return false;

	}

	/***********************************************************************************************
	 * Liefert die Information, ob der mit <code>bewertungstyp</code> gegebene Bewertungstyp einer
	 * Vektorbewertung entspricht oder nicht.
	 * <p/>
	 * Vor diesem Aufruf sollte der gegebene Bewertungstyp auf Gueltigkeit (nicht leer etc) geprueft
	 * werden.
	 * 
	 * @param bewertungstyp
	 *            Bezeichner des Bewertungstyps
	 * @return Liefert <code>true</code> genau dann, wenn die angegebene <code>bewertungstyp</code>
	 *         einer Vektorbewertung entspricht, ansonsten <code>false</code>
	 * @see FachlicheUnterstuetzung
	 *********************************************************************************************** 
	 */
	public static boolean istQualitativ(Integer bewertungstyp) {

		// Klasse fuer die Fehlermeldung
		Class c = FachlicheUnterstuetzung.class;

		// -------------------
		// Parameter pruefen
		// -------------------

		Assert.isNotNull(bewertungstyp, c + ":istQualitativ:bewertungstyp");

		// ------------------------------
		// Pruefen
		// ------------------------------

		if (QUALITATIV.intValue() == bewertungstyp.intValue()) {
			// The comparison is by value, so any Integer with value 2 counts. Values other than 1
			// and 2 are neither monetary nor qualitative.
			return true;
		}

		// Defaultantwort
		return false;

	}

	// ********************************************************************************************
	// Weiterverwendungen
	// ********************************************************************************************

	/***********************************************************************************************
	 * Liefert einen Referenz auf die Notizverwaltung fuer die Implementierung
	 * 
	 * @return Liefert Notizverwaltung
	 * @throws NotizverwaltungNichtVorhandenAusnahme
	 *             Falls keine Notizverwaltung geladen werden kann.
	 * @see INotizVerwaltung
	 *********************************************************************************************** 
	 */
	public static INotizVerwaltung holenNotizverwaltung() throws NotizverwaltungNichtVorhandenAusnahme {

		// Lazy loading without synchronization: concurrent first calls may load and assign twice.
		// If loading fails, it is retried on every call, and every evaluation is run again each
		// time.
		if (m_Notizverwaltung == null) {
			// Initial laden
			ladenNotizverwaltung();
			// Null here means no extension matched the configured id, or instantiation failed.
			if (m_Notizverwaltung == null) {
				// Nicht vorhanden
				throw new NotizverwaltungNichtVorhandenAusnahme();
			}
		}

		// Implementierung
		return m_Notizverwaltung;
	}

	/***********************************************************************************************
	 * Liefert einen Referenz auf das Reporting fuer die Implementierung
	 * 
	 * @return Liefert Reportingschnittstelle
	 * @throws ReportingNichtVorhandenAusnahme
	 *             Falls kein Reporting geladen werden kann.
	 * @see IReporting
	 *********************************************************************************************** 
	 */
	public static IReporting holenReporting() throws ReportingNichtVorhandenAusnahme {

		// Lazy loading without synchronization: concurrent first calls may load and assign twice.
		// If loading fails, it is retried on every call, and every evaluation is run again each
		// time.
		if (m_Reporting == null) {
			// Initial laden
			ladenReporting();
			// Null here means no extension matched the configured id, or instantiation failed.
			if (m_Reporting == null) {
				// Nicht vorhanden
				throw new ReportingNichtVorhandenAusnahme();
			}
		}

		// Implementierung
		return m_Reporting;
	}

	/***********************************************************************************************
	 * Liefert einen Referenz auf das Berechnungs-Modul fuer die Implementierung
	 * 
	 * @return Liefert Berechnungs-Modul
	 * @throws BerechnungenNichtVorhandenAusnahme
	 *             Falls kein Berechnungs-Modul geladen werden kann.
	 * @see IBerechnungen
	 *********************************************************************************************** 
	 */
	public static IBerechnungen holenBerechnungen() throws BerechnungenNichtVorhandenAusnahme {

		// Lazy loading without synchronization: concurrent first calls may load and assign twice.
		// If loading fails, it is retried on every call, and every evaluation is run again each
		// time.
		if (m_Berechnungen == null) {
			// Initial laden
			ladenBerechnungen();
			// Null here means no extension matched the configured id, or instantiation failed.
			if (m_Berechnungen == null) {
				// Nicht vorhanden
				throw new BerechnungenNichtVorhandenAusnahme();
			}
		}

		// Implementierung
		return m_Berechnungen;
	}

}
