/*
 * Links a list of project criteria to their catalogue criteria by catalogue ID and computes
 * weighted qualitative scores from them. The constructor first makes sure every project criterion
 * is qualitative and then builds two maps keyed by catalogue ID. The score for each criterion is
 * its evaluation factor times the catalogue weight; the scores are summed, and the sum divided by
 * 10 gives the key figure. aktualisierenBewertung writes factors straight into the project
 * criteria, so the sums reflect those changes.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektkriteriumNichtVorhandenAusnahme;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.util.Assert;

class  QualitativeKriterienBewerter implements IQualitativeKriterienBewerter {
	
/**
 * Held by reference; factor updates change the criteria inside this list.
 */
private  ProjektkriteriumWOListe m_Projektkriterien;	
private KatalogWO m_Katalog;
/**
 * Maps a catalogue ID to its catalogue criterion, the source of weights and option texts.
 */
private HashMap m_KriterienMappe = new HashMap();
/**
 * Maps a catalogue ID to its project criterion; if two project criteria share a catalogue ID, the
 * later one wins.
 */
private HashMap m_ProjektkriterienMappe = new HashMap();
private final int KENNWERTFAKTOR=10;

QualitativeKriterienBewerter(ProjektkriteriumWOListe liste, KatalogWO katalog) {
	Assert.isNotNull(liste, this.getClass() + ":Konstruktor:liste");
	m_Projektkriterien = liste;
	
	Assert.isNotNull(katalog, this.getClass() + ":Konstruktor:katalog");
	m_Katalog = katalog;
	
    // The type check must run before the mapping, because later code casts the mapped values to
    // the qualitative types.
    pruefenProjektKriterienSindQualitativ();
	holenKatalogkriterienFuerProjektkriterien();
}

private void holenKatalogkriterienFuerProjektkriterien() {
	
	for(int i=0;i<m_Projektkriterien.holenAnzahl();i++){
		ProjektkriteriumWO wo = m_Projektkriterien.holenProjektkriterium(i);
		kriteriumZuordnen(wo);
	}
	
}

/**
 * Scans the whole catalogue for each project criterion; one with no catalogue match gets no map
 * entry, so lookups by its ID later throw ProjektkriteriumNichtVorhandenAusnahme.
 */
private void kriteriumZuordnen(ProjektkriteriumWO kriterium){

KriteriumWOListe liste = m_Katalog.holenAlleKriterien();
for(int i=0;i<liste.holenAnzahl();i++){
		KriteriumWO element = liste.holenKriterium(i);
		Assert.isNotNull(element.holenID(),this.getClass()+":kriteriumZuordnen:elementId:"+element.holenBezeichnung());
		if(element.holenID().equals(kriterium.holenKatalogkriterium().holenID())){
			m_KriterienMappe.put(kriterium.holenKatalogkriterium().holenID(), element);
			m_ProjektkriterienMappe.put(kriterium.holenKatalogkriterium().holenID(), kriterium);
		}
	}

}

/**
 * Throws at the first criterion that is not qualitative, naming its catalogue criterion.
 */
private void pruefenProjektKriterienSindQualitativ() throws TechnischeAusnahme{
	for(int i=0;i<m_Projektkriterien.holenAnzahl();i++){
		ProjektkriteriumWO wo = m_Projektkriterien.holenProjektkriterium(i);
		if(!(wo instanceof QualitativesProjektkriteriumWO)){
		throw new TechnischeAusnahme("KeinQualitativesKriterium",wo.holenKatalogkriterium().holenBezeichnung());
		}
		
	}
}
public OptionstextWOListe holenOptionstexte(Integer kriteriumID) throws ProjektkriteriumNichtVorhandenAusnahme {
	Assert.isNotNull(kriteriumID, ":holenOptionstexte:kriteriumID");
	OptionstextWOListe liste = new OptionstextWOListe();
    QualitativesKriteriumWO wo = (QualitativesKriteriumWO)m_KriterienMappe.get(kriteriumID);
	if(wo== null){
		throw new ProjektkriteriumNichtVorhandenAusnahme(String.valueOf(kriteriumID));
	}
    // Returns a clone, so changes made by callers do not reach the catalogue criterion.
    liste = (OptionstextWOListe)wo.holenOptionstexte().clone();
	return liste;
}

public Integer holenGewichtung(Integer kriteriumID) throws ProjektkriteriumNichtVorhandenAusnahme{
	Assert.isNotNull(kriteriumID, ":holenGewichtung:kriteriumID");
	Integer gewichtung = new Integer(0);
    QualitativesKriteriumWO wo = (QualitativesKriteriumWO)m_KriterienMappe.get(kriteriumID);
	if(wo== null){
		throw new ProjektkriteriumNichtVorhandenAusnahme(String.valueOf(kriteriumID));
	}
    gewichtung = wo.holenGewicht();
	return gewichtung;
	
}

public ProjektkriteriumWOListe holenProjektkriterien(){

 return m_Projektkriterien;
}

/**
 * Multiply Factor with Weight
 */
public Integer holenProdukt(Integer kriteriumID) throws ProjektkriteriumNichtVorhandenAusnahme {
	
	// Returns null when no evaluation or factor has been set; for example, a factor of 3 and a
	// weight of 20 give 60.
	Assert.isNotNull(kriteriumID, ":holenProdukt:kriteriumID");
	Integer ergebnis = null;
    QualitativesProjektkriteriumWO proj = (QualitativesProjektkriteriumWO)m_ProjektkriterienMappe.get(kriteriumID);
    QualitativesKriteriumWO wo = (QualitativesKriteriumWO)m_KriterienMappe.get(kriteriumID);
	if(wo== null) {
		throw new ProjektkriteriumNichtVorhandenAusnahme(String.valueOf(kriteriumID));
	}
	if (proj.holenBewertung() != null && proj.holenBewertung().holenFaktor() != null) {
				int faktor = proj.holenBewertung().holenFaktor().intValue();
				int gew = wo.holenGewicht().intValue();
				ergebnis = new Integer(faktor * gew);
    }
	return ergebnis;
}


/**
 * Iterates the project criteria map; criteria without a factor add nothing, and no criteria gives
 * 0.
 */
public Integer holenProduktSumme() {

	Iterator aIt = (m_ProjektkriterienMappe.keySet().iterator());
	int summe = 0;
	while (aIt.hasNext()) {
		
		Integer id = (Integer)aIt.next();
		Integer val = holenProdukt(id);
		if (val != null) {
			summe += val.intValue();
		}
	}
	return new Integer(summe);
}

/**
 * Divides Summe through KENNWERTFAKTOR
 */
public Integer holenKennwert(){
	// Uses integer division that truncates toward zero: a sum of 137 gives 13, and -137 gives -13.
	Integer ergebnis = new Integer(0);
	Integer val = holenProduktSumme();
	
	if (val != null) {
		ergebnis = new Integer(val.intValue() / KENNWERTFAKTOR);
	}
	return ergebnis;
}

/**
 * If no evaluation exists, a new one is created; it is set back on the criterion in either case.
 */
public void aktualisierenBewertung(Integer kriteriumID, Integer faktor) throws ProjektkriteriumNichtVorhandenAusnahme {
	Assert.isNotNull(faktor, ":aktualisierenBewertung:faktor");	
	Assert.isNotNull(kriteriumID, ":aktualisierenBewertung:kriteriumID");
    
	QualitativesProjektkriteriumWO kriterium = (QualitativesProjektkriteriumWO)m_ProjektkriterienMappe.get(kriteriumID);
    
	if(kriterium== null){
		throw new ProjektkriteriumNichtVorhandenAusnahme(String.valueOf(kriteriumID));
	}
    QualitativeBewertungWO bewertung = kriterium.holenBewertung();
    if(bewertung == null){
       bewertung = new QualitativeBewertungWO();	
    }
    bewertung.setzenFaktor(faktor);
    kriterium.setzenBewertung(bewertung);
    
}

/* (Kein Javadoc)
 * @see de.pelberel.kbst.wibe.pv.modell.IQualitativeKriterienBewerter#enthaeltProjektKriterium(java.lang.Integer)
 */
public boolean enthaeltProjektKriterium(Integer kriteriumID) {
    // Uses the catalogue ID as the key, not the project criterion's own ID.
    return m_ProjektkriterienMappe.containsKey(kriteriumID);
}

/* (Kein Javadoc)
 * @see de.pelberel.kbst.wibe.pv.modell.IQualitativeKriterienBewerter#holenProjektkriterium(java.lang.Integer)
 */
public ProjektkriteriumWO holenProjektkriterium(Integer ausgewaehltesKriteriumID) {
	// Unlike the other lookups, this one compares the project criterion's own ID and returns null
	// when none matches.
	ProjektkriteriumWO kriterium = null;
	for(int i=0; i<m_Projektkriterien.holenAnzahl();i++){
			if(m_Projektkriterien.holenProjektkriterium(i).holenID().equals(ausgewaehltesKriteriumID)){
				return  m_Projektkriterien.holenProjektkriterium(i);
			}
	}
	return kriterium;
}

  
}
