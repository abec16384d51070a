package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.WiBeZeichenkettenlaengen;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.ie.DTDFinder;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.ausnahmen.DateiNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.RichtwerttabellendatenInkonsistentAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.UngueltigesDateiformatAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.AnfangsjahrVorEndjahrAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwerttabelleNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.ZeileNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.IRichtwerttabelleErzeuger;
import de.pelberel.kbst.wibe.kv.modell.RichtwertWOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwertbetragWOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.eclipse.jface.util.Assert;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Unterstützt den Import von Richtwerttabellen.
 *
 */
public class RichtwerttabelleImportierer
	extends BasisImportExport
	implements IRichtwerttabelleImportierer, IRichtwerttabelleImportExport
{

// private Daten des Objekts
// -------------------------

	/** Erzeuger der Instanz. */
	private IRichtwerttabelleErzeuger	m_Erzeuger =
		WiBeFabrik.holenRichtwerttabelleErzeuger();

// private Methoden des Objekts
// ----------------------------

	/**
	 * Holt eine Richtwerttabelle <code>element</code>.
	 * Die Tabelle kann weitere Elemente enthalten.
	 * @param element Ein Element.
	 * @return Eine Richtwerttabelle.
	 * @throws FachlicheAusnahme Wurde von den Komponenten ausgelöst.
	 */
	private RichtwerttabelleWO parseRichtwerttabelle(Element element)
		throws
			RichtwerttabelleNameVorhandenAusnahme,
			FeldNichtGefuelltAusnahme,
			AnfangsjahrVorEndjahrAusnahme,
			DatenbanktreiberNichtVorhandenAusnahme,
			DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme,
			RichtwerttabellendatenInkonsistentAusnahme,
			ZeileNichtVorhandenAusnahme
	{
		// A null element fails the Assert before any name check, so callers must pass the
		// document's root element.
		Assert.isNotNull(element, this.getClass() + ":parseRichtwerttabelle:element");

		// The root must be named "Richtwerttabelle"; anything else is rejected before the Erzeuger
		// is changed.
		if (!"Richtwerttabelle".equals(element.getName()))
		{
			throw 
				new RichtwerttabellendatenInkonsistentAusnahme
					(TexteIE.holenText("RichtwerttabelleFehlt"));
		}

		m_Erzeuger.setzenStartjahr
			(holenGanzzahlattribut(element, "Startjahr"));
		// The file spells the end-year attribute "Endejahr", not "Endjahr".
		m_Erzeuger.setzenEndjahr
			(holenGanzzahlattribut(element, "Endejahr"));
		// The row count equals the number of child elements, because parseRichtwerte addresses row
		// i for every child i and needs that many rows to exist.
		m_Erzeuger.setzenAnzahlZeilen(new Integer(element.getChildren().size()));
		m_Erzeuger.setzenStandardRichtwerte();
		
		// The table is built from the start year, end year and row count set above, so those
		// setters must run first.
		RichtwerttabelleWO richtwerttabelle =
			m_Erzeuger.erzeugenRichtwerttabelle();

		// The created table is filled in place; parseRichtwerte only sets values on rows that
		// already exist.
		parseRichtwerte
			( richtwerttabelle.holenRichtwerte()
			, element.getChildren());

		return richtwerttabelle;
	}

	/**
	 * Holt die Richtwerte <code>richtwerte</code> aus der Liste
	 * <code>liste</code>.
	 * @param richtwerte Richtwerte.
	 * @param liste Liste.
	 * @throws FachlicheAusnahme Wurde von den Komponenten ausgelöst.
	 */
	private void parseRichtwerte(RichtwertWOListe richtwerte, List liste)
		throws
			RichtwerttabellendatenInkonsistentAusnahme,
			ZeileNichtVorhandenAusnahme
	{
		// Child i fills row i, so the order of the Richtwert elements in the file decides the row
		// each one lands in.
		for (int i = 0; i < liste.size(); i++)
		{
			Element element = (Element)liste.get(i);

			if (!"Richtwert".equals(element.getName()))
			{
				throw 
					new RichtwerttabellendatenInkonsistentAusnahme
						(TexteIE.holenText("RichtwertFehlt"));
			}

			String	bezeichnung = holenTextattribut(element, "Bezeichnung");
			// The label is limited to 255 characters before it is stored.
			bezeichnung = WiBeZeichenkettenlaengen.formatieren(bezeichnung, WiBeZeichenkettenlaengen.s_BESCHRIFTUNGLAENGE);
			richtwerte.holenRichtwert(i).setzenBezeichnung(bezeichnung);

			parseBetraege
				( richtwerte.holenRichtwert(i).holenRichtwertbetraege()
				, element.getChildren());
		}
	}

	/**
	 * Holt die Richtwertbeträge <code>richtwertbetraege</code> aus der Liste
	 * <code>liste</code>.
	 * @param richtwertbetraege Richtwertbeträge.
	 * @param liste Liste.
	 * @throws FachlicheAusnahme Wurde von den Komponenten ausgelöst.
	 */
	private void parseBetraege
		(RichtwertbetragWOListe richtwertbetraege, List liste)
		throws RichtwerttabellendatenInkonsistentAusnahme
	{
		// The amounts already exist in the list; child i only fills amount i. The Betrag children
		// must therefore appear in the same year order as the list.
		for (int i = 0; i < liste.size(); i++)
		{
			Element element = (Element)liste.get(i);

			if (!"Betrag".equals(element.getName()))
			{
				throw 
					new RichtwerttabellendatenInkonsistentAusnahme
						(TexteIE.holenText("RichtwertbetragFehlt"));
			}
	
			Integer jahr = holenGanzzahlattribut(element, "Jahr");

			// A year that differs from the existing amount at the same position aborts the whole
			// import with "JahrFalsch"; nothing is shifted or matched by year.
			if (richtwertbetraege.holenBetrag(i).holenJahr().intValue()
				!= jahr.intValue())
			{
				throw new RichtwerttabellendatenInkonsistentAusnahme
						(TexteIE.holenText("JahrFalsch"));
			}

			richtwertbetraege.holenBetrag(i).setzenBetragHW
				(holenZahlattribut(element, "BetragHW"));
			richtwertbetraege.holenBetrag(i).setzenBetragNH
				(holenZahlattribut(element, "BetragNH"));
		}
	}

// öffentliche Methoden des Objekts
// --------------------------------

	/**
	 * Standardkonstruktor.
	 */
	RichtwerttabelleImportierer()
	{
		// The root element name, the public identifier and the DTD file name are handed to
		// BasisImportExport.
		super
			( 
				"Richtwerttabelle"
				, "-//BMI KBSt//DTD WiBe Kalkulator Richtwerttabellenstruktur 1.0//DE"
				, "richtwerttabellenstruktur.dtd");
	}

	/**
	 * Importiert den aus <code>datei</code> stammenden Richtwerttabelle.
	 * @param datei Name der XML-Datei mit den Daten der Richtwerttabelle.
	 * @throws FachlicheAusnahme Wurde aus den Komponenten ausgelöst.
	 * @return Eine Richtwerttabelle.
	 * @see #importieren(String, String, RichtwerttabelleWO) importieren
	 */
	public RichtwerttabelleWO importieren
		( String datei
		, String richtwerttabellenName
		, RichtwerttabelleWO richtwerttabelleWO)
		throws FachlicheAusnahme
	{
		Document xmlDoc = null;
		SAXBuilder builder = new SAXBuilder();
		// Der DTDFinder löst die DTD des XML-Inputs auf.

		builder.setEntityResolver(new DTDFinder());
		// Externe allgemeine Entitäten werden nicht aufgelöst.
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);

		try
		{
			// The DTD is resolved through DTDFinder, and external general entities are switched
			// off above.
			xmlDoc = builder.build(new File(datei));
		}
		catch (IOException e)
		{
			// Every IOException is reported as a missing file, including read errors on a file
			// that exists.
			throw new DateiNichtVorhandenAusnahme(datei, e);
		}
		catch (JDOMException e)
		{
			// Malformed XML and other parser errors surface as an invalid file format.
			throw new UngueltigesDateiformatAusnahme(e);
		}

		// Die Richtwerttabelle aus <code>richtwerttabelle</code> ergänzt den Erzeuger.
		// Der Name muss angegeben sein, damit er geprüft werden kann.
		if (null == richtwerttabelleWO)
		{
			// The name is only used when no existing table is passed, and it is cut to 30
			// characters. m_Erzeuger is a field, so settings from an earlier call on the same
			// instance stay in place.
			m_Erzeuger.setzenRichtwerttabelleName(WiBeZeichenkettenlaengen.formatieren(richtwerttabellenName, WiBeZeichenkettenlaengen.s_NAMENLAENGE));
		}
		else
		{
			m_Erzeuger.setzenRichtwerttabelle(richtwerttabelleWO);
		}
		
		// The parameter is overwritten by the parsed table; from here on it refers to the new
		// object.
		richtwerttabelleWO = parseRichtwerttabelle(xmlDoc.getRootElement());

		// A table without an ID is created in the catalog model, and one with an ID is updated. In
		// both cases the model's return value replaces the local object.
		if (null == richtwerttabelleWO.holenID())
		{
			richtwerttabelleWO = WiBeFabrik.holenKatalogModell().anlegenRichtwerttabelle(richtwerttabelleWO);
		}
		else
		{
			richtwerttabelleWO = WiBeFabrik.holenKatalogModell().aktualisierenRichtwerttabelle(richtwerttabelleWO);
		}

		return richtwerttabelleWO;
	}

}
