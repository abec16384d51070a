/*
 * SWT form in a two-column grid for viewing and editing a project's header data: name,
 * description, catalog name, creation date, start and end dates, base year, service life,
 * calculation years, interest rate, a discounting checkbox, project lead, editor, change date and
 * a note button. setzenProjektKopfdaten fills every field from a ProjektWO, or clears them for
 * null. sindPflichtFelderGefuellt checks that the required inputs are non-empty, and
 * setzenProjektKopfdatenInErzeuger copies the current input into an IProjektErzeuger. The note id
 * is shared state: it is loaded with the project, replaced by the note button's handler and
 * written back into the creator.
 */
package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatumUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.JahresZahlUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.DatumEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.FliessZahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.GanzzahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.JahreszahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import java.util.Date;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ProjektkopfdatenMaske extends AbstraktMaske {

	/**
	 * Mask id handed to the superclass and used as the prefix of each key below, so PROJEKTNAME is
	 * "ProjektkopfdatenMaske.Name". The keys are looked up with TextePV.holenText for labels, and
	 * several also serve as observer keys for their fields.
	 */
	public static final String ID_MASKE = "ProjektkopfdatenMaske"; //$NON-NLS-1$

	public final static String PROJEKTNAME = ID_MASKE + ".Name"; //$NON-NLS-1$

	public final static String KATALOGNAME = ID_MASKE + ".Katalogname"; //$NON-NLS-1$	

	public final static String PROJEKTBEZEICHNUNG = ID_MASKE
			+ ".Bezeichnung"; //$NON-NLS-1$

	public final static String PROJEKTSTART = ID_MASKE + ".Projektstart"; //$NON-NLS-1$

	public final static String PROJEKTENDE = ID_MASKE + ".Projektende"; //$NON-NLS-1$

	public final static String BASISJAHR = ID_MASKE + ".Basisjahr"; //$NON-NLS-1$

	public final static String NUTZUNGSDAUER = ID_MASKE + ".Nutzungsdauer"; //$NON-NLS-1$

	public final static String BERECHNUNGSJAHRE = ID_MASKE
			+ ".Berechnungsjahre"; //$NON-NLS-1$

	public final static String ZINSSATZ = ID_MASKE + ".Zinssatz"; //$NON-NLS-1$

	// GUI-Elemente
	private TextEingabeFeld m_KatalogNameWert;

	private Label m_KatalogNameBeschriftung;

	/**
	 * Project name field, disabled at construction and enabled only through
	 * setzenProjektnameAenderbar. Its text is also passed to the note editor.
	 */
	TextEingabeFeld m_NameWert;

	private Label m_NameBeschriftung;

	private TextEingabeFeld m_BezeichnungWert;

	private DatumEingabeFeld m_AnlageDatumWert;

	private DatumEingabeFeld m_ProjektstartText;

	private DatumEingabeFeld m_ProjektendeText;

	private JahreszahlEingabeFeld m_BasisjahrText;

	private GanzzahlEingabeFeld m_AnzahlBerechnungsjahreText;

	private GanzzahlEingabeFeld m_Nutzungsdauer;

	private FliessZahlEingabeFeld m_ZinsatzText;

	private TextEingabeFeld m_ProjektleiterText;

	private TextEingabeFeld m_BearbeiterText;

	private TextEingabeFeld m_KriterienkatalogWert;

	private Button m_AbZinsung;

	Button m_Notiz;

	private DatumEingabeFeld m_Aenderungsdatum;

	private Label m_BeschriftungAenderung;

	/**
	 * Id of the project's note, null when there is none. It is set from the project, replaced by
	 * the note editor's result, cleared for a null project and written into the creator.
	 */
	Integer m_NotizId;

	/**
	 * Constructor
	 */
	public ProjektkopfdatenMaske(Composite pParent, boolean pEditierbar
	,boolean mitNotizschaltflaeche) {
		super(ID_MASKE, pParent, pEditierbar);

		GridLayout layout = holenLayout();
		// Every hinzufuegen call below takes one cell, so each label and its field share a row.
		// hinzufuegenLeerfeld fills the label cell of rows that hold only a checkbox or button.
		layout.numColumns = 2;

		// Modellelemente anlegen und initialisieren
		m_NameBeschriftung = hinzufuegenBeschriftung(1,
				TextePV.holenText(PROJEKTNAME));
		m_NameWert = hinzufuegenTextfeld(1, false, 50);
		m_NameWert.aktivieren(false);
		m_NameWert.setzenMaxAnzahlZeichen(50);

		hinzufuegenBeschriftung(1, TextePV.holenText(PROJEKTBEZEICHNUNG));
		m_BezeichnungWert = hinzufuegenTextfeld(1, false, 50);
		m_BezeichnungWert.setzenMaxAnzahlZeichen(50);

		m_KatalogNameBeschriftung = hinzufuegenBeschriftung(1, TextePV
				.holenText(KATALOGNAME));
		m_KatalogNameWert = hinzufuegenTextfeld(1, false, 50);
		m_KatalogNameWert.aktivieren(false);
		// Catalog name is display-only: both flags are switched off, and its text comes from the
		// project or from setzenKatalogInfo.
		m_KatalogNameWert.setEnabled(false);
		m_KatalogNameWert.setzenMaxAnzahlZeichen(50);

		hinzufuegenBeschriftung(1, TextePV
				.holenText("ProjektkopfdatenMaske.Anlagedatum")); //$NON-NLS-1$
		m_AnlageDatumWert = hinzufuegenDatumfeld(1, false);
		m_AnlageDatumWert.anmeldenBeobachter(this, "ProjektkopfdatenMaske.Anlagedatum"); //$NON-NLS-1$

		hinzufuegenBeschriftung(1, TextePV.holenText(PROJEKTSTART));
		// The second argument is true for exactly the six inputs that sindPflichtFelderGefuellt
		// requires (start, end, base year, service life, calculation years, interest rate).
		m_ProjektstartText = hinzufuegenDatumfeld(1, true);
		m_ProjektstartText.anmeldenBeobachter(this, PROJEKTSTART);

		hinzufuegenBeschriftung(1, TextePV.holenText(PROJEKTENDE));
		m_ProjektendeText = hinzufuegenDatumfeld(1, true);
		m_ProjektendeText.anmeldenBeobachter(this, PROJEKTENDE);

		hinzufuegenBeschriftung(1, TextePV.holenText(BASISJAHR));
		m_BasisjahrText = hinzufuegenJahreszahlfeld(1, true);
		m_BasisjahrText.anmeldenBeobachter(this, BASISJAHR);

		hinzufuegenBeschriftung(1, TextePV.holenText(NUTZUNGSDAUER));
		m_Nutzungsdauer = hinzufuegenGanzzahlfeld(1, true, 2, new Integer(99));
		m_Nutzungsdauer.anmeldenBeobachter(this, NUTZUNGSDAUER);

		hinzufuegenBeschriftung(1, TextePV.holenText(BERECHNUNGSJAHRE));
		m_AnzahlBerechnungsjahreText = hinzufuegenGanzzahlfeld(1, true, 2,
				new Integer(99));
		m_AnzahlBerechnungsjahreText.anmeldenBeobachter(this, BERECHNUNGSJAHRE);

		hinzufuegenBeschriftung(1, TextePV.holenText(ZINSSATZ));
		m_ZinsatzText = hinzufuegenFliesszahlfeld(1, true, 3, 3, false);
		m_ZinsatzText.anmeldenBeobachter(this, ZINSSATZ);
		// Hilfsetikett
		hinzufuegenLeerfeld(1);
		m_AbZinsung = hinzufuegenAuswahlfeld(1, TextePV
				.holenText("ProjektkopfdatenMaske.Abzinsung")); //$NON-NLS-1$

		hinzufuegenBeschriftung(1, TextePV
				.holenText("ProjektkopfdatenMaske.Projektleiter")); //$NON-NLS-1$
		m_ProjektleiterText = hinzufuegenTextfeld(1, false, 20);
		m_ProjektleiterText.setzenMaxAnzahlZeichen(30);

		hinzufuegenBeschriftung(1, TextePV
				.holenText("ProjektkopfdatenMaske.Bearbeiter")); //$NON-NLS-1$
		m_BearbeiterText = hinzufuegenTextfeld(1, false, 20);
		m_BearbeiterText.setzenMaxAnzahlZeichen(30);

		m_BeschriftungAenderung = hinzufuegenBeschriftung(1, TextePV
				.holenText("ProjektkopfdatenMaske.Aenderungsdatum")); //$NON-NLS-1$		
		m_Aenderungsdatum = hinzufuegenDatumfeld(1, false);
		// Change date is display-only, disabled in the same two ways as the catalog name.
		m_Aenderungsdatum.setEnabled(false);
		m_Aenderungsdatum.aktivieren(false);

		hinzufuegenLeerfeld(1);
		m_Notiz = hinzufuegenSchaltflaeche(1, TextePV
				.holenText("ProjektkopfdatenMaske.BearbeitenNotiz")); //$NON-NLS-1$
		m_Notiz.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Opens the note editor for the current name and existing note id; the returned id
				// replaces m_NotizId so a newly created note reaches
				// setzenProjektKopfdatenInErzeuger.
				try {
					m_NotizId = FachlicheUnterstuetzung.holenNotizverwaltung()
							.bearbeitenNotiz(getShell(), m_NameWert.holenText(),
									m_NotizId);
				} catch (NotizverwaltungNichtVorhandenAusnahme e1) {
					// With no note management the error is logged and the button disabled so it
					// cannot be pressed again; other domain errors are only logged and leave
					// m_NotizId unchanged.
					Protokollierung.protokollierenFehler(Einschub.holenInstanz(),e1);
					// Schaltflaeche nicht aktivieren			
					m_Notiz.setEnabled(false);
				} catch (FachlicheAusnahme e1) {
					Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e1);					
				}
			}
		});
		
		// Visibility follows the constructor flag, while the enabled state below depends on note
		// management being present; the two are independent.
		m_Notiz.setVisible(mitNotizschaltflaeche);

		try {
			// Called only to probe whether note management exists; the returned object is
			// discarded.
			FachlicheUnterstuetzung.holenNotizverwaltung();
		} catch (NotizverwaltungNichtVorhandenAusnahme e) {
			// Schaltflaeche nicht aktivieren
			m_Notiz.setEnabled(false);
		}
	}

	/**
	 * Switches both flags that the constructor turned off for the name field.
	 */
	public void setzenProjektnameAenderbar(boolean wert) {
		m_NameWert.setEnabled(wert);
		m_NameWert.aktivieren(wert);
	}

	public void setzenProjektname(String pNamen) {
		m_NameWert.setzenText(pNamen);
	}

	/**
	 * A null project clears every field, unticks discounting and clears the note id.
	 */
	public void setzenProjektKopfdaten(ProjektWO pProjekt) {
		// For a non-null project, the catalog info must not be null, because its name is read
		// directly from it.
		if (pProjekt != null) {
			m_NotizId = pProjekt.holenNotizId();
			m_KatalogNameWert.setzenText(pProjekt.holenKriterienkatalogInfo()
					.holenName());
			m_ProjektstartText.setzenDatum(pProjekt.holenProjektstart());
			m_ProjektendeText.setzenDatum(pProjekt.holenProjektende());
			m_BasisjahrText.setzenZahl(pProjekt.holenBasisjahr());
			m_AnzahlBerechnungsjahreText.setzenZahl(pProjekt
					.holenBerechnungsjahre());
			m_ZinsatzText.setzenZahl(pProjekt.holenZinssatz());
			m_ProjektleiterText.setzenText(pProjekt.holenProjektleiter());
			m_BearbeiterText.setzenText(pProjekt.holenBearbeiter());
			m_AnlageDatumWert.setzenDatum(pProjekt.holenAnlagedatum());
			m_NameWert.setzenText(pProjekt.holenName());
			m_BezeichnungWert.setzenText(pProjekt.holenBezeichnung());
			m_Nutzungsdauer.setzenZahl(pProjekt.holenNutzungsdauer());
			m_AbZinsung.setSelection(pProjekt.istAbzinsung());
			m_Aenderungsdatum.setzenDatum(pProjekt.holenAenderungszeit());
		} else {
			m_KatalogNameWert.loeschenText();
			m_ProjektstartText.loeschenText();
			m_ProjektendeText.loeschenText();
			m_BasisjahrText.loeschenText();
			m_AnzahlBerechnungsjahreText.loeschenText();
			m_ZinsatzText.loeschenText();
			m_ProjektleiterText.loeschenText();
			m_BearbeiterText.loeschenText();
			m_AnlageDatumWert.loeschenText();
			m_NameWert.loeschenText();
			m_BezeichnungWert.loeschenText();
			m_Nutzungsdauer.loeschenText();
			m_Aenderungsdatum.loeschenText();
			m_AbZinsung.setSelection(false);
			m_NotizId = null;
		}
	}

	/**
	 * Checks only that the six fields are non-empty, and returns false as soon as one is blank.
	 * Parsing happens later: setzenProjektKopfdatenInErzeuger can still throw for a filled but
	 * invalid date or year.
	 */
	public boolean sindPflichtFelderGefuellt() {
		if (m_ProjektstartText.holenText().length() > 0
				&& m_ProjektendeText.holenText().length() > 0
				&& m_BasisjahrText.holenText().length() > 0
				&& m_Nutzungsdauer.holenText().length() > 0
				&& m_AnzahlBerechnungsjahreText.holenText().length() > 0
				&& m_ZinsatzText.holenText().length() > 0) {
			return true;
		}
		return false;
	}
/** Eingabefelder in den Erzeuger schreiben */
	public void setzenProjektKopfdatenInErzeuger(IProjektErzeuger pErzeuger)
			throws DatumUngueltigAusnahme, JahresZahlUngueltigAusnahme {

		// Setters run in sequence with no rollback. If the base year is invalid, name, discounting
		// and creation date are already set on the creator when JahresZahlUngueltigAusnahme is
		// thrown, and the later values are not.
		pErzeuger.setzenName(m_NameWert.holenText());

		pErzeuger.setzenAbzinsung(new Boolean(m_AbZinsung.getSelection()));

		pErzeuger.setzenAnlagedatum(m_AnlageDatumWert.holenDatum());

		pErzeuger.setzenBasisjahr(m_BasisjahrText.holenJahreszahl());

		pErzeuger.setzenBearbeiter(m_BearbeiterText.holenText());

		pErzeuger.setzenBezeichnung(m_BezeichnungWert.holenText());

		pErzeuger.setzenBerechnungsjahre(m_AnzahlBerechnungsjahreText
				.holenZahl());

		pErzeuger.setzenNutzungsdauer(m_Nutzungsdauer.holenZahl());

		pErzeuger.setzenProjektende(m_ProjektendeText.holenDatum());

		pErzeuger.setzenProjektleiter(m_ProjektleiterText.holenText());

		pErzeuger.setzenProjektstart(m_ProjektstartText.holenDatum());

		pErzeuger.setzenZinssatz(m_ZinsatzText.holenZahl());

		// May pass null when the project has no note.
		pErzeuger.setzenNotizId(m_NotizId);

	}

	public void setzenAnlagedatum(Date pAnlageDatum) {
		// A null date fails the assertion with the class name followed by
		// "setzenAnlagedatum:datum" as message.
		Assert.isNotNull(pAnlageDatum, getClass() + "setzenAnlagedatum:" //$NON-NLS-1$
				+ "datum");

		m_AnlageDatumWert.setzenDatum(pAnlageDatum);
	}

	/**
	 * Name des Katalogs übernehmen
	 */
	public void setzenKatalogInfo(KatalogIO pKatalog) {
		// A null catalog empties the field instead of failing.
		m_KatalogNameWert.setzenText(pKatalog != null ? pKatalog.holenName()
				: ""); //$NON-NLS-1$
	}
}
