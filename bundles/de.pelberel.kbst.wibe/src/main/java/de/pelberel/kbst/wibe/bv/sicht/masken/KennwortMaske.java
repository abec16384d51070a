package de.pelberel.kbst.wibe.bv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.bv.TexteBV;

import org.eclipse.swt.widgets.Composite;

/**
 * diese Maske bearbeitet und anigert den Änderungsvorgang eines Kennworts an.
 */
public class KennwortMaske extends AbstraktMaske
{
	public static final String ID_MASKE = "KennwortMaske";
	private TextEingabeFeld m_Kennwort;
	private TextEingabeFeld m_KennwortNeu;
	private TextEingabeFeld m_KennwortWdh;

	/**
	 * Konstruktor
	 * @param parent
	 * @param editierbar
	 */
	public KennwortMaske( Composite parent, boolean editierbar)
	{
		super( ID_MASKE, parent, editierbar);

		holenLayout().numColumns = 2;

		int breiteTextfelder = 30;

		hinzufuegenBeschriftung( 1, TexteBV.holenText( "KennwortMaske.Kennwort"));
		// The current password gets no length limit, while the new password and its repetition are
		// capped at 50 characters, the same as in BenutzerdatenMaske.
		m_Kennwort = hinzufuegenKennwortfeld( 1, true, breiteTextfelder);

		hinzufuegenBeschriftung( 1, TexteBV.holenText( "KennwortMaske.KennwortNeu"));
		m_KennwortNeu = hinzufuegenKennwortfeld( 1, true, breiteTextfelder);
			m_KennwortNeu.setzenMaxAnzahlZeichen( 50);

		hinzufuegenBeschriftung( 1, TexteBV.holenText( "KennwortMaske.KennwortWiederholung"));
		m_KennwortWdh = hinzufuegenKennwortfeld( 1, true, breiteTextfelder);
			m_KennwortWdh.setzenMaxAnzahlZeichen( 50);
	}

	/**
	 * auslesen des aktuellen Kennworts
	 * @return java.lang.String
	 */
	public String holenKennwort()
	{
		return m_Kennwort.holenText();
	}

	/**
	 * auslesen des neuen Kennworts
	 * @return java.lang.String
	 */
	public String holenKennwortNeu()
	{
		// This mask does not compare the new password with its repetition; the caller has to
		// compare holenKennwortNeu and holenKennwortWdh.
		return m_KennwortNeu.holenText();
	}

	/**
	 * auslesen des wiederholten Kennworts
	 * @return java.lang.String
	 */
	public String holenKennwortWdh()
	{
		return m_KennwortWdh.holenText();
	}
}
