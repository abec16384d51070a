package de.pelberel.kbst.wibe.ie;

import de.pelberel.kbst.wibe.ercp.Einschub;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Implementiert EntityResolver damit die DTD's immer gefunden werden.
 * 
 */
public class DTDFinder implements EntityResolver
{
	public InputSource resolveEntity (String p_PublicId, String p_SystemId)
		throws SAXException, IOException
	{
		// Suche muss nur im eigenen Bundle erfolgen
		int letzterSlashIndex = p_SystemId.lastIndexOf("/");
		String dateiname = null;
		if (letzterSlashIndex >= 0 && letzterSlashIndex < p_SystemId.length() - 1)
		{
			dateiname = p_SystemId.substring(letzterSlashIndex + 1);
		}
		else
		{
			dateiname = p_SystemId;
		}
		
		InputStream eingabestrom;
		// Without a plugin instance, the class loader is used, so the DTDs must lie on the
		// classpath under de/pelberel/kbst/wibe/ie.
		if (Einschub.holenInstanz() == null)
		{
			// nicht unter Eclipse ausführen
			eingabestrom = getClass().getClassLoader()
			        .getResourceAsStream("de/pelberel/kbst/wibe/ie/" + dateiname);
		}
		else
		{
			// Eingabestrom aus der Ressource des Bundles erzeugen
			URL dokumentUrl = Einschub.holenInstanz().getBundle().getResource("de/pelberel/kbst/wibe/ie/"
					+ dateiname);
			
			// getResource returns null for a missing file, so this line throws
			// NullPointerException; the class loader branch instead passes a null stream on.
			eingabestrom = dokumentUrl.openStream();
		}
		
		InputSource inputSource = new InputSource(eingabestrom);
		inputSource.setPublicId(p_PublicId);
		// The system ID is set to the bare file name, so relative references inside the DTD
		// resolve through this resolver again.
		inputSource.setSystemId(dateiname);
		return inputSource;
	}
}
