package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjekt;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Diese Klasse dient als Container für zu übertragende Daten zu einem in der
 * zugehörigen Katalogstruktur vorhandenen Kriterium des Projekts.
 * Ein Objekt beinhaltet lediglich die Art des Kriteriums.
 */
public class ProjektkriteriumIO extends InfoObjekt {

	private Integer m_Bewertungstyp;

	/**
	 * Konstruktor.
	 * @param id ID des Datensatzes aus der Datenbank.
	 * @param aenderungszeit Mit ID wird die Aenderungszeit gespeichert.
	 * Durch die Datenbank weiss ProjektIO, ob das Objekt geaendert wurde.
	 * @param bewertungstyp Bewertungstyp des verwendeten Kriteriums.
	 */
	public ProjektkriteriumIO(Integer id, Date aenderungszeit,
		Integer bewertungstyp) {
		super(id, aenderungszeit);
		// Only MONETAER or QUALITATIV is accepted. Null also fails, since equals on the constant
		// returns false for it. So exactly one of istMonetaer and istQualitativ is true.
		Assert.isTrue(
			FachlicheUnterstuetzung.MONETAER.equals(bewertungstyp)
				|| FachlicheUnterstuetzung.QUALITATIV.equals(bewertungstyp),
			this.getClass() + ":bewertungstyp:" + bewertungstyp);
		m_Bewertungstyp = bewertungstyp;
	}

	/**
	 * Liefer, ob das verwendete Kriterium monetär ist.
	 * @return true, falls monetär, sonst false.
	 */
	public boolean istMonetaer() {
		return FachlicheUnterstuetzung.MONETAER.equals(m_Bewertungstyp);
	}

	/**
	 * Liefer, ob das verwendete Kriterium qualitativ ist.
	 * @return true, falls qualitativ, sonst false.
	 */
	public boolean istQualitativ() {
		return FachlicheUnterstuetzung.QUALITATIV.equals(m_Bewertungstyp);
	}

	/**
	 * Liefer einen String, mit dem das Objekt dargestellt werden kann.
	 * @return String, der das Objekt identifiziert.
	 * @see de.pelberel.kbst.wibe.basis.InfoObjekt#holenText()
	 */
	public String holenText() {
		// The object always shows an empty text, because it holds only the evaluation type.
		return "";
	}
}
