package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.InfoObjekt;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Klasse für Notizobjekte
 * 
 */
public class NotizIO extends InfoObjekt
{
	private InfoObjekt m_Info = null;

	/**
	 * Führt den Standard-Konstruktor der übergeordneten Klasse durch und belegt
	 * Eigenschaften des Objektes.
	 * 
	 * @param id Id der Notiz
	 * @param info InfoObjekt zu dessen Typ, Id, Name die Notiz gehört
	 */
	public NotizIO(Integer id, InfoObjekt info)
	{
		super(id, new Date());
		// The related object is required, since name and text are always read from it.
		Assert.isNotNull(info, getClass() + ":info");

		m_Info = info;
	}

	/**
	 * The name of a note is the text of the object it belongs to.
	 */
	public String holenName()
	{
		return m_Info.holenText();
	}

	/**
	 * Liefert das dieser Notiz zugeordnete Objekt. Die Klasse wird mit instanceof getestet und nicht mit
	 * getClass().equals( ... )
	 * 
	 * @return Zugeordnetes InfoObjekt
	 */
	public InfoObjekt holenInfo()
	{
		return m_Info;
	}

	@Override
	public String holenText()
	{
		return holenName();
	}
}
