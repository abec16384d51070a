/*
 * Turns a catalogue's element tree into a flat sequence of rows for a JasperReports table. The
 * constructor walks the tree once, depth first, and stores the elements in one list. next() then
 * moves an index over that list, and getFieldValue() answers field names for the element at that
 * index minus one. The engine must call next() before it reads the fields of a row. Nothing in
 * this class moves the index back, so each instance serves one pass.
 */
package de.pelberel.kbst.wibe.reporting.modell;

import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.ElementWOListe;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.eclipse.jface.util.Assert;

/**
 * Quelle für die Tabellenseite des Katalogberichts.
 */
class KatalogberichtDaten implements JRDataSource
{
    /** zu berichtender Katalog */
    private KatalogWO m_Katalog;
    /** aktuelle Hauptgruppe */
    private String m_Hauptgruppe = null;
    /** aktuelle Gruppe */
    private String m_Gruppe = null;
    /** Liste der Elemente des Katalog  */
    private ElementWOListe m_KatalogElemente = new ElementWOListe();
    /** Index innerhalb der ElementWOListe  */
    int m_Index = 0;
    
    /**
     * setzt Abhängigkeiten.
     * @param katalog Abhängigkeit
     */
    KatalogberichtDaten(KatalogWO katalog)
    {
        super();
        
        Assert.isNotNull(katalog, this.getClass() + ":Konstruktor:" + "katalog");

        m_Katalog = katalog;
        // The catalogue itself is used only as the root group and does not become a row; only its
        // descendants enter the list.
        fuellenElemente(m_Katalog);
    }

    /**
     * Arbeitet alle Elemente in eine Liste ein
     */
    private void fuellenElemente(GruppeWO gruppe)
    {
        ElementWOListe liste = gruppe.holenElemente();
        
        for (int i = 0; i < liste.holenAnzahl(); i++)
        {
            ElementWO element = liste.holenElement(i);
            // Each element is added before its children are visited, so a group's row comes before
            // its contents; e.g. group A holding a1 and a2, followed by criterion b, gives the
            // rows A, a1, a2, b.
            m_KatalogElemente.hinzufuegen(element);
            
            if (element.istGruppe())
            {
                fuellenElemente((GruppeWO) element);
            }
        }
    }
    
    /**
     * @see net.sf.jasperreports.engine.JRDataSource#next()
     */
    public boolean next() throws JRException
    {
        // The post-increment compares the old index and then advances it. With two elements the
        // calls compare 0 and 1 (true, leaving m_Index at 1 and 2) and then 2 (false).
        if (m_Index++ < m_KatalogElemente.holenAnzahl())
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * @see net.sf.jasperreports.engine.JRDataSource#getFieldValue(net.sf.jasperreports.engine.JRField)
     */
    public Object getFieldValue(JRField feld) throws JRException 
    {
        // m_Index - 1 is the row that next() last accepted, so next() must have returned true
        // before any field is read.
        ElementWO element = m_KatalogElemente.holenElement(m_Index - 1);
            
        if (feld.getName().equals("Feld_Ist_Hauptgruppe"))
        {
            return (element.istHauptgruppe()) ? Boolean.TRUE : Boolean.FALSE;
        }
        else
        if (feld.getName().equals("Feld_Ist_Gruppe"))
        {
            // Main groups also count as groups, so they are excluded here and a main group row is
            // flagged only by Feld_Ist_Hauptgruppe.
            return (element.istGruppe() && !element.istHauptgruppe()) 
                ? Boolean.TRUE : Boolean.FALSE;
        }
        else
        if (feld.getName().equals("Feld_Ist_Kriterium"))
        {
            return (element.istKriterium()) ? Boolean.TRUE : Boolean.FALSE; 
        }
        else
        if (feld.getName().equals("Feld_Bezeichnung"))
        {
            // The element's level in the catalogue comes first, followed by one space and the
            // label.
            return m_Katalog.holenStufe(element) + " " + element.holenBezeichnung();
        }
        else
        if (feld.getName().equals("Feld_Information"))
        {
            // Without an information object the field becomes an empty string rather than null.
            return (element.holenInformation() == null) ? 
                        "" : element.holenInformation().holenText(); 
        }
        
        // Field names not matched above get null.
        return null;
    }
}
