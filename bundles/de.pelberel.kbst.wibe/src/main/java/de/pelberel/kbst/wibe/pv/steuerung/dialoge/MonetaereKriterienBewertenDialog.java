/*
 * Shows a dialog for entering monetary ratings of project criteria and saves them when the dialog
 * is confirmed. The constructor clones the criteria list and fetches the calculation support.
 * erzeugenMaske hands that clone to the mask and registers the dialog as its observer. From then
 * on, auswertenNachricht routes mask events: selection changes, field edits, and buttons for
 * notes, periodic values, worksheets and formulas. Each event moves data between the mask and an
 * IMonetaereKriterienBewerter built for the currently selected criterion. ausfuehren pushes
 * pending mask input into that evaluator, checks every amount against an upper bound and then
 * saves the whole list.
 */
package de.pelberel.kbst.wibe.pv.steuerung.dialoge;

import de.pelberel.kbst.wibe.IBerechnungen;
import de.pelberel.kbst.wibe.PeriodischerJahresWertWOListe;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.ausnahmen.JahrFuerBewertungUngueltigAusnahme;
import de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.sicht.masken.MonetaereProjektKriterienWerteMaske;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.BerechnungenNichtVorhandenAusnahme;

import java.math.BigDecimal;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class MonetaereKriterienBewertenDialog extends AbstraktDialog
{
    /**
     * Dialog-ID
     */
    public static final String          ID_DIALOG = "MonetaereKriterienBewertenDialog";

    /**
     * Supplies the current version's current alternative that the criteria are saved against, and
     * is passed to the factory each time an evaluator is built.
     */
    private ProjektWO                    m_Projekt;

    /**
     * Stays null when the calculation support is unavailable; the formula, worksheet and
     * periodic-value helpers then return without doing anything.
     */
    private IBerechnungen                m_Berechnungen;

    private MonetaereProjektKriterienWerteMaske m_Maske = null;

    /**
     * Stays null until the mask reports a first selection. The mask contents belong to this
     * criterion, so they are written into its evaluator before the selection changes and before
     * saving.
     */
    private MonetaeresProjektkriteriumWO m_AktuellesKriterium = null;

    /**
     * Holds the clone made in the constructor until ausfuehren replaces it with the list the
     * project model returns after saving.
     */
    private ProjektkriteriumWOListe      m_Projektkriterien;

    public MonetaereKriterienBewertenDialog(Shell parentShell, ProjektkriteriumWOListe liste, ProjektWO projekt)
    {
        super(ID_DIALOG, parentShell, TextePV.holenText("MonetaereKriterienBewertenDialog.Titel"));
        Assert.isNotNull(liste, getClass() + ":liste");
        Assert.isNotNull(projekt, getClass() + ":projekt");
        // The mask and the evaluators work on this clone rather than on the caller's list object.
        m_Projektkriterien = (ProjektkriteriumWOListe) liste.clone();
        m_Projekt = projekt;
        try
        {
            // If no calculation support exists, the exception is only logged and the dialog still
            // opens, with m_Berechnungen left null.
            m_Berechnungen = FachlicheUnterstuetzung.holenBerechnungen();
        }
        catch (BerechnungenNichtVorhandenAusnahme asvt_e)
        {
            Protokollierung.protokollierenFehler(Einschub.holenInstanz(), asvt_e);
        }
    }

    /**
     * Before a successful save this is the edited clone; afterwards it is the list returned by
     * aktualisierenProjektkriterien.
     */
    public ProjektkriteriumWOListe holenProjektKriterien()
    {
        return m_Projektkriterien;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstraktMaske erzeugenMaske(Composite parent)
    {
        m_Maske = new MonetaereProjektKriterienWerteMaske(parent, true);
        // The mask must receive the criteria before the dialog registers as observer, so the
        // selection events it sends operate on this list.
        m_Maske.setzenKriterien(m_Projektkriterien);
        m_Maske.anmeldenBeobachter(this);
        m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_DIALOG);
        return m_Maske;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean ausfuehren() throws FachlicheAusnahme
    {
        IMonetaereKriterienBewerter l_Bewerter;

        // If the user typed values but never changed the selection, they exist only in the mask;
        // this flush writes them into the model before validation.
        if (m_AktuellesKriterium != null)
        {
            // Daten aus der Maske in den Bewerter transportieren
            l_Bewerter = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(m_Projekt,
                    m_AktuellesKriterium);

            m_Maske.schreibenDatenInBewerter(l_Bewerter);
        }

        // Maximalen Betrag fuer die Wirksamkeiten pruefen
        for (int i = 0; i < m_Projektkriterien.holenAnzahl(); i++)
        {
            ProjektkriteriumWO kriterium = m_Projektkriterien.holenProjektkriterium(i);

            if (kriterium.istMonetaer())
            {
                MonetaeresProjektkriteriumWO monetaeresKriterium = ((MonetaeresProjektkriteriumWO) kriterium);

                for (int m = 0; m < monetaeresKriterium.holenBewertungen().holenAnzahl(); m++)
                {
                    MonetaereBewertungWO bewertung = monetaeresKriterium.holenBewertungen().holenMonetaereBewertung(m);

                    // Both amounts of every rating of every monetary criterion must stay within
                    // ±999999999999.99 in absolute value; for example, -1000000000000 has abs 1e12
                    // and fails. The first violation shows a message and returns false, so nothing
                    // is saved.
                    if (bewertung.holenBetragHW().abs().doubleValue() > 999999999999.99)
                    {
                        Fehlermeldung.oeffnen(getShell(), TextePV.holenText("BetragHWZuGross"));
                        return false;
                    }

                    if (bewertung.holenBetragNH().abs().doubleValue() > 999999999999.99)
                    {
                        Fehlermeldung.oeffnen(getShell(), TextePV.holenText("BetragNHZuGross"));
                        return false;
                    }
                }
            }
        }

        // Bewertungen in die Datenbank sichern
        m_Projektkriterien = ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenProjektkriterien(
                m_Projekt.holenAktuelleVersion().holenAktuelleAlternative(), m_Projektkriterien);

        // Reached only after all amounts passed; the criteria list has already been saved and
        // replaced by the model's returned list.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void auswertenNachricht(int nachricht, String name) throws FachlicheAusnahme
    {
        IMonetaereKriterienBewerter l_Bewerter = null;

        switch (nachricht)
        {
            case FELD_MODIFIZIERT:
            {
                // Every edit in the value mask is written into the evaluator for the current
                // criterion, so the sums the mask then displays are recomputed from the model
                // rather than from the raw fields.
                if ("MonetaereProjektKriterienWerteMaske.Modifiziert".equals(name))
                {
                    // Daten aus der Maske in den Bewerter transportieren
                    l_Bewerter = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(m_Projekt,
                            m_AktuellesKriterium);

                    m_Maske.schreibenDatenInBewerter(l_Bewerter);
                    // Summen aktualisieren
                    m_Maske.aktualisierenSummen(l_Bewerter);
                }
                break;
            }
            case SCHALTFLAECHE:
            {
                // The note button is ignored when no criterion is selected or no note service is
                // available; otherwise the ID returned by the note editor replaces the criterion's
                // note ID.
                if ("MonetaereProjektKriterienWerteMaske.Notiz".equals(name))
                {
                    // Notiz setzen

                    if (m_AktuellesKriterium != null
                            && FachlicheUnterstuetzung.holenNotizverwaltung() != null)
                    {
                        m_AktuellesKriterium.setzenNotizID(FachlicheUnterstuetzung.holenNotizverwaltung()
                                .bearbeitenNotiz(m_Maske.getShell(),
                                        m_AktuellesKriterium.holenKatalogkriterium().holenBezeichnung(),
                                        m_AktuellesKriterium.holenNotizID()));
                        m_Maske.aktualisierenNotiz(m_AktuellesKriterium);
                    }

                    break;
                }
                else
                {
                    // Every other button acts on the selected criterion, so a selection is
                    // required here.
                    Assert.isNotNull(m_AktuellesKriterium, getClass() + ":benachrichtigen:m_AktuellesKriterium");

                    // The heading passed to the calculation tools is the catalogue criterion's
                    // level, a space and its name.
                    String ueberschrift = m_AktuellesKriterium.holenKatalogkriterium().holenStufe() + " "
                            + m_AktuellesKriterium.holenKatalogkriterium().holenBezeichnung();
                    l_Bewerter = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(m_Projekt,
                            m_AktuellesKriterium);

                    // Button names other than the three below reach no tool, but the ratings are
                    // still reloaded and the shell is still resized.
                    if ("MonetaereProjektKriterienWerteMaske.PeriodischeWerte".equals(name))
                    {
                        setzenPeriodischeWerte(ueberschrift, l_Bewerter);
                    }
                    else if ("MonetaereProjektKriterienWerteMaske.Rechenblatt".equals(name))
                    {
                        setzenRechenblattWerte(ueberschrift, l_Bewerter);
                    }
                    else if ("MonetaereProjektKriterienWerteMaske.Formel".equals(name))
                    {
                        setzenFormel(ueberschrift, l_Bewerter);
                    }
                    // Bewertungen aktualisieren
                    m_Maske.aktualisierenBewertungen(l_Bewerter);

                    // Den Dialog in der Groesse veraendern um den Inhalt der Table neu darzustellen
                    Point size = getShell().getSize();

                    // Widening the shell by one pixel and shrinking it back, e.g. 600 to 601 to
                    // 600, forces a relayout so the table shows the reloaded ratings.
                    size.x++;
                    getShell().setSize(size);
                    size.x--;
                    getShell().setSize(size);

                    break;
                }
            }
            case EINTRAG_AUSGEWAEHLT:
            {
                if ("MonetaereProjektKriterienWerteMaskeKriteriumAusgewaehlt".equals(name))
                {
                    // Flushes the mask input of the previously selected criterion before the
                    // selection is replaced; without this, edits would be lost on switching.
                    if (m_AktuellesKriterium != null)
                    {
                        // Daten aus der Maske in den Bewerter transportieren
                        l_Bewerter = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(m_Projekt,
                                m_AktuellesKriterium);

                        m_Maske.schreibenDatenInBewerter(l_Bewerter);
                    }

                    m_AktuellesKriterium = m_Maske.holenAktuelleAuswahl();
                    l_Bewerter = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(m_Projekt,
                            m_AktuellesKriterium);
                    // Loads the ratings of the newly selected criterion into the mask through a
                    // fresh evaluator.
                    m_Maske.aktualisierenBewertungen(l_Bewerter);

                    Point size = getShell().getSize();

                    size.x++;
                    getShell().setSize(size);
                    size.x--;
                    getShell().setSize(size);

                    break;
                }
                else
                {
                    break;
                }
            }
        }

    }

    private void setzenFormel(String ueberschrift, IMonetaereKriterienBewerter bewerter) throws FachlicheAusnahme
    {
        // Without calculation support, formula editing is silently skipped.
        if (m_Berechnungen == null)
        {
            return;
        }

        BigDecimal wert;

        // Das angeclickte Jahr rausfinden
        Integer jahr = m_Maske.holenAusgewaehltesJahr();

        // Bewertung fuer das rausgefundene Jahr erzeugen
        MonetaereBewertungWO l_Bewertung = bewerter.holenBewertungFuerJahr(jahr);

        // Stays null when the user cancels the formula editor, and in that case the rating keeps
        // its formula ID and amount.
        Integer formelId = null;

        // Bei Spalte 1 die Formel fuer den Betrag HW bearbeiten, bei Spalte 3 die fuer den Betrag NH
        if (1 == m_Maske.holenAktuelleSpalte())
        {
            // Column 1 edits the HW amount, and the call passes Boolean.TRUE. The prefilled value
            // is the negated amount with a comma as decimal separator; for example, 1500.50
            // becomes "-1500,50". A null or zero amount gives no prefill.
            String defaultwert = null;
            if (l_Bewertung.holenBetragHW() != null && l_Bewertung.holenBetragHW().doubleValue() != 0)
            {
                // Das Minus vorne dran
                wert = l_Bewertung.holenBetragHW().multiply(new BigDecimal(-1));
                // Dezimalpunkt durch Komma ersetzen
                defaultwert = wert.toString().replace('.', ',');
            }

            formelId = m_Berechnungen.bearbeitenFormel(getShell(), ueberschrift, jahr, Boolean.TRUE, l_Bewertung
                    .holenFormelHWId(), defaultwert);

            if (formelId != null)
            {
                l_Bewertung.setzenFormelHWId(formelId);

                // The formula result is made positive and then negated for cost criteria, e.g.
                // -200 becomes 200, and for a cost criterion -200 again.
                wert = m_Berechnungen.berechnenFormel(formelId).abs();

                if (bewerter.istKostenkriterium())
                {
                    wert = wert.multiply(new BigDecimal(-1));
                }

                l_Bewertung.setzenBetragHW(wert);
            }
        }
        else if (3 == m_Maske.holenAktuelleSpalte())
        {
            // Column 3 does the same for the NH amount, passing Boolean.FALSE and the NH formula
            // ID; any other column does nothing.
            String defaultwert = null;
            if (l_Bewertung.holenBetragNH() != null && l_Bewertung.holenBetragNH().doubleValue() != 0)
            {
                // Das Minus vorne dran
                wert = l_Bewertung.holenBetragNH().multiply(new BigDecimal(-1));
                // Dezimalpunkt durch Komma ersetzen
                defaultwert = wert.toString().replace('.', ',');
            }

            formelId = m_Berechnungen.bearbeitenFormel(getShell(), ueberschrift, jahr, Boolean.FALSE, l_Bewertung
                    .holenFormelNHId(), defaultwert);

            if (formelId != null)
            {
                l_Bewertung.setzenFormelNHId(formelId);
                wert = m_Berechnungen.berechnenFormel(formelId).abs();
                if (bewerter.istKostenkriterium())
                {
                    wert = wert.multiply(new BigDecimal(-1));
                }

                l_Bewertung.setzenBetragNH(wert);
            }
        }
    }

    private void setzenRechenblattWerte(String ueberschrift, IMonetaereKriterienBewerter bewerter)
            throws JahrFuerBewertungUngueltigAusnahme, DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme
    {
        if (m_Berechnungen == null)
        {
            // es ist kein Berechnungswerkzeug angemeldet
            return;
        }

        // The worksheet spans from the first to the last element of this year array; with five
        // years it gets jahre[0] and jahre[4].
        Integer[] jahre = bewerter.holenJahreFuerMonetaereBewertung();
        Integer rechenblattId = m_AktuellesKriterium.holenRechenblattId();
        Integer richtwertTabelleId = m_AktuellesKriterium.holenRichtwertTabelleID();

        // A criterion without a worksheet gets a new one; otherwise its existing one is opened for
        // editing, both with the criterion's guide-value table ID.
        if (rechenblattId == null)
        {
            rechenblattId = m_Berechnungen.anlegenRechenblatt(getShell(), ueberschrift, jahre[0],
                    jahre[jahre.length - 1], richtwertTabelleId);
        }
        else
        {
            rechenblattId = m_Berechnungen.bearbeitenRechenblatt(getShell(), ueberschrift, jahre[0],
                    jahre[jahre.length - 1], rechenblattId, richtwertTabelleId);
        }

        // A null ID, presumably from cancelling, leaves the criterion unchanged. Otherwise the ID
        // is stored and the worksheet's computed yearly values are written into the evaluator.
        if (rechenblattId != null)
        {
            m_AktuellesKriterium.setzenRechenblattId(rechenblattId);
            // Daten aus dem Rechenblatt holen und im Bewerter setzen
            bewerter.setzenJahresWerteAusRechblatt(m_Berechnungen.berechnenRechenblatt(rechenblattId));
        }
    }

    private void setzenPeriodischeWerte(String ueberschrift, IMonetaereKriterienBewerter bewerter)
    {
        if (m_Berechnungen == null)
        {
            // es ist kein Berechnungswerkzeug angemeldet
            return;
        }

        PeriodischerJahresWertWOListe periodischeWerte;

        // The periodic values the calculation tool returns are passed to the evaluator unchanged.
        periodischeWerte = m_Berechnungen.erstellenPeriodischeWerte(m_Maske.getShell(), ueberschrift);
        bewerter.setzenPeriodischeWerte(periodischeWerte);
    }
}
