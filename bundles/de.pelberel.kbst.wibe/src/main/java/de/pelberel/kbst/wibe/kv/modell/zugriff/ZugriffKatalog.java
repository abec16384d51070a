package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.Persistable;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.hibernate.persistenz.GruppePO;
import de.pelberel.kbst.wibe.hibernate.persistenz.InformationsteilPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.KatalogPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.KriteriumPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.OptionstextPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.RichtwertPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.RichtwertbetragPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.RichtwerttabellePO;
import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateZugriff;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwerttabelleNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.ElementWOListe;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.GruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.InformationsTextWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumIO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.MonetaereGruppeWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaereHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativeGruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwertWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwertWOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwertbetragWO;
import de.pelberel.kbst.wibe.kv.modell.RichtwertbetragWOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIO;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.unterstuetzung.TechnischeUnterstuetzung;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.util.Assert;

/**
 * Datenbankzugriff bezüglich der Kataloge
 */
public class ZugriffKatalog {

/**
 * Maximum length of one stored Informationsteil. anlegenInformation cuts texts into parts of this
 * size, and lesenInformation relies on the same value when joining them again. Both uses must
 * change together.
 */
private static final int INFORMATIONSTEILLAENGE = 250;

/**
 * HibernateZugriff fuer die Durchführung der Operationen
 */
private HibernateZugriff hibernateZugriff;


/**
 * Eine Objektinstanz für die Generierung von IDs
 */
private TechnischeUnterstuetzung m_TechnischeUnterstuetzung;

/**
 * Konstruktor
 */
public ZugriffKatalog() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
  // Both helpers are created per instance. Connection and access errors surface here, not at the
  // first read or write.
  hibernateZugriff = new HibernateZugriff();
  m_TechnischeUnterstuetzung = new TechnischeUnterstuetzung();
}

/**
 * Kopiert die Attribute von <i>woEin</i> nach <i>woAus</i>.
 */
private RichtwerttabelleWO kopierenRichtwerttabelle(RichtwerttabelleWO woEin, RichtwerttabelleWO woAus) {
  Assert.isNotNull(woEin,getClass()+":kopierenKatalog:woEin");
  Assert.isNotNull(woAus,getClass()+":kopierenKatalog:woAus");

  // Only the Richtwerte are copied. Id, Aenderungszeit, name and years come from the constructor
  // of woAus.
  woAus.setzenRichtwerte(woEin.holenRichtwerte());

  return woAus;
}

/**
 * Kopiert die Attribute von <i>woEin</i> nach <i>woAus</i>.
 */
private RichtwertWO kopierenRichtwert(RichtwertWO woEin, RichtwertWO woAus) {
  Assert.isNotNull(woEin,getClass()+":kopierenKatalog:woEin");
  Assert.isNotNull(woAus,getClass()+":kopierenKatalog:woAus");

  woAus.setzenRichtwertbetraege(woEin.holenRichtwertbetraege());

  return woAus;
}

/**
 * Kopiert die Attribute von <i>woEin</i> nach <i>woAus</i>.
 */
private RichtwertbetragWO kopierenRichtwertbetrag(RichtwertbetragWO woEin, RichtwertbetragWO woAus) {
  Assert.isNotNull(woEin,getClass()+":kopierenKatalog:woEin");
  Assert.isNotNull(woAus,getClass()+":kopierenKatalog:woAus");

  woAus.setzenBetragHW(woEin.holenBetragHW());
  woAus.setzenBetragNH(woEin.holenBetragNH());

  return woAus;
}

/**
 * Kopiert die Attribute von <i>woEin</i> nach <i>woAus</i>.
 */
private KatalogWO kopierenKatalog(KatalogWO woEin, KatalogWO woAus) {
  Assert.isNotNull(woEin,getClass()+":kopierenKatalog:woEin");
  Assert.isNotNull(woAus,getClass()+":kopierenKatalog:woAus");

  // Name, id and Aenderungszeit are not copied, because woAus was built with them.
  woAus.setzenBezeichnung(woEin.holenBezeichnung());
  woAus.setzenAutor(woEin.holenAutor());
  woAus.setzenKommentar(woEin.holenKommentar());
  woAus.setzenRisikoname(woEin.holenRisikoname());
  woAus.setzenRisikobezeichnung(woEin.holenRisikobezeichnung());
  woAus.setzenKapitalwertname(woEin.holenKapitalwertname());
  woAus.setzenKapitalwertbezeichnung(woEin.holenKapitalwertbezeichnung());
  woAus.setzenTeilkapitalwertnameHW(woEin.holenTeilkapitalwertnameHW());
  woAus.setzenTeilkapitalwertbezeichnungHW(woEin.holenTeilkapitalwertbezeichnungHW());
  woAus.setzenTeilkapitalwertnameNH(woEin.holenTeilkapitalwertnameNH());
  woAus.setzenTeilkapitalwertbezeichnungNH(woEin.holenTeilkapitalwertbezeichnungNH());
  woAus.setzenHauptgruppen(woEin.holenHauptgruppen());

  return woAus;
}

/**
 * Kopiert die Attribute von <i>woEin</i> nach <i>woAus</i>.
 */
private GruppeWO kopierenGruppe(GruppeWO woEin, GruppeWO woAus) {
  Assert.isNotNull(woEin,getClass()+":kopierenGruppe:woEin");
  Assert.isNotNull(woAus,getClass()+":kopierenGruppe:woAus");

  woAus.setzenBezeichnung(woEin.holenBezeichnung());
  woAus.setzenElemente(woEin.holenElemente());
  woAus.setzenInformation(woEin.holenInformation());

  // Kennwerte are copied only from a qualitative Hauptgruppe. woAus must then be the same kind, or
  // the assertions stop the copy.
  if(woEin.istHauptgruppe() && woEin.istQualitativ()) {
    Assert.isTrue(woAus.istHauptgruppe(),getClass()+":kopierenGruppe:keine Hauptgruppe:woAus");
    Assert.isTrue(woAus.istQualitativ(),getClass()+":kopierenGruppe:keine qualitative Hauptgruppe:woAus");

    ((QualitativeHauptgruppeWO)woAus).setzenKennwertname(((QualitativeHauptgruppeWO)woEin).holenKennwertname());
    ((QualitativeHauptgruppeWO)woAus).setzenKennwertbezeichnung(((QualitativeHauptgruppeWO)woEin).holenKennwertbezeichnung());
  }

  return woAus;
}

/**
 * Kopiert die Attribute von <i>woEin</i> nach <i>woAus</i>.
 */
private KriteriumWO kopierenKriterium(KriteriumWO woEin, KriteriumWO woAus) {
  Assert.isNotNull(woEin,getClass()+":kopierenKriterium:woEin");
  Assert.isNotNull(woAus,getClass()+":kopierenKriterium:woAus");

  woAus.setzenBezeichnung(woEin.holenBezeichnung());
  woAus.setzenInformation(woEin.holenInformation());

  // Gewicht and Optionstexte exist only on qualitative Kriterien. woAus must also be qualitative.
  if(woEin.istQualitativ()) {
    Assert.isTrue(woAus.istQualitativ(),getClass()+":kopierenKriterium:nicht qualitativ:woAus");

    ((QualitativesKriteriumWO)woAus).setzenGewicht(((QualitativesKriteriumWO)woEin).holenGewicht());
    ((QualitativesKriteriumWO)woAus).setzenOptionstexte(((QualitativesKriteriumWO)woEin).holenOptionstexte());
  }
  if(woEin.istMonetaer()) {
    ((MonetaeresKriteriumWO)woAus).setzenRichtwertTabelle(((MonetaeresKriteriumWO)woEin).holenRichtwertTabelle());
  }

  return woAus;
}

/**
 * Kopiert die Attribute von <i>woEin</i> nach <i>woAus</i>.
 */
private OptionstextWO kopierenOptionstext(OptionstextWO woEin, OptionstextWO woAus) {
  Assert.isNotNull(woEin,getClass()+":kopierenOptionstext:woEin");
  Assert.isNotNull(woAus,getClass()+":kopierenOptionstext:woAus");

  woAus.setzenBezeichnung(woEin.holenBezeichnung());

  return woAus;
}

/**
 * Cache of the persistence classes, filled on first use by Class.forName in each method. The
 * fields are unsynchronized, so two threads may both resolve a class, but both get the same Class.
 * A missing class is rethrown as NoClassDefFoundError, an Error, so no method has to declare
 * ClassNotFoundException.
 */
static Class richtwerttabellePOKlasse;
static Class richtwertPOKlasse;
static Class richtwertbetragPOKlasse;
static Class katalogPOKlasse;
static Class kriteriumPOKlasse;
static Class gruppePOKlasse;
static Class optionstextPOKlasse;
static Class informationsteilPOKlasse;

/**
 * Gibt eine Liste von RichtwerttabelleIO zurück, mit allen in den
 * RichtwerttabellePO enthaltenen Informationen, welche in dem
 * RichtwerttabelleIO-Objekt gültig sind.
 */
public RichtwerttabelleIOListe lesenRichtwerttabelleInfoListe() {
	Class klasse;
	if((klasse = richtwerttabellePOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.RichtwerttabellePO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		richtwerttabellePOKlasse = klasse;
	}
  List richtwerttabellen = hibernateZugriff.holeObjekte(klasse,"");

  // Umwandeln in IO Objekte
  RichtwerttabelleIOListe wol = new RichtwerttabelleIOListe();
  Iterator i = richtwerttabellen.iterator();
  while(i.hasNext()) {
    RichtwerttabellePO p = (RichtwerttabellePO)i.next();
    wol.hinzufuegen(new RichtwerttabelleIO(
      p.getRichtwerttabellenId(),
      p.getAenderungszeitAlt(),
      p.getName()
    ));
  }

  return wol;
}

/**
 * Gibt das WO mit der uebergebenen Id zurueck.
 */
public RichtwerttabelleWO lesenRichtwerttabellePK(Integer id) {
  Assert.isNotNull(id,getClass()+":lesenRichtwerttabellePK:id");
  
	Class klasse;
	if((klasse = richtwerttabellePOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.RichtwerttabellePO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		richtwerttabellePOKlasse = klasse;
	}
  RichtwerttabellePO richtwerttabellePO = (RichtwerttabellePO)hibernateZugriff.holeObjekt(id,klasse);

  RichtwerttabelleWO wo = null;
  if(richtwerttabellePO!=null)
    wo = WertobjektErzeuger.erzeugenRichtwerttabelleWO(richtwerttabellePO);
  
  return wo;
}

/**
 * Gibt das oder die Objekt(e) zurueck, das die uebergebenen Attribute hat/haben.
 */
public RichtwerttabelleWO lesenRichtwerttabelleAK(String name) {
  // String.valueOf turns a null name into the text "null". Such a call searches for a table with
  // that name instead of failing. Doubling quotes turns a'b into a''b inside the literal.
  RichtwerttabelleWO wo=null;
  
  
  Class klasse;
  if((klasse = richtwerttabellePOKlasse) == null){
    try{
      klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.RichtwerttabellePO");
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
    richtwerttabellePOKlasse = klasse;
  }
  // Hochkommata im Namen verdoppeln, damit der Name die Abfrage nicht veraendern kann
  List richtwerttabelle = hibernateZugriff.holeObjekte(klasse, "where NAME='"+String.valueOf(name).replaceAll("'", "''")+"'");
  
  if(richtwerttabelle!=null) {
    Iterator i = richtwerttabelle.iterator();
    // Only the first row is used. Further rows with the same name are ignored.
    if(i.hasNext()) {
      wo = WertobjektErzeuger.erzeugenRichtwerttabelleWO((Persistable)i.next());
    }
  }

  return wo;
}

/**
 * Gibt zurueck eine Liste von Richtwert zu uebergebenen Id. 
 */
public RichtwertWOListe lesenRichtwerte(Integer richtwerttabellenId) {
  // The id is concatenated into the where clause. A null id gives the text null in the query.
  String statement = "where RICHTWERTTABELLENID="+richtwerttabellenId;

	Class klasse;
	if((klasse = richtwertPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.RichtwertPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		richtwertPOKlasse = klasse;
	}
	List richtwertListe = hibernateZugriff.holeObjekte(klasse,statement); 

  
  RichtwertWOListe wol = new RichtwertWOListe();
  Iterator i = richtwertListe.iterator();
  while(i.hasNext())
    wol.hinzufuegen(WertobjektErzeuger.erzeugenRichtwertWO((Persistable)i.next()));  
  
  return wol;
}

/**
 * Gibt zurueck eine Liste von Richtwertbetrag zu uebergebenen Id. 
 */
public RichtwertbetragWOListe lesenRichtwertbetraege(Integer richtwertId) {
  Assert.isNotNull(richtwertId,getClass()+":lesenRichtwertbetraege:richtwertId");

  String statement = "where RICHTWERTID="+richtwertId;
  
	Class klasse;
	if((klasse = richtwertbetragPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.RichtwertbetragPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		richtwertbetragPOKlasse = klasse;
	}
  List richtwertbetraege = hibernateZugriff.holeObjekte(klasse,statement); 

  
  RichtwertbetragWOListe wol = new RichtwertbetragWOListe();
  Iterator i = richtwertbetraege.iterator();
  while(i.hasNext())
    wol.hinzufuegen(WertobjektErzeuger.erzeugenRichtwertbetragWO((Persistable)i.next()));  
  
  return wol;
}

/**
 * Gibt eine Liste von KatalogIO zurück, mit allen KatalogPO-enthaltenen
 * Informationen, welche in dem KatalogIO-Objekt gültig sind.
 */
public KatalogIOListe lesenKatalogInfoListe() {
  KatalogIOListe wol = new KatalogIOListe();

	Class klasse;
	if((klasse = katalogPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.KatalogPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		katalogPOKlasse = klasse;
	}
  List kataloge = hibernateZugriff.holeObjekte(klasse,"");
  if(kataloge != null) {
    // Sorting requires the KatalogPO objects to be Comparable. A null result from holeObjekte
    // yields an empty list.
    Collections.sort(kataloge);

    Iterator i = kataloge.iterator();
    while(i.hasNext()) {
      KatalogPO p = (KatalogPO)i.next();
      wol.hinzufuegen(new KatalogIO(
        p.getKatalogId(),
        p.getAenderungszeitAlt(),
        p.getName(),
	p.getBezeichnung()
      ));
    }
  }

  return wol;
}

/**
 * Gibt eine Liste von KriteriumWO zurück, mit allen KriteriumPO-enthaltenen
 * Informationen.
 */
public KriteriumWOListe lesenKriterienListe() {
	Class klasse;
	if((klasse = kriteriumPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.KriteriumPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		kriteriumPOKlasse = klasse;
	}
  List kriterienPOListe = hibernateZugriff.holeObjekte(klasse,"");
  
  // Umwandeln in WO Objekte
  KriteriumWOListe kriterien = new KriteriumWOListe();
  Iterator i = kriterienPOListe.iterator();
  while(i.hasNext()) {
    KriteriumPO po = (KriteriumPO)i.next();
    
    // Erzeugen des WOs
    KriteriumWO kriterium = WertobjektErzeuger.erzeugenKriteriumWO(po);
    
    // Id der Richtwerttabelle
    Integer rwtid = po.getRichtwerttabellenId();
    
    // Setzen der Information
    Integer informationId = po.getInformationId();
    if(informationId!=null) {
      // Lesen der Information
      kriterium.setzenInformation(lesenInformation(informationId));
    }
    
		// A monetary Kriterium whose Richtwerttabelle cannot be found is logged and kept without a
		// table instead of aborting the list.
		if (kriterium.istMonetaer() && rwtid != null) {
	    // Lesen der Richtwerttabelle
		  RichtwerttabelleWO rwt = lesenRichtwerttabellePK(rwtid);
		  if (rwt == null) {
		    Protokollierung.protokollierenFehler(
		      Einschub.holenInstanz(), new RichtwerttabelleNichtVorhandenAusnahme(String.valueOf(rwtid))
		    );
		  } else {
		    ((MonetaeresKriteriumWO)kriterium).setzenRichtwertTabelle(
		      new RichtwerttabelleIO(
		        rwt.holenID(),rwt.holenAenderungszeit(),rwt.holenName()
		      )
		    );
		  }
    }
    
    // Lesen der Optionstexte bei qualitativen Kriterien
    if(kriterium.istQualitativ()) {
      ((QualitativesKriteriumWO)kriterium).setzenOptionstexte(
        lesenOptionstextListe(kriterium.holenID())
      );
    }
    
    kriterien.hinzufuegen(kriterium);
  }    
  
  return kriterien;
}

/**
 * Read a Katalog
 * 
 * @param 	'id' - Identifier of the Katalog to read
 * @return 	'KatalogWO' - the requested Katalog 
 */
public KatalogWO lesenKatalogPK(Integer id) {
  Assert.isNotNull(id,getClass()+":lesenKatalogPK:id");

	Class klasse;
	if((klasse = katalogPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.KatalogPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		katalogPOKlasse = klasse;
	}
  KatalogPO katalog = (KatalogPO)hibernateZugriff.holeObjekt(id, klasse);

  KatalogWO wo = null;
  if(katalog != null) {
    wo = WertobjektErzeuger.erzeugenKatalogWO(katalog);
  }

  return wo;
}

/**
 * Read a Katalog
 * 
 * @param   'name' - The Name of the Katalog to read
 * @return  'KatalogWO' - The Katalog with the Name <i>name</i>
 */
public KatalogWO lesenKatalogAK(String name) {
  Assert.isNotNull(name,getClass()+":lesenKatalogAK:name");

  // Hochkommata im Namen verdoppeln, damit der Name die Abfrage nicht veraendern kann
  String statement = "where NAME='"+name.replaceAll("'", "''")+"'";
  
	Class klasse;
	if((klasse = katalogPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.KatalogPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		katalogPOKlasse = klasse;
	}
	List kataloge = hibernateZugriff.holeObjekte(klasse, statement);

  KatalogWO wo=null; 
  if(kataloge!=null) {
    Iterator i = kataloge.iterator();
    // If several Kataloge share a name, only the first row returned is used.
    if(i.hasNext()) {
      wo = WertobjektErzeuger.erzeugenKatalogWO((Persistable)i.next());
    }
  }
  
  return wo;
}

/**
 * Read the Hauptgruppen of an Katalog
 * 
 * @param 	'katalogId' - Identifier of the Katalog
 * @return 	'HauptgruppeWOListe' - all Hauptgruppe of this Katalog
 */
public HauptgruppeWOListe lesenHauptgruppenListe(Integer katalogId) {
  // Only main groups of the Katalog are selected, in their stored order. A null katalogId is
  // written into the clause as the text null.
  String statement = "where KATALOGID="+katalogId+" AND ISTHAUPTGRUPPE='1' order by reihenfolge";
  
	Class klasse;
	if((klasse = gruppePOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.GruppePO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		gruppePOKlasse = klasse;
	}
  List hauptgruppen = hibernateZugriff.holeObjekte(klasse,statement); 

  HauptgruppeWOListe wol = new HauptgruppeWOListe();
  Iterator i = hauptgruppen.iterator();
  // The cast relies on erzeugenGruppeWO returning a HauptgruppeWO for rows with
  // ISTHAUPTGRUPPE='1'. Any other kind raises ClassCastException.
  while(i.hasNext()) {
    GruppePO po = (GruppePO)i.next();
    
    // Erzeugen des WOs
    HauptgruppeWO wo = (HauptgruppeWO)WertobjektErzeuger.erzeugenGruppeWO(po);
    
    // Setzen der Information    
    Integer informationId = po.getInformationId();
    if(informationId != null) {
			wo.setzenInformation(lesenInformation(informationId));
	  }
    
    wol.hinzufuegen(wo);
  }

  return wol;
}

/**
 * Gibt eine Liste von Gruppen zurück, die sich direkt unter einer Gruppe
 * befindet, die über ihre ID (obergruppeId) identifiziert wird.
 */
public GruppeWOListe lesenGruppenListe(Integer obergruppeId) {
  Assert.isNotNull(obergruppeId,getClass()+":lesenGruppenListe:obergruppeId");

  // Only direct children are returned. Deeper levels need further calls with their own ids.
  String statement = "where OBERGRUPPEID="+obergruppeId+" order by reihenfolge";
  
	Class klasse;
	if((klasse = gruppePOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.GruppePO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		gruppePOKlasse = klasse;
	}
  List gruppen = hibernateZugriff.holeObjekte(klasse,statement); 
  
  // Umwandeln in WO Objekte (und Information dazu laden)
  GruppeWOListe wol = new GruppeWOListe();
  Iterator i = gruppen.iterator();
  while(i.hasNext()) {
    GruppePO p = (GruppePO)i.next();
    GruppeWO wo = WertobjektErzeuger.erzeugenGruppeWO(p);
    
    // Setzen der Information
    Integer informationId = p.getInformationId();
    if(informationId != null) {
      wo.setzenInformation(lesenInformation(informationId));
    }
    
    wol.hinzufuegen(wo);
  }
  
  return wol;
}

/** 
 * Read a Gruppe 
 * 
 * @param   'id' - Identifier of the Gruppe to read
 * @return  'GruppeWO' - the requested Gruppe 
 */
public GruppeWO lesenGruppePK(Integer id) {  
  Assert.isNotNull(id,getClass()+":lesenGruppePK:id");

	Class klasse;
	if((klasse = gruppePOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.GruppePO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		gruppePOKlasse = klasse;
	}
  GruppePO gruppe = (GruppePO) hibernateZugriff.holeObjekt(id,klasse);

  GruppeWO wo = null;
  if(gruppe!=null) {
    wo = WertobjektErzeuger.erzeugenGruppeWO(gruppe);
  }

  return wo;
}

/** 
 * Liest aus der DB das GruppePO des übergebenen KriteriumWO-Objektes
 * aus und erzeugt daraus ein entspechendes GruppeWO, welches zurück-
 * gegeben wird.
 */
public GruppeWO lesenObergruppe(KriteriumWO kriterium) {
  Assert.isNotNull(kriterium,getClass()+":lesenGruppe:kriterium");

  // Holen des KriteriumPO-Objektes
	Class klasse;
	if((klasse = kriteriumPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.KriteriumPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		kriteriumPOKlasse = klasse;
	}
  KriteriumPO kriteriumPO = (KriteriumPO)hibernateZugriff.holeObjekt(
    kriterium.holenID(), klasse
  );
  
  // Holen des GruppePO-Objektes, welches die Obergruppe des Kriteriums ist
	Class klasse1;
	if((klasse1 = gruppePOKlasse) == null){
		try{
			klasse1 = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.GruppePO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		gruppePOKlasse = klasse1;
	}
  // The Kriterium must still exist in the database. Otherwise kriteriumPO is null and getGruppeId
  // fails. A missing group record yields null.
  GruppePO gruppe = (GruppePO)hibernateZugriff.holeObjekt(
    kriteriumPO.getGruppeId(), klasse1
  );
  
  GruppeWO wo = null;
  if(gruppe != null) {
    wo = WertobjektErzeuger.erzeugenGruppeWO(gruppe);
  }
  
  return wo;
}

/**
 * Liest Kriterien aus, die direkt unter einer Gruppe hängen und liefert
 * diese als KriteriumWOListe-Element zurück
 */
public KriteriumWOListe lesenKriterienListe(Integer gruppeId) {
  // Only Kriterien directly under this group are selected, in their stored order.
  String statement = "where GRUPPEID="+gruppeId+" order by reihenfolge";
  
	Class klasse;
	if((klasse = kriteriumPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.KriteriumPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		kriteriumPOKlasse = klasse;
	}
  List kriterienListe = hibernateZugriff.holeObjekte(klasse,statement);

  // Umwandeln in WO Objekte (und Information dazu laden)
  KriteriumWOListe kriterien = new KriteriumWOListe();
  Iterator ki = kriterienListe.iterator();
  while(ki.hasNext()) {
    KriteriumPO p = (KriteriumPO)ki.next();

    // Erzeugen des WOs
    KriteriumWO kriterium = WertobjektErzeuger.erzeugenKriteriumWO(p);
    
    // Id der Richtwerttabelle
    Integer rwtid = p.getRichtwerttabellenId();
    
    // Setzen der Information
    Integer informationId = p.getInformationId();
    if(informationId!=null) {
      // Lesen der Information
      kriterium.setzenInformation(lesenInformation(informationId));
    }
    
	// As in the unfiltered list, a missing Richtwerttabelle is logged and the Kriterium is still
	// returned.
	if (kriterium.istMonetaer() && rwtid != null) {
      
      // Lesen der Richtwerttabelle
      RichtwerttabelleWO rwt = lesenRichtwerttabellePK(rwtid);
      if (rwt == null) {
     	// Richtwerttabelle nicht vorhanden
		Protokollierung.protokollierenFehler(
		  Einschub.holenInstanz(), new RichtwerttabelleNichtVorhandenAusnahme(String.valueOf(rwtid))
		);
      } else {
		  ((MonetaeresKriteriumWO)kriterium).setzenRichtwertTabelle(
		    new RichtwerttabelleIO(
		      rwt.holenID(),rwt.holenAenderungszeit(),rwt.holenName()
		    )
		  );
      }
    }
    
    // Lesen der Optionstexte bei qualitativen Kriterien
    if(kriterium.istQualitativ()) {
      ((QualitativesKriteriumWO)kriterium).setzenOptionstexte(
        lesenOptionstextListe(kriterium.holenID())
      );
    }
    
    kriterien.hinzufuegen(kriterium);
  }
  
  return kriterien;
}

/**
 * Read a Kriterium
 * 
 * @param 	'id' - Identifier of the Kriterium to read
 * @return 	'KriteriumWO' - The Kriterium with the Identifier id 
 */
public KriteriumWO lesenKriteriumPK(Integer id) {
  Assert.isNotNull(id,getClass()+":lesenKriteriumPK:id");

	Class klasse;
	if((klasse = kriteriumPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.KriteriumPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		kriteriumPOKlasse = klasse;
	}
  KriteriumPO kriteriumPO = (KriteriumPO)hibernateZugriff.holeObjekt(id,klasse);

  KriteriumWO kriterium = null;
  
  if(kriteriumPO!=null) {
    // Erzeugen des WOs
    kriterium = WertobjektErzeuger.erzeugenKriteriumWO(kriteriumPO);

    // Id der Richtwerttabelle
    Integer rwtid = kriteriumPO.getRichtwerttabellenId();
    
    // Setzen der Information
    Integer informationId = kriteriumPO.getInformationId();
    if(informationId!=null) {
      // Lesen der Information
      kriterium.setzenInformation(lesenInformation(informationId));
    }
    
	// Same handling for a missing Richtwerttabelle as in the list methods.
	if (kriterium.istMonetaer() && rwtid != null) {
	    // Lesen der Richtwerttabelle
	    RichtwerttabelleWO rwt = lesenRichtwerttabellePK(rwtid);
	    if (rwt == null) {
	      Protokollierung.protokollierenFehler(
	        Einschub.holenInstanz(), new RichtwerttabelleNichtVorhandenAusnahme(String.valueOf(rwtid))
	      );
	    } else {
	      ((MonetaeresKriteriumWO)kriterium).setzenRichtwertTabelle(
	        new RichtwerttabelleIO(
	          rwt.holenID(),rwt.holenAenderungszeit(),rwt.holenName()
	        )
	      );
	    }
    }

    // Lesen der Optionstexte bei qualitativen Kriterien
    if(kriterium.istQualitativ()) {
      ((QualitativesKriteriumWO)kriterium).setzenOptionstexte(
        lesenOptionstextListe(kriterium.holenID())
      );
    }    
  }
  
  return kriterium;
}

/**
 * Read a KriteriumIO in order to get the Bezeichnung
 * 
 * @param 	'id' - Identifier of the Kriterium to read
 * @return 	'KriteriumIO' - The Kriterium with the Identifier id */
public KriteriumIO lesenKriteriumInfoPK(Integer id) {
  Assert.isNotNull(id,getClass()+":lesenKriteriumInfoPK:id");

	Class klasse;
	if((klasse = kriteriumPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.KriteriumPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		kriteriumPOKlasse = klasse;
	}
  KriteriumPO kriteriumPO = (KriteriumPO)hibernateZugriff.holeObjekt(id,klasse);
  KriteriumIO io = null;
  
  if(kriteriumPO != null) {
    Integer kriteriumId = kriteriumPO.getKriteriumId();
    Date aenderungszeit = kriteriumPO.getAenderungszeitAlt();
    Integer bewertungstyp = kriteriumPO.getBewertungstyp();
    String bezeichnung = kriteriumPO.getBezeichnung();
    // Starting value of the position chain. getIndex() must not be null here, because toString()
    // is called on it.
    String stufe = kriteriumPO.getIndex().toString();
    Integer gruppeId = kriteriumPO.getGruppeId();
    
    String hauptgruppe = null;
    
    // Walks from the Kriterium's group upward until a group has no Obergruppe or its record is
    // missing. The loop ends only when the chain of Obergruppe ids reaches one of those two cases.
    while(gruppeId != null) {
      Integer aktuelleGruppeId = gruppeId;
      
	  Class klasse1;
	  if((klasse1 = gruppePOKlasse) == null){
		try{
		  klasse1 = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.GruppePO");
		} catch(ClassNotFoundException e) {
		  throw new NoClassDefFoundError(e.getMessage());
		}
		gruppePOKlasse = klasse1;
	  }
      GruppePO gruppe = (GruppePO)hibernateZugriff.holeObjekt(aktuelleGruppeId,klasse1);
      
      if(gruppe!=null) {
        hauptgruppe = gruppe.getBezeichnung();
        // Each level puts its index in front. A Kriterium with index 3 in group 2 under main group
        // 1 gives "1.2.3". hauptgruppe ends as the Bezeichnung of the topmost group reached.
        stufe = gruppe.getIndex()+"."+stufe;
        gruppeId = gruppe.getObergruppeId();
      } else gruppeId = null;
    }
    
    io = new KriteriumIO(
      kriteriumId, aenderungszeit, bewertungstyp, hauptgruppe, stufe, bezeichnung
    );
  }
  return(io);
}

/**
 * Gibt eine List von Optionstexte mit einem KriteriumId des Optionstext
 * als Paramete zurück 
 */
public OptionstextWOListe lesenOptionstextListe(Integer kriteriumId) {
  // Optionstexte come back ascending by faktor, not in insertion order.
  String statement = "where KRITERIUMID="+kriteriumId+" order by faktor";
  
	Class klasse;
	if((klasse = optionstextPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.OptionstextPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		optionstextPOKlasse = klasse;
	}
  List optionstexte = hibernateZugriff.holeObjekte(klasse,statement); 
  
  OptionstextWOListe wol = new OptionstextWOListe();
  Iterator i = optionstexte.iterator();
  while(i.hasNext()) {
    Persistable p = (Persistable)i.next();
    OptionstextWO wo = WertobjektErzeuger.erzeugenOptionstextWO(p);
    wol.hinzufuegen(wo);
  }

  return wol;
}

/**
 * Lesen eines Objektes der Klasse Optionstext
 * 
 * @param 	'id' - die Identifikation des zu lesenden Optionstextes
 * @return 	'OptionstextWO' - das Objekt mit der uebergebenen ID
 */
public OptionstextWO lesenOptionstextPK(Integer id) {
  Assert.isNotNull(id,getClass()+":lesenOptionstextPK:id");

	Class klasse;
	if((klasse = optionstextPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.OptionstextPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		optionstextPOKlasse = klasse;
	}
  OptionstextPO optionstext = (OptionstextPO)hibernateZugriff.holeObjekt(id,klasse);

  OptionstextWO wo = null;

  if(optionstext!=null) {
    wo = WertobjektErzeuger.erzeugenOptionstextWO(optionstext);
  }

  return wo;
}

/**
 * Legt ein RichtwerttabelleWO persistent ab.
 */
public RichtwerttabelleWO anlegenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle) {
  Assert.isNotNull(richtwerttabelle,getClass()+":anlegenRichtwerttabelle:richtwerttabelle");

  // ID besorgen
  Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("KATALOGE");

  // Aenderungszeit initialisieren
  Date aenderungszeit = new Date(System.currentTimeMillis());

  // Konvertieren in ein PO-Objekt und abspeichern
  RichtwerttabellePO po = new RichtwerttabellePO(
     id,
     richtwerttabelle.holenName(),
     richtwerttabelle.holenStartjahr(),
     richtwerttabelle.holenEndejahr(),
     aenderungszeit,
     richtwerttabelle.holenAenderungszeit()
  );
  // The PO receives the new Aenderungszeit and the one the WO carried before. The returned WO only
  // knows the new one.
  hibernateZugriff.erzeugeObjekt(po);

  richtwerttabelle = kopierenRichtwerttabelle(
    richtwerttabelle, new RichtwerttabelleWO(
      id, aenderungszeit, richtwerttabelle.holenName(),
      richtwerttabelle.holenStartjahr(),
      richtwerttabelle.holenEndejahr()
  ));

  return richtwerttabelle;
}

/**
 * Legt ein RichtwertWO persistent ab.
 */
public RichtwertWO anlegenRichtwert(Integer richtwerttabelleId, RichtwertWO richtwert) {
  Assert.isNotNull(richtwert,getClass()+":anlegenRichtwert:richtwert");

  // Richtwerte, Betraege, Tabellen and Kataloge all draw their ids from the KATALOGE sequence.
  Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("KATALOGE");

  // Aenderungszeit initialisieren
  Date aenderungszeit = new Date(System.currentTimeMillis());

  // Konvertieren in ein PO-Objekt und abspeichern
  RichtwertPO po = new RichtwertPO(
    richtwerttabelleId, richtwert.holenAenderungszeit(),
    richtwert.holenBezeichnung(), id, aenderungszeit
  );
  hibernateZugriff.erzeugeObjekt(po);

  richtwert = kopierenRichtwert(richtwert, new RichtwertWO(
    id, aenderungszeit, richtwert.holenBezeichnung()
  ));

  return richtwert;
}

/**
 * Legt ein RichtwertbetragWO persistent ab.
 */
public RichtwertbetragWO anlegenRichtwertbetrag(Integer richtwerttabelleId, Integer richtwertId, RichtwertbetragWO richtwertbetrag) {
  Assert.isNotNull(richtwertbetrag,getClass()+":anlegenRichtwertbetrag:richtwertbetrag");

  Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("KATALOGE");

  // Aenderungszeit initialisieren
  Date aenderungszeit = new Date(System.currentTimeMillis());

  // Konvertieren in ein PO-Objekt und abspeichern
  RichtwertbetragPO po = new RichtwertbetragPO(
    richtwerttabelleId, richtwertId, id, richtwertbetrag.holenJahr(),
    richtwertbetrag.holenBetragHW(), richtwertbetrag.holenBetragNH(),
    aenderungszeit, richtwertbetrag.holenAenderungszeit()
  );
  hibernateZugriff.erzeugeObjekt(po);

  richtwertbetrag = kopierenRichtwertbetrag(richtwertbetrag, new RichtwertbetragWO(
    id, aenderungszeit, richtwertbetrag.holenJahr()
  ));

  return richtwertbetrag;
}

/**
 * Legt ein Katalog pesistent ab
 * 
 * @param 	'katalog' - the Katalog to create 
 * 
 * @return 	'KatalogWO' - the Created Katalog including new
 *                       Eigenschaften like Alter, ...
 */
public KatalogWO anlegenKatalog(KatalogWO katalog) {
  Assert.isNotNull(katalog,getClass()+":anlegenKatalog:katalog");

  // ID besorgen
  Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("KATALOGE");

  // Aenderungszeit initialisieren
  Date aenderungszeit = new Date(System.currentTimeMillis());

  // Konvertieren in ein PO-Objekt und abspeichern
  KatalogPO po = new KatalogPO(
     id,
     katalog.holenName(),
     katalog.holenBezeichnung(),
     katalog.holenAutor(),
     katalog.holenKommentar(),
     katalog.holenRisikoname(),
     katalog.holenRisikobezeichnung(),
     katalog.holenKapitalwertname(),
     katalog.holenKapitalwertbezeichnung(),
     katalog.holenTeilkapitalwertnameHW(),
     katalog.holenTeilkapitalwertbezeichnungHW(),
     katalog.holenTeilkapitalwertnameNH(),
     katalog.holenTeilkapitalwertbezeichnungNH(),
     aenderungszeit
  );
  hibernateZugriff.erzeugeObjekt(po);

  katalog = kopierenKatalog(
    katalog, new KatalogWO(
      id, aenderungszeit, katalog.holenName()
  ));
  return katalog;	
}

/** 
 * Legt eine Gruppe persistent ab 
 * 
 * @param	'gruppe' - the new Gruppe
 * @param	'katalogId' - Identifier of the Katalog the Gruppe will
 *                        be inserted
 * @param	'obergruppeId' - Identifier of the Obergruppe the Gruppe will
 *                        be inserted
 * @return 	GruppeWO - the created Gruppe
 */
public GruppeWO anlegenGruppe(Integer katalogId, Integer obergruppeId, GruppeWO gruppe) {
  Assert.isNotNull(katalogId,getClass()+":anlegenGruppe:katalogId");
  Assert.isNotNull(gruppe,getClass()+":anlegenGruppe:gruppe");

  // Groups draw ids from their own GRUPPEN sequence, separate from Kataloge and Kriterien.
  Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("GRUPPEN");

  Date aenderungszeit = new Date(System.currentTimeMillis());

  // Abfragen der Kennwerte bei qualitativen Hauptgruppen
  String kennwertname = null;
  String kennwertbezeichnung = null;
  // Kennwerte are only held by QualitativeHauptgruppeWO. Every other kind of group is stored with
  // null here.
  if(gruppe.istQualitativ() && gruppe.istHauptgruppe()) {
    kennwertname = ((QualitativeHauptgruppeWO)gruppe).holenKennwertname();
    kennwertbezeichnung = ((QualitativeHauptgruppeWO)gruppe).holenKennwertbezeichnung();
  }

  // Konvertieren in ein PO-Objekt und abspeichern
  GruppePO po = new GruppePO(
     id,
     gruppe.holenBewertungstyp(),
     gruppe.holenAenderungszeit(),
     katalogId,
     obergruppeId,
     gruppe.holenPosition(),
     gruppe.holenBezeichnung(),
     (gruppe.holenInformation()==null)?null:gruppe.holenInformation().holenID(),
     gruppe.istHauptgruppe(),
     kennwertname,
     kennwertbezeichnung
    );
  hibernateZugriff.erzeugeObjekt(po);

  // Erzeugen des WOs, welches spaeter dem zurueckgelieferten WO enstpricht
  GruppeWO neueGruppe = null;

  // The new WO is built with the same kind as the input, so the type assertions in kopierenGruppe
  // hold. A group that is neither monetary nor qualitative leaves neueGruppe null, and
  // kopierenGruppe then fails its null assertion. The PO has already been passed to erzeugeObjekt
  // by then.
  if(gruppe.istMonetaer()) {
    if(gruppe.istHauptgruppe()) {
      neueGruppe = new MonetaereHauptgruppeWO(id,aenderungszeit,gruppe.holenPosition());
    } else {
      neueGruppe = new MonetaereGruppeWO(id,aenderungszeit,gruppe.holenPosition());
    }
  }  else if(gruppe.istQualitativ()) {
    if(gruppe.istHauptgruppe()) {
      neueGruppe = new QualitativeHauptgruppeWO(id,aenderungszeit,gruppe.holenPosition());
    } else {
      neueGruppe = new QualitativeGruppeWO(id,aenderungszeit,gruppe.holenPosition());
    }
  }

  // As with Kriterien, the returned instance is new. Only the returned instance holds the
  // generated id.
  gruppe = kopierenGruppe(gruppe, neueGruppe);

  return gruppe;	
}

/** 
 * Legt ein Kriterium persistent ab.
 * 
 * @param 	'katalogId' - die Identifikation Katalog, in dem das Kriterium
 *                		liegt.
 * @param	'obergruppeId' - Identifikation der Obergruppe, dem das Kriterium
 *                			 untergeordnet werden soll
 * @param	'kriterium' - das anzulegende Kriterium in WO-Struktur
 * @return 	'KriteriumWO' - das angelegte Kriterium in WO-Struktur
 */
public KriteriumWO anlegenKriterium(Integer katalogId, Integer obergruppeId, KriteriumWO kriterium) {
  Assert.isNotNull(kriterium,getClass()+":anlegenKriterium:kriterium");

  Integer id = new Integer(0);
  
  id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("KRITERIEN");

  Date aenderungszeit = new Date(System.currentTimeMillis());

  // Abfragen des Gewichtes bei qualitativen Kriterien
  Integer gewicht = kriterium.istQualitativ()?((QualitativesKriteriumWO)kriterium).holenGewicht():null;

  // Abfragen des Kostenkriteriums bei monetaeren Kriterien
  Boolean istKosten = kriterium.istMonetaer()?new Boolean(((MonetaeresKriteriumWO)kriterium).istKosten()):null;
  
  // Abfragen der Richtwerttabelle
  Integer richtwertTabelleId = kriterium.istMonetaer() && ((MonetaeresKriteriumWO)kriterium).holenRichtwertTabelle()!=null?
                               ((MonetaeresKriteriumWO)kriterium).holenRichtwertTabelle().holenID():null;
    
  // Abfragen der Information
  Integer informationId = (kriterium.holenInformation()!=null)?kriterium.holenInformation().holenID():null;                  

  // Konvertieren in ein PO-Objekt und abspeichern
  KriteriumPO po = new KriteriumPO(
    id,
    katalogId,
    obergruppeId,
    kriterium.holenBewertungstyp(),
    istKosten, // nur bei monetaeren Kriterien, sonst null
    kriterium.holenPosition(),
    kriterium.holenBezeichnung(),
    informationId,
    gewicht, // nur bei qualitativen Kriterien, sonst null
    richtwertTabelleId, // nur bei monetaeren Kriterien, sonst null
    aenderungszeit
  );
  hibernateZugriff.erzeugeObjekt(po);
  
  // Erzeugen des WOs, welches spaeter dem zurueckgelieferten WO enstpricht
  KriteriumWO neuesKriterium = null;
  
  // The Kosten flag is carried into the new WO through the constructor, because kopierenKriterium
  // does not copy it.
  if(kriterium.istMonetaer()) {
    if(((MonetaeresKriteriumWO)kriterium).istKosten()) {
      neuesKriterium = new MonetaeresKriteriumWO(id,aenderungszeit,kriterium.holenPosition(),Boolean.TRUE);
    } else {
      neuesKriterium = new MonetaeresKriteriumWO(id,aenderungszeit,kriterium.holenPosition(),Boolean.FALSE);
    }
  }
  else if(kriterium.istQualitativ()) {
    neuesKriterium = new QualitativesKriteriumWO(id,aenderungszeit,kriterium.holenPosition());
  }

  // The caller gets a new instance carrying the generated id and Aenderungszeit. The WO passed in
  // keeps its old id, so callers must continue with the returned object.
  kriterium = kopierenKriterium(kriterium, neuesKriterium);
  
  return kriterium;
}

/**
 * Anlegen eines Optionstextes zum qualitativen Kriterium
 * 
 * @param	'kriteriumId' - id des Kriteriums
 * @param  	'optionstext' - ein anzulegender Optionstext
 * 
 * @return	'OptionstextWO' - der angelegte Optionstext
 */
public OptionstextWO anlegenOptionstext(Integer kriteriumId, OptionstextWO optionstext) {
  Assert.isNotNull(kriteriumId,getClass()+":anlegenOptionstexte:kriteriumId");
  Assert.isNotNull(optionstext,getClass()+":anlegenOptionstexte:optionstext");

  Integer id = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("OPTIONSTEXTE");

  // Aenderungszeit initialisieren
  Date aenderungszeit = new Date(System.currentTimeMillis());

  // Konvertieren in ein PO-Objekt und abspeichern
  OptionstextPO po = new OptionstextPO(
    id, aenderungszeit, optionstext.holenFaktor(),
    optionstext.holenBezeichnung(), kriteriumId
  );
  hibernateZugriff.erzeugeObjekt(po);

  optionstext = kopierenOptionstext(
    optionstext, new OptionstextWO(
      id, aenderungszeit, optionstext.holenFaktor()
  ));
  
  return optionstext;
}

/**
 * Aktualisiert ein persitentes RichtwerttabelleWO
 */
public RichtwerttabelleWO aktualisierenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
  Assert.isNotNull(richtwerttabelle,getClass()+":aktualisierenRichtwerttabelle:katalog");
   
  // Holen Record mit Id um auf den letzten Aenderungsstand zu kommen
  
	Class klasse;
	if((klasse = richtwerttabellePOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.RichtwerttabellePO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		richtwerttabellePOKlasse = klasse;
	}
	RichtwerttabellePO po = (RichtwerttabellePO)
    hibernateZugriff.holeObjekt(richtwerttabelle.holenID(),klasse);
  
  // A record missing by id is reported as deleted before any field is changed.
  if(po==null) throw new DatensatzGeloeschtAusnahme();

  // Aenderungen anbringen
  po.setName(richtwerttabelle.holenName());
  po.setStartjahr(richtwerttabelle.holenStartjahr());
  po.setEndjahr(richtwerttabelle.holenEndejahr());
  
  // A false result from aendereObjekt is reported as DatensatzGeaendertAusnahme. The WO then keeps
  // its previous Aenderungszeit.
  if(!hibernateZugriff.aendereObjekt(po)) throw new DatensatzGeaendertAusnahme();
  
  // The WO takes the PO's Aenderungszeit as it stands after aendereObjekt. The caller's next
  // update is then based on that value.
  richtwerttabelle.setzenAenderungszeit(po.getAenderungszeitAlt());
  
  return richtwerttabelle;
}

/**
 * Aktualisiert ein persitentes KatalogWO
 */
public KatalogWO aktualisierenKatalog(KatalogWO katalog) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
  Assert.isNotNull(katalog,getClass()+":aktualisierenKatalog:katalog");
   
  // Holen Record mit Id um auf den letzten Aenderungsstand zu kommen
  
  	Class klasse; 
	if((klasse = katalogPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.KatalogPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		katalogPOKlasse = klasse;
	}
	KatalogPO po = (KatalogPO)
    hibernateZugriff.holeObjekt(katalog.holenID(),klasse);
  
  if(po==null) throw new DatensatzGeloeschtAusnahme();

  // Aenderungen anbringen
  po.setName(katalog.holenName());
  po.setBezeichnung(katalog.holenBezeichnung());
  po.setAutor(katalog.holenAutor());
  po.setKommentar(katalog.holenKommentar());
  po.setRisikoname(katalog.holenRisikoname());
  po.setRisikobezeichnung(katalog.holenRisikobezeichnung());
  po.setKapitalwertname(katalog.holenKapitalwertname());
  po.setKapitalwertbezeichnung(katalog.holenKapitalwertbezeichnung());
  po.setTeilkapitalwertnameHW(katalog.holenTeilkapitalwertnameHW());
  po.setTeilkapitalwertbezeichnungHW(katalog.holenTeilkapitalwertbezeichnungHW());
  po.setTeilkapitalwertnameNH(katalog.holenTeilkapitalwertnameNH());
  po.setTeilkapitalwertbezeichnungNH(katalog.holenTeilkapitalwertbezeichnungNH());
  
  if(!hibernateZugriff.aendereObjekt(po)) throw new DatensatzGeaendertAusnahme();
  
  katalog.setzenAenderungszeit(po.getAenderungszeitAlt());
  
  return katalog;
}

/** 
 * Aktualisiert einen Gruppenknoten
 * 
 * @param	'obergruppeId' - Identifikation der Obergruppe nach Aktualisierung
 * @param	'gruppe' - die zu aktualisierende Gruppe
 * 
 * @return  'GruppeWO' - die aktualisierte Gruppe mit geaenderter Aenderungszeit
 */
public GruppeWO aktualisierenGruppe(Integer obergruppeId, GruppeWO gruppe) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
  Assert.isNotNull(gruppe,getClass()+":aktualisierenGruppe:gruppe");
  
  // Abfragen der Kennwerte bei qualitativen Hauptgruppen
  String kennwertname = null;
  String kennwertbezeichnung = null;
  
  // A group without Information clears the stored informationId.
  Integer informationId = (gruppe.holenInformation()==null)
    ?null:(gruppe.holenInformation().holenID());

  // Holen Record mit Id um auf den letzten Aenderungsstand zu kommen
  
	Class klasse;
	if((klasse = gruppePOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.GruppePO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		gruppePOKlasse = klasse;
	}
  GruppePO po = (GruppePO)hibernateZugriff.holeObjekt(gruppe.holenID(),klasse);
   
  if(po==null) throw new DatensatzGeloeschtAusnahme();

  // Kennwertname and Kennwertbezeichnung stay null unless the group is a qualitative Hauptgruppe.
  // Stored Kennwerte are overwritten with null when a group stops being one.
  if(gruppe.istQualitativ() && gruppe.istHauptgruppe()) {
    kennwertname = ((QualitativeHauptgruppeWO)gruppe).holenKennwertname();
    kennwertbezeichnung = ((QualitativeHauptgruppeWO)gruppe).holenKennwertbezeichnung();
  }
  
  // Aenderungen anbringen
  po.setBewertungstyp(gruppe.holenBewertungstyp());
  // obergruppeId is always written, so null stores the group without an Obergruppe.
  po.setObergruppeId(obergruppeId);
  po.setIndex(gruppe.holenPosition());
  po.setBezeichnung(gruppe.holenBezeichnung());
  po.setInformationId(informationId);
  po.setIstHauptgruppe(gruppe.istHauptgruppe());
  po.setKennwertname(kennwertname);
  po.setKennwertbezeichnung(kennwertbezeichnung);
  
  if(!hibernateZugriff.aendereObjekt(po)) throw new DatensatzGeaendertAusnahme();
  
  gruppe.setzenAenderungszeit(po.getAenderungszeitAlt());

  return gruppe;
}

/** 
 * Aktualisiert ein Kriterium persistent
 * 
 * @param	'obergruppeId' - die Identifikation der Obergruppe nach der Verschiebung
 *                           des Kriteriums
 * @param	'kriterium' - das zu aktualisierende Kriterium
 * 
 * @return  'KriteriumWO' - das aktualisierte zurückgelieferte Kriterium mit
 *                        geaenderter Aenderungszeit
 */
public KriteriumWO aktualisierenKriterium(Integer obergruppeId, KriteriumWO kriterium) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
  Assert.isNotNull(kriterium,getClass()+":aktualisierenKriterium:kriterium");
  
  // Abfragen des Gewichtes bei qualitativen Kriterien
  Integer gewicht = kriterium.istQualitativ()?((QualitativesKriteriumWO)kriterium).holenGewicht():null;
  
  // Abfragen des Kostenkriteriums bei monetaeren Kriterien
  Boolean istKosten = kriterium.istMonetaer()?new Boolean(((MonetaeresKriteriumWO)kriterium).istKosten()):null;
  
  // Abfragen der Richtwerttabelle
  Integer richtwertTabelleId = null;
  // The Richtwerttabelle id is written only for monetary Kriterien that have a table. In every
  // other case any stored table reference is cleared.
  if(kriterium.istMonetaer()) {
    MonetaeresKriteriumWO monetaeresKriterium = (MonetaeresKriteriumWO)kriterium;
    if(monetaeresKriterium.holenRichtwertTabelle()!=null)
      richtwertTabelleId = monetaeresKriterium.holenRichtwertTabelle().holenID();  
  }
  // Abfragen der Information
  Integer informationId = (kriterium.holenInformation()==null)
    ?null:(kriterium.holenInformation().holenID());

  // Holen Record mit Id um auf den letzten Aenderungsstand zu kommen
  
  	Class klasse;
	if((klasse = kriteriumPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.KriteriumPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		kriteriumPOKlasse = klasse;
	}
	KriteriumPO po = (KriteriumPO)
    hibernateZugriff.holeObjekt(kriterium.holenID(),klasse);
  
  if(po==null) throw new DatensatzGeloeschtAusnahme();
  
  // Aenderungen anbringen
  po.setGruppeId(obergruppeId);
  po.setBewertungstyp(kriterium.holenBewertungstyp());
  // istKosten and gewicht are null for the kind they do not belong to. Changing the Bewertungstyp
  // clears the value of the old kind.
  po.setKostenkriterium(istKosten);
  po.setIndex(kriterium.holenPosition());
  po.setBezeichnung(kriterium.holenBezeichnung());
  po.setInformationId(informationId);
  po.setGewicht(gewicht);
  po.setRichtwerttabellenId(richtwertTabelleId);
  
  if(!hibernateZugriff.aendereObjekt(po)) throw new DatensatzGeaendertAusnahme();
  
  kriterium.setzenAenderungszeit(po.getAenderungszeitAlt());
  
  return kriterium;
}

/**
 * Aktualisiert einen persistenen Optionstext
 * 
 * @param	'kriteriumId' - die Kriteriumsidentifikation unter dem der Optionstext 
 *                          hängt
 * @param	'optionstext' - Der aktualisierte Optionstext
 * @return	'OptionstextWO' der aktualisierte zurückgegebene Optionstexte
 */
public OptionstextWO aktualisierenOptionstext(Integer kriteriumId, OptionstextWO optionstext) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
  Assert.isNotNull(optionstext,getClass()+":aktualisierenOptionstext:optionstext");
  
  // Holen Record mit Id um auf den letzten Aenderungsstand zu kommen
  
  	Class klasse;
	if((klasse = optionstextPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.OptionstextPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		optionstextPOKlasse = klasse;
	}
	OptionstextPO po = (OptionstextPO)
    hibernateZugriff.holeObjekt(optionstext.holenID(),klasse);
  
  if(po==null) throw new DatensatzGeloeschtAusnahme();
  
  // Aenderungen anbringen
  po.setFaktor(optionstext.holenFaktor());
  po.setBezeichnung(optionstext.holenBezeichnung());
  po.setKriteriumId(kriteriumId);
  
  if(!hibernateZugriff.aendereObjekt(po)) throw new DatensatzGeaendertAusnahme();
  
  optionstext.setzenAenderungszeit(po.getAenderungszeitAlt());
  
  return optionstext;
}

/**
 * Loescht ein RichtwerttabelleWO mit allen Richtwerte und Richtwertbetraege
 */
public void loeschenRichtwerttabelle(RichtwerttabelleWO richtwerttabelle) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
  Assert.isNotNull(richtwerttabelle,getClass()+":loeschenRichtwerttabelle:richtwerttabelle");

  // Loeschen der Richtwerttabelle
  Integer id = richtwerttabelle.holenID();
  
	Class klasse;
	if((klasse = richtwerttabellePOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.RichtwerttabellePO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		richtwerttabellePOKlasse = klasse;
	}
  RichtwerttabellePO po = (RichtwerttabellePO)hibernateZugriff.holeObjekt(id,klasse);
  
  if(po==null) throw new DatensatzGeloeschtAusnahme();

  // The table is removed first. Richtwerte and Betraege are only removed if that succeeded.
  if(!hibernateZugriff.loescheObjekt(po)) throw new DatensatzGeaendertAusnahme();

  // Loeschen der Richtwerte und Betraege
  loeschenRichtwerte(id);
}

/**
 * Loescht alle Richtwerte und Richtwertbetraege zur Richtwerttabelle
 * mit der Id <i>richtwerttabelleId</i>.
 */
public void loeschenRichtwerte(Integer richtwerttabelleId) {
  // The same where clause is used for RichtwertPO and RichtwertbetragPO. Betraege are therefore
  // matched by RICHTWERTTABELLENID, not by their Richtwert. A null id is written into the clause
  // as the text null.
  String statement = "where RICHTWERTTABELLENID="+richtwerttabelleId;
  
	Class klasse; 
	if((klasse = richtwertPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.RichtwertPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		richtwertPOKlasse = klasse;
	}
	List richtwerte = hibernateZugriff.holeObjekte(klasse,statement); 
 
	Class klasse1; 
	if((klasse1 = richtwertbetragPOKlasse) == null){
		try{
			klasse1 = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.RichtwertbetragPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		richtwertbetragPOKlasse = klasse1;
	}
	List betraege = hibernateZugriff.holeObjekte(klasse1,statement);

  for(int i=0; i<richtwerte.size(); i++) {
    hibernateZugriff.loescheObjekt((Persistable)richtwerte.get(i));
  }
  for(int i=0; i<betraege.size(); i++) {
    hibernateZugriff.loescheObjekt((Persistable)betraege.get(i));
  }

}

/**
 * Loescht ein KatalogPO mit allen darunterliegenden Elementen (Gruppe/Kriterium)
 */
public void loeschenKatalog(KatalogWO katalog) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
  Assert.isNotNull(katalog,getClass()+":loeschenKatalog:katalog");
  
  // The KATALOGID clause built here is reused further down for both GruppePO and KriteriumPO.
  String preAlternativeStatement = "where KATALOGID=";
  String statement = preAlternativeStatement+katalog.holenID();

  // Loeschen des Kataloges
  
	Class klasse;
	if((klasse = katalogPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.KatalogPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		katalogPOKlasse = klasse;
	}
  KatalogPO katalogPO = (KatalogPO)hibernateZugriff.holeObjekt(katalog.holenID(),klasse);
  
  if(katalogPO==null) throw new DatensatzGeloeschtAusnahme();

  // The catalog record is removed first. If that fails, nothing below it is touched. The
  // Informationsteile, groups and Kriterien that follow are removed without using the result of
  // loescheObjekt.
  if(!hibernateZugriff.loescheObjekt(katalogPO)) throw new DatensatzGeaendertAusnahme();
  
  // Holen alle dem Katalog untergeordneten Elemente zum Zwecke des
  // Loeschens der entsprechenden Informationen
  ElementWOListe elemente = katalog.holenAlleElemente();
  
  // Loeschen von InformationsteilPO's und KriteriumPO's
  for(int i=0; i<elemente.holenAnzahl(); i++) {
    // Elements come from the WO's own tree via holenAlleElemente, not from the database.
    // Informationstexte of elements that are not loaded in the WO are not reached here.
    ElementWO element = elemente.holenElement(i);
    
    // Loeschen des Informationstextes des Elements
    InformationsTextWO information = element.holenInformation();
    // Elements without an Informationstext, or with one that has no id yet, are skipped.
    if(information != null && information.holenID() != null) {
      // Die Teile haengen an der Informations-Id, nicht an ihrer eigenen Id
      loeschenInformation(information);
    }
    
    // Loeschen der Optionstexte eines qualitativen Kriteriums
    if(element.istKriterium() && element.istQualitativ()) {
      try {
        loeschenOptionstexte((KriteriumWO)element);
      } catch(DatensatzGeaendertAusnahme e) {
        // Ein Kriterium ohne Optionstexte hat hier nichts zu loeschen
      }
    }
    
    // Loeschen des KriteriumPO's zu einem Kriterium
    if(element.istKriterium() &&  information != null) {
			
      Class klasse1;
	  if((klasse1 = kriteriumPOKlasse) == null){
		try{
		  klasse1 = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.KriteriumPO");
		} catch(ClassNotFoundException e) {
		  throw new NoClassDefFoundError(e.getMessage());
		}
		kriteriumPOKlasse = klasse1;
	  }
      KriteriumPO po = (KriteriumPO)hibernateZugriff.holeObjekt(
        ((KriteriumWO)element).holenID(), klasse1
      );

      if(po!=null) {
        hibernateZugriff.loescheObjekt(po);
      }
    }
  }
    
  // Loeschen den Gruppen- und Kriterium-Strukturen aus Katalog
  
  	Class klasse1;
	if((klasse1 = gruppePOKlasse) == null){
		try{
			klasse1 = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.GruppePO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		gruppePOKlasse = klasse1;
	}
	List gruppen = hibernateZugriff.holeObjekte(klasse1,statement);
  
  	Class klasse2;
	  if((klasse2 = kriteriumPOKlasse) == null){
		try{
		  klasse2 = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.KriteriumPO");
		} catch(ClassNotFoundException e) {
		  throw new NoClassDefFoundError(e.getMessage());
		}
		kriteriumPOKlasse = klasse2;
	  }
	  List kriterien = hibernateZugriff.holeObjekte(klasse2,statement);

  // Loeschen der Gruppen des Katalogs
  for(int i=0; i<gruppen.size(); i++) {
    hibernateZugriff.loescheObjekt((Persistable)gruppen.get(i));
  }

  // Loeschen der Kriterien des Katalogs
  for(int i=0; i<kriterien.size(); i++) {
    hibernateZugriff.loescheObjekt((Persistable)kriterien.get(i));
  }
}

/**
 * Loescht ein Gruppen-Objekt
 */
public void loeschenGruppe(GruppeWO gruppe) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
  Assert.isNotNull(gruppe,getClass()+":loeschenGruppe:gruppe");
  
  Class klasse;
  if((klasse = gruppePOKlasse) == null){
    try{
      klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.GruppePO");
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
    gruppePOKlasse = klasse;
  }
  GruppePO gruppePO = (GruppePO)hibernateZugriff.holeObjekt(gruppe.holenID(),klasse);
  
  if(gruppePO==null) throw new DatensatzGeloeschtAusnahme();

  if(!hibernateZugriff.loescheObjekt(gruppePO)) throw new DatensatzGeaendertAusnahme();
}

/**
 * Loescht ein Kriterium-Objekt
 */
public void loeschenKriterium(KriteriumWO kriterium) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
  Assert.isNotNull(kriterium,getClass()+":loeschenKriterium:kriterium");
  
  // Einlesen von KriteriumPO-Objekt mit Hilfe von Identifier im KriteriumWO-Objekt
  Class klasse;
  if((klasse = kriteriumPOKlasse) == null){
    try{
      klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.KriteriumPO");
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
    kriteriumPOKlasse = klasse;
  }
  KriteriumPO kriteriumPO = (KriteriumPO)hibernateZugriff.holeObjekt(kriterium.holenID(),klasse);
  
  if(kriteriumPO==null) throw new DatensatzGeloeschtAusnahme();
  
  if(!hibernateZugriff.loescheObjekt(kriteriumPO)) throw new DatensatzGeaendertAusnahme();
}

/**
 * Loescht die Optionstexte zu einem Kriterium.
 */
public void loeschenOptionstexte(KriteriumWO kriterium) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
  Assert.isNotNull(kriterium,getClass()+":loeschenKriterium:kriterium");
  
  String statement = "where KRITERIUMID="+kriterium.holenID();
    
  // Einlesen von OptionstextPO-Objekt unter dem Kriterium
  
  	Class klasse;
	if((klasse = optionstextPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.OptionstextPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		optionstextPOKlasse = klasse;
	}
	List optionstexte = hibernateZugriff.holeObjekte(klasse,statement);
  
  // An empty result is reported as an exception, not treated as nothing to delete. If the
  // Kriterium is gone it is DatensatzGeloeschtAusnahme, otherwise DatensatzGeaendertAusnahme. A
  // Kriterium that never had Optionstexte therefore also gets DatensatzGeaendertAusnahme.
  if(optionstexte.size() == 0) {
    // klaeren, warum kein Objekt geholt werden konnte
    
    if(lesenKriteriumPK(kriterium.holenID())==null) {
      throw new DatensatzGeloeschtAusnahme();
    } else {
      throw new DatensatzGeaendertAusnahme();
    }
  }
  
  for(int i=0; i<optionstexte.size(); i++) {
    hibernateZugriff.loescheObjekt((Persistable)optionstexte.get(i));
  }
}

/**
 * Gibt zu einer vorgegebenen Informations-ID den dazugehörigen Text zurück
 */
public InformationsTextWO lesenInformation(Integer id) {
  Assert.isNotNull(id,getClass()+":lesenInformation:id");

  String preAlternativeStatement = "where INFORMATIONID=";
  String statement = preAlternativeStatement+id+" order by nummer";
  
  	Class klasse;
	if((klasse = informationsteilPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.InformationsteilPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		informationsteilPOKlasse = klasse;
	}
	List informationen = hibernateZugriff.holeObjekte(klasse, statement);
  
  InformationsTextWO information = null;
  
  // Parts come back ordered by nummer, so joining them in list order restores the text. With no
  // parts, null is returned and an error is logged.
  if(informationen.size() > 0) {
    Date aenderungszeit = null;
    StringBuffer puffer = new StringBuffer();
    int delta;
    
    
      for(int i=0; i<informationen.size(); i++) {
        InformationsteilPO informationsteil = (InformationsteilPO)informationen.get(i);
        // The Aenderungszeit of the last part is the one the returned WO carries.
        aenderungszeit = informationsteil.getAenderungszeitAlt();
	String stueck = informationsteil.getText();
        puffer.append(stueck);

	// The last part is appended as read. Padding it would add blanks to the end of the text.
	if(i<informationen.size()-1) { // Wenn nicht letzer Informationsteil
	  // Every part except the last was stored with exactly 250 characters. A shorter part is
	  // filled with blanks back to that width, so later text stays at its offset. Only trailing
	  // blanks can be restored this way.
	  if(stueck.length()<INFORMATIONSTEILLAENGE) {
	    delta = INFORMATIONSTEILLAENGE - stueck.length();
	    // Auffuellen mit Leerstellen
	    for(int d=0; d<delta; d++) {
              puffer.append(' ');
	    }
	      
	  }	
	 }
	  
      }
      
      information = new InformationsTextWO(
        id, aenderungszeit, puffer.toString()
      );
      
  } else {
	Protokollierung.protokollierenFehler(
	  Einschub.holenInstanz(), "Informationsteile fuer Id "+id.toString()+" nicht vorhanden."
	);
  }

  return information;
}

/**
 * Erzeugt zu einem uebergebenen InformationsTextWO ein persistentes Objekt und gibt das 
 * erzeugte InformationsTextWO zurück
 */
public InformationsTextWO anlegenInformation(InformationsTextWO information) {
  Assert.isNotNull(information,getClass()+":lesenInformation:information");
  
  // A null or empty text stores nothing and returns null. Callers must then treat the element as
  // having no Information.
  if((information.holenText() == null) || (information.holenText().length() < 1)) {
    return null;
  }

  // An existing id is reused, so new parts are added under the same Information. Only a WO without
  // an id gets a new one from the INFORMATIONEN sequence.
  Integer informationId = information.holenID();
  
  // Id besorgen
  if(informationId == null) {
    informationId = m_TechnischeUnterstuetzung.erzeugenNeueObjektID(
      "INFORMATIONEN"
    );
  }

  // Aenderungszeit initialisieren
  Date aenderungszeit = new Date(System.currentTimeMillis());

  String text = information.holenText();
  
  information = new InformationsTextWO(informationId,aenderungszeit,text);
  
  int len;
  int nummer = 0;
  Integer informationsteilId;
    
  // Groessenfaehigen Text in Informationsteile zerlegen und abspeichern
  while(text.length() > 0) {
     // Each part gets its own id from the INFORMATIONSTEILE sequence. nummer starts at 1 and gives
     // the order used when reading.
     informationsteilId = m_TechnischeUnterstuetzung.erzeugenNeueObjektID("INFORMATIONSTEILE");
  
     nummer++;
     // Each part takes up to 250 characters. A 600-character text becomes parts numbered 1, 2 and
     // 3 with lengths 250, 250 and 100.
     len = text.length()>INFORMATIONSTEILLAENGE?INFORMATIONSTEILLAENGE:text.length();
        
     // Konvertieren in ein PO-Objekt und abspeichern
     InformationsteilPO ipo = new InformationsteilPO(
       informationsteilId,
       informationId,
       new Integer(nummer),
       text.substring(0,len),
       aenderungszeit
     );
     hibernateZugriff.erzeugeObjekt(ipo);
        
     // The rest of the text is cut again on the next pass. An exact multiple of 250 leaves an
     // empty string and ends the loop with no empty part stored.
     text = text.substring(len,text.length());
   }

   return information;
 }
 
 /**
  * Loescht den Informationstext zu einem Gruppen- oder Kriterium-Objekt
  */
  public void loeschenInformation(InformationsTextWO information) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
    Assert.isNotNull(information,getClass()+":loeschenInformation:information");

    String preAlternativeStatement = "where informationid=";
    String statement = preAlternativeStatement+information.holenID();
    
    // Lesen der Informationsteile
    
  	Class klasse;
	if((klasse = informationsteilPOKlasse) == null){
		try{
			klasse = Class.forName("de.pelberel.kbst.wibe.hibernate.persistenz.InformationsteilPO");
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		informationsteilPOKlasse = klasse;
	}
	List informationen = hibernateZugriff.holeObjekte(klasse, statement);
    
    if(informationen.size() == 0) throw new DatensatzGeloeschtAusnahme();
    
    // Alle Teile loeschen
    for(int i=0; i<informationen.size(); i++) {
      if(!hibernateZugriff.loescheObjekt((Persistable)informationen.get(i))) throw new DatensatzGeaendertAusnahme();
    }
  }
  
/**
 * Setzt alle geanderten Objekte endgueltig in der Datenbank
 * fest.
 */
public void gueltigsetzen() {
  // No method in this class commits by itself. Everything written by anlegen, aktualisieren and
  // loeschen waits for gueltigsetzen or is undone by zuruecksetzen.
  hibernateZugriff.gueltigsetzen();
}

/**
 * Macht alle Aenderungen seit dem letzten <b>gueltigsetzen</b> rückgängig,
 * umgekehrt zum <b>gueltigsetzen</b> der Katalog-Operationen
 */
public void zuruecksetzen() {
  hibernateZugriff.zuruecksetzen();
}

}
