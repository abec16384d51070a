package de.pelberel.kbst.wibe.basis;

import java.util.Vector;

import org.eclipse.jface.util.Assert;

/**
 * Liste von InfoObjekten.
 */
public abstract class InfoObjektListe
	{
	/** Liste, die die Inhalte hält. */
	private Vector m_Liste = new Vector();

	/**
	 * Fügt ein InfoObjekt an.
	 * 
	 * @param infoobjekt Anzufügendes InfoObjekt
	 */
	protected void anfuegen(InfoObjekt infoobjekt)
		{
		// Accepts null and duplicates. Order of insertion is kept.
		m_Liste.add(infoobjekt);
		} //anfuegen
		
	/**
	 * Holt die Anzahl enthaltener InfoObjekte.
	 * 
	 * @return Anzahl
	 */
	public int holenAnzahl() {return m_Liste.size();}

	/**
	 * Holt ein InfoObjekt.
	 * 
	 * @return       Element am Index
	 * @param index  Index in der Liste
	 */
	public InfoObjekt holen(int index)
		{
		// An out-of-range index fails the Assert before Vector.get is reached.
		Assert.isTrue(index >= 0 && index < holenAnzahl(), new StringBuffer().append(getClass()).append(":holenInfoObjekt:index=").append(index).toString());
		return (InfoObjekt) m_Liste.get(index);
		} //holen
	
	/**
	 * Holt die InfoObjekte als Feld.
	 * 
	 * @return enthaltene InfoObjekte
	 */
	public InfoObjekt[] holenBereich()
		{
		// A new array on each call. The array can be changed freely, but its elements are the
		// listed objects themselves.
		InfoObjekt[] bereich = new InfoObjekt[holenAnzahl()];
		for (int i = 0; i < holenAnzahl(); i++)
			bereich[i] = holen(i);
		return bereich;
		} //holenBereich
	} //InfoObjektListe
