package de.pelberel.kbst.wibe.pv.sicht.masken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.Testprojekt;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.junit.Test;

/**
 * Die Maske der Sicht Projektkriterien baut ihre Reiter (je Hauptgruppe einer) bei jeder Anzeige neu auf.
 */
public class ProjektkriterienMaskeTest
{
    @Test
    public void reiterNeuAufbauen() throws Exception
    {
        Testprojekt.einrichten("kriterienmaske");
        ProjektWO p = Testprojekt.anlegenProjekt("Sicht");
        ProjektkriteriumWOListe alle = Testprojekt.auswaehlen(p.holenAktuelleVersion().holenAktuelleAlternative());
        Display d = Display.getDefault();
        Shell shell = new Shell(d);
        shell.setLayout(new FillLayout());
        ProjektkriterienMaske maske = new ProjektkriterienMaske(shell);
        // The shell is sized and opened before the values are set, so the folder has a real client
        // area to compare against.
        shell.setSize(800, 600);
        shell.open();
        maske.setzenKriterienWerte(alle, Testprojekt.m_Katalog, p);
        // Layout and disposal are handled only once the events are processed.
        warten(d);
        // The mask's first child is the tab folder.
        TabFolder ordner = (TabFolder) maske.getChildren()[0];
        Control alt = ordner.getItem(0).getControl();
        // die Maske des gewählten Reiters füllt den Reiter (nicht 1 x 1 Punkt, bis das Fenster seine Größe ändert)
        assertEquals(ordner.getClientArea(), alt.getBounds());

        maske.setzenKriterienWerte(alle, Testprojekt.m_Katalog, p);
        warten(d);
        // die Masken der alten Reiter gehen mit ihnen (ihre Tabellen meldeten sonst Auswahlen an die neuen Reiter)
        assertTrue(alt.isDisposed());
        // The folder's children are only the masks of the new tabs, so the count tells whether the
        // old masks were disposed.
        assertEquals(2, ordner.getChildren().length);
        assertEquals(ordner.getClientArea(), ordner.getItem(0).getControl().getBounds());
        shell.dispose();
    }

    /**
     * Always runs the full 500 ms, dispatching events and sleeping 10 ms whenever the queue is
     * empty.
     */
    private static void warten(Display d)
    {
        long ende = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < ende)
            if (!d.readAndDispatch()) try { Thread.sleep(10); } catch (InterruptedException e) { }
    }
}
