package de.pelberel.kbst.wibe.basis.ercp;

import de.pelberel.kbst.wibe.basis.IErweiterungsAuswerter;

import org.eclipse.jface.util.Assert;

/**
 * Base for evaluators that carry the extension point ID read by
 * ERCPUnterstuetzung.auswertenErweiterungen.
 */
public abstract class AbstrakterErweiterungsAuswerter implements IErweiterungsAuswerter
{
	private String m_Id;

	/**
	 * @param id
	 *            ID des Erweiterungspunktes an dem der Auswerter tätig werden soll.
	 */
	public AbstrakterErweiterungsAuswerter(String id)
	{
		// A null ID is rejected at construction. The failure message names the concrete subclass.
		Assert.isNotNull(id, getClass() + ":id");

		m_Id = id;
	}

	/**
	 * Liefert die ID des Erweiterungspunktes an dem der Auswerter tätig werden soll.
	 * 
	 * @return ID des Erweiterungspunktes.
	 */
	public String holenId()
	{
		return m_Id;
	}
}
