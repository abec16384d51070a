/*
 * Builds the list of key figures available as analysis axes from the catalog passed to
 * setzenKatalog. The list always starts with four monetary entries named by the catalog. They are
 * followed by one entry per qualitative main group, in catalog order.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.cr.ausnahmen.KatalogNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;

public class KennwertAchsenInfoListeErzeuger implements IKennwertAchsenInfoListeErzeuger
{
	private KatalogWO m_Katalog;

	@Override
	public void setzenKatalog(KatalogWO katalog)
	{
		m_Katalog = katalog;
	}

	@Override
	public KennwertAchseIOListe erzeugenKennwertListe() throws KatalogNichtGesetztAusnahme
	{
		// Without a prior setzenKatalog call the method throws instead of returning an empty list.
		if (m_Katalog == null)
			throw new KatalogNichtGesetztAusnahme();
		
		String[] m_MonetaereKennwerte = new String[] {
				m_Katalog.holenKapitalwertname(),
				m_Katalog.holenTeilkapitalwertnameHW(),
				m_Katalog.holenTeilkapitalwertnameNH(),
				m_Katalog.holenRisikoname()};

		KennwertAchseIOListe liste = new KennwertAchseIOListe();

		// monetäre Kennwerte
		for (int j = 0; j < m_MonetaereKennwerte.length; j++)
		{
			// The null ID marks these entries as monetary for istKennwertMonetaer. For a catalog
			// with two qualitative main groups the result holds six entries, the four monetary
			// ones first.
			liste.hinzufuegen(new KennwertAchseIO(null, m_MonetaereKennwerte[j]));
		}

		// qualitative Kennwerte
		HauptgruppeWOListe gruppen = m_Katalog.holenHauptgruppen();
		for (int i = 0; i < gruppen.holenAnzahl(); i++)
		{
			HauptgruppeWO gruppe = gruppen.holenHauptgruppe(i);
			if (gruppe.istQualitativ())
			{
				// The cast needs every group that reports istQualitativ to be a
				// QualitativeHauptgruppeWO; the entry takes that group's ID and key-figure name.
				KennwertAchseIO kennwert = new KennwertAchseIO(gruppe.holenID(), ((QualitativeHauptgruppeWO) gruppe).holenKennwertname());
				liste.hinzufuegen(kennwert);
			}
		}
		return liste;
	}
}
