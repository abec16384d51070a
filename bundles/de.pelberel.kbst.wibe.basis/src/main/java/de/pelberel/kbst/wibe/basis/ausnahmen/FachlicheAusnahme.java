/*
 * Checked base exception for domain errors; subclasses pass a finished message or a template whose
 * first # is filled in.
 */
package de.pelberel.kbst.wibe.basis.ausnahmen;

import java.util.regex.Matcher;

/**
 * Ausnahme für auftretende Fehler im Umfeld der Anwendung.
 * 
 */
public class FachlicheAusnahme extends Exception
{
	protected FachlicheAusnahme(String meldung)
	{
		super(meldung);
	}

	protected FachlicheAusnahme(String meldung, String variablenText)
	{
		// quoteReplacement keeps $ and \ literal, so "Feld #" with "a$b" gives "Feld a$b"; without
		// a # the template stays unchanged.
		super((meldung.replaceFirst("#", Matcher.quoteReplacement(variablenText))));
	}

	public String holenMeldung()
	{
		return getMessage();
	}

	public String holenLokaleMeldung()
	{
		return getLocalizedMessage();
	}

	public StackTraceElement[] holenFehlerprotokollStapel()
	{
		return getStackTrace();
	}
}
