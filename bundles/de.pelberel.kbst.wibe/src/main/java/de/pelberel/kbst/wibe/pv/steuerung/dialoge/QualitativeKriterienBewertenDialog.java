/*
 * Shows a dialog for rating project criteria with qualitative factors and saves the result for one
 * alternative. The constructor clones the criteria list and builds an
 * IQualitativeKriterienBewerter over that clone and the catalogue. Both the mask and the event
 * handling work through that evaluator. auswertenNachricht keeps track of the selected criterion's
 * ID, opens the note editor for it, and writes changed factors into the evaluator. ausfuehren
 * takes the evaluator's criteria and saves them against the alternative passed in.
 */
package de.pelberel.kbst.wibe.pv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.IQualitativeKriterienBewerter;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.sicht.masken.QualitativeProjektkriterienWerteMaske;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class QualitativeKriterienBewertenDialog extends AbstraktDialog
{
    /**
     * Dialog-ID
     */
    public static final String             ID_DIALOG = "QualitativeKriterienBewertenDialog";

    /**
     * Every mask read and refresh goes through this evaluator, which is built once per dialog over
     * the cloned list.
     */
    private IQualitativeKriterienBewerter  m_Bewerter;
    private AlternativeWO                  m_Alternative;

    private QualitativeProjektkriterienWerteMaske m_Maske = null;

    /**
     * die ID des aktuell in der Maske ausgewaehlten Kriteriums
     */
    private Integer                        m_AusgewaehltesKriteriumID = null;

    private ProjektkriteriumWOListe         m_Projektkriterien;

    public QualitativeKriterienBewertenDialog(Shell parentShell, ProjektkriteriumWOListe liste, KatalogWO katalog,
            AlternativeWO pAlternative)
    {
        super(ID_DIALOG, parentShell, TextePV.holenText("QualitativeKriterienBewertenDialog.Titel"));
        Assert.isNotNull(liste, getClass() + ":liste");
        Assert.isNotNull(katalog, getClass() + ":katalog");
        Assert.isNotNull(pAlternative, getClass() + ":alternative");

        // The evaluator is built over this clone rather than over the caller's list object.
        m_Projektkriterien = (ProjektkriteriumWOListe) liste.clone();
        m_Bewerter = ProjektverwaltungModellFabrik.holenQualitativeKriterienBewerter(m_Projektkriterien, katalog);
        m_Alternative = pAlternative;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstraktMaske erzeugenMaske(Composite parent)
    {
        m_Maske = new QualitativeProjektkriterienWerteMaske(parent,
                true);
        m_Maske.setzenDaten(m_Bewerter);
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
        // The list is taken from the evaluator so that factor and note changes written into it are
        // the ones that get saved.
        m_Projektkriterien = m_Bewerter.holenProjektkriterien();

        // Bewertungen in die Datenbank sichern
        m_Projektkriterien = ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenProjektkriterien(
                m_Alternative, m_Projektkriterien);
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void auswertenNachricht(int nachricht, String name) throws FachlicheAusnahme
    {
        switch (nachricht)
        {
            case EINTRAG_AUSGEWAEHLT:
            {
                if ("QualitativeProjektkriterienWerteMaskeKriteriumAusgewaehlt".equals(name))
                {
                    // Only the ID is kept; the criterion object is looked up again through the
                    // evaluator whenever a note is edited.
                    m_AusgewaehltesKriteriumID = m_Maske.holenAktuelleAuswahl().holenID();
                    m_Maske.aktualisierenDaten(m_Bewerter);
                }
                else if ("QualitativeProjektkriterienWerteMaskeNotiz".equals(name))
                {
                    // Notiz zum ausgewaehlten Kriterium bearbeiten
                    if (m_AusgewaehltesKriteriumID != null)
                    {
                        ProjektkriteriumWO kriterium = m_Bewerter.holenProjektkriterium(m_AusgewaehltesKriteriumID);
                        Integer notizID = kriterium.holenNotizID();
                        // The note service's result replaces the criterion's note ID, and the mask
                        // is refreshed so it shows the new note state.
                        notizID = FachlicheUnterstuetzung.holenNotizverwaltung().bearbeitenNotiz(m_Maske.getShell(),
                                kriterium.holenKatalogkriterium().holenBezeichnung(), notizID);
                        kriterium.setzenNotizID(notizID);
                        m_Maske.aktualisierenDaten(m_Bewerter);
                    }
                }
                break;
            }
            case FELD_MODIFIZIERT:
            {
                if ("QualitativeProjektkriterienWerteMaskeFaktorAusgewaehlt".equals(name))
                {
                    // The changed factor is written into the evaluator first, so the refresh shows
                    // values derived from the updated model.
                    m_Maske.schreibenDatenInBewerter(m_Bewerter);
                    m_Maske.aktualisierenDaten(m_Bewerter);
                }
                break;
            }
        }
    }

    /**
     * Before a save this is the clone; after ausfuehren it is the list returned by
     * aktualisierenProjektkriterien.
     */
    public ProjektkriteriumWOListe holenProjektKriterien()
    {
        return m_Projektkriterien;
    }
}
