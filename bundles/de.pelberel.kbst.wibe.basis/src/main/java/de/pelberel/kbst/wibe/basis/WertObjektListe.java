package de.pelberel.kbst.wibe.basis;

import java.util.Vector;

import org.eclipse.jface.util.Assert;

/**
 * Liste von WertObjekten.
 */
public abstract class WertObjektListe implements Cloneable
	{
	/** Liste, die die Inhalte hält. */
	private Vector m_Liste = new Vector();

	/**
	 * Kopiert Listeninhalte in ein Zielobjekt.
	 * 
	 * @param  ziel Zielliste
	 * @return Zielliste
	 */
	protected WertObjektListe kopieren(WertObjektListe ziel)
		{
		// Deep copy: each element is cloned, so every element class must override clone. Elements
		// are appended after any contents ziel already holds.
		for (int i = 0; i < holenAnzahl(); i++)
			ziel.anfuegen((WertObjekt) holen(i).clone());
		return ziel;
		} //kopieren

	/**
	 * Fügt ein WertObjekt an.
	 * 
	 * @param wertobjekt Anzufügendes WertObjekt
	 */
	protected void anfuegen(WertObjekt wertobjekt) {m_Liste.add(wertobjekt);} 
		
	/**
	 * Holt ein WertObjekt.
	 * 
	 * @param  index Index des Elements
	 * @return Element am Index
	 */
	protected WertObjekt holen(int index)
		{
		// An out-of-range index fails the Assert before Vector.get is reached.
		Assert.isTrue(index >= 0 && index < holenAnzahl(), new StringBuffer().append(getClass()).append(":holen:index").toString());
		return (WertObjekt) m_Liste.get(index);
		} //holen

	/**
	 * Holt die Anzahl enthaltener WertObjekte.
	 * 
	 * @return Anzahl
	 */
	public int holenAnzahl() {return m_Liste.size();}
	
	/**
	 * Holt die WertObjekte als Feld.
	 * 
	 * @return enthaltene WertObjekte
	 */
	public WertObjekt[] holenBereich()
		{
		// A new array on each call. The array can be changed freely, but its elements are the
		// listed objects themselves.
		WertObjekt[] bereich = new WertObjekt[holenAnzahl()];
		for (int i = 0; i < holenAnzahl(); i++)
			bereich[i] = holen(i);
		return bereich;
		} //holenBereich
	} //WertObjektListe
