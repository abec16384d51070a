package de.pelberel.kbst.wibe.notizen;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Einschub extends AbstractUIPlugin {

	private static Einschub m_Einschub = null;
	static Class einschubKlasse;
public Einschub() {
	super();
	m_Einschub=this;
}


public static Einschub holenInstanz() {
	return m_Einschub;
}


/**
 * Returns the bundle's symbolic name once the plug-in has been constructed. Before that it returns
 * the class's toString, e.g. "class de.pelberel.kbst.wibe.notizen.Einschub".
 */
public static String holenId() {
	if (m_Einschub == null) {
		Class klasse = einschubKlasse;
		if (klasse == null) {
			try {
				klasse = Class.forName("de.pelberel.kbst.wibe.notizen.Einschub");
			} catch (ClassNotFoundException e) {
				// Rethrown as an unchecked error, so callers need not handle
				// ClassNotFoundException.
				throw new NoClassDefFoundError(e.getMessage());
			}
			einschubKlasse = klasse;
		}
		return klasse.toString();
	}
		
	return m_Einschub.getBundle().getSymbolicName();
}


public void start(BundleContext context) throws Exception {
	super.start(context);
}


public void stop(BundleContext context) throws Exception {
	super.stop(context);
}
}
