package de.pelberel.kbst.wibe.reporting.modell;

import de.pelberel.kbst.wibe.cr.modell.NotizIO;
import de.pelberel.kbst.wibe.reporting.Einschub;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.BerechnungenNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.util.Assert;

/**
 * Liefert die Gemeinsamkeiten aller Berichterzeuger
 */
public abstract class AbstrakterBerichtErzeuger
{
	/**
     *  Standarddateinamen für das Logo
     */
	public static final String WIBELOGO = "wibe_98x48.gif";

    /**
     * Kennzeichen für die Varianten
     */
    public static final String LANGVERSION = "Langversion";
    /**
     * These flags mark the long and short variants of a report.
     */
    public static final String KURZVERSION = "Kurzversion";
    
	/**
	 * Erzeugte Parameter
	 */
	protected HashMap m_Parameter = new HashMap();

	/**
	* Erzeugt die Parametermappe
	 * @throws IOException 
	*/
	protected AbstrakterBerichtErzeuger() throws IOException
	{
		// Every report receives the absolute logo path under the parameter "Logo". Because of
		// this, constructing a generator already needs the plugin directory.
		m_Parameter.put("Logo", new StringBuffer(holenVerzeichnis()).append(WIBELOGO).toString()); 
	}

	/**
	 * Liefert das lokale Verzeichnis des Einschubs
	 */
	protected String holenVerzeichnis() throws IOException
	{
	   // This relies on Einschub having been started already, otherwise holenInstanz() returns
	   // null.
	   URL entfernt = Einschub.holenInstanz().getBundle().getEntry("/");
	   // The bundle URL is converted to a local file URL so the JasperReports XML templates can be
	   // read from disk by path.
	   URL lokal = Platform.asLocalURL(entfernt);
	   return lokal.getPath();
	}	

	/**
	 * Liefert den Notiztext zur Notiz
	 */
	protected String holenNotiztext(NotizIO notizIO)
	{
		Assert.isNotNull(notizIO, new StringBuffer().append(getClass()).append("holenNotiztext:notizInfo").toString());

		try
		{
			return FachlicheUnterstuetzung.holenNotizverwaltung().holenNotiztext(notizIO.holenID());
		}
		catch (NotizverwaltungNichtVorhandenAusnahme ausnahme)
		{
			// If no note management is available, the note is printed as empty text instead of
			// failing the report.
			return "";
		} 
	}

	/**
	 * Erzeugt den Report
	 * @return Der erzeugte JasperReportBericht
	 * @throws JRException Ausnahme
	 * @throws IOException Ausnahme
	 * @throws de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme
	 */
	public abstract JasperPrint generierenReport() throws JRException, IOException, NotizverwaltungNichtVorhandenAusnahme, BerechnungenNichtVorhandenAusnahme;
}
