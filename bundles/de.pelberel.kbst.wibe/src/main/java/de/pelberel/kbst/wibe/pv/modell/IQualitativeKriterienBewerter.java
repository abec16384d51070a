/*
 * Declares access to a set of qualitative criteria keyed by an Integer kriteriumID: per-criterion
 * lookups of option texts, weighting and product, totals via holenProduktSumme and holenKennwert,
 * and aktualisierenBewertung with an option number.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektkriteriumNichtVorhandenAusnahme;

/**
 * Interface für Objekte, die einen Satz von qualitativen Kriterien
 * bewerten.
 */
public interface IQualitativeKriterienBewerter
{
	/**
	 * Lets a caller test an ID before using the holen methods that declare
	 * ProjektkriteriumNichtVorhandenAusnahme; holenProjektkriterium declares none.
	 */
	public boolean enthaeltProjektKriterium(final Integer kriteriumID);
	public OptionstextWOListe holenOptionstexte(final Integer kriteriumID)
		throws ProjektkriteriumNichtVorhandenAusnahme;
	public Integer holenGewichtung(final Integer kriteriumID)
		throws ProjektkriteriumNichtVorhandenAusnahme;
	public Integer holenProdukt(final Integer kriteriumID)
		throws ProjektkriteriumNichtVorhandenAusnahme;
	public ProjektkriteriumWOListe holenProjektkriterien();
	public Integer holenProduktSumme();
	public Integer holenKennwert();
	public void aktualisierenBewertung(final Integer kriteriumID, final Integer optionsnummer)
		throws ProjektkriteriumNichtVorhandenAusnahme;
	public ProjektkriteriumWO holenProjektkriterium(final Integer kriteriumID);
}
