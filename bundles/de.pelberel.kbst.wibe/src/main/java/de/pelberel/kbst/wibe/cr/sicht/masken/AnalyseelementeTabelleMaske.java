/*
 * Shows analysis elements in a table with a name column followed by numbered value columns.
 * erzeugenSpalten clears all rows and builds the columns only while the table has none, so the
 * column set from the first call stays for later data. hinzufuegenZeile writes a name and its
 * values into a new row, and setzenWertInZelle changes one existing cell after checking its
 * indices.
 */
package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;

import java.math.BigDecimal;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Tabelle in der die Elemente dargestellt werden.<br>
 * <br>
 * <br>
 * 
 */
public class AnalyseelementeTabelleMaske extends AbstraktMaske
{
	
    /********************* konstanten ************************************************************/

    public static final String ID_MASKE = "ElementeTabelleMaske";
    
    
	/********************* attribute *************************************************************/

    private Table m_Tabelle;
	
	/**
	 * Filled only on the first call of erzeugenSpalten.
	 */
	private TableColumn[] m_Spalten;


	/********************* methoden **************************************************************/


	/**
	 * @param parent
	 */
	public AnalyseelementeTabelleMaske(Composite parent)
	{
	    super(AnalyseelementeTabelleMaske.ID_MASKE, parent, 0, false);
	    
        holenLayout().numColumns = 1;
        
        m_Tabelle = new Table(this, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        
        m_Tabelle.setEnabled(true);
        // The table takes over the mask's background.
        m_Tabelle.setBackground(this.getBackground());
        m_Tabelle.setHeaderVisible(true);
        m_Tabelle.setLinesVisible(true);
        
        hinzufuegenKomposite(1, m_Tabelle);
	}	// Konstruktor
	
	
	/**
	 * @param anzahlSpalten
	 */
	public void erzeugenSpalten(int anzahlSpalten)
	{
	    TableColumn m_Spalte;
	    int breite;
	    
	    // Rows are cleared on every call, columns are not.
	    m_Tabelle.removeAll();
	    
		// Columns exist only once: a first call with 3 gives four columns, and a later call with 5
		// keeps those four.
		if (m_Tabelle.getColumnCount() < 1)
		{
		    breite = berechnenBreite(10);
		    
		    // One slot more than values for the leading name column.
		    m_Spalten = new TableColumn[anzahlSpalten + 1];
		    
		    m_Spalte = new TableColumn(m_Tabelle, SWT.LEFT);
		    m_Spalte.setResizable(true);
		    m_Spalte.setText(TexteCR.holenText("ElementeTabelleMaske.Nummer") );
		    m_Spalten[0] = m_Spalte;
		    m_Spalten[0].setWidth(breite);

		    for (int i = 0; i < anzahlSpalten; i++)
			{
			    m_Spalte = new TableColumn(m_Tabelle, SWT.LEFT);
			    m_Spalte.setResizable(true);
			    // Value columns are headed 1, 2, 3 and so on.
			    m_Spalte.setText( new StringBuffer(String.valueOf(i+1)).toString() );
			    m_Spalten[i+1] = m_Spalte;
			    m_Spalten[i+1].setWidth(breite);
			}
		}
	}	// erzeugenSpalten


	/**
	 * @param name
	 * @param werte
	 */
	public void hinzufuegenZeile(String name, String[] werte)
	{
		TableItem item;
		
		// A null value array adds no row at all.
		if (werte != null)
		{
			item = new TableItem(m_Tabelle, SWT.NULL);
			
			item.setText(0, name);
			
			for (int i = 0; i < werte.length; i++)
			{
				// Value i goes to column i+1, behind the name.
				item.setText(i+1, werte[i] );
			}
		}
	}	// hinzufuegenZeile

	
	/**
	 * @param name
	 * @param werte
	 */
	public void hinzufuegenZeile(String name, BigDecimal[] werte)
	{
		TableItem item;
		
		if (werte != null)
		{
			item = new TableItem(m_Tabelle, SWT.NULL);
			
			item.setText(0, name);
			
			for (int i = 0; i < werte.length; i++)
			{
				// BigDecimal.toString may use exponent notation, e.g. 1E+3; a null entry here
				// throws a NullPointerException.
				item.setText(i+1, werte[i].toString() );
			}
		}
	}	// hinzufuegenZeile
	
	
	/**
	 * Overwrites the text of a single existing cell.
	 */
	public void setzenWertInZelle(int spaltenNr, int zeilenNr, String wert)
	{
	    // Both indices must lie inside the current table; column 0 is the name column.
	    Assert.isTrue(spaltenNr >= 0, getClass() + ":setzenWertInZelle:spalte zu klein");
	    Assert.isTrue(zeilenNr >= 0, getClass() + ":setzenWertInZelle:zeile zu klein");
	    Assert.isTrue(spaltenNr < m_Tabelle.getColumnCount(), getClass() + ":setzenWertInZelle:spalte zu gross");
	    Assert.isTrue(zeilenNr < m_Tabelle.getItemCount(), getClass() + ":setzenWertInZelle:zeile zu gross");
	    
	    TableItem element = m_Tabelle.getItem(zeilenNr);
	    
	    element.setText(spaltenNr, wert);
	}

}	// AnalyseelementeTabelleMaske
