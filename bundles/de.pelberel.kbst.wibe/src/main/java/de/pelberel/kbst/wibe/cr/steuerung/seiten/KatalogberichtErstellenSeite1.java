package de.pelberel.kbst.wibe.cr.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalogAuswahlMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard-Seite zur Auswahl eines Kataloges fuer einen Katalogbericht.
 */
public class KatalogberichtErstellenSeite1 extends AbstraktSeite {

	/**
	 * ID der Seite
	 */
	public static final String ID_SEITE = "KatalogberichtErstellenSeite1";
	
	/** Maske zur Dateneingabe */
	private KatalogAuswahlMaske m_Maske;

	/** Informationen ueber den ausgewaehlten Katalog */
	private KatalogIO m_KatalogInfo;
	
	
	/**
	 * Konstruktor
	 */
	public KatalogberichtErstellenSeite1() {
		super(
				ID_SEITE,
				TexteCR.holenText("KatalogberichtErstellenSeite1.Titel"),
				TexteCR.holenText("KatalogberichtErstellenSeite1.Beschreibung"));
		// The page starts incomplete until a catalog is reported.
		setPageComplete(false);
	}

	/**
	 * Initialisiert die Maske der Seite
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected AbstraktMaske erzeugenMaske(Composite parent) {
		m_Maske = new KatalogAuswahlMaske(parent, 30, 10);
		m_Maske.anmeldenBeobachter(this);		
		m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
		return m_Maske;
	}

	/**
	 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#auswertenNachricht(int,
	 *      java.lang.String)
	 */
	@Override
	public void auswertenNachricht(int ereignisID, String erzeuger)
			throws FachlicheAusnahme {
		
		switch (ereignisID) {
		case EINTRAG_AUSGEWAEHLT:
			if ("KatalogAuswahlMaske".equals(erzeuger)) {
				// The catalog is stored so holenAuswahl can return it without the mask.
				m_KatalogInfo = m_Maske.holenKatalogInfo();
				// A null catalog fails this assertion before the page is marked complete.
				Assert.isNotNull(m_KatalogInfo, 
					getClass().getName() + " benachrichtigen:m_KatalogInfo");				
				setPageComplete(true);
			}
			break;
		}
	}
	
	/**
	 * Setzt die auswaehlbaren Kataloge.
	 * @param liste Liste von Katalogen
	 */
	public void hinzufuegenKatalogInfos(KatalogIOListe liste)
	{
		m_Maske.setzenKatalogInfos(liste);
	}
	
	/**
	 * Liefert den gewaehlten Katalog.
	 * @return Informationen ueber den Katalog
	 */
	public KatalogIO holenAuswahl()
	{
		// Stays null until the mask reports event 2.
		return m_KatalogInfo;
	}
	
	/**
	 * Setzt die Katalogauswahl der Maske.
	 * @param katalog Katalog
	 */
	public void setzenKatalogauswahl(KatalogIO katalog)
	{
		// This only sets the mask. m_KatalogInfo and completeness change only when the mask then
		// reports event 2.
		m_Maske.setzenKatalogauswahl(katalog);
	}
}
