package de.pelberel.kbst.wibe.ercp;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.ercp.aktionen.ZeigeSichtAktion;

import java.util.HashMap;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.IViewDescriptor;
import org.eclipse.ui.views.IViewRegistry;

/**
 * Klasse fuer das Aufklappmenue fuer die Auswahl ueber die Sichten der
 * aktiven Perspektive.
 * 
 * 
 */
public class SichtenAuswahlMenu extends ContributionItem {

	/** aktives Anwendungsfenster des Menueintrags **/
	private IWorkbenchWindow m_Anwendungsfenster;

	/** Menuezuhoerer **/
	private IMenuListener m_MenuZuhoerer;

	/** muessen die Menueeintraege neu aufgebaut werden? **/
	private boolean m_istMarkiert = true;

	/** bereits erzeugte Aktionen je Sicht-ID **/
	private HashMap m_Aktionen = new HashMap();

	/*
	 * @see org.eclipse.jface.action.ContributionItem
	 * #ContributionItem(java.lang.String)
	 */
	public SichtenAuswahlMenu(IWorkbenchWindow window, String id) {

		// The id passed here identifies this item within its parent menu manager.
		super(id);

		// Anwendungsfenster
		m_Anwendungsfenster = window;

		/*
		 * Der Menuezuhoerer markiert das Menue vor jeder Anzeige als
		 * veraendert, damit die Eintraege neu aufgebaut werden.
		 */
		m_MenuZuhoerer = new IMenuListener() {

			/*
			 * @see org.eclipse.jface.action.IMenuListener
			 * #menuAboutToShow(org.eclipse.jface.action.IMenuManager)
			 */
			public void menuAboutToShow(IMenuManager menuManager) {

				// Menue als veraendert markieren
				menuManager.markDirty();
				// The flag is set alongside markDirty so that isDirty and the next fill both treat
				// the entries as stale.
				m_istMarkiert = true;
			}

		};
	}

	/**
	 * Liefert die Aktion fuer die Sicht; jede Aktion wird nur einmal erzeugt,
	 * da sie sich beim Fenster als Perspektivenzuhoerer anmeldet.
	 * 
	 * @param beschreibung
	 *            Beschreibung der Sicht
	 * @return die Aktion, die die Sicht oeffnet
	 * @throws BenutzerNichtAngemeldetAusnahme
	 *             Passiert, falls der Benutzer nicht angemeldet ist.
	 */
	private ZeigeSichtAktion holenAktion(IViewDescriptor beschreibung)
			throws BenutzerNichtAngemeldetAusnahme {

		// The raw map is keyed by view id. The cast is valid because holenAktion is the only place
		// that puts values, and it always puts a ZeigeSichtAktion.
		ZeigeSichtAktion aktion = (ZeigeSichtAktion) m_Aktionen
				.get(beschreibung.getId());
		if (aktion == null) {
			// If the constructor throws, nothing is cached, so this view is tried again on the
			// next fill.
			aktion = new ZeigeSichtAktion(m_Anwendungsfenster, beschreibung);
			m_Aktionen.put(beschreibung.getId(), aktion);
		}
		return aktion;
	}

	/*
	 * @see
	 * org.eclipse.jface.action.ContributionItem#fill(org.eclipse.swt.widgets
	 * .Menu, int)
	 */
	public void fill(Menu menu, int index) {

		// Zuhoerer an das Menue anhaengen.
		if (getParent() instanceof MenuManager) {
			((MenuManager) getParent()).addMenuListener(m_MenuZuhoerer);
		}

		// Abbruch, wenn die Eintraege nicht neu aufgebaut werden muessen.
		if (!m_istMarkiert)
			return;

		// aktive Seite des aktiven Anwendungsfensters
		IWorkbenchPage seite = m_Anwendungsfenster.getActivePage();

		// With no active page no entries are added, yet the flag is still cleared below, so the
		// menu stays empty until it is shown again.
		if (seite != null) {

			IViewRegistry sichtenReg = PlatformUI.getWorkbench()
					.getViewRegistry();

			// Sicht-Abkuerzungen, die die aktive Perspektive in ihrem Layout
			// angelegt hat
			String[] sichtenIDs = seite.getShowViewShortcuts();

			// The try wraps the whole loop, so one failure stops the remaining entries; those
			// added before it stay in the menu.
			try {

				// index is advanced only for added entries, so the views appear in shortcut order
				// from the given position without gaps.
				for (int i = 0; i < sichtenIDs.length; i++) {

					IViewDescriptor beschreibung = sichtenReg
							.find(sichtenIDs[i]);

					// nicht registrierte Sichten werden uebergangen
					if (beschreibung != null)
						new ActionContributionItem(holenAktion(beschreibung))
								.fill(menu, index++);
				}
			} catch (BenutzerNichtAngemeldetAusnahme ausnahme) {

				// The error is only logged, and the flag below is still cleared.
				Protokollierung.protokollierenFehler(Einschub.holenInstanz(),
						ausnahme);
			}
		}

		// Markierung zuruecksetzen, bis das Menue erneut angezeigt wird.
		m_istMarkiert = false;
	}

	/*
	 * @see org.eclipse.jface.action.ContributionItem#isDirty()
	 */
	public boolean isDirty() {
		// This reports true until fill has rebuilt the entries; the listener sets it again before
		// each showing.
		return m_istMarkiert;
	}

	/*
	 * @see org.eclipse.jface.action.ContributionItem#isDynamic()
	 */
	public boolean isDynamic() {
		// A dynamic item makes the menu manager call fill on each rebuild instead of keeping the
		// first widgets.
		return true;
	}

}
