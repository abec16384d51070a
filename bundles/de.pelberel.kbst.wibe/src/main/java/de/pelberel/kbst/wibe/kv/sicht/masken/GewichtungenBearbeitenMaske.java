package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.GanzzahlEingabeFeld;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * <b>Klasse</b>
 *    Ermöglicht das Bearbeiten der Gewichtungen.<br>
 * <b>Paket</b>
 *    de.pelberel.kbst.wibe.kv.sicht.masken<br>
 * <b>Aufgabe</b>
 *    Anzeigen der Gewichtungen, bearbeiten und speichern<br> 
 * <br>
 */

public class GewichtungenBearbeitenMaske 
extends AbstraktMaske
//====================
{
	public final static String ID_MASKE = "GewichtungenBearbeitenMaske"; //$NON-NLS-1$
	
	/**
	 * Not used in the code shown here.
	 */
	private final static String ZEILE_ = "ZEILE_"; //$NON-NLS-1$
	private final static int SPALTE_KRITERIUM 	= 0;
	private final static int SPALTE_GEWICHT 	 	= 1;

	private Table m_Kriterientabelle;
	private KriteriumWOListe m_Kriterien;
	
	/**
	 * Editors are kept so their input fields can be disposed before the table is rebuilt;
	 * removeAll alone would leave the field widgets behind.
	 */
	private List m_TabellenEditoren = new ArrayList(); // ArrayList<TableEditor>
	/**
	 * Holds the sum of the weights; setzenKriterien stores it when the list is loaded and
	 * benachrichtigen updates it after each edit.
	 */
	private int m_Summe = 0;


	/**
	 * Konstruktor<br>
	 * Maske für die Bearbeitung der Gewichtungen erstellen<br>
	 * @param parent Komposite in der die Maske eingehangen wird
	 */
	public GewichtungenBearbeitenMaske(Composite parent)
	{
		super( ID_MASKE, parent, true);

		holenLayout().numColumns = 1;

		m_Kriterientabelle = new Table( this, SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		m_Kriterientabelle.setHeaderVisible( true);
		m_Kriterientabelle.setLinesVisible( true);
		
		// Komposite am Komposite anbinden
		hinzufuegenKomposite( 1, m_Kriterientabelle);

		// Kriterienspalte in die Tabelle einfügen
		TableColumn spalte = new TableColumn( m_Kriterientabelle, SWT.LEFT);
		spalte.setText( TexteKV.holenText( "GewichtungenBearbeitenMaske.Kriterien")); //$NON-NLS-1$
		spalte.setWidth( berechnenBreite( 30));
		spalte.setResizable( true);
		
		// Gewichteungsspalte in die Tabelle einfügen
		spalte = new TableColumn( m_Kriterientabelle, SWT.LEFT);
		spalte.setText( TexteKV.holenText( "GewichtungenBearbeitenMaske.Gewichte")); //$NON-NLS-1$
		spalte.setWidth( berechnenBreite( 8));
		spalte.setResizable( false);
	} // Ende des Konstruktors GewichtungenBearbeitenMaske(Composite)
	  //============================================================

	
	/**
	 * Kriterienliste setzen und anzeigen<br>
	 * <br>
	 * @param kriterien Liste mit Kriterien
	 */
	public void setzenKriterien( KriteriumWOListe kriterien)
	//======================================================
	{
		// Every entry must be a QualitativesKriteriumWO; the cast below fails otherwise.
		m_Kriterien = kriterien;
		
		Iterator aIt = m_TabellenEditoren.iterator();
		while (aIt.hasNext() )
		{
			TableEditor edit = (TableEditor) aIt.next();
			// Dispose the old input fields first, otherwise they would remain over the freshly
			// rebuilt rows.
			edit.getEditor().dispose();
		}
		m_TabellenEditoren.clear();

		// Zuerst alle Items löschen ...
		m_Kriterientabelle.removeAll();
		int summe = 0;
		
		// ... danach die neuen Items einfügen
		for ( int i = 0; i < m_Kriterien.holenAnzahl(); ++i)
		{
			TableEditor m_Bearbeiter = new TableEditor( m_Kriterientabelle);

			QualitativesKriteriumWO kriterium = (QualitativesKriteriumWO) m_Kriterien.holenKriterium( i);
			Integer gewicht = kriterium.holenGewicht();			
			if (gewicht != null)
			{
				// A missing weight counts as 0 in the sum and leaves the field empty.
				summe += gewicht.intValue();
			}
			TableItem item = new TableItem( m_Kriterientabelle, SWT.NULL);
			item.setData( kriterium);
			
			//Bezeichnung in die Zelle der Spalte "Kriterien" einfügen
			String bezeichnung = kriterium.holenBezeichnung();
			if ( bezeichnung == null)
			{
				bezeichnung = ""; //$NON-NLS-1$
			} // Ende des if Blocks
			item.setText( SPALTE_KRITERIUM, bezeichnung);
			
			// Eingabefeld in die Zelle der Spalte "Gewichtung" einfügen
			GanzzahlEingabeFeld feld = new GanzzahlEingabeFeld( m_Kriterientabelle, SWT.NULL, true, new Integer( 100));
			m_Bearbeiter.grabHorizontal = true;
			m_Bearbeiter.setEditor( feld, item, SPALTE_GEWICHT);
			feld.setzenZahl( gewicht);
			// The field is stored under the key FELD so benachrichtigen can read it back from the
			// row.
			item.setData( "FELD", feld); //$NON-NLS-1$
			// Each change in a weight field reports the text GEWICHT, which triggers the
			// recalculation of the sum.
			feld.anmeldenBeobachter( this, "GEWICHT"); //$NON-NLS-1$
			// The insert index equals the list size, because the list was cleared above.
			m_TabellenEditoren.add( i, m_Bearbeiter); 
		} // Ende des for Blocks

		m_Summe = summe;
		// Summe der Gewichteung in eine neue Zeile setzen
		TableItem item = new TableItem( m_Kriterientabelle, SWT.NULL);		
		// The sum row is always the last row; it has no data and no editor, which is why
		// benachrichtigen skips it.
		item.setText( SPALTE_KRITERIUM, TexteKV.holenText( "GewichtungenBearbeitenMaske.Summe")); //$NON-NLS-1$
		item.setText( SPALTE_GEWICHT, String.valueOf( summe));		

		// Shell kurz um ein Pixel vergrößern und wieder zurücksetzen,
		// damit sie neu ausgelegt wird
		Point size = getShell().getSize();
		// Changing the size by one pixel and back forces a relayout, so the editors line up with
		// the new rows.
		++size.x;
		getShell().setSize( size);
		--size.x;
		getShell().setSize( size);
	} // Ende der Methode setzenKriterien( KriteriumWOListe)
	  //===================================================

		
	/**
	 * Observer<br>
	 * Nachrichten der beobachteten Objekte verarbeiten<br>
	 * <br>
	 * @param meldung Typ der Meldung
	 * @param text Beschreibung zur Nachricht
	 */
	public void benachrichtigen( int meldung, String text)
	//===============================================================
	{
		switch( meldung) 
		{
			case FELD_MODIFIZIERT:
				if ( "GEWICHT".equals( text)) //$NON-NLS-1$
				{
					KriteriumWOListe neu = new KriteriumWOListe();
					TableItem[] zeilen = m_Kriterientabelle.getItems();
	
					int summe = 0;
					
					// The loop stops one row early so the sum row is left out.
					for ( int i = 0; i < zeilen.length-1; ++i)
					{
						TableItem zeile = zeilen[i];
						
						GanzzahlEingabeFeld gFeld = (GanzzahlEingabeFeld) zeile.getData( "FELD"); //$NON-NLS-1$
						QualitativesKriteriumWO kriterium = (QualitativesKriteriumWO) zeile.getData();
						// An empty field is written back as weight 0, so the model never holds
						// null after an edit.
						Integer zahl = gFeld.holenZahl() == null
							? new Integer( 0)
							: gFeld.holenZahl();
							kriterium.setzenGewicht( zahl);
						summe = summe + kriterium.holenGewicht().intValue();
						neu.hinzufuegen( kriterium);
						m_Summe = summe;
					}
					
					// A fresh list is built in table order from the same criterion objects, which
					// were already changed in place.
					m_Kriterien = neu;
					TableItem item = m_Kriterientabelle.getItem( m_Kriterientabelle.getItemCount()-1);
					item.setText( SPALTE_GEWICHT, String.valueOf( summe));
				}
				// Observers are notified for every type-4 message, even if the text is not
				// GEWICHT.
				benachrichtigenBeobachter( FELD_MODIFIZIERT, GewichtungenBearbeitenMaske.ID_MASKE);
				break;
		}
	} // Ende der Methode benachrichtigen( int, String)
	  //===============================================
	
	
	/**
	 * Bearbeitete Summe kann abgerufen werden<br>
	 * <br>
	 * @return Bearbeitete Summe
	 */
	public int holenSumme()
	//=====================================
	{
		return m_Summe;
	} // Ende der Methode holenSumme()
	  //=============================
	
	
	/**
	 * Bearbeitete Kriterienliste kann abgerufen werden.<br>
	 * <br>
	 * @return Kriterienlist in Format KriteriumWOListe 
	 */
	public KriteriumWOListe holenKriterien()
	//===========================
	{
		return m_Kriterien;
	} // Ende der Methode holenKriterien()
	  //=================================
	
} // Ende der Klasse GewichtungenBearbeitenMaske
