package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * <P>Die Klasse ist eine DatenValueObject-Klasse für Bewertungen im Bereich qualitative Projektkriterien.
 */
public class QualitativeBewertungWO extends WertObjekt {
	/**
	 * The factor starts at 0, the lower end of its range from 0 to 10.
	 */
	private Integer m_Faktor = new Integer(0); //Bewertungsfaktor

	/** Standardkonstruktor */
	public QualitativeBewertungWO() {
		super();
	}


	/**
	 * Methode zum Kopieren des Objekts.
	 * @param ziel Das Objekt, das mit den Daten gefuellt wird.
	 * @return Das Zielobjekt.
	 */
	protected QualitativeBewertungWO kopieren(QualitativeBewertungWO ziel) {
			super.kopieren(ziel);
			// Integer cannot be changed in place, so sharing the factor keeps the copy
			// independent.
			ziel.m_Faktor = m_Faktor;

		return ziel;
	}
	/**
	 * Erzeugt einen Klon der Bewertung.
	 * @return das "Objekt"-Klon
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		return kopieren(new QualitativeBewertungWO());
	}


	/**
	 * @param id ID des Datensatzes aus der Datenbank
	 * @param aenderungszeit Mit ID wird die Aenderungszeit gespeichert.
	 * Durch die Datenbank weiss ProjektIO, ob das objekt geaendert wurde. 
	 */
	public QualitativeBewertungWO(Integer id, Date aenderungszeit) {
		super(id, aenderungszeit);
	}
	
	/**
	 * Liefert Integer-Faktor für die Bewertung des jeweiligen qualitativen Kriteriums. Er kann Werte
	 * von 0 bis 10 annehmen.
	 */
	public Integer holenFaktor () {
		return m_Faktor;
	}

	/**
	 * Setzt den Integer-Faktor für die Bewertung des jeweiligen qualitativen Kriteriums. Er kann Werte
	 * von 0 bis 10 annehmen.
	 * @param faktor Bewertungsfaktor.
	 */
	public void setzenFaktor (Integer faktor) {
		// The factor must lie between 0 and 10, both included. For example, 10 is accepted, while
		// 11 or -1 fails, and null fails before the range checks.
		Assert.isNotNull(faktor,this.getClass()+":faktor");
		Assert.isTrue(faktor.intValue()>=0,this.getClass()+":faktor < 0");
		Assert.isTrue(faktor.intValue()<=10,this.getClass()+":faktor > 10");
		m_Faktor = faktor;
	}
}
