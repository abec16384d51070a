package de.pelberel.kbst.wibe.ercp;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.internal.WorkbenchWindow;

/**
 * Klasse fuer die Erzeugung der Menueintraege.
 * 
 * 
 */
public abstract class MenuEintragFabrik {

	/** Menueintrags ID **/
	private final String m_MenueintragID;

	/**
	 * Speichert die ID aller Menueintraege
	 * 
	 * @param idE
	 *            ID des Menueintrags
	 */
	protected MenuEintragFabrik(String idE) {
		// The ID is fixed per instance and is passed on to every menu item this factory creates,
		// via holenId.
		m_MenueintragID = idE;
	}

	/**
	 * Prueft, ob das uebergebene Anwendungsfenster nicht <code>null</code> ist
	 * und erzeugt den Menueintrag.
	 * 
	 * @param window
	 *            Anwendungsfenster des Menueintrages
	 * @return Den erzeugten Menueintrag
	 */
	public abstract IContributionItem erzeugen(IWorkbenchWindow window);

	/**
	 * @return die ID des Menueintrags
	 */
	public String holenId() {
		return m_MenueintragID;
	}

	/** Menueintrag WiBe->Perspektivenauswahl **/
	public static final MenuEintragFabrik PERSPEKTIVEN_AUSWAHL = new MenuEintragFabrik(
			IWiBeMenuKonstanten.PERSPEKTIVEN) {

		/**
		 * {@inheritDoc} Erzeugt den Menueintrag.
		 */
		public IContributionItem erzeugen(IWorkbenchWindow window) {
			// ArgumentPruefung
			Assert.isNotNull(window, getClass()
					+ ":erzeugen:fenster"); //$NON-NLS-1$

			// Only the internal WorkbenchWindow class is accepted; any other IWorkbenchWindow
			// implementation fails here with a ClassCastException.
			WorkbenchWindow fenster = (WorkbenchWindow) window;
			// Untermenue fuer die Perspektiven
			fenster.addSubmenu(2);

			// Each call builds a new item, so repeated calls give separate items that share the
			// same ID.
			IContributionItem result = new PerspektivenAuswahlMenu(window,
					holenId());
			return result;
		}
	};

	/** Menueintrag Sichtenauswahl **/
	public static final MenuEintragFabrik SICHTEN_AUSWAHL = new MenuEintragFabrik(
			IWiBeMenuKonstanten.SPEICHERN) {

		/**
		 * {@inheritDoc} Erzeugt den Menueintrag.
		 */
		public IContributionItem erzeugen(IWorkbenchWindow window) {
			// ArgumentPruefung
			Assert.isNotNull(window, getClass()
					+ ":erzeugen:fenster"); //$NON-NLS-1$

			// The same cast rule applies here: a non-WorkbenchWindow window throws
			// ClassCastException.
			WorkbenchWindow fenster = (WorkbenchWindow) window;
			// Untermenue fuer die Sichten
			fenster.addSubmenu(1);

			IContributionItem result = new SichtenAuswahlMenu(window,
					holenId());
			return result;
		}
	};
}
