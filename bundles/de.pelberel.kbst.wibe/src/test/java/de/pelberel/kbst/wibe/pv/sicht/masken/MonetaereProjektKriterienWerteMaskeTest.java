/*
 * Checks that an amount typed into the monetary criteria mask without a sign is stored with the
 * sign its criterion sets: negative for a cost criterion, positive otherwise. The test sets up a
 * project, puts its cost and benefit criteria into a list and hands that list to the mask. For
 * each criterion it selects the table row, loads its rater, types 250 into the first amount field,
 * fires focus-out and writes the mask back into the rater.
 */
package de.pelberel.kbst.wibe.pv.sicht.masken;

import static org.junit.Assert.assertEquals;

import de.pelberel.kbst.wibe.basis.swt.BetragEingabefeld;
import de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.Testprojekt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.Test;

/**
 * Die Eingabe der Beträge im Dialog zur monetären Bewertung: Beträge werden ohne Vorzeichen eingegeben, das
 * Vorzeichen gibt das Kriterium (Kosten negativ, Nutzen positiv).
 */
public class MonetaereProjektKriterienWerteMaskeTest
{
    @Test
    public void vorzeichenNachKostenOderNutzen() throws Exception
    {
        Testprojekt.einrichten("maske");
        ProjektWO p = Testprojekt.anlegenProjekt("Maske");
        ProjektkriteriumWOListe alle = Testprojekt.auswaehlen(p.holenAktuelleVersion().holenAktuelleAlternative());
        ProjektkriteriumWOListe monetaer = new ProjektkriteriumWOListe();
        monetaer.hinzufuegen(Testprojekt.suchen(alle, Testprojekt.m_Kosten));
        monetaer.hinzufuegen(Testprojekt.suchen(alle, Testprojekt.m_Nutzen));
        MonetaereProjektKriterienWerteMaske maske = new MonetaereProjektKriterienWerteMaske(new Shell(Display.getDefault()), true);
        maske.setzenKriterien(monetaer);
        Table kriterien = null;
        // The first Table among the mask's direct children is taken as the criteria table; rows 0
        // and 1 match the order in monetaer.
        for (Control c : maske.getChildren())
            if (c instanceof Table && kriterien == null) kriterien = (Table) c;
        for (int i = 0; i < 2; i++)
        {
            kriterien.setSelection(i);
            MonetaeresProjektkriteriumWO k = (MonetaeresProjektkriteriumWO) monetaer.holenProjektkriterium(i);
            IMonetaereKriterienBewerter bewerter = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(p, k);
            maske.aktualisierenBewertungen(bewerter);
            BetragEingabefeld feld = betragsfelder(maske).get(0);
            feld.setzenZahl(new BigDecimal(250));
            // Focus-out is fired by hand, since no user leaves the field in this test.
            feld.notifyListeners(SWT.FocusOut, new Event());
            maske.schreibenDatenInBewerter(bewerter);
            // For 250 typed, a cost criterion must read back -250 and the benefit criterion 250,
            // taken from the rating for the year 2027.
            assertEquals(k.istKostenKriterium() ? -250 : 250, bewerter.holenBewertungFuerJahr(new Integer(2027)).holenBetragHW().intValue());
        }
    }

    /**
     * Walks the control tree depth first in child order, so get(0) is the first amount field met.
     */
    private static List<BetragEingabefeld> betragsfelder(Control c)
    {
        List<BetragEingabefeld> felder = new ArrayList<BetragEingabefeld>();
        if (c instanceof BetragEingabefeld) felder.add((BetragEingabefeld) c);
        else if (c instanceof org.eclipse.swt.widgets.Composite)
            for (Control k : ((org.eclipse.swt.widgets.Composite) c).getChildren()) felder.addAll(betragsfelder(k));
        return felder;
    }
}
