/*
 * Reads and writes analyses and their elements through one HibernateZugriff held per instance.
 * AnalyseWertObjektFabrik turns loaded persistence objects into model objects. Writes build or
 * update persistence objects from model objects, then return a fresh model object carrying the new
 * change time. Updates and deletes first reload the stored record by ID; they report a missing
 * record as DatensatzGeloeschtAusnahme and a false result from the access layer as
 * DatensatzGeaendertAusnahme. Element queries filter with a where clause built from the analysis
 * ID or the alternative ID.
 */
package de.pelberel.kbst.wibe.cr.modell.zugriff;

import de.pelberel.kbst.wibe.WiBeZeichenkettenlaengen;
import de.pelberel.kbst.wibe.basis.Persistable;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.cr.ausnahmen.AnalyseNichtGefundenAusnahme;
import de.pelberel.kbst.wibe.cr.modell.AnalyseIO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseelementWO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseelementWOListe;
import de.pelberel.kbst.wibe.cr.modell.AnalysenIOListe;
import de.pelberel.kbst.wibe.hibernate.persistenz.AnalyseElementPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.AnalysePO;
import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateZugriff;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.util.Assert;

public class
ZugriffAnalyse {
	/**
	 * Every method of this instance shares this object, so gueltigsetzen and zuruecksetzen act on
	 * the same access object that the reads and writes used.
	 */
	private HibernateZugriff hibernateZugriff = new HibernateZugriff();
	
	public AnalyseWO
	lesenAnalyse( Integer AnalyseID )
	    throws
	      AnalyseNichtGefundenAusnahme,
	      KatalogNichtVorhandenAusnahme,
	      DatenbanktreiberNichtVorhandenAusnahme,
	      DatenbankverbindungNichtHergestelltAusnahme,
	      ZugriffVerweigertAusnahme
	{
	  AnalyseWO        analyse         = null;
	  AnalysePO        analysePO      = null;

	  // holeAnalyse returns the result of holeObjekt unchanged. A null result is reported as
	  // AnalyseNichtGefundenAusnahme, carrying the ID as text.
	  analysePO = holeAnalyse(AnalyseID);
	  if(analysePO != null)
	  {
		analyse = AnalyseWertObjektFabrik.erzeugenAnalyseWO(analysePO);
	  }
	  else
	  {
	    throw new AnalyseNichtGefundenAusnahme(AnalyseID.toString());
	  }
	  return analyse;
	}
	
	private AnalysePO holeAnalyse(Integer AnalyseID)
	{
	  AnalysePO       analysePO = null;

	  analysePO = (AnalysePO)hibernateZugriff.holeObjekt( AnalyseID
			  											, AnalysePO.class
			  											);

	  return analysePO;
	}
	
	public AnalyseWO
	anlegenAnalyse( Integer AnalyseID
			        ,AnalyseWO  analyse
                    )
	{
	  // The check sits outside the try block, so a null analysis fails through Assert instead of
	  // becoming a TechnischeAusnahme.
	  Assert.isNotNull( analyse
	                  , getClass() + ":anlegenAnalyse:analyse"
	                  );

	  try
	  {
	    // One timestamp serves both the stored record and the returned model object, so both carry
	    // the same change time.
	    Date		   neueAenderungszeit = new Date(System.currentTimeMillis());
		
		// The new time goes into the record together with the model object's previous change time.
		// Catalog info and both axis key figures must be set, because a null there throws inside
		// the try and ends as a TechnischeAusnahme.
		AnalysePO   analysePO = new AnalysePO( AnalyseID
				                                 , analyse.holenName()
				                                 , analyse.holenBezeichnung()
				                                 , analyse.holenStartachseX()
				                                 , analyse.holenStartachseY()
				                                 , analyse.holenKatalogInfo().holenID()
				                                 , analyse.holenKennwertX().holenID()
				                                 , analyse.holenKennwertY().holenID()
				                                 , WiBeZeichenkettenlaengen.formatieren(analyse.holenKennwertX().holenName(),WiBeZeichenkettenlaengen.s_NAMENLAENGE)
				                                 , WiBeZeichenkettenlaengen.formatieren(analyse.holenKennwertY().holenName(),WiBeZeichenkettenlaengen.s_NAMENLAENGE)
				                                 , neueAenderungszeit
				                                 , analyse.holenAenderungszeit()
				                                 );
		
	    // Storing happens before the new model object is built, so if this call throws, the method
	    // ends in TechnischeAusnahme and no new object is built.
	    hibernateZugriff.erzeugeObjekt(analysePO);

	    // The argument is not updated, so callers must use the returned object. It carries the
	    // given ID, the new time, and the name and catalog from the constructor; kopierenAttribute
	    // supplies the remaining fields.
	    analyse = kopierenAttribute( analyse
	    		                   , new AnalyseWO( AnalyseID
	    		                                              , neueAenderungszeit
	    		                                              , analyse.holenName()
	    		                                              , analyse.holenKatalogInfo()
	                                                          )
	                               );
	  }
	  catch (Exception ausnahme)
	  {
	    // Any failure, checked or unchecked, leaves as a TechnischeAusnahme with this class and
	    // method as context and only the message of the original exception.
	    throw new TechnischeAusnahme( getClass() + ":anlegenAnalyse"
	    		                    , ausnahme.getMessage()
	    		                    );
	  }

	  return analyse;
	}
	
	public AnalyseelementWO
	anlegenAnalyseElement( Integer AnalyseElementID
						   , Integer AnalyseID
				           , AnalyseelementWO analyseElementWO
				           )
	{
	  Assert.isNotNull( analyseElementWO
			          , getClass() + ":anlegenAnalyseElement:element"
			          );

	  try
	  {
	    Date		   neueAenderungszeit = new Date(System.currentTimeMillis());
		
		// The element row stores the alternative ID, the three colour channels, the element ID,
		// the new time, the owning analysis ID and the element's previous change time. A missing
		// colour or alternative throws inside the try.
		AnalyseElementPO   analyseElementPO = new AnalyseElementPO(analyseElementWO.holenAlternativeInfo().holenID()
																      				  , analyseElementWO.holenFarbe().holenRot()
																                      , analyseElementWO.holenFarbe().holenGruen()
																                      , analyseElementWO.holenFarbe().holenBlau()
																	                  , AnalyseElementID
																	                  , neueAenderungszeit
																	                  , AnalyseID
																	                  , analyseElementWO.holenAenderungszeit()
		                                                              );
		
	    hibernateZugriff.erzeugeObjekt(analyseElementPO);

	    // As in anlegenAnalyse, the result is a new object, and kopierenAttribute carries over
	    // only the colour.
	    analyseElementWO = kopierenAttribute( analyseElementWO
	    		                            , new AnalyseelementWO( AnalyseElementID
	    		                                                    , neueAenderungszeit
	    		                                                    , analyseElementWO.holenAlternativeInfo()
	                                                                )
	                                        );
	  }
	  catch (Exception ausnahme)
	  {
	    throw new TechnischeAusnahme( getClass() + ":anlegenAnalyseElement"
	    		                    , ausnahme.getMessage()
	    		                    );
	  }

	  return analyseElementWO;
	}
	
	
	public void
	loeschenAnalyse( AnalyseWO analyse )
	      throws
	        DatensatzGeloeschtAusnahme
	      , DatensatzGeaendertAusnahme
	{
	  Assert.isNotNull( analyse
	                  , getClass() + ":loeschenAnalyse:analyse"
	                  );

	  AnalysePO        analysePO = null;
	  // The record is reloaded by ID, so a record deleted in the meantime is reported as
	  // DatensatzGeloeschtAusnahme and a false result from loescheObjekt as
	  // DatensatzGeaendertAusnahme. The analysis's elements are not touched here;
	  // loeschenAnalyseElemente removes them.
	  analysePO = holeAnalyse(analyse.holenID());
	  if(analysePO != null)
	  {
		if (!hibernateZugriff.loescheObjekt(analysePO))
		{
		    throw new DatensatzGeaendertAusnahme();
		}
	  }
	  else
	  {
	    throw new DatensatzGeloeschtAusnahme();
	  }
	}
	
	/**
	 * Unlike lesenAnalyse, a missing record gives null here instead of an exception, and only the
	 * light info object is built.
	 */
	private AnalyseIO lesenAnalyseInfo(Integer AnalyseID)
	{
	  Assert.isNotNull( AnalyseID
	                  , getClass() + ":lesenAnalyseInfo:analyseId"
	                  );

	  AnalyseIO         analyseInfo = null;
	  AnalysePO         analysePO = null;

	  analysePO = holeAnalyse(AnalyseID);
	  if(analysePO != null)
	  {
	    analyseInfo = AnalyseWertObjektFabrik.erzeugenAnalyseIO(analysePO);
	  }

	  return analyseInfo;
	}
	
	public AnalysenIOListe
	holenAnalysenInfoListe()
	{
	  AnalysenIOListe       analysenInfoListe = new AnalysenIOListe();
	  
	  // holt alle Analysen
	  List analysenListe  = hibernateZugriff.holeObjekte(AnalysePO.class, "");
	  Iterator analysenIterator = analysenListe.iterator();
	  
	  while( analysenIterator.hasNext() )
	  {
	      // Each row becomes an AnalyseIO, so with no stored analyses the returned list is empty.
	      analysenInfoListe.hinzufuegen(AnalyseWertObjektFabrik.erzeugenAnalyseIO((Persistable)analysenIterator.next()));
	  }	  
	  return analysenInfoListe;
	}	
	
	public void
	loeschenAnalyseElemente( AnalyseWO analyse )
	      throws
	        DatensatzGeloeschtAusnahme
	      , DatensatzGeaendertAusnahme
	{
	  Assert.isNotNull( analyse
	                  , getClass() + ":loeschenAnalyseElemente:analyse"
	                  );

	  // Elements are matched by the analysis ID through holeAnalyseelemente and deleted one at a
	  // time. An analysis without elements leaves nothing to delete.
	  List analyseelemente = holeAnalyseelemente(analyse);
	  Iterator analyseelementeIterator = analyseelemente.iterator();
	  while( analyseelementeIterator.hasNext() )
	  {
		hibernateZugriff.loescheObjekt((AnalyseElementPO)analyseelementeIterator.next());
	  }
	}
	
	public AnalyseWO
	formatierenAnalyse( AnalyseWO analyse )
	      throws
	        DatensatzGeloeschtAusnahme
	      , DatensatzGeaendertAusnahme
	{
	  Assert.isNotNull( analyse
	                  , getClass() + ":formatierenAnalyse:analyse"
	                  );

	  AnalysePO        analysePO = null;

	  // Only the fields set below are written to the reloaded record, and its ID stays as stored.
	  // Both key-figure names get the same length formatting as in anlegenAnalyse.
	  analysePO = holeAnalyse(analyse.holenID());
	  if(analysePO != null)
	  {
		analysePO.setBezeichnung(analyse.holenBezeichnung());
		analysePO.setName(analyse.holenName());
		analysePO.setStartAchseX(analyse.holenStartachseX());
		analysePO.setStartAchseY(analyse.holenStartachseY());
		analysePO.setKatalogId(analyse.holenKatalogInfo().holenID());
		analysePO.setGruppeIdX(analyse.holenKennwertX().holenID());
		analysePO.setGruppeIdY(analyse.holenKennwertY().holenID());
		analysePO.setKennwertNameX(WiBeZeichenkettenlaengen.formatieren(analyse.holenKennwertX().holenName(),WiBeZeichenkettenlaengen.s_NAMENLAENGE));
		analysePO.setKennwertNameY(WiBeZeichenkettenlaengen.formatieren(analyse.holenKennwertY().holenName(),WiBeZeichenkettenlaengen.s_NAMENLAENGE));

		// A false result from aendereObjekt is reported as DatensatzGeaendertAusnahme, so no
		// object is returned for an update the access layer did not accept.
		if (!hibernateZugriff.aendereObjekt(analysePO))
	    {
	        throw new DatensatzGeaendertAusnahme();
	    }
	  }
	  else
	  {
	    throw new DatensatzGeloeschtAusnahme();
	  }

	  // The returned model object takes its change time from the record's getAenderungszeitAlt as
	  // read after aendereObjekt, not from the argument.
	  return kopierenAttribute( analyse
			  			      	  , new AnalyseWO( analyse.holenID()
			  			      			                 , analysePO.getAenderungszeitAlt()
			  			      			                 , analyse.holenName()
			  			      			                 , analyse.holenKatalogInfo()
			                                             )
	                          );
	}
	
	public AnalyseelementWOListe lesenAnalyseelemente(AnalyseWO analyse)
		    throws
		      ProjektNichtVorhandenAusnahme,
		      VersionNichtVorhandenAusnahme,
		      AlternativeNichtVorhandenAusnahme,
		      DatenbanktreiberNichtVorhandenAusnahme,
		      DatenbankverbindungNichtHergestelltAusnahme,
		      ZugriffVerweigertAusnahme
		{
		  Assert.isNotNull( analyse , getClass() + ":lesenAnalyseelemente:analyse" );
		  
		  AnalyseelementWOListe         analyseelementListe = new AnalyseelementWOListe();

		  // Each element row passes through erzeugenAnalyseelementWO, which does three lookups per
		  // row, so an exception from any lookup ends the whole read.
		  List analyseelemente = holeAnalyseelemente(analyse);
		  Iterator analyseIterator = analyseelemente.iterator();
		  while( analyseIterator.hasNext() )
		  {
		    analyseelementListe.hinzufuegen(
		      AnalyseWertObjektFabrik.erzeugenAnalyseelementWO((Persistable)analyseIterator.next())
			  );
		  }

		  return analyseelementListe;
		}
		
		private List
		holeAnalyseelemente(AnalyseWO analyse)
		{
			// The filter is a plain concatenation of the analysis ID: ID 42 gives where
			// ANALYSEID=42.
			String statement = "where ANALYSEID=" + analyse.holenID();
		  List analyseListe  = hibernateZugriff.holeObjekte(AnalyseElementPO.class, statement);
		  return analyseListe;
		}
	
	public int
	holenAnzahlAlternativenInAnalysen(Integer AlternativeID)
	{
	  // Counts the element rows that reference the alternative across all analyses, so an
	  // alternative referenced by three element rows yields 3. All matching rows are loaded only
	  // to be counted.
	  String statement = "where ALTERNATIVEID=" + AlternativeID;
	  List alternativenListe = hibernateZugriff.holeObjekte(AnalyseElementPO.class, statement);
	  return alternativenListe.size();
	}
	
	/**
	 * Copies the fields that the AnalyseWO constructor does not take (description, start axes and
	 * both key figures) onto the target. It returns the target, so the call can be used inline.
	 */
	public static AnalyseWO kopierenAttribute( AnalyseWO analyseWO
            , AnalyseWO analyseNeuWO
      )
	{
		analyseNeuWO.setzenBezeichnung(analyseWO.holenBezeichnung());
		analyseNeuWO.setzenStartachseX(analyseWO.holenStartachseX());
		analyseNeuWO.setzenStartachseY(analyseWO.holenStartachseY());
		analyseNeuWO.setzenKennwertX(analyseWO.holenKennwertX());
		analyseNeuWO.setzenKennwertY(analyseWO.holenKennwertY());
		return analyseNeuWO;
	}
	
	/**
	 * Only the colour is copied; ID, change time and alternative come from the target's
	 * constructor.
	 */
	public static AnalyseelementWO kopierenAttribute(AnalyseelementWO analyseElementWO, AnalyseelementWO analyseElementNeuWO)
	{
		analyseElementNeuWO.setzenFarbe(analyseElementWO.holenFarbe());
		return analyseElementNeuWO;
	}	
	
	public void gueltigsetzen()
	{
      hibernateZugriff.gueltigsetzen();		
	}
	
	public void zuruecksetzen()
	{
      hibernateZugriff.zuruecksetzen();		
	}
}
