package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.basis.swt.FliessZahlEingabeFeld;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.util.Assert;
import org.jdom.Attribute;
import org.jdom.DocType;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Basisklasse für die String- <-> XML
 * Transformation.
 */
class BasisImportExport
{
	// Konstanten für den Export
	public static final String WAHR = "1";
	/**
	 * Boolean attributes are written as these texts; on reading, only WAHR counts as true.
	 */
	public static final String FALSCH = "0";
	/**
	 * Prefixed to every DTD name to form the DocType system ID.
	 */
	private static final String URL = "";
  /**
   * Shared by all instances, so writing and reading use the same pattern. SimpleDateFormat is
   * lenient by default, so out-of-range fields such as month 13 roll over instead of failing the
   * parse.
   */
  private static final SimpleDateFormat DATUMSFORMAT = new SimpleDateFormat("yyyy-MM-dd");

	// Klassenvariablen
	DocType m_Dokumententyp;

	/**
	 * Konstruktor mit Dokumentendaten.<br>
	 * 
	 * @param elementname
	 * @param dokumentenID
	 * @param dtdname
	 */
	BasisImportExport(final String elementname, final String dokumentenID, final String dtdname)
	{
		// Built once per instance; erzeugeDokument attaches this same DocType object to every
		// document it creates.
		m_Dokumententyp = new DocType(elementname, dokumentenID, URL + dtdname);
	}

	/**
	 * Erzeugt ein neues XML-Dokument.<br>
	 * 
	 * @return Das erzeugte XML-Dokument
	 */
	Document erzeugeDokument()
	{
		final Document dokument = new Document();
		dokument.setDocType(m_Dokumententyp);

		return dokument;
	}

	/**
	 * Erzeugt ein XML-Attribut mit String-Angabe.<br>
	 * 
	 * @param element Übergeordneter XML-Knoten des Attributs.
	 * @param name Attributname
	 * @param wert Attributwert
	 */
	void erzeugeAttribut(final Element element, final String name, final String wert)
	{
		// Parameterprüfungen
		Assert.isNotNull(element, IKatalogImportExport.class + ":erzeugeAttribut:element"); //$NON-NLS-1$
		// Only this overload checks element and name. The typed overloads return early on a null
		// value, so in that case no check runs at all.
		Assert.isNotNull(name, IKatalogImportExport.class + ":erzeugeAttribut:name"); //$NON-NLS-1$

		// Attribut nur bei Vorhandensein eines Wertes
		if (wert != null && wert.length() > 0)
		{
			// A null or empty value writes no attribute, so an empty string is read back by
			// holenTextattribut as null, not "".
			element.setAttribute(new Attribute(name, wert));
		}
	}

	/**
	 * Erzeugt ein XML-Attribut mit Boolscher Angabe.<br>
	 * 
	 * @param element Übergeordneter XML-Knoten des Attributs.
	 * @param name Attributname
	 * @param bWert Attributwert
	 */
	void erzeugeAttribut(final Element element, final String name, final Boolean bWert)
	{
		// Attribut nur bei Vorhandensein eines Wertes
		if (bWert != null)
		{
			// true is written as "1" and false as "0"; holenBooleanattribut maps only "1" back to
			// TRUE.
			erzeugeAttribut(element, name, (bWert.booleanValue()) ? WAHR : FALSCH);
		}
	}

	/**
	 * Erzeugt ein XML-Attribut mit Integer-Angabe.<br>
	 * 
	 * @param element Übergeordneter XML-Knoten des Attributs.
	 * @param name Attributname
	 * @param wert Attributwert
	 */
	void erzeugeAttribut(final Element element, final String name, final Integer wert)
	{
		// Attribut nur bei Vorhandensein eines Wertes
		if (wert != null)
		{
			// Written as plain decimal digits, with a leading minus for negatives, which
			// holenGanzzahlattribut parses back.
			erzeugeAttribut(element, name, wert.toString());
		}
	}

	/**
	 * Erzeugt ein XML-Attribut mit BigDecimal-Angabe.<br>
	 * 
	 * @param element Übergeordneter XML-Knoten des Attributs.
	 * @param name Attributname
	 * @param wert Attributwert
	 */
	void erzeugeAttribut(final Element element, final String name, final BigDecimal wert, int vks, int nks)
	{
		// Attribut nur bei Vorhandensein eines Wertes
		if (wert != null)
		{
			// Wert aus BigDecimal in der Fliesskommatextdarstellung als String
			erzeugeAttribut(element, name, FliessZahlEingabeFeld.formatieren(wert, vks, nks));
		}
	}

	/**
	 * Erzeugt ein XML-Attribut mit Datumswert.<br>
	 * Das Datumsformat lautet "yyyy-MM-dd".
	 * 
	 * @param element Übergeordneter XML-Knoten des Attributs.
	 * @param name Attributname
	 * @param wert Attributwert
	 */
	void erzeugeAttribut(final Element element, final String name, final Date wert)
	{
		// Attribut nur bei Vorhandensein eines Wertes
		if (wert != null)
		{
			// Written with the same year-month-day pattern that holenDatumattribut parses.
			erzeugeAttribut(element, name, DATUMSFORMAT.format(wert));
		}
	}

	/**
	 * Holt den Attributwert eines XML-Attributs.<br>
	 * 
	 * @param element Elternknoten des Attributs
	 * @param name Name des Attributs.
	 * 
	 * @return Wert des Attributs.
	 */
	String holenTextattribut(final Element element, final String name)
	{
		// Returns null when the attribute is absent; a present but empty attribute yields "".
		// element must not be null.
		String wert = null;

		final Attribute attribut = element.getAttribute(name);
		if (attribut != null && attribut.getValue() != null)
		{
			wert = attribut.getValue();
		}

		return wert;
	}

	/**
	 * Holt den Attributwert eines XML-Attributs mit Boolschem Wert.<br>
	 * 
	 * @param element Elternknoten des Attributs
	 * @param name Name des Attributs.
	 * 
	 * @return Wert des Attributs.
	 */
	Boolean holenBooleanattribut(final Element element, final String name)
	{
		Boolean wert = null;

		final Attribute attribut = element.getAttribute(name);
		if (attribut != null && attribut.getValue() != null)
		{
			// Any text other than "1" gives FALSE, including "true"; only a missing attribute
			// gives null.
			wert = ((attribut.getValue().equals(WAHR)) ? Boolean.TRUE : Boolean.FALSE);
		}

		return wert;
	}

	/**
	 * Holt den Attributwert eines XML-Attributs mit BigDecimal-Wert.<br>
	 * 
	 * @param element Elternknoten des Attributs
	 * @param name Name des Attributs.
	 * 
	 * @return Wert des Attributs.
	 */
	BigDecimal holenZahlattribut(final Element element, final String name)
	{
		BigDecimal wert = null;

		final Attribute attribut = element.getAttribute(name);
		if (attribut != null && attribut.getValue() != null)
		{
			// The text passes through umwandelnPunktUndKomma before parsing. Text that BigDecimal
			// then rejects throws NumberFormatException, which is not caught here.
			wert = new BigDecimal(FliessZahlEingabeFeld.umwandelnPunktUndKomma(attribut.getValue()));
		}

		return wert;
	}

	/**
	 * Holt den Attributwert eines XML-Attributs mit Integerwert.<br>
	 * 
	 * @param element Elternknoten des Attributs
	 * @param name Name des Attributs.
	 * 
	 * @return Wert des Attributs.
	 */
	Integer holenGanzzahlattribut(final Element element, final String name)
	{
		Integer wert = null;

		final Attribute attribut = element.getAttribute(name);
		if (attribut != null && attribut.getValue() != null)
		{
			// Non-numeric or out-of-range text throws NumberFormatException, which is not caught
			// here, unlike date errors.
			wert = new Integer(attribut.getValue());
		}

		return wert;
	}

	/**
	 * Holt den Attributwert eines XML-Attributs mit Datumswert.<br>
	 * 
	 * @param element Elternknoten des Attributs
	 * @param name Name des Attributs.
	 * 
	 * @return Wert des Attributs.
	 */
	Date holenDatumattribut(final Element element, final String name)
	{
		Date wert = null;

		final Attribute attribut = element.getAttribute(name);
		if (attribut != null && attribut.getValue() != null)
		{
			try
			{
				// Only a ParseException becomes a TechnischeAusnahme, and the attribute name is
				// not part of its message.
				wert = DATUMSFORMAT.parse(attribut.getValue());
			}
			catch (final ParseException e)
			{
				// Ungültiges Datum als technische Ausnahme weiterreichen
				throw new TechnischeAusnahme(e.getLocalizedMessage());
			}
		}

		return wert;
	}
}
