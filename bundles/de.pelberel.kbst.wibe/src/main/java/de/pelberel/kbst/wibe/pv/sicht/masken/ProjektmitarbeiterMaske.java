package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AuswahlMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.ProjektmitarbeiterIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektmitarbeiterIOListe;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**
 * Maske zum Auswaehlen mehrerer Projektmitarbeiter.
 */
public class ProjektmitarbeiterMaske extends AuswahlMaske
{
	// == Konstanten ==============================================
	
	/** Kennung der Maske. */	
	public final static String ID_MASKE = "ProjektmitarbeiterMaske";
	
	// == Methoden ================================================	
	
	/**
	 * Erzeugt Maske in Standardgroesse.
	 * 
	 * @param eltern einbettendes Element
	 * @param editieren Editierbarkeitsschalter
	 */
	public ProjektmitarbeiterMaske(Composite eltern, boolean editieren)
	{
		// -1 for columns and rows leaves the size to the default of AuswahlMaske.
		super(ID_MASKE, eltern, editieren, true, 
			TextePV.holenText("ProjektmitarbeiterMaske.Mitarbeiter"), 
			-1, -1);
	}
	
	/**
	 * Erzeugt Maske in vorgegebener Groesse.
	 * 
	 * @param eltern einbettendes Element
	 * @param editieren Editierbarkeitsschalter
	 * @param spalten Breite in Zeichen
	 * @param zeilen Hoehe in Zeichen
	 */
	public ProjektmitarbeiterMaske(Composite eltern, boolean editieren,
		int spalten, int zeilen)
	{
		super(ID_MASKE, eltern, editieren, true, 
			TextePV.holenText("ProjektmitarbeiterMaske.Mitarbeiter"), 
			spalten, zeilen);
	}
	
	/**
	 * Liefert Benutzerauswahl.
	 * 
	 * @return ausgewählte Benutzer
	 */
	public ProjektmitarbeiterIOListe holenAuswahl()
	{
		ProjektmitarbeiterIOListe ergebnis = new ProjektmitarbeiterIOListe();
		
		HashMap werte = holenZeilenAuswahl();
		// Only the keys of the selection map are used; each key is taken to be a
		// ProjektmitarbeiterIO. The map gives no order, so the result order is not defined.
		Iterator aufzaehler = werte.keySet().iterator();
	
		while (aufzaehler.hasNext())
			ergebnis.hinzufuegen((ProjektmitarbeiterIO) aufzaehler.next());
			
		return ergebnis;
	}
	
	/**
	 * Setzt Menge der auswaehlbaren Benutzer.
	 * 
	 * @param liste auswaehlbare Benutzer
	 */
	public void setzenBenutzerInAuswahl(ProjektmitarbeiterIOListe liste)
	{
		setzenInfoListe(liste);
	}
	
	/**
	 * Trifft Auswahl von Projektmitarbeitern.
	 * 
	 * @param auswahl ausgewaehlte Projektmitarbeiter
	 */
	public void setzenVorAuswahl(ProjektmitarbeiterIOListe auswahl)
	{
		// A null list is not accepted; an empty list passes an empty array.
		Object[] werte = new Object[auswahl.holenAnzahl()];
		
		for (int i = 0; i < auswahl.holenAnzahl(); i++)
			werte[i] = auswahl.holen(i);
			
		setzenAuswahl(werte);
	}
}
