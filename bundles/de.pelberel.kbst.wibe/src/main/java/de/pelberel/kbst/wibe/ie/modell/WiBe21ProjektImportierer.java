/*
 * Imports a project from a WiBe 2.1 source database into the current project model. Rows are read
 * through ZugriffWiBe21 and used to fill the project, version and alternative creators, and every
 * object is persisted through IProjektModell. The project is first created with a placeholder
 * version and alternative, both named "Dummy". Then each source version and its alternatives are
 * created, and whichever object the source marks as current replaces the one held before, which is
 * then deleted. The fields m_Startjahr, m_Berechnungsjahre and m_Katalogkriterien are filled early
 * in importieren and read later while ratings are imported, so that order must be kept.
 */
package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jdbc.JDBCException;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.ie.ausnahmen.BewertungenNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.KopfdatenNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.KriteriumMehrfachVorhandenAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.WiBe21ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.ie.modell.zugriff.SqlKonstanten;
import de.pelberel.kbst.wibe.ie.modell.zugriff.ZugriffWiBe21;
import de.pelberel.kbst.wibe.kv.IKatalogInformation;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.IAlternativeErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IProjektModell;
import de.pelberel.kbst.wibe.pv.modell.IVersionErzeuger;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWOListe;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.QualitativeBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.QualitativesProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/**
 * Holds per-import state in its fields, so one instance should run one importieren call at a time.
 */
public class WiBe21ProjektImportierer implements IWiBe21ProjektImportierer, SqlKonstanten
{
	/**
	 * Database access to the source; setzenDatenbank replaces its connection.
	 */
	private ZugriffWiBe21 m_Zugriff;
	private IKatalogInformation m_KatalogInfo;
	private IProjektErzeuger m_ProjektErzeuger;
	private IVersionErzeuger m_VersionErzeuger;
	private IAlternativeErzeuger m_AlternativeErzeuger;
	/**
	 * Criteria of the target catalogue, set by importieren and searched by lesenProjektkriterien.
	 */
	private KriteriumWOListe m_Katalogkriterien;
	/**
	 * One year before the project start year, so that source year offsets starting at 1 land on
	 * the start year itself.
	 */
	private int m_Startjahr;
	/**
	 * Number of calculation years from the source, or 0 when the source has none; it caps the
	 * monetary rows read and sets how many empty yearly ratings are created.
	 */
	private int m_Berechnungsjahre;

	/**
	 * Cuts the text to at most laenge characters and passes null through; for example
	 * begrenzen("abcdef", 3) gives "abc".
	 */
	private String begrenzen(String text, int laenge)
	{
		if(text != null && text.length() > laenge)
			text = text.substring(0, laenge);
		return text;
	}
	
	/**
	 * Returns the text after the last '(' up to the last ')' that follows it; for example "Kosten
	 * (1.2.3)" gives "1.2.3". With no '(' the whole string is kept for the second step. With no
	 * ')' after the cut, substring throws, and the text already cut after '(' is returned, so
	 * "a(b" gives "b".
	 */
	private String extrahierenName(String bezeichnung)
	{
		String name = bezeichnung;

		try
		{
			name = name.substring(name.lastIndexOf('(') + 1);
			name = name.substring(0, name.lastIndexOf(')'));
		} catch(IndexOutOfBoundsException e) {}
		return name;
	}
	
	/**
	 * Copies the source header row and the calculation years into the project creator, and also
	 * sets m_Startjahr and m_Berechnungsjahre. It throws KopfdatenNichtVorhandenAusnahme when no
	 * header row exists and BewertungenNichtVorhandenAusnahme when no calculation-year row exists.
	 */
	private void setzenKopfdaten(String projektname) 
			throws KopfdatenNichtVorhandenAusnahme, BewertungenNichtVorhandenAusnahme
	{
		Map props = m_Zugriff.lesenKopfdaten(projektname);
		if(props == null)
			throw new KopfdatenNichtVorhandenAusnahme(projektname);

		Object wert;
		wert = props.get("sProjektID");
		wert = props.get("sKurzIdent");
		wert = props.get("sProjektName");
		m_ProjektErzeuger.setzenBezeichnung(begrenzen((String)wert, 50));
		wert = props.get("dAnlagedatum"); 
		m_ProjektErzeuger.setzenAnlagedatum((Date)wert);
		wert = props.get("dProjektstart");
		Date startdatum = (Date)wert;
		Calendar calender = new GregorianCalendar();
		calender.setTime(startdatum);
		// For example, a project starting in 2010 gives m_Startjahr 2009.
		m_Startjahr = calender.get(Calendar.YEAR) - 1;
		m_ProjektErzeuger.setzenProjektstart(startdatum);
		wert = props.get("dProjektende");
		Date endedatum = (Date)wert;
		m_ProjektErzeuger.setzenProjektende(endedatum);
		wert = props.get("nBasisjahr");
		m_ProjektErzeuger.setzenBasisjahr(new Integer(((BigDecimal)wert).intValue()));
		// The useful life is not read from the source and is always set to 0.
		m_ProjektErzeuger.setzenNutzungsdauer(new Integer(0));
		wert = props.get("fZinssatz");
		m_ProjektErzeuger.setzenZinssatz((BigDecimal)wert);
		wert = props.get("fAufzinsung");
		wert = props.get("bErstesJahr");
		// Discounting is the negation of the source flag, so bErstesJahr true gives Abzinsung
		// false.
		m_ProjektErzeuger.setzenAbzinsung(new Boolean(!((Boolean)wert).booleanValue()));
		wert = props.get("sProjektleiter");
		m_ProjektErzeuger.setzenProjektleiter(begrenzen((String)wert, 30));
		wert = props.get("sBearbeiter");
		m_ProjektErzeuger.setzenBearbeiter(begrenzen((String)wert, 30));
		wert = props.get("sWahrung");
		
		// If the row exists but nBerechnungsjahre is null, the year count becomes 0, and no
		// monetary ratings are later read or created.
		props = m_Zugriff.lesenBerechnungsjahre(projektname);
		if(props == null)
			throw new BewertungenNichtVorhandenAusnahme(projektname);
		wert = props.get("nBerechnungsjahre");
		m_Berechnungsjahre = (wert == null) ? 0 : ((BigDecimal)wert).intValue();
		m_ProjektErzeuger.setzenBerechnungsjahre(new Integer(m_Berechnungsjahre));
	}
	
	/**
	 * Turns each property row of the source project into a project attribute, with the name cut to
	 * 30 characters and the value to 255, and hands the full list to the project creator.
	 */
	private void setzenAttribute(String projektname)
	{
		Object wert;
		ProjektattributWOListe attribute = new ProjektattributWOListe();
		List eigenschaften = m_Zugriff.lesenEigenschaften(projektname);
		for(int e = 0; e < eigenschaften.size(); e++)
		{
			Map props = ((Persistable)eigenschaften.get(e)).getProperties();
			wert = props.get("sProjektID"); 
			wert = props.get("sPropName");
			ProjektattributWO attribut = new ProjektattributWO(begrenzen((String)wert, 30));
			wert = props.get("sWert");
			attribut.setzenWert(begrenzen((String)wert, 255));
			attribute.hinzufuegen(attribut);
		}
		m_ProjektErzeuger.setzenProjektattribute(attribute);
	}
	
	/**
	 * For each source criterion row of the given version and alternative, searches every catalogue
	 * criterion for one whose name in parentheses equals the row's short name. Monetary or
	 * qualitative type comes from the matching catalogue criterion. Exactly one match is required:
	 * a second match throws KriteriumMehrfachVorhandenAusnahme and no match throws
	 * KriteriumNichtVorhandenAusnahme.
	 */
	private ProjektkriteriumWOListe lesenProjektkriterien(String projektname, 
			BigDecimal versionsnr, 
			BigDecimal alternativennr)
		throws KriteriumMehrfachVorhandenAusnahme, KriteriumNichtVorhandenAusnahme
	{
		ProjektkriteriumWOListe projektkriterien = new ProjektkriteriumWOListe();

		Object wert;
		List kriterien = m_Zugriff.lesenKriterien(projektname, versionsnr, alternativennr);
		for(int k = 0; k < kriterien.size(); k++)
		{
			Map props = ((Persistable)kriterien.get(k)).getProperties();
			wert = props.get("sProjektID"); 
			wert = props.get("nVersion");
			wert = props.get("nAlternative");
			wert = props.get("sKurzName");
			String kurzbezeichnung = begrenzen((String)wert, 255);
			ProjektkriteriumWO projektkriterium = null;
			for(int i = 0; i < m_Katalogkriterien.holenAnzahl(); i++)
			{
				KriteriumWO katalogkriterium = m_Katalogkriterien.holenKriterium(i);
				String name = extrahierenName(katalogkriterium.holenBezeichnung());
				if(kurzbezeichnung.equals(name))
				{
					// The loop does not stop at the first match, so that a duplicate in the
					// catalogue is detected rather than silently ignored.
					if(projektkriterium != null)
					{
						throw new KriteriumMehrfachVorhandenAusnahme(kurzbezeichnung);
					}

					if(katalogkriterium.istMonetaer())
					{
						projektkriterium = new MonetaeresProjektkriteriumWO(
								m_KatalogInfo.holenKriterienInfo(katalogkriterium.holenID()), 
								((MonetaeresKriteriumWO)katalogkriterium).istKosten());
					} else
					{
						projektkriterium = new QualitativesProjektkriteriumWO(
								m_KatalogInfo.holenKriterienInfo(katalogkriterium.holenID()));
					}
				}
			}

			if(projektkriterium == null)
			{
				throw new KriteriumNichtVorhandenAusnahme(kurzbezeichnung);
			}

			projektkriterien.hinzufuegen(projektkriterium);
		}
		
		return projektkriterien;
	}

	/**
	 * Opens the source access and takes the catalogue information and the three creators from
	 * WiBeFabrik; those creators are reused across imports.
	 */
	WiBe21ProjektImportierer()
		throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme
	{
		m_Zugriff = new ZugriffWiBe21();
		m_KatalogInfo = WiBeFabrik.holenKatalogInformation();
		m_ProjektErzeuger = WiBeFabrik.holenProjektErzeuger();
		m_VersionErzeuger = WiBeFabrik.holenVersionsErzeuger();
		m_AlternativeErzeuger = WiBeFabrik.holenAlternativeErzeuger();
	}
	
	/**
	 * Points the access at another database, closes the current connection and opens a new one.
	 * Errors while closing, for example when nothing was open, are ignored, while errors while
	 * opening reach the caller.
	 */
	public void setzenDatenbank(String datenbank) throws JDBCException
	{
		m_Zugriff.setzenDatenbank(datenbank);
		try
		{
			m_Zugriff.closeJDBCConnection();
		} catch(JDBCException e) {}
		m_Zugriff.getJDBCConnection();
	}
	
	/**
	 * Lists the source projects. Each id is the row's position (0, 1, 2 ...), not a source key,
	 * the name is sKurzIdent cut to 30 characters, and the designation is sProjektID cut to 50. A
	 * project without a header row aborts the whole listing.
	 */
	public ProjektIOListe holenProjektInfos() throws FachlicheAusnahme
	{
		ProjektIOListe projekte = new ProjektIOListe();
		List liste = m_Zugriff.lesenProjekte();
		for(int i = 0; i < liste.size(); i++)
		{
			Persistable p = (Persistable)liste.get(i);
			Map props = p.getProperties();
			Integer id = new Integer(i);
			String name = "";
			String bezeichnung = (String)props.get("sProjektID");
			Date aenderungszeit = (Timestamp)props.get("dGespeichertAm");
			props = m_Zugriff.lesenKopfdaten(bezeichnung);
			if(props == null)
			{
				throw new KopfdatenNichtVorhandenAusnahme(bezeichnung);
			}
			name = (String)props.get("sKurzIdent");
			
			projekte.hinzufuegen(new ProjektIO(id, aenderungszeit, 
					begrenzen(name, 30), 
					begrenzen(bezeichnung, 50)));
		}

		return projekte;
	}
	
	/**
	 * Builds and persists a new project named projektnameNeu from source project projektnameAlt,
	 * including versions, alternatives, criterion selections and their ratings, and returns the
	 * project after its last update.
	 */
	public ProjektWO importieren(String projektnameAlt, String projektnameNeu) 
		throws FachlicheAusnahme
	{
		IProjektModell projektModell = WiBeFabrik.holenProjektModell();
		
		Object wert;
		m_ProjektErzeuger.setzenName(projektnameNeu);
		
		Map props = m_Zugriff.lesenProjekt(projektnameAlt);
		if(props == null)
		{
			throw new WiBe21ProjektNichtVorhandenAusnahme(projektnameAlt);
		}
		
		wert = props.get("sProjektID");
		wert = props.get("sPhysicalName");
		wert = props.get("sKatName");
		// The catalogue name is looked up from sKatName and cut to 50 characters before the
		// catalogue is fetched; its criteria are kept for matching criteria later.
		String katalogname = m_Zugriff.lesenKatalogname((String)wert);
		KatalogWO katalog = WiBeFabrik.holenKatalogInformation().holenKatalog(
				begrenzen(katalogname, 50));
		m_Katalogkriterien = katalog.holenAlleKriterien();
		m_ProjektErzeuger.setzenKriterienkatalog(new KatalogIO(katalog.holenID(), 
				katalog.holenAenderungszeit(), katalog.holenName(), katalog.holenBezeichnung()));
		
		wert = props.get("nProjektStatus");
		wert = props.get("nVersion");
		BigDecimal aktuelleVersionNummer = (BigDecimal)wert;
		wert = props.get("dGespeichertAm");

		// Must run before the version loop, because the rating years and the year cap depend on
		// the fields it sets.
		setzenKopfdaten(projektnameAlt);
		setzenAttribute(projektnameAlt);
		
		// Placeholder alternative and version with number 0, needed so the project can be created
		// with a current version; they are replaced once the current source version and
		// alternative are found.
		m_AlternativeErzeuger.setzenNummer(new Integer(0));
		m_AlternativeErzeuger.setzenName("Dummy");
		m_VersionErzeuger.setzenNummer(new Integer(0));
		m_VersionErzeuger.setzenName("Dummy");
		m_VersionErzeuger.setzenAktuelleAlternative(m_AlternativeErzeuger.erzeugenAlternative());
		m_ProjektErzeuger.setzenAktuelleVersion(m_VersionErzeuger.erzeugenVersion());
		
		ProjektWO projekt = m_ProjektErzeuger.erzeugenProjekt();
		projekt = projektModell.anlegenProjekt(projekt);
		
		// From here on, every created version belongs to the persisted project.
		m_VersionErzeuger.setzenProjekt(projekt);
		
		List versionen = m_Zugriff.lesenVersionen(projektnameAlt);
		for(int v = 0; v < versionen.size(); v++)
		{
			props = ((Persistable)versionen.get(v)).getProperties();
			wert = props.get("sProjektID");
			wert = props.get("nVersion");
			BigDecimal versionsNr = (BigDecimal)wert;
			m_VersionErzeuger.setzenNummer(new Integer(versionsNr.intValue()));
			wert = props.get("sBezeichnung");
			m_VersionErzeuger.setzenName(begrenzen((String)wert, 30));
			wert = props.get("bGesperrt");
			m_VersionErzeuger.setzenSperre((Boolean)wert);
			wert = props.get("nAlternative");
			BigDecimal aktuelleAlternative = (BigDecimal)wert;
			wert = props.get("nBerechnungsjahr");
			BigDecimal berechnungsjahr = (BigDecimal)wert;
			
			// After the version is stored, the alternative creator is bound to it, so the
			// alternatives below belong to this version.
			VersionWO version = m_VersionErzeuger.erzeugenVersion();
			version = projektModell.anlegenVersion(projekt, version);
			m_AlternativeErzeuger.setzenVersion(version);
			
			List alternativen = m_Zugriff.lesenAlternativen(projektnameAlt, versionsNr);
			for(int a = 0; a < alternativen.size(); a++)
			{
				props = ((Persistable)alternativen.get(a)).getProperties();
				wert = props.get("sProjektID");
				wert = props.get("nVersion");
				wert = props.get("nAlternative");
				BigDecimal alternativenNr = (BigDecimal)wert;
				m_AlternativeErzeuger.setzenNummer(new Integer(alternativenNr.intValue()));
				wert = props.get("sBezeichnung");
				m_AlternativeErzeuger.setzenName(begrenzen((String)wert, 30));
				wert = props.get("bGesperrt");
				m_AlternativeErzeuger.setzenSperre((Boolean)wert);
				
				wert = props.get("fZinssatz");
				wert = props.get("fAufzinsung");
				wert = props.get("WiBeKN");
				wert = props.get("WiBeKNHW");		
				wert = props.get("WiBeKNNH"); 
				wert = props.get("WiBeKNWC");
				wert = props.get("WiBeQ1");
				wert = props.get("WiBeQ2");
				wert = props.get("WiBeQ3");
				wert = props.get("WiBeQ4");
				wert = props.get("WiBeQ5");
				wert = props.get("WiBeQ6");
				wert = props.get("WiBeQ7");
				wert = props.get("WiBeQ8");
				wert = props.get("WiBeQ9");
				
				AlternativeWO alternative = m_AlternativeErzeuger.erzeugenAlternative();
				alternative = projektModell.anlegenAlternative(version, alternative);
				// For the alternative the source marks as current, the version's previous current
				// alternative is swapped out, the version is saved, and the old alternative is
				// deleted.
				if(aktuelleAlternative.equals(alternativenNr))
				{
					AlternativeWO aa = version.holenAktuelleAlternative();
					version.setzenAktuelleAlternative(alternative);
					version = projektModell.aktualisierenVersion(version);
					projektModell.loeschenAlternative(aa, version.holenID());
				}
				
				// The criterion selection is saved first; the list returned by the model is the
				// one whose ratings are filled and saved below.
				ProjektkriteriumWOListe projektkriterien = 
					lesenProjektkriterien(projektnameAlt, versionsNr, alternativenNr);
				projektkriterien = projektModell.aktualisierenKriterienauswahl(alternative, 
						projektkriterien);
				
				for(int k = 0; k < projektkriterien.holenAnzahl(); k++)
				{
					ProjektkriteriumWO projektkriterium = projektkriterien.holenProjektkriterium(k);
					String kriteriumname = extrahierenName(
							projektkriterium.holenKatalogkriterium().holenBezeichnung());
					// Any criterion that is not monetary is treated as qualitative. When several
					// rows exist, the factor of the last row wins.
					if(!(projektkriterium instanceof MonetaeresProjektkriteriumWO))
					{
						QualitativeBewertungWO bewertung = new QualitativeBewertungWO();
						List qualitative = m_Zugriff.lesenQualitative(projektnameAlt,
								versionsNr, alternativenNr, kriteriumname);
						for(int q = 0; q < qualitative.size(); q++)
						{
							props = ((Persistable)qualitative.get(q)).getProperties();
							wert = props.get("sProjektID");
							wert = props.get("nVersion");
							wert = props.get("nAlternative");
							wert = props.get("sKurzName");
							wert = props.get("nWert");
							bewertung.setzenFaktor(new Integer(((BigDecimal)wert).intValue()));
							props = m_Zugriff.lesenGewicht(projektnameAlt, versionsNr, 
									alternativenNr, kriteriumname);
							if(props != null)
							{
								wert = props.get("sProjektID");
								wert = props.get("nVersion");
								wert = props.get("nAlternative");
								wert = props.get("sKurzName");
								wert = props.get("nWert");
							}
						}

						((QualitativesProjektkriteriumWO)projektkriterium).setzenBewertung(bewertung);
					} else
					{
						MonetaereBewertungWOListe bewertungen = new MonetaereBewertungWOListe();
						List monetaere = m_Zugriff.lesenMonetaere(projektnameAlt,
								versionsNr, 
								alternativenNr, kriteriumname);
						// At most m_Berechnungsjahre rows are used, and each year is nJahr plus
						// m_Startjahr; with start year 2010, nJahr 1 becomes 2010.
						for(int m = 0; m < monetaere.size() && m < m_Berechnungsjahre; m++)
						{
							props = ((Persistable)monetaere.get(m)).getProperties();
							wert = props.get("sProjektID");
							wert = props.get("nVersion");
							wert = props.get("nAlternative");
							wert = props.get("sKurzName");
							wert = props.get("nJahr");
							MonetaereBewertungWO bewertung = new MonetaereBewertungWO(new Integer(
									((BigDecimal)wert).intValue() + m_Startjahr));
							wert = props.get("cHaushalt");
							bewertung.setzenBetragHW((BigDecimal)wert);
							wert = props.get("nHaushalt");
							wert = props.get("sHaushalt");

							wert = props.get("cNichtHaushalt");
							bewertung.setzenBetragNH((BigDecimal)wert);
							wert = props.get("nNichtHaushalt");
							wert = props.get("sNichtHaushalt");
							
							bewertungen.hinzufuegen(bewertung);
						}
						
						// With no source rows, one empty rating per calculation year is created;
						// for 3 years starting in 2010 these are 2010, 2011 and 2012.
						if(bewertungen.holenAnzahl() == 0)
						{
							for(int m = 0; m < m_Berechnungsjahre; m++)
							{
								MonetaereBewertungWO bewertung = 
									new MonetaereBewertungWO(new Integer(m_Startjahr + m + 1));
								bewertungen.hinzufuegen(bewertung);
							}
						}
						
						((MonetaeresProjektkriteriumWO)projektkriterium).setzenBewertungen(bewertungen);
					}
				}
				
				// Stores the ratings set above for this alternative's criteria.
				projektkriterien = projektModell.aktualisierenProjektkriterien(alternative, 
						projektkriterien);
			}
			// For the version the source marks as current, the project's previous current version
			// is replaced. The base year is taken from that version's nBerechnungsjahr, the header
			// is saved, and the replaced version is deleted.
			if(aktuelleVersionNummer.equals(versionsNr))
			{
				VersionWO av = projekt.holenAktuelleVersion();
				projekt.setzenAktuelleVersion(version);
				projekt.setzenBasisjahr(new Integer(berechnungsjahr.intValue()));
				projekt = projektModell.aktualisierenProjektkopfdaten(projekt);
				projektModell.loeschenVersion(av, projekt.holenID());
			}
		}
		return projekt;
	}
}
