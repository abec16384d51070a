package de.pelberel.kbst.wibe.kv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.GruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.IMonetaresKriteriumErzeuger;
import de.pelberel.kbst.wibe.kv.modell.IQualitativesKriteriumErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.KriteriumerstellungSeite1;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.KriteriumerstellungSeite2;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.KriteriumerstellungSeite3;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.KriteriumerstellungSeite4;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.KriteriumerstellungSeite5;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;

/**
 * Assistent für das Anlegen eines neuen Kriteriums.
 *
 * Dieser Assistent besteht aus 5 Seiten (vgl. KriteriumerstellungSeite1,
 * KriteriumerstellungSeite2, KriteriumerstellungSeite3, KriteriumerstellungSeite4
 * und KriteriumerstellungSeite5).
 */
public class KriteriumAnlegenAssistent extends AbstraktAssistent implements IBeobachter{
    /**
    * Id für diesen Assistenten.
    */
    public static final String ID_ASSISTENT = "KriteriumAnlegenAssistent";

    /**
    * Erste Seite des Assistenten.
    */
    private KriteriumerstellungSeite1 m_Seite1;
    /**
    * Zweite Seite des Assistenten.
    */
    private KriteriumerstellungSeite2 m_Seite2;
    /**
    * Dritte Seite des Assistenten.
    */
    private KriteriumerstellungSeite3 m_Seite3;
    /**
    * Vierte Seite des Assistenten.
    */
    private KriteriumerstellungSeite4 m_Seite4;
    /**
    * Fünfte Seite des Assistenten.
    */
    private KriteriumerstellungSeite5 m_Seite5;

    /**
    * Katalog, zu dem das Kriterium angelegt wird.
    */
    private KatalogWO m_Katalog;

    /**
    * Das erzeuge Kriterium.
    */
    private KriteriumWO m_Kriterium;

    /**
    * Das Element, hinter dem der neue Kriterium angelegt werden soll.
    */
    private ElementWO m_Element;

    /**
    * Ein Erzeuger für kostenrechnende Kriterien.
    * Kriterien dieser Art werden vom Assistenten bereitgestellt, wenn die
    * Eingaben auf der ersten Seite dafür sprechen. (vgl. istMonetaer).
    */
    private IMonetaresKriteriumErzeuger m_KriteriumMonErzeuger;

    /**
    * Ein Erzeuger für qualitative Kriterien.
    * Kriterien dieser Art werden vom Assistenten bereitgestellt, wenn die
    * Eingaben auf der ersten Seite dafür sprechen. (vgl. istMonetaer).
    */
    private IQualitativesKriteriumErzeuger m_KriteriumQualErzeuger;

    /**
    * Flag, ob ein monetäres Kriterium erzeugt wird.
    * Ist dieses Flag true, wird das Kriterium durch den m_KriteriumMonErzeuger
    * erzeugt, sonst durch den m_KriteriumQualErzeuger.
    *
    * Das Flag richtet sich nach dem auf der ersten Seite des Assistenten
    * ausgewählten Element.
     */
    private boolean istMonetaer;

    /**
     * Works on a clone of the passed catalog, so the caller's catalog stays untouched until it
     * reads the result through holenKatalog; both creators are bound to that clone.
     */
    public KriteriumAnlegenAssistent(KatalogWO katalog){
        super(ID_ASSISTENT, TexteKV.holenText("KriteriumAnlegenAssistentName"));
        try{
            // A malformed image URL is only logged; the assistant is still built, just without an
            // image.
            setzenImage(new URL(Einschub.holenURL(), TexteKV.holenText(holenId()+"Image")));
        }catch(MalformedURLException e){
            Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
        }
        // Starts as monetary; the choice on the first page (message 10 from
        // KriteriumerstellungSeite1) switches it to qualitative when needed.
        istMonetaer = true;
        m_Katalog = (KatalogWO)katalog.clone();
        m_KriteriumMonErzeuger = KatalogverwaltungModellFabrik.holenMonetaeresKriteriumErzeuger(m_Katalog);
        m_KriteriumQualErzeuger = KatalogverwaltungModellFabrik.holenQualitativesKriteriumErzeuger(m_Katalog);
    }

    /**
    * Liefert den Katalog, der aus diesem Assistenten hervorgeht.
    *
    * @return der Katalog, aus dem das Kriterium dieses Assistenten
    * hervorgeht.
    */
    public KatalogWO holenKatalog(){
        // After ausfuehren this is the catalog reloaded by ID, not the clone made in the
        // constructor.
        return m_Katalog;
    }

    /**
    * Fügt die fünf Seiten hinzu; die Seiten 1 und 2 melden ihre Änderungen an den Assistenten.
    */
    public void addPages(){
        m_Seite1 = new KriteriumerstellungSeite1();
        m_Seite1.anmeldenBeobachter(this);
        addPage(m_Seite1);
        m_Seite2 = new KriteriumerstellungSeite2();
        m_Seite2.anmeldenBeobachter(this);
        addPage(m_Seite2);
        m_Seite3 = new KriteriumerstellungSeite3();
        addPage(m_Seite3);
        m_Seite4 = new KriteriumerstellungSeite4(m_KriteriumQualErzeuger);
        addPage(m_Seite4);
        m_Seite5 = new KriteriumerstellungSeite5();
        addPage(m_Seite5);
    }

    /**
    * Erzeuge die Controls in diesem Container.
    *
    * @param pageContainer der Container für die Controls.
    */
    public void createPageControls(Composite pageContainer){
        // m_Seite1 is only used after the page controls exist, so the catalog can only be handed
        // over after the base class has built them.
        super.createPageControls(pageContainer);

        //Katalog für Seite1 bereitstellen, damit diese Seite die
        //Möglichkeiten für eine Auswahl zur Verfügung hat
        m_Seite1.setzenKatalog(m_Katalog);
    }

    /**
    * Liefert die nächste Seite des Assistenten.
    *
    * Bei einem qualitativen Element folgt auf die zweite Seite die vierte;
    * andernfalls endet der Assistent nach der dritten Seite.
    *
    * @param page die aktuelle Seite
    *
    * @return für page die nächste Seite, null, falls es
    * keine weitere Seite gibt
    */
    public IWizardPage getNextPage(IWizardPage page){
        // Page order depends on the first page's selection, not on istMonetaer, so it follows the
        // current choice even before message 10 arrives.
        IWizardPage naechsteSeite = null;
        AbstraktSeite seite = (AbstraktSeite)page;

        //Fallunterscheidung, ob das Kriterium monetär ist oder nicht
        if(m_Seite1.holenPositionAuswahl() != null && m_Seite1.holenPositionAuswahl().istQualitativ()){
            //qualitativ: nächste Seite ist abhängig von aktueller Seite
            if(seite.holenId().equals("KriteriumerstellungSeite2")){
                // Qualitative path skips the third page: second page is followed by the fourth.
                naechsteSeite = m_Seite4;
            }else{
                naechsteSeite = super.getNextPage(page);
            }
        }else{
            //monetär: nächste Seite ist abhängig von aktueller Seite
            if(seite.holenId().equals("KriteriumerstellungSeite3")){
                //Seite3 ist die letzte Seite
                naechsteSeite = null;
            }else{
                // Monetary path, and also the case with nothing selected yet: ends after the third
                // page, so pages four and five are never reached.
                naechsteSeite = super.getNextPage(page);
            }
        }
        return naechsteSeite;
    }

    /**
    * Liefert die vorherige Seite des Assistenten.
    *
    * Bei einem qualitativen Element führt die vierte Seite zurück zur
    * zweiten; andernfalls gibt es keine vorherige Seite.
    *
    * @param page die aktuelle Seite
    *
    * @return für page die vorherige Seite, null, falls es
    * keine vorherige Seite gibt
    */
    public IWizardPage getPreviousPage(IWizardPage page){
        // Going back is only allowed on the qualitative path; without a selection or with a
        // monetary element there is never a previous page.
        IWizardPage vorherigeSeite = null;
        AbstraktSeite seite = (AbstraktSeite)page;

        //Fallunterscheidung, ob das Kriterium monetär ist oder nicht
        if(m_Seite1.holenPositionAuswahl() == null || !m_Seite1.holenPositionAuswahl().istQualitativ()){
            //nicht qualitativ: keine vorherige Seite
            vorherigeSeite = null;
        }else{
            //qualitativ: vorherige Seite ist abhängig von aktueller Seite
            if(seite.holenId().equals("KriteriumerstellungSeite4")){
                // Mirrors getNextPage: the fourth page returns to the second, past the skipped
                // third.
                vorherigeSeite = m_Seite2;
            }else {
                 vorherigeSeite = super.getPreviousPage(page);
            }
        }
        return vorherigeSeite;
    }

    /**
    * Führe die Operation dieses Assistenten aus.
    *
    * @return immer true, es sei denn, es tritt ein Fehler auf oder das
    * Framework verhindert das Ausführen generell
    *
    * @throws FachlicheAusnahme falls das Fenster nicht ausgeführt werden kann
    */
    protected boolean ausfuehren() throws FachlicheAusnahme{
        ElementWO position = m_Seite1.holenPositionAuswahl();

        // A position must be chosen on the first page; without it no criterion can be placed.
        Assert.isNotNull(position, getClass().getName()+"ausfuehren:position");

        // istMonetaer was last set by the message from the first page, so the creator used here
        // matches the element type chosen there.
        if(istMonetaer){
            //die Informationen aus dem Assistenten in den m_KriteriumMonErzeuger
            //schreiben und aus diesem das Kriterium erzeugen
            //Position
            m_KriteriumMonErzeuger.setzenPosition(position, m_Seite1.istHinterPosition());
            //Bezeichnung
            m_KriteriumMonErzeuger.setzenBezeichnung(m_Seite2.holenBezeichnung());
            //Information
            m_KriteriumMonErzeuger.setzenInformation(m_Seite2.holenInformation());
            //Ist KostKriterium
            m_KriteriumMonErzeuger.setzenIstKostKriterium(!m_Seite3.istNutzenKriterium());
            //Kriterium erzeugen
            m_Kriterium = m_KriteriumMonErzeuger.erzeugenMonetaeresKriterium();
            //Katalog mit allen Aenderungen uebernehmen)
            m_Katalog = m_KriteriumMonErzeuger.holenAenderungenAmKatalog();
        }else{
            //die Informationen aus dem Assistenten in den m_KriteriumQualErzeuger
            //schreiben und aus diesem das Kriterium erzeugen

            m_KriteriumQualErzeuger.setzenPosition(position, m_Seite1.istHinterPosition());
            //Bezeichnung
            m_KriteriumQualErzeuger.setzenBezeichnung(m_Seite2.holenBezeichnung());
            //Information
            m_KriteriumQualErzeuger.setzenInformation(m_Seite2.holenInformation());
            //Optionstexte
            m_KriteriumQualErzeuger.setzenOptionstexte(m_Seite5.holenOptionstexte());
            //Kriterium erzeugen
            m_Kriterium = m_KriteriumQualErzeuger.erzeugenQualitativesKriterium();

            //die anderen Kriterien der Hauptgruppe mit Richtwerten für die Optionstexte versehen
            KriteriumWOListe katalogAenderungen = m_Seite4.holenKriterien();
            // The reference values edited on the fourth page are written into the catalog before
            // the creator's changes are taken, so they are part of the catalog afterwards.
            KatalogverwaltungModellFabrik.holenKatalogModell().aktualisierenKriterien(m_Katalog, katalogAenderungen);
            //Katalog mit allen Aenderungen uebernehmen)
            m_Katalog = m_KriteriumQualErzeuger.holenAenderungenAmKatalog();
        }
        //Kriterium zunaechst mit Position 0 anlegen, die gewuenschte
        //Position wird anschliessend ueber die Elementliste gesetzt
        Integer posNeu = m_Kriterium.holenPosition();
        // The criterion is first created at position 0; the position the creator worked out is
        // kept in posNeu and set afterwards through the element list.
        m_Kriterium.setzenPosition(new Integer(0));
        ElementWO elementNeu = KatalogverwaltungModellFabrik.holenKatalogModell().anlegenElement(m_Katalog, m_Kriterium);
        //Positionen zuweisen
        //achtung: es muss komplette Liste uebergeben werden
        GruppeWO gruppe = m_Katalog.holenObergruppe(elementNeu);
        GruppeWOListe liste = new GruppeWOListe();

        // Walks the elements from last to first, so the list is built in reverse order; only the
        // new element gets a new position (posNeu), the others keep theirs.
        for(int i=gruppe.holenElemente().holenAnzahl() - 1; i >= 0; i--){
            ElementWO el = gruppe.holenElemente().holenElement(i);
            if(el.holenID().equals(elementNeu.holenID())){
              el.setzenPosition(posNeu);
            }
            liste.hinzufuegen(el);
        }
        // The whole group has to be passed, not only the new element, so the positions stay
        // consistent within the group.
        KatalogverwaltungModellFabrik.holenKatalogModell().aktualisierenElemente(m_Katalog, liste);
        //Konsitenz des Katalogs sicherstellen
        m_Katalog = KatalogverwaltungModellFabrik.holenKatalogInformation().holenKatalog(m_Katalog.holenID());
        return true;
    }

    /**
    * Wertet Nachrichten der Seiten dieses Assistenten aus.
    *
    * @see IBeobachter
    *
    * @param nachricht die Art der Nachricht.
    * @param erzeugerId die ID der Seite, von der die Nachricht stammt.
    *
    * @throws FachlicheAusnahme geworfen, falls die Nachricht oder ihr Erzeuger nicht
    *                           behandelt werden konnte.
    */
    protected void auswertenNachricht(int nachricht, String erzeugerId) throws FachlicheAusnahme{
        // Only message 10 is handled; every other value is ignored.
        switch(nachricht){
            case SEITE_VOLLSTAENDIG:{
                if("KriteriumerstellungSeite1".equals(erzeugerId)){
					//Element ermitteln und merken
					ElementWO el = m_Seite1.holenPositionAuswahl();
					// The first page only sends message 10 once an element is selected; a null
					// here aborts through the assertion.
					Assert.isNotNull(el, getClass().getName()+"benachrichtigen:el");
					m_Element = el;
					//vom Element abhaengige Seiten anpassen...
					//Optionstexte nur benoetigen (und setzen), wenn das Element qualitativ ist!
					if(m_Element.istQualitativ()){
						//Optionstexte aus einem vorlaeufig erzeugten Kriterium uebernehmen
						ElementWO position = m_Seite1.holenPositionAuswahl();
        
						// A preliminary qualitative criterion is created only to get the default
						// option texts for the fifth page; the real one is created in ausfuehren.
						m_KriteriumQualErzeuger.setzenPosition(position, m_Seite1.istHinterPosition());
						m_Seite5.setzenOptionstexte(m_KriteriumQualErzeuger.erzeugenQualitativesKriterium().holenOptionstexte());
						// Kriterien mit Richtwerten fuellen
						HauptgruppeWO hauptgruppe = m_Katalog.holenHauptgruppe(m_Element);
						// The fourth page gets every criterion of the selected element's main
						// group so their reference values can be edited.
						m_Seite4.setzenKriterien(hauptgruppe.holenAlleKriterien(new KriteriumWOListe()));
						istMonetaer = false;
					}else{
						istMonetaer = true;
					}
                }
				// Sent by the second page after name or information changes; the values go to the
				// creator that matches the current type.
				if("KriteriumerstellungSeite2".equals(erzeugerId)){
                    //Kriterium-Erzeuger mit Bezeichnung befuellen
                    if(istMonetaer){
                        m_KriteriumMonErzeuger.setzenBezeichnung(m_Seite2.holenBezeichnung());
                        m_KriteriumMonErzeuger.setzenInformation(m_Seite2.holenInformation());
                    }else{
                        m_KriteriumQualErzeuger.setzenBezeichnung(m_Seite2.holenBezeichnung());
                        m_KriteriumQualErzeuger.setzenInformation(m_Seite2.holenInformation());
                        //die anderen Kriterien der Hauptgruppe mit Richtwerten für die Optionstexte versehen
                        HauptgruppeWO hauptgruppe = m_Katalog.holenHauptgruppe(m_Element);
                        // Reloads the main group criteria into the fourth page so it shows the
                        // current state after the second page.
                        m_Seite4.setzenKriterien(hauptgruppe.holenAlleKriterien(new KriteriumWOListe()));
                    }
				}
                break;
            }
            default:{}
        }
    }
}
