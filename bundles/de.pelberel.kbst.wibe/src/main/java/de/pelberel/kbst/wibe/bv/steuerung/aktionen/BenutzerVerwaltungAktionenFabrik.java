/*
 * Defines a fixed set of factory constants, each of which creates one user-management action for a
 * workbench window. The private constructor only stores the action ID, so the only instances are
 * the five anonymous subclasses declared here. Each subclass overrides erzeugen to build its
 * action, copy the factory's ID onto it via setzenID and take its label from TexteBV under a fixed
 * key. The action constructors are package-private, so code outside this package obtains the
 * actions through these factories.
 */
package de.pelberel.kbst.wibe.bv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.bv.TexteBV;

import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchWindow;

/*****************************************************************************
 * Bietet die Darstellung der Aktionen der Benutzerverwaltungskomponente im
 * Arbeitsbereich.
 */
public abstract class BenutzerVerwaltungAktionenFabrik
{
//***************************************************************************
	/** Identifikator der Aktion */
	private String m_AktionenID;

//***************************************************************************

	private BenutzerVerwaltungAktionenFabrik(final String id)
	{
		// setze ID
		super();
		// The ID is set once here and read back by holenID in every erzeugen override, so each
		// created action carries its factory's ID, e.g. "benutzerneu" for BENUTZERNEU.
		m_AktionenID = id;
	}

//***************************************************************************

	public String holenID()
	{
		return m_AktionenID;
	}

//****************************************************************************
	/**
	 * Erzeugt die Aktion dieser Fabrik.
	 *
	 * @param fenster Das Fenster, zu dem die Aktion geh&ouml;rt
	 *
	 * @return Die erzeugte Aktion
	 * @exception BenutzerNichtAngemeldetAusnahme Wenn kein Benutzer angemeldet ist
	 */
	public abstract BasisAktion erzeugen(IWorkbenchWindow fenster)
		throws BenutzerNichtAngemeldetAusnahme;

//****************************************************************************
	/**
	 * Fabrik f&uuml;r die Aktion zum Anmelden eines Benutzers.
	 */
	public static final BenutzerVerwaltungAktionenFabrik BENUTZERNMELDEN =
		new BenutzerVerwaltungAktionenFabrik("benutzeranmelden")
		{
			public BasisAktion erzeugen(final IWorkbenchWindow fenster)
				throws BenutzerNichtAngemeldetAusnahme
			{
				// Here the window goes to the constructor without an Assert check, while the other
				// four factories reject a null window first.
				final BenutzerAnmeldenAktion aktion =
					new BenutzerAnmeldenAktion(fenster);
				aktion.setzenID(holenID());
				// The label is looked up by key at creation time, not stored in the factory.
				aktion.setText(TexteBV.holenText("BenutzerAnmelden"));
				// A new action is built on every call and nothing is cached, so two windows get
				// separate instances that share one ID.
				return aktion;
			}
		};

	public static final BenutzerVerwaltungAktionenFabrik BENUTZERNEU =
		new BenutzerVerwaltungAktionenFabrik("benutzerneu")
		{
			public BasisAktion erzeugen(final IWorkbenchWindow fenster)
				throws BenutzerNichtAngemeldetAusnahme
			{
				// A null window fails here with a message naming this anonymous class and the
				// parameter, before any action is constructed.
				Assert.isNotNull(fenster,
					getClass() + ":erzeugen:fenster");
				final BenutzerAnlegenAktion aktion =
					new BenutzerAnlegenAktion(fenster);
				aktion.setzenID(holenID());
				aktion.setText(TexteBV.holenText("BenutzerNeu"));
				return aktion;
			}
		};

	public static final BenutzerVerwaltungAktionenFabrik BENUTZERLOESCHEN =
		new BenutzerVerwaltungAktionenFabrik("benutzerloeschen")
		{
			public BasisAktion erzeugen(final IWorkbenchWindow fenster)
				throws BenutzerNichtAngemeldetAusnahme
			{
				Assert.isNotNull(fenster,
					getClass() + ":erzeugen:fenster");
				final BenutzerLoeschenAktion aktion =
					new BenutzerLoeschenAktion(fenster);
				aktion.setzenID(holenID());
				aktion.setText(TexteBV.holenText("BenutzerLoeschen"));
				return aktion;
			}
		};

	public static final BenutzerVerwaltungAktionenFabrik BENUTZERBEARBEITEN =
		new BenutzerVerwaltungAktionenFabrik("benutzerbearbeiten")
		{
			public BasisAktion erzeugen(final IWorkbenchWindow fenster)
				throws BenutzerNichtAngemeldetAusnahme
			{
				Assert.isNotNull(fenster,
					getClass() + ":erzeugen:fenster");
				final BenutzerBearbeitenAktion aktion =
					new BenutzerBearbeitenAktion(fenster);
				aktion.setzenID(holenID());
				aktion.setText(TexteBV.holenText("BenutzerBearbeiten"));
				return aktion;
			}
		};

	/**
	 * Like the others, this factory lets a BenutzerNichtAngemeldetAusnahme thrown by the action
	 * constructor pass straight to the caller of erzeugen.
	 */
	public static final BenutzerVerwaltungAktionenFabrik KENNWORTAENDERN =
		new BenutzerVerwaltungAktionenFabrik("kennwortaendern")
		{
			public BasisAktion erzeugen(final IWorkbenchWindow fenster)
				throws BenutzerNichtAngemeldetAusnahme
			{
				Assert.isNotNull(fenster,
					getClass() + ":erzeugen:fenster");
				final KennwortAendernAktion aktion =
					new KennwortAendernAktion(fenster);
				aktion.setzenID(holenID());
				aktion.setText(TexteBV.holenText("KennwortAendern"));
				return aktion;
			}
		};
}
