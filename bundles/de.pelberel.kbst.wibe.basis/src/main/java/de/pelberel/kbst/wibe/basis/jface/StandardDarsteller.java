package de.pelberel.kbst.wibe.basis.jface;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;

import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;

/**
 * <p>
 * Titel: StandardDarsteller<br>
 * 
 * Beschreibung: Ein StandardDarsteller ist ein ContentViewer, der eine Maske
 * als Control liefert und keine eigene Selektion verwaltet.
 * </p>
 * 
 */

public class StandardDarsteller extends ContentViewer {

	private AbstraktMaske m_Maske;

	/**
	 * Konstruktor der Klasse
	 * 
	 * @param maske darzustellende Maske
	 */
	public StandardDarsteller(final AbstraktMaske maske) {
		super();

		// ContentViewer requires a content provider before input is set. This one does nothing.
		setContentProvider(new DefaultContendProvider());

		setLabelProvider(new LabelProvider());

		// The mask is stored as given; a null mask makes getControl return null.
		m_Maske = maske;
	}

	/**
	 * {@inheritDoc} Liefert die Maske als Control zurück
	 * 
	 * @return Control.
	 */
	public Control getControl() {
		// The viewer's control is the mask passed in; the viewer creates no widgets itself.
		return m_Maske;
	}

	/**
	 * {@inheritDoc} nicht zwingend.
	 */
	public ISelection getSelection() {
		// This viewer has no selection. Callers must handle null.
		return null;
	}

	/**
	 * {@inheritDoc} nicht zwingend.
	 */
	public void refresh() {

	}

	/**
	 * {@inheritDoc} nicht zwingend.
	 */
	public void setSelection(final ISelection selection, final boolean reveal) {

	}

	/**
	 * <p>
	 * Titel: DefaultContendProvider<br>
	 * 
	 * Beschreibung: Ein Standard Datenbereitsteller-Objekt ohne Eigenschaften.
	 * </p>
	 * 
	 */
	public class DefaultContendProvider implements IContentProvider {

		/**
		 * {@inheritDoc} leer
		 */
		public void dispose() {

		}

		/**
		 * {@inheritDoc} leer
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

	}

}
