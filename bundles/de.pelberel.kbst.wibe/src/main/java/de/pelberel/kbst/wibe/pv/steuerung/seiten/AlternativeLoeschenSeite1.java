package de.pelberel.kbst.wibe.pv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektAlternativeAuswahlMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Seite des Assistenten "Projektalternative löschen" in der sich der Anwender
 * zu löschende Projektalternative wählen kann.
 * 
 * @see #erzeugenMaske
 * @see #auswertenNachricht
 */
public class AlternativeLoeschenSeite1 extends AbstraktSeite {

	/** Kennung dieser Seite */
	public static final String ID_SEITE = "AlternativeLoeschenSeite1";

	/** Referenz auf die selbst erzeugte Maske */
	private ProjektAlternativeAuswahlMaske m_Maske = null;

	/** Gewähltes Projekt */
	private ProjektIO m_Projekt = null;

	/** Gewählte Version */
	private VersionIO m_Version = null;

	/** Gewählte Alternative */
	private AlternativeIO m_Alternative = null;

	/** Konstruktor */
	public AlternativeLoeschenSeite1() {
		super(ID_SEITE, TextePV
				.holenText("AlternativeLoeschenSeite1.Titel"), TextePV
				.holenText("AlternativeLoeschenSeite1.Beschreibung"));

		// Only a selection from AlternativeAuswahlMaske completes the page; choosing a project or
		// version alone does not.
		setPageComplete(false);
	}

	/**
	 * Legt die Maske an, welche der Nutzer benutzt, um die Projektalternative
	 * auszuwählen die gelöscht werden soll.
	 * 
	 * @see org.eclipse.jface.wizard.WizardPage#createControl(Composite)
	 */
	protected AbstraktMaske erzeugenMaske(Composite parent) {
		// Must exist before the setzen methods are called, because each of them writes straight
		// into this mask.
		m_Maske = new ProjektAlternativeAuswahlMaske(parent, true, 30);
		m_Maske.anmeldenBeobachter(this);

		return m_Maske;
	}

	/**
	 * Setzen der Alternativeninformationen
	 * 
	 * @param liste
	 * Alternativenliste
	 */
	public void setzenAlternativenInfos(AlternativeIOListe liste) {
		m_Maske.setzenAlternativeInfos(liste);
	}

	/**
	 * Setzen der Versionsinformationen
	 * 
	 * @param liste
	 * Versionsliste
	 * 
	 */
	public void setzenVersionenInfos(VersionIOListe liste) {
		m_Maske.setzenVersionInfos(liste);
	}

	/**
	 * Setzen der Projektinformationen
	 * 
	 * @param liste
	 * Projektliste
	 */
	public void setzenProjektInfos(ProjektIOListe liste) {
		m_Maske.setzenProjektInfos(liste);
	}

	/**
	 * Lesen gewählte Alternative
	 * 
	 * @return Alternative
	 */
	public AlternativeIO holenAlternativeInfo() {
		return m_Alternative;
	}

	/**
	 * Lesen gewählte Version
	 * 
	 * @return Version
	 */
	public VersionIO holenVersionInfo() {
		return m_Version;
	}

	/**
	 * Lesen gewählte Projekt
	 * 
	 * @return Projekt
	 */
	public ProjektIO holenProjektInfo() {
		return m_Projekt;
	}

	/**
	 * Verarbeitet die Nachricht dieser Maske.
	 * 
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#auswertenNachricht(int,
	 * String)
	 */
	protected void auswertenNachricht(int nachricht, String erzeugerId)
			throws FachlicheAusnahme {
		switch (nachricht) {
			case EINTRAG_AUSGEWAEHLT:
				// Each selection message first clears any earlier error text.
				setErrorMessage(null);
				// Called on erzeugerId, so a null sender throws a NullPointerException; the other
				// pages compare the other way round.
				if (erzeugerId.equals("ProjektAuswahlMaske")) {
					// Projekt und abhängige Liste setzen
					m_Alternative = null;
					setPageComplete(false);
					m_Projekt = m_Maske.holenProjektInfo();
					Assert.isNotNull(m_Projekt, this.getClass()
							+ ":benachrichtigen:projektInfo");

					// The project is loaded again to find its current version, which is then
					// preselected in the version list.
					ProjektWO projekt = ProjektverwaltungModellFabrik
							.holenProjektInformation().holenProjekt(
									m_Projekt.holenID());

					// Versionen setzen
					VersionWO versionAktuell = projekt
							.holenAktuelleVersion();
					// The version list is filled first, then the alternatives of the current
					// version, so the lists below match the selection above.
					setzenVersionen(projekt.holenID(), versionAktuell
							.holenID());
					// Alternativen setzen
					setzenAlternativen(versionAktuell.holenID(), versionAktuell
							.holenAktuelleAlternative().holenID());
				} else if (erzeugerId.equals("VersionAuswahlMaske")) {
					// Version und abhängige Liste setzen
					m_Alternative = null;
					setPageComplete(false);
					m_Version = m_Maske.holenVersionInfo();
					Assert.isNotNull(m_Version, this.getClass()
							+ ":benachrichtigen:version");
					try {
						// A missing version only shows an error message; the alternatives list
						// then keeps its previous content.
						VersionWO versionAktuell = ProjektverwaltungModellFabrik
								.holenProjektInformation().holenVersion(
										m_Version.holenID());
						setzenAlternativen(m_Version.holenID(), versionAktuell
								.holenAktuelleAlternative().holenID());
					} catch (VersionNichtVorhandenAusnahme e1) {
						Fehlermeldung.oeffnen(getShell(), e1);
					}
				} else if (erzeugerId.equals("AlternativeAuswahlMaske")) {
					// All three selections are read together, so the getters give a consistent set
					// for the final step.
					m_Projekt = m_Maske.holenProjektInfo();
					m_Version = m_Maske.holenVersionInfo();
					m_Alternative = m_Maske.holenAlternativeInfo();
					Assert.isNotNull(m_Alternative, this.getClass()
							+ ":benachrichtigen:alternative");

					// valid
					setPageComplete(true);
				}
				break;
			default:
				break;
		}

	}

	/**
	 * Setzen der Versionen
	 * 
	 * @param projektId
	 * ID des Projekts
	 * @param versionId
	 * ID der aktuellen Version
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 * @throws ZugriffVerweigertAusnahme
	 */
	private void setzenVersionen(Integer projektId, Integer versionId)
			throws DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		VersionIOListe versionen = ProjektverwaltungModellFabrik
				.holenProjektInformation().holenVersionInfoListe(projektId);

		m_Maske.setzenVersionInfos(versionen);

		// Stops at the first match; when no version matches, the list stays without a selection.
		for (int i = 0; i < versionen.holenAnzahl(); i++) {
			if (versionen.holen(i).holenID().equals(versionId)) {
				m_Maske.setzenVersionsAuswahl((VersionIO) versionen.holen(i));
				break;
			}
		}
	}

	/**
	 * Setzen der Alternativen
	 * 
	 * @param versionId
	 * ID der aktuellen Version
	 * @param alternativeId
	 * ID der aktuellen Alternative
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 * @throws ZugriffVerweigertAusnahme
	 */
	private void setzenAlternativen(Integer versionId, Integer alternativeId)
			throws DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		// Only alternatives without a lock are listed, so a locked one cannot be chosen for
		// deletion.
		AlternativeIOListe alternativen = ProjektverwaltungModellFabrik
				.holenProjektInformation().holenAlternativenOhneSperreInfoListe(
						versionId);
		m_Maske.setzenAlternativeInfos(alternativen);
		// No break here, so if an ID appears more than once the last matching entry ends up
		// selected.
		for (int i = 0; i < alternativen.holenAnzahl(); i++) {
			if (alternativen.holen(i).holenID().equals(alternativeId)) {
				m_Maske.setzenAlternativenAuswahl((AlternativeIO) alternativen
						.holen(i));
			}
		}
	}
}
