/*
 * Builds and stores evaluation catalogs and reference value tables as object trees on top of one
 * ZugriffKatalog, which does every database read and write. Reading assembles a catalog from its
 * main groups downward, recursing through subgroups and sorting each level by position. Creating
 * walks the same tree top-down, so each record's new ID is known before its children are written
 * under it. Updates, deletions and the reference value tables (Richtwerttabellen with values and
 * amounts) follow the same pattern of parent record first, then dependents. Public methods check
 * their arguments with JFace Assert before touching the database.
 */
package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.kv.IKatalogInformation;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwerttabelleNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.zugriff.ZugriffKatalog;

import org.eclipse.jface.util.Assert;

class ModellKatalog implements IKatalogModell, IKatalogInformation {

	/**
	 * Der Zugriff auf die Datenbank über Daten-Objekte.
	 * 
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private ZugriffKatalog m_ZugriffKatalog;
	
	/**
	 * Konstruktor für die Klasse.
	 * 
	 * @see ZugriffKatalog
	 */
	ModellKatalog() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
		// Every database access in this class goes through this one object, so if its construction
		// throws one of the declared exceptions, no model object comes into existence.
		m_ZugriffKatalog = new ZugriffKatalog();
	}
	
	/**
	 * Liefert eine sortierte Liste von Elementen unterhalb der 
	 * Gruppe/Hauptgruppe mit der übergebenen <code>gruppeId</code>.
	 * 
	 * @param katalogId die Identifikationsnummer des Kataloges zu dem die Elemente gehören
	 * @param gruppeId die identifikationsnummer der Gruppe zu der die Elemente gehören
	 * @return die nach Position sortierte Liste der Elemente
	 */
	private ElementWOListe holenElemente(Integer katalogId, Integer gruppeId) {
		// durchlauf counts bubble-sort passes, and anzahl is the next free slot in elemente; after
		// both fill loops it equals the array length.
		int durchlauf = 0;
		int i;
		int anzahl = 0;

		// Only the direct children of gruppeId are read here, subgroups and criteria separately;
		// deeper levels come from the recursion below.
		GruppeWOListe gruppenListe = m_ZugriffKatalog.lesenGruppenListe(gruppeId);
		KriteriumWOListe kriterienListe = m_ZugriffKatalog.lesenKriterienListe(gruppeId);

		// The array is sized to hold every subgroup and every criterion, so the two fill loops
		// never overrun it.
		ElementWO[] elemente = new ElementWO[gruppenListe.holenAnzahl() + kriterienListe.holenAnzahl()];

		for (i = 0; i < gruppenListe.holenAnzahl(); i++) {
			GruppeWO g = (GruppeWO) gruppenListe.holenElement(i);
			// Each subgroup receives its complete sorted subtree before it is placed, and the
			// recursion stops at groups that have no subgroups; this costs one pair of reads per
			// group in the tree.
			g.setzenElemente(holenElemente(katalogId, g.holenID()));
			elemente[anzahl++] = g;
		}

		for (i = 0; i < kriterienListe.holenAnzahl(); i++) {
			elemente[anzahl++] = kriterienListe.holenElement(i);
		}

		//Elemente nach Position sortieren (Bubblesort)
		for (; durchlauf < anzahl - 1; durchlauf++) {
			// Bubble sort: anzahl-1 passes over all adjacent pairs. Because the swap needs a
			// strict greater-than, equal positions keep their order, with groups ahead of
			// criteria. Example with positions 3,1,2: the first pass gives 1,3,2 and then 1,2,3,
			// and the second pass swaps nothing. Every element needs a non-null position, or
			// intValue throws.
			for (i = 0; i < anzahl - 1; i++) {
				ElementWO links = elemente[i + 0];
				ElementWO rechts = elemente[i + 1];

				if (links.holenPosition().intValue() > rechts.holenPosition().intValue()) {
					elemente[i + 0] = rechts;
					elemente[i + 1] = links;
				} 
			}
		}
		
		// The result list is filled in sorted order, so callers can rely on holenElement(i)
		// following the positions.
		ElementWOListe el = new ElementWOListe();
		for (i = 0; i < anzahl; i++) {
			el.hinzufuegen(elemente[i]);
		}
		
		return el;
	}
	
	/**
	 * Liefert die Hauptgruppen des <code>KatalogWO</code>-Objektes mit allen 
	 * untergeordneten Elementen in einer Liste. 
	 * 
	 * @param katalog der <code>KatalogWO</code>, der die Hauptgruppen beinhaltet
	 * @return die Liste der Hauptgruppen
	 * @see #holenElemente(Integer, Integer)
	 */
	private HauptgruppeWOListe holenHauptgruppen(KatalogWO katalog) {

		// The main groups keep the order in which the access object returns them; only the levels
		// below them are sorted by holenElemente.
		HauptgruppeWOListe hgl = m_ZugriffKatalog.lesenHauptgruppenListe(katalog.holenID());
		for (int i = 0; i < hgl.holenAnzahl(); i++) {
			HauptgruppeWO hg = hgl.holenHauptgruppe(i);
			hg.setzenElemente(holenElemente(katalog.holenID(), hg.holenID()));
		}
		return hgl;
	}	
	
	/**
	 * Legt das Element samt Information und aller untergeordneten Elemente 
	 * bzw. Optionstexte an und liefert das angelegte Element zurück.
	 */
	private ElementWO anlegenElement(Integer katalogId, Integer obergruppeId, ElementWO e) {

		// A new InformationsTextWO is built from the text alone and stored, so the created element
		// points at a fresh information record rather than at the source element's one.
		if (e.holenInformation() != null) {
			e.setzenInformation(m_ZugriffKatalog.anlegenInformation(new InformationsTextWO(e.holenInformation().holenText())));
		}

		if (!e.istKriterium()) {	
			// The group is written first so its new ID can serve as the parent of every child. The
			// children are read from the object returned by anlegenGruppe, created recursively,
			// and the list is swapped for the created copies.
			GruppeWO g = m_ZugriffKatalog.anlegenGruppe(katalogId, obergruppeId, (GruppeWO) e);
			ElementWOListe el = new ElementWOListe();
			for (int i = 0; i < g.holenElemente().holenAnzahl(); i++) {
				el.hinzufuegen(anlegenElement(katalogId, g.holenID(), g.holenElemente().holenElement(i)));
			}
			g.setzenElemente(el);
			e = g;
		} else {
			// For qualitative criteria, the option texts can only be written after the criterion
			// exists, because they are keyed by its new ID.
			KriteriumWO k = m_ZugriffKatalog.anlegenKriterium(katalogId, obergruppeId, (KriteriumWO) e);
			if (k.istQualitativ()) {
				QualitativesKriteriumWO qk = (QualitativesKriteriumWO) k;
				OptionstextWOListe ol = new OptionstextWOListe();
				for (int i = 0; i < qk.holenOptionstexte().holenAnzahl(); i++) {
					ol.hinzufuegen(m_ZugriffKatalog.anlegenOptionstext(k.holenID(), qk.holenOptionstexte().holenOptionstext(i)));
				}
				qk.setzenOptionstexte(ol);
			}
			e = k;
		}

		return e;
	}

	/**
	 * A null argument is returned unchanged. If the text is null or empty, the stored record, when
	 * one exists, is deleted and null is returned. Otherwise any stored record is deleted and a
	 * new one is created. An update is therefore delete plus create, and callers must store the
	 * returned object because its ID changes.
	 */
	private InformationsTextWO aktualisierenInformation(InformationsTextWO information) 
	throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		
		if (information != null) {
			if ((information.holenText() == null) || (information.holenText().length() == 0)) { 
				//Informationstext ist null oder Länge 0
				if (information.holenID() != null) {
					m_ZugriffKatalog.loeschenInformation(information);
				}
				information = null; //dann löschen und nur null liefern 

			} else {      //anlegen/aktualisieren des jetzigen Datums
				if (information.holenID() != null) {
					m_ZugriffKatalog.loeschenInformation(information);
				}
				information = m_ZugriffKatalog.anlegenInformation(information);
			}
		}
		return information;
	}
	
	/**
	 * Liefert alle Richtwerte der Richtwerttabelle.
	 *
	 * @param richtwerttabelle die Richtwerttabelle, die alle Richtwerte der Liste beinhaltet
	 * @return die Liste der Richtwerte
	 */
	private RichtwertWOListe holenRichtwerte(RichtwerttabelleWO richtwerttabelle) {

		// The values are read by the table ID, then their amounts by each value's ID, which is one
		// extra read per value.
		RichtwertWOListe richtwerte = m_ZugriffKatalog.lesenRichtwerte(richtwerttabelle.holenID());
		for (int i = 0; i < richtwerte.holenAnzahl(); i++) {
			RichtwertWO rw = richtwerte.holenRichtwert(i);
			rw.setzenRichtwertbetraege(m_ZugriffKatalog.lesenRichtwertbetraege(rw.holenID()));
		}
		return richtwerte;
	}


	/**
	 * Erzeugt einen neuen Richtwertbetrag mit dem übergebenen 
	 * <code>richtwertbetrag</code> und liefert ihn zurück.
	 *
	 * @param richtwerttabelleId identifikationsnummer der Richtwerttabelle, die den erzeugten Richtwertbetrag enthält
	 * @param richtwertId identifikationsnummer des Richtwertes, zu dem der erzeugte Richtwertbetrag gehört
	 * @param richtwertbetrag Richtwertbetrag der angelegt werden soll
	 * @return richtwertbetrag
	 */
	private RichtwertbetragWO anlegenRichtwertbetrag(Integer richtwerttabelleId, Integer richtwertId, RichtwertbetragWO richtwertbetrag) {

		// This only forwards to the access object. The returned amount, not the argument, carries
		// the stored state.
		richtwertbetrag = m_ZugriffKatalog.anlegenRichtwertbetrag(richtwerttabelleId, richtwertId, richtwertbetrag);
		return richtwertbetrag;
	}

	/**
	 * Erzeugt einen neuen Richtwert mit dem übergebenen <code>richtwert</code> und liefert ihn zurück.
	 *
	 * @param richtwerttabelleId identifikationsnummer der Richtwerttabelle, die den Richtwert beinhaltet
	 * @param richtwert der anzulegende Richtwert
	 * @return der angelegte Richtwert
	 */
	private RichtwertWO anlegenRichtwert(Integer richtwerttabelleId, RichtwertWO richtwert) {
		// The value is created first so its amounts can be written with both the table ID and the
		// new value ID. The amount list is then replaced by the created amounts.
		richtwert = m_ZugriffKatalog.anlegenRichtwert(richtwerttabelleId, richtwert);

		RichtwertbetragWOListe rbl = new RichtwertbetragWOListe();
		for (int i = 0; i < richtwert.holenRichtwertbetraege().holenAnzahl(); i++) {
			rbl.hinzufuegen(anlegenRichtwertbetrag(
				richtwerttabelleId,
				richtwert.holenID(),
				richtwert.holenRichtwertbetraege().holenBetrag(i)));
		}

		richtwert.setzenRichtwertbetraege(rbl);
		return richtwert;
	}

	/**
	 * Legt den übergebenen Katalog mit allen Hauptgruppen und deren 
	 * Elementen an.
	 * 
	 * @param katalog ein Katalog in dem alle Attribute belegt sind
	 * @return der erzeugte Katalog, mit Hauptgruppen
	 */
	public KatalogWO anlegenKatalog(KatalogWO katalog) {
		// The elements of the passed catalog are its main groups, each with its full subtree.
		// anlegenElement(Integer, Integer, ElementWO) creates the whole tree recursively.
		Assert.isNotNull(katalog, getClass() + ":" + "anlegenKatalog:katalog");

		// The catalog record must exist before any element, because every element is written under
		// the catalog's new ID.
		katalog = m_ZugriffKatalog.anlegenKatalog(katalog);

		//Hauptgruppen anlegen
		HauptgruppeWOListe hgl = new HauptgruppeWOListe();
		for (int i = 0; i < katalog.holenElemente().holenAnzahl(); i++) {
			// Main groups get the catalog ID both as catalog and as parent ID, so the catalog
			// itself acts as their parent.
			hgl.hinzufuegen(anlegenElement(katalog.holenID(), katalog.holenID(), katalog.holenElemente().holenElement(i)));
		}
		katalog.setzenHauptgruppen(hgl);

		return katalog;
	}
	
	/**
	 * The delete is passed to the access object as a whole, and no element of the tree is
	 * traversed here.
	 */
	public void loeschenKatalog(KatalogWO katalog) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(katalog, getClass() + ":" + "loeschenKatalog:katalog");
		m_ZugriffKatalog.loeschenKatalog(katalog);
	}
	
	/**
	 * Only the catalog's own record is updated. Groups and criteria are untouched.
	 */
	public KatalogWO aktualisierenKatalogkopfdaten(KatalogWO katalog) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(katalog, getClass() + ":" + "aktualisierenKatalogkopfdaten:katalog");
		return m_ZugriffKatalog.aktualisierenKatalog(katalog);
	}
		
	/**
	 * Adds a single element to a catalog already in memory. The element must already sit in its
	 * parent's element list without an ID. A group is written without recursing into children,
	 * unlike the private overload.
	 */
	public ElementWO anlegenElement(KatalogWO katalog, ElementWO element) {
		Assert.isNotNull(katalog, getClass() + ":" + "anlegenElement:katalog");
		Assert.isNotNull(element, getClass() + ":" + "anlegenElement:element");
		Assert.isTrue(!element.istKatalog(), getClass() + ":" + "anlegenElement:element ist Katalog");

		//erzeugt eine neue Information, die vom neuen Element benutzt wird
		InformationsTextWO information = element.holenInformation(); 
		if (information != null) {
			information = new InformationsTextWO(information.holenText());
			information = m_ZugriffKatalog.anlegenInformation(information);
			element.setzenInformation(information);
		}
		
		//hole Obergruppe (für Positionsanlage in Obergruppe)
		GruppeWO obergruppe = katalog.holenObergruppe(element);
		// The parent is found in the in-memory catalog tree, and its ID becomes the parent key of
		// the new record.
		if (element.istKriterium()) {	//Element ist ein KriteriumWO
			element = m_ZugriffKatalog.anlegenKriterium(katalog.holenID(), obergruppe.holenID(), (KriteriumWO) element);
			if (element.istQualitativ()) { //Element ist ein QualitativesKriteriumWO
				OptionstextWOListe alteOptionstexte = ((QualitativesKriteriumWO) element).holenOptionstexte();
				OptionstextWOListe neueOptionstexte = new OptionstextWOListe();
				// A qualitative criterion must arrive with exactly 11 option texts, and this is
				// checked after the criterion record has been written.
				Assert.isTrue(
					alteOptionstexte.holenAnzahl() == 11,
					getClass() + ":" + "anlegenElement:size!=11:" + alteOptionstexte.holenAnzahl());
				for (int j = 0; j < alteOptionstexte.holenAnzahl(); j++) {
					neueOptionstexte.hinzufuegen(m_ZugriffKatalog.anlegenOptionstext(element.holenID(), alteOptionstexte.holenOptionstext(j)));
				}
				((QualitativesKriteriumWO) element).setzenOptionstexte(neueOptionstexte);
			}
		} else {	//Element ist ein GruppeWO 
			element = m_ZugriffKatalog.anlegenGruppe(katalog.holenID(), obergruppe.holenID(), (GruppeWO) element);
		}

		// The placeholder is replaced in the parent's list. Each entry whose ID is null is swapped
		// for the created element. Example: [A id 4, new id null, B id 7] becomes [A, created, B],
		// and the list keeps its positions.
		ElementWOListe alteElemente = obergruppe.holenElemente();
		ElementWOListe neueElemente = new ElementWOListe();
		for (int i = 0; i < alteElemente.holenAnzahl(); i++) {	//geht in die Liste
			if (alteElemente.holenElement(i).holenID() == null) {	//aber die id ist null
				neueElemente.hinzufuegen(element);	//dann wird das neue Element eingefügt 
			} else {
				neueElemente.hinzufuegen(alteElemente.holenElement(i));	//sonst das Original
			}
		}
		obergruppe.setzenElemente(neueElemente);

		return element;
	}
	
	/**
	 * Only the group or criterion records themselves are updated. Information texts and option
	 * texts are left as they are, unlike in aktualisierenGruppen and aktualisierenKriterien.
	 */
	public void aktualisierenElemente(KatalogWO katalog, ElementWOListe elemente) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(katalog, getClass() + ":" + "aktualisierenElemente:katalog");
		Assert.isNotNull(elemente, getClass() + ":" + "aktualisierenElemente:elemente");
		
		for (int i=0; i<elemente.holenAnzahl(); i++) {
			ElementWO element = elemente.holenElement(i);
			
			Assert.isTrue(!element.istKatalog(), getClass() + ":" + "aktualisierenElemente:element ist Katalog");
			Integer obergruppeId = katalog.holenObergruppe(element).holenID();
			if (element.istKriterium()) {
				m_ZugriffKatalog.aktualisierenKriterium(obergruppeId, (KriteriumWO) element);
			} else {
				m_ZugriffKatalog.aktualisierenGruppe(obergruppeId, (GruppeWO) element);
			}
		}
	}
	/**
	 * The information text is refreshed first, because the group update stores the information
	 * reference, which may now be a new record or null.
	 */
	public void aktualisierenGruppen(KatalogWO katalog, GruppeWOListe gruppen) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(katalog, getClass() + ":" + "aktualisierenGruppen:katalog");
		Assert.isNotNull(gruppen, getClass() + ":" + "aktualisierenGruppen:gruppen");
		
		for (int i = 0; i < gruppen.holenAnzahl(); i++) {
			GruppeWO gruppe = gruppen.holenGruppe(i);			
			Integer obergruppeId = katalog.holenObergruppe(gruppe).holenID();
			gruppe.setzenInformation(aktualisierenInformation(gruppe.holenInformation()));
			m_ZugriffKatalog.aktualisierenGruppe(obergruppeId, gruppe);
		}
	}
	
	/**
	 * Each criterion's information is refreshed before the criterion is written, and for
	 * qualitative criteria every option text is then updated under the criterion's ID.
	 */
	public void aktualisierenKriterien(KatalogWO katalog, KriteriumWOListe kriterien) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(katalog, getClass() + ":" + "aktualisierenKriterien:katalog");
		Assert.isNotNull(kriterien, getClass() + ":" + "aktualisierenKriterien:kriterien");
		
		for (int i = 0; i < kriterien.holenAnzahl(); i++) {
			KriteriumWO kriterium = kriterien.holenKriterium(i);
			Integer obergruppeId = katalog.holenObergruppe(kriterium).holenID();
			kriterium.setzenInformation(aktualisierenInformation(kriterium.holenInformation()));
			m_ZugriffKatalog.aktualisierenKriterium(obergruppeId, kriterium);
			
			if (kriterium.istQualitativ()) {
				OptionstextWOListe optionstexte = ((QualitativesKriteriumWO)kriterium).holenOptionstexte();
				for (int j = 0; j < optionstexte.holenAnzahl(); j++) {
					m_ZugriffKatalog.aktualisierenOptionstext(kriterium.holenID(), optionstexte.holenOptionstext(j));
				}
			}
		}
	}
	
	
	/**
	 * The parent group is read from the database rather than from a catalog tree, so no catalog
	 * object is needed. Information and option texts are not refreshed here.
	 */
	public KriteriumWO aktualisierenKriterium(KriteriumWO kriterium) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		GruppeWO obergruppe = m_ZugriffKatalog.lesenObergruppe(kriterium);
		return m_ZugriffKatalog.aktualisierenKriterium(
			obergruppe.holenID(), 
			kriterium);
	}
	
	/**
	 * Deletes the element's information, then the element. A group is deleted after all of its
	 * descendants.
	 */
	public void loeschenElement(KatalogWO katalog, ElementWO element) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(katalog, getClass() + ":" + "anlegenElement:katalog");
		Assert.isNotNull(element, getClass() + ":" + "anlegenElement:element");
		Assert.isTrue(!element.istKatalog(), getClass() + ":" + "anlegenElement:element ist Katalog");

		InformationsTextWO information = element.holenInformation(); 
		if (information != null) {
			m_ZugriffKatalog.loeschenInformation(information);
		}
		//hole Obergruppe
		katalog.holenObergruppe(element);
		// The criterion record is deleted before its option texts.
		if (element.istKriterium()) {
			m_ZugriffKatalog.loeschenKriterium((KriteriumWO) element);
			if (element.istQualitativ()) {
				m_ZugriffKatalog.loeschenOptionstexte((KriteriumWO) element);
			}
		} else {
			//rekursives löschen	
			ElementWOListe elemente = ((GruppeWO) element).holenElemente();
			// Children are deleted depth-first through the same method, each with its own
			// information, so the group record is removed only after everything below it.
			for (int i = 0; i < elemente.holenAnzahl(); i++) {
				loeschenElement(katalog, elemente.holenElement(i));
			}
			m_ZugriffKatalog.loeschenGruppe((GruppeWO) element);
		}

	}
	
	/**
	 * Erzeugt eine neue <code>RichtwerttabelleWO</code> und liefert sie zurück.
	 * 
	 * @param richtwerttabelle die zu erzeugende Richtwerttabelle
	 * @return die Erzeugte Richtwerttabelle
	 * @see de.pelberel.kbst.wibe.kv.modell.RichtwertWO
	 * @see de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO
	 */
	public RichtwerttabelleWO anlegenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle) {
		Assert.isNotNull(richtwerttabelle, getClass() + ":" + "anlegenRichtwerttabelle:richtwerttabelle");
		// The table record is created first because every value and amount is written with its new
		// ID.
		richtwerttabelle = m_ZugriffKatalog.anlegenRichtwerttabelle(richtwerttabelle);

		RichtwertWOListe rwl = new RichtwertWOListe();
		for (int i = 0; i < richtwerttabelle.holenRichtwerte().holenAnzahl(); i++) {
			rwl.hinzufuegen(anlegenRichtwert(richtwerttabelle.holenID(), richtwerttabelle.holenRichtwerte().holenRichtwert(i)));
		}

		richtwerttabelle.setzenRichtwerte(rwl);
		return richtwerttabelle;
	}

	/**
	 * Aktualisiert die Richtwerttabelle.
	 *
	 * @param richtwerttabelle die zu aktualisierende Richtwerttabelle
	 * @return die aktualisierte Richtwerttabelle
	 * @see de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO
	 * @see de.pelberel.kbst.wibe.kv.modell.RichtwertWOListe
	 */
	public RichtwerttabelleWO aktualisierenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(richtwerttabelle, getClass() + ":" + "aktualisierenRichtwerttabelle:richtwerttabelle");

		//Richtwerttabelle wird aktualisiert

		richtwerttabelle = m_ZugriffKatalog.aktualisierenRichtwerttabelle(richtwerttabelle);

		// Updating the values means replacing them: all stored values of the table are deleted and
		// rebuilt from the in-memory list, so values and their amounts receive new IDs.
		m_ZugriffKatalog.loeschenRichtwerte(richtwerttabelle.holenID());

		RichtwertWOListe rwl = new RichtwertWOListe();
		for (int i = 0; i < richtwerttabelle.holenRichtwerte().holenAnzahl(); i++) {
			rwl.hinzufuegen(anlegenRichtwert(richtwerttabelle.holenID(), richtwerttabelle.holenRichtwerte().holenRichtwert(i)));
		}

		richtwerttabelle.setzenRichtwerte(rwl);
		return richtwerttabelle;
	}
	
	/**
	 * Löscht die Richtwerttabelle. 
	 * An allen <code>MonetaeresKriterium</code>en, die die Richtwerttabelle referenzieren, wird diese
	 * Referenz entfernt. 
	 * 
	 * @param richtwerttabelle die zu löschende Richtwerttabelle
	 * @throws DatensatzGeloeschtAusnahme, falls die Richtwerttabelle schon gelöscht war
	 * @throws DatensatzGeaendertAusnahme, falls die Richtwerttabelle inzwischen geändert wurde
	 * @see de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO
	 * @see de.pelberel.kbst.wibe.kv.modell.zugriff.ZugriffKatalog#lesenKriterienListe()
	 * @see de.pelberel.kbst.wibe.kv.modell.zugriff.ZugriffKatalog#loeschenRichtwerttabelle(RichtwerttabelleWO)
	 */
	public void loeschenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(richtwerttabelle, getClass() + ":" + "loeschenRichtwerttabelle:richtwerttabelle");

		// All criteria are read up front. After the table is deleted, each monetary criterion
		// whose table ID matches has its reference cleared and is written back under its parent
		// from the database. Example: deleting table 5 clears criteria pointing at 5, while those
		// pointing at 3 or none stay unchanged.
		KriteriumWOListe kriterien = m_ZugriffKatalog.lesenKriterienListe(); //alle Kriterien
		m_ZugriffKatalog.loeschenRichtwerttabelle(richtwerttabelle);
		for (int i = 0; i < kriterien.holenAnzahl(); i++) {
			KriteriumWO kriterium = kriterien.holenKriterium(i);
			if (kriterium.istMonetaer()) {
				RichtwerttabelleIO rwtio = ((MonetaeresKriteriumWO) kriterium).holenRichtwertTabelle(); //Richtwerttabelle, die mit diesem Kriterium verknüpft ist
				if ((rwtio != null) && rwtio.holenID().equals(richtwerttabelle.holenID())) {
					GruppeWO obergruppe = m_ZugriffKatalog.lesenObergruppe(kriterium);
					Assert.isNotNull(obergruppe, getClass() + ":" + "loeschenRichtwerttabelle:obergruppe");
					((MonetaeresKriteriumWO) kriterium).setzenRichtwertTabelle(null);
					kriterium = m_ZugriffKatalog.aktualisierenKriterium(obergruppe.holenID(), kriterium);
				}
			}
		}
	}
	
	/**
	 * Both this method and zuruecksetzen forward straight to the access object. This class keeps
	 * no state of its own to commit or discard.
	 */
	public void gueltigsetzen() {
		m_ZugriffKatalog.gueltigsetzen();
	}
	public void zuruecksetzen() {
		m_ZugriffKatalog.zuruecksetzen();
	}
	public KatalogIOListe holenKatalogeInfoListe() {
		return m_ZugriffKatalog.lesenKatalogInfoListe();
	}
		
	/**
	 * The lookup is by primary key, and only header data (ID, change time, name, description) is
	 * copied into the returned KatalogIO. A missing catalog raises an exception carrying the ID as
	 * text.
	 */
	public KatalogIO holenKatalogInfo(Integer id) throws KatalogNichtVorhandenAusnahme {
		Assert.isNotNull(id, getClass() + ":" + "holenKatalogInfo:id");
		KatalogWO wo = m_ZugriffKatalog.lesenKatalogPK(id);
		if (wo == null) {
			throw new KatalogNichtVorhandenAusnahme(id + "");
		}
		return new KatalogIO(wo.holenID(), wo.holenAenderungszeit(), wo.holenName(), wo.holenBezeichnung());
	}
	
	/**
	 * Same as the ID variant, but looked up by name through the access object's alternate-key
	 * read.
	 */
	public KatalogIO holenKatalogInfo(String name) throws KatalogNichtVorhandenAusnahme {
		Assert.isNotNull(name, getClass() + ":" + "holenKatalogInfo:name");
		KatalogWO wo = m_ZugriffKatalog.lesenKatalogAK(name);
		if (wo == null) {
			throw new KatalogNichtVorhandenAusnahme(name);
		}
		return new KatalogIO(wo.holenID(), wo.holenAenderungszeit(), wo.holenName(), wo.holenBezeichnung());
	}
	
	/**
	 * The info object comes straight from the access object. A null result becomes an exception
	 * carrying the ID.
	 */
	public KriteriumIO holenKriterienInfo(Integer id) throws KriteriumNichtVorhandenAusnahme {
		Assert.isNotNull(id, getClass() + ":" + "holenKriterienInfo:id");
		KriteriumIO kriteriumInfo = m_ZugriffKatalog.lesenKriteriumInfoPK(id);
		if (kriteriumInfo == null) {
			throw new KriteriumNichtVorhandenAusnahme(id.toString());
		}
		return kriteriumInfo;
	}
	
	/**
	 * Loads the full tree. Each group costs one read of subgroups and one of criteria, so large
	 * catalogs mean many queries.
	 */
	public KatalogWO holenKatalog(Integer id) throws KatalogNichtVorhandenAusnahme {
		Assert.isNotNull(id, getClass() + ":" + "holenKatalog:id");
		KatalogWO k = m_ZugriffKatalog.lesenKatalogPK(id);
		if (k == null) {
			throw new KatalogNichtVorhandenAusnahme(id.toString());
		}
		k.setzenHauptgruppen(holenHauptgruppen(k));
		return k;
	}	
	
	public KatalogWO holenKatalog(String name) throws KatalogNichtVorhandenAusnahme {
		Assert.isNotNull(name, getClass() + ":" + "holenKatalog:name");
		KatalogWO k = m_ZugriffKatalog.lesenKatalogAK(name);
		if (k == null) {
			throw new KatalogNichtVorhandenAusnahme(name);
		}
		k.setzenHauptgruppen(holenHauptgruppen(k));
		return k;
	}
	
	/**
	 * Only the criterion itself is read through the access object, with no parent lookup here.
	 */
	public KriteriumWO holenKriterium(Integer kriteriumId) throws KriteriumNichtVorhandenAusnahme {
		Assert.isNotNull(kriteriumId, getClass() + ":" + "holenRichtwerttabelle:kriteriumId");

		KriteriumWO kriterium = m_ZugriffKatalog.lesenKriteriumPK(kriteriumId);
		if (kriterium == null) {
			throw new KriteriumNichtVorhandenAusnahme(String.valueOf(kriteriumId));
		}
		return kriterium;
	}
	public RichtwerttabelleIOListe holenRichtwerttabelleInfoliste() {
		return m_ZugriffKatalog.lesenRichtwerttabelleInfoListe();
	}

	/**
	 * The table is returned with its values, and each value with its amounts, through
	 * holenRichtwerte.
	 */
	public RichtwerttabelleWO holenRichtwerttabelle(Integer id) throws RichtwerttabelleNichtVorhandenAusnahme {
		Assert.isNotNull(id, getClass() + ":" + "holenRichtwerttabelle:id");
		RichtwerttabelleWO r = m_ZugriffKatalog.lesenRichtwerttabellePK(id);
		if (r == null) {
			throw new RichtwerttabelleNichtVorhandenAusnahme(id.toString());
		}
		r.setzenRichtwerte(holenRichtwerte(r));
		return r;
	}
	
	public RichtwerttabelleWO holenRichtwerttabelle(String name) throws RichtwerttabelleNichtVorhandenAusnahme {
		Assert.isNotNull(name, getClass() + ":" + "holenRichtwerttabelle:name");
		RichtwerttabelleWO r = m_ZugriffKatalog.lesenRichtwerttabelleAK(name);
		if (r == null) {
			throw new RichtwerttabelleNichtVorhandenAusnahme(name);
		}
		r.setzenRichtwerte(holenRichtwerte(r));
		return r;
	}	
	
	/**
	 * The complete tree is read by the old catalog's ID, cloned, renamed, and then created through
	 * anlegenKatalog. The copy therefore gets new IDs and new information records throughout.
	 */
	public KatalogWO kopierenKatalog (KatalogIO katalogAltInfo, String katalogNeuName) throws KatalogNichtVorhandenAusnahme {
		Assert.isNotNull(katalogAltInfo, getClass() + ":" + "kopierenKatalog:katalogAltInfo");
		Assert.isNotNull(katalogNeuName, getClass() + ":" + "kopierenKatalog:katalogNeuName");
		
		KatalogWO katalog = holenKatalog(katalogAltInfo.holenID());
		katalog = (KatalogWO) katalog.clone();
		katalog.setzenName(katalogNeuName);
		katalog = anlegenKatalog(katalog);
		return katalog;
	}
}
