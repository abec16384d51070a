/*
 * Collects the data for a catalog in one KatalogWO held by the builder: each setter writes one
 * field into it, setzenStandardKatalog fills in a preset set of value names and main groups, and
 * setzenKatalog swaps in the result of cloning an existing catalog so it can be edited.
 * erzeugenKatalog first checks, through the catalog information from
 * KatalogverwaltungModellFabrik, that no other stored catalog has the same name. Only then does it
 * return the built catalog. The builder keeps no other state, so setters may be called in any
 * order before erzeugenKatalog.
 */
package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;

/**
 * Erzeuger von KatalogenWO.<br>
 *
 */
public class KatalogErzeuger implements IKatalogErzeuger {

	/**
	 * Starts as an empty catalog, so the setters and setzenStandardKatalog can be used without
	 * calling setzenKatalog first.
	 */
	private KatalogWO m_Katalog = new KatalogWO();

	/**
	 *  Konstruktor<br>
	 *
	 */
	KatalogErzeuger() {
	}

	/**
	 * Overwrites the capital-value and risk names and replaces the whole main-group list. Name,
	 * title, author and comment are left as they are.
	 */
	public void setzenStandardKatalog() {
		m_Katalog.setzenKapitalwertname("WiBe KN");
		m_Katalog.setzenKapitalwertbezeichnung("Kapitalwert");
		m_Katalog.setzenTeilkapitalwertnameHW("WiBe KN/h");
		m_Katalog.setzenTeilkapitalwertbezeichnungHW("Kapitalwert/haushaltswirksam");
		m_Katalog.setzenTeilkapitalwertnameNH("WiBe KN/nh");
		m_Katalog.setzenTeilkapitalwertbezeichnungNH("Kapitalwert/nicht haushaltswirksam");
		m_Katalog.setzenRisikoname("WiBe KN/R");
		m_Katalog.setzenRisikobezeichnung("Risikowert");

        // Positions run 1 to 5. Positions 1 and 2 are monetary main groups and positions 3 to 5
        // are qualitative ones with their own key-value name and label.
        HauptgruppeWOListe liste = new HauptgruppeWOListe();

		MonetaereHauptgruppeWO hgm = new MonetaereHauptgruppeWO(new Integer(1));
		hgm.setzenBezeichnung("Entwicklungskosten und Entwicklungsnutzen");
		liste.hinzufuegen(hgm);

		hgm = new MonetaereHauptgruppeWO(new Integer(2));
		hgm.setzenBezeichnung("Betriebskosten und Betriebsnutzen");
		liste.hinzufuegen(hgm);

		QualitativeHauptgruppeWO hgq = new QualitativeHauptgruppeWO(new Integer(3));
		hgq.setzenBezeichnung("Dringlichkeitskriterien");
		hgq.setzenKennwertname("WiBe D");
		hgq.setzenKennwertbezeichnung("Dringlichkeitswert");
		liste.hinzufuegen(hgq);

		hgq = new QualitativeHauptgruppeWO(new Integer(4));
		hgq.setzenBezeichnung("Qualitativ-Strategische Kriterien");
		hgq.setzenKennwertname("WiBe Q");
		hgq.setzenKennwertbezeichnung("Qualitativ-Strategischer Wert");
		liste.hinzufuegen(hgq);

		hgq = new QualitativeHauptgruppeWO(new Integer(5));
		hgq.setzenBezeichnung("Externe Effekte");
		hgq.setzenKennwertname("WiBe E");
		hgq.setzenKennwertbezeichnung("Externe Effekte");
		liste.hinzufuegen(hgq);

        // Replaces any main groups set earlier on this builder.
        m_Katalog.setzenHauptgruppen(liste);
	}

	/**
	 * Later setters change the object returned by clone(), not the catalog passed in here.
	 */
	public void setzenKatalog(KatalogWO katalog) {
		m_Katalog = (KatalogWO) katalog.clone();
	}

	public void setzenKatalogname(String name) {
		m_Katalog.setzenName(name);
	}

    public void setzenKatalogTitel(String titel) {
       m_Katalog.setzenBezeichnung(titel);
    }

	public void setzenKatalogAutor(String autor) {
		m_Katalog.setzenAutor(autor);
	}

	public void setzenKatalogKommentar(String kommentar) {
		m_Katalog.setzenKommentar(kommentar);
	}

	public void setzenKapitalwertname(String name) {
		m_Katalog.setzenKapitalwertname(name);
	}

    public void setzenKapitalwertbezeichnung(String bezeichnung) {
        m_Katalog.setzenKapitalwertbezeichnung(bezeichnung);
    }

    public void setzenTeilkapitalwertnameHW(String name) {
		m_Katalog.setzenTeilkapitalwertnameHW(name);
	}

    public void setzenTeilkapitalwertbezeichnungHW(String bezeichnung) {
        m_Katalog.setzenTeilkapitalwertbezeichnungHW(bezeichnung);
    }

    public void setzenTeilkapitalwertnameNH(String name) {
        m_Katalog.setzenTeilkapitalwertnameNH(name);
    }

    public void setzenTeilkapitalwertbezeichnungNH(String bezeichnung) {
        m_Katalog.setzenTeilkapitalwertbezeichnungNH(bezeichnung);
    }

	public void setzenRisikoname(String name) {
		m_Katalog.setzenRisikoname(name);
	}

    public void setzenRisikobezeichnung(String bezeichnung) {
       m_Katalog.setzenRisikobezeichnung(bezeichnung);
    }

	public void setzenHauptgruppen(HauptgruppeWOListe hauptgruppen) {
		m_Katalog.setzenHauptgruppen(hauptgruppen);
	}

    /* (non-Javadoc)
     * @see de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger#pruefenKatalogName()
     */
    public void pruefenKatalogName() throws KatalogNameVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme,
                                            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme
    {
    	try {
            // A catalog with this name is looked up in storage. If none exists,
            // KatalogNichtVorhandenAusnahme is thrown, and the catch below treats the name as
            // free.
            KatalogWO wo = KatalogverwaltungModellFabrik.holenKatalogInformation().holenKatalog(m_Katalog.holenName());
    		// The name counts as taken when the builder's catalog has no ID yet, because it is
    		// new, or when its ID differs from the stored one. Example: editing catalog 7 named
    		// "A" finds ID 7 and passes, while a new catalog named "A" fails.
    		if (m_Katalog.holenID() == null
    			|| m_Katalog.holenID().intValue() != wo.holenID().intValue()
    		) {
    			throw new KatalogNameVorhandenAusnahme(m_Katalog.holenName());
    		}
    	} catch (KatalogNichtVorhandenAusnahme ausnahme) {
    		// Name ist noch nicht vergeben
    	}
    }

    /* (non-Javadoc)
     * @see de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger#erzeugenKatalog()
     */
    public KatalogWO erzeugenKatalog() throws KatalogNameVorhandenAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme,
    		ZugriffVerweigertAusnahme {

		pruefenKatalogName();
    	// Returns the builder's own instance, so later setter calls on this builder also change
    	// the returned catalog.
    	return m_Katalog;
    }

}
