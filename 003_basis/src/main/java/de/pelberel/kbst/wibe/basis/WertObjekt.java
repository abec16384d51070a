package de.pelberel.kbst.wibe.basis;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Diese Klasse bildet die allgemeine Wertobjektklasse.<br>
 *
 */
public abstract class WertObjekt implements Cloneable {
	/**
	 * Diese Konstante bezeichnet die Namenlänge
	 */
	public static final int LAENGE_NAME = 30;
	/**
	 * Diese Konstante bezeichnet die Bezeichnunglänge
	 */
	public static final int LAENGE_BEZEICHNUNG = 50;
	/**
	 * Diese Konstante bezeichnet die Beschreibunglänge
	 */
	public static final int LAENGE_BESCHREIBUNG = 255;

	/**
	 * Diese Variable bezeichnet die Objekt-ID
	 */
	private Integer m_Id;
	/**
	 * Diese Variable bezeichnet die Zeit der letzten
	 * Datenbankänderung
	 */
	private Date m_Aenderungszeit;

	/**
	 * Interne Methode zum Kopieren des Inhalts eines Wertobjektes<br>
	 * <b>Diese Methode nur aus den abgeleiteten Klassen aufrufen!</b>
	 *
	 * @param zielWO	Das Zielobjekt
	 * @return	Das Zielobjekt
	 */
	protected WertObjekt kopieren(WertObjekt zielWO) {
		// Werte kopieren
		zielWO.m_Id = m_Id;
		// The Date is shared, not copied, so both objects refer to the same instance.
		zielWO.m_Aenderungszeit = m_Aenderungszeit;
		return zielWO;
	}

	/**
	 * Erstellt ein Wertobjekt ohne ID
	 */
	protected WertObjekt() {
		m_Id = null;
		// New objects get the current time as change time until one is set explicitly.
		m_Aenderungszeit = new Date(System.currentTimeMillis());
	}

	/**
	 * Erstellt ein Wertobjekt mit ID
	 *
	 * @param id	Objekt-ID
	 */
	protected WertObjekt(Integer id) {
		m_Id = id;
		m_Aenderungszeit = new Date(System.currentTimeMillis());
	}

	/**
	 * Erstellt ein Wertobjekt mit ID und
	 * Änderungszeit
	 *
	 * @param id	Objekt-ID
	 * @param aenderungszeit	Die neue Änderungszeit
	 */
	protected WertObjekt(Integer id, Date aenderungszeit) {
		Assert.isNotNull(
			aenderungszeit,
			new StringBuffer()
				.append(getClass())
				.append(":aenderungszeit")
				.toString()
		);
		m_Id = id;
		m_Aenderungszeit = aenderungszeit;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		// Cloning always fails the assertion; subclasses must override clone and use kopieren.
		Assert.isTrue(
			false,
			new StringBuffer()
				.append(getClass())
				.append(":clone")
				.toString()
		);
		return null;
	}

	/**
	 * Liefert die Objekt-ID.
	 *
	 * @return	Objekt-ID<br>
	 *			<code>null</code>, wenn noch ohne ID
	 */
	public Integer holenID() {
		return m_Id;
	}

	/**
	 * Liefert die Zeit der letzten Änderung.
	 *
	 * @return	Zeit der letzten Änderung
	 */
	public Date holenAenderungszeit() {
		return m_Aenderungszeit;
	}

	/**
	 * Setzt die Zeit der letzten Änderung.
	 *
	 * @param aenderungszeit	Die neue Änderungszeit
	 */
	public void setzenAenderungszeit(Date aenderungszeit) {
		// The change time is never null once set, because every constructor and this setter keep
		// it non-null.
		Assert.isNotNull(
			aenderungszeit,
			new StringBuffer()
				.append(getClass())
				.append(":aenderungszeit")
				.toString()
		);
		m_Aenderungszeit = aenderungszeit;
	}
}
