package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;
import de.pelberel.kbst.wibe.basis.WertObjektListe;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.ElementWOListe;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.InformationsTextWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;

/**
 * Unterstützt bei der hierarchischen Erzeugung des Katalogs bei
 * einem Import aus dem Format WiBe 2.1.
 *
 */
class VarianteWOListe
	extends WertObjektListe
{

// private Daten des Objekts
// -------------------------

	/** Informationstext. */
	private InformationsTextWO	m_Information = null;

// öffentliche Methoden des Objekts
// --------------------------------

	/**
	 * Standardkonstruktor.
	 */
	VarianteWOListe()
	{
		super();
	}

	/**
	 * Setzt die Informationen <code>information</code>.
	 * @param information Informationen.
	 */
	void setzenInformation(InformationsTextWO information)
	{
		// Only one information text is kept, so a later Info element replaces an earlier one at
		// the same level.
		m_Information = information;
	}
	
	/**
	 * Hängt <code>wo</code> an die Liste an.
	 * @param wo Ein ElementWO.
	 */
	void hinzufuegen(ElementWO wo)
	{
		// All overloads append to the same list; the holen methods later separate the entries by
		// their runtime type.
		anfuegen(wo);
	}

	/**
	 * Hängt <code>wo</code> an die Liste an.
	 * @param wo Ein WertObjekt.
	 */
	void hinzufuegen(WertObjekt wo)
	{
		anfuegen(wo);
	}

	/**
	 * Hängt <code>wo</code> an die Liste an.
	 * @param wo Ein Optionstext.
	 */
	void hinzufuegen(OptionstextWO wo)
	{
		anfuegen(wo);
	}

	/**
	 * Holt die Informationen.
	 * @return Eine InformationsTextWO.
	 */
	InformationsTextWO holenInformation()
	{
		return m_Information;
	}
	
	/**
	 * Holt das <code>index</code>-te WertObjekt.
	 * @param index Index im Bereich 0..Anzahl-1.
	 * @return Das WertObjekt
	 */
	WertObjekt holenWertobjekt(int index)
	{
		return holen(index);
	}
	
	/**
	 * Holt die Hauptgruppen der Liste.
	 * @return Die Hauptgruppen.
	 */
	HauptgruppeWOListe holenHauptgruppen()
	{
		// Hauptgruppen are picked out in list order; all other entries are skipped.
		HauptgruppeWOListe gruppen = new HauptgruppeWOListe();

		for (int g = 0; g < holenAnzahl(); g++)
		{
			WertObjekt wo = holen(g);

			if (wo instanceof HauptgruppeWO)
			{
				gruppen.hinzufuegen((HauptgruppeWO)wo);
			}
		}
		
		return gruppen;
	}

	/**
	 * Holt die Elemente der Liste.
	 * @return Die Elemente.
	 */
	ElementWOListe holenElemente()
	{
		// Only ElementWO instances are returned, in list order.
		ElementWOListe elemente = new ElementWOListe();

		for (int e = 0; e < holenAnzahl(); e++)
		{
			WertObjekt wo = holen(e);

			if (wo instanceof ElementWO)
			{
				elemente.hinzufuegen((ElementWO)wo);
			}
		}
		
		return elemente;
	}

	/**
	 * Holt die Optionstexte der Liste.
	 * @return Die Optionstexte.
	 */
	OptionstextWOListe holenOptionstexte()
	{
		// The result always starts with an option numbered 0, so it is never empty, even when
		// there are no Factor children.
		OptionstextWOListe texte = new OptionstextWOListe();
		
		// Option 0 wird ergänzt.
		texte.hinzufuegen(new OptionstextWO(new Integer(0)));

		for (int e = 0; e < holenAnzahl(); e++)
		{
			WertObjekt wo = holen(e);

			if (wo instanceof OptionstextWO)
			{
				texte.hinzufuegen((OptionstextWO)wo);
			}
		}
		
		return texte;
	}
}
