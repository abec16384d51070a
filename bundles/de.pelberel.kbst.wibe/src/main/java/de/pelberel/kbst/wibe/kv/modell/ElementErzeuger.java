package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

import org.eclipse.jface.util.Assert;

/** 
 * Diese Hilfsklasse stellt Methoden zum Erzeugen neuer Elemente zur Verfuegung.
 * Dabei haben sie eine unterschiedliche Ausprägung, je nachdem ob ein Kriterium oder
 * eine Gruppe erzeugt werden soll.
 */
abstract class ElementErzeuger implements IElementErzeuger {

	/** Der Katalog in den das Element eingehaengt werden soll */
	private KatalogWO m_Katalog;
	/** Das Element an dessen Position das neue Element haengen soll*/
	private ElementWO m_Positionselement;
	/** Neues Element soll hinter (true) oder vor (false)  dem Element hängen*/
	private boolean m_Hinter = true;
	/** Wahrheitswert ob der Erzeuger zum Haupgruppenanlegen dient*/
	private boolean istHauptgruppenErzeuger;
	
	/**
	 * The catalog is the one returned by holenAenderungenAmKatalog.
	 */
	ElementErzeuger(KatalogWO katalog, boolean hauptgruppenErzeuger){
		m_Katalog = katalog;
		istHauptgruppenErzeuger = hauptgruppenErzeuger;;
	}
		
	/**
	 * Diese Methode liefert das zu erzeugende Element zurück und muss in der abgeleiteten
	 * Klasse implementiert sein.
	 * @return Das zu erzeugende Element
	 */
	protected abstract ElementWO holenElement();
	
	/**
	 * Diese Methode fuegt das neue Element an seiner Position ein.
	 * Dabei wird zuvor unterschieden, ob es sich um eine Gruppe oder ein Kriterium handelt.
	 * In Abhaengigkeit davon muss eine andere Prozedur gewahlt werden.
	 * Das neue Element wird dann je nach vorhergesetzter Position vor oder hinter das 
	 * Positionselement gehaengt.
	 */
	protected void einfuegenInKatalog(boolean setzenInKatalog){
		// Wahrheitswert ob es sich um ein Hauptgruppenelement handelt
		if(m_Positionselement==null&&istHauptgruppenErzeuger){
			// Das Element wird als Hauptgruppe an den Katalog angehaengt
			m_Katalog.holenHauptgruppen().hinzufuegen(holenElement());
			// A main group is appended without a position being assigned here.
			return;
		}
		// This branch requires m_Positionselement to be set. A criterion, or a main-group creator,
		// inserts beside it. Any other group takes the new element at its end.
		if (m_Positionselement.istKriterium()|| istHauptgruppenErzeuger)
			hinzufuegenElementAnPosition(m_Positionselement, holenElement(), m_Hinter, setzenInKatalog);
		else
			hinzufuegenElementAnLetzterStelle(m_Positionselement, holenElement(), setzenInKatalog);
	}
	
	/**
	 * Diese Methode fuegt ein neues Element an der Position beim gegebenen 
	 * Element ein. Ist der Wahrheitswert Hinter TRUE wird es dahinter, 
	 * bei FALSE davor eingefuegt.
	 * @param position Das Element an dessen Position das neue Element 
	 * eingefügt werden soll.
	 * @param kriterium Das neue Kriterium
	 * @param istHinter Wahrheitswert ob der Wert hinter oder vor der Position 
	 * eingefügt werden soll.
     * @param setzenInKatalog Wahrheitswert ob die neue Elementliste in der Gruppe gesetzt wird
	 */
	private void hinzufuegenElementAnPosition(ElementWO position, ElementWO kriterium, 
			boolean istHinter, boolean setzenInKatalog){
		// The search matches on m_Positionselement's ID, not on the position parameter. The two
		// are the same object for the only caller.
		Assert.isNotNull(position, getClass() + " hinzufuegenElementAnPosition:position");
		GruppeWO gruppe = m_Katalog.holenObergruppe(position);
		// Works on a clone. The group only receives the new list when setzenInKatalog is true.
		ElementWOListe liste = (ElementWOListe)gruppe.holenElemente().clone();
		
		ElementWOListe kopie = new ElementWOListe();
		int index = -1;
		boolean neuePositionGesetzt = false;
		for (int i=0 ; i < liste.holenAnzahl(); i++){
			ElementWO element = liste.holenElement(i);
			if (neuePositionGesetzt) {
				element.setzenPosition(new Integer(index+1));
				index++;
				kopie.hinzufuegen(element);
			}
			// Example for positions 1,2,3 with the anchor at 2. Inserting after it gives the new
			// element 3 and the old 3 becomes 4. Inserting before it gives the new element 2 and
			// moves the anchor to 3.
			if (element.holenID() == m_Positionselement.holenID()) {
				// A second match for the anchor ID would give positions twice, so it is refused.
				if (neuePositionGesetzt)
					throw new TechnischeAusnahme(TexteKV.holenText("PositionDoppeltVergeben"));
				index = element.holenPosition().intValue() + 1;
				
				// Das neue Element wird an der passenden Stelle in die Liste eingesetzt, der Rest der Elemente neu
				// Positioniert
				if (istHinter == true) {
					kriterium.setzenPosition(new Integer(index));
					kopie.hinzufuegen(element);
					kopie.hinzufuegen(kriterium);
				} else {
					kriterium.setzenPosition(new Integer(index-1));
					element.setzenPosition(new Integer(index));
					kopie.hinzufuegen(kriterium);
					kopie.hinzufuegen(element);
				}

				neuePositionGesetzt = true;
			}
			// Elements before the anchor are copied with their positions unchanged.
			if (element.holenID() != m_Positionselement.holenID() && !neuePositionGesetzt)
				kopie.hinzufuegen(element);
			
		}
		if (setzenInKatalog)
		{gruppe.setzenElemente(kopie);}	
	}
	
	/**
	 * Es wird an letzter Stelle in eine Gruppe gehaengt.
	 * @param position Die Gruppe, an die angehaengt wird
	 * @param kriterium Das was eingehaengt wird
	 * @param setzenInKatalog Wahrheitswert ob die neue Elementliste in der Gruppe gesetzt wird
	 */
	private void hinzufuegenElementAnLetzterStelle(ElementWO position, ElementWO kriterium, 
			boolean setzenInKatalog){
		Assert.isTrue(position instanceof GruppeWO, getClass() + "hinzufuegenElementAnLetzterStelle:position ist keine Gruppe");
		GruppeWO gruppe = (GruppeWO) position;
		ElementWOListe kopie = (ElementWOListe) gruppe.holenElemente().clone();
		// The new position is the last element's position plus one, so a last position of 4 gives
		// 5. An empty group starts at 1. This assumes the last entry holds the highest position.
		int pos = -1;
		ElementWO wo = null;
		if(kopie.holenAnzahl()>0){
			wo = kopie.holenElement(kopie.holenAnzahl()-1);
			pos = wo.holenPosition().intValue() + 1; 
		}else
			pos = 1;
		
		kriterium.setzenPosition(new Integer(pos));
		kopie.hinzufuegen(kriterium);
		if (setzenInKatalog)
			gruppe.setzenElemente(kopie);	
	}

	/**
	 * Each call runs the insertion again on the catalog.
	 */
	public KatalogWO holenAenderungenAmKatalog() {
		einfuegenInKatalog(true);
		return m_Katalog;
	}

	public void setzenPosition(ElementWO position, boolean istHinter){
		m_Positionselement = position;
		m_Hinter = istHinter;
	}
	
	/**
	 * holenElement is called again on every setter, so subclasses must return the same element
	 * each time.
	 */
	public void setzenBezeichnung(String bezeichnung) {
		holenElement().setzenBezeichnung(bezeichnung);
	}

	/**
	 * The first call creates the information object. Later calls change its text in place.
	 */
	public void setzenInformation(String information) {
		if (holenElement().holenInformation() == null){
			InformationsTextWO info = new InformationsTextWO(information);
			holenElement().setzenInformation(info);
		}else
			holenElement().holenInformation().setzenText(information);
			
	}
}
