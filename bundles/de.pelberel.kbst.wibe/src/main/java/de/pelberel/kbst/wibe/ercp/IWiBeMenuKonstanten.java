package de.pelberel.kbst.wibe.ercp;

import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ContributionItemFactory;

/**
 * Konstanten_Klasse in der alle Menueintraege mit ihren IDs hinterlegt sind
 * 
 * 
 */
public interface IWiBeMenuKonstanten {

	/** Menueintrag WiBe **/
	public static final String WIBE = "file"; //$NON-NLS-1$

	/** Teilmenueintrag WiBe->BEARBEITEN **/
	public static final String BEARBEITEN = "edit"; //$NON-NLS-1$

	/** Teilmenueintrag WiBe->Projekt **/
	public static final String PROJEKT = "projekt"; //$NON-NLS-1$

	/** Teilmenueintrag WiBe->Katalog **/
	public static final String KATALOG = "katalog"; //$NON-NLS-1$

	/** Teilmenueintrag WiBe->Controlling **/
	public static final String CONTROLLING = "controlling"; //$NON-NLS-1$

	/** Teilmenueintrag WiBe->BENUTZER **/
	public static final String BENUTZER = "benutzer"; //$NON-NLS-1$

	/** Menueintrag Fenster **/
	public static final String FENSTER = "window"; //$NON-NLS-1$

	/** Menueintrag Hilfe **/
	public static final String HILFE = "help"; //$NON-NLS-1$

	/** Teilmenueintrag WiBe->Neuer Datensatz */
	public static final String NEU = ActionFactory.NEW.getId();

	/** Teilmenueintrag WiBe->Datensatz oeffnen */
	public static final String OEFFNEN = "oeffnen"; //$NON-NLS-1$

	/** Teilmenueintrag WiBe->Datensatz schliessen */
	public static final String SCHLIESSEN = "schliessen"; //$NON-NLS-1$

	/** Teilmenueintrag WiBe->Datensatz loeschen */
	public static final String LOESCHEN = "loeschen"; //$NON-NLS-1$

	/** Teilmenueintrag WiBe->Datensatz speichern */
	public static final String SPEICHERN = ActionFactory.SAVE.getId();

	/** Teilmenueintrag WiBe->Datensatz speichern unter */
	public static final String SPEICHERN_UNTER = ActionFactory.SAVE_AS.getId();

	/** Teilmenueintrag WiBe->Bericht */
	public static final String BERICHT = "bericht"; //$NON-NLS-1$

	/** Teilmenueintrag WiBe->Drucken */
	public static final String DRUCKEN = ActionFactory.PRINT.getId();

	/** Teilmenueintrag WiBe->Import */
	public static final String IMPORT = ActionFactory.IMPORT.getId();

	/** Teilmenueintrag WiBe->Export */
	public static final String EXPORT = ActionFactory.EXPORT.getId();

	/** Teilmenueintrag WiBe->Beenden */
	public static final String BEENDEN = ActionFactory.QUIT.getId();

	/** Bearbeiten->Rueckgaengig */
	public static final String RUECKGAENGIG = ActionFactory.UNDO.getId();

	/** Teilmenueintrag Perspektivenauswahl **/
	public static final String PERSPEKTIVEN = ContributionItemFactory.PERSPECTIVES_SHORTLIST.getId();

	/** Teilmenueintrag Sichtenauswahl **/
	public static final String SICHTEN = ContributionItemFactory.VIEWS_SHORTLIST.getId();
}
