package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.ElementWOListe;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import java.util.HashSet;

import org.eclipse.swt.widgets.Composite;

/**
 * Maske zum Bearbeiten der Struktur eines Katalogs (verschieben von Elementen).
 */
public class KatalogStrukturBearbeitenMaske extends KatalogelementAuswahlMaske
{
    /**
     * RAUF and RUNTER are used both as index offsets toward the neighbour and, negated, as the
     * loop step in verschieben, so they must stay -1 and 1.
     */
    private static final int RAUF = -1;
    private static final int RUNTER = 1;

    /* Listet alle Elemente, deren Position durch eine Gruppenmanipulation
       veraendert wurde */
    private HashSet m_GeaenderteElemente = new HashSet();

    /**
     * Konstruktor, erzeugt eine KatalogStrukturMaske auf einer uebergebenen Swt-
     * Basismaske.
     * 
     * @param elternmaske Die uebergeordnete Maske.
     */
    public KatalogStrukturBearbeitenMaske(Composite elternmaske)
    {
        super(elternmaske);
    }

    /**
     * Uebernimmt den Katalog in die Maske.
     * 
     * @param katalog der darzustellende Katalog.
     */
    public void setzenKatalog(KatalogWO katalog)
    {
        // The mask works on a clone, so the caller's catalogue stays unchanged until holenKatalog
        // is read back; null clears the tree.
        setzenKatalogelemente(katalog == null ? null : (KatalogWO) katalog.clone());
    }

    /**
     * Liefert den Katalog der Maske zurueck.
     * 
     * @return Der veraenderte Katalog.
     */
    public KatalogWO holenKatalog()
    {
        // Returns the internal clone with all moves applied, not the catalogue passed to
        // setzenKatalog.
        return m_Katalog;
    }

    /**
     * Liefert eine Liste von Elementen deren Position aufgrund einer
     * Gruppenveraenderung verschoben hat.
     * 
     * @return Alle Elemente, deren Position sich aufgrund anderer Aenderungen
     *         veraendert hat.
     */
    public ElementWOListe holenGeaenderteElemente()
    {
        // The set is never cleared here, so it gathers every element moved since the mask was
        // created, even across later setzenKatalog calls.
        return elementlisteErzeugen(m_GeaenderteElemente.toArray());
    }

    /**
     * Verschiebt das ausgewaehlte Element innerhalb seiner Gruppe um eine
     * Position nach oben.
     * 
     * @return true, falls das Element erfolgreich verschoben wurde, sonst false.
     * @throws FachlicheAusnahme Bei einer fachlich definierten Ausnahme.
     */
    public boolean nachOben() throws FachlicheAusnahme
    {
        // Nichts zu bewegen
        if (holenAuswahl() == null)
            return false;

        return verschieben(holenAuswahl(), RAUF);
    }

    /**
     * Verschiebt das ausgewaehlte Element innerhalb seiner Gruppe um eine
     * Position nach unten.
     * 
     * @return true, falls das Element erfolgreich verschoben wurde, sonst false.
     * @throws FachlicheAusnahme Bei einer fachlich definierten Ausnahme.
     */
    public boolean nachUnten() throws FachlicheAusnahme
    {
        // Nichts zu bewegen
        if (holenAuswahl() == null)
            return false;

        return verschieben(holenAuswahl(), RUNTER);
    }

    /**
     * Hebt das ausgewaehlte Element in der Baumstruktur an.
     * 
     * @return true, falls das Element erfolgreich verschoben wurde, sonst false.
     * @throws FachlicheAusnahme Bei einer fachlich definierten Ausnahme.
     */
    public boolean hoeherStufen() throws FachlicheAusnahme
    {
        ElementWO element = holenAuswahl();

        // Nichts zu bewegen?
        if (element == null)
        {
            return false;
        }

        // Ignorieren, falls Element eine Hauptgruppe ist
        if (element.istHauptgruppe())
        {
            return false;
        }

        // Hoechste Ebene erreicht ?
        GruppeWO oberGruppe = m_Katalog.holenObergruppe(element);
        // An element whose parent is a main group is already at the highest level it may reach, so
        // nothing is changed.
        if (oberGruppe.istHauptgruppe())
            return false;

        // Element aus alter Obergruppe entfernen
        ElementWOListe elementeAlt = oberGruppe.holenElemente();
        // Assumes the element occurs exactly once in its parent; a missing element would make the
        // copy loop overrun the array by one.
        ElementWO elementeNeu[] = new ElementWO[elementeAlt.holenAnzahl() - 1];
        for (int i = 0, j = 0; i < elementeAlt.holenAnzahl(); i++, j++)
        {
            if (element.equals(elementeAlt.holenElement(i)))
            {
                // Holds j back so later siblings close the gap; from here on i != j and each of
                // them gets a new 1-based position, e.g. removing index 1 of 4 renumbers the old
                // third and fourth to 2 and 3.
                j--;
            }
            else
            {
                elementeNeu[j] = elementeAlt.holenElement(i);
                // Position nur neu setzen, wenn diese nicht mit der alten
                // uebereinstimmt
                if (i != j)
                {
                    elementeNeu[j].setzenPosition(new Integer(j + 1));
                    m_GeaenderteElemente.add(elementeNeu[j]);
                }
            }
        }
        oberGruppe.setzenElemente(elementlisteErzeugen(elementeNeu));

        // Element in Obergruppe der alten Obergruppe einfuegen
        GruppeWO alteObergruppe = oberGruppe;
        // The element is inserted directly behind its former parent in the grandparent group, so
        // it lands next to the group it left.
        oberGruppe = m_Katalog.holenObergruppe(alteObergruppe);
        elementeAlt = oberGruppe.holenElemente();
        elementeNeu = new ElementWO[elementeAlt.holenAnzahl() + 1];
        for (int i = 0, n = 0; i < elementeAlt.holenAnzahl(); i++, n++)
        {
            if (alteObergruppe.equals(elementeAlt.holenElement(i)))
            {
                elementeNeu[n] = alteObergruppe;
                // Advancing n here shifts every later sibling one place back, so the following
                // else branch renumbers them all.
                elementeNeu[++n] = element;

                // Position immer neu setzen, da aktuell in der Liste der alte
                // Bruder hinter dem eingefuegten Element liegt
                elementeNeu[n].setzenPosition(new Integer(n + 1));
                m_GeaenderteElemente.add(elementeNeu[n]);
            }
            else
            {
                elementeNeu[n] = elementeAlt.holenElement(i);
                // Position nur neu setzen, wenn diese nicht mit der alten
                // uebereinstimmt
                if (i != n)
                {
                    elementeNeu[n].setzenPosition(new Integer(n + 1));
                    m_GeaenderteElemente.add(elementeNeu[n]);
                }
            }
        }
        oberGruppe.setzenElemente(elementlisteErzeugen(elementeNeu));

        // Refreshing the grandparent redraws both changed levels, since the old parent is one of
        // its children.
        m_Darsteller.refresh(oberGruppe);

        return true;
    }

    /**
     * Senkt das ausgewaehlte Element in der Baumstruktur ab.
     * 
     * @return true, falls das Element erfolgreich verschoben wurde, sonst false.
     * @throws FachlicheAusnahme Bei einer fachlich definierten Ausnahme.
     */
    public boolean tieferStufen() throws FachlicheAusnahme
    {
        ElementWO element = holenAuswahl();

        // Nichts zu bewegen?
        if (element == null)
        {
            return false;
        }

        // Ignorieren, falls Element eine Hauptgruppe ist
        if (element.istHauptgruppe())
        {
            return false;
        }

        // Element aus alter Obergruppe entfernen
        GruppeWO oberGruppe = m_Katalog.holenObergruppe(element);
        ElementWOListe elementeAlt = oberGruppe.holenElemente();
        // The element is removed from its parent and appended to its immediately preceding
        // sibling, which must be a group.
        ElementWO elementeNeu[] = new ElementWO[elementeAlt.holenAnzahl() - 1];
        GruppeWO neueGruppe = null;
        for (int i = 0, j = 0; i < elementeAlt.holenAnzahl(); i++, j++)
        {
            if (element.equals(elementeAlt.holenElement(i)))
            {
                // Erster in der Gruppe?
                if (i == 0)
                    return false;

                // Neue Obergruppe muss Gruppe sein
                if (!elementeAlt.holenElement(i - 1).istGruppe())
                    return false;

                j--;
                neueGruppe = (GruppeWO) elementeAlt.holenElement(i - 1);
            }
            else
            {
                elementeNeu[j] = elementeAlt.holenElement(i);
                // Position nur neu setzen, wenn diese nicht mit der alten
                // uebereinstimmt
                if (i != j)
                {
                    elementeNeu[j].setzenPosition(new Integer(j + 1));
                    m_GeaenderteElemente.add(elementeNeu[j]);
                }
            }
        }
        oberGruppe.setzenElemente(elementlisteErzeugen(elementeNeu));

        // Elemente der neuen Obergruppe holen
        elementeAlt = neueGruppe.holenElemente();

        // Element wird an letzter Stelle eingefuegt
        element.setzenPosition(new Integer(elementeAlt.holenAnzahl() + 1));
        m_GeaenderteElemente.add(element);

        // Appends to the list returned by holenElemente, so this relies on that list being the
        // group's own.
        elementeAlt.hinzufuegen(element);

        m_Darsteller.refresh(oberGruppe);

        return true;
    }

    /**
     * Verschiebt ein Element innerhalb seiner Obergruppe um eine Position in eine
     * bestimmte Richtung.
     * 
     * @param element Das zu verschiebende Element.
     * @param richtung der Verschiebung.
     * @return true, wenn das Verschieben erfolgreich war.
     * @throws FachlicheAusnahme Bei einer fachlich definierten Ausnahme.
     */
    private boolean verschieben(ElementWO element, int richtung) throws FachlicheAusnahme
    {
        GruppeWO obergruppe = m_Katalog.holenObergruppe(element);

        // Alle Elemente der ermittelten Gruppe, die + das verschobene Element -
        // alle mal durchlaufen...
        ElementWOListe elementeAlt = obergruppe.holenElemente();
        ElementWO elementeNeu[] = new ElementWO[elementeAlt.holenAnzahl()];

        // Rauf: 0 bis size; Runter: size bis 0
        int von = richtung == RAUF ? 0 : elementeAlt.holenAnzahl() - 1;
        int bis = richtung == RAUF ? elementeAlt.holenAnzahl() - 1 : 0;

        // Schleife von..bis nach oben, nach unten, bei -1 bzw. 1 anpassen
        for (int i = von; richtung == RAUF ? i <= bis : i >= bis; i += richtung * -1)
        {
            // Element verschieben, wenn es gefunden wurde
            if (element.equals(elementeAlt.holenElement(i)))
            {
                if (i == von)
                {
                    // Element wurde gefunden, kann aber bei "rauf" nicht mehr
                    // hoch bzw. bei "runter" nicht mehr tiefer -> veraenderungen
                    // lohnen nicht
                    return false;
                }
                else
                {
                    // Zuruecksetzen bei
                    // rauf: ind = i-1; runter: ind = i+1;
                    elementeNeu[i] = elementeNeu[i + richtung];

                    // Swaps the stored positions of the element and its neighbour, so the position
                    // values move along with the array slots, and marks both as changed.
                    Integer position = elementeNeu[i].holenPosition();
                    elementeNeu[i].setzenPosition(elementeAlt.holenElement(i).holenPosition());
                    m_GeaenderteElemente.add(elementeNeu[i]);

                    elementeNeu[i + richtung] = elementeAlt.holenElement(i);
                    elementeNeu[i + richtung].setzenPosition(position);
                    m_GeaenderteElemente.add(elementeNeu[i + richtung]);
                }
            }
            else
            {
                // Uebernehmen...
                elementeNeu[i] = elementeAlt.holenElement(i);
            }
        }

        obergruppe.setzenElemente(elementlisteErzeugen(elementeNeu));

        // Viewer auffrischen
        m_Darsteller.refresh(obergruppe);

        return true;
    }

    /**
     * Erzeugt eine Elementliste aus einem Array.
     * 
     * @param elementeNeu Die Array von Elementen, ggf. auch derselben
     *            Implementierung, wie die zu erzeugende Liste.
     * @return Die Liste mit den Elementen.
     */
    private ElementWOListe elementlisteErzeugen(Object[] elementeNeu)
    {
        // Always builds a fresh list, so the group gets a new list instance and never shares the
        // array passed in.
        ElementWOListe elementeAlt = new ElementWOListe();
        for (int i = 0; i < elementeNeu.length; i++)
        {
            elementeAlt.hinzufuegen((ElementWO) elementeNeu[i]);
        }
        return elementeAlt;
    }
}
