package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.MehrZeilenTextEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.GruppeIO;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.GruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.InformationsTextWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**
 * <b>Klasse</b>
 *    Ermöglicht die Bearbeitung von Gruppen.<br>
 * <b>Paket</b>
 *    de.pelberel.kbst.wibe.kv.sicht.masken<br>
 * <b>Aufgabe</b>
 *    Gruppen bearbeiten.<br> 
 * <br>
 */

public class GruppenBearbeitenMaske 
extends AbstraktMaske
//===================
{
	public final static String ID_MASKE = "GruppeBearbeitenMaske"; //$NON-NLS-1$
	/**
	 * Not used in this class; the labels are read with literal keys instead.
	 */
	public final static String ID_INFORMATION = "GruppeBearbeitenMaske.Information"; //$NON-NLS-1$
	public final static String ID_BEZEICHNUNG = "GruppeBearbeitenMaske.Bezeichnung"; //$NON-NLS-1$

	private KatalogWO m_Katalog;

	private GruppeAuswahlMaske m_AuswahlMaske;
	private MehrZeilenTextEingabeFeld m_Information;
	private TextEingabeFeld m_Bezeichnung;
	
	private GruppeIO m_Auswahl;
	private GruppeWO m_Gruppe;
	/**
	 * A set, so a group edited several times is delivered only once; this depends on the equals
	 * and hashCode of GruppeWO.
	 */
	private HashSet m_Aenderungen = new HashSet();

	
	/**
	 * Konstruktor<br>
	 * Maske für die Gruppenbearbeitung anlegen<br>
	 * @param parent Komposite in der die Maske eingehangen wird
	 * @param katalog Katalog mit den zu bearbeitenden Gruppen
	 */
	public GruppenBearbeitenMaske(Composite parent, KatalogWO katalog)
	{
		super(ID_MASKE, parent, true);

		m_Katalog = katalog;

		holenLayout().numColumns = 2;

		final int breite = 30;
		final int hoehe = 8;
		
		// Gruppen in der Maske anzeigen
		m_AuswahlMaske = new GruppeAuswahlMaske( this, -1, -1);
		m_AuswahlMaske.anmeldenBeobachter( this);
		hinzufuegenKomposite( 2, m_AuswahlMaske, -1, hoehe);

		// Bezeichnungsfeld anlegen
		hinzufuegenBeschriftung( 1, TexteKV.holenText( "GruppeBearbeitenMaske.Bezeichnung")); //$NON-NLS-1$
		m_Bezeichnung = hinzufuegenTextfeld( 1, false, breite);		
		m_Bezeichnung.setzenMaxAnzahlZeichen( 255);
				
		// Informationsfeld anlegen
		hinzufuegenBeschriftung( 2, TexteKV.holenText( "GruppeBearbeitenMaske.Information")); //$NON-NLS-1$
		m_Information = hinzufuegenMehrzeilenTextfeld( 2, breite, hoehe);
	} // Ende des Konstruktors GruppenBearbeitenMaske(Composite, KatalogWO)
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
	 * Liste mit bearbeiteten Gruppen kann abgerufen werden.
	 * @return Liste der geänderten Gruppen.
	 */
	public GruppeWOListe holenGruppen()
	//==================================
	{
		// Änderungen der aktuell ausgewählten Gruppe übernehmen
		benachrichtigen( 2, GruppeAuswahlMaske.ID_MASKE);

		GruppeWOListe liste = new GruppeWOListe();

		Iterator aIt = m_Aenderungen.iterator();
		while (aIt.hasNext())
		{
			GruppeWO gruppe; 
			gruppe = (GruppeWO) aIt.next();

			liste.hinzufuegen( gruppe);
		} // Ende des while Blocks

		return liste;
	} // Ende der Methode holenGruppen()
	  //===============================

	
	/**
	 * Control<br>
	 * Gruppenliste übernehmen, ins Auswahlsmaske eintragen. <br>
	 * <br>
	 * @param gruppen Gruppenliste mit Gruppen
	 */
	public void setzenGruppen( GruppeWOListe gruppen)
	//===========================================================
	{
		// The catalog converts the work objects into display objects; holenGruppe later maps a
		// selection back through the same catalog.
		m_AuswahlMaske.setzenGruppen( m_Katalog.holenGruppeninfos( gruppen));
	} // Ende der Methode setzenGruppen( GruppeWOListe)
	  //==============================================
	
		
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
				if ( GruppeAuswahlMaske.ID_MASKE.equals( meldung)) 
				{
					// Save before switching: the field contents still belong to the previously
					// selected group, so this must happen before the new selection is read.
					if ( m_Gruppe != null)
					{
						// Informationen speichern
						if ( m_Gruppe.holenInformation() != null) 
						{ 
							// An existing information object is changed in place; a new one is
							// created only when none exists.
							m_Gruppe.holenInformation().setzenText( m_Information.holenText());
						}
						else
						{
							InformationsTextWO info = new InformationsTextWO( m_Information.holenText());
							m_Gruppe.setzenInformation( info);
						}
						m_Gruppe.setzenBezeichnung( m_Bezeichnung.holenText());
						// Update the selection entry too so the list shows the new name without
						// being rebuilt.
						m_Auswahl.setzenBezeichnung( m_Bezeichnung.holenText());
						m_AuswahlMaske.aendernTextVonEintrag( m_Auswahl);
						m_Aenderungen.add( m_Gruppe);
					}
					m_Auswahl = m_AuswahlMaske.holenGruppe();
					// With no selection the catalog lookup decides m_Gruppe; if it is null, the
					// fields keep the old text but are no longer saved anywhere.
					m_Gruppe = m_Katalog.holenGruppe( m_Auswahl);
					if ( m_Gruppe != null)
					{
						// Informationen einfügen
						if ( m_Gruppe.holenInformation() == null)
						{
							m_Information.setzenText( ""); //$NON-NLS-1$
						} 
						else
						{
							m_Information.setzenText( m_Gruppe.holenInformation().holenText());
						}
						m_Bezeichnung.setzenText( m_Gruppe.holenBezeichnung());
					}
				}
				break;
		}
	} // Ende der Methode benachrichtigen(int, String)
	  //=============================================
	
} // Ende der Klasse GruppenBearbeitenMaske
