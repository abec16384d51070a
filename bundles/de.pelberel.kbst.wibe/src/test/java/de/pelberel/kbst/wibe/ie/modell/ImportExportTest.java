/*
 * Round-trips catalogs, guide-value tables and projects through the exporters and importers of
 * ImportExportModellFabrik. It also imports a catalog in format 2.1 and checks that files of the
 * wrong kind are rejected with a message. Data goes into the test database "ie" and into one
 * temporary directory, both created once per class. Every export is re-read with a validating
 * parser before it is imported under a new name. The stored copy must then give the same text as
 * the source under the matching beschreiben method. All tests write to one database, so each uses
 * its own catalog, table and project names.
 */
package de.pelberel.kbst.wibe.ie.modell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.pelberel.kbst.wibe.Testdatenbank;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.DTDFinder;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.ausnahmen.DateiNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.ElementWOListe;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.IRichtwerttabelleErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwertWOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.pv.IProjektInformation;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.IAlternativeErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IProjektModell;
import de.pelberel.kbst.wibe.pv.modell.IVersionErzeuger;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWOListe;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.QualitativeBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.QualitativesProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

import org.jdom.input.SAXBuilder;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Export und Import von Katalogen, Richtwerttabellen und Projekten über die Exportierer und Importierer der
 * ImportExportModellFabrik, der Import eines Katalogs im Format 2.1 und das Abweisen falscher Dateien.
 */
public class ImportExportTest
{
	/** Katalog im Format 2.1, wie ihn der Wibe21KatalogImportierer liest; "eigbgmgmgp" ist "Hallo" in der wibe21-Kodierung. */
	static final String WIBE21 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
		+ "<Catalog>\n"
		+ " <Category Name=\"1\" Longname=\"Entwicklung\" Type=\"1\">\n"
		+ "  <Elements>\n"
		+ "   <Category Name=\"1.1\" Longname=\"Sachkosten\" Type=\"1\">\n"
		+ "    <Criterion Name=\"1.1.1\" Longname=\"Hardware\" Type=\"1\" Cost=\"0\"><Percent1 Year=\"1\">50</Percent1></Criterion>\n"
		+ "    <Criterion Name=\"1.1.2\" Longname=\"Einsparung\" Type=\"1\" Cost=\"1\"/>\n"
		+ "   </Category>\n"
		+ "  </Elements>\n"
		+ " </Category>\n"
		+ " <Category Name=\"2\" Longname=\"Dringlichkeit\" Type=\"2\" Indexshortname=\"WiBe D\" Indexname=\"Dringlichkeitswert\">\n"
		+ "  <Info encoding=\"wibe21\">eigbgmgmgp</Info>\n"
		+ "  <Criterion Name=\"2.1\" Longname=\"Ablösung\" Type=\"2\" Factor=\"30\">\n"
		+ "   <Info>Ablösung des Altsystems</Info>\n"
		+ "   <Factor Voting=\"5\">dringend</Factor>\n"
		+ "   <Factor Voting=\"10\">sehr dringend</Factor>\n"
		+ "  </Criterion>\n"
		+ " </Category>\n"
		+ "</Catalog>\n";

	/**
	 * Shared by all tests. Files with the same name are overwritten; for example, alt21.xml is
	 * written again on every wibe21Importieren call.
	 */
	private static File verzeichnis;

	@BeforeClass
	public static void einrichten() throws Exception
	{
		Testdatenbank.einrichten("ie");
		verzeichnis = Files.createTempDirectory("ie").toFile();
	}

	/**
	 * Only builds the path inside the temporary directory; no file is created.
	 */
	private static String datei(String name)
	{
		return new File(verzeichnis, name).getPath();
	}

	/**
	 * The text is written as UTF-8, matching the encoding named in the XML headers used here, so
	 * umlauts such as in "Ablösung" read back unchanged. An existing file is replaced.
	 */
	private static String schreiben(String name, String inhalt) throws Exception
	{
		Files.write(new File(verzeichnis, name).toPath(), inhalt.getBytes(StandardCharsets.UTF_8));
		return datei(name);
	}

	/** Liest die Datei validierend gegen die DTD, die sie nennt (über den DTDFinder wie die Importierer). */
	private static void validieren(String dateiname) throws Exception
	{
		// With validation on, an export that does not match its DTD makes build throw, which fails
		// the calling test.
		SAXBuilder builder = new SAXBuilder(true);
		builder.setEntityResolver(new DTDFinder());
		builder.build(new File(dateiname));
	}

	private static KatalogWO wibe21Importieren(String katalogname) throws Exception
	{
		// The catalog is stored under the given name and then read back by that name, so the
		// result is the stored state.
		ImportExportModellFabrik.holenWiBe21KatalogImportierer().importieren(schreiben("alt21.xml", WIBE21), katalogname);
		return WiBeFabrik.holenKatalogInformation().holenKatalog(katalogname);
	}

	/** Beschreibt Gruppen und Kriterien eines Katalogs mit allem, was der Austausch überträgt. */
	private static String beschreiben(ElementWOListe elemente)
	{
		// Produces one bracket per element: "[type position name", then optional extras, then the
		// children of a group, then "]". For example, a nested group gives "[1 1 Entwicklung[1 1
		// Sachkosten[...]]]", so two catalogs compare equal only if order and nesting match.
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < elemente.holenAnzahl(); i++)
		{
			ElementWO e = elemente.holenElement(i);
			s.append('[').append(e.holenBewertungstyp()).append(' ').append(e.holenPosition()).append(' ')
				.append(e.holenBezeichnung());
			// Elements without information add nothing, so a missing and an empty information text
			// are told apart.
			if (e.holenInformation() != null) s.append(" i=").append(e.holenInformation().holenText());
			if (e instanceof QualitativeHauptgruppeWO)
				s.append(" kw=").append(((QualitativeHauptgruppeWO) e).holenKennwertname()).append('/')
					.append(((QualitativeHauptgruppeWO) e).holenKennwertbezeichnung());
			if (e instanceof MonetaeresKriteriumWO) s.append(" kosten=").append(((MonetaeresKriteriumWO) e).istKosten());
			if (e instanceof QualitativesKriteriumWO)
			{
				// Weight first, then every option text as "o<factor>=<name>" in list order.
				s.append(" g=").append(((QualitativesKriteriumWO) e).holenGewicht());
				OptionstextWOListe o = ((QualitativesKriteriumWO) e).holenOptionstexte();
				for (int j = 0; j < o.holenAnzahl(); j++)
					s.append(" o").append(o.holenOptionstext(j).holenFaktor()).append('=').append(o.holenOptionstext(j).holenBezeichnung());
			}
			// Recursion into the group's own elements, which closes their brackets before this
			// group's bracket.
			if (e instanceof GruppeWO) s.append(beschreiben(((GruppeWO) e).holenElemente()));
			s.append(']');
		}
		return s.toString();
	}

	@Test
	public void katalogImFormat21Importieren() throws Exception
	{
		KatalogWO katalog = wibe21Importieren("Alt21");

		// The expected text fixes the mapping of the 2.1 format. Cost="0" becomes kosten=true and
		// Cost="1" becomes kosten=false. Each name gets its number in parentheses, as in
		// "Hardware(1.1.1)". An unnamed factor-0 option (o0=null) comes before the two options
		// given in the file.
		assertEquals("[1 1 Entwicklung[1 1 Sachkosten[1 1 Hardware(1.1.1) kosten=true][1 2 Einsparung(1.1.2) kosten=false]]]"
			+ "[2 2 Dringlichkeit i=Hallo kw=WiBe D/Dringlichkeitswert"
			+ "[2 1 Ablösung(2.1) i=Ablösung des Altsystems g=30 o0=null o5=dringend o10=sehr dringend]]",
			beschreiben(katalog.holenElemente()));
		// The file names no capital value, so the importer supplies "WiBe KN".
		assertEquals("WiBe KN", katalog.holenKapitalwertname());
		// Flat criteria list in document order: the two monetary criteria at 0 and 1, Ablösung at
		// 2; bewerten relies on these positions.
		assertEquals("Ablösung(2.1)", katalog.holenAlleKriterien().holenKriterium(2).holenBezeichnung());
	}

	@Test
	public void katalogExportierenUndUnterAnderemNamenImportieren() throws Exception
	{
		KatalogWO quelle = wibe21Importieren("Quelle");
		quelle.setzenAutor("Autorin");
		quelle.setzenKommentar("Kommentar zum Katalog");
		// The returned catalog replaces quelle, and its ID is the one the exporter receives.
		quelle = WiBeFabrik.holenKatalogModell().aktualisierenKatalogkopfdaten(quelle);
		String dateiname = datei("katalog.xml");

		ImportExportModellFabrik.holenKatalogExportierer().exportieren(quelle.holenID(), dateiname);
		validieren(dateiname);
		ImportExportModellFabrik.holenKatalogImportierer().importieren(dateiname, "Kopie");

		KatalogWO kopie = WiBeFabrik.holenKatalogInformation().holenKatalog("Kopie");
		// A new catalog is created instead of overwriting the source, even though its content is
		// the same.
		assertNotEquals(quelle.holenID(), kopie.holenID());
		assertEquals(beschreiben(quelle.holenElemente()), beschreiben(kopie.holenElemente()));
		assertEquals("Autorin", kopie.holenAutor());
		assertEquals("Kommentar zum Katalog", kopie.holenKommentar());
		// The risk name is compared with the source rather than a fixed value, since neither the
		// 2.1 file nor this test sets it.
		assertEquals(quelle.holenRisikobezeichnung(), kopie.holenRisikobezeichnung());
	}

	@Test
	public void richtwerttabelleExportierenUndImportieren() throws Exception
	{
		IRichtwerttabelleErzeuger erzeuger = WiBeFabrik.holenRichtwerttabelleErzeuger();
		// Three years, 2024 to 2026, and two rows give three amounts per row, as checked after
		// import.
		erzeuger.setzenRichtwerttabelleName("Sätze");
		erzeuger.setzenStartjahr(2024);
		erzeuger.setzenEndjahr(2026);
		erzeuger.setzenAnzahlZeilen(2);
		erzeuger.setzenStandardRichtwerte();
		RichtwerttabelleWO tabelle = erzeuger.erzeugenRichtwerttabelle();
		tabelle.holenRichtwerte().holenRichtwert(0).setzenBezeichnung("Arbeitsplatz");
		// The amount has two decimal places on purpose; it reads back as "1234.5", and the
		// compareTo check below accepts that.
		tabelle.holenRichtwerte().holenRichtwert(1).holenRichtwertbetraege().holenBetrag(2).setzenBetragHW(new BigDecimal("1234.50"));
		tabelle.holenRichtwerte().holenRichtwert(1).holenRichtwertbetraege().holenBetrag(0).setzenBetragNH(new BigDecimal("-7.25"));
		// The table must be stored before export, because the exporter takes its ID.
		tabelle = WiBeFabrik.holenKatalogModell().anlegenRichtwerttabelle(tabelle);
		String dateiname = datei("richtwerte.xml");

		ImportExportModellFabrik.holenRichtwerttabelleExportierer().exportieren(tabelle.holenID(), dateiname);
		validieren(dateiname);
		ImportExportModellFabrik.holenRichtwerttabelleImportierer().importieren(dateiname, "Sätze neu", null);

		RichtwerttabelleWO kopie = WiBeFabrik.holenKatalogInformation().holenRichtwerttabelle("Sätze neu");
		assertNotEquals(tabelle.holenID(), kopie.holenID());
		assertEquals(2024, kopie.holenStartjahr().intValue());
		assertEquals(2026, kopie.holenEndejahr().intValue());
		RichtwertWOListe werte = kopie.holenRichtwerte();
		assertEquals(2, werte.holenAnzahl());
		assertEquals("Arbeitsplatz", werte.holenRichtwert(0).holenBezeichnung());
		assertEquals(3, werte.holenRichtwert(1).holenRichtwertbetraege().holenAnzahl());
		// compareTo is used because BigDecimal.equals also compares scale, so "1234.50" and
		// "1234.5" would differ.
		assertEquals(0, new BigDecimal("1234.5").compareTo(werte.holenRichtwert(1).holenRichtwertbetraege().holenBetrag(2).holenBetragHW()));
		assertEquals(0, new BigDecimal("-7.25").compareTo(werte.holenRichtwert(1).holenRichtwertbetraege().holenBetrag(0).holenBetragNH()));
		// An amount never set by the test reads back as zero after the round trip.
		assertEquals(0, BigDecimal.ZERO.compareTo(werte.holenRichtwert(0).holenRichtwertbetraege().holenBetrag(1).holenBetragHW()));
	}

	/** Setzt die Kriterienauswahl einer Alternative und bewertet sie, wie es die Dialoge der Projektverwaltung tun. */
	private static void bewerten(ProjektWO projekt, AlternativeWO alternative, KatalogWO katalog, int faktor, String betrag)
		throws Exception
	{
		// Builds a selection with the monetary criterion at index 0 and the qualitative criterion
		// at index 2 of the catalog. The first gets an HW amount for 2025 and an NH risk of 0.5
		// for 2026; the second gets the given factor. Both are stored in two steps.
		IProjektModell modell = WiBeFabrik.holenProjektModell();
		KriteriumWOListe kriterien = katalog.holenAlleKriterien();
		ProjektkriteriumWOListe auswahl = new ProjektkriteriumWOListe();
		MonetaeresProjektkriteriumWO monetaer = new MonetaeresProjektkriteriumWO(WiBeFabrik.holenKatalogInformation()
			.holenKriterienInfo(kriterien.holenKriterium(0).holenID()), true);
		// The bewerter is bound to the project and fills the yearly ratings of monetaer, which are
		// copied over after the selection is stored.
		IMonetaereKriterienBewerter bewerter = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(projekt, monetaer);
		bewerter.setzenBetragHWFuerJahr(new BigDecimal(betrag), 2025);
		bewerter.setzenRisikoNHFuerJahr(new BigDecimal("0.5"), 2026);
		auswahl.hinzufuegen(monetaer);
		QualitativesProjektkriteriumWO qualitativ = new QualitativesProjektkriteriumWO(WiBeFabrik.holenKatalogInformation()
			.holenKriterienInfo(kriterien.holenKriterium(2).holenID()));
		qualitativ.setzenBewertung(new QualitativeBewertungWO());
		qualitativ.holenBewertung().setzenFaktor(faktor);
		auswahl.hinzufuegen(qualitativ);
		// The stored selection returns its own criterion objects. The ratings are put on these,
		// since they are what aktualisierenProjektkriterien receives.
		ProjektkriteriumWOListe angelegt = modell.aktualisierenKriterienauswahl(alternative, auswahl);
		for (int i = 0; i < angelegt.holenAnzahl(); i++)
		{
			ProjektkriteriumWO k = angelegt.holenProjektkriterium(i);
			// Any criterion that is not qualitative is treated as monetary; the selection built
			// above holds only these two kinds.
			if (k instanceof QualitativesProjektkriteriumWO) ((QualitativesProjektkriteriumWO) k).setzenBewertung(qualitativ.holenBewertung());
			else ((MonetaeresProjektkriteriumWO) k).setzenBewertungen(monetaer.holenBewertungen());
		}
		modell.aktualisierenProjektkriterien(alternative, angelegt);
	}

	/** Beschreibt Kopfdaten, Versionen, Alternativen, Kriterien und Bewertungen eines Projekts. */
	static String beschreiben(ProjektWO projekt) throws Exception
	{
		// Produces one header line, then one line per version ("V<number> <name> gesperrt=…
		// aktuell=…"), per alternative (" A<number> <name>") and per criterion. A criterion line
		// shows either " f=<factor>" or, for each year,
		// "year:BetragHW/BetragNH/RisikoHW/RisikoNH". Versions, alternatives and criteria are
		// loaded from IProjektInformation by ID, so the text shows stored data rather than the
		// objects in hand.
		IProjektInformation info = WiBeFabrik.holenProjektInformation();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		StringBuilder s = new StringBuilder();
		// The interest rate has its trailing zeros stripped, so 3.5 and 3.50 both print as "3.5".
		s.append(projekt.holenKriterienkatalogInfo().holenName()).append(' ').append(projekt.holenBezeichnung()).append(' ')
			.append(f.format(projekt.holenProjektstart())).append(' ').append(f.format(projekt.holenProjektende())).append(' ')
			.append(projekt.holenBasisjahr()).append(' ').append(projekt.holenBerechnungsjahre()).append(' ')
			.append(projekt.holenNutzungsdauer()).append(' ').append(projekt.holenZinssatz().stripTrailingZeros().toPlainString())
			.append(' ').append(projekt.holenAbzinsung()).append(' ').append(projekt.holenProjektleiter())
			.append(" aktuell=").append(projekt.holenAktuelleVersion().holenName());
		for (int a = 0; a < projekt.holenProjektattribute().holenAnzahl(); a++)
			s.append(" @").append(projekt.holenProjektattribute().holenProjektattribut(a).holenName()).append('=')
				.append(projekt.holenProjektattribute().holenProjektattribut(a).holenWert());
		VersionIOListe versionen = info.holenVersionInfoListe(projekt.holenID());
		for (int v = 0; v < versionen.holenAnzahl(); v++)
		{
			VersionWO version = info.holenVersion(versionen.holenVersionInfo(v).holenID());
			s.append("\nV").append(version.holenNummer()).append(' ').append(version.holenName()).append(" gesperrt=")
				.append(version.holenSperre()).append(" aktuell=").append(version.holenAktuelleAlternative().holenName());
			AlternativeIOListe alternativen = info.holenAlternativenInfoListe(version.holenID());
			for (int a = 0; a < alternativen.holenAnzahl(); a++)
			{
				AlternativeWO alternative = info.holenAlternative(alternativen.holenAlternativeInfo(a).holenID());
				s.append("\n A").append(alternative.holenNummer()).append(' ').append(alternative.holenName());
				ProjektkriteriumWOListe kriterien = info.holenProjektkriterienListe(alternative.holenID());
				for (int k = 0; k < kriterien.holenAnzahl(); k++)
				{
					ProjektkriteriumWO kriterium = kriterien.holenProjektkriterium(k);
					s.append("\n  ").append(kriterium.holenKatalogkriterium().holenBezeichnung());
					if (kriterium instanceof QualitativesProjektkriteriumWO)
						s.append(" f=").append(((QualitativesProjektkriteriumWO) kriterium).holenBewertung().holenFaktor());
					else
					{
						MonetaereBewertungWOListe b = ((MonetaeresProjektkriteriumWO) kriterium).holenBewertungen();
						for (int j = 0; j < b.holenAnzahl(); j++)
						{
							MonetaereBewertungWO w = b.holenMonetaereBewertung(j);
							s.append(' ').append(w.holenJahr()).append(':').append(zahl(w.holenBetragHW())).append('/')
								.append(zahl(w.holenBetragNH())).append('/').append(zahl(w.holenRisikoHW())).append('/')
								.append(zahl(w.holenRisikoNH()));
						}
					}
				}
			}
		}
		return s.toString();
	}

	private static String zahl(BigDecimal z)
	{
		// Null prints as "-", so a missing value differs from zero. stripTrailingZeros alone would
		// turn 1000 into "1E+3"; toPlainString gives "1000". Likewise, "1000.250" gives "1000.25".
		return z == null ? "-" : z.stripTrailingZeros().toPlainString();
	}

	/**
	 * Each call gets an erzeuger from the factory. With version null the alternative is built with
	 * no version set; this is used for the current alternative of a version that does not exist
	 * yet.
	 */
	private static AlternativeWO alternative(VersionWO version, int nummer, String name) throws Exception
	{
		IAlternativeErzeuger erzeuger = WiBeFabrik.holenAlternativeErzeuger();
		if (version != null) erzeuger.setzenVersion(version);
		erzeuger.setzenNummer(nummer);
		erzeuger.setzenName(name);
		return erzeuger.erzeugenAlternative();
	}

	@Test
	public void projektExportierenUndUnterAnderemNamenImportieren() throws Exception
	{
		KatalogWO katalog = wibe21Importieren("Projektkatalog");
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		IProjektErzeuger projektErzeuger = WiBeFabrik.holenProjektErzeuger();
		IVersionErzeuger versionErzeuger = WiBeFabrik.holenVersionsErzeuger();
		projektErzeuger.setzenName("Quellprojekt");
		// The project refers to the catalog through a KatalogIO built from its ID, change time,
		// name and description.
		projektErzeuger.setzenKriterienkatalog(new KatalogIO(katalog.holenID(), katalog.holenAenderungszeit(), katalog.holenName(),
			katalog.holenBezeichnung()));
		projektErzeuger.setzenBezeichnung("Neues Fachverfahren");
		projektErzeuger.setzenAnlagedatum(f.parse("2024-01-15"));
		projektErzeuger.setzenProjektstart(f.parse("2024-03-01"));
		projektErzeuger.setzenProjektende(f.parse("2025-12-31"));
		projektErzeuger.setzenBasisjahr(2024);
		projektErzeuger.setzenBerechnungsjahre(3);
		projektErzeuger.setzenNutzungsdauer(2);
		projektErzeuger.setzenZinssatz(new BigDecimal("3.5"));
		projektErzeuger.setzenAbzinsung(Boolean.TRUE);
		projektErzeuger.setzenProjektleiter("Meier");
		ProjektattributWOListe attribute = new ProjektattributWOListe();
		attribute.hinzufuegen(new ProjektattributWO("Referat"));
		attribute.holenProjektattribut(0).setzenWert("Z 3");
		projektErzeuger.setzenProjektattribute(attribute);
		versionErzeuger.setzenNummer(1);
		versionErzeuger.setzenName("Entwurf");
		// The first version does not exist yet, so its current alternative is built without a
		// version.
		versionErzeuger.setzenAktuelleAlternative(alternative(null, 1, "Eigenbetrieb"));
		projektErzeuger.setzenAktuelleVersion(versionErzeuger.erzeugenVersion());
		IProjektModell modell = WiBeFabrik.holenProjektModell();
		ProjektWO projekt = modell.anlegenProjekt(projektErzeuger.erzeugenProjekt());
		VersionWO entwurf = projekt.holenAktuelleVersion();
		// Version "Entwurf": Eigenbetrieb rated with factor 5 and 1000.25, then a second
		// alternative Fremdvergabe is stored in it and rated with factor 10 and -20.
		bewerten(projekt, entwurf.holenAktuelleAlternative(), katalog, 5, "1000.25");
		bewerten(projekt, modell.anlegenAlternative(entwurf, alternative(entwurf, 2, "Fremdvergabe")), katalog, 10, "-20");
		versionErzeuger = WiBeFabrik.holenVersionsErzeuger();
		versionErzeuger.setzenProjekt(projekt);
		versionErzeuger.setzenNummer(2);
		versionErzeuger.setzenName("Endfassung");
		// The second version is locked and gets its own Eigenbetrieb, rated after the version is
		// stored, with factor 0 and 7.
		versionErzeuger.setzenSperre(Boolean.TRUE);
		versionErzeuger.setzenAktuelleAlternative(alternative(null, 1, "Eigenbetrieb"));
		VersionWO endfassung = modell.anlegenVersion(projekt, versionErzeuger.erzeugenVersion());
		bewerten(projekt, endfassung.holenAktuelleAlternative(), katalog, 0, "7");
		// The project is reloaded by name, so the exporter and the description both see the stored
		// state with both versions.
		projekt = WiBeFabrik.holenProjektInformation().holenProjekt("Quellprojekt");
		String dateiname = datei("projekt.xml");

		ImportExportModellFabrik.holenProjektExportierer().exportieren(projekt.holenID(), dateiname);
		validieren(dateiname);
		ImportExportModellFabrik.holenProjektImportierer().importieren(dateiname, "Importiertes Projekt");

		ProjektWO kopie = WiBeFabrik.holenProjektInformation().holenProjekt("Importiertes Projekt");
		assertNotEquals(projekt.holenID(), kopie.holenID());
		String erwartet = beschreiben(projekt);
		// This guards against a trivial match. Only if the description really holds the ratings,
		// the attribute, the locked version and factor 10 does equality with the copy prove they
		// were carried over.
		assertTrue(erwartet, erwartet.contains("1000.25") && erwartet.contains("@Referat=Z 3") && erwartet.contains("Endfassung gesperrt=true") && erwartet.contains("f=10"));
		assertEquals(erwartet, beschreiben(kopie));
		// The creation date is not part of the description, so it is checked on its own.
		assertEquals("2024-01-15", f.format(kopie.holenAnlagedatum()));
	}

	/**
	 * Passes only if the call throws a FachlicheAusnahme whose message contains the expected text.
	 * fail throws an AssertionError, which is not an Exception and so is not caught here; any
	 * other exception becomes an AssertionError.
	 */
	private static void abgewiesen(String erwartet, Importieren aufruf)
	{
		try
		{
			aufruf.ausfuehren();
			fail("nicht abgewiesen: " + erwartet);
		}
		catch (FachlicheAusnahme e)
		{
			assertTrue(e.getMessage(), e.getMessage().contains(erwartet));
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}

	/**
	 * Unlike Runnable, this lets the lambdas below throw checked exceptions from the importers.
	 */
	private interface Importieren
	{
		void ausfuehren() throws Exception;
	}

	@Test
	public void dateienFalscherArtWerdenMitMeldungAbgewiesen() throws Exception
	{
		// Three wrong inputs: the 2.1 catalog, a valid guide-value table with its DOCTYPE, and
		// plain text that is not XML.
		String katalog21 = schreiben("falsch21.xml", WIBE21);
		String richtwerte = schreiben("falschRichtwerte.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<!DOCTYPE Richtwerttabelle PUBLIC \"-//BMI KBSt//DTD WiBe Kalkulator Richtwerttabellenstruktur 1.0//DE\" "
			+ "\"richtwerttabellenstruktur.dtd\">\n<Richtwerttabelle Name=\"R\" Startjahr=\"2024\" Endejahr=\"2024\"/>\n");
		String keinXml = schreiben("keinXml.xml", "Name;Wert\nA;1\n");

		abgewiesen(TexteIE.holenText("KatalogFehlt"),
			() -> ImportExportModellFabrik.holenKatalogImportierer().importieren(richtwerte, "Falsch1"));
		// The file is written inside the lambda, so it exists only when the importer call runs.
		// This 2.1 importer is given the newer Katalog layout.
		abgewiesen(TexteIE.holenText("CatalogFehlt"), () -> ImportExportModellFabrik.holenWiBe21KatalogImportierer()
			.importieren(schreiben("falschKatalog.xml", "<Katalog Name=\"K\"><Gruppe Bewertungstyp=\"1\"/></Katalog>"), "Falsch2"));
		abgewiesen(TexteIE.holenText("RichtwerttabelleFehlt"),
			() -> ImportExportModellFabrik.holenRichtwerttabelleImportierer().importieren(katalog21, "Falsch3", null));
		abgewiesen(TexteIE.holenText("ProjektFehlt"),
			() -> ImportExportModellFabrik.holenProjektImportierer().importieren(katalog21, "Falsch4"));
		// Non-XML content gives the same format message for the catalog and the project importer.
		abgewiesen(TexteIE.holenText("UngueltigesDateiformat"),
			() -> ImportExportModellFabrik.holenKatalogImportierer().importieren(keinXml, "Falsch5"));
		abgewiesen(TexteIE.holenText("UngueltigesDateiformat"),
			() -> ImportExportModellFabrik.holenProjektImportierer().importieren(keinXml, "Falsch6"));
		try
		{
			// A missing file must raise DateiNichtVorhandenAusnahme; reaching fail means no
			// exception was thrown.
			ImportExportModellFabrik.holenRichtwerttabelleImportierer().importieren(datei("fehlt.xml"), "Falsch7", null);
			fail();
		}
		catch (DateiNichtVorhandenAusnahme e)
		{
		}
		try
		{
			// A rejected import must not leave a catalog behind under the name it was given.
			WiBeFabrik.holenKatalogInformation().holenKatalog("Falsch1");
			fail("abgewiesener Katalog gespeichert");
		}
		catch (KatalogNichtVorhandenAusnahme e)
		{
		}
	}
}
