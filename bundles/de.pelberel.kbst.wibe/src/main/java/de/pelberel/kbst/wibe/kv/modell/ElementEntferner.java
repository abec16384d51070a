/*
 * Removes one element from its parent group in a catalog by rebuilding the group's list without
 * it. The elements that followed are renumbered so their positions run on without a gap from the
 * removed slot.
 */
package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

import org.eclipse.jface.util.Assert;

/**
 * Diese Implementierung implementiert das IElementEntferner Interface.
 */
public class ElementEntferner implements IElementEntferner {

	ElementEntferner(){
	}

	/**
	 * Elements after the removed one get consecutive positions starting at its old position:
	 * removing position 2 from 1,2,3 leaves 1,2. If the element is absent, the list stays
	 * unchanged.
	 */
	public KatalogWO loeschenElement(ElementWO element, KatalogWO katalog) {
		Assert.isNotNull(element, "ElementBearbeiter:loeschenElement:element");
		GruppeWO gruppe = katalog.holenObergruppe(element);
		ElementWOListe liste = gruppe.holenElemente();
		boolean neuePosition = false;
		ElementWOListe kopie = new ElementWOListe();
		int index = -1;
		
		// Die nachfolgenden Elemente ruecken um eine Position nach vorne
		for(int i = 0; i < liste.holenAnzahl(); i++){
			ElementWO listenElement = liste.holenElement(i);
			if(!listenElement.equals(element))
			{ 
				if(neuePosition){
					listenElement.setzenPosition(new Integer(index));
					index++;
				}
				kopie.hinzufuegen(listenElement);
			}
			else
			{
				// A second element equal to the target counts as a doubly assigned position and
				// aborts with a technical exception.
				if(neuePosition)
					throw new TechnischeAusnahme(TexteKV.holenText("PositionDoppeltVergeben"));
				neuePosition = true;
				index = new Integer(listenElement.holenPosition().intValue());
			}
		}
		// The group receives the filtered copy, and the same catalog object is returned.
		gruppe.setzenElemente(kopie);
		return katalog;
	}
}
