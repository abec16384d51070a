package de.pelberel.kbst.wibe.kv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.GruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.KriteriumLoeschenSeite1;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.KriteriumLoeschenSeite2;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Assistent für das Löschen von Kriterien.
 */
public class KriteriumLoeschenAssistent extends AbstraktAssistent implements IBeobachter{
    /**
    * Id für diesen Assistenten.
    */
    public static final String ID_ASSISTENT = "KriteriumLoeschenAssistent";

    /**
    * Katalog, aus dem Kriterien gelöscht werden sollen.
    */
    private KatalogWO m_Katalog;

    /**
    * Erste Seite des Assistenten.
    */
    private KriteriumLoeschenSeite1 m_Seite1;

    /**
    * Zweite Seite des Assistenten.
    */
    private KriteriumLoeschenSeite2 m_Seite2;

    /**
     * Erzeugt den Assistenten.
     */
    public KriteriumLoeschenAssistent(KatalogWO katalog){
        // Same setup as the other assistants: the image is optional and a bad URL is only logged.
        super(ID_ASSISTENT, TexteKV.holenText("KriteriumLoeschenAssistentName"));
        try{
            setzenImage(new URL(Einschub.holenURL(), TexteKV.holenText(holenId()+"Image")));
        }catch(MalformedURLException e){
            Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
        }
        // Deletion runs on a clone; the caller gets the changed catalog only through holenKatalog.
        m_Katalog = (KatalogWO)katalog.clone();
    }

    /**
    * Liefert den Katalog, aus dem die Kriterien gelöscht wurden.
    *
    * @return der Katalog, aus dem das Kriterium dieses Assistenten
    * gelöscht wurde.
    */
    public KatalogWO holenKatalog(){
        return m_Katalog;
    }

    /**
    * Erzeuge die Seiten des Assistenten.
    */
    public void addPages(){
        m_Seite1 = new KriteriumLoeschenSeite1();
        // Only the first page is observed: choosing a main group there fills the criteria list on
        // the second page.
        m_Seite1.anmeldenBeobachter(this);
        addPage(m_Seite1);

        m_Seite2 = new KriteriumLoeschenSeite2();
        addPage(m_Seite2);
    }

    /**
    * Erzeuge die Controls in diesem Container.
    *
    * @param pageContainer der Container für die Controls.
    */
    public void createPageControls(Composite pageContainer){
        super.createPageControls(pageContainer);

        //Hauptgruppen für die Seite1 zur Verfügung stellen.
        m_Seite1.setzenHauptgruppen(m_Katalog.holenHauptgruppeninfos(m_Katalog.holenHauptgruppen()));

    }

    /**
    * Führe die Operation dieses Assistenten aus.
    *
    * @return true, falls das Kriterium nach Bestätigung gelöscht wurde,
    * sonst false
    *
    * @throws FachlicheAusnahme falls das Fenster nicht ausgeführt werden kann
    */
    protected boolean ausfuehren() throws FachlicheAusnahme{
        boolean ergebnis = false;
        KriteriumWO kriterium = m_Katalog.holenKriterium(m_Seite2.holenAuswahl());
        // A criterion must be selected on the second page.
        Assert.isNotNull(kriterium, getClass()+":ausfuehren:kriterium");

        // Nothing is deleted and false is returned when the user declines the confirmation.
        if(SicherheitsAbfrage.oeffnen(getShell(), TexteKV.holenText("KriteriumLoeschenFrage"), kriterium.holenBezeichnung())){
            // The parent group is taken before deletion, because afterwards the criterion is no
            // longer in the catalog.
            GruppeWO obergruppe = m_Katalog.holenObergruppe(kriterium);
            //aus katalog entfernen
            m_Katalog = KatalogverwaltungModellFabrik.holenElementEntferner().loeschenElement(kriterium, m_Katalog);
            // Removed twice: first from the catalog object, then in the model.
            KatalogverwaltungModellFabrik.holenKatalogModell().loeschenElement(m_Katalog, kriterium);

            //Positionen neu setzen
            //achtung: es muss komplette Liste der obergruppe uebergeben werden
            GruppeWOListe liste = new GruppeWOListe();
            // The full remaining list of the parent group is passed so the positions can be set
            // again after the gap.
            for(int i=0; i<obergruppe.holenElemente().holenAnzahl(); i++){
                ElementWO el = obergruppe.holenElemente().holenElement(i);
                liste.hinzufuegen(el);
            }
            KatalogverwaltungModellFabrik.holenKatalogModell().aktualisierenElemente(m_Katalog, liste);
            //Konsitenten des Katalogs sicherstellen
            m_Katalog = KatalogverwaltungModellFabrik.holenKatalogInformation().holenKatalog(m_Katalog.holenID());
            ergebnis = true;
        }
        return ergebnis;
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
        switch(nachricht){
            case SEITE_VOLLSTAENDIG:{
                if("KriteriumLoeschenSeite1".equals(erzeugerId)){
                    // A main group selected on the first page is required; the assertion fails
                    // otherwise.
                    HauptgruppeWO hauptgruppe = m_Katalog.holenHauptgruppe(m_Seite1.holenAuswahl());
                    Assert.isNotNull(hauptgruppe, getClass()+":benachrichtigen:hauptgruppe");
                    //Kriterienliste auf Seite2 setzen
                    m_Seite2.setzenKriterien(m_Katalog.holenKriterieninfos(hauptgruppe.holenAlleKriterien(new KriteriumWOListe())));
                }
                break;
            }
            default:{}
        }
    }
}
