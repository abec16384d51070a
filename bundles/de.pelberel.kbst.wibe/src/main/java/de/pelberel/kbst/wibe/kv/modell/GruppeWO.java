package de.pelberel.kbst.wibe.kv.modell;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Oberklasse für alle WiBe Gruppen.
 * 
 */
public abstract class GruppeWO extends ElementWO {

    //Liste der Elemente, die zu dieser Gruppe gehören
    private ElementWOListe m_Elemente = new ElementWOListe();

    /**
     * Im Standardkonstruktor sollen nur Teilobjekte von GruppeWO initialisiert werden.<br>
     * Wird nur von der Datenhaltung benutzt.
     */
    protected GruppeWO() {
        super();

    }

    /**
     * @see kopieren
     */
    protected GruppeWO kopieren(GruppeWO zielWO) {
        super.kopieren(zielWO);

        // The copy receives the result of clone instead of sharing this group's list reference.
        zielWO.m_Elemente = (ElementWOListe) m_Elemente.clone();

        return zielWO;
    }

    protected GruppeWO(Integer position) {
        super(position);
    }

    protected GruppeWO(Integer id, Date aenderungszeit, Integer position) {
        super(id, aenderungszeit, position);
    }

    public boolean istGruppe() {
        return true;
    }

    /**
     * Returns the live list, so changes to it change this group. The result is never null because
     * both the field and setzenElemente fall back to an empty list.
     */
    public ElementWOListe holenElemente() {
        return m_Elemente;
    }

    public void setzenElemente(ElementWOListe liste) {
        // A null argument becomes an empty list, so the traversal methods below never meet a null
        // list. A non-null list is stored as given, not copied.
        if (liste == null) {
            m_Elemente = new ElementWOListe();
        } else {
            m_Elemente = liste;
        }
    }

    /**
     * Gibt alle Gruppen des Knoten in ein eigene Liste aus
     * @param liste Ergebnisliste
     * @return liste alle Gruppen inkl untergeordnete Gruppen
     */
    public GruppeWOListe holenAlleGruppen(GruppeWOListe liste) {
        // Depth-first pre-order: each group is added before its own subgroups. Example: this group
        // holds B and D, and B holds C; the result is B, C, D. The passed list is filled and
        // returned.
        Assert.isNotNull(liste, getClass() + ":holenGruppen:liste");

        for (int i = 0; i < holenElemente().holenAnzahl(); i++) {
            ElementWO e = holenElemente().holenElement(i);
            if (e.istGruppe()) {
                liste.hinzufuegen((GruppeWO) e);
                liste = ((GruppeWO) e).holenAlleGruppen(liste);
            }
        }
        return liste;
    }

    /**
     * Gibt alle Kriterien des Knoten in eine eigene Liste aus
     * @param liste Ergebnisliste
     * @return liste alle Kriterien inkl untergeordneter Knoten
     */
    public KriteriumWOListe holenAlleKriterien(KriteriumWOListe liste) {
        Assert.isNotNull(liste, getClass() + ":holenKriterien:liste");

        for (int i = 0; i < holenElemente().holenAnzahl(); i++) {
            ElementWO e = holenElemente().holenElement(i);
            if (e.istKriterium()) {
                liste.hinzufuegen((KriteriumWO) e);
            } else {
                // Assumes every element that is not a criterion is a group; any other element type
                // would fail this cast.
                liste = ((GruppeWO) e).holenAlleKriterien(liste);
            }
        }
        return liste;
    }

    /**
     * Gibt alle Elemente des Knoten in eine eigene Liste aus
     * @param liste Ergebnisliste
     * @return liste alle Elemente inkl untergeordneter Knoten
     */
    public ElementWOListe holenAlleElemente(ElementWOListe liste) {
        Assert.isNotNull(liste, getClass() + ":holenKriterien:liste");

        for (int i = 0; i < holenElemente().holenAnzahl(); i++) {
            ElementWO element = holenElemente().holenElement(i);
            // Every element is added, groups included, each one before its children.
            liste.hinzufuegen(element);

            if (element.istGruppe()) {
                liste = ((GruppeWO) element).holenAlleElemente(liste);
            }
        }
        return liste;
    }

    /**
     * Prüft, ob ein Element in den Gruppen beinhaltet ist.
     * 
     * @param element Element dessen Vorhandensein geprüft werden soll
     * @return true, wenn das Element in den Gruppen enthalten ist.
     */
    public boolean istElementVorhanden(ElementWO element) {

        Assert.isNotNull(element, getClass() + ":istElementVorhanden:element");

        ElementWOListe elemente = holenElemente();
        boolean vorhanden = false;

        // Elements are compared with equals, and the search stops at the first hit. This group
        // itself is never compared, only what it contains.
        for (int i = 0; ((i < elemente.holenAnzahl()) && !vorhanden); i++) {
            ElementWO e = elemente.holenElement(i);
            if (element.equals(e)) {
                vorhanden = true;
            } else if (e.istGruppe()) {
                vorhanden = ((GruppeWO) e).istElementVorhanden(element);
            }
        }
        return vorhanden;
    }

    /**
     * Sucht das Element, dessen Bezeichnung die übergebene Bezeichnung besitzt
     *
     * @param bezeichnung Bezeichnung des gesuchten Elements
     * @return suchenElement Element, das die entsprechende Bezeichnung besitzt, <br>
     *         null, wenn kein Element mit dieser Bezeichnung gefunden wurde
     */
    public ElementWO suchenElement(String bezeichnung) {

        Assert.isNotNull(bezeichnung, getClass() + ":suchenElement:bezeichnung");

        ElementWOListe elemente = holenElemente();
        ElementWO element = null;

        // Returns the first match in depth-first order. This group's own bezeichnung is not
        // checked, and elements whose bezeichnung is null never match.
        for (int i = 0; ((i < elemente.holenAnzahl()) && (element == null)); i++) {
            ElementWO e = elemente.holenElement(i);
            if (bezeichnung.equals(e.holenBezeichnung())) {
                element = e;
            } else {
                if (e.istGruppe()) {
                    element = ((GruppeWO) e).suchenElement(bezeichnung);
                }
            }
        }
        return element;
    }
}
