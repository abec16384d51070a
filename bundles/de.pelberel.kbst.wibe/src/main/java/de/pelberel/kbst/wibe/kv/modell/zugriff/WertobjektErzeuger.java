/*
 * Builds value objects (WO) from persisted objects (PO). Each static method takes a Persistable,
 * casts it to the matching PO class, and passes the id and old change time to the new WO's
 * constructor. It then copies further fields into the WO and returns it. Group and criterion
 * methods pick the concrete WO subtype from the rating type, and groups also use the main-group
 * flag. The methods share no state, so they can be called in any order. An argument of the wrong
 * PO class fails with a ClassCastException at the cast.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.Persistable;
import de.pelberel.kbst.wibe.hibernate.persistenz.GruppePO;
import de.pelberel.kbst.wibe.hibernate.persistenz.KatalogPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.KriteriumPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.OptionstextPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.RichtwertPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.RichtwertbetragPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.RichtwerttabellePO;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaereGruppeWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaereHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativeGruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwertWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwertbetragWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import org.eclipse.jface.util.Assert;

/*
 * Erzeuger für Wertobjekte.
 */
public class WertobjektErzeuger {

	/**
	 * Picks one of four subtypes from two inputs. A monetary rating type gives
	 * MonetaereHauptgruppeWO or MonetaereGruppeWO, and a qualitative one gives
	 * QualitativeHauptgruppeWO or QualitativeGruppeWO, depending on whether the group is a main
	 * group. Only the qualitative main group also receives Kennwertname and Kennwertbezeichnung.
	 */
	static GruppeWO erzeugenGruppeWO(Persistable persistable) {
		GruppeWO gruppe = null;
		GruppePO gruppePO = (GruppePO)persistable;
		persistable.getProperties();
		Integer bewertungstyp = gruppePO.getBewertungstyp();
		// JFace Assert throws on null; the message is the class name joined with the checked
		// field's label.
		Assert.isNotNull(bewertungstyp, WertobjektErzeuger.class+":bewertungstyp");
		Boolean istHauptgruppe = gruppePO.getIstHauptgruppe();
		Assert.isNotNull(istHauptgruppe, WertobjektErzeuger.class+":istHauptgruppe");
		if(FachlicheUnterstuetzung.istMonetaer(bewertungstyp)) {
			// istHauptgruppe was asserted non-null above, so this equals call cannot throw a
			// NullPointerException.
			if (istHauptgruppe.equals(Boolean.TRUE)) {
				final MonetaereHauptgruppeWO mhg = new MonetaereHauptgruppeWO(gruppePO.getGruppeId(), gruppePO.getAenderungszeitAlt(), gruppePO.getIndex());
				gruppe = mhg;
			}
			else {
				final MonetaereGruppeWO mg = new MonetaereGruppeWO(gruppePO.getGruppeId(), gruppePO.getAenderungszeitAlt(), gruppePO.getIndex());
				gruppe = mg;
			}
		}
		else if (FachlicheUnterstuetzung.istQualitativ(bewertungstyp)) {
			if (istHauptgruppe.equals(Boolean.TRUE)) {
				final QualitativeHauptgruppeWO qhg = new QualitativeHauptgruppeWO(gruppePO.getGruppeId(), gruppePO.getAenderungszeitAlt(), gruppePO.getIndex());
				qhg.setzenKennwertname(gruppePO.getKennwertname());
				qhg.setzenKennwertbezeichnung(gruppePO.getKennwertbezeichnung());
				gruppe = qhg;
			}
			else {
				final QualitativeGruppeWO qg = new QualitativeGruppeWO(gruppePO.getGruppeId(), gruppePO.getAenderungszeitAlt(), gruppePO.getIndex());
				gruppe = qg;
			}
		}
		// If the rating type is neither monetary nor qualitative, no branch runs and gruppe stays
		// null. This assertion then stops the method before setzenBezeichnung is called on null.
		Assert.isNotNull(gruppe, WertobjektErzeuger.class+":gruppe"); 
		// Bezeichnung is set once here for every subtype instead of inside each branch.
		gruppe.setzenBezeichnung(gruppePO.getBezeichnung());
		return gruppe;
	}

	/**
	 * The catalog name goes into the constructor, while all other text fields are copied through
	 * setters. The HW and NH pairs carry the name and label of the two partial capital values.
	 */
	static KatalogWO erzeugenKatalogWO(Persistable persistable) {
		Assert.isNotNull(persistable, WertobjektErzeuger.class+":erzeugenKatalogWO"); 
		KatalogPO po = (KatalogPO)persistable;
		KatalogWO wo = new KatalogWO(po.getKatalogId(), po.getAenderungszeitAlt(), po.getName());

		wo.setzenBezeichnung(po.getBezeichnung());
		wo.setzenAutor(po.getAutor());
		wo.setzenKommentar(po.getKommentar());
		wo.setzenRisikoname(po.getRisikoname());
		wo.setzenRisikobezeichnung(po.getRisikobezeichnung());
		wo.setzenKapitalwertname(po.getKapitalwertname());
		wo.setzenKapitalwertbezeichnung(po.getKapitalwertbezeichnung());
		wo.setzenTeilkapitalwertnameHW(po.getTeilkapitalwertnameHW());
		wo.setzenTeilkapitalwertbezeichnungHW(po.getTeilkapitalwertbezeichnungHW());
		wo.setzenTeilkapitalwertnameNH(po.getTeilkapitalwertnameNH());
		wo.setzenTeilkapitalwertbezeichnungNH(po.getTeilkapitalwertbezeichnungNH());
		return wo;
	}

	/**
	 * Works like erzeugenGruppeWO but without the main-group distinction. A monetary criterion
	 * gets the Kostenkriterium flag in its constructor, and a qualitative one gets its weight
	 * through a setter.
	 */
	static KriteriumWO erzeugenKriteriumWO(Persistable persistable) {
		KriteriumPO po = (KriteriumPO)persistable;
		KriteriumWO kriterium = null;
		Assert.isNotNull(persistable, WertobjektErzeuger.class+":persistable");
		Assert.isNotNull(po, WertobjektErzeuger.class+":properties");
		Integer bewertungstyp = po.getBewertungstyp();
		Assert.isNotNull(bewertungstyp, WertobjektErzeuger.class+":bewertungstyp");
		if(FachlicheUnterstuetzung.istMonetaer(bewertungstyp)) {
			final MonetaeresKriteriumWO mk = new MonetaeresKriteriumWO(po.getKriteriumId(), po.getAenderungszeitAlt(), po.getIndex(), po.getKostenkriterium());
			kriterium = mk;
		}
		else if (FachlicheUnterstuetzung.istQualitativ(bewertungstyp)) {
			final QualitativesKriteriumWO qk = new QualitativesKriteriumWO(po.getKriteriumId(), po.getAenderungszeitAlt(), po.getIndex());
			qk.setzenGewicht(po.getGewicht());
			kriterium = qk;
		}
		// Fails for a rating type that matches neither branch, because kriterium is then still
		// null.
		Assert.isNotNull(kriterium, WertobjektErzeuger.class+":kriterium"); 
		kriterium.setzenBezeichnung(po.getBezeichnung());
		return kriterium;
	}
	
	static OptionstextWO erzeugenOptionstextWO(Persistable persistable) {
		Assert.isNotNull(persistable, WertobjektErzeuger.class+":persistable");
		OptionstextPO po = (OptionstextPO)persistable;
		Assert.isNotNull(po, WertobjektErzeuger.class+":properties");
		// The factor is fixed at construction; only Bezeichnung is set afterwards.
		OptionstextWO wo = new OptionstextWO(po.getOptionstextId(), po.getAenderungszeitAlt(), po.getFaktor());
		wo.setzenBezeichnung(po.getBezeichnung());
		return wo;
	}
	
	static RichtwertbetragWO erzeugenRichtwertbetragWO(Persistable persistable) {
		Assert.isNotNull(persistable, WertobjektErzeuger.class+":persistable");
		RichtwertbetragPO po = (RichtwertbetragPO)persistable;
		// The year goes into the constructor; the HW and NH amounts are copied separately, so one
		// can be null without affecting the other.
		RichtwertbetragWO wo = new RichtwertbetragWO(po.getRichtwertbetragId(), po.getAenderungszeitAlt(), po.getJahr());
		wo.setzenBetragHW(po.getBetragHW());
		wo.setzenBetragNH(po.getBetragNH());
		return wo;
	}

	static RichtwertWO erzeugenRichtwertWO(Persistable persistable) {
		Assert.isNotNull(persistable, WertobjektErzeuger.class+":persistable");
		RichtwertPO po = (RichtwertPO)persistable;
		// Only id, change time and Bezeichnung are carried over; no other PO fields are read here.
		RichtwertWO wo = new RichtwertWO(po.getRichtwertId(), po.getAenderungszeitAlt(), po.getBezeichnung());
		return wo;
	}

	static RichtwerttabelleWO erzeugenRichtwerttabelleWO(Persistable persistable) {
		Assert.isNotNull(persistable, WertobjektErzeuger.class+":persistable");
		RichtwerttabellePO po = (RichtwerttabellePO)persistable;
		// Start and end year are passed through as stored, without any range check in this method.
		RichtwerttabelleWO wo = new RichtwerttabelleWO(po.getRichtwerttabellenId(), po.getAenderungszeitAlt(), po.getName(), po.getStartjahr(), po.getEndjahr());
		return wo;
	} 

}
