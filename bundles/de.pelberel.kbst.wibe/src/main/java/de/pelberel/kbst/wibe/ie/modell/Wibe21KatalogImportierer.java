package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.WertObjekt;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.ausnahmen.DateiNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.KatalogdatenInkonsistentAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.UngueltigerKriterientypAusnahme;
import de.pelberel.kbst.wibe.ie.ausnahmen.UngueltigesDateiformatAusnahme;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.InformationsTextWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaereGruppeWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaereHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativeGruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Importiert WiBe-Kataloge im Format WiBe 2.1
 *
 * 
 */
public class Wibe21KatalogImportierer
implements IWiBe21KatalogImportierer
{

	// statische Daten
	// ---------------

	/** Tag des XML-Dokuments. */
	private static final String	Text			= "#text";

	/** Tag des XML-Dokuments. */
	private static final String	Catalog			= "Catalog";

	/** Tag des XML-Dokuments. */
	private static final String	Elements		= "Elements";

	/** Tag des XML-Dokuments. */
	private static final String	Category		= "Category";

	/** Tag des XML-Dokuments. */
	private static final String	Info			= "Info";

	/** Tag des XML-Dokuments. */
	private static final String	RTFInfo			= "RTFInfo";

	/** Tag des XML-Dokuments. */
	private static final String	Criterion		= "Criterion";

	/** Tag des XML-Dokuments. */
	private static final String	Factor			= "Factor";

	/** Tag des XML-Dokuments. */
	private static final String	Percent1		= "Percent1";

	/** Tag des XML-Dokuments. */
	private static final String	Percent2		= "Percent2";

	/** Tag des XML-Dokuments. */
	private static final String	Default1		= "Default1";

	/** Tag des XML-Dokuments. */
	private static final String	Default2		= "Default2";

	/** Attribut des XML-Dokuments. */
	private static final String Name			= "Name";

	/** Attribut des XML-Dokuments. */
	private static final String Longname		= "Longname";

	/** Attribut des XML-Dokuments. */
	private static final String Listname		= "Listname";

	/** Attribut des XML-Dokuments. */
	private static final String Indexname		= "Indexname";

	/** Attribut des XML-Dokuments. */
	private static final String Indexshortname	= "Indexshortname";

	/** Attribut des XML-Dokuments. */
	private static final String Type			= "Type";

	/** Attributwert des XML-Dokuments. */
	private static final String Monetaer		= "1";

	/** Attributwert des XML-Dokuments. */
	private static final String Qualitativ		= "2";

	/** Attribut des XML-Dokuments. */
	private static final String Cost			= "Cost";

	/** Attributwert des XML-Dokuments. */
	private static final String No				= "1";

	/** Attributwert des XML-Dokuments. */
	private static final String Yes				= "0";

	/** Attribut des XML-Dokuments. */
	private static final String EMail			= "EMail";

	/** Attribut des XML-Dokuments. */
	private static final String Voting			= "Voting";

	/** Attribut des XML-Dokuments. */
	private static final String Weight			= "Weight";

	/** Attribut des XML-Dokuments. */
	private static final String Year			= "Year";

	/** Attribut des XML-Dokuments. */
	private static final String Encoding		= "encoding";

	/** Attribut des XML-Dokuments. */
	private static final String Wibe21			= "wibe21";

	// private Daten des Objekts
	// -------------------------

	/** Erzeuger des Katalogs. */
	private IKatalogErzeuger	m_Erzeuger = WiBeFabrik.holenKatalogErzeuger();

	// private Methoden des Objekts
	// ----------------------------

	/**
	 * Schneidet <code>text</code> auf maximale Länge <code>laenge</code>
	 * ab.
	 * @param text Text.
	 * @param laenge Maximale Länge.
	 * @return Der kuerzere Text.
	 */
	private String begrenzen(String text, int laenge)
	{
		// A null text is returned unchanged. Example: begrenzen("abcdef", 4) gives "abcd", and a
		// text of 4 or fewer characters is returned as it is.
		if ((null != text) && (text.length() > laenge))
		{
			text = text.substring(0,laenge);
		}
		return text;
	}

	/**
	 * WiBe21-Text ist doppelt kodiert. Zerlegt diesen und beseitigt
	 * die Kodierung.
	 * @param kodiert Ein kodierter Text.
	 * @return Ein dekodierter Text.
	 */
	private String dekodiereWibe21(String kodiert)
	{
		String dekodiert = "";

		// Two input characters make one output character: the offset of each from 'a' is one
		// half-byte. For example, "eb" gives hi 4 and lo 1, which is 0x41, 'A'. The input must
		// have an even length, because each step reads charAt(i + 1).
		for (int i = 0; i < kodiert.length(); i += 2)
		{
			// Es liegen zwei Zeichen vor, die zunächst in Halbbytes
			// gewandelt werden.

			byte hi = (byte)(kodiert.charAt(i + 0) - 'a');
			byte lo = (byte)(kodiert.charAt(i + 1) - 'a');

			// Byteweises Verschieben und Verknüpfen erzeugt ein
			// Char-Element.

			char ch = (char)((hi << 4) | lo);

			dekodiert += ch;
		}

		return dekodiert;
	}

	/**
	 * Holt den Wert des Attributs <code>attribut</code>.
	 * @param attribut Ein Attribut.
	 * @return Wert des Attributs.
	 */
	private String holenWert(Attribute attribut)
	{
		// A missing attribute gives null instead of throwing.
		return ((null == attribut) ? null : attribut.getValue());
	}
	
	/**
	 * Parst die Kinder <code>kinder</code>.
	 * @param kinder Kinder.
	 * @param tiefe <code>0</code> für Hauptgruppen, größer <code>0</code> sonst.
	 * @throws FachlicheAusnahme Wurde evtl. ausgelöst.
	 * @return Eine Liste mit WiBe21 Informationen.
	 */
	private VarianteWOListe parsen(List kinder, int tiefe)
		throws FachlicheAusnahme
	{
		VarianteWOListe liste = new VarianteWOListe();

		// Numbering starts at 1 in every call and advances only for Category and Criterion. Factor
		// and the other tags use no number, and each recursive call counts from 1 again.
		int position = 1;
		
		for (int i = 0; i < kinder.size(); i++)
		{
			Element node = (Element)kinder.get(i);

			// Children named "#text" are skipped.
			if ((null == node) || (node.getName().equals(Text)))
			{
				continue;
			}

			if (node.getName().equals(Elements))
			{
				// An Elements wrapper is flattened into the current level, but the depth still
				// grows by one. A Category inside it is therefore built as a plain group, never as
				// a main group.
				VarianteWOListe wol = parsen(node.getChildren(), tiefe + 1);

				// Die Elemente der Liste werden in die aktuelle Liste kopiert.

				for (int j = 0; j < wol.holenAnzahl(); j++)
				{
					WertObjekt wo = wol.holenWertobjekt(j);
					liste.hinzufuegen(wo);
				}
			}
			else if (node.getName().equals(Category))
			{
				String name			= holenWert(node.getAttribute(Name));
				String longname		= holenWert(node.getAttribute(Longname));
				String listname		= holenWert(node.getAttribute(Listname));
				String indexname	= holenWert(node.getAttribute(Indexname));
				String shortname	= holenWert(node.getAttribute(Indexshortname));
				String type			= holenWert(node.getAttribute(Type));

				GruppeWO gwo = null;

				// Only depth 0 yields main groups. A qualitative main group also takes its short
				// index name (max 30) and its index name (max 50).
				if (0 == tiefe)
				{
					if (Monetaer.equals(type))
					{
						gwo = new MonetaereHauptgruppeWO(new Integer(position++));
					}
					else if (Qualitativ.equals(type))
					{
						QualitativeHauptgruppeWO qwo = new QualitativeHauptgruppeWO(new Integer(position++));
						qwo.setzenKennwertname(begrenzen(shortname, 30));
						qwo.setzenKennwertbezeichnung(begrenzen(indexname, 50));
						gwo = qwo;
					}
					else
					{
						// A Type other than "1" or "2", including a missing one, aborts the
						// import.
						throw new UngueltigerKriterientypAusnahme(type);
					}
				}
				else
				{
					if (Monetaer.equals(type))
					{
						gwo = new MonetaereGruppeWO(new Integer(position++));
					}
					else if (Qualitativ.equals(type))
					{
						gwo = new QualitativeGruppeWO(new Integer(position++));
					}
					else
					{
						throw new UngueltigerKriterientypAusnahme(type);
					}
				}

				// A group's label comes from Longname alone.
				String bezeichnung = longname;
				bezeichnung = begrenzen(bezeichnung, 255);
				gwo.setzenBezeichnung(bezeichnung);

				// Rekursiver Aufruf für die Kinder.

				VarianteWOListe wol = parsen(node.getChildren(), tiefe + 1);
				// InformationsTextWO der VarianteWOListe wird zur GruppeWO hinzugefuegt
				if (wol.holenInformation() != null)
					gwo.setzenInformation(wol.holenInformation());

				// Only ElementWO entries from the children become the group's elements; option
				// texts found there are dropped.
				gwo.setzenElemente(wol.holenElemente());

				liste.hinzufuegen(gwo);
			}
			else if (node.getName().equals(Criterion))
			{
				String name			= holenWert(node.getAttribute(Name));
				String longname		= holenWert(node.getAttribute(Longname));
				String listname		= holenWert(node.getAttribute(Listname));
				String type			= holenWert(node.getAttribute(Type));
				String cost			= holenWert(node.getAttribute(Cost));
				String email		= holenWert(node.getAttribute(EMail));
				String factor		= holenWert(node.getAttribute(Factor));

				KriteriumWO kwo = null;
				VarianteWOListe variantenWOListe = null;

				if (Monetaer.equals(type))
				{
					// The Cost value is compared with the constant Yes, and any other value gives
					// Boolean.FALSE.
					if (cost.equals(Yes))
					{
						kwo = new MonetaeresKriteriumWO(new Integer(position++), Boolean.TRUE);
					}
					else
					{
						kwo = new MonetaeresKriteriumWO(new Integer(position++), Boolean.FALSE);

						}
					// Rekursiver Aufruf für die Kinder.

					variantenWOListe = parsen(node.getChildren(), tiefe + 1); }
				else if (Qualitativ.equals(type))
				{
					QualitativesKriteriumWO qwo =
						new QualitativesKriteriumWO(new Integer(position++));

					// Factor must hold a decimal integer; otherwise new Integer throws
					// NumberFormatException.
					qwo.setzenGewicht(new Integer(factor));

					// Rekursiver Aufruf für die Kinder.

					variantenWOListe = parsen(node.getChildren(), tiefe + 1);

					// The options come from the Factor children, always preceded by option 0.
					qwo.setzenOptionstexte(variantenWOListe.holenOptionstexte());

					kwo = qwo;
				}
				else
				{
					throw new UngueltigerKriterientypAusnahme(type);
				}

				// InformationsTextWO der VarianteWOListe wird zum KriteriumWO hinzugefuegt
				if (variantenWOListe.holenInformation() != null)
					kwo.setzenInformation(variantenWOListe.holenInformation());
		
				// Example: Longname "Kosten" and Name "K1" give "Kosten(K1)", with no space. A
				// missing attribute shows up as "null".
				String bezeichnung = longname + "(" + name + ")";
				bezeichnung = begrenzen(bezeichnung, 255);
				kwo.setzenBezeichnung(bezeichnung);

				liste.hinzufuegen(kwo);
			}
			else if (node.getName().equals(Info))
			{
				String encoding = holenWert(node.getAttribute(Encoding));

				// Die Information wird für Haupt-, Gruppe- und Kriterium-Element extrahiert
				// und der InformationsTextWO der VarianteWOListe zur weiteren Verwendung
				// in Haupt-, GruppeWO und KriteriumWO zugewiesen
				String text = node.getText();
				// An empty Info element is ignored and leaves any earlier information text in
				// place.
				if (text != null && text.length() > 0)
				{
					if (Wibe21.equals(encoding))
					{
						text = dekodiereWibe21(text);
					}
					liste.setzenInformation(new InformationsTextWO(text));
				}
				
			}
			else if (node.getName().equals(RTFInfo))
			{
				String encoding = holenWert(node.getAttribute(Encoding));
				// The RTF text is decoded when it is marked "wibe21" but is not stored anywhere.
				String text = node.getText();

				if (null != text)
				{
					if (Wibe21.equals(encoding))
					{
						text = dekodiereWibe21(text);
					}

					// Der RTF-Text wird nicht übernommen.
				}

			}
			else if (node.getName().equals(Factor))
			{
				String voting = holenWert(node.getAttribute(Voting));
				String weight = holenWert(node.getAttribute(Weight));
				String text   = node.getText();

				// Voting becomes the option number and must be a decimal integer; the option label
				// is the element text cut to 255 characters.
				OptionstextWO owo = new OptionstextWO(new Integer(voting));
				owo.setzenBezeichnung(begrenzen(text, 255));
				liste.hinzufuegen(owo);
			}
			else if (node.getName().equals(Percent1))
			{
				String year	= holenWert(node.getAttribute(Year));
				String text	= node.getText();

				// Nicht verwendet.
			}
			else if (node.getName().equals(Percent2))
			{
				String year	= holenWert(node.getAttribute(Year));
				String text	= node.getText();

				// Nicht verwendet.
			}
			else if (node.getName().equals(Default1))
			{
				String year	= holenWert(node.getAttribute(Year));
				String text	= node.getText();

				// Nicht verwendet.
			}
			else if (node.getName().equals(Default2))
			{
				String year	= holenWert(node.getAttribute(Year));
				String text	= node.getText();

				// Nicht verwendet.
			}
		}

		return liste;
	}


	// öffentliche Methoden des Objekts
	// --------------------------------

	/**
	 * Standardkonstruktor.
	 */
	Wibe21KatalogImportierer()
	{
		super();
	}

	/**
	 * Importiert WiBe 2.1-Katalog aus <code>datei</code>.
	 * @param datei Name der Importdatei.
	 * @param katalogname Neuer Name des Katalogs.
	 * @throws FachlicheAusnahme Wurde von den Komponenten ausgelöst.
	 * @return Ein Katalog.
	 * @see #importieren(String, String) importieren
	 */
	public KatalogWO importieren(String datei, String katalogname)
		throws FachlicheAusnahme
	{
		Document xmlDoc = null;
		SAXBuilder builder = new SAXBuilder();
		// Externe allgemeine Entitäten werden nicht aufgelöst.
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);

		try
		{
			xmlDoc = builder.build(new File(datei));
		}
		catch (IOException e)
		{
			throw new DateiNichtVorhandenAusnahme(datei, e);
		}
		catch (JDOMException e)
		{
			throw new UngueltigesDateiformatAusnahme(e);
		}

		// The catalog name is cut to 50 characters and set before the root check.
		m_Erzeuger.setzenKatalogname(begrenzen(katalogname, 50));

		Element root = xmlDoc.getRootElement();
		// The root element must be named "Catalog".
		if (! root.getName().equals(Catalog))
		{
			throw 
			new KatalogdatenInkonsistentAusnahme
			(TexteIE.holenText("CatalogFehlt"));
		}
		
		// The standard catalog is set before parsing, and the parsed main groups are added to it
		// afterwards.
		m_Erzeuger.setzenStandardKatalog();

		// Die Daten beginnen mit dem Tag <Catalog>

		VarianteWOListe liste = parsen(root.getChildren(), 0);

		// Die Hauptgruppen ergänzen die Erzeuger.
		
		m_Erzeuger.setzenHauptgruppen(liste.holenHauptgruppen());

		// Der Erzeuger hat alle relevanten Daten, um den Katalog
		// zu erzeugen und in der DB abzulegen.

		KatalogWO katalog = m_Erzeuger.erzeugenKatalog();

		// The catalog is stored through the catalog model, and the object that call returns is the
		// one handed back.
		katalog = WiBeFabrik.holenKatalogModell().anlegenKatalog(katalog);

		return katalog;
	}

}
