/*
 * Info object identifying a table by id, change time and a required non-null name; holenText
 * simply returns that name.
 */
package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjekt;

import java.util.Date;

import org.eclipse.jface.util.Assert;

public class RichtwerttabelleIO extends InfoObjekt {

	private String m_Name= null;

	public RichtwerttabelleIO(Integer id, Date aenderungszeit, String name) {
		super(id, aenderungszeit);
		Assert.isNotNull(name, getClass() + ":name");
		m_Name= name;
	}

	public String holenName() {
		return m_Name;
	}

	public String holenText() {
		return holenName();
	}
}
