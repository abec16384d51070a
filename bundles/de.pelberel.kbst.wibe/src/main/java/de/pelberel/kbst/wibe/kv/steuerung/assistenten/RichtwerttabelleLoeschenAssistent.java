package de.pelberel.kbst.wibe.kv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIO;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.RichtwerttabelleLoeschenSeite1;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.swt.widgets.Composite;

/**
 * Assistent für das Löschen von Richtwerttabellen.
 */
public class RichtwerttabelleLoeschenAssistent extends AbstraktAssistent{
    /**
    * Id für diesen Assistenten.
    */
    public static final String ID_ASSISTENT = "RichtwerttabelleLoeschenAssistent";

    /**
    * Erste Seite des Assistenten.
    */
    private RichtwerttabelleLoeschenSeite1 m_Seite1;

    /**
    * Die ausgewählte Richtwerttabelle, die gelöscht werden soll.
    */
    private RichtwerttabelleIO m_RichtwerttabelleInfo;

    /**
    * Liste mit allen Richtwerttabellen.
    */
    private RichtwerttabelleIOListe m_RichtwertabelleListe;

    /**
     * Erzeugt den Assistenten.
     */
    public RichtwerttabelleLoeschenAssistent()throws DatenbanktreiberNichtVorhandenAusnahme,
                    DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
        super(ID_ASSISTENT, TexteKV.holenText("RichtwerttabelleLoeschenAssistentName"));

        try{
            setzenImage(new URL(Einschub.holenURL(), TexteKV.holenText(holenId()+"Image")));
        }catch(MalformedURLException e){
            Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
        }
        // The table list is read once when the assistant is built, so tables added later are not
        // shown.
        m_RichtwertabelleListe = KatalogverwaltungModellFabrik.holenKatalogInformation().holenRichtwerttabelleInfoliste();
    }

    /**
    * Liefert die Richtwerttabelle, die gelöscht werden sollte.
    *
    * @return die ausgewählte Richtwerttabelle
    */
    public RichtwerttabelleIO holenRichtwerttabelleInfo(){
        return m_RichtwerttabelleInfo;
    }

    /**
    * Erzeuge die Controls in diesem Container.
    *
    * @param pageContainer der Container für die Controls.
    */
    public void createPageControls(Composite pageContainer){
        super.createPageControls(pageContainer);

        //Richtwerttabellen für die Seite1 zur Verfügung stellen.
        m_Seite1.setzenRichtwerttabellen(m_RichtwertabelleListe);

    }

    /**
    * Erzeuge die Seiten des Assistenten.
    */
    public void addPages(){
        m_Seite1 = new RichtwerttabelleLoeschenSeite1();
        addPage(m_Seite1);
    }

    /**
    * Führe die Operation dieses Assistenten aus.
    *
    * @return true, falls eine Richtwerttabelle ausgewählt wurde, sonst false
    *
    * @throws FachlicheAusnahme falls das Fenster nicht ausgeführt werden kann
    */
    protected boolean ausfuehren() throws FachlicheAusnahme{
        m_RichtwerttabelleInfo = m_Seite1.holenRichtwerttabelle();
        // Without a selection nothing happens and false is returned.
        boolean ergebnis = (m_RichtwerttabelleInfo != null);
        // If the user declines the confirmation, nothing is deleted but true is still returned,
        // because only the selection decides the result.
        if(ergebnis && SicherheitsAbfrage.oeffnen(getShell(), TexteKV.holenText("RichtwerttabelleLoeschenFrage"), m_RichtwerttabelleInfo.holenName())){
            // The full table is loaded by ID before deletion, since the page only holds the info
            // object.
            RichtwerttabelleWO richtwerttabelle = KatalogverwaltungModellFabrik.holenKatalogInformation().holenRichtwerttabelle(m_RichtwerttabelleInfo.holenID());
            KatalogverwaltungModellFabrik.holenKatalogModell().loeschenRichtwerttabelle(richtwerttabelle);
        }
        return ergebnis;
    }

    /**
     * This assistant evaluates no messages from its page.
     */
    protected void auswertenNachricht(int nachricht, String name) throws FachlicheAusnahme{}

}
