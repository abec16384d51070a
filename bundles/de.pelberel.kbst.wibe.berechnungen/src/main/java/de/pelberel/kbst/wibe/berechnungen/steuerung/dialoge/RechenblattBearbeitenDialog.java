/*
 * Edits a sheet of rows with per-year cells through a RechenblattMaske, which holds the state
 * shown on screen. Messages from the mask drive each action: taking over values from a Richtwert
 * table, applying periodic yearly values to the selected row, inserting or deleting a row, and
 * editing the formula of the selected cell. Each action first reads the current sheet back from
 * the mask into m_Rechenblatt, changes it, and then pushes it back into the mask. ausfuehren
 * stores the mask's sheet, and holenRechenblatt hands out whatever m_Rechenblatt last held.
 */
package de.pelberel.kbst.wibe.berechnungen.steuerung.dialoge;

import de.pelberel.kbst.wibe.FormelWO;
import de.pelberel.kbst.wibe.PeriodischerJahresWertWO;
import de.pelberel.kbst.wibe.PeriodischerJahresWertWOListe;
import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.RechenblattzeileWO;
import de.pelberel.kbst.wibe.RechenblattzeileWOListe;
import de.pelberel.kbst.wibe.RechenblattzelleWO;
import de.pelberel.kbst.wibe.RechenblattzelleWOListe;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.berechnungen.Einschub;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;
import de.pelberel.kbst.wibe.berechnungen.ausnahmen.RichtwertTabelleNichtErmittelt;
import de.pelberel.kbst.wibe.berechnungen.modell.FormelBerechner;
import de.pelberel.kbst.wibe.berechnungen.sicht.masken.RechenblattMaske;
import de.pelberel.kbst.wibe.berechnungen.steuerung.BerechnungenSteuerung;
import de.pelberel.kbst.wibe.kv.modell.RichtwertWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwertbetragWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwertbetragWOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;

import java.math.BigDecimal;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zur Bearbeitung eines Rechenblattes
 */
public class RechenblattBearbeitenDialog extends AbstraktDialog
{
	/** Identifikator des Dialoges */
	public static final String ID_DIALOG = "RechenblattBearbeitenDialog";
	
	/**
	 * Created in erzeugenMaske, so every message handler and ausfuehren depend on the mask having
	 * been built first.
	 */
	private RechenblattMaske m_Maske;
	/**
	 * Working copy of the sheet, replaced by the mask's sheet at the start of each action so that
	 * edits typed into the mask are not lost.
	 */
	private RechenblattWO m_Rechenblatt;
	private String m_Ueberschrift;
	/**
	 * Null means the mask is built without the Richtwert option; otherwise it is the ID used to
	 * load the table.
	 */
	private Integer m_RichtwertTabelleID;

	/**
	 * Erzeugt eine neue Instanz der Klasse.
	 *
	 * @param parentShell
	 * @param ueberschrift	Ueberschrift der Maske
	 * @param blatt			zu bearbeitendes Rechenblatt
	 * @param richtwerttabelleId ID der Richtwerttabelle, wenn Richtwerte ubernommen werden sollen, sonst null
	 */
    public RechenblattBearbeitenDialog(Shell parentShell, String ueberschrift, RechenblattWO blatt,
			final Integer richtwerttabelleId)
    {
        // The title text key is the simple class name plus ".Titel", which gives
        // "RechenblattBearbeitenDialog.Titel".
        super(ID_DIALOG, parentShell, TexteBerechnungen.holenText(RechenblattBearbeitenDialog.class.getSimpleName() + ".Titel"));

        m_Ueberschrift = ueberschrift;
        m_Rechenblatt = blatt;
        m_RichtwertTabelleID = richtwerttabelleId;
    }

    protected AbstraktMaske erzeugenMaske(final Composite parent)
    {
        // The third argument is true only when a Richtwert table ID was passed to the constructor.
        m_Maske = new RechenblattMaske(parent, true, m_RichtwertTabelleID != null);
        // Registering the dialog as observer routes the mask's messages to auswertenNachricht.
        m_Maske.anmeldenBeobachter(this);
        m_Maske.setzenUeberschrift(m_Ueberschrift);
        m_Maske.setzenDatenInRechenblatt(m_Rechenblatt);

        m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_DIALOG);

        return m_Maske;
    }

    public void auswertenNachricht(final int nachricht, final String name) throws FachlicheAusnahme
    {
        switch(nachricht)
        {
            case EINTRAG_AUSGEWAEHLT:
                // The literal comes first in each comparison, so a null name matches no branch and
                // nothing happens.
                if("RechenblattMaskeRichtwert".equals(name))
				{
					try
					{
						// A failure to load the table is logged and then rethrown as
						// RichtwertTabelleNichtErmittelt, which carries the table ID as text.
						RichtwerttabelleWO rwTabelle = WiBeFabrik.holenKatalogInformation()
								.holenRichtwerttabelle(m_RichtwertTabelleID);
                        uebernehmenRichtwerte(rwTabelle);
					}
					catch (FachlicheAusnahme e)
					{
						Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
						throw new RichtwertTabelleNichtErmittelt(m_RichtwertTabelleID.toString());
					}
                }
				else if("RechenblattMaske.PeriodischeWerte".equals(name))
				{
					// The periodic-value dialog runs first, and the sheet is read back from the
					// mask afterwards, so the values land on the current state.
					PeriodischerJahresWertWOListe periodischeWerte = (new BerechnungenSteuerung())
							.erstellenPeriodischeWerte(getParentShell(), m_Ueberschrift);
					m_Rechenblatt = m_Maske.holenRechenblatt();
					setzenPeriodischeWerte(periodischeWerte);
				}
				else if("RechenblattMaskeZeilehinzufuegen".equals(name))
				{
					m_Rechenblatt = m_Maske.holenRechenblatt();
					Integer nummer = m_Maske.holenZeilenAuswahl();
					// With no selected row, -1 is passed, which matches no index in
					// einfuegenZeile, so the rows stay as they are.
					m_Maske.setzenDatenInRechenblatt(einfuegenZeile(m_Rechenblatt, nummer != null ? nummer.intValue() : -1));
					justieren();
				}
				else if("RechenblattMaskeZeileloeschen".equals(name))
				{
					m_Rechenblatt = m_Maske.holenRechenblatt();
					// Deleting is allowed only while more than one row exists, so the sheet never
					// loses its last row; with no selection, -1 removes nothing.
					if(m_Rechenblatt.holenZeilen().holenAnzahl() > 1)
					{
						Integer nummer = m_Maske.holenZeilenAuswahl();
						m_Maske.setzenDatenInRechenblatt(loeschenZeile(m_Rechenblatt, nummer != null ? nummer.intValue() : -1));
						justieren();
					}
				}
                break;
            case SCHALTFLAECHE:
				if("RechenblattMaske.FormelBearbeiten".equals(name))
				{
					oeffneFormelDialog();
				}
                break;
            default:
                break;
        }
    }

	/**
	 * Öffnet einen Dialog zur Erstellung einer Formel
	 *
	 */
	private void oeffneFormelDialog() throws FachlicheAusnahme
	{
		// The cell is found by the selected row number and the selected cell index within that
		// row.
		m_Rechenblatt = m_Maske.holenRechenblatt();
		Integer zeilenNummer = m_Maske.holenZeilenAuswahl();
		int zelle = m_Maske.holenZellenAuswahl();
		RechenblattzeileWOListe zeilen = m_Rechenblatt.holenZeilen();
		RechenblattzeileWO zeile = zeilen.holenRechenblattzeile(zeilenNummer);
		RechenblattzelleWO zelleWO = zeile.holenZellen().holenZelle(zelle);

		FormelWO formel = null;
		int jahr = m_Maske.holenJahr();
		boolean istHaushaltswirksam = m_Maske.istHaushaltswirksam();
		// The mask's mode decides whether the HW or the NH formula is edited, and the same flag
		// later decides which pair of fields is written.
		if (istHaushaltswirksam)
			formel = zelleWO.holenFormelHW();
		else
			formel = zelleWO.holenFormelNH();

		// A cell without a formula opens the dialog with empty text.
		String formelText = (formel != null ? formel.holenFormel() : "");

		FormelBearbeitenDialog formelDialog = new FormelBearbeitenDialog(getShell(), m_Ueberschrift, formelText,
				new Integer(jahr), new Boolean(istHaushaltswirksam));

		// The cell changes only when the formula dialog ends with OK.
		int dialogResult = formelDialog.open();
		if (dialogResult == Window.OK)
			erstelleFormel(zelleWO, formel, istHaushaltswirksam, formelDialog);
	}

	/**
	 * Erstellt Formel und setzt neuen Betrag
	 *
	 * @param zelleWO Rechenblattzelle, welche den Betrag enthalten soll
	 * @param formel Formel
	 * @param istHaushaltswirksam Kennzeichen der Haushaltswirksamkeit
	 * @param formelDialog Dialog fuer Formel-Bearbeiten
	 * @throws FachlicheAusnahme wenn die Formel nicht berechnet werden kann
	 */
	protected void erstelleFormel(RechenblattzelleWO zelleWO, FormelWO formel, boolean istHaushaltswirksam,
			FormelBearbeitenDialog formelDialog) throws FachlicheAusnahme
	{
		// A cell that had no formula gets a new FormelWO on its first edit.
		if (formel == null)
			formel = new FormelWO();
		FormelBerechner berechner = new FormelBerechner();
		formel.setzenFormel(formelDialog.holenFormel());
		berechner.setzenFormel(formel.holenFormel());
		// If berechnen throws, the cell setters below are never reached, so the cell keeps its old
		// formula reference and amount.
		BigDecimal wert = berechner.berechnen();
		if (istHaushaltswirksam)
		{
			zelleWO.setzenFormelHW(formel);
			zelleWO.setzenBetragHW(wert);
		}
		else
		{
			zelleWO.setzenFormelNH(formel);
			zelleWO.setzenBetragNH(wert);
		}
		// The whole sheet is pushed back so the mask shows the new amount.
		m_Maske.setzenDatenInRechenblatt(m_Rechenblatt);
	}

	/**
	 * Justiert den Dialog durch kleine Größenänderung
	 */
	private void justieren()
	{
		// Widening by one pixel and restoring leaves the size unchanged but makes the shell go
		// through two resizes.
		Point size = getShell().getSize();
		size.x++;
		getShell().setSize(size);
		size.x--;
		getShell().setSize(size);
	}

	/**
	 * Fügt eine Zeile in das Rechenblatt ein
	 *
	 * @param rechenblatt Das Rechenblatt
	 * @param zeile Nummer der Zeile, hinter der eingefügt wird
	 * @return Das Rechenblatt mit der Zeile
	 */
	private RechenblattWO einfuegenZeile(RechenblattWO rechenblatt, int zeile)
	{
		RechenblattzeileWOListe liste = rechenblatt.holenZeilen();
		RechenblattzeileWOListe listeNeu = new RechenblattzeileWOListe();

		// Example: with rows 0, 1 and 2 and zeile 1, the new list is 0, 1, new, 2.
		for (int i = 0; i < liste.holenAnzahl(); i++)
		{
			RechenblattzeileWO wo = liste.holenRechenblattzeile(i);
			if (i == zeile)
			{
				listeNeu.hinzufuegen(wo);
				RechenblattzeileWO zeileWO = erstellenZeile(wo, zeile);
				listeNeu.hinzufuegen(zeileWO);
			}
			else
				listeNeu.hinzufuegen(wo);
		}
		// The existing row objects are reused, and rows after the insertion point keep their old
		// numbers.
		rechenblatt.setzenZeilen(listeNeu);

		return rechenblatt;
	}

	/**
	 * Löscht eine Zeile aus dem Rechenblatt
	 *
	 * @param rechenblatt Das Rechenblatt
	 * @param zeile Nummer der zu löschenden Zeile
	 * @return Das Rechenblatt ohne die Zeile
	 */
	private RechenblattWO loeschenZeile(RechenblattWO rechenblatt, int zeile)
	{
		RechenblattzeileWOListe liste = rechenblatt.holenZeilen();
		RechenblattzeileWOListe listeNeu = new RechenblattzeileWOListe();

		for (int i = 0; i < liste.holenAnzahl(); i++)
		{
			RechenblattzeileWO wo = liste.holenRechenblattzeile(i);
			// Example: with three rows and zeile 0, rows 1 and 2 remain.
			if (i != zeile)
				listeNeu.hinzufuegen(wo);
		}
		rechenblatt.setzenZeilen(listeNeu);
		return rechenblatt;
	}

	/**
	 * Erstellt eine neue Rechenblattzeile
	 *
	 * @param wo Zeile, deren Jahre fuer die neue Zeile uebernommen werden
	 * @param zeile Nummer der aktuellen Zeile
	 * @return Neue Rechenblattzeile mit demselben Jahresrahmen wie <code>wo</code>
	 */
	private RechenblattzeileWO erstellenZeile(RechenblattzeileWO wo, int zeile)
	{
		// The new row takes as its number the index of the row it follows, and gets the standard
		// new-row text as its label.
		RechenblattzeileWO neu = new RechenblattzeileWO(new Integer(zeile),
				TexteBerechnungen.holenText("RechenblattTabelleMaske.neueZeile"));

		RechenblattzelleWOListe zellenNeu = new RechenblattzelleWOListe();

		RechenblattzelleWOListe zellen = wo.holenZellen();
		for (int i = 0; i < zellen.holenAnzahl(); i++)
		{
			RechenblattzelleWO zelleAlt = zellen.holenZelle(i);
			// Each cell copies only the year of the matching cell in wo, so the new row has the
			// same year columns; its other values are fixed constants.
			RechenblattzelleWO zelle = new RechenblattzelleWO(zelleAlt.holenJahr(), new BigDecimal(1.0),
					new BigDecimal(0), new BigDecimal(0));
			zellenNeu.hinzufuegen(zelle);
		}
		neu.setzenZellen(zellenNeu);

		return neu;
	}

	/**
	 * Uebernimt Richtwerte aus einer Richtwerttabelle.
	 *
	 * Fuer jeden Richtwert wird eine Zeile an das Rechenblatt angehaengt.
	 */
	private void uebernehmenRichtwerte(RichtwerttabelleWO rwTabelle)
	{
		// The year columns come from row 0, so the sheet must already hold at least one row.
		RechenblattzelleWOListe spalten = m_Rechenblatt.holenZeilen().holenRechenblattzeile(0).holenZellen();

		for (int i = 0; i < rwTabelle.holenRichtwerte().holenAnzahl(); i++)
		{
			RichtwertWO wert = rwTabelle.holenRichtwerte().holenRichtwert(i);
			// The row number is the current row count, so with 3 rows the appended rows get 3, 4
			// and so on.
			RechenblattzeileWO zeile = new RechenblattzeileWO(new Integer(
					m_Rechenblatt.holenZeilen().holenAnzahl()), wert.holenBezeichnung());
			RichtwertbetragWOListe betraege = wert.holenRichtwertbetraege();
			RechenblattzelleWOListe listeNeu = new RechenblattzelleWOListe();
			for (int z = 0; z < spalten.holenAnzahl(); z++)
			{
				RechenblattzelleWO spalte = spalten.holenZelle(z);

				// Each cell starts with zero amounts, which are kept when no Richtwert amount has
				// the column's year.
				RechenblattzelleWO zelleNeu = new RechenblattzelleWO(spalte.holenJahr(), new BigDecimal(1.0),
				new BigDecimal(0.0), new BigDecimal(0.0));

				for (int j = 0; j < betraege.holenAnzahl(); j++)
				{
					RichtwertbetragWO wo = betraege.holenBetrag(j);
					// Only the first amount whose year equals the column's year is taken.
					if (spalte.holenJahr().equals(wo.holenJahr()))
					{
						zelleNeu.setzenBetragHW(wo.holenBetragHW());
						zelleNeu.setzenBetragNH(wo.holenBetragNH());
						break;
					}
				}
				listeNeu.hinzufuegen(zelleNeu);
			}
			zeile.setzenZellen(listeNeu);
			m_Rechenblatt.holenZeilen().hinzufuegen(zeile);
		}
		m_Maske.setzenDatenInRechenblatt(m_Rechenblatt);
		// Same one-pixel resize as justieren.
		Point size = getShell().getSize();
		size.x++;
		getShell().setSize(size);
		size.x--;
		getShell().setSize(size);
	}

	/**
	 * Ubernimmt die periodischen Werte in die Zellen der ausgewaehlten Zeile,
	 * deren Jahr mit dem Jahr des jeweiligen Wertes uebereinstimmt.
	 */
	private void setzenPeriodischeWerte(PeriodischerJahresWertWOListe periodischeWerte)
	{
		Integer auswahl = m_Maske.holenZeilenAuswahl();
		// Without a selected row, nothing changes and the mask is not refreshed.
		if (auswahl == null)
			return;
		RechenblattzeileWOListe zeilen = m_Rechenblatt.holenZeilen();
		// The loop only finds the row whose index equals the selection.
		for (int i = 0; i < zeilen.holenAnzahl(); i++)
			if (i == auswahl.intValue())
			{
				RechenblattzelleWOListe zellen = zeilen.holenRechenblattzeile(i).holenZellen();
				for (int j = 0; j < zellen.holenAnzahl(); j++)
				{
					RechenblattzelleWO zelle = zellen.holenZelle(j);
					for (int k = 0; k < periodischeWerte.holenAnzahl(); k++)
					{
						PeriodischerJahresWertWO wert = periodischeWerte.holenJahresWert(k);
						// If several values share a year, the last one wins; a null amount leaves
						// the cell's existing value in place.
						if (zelle.holenJahr().equals(wert.holenJahr()))
						{
							BigDecimal wertHW = wert.holenBetragHW();
							BigDecimal wertNH = wert.holenBetragNH();
							if (wertHW != null)
								zelle.setzenBetragHW(wertHW);
							if (wertNH != null)
								zelle.setzenBetragNH(wertNH);
						}
					}
				}
			}
		m_Maske.setzenDatenInRechenblatt(m_Rechenblatt);
	}

    protected boolean ausfuehren() throws FachlicheAusnahme
    {
		// Reads the sheet back from the mask so that holenRechenblatt returns the edited state.
		m_Rechenblatt = m_Maske.holenRechenblatt();
		return true;
    }

	/**
	 * Rechenblatt ermitteln
	 * @return Das bearbeitete Rechenblatt
	 */
	public RechenblattWO holenRechenblatt()
	{
		// Returns the sheet from the constructor if no action or ausfuehren has replaced it.
		return m_Rechenblatt;
	}
}
