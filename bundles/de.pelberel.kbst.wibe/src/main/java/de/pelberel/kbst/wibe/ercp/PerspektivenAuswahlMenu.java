package de.pelberel.kbst.wibe.ercp;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;
import de.pelberel.kbst.wibe.cr.sicht.ControllingPerspektive;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;

import java.util.ArrayList;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveRegistry;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.internal.WorkbenchPlugin;

/**
 * Klasse fuer das Aufklappmenue fuer die Auswahl ueber die angebotenen
 * Perspektiven.
 * 
 * 
 */
public class PerspektivenAuswahlMenu extends ContributionItem {

	/** aktives Anwendungsfenster des Menueintrags **/
	private IWorkbenchWindow m_Anwendungsfenster;

	/** Menuezuhoerer **/
	private IMenuListener m_MenuZuhoerer;

	/** muessen die Menueeintraege neu aufgebaut werden? **/
	private boolean m_istMarkiert = true;

	/**
	 * Methode erzeugt jeweils einen Menueintrag
	 * 
	 * @param menu
	 *            Menue, das den dynamisch hinzugefuegten Eintrag aufnimmt.
	 * @param index
	 *            gibt an, an welcher Stelle der Eintrag im Menue steht.
	 * @param perspective
	 *            Beschreibung der Perspektive
	 * @param isSelection
	 *            bezeichnet, ob die Perspektive aktiv ist, oder nicht
	 */
	private void createMenuItem(Menu menu, int index,
			final IPerspectiveDescriptor perspective, boolean isSelection) {

		// Only the active perspective gets a radio item, so it shows as checked; all other
		// perspectives are plain push items.
		int style = isSelection ? SWT.RADIO : SWT.PUSH;
		MenuItem item = new MenuItem(menu, style, index);

		item.setText(perspective.getLabel());
		item.setSelection(isSelection);

		// Adaptieren an den SelectionListener
		item.addSelectionListener(new SelectionAdapter() {

			/**
			 * Fuehrt die Aktion des Menueintrags aus.
			 * 
			 * @param selectionEvent
			 *            Ereignis welches das Oeffnen der Perspektive ausloest
			 * @see #run(IPerspectiveDescriptor)
			 */
			public void widgetSelected(SelectionEvent selectionEvent) {

				// This opens the descriptor that was captured when the item was built.
				run(perspective);
			}
		});
	}

	/*
	 * @see org.eclipse.jface.action.ContributionItem
	 * #ContributionItem(java.lang.String)
	 */
	public PerspektivenAuswahlMenu(IWorkbenchWindow window, String id) {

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
				// The flag makes the next fill rebuild the entries, so the radio mark and the
				// role-filtered list reflect the state at display time.
				m_istMarkiert = true;
			}

		};
	}

	/**
	 * Diese Methode oeffnet die uebergebene Perspektive in der aktiven Seite
	 * des aktuellen Anwendungsfensters. Wenn keine aktive Seite existiert, wird
	 * eine neue Seite der Perspektive mit dem Standard-Seiteninput der
	 * Workbench geoeffnet.
	 * 
	 * @param perspektive
	 *            Identifizierung der Perspektive
	 */
	final void run(IPerspectiveDescriptor perspektive) {

		perspektive.getId();

		// aktive Seite des aktiven Anwendungsfensters
		IWorkbenchPage page = m_Anwendungsfenster.getActivePage();

		/*
		 * Fall Seite == null besteht, wenn bislang noch keine Seite <b>geoeffnet
		 * wurde.</b>
		 */
		if (page != null)
			page.setPerspective(perspektive);
		else {

			try {

				IWorkbench workbench = m_Anwendungsfenster.getWorkbench();

				// This requires the internal Workbench class; any other IWorkbench implementation
				// throws a ClassCastException here.
				IAdaptable defaultPageInput = ((Workbench) workbench)
						.getDefaultPageInput();

				/*
				 * Neue Seite wird geoeffnet.
				 */
				m_Anwendungsfenster.openPage(perspektive.getId(),
						defaultPageInput);
			} catch (WorkbenchException e) {
				// A failure to open the page is shown in the window's shell and is not passed on
				// to the caller.
				Fehlermeldung.oeffnen(m_Anwendungsfenster.getShell(), e);
			}

		}
	}

	/**
	 * Ermittelt die ID der Perspektive der aktiven Seite.
	 * 
	 * @return die ID der aktiven Perspektive oder <code>null</code>
	 */
	private String holenAktivePerspektivenID() {

		String activPerspektiveID = null;
		IWorkbenchPage activPage = m_Anwendungsfenster.getActivePage();

		// Without an active page or perspective the result is null, so fill marks no item as
		// selected.
		if (activPage == null)
			return activPerspektiveID;

		if (activPage.getPerspective() == null)
			return activPerspektiveID;

		activPerspektiveID = activPage.getPerspective().getId();

		return activPerspektiveID;
	}

	/**
	 * Liefert die registrierten Perspektiven, die der angemeldete Benutzer
	 * sehen darf. Die Katalogperspektive nur fuer WiBe-Beauftragte und
	 * Katalogautoren, die Controllingperspektive nur fuer WiBe-Beauftragte und
	 * Controller.
	 * 
	 * @return ArrayList mit den Perspektiven
	 * @throws BenutzerNichtAngemeldetAusnahme
	 *             Passiert, falls der Benutzer nicht angemeldet ist.
	 */
	private java.util.ArrayList holenPerspektivenNamen()
			throws BenutzerNichtAngemeldetAusnahme {

		IPerspectiveRegistry perspektivenReg = WorkbenchPlugin.getDefault()
				.getPerspectiveRegistry();

		// Liste, in der das Ergebnis hinterlegt wird.
		java.util.ArrayList aResult = new java.util.ArrayList();

		// Ein Array von IPerspectiveDescriptor objekten besorgen
		org.eclipse.ui.IPerspectiveDescriptor[] perspektiven = perspektivenReg
				.getPerspectives();

		for (int count = 0; count < perspektiven.length; count++) {

			// jedes element der perspektivenliste wird separat bearbeitet
			org.eclipse.ui.IPerspectiveDescriptor perspektive = perspektiven[count];

			// Projektperspektive wird immer hinzugefuegt
			if (ProjektPerspektive.holenId().equals(perspektive.getId())) {
				aResult.add(perspektive);
			} else if (KatalogPerspektive.holenId().equals(perspektive.getId())) {

				// The user information is fetched again on each check. If the user is not logged
				// in, the exception ends the whole list before any item is created.
				if (WiBeFabrik.holenBenutzerInformation()
						.istAngemeldeterBenutzerWiBeBeauftragter()
						|| WiBeFabrik.holenBenutzerInformation()
								.istAngemeldeterBenutzerKatalogautor())
					aResult.add(perspektive);

			} else if (ControllingPerspektive.holenId().equals(
					perspektive.getId())) {
				if (WiBeFabrik.holenBenutzerInformation()
						.istAngemeldeterBenutzerWiBeBeauftragter()
						|| WiBeFabrik.holenBenutzerInformation()
								.istAngemeldeterBenutzerContoller())
					aResult.add(perspektive);
			} else {
				// Any perspective without a role rule is listed for every user.
				aResult.add(perspektive);
			}
		}

		return aResult;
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

		ArrayList perspectiveNamen = null;

		try {

			// When no user is logged in, no item is added, but the flag is still reset below. The
			// menu then stays empty until it is shown again.
			perspectiveNamen = holenPerspektivenNamen();

			IPerspectiveDescriptor descriptor;

			for (int i = 0; i < perspectiveNamen.size(); i++) {

				// Aktuelle Perspektive
				descriptor = (IPerspectiveDescriptor) perspectiveNamen
						.get(i);

				// index++ puts the items in list order after the given position. The active ID may
				// be null, and then no item is marked.
				createMenuItem(menu // Menue des View Menuemanagers
						, index++ // Stelle im Menue
						, descriptor // Beschreibung der
						// Perspektive
						, descriptor.getId().equals(holenAktivePerspektivenID()) // Verweis
						// auf
						// die
						// aktuell
						// markierte
						// Perspektive
				);
			}
		} catch (BenutzerNichtAngemeldetAusnahme ausnahme) {

			Protokollierung.protokollierenFehler(Einschub.holenInstanz(),
					ausnahme);
		}

		// Markierung zuruecksetzen, bis das Menue erneut angezeigt wird.
		m_istMarkiert = false;
	}

	/*
	 * @see org.eclipse.jface.action.ContributionItem#isDirty()
	 */
	public boolean isDirty() {
		// While the flag is set, the manager treats the item as dirty and calls fill again.
		return m_istMarkiert;
	}

	/*
	 * @see org.eclipse.jface.action.ContributionItem#isDynamic()
	 */
	public boolean isDynamic() {
		// Being dynamic makes the manager rebuild this item through fill instead of reusing the
		// old menu items.
		return true;
	}

}
