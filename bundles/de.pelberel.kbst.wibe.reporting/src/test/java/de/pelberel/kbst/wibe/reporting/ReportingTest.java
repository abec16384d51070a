/*
 * Produces each report of the reporting plug-in as a PDF and checks the text extracted from it.
 * Setup runs once, in this order: the database (security off, text notes and reporting selected),
 * login, and an extension registry built from three plugin.xml files without OSGi. Then come the
 * start of the reporting plug-in through proxy objects, and a catalogue, a project using it and an
 * analysis over that project. The order matters because each step reads what the previous one
 * stored. erstellenPdf runs a report while a timer presses Enter in the file dialog, then reads
 * the file page by page; the tests share the static catalogue, project and analysis.
 */
package de.pelberel.kbst.wibe.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.IReporting;
import de.pelberel.kbst.wibe.ProjektberichtKapitelUndNotizenAuswahl;
import de.pelberel.kbst.wibe.Testdatenbank;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.bv.steuerung.BenutzerverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIOListe;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementeErzeuger;
import de.pelberel.kbst.wibe.cr.modell.AnalyseErzeuger;
import de.pelberel.kbst.wibe.cr.modell.AnalyseModellFabrik;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.modell.BerichtkriterienErzeuger;
import de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe;
import de.pelberel.kbst.wibe.cr.modell.ChartErzeuger;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchseIOListe;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchsenInfoListeErzeuger;
import de.pelberel.kbst.wibe.cr.modell.NotizIO;
import de.pelberel.kbst.wibe.cr.modell.NotizIOListe;
import de.pelberel.kbst.wibe.kv.modell.IElementErzeuger;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.IKatalogModell;
import de.pelberel.kbst.wibe.kv.modell.IMonetaresKriteriumErzeuger;
import de.pelberel.kbst.wibe.kv.modell.IQualitativesKriteriumErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.IAlternativeErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IKennwertlisteErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IProjektModell;
import de.pelberel.kbst.wibe.pv.modell.IVersionErzeuger;
import de.pelberel.kbst.wibe.pv.modell.KennwertIOListe;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.QualitativeBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.QualitativesProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.net.URL;
import java.util.GregorianCalendar;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.jfree.chart.JFreeChart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Die Berichte über das Reporting, das das Programm über den Erweiterungspunkt findet, auf Daten, die über die
 * Modelle auf H2 angelegt werden; jeder Bericht geht als PDF-Datei hinaus (im Dateidialog wird Enter gedrückt).
 */
public class ReportingTest
{
	private static Display display;
	private static Shell shell;
	private static IReporting reporting;
	private static KatalogWO katalog;
	private static ProjektWO projekt;
	private static AnalyseWO analyse;
	/**
	 * Set by erstellenPdf once the report call returns or fails; it stops the Enter timer from
	 * rescheduling itself.
	 */
	private static boolean fertig;

	@BeforeClass
	public static void einrichten() throws Exception
	{
		// Starts from Testdatenbank's settings for the database "reporting" and overrides three of
		// them before the database is set up.
		Properties p = Testdatenbank.einstellungen("reporting");
		p.setProperty("Sicherheitssystem", "aus");
		p.setProperty("Notizverwaltung", "TextnotizverwaltungSteuerung");
		p.setProperty("Reporting", "Reporting");
		Testdatenbank.einrichten(p);
		display = Display.getDefault();
		shell = new Shell(display);
		BenutzerverwaltungSteuerungFabrik.holenBenutzerAnmeldung().initiierenAnmeldung(shell);
		// The registry and the started plug-in must exist before holenReporting, which finds the
		// reporting through the extension point.
		einrichtenErweiterungen();
		einrichtenEinschub();
		reporting = FachlicheUnterstuetzung.holenReporting();
		// The project selects the catalogue's criteria and the analysis reads the project's
		// alternatives, so these three calls must stay in this order.
		anlegenKatalog();
		anlegenProjekt();
		anlegenAnalyse();
	}

	@AfterClass
	public static void aufraeumen()
	{
		display.dispose();
	}

	/** Erweiterungsregister ohne OSGi aus den plugin.xml des Haupt-, Notizen- und Reporting-Bundles. */
	private static void einrichtenErweiterungen() throws Exception
	{
		// The same token object goes to createRegistry and to each addContribution, tying the
		// contributions to this registry's master token.
		Object schluessel = new Object();
		final IExtensionRegistry register = RegistryFactory.createRegistry(new RegistryStrategy(null, null), schluessel, null);
		Class[] einschuebe = {de.pelberel.kbst.wibe.ercp.Einschub.class, de.pelberel.kbst.wibe.notizen.Einschub.class, Einschub.class};
		for (int i = 0; i < einschuebe.length; i++)
		{
			// Finds each class's code source; inside a jar, plugin.xml is addressed with a jar:
			// URL, and in a class directory it is resolved relative to that directory.
			URL ort = einschuebe[i].getProtectionDomain().getCodeSource().getLocation();
			URL xml = ort.getPath().endsWith(".jar") ? new URL("jar:" + ort + "!/plugin.xml") : new URL(ort, "plugin.xml");
			// The contributor name is the package name without ".ercp", so the main bundle's
			// Einschub in de.pelberel.kbst.wibe.ercp contributes as de.pelberel.kbst.wibe.
			String name = einschuebe[i].getPackage().getName().replace(".ercp", "");
			try (InputStream in = xml.openStream())
			{
				// false: the contribution is not persisted.
				register.addContribution(in, ContributorFactorySimple.createContributor(name), false, name, null, schluessel);
			}
		}
		// Makes this registry the default, so lookups through RegistryFactory find the three
		// contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> register);
	}

	/** Der Einschub des Reportings, wie ihn die Plattform startet; sein Verzeichnis ist target/classes. */
	private static void einrichtenEinschub() throws Exception
	{
		// "classes" is resolved against the working directory.
		final URL wurzel = new File("classes").getAbsoluteFile().toURI().toURL();
		// getEntry returns the root URL whatever path is asked for; every other Bundle method
		// returns null.
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class[] {Bundle.class},
				(o, m, a) -> "getEntry".equals(m.getName()) ? wurzel : null);
		// The context answers only getBundle, with the proxy bundle, and start receives it in
		// place of a platform context.
		BundleContext kontext = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class[] {BundleContext.class}, (o, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
		new Einschub().start(kontext);
	}

	/** Katalog mit den Standard-Hauptgruppen, einem monetären und einem qualitativen Kriterium (wie der Assistent). */
	private static void anlegenKatalog() throws Exception
	{
		IKatalogErzeuger erzeuger = KatalogverwaltungModellFabrik.holenKatalogErzeuger();
		// Starts from the standard main groups, so indices 0 and 2 below are the first and third
		// main groups, numbered 1 and 3 in the reports.
		erzeuger.setzenStandardKatalog();
		erzeuger.setzenKatalogname("Prüfkatalog");
		erzeuger.setzenKatalogTitel("Katalog für Berichte");
		erzeuger.setzenKatalogAutor("Erika Muster");
		erzeuger.setzenKatalogKommentar("Nur zum Prüfen");
		IKatalogModell modell = KatalogverwaltungModellFabrik.holenKatalogModell();
		katalog = modell.anlegenKatalog(erzeuger.erzeugenKatalog());

		// A fresh monetary creator for each criterion, built from the catalogue as the previous
		// anlegenKriterium left it.
		IMonetaresKriteriumErzeuger mon = KatalogverwaltungModellFabrik.holenMonetaeresKriteriumErzeuger(katalog);
		mon.setzenIstKostKriterium(true);
		anlegenKriterium(mon, "Arbeitsplatzrechner", 0);
		mon = KatalogverwaltungModellFabrik.holenMonetaeresKriteriumErzeuger(katalog);
		mon.setzenIstKostKriterium(true);
		anlegenKriterium(mon, "Schulungen", 0);

		IQualitativesKriteriumErzeuger qual = KatalogverwaltungModellFabrik.holenQualitativesKriteriumErzeuger(katalog);
		OptionstextWOListe optionen = new OptionstextWOListe();
		// One option text per factor from 0 to MAX_FAKTOR; only factor 4 gets a label, which the
		// project report shows for the qualitative rating set to 4.
		for (int i = 0; i <= OptionstextWO.MAX_FAKTOR; i++)
		{
			OptionstextWO option = new OptionstextWO(new Integer(i));
			option.setzenBezeichnung(i == 4 ? "Ablösung dringend" : "");
			optionen.hinzufuegen(option);
		}
		qual.setzenOptionstexte(optionen);
		anlegenKriterium(qual, "Ablösung Altsystem", 2);
		// Commits the catalogue and reloads it, so katalog holds the stored criteria with their
		// ids.
		modell.gueltigsetzen();
		katalog = WiBeFabrik.holenKatalogInformation().holenKatalog(katalog.holenID());
	}

	private static void anlegenKriterium(IElementErzeuger erzeuger, String bezeichnung, int hauptgruppe) throws Exception
	{
		erzeuger.setzenPosition(katalog.holenHauptgruppen().holenHauptgruppe(hauptgruppe), true);
		erzeuger.setzenBezeichnung(bezeichnung);
		KriteriumWO kriterium;
		if (erzeuger instanceof IMonetaresKriteriumErzeuger)
			kriterium = ((IMonetaresKriteriumErzeuger) erzeuger).erzeugenMonetaeresKriterium();
		else
		{
			// Qualitative criteria get weight 100 before the catalogue changes are taken over.
			kriterium = ((IQualitativesKriteriumErzeuger) erzeuger).erzeugenQualitativesKriterium();
			((QualitativesKriteriumWO) kriterium).setzenGewicht(new Integer(100));
		}
		// katalog is replaced by the creator's changed catalogue before the element is stored, so
		// the next creator and its position see the added criterion.
		katalog = erzeuger.holenAenderungenAmKatalog();
		KatalogverwaltungModellFabrik.holenKatalogModell().anlegenElement(katalog, kriterium);
	}

	/** Projekt mit Notizen, Attribut, allen Kriterien und einer Bewertung je Kriterium (wie Assistent und Dialoge). */
	private static void anlegenProjekt() throws Exception
	{
		IProjektModell modell = ProjektverwaltungModellFabrik.holenProjektModell();
		IAlternativeErzeuger ae = ProjektverwaltungModellFabrik.holenAlternativeErzeuger();
		ae.setzenNummer(new Integer(1));
		ae.setzenName("Alternative Neubau");
		// Each note is created through the note management, which saves it with its gueltigsetzen
		// at the end of this method; only the note id goes to the alternative.
		ae.setzenNotizId(FachlicheUnterstuetzung.holenNotizverwaltung().anlegenNotiz("Notiz der Alternative"));
		AlternativeWO alternative = ae.erzeugenAlternative();
		IVersionErzeuger ve = ProjektverwaltungModellFabrik.holenVersionsErzeuger();
		ve.setzenNummer(new Integer(1));
		ve.setzenName("Version Eins");
		ve.setzenNotizId(FachlicheUnterstuetzung.holenNotizverwaltung().anlegenNotiz("Notiz der Version"));
		ve.setzenAktuelleAlternative(alternative);
		VersionWO version = ve.erzeugenVersion();
		IProjektErzeuger pe = ProjektverwaltungModellFabrik.holenProjektErzeuger();
		KatalogIOListe kataloge = WiBeFabrik.holenKatalogInformation().holenKatalogeInfoListe();
		// Picks the KatalogIO whose id matches the test catalogue.
		for (int i = 0; i < kataloge.holenAnzahl(); i++)
		{
			KatalogIO info = kataloge.holenKriterienkatalogInfo(i);
			if (info.holenID().equals(katalog.holenID()))
				pe.setzenKriterienkatalog(info);
		}
		pe.setzenName("Prüfprojekt");
		pe.setzenBezeichnung("Projekt für Berichte");
		// GregorianCalendar counts months from 0, so 0 is January and 11 is December; the project
		// spans the three calculation years from base year 2025 on.
		pe.setzenAnlagedatum(new GregorianCalendar(2025, 0, 2).getTime());
		pe.setzenProjektstart(new GregorianCalendar(2025, 0, 1).getTime());
		pe.setzenProjektende(new GregorianCalendar(2027, 11, 31).getTime());
		pe.setzenBasisjahr(new Integer(2025));
		pe.setzenBerechnungsjahre(new Integer(3));
		pe.setzenNutzungsdauer(new Integer(3));
		pe.setzenZinssatz(new BigDecimal("3.5"));
		pe.setzenAbzinsung(Boolean.TRUE);
		pe.setzenProjektleiter("Max Leiter");
		pe.setzenBearbeiter("Bea Arbeiter");
		ProjektattributWOListe attribute = new ProjektattributWOListe();
		ProjektattributWO attribut = new ProjektattributWO("Referat");
		attribut.setzenWert("Referat Z 7");
		attribute.hinzufuegen(attribut);
		pe.setzenProjektattribute(attribute);
		pe.setzenNotizId(FachlicheUnterstuetzung.holenNotizverwaltung().anlegenNotiz("Notiz des Projekts"));
		pe.setzenAktuelleVersion(version);
		projekt = modell.anlegenProjekt(pe.erzeugenProjekt());
		// Uses the alternative as stored with the project for the criteria selection below.
		alternative = projekt.holenAktuelleVersion().holenAktuelleAlternative();

		// Kriterienauswahl (KriterienauswahlBearbeitenDialog), dann Bewertungen (Bewerten-Dialoge)
		ProjektkriteriumWOListe auswahl = new ProjektkriteriumWOListe();
		// Turns every catalogue criterion into a project criterion: monetary ones carry their cost
		// flag and are passed to holenMonetaereKriterienBewerter with the project, and qualitative
		// ones get an empty QualitativeBewertungWO.
		for (int i = 0; i < katalog.holenAlleKriterien().holenAnzahl(); i++)
		{
			KriteriumWO k = katalog.holenAlleKriterien().holenKriterium(i);
			if (k.istMonetaer())
			{
				MonetaeresProjektkriteriumWO mon = new MonetaeresProjektkriteriumWO(
						WiBeFabrik.holenKatalogInformation().holenKriterienInfo(k.holenID()), ((MonetaeresKriteriumWO) k).istKosten());
				ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(projekt, mon);
				auswahl.hinzufuegen(mon);
			}
			else
			{
				QualitativesProjektkriteriumWO qual = new QualitativesProjektkriteriumWO(
						WiBeFabrik.holenKatalogInformation().holenKriterienInfo(k.holenID()));
				qual.setzenBewertung(new QualitativeBewertungWO());
				auswahl.hinzufuegen(qual);
			}
		}
		// The stored selection comes back as new objects, so the ratings set up on the unsaved
		// ones are copied over by matching catalogue criterion ids.
		ProjektkriteriumWOListe kriterien = modell.aktualisierenKriterienauswahl(alternative, auswahl);
		for (int i = 0; i < kriterien.holenAnzahl(); i++)
		{
			ProjektkriteriumWO pk = kriterien.holenProjektkriterium(i);
			for (int j = 0; j < auswahl.holenAnzahl(); j++)
			{
				ProjektkriteriumWO alt = auswahl.holenProjektkriterium(j);
				if (!alt.holenKatalogkriterium().holenID().equals(pk.holenKatalogkriterium().holenID()))
					continue;
				if (pk instanceof MonetaeresProjektkriteriumWO)
					((MonetaeresProjektkriteriumWO) pk).setzenBewertungen(((MonetaeresProjektkriteriumWO) alt).holenBewertungen());
				else
					((QualitativesProjektkriteriumWO) pk).setzenBewertung(((QualitativesProjektkriteriumWO) alt).holenBewertung());
			}
			// Only Arbeitsplatzrechner gets amounts (HW 4711 in 2026 with risk 10) and a note, and
			// the qualitative criterion gets factor 4; Schulungen stays without amounts, which is
			// what the short versions leave out.
			String text = pk.holenKatalogkriterium().holenBezeichnung();
			if (text.startsWith("Arbeitsplatzrechner"))
			{
				MonetaereBewertungWO b = ((MonetaeresProjektkriteriumWO) pk).holenBewertungen().holenMonetaereBewertungFuerJahr(2026);
				b.setzenBetragHW(new BigDecimal("4711"));
				b.setzenRisikoHW(new BigDecimal("10"));
				pk.setzenNotizID(FachlicheUnterstuetzung.holenNotizverwaltung().anlegenNotiz("Rechner werden geleast"));
			}
			else if (pk.istQualitativ())
				((QualitativesProjektkriteriumWO) pk).holenBewertung().setzenFaktor(new Integer(4));
		}
		// Project and notes are saved separately; the project is then reloaded, so projekt carries
		// the stored criteria and note ids.
		modell.aktualisierenProjektkriterien(alternative, kriterien);
		modell.gueltigsetzen();
		FachlicheUnterstuetzung.holenNotizverwaltung().gueltigsetzen();
		projekt = WiBeFabrik.holenProjektInformation().holenProjekt(projekt.holenID());
	}

	/** Analyse über die Alternative des Projekts mit Kapitalwert und dem ersten qualitativen Kennwert. */
	private static void anlegenAnalyse() throws Exception
	{
		// X takes the first axis of the catalogue's list and Y the last.
		KennwertAchsenInfoListeErzeuger kennwerte = new KennwertAchsenInfoListeErzeuger();
		kennwerte.setzenKatalog(katalog);
		KennwertAchseIOListe achsen = kennwerte.erzeugenKennwertListe();
		AnalyseErzeuger erzeuger = new AnalyseErzeuger();
		erzeuger.setzenName("Prüfanalyse");
		erzeuger.setzenBezeichnung("Analyse für Berichte");
		// Index 0 assumes the test catalogue is the first catalogue in this database.
		erzeuger.setzenKatalogInfo(WiBeFabrik.holenKatalogInformation().holenKatalogeInfoListe().holenKriterienkatalogInfo(0));
		erzeuger.setzenAlternativen(WiBeFabrik.holenProjektInformation().holenAlternativenInfoListe(projekt.holenAktuelleVersion().holenID()));
		erzeuger.setzenKennwertX(achsen.holenKennwertAchseInfo(0));
		erzeuger.setzenKennwertY(achsen.holenKennwertAchseInfo(achsen.holenAnzahl() - 1));
		// Commits the analysis and reloads it, so the controlling test works with the stored
		// analysis and its axes.
		analyse = AnalyseModellFabrik.holenAnalyseModell().anlegenAnalyse(erzeuger.erzeugen());
		AnalyseModellFabrik.holenAnalyseModell().gueltigsetzen();
		analyse = AnalyseModellFabrik.holenAnalyseInformation().holenAnalyse(analyse.holenID());
	}

	/** Kennwerte und Berichtkriterien des Projekts, wie sie die Berichtsaktionen erzeugen. */
	private static BerichtkriteriumIOListe holenBerichtkriterien()
		throws Exception
	{
		BerichtkriterienErzeuger erzeuger = new BerichtkriterienErzeuger();
		erzeuger.setzenKatalog(katalog);
		erzeuger.setzenProjektkriterien(holenProjektkriterien());
		return erzeuger.erzeugen();
	}

	private static ProjektkriteriumWOListe holenProjektkriterien() throws Exception
	{
		// Read fresh from storage on each call, so every report gets the saved criteria of the
		// current alternative.
		return WiBeFabrik.holenProjektInformation().holenProjektkriterienListe(
				projekt.holenAktuelleVersion().holenAktuelleAlternative().holenID());
	}

	private static KennwertIOListe holenKennwerte() throws Exception
	{
		IKennwertlisteErzeuger erzeuger = WiBeFabrik.holenKennwerteErzeuger();
		erzeuger.setzenKatalog(katalog);
		erzeuger.setzenProjekt(projekt);
		erzeuger.setzenAlternative(projekt.holenAktuelleVersion().holenAktuelleAlternative());
		erzeuger.setzenVersion(projekt.holenAktuelleVersion());
		erzeuger.setzenProjektkriterien(holenProjektkriterien());
		return erzeuger.erzeugen();
	}

	/**
	 * Führt den Bericht mit der Auswahl PDF aus, bestätigt den Dateidialog mit Enter (er schlägt den Berichtsnamen im
	 * Arbeitsverzeichnis vor) und liefert den Text der Datei je Seite.
	 */
	private static String[] erstellenPdf(String name, Bericht bericht) throws Exception
	{
		// The old file is deleted first so the isFile check proves this report wrote it; the name
		// matches what the file dialog proposes.
		File datei = new File(name + ".pdf");
		datei.delete();
		fertig = false;
		// Every 500 ms posts an Enter press and release until fertig is set; the report call runs
		// the file dialog's event loop, which lets the timer fire while it waits, so Enter may be
		// sent more than once.
		display.timerExec(500, new Runnable()
		{
			public void run()
			{
				if (fertig)
					return;
				Event taste = new Event();
				taste.type = SWT.KeyDown;
				taste.keyCode = SWT.CR;
				display.post(taste);
				taste.type = SWT.KeyUp;
				display.post(taste);
				display.timerExec(500, this);
			}
		});
		try
		{
			bericht.erstellen(new DruckAuswahl(DruckAuswahl.PDF));
		}
		finally
		{
			// Set in finally even when the report throws, so the timer stops pressing Enter for
			// later tests.
			fertig = true;
		}
		assertTrue(datei.getPath(), datei.isFile());
		// PdfReader numbers pages from 1, hence i + 1 below.
		PdfReader leser = new PdfReader(datei.getPath());
		String[] seiten = new String[leser.getNumberOfPages()];
		PdfTextExtractor extraktor = new PdfTextExtractor(leser);
		for (int i = 0; i < seiten.length; i++)
			seiten[i] = extraktor.getTextFromPage(i + 1);
		leser.close();
		return seiten;
	}

	private static String text(String[] seiten)
	{
		// Joins the pages with newlines so a test can search the whole document at once.
		return String.join("\n", seiten);
	}

	/**
	 * Lets each test pass its report call as a lambda that receives the DruckAuswahl chosen by
	 * erstellenPdf.
	 */
	private interface Bericht
	{
		void erstellen(DruckAuswahl auswahl) throws Exception;
	}

	@Test
	public void katalogbericht() throws Exception
	{
		// Two pages: the title page with the catalogue title and author, then the criteria
		// numbered by main group, 1.1 in group 1 and 3.1 in group 3.
		String[] seiten = erstellenPdf("Prüfkatalog", a -> reporting.erstellenKatalogBericht(shell, katalog, a));
		assertEquals(2, seiten.length);
		assertTrue(seiten[0], seiten[0].contains("Katalog für Berichte") && seiten[0].contains("Erika Muster"));
		assertTrue(seiten[1], seiten[1].contains("1.1 Arbeitsplatzrechner") && seiten[1].contains("3.1 Ablösung Altsystem"));
	}

	/** Die Kurzversion lässt das Kriterium ohne Beträge weg; abgewählte Kapitel und Notizen fehlen. */
	@Test
	public void projektgesamtberichtLangUndKurzMitKapitelauswahl() throws Exception
	{
		// The key figures are computed once and shared by both report variants.
		final KennwertIOListe kennwerte = holenKennwerte();
		String lang = text(erstellenPdf("Prüfprojekt", a -> reporting.erstellenProjektGesamtBericht(shell, projekt, katalog,
				kennwerte, holenBerichtkriterien(), new ProjektberichtKapitelUndNotizenAuswahl(), false, a)));
		// "4.711,00" is the 2026 amount 4711 in German number format; "Ablösung dringend" is the
		// option text of factor 4.
		String[] erwartet = {"Langversion", "Prüfkatalog", "Max Leiter", "Referat Z 7", "Notiz des Projekts", "Notiz der Version",
				"Notiz der Alternative", "Kapitalwert", "4.711,00", "Rechner werden geleast", "Schulungen", "Ablösung dringend"};
		for (int i = 0; i < erwartet.length; i++)
			assertTrue(erwartet[i], lang.contains(erwartet[i]));

		// Switching off attributes and head notes removes "Referat Z 7" and the project note,
		// while the version note still appears.
		final ProjektberichtKapitelUndNotizenAuswahl auswahl = new ProjektberichtKapitelUndNotizenAuswahl();
		auswahl.setzenAttribute(false);
		auswahl.setzenKopfNotizen(false);
		// Writes Prüfprojekt.pdf again; erstellenPdf deletes the long version first.
		String kurz = text(erstellenPdf("Prüfprojekt", a -> reporting.erstellenProjektGesamtBericht(shell, projekt, katalog,
				kennwerte, holenBerichtkriterien(), auswahl, true, a)));
		assertTrue(kurz, kurz.contains("Kurzversion") && kurz.contains("Arbeitsplatzrechner") && kurz.contains("Notiz der Version"));
		assertFalse(kurz, kurz.contains("Schulungen") || kurz.contains("Referat Z 7") || kurz.contains("Notiz des Projekts"));
	}

	@Test
	public void projektkriterienberichtLangUndKurz() throws Exception
	{
		// false selects the long version and true the short one, as the headings Langversion and
		// Kurzversion confirm.
		String lang = text(erstellenPdf("Prüfprojekt", a -> reporting.erstellenProjektKriterienBericht(shell, projekt,
				holenBerichtkriterien(), false, a)));
		assertTrue(lang, lang.contains("Langversion") && lang.contains("4.711,00") && lang.contains("Schulungen")
				&& lang.contains("Ablösung Altsystem"));
		String kurz = text(erstellenPdf("Prüfprojekt", a -> reporting.erstellenProjektKriterienBericht(shell, projekt,
				holenBerichtkriterien(), true, a)));
		assertTrue(kurz, kurz.contains("Kurzversion") && kurz.contains("4.711,00") && kurz.contains("Ablösung Altsystem"));
		// Schulungen has no amounts, so the short version omits it while keeping both rated
		// criteria.
		assertFalse(kurz, kurz.contains("Schulungen"));
	}

	@Test
	public void projektnotizenbericht() throws Exception
	{
		final NotizIOListe notizen = new NotizIOListe();
		// Project info 0 is taken as the test project, and the alternative note is paired with the
		// first alternative of the current version.
		notizen.hinzufuegen(new NotizIO(projekt.holenNotizId(), WiBeFabrik.holenProjektInformation().holenProjektInfoListe().holenProjektInfo(0)));
		notizen.hinzufuegen(new NotizIO(projekt.holenAktuelleVersion().holenAktuelleAlternative().holenNotizId(),
				WiBeFabrik.holenProjektInformation().holenAlternativenInfoListe(projekt.holenAktuelleVersion().holenID()).holenAlternativeInfo(0)));
		ProjektkriteriumWOListe kriterien = holenProjektkriterien();
		// Only criteria with a note are added, here just Arbeitsplatzrechner, which appears under
		// its number 1.1.
		for (int i = 0; i < kriterien.holenAnzahl(); i++)
			if (kriterien.holenProjektkriterium(i).holenNotizID() != null)
				notizen.hinzufuegen(new NotizIO(kriterien.holenProjektkriterium(i).holenNotizID(),
						kriterien.holenProjektkriterium(i).holenKatalogkriterium()));
		String text = text(erstellenPdf("Prüfprojekt", a -> reporting.erstellenProjektNotizenBericht(shell, projekt, notizen, a)));
		assertTrue(text, text.contains("Projektnotizenbericht") && text.contains("Notiz des Projekts") && text.contains("Notiz der Alternative"));
		assertTrue(text, text.contains("1.1 Arbeitsplatzrechner") && text.contains("Rechner werden geleast"));
	}

	/** Die Tabelle zeigt je Anzeigeelement eine Zeile, die Datenquelle liefert sie Zelle für Zelle. */
	@Test
	public void controllingberichtMitPortfolio() throws Exception
	{
		AnalyseAnzeigeElementeErzeuger erzeuger = new AnalyseAnzeigeElementeErzeuger();
		erzeuger.setzenAnalyse(analyse);
		final AnalyseAnzeigeElementIOListe elemente = erzeuger.erzeugen();
		AnalyseAnzeigeElementIO x = null;
		AnalyseAnzeigeElementIO y = null;
		// Finds the display elements whose text matches the analysis's X and Y axes, for the
		// portfolio chart.
		for (int i = 0; i < elemente.holenAnzahl(); i++)
		{
			if (elemente.holenAnzeigeElement(i).holenText().equals(analyse.holenKennwertX().holenText()))
				x = elemente.holenAnzeigeElement(i);
			if (elemente.holenAnzeigeElement(i).holenText().equals(analyse.holenKennwertY().holenText()))
				y = elemente.holenAnzeigeElement(i);
		}
		final JFreeChart portfolio = ChartErzeuger.erzeugenPortfolio(analyse, x, y);
		String[] seiten = erstellenPdf("Prüfanalyse", a -> reporting.erstellenControllingBericht(shell, analyse, elemente, portfolio, a));
		// Three pages: page 2 (index 1) holds the portfolio and page 3 (index 2) the table checked
		// row by row below.
		assertEquals(3, seiten.length);
		assertTrue(seiten[1], seiten[1].contains("Portfolio"));
		for (int i = 0; i < elemente.holenAnzahl(); i++)
		{
			assertTrue(elemente.holenAnzeigeElement(i).holenText(), seiten[2].contains(elemente.holenAnzeigeElement(i).holenText()));
			// Each element's text and its first value must both appear on the table page.
			assertTrue(elemente.holenAnzeigeElement(i).holenWerte()[0], seiten[2].contains(elemente.holenAnzeigeElement(i).holenWerte()[0]));
		}
		assertTrue(seiten[2], seiten[2].contains("Prüfprojekt") && seiten[2].contains("Alternative Neubau"));
	}
}
