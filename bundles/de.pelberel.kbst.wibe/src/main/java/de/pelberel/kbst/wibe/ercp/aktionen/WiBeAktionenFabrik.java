/*
 * Builds the menu and toolbar actions of the workbench as a fixed set of factory constants, each
 * an anonymous subclass whose erzeugen creates one BasisAktion subclass for a given window. Every
 * erzeugen follows the same order: check the window for null, construct the action, give it this
 * constant's ID through holenID, then set label and tooltip from TexteErcp keys. SPEICHERN,
 * OEFFNEN, ERSTELLEN, DRUCKEN and DRUCKENVORSCHAU also attach a gif icon resolved under the
 * plugin's base URL. Callers pick a constant and call erzeugen once per window that needs the
 * action.
 */
package de.pelberel.kbst.wibe.ercp.aktionen;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ercp.IWiBeMenuKonstanten;
import de.pelberel.kbst.wibe.ercp.TexteErcp;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Abstrakte WiBeFabrik für Aktionen.
 * In den einzelnen Konstanten werden die
 * eigentlichen Aktionen erzeugt.
 *  
 */
public abstract class WiBeAktionenFabrik
{

	/*
	 * Zuweisung der MenuIds (Anwendungskonstanten).
	 */
	private String m_AktionenID;

	/**
	 * Konstruktor.
	 * 
	 * @param p_AktionenID
	 *            Aktionen-ID
	 */
	private WiBeAktionenFabrik(String p_AktionenID)
	{
		// The constructor is private, so the constants declared in this class are the only
		// instances; each keeps the menu ID it was created with and returns it from holenID.
		m_AktionenID = p_AktionenID;
	}

	/**
	 * Erstellt einen neue Instanz einer SpeichernAktion.
	 */
	public static final WiBeAktionenFabrik SPEICHERN = new WiBeAktionenFabrik(IWiBeMenuKonstanten.SPEICHERN)
	{

		// Creates the save action with the save icon; a BenutzerNichtAngemeldetAusnahme from the
		// action constructor passes straight to the caller.
		public BasisAktion erzeugen(IWorkbenchWindow p_Fenster)
				throws BenutzerNichtAngemeldetAusnahme
		{
			// A null window fails the JFace assertion here, before any action object is built; the
			// message starts with the runtime class of this anonymous factory.
			Assert.isNotNull(p_Fenster, getClass() + ":erzeugen:fenster");
			SpeichernAktion aktion = new SpeichernAktion(p_Fenster);
			// The action takes its ID from the factory constant, here
			// IWiBeMenuKonstanten.SPEICHERN, so menu contributions and the action share one ID.
			aktion.setzenID(this.holenID());
			aktion.setText(TexteErcp.holenText("Speichern.Text"));
			aktion.setToolTipText(TexteErcp.holenText("Speichern.Tooltip"));
			URL aktivIconUrl = null;
			try
			{
				// The icon URL is the plugin base URL with the relative path appended as plain
				// text, for example base + "/icons/etool16/speichern.gif".
				aktivIconUrl = new URL(Einschub.holenURL() + "/icons/etool16/speichern.gif");
			}
			catch (MalformedURLException e)
			{
				// A malformed URL is only logged against the plugin instance; aktivIconUrl then
				// stays null and is still passed on below, so creating the action does not stop
				// here.
				Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
			}
			ImageDescriptor aktivIcon = ImageDescriptor.createFromURL(aktivIconUrl);
			aktion.setImageDescriptor(aktivIcon);
			return aktion;
		}
	};

	/**
	 * Erstellt einen neue Instanz einer SystemBeendenAktion.
	 */
	public static final WiBeAktionenFabrik BEENDEN = new WiBeAktionenFabrik(IWiBeMenuKonstanten.BEENDEN)
	{
		
		// Creates the exit action; unlike SPEICHERN it sets no image, so only label and tooltip
		// are configured.
		public BasisAktion erzeugen(IWorkbenchWindow p_Fenster)
		throws BenutzerNichtAngemeldetAusnahme
{
		Assert.isNotNull(p_Fenster, getClass() + ":erzeugen:fenster");
		SystemBeendenAktion aktion = new SystemBeendenAktion(p_Fenster);
		aktion.setzenID(this.holenID());
		aktion.setText(TexteErcp.holenText("Beenden.Text"));
		aktion.setToolTipText(TexteErcp.holenText("Beenden.Tooltip"));
		return aktion;
		}
	};

	/**
	 * Erstellt einen neue Instanz einer AnwendungBeendenAktion.
	 */
	public static final WiBeAktionenFabrik ANWENDUNGBEENDEN = new WiBeAktionenFabrik(
			"AnwendungBeenden")
	{

		// Uses the literal ID "AnwendungBeenden" and the same Beenden text keys as BEENDEN, so
		// both actions show identical label and tooltip and differ only in ID and action class.
		public BasisAktion erzeugen(IWorkbenchWindow p_Fenster)
				throws BenutzerNichtAngemeldetAusnahme
		{
			Assert.isNotNull(p_Fenster, getClass() + ":erzeugen:fenster");
			AnwendungBeendenAktion aktion = new AnwendungBeendenAktion(p_Fenster);
			aktion.setzenID(this.holenID());
			aktion.setText(TexteErcp.holenText("Beenden.Text"));
			aktion.setToolTipText(TexteErcp.holenText("Beenden.Tooltip"));
			return aktion;
		}
	};

	/**
	 * Erstellt einen neue Instanz einer RueckgaengigAktion.
	 */
	public static final WiBeAktionenFabrik RUECKGAENGIG = new WiBeAktionenFabrik(IWiBeMenuKonstanten.RUECKGAENGIG)
	{
		
		// Creates the undo action with text only and no icon.
		public BasisAktion erzeugen(IWorkbenchWindow p_Fenster)
		throws BenutzerNichtAngemeldetAusnahme
{
		Assert.isNotNull(p_Fenster, getClass() + ":erzeugen:fenster");
		RueckgaengigAktion aktion = new RueckgaengigAktion(p_Fenster);
		aktion.setzenID(this.holenID());
		aktion.setText(TexteErcp.holenText("Rueckgaengig.Text"));
		aktion.setToolTipText(TexteErcp.holenText("Rueckgaengig.Tooltip"));
		return aktion;
		}
	};

	/**
	 * Erstellt einen neue Instanz einer OeffnenAktion.
	 */
	public static final WiBeAktionenFabrik OEFFNEN = new WiBeAktionenFabrik("oeffnen")
	{

		// Uses the literal ID "oeffnen" rather than a menu constant; the icon is built the same
		// way as in SPEICHERN, with oeffnen.gif.
		public BasisAktion erzeugen(IWorkbenchWindow p_Fenster)
				throws BenutzerNichtAngemeldetAusnahme
		{
			Assert.isNotNull(p_Fenster, getClass() + ":erzeugen:fenster");
			OeffnenAktion aktion = new OeffnenAktion(p_Fenster);
			aktion.setzenID(this.holenID());
			aktion.setText(TexteErcp.holenText("Oeffnen.Text"));
			aktion.setToolTipText(TexteErcp.holenText("Oeffnen.Tooltip"));
			URL aktivIconUrl = null;
			try
			{
				aktivIconUrl = new URL(Einschub.holenURL() + "/icons/etool16/oeffnen.gif");
			}
			catch (MalformedURLException e)
			{
				Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
			}
			ImageDescriptor aktivIcon = ImageDescriptor.createFromURL(aktivIconUrl);
			aktion.setImageDescriptor(aktivIcon);
			return aktion;
		}
	};

	/**
	 * Erzeugt einen neue Instanz einer ErstellenAktion.
	 */
	public static final WiBeAktionenFabrik ERSTELLEN = new WiBeAktionenFabrik(IWiBeMenuKonstanten.NEU)
	{

		// The ID comes from IWiBeMenuKonstanten.NEU, while the text keys use Erstellen, so ID and
		// label naming differ; the icon is neu.gif.
		public BasisAktion erzeugen(IWorkbenchWindow p_Fenster) throws BenutzerNichtAngemeldetAusnahme
		{
			Assert.isNotNull(p_Fenster, getClass() + ":erzeugen:fenster");
			ErstellenAktion aktion = new ErstellenAktion(p_Fenster);
			aktion.setzenID(this.holenID());
			aktion.setText(TexteErcp.holenText("Erstellen.Text"));
			aktion.setToolTipText(TexteErcp.holenText("Erstellen.Tooltip"));
			URL erstellenIconUrl = null;
			try
			{
				erstellenIconUrl = new URL(Einschub.holenURL() + "/icons/etool16/neu.gif");
			}
			catch (MalformedURLException e)
			{
				Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
			}
			ImageDescriptor erstellenIcon = ImageDescriptor.createFromURL(erstellenIconUrl);
			aktion.setImageDescriptor(erstellenIcon);

			return aktion;
		}
	};

	/**
	 * Erzeugt eine neue Instanz einer DruckenAktion.
	 */

	public static final WiBeAktionenFabrik DRUCKEN = new WiBeAktionenFabrik(IWiBeMenuKonstanten.DRUCKEN)
	{

		// Creates the print action with the drucken.gif icon, built and logged on failure as in
		// SPEICHERN.
		public BasisAktion erzeugen(IWorkbenchWindow p_Fenster) throws BenutzerNichtAngemeldetAusnahme
		{
			Assert.isNotNull(p_Fenster, getClass() + ":erzeugen:fenster");
			DruckenAktion aktion = new DruckenAktion(p_Fenster);
			aktion.setzenID(this.holenID());
			aktion.setText(TexteErcp.holenText("Drucken.Text"));
			aktion.setToolTipText(TexteErcp.holenText("Drucken.Tooltip"));
			URL druckenIconUrl = null;
			try
			{
				druckenIconUrl = new URL(Einschub.holenURL() + "/icons/etool16/drucken.gif");
			}
			catch (MalformedURLException e)
			{
				Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
			}
			ImageDescriptor druckenIcon = ImageDescriptor.createFromURL(druckenIconUrl);
			aktion.setImageDescriptor(druckenIcon);

			return aktion;
		}
	};

	/**
	 * Erzeugt eine neue Instanz einer DruckenVorschauAktion.
	 */

	public static final WiBeAktionenFabrik DRUCKENVORSCHAU = new WiBeAktionenFabrik("druckvorschau")
	{

		// Registered under the literal ID "druckvorschau" with the Vorschauen text keys and the
		// vorschau.gif icon.
		public BasisAktion erzeugen(IWorkbenchWindow p_Fenster) throws BenutzerNichtAngemeldetAusnahme
		{
			Assert.isNotNull(p_Fenster, getClass() + ":erzeugen:fenster");
			DruckenVorschauAktion aktion = new DruckenVorschauAktion(p_Fenster);
			aktion.setzenID(this.holenID());
			aktion.setText(TexteErcp.holenText("Vorschauen.Text"));
			aktion.setToolTipText(TexteErcp.holenText("Vorschauen.Tooltip"));
			URL druckenIconUrl = null;
			try
			{
				druckenIconUrl = new URL(Einschub.holenURL() + "/icons/etool16/vorschau.gif");
			}
			catch (MalformedURLException e)
			{
				Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
			}
			ImageDescriptor druckenIcon = ImageDescriptor.createFromURL(druckenIconUrl);
			aktion.setImageDescriptor(druckenIcon);

			return aktion;
		}
	};

	/**
	 * Returns the ID fixed at construction; each erzeugen copies it onto the action it builds.
	 */
	public String holenID()
	{
		return m_AktionenID;
	}

	/**
	 * Erzeugt eine neue Instanz der Aktion dieser Fabrik.
	 * 
	 * @param p_Fenster
	 *            Fenster, zu dem die Aktion gehört.
	 * @return BasisAktion.
	 * @throws BenutzerNichtAngemeldetAusnahme
	 */
	public abstract BasisAktion erzeugen(IWorkbenchWindow p_Fenster) throws BenutzerNichtAngemeldetAusnahme;

}
