package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.kv.modell.KriteriumIO;

import java.util.Date;

/**
 * Ist der Träger für die Daten eines qualitativen Projektkriteriums
 * einschliesslich seiner Bewertung. Wertobjekt
 */

public
    class QualitativesProjektkriteriumWO
    extends ProjektkriteriumWO
{
	/**
	 * Bewertung des Kriteriums, null solange keine gesetzt ist.
	 */
	private QualitativeBewertungWO m_Bewertung							= null;

	/**
	 * Standardkonstruktor, wird von clone() verwendet.
	 */
	protected QualitativesProjektkriteriumWO()
	{
	}

	/**
	 * Kopiert den Inhalt dieses Objektes in das Ziel.
	 * @param ziel das zu fuellende Projektkriterium
	 * @return das gefuellte Ziel
	 */
	protected ProjektkriteriumWO  kopieren(QualitativesProjektkriteriumWO ziel)
	{
	    // The superclass fields are copied first, then the rating.
	    super.kopieren(ziel);
	    // Without a rating the target keeps its null rating; otherwise it gets its own clone, so
	    // copies never share a rating.
	    if (m_Bewertung != null)
	        ziel.m_Bewertung = (QualitativeBewertungWO) m_Bewertung.clone();
	    return ziel;
	}

	/**
	 * @return Object
	 * @post     (this=@pre(kopie)
	 */
	public Object clone()
	{
		// The protected default constructor exists only so clone can start from an empty object.
		return kopieren(new QualitativesProjektkriteriumWO());
	}

	/**
	 * Konstruktor zum Erzeugen eines Katalogkriteriums innerhalb von Projekten.
	 * Es wird keine Bewertung gesetzt, da die Bewertung
	 * durch den Anwender geschieht.
	 * @param kriterium Das Kriterium aus dem Katalog.
	 * @pre   (kriterium !=NULL)
	 * @post	(this=@pre(kriterium) )
	 */
	public
	QualitativesProjektkriteriumWO    (KriteriumIO kriterium)
	{
	    super(kriterium);
	}

	/**
	 * @param id Die Server-ID dieses Projektkriteriums.
	 * @param aenderungszeit Der Aenderungszeitpunkt dieses Projektkriteriums.
	 * @param kriterium Das Kriterium aus dem Katalog.
	 * @pre	  (  kriterium !=NULL )
	 * @post	(this=kriterium )
	 */
	public
	QualitativesProjektkriteriumWO    (Integer id, Date aenderungszeit,
			                   KriteriumIO kriterium)
	{
		super(id, aenderungszeit, kriterium);
	}

	/**
	 * Liefert das Ergebnis die Frage, ob ein Projektkriterium qualitativer
	 * Natur ist.
	 *
	 * @return boolean
	 */
	public boolean istQualitativ()
	{
	    // Always true; the evaluator checks for this type with instanceof instead.
	    return (true);
	}

	/**
	 * Liefert die Bewertung zu einem Kriterium
	 *
	 * @return QualitativeBewertungWO
	 * @pre	(QualitativeBewertung())
	 */
	public QualitativeBewertungWO  holenBewertung()
	{
		return m_Bewertung;
	}

	/** setzt die Bewertung fuer das qualitative Kriterium fuer eine
	 *  Alternative
	 * @param bewertung QualitativeBewertung die zuzuordnende Bewertung
	 *                                                 fuer das Projektkriterium
	 * @pre  ( QualitativesProjektkriterium() )
	 * @post ( QualitativesProjektkriterium() )
	 */
	public
		void setzenBewertung(QualitativeBewertungWO  bewertung)
	{
		// Null is accepted and removes the rating; holenProdukt then returns null.
		m_Bewertung=bewertung;
	}
}
