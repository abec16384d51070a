/*
 * Controller for text notes that implements INotizVerwaltung on top of a model taken from
 * NotizverwaltungModellFabrik at construction. Each successful create, edit, copy or delete sets a
 * flag that istSpeichernNotwendig reports, and gueltigsetzen and zuruecksetzen pass through to the
 * model and clear it. bearbeitenNotiz opens a TextNotizDialog and turns its result into a create,
 * update or delete.
 */
package de.pelberel.kbst.wibe.notizen.steuerung;

import de.pelberel.kbst.wibe.INotizVerwaltung;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.notizen.Einschub;
import de.pelberel.kbst.wibe.notizen.modell.INotizenverwaltungModell;
import de.pelberel.kbst.wibe.notizen.modell.NotizNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.notizen.modell.NotizverwaltungModellFabrik;
import de.pelberel.kbst.wibe.notizen.modell.TextnotizWO;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * TextnotizverwaltungSteuerung.java, Notizverwaltung
 */

public class TextnotizverwaltungSteuerung implements INotizVerwaltung{

	/**
	 * Referenz auf Modell
	 */
	private INotizenverwaltungModell m_Modell = null;

	/**
	 * ob ein Speichern notwendig ist
	 */
	private boolean m_DatenVeraendert = false;

	public TextnotizverwaltungSteuerung () throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme{

		//Modell holen
		m_Modell = NotizverwaltungModellFabrik.holenNotizenverwaltungModell();

	}

	/**
	 * öffnet den Notiz Bearbeitungsdialog
	 *
	 * @param id Notiz ID, wenn <code>null</code>, dann neue Notiz erstellen.
	 * @throws FachlicheAusnahme
	 */
	public Integer bearbeitenNotiz(Shell shell, String name, Integer id) throws FachlicheAusnahme{

		TextnotizWO notiz;
		TextNotizDialog dialog=null;

		// A null id starts a new note with empty text; otherwise the note is loaded, and an
		// unknown id lets the model's exception leave this method.
		if (id == null) {
			notiz = new TextnotizWO("");
		} else {
			notiz = m_Modell.holenNotiz(id);
		}

		dialog = new TextNotizDialog(shell, notiz.holenText(), name);

		if (dialog.open() == Window.OK) {
			// Clearing the text of a note that already has an ID deletes it and returns null, so
			// the caller can drop its reference. The delete check uses the note's own ID, while
			// create versus update is chosen by the id argument.
			if (notiz.holenID() != null
					&& dialog.holenNotiz().length() == 0) {
				m_Modell.loeschenNotiz(notiz);
				id = null;
			} else {
				notiz.setzenText(dialog.holenNotiz());
				if (id == null) {
					notiz = m_Modell.anlegenNotiz(notiz);
				} else {
					notiz = m_Modell.aktualisierenNotiz(notiz);
				}
				id = notiz.holenID();
			}
			// Set after a delete, create or update alike; when the dialog is cancelled, neither
			// the id nor the flag changes.
			m_DatenVeraendert = true;
		}
		return id;
	}

	@Override
	public void loeschenNotiz(Integer id){
		try {
			m_Modell.loeschenNotiz(m_Modell.holenNotiz(id));
			m_DatenVeraendert = true;
		} catch (NotizNichtVorhandenAusnahme e) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
		}
	}

	@Override
	public void gueltigsetzen(){
		m_Modell.gueltigsetzen();
		m_DatenVeraendert = false;
	}

	@Override
	public void zuruecksetzen(){
		m_Modell.zuruecksetzen();
		m_DatenVeraendert = false;
	}

	@Override
	public Integer kopierenNotiz(Integer id) throws NotizNichtVorhandenAusnahme {
		Integer neu = null;
		neu = m_Modell.kopierenNotiz(id);
		// Reached only if the copy did not throw.
		m_DatenVeraendert = true;
		return neu;
	}

	@Override
	public boolean istSpeichernNotwendig(){
		return m_DatenVeraendert;
	}

	@Override
	public Integer anlegenNotiz(String text) {
		TextnotizWO notiz = new TextnotizWO(text);
		notiz = m_Modell.anlegenNotiz(notiz);
		m_DatenVeraendert = true;
		return notiz.holenID();
	}

	@Override
	public String holenNotiztext(Integer notizId) {
		String text;
		try {
			text = m_Modell.holenNotiz(notizId).holenText();
		} catch (NotizNichtVorhandenAusnahme e) {
			// A missing note yields empty text after logging, so callers cannot tell it from a
			// note whose text is empty.
			text = "";
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
		}
		return text;
	}

}
