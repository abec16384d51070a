package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.MehrZeilenTextEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.InformationsTextWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;

import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**
 * <b>Klasse</b>
 *    Ermöglicht die Bearbeitung von Hauptgruppen.<br>
 * <b>Paket</b>
 *    de.pelberel.kbst.wibe.kv.sicht.masken<br>
 * <b>Aufgabe</b>
 *    Hauptgruppen bearbeiten.<br> 
 * <br>
 */

public class HauptgruppenBearbeitenMaske 
extends AbstraktMaske
//===================
{
	public final static String ID_MASKE = "HauptgruppenBearbeitenMaske"; //$NON-NLS-1$
	public final static String ID_INFORMATION = "HauptgruppenBearbeitenMaske.Information"; //$NON-NLS-1$
	public final static String ID_BEZEICHNUNG = "HauptgruppenBearbeitenMaske.Bezeichnung"; //$NON-NLS-1$

	private KatalogWO m_Katalog;

	private HauptgruppeAuswahlMaske m_AuswahlMaske;
	/**
	 * Key value fields apply only to qualitative main groups; they are disabled for the others.
	 */
	private KennwertBearbeitenMaske m_Kennwert;
	
	private TextEingabeFeld m_Bezeichnung;
	private MehrZeilenTextEingabeFeld m_Information;
	
	private HauptgruppeIO m_Auswahl;
	private HauptgruppeWO m_Hauptgruppe;
	/**
	 * A set, so a main group edited several times appears only once in holenHauptgruppen.
	 */
	private HashSet m_Aenderungen = new HashSet();

	
	/**
	 * Konstruktor<br>
	 * Maske für die Hauptgruppenbearbeitung anlegen<br>
	 * @param parent Komposite in der die Maske eingehangen wird
	 * @param katalog Katalog mit den zu bearbeitenden Hauptgruppen
	 */
	public HauptgruppenBearbeitenMaske(Composite parent, KatalogWO katalog)
	{
		super( ID_MASKE, parent, true);

		m_Katalog = katalog;

		holenLayout().numColumns = 2;

		final int breite = 30;
		final int hoehe = 8;
		
		// Hauptgruppen in der Maske anzeigen
		m_AuswahlMaske = new HauptgruppeAuswahlMaske( this, -1, -1);
		m_AuswahlMaske.anmeldenBeobachter( this);
		hinzufuegenKomposite( 2, m_AuswahlMaske, -1, hoehe);

		m_Kennwert = new KennwertBearbeitenMaske( this, false);
		m_Kennwert.anmeldenBeobachter( this);
		hinzufuegenKomposite( 2, m_Kennwert, breite, -1);

		hinzufuegenLeerzeile();
		
		// Bezeichnungsfeld anlegen
		hinzufuegenBeschriftung( 1, TexteKV.holenText( ID_BEZEICHNUNG));
		m_Bezeichnung = hinzufuegenTextfeld( 1, false, breite);		
		m_Bezeichnung.setzenMaxAnzahlZeichen( 255);
				
		// Informationsfeld anlegen
		hinzufuegenBeschriftung( 2, TexteKV.holenText( ID_INFORMATION));
		m_Information = hinzufuegenMehrzeilenTextfeld( 2, breite, hoehe);
		// Information changes are reported with this id, but benachrichtigen handles only type 2
		// from the selection mask, so those reports have no effect here.
		m_Information.anmeldenBeobachter( this, ID_INFORMATION);
		
	} // Ende des Konstruktors HauptgruppenBearbeitenMaske(Composite, KatalogWO)
	  //============================================================

		
	/**
	 * Liste mit bearbeiteten Hauptgruppen kann abgerufen werden.
	 * @return Liste der geänderten Hauptgruppen.
	 */
	public HauptgruppeWOListe holenHauptgruppen()
	//==================================
	{
		// Änderungen der aktuell ausgewählten Hauptgruppe übernehmen
		benachrichtigen( 2, HauptgruppeAuswahlMaske.ID_MASKE);

		HauptgruppeWOListe liste = new HauptgruppeWOListe();

		Iterator aIt = m_Aenderungen.iterator();
		while (aIt.hasNext())
		{
			HauptgruppeWO gruppe; 
			gruppe = (HauptgruppeWO) aIt.next();

			liste.hinzufuegen( gruppe);
		} // Ende des while Blocks

		return liste;
	} // Ende der Methode holenHauptgruppen()
	  //=======================================

	
	/**
	 * Control<br>
	 * Hauptgruppenliste übernehmen, in die Auswahlmaske eintragen. <br>
	 * <br>
	 * @param hauptgruppen Hauptgruppenliste mit Hauptgruppen
	 */
	public void setzenHauptgruppen( HauptgruppeWOListe hauptgruppen)
	//===========================================================
	{
		m_AuswahlMaske.setzenHauptgruppen( m_Katalog.holenHauptgruppeninfos( hauptgruppen));
	} // Ende der Methode setzenHauptgruppen( HauptgruppeWOListe)
	  //========================================================
	
	
	/**
	 * Maskenhöhe in Pixel ermitteln<br>
	 * Berechnet die Höhe der Maske in Pixel die notwendig ist, um alle Elemente
	 * der Maske anzuzeigen.<br>
	 * <br>
	 * @param anzahlZeichen	Anzahl der Zeichen für die die Darstellungshöhe ermittelt werden soll.
	 * @return Anzahl der Pixel mit der die Maske dargestellt wird
	 */
	public int berechnenHoehe( int anzahlZeichen)
	//===========================================================
	{
		return m_AuswahlMaske.berechnenHoehe( anzahlZeichen);
	} // Ende der Methode berechnenHoehe( int)
	  //====================================
		
		
	/**
	 * Nachrichtenverteiler<br>
	 * Nachrichten der verbundenen Objekte verarbeiten<br>
	 * <br>
	 * @param nachricht Nachrichtentyp der Nachricht
	 * @param meldung Beschreibung der Nachricht
	 */
	public void benachrichtigen( int nachricht, String meldung)
	//===============================================================
	{
		switch( nachricht) 
		{
			case EINTRAG_AUSGEWAEHLT:
				if ( HauptgruppeAuswahlMaske.ID_MASKE.equals( meldung)) 
				{
					if ( m_Hauptgruppe != null)
					{
						// Key value name and label are written back only for qualitative main
						// groups; for the others the key value fields are ignored.
						if (m_Hauptgruppe.istQualitativ()) 
						{
							QualitativeHauptgruppeWO quali = (QualitativeHauptgruppeWO) m_Hauptgruppe;
							quali.setzenKennwertbezeichnung( m_Kennwert.holenBezeichnung());
							quali.setzenKennwertname( m_Kennwert.holenName());
						} 

						// Informationen speichern
						if ( m_Hauptgruppe.holenInformation() != null) 
						{ 
							m_Hauptgruppe.holenInformation().setzenText( m_Information.holenText());
						}
						else
						{
							InformationsTextWO info = new InformationsTextWO( m_Information.holenText());
							m_Hauptgruppe.setzenInformation( info);
						}
						m_Hauptgruppe.setzenBezeichnung( m_Bezeichnung.holenText());
						// The selection entry gets the new name so the list shows it right away.
						m_Auswahl.setzenBezeichnung( m_Bezeichnung.holenText());
						m_AuswahlMaske.aendernTextVonEintrag( m_Auswahl);
						m_Aenderungen.add( m_Hauptgruppe);
					}
					m_Auswahl = m_AuswahlMaske.holenHauptgruppe();
					// Save first, then load: the fields must be read before they are overwritten
					// with the new main group's data below.
					m_Hauptgruppe = m_Katalog.holenHauptgruppe( m_Auswahl);
					if ( m_Hauptgruppe != null)
					{
						// Enable the key value fields only when the new main group is qualitative.
						m_Kennwert.aktivieren( m_Hauptgruppe.istQualitativ());
						if (m_Hauptgruppe.istQualitativ())
						{
							QualitativeHauptgruppeWO quali = (QualitativeHauptgruppeWO) m_Hauptgruppe;
							m_Kennwert.setzenBezeichnung( quali.holenKennwertbezeichnung());
							m_Kennwert.setzenName( quali.holenKennwertname());
						}
						else
						{
							// Clear the fields for non-qualitative groups so no values from the
							// previous main group remain visible.
							m_Kennwert.setzenName( ""); //$NON-NLS-1$
							m_Kennwert.setzenBezeichnung( ""); //$NON-NLS-1$							
						}
						
						// Informationen einfügen
						if ( m_Hauptgruppe.holenInformation() == null)
						{
							m_Information.setzenText( ""); //$NON-NLS-1$
						} 
						else
						{
							m_Information.setzenText( m_Hauptgruppe.holenInformation().holenText());
						}
						m_Bezeichnung.setzenText( m_Hauptgruppe.holenBezeichnung());
					}
				}
				break;
		}
	} // Ende der Methode benachrichtigen(int, String)
	  //=============================================
	
} // Ende der Klasse HauptgruppenBearbeitenMaske
