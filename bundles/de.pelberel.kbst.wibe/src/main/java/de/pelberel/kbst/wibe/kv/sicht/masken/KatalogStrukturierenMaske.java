package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.Benutzerhinweis;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.ElementWOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Maske zur Strukturveraenderung des Katalogs inklusive Funktion zum Verschieben
 * und Veraendern von Knoten.
 */
public class KatalogStrukturierenMaske extends AbstraktMaske
{
    public static final String ID_MASKE = "KatalogStrukturierenMaske";
    
    /**
     * Package-private; this is the editing mask holding the working copy of the catalogue, not a
     * KatalogWO.
     */
    KatalogStrukturBearbeitenMaske m_Katalog;

    private Button m_NachUnten;
    private Button m_NachOben;
    private Button m_Hoeherstufen;
    private Button m_Tieferstufen;

    /**
     * Erzeugt eine Maske zum Strukturieren eines Katalogs auf einer
     * Swt-Compositemaske. Die Maske ist zweispaltig: neben dem Katalogbaum
     * werden die Schaltflaechen zur Strukturmanipulation angezeigt.
     * 
     * @param elternmaske Der uebergeordnete Body der Swt-Basismaske.
     */
    public KatalogStrukturierenMaske(Composite elternmaske)
    {
        // This mask is always created as editable.
        super(ID_MASKE, elternmaske, true);
        // Grafische Komponenten anlegen
        (this.holenLayout()).numColumns = 2;

        m_Katalog = new KatalogStrukturBearbeitenMaske(this);
        // The tree fills one column and spans four rows, so it stands next to the four buttons in
        // the second column.
        hinzufuegenKomposite(1, 4, m_Katalog);

        // Buttons fuer Strukturmanipulation
        m_NachOben = hinzufuegenSchaltflaeche(1, TexteKV.holenText("KatalogStrukturierenMaske.nachOben"));
        m_NachOben.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent se)
            {
                try
                {
                    // The boolean result is ignored; a move that is not possible just leaves the
                    // tree as it is, with no message.
                    m_Katalog.nachOben();
                }
                catch (FachlicheAusnahme fa)
                {
                    // Business exceptions show their message as a user notice.
                    Benutzerhinweis.oeffnen(getShell(), fa.holenMeldung());
                }
                catch (RuntimeException re)  
                {
                    // Runtime errors are caught so that a failed move shows an error dialog from
                    // the button handler.
                    Fehlermeldung.oeffnen(getShell(), re);
                }
            }
        });
        m_NachUnten = hinzufuegenSchaltflaeche(1, TexteKV.holenText("KatalogStrukturierenMaske.nachUnten"));
        m_NachUnten.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                try
                {
                    m_Katalog.nachUnten();
                }
                catch (FachlicheAusnahme fa)
                {
                    Benutzerhinweis.oeffnen(getShell(), fa.holenMeldung());
                }
                catch (RuntimeException re)  
                {
                    Fehlermeldung.oeffnen(getShell(), re);
                }
            }
        });

        m_Hoeherstufen = hinzufuegenSchaltflaeche(1, TexteKV.holenText("KatalogStrukturierenMaske.Hoeherstufen"));
        m_Hoeherstufen.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                try
                {
                    m_Katalog.hoeherStufen();
                }
                catch (FachlicheAusnahme fa)
                {
                    Benutzerhinweis.oeffnen(getShell(), fa.holenMeldung());
                }
                catch (RuntimeException re)  
                {
                    Fehlermeldung.oeffnen(getShell(), re);
                }
            }
        });
        m_Tieferstufen = hinzufuegenSchaltflaeche(1, TexteKV.holenText("KatalogStrukturierenMaske.Tieferstufen"));
        m_Tieferstufen.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                try
                {
                    m_Katalog.tieferStufen();
                }
                catch (FachlicheAusnahme fa)
                {
                    Benutzerhinweis.oeffnen(getShell(), fa.holenMeldung());
                }
                catch (RuntimeException re)  
                {
                    Fehlermeldung.oeffnen(getShell(), re);
                }
            }
        });
    }

    /**
     * Uebenimmt den zu bearbeitenden Katalog in die Maske.
     * @param katalog der zu bearbeitende Katalog; eine Kopie wird intern
     * gepflegt.
     */
    public void setzenKatalog(KatalogWO katalog)
    {
        // Passes the catalogue on to the editing mask, which stores a clone of it.
        m_Katalog.setzenKatalog(katalog);
    }
    
    /**
     * Liefert den bearbeiteten Katalog zurück.
     * @return der bearbeitete Katalog.
     */
    public KatalogWO holenKatalog()
    {
        return m_Katalog.holenKatalog();
    }

    /**
     * Liefert Elemente deren Position innerhalb der Katalogstruktur veraendert
     * wurde.
     * 
     * @return Die geaenderten Elemente, ein leere Liste, wenn nichts geaendert
     *         wurde.
     */
    public ElementWOListe holenGeaenderteElemente()
    {
        // Contains elements moved as a side effect as well as directly moved ones, and accumulates
        // for the life of the mask.
        return m_Katalog.holenGeaenderteElemente();
    }
}
