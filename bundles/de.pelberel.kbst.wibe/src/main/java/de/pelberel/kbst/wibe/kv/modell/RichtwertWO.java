/*
 * Value object pairing a Bezeichnung with a list of RichtwertbetragWO entries. Public constructors
 * and setzenBezeichnung refuse a null Bezeichnung; the protected constructor leaves it null so
 * clone can fill it through kopieren, which also clones the amount list.
 */
package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.util.Date;

import org.eclipse.jface.util.Assert;

public class RichtwertWO extends WertObjekt {

	private String m_Bezeichnung = null;
	private RichtwertbetragWOListe m_Richtweertbetraege = new RichtwertbetragWOListe();

	protected RichtwertWO() {
		super();
	}

	protected RichtwertWO kopieren(RichtwertWO zielWO) {
		super.kopieren(zielWO);
		zielWO.m_Bezeichnung = m_Bezeichnung;
		zielWO.m_Richtweertbetraege = (RichtwertbetragWOListe)m_Richtweertbetraege.clone();
		return zielWO;
	}

	public Object clone() {
		return kopieren(new RichtwertWO());
	}

	public RichtwertWO(String bezeichnung) {
		super();
		Assert.isNotNull(bezeichnung, getClass() + ":bezeichnung");
		m_Bezeichnung = bezeichnung;
	}

	public RichtwertWO(Integer id, Date aenderungszeit, String bezeichnung) {
		super(id, aenderungszeit);
		Assert.isNotNull(bezeichnung, getClass() + ":bezeichnung");
		m_Bezeichnung = bezeichnung;
	}

	public String holenBezeichnung() {
		return m_Bezeichnung;
	}

	public RichtwertbetragWOListe holenRichtwertbetraege() {
		// Returns the live list, so callers adding entries change this object directly.
		return m_Richtweertbetraege;
	}

	public void setzenBezeichnung(String text) {
		Assert.isNotNull(text, getClass() + ":setzenBezeichnung:text");
		m_Bezeichnung = text;
	}

	/**
	 * Null is replaced by an empty list; any other list is kept by reference, not copied.
	 */
	public void setzenRichtwertbetraege(RichtwertbetragWOListe liste) {
		if (liste == null)
			m_Richtweertbetraege = new RichtwertbetragWOListe();
		else
			m_Richtweertbetraege = liste;
	}
}
