package de.pelberel.kbst.wibe.kv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.IRichtwerttabelleErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.RichtwerttabelleerstellungSeite1;
import de.pelberel.kbst.wibe.kv.steuerung.seiten.RichtwerttabelleerstellungSeite2;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Assistent für das Anlegen einer Richtwerttabelle.
 *
 * Der Assistent besteht aus zwei Seiten (vgl. RichtwerttabelleerstellungSeite1
 * und RichtwerttabelleerstellungSeite2).
 */
public class RichtwerttabelleAnlegenAssistent extends AbstraktAssistent{
    /**
    * Id für diesen Assistenten.
    */
    public static final String ID_ASSISTENT = "RichtwerttabelleAnlegenAssistent";

    /**
    * Erste Seite des Assistenten.
    */
    private RichtwerttabelleerstellungSeite1 m_Seite1;
    /**
    * Zweite Seite des Assistenten.
    */
    private RichtwerttabelleerstellungSeite2 m_Seite2;

    /**
    * Erzeuger für die Richtwerttabelle.
    */
    private IRichtwerttabelleErzeuger m_RichtwerttabelleErzeuger;

    /**
    * Die erstellte Richtwerttabelle.
    */
    private RichtwerttabelleWO m_Richtwerttabelle;

    /**
    * Liste mit allen Katalogen.
    */
    private KatalogIOListe m_Katalogliste;

    /**
    * Erzeuge den Assistent
    */
    public RichtwerttabelleAnlegenAssistent()throws DatenbanktreiberNichtVorhandenAusnahme,
                DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
        // Reading the catalog list can throw the database exceptions declared here, so
        // construction fails when no connection is available.
        super(ID_ASSISTENT, TexteKV.holenText("RichtwerttabelleAnlegenAssistentName"));
        try{
            setzenImage(new URL(Einschub.holenURL(), TexteKV.holenText(holenId()+"Image")));
        }catch(MalformedURLException e){
            Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
        }
        m_RichtwerttabelleErzeuger = KatalogverwaltungModellFabrik.holenRichtwerttabelleErzeuger();
        m_Katalogliste = KatalogverwaltungModellFabrik.holenKatalogInformation().holenKatalogeInfoListe();
    }

    /**
    * Liefert die erstellte Richtwerttabelle.
    *
    * @return die erstellte Richtwerttabelle.
    */
    public RichtwerttabelleWO holenRichtwerttabelle(){
        return m_Richtwerttabelle;
    }

    /**
    * Erzeuge die Seiten des Assistenten.
    */
    public void addPages(){
        // Both pages share the same creator and write their input into it.
        m_Seite1 = new RichtwerttabelleerstellungSeite1(m_RichtwerttabelleErzeuger);
        addPage(m_Seite1);
        m_Seite2 = new RichtwerttabelleerstellungSeite2(m_RichtwerttabelleErzeuger);
        addPage(m_Seite2);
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
        // Order matters: both pages fill the creator, default reference values are added, and only
        // then the table is created.
        m_Seite1.setzenDatenInErzeuger();
        m_Seite2.setzenDatenInErzeuger();
        m_RichtwerttabelleErzeuger.setzenStandardRichtwerte();
        m_Richtwerttabelle = m_RichtwerttabelleErzeuger.erzeugenRichtwerttabelle();
        // The table stored by the model replaces the one built locally, so holenRichtwerttabelle
        // returns the stored version.
        m_Richtwerttabelle = KatalogverwaltungModellFabrik.holenKatalogModell().anlegenRichtwerttabelle(m_Richtwerttabelle);
        return true;
    }

    /**
    * Wertet Nachrichten der Seiten dieses Assistenten aus.
    *
    * @param nachricht die Art der Nachricht.
    * @param erzeugerId die ID der Seite, von der die Nachricht stammt.
    *
    * @throws FachlicheAusnahme geworfen, falls die Nachricht oder ihr Erzeuger nicht
    *                           behandelt werden konnte.
    */
    protected void auswertenNachricht(int nachricht, String erzeugerId) throws FachlicheAusnahme{
        // No page sends messages this assistant handles; every message is ignored.
        switch(nachricht){
            default:{}
        }
    }
}
