/*
 * Serves stored analyses through a ZugriffAnalyse data-access object. TechnischeUnterstuetzung
 * supplies new object IDs, and the project information from WiBeFabrik resolves versions, projects
 * and alternatives. Creating an analysis assigns IDs to the analysis and to each element, then
 * attaches each element's version and project. Loading and reformatting re-read the elements from
 * storage. The usage checks walk from a project or version down to its alternatives and ask the
 * data-access object how often each occurs in analyses.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.cr.ausnahmen.AnalyseNichtGefundenAusnahme;
import de.pelberel.kbst.wibe.cr.modell.zugriff.ZugriffAnalyse;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;
import de.pelberel.kbst.wibe.unterstuetzung.TechnischeUnterstuetzung;

import org.eclipse.jface.util.Assert;

/**
 * Paketinterne Klasse zum Zugriff auf das Analysemodell.
 * 
 */
class ModellAnalyse implements IAnalyseModell, IAnalyseInformation
{

	/**
	 * Source of new object IDs, each requested under a table name.
	 */
	private TechnischeUnterstuetzung m_TechnischeUnterstuetzung = null;

	/**
	 * Data-access object that every read, write, delete and usage count in this class goes
	 * through.
	 */
	private ZugriffAnalyse m_zugriff;

	/**
	 * Konstruktor.
	 * 
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * @throws ZugriffVerweigertAusnahme 
	 */
	ModellAnalyse()
			throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
	{
		// The declared driver, connection and access exceptions can only come from these two
		// constructions, so creating the model already depends on them.
		m_TechnischeUnterstuetzung = new TechnischeUnterstuetzung();

		m_zugriff = new ZugriffAnalyse();
	}

	@Override
	public AnalyseWO anlegenAnalyse(AnalyseWO analyse) throws ProjektNichtVorhandenAusnahme, VersionNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
	{
		// A null analysis is rejected here, before any ID is requested.
		Assert.isNotNull(analyse, getClass() + "anlegenAnalyse:analyse");
		// The elements are captured first because the analysis variable is replaced below by the
		// object returned from storage, whose element list is then overwritten.
		AnalyseelementWOListe elemente = analyse.holenElemente();

		// Analyse
		Integer aid = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("ANALYSEN");
		// The same analysis ID also serves as the parent ID of every element inserted below.
		analyse = m_zugriff.anlegenAnalyse(aid, analyse);

		AnalyseelementWOListe elementeNeu = new AnalyseelementWOListe();
		// Analyseelemente
		for (int i = 0; i < elemente.holenAnzahl(); i++)
		{
			Integer eid = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("ANALYSEELEMENTE");
			AnalyseelementWO neu = m_zugriff.anlegenAnalyseElement(eid, aid, elemente.holenAnalyseelement(i));

			// Version und Projekt der Alternative ergänzen
			VersionIO version = WiBeFabrik.holenProjektInformation().holenVersionInfo(neu.holenAlternativeInfo().holenVersionID());
			ProjektIO projekt = WiBeFabrik.holenProjektInformation().holenProjektInfo(version.holenProjektID());
			neu.setzenVersion(version);
			neu.setzenProjekt(projekt);
			elementeNeu.hinzufuegen(neu);
		}
		// For an analysis with three elements, this point is reached after three element IDs,
		// three element inserts and six project-information lookups.
		analyse.setzenElemente(elementeNeu);

		return analyse;
	}

	@Override
	public AnalyseWO holenAnalyse(Integer analyseId) throws AlternativeNichtVorhandenAusnahme, ProjektNichtVorhandenAusnahme, VersionNichtVorhandenAusnahme,
			AnalyseNichtGefundenAusnahme, KatalogNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme
	{
		Assert.isNotNull(analyseId, getClass() + "holenAnalyse:analyseId");
		AnalyseWO analyse = m_zugriff.lesenAnalyse(analyseId);
		// Elements are read in a second query and attached; unlike anlegenAnalyse, no version or
		// project is added here.
		AnalyseelementWOListe elemente = m_zugriff.lesenAnalyseelemente(analyse);
		analyse.setzenElemente(elemente);
		return analyse;
	}

	@Override
	public AnalysenIOListe holenAnalysenInfoListe()
	{
		return m_zugriff.holenAnalysenInfoListe();
	}

	@Override
	public void loeschenAnalyse(AnalyseWO analyse) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme
	{
		// The analysis is deleted before its elements; if that call throws, the element delete is
		// never attempted.
		m_zugriff.loeschenAnalyse(analyse);
		m_zugriff.loeschenAnalyseElemente(analyse);
	}

	@Override
	public void gueltigsetzen()
	{
		m_zugriff.gueltigsetzen();
	}

	@Override
	public void zuruecksetzen()
	{
		m_zugriff.zuruecksetzen();
	}

	@Override
	public AnalyseWO formatierenAnalyse(AnalyseWO analyse) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme, ProjektNichtVorhandenAusnahme,
			VersionNichtVorhandenAusnahme, AlternativeNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme
	{
		// The object returned by the data-access layer replaces the argument, and its elements are
		// re-read so the result matches storage.
		analyse = m_zugriff.formatierenAnalyse(analyse);
		analyse.setzenElemente(m_zugriff.lesenAnalyseelemente(analyse));
		return analyse;
	}

	@Override
	public boolean istAnalysenameVorhanden(String name)
	{
		AnalysenIOListe analysen = m_zugriff.holenAnalysenInfoListe();
		for (int i = 0; i < analysen.holenAnzahl(); i++)
		{
			// Each call reloads the full analysis list. A null name never matches, because equals
			// is called on the stored text.
			if (analysen.holenAnalyseInfo(i).holenText().equals(name))
				return true;
		}
		return false;
	}

	@Override
	public boolean istProjektTeilEinerAnalyse(Integer projektID) throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
	{
		Assert.isNotNull(projektID, this.getClass() + "istProjektTeilEinerAnalyse:projektID");

		// No early exit here: every alternative of every version is counted even after a match.
		// For example, two versions with three alternatives each always cost six count queries.
		boolean inAnalyse = false;
		VersionIOListe versionen = WiBeFabrik.holenProjektInformation().holenVersionInfoListe(projektID);
		for (int v = 0; v < versionen.holenAnzahl(); v++)
		{
			AlternativeIOListe alternativen = WiBeFabrik.holenProjektInformation().holenAlternativenInfoListe(versionen.holenVersionInfo(v).holenID());
			for (int a = 0; a < alternativen.holenAnzahl(); a++)
			{
				if (m_zugriff.holenAnzahlAlternativenInAnalysen(alternativen.holenAlternativeInfo(a).holenID()) > 0)
				{
					inAnalyse = true;
				}
			}
		}
		return inAnalyse;
	}

	@Override
	public boolean istVersionTeilEinerAnalyse(Integer versionID) throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
	{
		Assert.isNotNull(versionID, this.getClass() + "istVersionTeilEinerAnalyse:versionID");
		boolean inAnalyse = false;

		AlternativeIOListe alternativen = WiBeFabrik.holenProjektInformation().holenAlternativenInfoListe(versionID);
		for (int a = 0; a < alternativen.holenAnzahl(); a++)
		{
			if (m_zugriff.holenAnzahlAlternativenInAnalysen(alternativen.holenAlternativeInfo(a).holenID()) > 0)
			{
				inAnalyse = true;
				// Stops at the first used alternative. A version without alternatives yields
				// false.
				break;
			}
		}
		return inAnalyse;
	}

	@Override
	public boolean istAlternativeTeilEinerAnalyse(Integer alternativeID)
	{
		Assert.isNotNull(alternativeID, this.getClass() + "istAlternativeTeilEinerAnalyse:alternativeID");
		// The alternative counts as used when at least one occurrence in any analysis is reported.
		if (m_zugriff.holenAnzahlAlternativenInAnalysen(alternativeID) > 0)
			return true;
		return false;
	}

}
